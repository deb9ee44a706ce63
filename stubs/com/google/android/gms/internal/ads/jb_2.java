// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** A map stored flat: key i at u[2i], its value at u[2i+1], v entries. */
public class jb_2 {

    public Object[] u;
    public int v;
}
