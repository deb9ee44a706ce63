package app.ads;

/**
 * Makes an instance from a value.
 */
public interface ValueFactory {

    Object create(Object value);
}
