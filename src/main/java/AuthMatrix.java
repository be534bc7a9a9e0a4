/*
 * Works out which authentication, encryption and inner-authentication values page 4 of the wizard
 * may offer, and maps each value to the text it shows. getAuthModes picks a set from the
 * communication mode in app.currentDevice and from app.isOnlyEnterprise and app.curWLanMode, which
 * the page flow sets when a network is chosen. getEncModes and getInnerModes then narrow the
 * choices for the chosen authentication. The caller fills combo boxes from the returned arrays and
 * maps a selected index back to a value through the same array, so the order of each array is the
 * order shown.
 */
import MITANOR.MyMITANOR;

/**
 * Which authentication modes a network allows, which encryptions each mode allows and which
 * inner authentications EAP-FAST, PEAP and EAP-TTLS take, with the texts that show them.
 */
public class AuthMatrix implements MyMITANOR {

    /**
     * getAuthModes returns these arrays as they are, not copies, so a caller that changed one
     * would change it for every later call.
     */
    static final int AdhocModes[] = {MIBVAL_brpsWLanAuthMode_Open, MIBVAL_brpsWLanAuthMode_SharedKey};
    static final int NoneModes[] = {MIBVAL_brpsWLanAuthMode_Open};
    static final int PersonalModes[] = {MIBVAL_brpsWLanAuthMode_Open, MIBVAL_brpsWLanAuthMode_SharedKey,
        MIBVAL_brpsWLanAuthMode_WPAPSK};
    static final int EnterpriseModes[] = {MIBVAL_brpsWLanAuthMode_LEAP, MIBVAL_brpsWLanAuthMode_EAPFAST,
        MIBVAL_brpsWLanAuthMode_PEAP, MIBVAL_brpsWLanAuthMode_EAPTTLS, MIBVAL_brpsWLanAuthMode_EAPTLS};
    static final int AllModes[] = {MIBVAL_brpsWLanAuthMode_Open, MIBVAL_brpsWLanAuthMode_SharedKey,
        MIBVAL_brpsWLanAuthMode_WPAPSK, MIBVAL_brpsWLanAuthMode_LEAP, MIBVAL_brpsWLanAuthMode_EAPFAST,
        MIBVAL_brpsWLanAuthMode_PEAP, MIBVAL_brpsWLanAuthMode_EAPTTLS, MIBVAL_brpsWLanAuthMode_EAPTLS};

    SetupWiz app;

    AuthMatrix(SetupWiz app) {
        this.app = app;
    }

    /**
     * Ad-hoc networks take open system or shared key; an infrastructure network the modes of its
     * security as the search found it (app.curWLanMode), or every mode when that is not known.
     */
    public int[] getAuthModes() {
        // The communication mode is the "X.0" value stored when a network is picked from the list
        // or a name is typed; when none is stored the ad-hoc test is skipped.
        AsnObject comm = app.currentDevice.getValue(OBJbrpsWLanCommMode + ".0");
        if (comm != null && ((AsnInteger) comm).getValue() == MIBVAL_brpsWLanCommMode_ADHOC) {
            return AdhocModes;
        }
        // Checked before curWLanMode, so an enterprise-only network gets the five EAP-type modes
        // whatever curWLanMode holds.
        if (app.isOnlyEnterprise) {
            return EnterpriseModes;
        }
        switch (app.curWLanMode) {
            case MIBVAL_brpsAvailableWLanAuthMode_None: return NoneModes;
            case MIBVAL_brpsAvailableWLanAuthMode_Personal: return PersonalModes;
            case MIBVAL_brpsAvailableWLanAuthMode_Enterprise: return EnterpriseModes;
            default: return AllModes;
        }
    }

    /**
     * Open takes no encryption or WEP, shared key only WEP, LEAP only CKIP; every other mode,
     * WPA-PSK and the EAP modes, gets TKIP or AES. Each call builds a new array.
     */
    public int[] getEncModes(int auth) {
        switch (auth) {
            case MIBVAL_brpsWLanAuthMode_Open:
                return new int[] {MIBVAL_brpsWLanEncryptMode_None, MIBVAL_brpsWLanEncryptMode_WEP};
            case MIBVAL_brpsWLanAuthMode_SharedKey:
                return new int[] {MIBVAL_brpsWLanEncryptMode_WEP};
            case MIBVAL_brpsWLanAuthMode_LEAP:
                return new int[] {MIBVAL_brpsWLanEncryptMode_CKIP};
            default:
                return new int[] {MIBVAL_brpsWLanEncryptMode_TKIP, MIBVAL_brpsWLanEncryptMode_AES};
        }
    }

