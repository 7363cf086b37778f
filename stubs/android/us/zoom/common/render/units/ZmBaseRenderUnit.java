// Stand-in for the meeting SDK's unit that renders one video; with no video engine it keeps whether its
// extensions (overlays) run.
package us.zoom.common.render.units;

public class ZmBaseRenderUnit {
    private boolean extensionsRunning = true;

    public void startOrStopExtensions(boolean stop) {
        extensionsRunning = !stop;
    }
}
