/*
 * Builds the screens of a step-by-step wireless network setup wizard, and its small dialogs, on
 * one Swing panel with absolute positioning. LoadPanel takes a page or dialog id and calls the one
 * builder for it. Each builder creates components through the small factory helpers at the end,
 * gives every button an action command, registers the parent's sinario as its listener, then adds
 * the components. Fields keep the components that other code reads or changes after the page is
 * built, such as input fields, Next buttons, value labels and progress bars. Text comes by message
 * id through the parent; fonts, language and help-button visibility come from the parent's conf.
 * The nested document classes enable or disable Next buttons as the user types.
 */
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.text.StyleConstants;

/**
 * LoadPanel only adds components and never removes any, so one instance holds one page. Loading
 * another id into the same instance would stack the second page's components on top of the first.
 */
public class Panel extends JPanel {

    /**
     * Owning wizard. It supplies conf (fonts, help-file entries, language, rocket mode), the
     * message lookup, the sinario that receives every action event built here, and the curWLanMode
     * value that the authentication page resets.
     */
    SetupWiz parent;
    /**
     * Title font, built once in the constructor from conf. Page and dialog titles use it.
     */
    Font hugefont;
    /**
     * Body font for all other text. IconTextRenderer also reads it for the text part of each table
     * cell.
     */
    Font middlefont;
    JProgressBar devbar;
    /**
     * Progress bar of the NetFind dialog. It is kept in a field so the bar can be reached after
     * the dialog has been built.
     */
    JProgressBar netbar;
    /**
     * Progress bar of the Submit dialog, kept for the same reason as netbar.
     */
    JProgressBar subbar;

    // Menu Panel
    static final int MaxPage = 12;
    /**
     * Ids passed to LoadPanel. Ids 0 to 11 build full wizard pages, with the header strip and the
     * bottom row of navigation buttons.
     */
    static final int WelcomePage = 0;
    static final int IpAddressPage = 1;
    static final int NetworkNamePage = 2;
    static final int NetworkListPage = 3;
    static final int AuthenticationPage = 4;
    static final int CertificatePage = 5;
    static final int UserAuthPage = 6;
    static final int SubmitSettingPage = 7;
    static final int NetworkKeyPage = 8;
    static final int InstallConfirmPage = 9;
    static final int DetectWlanSettingPage = 10;
    static final int FailedConnectPage = 11;

    // Progress Dialog
    static final int NetFindPage = 101;
    /**
     * Ids above 100 build the smaller dialog panels. These use the dlg* grid below instead of the
     * page grid, and have no header images.
     */
    static final int SubmitPage = 102;

    // Interrupted Dialog
    static final int InterruptPage = 104;

    // Net Security Attention Dialog
    static final int NetAttentionPage = 105;

    // Error Dialog
    static final int USBCommErrorPage = 109;
    /**
     * Each error id has its own builder that sends its own OK action command, so the sinario can
     * tell which error was acknowledged.
     */
    static final int KeyAscErrorPage = 110;
    static final int KeyHexErrorPage = 111;
    static final int PassLenErrorPage = 113;
    static final int NetworkKeyLenErrPage = 117;

    // Layout Grid
    static final int l0pos = 15;
    /**
     * Page grid: titles start at x 15, and full-width body text ends at 15 + 565 = 580.
     */
    static final int l0width = 565;
    static final int l0w = 360;
    static final int tblwidth = 540;
    static final int l1pos = 30;
    static final int l1width = 545;

    /**
     * Two-column form layout. Captions sit at x 55 and are 190 wide, ending at 245. Inputs sit at
     * x 290 and are 185 wide, ending at 475. The plus variant puts inputs at x 320 with width 265,
     * ending at 585.
     */
    static final int l3pos = 55;
    static final int l3width = 190;
    static final int l4pos = 290;
    static final int l4width = 185;
    static final int l4posplus = 320;
    static final int l4widthplus = 265;

    /**
     * Wider input column used only by the network key page: x 200, 350 wide, ending at 550.
     */
    static final int l5pos = 200;
    static final int l5width = 350;

    static final int t0pos = 10;   // Title 1st line
    /**
     * Height of the title block. Most titles use it as is; the detect page adds 20, giving 68.
     */
    static final int t0h = 48;
    static final int t1pos = 65;   // Title 2nd line
    /**
     * The navigation buttons share the row at y 340 and are each 125 wide. Back spans 200-325,
     * Next 330-455 and Cancel 460-585, with 5-pixel gaps between them; Help sits at the far left,
     * 25-150.
     */
    static final int b0xpos = 25;  // Help
    static final int b1xpos = 200; // Back
    static final int b2xpos = 330; // Next
    static final int b3xpos = 460; // Cancel

    /**
     * Wider button, 280 across at y 90, just under the header strip. The network key page and the
     * network list page both place it at x 300.
     */
    static final int b4xpos = 300; // ButtonBigger

    static final int b0ypos = 340; // Buttons common
    static final int b4ypos = 90; // ButtonBigger
    static final int b0width = 125;
    static final int b4width = 280;
    static final int b0height = 30;

    /**
     * Horizontal rule under the title. Its right end, 15 + 570 = 585, matches the right edge of
     * the Cancel button.
     */
    static final int BoaderLeft = 15;
    static final int BoarderWidth = 570;
    static final int BoarderHeight = 2;

    /**
     * Header strip: the white fill runs from x 0 and is 370 wide, so it meets the header image at
     * x 370 exactly; together they span 0-600. The *2 heights (74 instead of 59) are used only by
     * the detect page.
     */
    static final int ImgTop = 0;
    static final int ImgLeft = 370;
    static final int ImgWidth = 230;
    static final int ImgHeight = 59;
    static final int ImgHeight2 = 74;

    static final int WhiteTop = 0;
    static final int WhiteLeft = 0;
    static final int WhiteWidth = 370;
    static final int WhiteHeight = 59;
    static final int WhiteHeight2 = 74;

    /**
     * File names go straight to ImageIcon, so they resolve as paths relative to the working
     * directory. A missing file gives an icon with no image rather than an exception.
     */
    static final String BmpName = "header.gif";
    static final String BmpName2 = "header2.gif";
    static final String WhiteName = "white.gif";
    static final String WhiteName2 = "white2.gif";
    static final String NoticeName = "notice.gif";
    static final String ExclamName = "07attention.gif";
    static final String BoarderImg = "boarder.gif";

    // Dialogs Layout
    static final int dlgTitleLen = 380;
    static final int dlgTitlePos = 65;
    static final int dlgLabelLen = 430;
    static final int dlgLabelPos = 50;
    static final int dlgBtnPos = 205;
    static final int dlgBtnWidth = 110;
    static final int dlg2BtnPos0 = 120;
    static final int dlg2BtnPos1 = 290;

    // Graphics
    Icon icon;
    Icon icon2;
    Icon white;
    Icon white2;
    Icon notice;
    Icon exclam;
    Icon boarder;

    // page00 : welcome
    // page01 : ip address
    // page02 : Network Name(ESSID)
    // page03 : Net Info List
    // page04 : Authentication / Encryption
    // page05 : Certification File
    // page06 : User Name / Password
    // page07 : Submit / Cancel
    // page08 : Network Key
    // page09 : install confirm
    // page10 : detect wlan settings
    // page11 : retry connect

    // Page01 : IP Address Layout
    JLabel IPLabel1;
    /**
     * Address, mask and gateway rows. The labels and IPText fields are kept as fields because the
     * page disables them at first, and only code outside the builder can enable them again.
     */
    JLabel IPLabel2;
    JLabel IPLabel3;
    IPText IPText1;
    IPText IPText2;
    IPText IPText3;
    /**
     * DHCP and static choice. IPTextListener reads p05jRadioButton1 to decide whether typing in
     * the address rows affects Next.
     */
    JRadioButton p05jRadioButton1;
    JRadioButton p05jRadioButton2;
    /**
     * Next button of the IP page. IPTextListener switches it while static mode is selected.
     */
    JButton p05jButton1;

    // Page02 : Network Name(ESSID) Layout
    JCheckBox p06jCheckBox1;
    /**
     * Network name field, its Next button and its channel combo box. NetNameTextListener keeps
     * p06jButton1 enabled only while the field holds text.
     */
    LimitedText p06jTextField1;
    JComboBox p06jComboBox1;
    JButton p06jButton1;

    // Page03 : Net Info List Layout
    MultiLineLabel p03jLabel1;
    JTable p03jTable1;
    JButton p03jButton1;
    MultiLineLabel p03jLabel3;
    JButton p07jButton1;
    JButton p07jButton2;
    /**
     * Access point table of the list page. It is backed by netListModel and shown inside a scroll
     * pane.
     */
    JTable p07jTable1;
    /**
     * Recreated on every build of the list page, with the four column titles taken from messages.
     */
    NetworkListModel netListModel;
    /**
     * A new, empty Vector on every build of the list page; nothing in this class adds to it.
     */
    Vector netListIndList;

    // Page04 : Authentication / Encryption Layout
    LimitedText p08jTextField1;

    JLabel p08jLabel1;
    JLabel p08jLabel2;

    /**
     * Shared by four pages. The authentication, certificate, user and detect builders each replace
     * it with their own empty label, so it refers to the label of whichever of those pages was
     * built last.
     */
    JLabel SSIDName;
    /**
     * Listener set as the document of the shared-key field; it is handed p08jButton1.
     */
    KeyTextListener p08listener1;

    JButton p08jButton1;
    /**
     * Security combo boxes, built with no items. comboBoxAuth and comboBoxEnc send AUTH and ENC to
     * the sinario when their selection changes.
     */
    JComboBox comboBoxAuth;
    JComboBox comboBoxEnc;
    JComboBox comboBoxInAuth;

    // Page05 : Client Certificate Layout
    JButton p44jButton1;  // Next Button
    JComboBox comboBoxCLCert;  // Auth Client Selection
    JComboBox comboBoxSVCertVeri;  // Server Veryfication
    LimitedText p44jTextField1;  // Client Certificate Name
    KeyTextListener p44listener1;  // Client Certificate Name

    JLabel p44jLabel1;
    JLabel p44jLabel2;
    JLabel p44jLabel3;

    // Page06 : User Name / Password Layout
    JLabel p21jLabel1;
    /**
     * User name and password fields. Each has its own KeyTextListener, and both listeners receive
     * both fields.
     */
    LimitedText p21jTextField1;
    LimitedText p21jTextField2;
    NetNameTextListener p21listenerID;

    JButton p21jButton1;
    KeyTextListener p21listener1;
    KeyTextListener p21listener2;

    // Page07 : Submit / Setting Layout
    JLabel p09TjLabel4b;
    /**
     * Caption labels (p09Tj*) and value labels (p09j*) of the submit page. The value labels start
     * empty and are the ones that show the settings under review.
     */
    JLabel p09TjLabel4c;
    JLabel p09TjLabel5;
    JLabel p09TjLabel6;
    JLabel p09TjLabel7;
    JLabel p09TjLabel8;
    MultiLineLabel p09TjLabel9;
    JLabel p09jLabel2;
    JLabel p09jLabel2b;
    JLabel p09jLabel2c;
    JLabel p09jLabel3;
    JLabel p09jLabel4;
    JLabel p09jLabel5;
    JLabel p09jLabel6;
    JLabel p09jLabel7;
    /**
     * On the submit page this field holds the Back button; that page's Next button is a local
     * variable.
     */
    JButton p09jButton1;

