/*
 * Holds shared constants for wireless and network setup: string keys that name device objects, and
 * integer codes for the values those objects take. Classes that implement the interface, such as
 * WirelessSettings, use the names unqualified, because interface fields are implicitly public,
 * static and final. Within a group the integer codes are not always consecutive, so code must
 * compare against the named constants rather than assume a range. Nothing here maps a string key
 * to an integer code.
 */
package MITANOR;

public interface MyMITANOR {

    /**
     * Keys are strings, so dotted forms such as "458971.2" sit beside plain ones.
     */
    public static final String OBJbrpsAvailableWLanScan = "458845";
    
    public static final String OBJbrpsWLanAvailableChannel = "458843";
    
    
	/**
	 * Holds the same value as OBJbrMultiIFTCPIPUpdate further down, so either name gives the same
	 * key.
	 */
	public static final String OBJbrMultiIFTCPIPUpdate_2 = "458971.2";
	public static final String OBJbrCertificateDeviceCertNum = "459329";
	public static final String OBJbrCertificateDeviceCertInfoCertIndex = "459331";
	public static final String OBJbrCertificateDeviceCertInfoCertName = "459332";
	public static final String OBJbrCertificateCACertNum = "459333";
	/**
	 * Unlike its neighbours, this key is a word and not a numeric string.
	 */
	public static final String OBJbrpsWLanCapabilityAuthModeSupported = "Auth";
	public static final String OBJbrpsWLanDot11Supported = "458842";
	/**
	 * The eight keys share one prefix and run from .1 to .8 in the same order as the
	 * MIBVAL_brpsWLanAuthMode codes (Open, SharedKey, WPAPSK, LEAP, EAPFAST, PEAP, EAPTTLS,
	 * EAPTLS), but the suffixes are not those codes.
	 */
	public static final String OBJInfoWLanAuthMode_Open = "777777.1";
	public static final String OBJInfoWLanAuthMode_SharedKey = "777777.2";
	public static final String OBJInfoWLanAuthMode_WPAPSK = "777777.3";
	public static final String OBJInfoWLanAuthMode_LEAP = "777777.4";
	public static final String OBJInfoWLanAuthMode_EAPFAST = "777777.5";
	public static final String OBJInfoWLanAuthMode_PEAP = "777777.6";
	public static final String OBJInfoWLanAuthMode_EAPTTLS = "777777.7";
	public static final String OBJInfoWLanAuthMode_EAPTLS = "777777.8";
	
	
	public static final String OBJInfoAvailableWLan = "111111";
	public static final String OBJInfoAvailableWLanCount = "222222";
	
	public static final String OBJbrpsAvailableWLanName = "458848";
	
	public static final String OBJbrpsAvailableWLanMode = "458849";
	public static final String OBJbrpsAvailableWLanCommMode = "458850";
	public static final String OBJbrpsAvailableWLanChannel = "458851";
	public static final String OBJbrpsAvailableWLanPowerLevel = "458852";
	public static final String OBJbrpsAvailableWLanAuthMode = "458853";
	public static final String OBJbrpsAvailableWLanEncryptMode = "458854";
	public static final String OBJbrpsWLanAssociateResult = "458867";
	
    public static final String OBJbrMultiIFInterfaceEnableImmediate_2 = "459138.2";
    public static final String OBJbrMultiIFInterfaceEnableImmediate_1 = "459138.1";
	
    public static final String OBJbrpsWLanMode = "458876";
    public static final String OBJbrpsWLanName = "458877";
    public static final String OBJbrpsWLanCommMode = "458878";
    public static final String OBJbrpsWLanChannel = "458879";
    public static final String OBJbrpsWLanAuthMode = "458881";
    public static final String OBJbrpsWLanInnerAuthMode = "459337";
    public static final String OBJbrpsWLanEncryptMode = "458880";
    
    public static final String OBJbrpsWLanWepKeyDefaultIndex = "458885";
    
    public static final String OBJbrpsWLanWepKeySize = "458887.1";
    public static final String OBJbrpsWLanWepKeyType = "458888.1";
    public static final String OBJbrpsWLanWepKey = "458889.1";
    public static final String OBJbrpsWLanNetworkKey = "458890";
    
    public static final String OBJbrpsPJLWLanAuthUserID = "459377";
    public static final String OBJbrpsPJLWLanAuthUserPass = "459378";
    
    public static final String OBJbrWlanSimpleWizardPassword = "459288";
    public static final String OBJbrpsWLanAuthClientCertIndex = "459340";
    public static final String OBJbrpsWLanServerCertVerification = "459339";
    public static final String OBJbrpsWLanAuthServerID = "459338";
        
    public static final String OBJbrMultiIFTCPIPMethod = "458970.2";
    public static final String OBJbrMultiIFTCPIPAddress = "458967.2";
    public static final String OBJbrMultiIFTCPIPSubnetMask = "458968.2";
    public static final String OBJbrMultiIFTCPIPGateway = "458969.2";
    public static final String OBJbrMultiIFTCPIPUpdate = "458971.2";
    
    public static final String OBJbrpsWLanAssociate = "458865";
	
    public static final String OBJbrWlanRepTsCode = "459619";
    
