package text;

/**
 * Joins the pieces of an error message.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String build(String a, String b, String c) {
        return a + b + c;
    }
}
