// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the client of the Firebase Auth API that an operation's call runs against. Only the type is used.
package com.google.android.gms.internal.firebase_auth_api;

public final class v4_2 {
}
