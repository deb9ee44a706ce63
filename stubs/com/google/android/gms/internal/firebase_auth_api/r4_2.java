// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the key validators (shaded Tink); c checks a key version.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public final class r4_2 {

    /** Rejects a version below 0 or above maxExpected. */
    public static void c(int version, int maxExpected) throws GeneralSecurityException {
        if (version < 0 || version > maxExpected) {
            throw new GeneralSecurityException("key has version " + version + "; only keys with version in range [0.." + maxExpected + "] are supported");
        }
    }
}
