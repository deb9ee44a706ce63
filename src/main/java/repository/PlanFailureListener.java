/*
 * Logs a failed Firestore write at warning level under the "PlanRepository" tag, with the
 * exception and the label of what was being saved.
 */
package repository;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs why PlanRepository's Firestore did not save a document.
 */
public class PlanFailureListener implements OnFailureListener {
    public final PlanRepository repository;
    public final String what;

    public PlanFailureListener(PlanRepository repository) {
        this(repository, "Plan");
    }

    /**
     * Protected, so subclasses and PlanRepository, in the same package, can pass labels such as
     * Question or Like.
     */
    protected PlanFailureListener(PlanRepository repository, String what) {
        this.repository = repository;
        this.what = what;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("PlanRepository", "Error adding " + what, e);
    }
}
