package auth.internal;

import session.ResultListener;
import session.SignedInUser;

/**
 * Hands a newly signed-in user to the listener that keeps the current user.
 */
public final class UserUpdater {

    private UserUpdater() {
    }

    public static void apply(ResultListener target, SignedInUser user) {
        target.onSignedIn(user);
    }
}
