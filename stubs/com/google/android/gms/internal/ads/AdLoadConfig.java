// Stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads, not served) that
// the code leaves unnamed (the type of z9_2.e and da_2.e); plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** What a loader was set up with; b() gives the request being loaded. */
public interface AdLoadConfig {

    AdLoadRequest b();
}
