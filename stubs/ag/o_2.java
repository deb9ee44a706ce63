// Stand-in for RxJava 2's Scheduler (io.reactivex.Scheduler) under its shortened name ag.o_2:
// b(Runnable) is scheduleDirect, handed on to the RxJava 2 scheduler it wraps.
package ag;

import io.reactivex.Scheduler;

public class o_2 {
    public final Scheduler scheduler;

    public o_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void b(Runnable run) {
        scheduler.scheduleDirect(run);
    }
}
