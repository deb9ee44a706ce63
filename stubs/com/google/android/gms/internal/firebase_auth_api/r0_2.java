// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the AES-CTR key manager (shaded Tink); h validates a key. The stand-in accepts every key.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public final class r0_2 {

    public void h(t6_2 key) throws GeneralSecurityException {
    }
}
