/*
 * Builds a set of wireless-LAN and TCP/IP settings from the values held in a Printer object, sends
 * them to the device over a USB PJL channel on a background thread, and then polls the device for
 * the link result. startSubmit stores the wizard and device, resets the status and starts run on a
 * new thread. run drives a BarLevel animation thread while sendConfig calls setSendData,
 * sendConfigData, getSettingResult and, on link failure, getWlanReportCode. Each step records its
 * outcome in the status field, and the last one written wins. When done, run stops the bar, sets
 * the shared StopProgressThread flag and hides the parent dialog.
 */
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

import MITANOR.MyMITANOR;

public class SubmitUSB extends AbstractCommunication implements Runnable, MyMITANOR {
	
	/**
	 * Outcome codes written to status by the send and poll steps; LinkOK is also the starting
	 * value set by startSubmit.
	 */
	static final int SubmitStatusLinkOK = 0;
	static final int SubmitStatusLinkFailed = 1;
	static final int SubmitStatusCommErr = 2;
	static final int SubmitStatusError = 3;
	static final int SubmitStatusUSBFatalErr = 4;
	
	/**
	 * Milliseconds waited after the settings are sent and between link-result polls. With 12
	 * retries it also sets the 15000 × 12 = 180000 ms timeout in getSettingResult.
	 */
	private static int SettingWait = 15000;
	private static final int RetryCountWlanSetting = 12;	//WLAN設定完了待ちのretry回数
	private static final int RetryCountPJL = 3;	//PJLコマンド送信時のretry回数
	/**
	 * Longest hex text sent in one PJL value; longer text is cut into two values. For a
	 * 120-character hex string, the first value holds characters 0 to 94 plus "=", and the second
	 * holds "=" plus the remaining 25.
	 */
	private static int PJL_DIVCHAR_SIZE = 95;

    Printer dev;
    SetupWiz app;
    JDialog parent;
    JProgressBar bar;

    /**
     * Static, so it is shared by every SubmitUSB instance and every BarLevel thread. startSubmit
     * clears it, and run sets it once the bar has been reset.
     */
    static boolean StopProgressThread;

    /**
     * 5000 ms default for a full bar sweep, used when the configured time is zero or negative.
     */
    static int DefaultWaitComplete = 5000;
    static int LoopCnt = 100;
    //値を取得するウエイトを、1/LoopCntの時間で動作させる
    int WaitComplete;
    
    Thread submitthread;
    
    /**
     * -1 until startSubmit runs; afterwards one of the SubmitStatus codes.
     */
    private int status = -1;
    public void setStatus(int status) {
    	this.status = status;
    }
    public int getStatus() {
    	return this.status;
    }
    
    /**
     * Left at Error_2 unless getWlanReportCode reads a value inside the Error_2..Error_6 range.
     */
    private int WlanReptCode = MIBVAL_brWlanRepTsCode_Error_2;
    public void setWlanReptCode(int wlanReportCode) {
    	this.WlanReptCode = wlanReportCode;
    }
    
    public int getWlanReptCode() {
    	return this.WlanReptCode;
    }
    
    SubmitUSB(JDialog par,JProgressBar b) {
        this.parent = par;
        this.bar = b;
    }
    /**
     * Must be called before run, which reads app, dev and WaitComplete. The config value is the
     * full sweep time in milliseconds, divided by LoopCnt to get the per-step sleep: 5000 gives 50
     * ms per step, so one 0..100 sweep takes about 5 s. Integer.parseInt throws
     * NumberFormatException for text that is not an integer, before the thread is started.
     */
    public void startSubmit(SetupWiz app,Printer d) {
        this.app = app;
        this.dev = d;
        this.status = SubmitStatusLinkOK;
        StopProgressThread = false;
        WaitComplete = Integer.parseInt(app.conf.get("ProgressBarCompleteWaitTime"));
        if(WaitComplete <= 0){
            WaitComplete = DefaultWaitComplete / LoopCnt;
        } else {
            WaitComplete = WaitComplete / LoopCnt;
        }
        
        // The new thread runs this object's run method; run only sends when submitthread is
        // non-null.
        this.submitthread = new Thread(this);
        this.submitthread.start();
    }
    
