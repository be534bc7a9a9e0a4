// Stand-in for the macOS runtime's MRJ quit hook (no registry serves it): the handler the
// application registers for the Quit menu item.
package com.apple.mrj;

public interface MRJQuitHandler {
    public void handleQuit();
}
