/*
 * Reads a saved access-point setup from an XML file in a fixed work folder, keeps its SSID, key,
 * authentication and encryption strings, and validates them together before marking the setting
 * usable. getWirelessSetting is the entry point: it reads the file only when the current device's
 * useAPsetting flag is false, and it logs any failure instead of passing it on. Until a file has
 * been read the string fields are null, so getAuthVal and getEncVal return 0; callers should check
 * isApInfoValid first. getEncVal also writes to the shared device object.
 */
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import MITANOR.MyMITANOR;

public class WirelessSettings implements MyMITANOR {
	static final String workfolder = "/tmp/Brother/";
	private static final String apfilename = "apsetting.xml";
	
	private String SSID;
	private String Key;
	private String Auth;
	private String Enc;
	
	public String getSSID() {
		return SSID;
	}
	
	public String getKey() {
		return Key;
	}
	
	public int getAuthVal() {
		return getAuthValue(Auth);
	}
	
	public int getEncVal() {
		return getEncValue(Enc);
	}
	/**
	 * Only ever set to true, once a read passes isValidWlanSetting, so a later read of a bad file
	 * leaves an earlier true in place.
	 */
	private boolean apInfoValid = false;
	SetupWiz app;	
	
	private static final String WlanAuthOpenSystem = "open";
	private static final String WlanAuthSharedKey = "shared";
	private static final String WlanAuthWPAPSK = "WPAWPA2";
	
	private static final String WlanEncNone = "none";
	private static final String WlanEncWEP = "WEP";
	private static final String WlanEncTKIP = "TKIP";
	private static final String WlanEncAES = "AES";
	private static final String WlanEncTkipAesMix = "TKIP/AES";
	
	public boolean isApInfoValid() {
		return apInfoValid;
	}
	
	WirelessSettings(SetupWiz ap) {
		app = ap;
	}
	
	/**
	 * Swallows every exception, so callers get no sign of whether the file was removed.
	 */
	public static void deleteAPsettingFile() {
		try {
			File apfile = new File(workfolder + apfilename);
			if (apfile.exists()) {
				apfile.delete();
				if (SetupWizard.debugLevel>0)
					System.err.println("Delete AP setting File");
			}
		} catch(Exception ee) {
			
		}
	}
	public void getWirelessSetting() {
		try {
			// When useAPsetting is true, nothing is read and the fields keep their earlier values,
			// which are null on a new object.
			if (!app.currentDevice.useAPsetting) {
				getAPSetting();
			}
		} catch(Exception e) {
			if (SetupWizard.debugLevel>0)
				System.err.println("Error: getAPSetting");
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			System.err.println(sw.toString());
		}
	}
	
	private void getAPSetting() throws Exception {
		try {
			File apfile = new File(workfolder + apfilename);
			if (!apfile.exists()) 
				return;
			
			DocumentBuilderFactory dbfactory = DocumentBuilderFactory.newInstance();
			// the file lives in a shared folder, so external entities are not resolved
			dbfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbfactory.setExpandEntityReferences(false);
			DocumentBuilder builder = dbfactory.newDocumentBuilder();
			Document doc = builder.parse(apfile);
			Element root = doc.getDocumentElement();
			NodeList list;
			Element ele;
			
			// Only the first matching element is used. A missing element makes item(0) null, and
			// an element with no text has no first child; both throw inside the try and leave the
			// empty default.
			list = root.getElementsByTagName("SSID");
			ele = (Element)list.item(0);
			String tmpssid = "";
			try {
				tmpssid = ele.getFirstChild().getNodeValue();
			} catch (Exception e) {
				
			}
			SSID = tmpssid;  
			
			//keyMaterial
			
			list = root.getElementsByTagName("KeyMaterial");
			ele = (Element)list.item(0);
			String tmpKey = "";
			try {
				tmpKey = ele.getFirstChild().getNodeValue();
			} catch (Exception e) {
				
			}
			// Key holds the result of MyUtility.getMIDecodeString, not the raw element text.
			Key = MyUtility.getMIDecodeString(tmpKey, "");
			
			//Auth
			list = root.getElementsByTagName("Authentication");
			ele = (Element)list.item(0);
			String tmpauth = "";
			try {
				tmpauth = ele.getFirstChild().getNodeValue();
			} catch (Exception e) {
				
			}
			Auth = tmpauth;
			
			//Enc
			list = root.getElementsByTagName("Encryption");
			ele = (Element)list.item(0);
			String tmpenc = "";
			try {
				tmpenc = ele.getFirstChild().getNodeValue();
			} catch (Exception e) {
				
			}
			Enc = tmpenc;
			
			
			if (SetupWizard.debugLevel>0) {
				System.err.println("AP SSID: " + SSID);
				System.err.println("AP Key : ********");
				System.err.println("AP Auth: " + Auth);
				System.err.println("AP Enc : " + Enc);
			}
			
			// A failed check only logs, and the fields keep the rejected values.
			if (isValidWlanSetting()) {
				apInfoValid = true;
			}
			else {
				if (SetupWizard.debugLevel>0)
					System.err.println("Invalid AP WLAN setting");
			}
			
		} catch(Exception e) {
			throw e;
		}
	}
	
	/**
	 * Returns MIBVAL_brpsWLanAuthMode_Open, SharedKey or WPAPSK. Matching is case-sensitive, and
	 * any other string, including null, gives 0.
	 */
	private int getAuthValue(String authstr) {
		int authmode = 0;
		try {
			if (authstr.equals(WlanAuthOpenSystem))
				authmode = MIBVAL_brpsWLanAuthMode_Open;
			else if(authstr.equals(WlanAuthSharedKey))
				authmode = MIBVAL_brpsWLanAuthMode_SharedKey;
			else if(authstr.equals(WlanAuthWPAPSK))
				authmode = MIBVAL_brpsWLanAuthMode_WPAPSK;
		} catch(Exception e) {
			
		}
		return authmode;
	}
	
