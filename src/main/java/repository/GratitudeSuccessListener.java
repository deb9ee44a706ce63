package repository;

/**
 * Logs the id of a saved gratitude.
 */
public class GratitudeSuccessListener extends PlanSuccessListener {
    public GratitudeSuccessListener(PlanRepository repository) {
        super(repository, "Gratitude");
    }
}
