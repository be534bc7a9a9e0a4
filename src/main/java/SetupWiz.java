/*
 * Runs a paged setup wizard window that configures a device's wireless settings over USB. The
 * constructor loads configuration from the command line, an ini file and a language message file,
 * and exits the program if any of these fails. It then builds one panel per page inside a card
 * layout, plus a set of modal progress and error dialogs. changePage shows the card numbered by
 * currentpage and, depending on the page and the direction, fills fields from the selected device,
 * runs a network search or reads the submit result, and may jump to another page or exit. A dummy
 * mode replaces device data with fixed placeholder values, and the MRJ quit and about handlers
 * route to the interrupt dialog and an about box.
 */
import com.apple.mrj.MRJAboutHandler;
import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJQuitHandler;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.WindowConstants;

import MITANOR.MyMITANOR;

public class SetupWiz extends JDialog implements ActionListener, MyMITANOR {

    /**
     * Wizard pages are 600 by 400 pixels, while the progress and error dialogs use the smaller 520
     * by 300 size, which setDialogLocation centers inside the page window.
     */
    static int PanelWidth = 600;
    static int PanelHeight = 400;
    static int DialogWidth = 520;
    static int DialogHeight = 300;
    /**
     * The ini file name is appended directly to the "Folder" configuration value, so that value
     * must end with a path separator to form a valid path.
     */
    static String IniFileName = "wdsw.ini";
    static String MsgFatalError = "Fatal ERROR";
    
  Config conf;
  CardLayout cl = new CardLayout();
  String title;
  /**
   * There is one panel per page index, and panel i is registered in the card layout under the name
   * String.valueOf(i), so showing card "3" displays contents[3].
   */
  Panel[] contents;
  int currentpage;       //現在のページの番号
  JDialog devfinddlg;
  JDialog netfinddlg;
  JDialog submitdlg;
  JDialog interruptdlg;
  JDialog secattentdlg;
  JDialog usbcommerrdlg;
  JDialog keyascerrdlg;
  JDialog keyhexerrdlg;
  JDialog passlenerrdlg;
  JDialog networkkeylenerrdlg;
  Panel devfindpanel;
  Panel netfindpanel;
  Panel submitpanel;
  Panel interruptpanel;
  Panel secattentpanel;
  Panel invlclerrpanel;
  Panel usbcommerrpanel;
  Panel keyascerrpanel;
  Panel keyhexerrpanel;
  Panel TKIPerrpanel;
  Panel networkkeylenerrpanel;
  NetworkUSB netusb;
  SubmitUSB subusb;
  InetAddress bindaddr = null;
  Printer currentDevice;             //現在選択されている機器の情報
  int currentDevIndex = 0;
  Sequence sinario;
  Message message;
  /**
   * This is the row of the chosen network in the page 3 table. It is -1 right after a fresh
   * search; otherwise it is the selected table row, which page 4 turns into a 1-based device
   * index.
   */
  int netListIndex;
  int curWLanMode;
  /**
   * Displayed on pages 5 and 6; page 2 clears it when the device's SSID no longer matches the SSID
   * text field.
   */
  String currentSSID;
  boolean isOnlyEnterprise = false;
  AuthMatrix auth;
  USBConnect usb;
  WirelessSettings wset;
  MacOSQuitHandler quitHandler;
  
