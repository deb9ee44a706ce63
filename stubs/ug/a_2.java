// Stand-in for RxJava 2's RxJavaPlugins under its shortened name ug.a_2: c(Throwable) is
// onError, handed on to io.reactivex.plugins.RxJavaPlugins.onError.
package ug;

import io.reactivex.plugins.RxJavaPlugins;

public final class a_2 {
    private a_2() {
    }

    public static void c(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
