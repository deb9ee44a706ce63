// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// a key manager of several kinds (shaded Tink; kind 2 is HMAC); j validates a key. The stand-in
// accepts every key.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public final class w0_2 {

    public final int kind;

    public w0_2(int kind) {
        this.kind = kind;
    }

    public void j(t6_2 key) throws GeneralSecurityException {
    }
}
