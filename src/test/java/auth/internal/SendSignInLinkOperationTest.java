/*
 * Tests SendSignInLinkOperation built from a SignInCredential. Once app, response and target are
 * set, sendEmailLink completes the operation's task with a UserSignInResult, whose SignedInUser
 * takes the app and the response's localId and email. It also passes that same user to the target
 * and marks the operation completed. The other tests check the call buildTask prepares, the
 * request taken from the credential, and the null-credential check.
 */
package auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.firebase_auth_api.s_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.SignedInUser;
import session.UserSignInResult;
import signin.SignInCredential;

@RunWith(RobolectricTestRunner.class)
public class SendSignInLinkOperationTest {

    private final SendSignInLinkOperation operation = new SendSignInLinkOperation(new SignInCredential("reader@mail.example", "https://app.example/link"));

    @Test
    public void completesWithTheSignedInUser() throws Exception {
        List<SignedInUser> told = new ArrayList<>();
        // The test sets these fields directly before sendEmailLink reads them; localId in the
        // response becomes the user's uid.
        operation.app = "inspire";
        operation.response = new JSONObject().put("localId", "uid-1").put("email", "reader@mail.example");
        operation.target = told::add;
        operation.sendEmailLink();

        SignedInUser user = ((UserSignInResult) operation.taskSource.source.getTask().getResult()).user;
        assertEquals("inspire", user.app);
        assertEquals("uid-1", user.uid);
        assertEquals("reader@mail.example", user.email);
        assertEquals(List.of(user), told);
        assertTrue(operation.completed);
    }

    @Test
    public void buildsItsCallForItsRequest() {
        // The runner of the built task is an s_2 holding this very operation. The request's email
        // comes from the credential.
        assertSame(operation, ((s_2) operation.buildTask().runner).operation);
        assertEquals("reader@mail.example", operation.sendLinkRequest.email);
        assertEquals("sendSignInLinkToEmail", operation.getOperationName());
    }

    @Test
    public void aCredentialIsRequired() {
        // The constructor turns down null with a NullPointerException carrying exactly this
        // message.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new SendSignInLinkOperation(null));
        assertEquals("credential cannot be null", e.getMessage());
    }
}
