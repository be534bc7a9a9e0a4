/*
 * Works the setup wizard's pages as a user would, against the printer process that PrinterTest
 * starts. Each test checks both the widgets and the values the wizard stores for the printer, read
 * back by dotted id through currentDevice. Pages are indexes into contents; the tests' paths use
 * page 3 for the network list, 4 for security, 5 for certificates, 6 for the user, 7 for the
 * summary and 8 for the key-only page. Each Harness.go names the button to press and the page
 * expected after it, so every step also checks where the wizard lands.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import javax.swing.JComboBox;

import org.junit.Test;

import com.apple.mrj.MRJApplicationUtils;

/**
 * The pages of the wizard worked as a user does, against the printer stand-in.
 */
public class WizardFlowTest extends PrinterTest {

    /**
     * Opens a fresh wizard on the test device with no extra settings, checks that it starts on
     * page 0, and goes with NEXT to page 3, the network list.
     */
    void toList() throws Exception {
        w = Harness.wizard(DEVICE, "");
        assertEquals(0, w.currentpage);
        Harness.go(w, "NEXT", 3);
    }

    /**
     * The selection is made through Harness.onSwing, so the combo's listeners, which refill other
     * boxes or enable fields, run on Swing's event thread.
     */
    void choose(final JComboBox combo, final String item) throws Exception {
        Harness.onSwing(new Runnable() {
            public void run() {
                combo.setSelectedItem(item);
            }
        });
    }

    /**
     * Joins the items with commas and no spaces, as in "None,WEP", so one assertion checks the
     * whole list in order.
     */
    static String items(JComboBox combo) {
        String s = "";
        for (int i = 0; i < combo.getItemCount(); i++) s += (i > 0 ? "," : "") + combo.getItemAt(i);
        return s;
    }

    /**
     * String.valueOf turns a missing value into "null" instead of throwing, so the assertion
     * reports the mismatch.
     */
    String value(String oid) {
        return String.valueOf(w.currentDevice.getValue(oid));
    }

    @Test
    public void listedPersonalNetworkAsksOnlyItsKey() throws Exception {
        toList();
        Harness.selectNetwork(w, "HomeNet");
        // A listed network such as HomeNet goes straight to the key-only page 8 rather than to the
        // security page.
        Harness.go(w, "NEXT", 8);
        // "abc" is too short: NEXT opens the key length error dialog, and its OK returns to page
        // 8.
        Harness.type(w.contents[8].p18jTextField1, "abc");
        Harness.click(w, "NEXT");
        Harness.waitShown(w.networkkeylenerrdlg);
        Harness.click(Harness.button(w.networkkeylenerrpanel, "NETWORKKEYERROK"));
        Harness.waitPage(w, 8);
        Harness.type(w.contents[8].p18jTextField1, "secretpass1");
        Harness.go(w, "NEXT", 7);
        // The key is stored under 459288, the id the printer process checks when it associates in
        // simple mode. The summary shows the SSID and hides label 5.
        assertTrue(w.currentDevice.useSimpleWiz);
        assertEquals("secretpass1", value("459288.0"));
        assertEquals("HomeNet", w.contents[7].p09jLabel3.getText());
        assertFalse(w.contents[7].p09jLabel5.isVisible());
    }

    @Test
    public void typedAdhocNetworkOffersOnlyAdhocModes() throws Exception {
        toList();
        Harness.go(w, "ADVANCED", 2);
        Panel p = w.contents[2];
        // The channel box is off in the default mode and turns on only after ADHOC.
        assertFalse(p.p06jComboBox1.isEnabled());
        Harness.go(w, "ADHOC", 2);
        assertTrue(p.p06jComboBox1.isEnabled());
        Harness.type(p.p06jTextField1, "Party");
        choose(p.p06jComboBox1, "11");
        Harness.go(w, "NEXT", 4);
        // Page 4 offers only Open System and Shared Key here. 458878 holds the communication mode,
        // 2, and 458879 holds the chosen channel.
        assertEquals("Party", w.contents[4].SSIDName.getText());
        assertEquals("Open System,Shared Key", items(w.contents[4].comboBoxAuth));
        assertEquals("2", value("458878.0"));
        assertEquals("11", value("458879.0"));
    }

