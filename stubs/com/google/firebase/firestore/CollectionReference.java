// Stand-in for Firebase Firestore's CollectionReference: a collection (or a document's
// sub-collection) of the in-memory store; documents get random 20-character ids when not named.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;

/**
 * Ids come from the same 20-character alphabet Firestore uses; unlike Firestore, add here takes
 * only a Map, not a model object.
 */
public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>(), new ArrayList<>());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path, id);
    }

    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return document(id.toString());
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        DocumentReference ref = document();
        firestore.write(ref, data, false);
        return FirebaseFirestore.done(ref);
    }
}
