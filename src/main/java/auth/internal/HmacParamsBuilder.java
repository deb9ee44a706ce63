/*
 * Each setter stores one value in the c3_2 held in r and returns this for chaining; setParams
 * takes the d3_2 that HmacKeyFormatBuilder builds. A set s makes the setter call d() and clear s
 * before writing.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.c3_2;
import com.google.android.gms.internal.firebase_auth_api.d3_2;
import com.google.android.gms.internal.firebase_auth_api.e7_2;

/**
 * Builder for c3_2 HMAC key formats: their d3_2 parameters and key size.
 */
public final class HmacParamsBuilder extends e7_2<c3_2, HmacParamsBuilder> {

    public HmacParamsBuilder() {
        super(new c3_2());
    }

    public HmacParamsBuilder setParams(d3_2 params) {
        if (this.s) {
            this.d();
            this.s = false;
        }
        this.r.params = params;
        return this;
    }

    public HmacParamsBuilder setKeySize(int keySize) {
        if (this.s) {
            this.d();
            this.s = false;
        }
        this.r.keySize = keySize;
        return this;
    }
}
