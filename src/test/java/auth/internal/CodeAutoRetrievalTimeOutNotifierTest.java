/*
 * Checks that a CodeAutoRetrievalTimeOutNotifier built with a verification id calls
 * onCodeAutoRetrievalTimeOut exactly once, with that same id, when dispatched to a callbacks
 * object.
 */
package auth.internal;

import static org.junit.Assert.assertEquals;

import com.google.firebase.auth.PhoneAuthProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CodeAutoRetrievalTimeOutNotifierTest {

    @Test
    public void tellsTheListenerWhichVerificationTimedOut() {
        List<String> timedOut = new ArrayList<>();
        // Only the timeout method is overridden. The list keeps every id it receives, so an extra
        // or missing call fails the assert.
        new CodeAutoRetrievalTimeOutNotifier("verification-1").dispatch(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onCodeAutoRetrievalTimeOut(String verificationId) {
                timedOut.add(verificationId);
            }
        });
        assertEquals(List.of("verification-1"), timedOut);
    }
}
