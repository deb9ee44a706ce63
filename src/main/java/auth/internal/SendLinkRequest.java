package auth.internal;

import signin.SignInCredential;

/**
 * The request of a sign-in link: the email it goes to and the link.
 */
public final class SendLinkRequest {

    public final String email;

    public final String link;

    public SendLinkRequest(SignInCredential credential) {
        this.email = credential.email;
        this.link = credential.link;
    }
}