  /**
   * コンストラクタ、ウィンドウ等を作る
   * parameter args コマンドライン引数
   */
  public SetupWiz(String args[]) {

    // The close button is ignored, so the window stays up until code hides it or calls
    // System.exit.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    //"model"コマンドラインオプションを必須オプションとし、引数で機種名指定
    conf = new Config();
    conf.set( args );
    // A missing or empty "model" option is fatal: a message is shown, the access point settings
    // file is deleted and the program exits with status 0. The startup failures below use the same
    // cleanup and exit.
    if ( conf.get("model").equals("")) {
        new MessageDialog("Model Parameter ERROR");
        WirelessSettings.deleteAPsettingFile();
        System.exit(0);
    }

    //wdsw.ini読み込み
    Property prop = new Property(conf.get("Folder") + IniFileName);
    // Property reports failure through a static flag rather than an exception, so the flag is
    // checked right after construction.
    if ( Property.PropertyError ){
        WirelessSettings.deleteAPsettingFile();
        System.exit(0);
    }
    // Values from the ini file are merged into the same Config after the command-line options have
    // been set.
    conf.set(prop);

    //USBインターフェースチェック、インスタンスの生成
    usb = new USBConnect(this);
    if ( USBConnect.MakeFolderError ){
        WirelessSettings.deleteAPsettingFile();
        System.exit(0);
    }
    wset = new WirelessSettings(this);    //APの無線設定情報初期化

    // Records the running Java version as a configuration entry.
    conf.set("JavaVersion", System.getProperty("java.version"));

    //MacOSのリスナー登録
    quitHandler = new MacOSQuitHandler(this, this);

    //ダミーシーケンス動作
    if (conf.hasConfig("DebugMode")) {
        // Dummy mode needs both a DebugMode entry and isDebug() returning true; it sets a static
        // flag that changePage and the choice of starting page check.
        if(conf.isDebug()) SetupWizard.dummySequence = true;
    }

    //メッセージファイルオブジェクトの生成
    sinario = new Sequence(this);
    // The message file path is Folder + Language + ".txt". For example, a Folder of "/opt/wiz/"
    // and a Language of "en" give "/opt/wiz/en.txt".
    message = new Message
        (conf.get("Folder")+conf.get("Language")+".txt");
    if( Message.MessageError ) {    //メッセージ読み込み失敗
        WirelessSettings.deleteAPsettingFile();
        System.exit(0);
    }
    // The title must be set before dialogIni runs, because each dialog copies it when it is
    // created.
    title = message.getMessage("WS01000010");

    auth = new AuthMatrix(this);

    //一括パネルを作る
    contents = new Panel[Panel.MaxPage];    //パネル数を減らす場合はここをいじる
    // Each page panel is built once, loaded with its own index and added to the content pane up
    // front; later navigation only switches which card is visible.
    for (int i = 0; i < contents.length; i++) {
        contents[i] = new Panel(this, PanelWidth, PanelHeight);
        contents[i].setSize(PanelWidth, PanelHeight);
        contents[i].setLocation(0, 0);
        contents[i].LoadPanel(i);
        cl.addLayoutComponent(contents[i], String.valueOf(i));
        getContentPane().add(contents[i]);
    }
    //レイアウトマネージャを設定する
    getContentPane().setLayout(cl);

    //ダイアログを作る
    netfinddlg = dialogIni();
    netfindpanel = panelIni(netfinddlg, Panel.NetFindPage);    // 無線LAN機器検出中ダイアログ
    netusb = new NetworkUSB(this, netfinddlg, netfindpanel.netbar);

    submitdlg = dialogIni();
    submitpanel = panelIni(submitdlg, Panel.SubmitPage);    //設定送信中ダイアログ
    subusb = new SubmitUSB(submitdlg, submitpanel.subbar);

    interruptdlg = dialogIni();
    interruptpanel = panelIni(interruptdlg, Panel.InterruptPage);    //中断ダイアログ

    secattentdlg = dialogIni();
    secattentpanel = panelIni(secattentdlg, Panel.NetAttentionPage);    //最初に戻るダイアログ

    usbcommerrdlg = dialogIni();
    usbcommerrpanel = panelIni(usbcommerrdlg, Panel.USBCommErrorPage);    //usbcommerrダイアログ

    keyascerrdlg = dialogIni();
    keyascerrpanel = panelIni(keyascerrdlg, Panel.KeyAscErrorPage);    //WEPキーAscii不適合のエラーダイアログ

    keyhexerrdlg = dialogIni();
    keyhexerrpanel = panelIni(keyhexerrdlg, Panel.KeyHexErrorPage);    //WEPキーHex不適合のエラーダイアログ

    passlenerrdlg = dialogIni();
    TKIPerrpanel = panelIni(passlenerrdlg, Panel.PassLenErrorPage);    //TKIPパースフレーズ長さエラーダイアログ

    networkkeylenerrdlg = dialogIni();
    networkkeylenerrpanel = panelIni(networkkeylenerrdlg, Panel.NetworkKeyLenErrPage);    //WPA(2)PSK長さエラー

    // Dummy mode or a configured title starts on page 0; otherwise the wizard opens directly on
    // page 3, the network search page.
    if (SetupWizard.dummySequence || conf.isTitle()){    //ダミーシーケンス又はタイトルありの場合
        currentpage = 0;
    } else {
        currentpage = 3;
    }

    setSize(PanelWidth, PanelHeight);
    setResizable(false);
    int x = conf.hasInitialX();
    int y = conf.hasInitialY();
    // With both initial coordinates negative, the window is centered on screen. Otherwise a
    // negative coordinate is clamped to 0, so x = -1 and y = 200 place it at (0, 200).
    if ( x < 0 && y < 0 ) setLocationRelativeTo(null);
    else {
        if (x < 0) x = 0;
        if (y < 0) y = 0;
        setLocation(x, y);
    }
    setTitle(title);
    setVisible(true);

    // Shows the starting page with back = false, so starting on page 3 also triggers a network
    // search when the sequence has flagged a refresh.
    changePage(false);    //最初のページを表示する
  }

