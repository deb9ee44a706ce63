package app.ads;

/**
 * Loads a signal for an ad request.
 */
public interface SignalSource<T> {

    FutureResult<T> loadSignal();
}
