// Stand-in for Firebase Auth's EmailAuthCredential (com.google.firebase.auth, not served): an
// email sign-in credential holding either a password or a sign-in link.
package com.google.firebase.auth;

import java.net.URI;
import java.net.URISyntaxException;

public class EmailAuthCredential extends AuthCredential {
    public final String email;
    public final String password;
    public final String signInLink;
    public final String idToken;
    public final boolean forLinking;

    public EmailAuthCredential(String email, String password, String signInLink, String idToken, boolean forLinking) {
        this.email = email;
        this.password = password;
        this.signInLink = signInLink;
        this.idToken = idToken;
        this.forLinking = forLinking;
    }

    // A sign-in link is a URL whose query carries mode=signIn and an oobCode.
    public static boolean isSignInWithEmailLink(String link) {
        String query;
        try {
            query = new URI(link).getRawQuery();
        } catch (URISyntaxException e) {
            return false;
        }
        if (query == null) {
            return false;
        }
        boolean signIn = false;
        boolean code = false;
        for (String param : query.split("&")) {
            signIn |= param.equals("mode=signIn");
            code |= param.startsWith("oobCode=") && param.length() > "oobCode=".length();
        }
        return signIn && code;
    }
}