    /**
     * ウィンドウの初期化　兼　ダイアログの初期化
     */
    private JDialog dialogIni() {
        // The second argument makes the dialog modal, and the null layout means the content pane
        // does not resize the panel that panelIni adds later.
        JDialog diag = new JDialog(this,true);
        diag.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        diag.getContentPane().setLayout(null);
        diag.setSize(new Dimension(DialogWidth, DialogHeight));
        diag.setResizable(false);
        diag.setLocationRelativeTo(null);
        diag.setTitle( title );
        return diag;
    }

    /**
     * パネルの初期化　兼　ダイアログの初期化
     */
    private Panel panelIni(JDialog diag, int code) {
        // The panel is sized to the dialog and loaded with the given page code, which selects a
        // dialog layout rather than a wizard page.
        Panel pan = new Panel(this, DialogWidth, DialogHeight);
        pan.LoadPanel(code);
        diag.getContentPane().add(pan);
        return pan;
    }

    public void actionPerformed(ActionEvent newEvent) {
    }

  //画面切り替え
  public void changePage (boolean back) {
    String ssid = "";

    // Advancing past the last page deletes the settings file and ends the program, with exit
    // status 0 when a title is configured and SetupWizard.exitstatus otherwise.
    if(currentpage >= Panel.MaxPage ){
        WirelessSettings.deleteAPsettingFile();
        if (conf.isTitle()){
            System.exit(0);
        }else{
            System.exit( SetupWizard.exitstatus );         
        }
    }
    else{
      cl.show(getContentPane(), String.valueOf(currentpage));
    }
    repaint();

    // The real flow reads values from the selected device; the else branch further down fills in
    // fixed placeholder values instead.
    if (!SetupWizard.dummySequence){    //ダミーシーケンス処理でなければ

    switch (currentpage) {

	case 2:                  // 無線設定方法＝2のとき
            // SSID取得
            try {
                // If decoding throws, ssid stays empty, and the comparison below then treats it
                // like any other device SSID.
                ssid = MyUtility.getDecodedString(
                    (AsnOctets) currentDevice.getValue(OBJbrpsWLanName + ".0"),
                    conf.get("CharacterSet") );
            }
            catch ( Exception e ) {}

            // Channel取得
            String channelstr = MyUtility.getDecodedString(
		(AsnOctets) currentDevice.getValue(OBJbrpsWLanAvailableChannel + ".0"),
		    conf.get("CharacterSet") );

            // Channelリフレッシュ
            sinario.refleshCombo(contents[2].p06jComboBox1,
				 conf.getAvChannel(channelstr));

            // SSIDが変化していたらChannelを変更しない
            if (!ssid.equals(contents[2].p06jTextField1.getText())) {
                // The device's SSID no longer matches the one typed, so the stored SSID, the text
                // field and the checkbox are all reset.
                currentSSID = "";
                contents[2].p06jTextField1.setText("");
                contents[2].p06jCheckBox1.setSelected(false);
            } else {
                // Otherwise the device's current channel, if it reports one, is preselected in the
                // refreshed channel list.
                if (currentDevice.getValue(OBJbrpsWLanChannel + ".0") != null) {
                    String selectedChannel
                        = currentDevice.getValue(OBJbrpsWLanChannel + ".0").toString();
                    if (selectedChannel != null) {
                        contents[2].p06jComboBox1.setSelectedItem(selectedChannel);
                    }
                }
            }
	    break;


	case 3:                  // 無線LAN機器選択画面
    	// A search runs only when moving forward and the sequence has flagged a refresh. Going
    	// back, or returning without a refresh, keeps the earlier list and reads the selected row
    	// instead.
    	if (!back && sinario.isNeedReflesh) {        // 無線LANデバイス検索
    	    // doNetFind blocks on the modal search dialog and returns the search status only after
    	    // that dialog closes.
    	    int status = doNetFind(contents[3].netListModel, contents[3].netListIndList, contents[3].p07jTable1);
    	    // An error or a fatal error ends the program; a communication error shows the USB error
    	    // and disables the next button.
    	    if ( status == NetworkUSB.SearchStatusError || status == NetworkUSB.SearchStatusUSBFatalErr ) { 	   // 致命的なエラーでの終了
                new MessageDialog(MsgFatalError);
                WirelessSettings.deleteAPsettingFile();
        		System.exit(0);
    	    } else if (status == NetworkUSB.SearchStatusCommErr) {
        		doUSBCommError();
        		contents[3].p07jButton2.setEnabled(false);
    	    } else if (wset.isApInfoValid() && !currentDevice.useAPsetting ){
                        currentpage = 9;                          //確認ページへ飛ばす
                        contents[9].p11jCheckBox1.setSelected(false);
            			contents[9].p11jButton1.setEnabled(false);
            			contents[3].p07jButton2.setEnabled(true);
            		cl.show(getContentPane(), String.valueOf(currentpage));
                        repaint();
    					    }else{
    			        contents[3].p07jButton2.setEnabled(true);
    		            }
    		    // -1 means no row has yet been chosen from the freshly loaded list.
    		    netListIndex = -1;
    		}else{
    		        netListIndex = contents[3].p07jTable1.getSelectedRow();
    		        }
            // The flag is cleared on every visit to page 3, so the next search happens only after
            // something sets it again, such as a failed link on page 7.
            sinario.isNeedReflesh = false;
    	    break;

    	    case 4:                  // SSID設定画面
        		String name;
        		// Table rows count from 0 while the device's list entries count from 1, so row 0
        		// reads the name at index ".1". With no row chosen, the device's own SSID at ".0"
        		// is used.
        		if (netListIndex >= 0) {
        		    String indstr = "." + (netListIndex+1);
        		    name = MyUtility.getDecodedString(
    					(AsnOctets) netusb.dev.getValue(OBJbrpsAvailableWLanName+indstr),
    					conf.get("CharacterSet"));
        		} else {
        		    String indstr = ".0";
        		    name = currentDevice.getValue(OBJbrpsWLanName+indstr).toString(); // SSID取得
        		}
                contents[4].SSIDName.setText(name);          // SSID表示
                sinario.setupAuthCombo(contents[4].comboBoxAuth, contents[4].comboBoxEnc,
                        contents[4].comboBoxInAuth, contents[4].p08jTextField1, contents[4].p08jButton1);
                //Authentication, Encryption ComboBoxリフレッシュ
    	    break;

        case 5:            // 証明書選択画面
                contents[5].SSIDName.setText(currentSSID);   //ssid表示
                sinario.setupCertCombo(
                        contents[5].comboBoxCLCert,
                        contents[5].comboBoxSVCertVeri,
                        contents[5].p44jTextField1,
                        contents[5].p44jButton1
                );
                break;

        case 6:            // IDとPWの入力
                contents[6].SSIDName.setText(currentSSID);   //SSIDを表示
                sinario.setupUserAuth();
		break;

        case 7:            //無線LAN機器設定実行
		// The submit status is read only after the submit page has been set up, and the exit,
		// error or page jump below depends on it.
		sinario.setupSubmitSettingPage();
                // Link OK exits with 1, errors are fatal, a communication error shows the USB
                // error, and a failed link jumps to report page 11.
                switch( subusb.getStatus() ){
    	            case SubmitUSB.SubmitStatusLinkOK:
                	     WirelessSettings.deleteAPsettingFile();
    	                 System.exit(1);
                         break;
                    case SubmitUSB.SubmitStatusError:
                    case SubmitUSB.SubmitStatusUSBFatalErr:
                         new MessageDialog(MsgFatalError);
                         WirelessSettings.deleteAPsettingFile();
                	 
                         System.exit(0);
                	 
                         break;
                    case SubmitUSB.SubmitStatusCommErr:
                         doUSBCommError();
                         break;
                    case SubmitUSB.SubmitStatusLinkFailed:
    	                 // With the AP setting, the settings file is used up and
    	                 // removed; otherwise the next visit to page 3 searches again.
    	                 if (currentDevice.useAPsetting == true) {
    		             WirelessSettings.deleteAPsettingFile();
    		     } else {
    		             sinario.isNeedReflesh = true;
    		     }
	             sinario.setupWlanReportCodePage();
	             // Page 11 is shown directly here, so the report prepared just above is what the
	             // user sees next.
	             currentpage = 11;            //WLANレポート画面へ飛ばす
                         cl.show(getContentPane(), String.valueOf(currentpage));
                         repaint();
                         break;
                    default:
                         break;
                }
                break;

        case 8:            // 入力ページ
                // The changeInSSID flag is consumed once. When it is not set, the field is filled
                // from the device's stored network key.
                if (sinario.changeInSSID) {  //SSID変更した場合はパスフレーズをクリア
                    sinario.changeInSSID = false;
                    contents[8].p18jTextField1.setText("");
                }else{
                    contents[8].p18jTextField1.setText(currentDevice.NetworkKey);
                }
                break;

    	case 10:          // 設定確認
    	        // Shows the SSID held in the wireless settings and preselects the first radio
    	        // button on each visit.
    	        contents[10].SSIDName.setText(wset.getSSID());
    	        contents[10].p12jRadioButton1.setSelected(true);
    	        break;
        default:
                break;

    }

    //ダミーシーケンス処理部分
    }else{

        // Dummy pages get fixed values such as the "HELLO" SSID and sample credentials, so every
        // page can be walked through without device answers. Page 7 here only prepares the submit
        // page and never reads a submit status.
        switch (currentpage){
            case 2:            // 無線設定方法＝2のとき
                String channelstr = MyUtility.getDecodedString(
		    (AsnOctets) currentDevice.getValue(OBJbrpsWLanAvailableChannel + ".0"),
                    conf.get("CharacterSet") );
                sinario.refleshCombo(contents[2].p06jComboBox1,
                    conf.getAvChannel(channelstr));     //Combo更新
		    contents[2].p06jTextField1.setText("HELLO"); //ダミーSSID文字列確認用
                break;


    	    case 3:            // 無線LAN機器選択画面
    		    // In dummy mode a search runs on every forward visit, whatever the refresh flag
    		    // says. Any positive non-fatal status shows the USB error dialog, and netListIndex
    		    // is reset to -1 after each search.
    		    if(!back){             // 無線LANデバイス検索
    			int status = doNetFind(contents[3].netListModel, contents[3].netListIndList, contents[3].p07jTable1);
    			if ( status == NetworkUSB.SearchStatusError || status == NetworkUSB.SearchStatusUSBFatalErr ) { // 致命的なエラーでの終了
                    	    new MessageDialog(MsgFatalError);
                    	    WirelessSettings.deleteAPsettingFile();
        		    System.exit(0);
    			}
    			else if(status > 0) doUSBCommError();
    				netListIndex = -1;
    			}else{
    				netListIndex = contents[3].p07jTable1.getSelectedRow();
    			}
    			break;

        case 4:            // SSID設定画面
              contents[4].SSIDName.setText("HELLO");     //ダミーSSID文字列確認用
              currentDevice.NetworkKey = "12345";        //STATICWEP デフォルト値
              //Authentication, Encryption ComboBoxリフレッシュ
              sinario.setupAuthCombo(contents[4].comboBoxAuth, contents[4].comboBoxEnc,
                      contents[4].comboBoxInAuth, contents[4].p08jTextField1, contents[4].p08jButton1);
              break;

        case 5:            //証明書選択画面
                contents[5].SSIDName.setText("HELLO");     //ダミーsSSID文字列確認用
                sinario.setupCertCombo(
                        contents[5].comboBoxCLCert,
                        contents[5].comboBoxSVCertVeri,
                        contents[5].p44jTextField1,
                        contents[5].p44jButton1
                );
                break;

        case 6:            //IDとPWの入力
                contents[6].SSIDName.setText("HELLO");     //ダミーsSSID文字列確認用
                currentDevice.UserID = "12345";
                currentDevice.UserPW = "12345678";
                sinario.setupUserAuth();
		break;

        case 7:            //無線LAN機器設定実行
                sinario.setupSubmitSettingPage();
                break;

        case 8:            //入力ページ
                contents[8].p18jTextField1.setText("12345678");    //ダミーパスフレーズ
                contents[8].p18jButton1.setEnabled(true);           //「≫」ボタン
                break;

        case 9:            //確認
                // Page 9 gets its checkbox ticked and its button enabled, the opposite of the real
                // flow's jump to page 9, which clears both.
                contents[9].p11jCheckBox1.setSelected(true);
                contents[9].p11jButton1.setEnabled(true);
                break;
    	case 10:           //設定確認
    	        contents[10].SSIDName.setText("HELLO");    //ダミーSSID
    	        break;
        case 11:            //設定完了
                sinario.setupWlanReportCodePage();
                break;
        default:
    	        break;

        }
    }
  }