    //configurationデータを生成して送信する
    public void run() {
        BarLevel b = new BarLevel();
        b.startProgress(this.bar);
        
        // In the dummy sequence nothing is sent: the bar animates for 3 s and status stays LinkOK.
        if(SetupWizard.dummySequence == true){
            //ダミー設定
            try{
                Thread.sleep(3000);
            }catch(Exception e){
            }
        }else{
            if(submitthread != null){
                sendConfig();
                
                //送信に失敗した場合は、AES->TKIP指定を試す
                if(this.status == SubmitStatusLinkFailed && this.status != SubmitStatusCommErr && 
                        app.currentDevice.useTkipAesMixMode){
                    // Writes TKIP into the current device's encryption value and clears the
                    // mix-mode flag, so the second sendConfig builds its list with TKIP and no
                    // further retry is made.
                    app.currentDevice.setVarbind(OBJbrpsWLanEncryptMode + ".0", new AsnInteger(MIBVAL_brpsWLanEncryptMode_TKIP));	//TKIPを指定
                    app.currentDevice.useTkipAesMixMode = false;

                    if(SetupWizard.debugLevel > 0){
                        System.err.println("\nFailed :AES  (TKIP-AES Mix Mode)");
                        System.err.println("Retry  :TKIP (TKIP-AES Mix Mode)");
                    }
                    
                    sendConfig();
                }
                
                //小休止
                try{
                    Thread.sleep(500);
                }catch(Exception e){
                }
            }
        }
        
        // The bar thread is stopped, and has ended, before the bar is reset.
        b.stopProgress();
        submitthread = null;

        bar.setValue(0);
        
        try {
        	Thread.sleep(50);
        }catch(Exception e){}
        
        // Set only after the bar is back at 0; any BarLevel loop still checking this flag leaves
        // its sweep.
        StopProgressThread = true;
        // status and WlanReptCode hold their final values by the time the dialog is hidden.
        this.parent.setVisible(false);
    }
    /**
     * Converts the list from setSendData into an array, logs each OID and value when debugging is
     * on, sends it, waits SettingWait, then polls the link result. If sendConfigData fails, the
     * method returns at once with the status it set. Any exception from the wait or the polls,
     * including one rethrown by the helpers, ends as USBFatalErr.
     */
    public void sendConfig() {
        /*** デバイスへ送信 ***/
        ArrayList<varbind> vars = this.setSendData();
        varbind [] req = new varbind[vars.size()];
        for(int i=0;i<vars.size();i++) {
            req[i] = vars.get(i);
        }
        
        if(SetupWizard.debugLevel > 0){
            System.err.println("\nSubmit settings");
            for(int i = 0; i < req.length; i++){
                String oid = req[i].getOid().toString();
                AsnObject val = req[i].getValue();
                String valstr;
                if(val == null){
                    valstr = "(null)";
                }else{
                    valstr = val.toString();
                }
                System.err.println(oid + " : " + valstr);
            }
        }
        
        try{
            if(sendConfigData(req) == false)	return;
            
            /** 設定待ち */
            Thread.sleep(SettingWait);

            //設定結果（リンクステータス）取得
            getSettingResult();
            // The report code is only fetched after a link failure; a CommErr or LinkOK result
            // skips it.
            if(this.status == SubmitStatusLinkFailed){
                //リンクステータスの失敗理由取得
                //(リンクエラー時のみ取得)
                getWlanReportCode();
            }

            /** 設定結果取得ここまで */
        }catch(Exception e){
            if(SetupWizard.debugLevel > 0){
                System.err.println("Error in sending the configuration to the device");
            }
            this.status = SubmitStatusUSBFatalErr;
        }
    }

    
    
