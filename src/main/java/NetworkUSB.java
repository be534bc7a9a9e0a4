/*
 * Runs the network search for page 3 of the wizard. startSearch, on the calling thread, stores the
 * printer record, table model and index vector, sets the status to 0 and starts run on a new
 * thread. run either plants a sample network or exchanges requests with the printer, then fills
 * the table and hides the progress dialog on the event thread. The page flow later reads the
 * search results from dev and maps a selected row to a network index through the same row order.
 * Each failed step leaves its status code and skips the steps after it.
 */
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import MITANOR.MyMITANOR;

/**
 * Searches the wireless networks the printer sees, over USB, on a worker thread while the
 * progress dialog shows: it reads the printer's current values into dev, starts a scan, reads
 * the table of networks and fills the list one row a network in index order. The outcome is left
 * in status: 0 done, 1 USB communication error, 3 error, 4 fatal.
 */
public class NetworkUSB extends AbstractCommunication implements Runnable, MyMITANOR {

    static final int SearchStatusOK = 0;
    static final int SearchStatusCommErr = 1;
    static final int SearchStatusError = 3;
    static final int SearchStatusUSBFatalErr = 4;

    private static final int ScanWait = 1000;    //スキャン開始後の待ち時間(ms)
    private static final int ReplyWait = 5;      //応答待ち(秒)

    /** The printer's current values that the pages start from. */
    private static final String CurrentValues[] = {
        OBJbrpsWLanName + ".0", OBJbrpsWLanAvailableChannel + ".0", OBJbrpsWLanMode + ".0",
        OBJbrpsWLanCommMode + ".0", OBJbrpsWLanChannel + ".0", OBJbrpsWLanAuthMode + ".0",
        OBJbrpsWLanEncryptMode + ".0", OBJbrMultiIFTCPIPMethod + ".0", OBJbrMultiIFTCPIPAddress + ".0",
        OBJbrMultiIFTCPIPSubnetMask + ".0", OBJbrMultiIFTCPIPGateway + ".0",
        OBJbrCertificateDeviceCertNum + ".0", OBJbrCertificateCACertNum + ".0",
        OBJbrCertificateDeviceCertInfoCertName
    };
    /**
     * The three address values that come back as four raw bytes and are rewritten as dotted text
     * after the first exchange.
     */
    private static final String Addresses[] = {
        OBJbrMultiIFTCPIPAddress + ".0", OBJbrMultiIFTCPIPSubnetMask + ".0", OBJbrMultiIFTCPIPGateway + ".0"
    };
    /**
     * The columns of the search table; each is requested without an index and read back for each
     * network as "column.r", with r counting from 1.
     */
    private static final String TableColumns[] = {
        OBJbrpsAvailableWLanName, OBJbrpsAvailableWLanMode, OBJbrpsAvailableWLanCommMode,
        OBJbrpsAvailableWLanChannel, OBJbrpsAvailableWLanPowerLevel,
        OBJbrpsAvailableWLanAuthMode, OBJbrpsAvailableWLanEncryptMode
    };

    Printer dev;
    SetupWiz app;
    JDialog parent;
    JProgressBar bar;
    NetworkListModel list;
    Vector index;

    /**
     * Stays -1 until startSearch sets it to 0.
     */
    private int status = -1;

    NetworkUSB(SetupWiz app, JDialog par, JProgressBar b) {
        this.app = app;
        this.parent = par;
        this.bar = b;
    }

    public int getStatus() {
        return status;
    }

    public void startSearch(Printer d, NetworkListModel list, Vector index, JTable table) {
        this.dev = d;
        this.list = list;
        this.index = index;
        // Resetting here lets one object run several searches; every later step only moves the
        // status away from 0.
        this.status = SearchStatusOK;
        bar.setIndeterminate(true);    //ダイアログを表示するスレッドで設定する
        // The worker writes dev, list and index; list and index are emptied in fillList, not here.
        new Thread(this).start();
    }

