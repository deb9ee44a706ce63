/*
 * Keeps a habit-count label on the given PlanFragment current from a Firestore query listener. An
 * error is logged and skipped. Otherwise, any change set holding an added document rewrites
 * dailyNumText with the snapshot's document count and the habit string.
 */
package app.inspire.ui;

import android.util.Log;

import com.welnezo.inspireethiopia.R;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;

public class HabitCountListener implements EventListener<QuerySnapshot> {
    /**
     * The fragment's dailyNumText must already be looked up before events arrive, because onEvent
     * writes into it.
     */
    public final PlanFragment fragment;
    public HabitCountListener(PlanFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if(e != null){
            Log.d("firestoremessage",e.getMessage());
            return;
        }
        // The label is rebuilt once for each ADDED entry, always from the size of getDocuments() on the full
        // snapshot.
        for (DocumentChange dc : queryDocumentSnapshots.getDocumentChanges()) {
            if (dc.getType() == DocumentChange.Type.ADDED) {
                fragment.dailyNumText.setText(queryDocumentSnapshots.getDocuments().size() + " " + fragment.getString(R.string.habit));
            }
        }
    }
}