    @Test
    public void securityPageChecksTheKeyForEachMode() throws Exception {
        toList();
        Harness.go(w, "SSID", 4);
        Panel p = w.contents[4];
        // The typed-SSID path offers every authentication mode. Open System offers None and WEP,
        // and with None the key field is off.
        assertEquals("Open System,Shared Key,WPA/WPA2-PSK,LEAP,EAP-FAST,PEAP,EAP-TTLS,EAP-TLS", items(p.comboBoxAuth));
        assertEquals("None,WEP", items(p.comboBoxEnc));
        assertFalse(p.p08jTextField1.isEnabled());
        assertTrue(p.p08jButton1.isEnabled());

        // With WEP the key field turns on. "abcd" opens the ASCII length error. "zzzzzzzzzz" is
        // ten characters but not hex, so it opens the hex error. Both attempts stay on page 4.
        choose(p.comboBoxEnc, "WEP");
        assertTrue(p.p08jTextField1.isEnabled());
        Harness.type(p.p08jTextField1, "abcd");
        Harness.click(w, "NEXT");
        Harness.waitShown(w.keyascerrdlg);
        Harness.click(Harness.button(w.keyascerrpanel, "ASCERROK"));
        Harness.type(p.p08jTextField1, "zzzzzzzzzz");
        Harness.click(w, "NEXT");
        Harness.waitShown(w.keyhexerrdlg);
        Harness.click(Harness.button(w.keyhexerrpanel, "HEXERROK"));

        // WPA/WPA2-PSK refills the encryption box with TKIP and AES. The six-character "short1"
        // opens the passphrase length dialog, whose OK button is in TKIPerrpanel.
        choose(p.comboBoxAuth, "WPA/WPA2-PSK");
        assertEquals("TKIP,AES", items(p.comboBoxEnc));
        Harness.type(p.p08jTextField1, "short1");
        Harness.click(w, "NEXT");
        Harness.waitShown(w.passlenerrdlg);
        Harness.click(Harness.button(w.TKIPerrpanel, "TKIPERROK"));

        // Shared Key with a 10-digit hex key passes, and 458881 holds 2. The stored key is
        // compared through stringToWEPHexFormatString, so the lower-case input matches upper-case
        // hex.
        choose(p.comboBoxAuth, "Shared Key");
        Harness.type(p.p08jTextField1, "0a1b2c3d4e");
        Harness.go(w, "NEXT", 7);
        assertEquals("2", value("458881.0"));
        assertEquals("1", value("458887.1.1"));
        assertEquals("1", value("458888.1.1"));
        assertEquals("0A1B2C3D4E", MyUtility.stringToWEPHexFormatString(value("458889.1.1")));
    }

    @Test
    public void enterpriseNetworkTakesCertificatesAndUser() throws Exception {
        toList();
        Harness.selectNetwork(w, "CorpNet");
        Harness.go(w, "NEXT", 4);
        Panel p4 = w.contents[4];
        // CorpNet offers only the five EAP modes. PEAP offers MS-CHAPv2 and GTC as inner modes.
        assertEquals("LEAP,EAP-FAST,PEAP,EAP-TTLS,EAP-TLS", items(p4.comboBoxAuth));
        choose(p4.comboBoxAuth, "PEAP");
        assertEquals("MS-CHAPv2,GTC", items(p4.comboBoxInAuth));
        Harness.go(w, "NEXT", 5);
        Panel p5 = w.contents[5];
        // The client certificate box is off for PEAP. Checking the CA certificate and server ID
        // turns on the server ID field, and the page's button stays off until that field is
        // filled.
        assertFalse(p5.comboBoxCLCert.isEnabled());
        choose(p5.comboBoxSVCertVeri, "CA certificate and server ID");
        assertTrue(p5.p44jTextField1.isEnabled());
        assertFalse(p5.p44jButton1.isEnabled());
        Harness.type(p5.p44jTextField1, "radius1");
        assertTrue(p5.p44jButton1.isEnabled());
        Harness.go(w, "NEXT", 6);
        // The button stays off with only the user name filled; the password turns it on.
        Harness.type(w.contents[6].p21jTextField1, "alice");
        assertFalse(w.contents[6].p21jButton1.isEnabled());
        Harness.type(w.contents[6].p21jTextField2, "corppass");
        Harness.go(w, "NEXT", 7);
        // 458881 holds 15 for PEAP, a number the printer process treats as an enterprise mode. The
        // server ID and user name are stored under 459338 and 459377, and label 7 appears on the
        // summary.
        assertEquals("15", value("458881.0"));
        assertEquals("4", value("459337.0"));
        assertEquals("2", value("459339.0"));
        assertEquals("radius1", value("459338.0"));
        assertEquals("alice", value("459377.0"));
        assertTrue(w.contents[7].p09jLabel7.isVisible());

        // BACK from 7 goes to 6, then 5, then 4, so the wizard retraces the pages it walked
        // forward.
        for (int page = 6; page >= 4; page--) {
            Harness.go(w, "BACK", page);
        }
        // EAP-TLS turns the client certificate box on with the printer's two certificates.
        // Choosing client-cert stores 2 in 459340. The user page then keeps the password field
        // off, and its button is already on because "alice" is still typed.
        choose(p4.comboBoxAuth, "EAP-TLS");
        Harness.go(w, "NEXT", 5);
        assertEquals("printer-cert,client-cert", items(p5.comboBoxCLCert));
        choose(p5.comboBoxCLCert, "client-cert");
        Harness.go(w, "NEXT", 6);
        assertFalse(w.contents[6].p21jTextField2.isEnabled());
        assertTrue(w.contents[6].p21jButton1.isEnabled());
        assertEquals("2", value("459340.0"));
    }

