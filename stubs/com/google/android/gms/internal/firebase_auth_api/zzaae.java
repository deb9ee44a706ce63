// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the exception for bytes that are no valid message (shaded protobuf).
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;

public class zzaae extends IOException {

    public zzaae(String message) {
        super(message);
    }
}
