// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the AesCtrKeyFormat message (shaded Tink).
package com.google.android.gms.internal.firebase_auth_api;

public final class e2_2 {

    public f2_2 params;

    public int keySize;

    public static e7_2<e2_2, ?> t() {
        return new e7_2<>(new e2_2());
    }

    public static void y(e2_2 format, f2_2 params) {
        format.params = params;
    }

    public static void z(e2_2 format, int keySize) {
        format.keySize = keySize;
    }
}
