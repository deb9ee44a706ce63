package if_;

/** Stands for the file loader's listener (not served). */
public interface a_2<T> {
    void onLoad(lf.a_2 request, kf.b_2<T> response);

    void onError(lf.a_2 request, Throwable t);
}
