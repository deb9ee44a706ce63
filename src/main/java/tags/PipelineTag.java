package tags;

/**
 * Tags the tasks of a pipeline; TaskPipeline.DEFAULT is the one its tasks get.
 */
public final class PipelineTag {
}
