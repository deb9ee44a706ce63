// Stand-in for Firebase Firestore's DocumentSnapshot: a document's fields at one moment (none when
// it does not exist). toObject fills a model class (public no-argument constructor) field by field
// through its setter set<Field> or its public field of that name; numbers fit int, long, double or
// String.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields are read from a plain map, so a dotted name is one literal key here and not a nested path
 * as in Firestore.
 */
public class DocumentSnapshot {
    private final String id;
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data == null ? null : new HashMap<>(data);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    public <T> T toObject(Class<T> cls) {
        if (data == null) return null;
        T object;
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + cls.getName() + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<String, Object> e : data.entrySet()) {
            String name = e.getKey();
            try {
                Method setter = setter(cls, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                if (setter != null) {
                    setter.invoke(object, convert(e.getValue(), setter.getParameterTypes()[0], name));
                    continue;
                }
                // A field the class has no place for is skipped silently here, while Firestore's
                // mapper logs a warning for it.
                Field field = cls.getField(name);
                field.set(object, convert(e.getValue(), field.getType(), name));
            } catch (NoSuchFieldException ignored) {
                // Firestore leaves out a field the class has no place for.
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Could not deserialize object. Cannot set field '" + name + "' of " + cls.getName(), ex);
            }
        }
        return object;
    }

    private static Method setter(Class<?> cls, String name) {
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 1) return m;
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type, String name) {
        if (value == null) {
            if (type.isPrimitive()) throw new RuntimeException("Could not deserialize object. Null for primitive field '" + name + "'");
            return null;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // An out-of-range value is truncated here, while Firestore throws for a number outside
            // the int range.
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            // Firestore refuses to read a number into a String field, while this stub converts it.
            if (type == String.class) return n.toString();
        }
        if (type == boolean.class && value instanceof Boolean) return value;
        if (type.isInstance(value)) return value;
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + type.getName() + " (found in field '" + name + "')");
    }
}
