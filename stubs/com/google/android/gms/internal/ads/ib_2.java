// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

import java.util.AbstractList;

/** An immutable list; o() tells whether it is a view over part of other storage. */
public abstract class ib_2 extends AbstractList<Object> {

    public abstract boolean o();
}
