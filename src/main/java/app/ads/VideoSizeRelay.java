/*
 * The width, height, rotation and pixel ratio are captured when the relay is built, so the
 * listener gets the values from the moment the event was made, not when run executes.
 */
package app.ads;

import com.google.android.gms.internal.ads.s5_2;

/**
 * Tells the callback's video listener the video size, on the handler's thread.
 */
final class VideoSizeRelay implements Runnable {

    private final LoadCallback callback;
    private final int width;
    private final int height;
    private final int rotation;
    private final float pixelRatio;

    VideoSizeRelay(LoadCallback callback, int width, int height, int rotation, float pixelRatio) {
        this.callback = callback;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.pixelRatio = pixelRatio;
    }

    /**
     * The callback's secondary must be an s5_2; otherwise the cast throws ClassCastException when
     * run executes.
     */
    @Override
    public void run() {
        ((s5_2) this.callback.secondary).onVideoSize(this.width, this.height, this.rotation, this.pixelRatio);
    }
}
