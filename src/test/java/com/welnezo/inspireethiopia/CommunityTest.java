/*
 * Tests the community screens through the app: questions posted from a dialog on
 * Shared_Solution_Community and stored in Firestore's SolveIt collection, answers that
 * Shared_Question_Comment_Activity loads from and posts to the Backend rule, and likes stored per
 * user. It also checks the redirect of a signed-out visitor. Each signIn uses a new address built
 * from nanoTime, and question texts and ids carry nanoTime too, so data left by other tests does
 * not match. Rows are checked by calling the adapters' create and bind methods on a throwaway
 * FrameLayout parent instead of laying out the lists. idle() drains the main looper so callbacks
 * queued on it run before the asserts.
 */
package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;


import com.android.volley.Request;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.welnezo.inspireethiopia.Adapter.Shared_Community_Comment_Adapter;
import com.welnezo.inspireethiopia.Adapter.Shared_Community_Problem_Adapter;

import java.util.ArrayList;
import java.util.List;

import Model.Shared_Community_Problem_Model;
import network.VolleySingleton;
import testsupport.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The community's questions, answers and likes, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * The one served answer; its id c1 is the comment_id the like test looks up in Firestore.
     */
    private static final String COMMENT = "{\"id\":\"c1\",\"comment\":\"Start small\",\"user_img\":\"https://media.example/a.png\","
            + "\"uid\":\"u1\",\"user_name\":\"Abebe\",\"created_at\":\"2024-01-02T10:00:00\"}";

    /**
     * Signing out first and then using a new address each time makes each test a different user,
     * with no likes from earlier runs.
     */
    private static void signIn() {
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("q" + System.nanoTime() + "@example.com", "secret");
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills and submits the same dialog each time; one dialog is reused for several posts.
     */
    private static void post(Dialog dialog, String question) {
        ((EditText) dialog.findViewById(R.id.post_sharable_question_text_area)).setText(question);
        dialog.findViewById(R.id.post_sharable_questions_btn).performClick();
    }

    /**
     * Counts the documents in SolveIt, where posted questions are stored, so an empty post can be
     * shown to add none.
     */
    private static int questions() {
        return FirebaseFirestore.getInstance().collection("SolveIt").get().getResult().size();
    }

    /**
     * View type 0 and a fresh FrameLayout parent are enough to build one row, which is then bound
     * at the given list position.
     */
    private static Shared_Community_Problem_Adapter.ViewHolder row(Shared_Solution_Community community, int position) {
        Shared_Community_Problem_Adapter adapter = (Shared_Community_Problem_Adapter) community.recyclerView.getAdapter();
        Shared_Community_Problem_Adapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(community), 0);
        adapter.onBindViewHolder(row, position);
        return row;
    }

    @Test
    public void aQuestionAskedFromTheLauncherMenuIsListedAndAnAnswerCountsOnIt() throws Exception {
        signIn();
        backend.put("api/tip.json", "[]").put("api/book.json", "[]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_community);
        Intent menu = shadowOf(main).getNextStartedActivity();
        Shared_Solution_Community community = Robolectric.buildActivity(Shared_Solution_Community.class, menu).setup().get();
        community.findViewById(R.id.ask_question_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Counted before the empty post so the test can check it added nothing; the toast text is
        // compared exactly, including its two trailing spaces.
        int stored = questions();
        post(dialog, "");
        assertEquals("Please Say Some Thing  ", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, questions());
        String asked = "How do I start? " + System.nanoTime();
        // Two questions share the nanoTime prefix; mine collects their list positions in order,
        // and mine.get(1) is the second one found.
        post(dialog, asked + " 1");
        post(dialog, asked + " 2");
        idle();

        List<Integer> mine = new ArrayList<>();
        for (int i = 0; i < community.shared_community_problem_modelList.size(); i++) {
            if (community.shared_community_problem_modelList.get(i).getQuestion().startsWith(asked)) mine.add(i);
        }
        assertEquals(2, mine.size());
        Shared_Community_Problem_Adapter.ViewHolder row = row(community, mine.get(1));
        assertEquals(asked + " 2", row.user_feeling_title.getText().toString());
        assertEquals("0 Comments", row.count_number.getText().toString());
        // The time it was asked follows the label (it was stored in a form the row could not read).
        assertNotEquals(community.getString(R.string.asked_at), row.created_date.getText().toString());

        row.itemView.performClick();
        Intent opened = shadowOf(community).getNextStartedActivity();
        assertEquals(Shared_Question_Comment_Activity.class.getName(), opened.getComponent().getClassName());
        // The row click passes the question's document Id as the documentId extra.
        assertEquals(community.shared_community_problem_modelList.get(mine.get(1)).Id, opened.getStringExtra("documentId"));
        Shared_Question_Comment_Activity answers = Robolectric.buildActivity(Shared_Question_Comment_Activity.class, opened).setup().get();
        answers.newComment_input.setText("Begin with five minutes");
        answers.Post_Comment_btn.performClick();
        idle();
        // Rebuilt from the same menu intent so the row is bound from freshly loaded data, where
        // the count is now "1 Comments".
        Shared_Solution_Community reopened = Robolectric.buildActivity(Shared_Solution_Community.class, menu).setup().get();
        idle();
        assertEquals("1 Comments", row(reopened, mine.get(1)).count_number.getText().toString());

        // new_btn leads to Create_Debate_Room.
        community.new_btn.performClick();
        assertEquals(Create_Debate_Room.class.getName(), shadowOf(community).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Starts the answers screen for one document id and waits until book_list holds the expected
     * number of answers.
     */
    private Shared_Question_Comment_Activity openComments(String documentId, int answers) throws InterruptedException {
        Intent intent = new Intent().putExtra("documentId", documentId);
        Shared_Question_Comment_Activity screen = Robolectric.buildActivity(Shared_Question_Comment_Activity.class, intent).setup().get();
        Backend.idleUntil(() -> screen.book_list.size() == answers);
        return screen;
    }

    @Test
    public void answersComeFromTheBackendAndAPostedOneIsListed() throws Exception {
        signIn();
        // The backend serves a question's answers at api/comments/<documentId>.json.
        backend.put("api/comments/q1.json", "[" + COMMENT + "]");
        Shared_Question_Comment_Activity screen = openComments("q1", 1);
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("Start small", screen.book_list.get(0).getUser_Comment());

        List<Request<?>> finished = new ArrayList<>();
        // Counting finished requests shows when the posted answer has reached the backend.
        VolleySingleton.getInstance(screen).getRequestQueue().addRequestFinishedListener(finished::add);
        screen.newComment_input.setText("Write one line a day");
        screen.Post_Comment_btn.performClick();
        // The input is cleared as soon as the button is clicked, before the request returns.
        assertEquals("", screen.newComment_input.getText().toString());
        Backend.idleUntil(() -> finished.size() == 1);

        // Reopened with two answers expected; the posted one comes second and carries the
        // signed-in user's display name.
        Shared_Question_Comment_Activity again = openComments("q1", 2);
        assertEquals(2, again.recyclerView.getAdapter().getItemCount());
        assertEquals("Write one line a day", again.book_list.get(1).getUser_Comment());
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getDisplayName(), again.book_list.get(1).getUser_name());
    }

    @Test
    public void aLikeIsStoredForTheUserAndCountedOnce() throws Exception {
        signIn();
        // A new question id gives empty Likes and Comment subcollections for this run.
        String question = "q" + System.nanoTime();
        backend.put("api/comments/" + question + ".json", "[" + COMMENT + "]");
        Shared_Question_Comment_Activity screen = openComments(question, 1);
        Shared_Community_Comment_Adapter adapter = (Shared_Community_Comment_Adapter) screen.recyclerView.getAdapter();
        Shared_Community_Comment_Adapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("Abebe", row.user_name.getText().toString());
        // The first click stores a like, and the second finds it and shows the toast. That leaves
        // exactly one Likes document for this user and c1, and a like_count of 1.
        row.like_icon.performClick();
        idle();
        row.like_icon.performClick();
        idle();
        assertEquals("Already Liked", ShadowToast.getTextOfLatestToast());

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        assertEquals(1, db.collection("SolveIt").document(question).collection("Likes")
                .whereEqualTo("user", FirebaseAuth.getInstance().getUid()).whereEqualTo("comment_id", "c1").get().getResult().size());
        assertEquals(1L, (long) db.collection("SolveIt").document(question).collection("Comment").document("c1")
                .get().getResult().getLong("like_count"));
    }

    @Test
    public void aSignedOutVisitorOfTheQuestionsIsSentToTheLoginPageOnce() throws Exception {
        signIn();
        // Built without an intent, unlike the menu path.
        Shared_Solution_Community community = Robolectric.buildActivity(Shared_Solution_Community.class).setup().get();
        community.findViewById(R.id.ask_question_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Three questions posted while signed in give the list at least three rows to show after
        // sign-out.
        for (int i = 1; i <= 3; i++) post(dialog, "Where do I begin? " + i);
        idle();

        FirebaseAuth.getInstance().signOut();
        // Signed out, the screen still lists the rows. Draining every started intent must find
        // exactly one LoginPage start, not one for each row.
        Shared_Solution_Community visited = Robolectric.buildActivity(Shared_Solution_Community.class).setup().get();
        idle();
        assertTrue(visited.recyclerView.getChildCount() >= 3);
        int logins = 0;
        for (Intent started; (started = shadowOf(visited).getNextStartedActivity()) != null; ) {
            if (LoginPage.class.getName().equals(started.getComponent().getClassName())) logins++;
        }
        assertEquals(1, logins);
    }
}
