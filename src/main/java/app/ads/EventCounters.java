package app.ads;

/**
 * The counters a click or impression event carries.
 */
public final class EventCounters {
}
