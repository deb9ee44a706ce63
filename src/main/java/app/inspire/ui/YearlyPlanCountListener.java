package app.inspire.ui;

import android.util.Log;

import com.welnezo.inspireethiopia.R;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import events.ChangeEntry;
import events.SnapshotListener;

/**
 * Writes the yearly plan count into yearlyDateText, with the same Plans suffix as the monthly and
 * weekly labels.
 */
public class YearlyPlanCountListener implements SnapshotListener<QuerySnapshot> {
    public final PlanFragment fragment;
    public YearlyPlanCountListener(PlanFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if(e != null){
            Log.d("firestoremessage",e.getMessage());
        }
        // Entries whose type is not 1 leave the label unchanged. A type-1 entry rewrites it from
        // the size of i() on the snapshot.
        for (ChangeEntry dc : queryDocumentSnapshots.f()) {
            if (dc.type == 1) {
                dc.document.d();
                fragment.yearlyDateText.setText((new StringBuilder()).append(String.valueOf(queryDocumentSnapshots.i().size())).append(" ").append(fragment.getString(R.string.Plans)).toString());
            }
        }
    }
}
