import java.io.UnsupportedEncodingException;

/**
 * A MIB value of bytes; made from a text (kept as UTF-8) or from the bytes the printer sent.
 * toString gives the text.
 */
public class AsnOctets extends AsnObject {

    private byte value[];

    AsnOctets(String text) {
        try {
            value = text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform charset; Java always supports UTF-8, so this is not
            // normally reached.
            value = text.getBytes();
        }
    }

    AsnOctets(byte bytes[]) {
        // The array is kept, not copied.
        value = bytes;
    }

    public byte[] getBytes() {
        return value;
    }

    public String toString() {
        // An empty charset means UTF-8 there.
        return MyUtility.getDecodedString(this, "");
    }
}
