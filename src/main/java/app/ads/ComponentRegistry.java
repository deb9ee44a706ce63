package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The primary and secondary components, fixed when it is built, and the registry it falls back
 * on (null for none).
 */
public final class ComponentRegistry<T extends Component> {

    public final List<T> primary;
    public final List<T> secondary;
    public final ComponentRegistry<T> parent;

    public ComponentRegistry(List<T> primary, List<T> secondary, ComponentRegistry<T> parent) {
        this.primary = Collections.unmodifiableList(new ArrayList<>(primary));
        this.secondary = Collections.unmodifiableList(new ArrayList<>(secondary));
        this.parent = parent;
    }
}
