/*
 * MediaLoadRelay, AdEventRelay and EventRelay call these methods from run, casting the callback's
 * secondary to this type.
 */
package app.ads;

/**
 * Told of playback events.
 */
public interface PlaybackListener {

    void onMediaLoad(String name, long loadedAt, long loadTime);

    void onAdEvent(AdEventInfo event);

    void onClickEvent(EventCounters counters);

    void onImpression(EventCounters counters);
}
