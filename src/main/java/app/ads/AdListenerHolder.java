package app.ads;

import com.google.android.gms.internal.ads.AdFailureListener;

/**
 * Holds the listener told when an ad fails to load.
 */
public interface AdListenerHolder {

    AdFailureListener getListener();
}
