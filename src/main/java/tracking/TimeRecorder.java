package tracking;

/**
 * Records a time measured from startTime.
 */
public interface TimeRecorder {

    void recordTime(long startTime);
}