    @Test
    public void openNetworkNeedsAttentionAndStaticAddressNeedsItsBoxes() throws Exception {
        toList();
        // An unsecured network opens an attention dialog that names it. Its OK stores 1 for both
        // authentication and encryption and goes to the summary.
        Harness.selectNetwork(w, "FreeCafe");
        Harness.click(w, "NEXT");
        Harness.waitShown(w.secattentdlg);
        assertEquals("FreeCafe", w.secattentpanel.p105jLabel3.getText());
        Harness.click(Harness.button(w.secattentpanel, "SECATTOK"));
        Harness.waitPage(w, 7);
        assertEquals("1", value("458881.0"));
        assertEquals("1", value("458880.0"));

        // From the summary, SETIP opens page 1 and STATIC turns on the octet boxes. The button
        // stays off until both address and mask are set; no gateway is needed.
        Harness.go(w, "SETIP", 1);
        Panel p = w.contents[1];
        Harness.go(w, "STATIC", 1);
        assertTrue(p.IPText1.octets[0].isEnabled());
        assertFalse(p.p05jButton1.isEnabled());
        // The fields are changed on the Swing event thread, the thread that owns them.
        Harness.onSwing(new Runnable() {
            public void run() {
                w.contents[1].IPText1.setText("10.0.0.60");
                w.contents[1].IPText2.setText("255.255.255.0");
            }
        });
        assertTrue(p.p05jButton1.isEnabled());
        Harness.go(w, "NEXT", 7);
        // The summary shows the typed address and label 2b.
        assertEquals("7", value("458970.2.0"));
        assertEquals("10.0.0.60", w.contents[7].p09jLabel2.getText());
        assertTrue(w.contents[7].p09jLabel2b.isVisible());
    }

    @Test
    public void cancelResumesAndBackRetracesThePages() throws Exception {
        toList();
        // CANCEL only opens the interrupt dialog, and RESUME returns to page 3. SECATTCAN in the
        // attention dialog also stays on page 3. BACK then goes from 2 to 3 and from 3 to 0,
        // skipping the pages NEXT skipped.
        Harness.click(w, "CANCEL");
        Harness.waitShown(w.interruptdlg);
        Harness.click(Harness.button(w.interruptpanel, "INTRRESUME"));
        Harness.waitPage(w, 3);

        Harness.selectNetwork(w, "FreeCafe");
        Harness.click(w, "NEXT");
        Harness.waitShown(w.secattentdlg);
        Harness.click(Harness.button(w.secattentpanel, "SECATTCAN"));
        Harness.waitPage(w, 3);

        Harness.go(w, "ADVANCED", 2);
        Harness.go(w, "BACK", 3);
        Harness.go(w, "BACK", 0);
    }

    @Test
    public void helpRunsTheBrowserOnThePagesHelpFile() throws Exception {
        // A shell script is set as Browser. It writes its first argument to a temporary file, so
        // the test can read which help file the wizard asked for.
        File out = File.createTempFile("help", ".txt");
        File browser = File.createTempFile("browser", ".sh");
        FileWriter script = new FileWriter(browser);
        script.write("#!/bin/sh\necho \"$1\" > " + out + "\n");
        script.close();
        browser.setExecutable(true);
        w = Harness.wizard(DEVICE, "Browser=" + browser);
        Harness.click(w, "HELP");
        // The browser runs as its own process, so the file is polled up to 50 times at 100 ms. On
        // page 0 the argument is res/help.html.
        for (int i = 0; i < 50 && out.length() == 0; i++) Thread.sleep(100);
        assertEquals("res/help.html", new String(Files.readAllBytes(out.toPath())).trim());
    }