    /*
     * WLN設定結果を取得する
     */
    private void getSettingResult() throws Exception{
        // Polls the association result up to RetryCountWlanSetting times and maps it to a status:
        // LinkOK, LinkFailed for any other non-negative result, or CommErr on a send failure or
        // timeout. 3 is the SendPJL return value treated as success here.
        int ret = 3;
        // A fresh Printer carrying only the association-result OID with empty octets is the query
        // sent on each poll.
        Printer resultpjl = new Printer();
        resultpjl.setVarbind(OBJbrpsWLanAssociateResult, new AsnOctets(""));
        
        try{
            // Starts as LinkFailed, so a loop that ends by using up its retries leaves LinkFailed.
            this.status = SubmitStatusLinkFailed;	//NGで初期化
            int result = -1;
            long starttime = System.currentTimeMillis();
            for(int i = 0; i < RetryCountWlanSetting; i++){
                ret = app.usb.SendPJL(resultpjl, 5);
                if(ret != 3){
                    this.status = SubmitStatusCommErr;
                    return;
                }
                
                result = -1;
                try{
                    // A missing or non-integer value throws here and leaves result at -1, which
                    // takes the retry branch.
                    result = ((AsnInteger)dev.getValue(OBJbrpsWLanAssociateResult)).getValue();
                }catch(Exception e){
                }

                // Initial means the device has not reported yet. Each such poll uses one of the 12
                // attempts and waits 15000 ms before the next.
                if(result == MIBVAL_brpsWLanAssociateResult_Initial){
                    //結果未通知
                    dev.setVarbind(OBJbrpsWLanAssociateResult, new AsnOctets(""));
                    Thread.sleep(SettingWait);
                }else if(result == MIBVAL_brpsWLanAssociateResult_LinkOK){
                    //接続OK
                    this.status = SubmitStatusLinkOK;
                    return;
                }else if(result >= 0){
                    //接続NG
                    this.status = SubmitStatusLinkFailed;
                    return;
                }else{
                    //経過時間でタイムアウトを判断する
                    if(System.currentTimeMillis() - starttime > SettingWait * RetryCountWlanSetting){
                        this.status = SubmitStatusCommErr;
                        return;
                    }
                    //nullの場合はリトライ
                    i--;
                }
            }
        }catch(Exception e){
            // Rethrown so that sendConfig turns it into USBFatalErr.
            throw e;
        }
    }

