// Stand-in for a supplier interface of a merged library, under its shortened name gh.Supplier:
// get() hands out a value, computing it on each call.
package gh;

public interface Supplier<T> {
    T get();
}
