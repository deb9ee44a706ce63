// Stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads, not served) that
// the code leaves unnamed (the type whose W(...) LoadCallback calls); plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** Told when an ad fails to load. */
public interface AdFailureListener {

    void W(zzcfb error);
}
