// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// a key-format message (shaded protobuf), the one EciesKeyFormatBuilderB builds.
package com.google.android.gms.internal.firebase_auth_api;

public final class p2_2 {

    /** A new empty message. */
    public static p2_2 u() {
        return new p2_2();
    }
}
