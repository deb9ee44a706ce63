// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the remote call that runs a SendSignInLinkOperation against the API client.
package com.google.android.gms.internal.firebase_auth_api;

import auth.internal.SendSignInLinkOperation;

public final class s_2 {

    public final SendSignInLinkOperation operation;

    public s_2(SendSignInLinkOperation operation) {
        this.operation = operation;
    }
}
