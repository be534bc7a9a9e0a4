// Stand-in for the printer (a device): reads PJL jobs on stdin, answers INQUIREs on stdout,
// keeps the wireless settings in memory and simulates scanning for and joining access points.
// Run: java stubs/printer/PrinterStandIn.java <settings-file>   (see printer.properties)

import java.io.*;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrinterStandIn {

    static final Charset L1 = StandardCharsets.ISO_8859_1;
    static final Charset UTF8 = StandardCharsets.UTF_8;
    static final byte[] UEL = "\u001B%-12345X".getBytes(L1);
    static final Pattern SET = Pattern.compile("@PJL\\s+SET\\s+MIB\\s+([0-9.]+)\\s*=\\s*(.*)", Pattern.CASE_INSENSITIVE);
    static final Pattern INQUIRE = Pattern.compile("@PJL\\s+INQUIRE\\s+MIB\\s+([0-9.]+)", Pattern.CASE_INSENSITIVE);
    // columns of the scan table (SSID, wireless mode, comm mode, channel, power, security, encryption)
    static final List<String> SCAN_COLUMNS = Arrays.asList("458848", "458849", "458850", "458851", "458852", "458853", "458854");

    /** Current values: Integer or byte[], keyed by normalised oid. */
    static final Map<String, Object> values = new HashMap<String, Object>();
    /** First halves of split values, keyed by base oid. */
    static final Map<String, String> halves = new HashMap<String, String>();
    static File settings;

    /** One access point from the settings file. */
    static class Ap {
        byte[] ssid;
        int comm, channel, mode, security, auth, enc;
        String key;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: java PrinterStandIn.java <settings-file>");
            System.exit(2);
        }
        settings = new File(args[0]);
        loadValues();
        log("ready, " + values.size() + " values, " + readAps().size() + " access points");

        InputStream in = System.in;
        OutputStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            buf.write(b);
            if (b != 'X' || !endsWithUel(buf)) continue;
            // every UEL ends the text before it: that text is one job
            byte[] all = buf.toByteArray();
            buf.reset();
            String reply = runJob(new String(all, 0, all.length - UEL.length, L1));
            if (reply != null) {
                out.write(reply.getBytes(L1));
                out.flush();
            }
        }
        log("end of input");
    }

    static boolean endsWithUel(ByteArrayOutputStream buf) {
        if (buf.size() < UEL.length) return false;
        byte[] all = buf.toByteArray();
        int off = all.length - UEL.length;
        for (int i = 0; i < UEL.length; i++) if (all[off + i] != UEL[i]) return false;
        return true;
    }

    /** Runs the lines of one job; returns the reply, or null if nothing was asked. */
    static String runJob(String text) {
        StringBuilder reply = new StringBuilder();
        boolean asked = false;
        for (String line : text.split("\n")) {
            line = line.trim();
            try {
                Matcher m = SET.matcher(line);
                if (m.matches()) {
                    log(line);
                    set(m.group(1), m.group(2).trim());
                    continue;
                }
                m = INQUIRE.matcher(line);
                if (m.matches()) {
                    log(line);
                    asked = true;
                    inquire(m.group(1), reply);
                }
            } catch (Exception e) {
                log("failed on '" + line + "': " + e);
            }
        }
        if (!asked) return null;
        log("reply: " + reply.toString().replace("\r\n", " | "));
        return reply.append('\f').toString();
    }

    static void set(String oid, String raw) throws IOException {
        Object value;
        if (raw.startsWith("\"")) {
            String s = raw.substring(1);
            if (s.endsWith("\"")) s = s.substring(0, s.length() - 1);
            if (s.endsWith("=")) { // first half of a split value: wait for the second
                halves.put(norm(base(oid)), s.substring(0, s.length() - 1));
                return;
            }
            if (s.startsWith("=")) { // second half: join and store under the base oid
                oid = base(oid);
                String first = halves.remove(norm(oid));
                s = (first == null ? "" : first) + s.substring(1);
            }
            value = isHex(s) ? fromHex(s) : s.getBytes(L1);
        } else {
            try {
                value = Integer.valueOf(raw);
            } catch (NumberFormatException e) {
                log("ignored value " + raw);
                return;
            }
        }
        String key = norm(oid);
        values.put(key, value);
        if (!(value instanceof Integer)) return;
        int v = (Integer) value;
        if (key.equals("458845") && v == 1) scan();
        else if (key.equals("458867") && v == 0) values.put("459619", 0);
        else if (key.equals("458865") && (v == 1 || v == 5)) associate(v == 5);
    }

    static void inquire(String asked, StringBuilder reply) {
        String key = norm(asked);
        if (values.containsKey(key)) {
            reply.append(asked).append(" = ").append(format(values.get(key))).append("\r\n");
            return;
        }
        // not a scalar: maybe a table column with rows key.1, key.2, ...
        TreeMap<Integer, String> rows = new TreeMap<Integer, String>();
        for (String k : values.keySet()) {
            if (k.startsWith(key + ".") && k.substring(key.length() + 1).matches("\\d{1,9}"))
                rows.put(Integer.valueOf(k.substring(key.length() + 1)), k);
        }
        for (String k : rows.values()) reply.append(k).append(" = ").append(format(values.get(k))).append("\r\n");
    }

    /** Scan: refill the scan table from the access points in the settings file. */
    static void scan() throws IOException {
        Iterator<String> it = values.keySet().iterator();
        while (it.hasNext()) {
            String k = it.next();
            if (!k.equals(base(k)) && SCAN_COLUMNS.contains(base(k))) it.remove();
        }
        int r = 1;
        for (Ap a : readAps()) {
            values.put("458848." + r, a.ssid);
            values.put("458849." + r, a.mode);
            values.put("458850." + r, a.comm);
            values.put("458851." + r, a.channel);
            values.put("458852." + r, Math.max(20, 95 - 9 * r)); // power level: weaker further down
            values.put("458853." + r, a.security);
            values.put("458854." + r, a.enc == 1 ? 1 : 2);
            r++;
        }
        log("scan found " + (r - 1) + " access points");
    }

    /** Associate: compute link result 458867 and report code 459619. */
    static void associate(boolean simple) throws IOException {
        int[] res = linkResult(simple);
        values.put("458867", res[0]);
        values.put("459619", res[1]);
        log("associate (" + (simple ? "simple" : "full") + "): link result " + res[0] + ", report " + res[1]);
    }

    static int[] linkResult(boolean simple) throws IOException {
        byte[] ssid = bytes(values.get("458877"));
        Ap ap = null;
        for (Ap a : readAps()) {
            if (Arrays.equals(a.ssid, ssid)) { ap = a; break; }
        }
        if (ap == null) return new int[] {2, 3};
        if (intValue("458878") != ap.comm) return new int[] {3, 6};
        if (!simple && (intValue("458881") != ap.auth || intValue("458880") != ap.enc)) return new int[] {3, 5};
        String keyOid = simple ? (ap.enc == 1 ? null : "459288") : keyOid(ap.auth, ap.enc);
        if (keyOid != null && !Arrays.equals(bytes(values.get(keyOid)), apKey(ap))) return new int[] {4, 4};
        return new int[] {1, 0};
    }

    /** Where the full settings carry the key for this authentication/encryption; null if none needed. */
    static String keyOid(int auth, int enc) {
        if (auth == 17) return null;                                              // EAP-TLS: certificate
        if (auth == 7 || auth == 13 || auth == 15 || auth == 16) return "459378"; // enterprise password
        if (auth == 3) return "458890";                                           // WPA-PSK passphrase
        if (enc == 2) return "458889.1";                                          // WEP key 1
        return null;                                                              // open, no encryption
    }

    /** The AP's key as bytes: text, except a WEP key of 10 or 26 hex digits means those bytes. */
    static byte[] apKey(Ap ap) {
        int n = ap.key.length();
        if (ap.enc == 2 && (n == 10 || n == 26) && isHex(ap.key)) return fromHex(ap.key);
        return ap.key.getBytes(UTF8);
    }

    // ---- settings file ----

    static Properties readSettings() throws IOException {
        Properties p = new Properties();
        Reader r = new InputStreamReader(new FileInputStream(settings), UTF8);
        try {
            p.load(r);
        } finally {
            r.close();
        }
        return p;
    }

    /** Loads the current values: "text" in quotes, dotted addresses as 4 bytes, else an integer. */
    static void loadValues() throws IOException {
        Properties p = readSettings();
        for (String k : p.stringPropertyNames()) {
            if (k.startsWith("ap.")) continue;
            String v = p.getProperty(k).trim();
            if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                values.put(norm(k), v.substring(1, v.length() - 1).getBytes(UTF8));
            } else if (v.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
                String[] parts = v.split("\\.");
                byte[] addr = new byte[4];
                for (int i = 0; i < 4; i++) addr[i] = (byte) Integer.parseInt(parts[i]);
                values.put(norm(k), addr);
            } else {
                try {
                    values.put(norm(k), Integer.valueOf(v));
                } catch (NumberFormatException e) {
                    log("settings: ignored " + k + "=" + v);
                }
            }
        }
    }

    /** Access points ap.1, ap.2, ... = SSID,commMode,channel,wirelessMode,security,auth,enc,key */
    static List<Ap> readAps() throws IOException {
        Properties p = readSettings();
        TreeMap<Integer, Ap> aps = new TreeMap<Integer, Ap>();
        for (String k : p.stringPropertyNames()) {
            if (!k.matches("ap\\.\\d{1,9}")) continue;
            String[] f = p.getProperty(k).split(",", 8);
            try {
                Ap a = new Ap();
                a.ssid = f[0].getBytes(UTF8);
                a.comm = Integer.parseInt(f[1].trim());
                a.channel = Integer.parseInt(f[2].trim());
                a.mode = Integer.parseInt(f[3].trim());
                a.security = Integer.parseInt(f[4].trim());
                a.auth = Integer.parseInt(f[5].trim());
                a.enc = Integer.parseInt(f[6].trim());
                a.key = f.length > 7 ? f[7] : "";
                aps.put(Integer.valueOf(k.substring(3)), a);
            } catch (RuntimeException e) {
                log("settings: bad access point " + k + ": " + e);
            }
        }
        return new ArrayList<Ap>(aps.values());
    }

    // ---- helpers ----

    /** Drops one trailing ".0": 458877.0 and 458877 are the same value. */
    static String norm(String oid) {
        return oid.endsWith(".0") && oid.length() > 2 ? oid.substring(0, oid.length() - 2) : oid;
    }

    /** The oid without its last component (458890.1 -> 458890). */
    static String base(String oid) {
        int dot = oid.lastIndexOf('.');
        return dot > 0 ? oid.substring(0, dot) : oid;
    }

    static int intValue(String key) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : -1;
    }

    static byte[] bytes(Object v) {
        if (v == null) return null;
        return v instanceof byte[] ? (byte[]) v : v.toString().getBytes(L1);
    }

    static String format(Object v) {
        if (v instanceof Integer) return v.toString();
        StringBuilder sb = new StringBuilder("\"");
        for (byte b : (byte[]) v) sb.append(String.format("%02X", b & 0xFF));
        return sb.append('"').toString();
    }

    static boolean isHex(String s) {
        return s.length() % 2 == 0 && s.matches("[0-9A-Fa-f]*");
    }

    static byte[] fromHex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static void log(String msg) {
        System.err.println("[printer] " + msg.replace("\u001B", "<ESC>"));
    }
}
