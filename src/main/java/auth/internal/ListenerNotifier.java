package auth.internal;

import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Tells a phone verification listener about one event.
 */
public interface ListenerNotifier {

    void dispatch(PhoneAuthProvider.OnVerificationStateChangedCallbacks listener, Object... args);
}
