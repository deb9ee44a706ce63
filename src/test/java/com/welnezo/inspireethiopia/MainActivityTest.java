/*
 * Exercises the launcher screen against a Backend rule that serves one tip whose id is a fresh
 * UUID per test, so its like and comment documents in Firestore never mix with those of another
 * test. Each test signs in through signInAs, starts MainActivity and waits with firstTipRow until
 * the home fragment's list holds that tip's row. It then checks the pages and menu targets, the
 * redirect to LoginPage when signed out, likes counted per user, comments, a row rebound to
 * another tip, and the error dialog when the server is down.
 */
package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.UUID;

import Model.Daily_Tips_Models;
import com.welnezo.inspireethiopia.Adapter.Daily_Tips_Adapter;

import app.inspire.ui.HomeFragment;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Serves whatever the tests put on it by path; the failing-request test stops its server so
     * the tips request cannot succeed.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * A fresh id per test instance keys the tip, its Tips_Likes document and its comments, and it
     * makes the signed-in emails unique, so counts left by earlier tests cannot leak in.
     */
    private final String tip = UUID.randomUUID().toString();

    @Before
    public void signIn() throws Exception {
        // Runs before each test; the served list holds exactly one tip, which is why firstTipRow
        // waits for a child count of 1.
        backend.put("api/tip.json", "[{\"id\":\"" + tip + "\",\"Tip_Title\":\"Start small\","
                + "\"Tip_Description\":\"One habit a day.\",\"created_at\":\"2024-03-01 08:00:00\"}]");
        signInAs("home-" + tip + "@example.com");
    }

    private static void signInAs(String email) {
        // Signing out before signing in makes the user change even while a session is open; the
        // idle lets the sign-in complete before the caller goes on.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret");
        idle();
    }

    private static HomeFragment home(MainActivity activity) {
        // Relies on the home fragment being the first fragment the activity's manager holds.
        return (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Starts MainActivity and returns the first tip's row once the backend's answer is shown. */
    private View firstTipRow(MainActivity activity) throws Exception {
        // The tips arrive from the backend asynchronously, so idleUntil keeps running queued work
        // until the single served tip has a bound row.
        Backend.idleUntil(() -> home(activity).recyclerView.getChildCount() == 1);
        return home(activity).recyclerView.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTipsWithItsFourPagesAndMenu() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = firstTipRow(activity);
        assertEquals("Start small", text(row, R.id.daily_tips_title));
        assertEquals("One habit a day.", text(row, R.id.daily_tips_descr));
        // Checks that the row is really visible on screen, not only bound.
        assertTrue("the tip is on screen", row.getGlobalVisibleRect(new Rect()));

        ViewPager pager = activity.findViewById(R.id.home_container);
        assertEquals(4, pager.getAdapter().getCount());
        // Page index 3 is the fourth and last page.
        assertEquals("My Plan", pager.getAdapter().getPageTitle(3));

        ShadowActivity shadow = shadowOf(activity);
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Expected targets in menu order: item i must start screens[i], so reordering the menu
        // means reordering this array.
        Class<?>[] screens = {Download_Activity.class, Download_Audio_Offline_Activity.class, Event_Activity.class,
                FAQ_Activity.class, Shared_Solution_Community.class, Book_Recomanded_Activity.class,
                Topics_List_Activity.class, Legends_Activity.class};
        // Equal sizes make sure no menu item goes untested and none is missing.
        assertEquals(screens.length, menu.size());
        for (int i = 0; i < screens.length; i++) {
            activity.onOptionsItemSelected(menu.getItem(i));
            // getNextStartedActivity consumes the recorded intent, so each step sees only the
            // start caused by its own selection.
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void nobodySignedInGoesToLoginPageFirstAndGetsThePagesBack() throws Exception {
        FirebaseAuth.getInstance().signOut();
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.home_container);
        // With nobody signed in, setup starts LoginPage and leaves the pager without an adapter.
        assertEquals(LoginPage.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, pager.getAdapter());
        signInAs("back-" + tip + "@example.com");
        // After the sign-in, the same activity goes through restart and resume; the same pager
        // view must then have its four pages and the tip, without the activity being recreated.
        controller.pause().stop().restart().start().resume();
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Start small", text(firstTipRow(controller.get()), R.id.daily_tips_title));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long storedLikes() {
        // A one-slot array lets the lambda hand out the count. The idle runs the success listener
        // before it is read; if the document has no count, the cast of null to Number fails on
        // longValue.
        Object[] count = new Object[1];
        FirebaseFirestore.getInstance().collection("Tips_Likes").document(tip).get()
                .addOnSuccessListener(d -> count[0] = d.get("count"));
        idle();
        return ((Number) count[0]).longValue();
    }

    @Test
    public void aTipsLikeCountsOncePerUser() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = firstTipRow(activity);
        View like = row.findViewById(R.id.usefull_btn);
        // The first like from this user stores a count of 1, and the row shows 1 Like.
        like.performClick();
        idle();
        assertEquals("1 Like", text(row, R.id.usefull_count));
        // A second like by the same user is refused with a toast and leaves the stored count at 1.
        like.performClick();
        idle();
        assertEquals("Already Liked", ShadowToast.getTextOfLatestToast());
        assertEquals(1, storedLikes());

        // A different user may like the same tip once, which raises the stored count to 2 and
        // changes the row text as asserted.
        signInAs("other-" + tip + "@example.com");
        like.performClick();
        idle();
        assertEquals("2 Useful", text(row, R.id.usefull_count));
        assertEquals(2, storedLikes());
    }

    @Test
    public void aCommentAddedOnATipIsListedAndCounted() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = firstTipRow(activity);
        // The comment icon starts the comment screen; its recorded intent is built into a real
        // activity, so the comment travels with the extras the row put on it.
        row.findViewById(R.id.comment_icon).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DailyTips_Comment_Activity comments = Robolectric.buildActivity(DailyTips_Comment_Activity.class, intent).setup().get();
        ((EditText) comments.findViewById(R.id.user_comment_dailytip)).setText("Done it today");
        comments.findViewById(R.id.send_comment_daily_tip).performClick();
        idle();

        RecyclerView list = comments.findViewById(R.id.user_comment_daily_tips_recycle_view);
        assertEquals(1, list.getChildCount());
        assertEquals("Done it today", text(list.getChildAt(0), R.id.userfeeling_descr));
        // The comment title is the signed-in email up to the @, so home-<tip>@example.com shows as
        // home-<tip>.
        assertEquals("home-" + tip, text(list.getChildAt(0), R.id.user_feeling_title));
        // The home row's counter follows the new comment without MainActivity being reloaded.
        assertEquals("1 Comments", text(row, R.id.number_of_comments));

        // Signed out, the screen and its list send the visitor to the login page once each.
        commentOn(tip);
        // A second comment is written straight to the store before signing out, so the signed-out
        // visitor's list has two rows.
        FirebaseAuth.getInstance().signOut();
        DailyTips_Comment_Activity visited = Robolectric.buildActivity(DailyTips_Comment_Activity.class, intent).setup().get();
        idle();
        assertEquals(2, ((RecyclerView) visited.findViewById(R.id.user_comment_daily_tips_recycle_view)).getChildCount());
        int logins = 0;
        // Drains every recorded start and counts only those for LoginPage, so any extra redirect
        // would also be counted.
        for (Intent started; (started = shadowOf(visited).getNextStartedActivity()) != null; ) {
            if (LoginPage.class.getName().equals(started.getComponent().getClassName())) logins++;
        }
        assertEquals(2, logins);
    }

    private static void commentOn(String tipId) {
        // Writes a comment document with only topic_id and user_comment, without going through the
        // comment screen; the idle lets listeners update any bound row.
        FirebaseFirestore.getInstance().collection("Daily_Tip_Comments").add(Map.of("topic_id", tipId, "user_comment", "Noted"));
        idle();
    }

    @Test
    public void aTipRowBoundToAnotherTipCountsOnlyThatTipsLikesAndComments() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = firstTipRow(activity);
        // Gives the first tip a like and a comment, so the rebinding below has counts to drop.
        row.findViewById(R.id.usefull_btn).performClick();
        commentOn(tip);
        RecyclerView list = home(activity).recyclerView;
        Daily_Tips_Adapter adapter = (Daily_Tips_Adapter) list.getAdapter();
        String other = UUID.randomUUID().toString();
        // Appends a second tip and rebinds the existing holder to position 1 without notifying the
        // adapter, so the same row view is reused the way a recycled row would be.
        adapter.extensions_models.add(new Daily_Tips_Models(other, "Rest", "Sleep early.", "2024-03-02 08:00:00"));
        adapter.onBindViewHolder((Daily_Tips_Adapter.ViewHolder) list.getChildViewHolder(row), 1);
        idle();
        // The other tip has no likes or comments yet, so the row shows no counts, as a new row does.
        assertEquals("", text(row, R.id.usefull_count));
        assertEquals("", text(row, R.id.number_of_comments));
        // A comment on the newly bound tip reaches the row.
        commentOn(other);
        assertEquals("1 Comments", text(row, R.id.number_of_comments));
        // Two more comments on the first tip leave the row at 1 Comments, so the row counts only
        // the tip it is now bound to.
        commentOn(tip);
        commentOn(tip);
        assertEquals("1 Comments", text(row, R.id.number_of_comments));
    }

    @Test
    public void aFailingTipsRequestShowsTheErrorDialogWhoseButtonGoesHome() throws Exception {
        // Stopping the server before the activity starts makes the tips request fail.
        backend.server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog[] shown = new Dialog[1];
        // Scans every shown dialog, since others may be up, for one whose message begins with the
        // connection error text, and repeats until it appears.
        Backend.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView message = d.findViewById(R.id.textView14);
                if (message != null && message.getText().toString().startsWith("Cannot connect  to Internet")) {
                    shown[0] = d;
                }
            }
            return shown[0] != null;
        });
        assertTrue(shown[0].isShowing());
        // The dialog's button starts MainActivity again.
        shown[0].findViewById(R.id.thankyou_dialog_ok_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