    /**
     * 無線LANデバイス検出中ダイアログを表示します。
     * @return 検索処理の終了ステータス
     */
    public int doNetFind(NetworkListModel list, Vector index, JTable table) {
        // The search is started before the modal dialog is shown. setVisible(true) blocks until
        // the dialog is hidden, and only then is the status read.
        netusb.startSearch(currentDevice, list, index, table);
        setDialogLocation(this, netfinddlg);
        netfinddlg.setVisible(true);

        return netusb.getStatus();
    }

    /**
     * 設定送信中ダイアログを表示します。
     */
    public void doSubmit() {
        // As in doNetFind, the submit starts and then the modal dialog blocks the caller until it
        // is hidden. No status is returned; changePage reads the result from subusb.
        subusb.startSubmit(this, currentDevice);
        setDialogLocation(this, submitdlg);
        submitdlg.setVisible(true);
    }

    /**
     * Shows the modal interrupt dialog; the MRJ quit handler routes quit requests here.
     */
    public void doInterrupt(){
        setDialogLocation(this, interruptdlg);
        interruptdlg.setVisible(true);
    }


    public void doSecureAttention(String name){
        // The given name is placed in the dialog's label before the dialog is shown.
        secattentpanel.p105jLabel3.setText(name);
        setDialogLocation(this, secattentdlg);
        secattentdlg.setVisible(true);
    }

