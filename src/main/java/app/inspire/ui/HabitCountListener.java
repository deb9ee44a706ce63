package app.inspire.ui;

import android.util.Log;

import com.welnezo.inspireethiopia.R;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import events.ChangeEntry;
import events.SnapshotListener;

/**
 * Writes the habit count into the fragment's dailyNumText. That field must already be set when
 * events arrive.
 */
public class HabitCountListener implements SnapshotListener<QuerySnapshot> {
    public final PlanFragment fragment;
    public HabitCountListener(PlanFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if(e != null){
            Log.d("firestoremessage",e.getMessage());
        }
        // The label is rebuilt once for each type-1 entry, always from the size of i() on the full
        // snapshot.
        for (ChangeEntry dc : queryDocumentSnapshots.f()) {
            if (dc.type == 1) {
                dc.document.d();
                fragment.dailyNumText.setText((new StringBuilder()).append(String.valueOf(queryDocumentSnapshots.i().size())).append(" ").append(fragment.getString(R.string.habit)).toString());
            }
        }
    }
}
