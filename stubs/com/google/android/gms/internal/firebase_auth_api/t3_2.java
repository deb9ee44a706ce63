// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// a key-format message (shaded protobuf), the one EciesKeyFormatBuilder builds.
package com.google.android.gms.internal.firebase_auth_api;

public final class t3_2 {

    /** A new empty message. */
    public static t3_2 u() {
        return new t3_2();
    }
}