	/**
	 * Returns MIBVAL_brpsWLanEncryptMode None, WEP, TKIP or AES, or 0 when nothing matches.
	 */
	private int getEncValue(String encstr) {
		int encmode = 0;
		try {
			if (encstr.equals(WlanEncNone))
				encmode = MIBVAL_brpsWLanEncryptMode_None;
			else if(encstr.equals(WlanEncWEP)) 
				encmode = MIBVAL_brpsWLanEncryptMode_WEP;
			else if(encstr.equals(WlanEncTKIP))
				encmode = MIBVAL_brpsWLanEncryptMode_TKIP;
			else if(encstr.equals(WlanEncAES))
				encmode = MIBVAL_brpsWLanEncryptMode_AES;
			else if(encstr.equals(WlanEncTkipAesMix)) {
				// The mixed mode is reported as AES, and the device is flagged so the mix can be
				// told apart.
				encmode = MIBVAL_brpsWLanEncryptMode_AES;
				app.currentDevice.useTkipAesMixMode = true;
			}
		} catch(Exception e) {
			
		}
		return encmode;
	}
	
	/**
	 * Compares ignoring case. Open with none needs no key. Open or shared with none or WEP needs a
	 * WEP-form key, so shared with none still needs one. Any other open or shared pairing fails.
	 * WPAWPA2 with TKIP, AES or TKIP/AES needs a passphrase, and WPAWPA2 with none or WEP fails.
	 */
	private boolean isValidWlanSetting() 
	{
		if(!isValidSsid())
			return false;
	
		if(!Auth.equalsIgnoreCase(WlanAuthOpenSystem) && !Auth.equalsIgnoreCase(WlanAuthSharedKey) && !Auth.equalsIgnoreCase(WlanAuthWPAPSK))
			return false;
		
		if(!Enc.equalsIgnoreCase(WlanEncNone) && !Enc.equalsIgnoreCase(WlanEncWEP) && !Enc.equalsIgnoreCase(WlanEncTKIP) && !Enc.equalsIgnoreCase(WlanEncAES)) {
			if (!Enc.equalsIgnoreCase(WlanEncTkipAesMix)) {
				return false;
			}
		}
	
		if(Auth.equalsIgnoreCase(WlanAuthOpenSystem) && Enc.equalsIgnoreCase(WlanEncNone))
			return true;
	
		if(Auth.equalsIgnoreCase(WlanAuthOpenSystem) || Auth.equalsIgnoreCase(WlanAuthSharedKey)) 
		{
			if(!Enc.equalsIgnoreCase(WlanEncNone) && !Enc.equalsIgnoreCase(WlanEncWEP))
				return false;
			if(!isValidWepKey(Key))
				return false;
		}
		else if(Enc.equalsIgnoreCase(WlanEncTKIP)||Enc.equalsIgnoreCase(WlanEncAES)||Enc.equalsIgnoreCase(WlanEncTkipAesMix)) 
		{
			if(!isValidPassphrase(Key))
				return false;
		}
		else
			return false;
	
	
		return true;
	}
	
	boolean isValidWepKey(String key)
	{
		// Lengths 5 and 13 pass on length alone, with no check of the characters. Lengths 10 and
		// 26 pass only when every character is 0-9, a-f or A-F, so a 10-character key containing
		// 'g' fails.
		int iLength = key.length();
	
		
		// size-5/13 length is ASCII string
		if(iLength == 5 || iLength == 13)
			return true;
		else if((iLength == 10 || iLength == 26))
		{
			//size-10/26 length is Hex string
			
			for(int i = 0; i < iLength; i++)
			{
				int nChar = key.charAt(i);
				if((48<=nChar&&nChar<=57)||(97<=nChar&&nChar<=102)||(65<=nChar&&nChar<=70))
					;
				else
					return false;
			}
			return true;
		}
		else
			return false;
	}
	
	boolean isValidPassphrase(String key)
	{
		int iLength = key.length();
		
		
		// A 63-character key needs only printable ASCII, while a 64-character key must be all hex
		// digits, so a 64-character phrase containing a space fails.
		if((iLength < 8) || (iLength > 64))
			return false;
	
		if(iLength == 64)
		{
			if (!isHexString(key))
				return false;
		}
		else   // 8 - 63
		{
			if (!isAsciiString(key))
				return false;
		}
	
		return true;
	}
	
	boolean isAsciiString(String str)
	{
		for(int i = 0; i < str.length(); i++)
		{
			int nChar = str.charAt(i);
			// Codes 32 to 126 are printable ASCII, from space to tilde. An empty string passes
			// because the loop never runs.
			if(32<=nChar&&nChar<=126)
				;
			else
				return false;
		}
		return true;
	}
	
	boolean isHexString(String str)
	{
		for(int i = 0; i < str.length(); i++)
		{
			int nChar = str.charAt(i);
		
			if((48<=nChar&&nChar<=57)||(97<=nChar&&nChar<=102)||(65<=nChar&&nChar<=70))
				;
			else
				return false;
		}
	
		return true;
	}

	boolean isValidSsid()
	{
		// The character check accepts an empty string, so the length test must still reject length
		// 0; a valid SSID has 1 to 32 characters.
		if (!isAsciiString(SSID))
			return false;
	
		if((SSID.length() == 0) || (SSID.length() > 32))
			return false;
	
		return true;
	}
}
