/**
 * The message file: UTF-8 lines of ID=text, # comments; "\n" in a text is a line break.
 * MessageError is set when the file cannot be read.
 */
public class Message extends Property {

    static boolean MessageError = false;

    Message(String path) {
        super(path);
        // Copied right after the read, because the next Property read resets the shared
        // PropertyError.
        MessageError = PropertyError;
    }

    public String getMessage(String id) {
        return getProperty(id, "");
    }
}
