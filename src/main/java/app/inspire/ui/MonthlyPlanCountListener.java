/*
 * Writes the size of a Firestore query result into the fragment's monthlyDateText, followed by the
 * Plans string, each time a snapshot brings added documents. Failed events are only logged.
 */
package app.inspire.ui;

import android.util.Log;

import com.welnezo.inspireethiopia.R;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;

public class MonthlyPlanCountListener implements EventListener<QuerySnapshot> {
    /**
     * Held for the listener's life; its text view and getString are used on each event.
     */
    public final PlanFragment fragment;

    public MonthlyPlanCountListener(PlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if (e != null) {
            Log.d("firestoremessage", e.getMessage());
            return;
        }
        // An error event is logged and dropped. The count shown is the size of getDocuments(), not
        // the number of entries.
        for (DocumentChange dc : queryDocumentSnapshots.getDocumentChanges()) {
            // A snapshot that carries only REMOVED or MODIFIED entries leaves the previously
            // written count in place.
            if (dc.getType() == DocumentChange.Type.ADDED) {
                fragment.monthlyDateText.setText(queryDocumentSnapshots.getDocuments().size() + " " + fragment.getString(R.string.Plans));
            }
        }
    }
}
