// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** A source of values; a type only here. */
public interface ci_2 {
}
