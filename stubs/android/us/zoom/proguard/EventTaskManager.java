// Stand-in for the meeting SDK's queue of actions for one screen: each action runs later on the main
// thread, given the screen.
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;

public class EventTaskManager {
    private final IUIElement owner;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EventTaskManager(IUIElement owner) {
        this.owner = owner;
    }

    public void pushLater(String name, EventAction action) {
        handler.post(() -> action.run(owner));
    }
}
