// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// a parcelable API answer of three strings and a long, which StringLongParcelCreator reads.
package com.google.android.gms.internal.firebase_auth_api;

public final class v5_2 {

    public final String first;

    public final String second;

    public final String third;

    public final long number;

    public v5_2(String first, String second, String third, long number) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }
}
