/*
 * Logs at debug level, under the "PlanRepository" tag, the id Firestore gave a newly added
 * document, after a label, e.g. "Like saved with ID: " followed by the id.
 */
package repository;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

/**
 * Logs the id of a document that PlanRepository's Firestore has saved.
 */
public class PlanSuccessListener implements OnSuccessListener<DocumentReference> {
    public final PlanRepository repository;
    public final String what;

    public PlanSuccessListener(PlanRepository repository) {
        this(repository, "Plan");
    }

    /**
     * Protected, so subclasses and PlanRepository in the same package can supply the label.
     */
    protected PlanSuccessListener(PlanRepository repository, String what) {
        this.repository = repository;
        this.what = what;
    }

    /**
     * Typed to DocumentReference, so it fits add() tasks, whose result is the new document's
     * reference.
     */
    @Override
    public void onSuccess(DocumentReference documentReference) {
        Log.d("PlanRepository", what + " saved with ID: " + documentReference.getId());
    }
}
