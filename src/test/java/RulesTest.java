/*
 * Checks the settings store, the message file reader, the conversions in MyUtility and the mode
 * table in AuthMatrix, with no printer or window involved. Settings and messages are loaded from
 * temporary files made by write. The static PropertyError and MessageError flags are read right
 * after each load, because a later load replaces their value.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

/**
 * The rules the jobs rest on: settings and messages, the conversions sent to the printer, and
 * which encryptions and inner authentications each mode allows.
 */
public class RulesTest {

    /**
     * Writes the text as UTF-8 into a new temporary file and returns its path, so a loader reads
     * it as it would a real ini or message file.
     */
    static String write(String text) throws Exception {
        File f = File.createTempFile("rules", ".txt");
        FileOutputStream out = new FileOutputStream(f);
        out.write(text.getBytes("UTF-8"));
        out.close();
        return f.getPath();
    }

    @Test
    public void iniEntriesGoOverArgumentsAndOnlyFourKeysHaveDefaults() throws Exception {
        Config conf = new Config();
        assertEquals("/dev/usb/lp0", conf.get("USBDevice"));
        assertEquals("xdg-open", conf.get("Browser"));
        assertEquals("", conf.get("model"));
        assertNull(conf.get("Language"));
        // An unset InitialX reads as -1; after InitialX=40 it reads as 40.
        assertEquals(-1, conf.hasInitialX());

        // The argument "junk" has no '=' and becomes no key. The later assertions expect the
        // file's Language=en to win over the argument's Language=ja.
        conf.set(new String[] {"model=M1", "Language=ja", "InitialX=40", "Title=TRUE", "junk"});
        conf.set(new Property(write("# comment\nLanguage=en\nDebugMode=false\n")));
        assertFalse(Property.PropertyError);
        assertEquals("M1", conf.get("model"));
        assertEquals("en", conf.get("Language"));
        assertEquals(40, conf.hasInitialX());
        assertTrue(conf.isTitle());
        assertTrue(conf.hasConfig("DebugMode"));
        assertFalse(conf.isDebug());
        assertFalse(conf.hasConfig("junk"));

        // An unreadable path sets PropertyError; only the flag is checked, not the object.
        new Property("/nonexistent/wdsw.ini");
        assertTrue(Property.PropertyError);
    }

    @Test
    public void availableChannelsAreSplitFromThePrintersList() {
        Config conf = new Config();
        // The list is split on commas and the spaces beside them are dropped, so "1, 6,11" gives
        // 1, 6 and 11. An empty list gives an empty array rather than one empty entry.
        assertArrayEquals(new String[] {"1", "6", "11"}, conf.getAvChannel("1, 6,11"));
        assertEquals(0, conf.getAvChannel("").length);
    }

    @Test
    public void messagesKeepLineBreaksAndUnknownIdsAreEmpty() throws Exception {
        // The escaped \n in the file becomes a real line break. Only the first '=' splits key from
        // value, so "second = x" stays in the text. "# page 0" is skipped as a comment.
        Message msg = new Message(write("# page 0\nWS1=first\\nsecond = x\n"));
        assertFalse(Message.MessageError);
        assertEquals("first\nsecond = x", msg.getMessage("WS1"));
        assertEquals("", msg.getMessage("WS2"));
        new Message("/nonexistent/en.txt");
        assertTrue(Message.MessageError);
    }

    @Test
    public void valuesAreConvertedAsThePrinterTakesThem() {
        assertEquals("4D794E6574", MyUtility.stringToHexFormatString("MyNet"));
        assertEquals("C3A9", MyUtility.stringToHexFormatString("\u00e9"));
        assertEquals("0A1B2C3D4E", MyUtility.stringToWEPHexFormatString("0a1b2c3d4e"));
        assertEquals("C0A8000A", MyUtility.stringIPToHexFormatString("192.168.0.10"));
        assertEquals("", MyUtility.getDecodedString(null, ""));
        assertEquals("\u00e9", MyUtility.getDecodedString(new AsnOctets(new byte[] {(byte) 0xe9}), "ISO-8859-1"));
        // The CRLF between the two Base64 parts is skipped when decoding.
        assertEquals("secretpass1", MyUtility.getMIDecodeString("c2SqsxD3\r\nmWPfszF=", ""));
        // Each of these must throw NumberFormatException: too few octets, an octet over 255, and
        // non-digits. Reaching the AssertionError means one was accepted.
        String bad[] = {"192.168.0", "192.168.0.256", "a.b.c.d"};
        for (int i = 0; i < bad.length; i++) {
            try {
                MyUtility.stringIPToHexFormatString(bad[i]);
                throw new AssertionError(bad[i]);
            } catch (NumberFormatException e) {
            }
        }
    }

    @Test
    public void eachModeAllowsItsEncryptionsAndInnerModes() {
        // Modes are plain numbers. By the cases below, whether a key is needed depends on both
        // numbers: mode 1 needs one with encryption 2 but not with encryption 1. Mode 17 allows no
        // inner modes.
        AuthMatrix auth = new AuthMatrix(null);
        assertArrayEquals(new int[] {1, 2}, auth.getEncModes(1));
        assertArrayEquals(new int[] {2}, auth.getEncModes(2));
        assertArrayEquals(new int[] {5}, auth.getEncModes(7));
        assertArrayEquals(new int[] {3, 4}, auth.getEncModes(17));
        assertArrayEquals(new int[] {1, 4, 6}, auth.getInnerModes(13));
        assertArrayEquals(new int[] {2, 3, 4, 5}, auth.getInnerModes(16));
        assertEquals(0, auth.getInnerModes(17).length);
        assertTrue(auth.needsKey(1, 2));
        assertTrue(auth.needsKey(3, 4));
        assertFalse(auth.needsKey(1, 1));
        assertFalse(auth.needsKey(15, 4));
    }
}
