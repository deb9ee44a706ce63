// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the HmacKeyFormat message (shaded Tink): parameters and key size.
package com.google.android.gms.internal.firebase_auth_api;

import auth.internal.HmacParamsBuilder;

public final class c3_2 {

    public d3_2 params;

    public int keySize;

    public static HmacParamsBuilder t() {
        return new HmacParamsBuilder();
    }
}
