/*
 * Runs in a child JVM started by WizardProcessTest. The first argument names a path, and the rest
 * go to SetupWizard.main on its own thread, while the main thread finds the windows the wizard
 * opens and clicks through them. The simple and apfile paths end with a final NEXT that sends the
 * settings. The model, cancel and back paths return after their last click, so the wizard alone
 * sets the exit status.
 */
import java.awt.Window;
import java.util.Arrays;

/**
 * Test helper run as its own process: starts the wizard as SetupWizard.main does and works one
 * path that ends in System.exit, so the test can judge the exit status.
 */
public class WizardProcess {

    public static void main(String args[]) throws Exception {
        // args[0] is the path name and is not passed to the wizard.
        final String wizardArgs[] = Arrays.copyOfRange(args, 1, args.length);
        new Thread() {
            public void run() {
                SetupWizard.main(wizardArgs);
            }
        }.start();
        String path = args[0];
        // Without a model the wizard shows a message dialog before any SetupWiz window, and its OK
        // alone must end the process.
        if (path.equals("model")) {    //"Model Parameter ERROR"のOK
            Harness.click(Harness.button(waitWindow(MessageDialog.class), "OK"));
            return;
        }
        // Waits up to 30 seconds for the wizard window.
        SetupWiz w = (SetupWiz) waitWindow(SetupWiz.class);
        if (path.equals("simple")) {    //一覧のネットワークにキーだけ入力、固定IP
            Harness.go(w, "NEXT", 3);
            Harness.selectNetwork(w, "HomeNet");
            Harness.go(w, "NEXT", 8);
            Harness.type(w.contents[8].p18jTextField1, "secretpass1");
            Harness.go(w, "NEXT", 7);
            Harness.go(w, "SETIP", 1);
            Harness.go(w, "STATIC", 1);
            final Panel ip = w.contents[1];
            Harness.onSwing(new Runnable() {
                public void run() {
                    ip.IPText1.setText("10.0.0.50");
                    ip.IPText2.setText("255.255.255.0");
                    ip.IPText3.setText("10.0.0.1");
                }
            });
            Harness.go(w, "NEXT", 7);
        } else if (path.equals("apfile")) {    //APの設定ファイルを使う
            // With an access point file present, NEXT from page 0 reaches page 9. CONFIRMED and
            // NEXT then go through page 10 to the summary.
            Harness.go(w, "NEXT", 9);
            Harness.click(w, "CONFIRMED");
            Harness.go(w, "NEXT", 10);
            Harness.go(w, "NEXT", 7);
        } else if (path.equals("cancel")) {
            Harness.waitPage(w, 3);
            Harness.click(w, "CANCEL");
            Harness.waitShown(w.interruptdlg);
            Harness.click(Harness.button(w.interruptpanel, "INTREXIT"));
            return;
        } else if (path.equals("back")) {
            Harness.waitPage(w, 3);
            Harness.click(w, "BACK");
            return;
        }
        Harness.click(w, "NEXT");    //送信
    }

    /**
     * Polls all windows every 100 ms, up to 300 times, for a visible one of the given class, and
     * throws if none appears.
     */
    static Window waitWindow(Class type) throws Exception {
        for (int i = 0; i < 300; i++) {
            Window all[] = Window.getWindows();
            for (int j = 0; j < all.length; j++) {
                if (type.isInstance(all[j]) && all[j].isVisible()) return all[j];
            }
            Thread.sleep(100);
        }
        throw new AssertionError(type + " not shown");
    }
}
