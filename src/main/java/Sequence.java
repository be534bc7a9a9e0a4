/*
 * Drives the wizard's pages: one listener receives every button and combo-box command, copies a
 * page's entries into app.currentDevice and moves app.currentpage with goTo, which records a
 * history that back walks in reverse. The setup methods prepare a page's combo boxes and enabled
 * states, and the store methods read them back when NEXT is pressed, so authModes, encModes and
 * innerModes filled for page 4 must still match its combo boxes when storeSecurity reads them by
 * index. Network choices come from the search results in app.netusb.dev, and the filling flag
 * marks combo refills so the events they raise run no command.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import MITANOR.MyMITANOR;

/**
 * The page flow: the ActionListener of every button of every page and dialog. Each page's values
 * are stored in app.currentDevice under the "X.0" names that SubmitUSB sends; BACK returns along
 * the pages the user came through.
 */
public class Sequence implements ActionListener, MyMITANOR {

    /**
     * Indexed by app.currentpage for HELP; each entry is a config key whose value is a help file
     * path under Folder.
     */
    static final String PageHelp[] = {
        "WS02010HelpFile", "WS04000HelpFile", "WS05020HelpFile", "WS05040HelpFile", "WS06000HelpFile",
        "WS44000HelpFile", "WS21000HelpFile", "WS07000HelpFile", "WS43000HelpFile"
    };
    /**
     * The position of each text is the value stored for server verification, so this order must
     * match those values.
     */
    static final String CertVerification[] = {"No verification", "CA certificate", "CA certificate and server ID"};

    SetupWiz app;
    /**
     * Set by REFRESH just before the list page is shown again.
     */
    boolean isNeedReflesh = true;     //次にページ3を表示するとき検索する
    /**
     * Set by updateSSID whenever the SSID differs from the last one.
     */
    boolean changeInSSID = false;     //SSIDが変わった
    /**
     * Pages as Integer objects, oldest first; back pops the last entry and goTo may cut the list.
     */
    Vector history = new Vector();    //戻るためのページ履歴
    int authModes[] = new int[0];
    int encModes[] = new int[0];
    int innerModes[] = new int[0];
    /**
     * Raised around combo refills; actionPerformed returns at once while it is set.
     */
    boolean filling = false;          //ComboBox更新中のイベントは無視する
    /**
     * Cleared before the security-attention dialog and set only by its OK command, so nextFromList
     * can tell OK from any other way out.
     */
    boolean secAttOK = false;

