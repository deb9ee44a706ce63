package tracking;

/**
 * The service a ScreenTracker reports to.
 */
public interface TrackingService {

    TimeRecorder getRecorder();
}
