// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the marker that selects a message builder's second constructor. Only the type is used.
package com.google.android.gms.internal.firebase_auth_api;

public final class o6_2 {
}
