// Part of the meeting-SDK stand-ins: the listener registry that the SDK's callback hubs share.
package com.belrozo.videobox.ptapp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerList<L> {
    protected final List<L> listeners = new CopyOnWriteArrayList<>();

    public void addListener(L listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(L listener) {
        listeners.remove(listener);
    }
}
