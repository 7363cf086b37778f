// Stand-in for the meeting SDK's drag detector: reports a drag's start, its moves (from the start and
// from the last move) and its end with the fling velocity.
package us.zoom.libtools.helper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class ZmGestureDetector {
    public static class SimpleOnGestureListener {
        public void onDragBegan(float startX, float startY) {
        }

        public void onDragging(float dxFromBegin, float dyFromBegin, float dxFromLast, float dyFromLast) {
        }

        public void onDragFinished(float velocityX, float velocityY) {
        }
    }

    private final int touchSlop;
    private SimpleOnGestureListener listener;
    private VelocityTracker velocity;
    private float startX, startY, lastX, lastY;
    private boolean dragging;

    public ZmGestureDetector(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGestureListener(SimpleOnGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent e) {
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(e);
        float x = e.getRawX(), y = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = lastX = x;
                startY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - startX, y - startY) > touchSlop) {
                    dragging = true;
                    if (listener != null) listener.onDragBegan(startX, startY);
                }
                if (dragging && listener != null) listener.onDragging(x - startX, y - startY, x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                if (dragging && listener != null) listener.onDragFinished(velocity.getXVelocity(), velocity.getYVelocity());
                dragging = false;
                velocity.recycle();
                velocity = null;
                break;
            default:
                break;
        }
        return true;
    }
}
