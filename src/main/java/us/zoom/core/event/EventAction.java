/*
 * Base for actions that run against a UI element sender, with an optional name used by getName and
 * toString.
 */
package us.zoom.core.event;

import androidx.annotation.NonNull;

public abstract class EventAction {
    private String mName;
    public EventAction() {
        // Leaves the name null, which toString then prints as [EventAction:null].
        this(null);
    }

    public EventAction(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public abstract void run(@NonNull final IUIElement sender);

    @NonNull
    @Override
    public String toString() {
        return "[EventAction:" + mName + "]";
    }
}
