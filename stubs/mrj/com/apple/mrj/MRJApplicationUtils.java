// Stand-in for the macOS runtime's MRJApplicationUtils (no registry serves it). It keeps the
// registered handlers, so a run can call them as the Quit and About menu items would.
package com.apple.mrj;

public class MRJApplicationUtils {
    static MRJQuitHandler quitHandler;
    static MRJAboutHandler aboutHandler;

    public static void registerQuitHandler(MRJQuitHandler handler) {
        quitHandler = handler;
    }

    public static void registerAboutHandler(MRJAboutHandler handler) {
        aboutHandler = handler;
    }

    public static MRJQuitHandler getQuitHandler() {
        return quitHandler;
    }

    public static MRJAboutHandler getAboutHandler() {
        return aboutHandler;
    }
}
