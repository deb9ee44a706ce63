/*
 * Gives each thread its own AES/CTR/NoPadding Cipher. A Cipher object keeps state and cannot be
 * shared across threads.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.h4_2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesCtrCipherThreadLocal extends ThreadLocal<Cipher>
{
    @Override
    public final Cipher initialValue() {
        try {
            return (Cipher) h4_2.e.a("AES/CTR/NoPadding");
        } catch (GeneralSecurityException e) {
            // initialValue cannot throw a checked exception, so a failure to obtain the cipher is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
