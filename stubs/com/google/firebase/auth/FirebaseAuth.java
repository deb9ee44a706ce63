// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth), a sign-in service
// that can't be had here: nobody is signed in at first; signing in with an email and a password
// makes a user of that email (uid from the email, display name from the part before '@', a photo
// URL) the current user until signOut.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String uid = UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        int at = email.indexOf('@');
        FirebaseUser user = new FirebaseUser(uid, email, at < 0 ? email : email.substring(0, at),
                Uri.parse("https://profiles.example/photos/" + uid + ".png"));
        currentUser = user;
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        source.setResult(() -> user);
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
    }
}
