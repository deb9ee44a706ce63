// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// an API response whose one string the code reads (q).
package com.google.android.gms.internal.firebase_auth_api;

public final class b6_2 {

    public String q;
}
