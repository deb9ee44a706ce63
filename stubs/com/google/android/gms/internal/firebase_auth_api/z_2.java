// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the key type manager (shaded Tink) that AeadKeyManager extends.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

import auth.internal.PrimitiveFactory;
import auth.internal.ProtoMessage;

public abstract class z_2 {

    public final Class<?> keyClass;

    public final PrimitiveFactory factory;

    public z_2(Class<?> keyClass, PrimitiveFactory factory) {
        this.keyClass = keyClass;
        this.factory = factory;
    }

    /** The factory of new keys; a manager without one can't create keys. */
    public x_2 a() {
        throw new UnsupportedOperationException("Creating keys is not supported.");
    }

    /** The key material type. */
    public abstract e3_2 b();

    /** Parses a key. */
    public abstract ProtoMessage c(t6_2 data) throws zzaae;

    /** The key's type URL. */
    public abstract String e();

    /** Validates a key. */
    public abstract void g(ProtoMessage key) throws GeneralSecurityException;
}
