import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Settings of one run: the command-line arguments (key=value) and the entries of the ini file.
 * get returns null for a key that nothing has set; only model, Folder, USBDevice and Browser have
 * defaults.
 */
public class Config {

    /**
     * Maps String to String; setting a key again replaces its earlier value.
     */
    Hashtable table = new Hashtable();

    /**
     * These are only defaults; any later set of the same key replaces them.
     */
    Config() {
        set("model", "");
        set("Folder", "");
        set("USBDevice", "/dev/usb/lp0");
        set("Browser", "xdg-open");
    }

    /**
     * コマンドライン引数(key=value)を取り込む
     */
    public void set(String args[]) {
        for (int i = 0; i < args.length; i++) {
            // Only the first '=' splits the argument: "a=b=c" gives key "a" and value "b=c".
            int pos = args[i].indexOf('=');
            // pos > 0 skips an argument with no '=' and one with an empty key such as "=x".
            if (pos > 0) {
                set(args[i].substring(0, pos), args[i].substring(pos + 1));
            }
        }
    }

    public void set(String key, String value) {
        table.put(key, value);
    }

    /**
     * Every entry of the ini file is put over the value already there.
     */
    public void set(Property prop) {
        Enumeration keys = prop.propertyNames();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            set(key, prop.getProperty(key));
        }
    }

    public String get(String key) {
        return (String) table.get(key);
    }

    public boolean hasConfig(String key) {
        return table.containsKey(key);
    }

    public boolean isDebug() {
        return isTrue("DebugMode");
    }

    public boolean isTitle() {
        return isTrue("Title");
    }

    public boolean isRocketMode() {
        return isTrue("RocketMode");
    }

    private boolean isTrue(String key) {
        // Case-insensitive "true"; an unset key (null) or any other text is false.
        return "true".equalsIgnoreCase(get(key));
    }

    public int hasInitialX() {
        return getPosition("InitialX");
    }

    public int hasInitialY() {
        return getPosition("InitialY");
    }

    private int getPosition(String key) {
        try {
            // " 40 " gives 40; an unset or non-numeric value falls to the catch and gives -1.
            return Integer.parseInt(get(key).trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * プリンタの利用可能チャンネル一覧(カンマ区切り)を分割する
     */
    public String[] getAvChannel(String channels) {
        // Null or blank input gives an empty array rather than one empty entry.
        if (channels == null || channels.trim().length() == 0) {
            return new String[0];
        }
        // "1, 2,11" gives {"1", "2", "11"}. Inner empty pieces stay: "1,,2" gives {"1", "", "2"}.
        String list[] = channels.split(",");
        for (int i = 0; i < list.length; i++) {
            list[i] = list[i].trim();
        }
        return list;
    }
}
