/*
 * Starts WizardProcess as a separate java process and asserts its exit status, because these paths
 * end in System.exit, which would stop the test JVM. run deletes the lock file first so that an
 * earlier run cannot block the next one. runLocked leaves the file in place, for the test that
 * creates it on purpose.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The paths that end in System.exit, each run as its own process and judged by its status.
 */
public class WizardProcessTest extends PrinterTest {

    static int run(String path, String args) throws Exception {
        new File(SetupWizard.lockfilename).delete();
        return runLocked(path, args);
    }

    static int runLocked(String path, String args) throws Exception {
        // The classpath is target/classes and target/test-classes. The command is split on spaces,
        // so no argument may contain a space.
        String cp = "target/classes" + File.pathSeparator + "target/test-classes";
        String command = "java -cp " + cp + " WizardProcess " + path + " " + args;
        Process p = new ProcessBuilder(command.trim().split(" ")).inheritIO().start();
        // A process still running after 120 seconds is killed and the test fails, so a dialog
        // nobody closes cannot hang the build.
        if (!p.waitFor(120, TimeUnit.SECONDS)) {
            p.destroy();
            throw new AssertionError(path + " did not end");
        }
        return p.exitValue();
    }

    @Test
    public void startWithoutModelShowsErrorAndEndsWithZero() throws Exception {
        // Without model=, the run ends with 0.
        assertEquals(0, run("model", "Folder=res/"));
    }

    @Test
    public void secondStartEndsAtOnceWhileLockFileExists() throws Exception {
        // With the lock file present, the second start ends with 0 before the back path can click
        // anything. The finally block removes the file even if the assertion fails.
        new File(SetupWizard.lockfilename).createNewFile();
        try {
            assertEquals(0, runLocked("back", "model=T Folder=res/ USBDevice=" + DEVICE));
        } finally {
            new File(SetupWizard.lockfilename).delete();
        }
    }

    @Test
    public void missingIniEndsWithZero() throws Exception {
        // A folder with no ini file also ends with 0.
        assertEquals(0, run("back", "model=T Folder=/nonexistent/ USBDevice=" + DEVICE));
    }

    @Test
    public void rightKeyLinksAndEndsWithOne() throws Exception {
        assertEquals(1, run("simple", "model=T Folder=res/ Title=true USBDevice=" + DEVICE));

        w = Harness.wizard(DEVICE, "");
        Printer asked = new Printer();
        String oids[] = {"458877.0", "459288.0", "458970.2.0", "458967.2.0", "458968.2.0", "458867"};
        // Empty values mark the ids to ask for, and the assertions read the answers from
        // currentDevice.
        for (int i = 0; i < oids.length; i++) asked.setVarbind(oids[i], new AsnOctets(""));
        assertEquals(3, w.usb.SendPJL(asked, 5));
        assertEquals("HomeNet", w.currentDevice.getValue("458877.0").toString());
        assertEquals("secretpass1", w.currentDevice.getValue("459288.0").toString());
        assertEquals("7", w.currentDevice.getValue("458970.2.0").toString());
        assertEquals("0A000032", MyUtility.toHex(((AsnOctets) w.currentDevice.getValue("458967.2.0")).getBytes()));
        assertEquals("FFFFFF00", MyUtility.toHex(((AsnOctets) w.currentDevice.getValue("458968.2.0")).getBytes()));
        assertEquals("1", w.currentDevice.getValue("458867").toString());
    }

    @Test
    public void accessPointFileIsOfferedSentAndDeleted() throws Exception {
        File ap = new File(WirelessSettings.workfolder + "apsetting.xml");
        FileWriter out = new FileWriter(ap);
        out.write("<WLANProfile><SSID>HomeNet</SSID><Authentication>WPAWPA2</Authentication>"
            + "<Encryption>TKIP/AES</Encryption><KeyMaterial>c2VjcmV0cGFzczE=</KeyMaterial></WLANProfile>");
        out.close();
        // The access point file is offered, sent and then deleted, and the run ends with 1.
        assertEquals(1, run("apfile", "model=T Folder=res/ Title=true USBDevice=" + DEVICE));
        assertFalse(ap.exists());
    }

    @Test
    public void exitInInterruptDialogEndsWithCancelStatus() throws Exception {
        // EXIT in the interrupt dialog gives StatusCancel. BACK on page 3 without Title gives
        // StatusBack.
        assertEquals(SetupWizard.StatusCancel, run("cancel", "model=T Folder=res/ USBDevice=" + DEVICE));
    }

    @Test
    public void backOnFirstPageWithoutTitleEndsWithBackStatus() throws Exception {
        assertEquals(SetupWizard.StatusBack, run("back", "model=T Folder=res/ USBDevice=" + DEVICE));
    }
}
