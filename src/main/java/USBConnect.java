import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The USB link to the printer: one PJL job at a time on the device named by USBDevice.
 * SendPJL returns 0 when a SET job was sent, 3 when the reply to an INQUIRE job was read,
 * -1 when no whole reply came in time and -2 when the device could not be opened or written.
 */
public class USBConnect {

    /**
     * Set by the constructor when the work folder is not a directory and could not be created.
     */
    static boolean MakeFolderError = false;

    /**
     * The PJL Universal Exit Language sequence; it opens and closes every job.
     */
    static final String UEL = "\033%-12345X";
    /**
     * A form feed ends a reply and is not kept in it.
     */
    static final int FF = 0x0c;

    SetupWiz app;

    USBConnect(SetupWiz app) {
        this.app = app;
        // 作業フォルダ(APの設定ファイルの置き場所)を作る
        File folder = new File(WirelessSettings.workfolder);
        // mkdirs is tried only when the folder is missing, so an existing folder never counts as
        // an error.
        MakeFolderError = !folder.isDirectory() && !folder.mkdirs();
        // Each link starts with an empty current device, which readReply fills.
        app.currentDevice = new Printer();
    }

    /**
     * wait == 0 sends every value as SET; otherwise every object id is asked with INQUIRE and the
     * reply is read for at most wait seconds into app.currentDevice.
     */
    public synchronized int SendPJL(Printer req, int wait) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            try {
                in = new FileInputStream(app.conf.get("USBDevice"));
                // Append mode, so opening the device for writing does not truncate it.
                out = new FileOutputStream(app.conf.get("USBDevice"), true);
                byte stale[] = new byte[1024];
                while (in.available() > 0) in.read(stale);
                out.write(makeJob(req, wait));
                out.flush();
            } catch (IOException e) {
                if (SetupWizard.debugLevel > 0) System.err.println(e);
                return -2;
            }
            // SET jobs get no reply, so nothing is read.
            if (wait == 0) {
                return 0;
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // The long multiply keeps a large wait from overflowing int; wait 5 gives a 5000 ms
            // limit.
            long limit = System.currentTimeMillis() + wait * 1000L;
            while (System.currentTimeMillis() < limit) {
                if (in.available() > 0) {
                    int c = in.read();
                    if (c == FF) {
                        // ISO-8859-1 maps each byte to one char, so no reply byte is lost or
                        // merged.
                        readReply(new String(reply.toByteArray(), "ISO-8859-1"));
                        return 3;
                    }
                    reply.write(c);
                } else {
                    // Polls every 20 ms instead of spinning while the device is silent.
                    Thread.sleep(20);
                }
            }
            return -1;
        } catch (Exception e) {
            if (SetupWizard.debugLevel > 0) System.err.println(e);
            return -1;
        } finally {
            // Close errors are ignored because the result is already decided.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
            }
        }
    }

    private byte[] makeJob(Printer req, int wait) throws IOException {
        ByteArrayOutputStream job = new ByteArrayOutputStream();
        job.write((UEL + "@PJL\r\n").getBytes("ISO-8859-1"));
        varbind vars[] = req.getVarbinds();
        for (int i = 0; i < vars.length; i++) {
            AsnObject val = vars[i].getValue();
            if (wait != 0) {
                job.write(("@PJL INQUIRE MIB " + vars[i].getOid() + "\r\n").getBytes("ISO-8859-1"));
            } else if (val instanceof AsnOctets) {
                job.write(("@PJL SET MIB " + vars[i].getOid() + " = \"").getBytes("ISO-8859-1"));
                // Octet bytes go raw between the quotes.
                job.write(((AsnOctets) val).getBytes());
                job.write("\"\r\n".getBytes("ISO-8859-1"));
            } else if (val != null) {
                job.write(("@PJL SET MIB " + vars[i].getOid() + " = " + val + "\r\n").getBytes("ISO-8859-1"));
            }
        }
        job.write(UEL.getBytes("ISO-8859-1"));
        return job.toByteArray();
    }

    /**
     * Lines "oid = value": a decimal value becomes AsnInteger, a quoted hex value AsnOctets of
     * those bytes.
     */
    private void readReply(String reply) {
        // Accepts both CRLF and LF line ends.
        String lines[] = reply.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            int pos = lines[i].indexOf('=');
            // Skips lines with no '=' and lines whose object id would be empty.
            if (pos <= 0) continue;
            String oid = lines[i].substring(0, pos).trim();
            String val = lines[i].substring(pos + 1).trim();
            try {
                // A lone quote is not taken as quoted; "" gives empty octets.
                if (val.length() >= 2 && val.startsWith("\"") && val.endsWith("\"")) {
                    app.currentDevice.setVarbind(oid, new AsnOctets(hexToBytes(val.substring(1, val.length() - 1))));
                } else {
                    // Any other value must be a decimal int, or the line is logged and skipped.
                    app.currentDevice.setVarbind(oid, new AsnInteger(Integer.parseInt(val)));
                }
            } catch (NumberFormatException e) {
                if (SetupWizard.debugLevel > 0) System.err.println("Unknown value: " + lines[i]);
            }
        }
    }

    static byte[] hexToBytes(String hex) {
        byte bytes[] = new byte[hex.length() / 2];
        // Odd lengths are rejected; "4C61" gives two bytes, 0x4C and 0x61.
        if (hex.length() % 2 != 0) throw new NumberFormatException(hex);
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low 8 bits, so "FF" becomes -1.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
