/*
 * Shows four three-column text fields, with dot labels between them, laid out left to right for
 * the four parts of an IPv4 address; the panel is not opaque, so the page background shows
 * through.
 */
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.PlainDocument;

/**
 * An IPv4 address as four octet boxes; getText and setText use the form "a.b.c.d".
 */
public class IPText extends JPanel {

    JTextField octets[] = new JTextField[4];
    JLabel dots[] = new JLabel[3];

    IPText() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setOpaque(false);
        for (int i = 0; i < octets.length; i++) {
            octets[i] = new JTextField(3);
            octets[i].setHorizontalAlignment(JTextField.CENTER);
            add(octets[i]);
            if (i < dots.length) {
                dots[i] = new JLabel(" . ");
                add(dots[i]);
            }
        }
    }

    /**
     * The array must hold at least four documents, one for each box in order.
     */
    public void setDocument(PlainDocument docs[]) {
        for (int i = 0; i < octets.length; i++) {
            octets[i].setDocument(docs[i]);
        }
    }

    public void setTextFont(Font f) {
        for (int i = 0; i < octets.length; i++) {
            octets[i].setFont(f);
        }
        for (int i = 0; i < dots.length; i++) {
            dots[i].setFont(f);
        }
    }

    /**
     * Only the boxes follow the enabled state; the dot labels keep theirs.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < octets.length; i++) {
            octets[i].setEnabled(enabled);
        }
    }

    /**
     * Empty boxes stay empty between the dots, so four empty boxes give "...", which the page
     * flow's filled check detects.
     */
    public String getText() {
        return octets[0].getText() + "." + octets[1].getText() + "."
            + octets[2].getText() + "." + octets[3].getText();
    }

    public void setText(String address) {
        // The -1 limit keeps empty parts: "10.0.0" leaves the fourth box empty, and any parts
        // after the fourth are ignored.
        String parts[] = address.split("\\.", -1);
        for (int i = 0; i < octets.length; i++) {
            octets[i].setText(i < parts.length ? parts[i] : "");
        }
    }
}
