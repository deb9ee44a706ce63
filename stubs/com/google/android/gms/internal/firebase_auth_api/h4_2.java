// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the factory of JCA engines (shaded Tink); e makes Ciphers.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class h4_2 {

    public static final h4_2 e = new h4_2();

    /** A new Cipher for the transformation. */
    public Object a(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
