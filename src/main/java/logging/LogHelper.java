package logging;

import java.util.Locale;

/**
 * A log tag and the formatting of the messages logged under it.
 */
public final class LogHelper {

    public final String tag;

    public LogHelper(String tag) {
        this.tag = tag;
    }

    /** The message with the arguments filled in, when there are any. */
    public String format(String message, Object[] args) {
        return args.length == 0 ? message : String.format(Locale.US, message, args);
    }
}
