package session;

/**
 * A user signed in to a Firebase app.
 */
public final class SignedInUser {

    public final String app;

    public final String uid;

    public final String email;

    public SignedInUser(String app, String uid, String email) {
        this.app = app;
        this.uid = uid;
        this.email = email;
    }
}
