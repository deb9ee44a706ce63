package app.inspire.ui;

import android.util.Log;

import com.welnezo.inspireethiopia.R;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import events.ChangeEntry;
import events.SnapshotListener;

/**
 * Writes the weekly plan count into weeklyDateText, using the shared Plans string as the suffix.
 */
public class WeeklyPlanCountListener implements SnapshotListener<QuerySnapshot> {
    public final PlanFragment fragment;
    public WeeklyPlanCountListener(PlanFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if(e != null){
            Log.d("firestoremessage",e.getMessage());
        }
        // For example, if i() holds 3 items, each type-1 entry sets the text to "3" followed by a
        // space and the Plans string.
        for (ChangeEntry dc : queryDocumentSnapshots.f()) {
            if (dc.type == 1) {
                dc.document.d();
                fragment.weeklyDateText.setText((new StringBuilder()).append(String.valueOf(queryDocumentSnapshots.i().size())).append(" ").append(fragment.getString(R.string.Plans)).toString());
            }
        }
    }
}
