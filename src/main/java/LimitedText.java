/*
 * A JTextField whose document drops any insertion that would take its length past the limit given
 * at construction.
 */
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field whose own document takes at most len characters.
 */
public class LimitedText extends JTextField {

    LimitedText(int columns, int len) {
        super(columns);
        setDocument(new LimitedDocument(len));
    }

    private static class LimitedDocument extends PlainDocument {
        int limit;

        LimitedDocument(int limit) {
            this.limit = limit;
        }

        public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
            // The test covers the whole string: a paste longer than the room left is rejected
            // entirely rather than truncated.
            if (str != null && getLength() + str.length() <= limit) {
                super.insertString(offset, str, attr);
            }
        }
    }
}
