package repository;

/**
 * Logs the id of a saved comment.
 */
public class CommentSuccessListener extends PlanSuccessListener {
    public CommentSuccessListener(PlanRepository repository) {
        super(repository, "Comment");
    }
}
