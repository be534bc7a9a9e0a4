import javax.swing.table.DefaultTableModel;

/**
 * The list of wireless networks on page 3: one row a network, not editable.
 */
public class NetworkListModel extends DefaultTableModel {

    NetworkListModel(String titles[]) {
        super(titles, 0);
    }

    /**
     * Rows are only chosen, never edited in place.
     */
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
