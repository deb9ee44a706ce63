/*
 * Builder subclass whose every instance starts from the value returned by p2_2.u(); the o6_2
 * overload passes the same value.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.e7_2;
import com.google.android.gms.internal.firebase_auth_api.o6_2;

public final class EciesKeyFormatBuilderB extends e7_2<com.google.android.gms.internal.firebase_auth_api.p2_2, EciesKeyFormatBuilderB> {

    public EciesKeyFormatBuilderB() {
        super(com.google.android.gms.internal.firebase_auth_api.p2_2.u());
    }

    public EciesKeyFormatBuilderB(o6_2 marker) {
        super(com.google.android.gms.internal.firebase_auth_api.p2_2.u());
    }
}
