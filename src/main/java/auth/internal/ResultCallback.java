package auth.internal;

/**
 * Receives the outcome of a call: an error text or a result.
 */
public interface ResultCallback {

    void onError(String error);

    void onResult(Object result);
}
