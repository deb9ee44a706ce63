package kf;

/** Stands for the file loader's response (not served): a is the loaded file. */
public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
