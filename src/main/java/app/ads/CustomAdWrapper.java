package app.ads;

import com.google.android.gms.internal.ads.t_2;

import nativead.CustomAd;

/**
 * A CustomAd showing a loaded interstitial ad.
 */
public final class CustomAdWrapper extends CustomAd {

    public final t_2 ad;

    public CustomAdWrapper(t_2 ad) {
        this.ad = ad;
    }
}
