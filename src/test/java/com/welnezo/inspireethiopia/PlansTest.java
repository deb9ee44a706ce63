/*
 * Drives the My Plan screens end to end with a new signed-in user per test. The open helper starts
 * a screen: an Intent extra is used as the intent, and a String extra is set as plan_type. The add
 * helpers open each screen's bottom sheet through new_btn, fill it in and submit it. rows and
 * tapRow first lay a RecyclerView out at a fixed size so its children exist. The tests check the
 * lists, the counts PlanFragment shows, edits made on the update screens, and the redirect to
 * LoginPage when nobody is signed in.
 */
package com.welnezo.inspireethiopia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.inspire.ui.GratitudeCountListener;
import app.inspire.ui.HabitCountListener;
import app.inspire.ui.MonthlyPlanCountListener;
import app.inspire.ui.PlanFragment;
import app.inspire.ui.WeeklyPlanCountListener;
import app.inspire.ui.YearlyPlanCountListener;
import app.planner.GratitudePlanSheet;
import app.planner.PlannedPlanSheet;
import app.planner.RoutinePlanSheet;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My plan: routines, gratitude entries and plans added through the sheets, listed, counted and updated. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    @Test
    public void routinesAddedThroughTheSheetAreListed() {
        signIn();
        DailyRoutin_Activity routines = open(DailyRoutin_Activity.class, null);
        // Day and activity are dropdown positions; addRoutine always sets the minute to 5, so this
        // routine's time reads 7 : 5.
        addRoutine(routines, "Stay fit", 7, 2, 1);
        addRoutine(routines, "Wake early", 18, 0, 5);
        // Row titles come from the activity picked, not from the reason typed: position 1 lists as
        // R.string.Reading and position 5 as R.string.Wakeup.
        assertEquals(List.of(routines.getString(R.string.Reading), routines.getString(R.string.Wakeup)), rows(routines.recyclerView, R.id.daily_routin_title));
        // Hour and minute are shown without zero padding, so hour 7 and minute 5 read 7 : 5.
        assertEquals(List.of("7 : 5", "18 : 5"), rows(routines.recyclerView, R.id.datareminder));
        assertEquals(List.of("Stay fit", "Wake early"), rows(routines.recyclerView, R.id.daily_routin_description));
        // Tapping the first row opens its update screen, whose day field shows the day picked at
        // position 2, R.string.Wensday.
        assertEquals(routines.getString(R.string.Wensday), open(Update_Daily_Routin_Plan_Activity.class, tapRow(routines.recyclerView, 0)).routin_week.getText().toString());
    }

    @Test
    public void gratitudeEntriesAddedThroughTheSheetAreListed() {
        signIn();
        Daily_Gratitud gratitude = open(Daily_Gratitud.class, null);
        addGratitude(gratitude, "Family", "They called today");
        addGratitude(gratitude, "Health", "Walked an hour");
        assertEquals(List.of("Family", "Health"), rows(gratitude.recyclerView, R.id.daily_routin_title));
        assertEquals(List.of("They called today", "Walked an hour"), rows(gratitude.recyclerView, R.id.daily_routin_description));

        // A screen the user left follows the entries no more.
        ActivityController<Daily_Gratitud> left = Robolectric.buildActivity(Daily_Gratitud.class).setup();
        // Idles after setup, so this second screen has loaded the two entries before it is torn
        // down.
        idle();
        left.pause().stop().destroy();
        addGratitude(gratitude, "Friends", "Lunch together");
        // The open screen receives the third entry, while the destroyed one keeps the two it had.
        assertEquals(3, gratitude.daily_routin_modelList.size());
        assertEquals(2, left.get().daily_routin_modelList.size());
    }

    @Test
    public void weeklyPlansAreListedUnderWeeklyOnly() {
        signIn();
        // The String extra becomes plan_type, so this screen lists and adds Weekly plans only.
        Planned_Routin_Acivity weekly = open(Planned_Routin_Acivity.class, "Weekly");
        addPlan(weekly, "Study English", "For a better job");
        addPlan(weekly, "Swim twice", "Stay fit");
        // A Monthly plan added from its own screen must not show up in a freshly opened Weekly
        // list.
        addPlan(open(Planned_Routin_Acivity.class, "Monthly"), "Read a book", "One a month");
        assertEquals(List.of("Study English", "Swim twice"), rows(open(Planned_Routin_Acivity.class, "Weekly").recyclerView, R.id.planned_routin_title));
        assertEquals(List.of("Read a book"), rows(open(Planned_Routin_Acivity.class, "Monthly").recyclerView, R.id.planned_routin_title));
    }

    @Test
    public void countsFollowWhatWasAdded() throws InterruptedException {
        signIn();
        // One routine, one gratitude entry, two weekly plans and one yearly plan; no monthly plan
        // is added.
        addRoutine(open(DailyRoutin_Activity.class, null), "Stay fit", 7, 0, 0);
        addGratitude(open(Daily_Gratitud.class, null), "Family", "They called");
        Planned_Routin_Acivity weekly = open(Planned_Routin_Acivity.class, "Weekly");
        addPlan(weekly, "Study", "Job");
        addPlan(weekly, "Swim", "Fit");
        addPlan(open(Planned_Routin_Acivity.class, "Yearly"), "Travel", "See Lalibela");

        // PlanFragment is hosted in a bare AppCompatActivity and added with commitNow, so its
        // views exist before the wait.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlanFragment plan = new PlanFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plan).commitNow();
        // The counts come from asynchronous listeners; waiting until the yearly and weekly texts
        // are non-empty lets the queries deliver first.
        testsupport.Backend.idleUntil(() -> plan.yearlyDateText.length() > 0 && plan.weeklyDateText.length() > 0);
        assertEquals("1 Habits", plan.dailyNumText.getText().toString());
        assertEquals("1 Gratitude", plan.thankDateText.getText().toString());
        assertEquals("2 Plans", plan.weeklyDateText.getText().toString());
        // With no monthly plan, the monthly text stays empty rather than reading 0 Plans.
        assertEquals("", plan.monthlyDateText.getText().toString());
        assertEquals("1 Plans", plan.yearlyDateText.getText().toString());
        // The weekly card's start is read from the application, and that intent must open a list
        // of the two weekly plans.
        plan.weeklyCard.performClick();
        Intent weeklyCard = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, open(Planned_Routin_Acivity.class, weeklyCard).recyclerView.getAdapter().getItemCount());

        addRoutine(open(DailyRoutin_Activity.class, null), "Read more", 8, 1, 1);
        // A routine added while the fragment is shown must raise its habit count live, from 1 to 2
        // Habits.
        testsupport.Backend.idleUntil(() -> plan.dailyNumText.getText().toString().equals("2 Habits"));

        // A failed query (no snapshot, an error) leaves each count as it was.
        FirebaseFirestoreException denied = new FirebaseFirestoreException("PERMISSION_DENIED");
        // Each listener is called with a null snapshot and an error, as a failed query delivers
        // them; the checked texts must keep their earlier values.
        new HabitCountListener(plan).onEvent(null, denied);
        new GratitudeCountListener(plan).onEvent(null, denied);
        new WeeklyPlanCountListener(plan).onEvent(null, denied);
        new MonthlyPlanCountListener(plan).onEvent(null, denied);
        new YearlyPlanCountListener(plan).onEvent(null, denied);
        assertEquals("2 Habits", plan.dailyNumText.getText().toString());
        assertEquals("1 Gratitude", plan.thankDateText.getText().toString());
        assertEquals("2 Plans", plan.weeklyDateText.getText().toString());
        assertEquals("1 Plans", plan.yearlyDateText.getText().toString());
    }

    @Test
    public void eachKindIsUpdatedAndShownChangedOnReopening() {
        signIn();
        DailyRoutin_Activity routines = open(DailyRoutin_Activity.class, null);
        addRoutine(routines, "Stay fit", 7, 0, 0);
        // tapRow lays out the list, clicks the row and returns the intent it started, which open
        // then builds.
        Update_Daily_Routin_Plan_Activity routine = open(Update_Daily_Routin_Plan_Activity.class, tapRow(routines.recyclerView, 0));
        assertEquals("Stay fit", routine.reason_for_routin.getText().toString());
        routine.routin_name.setText("Yoga");
        // Update finishes the screen, and a reopened list shows the new name as the row title.
        routine.update_btn.performClick();
        idle();
        assertTrue(routine.isFinishing());
        assertEquals(List.of("Yoga"), rows(open(DailyRoutin_Activity.class, null).recyclerView, R.id.daily_routin_title));

        Daily_Gratitud gratitudes = open(Daily_Gratitud.class, null);
        addGratitude(gratitudes, "Family", "They called");
        Update_Daily_Gradtitude_Plan_Activity gratitude = open(Update_Daily_Gradtitude_Plan_Activity.class, tapRow(gratitudes.recyclerView, 0));
        assertEquals("Family", gratitude.gratitude_title.getText().toString());
        gratitude.gratitude_descr.setText("They visited");
        gratitude.update_btn.performClick();
        idle();
        assertEquals(List.of("They visited"), rows(open(Daily_Gratitud.class, null).recyclerView, R.id.daily_routin_description));

        Planned_Routin_Acivity plans = open(Planned_Routin_Acivity.class, "Monthly");
        addPlan(plans, "Read", "One book");
        Intent tapped = tapRow(plans.recyclerView, 0);
        // The tapped row passes its plan type on to the update screen.
        assertEquals("Monthly", tapped.getStringExtra("plan_type"));
        Update_Plan_Activity plan = open(Update_Plan_Activity.class, tapped);
        assertEquals("One book", plan.plan_descr.getText().toString());
        plan.plan_title.setText("Read two");
        plan.update_btn.performClick();
        idle();
        assertEquals(List.of("Read two"), rows(open(Planned_Routin_Acivity.class, "Monthly").recyclerView, R.id.planned_routin_title));
    }

    @Test
    public void screensOpenedWithNobodySignedInGoToLoginPage() {
        // Each screen, and PlanFragment in a bare host, must start LoginPage when nobody is signed
        // in; each assertLoginOpened consumes one recorded start.
        FirebaseAuth.getInstance().signOut();
        open(DailyRoutin_Activity.class, null);
        assertLoginOpened();
        open(Daily_Gratitud.class, null);
        assertLoginOpened();
        open(Planned_Routin_Acivity.class, "Yearly");
        assertLoginOpened();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PlanFragment()).commitNow();
        assertLoginOpened();
    }

    private static void assertLoginOpened() {
        // Reads the next start recorded on the application; if nothing was started, next is null
        // and getComponent throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginPage.class.getName(), next.getComponent().getClassName());
    }

    private static void signIn() {
        FirebaseAuth.getInstance().signOut();
        // A nanoTime-based email gives every call a new user, so entries from earlier tests never
        // appear in the lists or counts.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("u" + System.nanoTime() + "@example.com", "secret");
        idle();
    }

    private static <T extends Activity> T open(Class<T> screen, Object extra) {
        // An Intent extra is used as given; otherwise a new intent for the screen is built. A
        // String extra is added as plan_type, and null adds nothing.
        Intent intent = extra instanceof Intent ? (Intent) extra : new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extra instanceof String) intent.putExtra("plan_type", (String) extra);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Idling lets the screen load its list before the caller reads it.
        idle();
        return controller.get();
    }

    private static void addRoutine(DailyRoutin_Activity host, String reason, int hour, int day, int activity) {
        // new_btn opens the sheet; the idle lets it show, so the views of bottomSheetFragment
        // exist before they are filled.
        host.new_btn.performClick();
        idle();
        RoutinePlanSheet sheet = host.bottomSheetFragment;
        sheet.descriptionInput.setText(reason);
        sheet.timePicker.setHour(hour);
        sheet.timePicker.setMinute(5);
        pick(sheet.daySpinner, day);
        pick(sheet.activitySpinner, activity);
        sheet.submitButton.performClick();
        idle();
    }

    private static void pick(AutoCompleteTextView dropdown, int item) {
        // The dropdown must be shown for its popup to exist; the item at the given position is
        // then clicked on the latest popup, as a user would choose it.
        dropdown.showDropDown();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(item);
    }

    private static void addGratitude(Daily_Gratitud host, String title, String description) {
        host.new_btn.performClick();
        idle();
        GratitudePlanSheet sheet = host.bottomSheetFragment;
        sheet.nameInput.setText(title);
        sheet.descriptionInput.setText(description);
        sheet.submitButton.performClick();
        idle();
    }

    private static void addPlan(Planned_Routin_Acivity host, String title, String description) {
        host.new_btn.performClick();
        idle();
        PlannedPlanSheet sheet = host.bottomSheetFragment;
        sheet.titleInput.setText(title);
        sheet.descriptionInput.setText(description);
        // startButton is the plan sheet's submit action.
        sheet.startButton.performClick();
        idle();
    }

    private static List<String> rows(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static Intent tapRow(RecyclerView list, int position) {
        layOut(list);
        list.getChildAt(position).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void layOut(RecyclerView list) {
        // Measuring and laying out at 1000 by 5000 pixels creates child views for the bound rows
        // of a list that is never drawn in the test.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
