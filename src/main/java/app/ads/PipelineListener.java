package app.ads;

import com.google.android.gms.internal.ads.sa_2;

/**
 * Told how each task of a TaskPipeline ended.
 */
public interface PipelineListener {

    void onTaskFailed(sa_2 task, Throwable th);

    void onTaskSucceeded(sa_2 task);
}