    // Page08
    LimitedText p18jTextField1;

    KeyTextListener p18listener1;
    /**
     * Next button of the network key page. It starts disabled and is handed to p18listener1.
     */
    JButton p18jButton1;

    JCheckBox p28jCheckBox1;
    JLabel p28jLabel4;
    JLabel p28jLabel5;
    JLabel p28jLabel6;
    JLabel p28jLabel7;
    JLabel p28jLabel8;
    JButton p28jButton1;

    JLabel p45TjLabel1;
    MultiLineLabel p45TjLabel2;
    /**
     * Value label of the attention dialog. It sits beside a fixed caption and is built with empty
     * text.
     */
    JLabel p105jLabel3;
    // Confirm Continue layout
    JCheckBox p11jCheckBox1;
    JButton p11jButton1; // NEXT
    // Detect WLAN Setting
    JButton p12jButton1;
    /**
     * Choice buttons of the detect page. The first one starts selected, and neither sends an
     * action command.
     */
    JRadioButton p12jRadioButton1;
    JRadioButton p12jRadioButton2;
    // Failure Reason
    JButton p400jButton1;
    // Retry Failed Connect Layout
    MultiLineLabel p46TjLabel1;
    MultiLineLabel p46TjLabel2;
    MultiLineLabel p46TjLabel3;
    MultiLineLabel p46TjLabel4;
    MultiLineLabel p46TjLabel5;

    /**
     * Only loads the images, builds the fonts and sets the layout. No component is added until
     * LoadPanel is called.
     */
    Panel(SetupWiz par, int w, int h) {
        parent = par;

        // Load Graphics
        icon = new ImageIcon(BmpName);
        icon2 = new ImageIcon(BmpName2);
        white = new ImageIcon(WhiteName);
        white2 = new ImageIcon(WhiteName2);
        notice = new ImageIcon(NoticeName);
        exclam = new ImageIcon(ExclamName);
        boarder = new ImageIcon(BoarderImg);

        // Set Font
        float sizerate = 1.25f;
        // Font sizes from conf are scaled by 1.25 and truncated: a HugeFontSize of "16" gives 20,
        // while "11" gives 13.75, which is cut to 13.
        int hugesize = (int) (Float.parseFloat(parent.conf.get("HugeFontSize")) * sizerate);
        int middlesize = (int) (Float.parseFloat(parent.conf.get("MiddleFontSize")) * sizerate);
        // The style test ignores case, so "bold" or "Bold" also gives a bold title font. Any other
        // value gives a plain one.
        if (parent.conf.get("HugeFontStyle").equalsIgnoreCase("BOLD")) {
            hugefont = new Font(parent.conf.get("HugeFont"), Font.BOLD, hugesize);
        } else {
            hugefont = new Font(parent.conf.get("HugeFont"), Font.PLAIN, hugesize);
        }
        // The body font is always plain, whatever the title style is.
        middlefont = new Font(parent.conf.get("MiddleFont"), Font.PLAIN, middlesize);
        // No layout manager, so every helper sets the location and size itself. A component
        // without a size would not be shown.
        setLayout(null);
        setSize(w, h);
    }

    /**
     * Calls exactly one builder for a known id. Any other id falls to default, and the panel stays
     * empty.
     */
    public void LoadPanel(int page) {
        // Any exception from a builder is caught here and printed only when debugLevel is above 0.
        // Components added before the failure stay on the panel, so a page can be left half built.
        try {
            switch (page) {
                case WelcomePage: // Welcome
                    panelWelcome();
                    break;
                case IpAddressPage: // IP Address
                    panelIpAddress();
                    break;
                case NetworkNamePage: // Network Name
                    panelNetworkName();
                    break;
                case NetworkListPage: // Network List
                    panelNetworkList();
                    break;
                case AuthenticationPage: // Security Setting
                    panelAuthentication();
                    break;
                case CertificatePage: // Client Certificate File
                    panelCertificate();
                    break;
                case UserAuthPage: // User ID/Password
                    panelUserAuth();
                    break;
                case SubmitSettingPage: // Submit / Setting 
                    panelSubmitSetting();
                    break;
                case NetworkKeyPage: // Network Key Setting
                    panelNetworkKey();
                    break;
                case InstallConfirmPage: // Install confirm
                    panelInstallConfirm();
                    break;
                case DetectWlanSettingPage: // Detect WLAN Setting
                    panelDetectWlanSetting();
                    break;
                case FailedConnectPage: // Failed to Connect / Retry
                    panelRetryConnect();
                    break;

                case NetFindPage:
                    panelNetFind();
                    break;
                case SubmitPage:
                    panelSubmit();
                    break;

                case USBCommErrorPage: // USB Comm Error
                    panelUSBCommError();
                    break;
                case KeyAscErrorPage: // Key ASCII Format Error
                    panelKeyAscError();
                    break;
                case KeyHexErrorPage: // Key HEX Format Error
                    panelKeyHexError();
                    break;
                case PassLenErrorPage: // Passphrase length error
                    panelPassLenError();
                    break;
                case NetworkKeyLenErrPage: // Network Key Length error
                    panelNetworkKeyLenErr();
                    break;
                case InterruptPage: // Interrupted
                    panelInterrupt();
                    break;
                case NetAttentionPage: // Net Sec Attention
                    panelNetSecAtt();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            if (SetupWizard.debugLevel > 0) {
                System.err.println(e);
            }
        }
    }

    /********************************************
     * Create the panel of Welcome
     ********************************************/
    private void panelWelcome() {
        // *** Label, TextField, Button
        MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, getMessage("WS02010010"));
        MultiLineLabel jLabel2 = multiline(l1pos, t1pos, l1width, 40, middlefont, getMessage("WS02010020"));
        // Program / Resource Version
        MultiLineLabel jLabel8 = multiline(l1pos, 290, l1width, 32, middlefont,
                "Program Version : 1.03.0002  Resource Version : " + getMessage("WS01000040"));
        // *** Button
        // Label: next
        JButton jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010050"));
        // Label: cancel
        JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010020"));
        // Label: help
        JButton jButton4 = button(b0xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010060"));
        // Label: Message Dialog
        JButton jButton5 = button(b0xpos, b0ypos - 30, b0width, b0height, middlefont, "Dialog");

        JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
        JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
        JLabel bdr = bitmap(BoaderLeft, 110, BoarderWidth, BoarderHeight, boarder);

// ***** Action Command
        // next
        jButton1.setActionCommand("NEXT");
        // cancel
        jButton3.setActionCommand("CANCEL");
        // help
        jButton4.setActionCommand("HELP");
        // dialog
        jButton5.setActionCommand("ERRDLG");

// ***** Listner To Window
        // next
        jButton1.addActionListener(parent.sinario);
        // cancel
        jButton3.addActionListener(parent.sinario);
        // help
        jButton4.addActionListener(parent.sinario);
        // dialog
        jButton5.addActionListener(parent.sinario);

// Add Components to Panel
        add(jLabel1);
        add(jLabel2);
        add(jLabel8);

        add(jButton1);
        add(jButton3);
        // The Dialog button, which sends ERRDLG, is added only when dummySequence is set.
        if (SetupWizard.dummySequence) {
            add(jButton5);
        }
        // Help is added only when conf names a non-empty help file for this page. Every page
        // repeats this test with its own key.
        if (parent.conf.get("WS02010HelpFile").length() > 0) {
            add(jButton4);
        }

        // The header images and the rule are added last. Swing paints earlier-added children on
        // top, so text and buttons stay visible where their bounds overlap the images.
        add(bmp);
        add(lbmp);
        add(bdr);
    }

    /********************************************
     * Create the panel of IP Address (Page01)
     ********************************************/
    private void panelIpAddress() {
        // Groups the two radio buttons so that exactly one of DHCP or static stays selected.
        ButtonGroup bg = new ButtonGroup();

// *** Label, TextField, Button
        // Label: IP Address
        MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, getMessage("WS04000010"));
        // Label: Set Address
        MultiLineLabel jLabel2 = multiline(l0pos, t1pos, l0width, 37, middlefont, getMessage("WS04000020"));

        // Radio rows sit at x 55, at y 120 and 156, and are 475 wide.
        p05jRadioButton1 = radio(l1pos + 25, 120, 475, b0height, middlefont, getMessage("WS04000030")); // DHCP
        p05jRadioButton2 = radio(l1pos + 25, 156, 475, b0height, middlefont, getMessage("WS04000050")); // Static

        // Address rows sit at y 192, 222 and 252. Captions are at x 110 and 150 wide; inputs are
        // at x 265 and 180 wide.
        IPLabel1 = label(l3pos + 55, 192, l3width - 40, 20, middlefont, SwingConstants.LEFT, getMessage("WS04000060")); // IP Address
        IPText1 = iptext(l4pos - 25, 192, l4width - 5, 20, middlefont);
        IPLabel2 = label(l3pos + 55, 222, l3width - 40, 20, middlefont, SwingConstants.LEFT, getMessage("WS04000070")); // Net Mask
        IPText2 = iptext(l4pos - 25, 222, l4width - 5, 20, middlefont);
        IPLabel3 = label(l3pos + 55, 252, l3width - 40, 20, middlefont, SwingConstants.LEFT, getMessage("WS04000080")); // Gateway
        IPText3 = iptext(l4pos - 25, 252, l4width - 5, 20, middlefont);

        // Next is not disabled here, so it starts enabled with DHCP selected. In static mode
        // IPTextListener takes over its state.
        p05jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010050")); // Next
        // Label: back
        JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010040")); // Back
        // Label: cancel
        JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010020")); // Cancel
        // Label: help
        JButton jButton5 = button(b0xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010060")); // Help

        JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
        JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
        JLabel bdr = bitmap(BoaderLeft, 110, BoarderWidth, BoarderHeight, boarder);

// ***** Listner
        // Initialize the class IPText with a listener.
        IPTextListener[] ipaddrlsn = new IPTextListener[4];
        // Four listeners for the address IPText, with indices 0-3. IPTextListener stores the
        // document length of each one in IPAddrlen at its index.
        for (int i = 0; i < 4; ++i) {
            ipaddrlsn[i] = new IPTextListener(this, i);
        }
        IPText1.setDocument(ipaddrlsn);
        IPTextListener[] subnetlsn = new IPTextListener[4];
        // Mask listeners use indices 4-7, so one eight-slot array covers both rows. IPText3 gets
        // no listener array, so the gateway takes no part in enabling Next.
        for (int i = 0; i < 4; ++i) {
            subnetlsn[i] = new IPTextListener(this, i + 4);
        }
        IPText2.setDocument(subnetlsn);
// ***** File setting
        // DHCP
        p05jRadioButton1.setSelected(true);

        // DHCP starts selected, so all address rows start disabled. Clicking a radio button sends
        // DHCP or STATIC to the sinario.
        IPText1.setEnabled(false);
        IPText2.setEnabled(false);
        IPText3.setEnabled(false);

        IPLabel1.setEnabled(false);
        IPLabel2.setEnabled(false);
        IPLabel3.setEnabled(false);

// ***** Action Command
        // next
        p05jButton1.setActionCommand("NEXT");
        // back
        jButton2.setActionCommand("BACK");
        // cancel
        jButton3.setActionCommand("CANCEL");
        // help
        jButton5.setActionCommand("HELP");
        // dhcp
        p05jRadioButton1.setActionCommand("DHCP");
        // static
        p05jRadioButton2.setActionCommand("STATIC");
// ***** Listner To Window
        // next
        p05jButton1.addActionListener(parent.sinario);
        // back
        jButton2.addActionListener(parent.sinario);
        // cancel
        jButton3.addActionListener(parent.sinario);
        // help
        jButton5.addActionListener(parent.sinario);
        // dhcp
        p05jRadioButton1.addActionListener(parent.sinario);
        // static
        p05jRadioButton2.addActionListener(parent.sinario);

// ***** Grouping
        bg.add(p05jRadioButton1);
        // Grouping only makes the buttons exclusive; the action commands above still reach the
        // sinario on each click.
        bg.add(p05jRadioButton2);

// ***** Add Components to Panel
        add(jButton2);
        add(p05jButton1);
        add(jButton3);
        if (parent.conf.get("WS04000HelpFile").length() > 0) {
            add(jButton5);
        }
        add(jLabel1);
        add(jLabel2);
        add(p05jRadioButton1);
        add(p05jRadioButton2);

        add(IPLabel1);
        add(IPLabel2);
        add(IPLabel3);
        add(IPText1);
        add(IPText2);
        add(IPText3);

        add(bmp);
        add(lbmp);
        add(bdr);
    }

    /********************************************
     * Create the panel of Network Name (Page02)
     ********************************************/
    private void panelNetworkName() {
        // Initialize variables
        String channels[] = {""};
        // Geometry of the ad-hoc row: a 25x35 checkbox at y 178, with its 50-tall description
        // beside it at x 55 + 25 = 80 and y 178 + 12 = 190.
        int cbWidth = 25;
        int cbHeight = 35;
        int cbPosY = 178;
        int cb3jlHeight = 50;

// *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Network Name/ESS ID
        MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, getMessage("WS05020010"));
        // Label: Network Information
        MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, 37, middlefont, getMessage("WS05020020"));
        // SSID Name, ESS ID Name
        JLabel jLabel3 = label(l3pos, 140, l3width + 20, 20, middlefont, SwingConstants.LEFT, getMessage("WS05020030"));
        // 32 is passed to LimitedText here, and 32 is also set as the listener's limit below.
        p06jTextField1 = limittext(l4pos, 140, l4width, 20, 32, middlefont);
        // CheckBox - Ad-hoc Network
        p06jCheckBox1 = check(l3pos, cbPosY, cbWidth, cbHeight, middlefont, ""); // Ad-hoc Network
        MultiLineLabel jTextPane2 = multiline(l3pos + cbWidth, cbPosY + 12, 480, cb3jlHeight, middlefont, getMessage("WS05020040"));
// Label: Wireless Channel
        JLabel jLabel5 = label(l3pos, 240, l3width + 20, 20,
                middlefont, SwingConstants.LEFT, getMessage("WS05020060"));
// Combo Box - Wireless Channel
        p06jComboBox1 = combo(l4pos, 240, l4width, 24, middlefont, channels);

