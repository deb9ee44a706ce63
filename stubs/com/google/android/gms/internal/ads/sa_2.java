// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** A pipeline task as its listeners see it: q its stage (a ua_2), r its input. */
public class sa_2 {

    public Object q;
    public Object r;
}
