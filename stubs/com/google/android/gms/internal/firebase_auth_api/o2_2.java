// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// a key-format message (shaded protobuf), the one AesCtrKeyFormatBuilder builds.
package com.google.android.gms.internal.firebase_auth_api;

public final class o2_2 {

    /** A new empty message. */
    public static o2_2 u() {
        return new o2_2();
    }
}
