import java.util.Base64;

/**
 * Conversions between the texts of the wizard and the values sent to the printer.
 */
public class MyUtility {

    /**
     * The bytes of a value as text in the given character set ("" for UTF-8); "" for no value.
     */
    public static String getDecodedString(AsnOctets octets, String charset) {
        if (octets == null) {
            return "";
        }
        // Null or empty charset means UTF-8.
        if (charset == null || charset.length() == 0) {
            charset = "UTF-8";
        }
        try {
            return new String(octets.getBytes(), charset);
        } catch (Exception e) {
            // An unknown charset name falls back to the platform default instead of failing.
            return new String(octets.getBytes());
        }
    }

    /**
     * 文字列のバイト列を大文字の16進数文字列にする
     */
    public static String stringToHexFormatString(String s) {
        // The hex of the text's UTF-8 bytes: "AB" gives "4142".
        return toHex(new AsnOctets(s).getBytes());
    }

    /**
     * A WEP key typed as hex digits is sent as those digits.
     */
    public static String stringToWEPHexFormatString(String hexkey) {
        return hexkey.toUpperCase();
    }

    /**
     * "192.168.0.10" becomes "C0A8000A".
     */
    public static String stringIPToHexFormatString(String ip) {
        String parts[] = ip.split("\\.", -1);
        // "1.2.3" has three parts and "1.2.3.4." has five; both throw. Non-numeric parts also
        // throw NumberFormatException.
        if (parts.length != 4) {
            throw new NumberFormatException(ip);
        }
        byte bytes[] = new byte[4];
        for (int i = 0; i < 4; i++) {
            int octet = Integer.parseInt(parts[i].trim());
            if (octet < 0 || octet > 255) {
                throw new NumberFormatException(ip);
            }
            // Octets 128..255 become negative bytes; toHex masks them back.
            bytes[i] = (byte) octet;
        }
        return toHex(bytes);
    }

    /**
     * The access-point file keeps its key MIME Base64 encoded; this gives the key as text.
     */
    public static String getMIDecodeString(String s, String charset) {
        // The MIME decoder ignores line breaks and other characters outside the Base64 alphabet.
        return getDecodedString(new AsnOctets(Base64.getMimeDecoder().decode(s)), charset);
    }

    static String toHex(byte bytes[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // The mask gives 0..255, so byte -1 prints "FF" rather than a sign-extended value.
            sb.append(String.format("%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }
}