    /**
     * The mode codes skip 4, so a value of 4 matches none of these names.
     */
    public static final int MIBVAL_brpsWLanMode_AUTO = 1;
    public static final int MIBVAL_brpsWLanMode_B = 2;
    public static final int MIBVAL_brpsWLanMode_G = 3;
    public static final int MIBVAL_brpsWLanMode_BGNAUTO = 5;
    public static final int MIBVAL_brpsWLanMode_N = 6;
    
    
    public static final int MIBVAL_brpsAvailableWLanAuthMode_None = 1;
    public static final int MIBVAL_brpsAvailableWLanAuthMode_Personal = 2;
    public static final int MIBVAL_brpsAvailableWLanAuthMode_Enterprise = 3;
    
    public static final int MIBVAL_brpsAvailableWLanEncryptMode_None = 1;
	public static final int MIBVAL_brpsAvailableWLanEncryptMode_Active = 2;	
	
	/**
	 * The auth-mode codes are sparse (1, 2, 3, 7, 13, 15, 16, 17). WirelessSettings maps only
	 * Open, SharedKey and WPAPSK from its file and returns 0, which is none of these codes, for
	 * anything else.
	 */
	public static final int MIBVAL_brpsWLanAuthMode_Open = 1;
	public static final int MIBVAL_brpsWLanAuthMode_SharedKey = 2;
	public static final int MIBVAL_brpsWLanAuthMode_WPAPSK = 3;
	public static final int MIBVAL_brpsWLanAuthMode_LEAP = 7;
	public static final int MIBVAL_brpsWLanAuthMode_EAPFAST = 13;
	public static final int MIBVAL_brpsWLanAuthMode_PEAP = 15;
	public static final int MIBVAL_brpsWLanAuthMode_EAPTTLS = 16;
	public static final int MIBVAL_brpsWLanAuthMode_EAPTLS = 17;
	
	/**
	 * NoSet is 0 and None is 1, so an unset inner mode can be told apart from an explicit none.
	 */
	public static final int MIBVAL_brpsWLanInnerAuthMode_NoSet = 0;
	public static final int MIBVAL_brpsWLanInnerAuthMode_None = 1;
	public static final int MIBVAL_brpsWLanInnerAuthMode_Chap = 2;
	public static final int MIBVAL_brpsWLanInnerAuthMode_MSChap = 3;
	public static final int MIBVAL_brpsWLanInnerAuthMode_MSChapv2 = 4;
	public static final int MIBVAL_brpsWLanInnerAuthMode_PAP = 5;
	public static final int MIBVAL_brpsWLanInnerAuthMode_GTC = 6;
	
	
	/**
	 * WirelessSettings maps the file's "none", "WEP", "TKIP" and "AES" to codes 1 to 4, also maps
	 * "TKIP/AES" to AES (4), and never produces CKIP (5).
	 */
	public static final int MIBVAL_brpsWLanEncryptMode_None = 1;
	public static final int MIBVAL_brpsWLanEncryptMode_WEP= 2;
	public static final int MIBVAL_brpsWLanEncryptMode_TKIP = 3;
	public static final int MIBVAL_brpsWLanEncryptMode_AES = 4;
	public static final int MIBVAL_brpsWLanEncryptMode_CKIP = 5;
	
	/**
	 * Verification codes start at 0, unlike most groups here, which start at 1.
	 */
	public static final int MIBVAL_brpsWLanServerCertVerification_NoVerf = 0;
	public static final int MIBVAL_brpsWLanServerCertVerification_CACert = 1;
	public static final int MIBVAL_brpsWLanServerCertVerification_CACertServerID = 2;
	
	public static final int MIBVAL_brpsWLanCommMode_INFRA = 1;
	public static final int MIBVAL_brpsWLanCommMode_ADHOC = 2;
	
    /**
     * AUTO is 0 and STATIC is 7, and no codes between them are named.
     */
    public static final int MIBVAL_brpsTCPIPMethod_AUTO = 0;
    public static final int MIBVAL_brpsTCPIPMethod_STATIC = 7;
    
   
    /**
     * These size codes match the lengths WirelessSettings.isValidWepKey accepts: 5 ASCII
     * characters or 10 hex digits give 40 bits (5×8, 10×4), and 13 characters or 26 hex digits
     * give 104 bits (13×8, 26×4).
     */
    public static final int MIBVAL_brpsWLanWepKeySize_40 = 1;
    public static final int MIBVAL_brpsWLanWepKeySize_104 = 2;
    
    public static final int MIBVAL_brpsWLanWepKeyType_HEX = 1;
    public static final int MIBVAL_brpsWLanWepKeyType_ASCII = 2;
    
    public static final int MIBVAL_brpsWLanAssociate_UPDATE = 1;
    public static final int MIBVAL_brpsWLanAssociate_SIMPLEWIZ =5;
    
    /**
     * Initial is 0, and results 1 to 4 name the link outcomes.
     */
    public static final int MIBVAL_brpsWLanAssociateResult_Initial = 0;
    public static final int MIBVAL_brpsWLanAssociateResult_LinkOK = 1;
    public static final int MIBVAL_brpsWLanAssociateResult_NoSuchNetwork = 2;
    public static final int MIBVAL_brpsWLanAssociateResult_FailToAssociate = 3;
    public static final int MIBVAL_brpsWLanAssociateResult_WrongPassword = 4;
    
    /**
     * Error codes run from 2 to 6, and no 0 or 1 is named.
     */
    public static final int MIBVAL_brWlanRepTsCode_Error_2 = 2;
    public static final int MIBVAL_brWlanRepTsCode_Error_3 = 3;
    public static final int MIBVAL_brWlanRepTsCode_Error_4 = 4;
    public static final int MIBVAL_brWlanRepTsCode_Error_5 = 5;
    public static final int MIBVAL_brWlanRepTsCode_Error_6 = 6;
    
    
}
