/*
 * Shows on the fragment's weeklyDateText how many documents the weekly-plan query currently
 * returns, with the Plans string appended. The text is rewritten whenever a snapshot includes an
 * added document, and a failed event is only logged.
 */
package app.inspire.ui;

import android.util.Log;

import com.welnezo.inspireethiopia.R;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;

public class WeeklyPlanCountListener implements EventListener<QuerySnapshot> {
    /**
     * The target fragment; its weeklyDateText is written on each qualifying event.
     */
    public final PlanFragment fragment;
    public WeeklyPlanCountListener(PlanFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        // A non-null exception means there is no usable snapshot, so the method returns before
        // reading it.
        if(e != null){
            Log.d("firestoremessage",e.getMessage());
            return;
        }
        // For example, if getDocuments() holds 3 items, each ADDED entry sets the text to "3" followed by a
        // space and the Plans string.
        for (DocumentChange dc : queryDocumentSnapshots.getDocumentChanges()) {
            if (dc.getType() == DocumentChange.Type.ADDED) {
                fragment.weeklyDateText.setText(queryDocumentSnapshots.getDocuments().size() + " " + fragment.getString(R.string.Plans));
            }
        }
    }
}
