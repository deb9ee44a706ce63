// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the AesCtrHmacAeadKeyFormat message (shaded Tink).
package com.google.android.gms.internal.firebase_auth_api;

public final class c2_2 {

    public e2_2 aesCtrKeyFormat;

    public c3_2 hmacKeyFormat;

    public static e7_2<c2_2, ?> s() {
        return new e7_2<>(new c2_2());
    }

    public static void x(c2_2 format, e2_2 aesCtrKeyFormat) {
        format.aesCtrKeyFormat = aesCtrKeyFormat;
    }

    public static void y(c2_2 format, c3_2 hmacKeyFormat) {
        format.hmacKeyFormat = hmacKeyFormat;
    }
}
