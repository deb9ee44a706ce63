package repository;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Firestore writes that several screens share; db is the Firestore the screens write
 * their plans, gratitude entries and comments through.
 */
public class PlanRepository {
    public Context context;
    public FirebaseFirestore db = FirebaseFirestore.getInstance();

    public PlanRepository(Context context) {
        this.context = context;
    }

    /**
     * Posts a community question as a SolveIt document of uid, with no comments and nobody else
     * sharing the issue yet. createdAt is what the caller gives (Shared_Solution_Community:
     * "yyyy-MM-dd'T'HH:mm:sss").
     */
    public void addQuestionToFirebase(String uid, String question, String createdAt) {
        Map<String, Object> data = new HashMap<>();
        data.put("question", question);
        data.put("question_owner", uid);
        data.put("question_created_at", createdAt);
        data.put("users_same_issues", 0);
        data.put("comment_count", 0);
        db.collection("SolveIt").add(data)
                .addOnSuccessListener(new PlanSuccessListener(this, "Question"))
                .addOnFailureListener(new PlanFailureListener(this, "Question"));
    }

    /**
     * Records that uid liked comment commentId of question documentId, at now, in the question's
     * Likes sub-collection, where Shared_Community_Comment_Adapter looks for it.
     */
    public void add_user_like_to_database(String documentId, String commentId, String uid, String now) {
        Map<String, Object> data = new HashMap<>();
        data.put("user", uid);
        data.put("comment_id", commentId);
        data.put("created_at", now);
        db.collection("SolveIt").document(documentId).collection("Likes").add(data)
                .addOnSuccessListener(new PlanSuccessListener(this, "Like"))
                .addOnFailureListener(new PlanFailureListener(this, "Like"));
    }
}
