package app.ads;

/**
 * What an AdapterRegistry knows of one adapter.
 */
public final class AdapterInfo {
}
