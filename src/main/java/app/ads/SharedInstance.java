package app.ads;

/**
 * The instance SharedState shares between threads.
 */
public final class SharedInstance {
}
