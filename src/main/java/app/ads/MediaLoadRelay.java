package app.ads;

/**
 * Tells the callback's listener that media loaded, on the handler's thread. Kind 11 uses the
 * form with a trailing null; both forms run alike.
 */
final class MediaLoadRelay implements Runnable {

    private final LoadCallback callback;
    private final String name;
    private final long loadedAt;
    private final long loadTime;

    MediaLoadRelay(LoadCallback callback, String name, long loadedAt, long loadTime) {
        this.callback = callback;
        this.name = name;
        this.loadedAt = loadedAt;
        this.loadTime = loadTime;
    }

    MediaLoadRelay(LoadCallback callback, String name, long loadedAt, long loadTime, Void unused) {
        this(callback, name, loadedAt, loadTime);
    }

    @Override
    public void run() {
        ((PlaybackListener) this.callback.secondary).onMediaLoad(this.name, this.loadedAt, this.loadTime);
    }
}
