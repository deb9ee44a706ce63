package repository;

/**
 * Logs why a gratitude was not saved.
 */
public class GratitudeFailureListener extends PlanFailureListener {
    public GratitudeFailureListener(PlanRepository repository) {
        super(repository, "Gratitude");
    }
}
