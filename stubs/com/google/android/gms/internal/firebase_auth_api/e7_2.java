// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the builder of a message (shaded protobuf).
package com.google.android.gms.internal.firebase_auth_api;

public class e7_2<M, B> {

    /** The message being built. */
    public M r;

    /** Set once b() has handed the message out. */
    public boolean s;

    public e7_2(M message) {
        this.r = message;
    }

    /** Copy-on-write before a change to a built message; the stand-in keeps its one message. */
    public void d() {
    }

    /** Builds: hands out the message. */
    public M b() {
        this.s = true;
        return this.r;
    }
}
