import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Base of the tests that talk to the printer stand-in: it runs on DEVICE while the class's
 * tests run, and each test's wizard is closed after it.
 */
public abstract class PrinterTest {

    static final String DEVICE = "/tmp/usblp-test";
    static Process printer;
    SetupWiz w;

    @BeforeClass
    public static void startPrinter() throws Exception {
        printer = Harness.startPrinter(DEVICE);
    }

    @AfterClass
    public static void stopPrinter() {
        printer.destroy();
    }

    @After
    public void close() {
        // dummySequence is static and outlives the wizard, so it is reset after every test.
        SetupWizard.dummySequence = false;
        // Tests that run the wizard in another process leave w null.
        if (w != null) w.dispose();
    }
}
