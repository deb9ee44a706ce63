package repository;

/**
 * Logs why a comment was not saved.
 */
public class CommentFailureListener extends PlanFailureListener {
    public CommentFailureListener(PlanRepository repository) {
        super(repository, "Comment");
    }
}
