package signin;

/**
 * The credential of a sign-in by email link: the email and the link sent to it.
 */
public final class SignInCredential {

    public final String email;

    public final String link;

    public SignInCredential(String email, String link) {
        this.email = email;
        this.link = link;
    }
}