    /*
     * リンクステータス失敗時にWLAN接続エラーコードを取得する
     */
    private void getWlanReportCode() throws Exception{
        // Polls the report code at most RetryCountPJL (3) times. A value inside Error_2..Error_6
        // is kept. A non-negative value outside that range resets the code to Error_2. A negative
        // value retries, and on the last attempt it becomes USBFatalErr. A SendPJL result other
        // than 3 also ends as USBFatalErr.
        Printer wrepcode_pjl = new Printer();
        wrepcode_pjl.setVarbind(OBJbrWlanRepTsCode, new AsnOctets(""));
        
        try{
            this.WlanReptCode = MIBVAL_brWlanRepTsCode_Error_2;	//接続失敗の設定で初期化
            this.status = SubmitStatusLinkFailed;	//NGで初期化
            for(int i = 0; i < RetryCountPJL; i++){
                int ret = app.usb.SendPJL(wrepcode_pjl, 5);
                if(ret != 3){
                    //通信トラブルとして処理
                    this.status = SubmitStatusUSBFatalErr;
                    return;
                }
                
                int result = -1;
                try{
                    result = ((AsnInteger)dev.getValue(OBJbrWlanRepTsCode)).getValue();
                }catch(Exception e){
                }

                if(MIBVAL_brWlanRepTsCode_Error_2 <= result && result <= MIBVAL_brWlanRepTsCode_Error_6){
                    //正しい値を取得できた場合のみ更新
                    this.WlanReptCode = result;
                    return;
                }
                if(i == RetryCountPJL - 1 && result < 0){
                    //USB通信異常として処理
                    this.status = SubmitStatusUSBFatalErr;
                    return;
                }
                if(result >= 0){
                    //–無効または不正な値。（未設定含む）
                    this.WlanReptCode = MIBVAL_brWlanRepTsCode_Error_2;
                    return;
                }
                //nullの場合はリトライ
            }
            return;
        }catch(Exception e){
            throw e;
        }
    }
    
    
    /*
     * configurationデータを送信する
     */
    private boolean sendConfigData(varbind [] req){
        // Sends the whole array in one PJL request and returns true only when SendPJL returns 0. A
        // return of -2 becomes CommErr and any other value becomes Error. An exception becomes
        // USBFatalErr, and false is returned.
        boolean ret = false;
        Printer configpjl = new Printer();
        configpjl.set(req);
        try{
            int result = app.usb.SendPJL(configpjl, 0);
            if(result == -2){
                this.status = SubmitStatusCommErr;
                ret = false;
            }else if(result == 0){
                ret = true;
            }else{
                this.status = SubmitStatusError;
                ret = false;
            }
        }catch(Exception e){
            this.status = SubmitStatusUSBFatalErr;
            if(SetupWizard.debugLevel > 0){
                System.err.println(e);
            }
        }
        return ret;
    }
    
    
    /**
     * Builds the settings list in a fixed order: association result reset, interface enables,
     * mode, SSID, communication mode, then either the simple-wizard password or the auth fields,
     * then TCP/IP, and last the associate command. Values are read from dev at instance .0 (.1 for
     * WEP), and text is decoded with the configured character set and turned into hex form.
     */
    private ArrayList<varbind> setSendData() {
        ArrayList<varbind> vars = new ArrayList<varbind>();
        
        /* WLAN側の事前設定 */
        try {
			// Sent as Initial so that getSettingResult can tell a fresh outcome from a result
			// still pending.
			vars.add(new varbind(OBJbrpsWLanAssociateResult,new AsnInteger(MIBVAL_brpsWLanAssociateResult_Initial)));
			vars.add(new varbind(OBJbrMultiIFInterfaceEnableImmediate_2,new AsnInteger(1)));
			vars.add(new varbind(OBJbrMultiIFInterfaceEnableImmediate_1, new AsnInteger(0)));
			vars.add(new varbind(OBJbrpsWLanMode, (AsnInteger)dev.getValue(OBJbrpsWLanMode + ".0")));
			String ssid = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrpsWLanName + ".0"), app.conf.get("CharacterSet"));
	    	vars.add(new varbind(OBJbrpsWLanName, new AsnOctets(MyUtility.stringToHexFormatString(ssid))));

	        vars.add(new varbind(OBJbrpsWLanCommMode, (AsnInteger)dev.getValue(OBJbrpsWLanCommMode + ".0")));
	        // The channel is only sent for ad-hoc.
	        if(((AsnInteger)dev.getValue(OBJbrpsWLanCommMode + ".0")).getValue() >= MIBVAL_brpsWLanCommMode_ADHOC){
		    	vars.add(new varbind(OBJbrpsWLanChannel, (AsnInteger)dev.getValue(OBJbrpsWLanChannel + ".0")));
	        }
	        
