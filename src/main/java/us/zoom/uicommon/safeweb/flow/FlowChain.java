/*
 * Holds at most one wrapped JsFlowTask and forwards each proceed call to it; setTask replaces the
 * current wrapper and clear drops it, after which proceed only logs and returns.
 */
package us.zoom.uicommon.safeweb.flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.FlowTaskWrapper;
import us.zoom.proguard.JsFlowTask;

/**
 * 管道类
 */
public final class FlowChain {

    @NonNull
    private static final String TAG = "ZmFlowChain";

    /**
     * Null until setTask runs, and null again after clear.
     */
    @Nullable
    private FlowTaskWrapper task;

    public void clear() {
        task = null;
    }

    /**
     * 接收数据，并发射数据
     * @param data 数据
     * @param <T> 数据类型
     */
    public <T> void proceed(@Nullable final T data) {
        if (task == null) {
            ZMLog.i(TAG,"no task can proceed");
            return;
        }
        task.proceed(data);
    }

    public void setTask(@NonNull final JsFlowTask task) {
        this.task = new FlowTaskWrapper(task);
    }
}
