// Stand-in for Firebase Firestore's QuerySnapshot: the documents a query matched at one moment and
// the changes since the listener's previous report.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<QueryDocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = documents;
        this.changes = changes;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
