// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the key material type of a key (shaded Tink).
package com.google.android.gms.internal.firebase_auth_api;

public enum e3_2 {
    SYMMETRIC,
    ASYMMETRIC_PUBLIC
}
