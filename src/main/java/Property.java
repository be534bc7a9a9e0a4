import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * A settings file read as UTF-8 (key=value lines, # comments), such as the ini file.
 * PropertyError is set when it cannot be read.
 */
public class Property extends Properties {

    static boolean PropertyError = false;

    Property(String path) {
        Reader in = null;
        // The static flag is reset at each read, so it reports only the latest file read.
        PropertyError = false;
        try {
            in = new InputStreamReader(new FileInputStream(path), "UTF-8");
            load(in);
        } catch (Exception e) {
            // Any failure sets the flag and throws nothing; the table may be empty or only partly
            // loaded.
            PropertyError = true;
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
}
