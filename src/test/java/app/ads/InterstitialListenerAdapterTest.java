/*
 * Checks that InterstitialListenerAdapter, handed a loaded t_2 through x4, tells the mediation
 * listener with the adapter as source.
 */
package app.ads;

import static org.junit.Assert.assertSame;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.t_2;

import org.junit.Test;

public class InterstitialListenerAdapterTest {

    @Test
    public void tellsTheMediationListenerWithTheLoadedAdWrapped() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() { };
        Object[] told = new Object[2];
        MediationAdListener mediation = (from, ad) -> {
            told[0] = from;
            told[1] = ad;
        };
        t_2 loaded = new t_2() { };
        new InterstitialListenerAdapter(new AbstractAdViewAdapter.f_2(adapter, mediation)).x4(loaded);
        assertSame(adapter, told[0]);
        // The ad arrives wrapped twice: the second argument is an AbstractAdViewAdapter.c_2 whose
        // ad is a CustomAdWrapper around the same loaded instance.
        assertSame(loaded, ((CustomAdWrapper) ((AbstractAdViewAdapter.c_2) told[1]).ad).ad);
    }
}
