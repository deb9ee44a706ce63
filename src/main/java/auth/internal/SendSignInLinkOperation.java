/*
 * Operation named sendSignInLinkToEmail that wraps a SignInCredential in a SendLinkRequest.
 * buildTask supplies an s_2 runner for the API call. sendEmailLink turns the response into a
 * signed-in user and completes the pending task with it.
 */
package auth.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.s_2;
import com.google.android.gms.internal.firebase_auth_api.v4_2;

import session.ResultListener;
import session.SignedInUser;
import session.UserSignInResult;
import signin.SignInCredential;
import signin.SignInResult;
import tasks.ApiCall;

public final class SendSignInLinkOperation extends AuthOperation<SignInResult, ResultListener> {

    public final SendLinkRequest sendLinkRequest;

    /**
     * A null credential fails here with the given message before any request is built.
     */
    public SendSignInLinkOperation(SignInCredential credential) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        this.sendLinkRequest = new SendLinkRequest(credential);
    }

    @Override
    public final ApiCall<v4_2, SignInResult> buildTask() {
        ApiCall.Builder taskBuilder = new ApiCall.Builder<>();
        taskBuilder.runner = new s_2(this);
        return taskBuilder.build();
    }

    /**
     * The target is updated with the new user before the flag completed is set and taskSource
     * completes with a null second argument.
     */
    @Override
    public final void sendEmailLink() {
        SignedInUser sendLinkCallBack = UserFactory.create(this.app, this.response);
        UserUpdater.apply(this.target, sendLinkCallBack);
        UserSignInResult callback = new UserSignInResult(sendLinkCallBack);
        this.completed = true;
        this.taskSource.complete(callback, null);
    }

    @Override
    public final String getOperationName() {
        return "sendSignInLinkToEmail";
    }
}
