/*
 * Starts the wizard. It exits when a lock file already exists, creates that lock file for this
 * run, switches Swing to the system look and feel and then builds the SetupWiz window from the
 * command-line arguments.
 */
import java.io.File;
import java.io.IOException;

import javax.swing.UIManager;

public class SetupWizard {

    final static String version_id = "@(#)$Id: SetupWizard,v 1.03.0002 2012/11/22\nCopyright(C) 2004-2013 Example Devices Corp.";

    public static final String PROGRAM_VERSION = "1.03.0002";

    static boolean dummySequence = false;    //ダミーシーケンス動作
    static int debugLevel = 0;    //デバッグセレクト用変数

    static final String lockfilename = "/tmp/SetupWiz.lock";    //ロックファイル名

    static final int StatusError = 0;
    static final int StatusNormal = 1;
    static final int StatusCancel = 2;
    static final int StatusBack = 3;

    /**
     * This is the status used for the lock-file exits and when a wizard without a title finishes
     * its last page.
     */
    static int exitstatus = 0;

    /**
     * 起動メソッド
     */
    public static void main(String[] args) {

        //デバッグ的宣言とJavaヴァージョン確認
        if(debugLevel>0) {
	    System.err.println
		("Java version :" + System.getProperty("java.version"));
	    System.err.println
		("OS and version :" + System.getProperty("os.name")
		 + " " + System.getProperty("os.version"));
	}

	//プログラム多重起動排除
	try {
	    File lockfile = new File( lockfilename );
	    if (lockfile.exists()) {
		    System.exit(exitstatus);
	    }
	    if (!lockfile.createNewFile()) {
		    // Another instance made the lock file after the check above.
		    System.exit(exitstatus);
	    }
	    // The lock is removed when the JVM shuts down normally.
	    lockfile.deleteOnExit();    //プログラム終了時にロックファイルを自動削除
	} catch (IOException e) {
	    // An I/O error while creating the lock is printed only in debug mode, and startup
	    // continues without a lock.
	    if(debugLevel > 0) {
	        System.err.println( e );
	    }
	}

	    //LookAndFeel(ルック アンド フィール)を変更する
        try {
            UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
        } catch (Exception e) {
            if(debugLevel > 0) {
                System.err.println( "UIManager.setLookAndFeel() error" );
            }
        }
        new SetupWiz( args );
    }
}
