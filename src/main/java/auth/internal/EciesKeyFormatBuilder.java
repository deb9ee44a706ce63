/*
 * Builder subclass whose every instance starts from the value returned by t3_2.u(); the o6_2
 * overload passes the same value.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.e7_2;
import com.google.android.gms.internal.firebase_auth_api.o6_2;

public final class EciesKeyFormatBuilder extends e7_2<com.google.android.gms.internal.firebase_auth_api.t3_2, EciesKeyFormatBuilder> {

    public EciesKeyFormatBuilder() {
        super(com.google.android.gms.internal.firebase_auth_api.t3_2.u());
    }

    public EciesKeyFormatBuilder(o6_2 marker) {
        super(com.google.android.gms.internal.firebase_auth_api.t3_2.u());
    }
}
