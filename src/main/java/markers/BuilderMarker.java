package markers;

/**
 * Passed to a builder only to select its marker constructor.
 */
public final class BuilderMarker {
}
