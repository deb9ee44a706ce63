package app.ads;

import com.google.android.gms.internal.ads.ua_2;

/**
 * Told that a pipeline task failed: its stage, its input and the cause.
 */
public interface FailureListener {

    void onFailure(ua_2 stage, Object input, Throwable th);
}
