// Stand-in for the macOS runtime's MRJ about hook (no registry serves it): the handler the
// application registers for the About menu item.
package com.apple.mrj;

public interface MRJAboutHandler {
    public void handleAbout();
}
