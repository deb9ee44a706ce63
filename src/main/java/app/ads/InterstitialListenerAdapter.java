/*
 * Turns a loaded t_2 ad into an onAdLoaded call on the mediation listener held by an
 * AbstractAdViewAdapter callback.
 */
package app.ads;

import com.google.ads.mediation.AbstractAdViewAdapter;

import nativead.CustomAd;

public final class InterstitialListenerAdapter extends com.google.android.gms.internal.ads.d0_2 {

    public final CustomAd.LoadListener listener;

    public InterstitialListenerAdapter(CustomAd.LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void x4(com.google.android.gms.internal.ads.t_2 ad) {
        CustomAdWrapper wrappedAd = new CustomAdWrapper(ad);
        // The stored listener must be an AbstractAdViewAdapter.f_2, or this cast throws
        // ClassCastException; its r and q fields supply the target listener and first argument.
        AbstractAdViewAdapter.f_2 callback = (AbstractAdViewAdapter.f_2) this.listener;
        ((MediationAdListener) callback.r).onAdLoaded(callback.q, new AbstractAdViewAdapter.c_2(wrappedAd));
    }
}
