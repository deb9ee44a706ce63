/*
 * Each setter writes one field of the d3_2 held in r and returns this, so calls can be chained.
 * When s is set, the setter first calls d() and clears s, so the write happens after that step.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.a3_2;
import com.google.android.gms.internal.firebase_auth_api.d3_2;
import com.google.android.gms.internal.firebase_auth_api.e7_2;

/**
 * Builder for d3_2 HMAC parameters: hash type and tag size.
 */
public final class HmacKeyFormatBuilder extends e7_2<d3_2, HmacKeyFormatBuilder> {

    public HmacKeyFormatBuilder() {
        super(new d3_2());
    }

    public HmacKeyFormatBuilder setHashType(a3_2 hashType) {
        if (this.s) {
            this.d();
            this.s = false;
        }
        this.r.hashType = hashType;
        return this;
    }

    public HmacKeyFormatBuilder setTagSize(int tagSize) {
        if (this.s) {
            this.d();
            this.s = false;
        }
        this.r.tagSize = tagSize;
        return this;
    }
}
