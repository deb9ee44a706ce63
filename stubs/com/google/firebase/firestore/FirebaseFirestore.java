// Stand-in for Firebase Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore), a
// database server that can't be had here: one in-memory store for the whole process. Collections
// and sub-collections hold documents by id; writes apply at once and complete real Tasks; snapshot
// listeners are told of each change on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every collection lives in one process-wide map with nothing persisted or synced, unlike
 * Firestore with its server and offline cache.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Collection path ("SolveIt" or "SolveIt/{id}/Likes") to its documents by id, in the order added. */
    private final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /**
     * Tasks come back already complete, while Firestore completes a write's Task only once the
     * server has the write.
     */
    static <T> Task<T> done(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    static <T> Task<T> failed(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    static void onMainLooper(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    synchronized Map<String, Object> read(String collectionPath, String id) {
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        return docs == null ? null : docs.get(id);
    }

    synchronized List<QueryDocumentSnapshot> matching(Query query) {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(query.path);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                if (query.matches(e.getValue())) found.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
            }
        }
        return found;
    }

    /**
     * Writes fields into a document: over what it held when merging (update), else in its place
     * (set/add). Returns the error for an update of a missing document, else null.
     */
    synchronized FirebaseFirestoreException write(DocumentReference ref, Map<String, Object> fields, boolean merge) {
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(ref.collectionPath);
        if (docs == null) {
            docs = new LinkedHashMap<>();
            collections.put(ref.collectionPath, docs);
        }
        Map<String, Object> old = docs.get(ref.id);
        if (merge && old == null) {
            return new FirebaseFirestoreException("NOT_FOUND: No document to update: " + ref.collectionPath + "/" + ref.id);
        }
        Map<String, Object> data = merge ? new HashMap<>(old) : new HashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object value = e.getValue();
            if (value instanceof FieldValue) {
                value = ((FieldValue) value).applyTo(data.get(e.getKey()));
            }
            data.put(e.getKey(), normalize(value));
        }
        docs.put(ref.id, data);
        for (Watch w : watches) w.written(ref, data);
        return null;
    }

    synchronized ListenerRegistration watch(Query query, EventListener<QuerySnapshot> listener) {
        QueryWatch w = new QueryWatch(query, listener);
        watches.add(w);
        w.refresh();
        return w;
    }

    synchronized ListenerRegistration watch(DocumentReference ref, EventListener<DocumentSnapshot> listener) {
        DocumentWatch w = new DocumentWatch(ref, listener);
        watches.add(w);
        w.send(read(ref.collectionPath, ref.id));
        return w;
    }

    /** Stores whole numbers as Long and fractions as Double, as Firestore hands them back. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        return value;
    }

    /** A snapshot listener, told of each write while it is registered. */
    private abstract class Watch implements ListenerRegistration {
        volatile boolean active = true;

        abstract void written(DocumentReference ref, Map<String, Object> data);

        @Override
        public void remove() {
            active = false;
            synchronized (FirebaseFirestore.this) {
                watches.remove(this);
            }
        }
    }

    /** One query listener: remembers what it last reported and reports the difference. */
    private class QueryWatch extends Watch {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        Map<String, Map<String, Object>> seen;

        QueryWatch(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        @Override
        void written(DocumentReference ref, Map<String, Object> data) {
            if (query.path.equals(ref.collectionPath)) refresh();
        }

        void refresh() {
            List<QueryDocumentSnapshot> now = matching(query);
            List<DocumentChange> changes = new ArrayList<>();
            Map<String, Map<String, Object>> current = new LinkedHashMap<>();
            for (QueryDocumentSnapshot doc : now) {
                current.put(doc.getId(), doc.data);
                if (seen == null || !seen.containsKey(doc.getId())) {
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
                } else if (!seen.get(doc.getId()).equals(doc.data)) {
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, doc));
                }
            }
            if (seen != null) {
                for (Map.Entry<String, Map<String, Object>> e : seen.entrySet()) {
                    if (!current.containsKey(e.getKey())) {
                        changes.add(new DocumentChange(DocumentChange.Type.REMOVED, new QueryDocumentSnapshot(e.getKey(), e.getValue())));
                    }
                }
            }
            // The first report always comes, even with nothing in it; later ones only on a change.
            if (seen != null && changes.isEmpty()) return;
            seen = current;
            QuerySnapshot snapshot = new QuerySnapshot(now, changes);
            // Listeners here are never passed an error, while Firestore can report one, such as a
            // permission denial.
            onMainLooper(() -> {
                if (active) listener.onEvent(snapshot, null);
            });
        }
    }

    private class DocumentWatch extends Watch {
        final DocumentReference ref;
        final EventListener<DocumentSnapshot> listener;

        DocumentWatch(DocumentReference ref, EventListener<DocumentSnapshot> listener) {
            this.ref = ref;
            this.listener = listener;
        }

        @Override
        void written(DocumentReference written, Map<String, Object> data) {
            if (written.collectionPath.equals(ref.collectionPath) && written.id.equals(ref.id)) send(data);
        }

        void send(Map<String, Object> data) {
            DocumentSnapshot snapshot = new DocumentSnapshot(ref.id, data);
            onMainLooper(() -> {
                if (active) listener.onEvent(snapshot, null);
            });
        }
    }

    static boolean sameValue(Object a, Object b) {
        return Objects.equals(normalize(a), normalize(b));
    }
}
