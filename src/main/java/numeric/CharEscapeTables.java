package numeric;

/**
 * Tables for quoting a JSON string. ESCAPE_CODES is indexed by a character below 128: 0 copies it
 * unchanged, a negative code writes it as a backslash, "u00" and two HEX_CHARS, and a positive
 * code is the character written after the backslash.
 */
public final class CharEscapeTables {
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    public static final int[] ESCAPE_CODES = new int[128];
    static {
        // Control characters need an escape; the common ones have a short form.
        for (int i = 0; i < 32; i++) {
            ESCAPE_CODES[i] = -1;
        }
        ESCAPE_CODES['"'] = '"';
        ESCAPE_CODES['\\'] = '\\';
        ESCAPE_CODES['\b'] = 'b';
        ESCAPE_CODES['\t'] = 't';
        ESCAPE_CODES['\f'] = 'f';
        ESCAPE_CODES['\n'] = 'n';
        ESCAPE_CODES['\r'] = 'r';
    }

    private CharEscapeTables() {
    }
}
