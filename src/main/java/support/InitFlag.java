package support;

/**
 * Passed when a LoadCallback of kind 8 or 12 is built; it carries nothing.
 */
public final class InitFlag {
}
