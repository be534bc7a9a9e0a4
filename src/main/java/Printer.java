import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values of one printer by object id, in the order they were set, and the choices of the
 * wizard that go with them.
 */
public class Printer {

    /**
     * Keeps insertion order, so getVarbinds lists values in the order first set; setting an id
     * again keeps its place.
     */
    private LinkedHashMap values = new LinkedHashMap();

    boolean useAPsetting = false;         //APの設定ファイルを使う
    boolean useSimpleWiz = false;         //ネットワークキーのみ入力する
    boolean useTkipAesMixMode = false;    //TKIP/AES混在モード
    String NetworkKey = "";
    String UserID = "";
    String UserPW = "";

    public AsnObject getValue(String oid) {
        return (AsnObject) values.get(oid);
    }

    /**
     * A null value is stored under the id: getValue then returns null, but getVarbinds still lists
     * the id.
     */
    public void setVarbind(String oid, AsnObject value) {
        values.put(oid, value);
    }

    public void set(varbind vars[]) {
        for (int i = 0; i < vars.length; i++) {
            setVarbind(vars[i].getOid(), vars[i].getValue());
        }
    }

    public varbind[] getVarbinds() {
        // The array is sized to the map and filled in its order; the map must not change while
        // this runs.
        varbind vars[] = new varbind[values.size()];
        Iterator it = values.entrySet().iterator();
        for (int i = 0; it.hasNext(); i++) {
            Map.Entry e = (Map.Entry) it.next();
            vars[i] = new varbind((String) e.getKey(), (AsnObject) e.getValue());
        }
        return vars;
    }
}
