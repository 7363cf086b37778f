// Stand-in for the meeting SDK's holder of a chain step: passes data on to the step.
package us.zoom.proguard;

public class FlowTaskWrapper {
    private final JsFlowTask task;

    public FlowTaskWrapper(JsFlowTask task) {
        this.task = task;
    }

    public <T> void proceed(T data) {
        task.onProceed(data);
    }
}
