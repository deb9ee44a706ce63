// Stand-in for Firebase Auth's AuthCredential (com.google.firebase.auth, not served): the base
// type of a sign-in credential.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
