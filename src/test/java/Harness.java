/*
 * Starts the printer script on a device path and waits until its log says "ready", then builds
 * wizards on that device and drives them from the test thread. Clicks are only queued on the Swing
 * thread, so each click must be followed by waitPage or waitShown before the test looks at the
 * result; go does both.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper: starts the printer stand-in on a pseudo-terminal, and works a wizard as a user
 * does, clicking on the Swing thread and waiting until the wizard has settled.
 */
public class Harness {

    static Process startPrinter(String path) throws Exception {
        File log = new File(path + ".log");
        log.delete();
        Process p = new ProcessBuilder("bash", "stubs/printer/printer-standin.sh", path)
            .redirectErrorStream(true).redirectOutput(log).start();
        // Polls up to 300 times, 100 ms apart, so the script gets about 30 seconds; the whole log
        // is read again on each pass.
        for (int i = 0; i < 300; i++) {
            if (log.exists() && new String(Files.readAllBytes(log.toPath())).contains("ready")) return p;
            Thread.sleep(100);
        }
        throw new AssertionError("printer stand-in did not start");
    }

    static SetupWiz wizard(String device, String more) {
        // Removing the AP settings file and resetting exitstatus makes every wizard start from the
        // same state whatever an earlier test left behind.
        WirelessSettings.deleteAPsettingFile();
        SetupWizard.exitstatus = 0;
        // trim drops the trailing space when more is empty, so split gives no empty last argument.
        String args = "model=T Folder=res/ Title=true USBDevice=" + device + " " + more;
        return new SetupWiz(args.trim().split(" "));
    }

    /** The button of a panel or dialog with the given action command. */
    static AbstractButton button(Container c, String command) {
        // Depth-first in component order: the first matching button wins, and null comes back when
        // none matches.
        Component all[] = c.getComponents();
        for (int i = 0; i < all.length; i++) {
            if (all[i] instanceof AbstractButton && command.equals(((AbstractButton) all[i]).getActionCommand())) {
                return (AbstractButton) all[i];
            }
            if (all[i] instanceof Container) {
                AbstractButton b = button((Container) all[i], command);
                if (b != null) return b;
            }
        }
        return null;
    }

    static void click(final AbstractButton b) {
        // invokeLater returns before the click runs, so a modal dialog opened by the click does
        // not block the test thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
    }

    static void click(SetupWiz w, String command) {
        click(button(w.contents[w.currentpage], command));
    }

    static void go(SetupWiz w, String command, int page) throws Exception {
        click(w, command);
        waitPage(w, page);
    }

    static void type(final JTextComponent field, final String text) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
    }

    static void onSwing(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Waits until the wizard shows the page with none of its dialogs open. */
    static void waitPage(final SetupWiz w, final int page) throws Exception {
        // A one-element array, because the anonymous Runnable can only write through a final
        // reference.
        final boolean settled[] = {false};
        // Up to 900 checks 100 ms apart, about 90 seconds; each check runs on the Swing thread so
        // the page and the windows are read together.
        for (int i = 0; i < 900 && !settled[0]; i++) {
            Thread.sleep(100);
            onSwing(new Runnable() {
                public void run() {
                    settled[0] = w.currentpage == page;
                    Window owned[] = w.getOwnedWindows();
                    for (int j = 0; j < owned.length; j++) {
                        if (owned[j].isVisible()) settled[0] = false;
                    }
                }
            });
        }
        if (!settled[0]) throw new AssertionError("page " + page + " not reached, at " + w.currentpage);
    }

    static void waitShown(Window dialog) throws Exception {
        for (int i = 0; i < 300 && !dialog.isVisible(); i++) Thread.sleep(100);
        if (!dialog.isVisible()) throw new AssertionError("dialog not shown");
        // The empty invokeAndWait returns only after the Swing thread has handled the events
        // queued before it.
        onSwing(new Runnable() {
            public void run() {
            }
        });
    }

    /** The row of the network list that shows this SSID. */
    static void selectNetwork(final SetupWiz w, final String ssid) throws Exception {
        onSwing(new Runnable() {
            public void run() {
                // The first column holds a one-character prefix before the SSID, so "1HomeNet"
                // matches "HomeNet"; if several rows match, the last one stays selected.
                for (int r = 0; r < w.contents[3].netListModel.getRowCount(); r++) {
                    if (((String) w.contents[3].netListModel.getValueAt(r, 0)).substring(1).equals(ssid)) {
                        w.contents[3].p07jTable1.setRowSelectionInterval(r, r);
                    }
                }
            }
        });
    }
}