        // Button - Next
        p06jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010050"));  // Next
        // Button - Back
        JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010040")); // Back
        // Button - Cancel
        JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010020")); // Cancel
        // Button - Help
        JButton jButton5 = button(b0xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010060")); // Help

        JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
        JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);

// ***** Command
        // Next Button
        p06jButton1.setActionCommand("NEXT");
        // Back Button     
        jButton2.setActionCommand("BACK");
        // Cancel Button
        jButton3.setActionCommand("CANCEL");
        // Help Button
        jButton5.setActionCommand("HELP");
        // Ad-hoc network
        p06jCheckBox1.setActionCommand("ADHOC");

// ***** Listener To Window
        // Next Button
        p06jButton1.addActionListener(parent.sinario);
        // Back Button
        jButton2.addActionListener(parent.sinario);
        // Cancel Button
        jButton3.addActionListener(parent.sinario);
        // Help Button
        jButton5.addActionListener(parent.sinario);
        // Ad-hoc network
        p06jCheckBox1.addActionListener(parent.sinario);

        // Enabled
        p06jComboBox1.setEnabled(false);
        // The listener is set as the field's document with a limit of 32. Each typed or pasted
        // string goes through its insertString, which also switches Next.
        NetNameTextListener listener = new NetNameTextListener(this, p06jButton1);
        listener.setLength(32);
        p06jTextField1.setDocument(listener);

// ***** Add Components to Panel
        // Next Button
        if (!SetupWizard.dummySequence) {
            p06jButton1.setEnabled(false);
        }
        add(jLabel1);
        add(jLabel3);

        add(jButton2);  // Back

        add(p06jButton1);  // Next
        add(jButton3);  // Cancel

        add(jTextPane1);
        add(p06jTextField1);
        // In rocket mode the ad-hoc checkbox, its text, the channel row and Help are left off the
        // page. The listeners attached above stay in place.
        if (!parent.conf.isRocketMode()) {
            add(p06jCheckBox1);
            add(jTextPane2);  // Ad-hoc information
            add(jLabel5);
            add(p06jComboBox1);
            if (parent.conf.get("WS05020HelpFile").length() > 0) {
                add(jButton5);  // Help
            }
        }

        add(bmp);
        add(lbmp);
    }

    /********************************************
     * Create the panel of Net Info List (Page03)
     ********************************************/
    private void panelNetworkList() {
        // Initialize variables
        String title[] = {getMessage("WS05040040"), getMessage("WS05040050"),
            getMessage("WS05040060"), getMessage("WS05040070")};
        // A new model and index list on every build. The model's columns are the four titles, in
        // order.
        netListModel = new NetworkListModel(title);
        netListIndList = new Vector();

// *** Label, Table, TextField, CheckBox, ComboBox, Button
        // Label: Network Information
        MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, getMessage("WS05040010"));
        // Label: Select Target
        MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, 37, middlefont, getMessage("WS05040020"));

        // Table for AP List
        p07jTable1 = table(l1pos, 105, tblwidth, 115, middlefont, netListModel);

        // Label: re-fresh - Refresh Button
        JButton jButton4 = button(b0xpos, 235, 125, 30, middlefont, getMessage("WS99010070"));

        // Description
        JLabel icon1 = bitmap(l4pos - 20, 220, 36, 40, new ImageIcon("accesspoint.gif"));
        // Legend next to Refresh: the access point and ad-hoc icons with their captions, at y
        // 220-235. The ad-hoc half is left out in rocket mode.
        MultiLineLabel jLabel2 = multiline(l4pos + 25, 235, 100, 40, middlefont, getMessage("WS05040080"));
        JLabel icon2 = bitmap(l4pos + 130, 220, 36, 40, new ImageIcon("adhoc.gif"));
        MultiLineLabel jLabel3 = multiline(l4pos + 175, 235, 100, 40, middlefont, getMessage("WS05040090"));

        // Advanced button and its description, on the row at y 285-287, under the legend.
        p07jButton2 = button(b0xpos, 285, 125, 30, middlefont, getMessage("WS99010100")); // Advanced
        // Infomation - Advanced Mode
        MultiLineLabel jTextPane2 = multiline(l1pos + 130, 287, 420, 60, middlefont, getMessage("WS05040100"));

        // Button - Next
        p07jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010050"));
        // Button - Back
        JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010040"));

        // Button: Cancel
        JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010020"));
        // Button: help
        JButton jButton6 = button(b0xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010060"));
// Add SSID Text Button
        JButton jButton7 = button(l4posplus - 20, b4ypos, b4width, b0height, middlefont, getMessage("WS99010130"));
        JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
        JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);


// ***** Table Setting
        // Set scrollbar to the table
        JScrollPane scroll = new JScrollPane(p07jTable1);
        // The scroll pane, not the table, is added to the panel. Its viewport positions the table,
        // so the bounds set by table() give way to 30,125 and 540x100.
        scroll.setLocation(l1pos, 125);
        scroll.setSize(tblwidth, 100);
        scroll.setOpaque(false);

        // Set font to header
        JTableHeader header = p07jTable1.getTableHeader();
        // The header needs its own font because table() sets the font only on the table body. The
        // row height of 16 matches the 16-pixel text label that IconTextRenderer draws.
        header.setFont(middlefont);
        // Set table properties
        p07jTable1.setRowHeight(16);
        p07jTable1.setColumnSelectionAllowed(false);
        // One row at a time can be selected. Column 0 is drawn by IconTextRenderer, which expects
        // each value to start with a one-digit type.
        p07jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Set custom cell renderers for the icon and the text
        p07jTable1.getColumnModel().getColumn(0).setCellRenderer(new IconTextRenderer(this));
        // Set size of each columns
        p07jTable1.getColumnModel().getColumn(0).setPreferredWidth(160);
        // Preferred widths add up to 160 + 60 + 165 + 45 = 430, less than the 540-pixel scroll
        // pane. The table's default auto-resize mode spreads the difference across the columns.
        p07jTable1.getColumnModel().getColumn(1).setPreferredWidth(60);
        p07jTable1.getColumnModel().getColumn(2).setPreferredWidth(165);
        p07jTable1.getColumnModel().getColumn(3).setPreferredWidth(45);

// ***** Command
        // Next Button
        p07jButton1.setActionCommand("NEXT");
        // Back Button
        jButton2.setActionCommand("BACK");
        // Cancel Button
        jButton3.setActionCommand("CANCEL");
        // Refresh Button
        jButton4.setActionCommand("REFRESH");
        // Advanced Mode Button
        p07jButton2.setActionCommand("ADVANCED");
        // Help Button
        jButton6.setActionCommand("HELP");
        // Add SSID Text Button 
        jButton7.setActionCommand("SSID");

// ***** Connect Listener
        // Next Button
        p07jButton1.addActionListener(parent.sinario);
        // Back Button
        jButton2.addActionListener(parent.sinario);
        // Cancel Button
        jButton3.addActionListener(parent.sinario);
        // Refresh Button
        jButton4.addActionListener(parent.sinario);
        // Advanced Mode Button
        p07jButton2.addActionListener(parent.sinario);
        // Help Button
        jButton6.addActionListener(parent.sinario);
        // Add SSID Text Button 
        jButton7.addActionListener(parent.sinario);

