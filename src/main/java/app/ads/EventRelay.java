package app.ads;

/**
 * Tells the callback's listener of a click (which 0) or an impression (which 1), on the
 * handler's thread.
 */
class EventRelay implements Runnable {

    private final LoadCallback callback;
    private final EventCounters counters;
    private final int which;

    EventRelay(LoadCallback callback, EventCounters counters, int which) {
        this.callback = callback;
        this.counters = counters;
        this.which = which;
    }

    @Override
    public final void run() {
        PlaybackListener listener = (PlaybackListener) this.callback.secondary;
        if (this.which == 0) {
            listener.onClickEvent(this.counters);
        } else {
            listener.onImpression(this.counters);
        }
    }
}
