// Stand-in for the Firebase app object under the shortened name the app's code writes (rb.c_2):
// c() is the default app, a() checks it is usable, and its component container d hands out one
// instance of each Firebase service class asked for (d.b(cls)). Only Dynamic Links asks here.
package rb;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static final c_2 DEFAULT = new c_2();

    public final Components d = new Components();

    public static c_2 c() {
        return DEFAULT;
    }

    /** Nothing here ever deletes the app, so it is always usable. */
    public void a() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> instances = new HashMap<>();

        public synchronized <T> T b(Class<T> cls) {
            Object instance = instances.get(cls);
            if (instance == null) {
                try {
                    instance = cls.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("No component for " + cls.getName(), e);
                }
                instances.put(cls, instance);
            }
            return cls.cast(instance);
        }
    }
}
