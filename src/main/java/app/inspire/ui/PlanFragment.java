/*
 * Shows five cards that each open a routine screen, with a live count on each card's label.
 * onCreateView inflates the layout and stores the views in public fields. When a user is signed
 * in, it runs a task that registers five Firestore snapshot listeners filtered by that user's
 * email. Those listener objects hold this fragment and write the counts straight into its text
 * view fields, so the fields are state shared between the fragment and the listeners. Card clicks
 * come back to onClick, which picks the target activity from the clicked view's id.
 */
package app.inspire.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.welnezo.inspireethiopia.DailyRoutin_Activity;
import com.welnezo.inspireethiopia.Daily_Gratitud;
import com.welnezo.inspireethiopia.LoginPage;
import com.welnezo.inspireethiopia.Planned_Routin_Acivity;
import com.welnezo.inspireethiopia.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

public class PlanFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public CardView dailyCard;
    public CardView monthlyCard;
    /**
     * Created in the constructor, so queries can be built as soon as the task runs.
     */
    public FirebaseFirestore db;
    public CardView thankYouCard;
    public CardView weeklyCard;
    public CardView yearlyCard;
    /**
     * These labels are set in onCreateView and written by the count listeners; they are null until
     * the view exists.
     */
    public TextView weeklyDateText;
    public TextView monthlyDateText;
    public TextView yearlyDateText;
    public TextView thankDateText;
    public TextView dailyNumText;

    public PlanFragment() {
        db = FirebaseFirestore.getInstance();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Dispatches on the clicked view's id; an id that matches no case does nothing.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.Weekly_routin_card:
                intent = new Intent(getContext(), Planned_Routin_Acivity.class);
                // The plan_type extra carries the same Weekly, Monthly or Yearly value that the
                // count queries filter plan_Type on. The three plan cards share one activity and
                // differ only in this extra.
                intent.putExtra("plan_type", "Weekly");
                startActivity(intent);
                break;

            case R.id.daily_routin_card:
                intent = new Intent(getContext(), DailyRoutin_Activity.class);
                startActivity(intent);
                break;

            case R.id.monthly_routin_card:
                intent = new Intent(getContext(), Planned_Routin_Acivity.class);
                intent.putExtra("plan_type", "Monthly");
                startActivity(intent);
                break;

            case R.id.thankyou_routin_card:
                intent = new Intent(getContext(), Daily_Gratitud.class);
                startActivity(intent);
                break;

            case R.id.yearly_routin_card:
                intent = new Intent(getContext(), Planned_Routin_Acivity.class);
                intent.putExtra("plan_type", "Yearly");
                startActivity(intent);
                break;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.my_plan_fragment, container, false);
        dailyCard = rootView.findViewById(R.id.daily_routin_card);
        monthlyCard = rootView.findViewById(R.id.monthly_routin_card);
        weeklyCard = rootView.findViewById(R.id.Weekly_routin_card);
        yearlyCard = rootView.findViewById(R.id.yearly_routin_card);
        thankDateText = rootView.findViewById(R.id.thank_date_textview);
        thankYouCard = rootView.findViewById(R.id.thankyou_routin_card);
        dailyNumText = rootView.findViewById(R.id.daily_routin_num_textview);
        weeklyDateText = rootView.findViewById(R.id.weekly_date_textview);
        monthlyDateText = rootView.findViewById(R.id.monthly_date_textview);
        yearlyDateText = rootView.findViewById(R.id.yearly_date_textview);
        // When no user is signed in, the login screen opens and no counts are loaded. The cards below still
        // get their click listeners.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            // The login screen is started on top, and this fragment still returns its view below
            // it.
            startActivity(new Intent(getActivity(), LoginPage.class));
        } else {
            // This must come after the text views are looked up, because the listeners write into
            // those fields when results arrive.
            new LoadRoutineCountsTask().execute();
        }
        dailyCard.setOnClickListener(this);
        weeklyCard.setOnClickListener(this);
        monthlyCard.setOnClickListener(this);
        yearlyCard.setOnClickListener(this);
        thankYouCard.setOnClickListener(this);
        return rootView;
    }

    // Inner class to run background tasks
    public class LoadRoutineCountsTask extends AsyncTask<String, Integer, Void> {

        /**
         * Registers five listeners and returns at once, and the listeners keep firing after the
         * task has finished. Each query reads the current user's email, which was checked to be
         * non-null before execute. Firestore delivers snapshot events on the main thread by
         * default, which lets the listeners set text directly.
         */
        @Override
        protected Void doInBackground(String... strings) {
            /*Load number of Gratitude*/
            db.collection("Daily_Gratitude")
                    .whereEqualTo("user_email", FirebaseAuth.getInstance().getCurrentUser().getEmail())
                    .addSnapshotListener(new GratitudeCountListener(PlanFragment.this));

            /*Load number of Daily Routines*/
            db.collection("Daily_Routin")
                    .whereEqualTo("user_email", FirebaseAuth.getInstance().getCurrentUser().getEmail())
                    .addSnapshotListener(new HabitCountListener(PlanFragment.this));

            /*Load number of Weekly Plan Routines*/
            db.collection("Plan_Routin")
                    .whereEqualTo("plan_Type", "Weekly")
                    .whereEqualTo("user_email", FirebaseAuth.getInstance().getCurrentUser().getEmail())
                    .addSnapshotListener(new WeeklyPlanCountListener(PlanFragment.this));

            /*Load number of Monthly Routines*/
            db.collection("Plan_Routin")
                    .whereEqualTo("plan_Type", "Monthly")
                    .whereEqualTo("user_email", FirebaseAuth.getInstance().getCurrentUser().getEmail())
                    .addSnapshotListener(new MonthlyPlanCountListener(PlanFragment.this));

            /*Load number of Yearly Routines*/
            db.collection("Plan_Routin")
                    .whereEqualTo("plan_Type", "Yearly")
                    .whereEqualTo("user_email", FirebaseAuth.getInstance().getCurrentUser().getEmail())
                    .addSnapshotListener(new YearlyPlanCountListener(PlanFragment.this));

            // The Void result type still requires a return value, so null is returned.
            // onPostExecute is not overridden, so nothing runs after this.
            return null;
        }
    }
}
