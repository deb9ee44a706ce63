// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** Marks a builder call; a type only here. */
public interface me_2 {
}
