package auth.internal;

import org.json.JSONObject;

import session.SignedInUser;

/**
 * Makes the signed-in user from the server's answer.
 */
public final class UserFactory {

    private UserFactory() {
    }

    public static SignedInUser create(String app, JSONObject response) {
        return new SignedInUser(app, response.optString("localId"), response.optString("email"));
    }
}