// ********** Add Components to Panel
        add(jLabel1);
        add(jLabel2);
        // Rocket mode hides the ad-hoc legend caption and icon, but keeps the access point ones.
        if (!parent.conf.isRocketMode()) {
            add(jLabel3);
        }
        add(icon1);
        if (!parent.conf.isRocketMode()) {
            add(icon2);
        }
        add(jTextPane1);
        add(jButton2);  // Back

        add(p07jButton1);   // Next
        add(jButton3);  // Cancel
        add(jButton4);  // Refresh
        add(jTextPane2);
        add(p07jButton2);   // Advanced
        if (parent.conf.get("WS05040HelpFile").length() > 0) {
            add(jButton6);   // Help
        }
        // jButton7 sends SSID and, unlike Help, is added without any condition.
        add(jButton7);
        add(bmp);
        add(lbmp);
        add(scroll);    // Set table

    }

    /********************************************
     * Create the panel of Network Key (Page08)
     ********************************************/
    private void panelNetworkKey() {
        // ***** Label, TextField, CheckBox, ComboBox, Button
        MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, getMessage("WS43000000"));
        MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, 37, middlefont, getMessage("WS43000010"));
        // Label: Use Shared Key
        JLabel jLabel5 = label(l3pos, 170, l3width + 25, 20, middlefont, SwingConstants.LEFT, getMessage("WS06000050"));
        // Key field in the wide column at x 200, 350 wide, beside the caption at x 55.
        p18jTextField1 = limittext(l5pos, 167, l5width, 24, 26, middlefont);

        // The extra 4 is passed on unchanged to MultiLineLabel.setText as its addheight argument.
        MultiLineLabel jLabel3 = multiline(l0pos, 250, l0width, 55, middlefont, getMessage("WS43000020"), 4);

        // Button
        p18jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010050")); // Next
        JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010040")); // Back
        JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010020")); // Cancel
        JButton jButton4 = button(b0xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010060")); // Help
        // Wide button at the top right, sending NETWORKKEY.
        JButton jButton5 = button(b4xpos, b4ypos, b4width, b0height, middlefont, getMessage("WS99010140"));

        JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
        JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);

        // ***** Command
        // Next Button
        p18jButton1.setActionCommand("NEXT");
        // Back Button
        jButton2.setActionCommand("BACK");
        // Cancel Button
        jButton3.setActionCommand("CANCEL");
        // Help Button
        jButton4.setActionCommand("HELP");
        // Network Key Button
        jButton5.setActionCommand("NETWORKKEY");

        // ***** Listener To Window
        // Next Button
        p18jButton1.addActionListener(parent.sinario);
        // Back Button
        jButton2.addActionListener(parent.sinario);
        // Cancel Button
        jButton3.addActionListener(parent.sinario);
        // Help Button
        jButton4.addActionListener(parent.sinario);
        // Network Key Button
        jButton5.addActionListener(parent.sinario);

        // ***** Add Components to Panel
        p18jButton1.setEnabled(false);
        // The listener receives the field, the Next button and a length of 64, and is set as the
        // field's document, so every edit passes through it.
        p18listener1 = new KeyTextListener(parent, p18jTextField1, null, p18jButton1, true);
        p18listener1.setLength(64);
        p18jTextField1.setDocument(p18listener1);

        add(jLabel1);
        add(jTextPane1);
        // Back
        add(jButton2);
        // Next
        add(p18jButton1);
        // Cancel
        add(jButton3);
        if (parent.conf.get("WS43000HelpFile").length() > 0) {
            add(jButton4);
        }

        add(jButton5);
        add(p18jTextField1);
        add(jLabel5);
        add(jLabel3);
        add(bmp);
        add(lbmp);
    } // NetworkKey end.

    /********************************************
     * Create the panel of Security Setting (Page04)
     ********************************************/
    private void panelAuthentication() {
        // Initialize variables
        String mode[] = {};
        // Both arrays are empty, so the three combo boxes start with no items and no selection.
        String eap[] = {};

        MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, getMessage("WS06000010"));
        MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, 37, middlefont, getMessage("WS06000020"));

        // Label: Target access Point
        JLabel jLabel6 = label(l3pos, 103, l3width + 25, 20, middlefont, SwingConstants.LEFT, getMessage("WS06000070"));
        // Access Point Name
        SSIDName = label(l4posplus, 103, l4width, 20, middlefont, SwingConstants.LEFT, "");
        // Label: Authentication Type    
        JLabel jLabel3 = label(l3pos, 145, l3width + 25, 20, middlefont, SwingConstants.LEFT, getMessage("WS06000030"));

        // Authentication Type Combo Box
        comboBoxAuth = combo(l4posplus, 142, l4width, 30, middlefont, mode);
        // Label: Inner Authentication Type
        p08jLabel1 = label(l3pos, 185, l3width + 60, 20, middlefont, SwingConstants.LEFT, getMessage("WS06000080"));
        // Inner Authetication Type Combo Box
        comboBoxInAuth = combo(l4posplus, 182, l4width, 30, middlefont, mode);
        // Label: Encryption Type    
        JLabel jLabel2 = label(l3pos, 225, l3width + 25, 20, middlefont, SwingConstants.LEFT, getMessage("WS06000040"));
        // Encryption Type Combo Box
        comboBoxEnc = combo(l4posplus, 222, l4width, 30, middlefont, eap);
        // Label: Use Shared Key
        p08jLabel2 = label(l3pos, 275, l3width + 25, 20, middlefont, SwingConstants.LEFT, getMessage("WS06000050"));
        // Use Shared Key text field
        p08jTextField1 = limittext(l4posplus, 273, l4width, 24, 26, middlefont);

