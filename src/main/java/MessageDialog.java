/*
 * Shows a fixed-size modal window holding a wrapped message and an OK button at absolute
 * positions.
 */
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * A modal dialog with one message and an OK button; the constructor returns after OK.
 */
public class MessageDialog extends JDialog implements ActionListener {

    MessageDialog(String text) {
        // Being modal, the setVisible(true) at the end blocks the constructor until
        // actionPerformed hides the dialog.
        setModal(true);
        setResizable(false);
        setTitle("SetupWizard");
        // The window's close box does nothing, so OK is the only way out.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setSize(300, 160);
        // With no layout manager the label and button keep the locations and sizes set below.
        getContentPane().setLayout(null);
        setLocationRelativeTo(null);

        MultiLineLabel lbl = new MultiLineLabel();
        lbl.setLocation(20, 20);
        lbl.setSize(260, 50);
        lbl.setFont(new Font("Dialog", Font.PLAIN, 14));
        lbl.setText(text);

        JButton btn = new JButton();
        btn.setLocation(100, 80);
        btn.setSize(100, 30);
        btn.setText("OK");
        btn.addActionListener(this);

        getContentPane().add(lbl);
        getContentPane().add(btn);
        setVisible(true);
    }

    /**
     * Hiding releases the blocked constructor; dispose then frees the window.
     */
    public void actionPerformed(ActionEvent e) {
        setVisible(false);
        dispose();
    }
}
