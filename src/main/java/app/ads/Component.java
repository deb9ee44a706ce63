package app.ads;

/**
 * A listener a ComponentRegistry holds.
 */
public interface Component {
}