// ********* Button - Next
        p08jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010050")); // Next
        // Button: Back
        JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010040")); // Back
        // Button: Cancel
        JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010020")); // Cancel
        // Button: Help
        JButton jButton4 = button(b0xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010060")); // Help

        JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
        JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
        // The rule is lowered to y 135 on pages that show the target access point row at y 103.
        JLabel bdr = bitmap(BoaderLeft, 110 + 25, BoarderWidth, BoarderHeight, boarder);

        // Resets the parent's curWLanMode to 0 every time this page is built.
        parent.curWLanMode = 0;

// ************* Action Command
        // Next Button
        p08jButton1.setActionCommand("NEXT");
        // Back Button
        jButton2.setActionCommand("BACK");
        // Cancel Button
        jButton3.setActionCommand("CANCEL");
        // Help Button
        jButton4.setActionCommand("HELP");
        // Change ComboBox
        comboBoxAuth.setActionCommand("AUTH");
        // Only the authentication and encryption combos send commands; comboBoxInAuth is given
        // neither a command nor a listener here.
        comboBoxEnc.setActionCommand("ENC");

// ********** Listener
        // Next Button
        p08jButton1.addActionListener(parent.sinario);
        // Back Button
        jButton2.addActionListener(parent.sinario);
        // Cancel Button
        jButton3.addActionListener(parent.sinario);
        // Help Button
        jButton4.addActionListener(parent.sinario);
        // Change ComboBox(Authetication, Encryption)
        comboBoxAuth.addActionListener(parent.sinario); //Combo Box clicked/changed !
        comboBoxEnc.addActionListener(parent.sinario);

        // Enabled
        p08jTextField1.setEnabled(false);
        // The shared-key field starts disabled. Its listener gets the Next button and a length of
        // 64.
        p08listener1 = new KeyTextListener(parent, p08jTextField1, null, p08jButton1, true);
        p08listener1.setLength(64);
        p08jTextField1.setDocument(p08listener1);

// ********** Add Components to Panel
        // Title
        add(jLabel1);
        add(jTextPane1);
        add(jLabel6);   // ESS ID
        add(SSIDName);

        // Navigation Buttons
        // Back
        add(jButton2);
        // Next
        add(p08jButton1);
        // Cancel
        add(jButton3);
        // Help
        if (parent.conf.get("WS06000HelpFile").length() > 0) {
            add(jButton4);
        }

        // Text Fields/Label
        // Authentication Type label
        add(jLabel3);
        // Use Shared Key
        add(p08jTextField1);  // disabled
        // Label before Use Shared Key
        add(p08jLabel2);
        // Authentication Type combo box
        add(comboBoxAuth);
        add(comboBoxEnc);
        add(comboBoxInAuth);  // inner authentication
        add(jLabel2);
        add(p08jLabel1);
        // Bar
        add(bmp);
        add(lbmp);
        add(bdr);
    }

    /********************************************
     * Create the panel of Client Certificates (Page05)
     ********************************************/
    private void panelCertificate() {
        // Initialize variables
        String mode[] = {};

        MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, getMessage("WS44000010")); // Title1
        MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, 37, middlefont, getMessage("WS44000020")); // Title2
        // TargetAccess Point
        JLabel jLabel2 = label(l3pos, 103, l3width + 25, 20, middlefont, SwingConstants.LEFT, getMessage("WS44000030")); // Target Access Point
        // Access Point Name
        SSIDName = label(l4posplus - 30, 103, l4widthplus, 20, middlefont, SwingConstants.LEFT, "");
        // Label: Client Certificate Selection
        p44jLabel1 = label(l3pos, 145, l3width + 25, 20, middlefont, SwingConstants.LEFT, getMessage("WS44000040"));
        // Client Certificate Selection Combo Box
        comboBoxCLCert = combo(l4posplus - 30, 142, l4widthplus, 30, middlefont, mode);
        // Server Certificate Veryfy
        p44jLabel3 = label(l3pos, 182, l3width + 25, 20, middlefont, SwingConstants.LEFT, getMessage("WS44000050")); // Server Certifi. Verify
        // Server Certificate Veryfy ComboBox
        comboBoxSVCertVeri = combo(l4posplus - 30, 180, l4widthplus, 30, middlefont, mode);

        // Label: Client Certificate
        p44jLabel2 = label(l3pos, 219, l3width + 25, 20, middlefont, SwingConstants.LEFT, getMessage("WS44000060")); // Client Certificate File
        // Client Certificate text field
        p44jTextField1 = limittext(l4posplus - 30, 216, l4widthplus, 24, 64, middlefont);

        // Next Button
        p44jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010050")); // Next
        // Back Button
        JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010040")); // Back
        // Cancel Button
        JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010020")); // Cancel
        // Help Button
        JButton jButton4 = button(b0xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010060")); // Help
        JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
        JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
        JLabel bdr = bitmap(BoaderLeft, 110 + 25, BoarderWidth, BoarderHeight, boarder);

// ********** Command
        // Next Button
        p44jButton1.setActionCommand("NEXT");
        // Back Button
        jButton2.setActionCommand("BACK");
        // Cancel Button
        jButton3.setActionCommand("CANCEL");
        // Help Button
        jButton4.setActionCommand("HELP");
        // Server Certificate Changed
        comboBoxSVCertVeri.setActionCommand("SERVERCERT");

// ********** Listener
        // Next Button
        p44jButton1.addActionListener(parent.sinario);
        // Back Button
        jButton2.addActionListener(parent.sinario);
        // Cancel Button
        jButton3.addActionListener(parent.sinario);
        // Help Button
        jButton4.addActionListener(parent.sinario);
        // Server Certificate Changed
        comboBoxSVCertVeri.addActionListener(parent.sinario);

        // Disabled
        p44jButton1.setEnabled(false);
        // Inputs share the column at x 290, 265 wide and ending at 555. Next starts disabled, and
        // the file-name field's listener gets it with a length of 64.
        p44listener1 = new KeyTextListener(parent, p44jTextField1, null, p44jButton1, true);
        p44listener1.setLength(64);
        p44jTextField1.setDocument(p44listener1);

// ********** Add Components to Panel
        // Title
        add(jLabel1);
        add(jTextPane1);
        // Target access point
        add(jLabel2);
        add(SSIDName);
        // Navigation Buttons
        // Back
        add(jButton2);
        // Next
        add(p44jButton1);
        // Cancel
        add(jButton3);
        // Help
        if (parent.conf.get("WS44000HelpFile").length() > 0) {
            add(jButton4);
        }

        // Label, Text Field
        add(p44jLabel1);
        add(p44jTextField1);
        add(p44jLabel2);
        add(comboBoxCLCert);
        add(comboBoxSVCertVeri);
        add(p44jLabel3);
        // Bar
        add(bmp);
        add(lbmp);
        add(bdr);
    }

    /********************************************
     * Create the panel of User Name / Password (Page06)
     ********************************************/
    private void panelUserAuth() {
        // *** Label, TextField, Button
        // Label: User Name / Password
        MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, getMessage("WS21000010"));  // Title1
        // Label: Please Enter
        MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, 37, middlefont, getMessage("WS21000020"));  // Title2
        // Label: Target Accress Point 
        JLabel jLabel2 = label(l3pos, 103, l3width + 25, 20, middlefont, SwingConstants.LEFT, getMessage("WS21000030"));
        // Label: Ed-hoc Auth
        JLabel jLabel3 = label(l3pos, 145, l4widthplus, 20, middlefont, SwingConstants.LEFT, getMessage("WS21000040"));
        // Label: User Name
        JLabel jLabel4 = label(l3pos, 182, l3width + 25, 20, middlefont, SwingConstants.LEFT, getMessage("WS21000050"));
        // User name field at x 290, on the row at y 180.
        p21jTextField1 = limittext(l4pos, 180, l4width, 24, 64, middlefont);
        // Label: Password
        p21jLabel1 = label(l3pos, 219, l3width + 25, 20, middlefont, SwingConstants.LEFT, getMessage("WS21000060"));
        // Password field on the row at y 217, below the user name.
        p21jTextField2 = limittext(l4pos, 217, l4width, 24, 26, middlefont);
        // Access Point Name
        SSIDName = label(l4pos, 103, l4width, 20, middlefont, SwingConstants.LEFT, "");

        // Button: Next
        p21jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010050"));  // Next
        // Button: Back
        JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010040"));  // Back
        // Button: Cancel
        JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010020"));
        // Button: Help
        JButton jButton4 = button(b0xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010060"));

        JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
        JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
        JLabel bdr = bitmap(BoaderLeft, 110 + 25, BoarderWidth, BoarderHeight, boarder);

// ***** Commands
        // Button: Next
        p21jButton1.setActionCommand("NEXT");
        // Button: Back
        jButton2.setActionCommand("BACK");
        // Button: Cancel
        jButton3.setActionCommand("CANCEL");
        // Button: Help
        jButton4.setActionCommand("HELP");

        // Listner to Window
        // Button: Next
        p21jButton1.addActionListener(parent.sinario);
        // Button: Back
        jButton2.addActionListener(parent.sinario);
        // Button: Cancel
        jButton3.addActionListener(parent.sinario);
        // Button: Help
        jButton4.addActionListener(parent.sinario);

        // State
        // Disabled
        p21jButton1.setEnabled(false);
        // Both listeners receive both fields and the Next button, so an edit in either field can
        // re-evaluate Next. The name listener gets a length of 64 and the password listener 32.
        p21listener1 = new KeyTextListener(parent, p21jTextField1, p21jTextField2, null, p21jButton1);
        p21listener1.setLength(64);
        p21jTextField1.setDocument(p21listener1);

        p21listener2 = new KeyTextListener(parent, p21jTextField1, p21jTextField2, null, p21jButton1);
        p21listener2.setLength(32);
        p21jTextField2.setDocument(p21listener2);

        p21listenerID = new NetNameTextListener(this, p21jButton1);
        p21listenerID.setLength(64);
// ***** Add Components
        // Title Label
        add(jLabel1);
        add(jTextPane1);
        add(jLabel2);
        add(SSIDName);

        // Button
        add(jButton2);  // Back
        add(p21jButton1);   // Next
        add(jButton3);  // Cancel

        if (parent.conf.get("WS21000HelpFile").length() > 0) {
            add(jButton4);  // Help
        }

        // Add Texts
        add(jLabel3);
        add(jLabel4);
        add(p21jTextField1);
        // Label, Password
        add(p21jLabel1);
        add(p21jTextField2);
        // GUI Part
        add(bmp);
        add(lbmp);
        add(bdr);
    }

    /********************************************
     * Create the panel of Submit / Setting
     ********************************************/
    private void panelSubmitSetting() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Title
        MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, getMessage("WS07000010"));
        // Label: Description
        MultiLineLabel jLabel2 = multiline(l0pos, t1pos, l0width, 40, middlefont, getMessage("WS07000020"));

        // Labels: IP Address, Subnet Mask, Default Gateway, SSID Name
        JLabel jLabel4 = label(l3pos, t0pos + 100, l3width + 10, 20, middlefont, SwingConstants.LEFT, getMessage("WS07000190"));
        // Captions sit at x 55. The address block uses rows at y 110, 130 and 150; the remaining
        // rows run from 180 to 260 in steps of 20.
        p09TjLabel4b = label(l3pos, t0pos + 120, l3width + 10, 20, middlefont, SwingConstants.LEFT, getMessage("WS07000200"));
        p09TjLabel4c = label(l3pos, t0pos + 140, l3width + 10, 20, middlefont, SwingConstants.LEFT, getMessage("WS07000210"));
        p09TjLabel5 = label(l3pos, t0pos + 170, l3width + 10, 20, middlefont, SwingConstants.LEFT, getMessage("WS07000060"));
        p09TjLabel6 = label(l3pos, t0pos + 190, l3width + 10, 20, middlefont, SwingConstants.LEFT, getMessage("WS07000090"));
        p09TjLabel7 = label(l3pos, t0pos + 210, l3width + 10, 20, middlefont, SwingConstants.LEFT, getMessage("WS07000230"));
        // This caption is a multi-line label, 40 tall, at y 240.
        p09TjLabel9 = multiline(l3pos, t0pos + 230, l3width + 10, t0h - 8, middlefont, getMessage("WS07000280"));
        p09TjLabel8 = label(l3pos, t0pos + 250, l3width + 10, 20, middlefont, SwingConstants.LEFT, getMessage("WS07000240"));

       // IPAddress label
        p09jLabel2 = label(l4width + 85, t0pos + 100, l4width, 20, middlefont, SwingConstants.LEFT, "");
       // Setup IP button
        JButton jButton6 = button(l4pos + 150, t0pos + 100, l4widthplus - 115, b0height, middlefont, getMessage("WS07000270"));
        // The Set IP button sits on the address row at x 440, is 150 wide and sends SETIP. Value
        // labels sit at x 185 + 85 = 270.
        p09jLabel2b = label(l4width + 85, t0pos + 120, l4width, 20, middlefont, SwingConstants.LEFT, "");
        p09jLabel2c = label(l4width + 85, t0pos + 140, l4width, 20, middlefont, SwingConstants.LEFT, "");
        p09jLabel3 = label(l4width + 85, t0pos + 170, l4width + 60, 20, middlefont, SwingConstants.LEFT, "");
        p09jLabel4 = label(l4width + 85, t0pos + 190, l4width + 60, 20, middlefont, SwingConstants.LEFT, "");
        p09jLabel5 = label(l4width + 85, t0pos + 210, l4width, 20, middlefont, SwingConstants.LEFT, "");
        // Value labels pair with captions by row, not by number: p09jLabel7 at y 240 sits beside
        // p09TjLabel9, and p09jLabel6 at y 260 beside p09TjLabel8.
        p09jLabel7 = label(l4width + 85, t0pos + 230, l4width, 20, middlefont, SwingConstants.LEFT, "");
        p09jLabel6 = label(l4width + 85, t0pos + 250, l4width, 20, middlefont, SwingConstants.LEFT, "");

// ------------- buttons ------------
        // Button: Next
        JButton jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010050"));
        // Button : Back
        p09jButton1 = button(b1xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010040"));
        // Button : Cancel
        JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010020"));
        // Button: Help
        JButton jButton5 = button(b0xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010060"));
        JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
        JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);

// ***** Commands
        // Button : Next
        jButton1.setActionCommand("NEXT");
        // Button : Back
        p09jButton1.setActionCommand("BACK");
        // Button : Cancel
        jButton3.setActionCommand("CANCEL");
        // Button: Help
        jButton5.setActionCommand("HELP");
        // Button: Set IP
        jButton6.setActionCommand("SETIP");

// ***** Listener
        // Button : Next
        jButton1.addActionListener(parent.sinario);
        // Button : Back
        p09jButton1.addActionListener(parent.sinario);
        // Button : Cancel
        jButton3.addActionListener(parent.sinario);
        // Button: Help
        jButton5.addActionListener(parent.sinario);
        // Button: Set IP
        jButton6.addActionListener(parent.sinario);

// ***** Add Components
        // Title Label Texts
        add(jLabel1);
        add(jLabel2);

        // Texts
        add(jLabel4);
        add(p09TjLabel4b);
        add(p09TjLabel4c);
        add(p09TjLabel5);
        add(p09TjLabel6);
        add(p09TjLabel7);
        add(p09TjLabel8);
        add(p09TjLabel9);
        add(p09jLabel2);
        add(p09jLabel2b);
        add(p09jLabel2c);
        add(p09jLabel3);
        add(p09jLabel4);
        add(p09jLabel5);
        add(p09jLabel6);
        add(p09jLabel7);

        // Buttons(Next /Back / Cancel / Help)
        add(jButton1);
        // p09jButton1 is the Back button on this page.
        add(p09jButton1);
        add(jButton3);
        if (parent.conf.get("WS07000HelpFile").length() > 0) {
            add(jButton5);
        }
        add(jButton6);
        add(bmp);
        add(lbmp);
    }

    /********************************************
     * Create the panel of Install Confirm (Page09)
     ********************************************/
    private void panelInstallConfirm() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Title
        MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, getMessage("WS50000010"));

        // Body text sits at x 30, y 130 and is 68 tall. The checkbox sits at y 230, with its
        // caption at x 80, y 240.
        MultiLineLabel jTextPane1 = multiline(BoaderLeft + 15, t1pos + 65, l1width, 68, middlefont, getMessage("WS50000020"));
        p11jCheckBox1 = check(l3pos, t1pos + 165, 25, 35, middlefont, "");
        JLabel jLabel2 = label(l3pos + 25, t1pos + 175, l3width + 20, 20, middlefont, SwingConstants.LEFT, getMessage("WS50000030"));

        // button: Next
        p11jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010050")); // Next
        // button: Cancel
        JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010020")); // Cancel
        JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
        JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
        JLabel bdr = bitmap(BoaderLeft, 110, BoarderWidth, BoarderHeight, boarder);

// ***** Initialize
        p11jButton1.setEnabled(false);

// ***** Command
        // Next Button
        p11jButton1.setActionCommand("NEXT");
        // Cancel Button
        jButton3.setActionCommand("CANCEL");
        // Confirm Check Box
        p11jCheckBox1.setActionCommand("CONFIRMED");

