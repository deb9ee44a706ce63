package app.inspire.ui;

import android.util.Log;

import com.welnezo.inspireethiopia.R;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;

/**
 * Writes the gratitude count into the fragment's thankDateText. That field must already be set
 * when events arrive.
 */
public class GratitudeCountListener implements EventListener<QuerySnapshot> {
    public final PlanFragment fragment;
    public GratitudeCountListener(PlanFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if(e != null){
            Log.d("firestoremessage",e.getMessage());
            return;
        }
        // The number shown is the size of getDocuments() on the whole snapshot, not a count of entries. It is
        // rewritten once per entry whose type is ADDED.
        for (DocumentChange dc : queryDocumentSnapshots.getDocumentChanges()) {
            if (dc.getType() == DocumentChange.Type.ADDED) {
                fragment.thankDateText.setText(queryDocumentSnapshots.getDocuments().size() + " " + fragment.getString(R.string.gratitude));
            }
        }
    }
}
