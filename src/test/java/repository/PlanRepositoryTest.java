package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import Model.Shared_Community_Problem_Model;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Firestore rules the app's screens rest on, through the app's own repository. */
@RunWith(RobolectricTestRunner.class)
public class PlanRepositoryTest {
    @Test
    public void questionsReachTheOwnersListenerAndCountersAndLikesFollow() {
        PlanRepository repository = new PlanRepository(RuntimeEnvironment.getApplication());
        String uid = "owner-" + System.nanoTime();
        List<QuerySnapshot> events = new ArrayList<>();
        repository.db.collection("SolveIt").whereEqualTo("question_owner", uid)
                .addSnapshotListener((EventListener<QuerySnapshot>) (value, error) -> events.add(value));
        idle();
        assertEquals(1, events.size());
        assertTrue(events.get(0).isEmpty());

        repository.addQuestionToFirebase("someone-else-" + uid, "Not mine", "1700000000");
        repository.addQuestionToFirebase(uid, "How do I start?", "1700000001");
        idle();
        assertEquals(2, events.size());
        DocumentChange added = events.get(1).getDocumentChanges().get(0);
        assertEquals(DocumentChange.Type.ADDED, added.getType());
        String id = added.getDocument().getId();
        Shared_Community_Problem_Model question = added.getDocument().toObject(Shared_Community_Problem_Model.class).withId(id);
        assertEquals("How do I start?", question.getQuestion());
        assertEquals("1700000001", question.getQuestion_created_at());
        assertEquals(0, question.getComment_count());
        assertEquals(id, question.Id);

        repository.db.collection("SolveIt").document(id).update("comment_count", FieldValue.increment(1L));
        idle();
        assertEquals(3, events.size());
        DocumentChange modified = events.get(2).getDocumentChanges().get(0);
        assertEquals(DocumentChange.Type.MODIFIED, modified.getType());
        assertEquals(1, modified.getDocument().toObject(Shared_Community_Problem_Model.class).getComment_count());

        Task<Void> missing = repository.db.collection("SolveIt").document("no-such-" + uid).update("comment_count", FieldValue.increment(1L));
        assertFalse(missing.isSuccessful());
        assertTrue(missing.getException() instanceof FirebaseFirestoreException);

        repository.add_user_like_to_database(id, "comment-1", uid, "2024-01-01T10:00:000");
        idle();
        assertEquals(3, events.size());
        QuerySnapshot likes = repository.db.collection("SolveIt").document(id).collection("Likes")
                .whereEqualTo("user", uid).whereEqualTo("comment_id", "comment-1").get().getResult();
        assertEquals(1, likes.size());
        assertEquals(0, repository.db.collection("SolveIt").document(id).collection("Likes")
                .whereEqualTo("comment_id", "comment-2").get().getResult().size());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
