package app.ads;

/**
 * Hands an error on to the listener it is given.
 */
public interface EventConsumer {

    void notifyError(Object listener);
}
