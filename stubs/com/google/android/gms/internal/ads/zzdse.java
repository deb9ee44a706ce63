// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

import java.io.IOException;

/** Thrown when bytes do not parse as a protocol-buffer message. */
public class zzdse extends IOException {
}
