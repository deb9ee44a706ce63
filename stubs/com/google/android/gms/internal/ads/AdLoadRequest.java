// Stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads, not served) that
// the code leaves unnamed (the type that AdLoadConfig.b() gives); plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** A request being loaded; e() gives the listener told of its failure. */
public interface AdLoadRequest {

    AdFailureListener e();
}
