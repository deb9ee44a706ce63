// Stand-in for Firebase Firestore's EventListener: told each snapshot, or the error.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
