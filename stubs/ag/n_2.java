// Stand-in for RxJava 2's Observer (io.reactivex.Observer) under its shortened name ag.n_2:
// a(Throwable) is onError, b(cg.b_2) onSubscribe, c() onComplete, d(T) onNext.
package ag;

public interface n_2<T> {
    void a(Throwable e);

    void b(cg.b_2 d);

    void c();

    void d(T t);
}
