package app.ads;

/**
 * Holds a value.
 */
public final class ValueSource {

    public Object value;
}
