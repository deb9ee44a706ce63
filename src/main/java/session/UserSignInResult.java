package session;

import signin.SignInResult;

/**
 * The result of a sign-in: the signed-in user.
 */
public final class UserSignInResult implements SignInResult {

    public final SignedInUser user;

    public UserSignInResult(SignedInUser user) {
        this.user = user;
    }
}
