/*
 * Filters what may be typed into a field and, after each insert or remove, decides whether up to
 * two buttons are enabled from whether up to two fields hold text. The filled check reads each
 * field's own document, so the result does not depend on which of the fields this document belongs
 * to.
 */
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document of a key, user ID or password field: it takes printable ASCII up to the set length
 * and enables the buttons while the fields are filled (a disabled field counts as filled).
 */
public class KeyTextListener extends PlainDocument {

    SetupWiz app;
    JTextField text1;
    JTextField text2;
    JButton button1;
    JButton button2;
    boolean asciiOnly;
    /**
     * 256 characters until setLength is called.
     */
    private int limit = 256;

    KeyTextListener(SetupWiz app, JTextField text1, JTextField text2, JButton button, boolean asciiOnly) {
        this.app = app;
        this.text1 = text1;
        this.text2 = text2;
        this.button1 = button;
        this.asciiOnly = asciiOnly;
    }

    KeyTextListener(SetupWiz app, JTextField text1, JTextField text2, JButton button1, JButton button2) {
        // This form always filters to printable ASCII and also drives a second button.
        this(app, text1, text2, button1, true);
        this.button2 = button2;
    }

    public void setLength(int len) {
        limit = len;
    }

    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        // An insertion that would pass the limit is dropped whole, not cut: with limit 5 and 4
        // characters held, pasting "ab" inserts nothing.
        if (str == null || getLength() + str.length() > limit) {
            return;
        }
        for (int i = 0; asciiOnly && i < str.length(); i++) {
            // One character outside space (32) to tilde (126) rejects the whole inserted string.
            if (str.charAt(i) < 32 || str.charAt(i) > 126) {
                return;
            }
        }
        super.insertString(offset, str, attr);
        update();
    }

    public void remove(int offset, int len) throws BadLocationException {
        super.remove(offset, len);
        update();
    }

    private void update() {
        boolean filled = isFilled(text1) && isFilled(text2);
        if (button1 != null) button1.setEnabled(filled);
        if (button2 != null) button2.setEnabled(filled);
    }

    private boolean isFilled(JTextField text) {
        // A null field counts as filled, so passing null for text2 makes the buttons depend on
        // text1 alone.
        return text == null || !text.isEnabled() || text.getDocument().getLength() > 0;
    }
}