    Sequence(SetupWiz app) {
        this.app = app;
        app.wset.getWirelessSetting();    //APの設定ファイルを一度だけ読む
    }

    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        // The flag is tested before every command, not only the combo-box ones.
        if (filling) return;
        // In the dummy sequence NEXT and BACK only step the page number.
        if (SetupWizard.dummySequence && (cmd.equals("NEXT") || cmd.equals("BACK"))) {
            dummyStep(cmd.equals("NEXT"));
        } else if (cmd.equals("NEXT")) {
            next();
        } else if (cmd.equals("BACK")) {
            back();
        } else if (cmd.equals("CANCEL")) {
            app.doInterrupt();
        } else if (cmd.equals("HELP")) {
            openHelp(PageHelp[app.currentpage]);
        } else if (cmd.equals("INTRRESUME")) {
            app.interruptdlg.setVisible(false);
        } else if (cmd.equals("INTREXIT")) {
            app.interruptdlg.setVisible(false);
            // Leaving from the interrupt dialog jumps to the last page with the cancel exit
            // status, using the same page-change flag goTo uses.
            SetupWizard.exitstatus = SetupWizard.StatusCancel;
            app.currentpage = Panel.MaxPage;
            app.changePage(false);
        } else if (cmd.equals("INTRHELP")) {
            openHelp("WS98070HelpFile");
        } else if (cmd.equals("SECATTOK")) {
            secAttOK = true;
            app.secattentdlg.setVisible(false);
        } else if (cmd.equals("SECATTCAN")) {
            app.secattentdlg.setVisible(false);
        } else if (cmd.equals("SECATTHELP")) {
            openHelp("WS05060HelpFile");
        } else if (cmd.equals("ERROK")) {
            app.usbcommerrdlg.setVisible(false);
        } else if (cmd.equals("ERRHELP")) {
            if (app.passlenerrdlg.isVisible()) openHelp("WS98100HelpFile");
            else if (app.networkkeylenerrdlg.isVisible()) openHelp("WS98150HelpFile");
            else openHelp("WS98030HelpFile");
        } else if (cmd.equals("ASCERROK")) {
            app.keyascerrdlg.setVisible(false);
        } else if (cmd.equals("ASCERRHELP")) {
            openHelp("WS98050HelpFile");
        } else if (cmd.equals("HEXERROK")) {
            app.keyhexerrdlg.setVisible(false);
        } else if (cmd.equals("HEXERRHELP")) {
            openHelp("WS98060HelpFile");
        } else if (cmd.equals("TKIPERROK")) {
            app.passlenerrdlg.setVisible(false);
        } else if (cmd.equals("NETWORKKEYERROK")) {
            app.networkkeylenerrdlg.setVisible(false);
        } else if (cmd.equals("ERRDLG")) {    //エラーダイアログを順に表示
            app.doUSBCommError();
            app.doInvalKeyASCError();
            app.doInvalKeyHexError();
            app.doPassLenError();
            app.doNetworkkeyLenErr();
        } else if (cmd.equals("ADHOC")) {
            // The channel choice is enabled only while the ad-hoc box is ticked.
            app.contents[2].p06jComboBox1.setEnabled(app.contents[2].p06jCheckBox1.isSelected());
        } else if (cmd.equals("REFRESH")) {
            isNeedReflesh = true;
            app.changePage(false);
        } else if (cmd.equals("ADVANCED")) {
            goTo(2);
        } else if (cmd.equals("SSID")) {
            // When no network can be determined selectNetwork has already shown the USB error, and
            // the page stays.
            if (!selectNetwork()) return;
            // Unlike NEXT, this route drops the security found by the search, so page 4 offers
            // every mode unless the network is ad-hoc.
            app.isOnlyEnterprise = false;
            app.curWLanMode = 0;
            goTo(4);
        } else if (cmd.equals("NETWORKKEY")) {
            // Going from the simple key page to page 4 switches back to full security entry.
            app.currentDevice.useSimpleWiz = false;
            goTo(4);
        } else if (cmd.equals("AUTH")) {
            setupEncCombo();
        } else if (cmd.equals("ENC")) {
            setupKeyField();
        } else if (cmd.equals("SERVERCERT")) {
            setupServerID();
        } else if (cmd.equals("CONFIRMED")) {
            // Page 9's button is enabled only while its confirmation box is ticked.
            app.contents[9].p11jButton1.setEnabled(app.contents[9].p11jCheckBox1.isSelected());
        } else if (cmd.equals("SETIP")) {
            goTo(1);
        } else if (cmd.equals("DHCP") || cmd.equals("STATIC")) {
            setupIPPage();
        }
    }

    /**
     * ページを進める。履歴にあるページへ戻る場合は、そこまでの履歴を消す
     */
    void goTo(int page) {
        // Example: history [0, 3, 4] on page 7, goTo(3) finds 3 at position 1 and cuts the history
        // to [0], so BACK from 3 returns to 0 as if the user had stepped back; a page not in the
        // history pushes the current page instead.
        int pos = history.indexOf(new Integer(page));
        if (pos >= 0) {
            history.setSize(pos);
        } else {
            history.add(new Integer(app.currentpage));
        }
        app.currentpage = page;
        app.changePage(false);
    }

    void back() {
        if (history.isEmpty()) {    //最初のページ(タイトルなし)から戻ると終了
            SetupWizard.exitstatus = SetupWizard.StatusBack;
            app.currentpage = Panel.MaxPage;
        } else {
            app.currentpage = ((Integer) history.remove(history.size() - 1)).intValue();
        }
        // back passes true to changePage where goTo passes false.
        app.changePage(true);
    }

    void dummyStep(boolean forward) {
        if (forward) {
            // Leaving page 7 submits, even in the dummy sequence.
            if (app.currentpage == 7) app.doSubmit();
            app.currentpage++;
        } else {
            app.currentpage--;
        }
        app.changePage(!forward);
    }

    void next() {
        Printer dev = app.currentDevice;
        switch (app.currentpage) {
            case 0:
                goTo(3);
                break;
            case 1:
                storeIPAddress();
                // From the IP page the flow goes straight to the settings page 7.
                goTo(7);
                break;
            case 2:
                storeNetworkName();
                // After a typed network name, security entry on page 4 follows.
                goTo(4);
                break;
            case 3:
                nextFromList();
                break;
            case 4:
                storeSecurity();
                break;
            case 5:
                storeCertificate();
                goTo(6);
                break;
            case 6:
                Panel p6 = app.contents[6];
                // User ID and password are kept as text on the record, which setupUserAuth shows
                // again, and as values to send.
                dev.UserID = p6.p21jTextField1.getText();
                dev.UserPW = p6.p21jTextField2.getText();
                dev.setVarbind(OBJbrpsPJLWLanAuthUserID + ".0", new AsnOctets(dev.UserID));
                dev.setVarbind(OBJbrpsPJLWLanAuthUserPass + ".0", new AsnOctets(dev.UserPW));
                goTo(7);
                break;
            case 7:
                app.doSubmit();
                // The page number stays 7; changePage only redraws it after the submit.
                app.changePage(false);    //送信結果を表示する
                break;
            case 8:
                String key = app.contents[8].p18jTextField1.getText();
                // The simple wizard accepts a key that is valid either as a WEP key or as a
                // passphrase; otherwise the length error shows and the page stays.
                if (!app.wset.isValidWepKey(key) && !app.wset.isValidPassphrase(key)) {
                    app.doNetworkkeyLenErr();
                    return;
                }
                dev.setVarbind(OBJbrWlanSimpleWizardPassword + ".0", new AsnOctets(key));
                dev.NetworkKey = key;
                dev.useSimpleWiz = true;
                goTo(7);
                break;
            case 9:
                goTo(10);
                break;
            case 10:
                useDetectedSetting();
                break;
            case 11:    //再接続
                // Before reconnecting, the previous submit status is set back to -1, then the list
                // page shows.
                app.subusb.setStatus(-1);
                goTo(3);
                break;
            default:
                break;
        }
    }

    /**
     * ページ3: 選んだネットワークのセキュリティで次のページを決める
     */
    void nextFromList() {
        // A network is selected on every NEXT from the list; a failure keeps page 3.
        if (!selectNetwork()) return;
        int security = app.curWLanMode;    //未選択なら0: 全ての認証方式
        // Only an enterprise network limits page 4 to the EAP-type modes.
        app.isOnlyEnterprise = (security == MIBVAL_brpsAvailableWLanAuthMode_Enterprise);
        if (security == MIBVAL_brpsAvailableWLanAuthMode_None) {
            secAttOK = false;
            app.doSecureAttention(app.currentSSID);
            // Without OK the page stays at 3; with it the record is set to open system with no
            // encryption and the security pages are skipped.
            if (secAttOK) {
                app.currentDevice.setVarbind(OBJbrpsWLanAuthMode + ".0", new AsnInteger(MIBVAL_brpsWLanAuthMode_Open));
                app.currentDevice.setVarbind(OBJbrpsWLanEncryptMode + ".0", new AsnInteger(MIBVAL_brpsWLanEncryptMode_None));
                app.currentDevice.useSimpleWiz = false;
                goTo(7);
            }
        } else if (security == MIBVAL_brpsAvailableWLanAuthMode_Personal) {
            // A personal network goes to the simple key page 8; enterprise and any other security
            // go to page 4.
            goTo(8);
        } else {
            goTo(4);
        }
    }

    /**
     * 一覧で選んだネットワークのSSID、通信モード、チャンネルとセキュリティを設定する。
     * 未選択ならプリンタの現在のSSIDを使い、それも読めていなければUSBエラーを表示してページ3に留まる
     */
    boolean selectNetwork() {
        Printer dev = app.currentDevice;
        // The selected table row maps to search index row + 1 because fillList adds rows in index
        // order from 1: row 0 reads ".1".
        app.netListIndex = app.contents[3].p07jTable1.getSelectedRow();
        // Reset first, so a network with no security value leaves 0.
        app.curWLanMode = 0;
        if (app.netListIndex >= 0) {
            String row = "." + (app.netListIndex + 1);
            dev.setVarbind(OBJbrpsWLanName + ".0", app.netusb.dev.getValue(OBJbrpsAvailableWLanName + row));
            dev.setVarbind(OBJbrpsWLanCommMode + ".0", app.netusb.dev.getValue(OBJbrpsAvailableWLanCommMode + row));
            dev.setVarbind(OBJbrpsWLanChannel + ".0", app.netusb.dev.getValue(OBJbrpsAvailableWLanChannel + row));
            AsnObject security = app.netusb.dev.getValue(OBJbrpsAvailableWLanAuthMode + row);
            if (security != null) app.curWLanMode = ((AsnInteger) security).getValue();
        } else if (dev.getValue(OBJbrpsWLanName + ".0") == null) {
            app.doUSBCommError();
            return false;
        }
        // The SSID is read back from the record, so both routes update it alike.
        updateSSID(getText(OBJbrpsWLanName + ".0"));
        return true;
    }

    void updateSSID(String ssid) {
        if (!ssid.equals(app.currentSSID)) changeInSSID = true;
        app.currentSSID = ssid;
    }

    void storeNetworkName() {
        Panel p = app.contents[2];
        String ssid = p.p06jTextField1.getText();
        boolean adhoc = p.p06jCheckBox1.isSelected();
        app.currentDevice.setVarbind(OBJbrpsWLanName + ".0", new AsnOctets(ssid));
        app.currentDevice.setVarbind(OBJbrpsWLanCommMode + ".0",
            new AsnInteger(adhoc ? MIBVAL_brpsWLanCommMode_ADHOC : MIBVAL_brpsWLanCommMode_INFRA));
        // The channel is stored only for ad-hoc, and the combo items must be numeric text, as
        // parseInt reads them.
        if (adhoc && p.p06jComboBox1.getSelectedItem() != null) {
            app.currentDevice.setVarbind(OBJbrpsWLanChannel + ".0",
                new AsnInteger(Integer.parseInt((String) p.p06jComboBox1.getSelectedItem())));
        }
        updateSSID(ssid);
        // A typed name is not in the list, so no row and no search security apply to it.
        app.netListIndex = -1;
        app.isOnlyEnterprise = false;
        app.curWLanMode = 0;
    }

    /**
     * ページ4: キーを確認して認証、暗号化、キーを設定し、認証方式で次のページを決める
     */
    void storeSecurity() {
        Panel p = app.contents[4];
        Printer dev = app.currentDevice;
        // Selected indexes map back through the arrays setupAuthCombo and setupEncCombo filled.
        int auth = authModes[p.comboBoxAuth.getSelectedIndex()];
        int enc = encModes[p.comboBoxEnc.getSelectedIndex()];
        // With no inner choices the NoSet value is stored.
        int inner = (innerModes.length > 0) ? innerModes[p.comboBoxInAuth.getSelectedIndex()]
            : MIBVAL_brpsWLanInnerAuthMode_NoSet;
        String key = p.p08jTextField1.getText();
        if (enc == MIBVAL_brpsWLanEncryptMode_WEP && !app.wset.isValidWepKey(key)) {
            // A failing 10- or 26-character key is reported as bad hex, any other length as bad
            // ASCII: a 12-character key gives the ASCII error. Nothing is stored and the page
            // stays.
            if (key.length() == 10 || key.length() == 26) app.doInvalKeyHexError();
            else app.doInvalKeyASCError();
            return;
        }
        if (auth == MIBVAL_brpsWLanAuthMode_WPAPSK && !app.wset.isValidPassphrase(key)) {
            app.doPassLenError();
            return;
        }
        dev.setVarbind(OBJbrpsWLanAuthMode + ".0", new AsnInteger(auth));
        dev.setVarbind(OBJbrpsWLanEncryptMode + ".0", new AsnInteger(enc));
        dev.setVarbind(OBJbrpsWLanInnerAuthMode + ".0", new AsnInteger(inner));
        dev.NetworkKey = key;
        dev.useSimpleWiz = false;
        storeKey(auth, enc, key);
        // LEAP goes to the user ID page 6, the EAP modes to the certificate page 5, the rest to
        // the settings page 7.
        if (auth == MIBVAL_brpsWLanAuthMode_LEAP) {
            goTo(6);
        } else if (auth == MIBVAL_brpsWLanAuthMode_EAPFAST || auth == MIBVAL_brpsWLanAuthMode_PEAP
                || auth == MIBVAL_brpsWLanAuthMode_EAPTTLS || auth == MIBVAL_brpsWLanAuthMode_EAPTLS) {
            goTo(5);
        } else {
            goTo(7);
        }
    }

    /**
     * WEPキー(5/13文字はASCII、10/26文字はHEX)またはWPA-PSKのキーを設定する
     */
    void storeKey(int auth, int enc, String key) {
        Printer dev = app.currentDevice;
        if (enc == MIBVAL_brpsWLanEncryptMode_WEP) {
            // Key length decides both type and size: 5 is ASCII and 40, 13 ASCII and 104, 10 hex
            // and 40, 26 hex and 104; any other length is stored as hex and 104. The key is stored
            // under index .1.
            boolean ascii = key.length() == 5 || key.length() == 13;
            boolean size40 = key.length() == 5 || key.length() == 10;
            dev.setVarbind(OBJbrpsWLanWepKeySize + ".1",
                new AsnInteger(size40 ? MIBVAL_brpsWLanWepKeySize_40 : MIBVAL_brpsWLanWepKeySize_104));
            dev.setVarbind(OBJbrpsWLanWepKeyType + ".1",
                new AsnInteger(ascii ? MIBVAL_brpsWLanWepKeyType_ASCII : MIBVAL_brpsWLanWepKeyType_HEX));
            dev.setVarbind(OBJbrpsWLanWepKey + ".1", new AsnOctets(key));
        } else if (auth == MIBVAL_brpsWLanAuthMode_WPAPSK) {
            // A WPA-PSK key goes to the network key value instead; the other modes store no key.
            dev.setVarbind(OBJbrpsWLanNetworkKey + ".0", new AsnOctets(key));
        }
    }

    void storeCertificate() {
        Panel p = app.contents[5];
        Printer dev = app.currentDevice;
        int verification = p.comboBoxSVCertVeri.getSelectedIndex();
        // The selected position itself is stored as the verification value.
        dev.setVarbind(OBJbrpsWLanServerCertVerification + ".0", new AsnInteger(verification));
        if (verification == MIBVAL_brpsWLanServerCertVerification_CACertServerID) {
            // The server ID is stored only for checking by CA certificate and server ID.
            dev.setVarbind(OBJbrpsWLanAuthServerID + ".0", new AsnOctets(p.p44jTextField1.getText()));
        }
        if (getInt(OBJbrpsWLanAuthMode + ".0") == MIBVAL_brpsWLanAuthMode_EAPTLS) {
            // Client certificates are numbered from 1, matching setupCertCombo, which lists names
            // from .1 upward: the second entry stores 2.
            dev.setVarbind(OBJbrpsWLanAuthClientCertIndex + ".0", new AsnInteger(p.comboBoxCLCert.getSelectedIndex() + 1));
        }
    }

    void storeIPAddress() {
        Panel p = app.contents[1];
        Printer dev = app.currentDevice;
        boolean manual = p.p05jRadioButton2.isSelected();
        // With DHCP the earlier address values stay in the record; the settings page hides them.
        dev.setVarbind(OBJbrMultiIFTCPIPMethod + ".0",
            new AsnInteger(manual ? MIBVAL_brpsTCPIPMethod_STATIC : MIBVAL_brpsTCPIPMethod_AUTO));
        if (manual) {
            dev.setVarbind(OBJbrMultiIFTCPIPAddress + ".0", new AsnOctets(p.IPText1.getText()));
            dev.setVarbind(OBJbrMultiIFTCPIPSubnetMask + ".0", new AsnOctets(p.IPText2.getText()));
            dev.setVarbind(OBJbrMultiIFTCPIPGateway + ".0", new AsnOctets(p.IPText3.getText()));
        }
        // The update flag is stored for both methods.
        dev.setVarbind(OBJbrMultiIFTCPIPUpdate + ".0", new AsnInteger(1));
    }

    /**
     * ページ10: APの設定ファイルの値を使う、または一覧に戻る
     */
    void useDetectedSetting() {
        // Unless the file's settings are chosen, the flow returns to the list.
        if (!app.contents[10].p12jRadioButton1.isSelected()) {
            goTo(3);
            return;
        }
        Printer dev = app.currentDevice;
        int auth = app.wset.getAuthVal();
        int enc = app.wset.getEncVal();
        dev.useAPsetting = true;
        dev.useSimpleWiz = false;
        dev.setVarbind(OBJbrpsWLanName + ".0", new AsnOctets(app.wset.getSSID()));
        dev.setVarbind(OBJbrpsWLanCommMode + ".0", new AsnInteger(MIBVAL_brpsWLanCommMode_INFRA));
        dev.setVarbind(OBJbrpsWLanAuthMode + ".0", new AsnInteger(auth));
        dev.setVarbind(OBJbrpsWLanEncryptMode + ".0", new AsnInteger(enc));
        // The key from the access-point file is kept for display and stored as a WEP or PSK key by
        // storeKey.
        dev.NetworkKey = app.wset.getKey();
        storeKey(auth, enc, dev.NetworkKey);
        updateSSID(app.wset.getSSID());
        goTo(7);
    }

    public void refleshCombo(JComboBox combo, String items[]) {
        combo.removeAllItems();
        for (int i = 0; i < items.length; i++) {
            combo.addItem(items[i]);
        }
    }

    /**
     * kind 0 gives authentication texts, 1 encryption texts, anything else inner-authentication
     * texts.
     */
    private void fillCombo(JComboBox combo, int modes[], int kind) {
        combo.removeAllItems();
        for (int i = 0; i < modes.length; i++) {
            if (kind == 0) combo.addItem(AuthMatrix.getAuthText(modes[i]));
            else if (kind == 1) combo.addItem(AuthMatrix.getEncText(modes[i]));
            else combo.addItem(AuthMatrix.getInnerText(modes[i]));
        }
    }

    /**
     * ページ4: 認証方式の一覧を作り、キーを表示する
     */
    public void setupAuthCombo(JComboBox auth, JComboBox enc, JComboBox inner, JTextField key, JButton next) {
        filling = true;
        authModes = app.auth.getAuthModes();
        fillCombo(auth, authModes, 0);
        filling = false;
        // The key field shows the last key stored, so returning to the page keeps it.
        key.setText(app.currentDevice.NetworkKey);
        // setupEncCombo reads the selected authentication, which is the first item after the
        // refill, because adding to an empty combo box selects it.
        setupEncCombo();
    }

    void setupEncCombo() {
        Panel p = app.contents[4];
        int auth = authModes[p.comboBoxAuth.getSelectedIndex()];
        filling = true;
        encModes = app.auth.getEncModes(auth);
        fillCombo(p.comboBoxEnc, encModes, 1);
        innerModes = app.auth.getInnerModes(auth);
        fillCombo(p.comboBoxInAuth, innerModes, 2);
        filling = false;
        // An empty inner list disables the inner combo box and its label.
        p.comboBoxInAuth.setEnabled(innerModes.length > 0);
        p.p08jLabel1.setEnabled(innerModes.length > 0);
        setupKeyField();
    }

    void setupKeyField() {
        Panel p = app.contents[4];
        boolean need = app.auth.needsKey(authModes[p.comboBoxAuth.getSelectedIndex()],
            encModes[p.comboBoxEnc.getSelectedIndex()]);
        p.p08jTextField1.setEnabled(need);
        p.p08jLabel2.setEnabled(need);
        // Example: open with no encryption disables the key field and enables NEXT; WEP needs text
        // in the field before NEXT is enabled.
        p.p08jButton1.setEnabled(!need || p.p08jTextField1.getText().length() > 0);
    }

    /**
     * ページ5: サーバー証明書の検証方法とクライアント証明書(EAP-TLSのみ)の一覧を作る
     */
    public void setupCertCombo(JComboBox client, JComboBox verification, JTextField serverid, JButton next) {
        filling = true;
        refleshCombo(verification, CertVerification);
        client.removeAllItems();
        // Names are listed from index 1 up to the device certificate count read by the search;
        // storeCertificate stores position + 1.
        for (int i = 1; i <= getInt(OBJbrCertificateDeviceCertNum + ".0"); i++) {
            client.addItem(getText(OBJbrCertificateDeviceCertInfoCertName + "." + i));
        }
        filling = false;
        boolean tls = getInt(OBJbrpsWLanAuthMode + ".0") == MIBVAL_brpsWLanAuthMode_EAPTLS;
        // Client certificates matter only for EAP-TLS.
        client.setEnabled(tls);
        app.contents[5].p44jLabel1.setEnabled(tls);
        setupServerID();
    }

    void setupServerID() {
        Panel p = app.contents[5];
        // The server ID field and NEXT depend on the third verification choice only.
        boolean id = p.comboBoxSVCertVeri.getSelectedIndex() == MIBVAL_brpsWLanServerCertVerification_CACertServerID;
        p.p44jTextField1.setEnabled(id);
        p.p44jLabel2.setEnabled(id);
        p.p44jButton1.setEnabled(!id || p.p44jTextField1.getText().length() > 0);
    }

    /**
     * ページ6: EAP-TLSはパスワードなし
     */
    public void setupUserAuth() {
        Panel p = app.contents[6];
        // EAP-TLS uses only a user ID; its password field is disabled and cleared.
        boolean password = getInt(OBJbrpsWLanAuthMode + ".0") != MIBVAL_brpsWLanAuthMode_EAPTLS;
        p.p21jTextField2.setEnabled(password);
        p.p21jLabel1.setEnabled(password);
        p.p21jTextField1.setText(app.currentDevice.UserID);
        p.p21jTextField2.setText(password ? app.currentDevice.UserPW : "");
        p.p21jButton1.setEnabled(p.p21jTextField1.getText().length() > 0
            && (!password || p.p21jTextField2.getText().length() > 0));
    }

    void setupIPPage() {
        Panel p = app.contents[1];
        boolean manual = p.p05jRadioButton2.isSelected();
        p.IPText1.setEnabled(manual);
        p.IPText2.setEnabled(manual);
        p.IPText3.setEnabled(manual);
        p.IPLabel1.setEnabled(manual);
        p.IPLabel2.setEnabled(manual);
        p.IPLabel3.setEnabled(manual);
        // NEXT needs all four boxes of the address and of the mask; the gateway may stay empty.
        p.p05jButton1.setEnabled(!manual || (isFilled(p.IPText1) && isFilled(p.IPText2)));
    }

    private boolean isFilled(IPText ip) {
        // Example: boxes 192, empty, 0, 1 give "192..0.1", whose empty part fails; the -1 limit
        // keeps a trailing empty part, so "1.2.3." fails too.
        String octets[] = ip.getText().split("\\.", -1);
        for (int i = 0; i < octets.length; i++) {
            if (octets[i].length() == 0) return false;
        }
        return true;
    }

    /**
     * ページ7: 送信する設定を表示する(該当しない行は隠す)
     */
    public void setupSubmitSettingPage() {
        Panel p = app.contents[7];
        // Without static addressing the address line shows "DHCP" and the mask and gateway rows
        // are hidden.
        boolean manual = getInt(OBJbrMultiIFTCPIPMethod + ".0") == MIBVAL_brpsTCPIPMethod_STATIC;
        p.p09jLabel2.setText(manual ? getText(OBJbrMultiIFTCPIPAddress + ".0") : "DHCP");
        p.p09jLabel2b.setText(getText(OBJbrMultiIFTCPIPSubnetMask + ".0"));
        p.p09jLabel2c.setText(getText(OBJbrMultiIFTCPIPGateway + ".0"));
        p.p09TjLabel4b.setVisible(manual);
        p.p09jLabel2b.setVisible(manual);
        p.p09TjLabel4c.setVisible(manual);
        p.p09jLabel2c.setVisible(manual);

        p.p09jLabel3.setText(getText(OBJbrpsWLanName + ".0"));
        p.p09jLabel4.setText(getInt(OBJbrpsWLanCommMode + ".0") == MIBVAL_brpsWLanCommMode_ADHOC ? "Ad-hoc" : "Infrastructure");
        int auth = getInt(OBJbrpsWLanAuthMode + ".0");
        // In the simple wizard only the key was entered, so the authentication and encryption rows
        // are hidden; the inner row shows only for modes with inner choices.
        boolean full = !app.currentDevice.useSimpleWiz;
        boolean inner = full && app.auth.getInnerModes(auth).length > 0;
        p.p09jLabel5.setText(AuthMatrix.getAuthText(auth));
        p.p09jLabel6.setText(AuthMatrix.getEncText(getInt(OBJbrpsWLanEncryptMode + ".0")));
        p.p09jLabel7.setText(AuthMatrix.getInnerText(getInt(OBJbrpsWLanInnerAuthMode + ".0")));
        p.p09TjLabel7.setVisible(full);
        p.p09jLabel5.setVisible(full);
        p.p09TjLabel8.setVisible(full);
        p.p09jLabel6.setVisible(full);
        p.p09TjLabel9.setVisible(inner);
        p.p09jLabel7.setVisible(inner);
    }

    /**
     * ページ11: WLANレポートコード(2～6)の理由だけを表示する
     */
    public void setupWlanReportCodePage() {
        Panel p = app.contents[11];
        MultiLineLabel reasons[] = {p.p46TjLabel1, p.p46TjLabel2, p.p46TjLabel3, p.p46TjLabel4, p.p46TjLabel5};
        for (int i = 0; i < reasons.length; i++) {
            // Codes 2 to 6 map to labels 0 to 4: code 4 shows the third label, and any other code
            // hides all five.
            reasons[i].setVisible(i == app.subusb.getWlanReptCode() - 2);
        }
    }

    void openHelp(String key) {
        try {
            // The configured browser opens Folder joined with the help file path the key names; a
            // failure to launch is only logged.
            Runtime.getRuntime().exec(new String[] {app.conf.get("Browser"), app.conf.get("Folder") + app.conf.get(key)});
        } catch (Exception e) {
            if (SetupWizard.debugLevel > 0) System.err.println(e);
        }
    }

    private int getInt(String oid) {
        AsnObject val = app.currentDevice.getValue(oid);
        // A missing or non-integer value reads as 0.
        return (val instanceof AsnInteger) ? ((AsnInteger) val).getValue() : 0;
    }

    private String getText(String oid) {
        AsnObject val = app.currentDevice.getValue(oid);
        // Decoded with the CharacterSet setting; a missing or non-octet value reads as empty text.
        return (val instanceof AsnOctets) ? MyUtility.getDecodedString((AsnOctets) val, app.conf.get("CharacterSet")) : "";
    }
}
