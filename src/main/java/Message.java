import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * The message file: UTF-8 lines of ID=text, # comments; "\n" in a text is a line break.
 * MessageError is set when the file cannot be read.
 */
public class Message {

    static boolean MessageError = false;

    Hashtable messages = new Hashtable();

    Message(String path) {
        BufferedReader in = null;
        MessageError = false;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                int pos = line.indexOf('=');
                if (line.startsWith("#") || pos <= 0) {
                    continue;
                }
                messages.put(line.substring(0, pos).trim(), line.substring(pos + 1).replace("\\n", "\n"));
            }
        } catch (Exception e) {
            MessageError = true;
            if (SetupWizard.debugLevel > 0) {
                System.err.println("Can't read " + path + " : " + e);
            }
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception e) {
            }
        }
    }

    public String getMessage(String id) {
        String msg = (String) messages.get(id);
        if (msg == null) {
            return "";
        }
        return msg;
    }
}
