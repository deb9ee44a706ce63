// Stand-in for RxJava 2's Disposable (io.reactivex.disposables.Disposable) under its shortened
// name cg.b_2: o() is dispose.
package cg;

public interface b_2 {
    void o();
}
