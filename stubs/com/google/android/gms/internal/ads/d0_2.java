// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** Callback told when an interstitial ad has loaded. */
public abstract class d0_2 {

    public abstract void x4(t_2 ad);
}
