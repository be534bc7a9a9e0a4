/*
 * Draws text by splitting it into paragraphs at "\n", wrapping each to the component's current
 * width with the current font metrics on every paint, and drawing the lines from the top down.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * A label that draws its text over several lines, wrapped to its width: by word, or by
 * character for Japanese ("ja"). "\n" starts a new line; addheight pixels are added to each line.
 */
public class MultiLineLabel extends JComponent {

    String language;
    String text = "";
    int addheight = 0;

    MultiLineLabel() {
        // An empty language means word wrapping.
        this("");
    }

    MultiLineLabel(String language) {
        this.language = language;
    }

    public void setText(String text) {
        setText(text, 0);
    }

    public void setText(String text, int addheight) {
        this.text = (text == null) ? "" : text;
        this.addheight = addheight;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        g.setFont(getFont());
        Color c = getForeground();
        g.setColor(c == null ? Color.black : c);
        FontMetrics fm = g.getFontMetrics();
        Vector lines = wrap(fm);
        // The first baseline sits one ascent down so the top line is not clipped; each following
        // line is the font height plus addheight lower.
        int y = fm.getAscent();
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.get(i), 0, y);
            y += fm.getHeight() + addheight;
        }
    }

    /**
     * 幅に合わせて改行位置を決める
     */
    Vector wrap(FontMetrics fm) {
        Vector lines = new Vector();
        boolean bychar = "ja".equals(language);
        String paragraphs[] = text.split("\n", -1);
        for (int p = 0; p < paragraphs.length; p++) {
            String line = "";
            String rest = paragraphs[p];
            while (rest.length() > 0) {
                int end = bychar ? 1 : nextWordEnd(rest);
                String piece = rest.substring(0, end);
                // A piece joins the current line unless the line already holds text and the piece
                // would make it wider than the component, so a single word wider than the
                // component still gets a line of its own.
                if (line.length() > 0 && fm.stringWidth(line + piece) > getWidth()) {
                    lines.add(line);
                    line = "";
                    // In word mode the leading spaces of the word that opens a new line are
                    // dropped.
                    if (!bychar) piece = piece.trim();
                }
                line += piece;
                rest = rest.substring(end);
            }
            // Every paragraph adds its last line even when empty, so "a\n\nb" gives three lines
            // and empty text gives one empty line.
            lines.add(line);
        }
        return lines;
    }

    /**
     * Returns the length of the leading spaces plus the next word: "  ab cd" gives 4, covering "
     * ab", and the space before "cd" starts the next piece.
     */
    private int nextWordEnd(String s) {
        int i = 0;
        while (i < s.length() && s.charAt(i) == ' ') i++;
        while (i < s.length() && s.charAt(i) != ' ') i++;
        return i;
    }
}
