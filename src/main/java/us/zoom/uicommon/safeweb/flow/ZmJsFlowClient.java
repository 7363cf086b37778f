/*
 * Keeps named FlowChain instances keyed by string id and ties their lifetime to a LifecycleOwner.
 * Callers create a chain, dispatch data with a task to it any number of times, then consume it to
 * remove and clear it. The constructor registers this object as a lifecycle observer; on
 * ON_DESTROY every chain is dropped and the observer unregistered, so later dispatches to a
 * removed id only log.
 */
package us.zoom.uicommon.safeweb.flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.JsFlowTask;

/**
 * JS 的客户端封装成管道，方便管理js管道
 */
public final class ZmJsFlowClient implements LifecycleEventObserver {

    @NonNull
    private static final String TAG = "ZmJsFlowClient";

    @NonNull
    private final Map<String,FlowChain> chains;

    /**
     * Nulled in release so the destroyed owner is no longer held and a second release skips
     * removeObserver.
     */
    @Nullable
    private LifecycleOwner owner;

    public ZmJsFlowClient(@NonNull final LifecycleOwner owner) {
        chains = new HashMap<>();
        this.owner = owner;
        owner.getLifecycle().addObserver(this);
    }

    private void release() {
        chains.clear();
        if (owner != null) {
            owner.getLifecycle().removeObserver(this);
            owner = null;
        }
    }

    /**
     * 创建管道
     * @param id 管道Id
     */
    public void createChain(@NonNull final String id) {
        // A duplicate id keeps the existing chain and its task; the call is ignored.
        if (chains.containsKey(id)) {
            ZMLog.i(TAG, "There are same chains in map");
            return;
        }
        chains.put(id, new FlowChain());
    }

    /**
     * 分发数据
     * @param id 管道id
     * @param data 数据
     * @param task 任务
     * @param <T> 类型
     */
    public <T> void dispatch(@NonNull final String id,
            @Nullable final T data,
            @NonNull final JsFlowTask task) {
        final FlowChain chain = chains.get(id);
        if (chain == null) {
            ZMLog.i(TAG, "don't exist flow chain");
            return;
        }
        // Each dispatch replaces the chain's task before sending, so data goes to the task passed
        // in this call.
        chain.setTask(task);
        chain.proceed(data);
    }

    /**
     * 移除管道，并将管道清空
     * @param id 管道id
     */
    public void consumeChain(@NonNull final String id) {
        final FlowChain chain = chains.remove(id);
        if (chain == null) {
            ZMLog.i(TAG, "flow chain has been cosumed");
            return;
        }
        chain.clear();
    }

    @Override
    public void onStateChanged(@NonNull final LifecycleOwner source,
            @NonNull final Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                release();
            case ON_CREATE:
            case ON_START:
            case ON_RESUME:
            case ON_PAUSE:
            case ON_STOP:
            case ON_ANY:
                break;
        }
    }
}
