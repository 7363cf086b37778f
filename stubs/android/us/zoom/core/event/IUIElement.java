// Stand-in for the meeting SDK's contract of a screen that queued actions run on.
package us.zoom.core.event;

public interface IUIElement {
}
