// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

/** A named sink for written buffers; subclasses decide what happens to them. */
public abstract class vk_2 {

    public final String name;

    public vk_2(String name) {
        this.name = name;
    }

    public abstract void f(ByteBuffer writtenBuffer);
}
