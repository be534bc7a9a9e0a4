/**
 * One object id and its value, as sent to or read from the printer.
 */
public class varbind {

    /**
     * Both fields are set only in the constructor and have no setters.
     */
    private String oid;
    private AsnObject value;

    varbind(String oid, AsnObject value) {
        this.oid = oid;
        this.value = value;
    }

    public String getOid() {
        return oid;
    }

    public AsnObject getValue() {
        return value;
    }
}
