package app.ads;

/**
 * An ad event as a PlaybackListener is told of it.
 */
public final class AdEventInfo {
}
