// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the ECIES validators (shaded Tink); b validates the parameters. The stand-in accepts them all.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public final class m1_2 {

    public static void b(t6_2 params) throws GeneralSecurityException {
    }
}
