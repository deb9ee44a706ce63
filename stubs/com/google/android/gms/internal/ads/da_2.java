// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** The rewarded ad loader: e where its failure listener is found, d the state told of a load. */
public class da_2 {

    public AdLoadConfig e;
    public l7_2 d;
}
