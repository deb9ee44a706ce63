// Stand-in for Firebase Firestore's DocumentReference: one document of the in-memory store, with
// its sub-collections. update fails, as Firestore's does, when the document does not exist.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Firestore, set here takes only a Map, not a model object.
 */
public class DocumentReference {
    final FirebaseFirestore firestore;
    final String collectionPath;
    final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(firestore, collectionPath + "/" + id + "/" + name);
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.write(this, data, false);
        return FirebaseFirestore.done(null);
    }

    /**
     * A dotted field name stays one top-level key here, while Firestore reads it as a path into
     * nested maps.
     */
    public Task<Void> update(String field, Object value) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        return update(data);
    }

    public Task<Void> update(Map<String, Object> data) {
        FirebaseFirestoreException error = firestore.write(this, data, true);
        return error == null ? FirebaseFirestore.done(null) : FirebaseFirestore.failed(error);
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.done(new DocumentSnapshot(id, firestore.read(collectionPath, id)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.watch(this, listener);
    }
}
