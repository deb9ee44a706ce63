/*
 * Caches the result of a Kotlin Function0 so that later get calls return it without invoking the
 * source again. SoftMemoizer holds the value through a SoftReference, which the garbage collector
 * may clear, so a later get recomputes it. StrongMemoizer keeps the value for the life of the
 * object. Both store a null result as NULL_MARKER, because an empty field is how they tell that no
 * value is cached.
 */
package memo;

import kotlin.jvm.functions.Function0;
import java.lang.ref.SoftReference;

/**
 * Holds lazily computed values cached through a soft or a strong reference.
 * A null result is stored as a marker object.
 */
public class Memoizers {
    public static <T> SoftMemoizer<T> softMemoize(Function0<T> source) {
        // With no initial value, the first get invokes source.
        return new SoftMemoizer<>(null, source);
    }

    public static class SoftMemoizer<T> extends MemoizerBase<T> {
        public SoftReference<Object> softValue = null;
        public final Function0<T> source;

        public SoftMemoizer(T value, Function0<T> source) {
            this.source = source;
            // A null start value leaves the field empty rather than marked, so source still runs
            // on the first get.
            if (value != null) {
                softValue = new SoftReference<>(value);
            }
        }

        public T get() {
            // A field that was never set and a reference cleared by the collector both give null
            // here, and both lead to recomputation.
            Object v = softValue != null ? softValue.get() : null;
            if (v != null) {
                // unmask null marker, i.e. 'null-value => null'
                return v == NULL_MARKER ? null : (T) v;
            } else {
                T t = source.invoke();
                softValue = new SoftReference<>(t == null ? NULL_MARKER : t);
                return t;
            }
        }
    }

    public static class StrongMemoizer<T> extends MemoizerBase<T> {
        public Object value = null;
        public final Function0<T> source;

        public StrongMemoizer(Function0<T> source) {
            this.source = source;
        }

        public T get() {
            Object v = this.value;
            if (v != null) {
                // unmask null marker, i.e. 'null-value => null'
                return v == NULL_MARKER ? null : (T) v;
            } else {
                T t = source.invoke();
                // Without the marker, a source returning null would be invoked again on every get.
                value = t == null ? NULL_MARKER : t;
                return t;
            }
        }
    }

    public abstract static class MemoizerBase<T> {
        /**
         * get only ever compares this marker by identity.
         */
        public static final Object NULL_MARKER = new Object() {
        };
    }
}
