package app.ads;

/**
 * An ad an app-open loader has loaded.
 */
public interface LoadedAd {
}
