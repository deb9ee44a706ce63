// Stand-in (Firebase Auth is not served) for com.google.firebase.auth.PhoneAuthProvider: only its
// OnVerificationStateChangedCallbacks, with the one callback the app's code calls.
package com.google.firebase.auth;

public class PhoneAuthProvider {

    public abstract static class OnVerificationStateChangedCallbacks {

        /** Called when the SMS code was not read automatically in time; does nothing unless overridden. */
        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
