package app.inspire.ui;

import android.util.Log;

import com.welnezo.inspireethiopia.R;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;

/**
 * Writes the yearly plan count into yearlyDateText, with the same Plans suffix as the monthly and
 * weekly labels.
 */
public class YearlyPlanCountListener implements EventListener<QuerySnapshot> {
    public final PlanFragment fragment;
    public YearlyPlanCountListener(PlanFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if(e != null){
            Log.d("firestoremessage",e.getMessage());
            return;
        }
        // Entries whose type is not ADDED leave the label unchanged. A ADDED entry rewrites it from
        // the size of getDocuments() on the snapshot.
        for (DocumentChange dc : queryDocumentSnapshots.getDocumentChanges()) {
            if (dc.getType() == DocumentChange.Type.ADDED) {
                fragment.yearlyDateText.setText(queryDocumentSnapshots.getDocuments().size() + " " + fragment.getString(R.string.Plans));
            }
        }
    }
}
