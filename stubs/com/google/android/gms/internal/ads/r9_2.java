// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** The interstitial ad manager: z the load in flight, y the loaded ad. */
public class r9_2 {

    public Object z;
    public l7_2 y;
}
