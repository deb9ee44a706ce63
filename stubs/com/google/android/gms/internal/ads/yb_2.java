// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

import app.ads.FutureResult;

/** Maps an input to a future result. */
public interface yb_2 {

    FutureResult a(Object input) throws Exception;
}
