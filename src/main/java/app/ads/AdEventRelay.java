package app.ads;

/**
 * Tells the callback's listener of an ad event, on the handler's thread. Kind 11 uses the form
 * with a trailing null; both forms run alike.
 */
final class AdEventRelay implements Runnable {

    private final LoadCallback callback;
    private final AdEventInfo event;

    AdEventRelay(LoadCallback callback, AdEventInfo event) {
        this.callback = callback;
        this.event = event;
    }

    AdEventRelay(LoadCallback callback, AdEventInfo event, Void unused) {
        this(callback, event);
    }

    @Override
    public void run() {
        ((PlaybackListener) this.callback.secondary).onAdEvent(this.event);
    }
}
