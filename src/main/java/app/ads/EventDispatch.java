package app.ads;

/**
 * The EventRelay that kind 11 posts.
 */
final class EventDispatch extends EventRelay {

    EventDispatch(LoadCallback callback, EventCounters counters, int which) {
        super(callback, counters, which);
    }
}