    public void doUSBCommError(){
        setDialogLocation(this, usbcommerrdlg);
        usbcommerrdlg.setVisible(true);
    }

    public void doInvalKeyASCError() {
        setDialogLocation(this, keyascerrdlg);
        keyascerrdlg.setVisible(true);
    }

    public void doInvalKeyHexError() {
        setDialogLocation(this, keyhexerrdlg);
        keyhexerrdlg.setVisible(true);
    }

    public void doPassLenError() {
        setDialogLocation(this, passlenerrdlg);
        passlenerrdlg.setVisible(true);
    }

    public void doNetworkkeyLenErr() {
        setDialogLocation(this, networkkeylenerrdlg);
        networkkeylenerrdlg.setVisible(true);
    }

    /**
     * ダイアログを親ウィンドウの中央に配置します。
     * @param parent 親ウィンドウ
     * @param dlg 配置するダイアログ
     */
    public void setDialogLocation(JDialog parent, JDialog dlg) {
        // Centers dlg over parent. A parent at (100, 50) sized 600 by 400 and a 520 by 300 dialog
        // give (100 + 40, 50 + 50) = (140, 100), and a dialog larger than its parent gets a
        // negative offset.
        Point p = parent.getLocation();
        Dimension pd = parent.getSize();
        Dimension d = dlg.getSize();
        dlg.setLocation(p.x + (pd.width-d.width)/2, p.y + (pd.height-d.height)/2);
    }


