// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the AesCtrHmacAeadKey message (shaded Tink): version (field 1), AES-CTR key (2), HMAC key (3).
package com.google.android.gms.internal.firebase_auth_api;

import auth.internal.ExtensionRegistryProvider;
import auth.internal.ProtoMessage;

public final class b2_2 implements ProtoMessage {

    public int version;

    public t6_2 aesCtrKey;

    public t6_2 hmacKey;

    /** Parses the message from its bytes. */
    public static b2_2 v(t6_2 data, ExtensionRegistryProvider registry) throws zzaae {
        Object[] fields = data.fields("022");
        b2_2 key = new b2_2();
        key.version = (Integer) fields[1];
        key.aesCtrKey = (t6_2) fields[2];
        key.hmacKey = (t6_2) fields[3];
        return key;
    }

    public int s() {
        return this.version;
    }

    public t6_2 w() {
        return this.aesCtrKey;
    }

    public t6_2 x() {
        return this.hmacKey;
    }
}
