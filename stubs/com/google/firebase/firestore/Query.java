// Stand-in for Firebase Firestore's Query: the documents of one collection whose fields equal the
// values given to whereEqualTo, read once (get) or followed (addSnapshotListener).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final List<String> fields;
    private final List<Object> values;

    Query(FirebaseFirestore firestore, String path, List<String> fields, List<Object> values) {
        this.firestore = firestore;
        this.path = path;
        this.fields = fields;
        this.values = values;
    }

    public Query whereEqualTo(String field, Object value) {
        List<String> f = new ArrayList<>(fields);
        List<Object> v = new ArrayList<>(values);
        f.add(field);
        v.add(value);
        return new Query(firestore, path, f, v);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(this, listener);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = firestore.matching(this);
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot doc : docs) changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
        return FirebaseFirestore.done(new QuerySnapshot(docs, changes));
    }

    boolean matches(Map<String, Object> data) {
        for (int i = 0; i < fields.size(); i++) {
            // A dotted name is matched here as one top-level key, unlike Firestore, which reads it
            // as a path to a nested field.
            if (!data.containsKey(fields.get(i)) || !FirebaseFirestore.sameValue(data.get(fields.get(i)), values.get(i))) return false;
        }
        return true;
    }
}
