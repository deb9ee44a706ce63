// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** The app-open ad loader: h the load in flight, e where its failure listener is found. */
public class z9_2 {

    public Object h;
    public AdLoadConfig e;
}
