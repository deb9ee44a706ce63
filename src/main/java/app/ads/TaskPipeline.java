package app.ads;

import tags.PipelineTag;

/**
 * Runs PipelineTasks and tells its listener how each ended.
 */
public final class TaskPipeline {

    public static final PipelineTag DEFAULT = new PipelineTag();

    public final PipelineListener listener;

    public TaskPipeline(PipelineListener listener) {
        this.listener = listener;
    }
}
