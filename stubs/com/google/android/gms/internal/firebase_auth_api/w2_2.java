// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the EciesAeadHkdfPublicKey message (shaded Tink): version (field 1), parameters (2), x (3), y (4).
package com.google.android.gms.internal.firebase_auth_api;

import auth.internal.ExtensionRegistryProvider;
import auth.internal.ProtoMessage;

public final class w2_2 implements ProtoMessage {

    public int version;

    public t6_2 params;

    public t6_2 x;

    public t6_2 y;

    /** Parses the message from its bytes. */
    public static w2_2 x(t6_2 data, ExtensionRegistryProvider registry) throws zzaae {
        Object[] fields = data.fields("0222");
        w2_2 key = new w2_2();
        key.version = (Integer) fields[1];
        key.params = (t6_2) fields[2];
        key.x = (t6_2) fields[3];
        key.y = (t6_2) fields[4];
        return key;
    }

    public int s() {
        return this.version;
    }

    public t6_2 t() {
        return this.params;
    }
}