	        if(app.currentDevice.useSimpleWiz){
	        	String passwd = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrWlanSimpleWizardPassword + ".0"), app.conf.get("CharacterSet"));
                //前処理：PJL送信可能なサイズに分割。奇数文字列なので同一キャラクタを挟むこと
                String tmpstr = MyUtility.stringToHexFormatString(passwd);

                // Above 95 hex characters the value goes as instances .0 and .1, each carrying "="
                // at the joined end; otherwise it goes as one value on the base OID.
                if(tmpstr.length() > PJL_DIVCHAR_SIZE){
                    String passwd1 = tmpstr.substring(0, PJL_DIVCHAR_SIZE) + "=";
                    String passwd2 = "=" + tmpstr.substring(PJL_DIVCHAR_SIZE);
                    vars.add(new varbind(OBJbrWlanSimpleWizardPassword + ".0", new AsnOctets(passwd1)));
                    vars.add(new varbind(OBJbrWlanSimpleWizardPassword + ".1", new AsnOctets(passwd2)));
                }else{
        	        vars.add(new varbind(OBJbrWlanSimpleWizardPassword, new AsnOctets(MyUtility.stringToHexFormatString(passwd))));
                }
	        }else{
				//認証方式送信
				vars.add(new varbind(OBJbrpsWLanAuthMode, (AsnInteger)dev.getValue(OBJbrpsWLanAuthMode + ".0")));
				//暗号化方式送信
				vars.add(new varbind(OBJbrpsWLanEncryptMode, (AsnInteger)dev.getValue(OBJbrpsWLanEncryptMode + ".0")));
				
				int auth = ((AsnInteger)dev.getValue(OBJbrpsWLanAuthMode + ".0")).getValue();
				int enc = ((AsnInteger)dev.getValue(OBJbrpsWLanEncryptMode + ".0")).getValue();
				// WEP fields are sent for open auth with WEP encryption or for shared-key auth.
				// The key, its size and its type are all taken from instance .1, and the default
				// index is fixed at 1.
				if( (auth == MIBVAL_brpsWLanAuthMode_Open && enc == MIBVAL_brpsWLanEncryptMode_WEP) ||
						auth == MIBVAL_brpsWLanAuthMode_SharedKey){
					//WEP
					//wep key index
					vars.add(new varbind(OBJbrpsWLanWepKeyDefaultIndex, new AsnInteger(1)));
					//ウェップ方式送信
					vars.add(new varbind(OBJbrpsWLanWepKeySize,(AsnInteger)dev.getValue(OBJbrpsWLanWepKeySize + ".1")));
					//ウェップキー種類送信
					vars.add(new varbind(OBJbrpsWLanWepKeyType,(AsnInteger)dev.getValue(OBJbrpsWLanWepKeyType + ".1")));
					
					// A hex key goes through the WEP-specific hex conversion. Every other key
					// type uses the plain hex conversion.
					int keytype = ((AsnInteger)dev.getValue(OBJbrpsWLanWepKeyType + ".1")).getValue();
                    
                    String wepkey = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrpsWLanWepKey + ".1"), app.conf.get("CharacterSet"));

                    if(keytype == MIBVAL_brpsWLanWepKeyType_HEX){
                        vars.add(new varbind(OBJbrpsWLanWepKey,
                                new AsnOctets(MyUtility.stringToWEPHexFormatString(wepkey))));
                    }else{
                        vars.add(new varbind(OBJbrpsWLanWepKey,
                                new AsnOctets(MyUtility.stringToHexFormatString(wepkey))));
                    }
				}
				else if(auth == MIBVAL_brpsWLanAuthMode_WPAPSK){	//WPA-PS
                    //前処理：PJL送信可能なサイズに分割。奇数文字列なので同一キャラクタを挟むこと
                    String nwkey = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrpsWLanNetworkKey + ".0"), app.conf.get("CharacterSet"));
                    // The network key is split at 95 characters as in the simple-wizard branch.
                    // The later auth branches send the user ID, split when long, and a password
                    // that is not split.
                    String tmpstr = MyUtility.stringToHexFormatString(nwkey);
                    if(tmpstr.length() > PJL_DIVCHAR_SIZE){
                        String nwkey1 = tmpstr.substring(0, PJL_DIVCHAR_SIZE) + "=";
                        String nwkey2 = "=" + tmpstr.substring(PJL_DIVCHAR_SIZE);
					    vars.add(new varbind(OBJbrpsWLanNetworkKey + ".0" , new AsnOctets(nwkey1)));
					    vars.add(new varbind(OBJbrpsWLanNetworkKey + ".1", new AsnOctets(nwkey2)));
                    }else{
					    vars.add(new varbind(OBJbrpsWLanNetworkKey, new AsnOctets(MyUtility.stringToHexFormatString(nwkey))));
					}
				}
				else if(auth == MIBVAL_brpsWLanAuthMode_LEAP){
					//WPA Enterprise
                    String userid = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrpsPJLWLanAuthUserID + ".0"), app.conf.get("CharacterSet"));
                    String tmpstr = MyUtility.stringToHexFormatString(userid);
                    if(tmpstr.length() > PJL_DIVCHAR_SIZE){
                        String userid1 = tmpstr.substring(0, PJL_DIVCHAR_SIZE) + "=";
                        String userid2 = "=" + tmpstr.substring(PJL_DIVCHAR_SIZE);
					    vars.add(new varbind(OBJbrpsPJLWLanAuthUserID + ".0" , new AsnOctets(userid1)));
					    vars.add(new varbind(OBJbrpsPJLWLanAuthUserID + ".1", new AsnOctets(userid2)));
                    }else{
					    vars.add(new varbind(OBJbrpsPJLWLanAuthUserID, new AsnOctets(MyUtility.stringToHexFormatString(userid))));
					}

                    String userpass = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrpsPJLWLanAuthUserPass + ".0"), app.conf.get("CharacterSet"));
					vars.add(new varbind(OBJbrpsPJLWLanAuthUserPass, new AsnOctets(MyUtility.stringToHexFormatString(userpass))));
				}else if (auth == MIBVAL_brpsWLanAuthMode_EAPFAST || auth == MIBVAL_brpsWLanAuthMode_PEAP
						|| auth == MIBVAL_brpsWLanAuthMode_EAPTTLS) {
					//WPA Enterprise
                    String userid = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrpsPJLWLanAuthUserID + ".0"), app.conf.get("CharacterSet"));
                    String tmpstr = MyUtility.stringToHexFormatString(userid);
                    if(tmpstr.length() > PJL_DIVCHAR_SIZE){
                        String userid1 = tmpstr.substring(0, PJL_DIVCHAR_SIZE) + "=";
                        String userid2 = "=" + tmpstr.substring(PJL_DIVCHAR_SIZE);
					    vars.add(new varbind(OBJbrpsPJLWLanAuthUserID + ".0" , new AsnOctets(userid1)));
					    vars.add(new varbind(OBJbrpsPJLWLanAuthUserID + ".1", new AsnOctets(userid2)));
                    }else{
					    vars.add(new varbind(OBJbrpsPJLWLanAuthUserID, new AsnOctets(MyUtility.stringToHexFormatString(userid))));
					}

                    String userpass = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrpsPJLWLanAuthUserPass + ".0"), app.conf.get("CharacterSet"));
					vars.add(new varbind(OBJbrpsPJLWLanAuthUserPass, new AsnOctets(MyUtility.stringToHexFormatString(userpass))));
				
				    // EAP-FAST, PEAP and EAP-TTLS also send the inner auth mode and the
				    // server-certificate check setting.
				    vars.add(new varbind(OBJbrpsWLanInnerAuthMode, (AsnInteger)dev.getValue(OBJbrpsWLanInnerAuthMode + ".0")));
				    vars.add(new varbind(OBJbrpsWLanServerCertVerification, (AsnInteger)dev.getValue(OBJbrpsWLanServerCertVerification + ".0")));
				    
				    // The server ID is only sent when the check covers the CA certificate and the server ID.
				    if(MIBVAL_brpsWLanServerCertVerification_CACertServerID == ((AsnInteger)dev.getValue(OBJbrpsWLanServerCertVerification + ".0")).getValue()){
                        //前処理：PJL送信可能なサイズに分割。奇数文字列なので同一キャラクタを挟むこと
                        String tmp_srvid = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrpsWLanAuthServerID + ".0"), app.conf.get("CharacterSet"));
                        // The server ID goes through setServerIDString rather than the hex
                        // conversion, so a two-character ID such as "ab" is sent as "0xab". The
                        // same split at 95 characters applies.
                        String tmpstr1 = setServerIDString(tmp_srvid);
                        if(tmpstr1.length() > PJL_DIVCHAR_SIZE){
                            String svrid1 = tmpstr1.substring(0, PJL_DIVCHAR_SIZE) + "=";
                            String svrid2 = "=" + tmpstr1.substring(PJL_DIVCHAR_SIZE);
        				    vars.add(new varbind(OBJbrpsWLanAuthServerID + ".0" , new AsnOctets(svrid1)));
        				    vars.add(new varbind(OBJbrpsWLanAuthServerID + ".1", new AsnOctets(svrid2)));
                        }else{
        				    vars.add(new varbind(OBJbrpsWLanAuthServerID,
        				    		new AsnOctets(setServerIDString(tmp_srvid))));
        				}
					}
				}else if(auth == MIBVAL_brpsWLanAuthMode_EAPTLS){
					//WPA Enterprise
                    String userid = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrpsPJLWLanAuthUserID + ".0"), app.conf.get("CharacterSet"));
                    String tmpstr = MyUtility.stringToHexFormatString(userid);
                    if(tmpstr.length() > PJL_DIVCHAR_SIZE){
                        String userid1 = tmpstr.substring(0, PJL_DIVCHAR_SIZE) + "=";
                        String userid2 = "=" + tmpstr.substring(PJL_DIVCHAR_SIZE);
					    vars.add(new varbind(OBJbrpsPJLWLanAuthUserID + ".0" , new AsnOctets(userid1)));
					    vars.add(new varbind(OBJbrpsPJLWLanAuthUserID + ".1", new AsnOctets(userid2)));
                    }else{
					    vars.add(new varbind(OBJbrpsPJLWLanAuthUserID, new AsnOctets(MyUtility.stringToHexFormatString(userid))));
					}

				    // EAP-TLS sends the client certificate index in place of a password and inner
				    // auth mode.
				    vars.add(new varbind(OBJbrpsWLanAuthClientCertIndex, (AsnInteger)dev.getValue(OBJbrpsWLanAuthClientCertIndex + ".0")));
				    vars.add(new varbind(OBJbrpsWLanServerCertVerification, (AsnInteger)dev.getValue(OBJbrpsWLanServerCertVerification + ".0")));
				    if(MIBVAL_brpsWLanServerCertVerification_CACertServerID == ((AsnInteger)dev.getValue(OBJbrpsWLanServerCertVerification + ".0")).getValue()){
                        //前処理：PJL送信可能なサイズに分割。奇数文字列なので同一キャラクタを挟むこと
                        String tmp_srvid = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrpsWLanAuthServerID + ".0"), app.conf.get("CharacterSet"));
                        String tmpstr1 = setServerIDString(tmp_srvid);
                        if(tmpstr1.length() > PJL_DIVCHAR_SIZE){
                            String svrid1 = tmpstr1.substring(0, PJL_DIVCHAR_SIZE) + "=";
                            String svrid2 = "=" + tmpstr1.substring(PJL_DIVCHAR_SIZE);
					        vars.add(new varbind(OBJbrpsWLanAuthServerID + ".0" , new AsnOctets(svrid1)));
					        vars.add(new varbind(OBJbrpsWLanAuthServerID + ".1", new AsnOctets(svrid2)));
                        }else{
					        vars.add(new varbind(OBJbrpsWLanAuthServerID, new AsnOctets(setServerIDString(tmp_srvid))));
					    }
				    }
				}
			}
	        /* IP Address設定 */
	        vars.add(new varbind(OBJbrMultiIFTCPIPMethod,(AsnInteger)dev.getValue(OBJbrMultiIFTCPIPMethod + ".0")));
	        // Address, mask and gateway are only sent for a static address. Each one has its own
	        // try block, so one that fails to parse is left out while the others are still sent.
	        if(((AsnInteger)dev.getValue(OBJbrMultiIFTCPIPMethod + ".0")).getValue() == MIBVAL_brpsTCPIPMethod_STATIC) {
				try {
					String ipstr = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrMultiIFTCPIPAddress + ".0"), app.conf.get("CharacterSet"));
					String iphex = MyUtility.stringIPToHexFormatString(ipstr);
					vars.add(new varbind(OBJbrMultiIFTCPIPAddress, new AsnOctets(iphex)));
				} catch (Exception e) {
				}
				try {
					String substr = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrMultiIFTCPIPSubnetMask + ".0"), app.conf.get("CharacterSet"));
					String subhex = MyUtility.stringIPToHexFormatString(substr);
					vars.add(new varbind(OBJbrMultiIFTCPIPSubnetMask, new AsnOctets(subhex)));
				} catch (Exception e) {
				}
				try {
					String gatestr = MyUtility.getDecodedString((AsnOctets)dev.getValue(OBJbrMultiIFTCPIPGateway + ".0"), app.conf.get("CharacterSet"));
					String gatehex = MyUtility.stringIPToHexFormatString(gatestr);
					vars.add(new varbind(OBJbrMultiIFTCPIPGateway, new AsnOctets(gatehex)));
				} catch (Exception e) {
				}
	        }
	        // The update value is copied as read from dev, without a cast to AsnInteger.
	        vars.add(new varbind(OBJbrMultiIFTCPIPUpdate, dev.getValue(OBJbrMultiIFTCPIPUpdate + ".0")));
	        /* アソシエート設定 */
	        int associate;

	        // Simple-wizard setup sends the SIMPLEWIZ associate value and every other path sends
	        // UPDATE. It is the last entry, after all the settings it applies to.
	        if(app.currentDevice.useSimpleWiz){
				associate = MIBVAL_brpsWLanAssociate_SIMPLEWIZ;	//ｱｿｼｴｰﾄさせない
	        }else{
				associate = MIBVAL_brpsWLanAssociate_UPDATE;	//ｱｿｼｴｰﾄさせる
	        }
	        vars.add(new varbind(OBJbrpsWLanAssociate,new AsnInteger(associate))); 
		} catch (Exception e) {
			// Any exception outside the three address blocks stops the build here. The list is
			// still returned and sent, holding only the entries added before the failure.
			System.err.println("Preparation for Configuration Error");
		}
        return vars;
    }

    /*
     * サーバーIDの送信用文字列を返す
     */
    private String setServerIDString(String srvid_hex){
        // Adds a "0x" prefix only when the ID is exactly two characters, so "ab" becomes "0xab".
        // Any other length, including empty, passes through unchanged.
        String serverid = "";

        //2文字の場合は先頭に0xを付ける
        if(srvid_hex.length() == 2){
            serverid = "0x" + srvid_hex;
        }else{
            serverid = srvid_hex;
        }
        return serverid;
    }

    /**
     * Builds a one-entry reply reporting LinkOK for the association result.
     */
    private varbind [] dummyRecv(){
        varbind [] ret = new varbind[1];
        int i = 0;
        ret[i++] = new varbind(OBJbrpsWLanAssociateResult + ".0",new AsnInteger(MIBVAL_brpsWLanAssociateResult_LinkOK));
        return ret;
    }
    
    /**
     * Animates the progress bar on its own thread until stopProgress is called; the sleep per step
     * is the outer WaitComplete.
     */
    private class BarLevel implements Runnable {
        JProgressBar b;
        Thread t;
        /**
         * volatile so that the change made by stopProgress on the submit thread is seen by the bar
         * thread.
         */
        volatile boolean running;
        public void startProgress(JProgressBar bar) {
            b = bar;
            running = true;
            t = new Thread(this);
            t.start();
        }
        public void stopProgress() {
            running = false;
            // join waits for the current step's sleep to finish, so stopping can take up to one
            // WaitComplete.
            try{ t.join(); }catch(InterruptedException e){}
        }
        public void run() {
            // The bar runs from 0 to LoopCnt, which is 101 steps, and then starts again. This
            // repeats until stopProgress clears running, which also ends the current sweep, as
            // StopProgressThread does.
            while(running) {
                for(int i=0;i<=LoopCnt && running && !StopProgressThread;i++) {
                    b.setValue(i);
                    try{ Thread.sleep(WaitComplete); }catch(InterruptedException e){}
                }
            }
        }
    }
}