    public void run() {
        try {
            if (SetupWizard.dummySequence) {
                Thread.sleep(ScanWait);
                setDummyNetwork();
            } else {
                search();
            }
            if (status == SearchStatusOK) {
                fillList();
            }
        } catch (Exception e) {
            // Any exception, including a failed cast of a value of an unexpected type, ends the
            // search with the fatal status.
            if (SetupWizard.debugLevel > 0) System.err.println(e);
            status = SearchStatusUSBFatalErr;
        }
        // ダイアログが表示されてから、イベントスレッドで閉じる
        while (!parent.isVisible()) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
        }
        // The loop above polls every 20 ms until the dialog is visible, so this hide is never
        // queued before the dialog's own show could undo it; invokeLater runs the hide on the
        // event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                parent.setVisible(false);
            }
        });
    }

    /**
     * Three exchanges in order: read the current values, start a scan and wait ScanWait ms, then
     * read the network table. The current-values and table requests must return 3 and the scan
     * request 0, as check compares; any other result stops the search with its status.
     */
    private void search() throws Exception {
        // 現在の設定値を取得
        if (!check(app.usb.SendPJL(request(CurrentValues), ReplyWait), 3)) return;
        for (int i = 0; i < Addresses.length; i++) {
            AsnObject addr = dev.getValue(Addresses[i]);
            if (addr instanceof AsnOctets && ((AsnOctets) addr).getBytes().length == 4) {
                byte b[] = ((AsnOctets) addr).getBytes();
                dev.setVarbind(Addresses[i], new AsnOctets((b[0] & 0xff) + "." + (b[1] & 0xff) + "."
                    + (b[2] & 0xff) + "." + (b[3] & 0xff)));
            }
        }

        // スキャン開始
        Printer scan = new Printer();
        // The scan request holds only the scan object set to 1, and passes 0 as its reply wait.
        scan.setVarbind(OBJbrpsAvailableWLanScan, new AsnInteger(1));
        if (!check(app.usb.SendPJL(scan, 0), 0)) return;
        Thread.sleep(ScanWait);

        // 前回の検索結果を消してから一覧を取得
        for (int r = 1; r <= getCount(); r++) {
            // Rows 1 to the count from the previous search are set to null first, so a network
            // from an earlier search that is absent now is not read back; on the first search the
            // count is 0 and nothing is cleared.
            for (int c = 0; c < TableColumns.length; c++) {
                dev.setVarbind(TableColumns[c] + "." + r, null);
            }
        }
        if (!check(app.usb.SendPJL(request(TableColumns), ReplyWait), 3)) return;
        int count = 0;
        // Networks are counted by consecutive names from index 1: names at .1, .2 and .3 with none
        // at .4 give 3, and a gap ends the count.
        while (dev.getValue(OBJbrpsAvailableWLanName + "." + (count + 1)) != null) {
            count++;
        }
        // fillList and the next search's clearing loop both read this count.
        dev.setVarbind(OBJInfoAvailableWLanCount, new AsnInteger(count));
    }

    /**
     * A negative result means a communication failure and any other mismatch an error; a failure
     * is never reset here, so the return stays false until startSearch runs again.
     */
    private boolean check(int ret, int expected) {
        if (ret < 0) {
            status = SearchStatusCommErr;
        } else if (ret != expected) {
            status = SearchStatusError;
        }
        return status == SearchStatusOK;
    }

    /**
     * Each object id goes out with an empty octet string as its value.
     */
    private Printer request(String oids[]) {
        Printer req = new Printer();
        for (int i = 0; i < oids.length; i++) {
            req.setVarbind(oids[i], new AsnOctets(""));
        }
        return req;
    }

    private int getCount() {
        AsnObject count = dev.getValue(OBJInfoAvailableWLanCount);
        // No count yet reads as 0, so the row loops do nothing.
        return (count == null) ? 0 : ((AsnInteger) count).getValue();
    }

    /**
     * ダミーシーケンス用: プリンタとは通信せず、サンプルのネットワークを1つ置く
     */
    private void setDummyNetwork() {
        dev.setVarbind(OBJbrpsWLanName + ".0", new AsnOctets("HELLO"));
        dev.setVarbind(OBJbrpsWLanAvailableChannel + ".0", new AsnOctets("1,2,3,4,5,6,7,8,9,10,11"));
        dev.setVarbind(OBJbrpsAvailableWLanName + ".1", new AsnOctets("SampleNetwork"));
        dev.setVarbind(OBJbrpsAvailableWLanMode + ".1", new AsnInteger(MIBVAL_brpsWLanMode_BGNAUTO));
        dev.setVarbind(OBJbrpsAvailableWLanCommMode + ".1", new AsnInteger(MIBVAL_brpsWLanCommMode_INFRA));
        dev.setVarbind(OBJbrpsAvailableWLanChannel + ".1", new AsnInteger(6));
        dev.setVarbind(OBJbrpsAvailableWLanAuthMode + ".1", new AsnInteger(MIBVAL_brpsAvailableWLanAuthMode_Personal));
        dev.setVarbind(OBJInfoAvailableWLanCount, new AsnInteger(1));
    }

    /**
     * One row a network: the comm-mode digit and the SSID, wireless mode, security, channel.
     */
    private void fillList() {
        // Table and index are cleared and filled together, so table row i always holds network
        // index i + 1, the mapping selectNetwork relies on.
        list.setRowCount(0);
        index.clear();
        for (int r = 1; r <= getCount(); r++) {
            String ssid = MyUtility.getDecodedString(
                (AsnOctets) dev.getValue(OBJbrpsAvailableWLanName + "." + r), app.conf.get("CharacterSet"));
            Object row[] = {
                dev.getValue(OBJbrpsAvailableWLanCommMode + "." + r) + ssid,
                getModeText(dev.getValue(OBJbrpsAvailableWLanMode + "." + r)),
                AuthMatrix.getSecurityText(dev.getValue(OBJbrpsAvailableWLanAuthMode + "." + r)),
                String.valueOf(dev.getValue(OBJbrpsAvailableWLanChannel + "." + r))
            };
            list.addRow(row);
            index.add(new Integer(r));
        }
    }

    /**
     * A missing value is switched on as 0.
     */
    static String getModeText(AsnObject mode) {
        switch (mode == null ? 0 : ((AsnInteger) mode).getValue()) {
            case MIBVAL_brpsWLanMode_AUTO: return "Auto";
            case MIBVAL_brpsWLanMode_B: return "802.11b";
            case MIBVAL_brpsWLanMode_G: return "802.11b/g";
            case MIBVAL_brpsWLanMode_BGNAUTO: return "802.11b/g/n";
            case MIBVAL_brpsWLanMode_N: return "802.11n";
            default: return "";
        }
    }
}
