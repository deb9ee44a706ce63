// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

import app.ads.FutureResult;

/** Futures helpers. */
public final class fc_2 {

    /** A result that is already done, holding value. */
    public static <T> FutureResult<T> g(T value) {
        FutureResult<T> result = new FutureResult<>(() -> value);
        result.run();
        return result;
    }
}
