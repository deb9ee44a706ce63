/*
 * Robolectric tests for screens that list items fetched from the backend or post a form to it:
 * events, FAQ, recommended books, banks with a deposit form, and a debate room. Before each test
 * the user is signed out and signed in again, and each finished request on the Volley queue from
 * VolleySingleton is collected into finished, which tests wait on. rows() waits until a list is
 * filled and laid out, then joins every TextView text with '|'. get() reads back through the same
 * queue what the backend holds at a URL, so posted objects can be checked field by field.
 */
package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import network.VolleySingleton;
import testsupport.Backend;

/** The screens that only list from the backend or post to it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendScreensTest {
    @Rule
    public Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same queue the screens send through, so the listeners added below see their requests.
     */
    private final RequestQueue queue = VolleySingleton.getInstance(app).getRequestQueue();
    /**
     * Filled by the finished-request listener. Tests clear it or wait for a count, and Volley
     * counts a request as finished on success or error alike.
     */
    private final List<Request<?>> finished = new ArrayList<>();

    @Before
    public void signIn() {
        // Signing out first means each test's sign-in starts from no user. Idling the main looper
        // runs whatever the sign-in posted before any screen is built.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("writer@inspire.example", "pw");
        shadowOf(Looper.getMainLooper()).idle();
        // From here on, every request the queue finishes is added to this test's finished list.
        queue.addRequestFinishedListener(finished::add);
    }

    /** The texts shown in the rows of the list once it has been filled from the backend. */
    private static String rows(RecyclerView list) throws InterruptedException {
        // Waits for a non-null adapter with at least one item and as many laid-out children as
        // items, so every row's views exist before their text is read. An empty list never meets
        // this, and a list taller than the screen may not either.
        Backend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getChildCount() == list.getAdapter().getItemCount());
        StringBuilder texts = new StringBuilder();
        collect(list, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            // Each text is followed by '|', so a row's fields read as "title|description|" and the
            // asserts can match fields that sit next to each other.
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            // Depth-first, so texts come out in child order, row by row.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** What the backend now lists at url (posted objects included). */
    private JSONArray get(String url) throws Exception {
        // Either the response string or the VolleyError is stored, and the wait ends on whichever
        // arrives first; an error then fails the cast to String.
        Object[] answer = new Object[1];
        queue.add(new StringRequest(Request.Method.GET, url, response -> answer[0] = response, error -> answer[0] = error));
        Backend.idleUntil(() -> answer[0] != null);
        return new JSONArray((String) answer[0]);
    }

    private static String event(String title) {
        // The description repeats the title, so the list test can check that each row's title and
        // description sit next to each other.
        return "{\"Event_Title\":\"" + title + "\",\"Event_Description\":\"About " + title + "\",\"Event_Time\":\"2024-04-06T10:00:00\","
                + "\"Event_org\":\"Club\",\"Event_Notice\":\"Free\",\"cover_image\":\"e.png\"}";
    }

    @Test
    public void eventsAreListed() throws Exception {
        backend.put("api/event.json", "[" + event("Reading Day") + "," + event("Goal Workshop") + "]");
        Event_Activity activity = Robolectric.buildActivity(Event_Activity.class).setup().get();
        String rows = rows(activity.recyclerView);
        assertTrue(rows, rows.contains("Reading Day|About Reading Day|"));
        assertTrue(rows, rows.contains("Goal Workshop|About Goal Workshop|"));
    }

    @Test
    public void failingEventRequestShowsSorryAndLeadsToMainActivity() throws Exception {
        // No event body is put in the backend for this test. The screen must answer the failed
        // request with a dialog.
        Event_Activity activity = Robolectric.buildActivity(Event_Activity.class).setup().get();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must show this text in textView13, and its OK button must finish this
        // activity and start MainActivity.
        assertEquals("Sorry !!", ((TextView) dialog.findViewById(R.id.textView13)).getText().toString());
        dialog.findViewById(R.id.thankyou_dialog_ok_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void faqQuestionsAndAnswersAreListed() throws Exception {
        backend.put("api/faq.json", "[{\"FAQ_Questions\":\"How to pay?\",\"FAQ_Answers\":\"By telebirr.\",\"created_at\":\"2024-01-02 10:00:00\"},"
                + "{\"FAQ_Questions\":\"Offline?\",\"FAQ_Answers\":\"Download first.\",\"created_at\":\"2024-01-03 10:00:00\"}]");
        FAQ_Activity activity = Robolectric.buildActivity(FAQ_Activity.class).setup().get();
        String rows = rows(activity.faq_recyle_view);
        assertTrue(rows, rows.contains("How to pay?|By telebirr.|"));
        assertTrue(rows, rows.contains("Offline?|Download first.|"));
    }

    @Test
    public void booksAreListed() throws Exception {
        // A format template: the first %s fills id and the second Book_Title, and only the titles
        // are checked in the rows.
        String book = "{\"id\":\"%s\",\"Book_Title\":\"%s\",\"Book_Description\":\"d\",\"Book_Reference\":\"r\",\"pdf_file\":\"b.pdf\","
                + "\"cover_image\":\"c.png\",\"Pulto_link\":\"101\",\"created_at\":\"2024-02-10 09:30:00\"}";
        backend.put("api/book.json", "[" + String.format(book, "1", "The Morning Habit") + "," + String.format(book, "2", "Small Steps") + "]");
        Book_Recomanded_Activity activity = Robolectric.buildActivity(Book_Recomanded_Activity.class).setup().get();
        String rows = rows(activity.recyclerView);
        assertTrue(rows, rows.contains("The Morning Habit|"));
        assertTrue(rows, rows.contains("Small Steps|"));
    }

    /**
     * rows() waits until every item has a laid-out child view, so without the tall qualifier below
     * the second bank row might not be laid out and the wait would not end.
     */
    @Test
    @Config(qualifiers = "h1500dp") // room for both bank rows above the form
    public void banksAreListedAndTheDepositFormReachesTheBackend() throws Exception {
        String bank = "{\"bank_name\":\"%s\",\"account_step\":\"Deposit\",\"account_name\":\"Inspire Ethiopia\",\"account_number\":\"%s\",\"bank_Image\":\"b.png\"}";
        backend.put("api/bank.json", "[" + String.format(bank, "CBE", "1000123") + "," + String.format(bank, "Abyssinia", "2000987") + "]");
        Direct_transfer_activity activity = Robolectric.buildActivity(Direct_transfer_activity.class).setup().get();
        String rows = rows(activity.recyclerView);
        // Each bank row must show its name and its account number.
        assertTrue(rows, rows.contains("CBE|") && rows.contains("1000123|"));
        assertTrue(rows, rows.contains("Abyssinia|") && rows.contains("2000987|"));

        activity.deposit_by.setText("Abebe Kebede");
        activity.deposit_ref.setText("FT2401");
        activity.deposit_date.setText("2024-04-06");
        // Cleared so that after the click the count reaches 1 only through the deposit request.
        finished.clear();
        activity.deposit_done.performClick();
        Backend.idleUntil(() -> finished.size() == 1);
        // The posted deposit must carry the signed-in uid, the three form fields and the name of
        // the first listed bank.
        JSONObject deposit = get("https://bank-api.example/api/deposit").getJSONObject(0);
        assertEquals(FirebaseAuth.getInstance().getUid(), deposit.getString("uid"));
        assertEquals("Abebe Kebede", deposit.getString("deposited_by"));
        assertEquals("FT2401", deposit.getString("deposit_reference"));
        assertEquals("2024-04-06", deposit.getString("deposited_date"));
        assertEquals("CBE", deposit.getString("bank_name"));
    }

    @Test
    public void depositWithAnEmptyFieldAsksToFillTheFormAndSendsNothing() throws Exception {
        Direct_transfer_activity activity = Robolectric.buildActivity(Direct_transfer_activity.class).setup().get();
        // Waiting for this request first keeps it out of the queued list below.
        Backend.idleUntil(() -> finished.size() == 1); // the bank list request
        List<Request<?>> queued = new ArrayList<>();
        // Counts only requests that enter the queue from now on, so a zero count proves the click
        // added none.
        queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.add(request);
        });
        // The reference field is left empty, so the click must show the fill_form toast and queue
        // nothing.
        activity.deposit_by.setText("Abebe Kebede");
        activity.deposit_date.setText("2024-04-06");
        activity.deposit_done.performClick();
        assertEquals(activity.getString(R.string.fill_form), ShadowToast.getTextOfLatestToast());
        assertEquals(0, queued.size());
    }

    @Test
    public void debateRoomReachesTheBackend() throws Exception {
        // The click must send one request. Once it finishes, the stored debate must carry the uid
        // and the three typed fields.
        Create_Debate_Room activity = Robolectric.buildActivity(Create_Debate_Room.class).setup().get();
        activity.thought_title.setText("Money or time?");
        activity.thought_option.setText("Money");
        activity.thought_option2.setText("Time");
        activity.create_new_room.performClick();
        Backend.idleUntil(() -> finished.size() == 1);
        JSONObject debate = get("https://community-api.example/api/debate").getJSONObject(0);
        assertEquals(FirebaseAuth.getInstance().getUid(), debate.getString("uid"));
        assertEquals("Money or time?", debate.getString("title"));
        assertEquals("Money", debate.getString("option1"));
        assertEquals("Time", debate.getString("option2"));
    }
}
