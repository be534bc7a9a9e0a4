/**
 * An integer MIB value; toString gives the number.
 */
public class AsnInteger extends AsnObject {

    private int value;

    AsnInteger(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Decimal digits; the network list shows the channel and the comm-mode value through this.
     */
    public String toString() {
        return String.valueOf(value);
    }
}
