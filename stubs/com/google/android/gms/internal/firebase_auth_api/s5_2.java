// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// an empty API response. Only the type is used.
package com.google.android.gms.internal.firebase_auth_api;

public final class s5_2 {
}
