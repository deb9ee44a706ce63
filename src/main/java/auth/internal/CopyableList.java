package auth.internal;

/**
 * A list that makes a mutable copy of itself with room for at least capacity elements.
 */
public interface CopyableList {

    CopyableList mutableCopyWithCapacity(int capacity);
}
