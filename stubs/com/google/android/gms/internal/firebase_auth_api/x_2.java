// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the key factory of a key type manager (shaded Tink). Only the type is used.
package com.google.android.gms.internal.firebase_auth_api;

public abstract class x_2 {
}
