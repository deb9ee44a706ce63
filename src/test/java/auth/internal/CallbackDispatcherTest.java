/*
 * Tests CallbackDispatcher, which takes a result and an integer kind and forwards the result
 * through AuthCallbackWrapper to one method of a RemoteAuthCallbacks. A fake RemoteAuthCallbacks
 * records each call as a string in calls, or throws RemoteException while failing is set. This
 * shows which callback ran for each kind and how an error string becomes a failure Status. It also
 * shows that a RemoteException is logged under the "FirebaseAuth" tag rather than thrown, and that
 * a result of the wrong class fails before any callback runs.
 */
package auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.b6_2;
import com.google.android.gms.internal.firebase_auth_api.e6_2;
import com.google.android.gms.internal.firebase_auth_api.g6_2;
import com.google.android.gms.internal.firebase_auth_api.l5_2;
import com.google.android.gms.internal.firebase_auth_api.s5_2;
import com.google.android.gms.internal.firebase_auth_api.u5_2;
import com.google.android.gms.internal.firebase_auth_api.x5_2;
import com.google.android.gms.internal.firebase_auth_api.z5_2;

import java.util.ArrayList;
import java.util.List;

import logging.LogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {

    /**
     * Shared by the fake and the tests. dispatch() clears it before each call, so each assertion
     * sees only that call's output.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * When true, every fake callback throws RemoteException before recording anything, which
     * drives the logging path.
     */
    private boolean failing;

    private final RemoteAuthCallbacks remote = new RemoteAuthCallbacks() {
        private void record(String call) throws RemoteException {
            if (failing) throw new RemoteException();
            calls.add(call);
        }

        @Override public void onFailure(Status status) throws RemoteException { record("failure " + status.getStatusMessage()); }
        @Override public void onResponse(Object response) throws RemoteException { record("response " + response); }
        @Override public void onStringResult(String result) throws RemoteException { record("string " + result); }
        @Override public void onCreateAuthUriResponse(l5_2 response) throws RemoteException { record("createAuthUri " + response); }
        @Override public void onTokenResult(u5_2 result) throws RemoteException { record("token " + result); }
        @Override public void onEmailVerificationResponse() throws RemoteException { record("emailVerification"); }
        @Override public void onSetAccountInfoResponse(String result) throws RemoteException { record("setAccountInfo " + result); }
    };

    private CallbackDispatcher dispatcher(int kind) {
        // Each call builds a fresh dispatcher around the shared fake. The LogHelper tag must match
        // the tag the logging test reads back from ShadowLog.
        return new CallbackDispatcher(new AuthCallbackWrapper(remote, new LogHelper("FirebaseAuth")), kind);
    }

    private List<String> dispatch(int kind, Object result) {
        calls.clear();
        dispatcher(kind).onResult(result);
        return calls;
    }

    @Test
    public void eachKindReachesItsCallback() {
        l5_2 uri = new l5_2();
        u5_2 token = new u5_2();
        x5_2 account = new x5_2();
        // Each result's q gets a distinct value, so the expected "string" output shows which
        // object's value reached onStringResult.
        z5_2 z = new z5_2();
        z.q = "z";
        e6_2 e = new e6_2();
        e.q = "e";
        g6_2 g = new g6_2();
        g.q = "g";
        b6_2 b = new b6_2();
        b.q = "b";
        // Kinds map to callbacks as follows. 0 goes to createAuthUri. Kinds 1, 2 and 4 go to
        // onResponse, kind 1 sending null instead of its s5_2. 3 goes to token, and 5 to 7 go to
        // onStringResult. 8 goes to emailVerification, which takes no argument, and 9 goes to
        // setAccountInfo.
        assertEquals(List.of("createAuthUri " + uri), dispatch(0, uri));
        assertEquals(List.of("response null"), dispatch(1, new s5_2()));
        assertEquals(List.of("response " + account), dispatch(2, account));
        assertEquals(List.of("token " + token), dispatch(3, token));
        assertEquals(List.of("response " + account), dispatch(4, account));
        assertEquals(List.of("string z"), dispatch(5, z));
        assertEquals(List.of("string e"), dispatch(6, e));
        assertEquals(List.of("string g"), dispatch(7, g));
        assertEquals(List.of("emailVerification"), dispatch(8, new s5_2()));
        assertEquals(List.of("setAccountInfo b"), dispatch(9, b));
    }

    @Test
    public void anErrorTextBecomesAFailureStatus() {
        // onError turns the error text into the message of the Status passed to onFailure. Here it
        // does so for kind 4, a kind whose results otherwise go to onResponse.
        dispatcher(4).onError("EMAIL_NOT_FOUND");
        assertEquals(List.of("failure EMAIL_NOT_FOUND"), calls);
    }

    @Test
    public void aRemoteExceptionIsLoggedNotThrown() {
        failing = true;
        dispatch(0, new l5_2());
        dispatch(8, new s5_2());
        // ShadowLog keeps entries per tag. The first entry comes from the kind-0 call and the
        // second from the kind-8 call, and the RemoteException is attached as the entry's
        // throwable.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAuth");
        assertEquals("RemoteException when sending create auth uri response.", logs.get(0).msg);
        assertEquals("RemoteException when sending email verification response.", logs.get(1).msg);
        assertTrue(logs.get(1).throwable instanceof RemoteException);
    }

    @Test
    public void aResultOfAnotherClassIsRejectedBeforeAnyCallback() {
        // Kind 2 needs an x5_2, so an s5_2 makes onResult throw ClassCastException. calls stays
        // empty because the failure comes before any callback.
        assertThrows(ClassCastException.class, () -> dispatch(2, new s5_2()));
        assertTrue(calls.isEmpty());
    }
}
