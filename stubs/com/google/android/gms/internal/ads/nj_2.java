// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** A protocol-buffer message: i() serializes it, g() gives its serialized size. */
public interface nj_2 extends app.ads.ProtoMessage {

    wi_2 i();

    int g();
}