    /**
     * Bridges MRJ application events to the wizard: quit shows the interrupt dialog instead of
     * exiting, and about opens a modal box. Registration happens in the constructor, so creating
     * the object is enough.
     */
    static class MacOSQuitHandler implements MRJQuitHandler, MRJAboutHandler {
        SetupWiz parent;
        final SetupWiz wiz;

        MacOSQuitHandler(SetupWiz wiz, SetupWiz parent) {
            this.wiz = wiz;
            this.parent = parent;
            MRJApplicationUtils.registerQuitHandler(this);
            MRJApplicationUtils.registerAboutHandler(this);
        }

        public void handleQuit() {
            wiz.doInterrupt();
        }
      
        public void handleAbout() {
            // AboutDialog builds and shows itself in its constructor, so the new object is not
            // kept.
            new AboutDialog(this, parent);
        }

        public static class AboutDialog extends JDialog implements ActionListener {
            final MacOSQuitHandler handler;

            AboutDialog(MacOSQuitHandler handler, JDialog parent) {
                this.handler = handler;

                // The dialog is modal and made visible at the end of this constructor, so the
                // constructor returns only after OK hides it.
                setModal(true);
                setResizable(false);
                setTitle("About SetupWizard");
                setSize(300, 200);
                getContentPane().setLayout(null);
                 // This screen centering is replaced by the setDialogLocation call below, which
                 // centers the box over the parent.
                 setLocationRelativeTo(null);

                MultiLineLabel lbl = new MultiLineLabel();
                lbl.setLocation(20, 50);
                lbl.setSize(260, 50);
                lbl.setFont(new Font("Times", Font.PLAIN, 14));
                // The label shows version_id without its first nine characters.
                lbl.setText(SetupWizard.version_id.substring(9));
                lbl.setVisible(true);

                JButton btn = new JButton();
                btn.setLocation(100, 130);
                btn.setSize(100, 30);
                btn.setFont(new Font("Times", Font.PLAIN, 14));
                btn.setText("OK");
                btn.setVisible(true);
                btn.addActionListener(this);

                getContentPane().add(lbl);
                getContentPane().add(btn);

                handler.wiz.setDialogLocation(parent, this);
                setVisible(true);
            }

            /**
             * OK hides and disposes the box, which also ends the modal wait in the constructor.
             */
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
                dispose();
            }
        }
    }    
}