// ***** Listener To Window
        // Next Button
        p11jButton1.addActionListener(parent.sinario);
        // Cancel Button
        jButton3.addActionListener(parent.sinario);
        // Confirm Check Box
        p11jCheckBox1.addActionListener(parent.sinario);

// ***** Add Components to Panel
        add(jLabel1);
        add(jLabel2);
        // Next starts disabled, and nothing in this class enables it again; the checkbox only
        // sends CONFIRMED to the sinario. This page has no Back or Help button.
        add(p11jButton1);
        add(jButton3);
        // Texts
        add(jTextPane1);
        // Check Box
        add(p11jCheckBox1);

        add(bmp);
        add(lbmp);
        add(bdr);
    }

    /********************************************
     * Create the panel of Detect WLAN Settings (Page10)
     ********************************************/
    private void panelDetectWlanSetting() {
        // The title is 68 tall here (t0h + 20), to match the taller header images used below.
        MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h + 20, hugefont, getMessage("WS51000010"));

        MultiLineLabel jTextPane1 = multiline(l0pos, t1pos + 15, l0width, t0h, middlefont, getMessage("WS51000020"));
        MultiLineLabel jTextPane2 = multiline(BoaderLeft + 15, t1pos + 70, l0width, 48, middlefont, getMessage("WS51000030"));

        JLabel jLabel2 = label(l1pos + 15, t1pos + 110, l3width, 20, middlefont, SwingConstants.LEFT, getMessage("WS51000040"));

        // SSIDName is replaced again, this time at x 110, y 175 and 290 wide.
        SSIDName = label(l3pos + 55, t1pos + 110, l4pos, 20, middlefont, SwingConstants.LEFT, "");
        MultiLineLabel jTextPane3 = multiline(BoaderLeft + 15, t1pos + 155, l0width, 48, middlefont, getMessage("WS51000050"));

        ButtonGroup bg = new ButtonGroup();
        // Radio buttons at y 250 and 290. They get no action command or listener, so only their
        // selected state, read through the fields, carries the choice.
        p12jRadioButton1 = radio(l3pos, t1pos + 185, 200, 30, middlefont, getMessage("WS51000060"));
        p12jRadioButton2 = radio(l3pos, t1pos + 225, 200, 30, middlefont, getMessage("WS51000070"));

        // button: Next
        p12jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010050")); // Next
        // button: Cancel
        JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, getMessage("WS99010020")); // Cancel
        // bitmaps
        JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight2, icon2);
        // Uses the taller header and white images, 74 high, to go with the taller title.
        JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight2, white2);
        JLabel bdr = bitmap(BoaderLeft, 110, BoarderWidth, BoarderHeight, boarder);

// ***** Command
        // Next Button
        p12jButton1.setActionCommand("NEXT");
        // Cancel Button
        jButton3.setActionCommand("CANCEL");
// ***** Listener To Window
        p12jButton1.addActionListener(parent.sinario);
        jButton3.addActionListener(parent.sinario);
// ***** Add Components to Window
        p12jRadioButton1.setSelected(true);
        bg.add(p12jRadioButton1);
        bg.add(p12jRadioButton2);

        add(jLabel1);
        add(jLabel2);
        add(p12jButton1);
        add(jButton3);
        add(jTextPane1);
        add(jTextPane2);
        add(jTextPane3);

        // Texts
        add(SSIDName);

        // Radio Buttons
        add(p12jRadioButton1);
        add(p12jRadioButton2);
        // Image Buttons
        add(bmp);
        add(lbmp);
        add(bdr);
    }

    /********************************************
     * Create the panel of Failed Connect / Retry (Page11)
     ********************************************/
    private void panelRetryConnect() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Title
        MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, getMessage("WS46000010"));

        MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, t0h, middlefont, getMessage("WS46000020"));

        // Five text blocks at x 30, each 48 tall, starting 40 apart from y 120 to y 280.
        p46TjLabel1 = multiline(BoaderLeft + 15, t1pos + 55, l1width, t0h, middlefont, getMessage("WS46000230"));
        p46TjLabel2 = multiline(BoaderLeft + 15, t1pos + 95, l1width, t0h, middlefont, getMessage("WS46000240"));
        p46TjLabel3 = multiline(BoaderLeft + 15, t1pos + 135, l1width, t0h, middlefont, getMessage("WS46000250"));
        p46TjLabel4 = multiline(BoaderLeft + 15, t1pos + 175, l1width, t0h, middlefont, getMessage("WS46000260"));
        p46TjLabel5 = multiline(BoaderLeft + 15, t1pos + 215, l1width, t0h, middlefont, getMessage("WS46000270"));

        // button: Reconnect
        JButton jButton1 = button(b4xpos + 20, b0ypos, b0width + 20, b0height, middlefont, getMessage("WS99010150")); // Reconnect
        // button: Cancel
        JButton jButton3 = button(b3xpos + 10, b0ypos, b0width, b0height, middlefont, getMessage("WS99010020")); // Cancel
        // bitmaps
        JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
        JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
        JLabel bdr = bitmap(BoaderLeft, 110, BoarderWidth, BoarderHeight, boarder);
// ***** Commands
        jButton1.setActionCommand("NEXT");
        jButton3.setActionCommand("CANCEL");
