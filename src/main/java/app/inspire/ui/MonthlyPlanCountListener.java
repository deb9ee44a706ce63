package app.inspire.ui;

import android.util.Log;

import com.welnezo.inspireethiopia.R;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import events.ChangeEntry;
import events.SnapshotListener;

/**
 * Writes the monthly plan count into monthlyDateText, using the shared Plans string as the suffix.
 */
public class MonthlyPlanCountListener implements SnapshotListener<QuerySnapshot> {
    public final PlanFragment fragment;

    public MonthlyPlanCountListener(PlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if (e != null) {
            Log.d("firestoremessage", e.getMessage());
        }
        // A non-null e is only logged and the loop still runs. The count shown is the size of i(),
        // not the number of entries.
        for (ChangeEntry dc : queryDocumentSnapshots.f()) {
            if (dc.type == 1) {
                dc.document.d();
                fragment.monthlyDateText.setText((new StringBuilder()).append(String.valueOf(queryDocumentSnapshots.i().size())).append(" ").append(fragment.getString(R.string.Plans)).toString());
            }
        }
    }
}
