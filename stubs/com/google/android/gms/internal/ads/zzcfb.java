// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** The error an ad listener is told of when a load fails; a(Throwable) makes one from a cause. */
public class zzcfb extends Exception {

    public zzcfb(Throwable cause) {
        super(cause);
    }

    public static zzcfb a(Throwable cause) {
        return new zzcfb(cause);
    }
}
