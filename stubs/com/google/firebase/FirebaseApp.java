// Stand-in for the Firebase app object (not served): getInstance() is the default app,
// checkNotDeleted() checks it is usable, and its component container hands out one instance of
// each Firebase service class asked for (componentRuntime.get(cls)). Only Dynamic Links asks here.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public final Components componentRuntime = new Components();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** Nothing here ever deletes the app, so it is always usable. */
    public void checkNotDeleted() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> instances = new HashMap<>();

        public synchronized <T> T get(Class<T> cls) {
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
