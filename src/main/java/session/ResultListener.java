package session;

/**
 * Told about the user an operation signed in.
 */
public interface ResultListener {

    void onSignedIn(SignedInUser user);
}
