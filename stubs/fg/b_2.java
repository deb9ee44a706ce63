// Stand-in for RxJava 2's DisposableHelper (io.reactivex.internal.disposables.DisposableHelper)
// under its shortened name fg.b_2: z(current, next) is validate, reporting through RxJavaPlugins.
package fg;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.plugins.RxJavaPlugins;

public final class b_2 {
    private b_2() {
    }

    // True when next may become the upstream: it is set and no upstream was set before.
    public static boolean z(cg.b_2 current, cg.b_2 next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.o();
            RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
