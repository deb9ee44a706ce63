// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the AesCtrParams message (shaded Tink).
package com.google.android.gms.internal.firebase_auth_api;

public final class f2_2 {

    public int ivSize;

    public static e7_2<f2_2, ?> t() {
        return new e7_2<>(new f2_2());
    }

    /** Sets the IV size to 16 bytes. */
    public static void w(f2_2 params) {
        params.ivSize = 16;
    }
}
