// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** Told how a future ended: o(Throwable) on failure, onSuccess(Object) with its value. */
public interface d7_2 {

    void o(Throwable th);

    void onSuccess(Object result);
}
