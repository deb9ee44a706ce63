// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** A loaded ad; b() tells it it has been handed on. */
public interface l7_2 {

    void b();
}
