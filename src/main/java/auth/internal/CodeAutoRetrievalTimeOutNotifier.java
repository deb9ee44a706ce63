/*
 * Reports an auto-retrieval timeout to a phone verification listener, carrying the verification id
 * fixed at construction.
 */
package auth.internal;

import com.google.firebase.auth.PhoneAuthProvider;

public final class CodeAutoRetrievalTimeOutNotifier implements ListenerNotifier {

    public final String verificationId;

    @Override
    public final void dispatch(PhoneAuthProvider.OnVerificationStateChangedCallbacks listener, Object... args) {
        listener.onCodeAutoRetrievalTimeOut(this.verificationId);
    }

    public CodeAutoRetrievalTimeOutNotifier(String verificationId) {
        this.verificationId = verificationId;
    }
}
