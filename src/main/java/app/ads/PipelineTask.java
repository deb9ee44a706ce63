package app.ads;

import java.util.List;

import tags.PipelineTag;

/**
 * A task of a TaskPipeline: the input it was given, its tag, the tasks it waits on and its
 * result.
 */
public final class PipelineTask {

    public final TaskPipeline owner;
    public final Object input;
    public final PipelineTag tag;
    public final List<?> dependencies;
    public final FutureResult<?> result;

    public PipelineTask(TaskPipeline owner, Object input, PipelineTag tag, List<?> dependencies, FutureResult<?> result) {
        this.owner = owner;
        this.input = input;
        this.tag = tag;
        this.dependencies = dependencies;
        this.result = result;
    }
}