// ***** Listeners
        jButton1.addActionListener(parent.sinario);
        jButton3.addActionListener(parent.sinario);

        add(jLabel1);
        add(p46TjLabel1);
        add(p46TjLabel2);
        add(p46TjLabel3);
        add(p46TjLabel4);
        add(p46TjLabel5);
        add(jButton1); // Reconnect
        add(jButton3); // Cancel
        add(jTextPane1);

        // Image Buttons
        add(bmp);
        add(lbmp);
        add(bdr);
    }

    /********************************************
     * Create the dialogs for querying(Progress)
     ********************************************/
    private void panelNetFind() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label
        JLabel jLabel1 = label(dlgLabelPos - 5, 60, dlgLabelLen + 10, 30, middlefont, SwingConstants.CENTER, getMessage("WS05030010"));
        // Progress Bar
        netbar = progress(b2xpos - 265, 140, 400, 20);
        // Only a centred message and a progress bar, with no buttons. The bar spans x 65-465 and
        // the label x 45-485.
        setLayout(null);
        add(jLabel1);
        add(netbar);
    }

    /**
     * Same layout as the NetFind dialog, with its bar kept in subbar instead.
     */
    private void panelSubmit() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label
        JLabel jLabel1 = label(dlgLabelPos - 5, 60, dlgLabelLen + 10, 30, middlefont, SwingConstants.CENTER, getMessage("WS08010010"));
        // Progress Bar
        subbar = progress(b2xpos - 265, 140, 400, 20);
        setLayout(null);
        add(jLabel1);
        add(subbar);
    }

    // Interrupted Dialog
    private void panelInterrupt() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Interrupted
        JLabel jLabel3 = label(dlgTitlePos, 10, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, getMessage("WS98070010"));
        // Label: Confirmation Texts
        MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, dlgLabelLen, 60, middlefont, getMessage("WS98070020") + "\n" + getMessage("WS98070050"));
        // Texts: Error Messages
        MultiLineLabel jTextPane3 = multiline(dlgLabelPos, 120, dlgLabelLen, 80, middlefont, getMessage("WS98070030") + "\n" + getMessage("WS98070040"));
        // Button: Resume
        JButton jButton1 = button(dlg2BtnPos0, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010090")); // Resume
        // Button: Exit Setup
        JButton jButton3 = button(dlg2BtnPos1, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010030")); // Exit Setup
        // Help sits above Resume at y 200; Resume and Exit Setup share the row at y 230. Each text
        // block joins two messages with a newline.
        JButton jButton5 = button(dlg2BtnPos0, dlgBtnPos - 5, dlgBtnWidth, b0height, middlefont, getMessage("WS99010060")); // Help

// ***** Setting
        setLayout(null);
// ***** Command
        jButton1.setActionCommand("INTRRESUME");
        // The INTR* commands keep these buttons apart from the page buttons within the sinario.
        jButton3.setActionCommand("INTREXIT");
        jButton5.setActionCommand("INTRHELP");
// ***** Listener
        jButton1.addActionListener(parent.sinario);
        jButton3.addActionListener(parent.sinario);
        jButton5.addActionListener(parent.sinario);
// ***** Add Components
        add(jLabel3);
        add(jTextPane1);
        add(jButton1);
        add(jButton3);
        if (parent.conf.get("WS98070HelpFile").length() > 0) {
            add(jButton5);
        }
        add(jTextPane3);
    }

    //////////      Private IP Address Attention As Net Sec Dialog
    private void panelNetSecAtt() {
        // Labels, Button Image
        JLabel jLabel1 = label(dlgTitlePos, 34, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, getMessage("WS05060010"));
        // The 54-pixel icon lies inside the title's bounds (x 130 is within 65-445). It is added
        // first, so it paints over the title.
        JLabel excicon = bitmap(dlgLabelPos + 80, 20, 54, 54, exclam);
        JLabel jLabel3 = label(dlgLabelPos, 90, 150, 20, middlefont, SwingConstants.LEFT, getMessage("WS05060040"));
        // Filled in later. It sits at x 200, just past the 150-wide caption that starts at x 50.
        p105jLabel3 = label(dlgLabelPos + 150, 90, 300, 20, middlefont, SwingConstants.LEFT, "");

        MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 120, dlgLabelLen, 40, middlefont, getMessage("WS05060020"));
        MultiLineLabel jLabel2 = multiline(dlgLabelPos, 160, dlgLabelLen, 40, middlefont, getMessage("WS05060030"));

        // Buttons
        JButton jButton1 = button(dlg2BtnPos0, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010010")); // OK
        JButton jButton3 = button(dlg2BtnPos1, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010020")); // Cancel
        JButton jButton5 = button(dlg2BtnPos0, dlgBtnPos - 5, dlgBtnWidth, b0height, middlefont, getMessage("WS99010060")); // Help

        // Set layout
        setLayout(null);
        // Set commands
        jButton1.setActionCommand("SECATTOK");
        // SECATT* commands identify this dialog's OK, Cancel and Help to the sinario.
        jButton3.setActionCommand("SECATTCAN");
        jButton5.setActionCommand("SECATTHELP");
        // Add listeners
        jButton1.addActionListener(parent.sinario);
        jButton3.addActionListener(parent.sinario);
        jButton5.addActionListener(parent.sinario);
        // Add components
        add(excicon);
        add(jLabel1);
        add(jLabel3);
        add(p105jLabel3);
        add(jTextPane1);
        add(jLabel2);
        add(jButton1);
        add(jButton3);
        if (parent.conf.get("WS05060HelpFile").length() > 0) {
            add(jButton5);
        }
    }

    //////////      Comm ERROR Dialog
    private void panelCommError() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Title
        JLabel jLabel3 = label(dlgTitlePos, 10, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, getMessage("WS98030010"));
        // Label: Confirmation Texts
        MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, dlgLabelLen, 50, middlefont, getMessage("WS98030020"));
        // Texts: Error Messages
        MultiLineLabel jTextPane2 = multiline(dlgLabelPos, 110, dlgLabelLen, 60, middlefont, getMessage("WS98030030"));
        // Button
        JButton jButton1 = button(dlgBtnPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010010")); // OK
        JButton jButton5 = button(dlgLabelPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010060")); // Help

        // Setting...
        setLayout(null);
        // Action Commands Setting
        jButton1.setActionCommand("ERROK");
        jButton5.setActionCommand("ERRHELP");
        // Add listener
        jButton1.addActionListener(parent.sinario);
        jButton5.addActionListener(parent.sinario);

// ***** Add Components to ErrorDialog
        add(jLabel3);
        add(jTextPane1);
        add(jTextPane2);
        add(jButton1);
        if (parent.conf.get("WS98030HelpFile").length() > 0) {
            add(jButton5);
        }
    }

    //////////      USB ERROR Dialog
    private void panelUSBCommError() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Title
        JLabel jLabel1 = label(dlgTitlePos, 10, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, getMessage("WS98160010"));
        // Label: Confirmation Texts
        MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, dlgLabelLen, 50, middlefont, getMessage("WS98160020"));
        // Texts: Error Messages
        MultiLineLabel jTextPane2 = multiline(dlgLabelPos, 110, dlgLabelLen, 60, middlefont, getMessage("WS98160030"));
        // Button
        JButton jButton1 = button(dlgBtnPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010010")); // OK
// ***** Setting
        setLayout(null);
// ***** Action Commands Setting
        jButton1.setActionCommand("ERROK");
// ***** Add listener
        jButton1.addActionListener(parent.sinario);
// ***** Add Components to ErrorDialog
        add(jLabel1);   // Title
        // Only an OK button, which sends ERROK; this dialog has no Help button and no help-file
        // test.
        add(jTextPane1);
        add(jTextPane2);
        add(jButton1);
    }

    //////////      Key Ascii Format Invalid
    private void panelKeyAscError() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Title
        JLabel jLabel1 = label(dlgTitlePos, 10, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, getMessage("WS98050010"));
        // Label: Sub-title
        JLabel jLabel2 = label(dlgTitlePos, 40, dlgTitleLen, 20, middlefont, SwingConstants.CENTER, getMessage("WS98050020"));
        // Label: Messages
        MultiLineLabel jLabel5 = multiline(dlgLabelPos, 80, dlgLabelLen, 50, middlefont, getMessage("WS98050030") + "\n" + getMessage("WS98050060"));
        // Label: Messages
        MultiLineLabel jLabel3 = multiline(dlgLabelPos, 130, dlgLabelLen, 50, middlefont, getMessage("WS98050040") + "\n" + getMessage("WS98050050"));
        // Button
        JButton jButton1 = button(dlgBtnPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010010")); // OK
        // Help sits on the left of the button row at x 50, and OK at x 205. Each text block joins
        // two messages with a newline.
        JButton jButton5 = button(dlgLabelPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010060")); // Help
// ***** Setting
        setLayout(null);
// ***** Action Commands Setting
        jButton1.setActionCommand("ASCERROK");
        // The ASC* commands let the sinario tell this dialog apart from the hex one, which has the
        // same layout.
        jButton5.setActionCommand("ASCERRHELP");
// ***** Add listener
        jButton1.addActionListener(parent.sinario);
        jButton5.addActionListener(parent.sinario);
// ***** Add Components to ErrorDialog
        add(jLabel1);   // Title
        add(jLabel2);   // Sub-title
        // jLabel3, the lower block at y 130, is added before jLabel5, the upper block at y 80.
        // Their bounds only touch, so the order does not change how they paint.
        add(jLabel3);
        add(jLabel5);
        add(jButton1);
        if (parent.conf.get("WS98050HelpFile").length() > 0) {
            add(jButton5);
        }
    }

    //////////      Key HEX Format Invalid
    private void panelKeyHexError() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Title
        JLabel jLabel1 = label(dlgTitlePos, 10, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, getMessage("WS98060010"));
        // Label: Sub-title
        JLabel jLabel2 = label(dlgTitlePos, 40, dlgTitleLen, 20, middlefont, SwingConstants.CENTER, getMessage("WS98060020"));
        // Label: Messages
        MultiLineLabel jLabel3 = multiline(dlgLabelPos, 80, dlgLabelLen, 50, middlefont, getMessage("WS98060030") + "\n" + getMessage("WS98060040"));
        // Label: Messages
        MultiLineLabel jLabel5 = multiline(dlgLabelPos, 130, dlgLabelLen, 50, middlefont, getMessage("WS98060050") + "\n" + getMessage("WS98060060"));
        // Button
        JButton jButton1 = button(dlgBtnPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010010")); // OK
        JButton jButton5 = button(dlgLabelPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010060")); // Help
// ***** Setting
        setLayout(null);
// ***** Action Commands Setting
        jButton1.setActionCommand("HEXERROK");
        // The HEX* commands distinguish this dialog from the ASCII one. Here jLabel3 is the upper
        // block and jLabel5 the lower one.
        jButton5.setActionCommand("HEXERRHELP");
// ***** Add listener
        jButton1.addActionListener(parent.sinario);
        jButton5.addActionListener(parent.sinario);
// ***** Add Components to ErrorDialog
        add(jLabel1);   // Title
        add(jLabel2);   // Sub-title
        add(jLabel3);
        add(jLabel5);
        add(jButton1);
        if (parent.conf.get("WS98060HelpFile").length() > 0) {
            add(jButton5);
        }
    }

    //////////      Key Ascii Re-type Invalid
    private void panelRetypeError() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Title
        JLabel jLabel3 = label(dlgTitlePos, 10, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, getMessage("WS98080010"));
        // Label: Confirmation Texts
        MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, dlgLabelLen, 50, middlefont, getMessage("WS98080020"));
        // Texts: Error Messages
        MultiLineLabel jTextPane2 = multiline(dlgLabelPos, 110, dlgLabelLen, 60, middlefont, getMessage("WS98080030"));
        // Button
        JButton jButton1 = button(dlgBtnPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010010")); // OK
        JButton jButton5 = button(dlgLabelPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010060")); // Help

// ***** Setting
        setLayout(null);
// ***** Action Commands Setting
        jButton1.setActionCommand("ERROK");
        jButton5.setActionCommand("ERRHELP");
// ***** Add listener
        jButton1.addActionListener(parent.sinario);
        jButton5.addActionListener(parent.sinario);
// ***** Add Components to ErrorDialog
        add(jLabel3);   // Title
        add(jTextPane1);    // Confirmation Texts
        add(jTextPane2);
        add(jButton1);
        if (parent.conf.get("WS98080HelpFile").length() > 0) {
            add(jButton5);
        }
    }

    //////////      Pass Phrase Len Error
    private void panelPassLenError() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Title
        JLabel jLabel3 = label(dlgTitlePos, 10, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, getMessage("WS98100010"));
        // Label: Confirmation Texts
        MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, dlgLabelLen, 50, middlefont, getMessage("WS98100020"));
        // Button
        JButton jButton1 = button(dlgBtnPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010010")); // OK
        JButton jButton5 = button(dlgLabelPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010060")); // Help

// ***** Setting
        setLayout(null);
// ***** Action Commands Setting
        jButton1.setActionCommand("TKIPERROK");
        // OK sends TKIPERROK, a command of its own, while Help sends the shared ERRHELP.
        jButton5.setActionCommand("ERRHELP");
// ***** Add listener
        jButton1.addActionListener(parent.sinario);
        jButton5.addActionListener(parent.sinario);
// ***** Add Components to ErrorDialog
        add(jLabel3);   // Title
        add(jTextPane1);    // Confirmation Texts
        add(jButton1);
        if (parent.conf.get("WS98100HelpFile").length() > 0) {
            add(jButton5);
        }
    }

    //////////      Pass Phrase Re-type Invalid
    private void panelRetypeErrorPass() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Title
        JLabel jLabel3 = label(dlgTitlePos, 10, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, getMessage("WS98140010"));
        // Label: Confirmation Texts
        MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, dlgLabelLen, 50, middlefont, getMessage("WS98140020"));
        // Texts: Error Messages
        MultiLineLabel jTextPane2 = multiline(dlgLabelPos, 110, dlgLabelLen, 60, middlefont, getMessage("WS98140030"));
        // Button
        JButton jButton1 = button(dlgBtnPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010010")); // OK
        JButton jButton5 = button(dlgLabelPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010060")); // Help

// ***** Setting
        setLayout(null);
// ***** Action Commands Setting
        jButton1.setActionCommand("ERROK");
        jButton5.setActionCommand("ERRHELP");
// ***** Add listener
        jButton1.addActionListener(parent.sinario);
        jButton5.addActionListener(parent.sinario);
// ***** Add Components to ErrorDialog
        add(jLabel3);   // Title
        add(jTextPane1);    // Confirmation Texts
        add(jTextPane2);
        add(jButton1);
        if (parent.conf.get("WS98140HelpFile").length() > 0) {
            add(jButton5);
        }
    }

    //////////      KEY Size Error
    private void panelNetworkKeyLenErr() {
        // *** Label, TextField, CheckBox, ComboBox, Button
        // Label: Title
        JLabel jLabel3 = label(dlgTitlePos, 10, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, getMessage("WS98150010"));
        // Label: Confirmation Texts
        MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, dlgLabelLen, 50, middlefont, getMessage("WS98150020"));
        // Texts: Error Messages
        MultiLineLabel jTextPane2 = multiline(dlgLabelPos, 110, dlgLabelLen, 60, middlefont, getMessage("WS98150030"));
        // Button 
        JButton jButton1 = button(dlgBtnPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010010")); // OK
        JButton jButton5 = button(dlgLabelPos, dlgBtnPos + 25, dlgBtnWidth, b0height, middlefont, getMessage("WS99010060")); // Help

// ***** Setting
        setLayout(null);
// ***** Action Commands Setting
        jButton1.setActionCommand("NETWORKKEYERROK");
        // OK sends NETWORKKEYERROK, so the sinario can return to the key entry; Help sends the
        // shared ERRHELP.
        jButton5.setActionCommand("ERRHELP");
// ***** Add listener
        jButton1.addActionListener(parent.sinario);
        jButton5.addActionListener(parent.sinario);
// ***** Add Components to ErrorDialog
        add(jLabel3);   // Title
        add(jTextPane1);    // Confirmation Texts
        add(jTextPane2);
        add(jButton1);
        if (parent.conf.get("WS98150HelpFile").length() > 0) {
            add(jButton5);
        }
    }

    ///////////////////////////////////////////////////////////////////////
    private JLabel label(int x, int y, int w, int h, Font f, int align, String text) {
        // Every helper gives the component fixed bounds, because the panel has no layout manager.
        JLabel l = new JLabel();
        l.setLocation(x, y);
        l.setSize(w, h);
        l.setFont(f);
        // Places the text before any icon. This only matters if an icon is set on the label later.
        l.setHorizontalTextPosition(SwingConstants.LEADING);
        l.setHorizontalAlignment(align);
        l.setText(text);
        l.setVisible(true);
        return l;
    }

    private MultiLineLabel multiline(int x, int y, int w, int h, Font f, String text) {
        // Same as the longer overload, with no extra height.
        return multiline(x, y, w, h, f, text, 0);
    }

    private MultiLineLabel multiline(int x, int y, int w, int h, Font f, String text, int addheight) {
        // The conf Language value goes to the MultiLineLabel constructor, and addheight is passed
        // unchanged to setText.
        MultiLineLabel tp = new MultiLineLabel(parent.conf.get("Language"));
        tp.setLocation(x, y);
        tp.setSize(w, h);
        tp.setFont(f);
        tp.setText(text, addheight);
        // Transparent, so the panel background shows through behind the text.
        tp.setOpaque(false);
        tp.setVisible(true);
        return tp;
    }

    private JLabel bitmap(int x, int y, int w, int h, Icon image) {
        // The icon is centred in the given bounds. Space it does not fill stays empty, and any
        // part outside the bounds is clipped.
        JLabel bmp = new JLabel(image, SwingConstants.CENTER);
        bmp.setSize(w, h);
        bmp.setLocation(x, y);
        bmp.setVisible(true);
        return bmp;
    }

    private JButton button(int x, int y, int w, int h, Font f, String text) {
        // Plain button with text and font only. Each caller sets its action command and listener.
        JButton btn = new JButton();
        btn.setLocation(x, y);
        btn.setSize(w, h);
        btn.setFont(f);
        btn.setText(text);
        btn.setVisible(true);
        return btn;
    }

    private JRadioButton radio(int x, int y, int w, int h, Font f, String text) {
        // Transparent, like the checkbox and combo helpers, so the panel background shows.
        JRadioButton rb = new JRadioButton();
        rb.setLocation(x, y);
        rb.setSize(w, h);
        rb.setFont(f);
        rb.setText(text);
        rb.setOpaque(false);
        rb.setVisible(true);
        return rb;
    }

    private JCheckBox check(int x, int y, int w, int h, Font f, String text) {
        JCheckBox cb = new JCheckBox();
        cb.setLocation(x, y);
        cb.setSize(w, h);
        cb.setFont(f);
        cb.setText(text);
        cb.setOpaque(false);
        cb.setVisible(true);
        return cb;
    }

    private JTextField text(int x, int y, int w, int h, Font f) {
        JTextField tf = new JTextField();
        tf.setLocation(x, y);
        tf.setSize(w, h);
        tf.setFont(f);
        tf.setVisible(true);
        return tf;
    }

    private LimitedText limittext(int x, int y, int w, int h, int len, Font f) {
        // Both the 4 and len go straight to the LimitedText constructor. Callers pass 26, 32 or 64
        // as len.
        LimitedText tf = new LimitedText(4, len);
        tf.setLocation(x, y);
        tf.setSize(w, h);
        tf.setFont(f);
        tf.setVisible(true);
        return tf;
    }

    private IPText iptext(int x, int y, int w, int h, Font f) {
        IPText ip = new IPText();
        ip.setLocation(x, y);
        ip.setSize(w, h);
        // IPText takes its font through setTextFont, not through setFont.
        ip.setTextFont(f);
        ip.setVisible(true);
        return ip;
    }

    private JTable table(int x, int y, int w, int h, Font f, DefaultTableModel model) {
        JTable tb = new JTable(model);
        // The header's default renderer is cast to JLabel so it can be left-aligned. Swing's
        // default header renderer is a JLabel subclass.
        JLabel label = (JLabel) tb.getTableHeader().getDefaultRenderer();
        // Horizontal Align (LEFT:2 CENTER:0, RIGHT:4)
        label.setHorizontalAlignment(SwingConstants.LEFT);
        tb.setLocation(x, y);
        tb.setSize(w, h);
        tb.setFont(f);
        tb.setVisible(true);
        return tb;
    }

    private JComboBox combo(int x, int y, int w, int h, Font f, String list[]) {
        // Items come from the array in order. An empty array gives a combo box with no items and
        // no selection.
        JComboBox cb = new JComboBox(list);
        cb.setLocation(x, y);
        cb.setSize(w, h);
        cb.setFont(f);
        cb.setOpaque(false);
        cb.setVisible(true);
        return cb;
    }

    private JProgressBar progress(int x, int y, int w, int h) {
        // Default JProgressBar: horizontal, range 0 to 100, starting at 0.
        JProgressBar pr = new JProgressBar();
        pr.setLocation(x, y);
        pr.setSize(w, h);
        pr.setVisible(true);
        return pr;
    }

    private String getMessage(String msgid) {
        // Every visible string on these pages goes through this method, which delegates to the
        // parent's message object.
        return parent.message.getMessage(msgid);
    }

// AP list table icon
    private static class IconTextRenderer extends DefaultTableCellRenderer {

        /**
         * The panel is kept only so the renderer can read middlefont.
         */
        final Panel panel;

        private IconTextRenderer(Panel panel) {
            this.panel = panel;
        }

        /**
         * Builds a new null-layout JPanel for every call, holding an icon label and a text label.
         * Nothing is reused from DefaultTableCellRenderer except its type.
         */
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            // A null value gives no component at all.
            if (value == null) {
                return null;
            }
            JPanel cell = new JPanel();
            cell.setLayout(null);
            // The first character of the value is the network type
            int type = Integer.parseInt(((String) value).substring(0, 1));
            Icon ic = null;
            // Type 1 picks the access point icon and types 2 and 3 the ad-hoc icon. Any other
            // digit leaves ic null, so the label shows no icon.
            switch (type) {
                case 1:
                    ic = new ImageIcon("accesspoint.gif");
                    break;
                case 2:
                case 3:
                    ic = new ImageIcon("adhoc.gif");
                    break;
            }
            JLabel l1 = new JLabel(ic);
            // Icon label at x 4, 36x13. The text label starts at x 40 and is 16 tall, to fit the
            // table's 16-pixel rows.
            l1.setSize(36, 13);
            l1.setLocation(4, 0);

            JLabel l2 = new JLabel(((String) value).substring(1));
            l2.setSize(500, 16);
            l2.setLocation(40, 0);
            l2.setFont(panel.middlefont);

            cell.add(l1);
            cell.add(l2);
            // The background follows selection. JPanel is opaque by default, so the colour fills
            // the whole cell.
            if (isSelected) {
                cell.setBackground(table.getSelectionBackground());
            } else {
                cell.setBackground(table.getBackground());
            }
            return cell;
        }
    }

// Limits the text length, maps the acute accent and the yen sign to a backslash,
// and enables the button while the text is not empty
    private static class NetNameTextListener extends PlainDocument {

        /**
         * Checks the length limit first, passes composed text through, then inserts the rest
         * character by character and switches the button.
         */
        @Override
        public void insertString(final int offset, final String str, final AttributeSet attr) {
            // Rejects the whole string, not just its excess, when it would pass the limit. With a
            // limit of 32 and 30 characters present, pasting 3 inserts nothing.
            if (getLength() >= limit || getLength() + str.length() > limit) {
                return;
            }
            // Input-method composed text is inserted unchanged and the method returns at once,
            // skipping the character mapping and the button update. If the insert fails, it falls
            // through to the normal path.
            if (attr != null && attr.isDefined(StyleConstants.ComposedTextAttribute)) {
                try {
                    super.insertString(offset, str, attr);
                    return;
                } catch (BadLocationException e) {
                }
            }
            // Characters go in one at a time so that each can be remapped. newoffset advances only
            // when an insert succeeds, so later characters follow those actually placed.
            int newoffset = offset;
            if (str.length() > 0) {
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    // The two characters named in the class comment become a backslash; all other
                    // characters go in unchanged.
                    if (c == 0xb4 || c == 0xa5) {
                        c = '\\';
                    }
                    try {
                        super.insertString(newoffset, String.valueOf(c), attr);
                        newoffset++;
                    } catch (BadLocationException e) {
                    }
                }
            }
            // After the insert, the button is enabled exactly when the document is not empty.
            if (getLength() > 0) {
                button.setEnabled(true);
            } else {
                button.setEnabled(false);
            }
        }

        @Override
        public void remove(final int offset, final int len) {
            try {
                // A failed removal is ignored. The button is then re-evaluated on whatever length
                // remains, so clearing the field disables it.
                super.remove(offset, len);
            } catch (BadLocationException e) {
            }
            if (getLength() > 0) {
                button.setEnabled(true);
            } else {
                button.setEnabled(false);
            }

        }

        /**
         * Starts with a limit of 256 until setLength is called. The callers in this class lower it
         * to 32 or 64.
         */
        NetNameTextListener(Panel panel, JButton bt) {
            this.panel = panel;
            setLength(256);
            button = bt;
        }

        public void setLength(int len) {
            // Takes effect from the next insert only; text already present is not trimmed.
            limit = len;
        }
        private int limit;
        /**
         * The button enabled while the text is not empty and disabled when it is empty.
         */
        JButton button;
        final Panel panel;
    }
    // IP Address Listener
    static int IPAddrlen[] = new int[8];

    /**
     * Each instance watches one octet's document and records its length in the IPAddrlen slot
     * given by index: 0-3 for the address, 4-7 for the mask. The array is static, so it is shared
     * by every Panel and kept across page rebuilds. A slot changes only when its octet is edited
     * while static mode is selected.
     */
    private static class IPTextListener extends PlainDocument {

        @Override
        public void insertString(int offset, String str, AttributeSet attr) {
            try {
                // Inserts first, so getLength below already counts the new text. A failed insert
                // is ignored, and the length is still recorded.
                super.insertString(offset, str, attr);
            } catch (BadLocationException e) {
            }
            // While DHCP is selected, edits change neither IPAddrlen nor the Next button.
            if (!panel.p05jRadioButton1.isSelected()) {
                IPAddrlen[index] = getLength();
                if (IPAddrlen[0] > 0 && IPAddrlen[1] > 0 && IPAddrlen[2] > 0 && IPAddrlen[3] > 0
                        && IPAddrlen[4] > 0 && IPAddrlen[5] > 0 && IPAddrlen[6] > 0 && IPAddrlen[7] > 0) {
                    panel.p05jButton1.setEnabled(true);
                } else {
                    panel.p05jButton1.setEnabled(false);
                }
            }
        }

        @Override
        public void remove(int offset, int len) {
            try {
                // Removal follows the same order as insertion: remove first, then record the new
                // length.
                super.remove(offset, len);
            } catch (BadLocationException e) {
            }
            // Clearing any octet in static mode sets its slot to 0, which disables Next.
            if (!panel.p05jRadioButton1.isSelected()) {
                IPAddrlen[index] = getLength();
                if (IPAddrlen[0] > 0 && IPAddrlen[1] > 0 && IPAddrlen[2] > 0 && IPAddrlen[3] > 0
                        && IPAddrlen[4] > 0 && IPAddrlen[5] > 0 && IPAddrlen[6] > 0 && IPAddrlen[7] > 0) {
                    panel.p05jButton1.setEnabled(true);
                } else {
                    panel.p05jButton1.setEnabled(false);
                }
            }
        }

        /**
         * The index chooses the IPAddrlen slot; panelIpAddress passes 0-3 for the address and 4-7
         * for the mask.
         */
        IPTextListener(Panel panel, int index) {
            this.panel = panel;
            this.index = index;
        }
        final Panel panel;
        /**
         * Slot in IPAddrlen that this listener writes; it is fixed for the listener's life.
         */
        int index;
    }
}