    /**
     * The empty array for every other mode makes the page disable the inner combo box and store
     * the NoSet value instead.
     */
    public int[] getInnerModes(int auth) {
        switch (auth) {
            case MIBVAL_brpsWLanAuthMode_EAPFAST:
                return new int[] {MIBVAL_brpsWLanInnerAuthMode_None, MIBVAL_brpsWLanInnerAuthMode_MSChapv2,
                    MIBVAL_brpsWLanInnerAuthMode_GTC};
            case MIBVAL_brpsWLanAuthMode_PEAP:
                return new int[] {MIBVAL_brpsWLanInnerAuthMode_MSChapv2, MIBVAL_brpsWLanInnerAuthMode_GTC};
            case MIBVAL_brpsWLanAuthMode_EAPTTLS:
                return new int[] {MIBVAL_brpsWLanInnerAuthMode_Chap, MIBVAL_brpsWLanInnerAuthMode_MSChap,
                    MIBVAL_brpsWLanInnerAuthMode_MSChapv2, MIBVAL_brpsWLanInnerAuthMode_PAP};
            default:
                return new int[0];
        }
    }

    /** The key field is needed for WEP and for WPA-PSK. */
    public boolean needsKey(int auth, int enc) {
        // Open with WEP or shared key needs a key, and WPA-PSK always does; Open with no
        // encryption, LEAP and the EAP modes do not.
        return enc == MIBVAL_brpsWLanEncryptMode_WEP || auth == MIBVAL_brpsWLanAuthMode_WPAPSK;
    }

    /**
     * An unknown value gives an empty text, as in the other text lookups below.
     */
    public static String getAuthText(int auth) {
        switch (auth) {
            case MIBVAL_brpsWLanAuthMode_Open: return "Open System";
            case MIBVAL_brpsWLanAuthMode_SharedKey: return "Shared Key";
            case MIBVAL_brpsWLanAuthMode_WPAPSK: return "WPA/WPA2-PSK";
            case MIBVAL_brpsWLanAuthMode_LEAP: return "LEAP";
            case MIBVAL_brpsWLanAuthMode_EAPFAST: return "EAP-FAST";
            case MIBVAL_brpsWLanAuthMode_PEAP: return "PEAP";
            case MIBVAL_brpsWLanAuthMode_EAPTTLS: return "EAP-TTLS";
            case MIBVAL_brpsWLanAuthMode_EAPTLS: return "EAP-TLS";
            default: return "";
        }
    }

    public static String getEncText(int enc) {
        switch (enc) {
            case MIBVAL_brpsWLanEncryptMode_None: return "None";
            case MIBVAL_brpsWLanEncryptMode_WEP: return "WEP";
            case MIBVAL_brpsWLanEncryptMode_TKIP: return "TKIP";
            case MIBVAL_brpsWLanEncryptMode_AES: return "AES";
            case MIBVAL_brpsWLanEncryptMode_CKIP: return "CKIP";
            default: return "";
        }
    }

    public static String getInnerText(int inner) {
        switch (inner) {
            case MIBVAL_brpsWLanInnerAuthMode_None: return "None";
            case MIBVAL_brpsWLanInnerAuthMode_Chap: return "CHAP";
            case MIBVAL_brpsWLanInnerAuthMode_MSChap: return "MS-CHAP";
            case MIBVAL_brpsWLanInnerAuthMode_MSChapv2: return "MS-CHAPv2";
            case MIBVAL_brpsWLanInnerAuthMode_PAP: return "PAP";
            case MIBVAL_brpsWLanInnerAuthMode_GTC: return "GTC";
            default: return "";
        }
    }

    /** The security of a network in the search: none, personal or enterprise. */
    public static String getSecurityText(AsnObject security) {
        // A missing value is switched on as 0.
        switch (security == null ? 0 : ((AsnInteger) security).getValue()) {
            case MIBVAL_brpsAvailableWLanAuthMode_None: return "None";
            case MIBVAL_brpsAvailableWLanAuthMode_Personal: return "Personal";
            case MIBVAL_brpsAvailableWLanAuthMode_Enterprise: return "Enterprise";
            default: return "";
        }
    }
}
