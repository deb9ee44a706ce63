// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the HmacParams message (shaded Tink): hash type and tag size.
package com.google.android.gms.internal.firebase_auth_api;

import auth.internal.HmacKeyFormatBuilder;

public final class d3_2 {

    public a3_2 hashType;

    public int tagSize;

    public static HmacKeyFormatBuilder u() {
        return new HmacKeyFormatBuilder();
    }
}
