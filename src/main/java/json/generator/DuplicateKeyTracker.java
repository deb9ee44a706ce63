package json.generator;

import java.util.HashSet;

/**
 * Remembers the field names written in one object, so a WriteContext can report a name written
 * twice. source is the generator (or parser) the error is reported for.
 */
public class DuplicateKeyTracker {
    public final Object source;

    private final HashSet<String> seen = new HashSet<>();

    public DuplicateKeyTracker(Object source) {
        this.source = source;
    }

    // A fresh tracker for a nested object, reporting for the same source.
    public DuplicateKeyTracker childTracker() {
        return new DuplicateKeyTracker(source);
    }

    public void clear() {
        seen.clear();
    }

    // True when name was already seen since the last clear(); otherwise records it.
    public boolean isDuplicate(String name) {
        return !seen.add(name);
    }
}
