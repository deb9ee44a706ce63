// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

import java.util.Arrays;

/** An immutable run of bytes; r is the empty one. */
public class wi_2 {

    public static final wi_2 r = new wi_2(new byte[0]);

    private final byte[] bytes;

    public wi_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof wi_2 && Arrays.equals(bytes, ((wi_2) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
