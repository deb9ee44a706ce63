// Stand-in for com.google.ads.mediation.AbstractAdViewAdapter of the Google Mobile Ads SDK
// (play-services-ads-lite, not served), with its nested types under the shortened names f_2 and c_2
// as written; plain, only the members app/ads uses.

package com.google.ads.mediation;

import nativead.CustomAd;

/** A mediation adapter that shows the SDK's ads. */
public abstract class AbstractAdViewAdapter {

    /** The load listener the adapter hands out: q is the adapter, r the mediation listener to tell. */
    public static final class f_2 implements CustomAd.LoadListener {

        public final AbstractAdViewAdapter q;
        public final Object r;

        public f_2(AbstractAdViewAdapter adapter, Object mediationListener) {
            this.q = adapter;
            this.r = mediationListener;
        }
    }

    /** A loaded ad as the adapter hands it to its mediation listener. */
    public static final class c_2 {

        public final CustomAd ad;

        public c_2(CustomAd ad) {
            this.ad = ad;
        }
    }
}
