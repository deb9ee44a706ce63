// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the AEAD primitive (shaded Tink). Only the type is used.
package com.google.android.gms.internal.firebase_auth_api;

public interface r_2 {
}
