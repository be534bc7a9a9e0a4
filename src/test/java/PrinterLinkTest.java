/*
 * Checks SendPJL directly against the printer script on DEVICE and against a path that cannot be
 * opened, then drives the search and submission pages through Harness. Each test builds its own
 * wizard in the inherited field w.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The USB link to the printer stand-in: PJL jobs, the network search and a failed submission.
 */
public class PrinterLinkTest extends PrinterTest {

    @Test
    public void setValuesReadBackAndTableColumnsAnswerRowByRow() throws Exception {
        w = Harness.wizard(DEVICE, "");
        Printer set = new Printer();
        set.setVarbind("458877", new AsnOctets(MyUtility.stringToHexFormatString("Lab 5")));
        set.setVarbind("458879", new AsnInteger(11));
        set.setVarbind("458845", new AsnInteger(1));
        // A null value is neither AsnOctets nor non-null, so makeJob writes no SET line for this
        // id.
        set.setVarbind("458971.2", null);
        // With wait 0 SendPJL returns 0 as soon as the job is written and reads nothing back.
        assertEquals(0, w.usb.SendPJL(set, 0));

        Printer ask = new Printer();
        ask.setVarbind("458877.0", new AsnOctets(""));
        ask.setVarbind("458879.0", new AsnOctets(""));
        ask.setVarbind("458848", new AsnOctets(""));
        // With a nonzero wait makeJob writes only INQUIRE lines, so the empty values here are
        // never sent; 3 means a form feed ended the reply within 5 seconds.
        assertEquals(3, w.usb.SendPJL(ask, 5));
        assertEquals("Lab 5", w.currentDevice.getValue("458877.0").toString());
        assertEquals(11, ((AsnInteger) w.currentDevice.getValue("458879.0")).getValue());
        // Asking the whole id 458848 brings back one line per row, each under its own id such as
        // 458848.1 and 458848.5.
        assertEquals("FreeCafe", w.currentDevice.getValue("458848.1").toString());
        assertEquals("AdhocLink", w.currentDevice.getValue("458848.5").toString());
    }

    @Test
    public void unusableDeviceGivesMinusTwo() throws Exception {
        w = Harness.wizard("/nonexistent/lp0", "");
        // Opening the missing path throws before anything is written, so SendPJL gives -2 without
        // waiting.
        assertEquals(-2, w.usb.SendPJL(new Printer(), 0));
    }

    @Test
    public void searchListsEveryAccessPointInIndexOrder() throws Exception {
        w = Harness.wizard(DEVICE, "");
        Harness.go(w, "NEXT", 3);
        // A status of 0 means the search read the list; five access points give five rows, each
        // first column carrying its prefix before the SSID.
        assertEquals(0, w.netusb.getStatus());
        NetworkListModel list = w.contents[3].netListModel;
        assertEquals(5, list.getRowCount());
        assertEquals("1HomeNet", list.getValueAt(1, 0));
        assertEquals("Personal", list.getValueAt(1, 2));
        assertEquals("3", list.getValueAt(2, 3));
        assertEquals("2AdhocLink", list.getValueAt(4, 0));
        assertEquals("Enterprise", list.getValueAt(3, 2));
        assertEquals("192.168.1.20", w.currentDevice.getValue("458967.2.0").toString());
        assertEquals(5, w.contents[3].netListIndList.size());
        assertTrue(w.contents[3].p07jButton2.isEnabled());
    }

    @Test
    public void printerThatDoesNotAnswerShowsUsbErrorAndDisablesAdvanced() throws Exception {
        w = Harness.wizard("/nonexistent/lp0", "");
        Harness.click(w, "NEXT");
        // The missing device makes the search fail, so the USB error dialog opens and the status
        // is 1 instead of 0.
        Harness.waitShown(w.usbcommerrdlg);
        assertEquals(1, w.netusb.getStatus());
        Harness.click(Harness.button(w.usbcommerrpanel, "ERROK"));
        Harness.waitPage(w, 3);
        // After the error the wizard still lands on page 3, but with p07jButton2 disabled.
        assertFalse(w.contents[3].p07jButton2.isEnabled());

        // no network chosen and no SSID read: Next and Enter Security Settings show the error again
        Harness.click(w, "NEXT");
        Harness.waitShown(w.usbcommerrdlg);
        Harness.click(Harness.button(w.usbcommerrpanel, "ERROK"));
        Harness.waitPage(w, 3);
        Harness.click(w, "SSID");
        Harness.waitShown(w.usbcommerrdlg);
        Harness.click(Harness.button(w.usbcommerrpanel, "ERROK"));
        Harness.waitPage(w, 3);
    }

    @Test
    public void wrongKeyShowsItsReasonAndReconnectSearchesAgain() throws Exception {
        w = Harness.wizard(DEVICE, "");
        Harness.go(w, "NEXT", 3);
        Harness.selectNetwork(w, "HomeNet");
        // From page 3 the chosen network leads to the key page 8, then page 7, then the result
        // page 11.
        Harness.go(w, "NEXT", 8);
        Harness.type(w.contents[8].p18jTextField1, "wrongpass1");
        Harness.go(w, "NEXT", 7);
        Harness.go(w, "NEXT", 11);
        assertEquals(SubmitUSB.SubmitStatusLinkFailed, w.subusb.getStatus());
        assertEquals(4, w.subusb.getWlanReptCode());
        assertTrue(w.contents[11].p46TjLabel3.isVisible());
        assertFalse(w.contents[11].p46TjLabel1.isVisible());

        // Emptying the list first means the five rows found afterwards can only come from a new
        // search run by NEXT on page 11.
        w.contents[3].netListModel.setRowCount(0);
        Harness.go(w, "NEXT", 3);
        assertEquals(-1, w.subusb.getStatus());
        assertEquals(5, w.contents[3].netListModel.getRowCount());
    }
}