    @Test
    public void dummySequenceShowsEveryPageAndDialog() throws Exception {
        // A device path that does not exist, together with DebugMode=true, runs the dummy sequence
        // that PrinterTest turns off after each test. ERRDLG then shows the five error dialogs one
        // after another, and each is closed by its own OK in this order.
        w = Harness.wizard("/nonexistent/lp0", "DebugMode=true");
        Harness.click(w, "ERRDLG");
        Window dialogs[] = {w.usbcommerrdlg, w.keyascerrdlg, w.keyhexerrdlg, w.passlenerrdlg, w.networkkeylenerrdlg};
        Panel panels[] = {w.usbcommerrpanel, w.keyascerrpanel, w.keyhexerrpanel, w.TKIPerrpanel, w.networkkeylenerrpanel};
        String ok[] = {"ERROK", "ASCERROK", "HEXERROK", "TKIPERROK", "NETWORKKEYERROK"};
        for (int i = 0; i < dialogs.length; i++) {
            Harness.waitShown(dialogs[i]);
            Harness.click(Harness.button(panels[i], ok[i]));
        }
        // NEXT walks pages 1 to 11 in order, with one BACK and NEXT on page 2. The list on page 3
        // then holds 1SampleNetwork.
        for (int page = 1; page <= 11; page++) {
            Harness.go(w, "NEXT", page);
            if (page == 2) {
                Harness.go(w, "BACK", 1);
                Harness.go(w, "NEXT", 2);
            }
        }
        assertEquals("1SampleNetwork", w.contents[3].netListModel.getValueAt(0, 0));
    }

    @Test
    public void macQuitOpensInterruptAndAboutShowsVersion() throws Exception {
        w = Harness.wizard(DEVICE, "");
        // The handlers run on the event thread, as a menu item would call them, which leaves the
        // test thread free to wait for the dialog and click it.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                MRJApplicationUtils.getQuitHandler().handleQuit();
            }
        });
        Harness.waitShown(w.interruptdlg);
        Harness.click(Harness.button(w.interruptpanel, "INTRRESUME"));
        Harness.waitPage(w, 0);
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                MRJApplicationUtils.getAboutHandler().handleAbout();
            }
        });
        // The About dialog is found by its class among the visible windows. Its first component is
        // the label that starts with the version line.
        Window about = WizardProcess.waitWindow(SetupWiz.MacOSQuitHandler.AboutDialog.class);
        MultiLineLabel label = (MultiLineLabel) ((javax.swing.JDialog) about).getContentPane().getComponent(0);
        assertTrue(label.text.startsWith("SetupWizard,v 1.03.0002"));
        Harness.click(Harness.button((javax.swing.JDialog) about, "OK"));
        // Polls up to 5 seconds for the dialog to close.
        for (int i = 0; i < 50 && about.isVisible(); i++) Thread.sleep(100);
        assertFalse(about.isVisible());
    }

    @Test
    public void accessPointFileIsValidOnlyWithUsableSettings() throws Exception {
        // Each row is SSID, authentication, encryption, key, and whether the file should be valid.
        // The rejected rows are WEP with "abc", TKIP with shared authentication, a five-character
        // WPA key, and an empty SSID.
        w = Harness.wizard(DEVICE, "");
        String files[][] = {
            {"HomeNet", "WPAWPA2", "AES", "secretpass1", "true"},
            {"FreeCafe", "open", "none", "", "true"},
            {"OldLab", "shared", "WEP", "abc", "false"},
            {"OldLab", "shared", "TKIP", "abcde", "false"},
            {"HomeNet", "WPAWPA2", "AES", "short", "false"},
            {"", "open", "none", "", "false"},
        };
        for (int i = 0; i < files.length; i++) {
            FileWriter out = new FileWriter(WirelessSettings.workfolder + "apsetting.xml");
            // The key is written Base64-encoded; the SSID also serves as the assertion message.
            out.write("<WLANProfile><SSID>" + files[i][0] + "</SSID><Authentication>" + files[i][1]
                + "</Authentication><Encryption>" + files[i][2] + "</Encryption><KeyMaterial>"
                + java.util.Base64.getEncoder().encodeToString(files[i][3].getBytes()) + "</KeyMaterial></WLANProfile>");
            out.close();
            WirelessSettings wset = new WirelessSettings(w);
            wset.getWirelessSetting();
            assertEquals(files[i][0], Boolean.valueOf(files[i][4]).booleanValue(), wset.isApInfoValid());
        }
        // Removes the file from the shared work folder so that later tests do not read it.
        WirelessSettings.deleteAPsettingFile();
    }
}
