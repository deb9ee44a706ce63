package app.ads;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * Told when a mediation adapter has loaded an ad.
 */
public interface MediationAdListener {

    void onAdLoaded(AbstractAdViewAdapter adapter, AbstractAdViewAdapter.c_2 ad);
}
