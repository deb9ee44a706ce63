package app.inspire.ui;

import android.util.Log;

import com.welnezo.inspireethiopia.R;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import events.ChangeEntry;
import events.SnapshotListener;

/**
 * Writes the gratitude count into the fragment's thankDateText. That field must already be set
 * when events arrive.
 */
public class GratitudeCountListener implements SnapshotListener<QuerySnapshot> {
    public final PlanFragment fragment;
    public GratitudeCountListener(PlanFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if(e != null){
            Log.d("firestoremessage",e.getMessage());
        }
        // The number shown is the size of i() on the whole snapshot, not a count of entries. It is
        // rewritten once per entry whose type is 1.
        for (ChangeEntry dc : queryDocumentSnapshots.f()) {
            if (dc.type == 1) {
                dc.document.d();
                fragment.thankDateText.setText((new StringBuilder()).append(String.valueOf(queryDocumentSnapshots.i().size())).append(" ").append(fragment.getString(R.string.gratitude)).toString());
            }
        }
    }
}
