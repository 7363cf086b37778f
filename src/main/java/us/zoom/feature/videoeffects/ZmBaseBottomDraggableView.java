/*
 * Implements a bottom panel whose height the user changes by dragging a pull bar, and which snaps
 * into or out of a full-screen mode. Touches on the pull bar go to a gesture detector. Its drag
 * callbacks resize the view through setHeight, clamped between the first measured height and the
 * parent's measured height. When a drag ends or the close button is pressed, checkFullScreenState
 * picks the mode, updateLayout swaps the background, top bar and pull bar, and
 * notifyFullScreenChanged informs the listener. Subclasses supply the log tag, the top bar's right
 * button label and click handling, and the close action, and place their content through
 * setContentView.
 */
package us.zoom.feature.videoeffects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.helper.ZmGestureDetector;
import us.zoom.proguard.ChannelIdUtils;
import us.zoom.proguard.ExceptionReporter;
import us.zoom.videomeetings.R;

/**
 * 可拖拽的底部视图
 * 高度最小为初次测量的高度，最大为充满父布局，有全屏和非全屏的状态
 * 拖拽结束或点击关闭按钮后检查全屏状态，状态改变就修改布局并通知监听器 {@code fullScreenListener}
 */
public abstract class ZmBaseBottomDraggableView extends FrameLayout {
    private static final String TAG = "ZmBottomDraggableView";
    /**
     * Pixel distance from the parent's height within which a finished drag counts as full screen;
     * with a parent of 1000, a height of 920 (gap 80) goes full screen, and 850 (gap 150) does
     * not.
     */
    private static final int FULL_SCREEN_THRESHOLD = 100;

    @Nullable
    private ZmGestureDetector gestureDetector;
    @Nullable
    private FullScreenListener fullScreenListener;

    // 用于拖拽的视图
    @Nullable
    private View rootView;
    @Nullable
    private View pullBarContainer;

    // 顶栏和内容视图
    @Nullable
    private View topbarContainer;
    @Nullable
    private FrameLayout contentContainer;
    @Nullable
    private View topbarCloseBtn;
    @Nullable
    private TextView topbarRightButton;

    // 高度值
    private int minHeight = -1;

    // 全屏状态
    private boolean isFullScreen = false;
    /**
     * When the zm_lockFullScreen attribute sets this, the view starts full screen and its close
     * button is hidden; since full screen also hides the pull bar, neither path that calls
     * checkFullScreenState is reachable from this view's own controls.
     */
    private boolean lockFullScreen = false;

    public ZmBaseBottomDraggableView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public ZmBaseBottomDraggableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ZmBaseBottomDraggableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ZmBaseBottomDraggableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // The attribute is read before updateLayout runs at the end of initView, so the first
            // layout already reflects the lock.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZmBaseBottomDraggableView);
            lockFullScreen = a.getBoolean(R.styleable.ZmBaseBottomDraggableView_zm_lockFullScreen, false);
            a.recycle();
        }
        if (lockFullScreen) {
            isFullScreen = true;
        }

        // 初始化手势检测器
        gestureDetector = new ZmGestureDetector(context);
        // dragListener is an instance field, and field initializers run before any constructor
        // body, so it is non-null here.
        gestureDetector.setOnGestureListener(dragListener);

        // init view
        rootView = LayoutInflater.from(context).inflate(R.layout.zm_bottom_draggable_view, this);
        // Inflating with this view as root attaches the layout's children to it and returns this
        // view, so these lookups search the inflated children.
        pullBarContainer = rootView.findViewById(R.id.pullBarContainer);
        topbarContainer = rootView.findViewById(R.id.topbarContainer);
        contentContainer = rootView.findViewById(R.id.contentContainer);
        topbarCloseBtn = rootView.findViewById(R.id.topbarCloseBtn);
        topbarRightButton = rootView.findViewById(R.id.topbarRightButton);

        // This calls the abstract getTopbarRightBtnText from inside the constructor, so a subclass
        // override runs before the subclass's own field initializers and sees default field
        // values.
        updateTopbarRightButton();
        initCloseButton();
        updateLayout();
    }

    // 处理拖拽手势，改变高度
    private class DragListener extends ZmGestureDetector.SimpleOnGestureListener {
        /**
         * Height the current drag starts from; it is -1 only before the first drag, which then
         * starts from minHeight, while later drags start from the current layout height.
         */
        private int startHeight = -1;

        @Override
        public void onDragBegan(float startX, float startY) {
            ZMLog.d(getLogTag(), "onDragBegan() called with: startX = [" + startX + "], startY = [" + startY + "]");

            // 记录初始高度
            if (startHeight == -1) {
                startHeight = minHeight;
            } else {
                startHeight = getLayoutParams().height;
            }
        }

        @Override
        public void onDragging(float dxFromBegin, float dyFromBegin, float dxFromLast, float dyFromLast) {
            ZMLog.d(getLogTag(), "onDragging() called with: dxFromBegin = [" + dxFromBegin + "], dyFromBegin = [" + dyFromBegin + "], dxFromLast = [" + dxFromLast + "], dyFromLast = [" + dyFromLast + "]");

            // drag up means height increase
            final float dragHeight = startHeight + (dyFromBegin * -1.0f);
            // Screen y grows downward, so an upward drag has a negative dyFromBegin and raises the
            // height; starting at 600 and dragged up by 200 (dy = -200) gives 800 before clamping.
            setHeight((int) dragHeight);
        }

        @Override
        public void onDragFinished(float velocityX, float velocityY) {
            // Only the end of a drag decides the mode; heights set during onDragging never toggle
            // full screen.
            ZMLog.d(getLogTag(), "onDragFinished() called with: velocityX = [" + velocityX + "], velocityY = [" + velocityY + "]");

            // 检查是否需要切换全屏状态
            checkFullScreenState();
        }
    }
    @NonNull
    private DragListener dragListener = new DragListener();

    /**
     * Returns the parent's measured height, or 0 when the parent is not a View, for example while
     * detached; callers treat 0 as unknown.
     */
    private int getParentHeight() {
        int height = getHeight();
        ViewParent parent = getParent();
        int parentHeight = 0;
        if (parent instanceof View) {
            parentHeight = ((View) parent).getMeasuredHeight();
        }
        return parentHeight;
    }

    // 触发高度改变的方法
    private void setHeight(int height) {
        int finalHeight = height;

        // check range
        int parentHeight = getParentHeight();
        // The floor is applied first and the parent cap second, so the parent height wins if it is
        // below minHeight; an unknown parent height (0) leaves the upper bound off.
        if (finalHeight <= minHeight) {
            finalHeight = minHeight;
        }
        if (parentHeight > 0) {
            if (finalHeight >= parentHeight) {
                finalHeight = parentHeight;
            }
        }

        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = finalHeight;
        // Reassigning the modified layout params makes the parent lay this view out again at the
        // new height.
        setLayoutParams(lp);
    }

    // 检查并切换全屏状态
    private void checkFullScreenState() {
        // Reads the requested height from the layout params rather than getHeight, so it sees the
        // value setHeight just wrote before the next layout pass.
        int height = getLayoutParams().height;
        int parentHeight = getParentHeight();
        if (height == 0 || parentHeight == 0) {
            ZMLog.d(TAG, "checkAndSetFullScreenState() called, height=" + height + ", parentHeight=" + parentHeight);
            // A zero height or unknown parent height is reported, and the current mode is kept
            // with no listener call.
            ExceptionReporter.report(new IllegalStateException("height == 0 || parentHeight == 0"));
            return;
        }

        boolean nextFullScreenState;
        // Any height above the parent counts as full screen; otherwise the gap must be at most the
        // threshold.
        if (height > parentHeight || Math.abs(height - parentHeight) <= FULL_SCREEN_THRESHOLD) {
            nextFullScreenState = true;
        } else {
            nextFullScreenState = false;
        }

        // Nothing happens when the result equals the current mode, so the listener only hears
        // about real changes.
        if (nextFullScreenState) {
            // go to fullscreen
            if (!isFullScreen) {
                isFullScreen = true;

                // set to fullscreen height
                ViewGroup.LayoutParams lp = getLayoutParams();
                // Entering full screen snaps the height to exactly the parent's, so the panel
                // fills it even when the drag stopped up to the threshold short.
                lp.height = parentHeight;
                setLayoutParams(lp);

                updateLayout();

                notifyFullScreenChanged(true);
            }
        } else {
            // go to non-fullscreen
            if (isFullScreen) {
                // Leaving full screen keeps whatever height the drag or close button set; only the
                // chrome and the listener change.
                isFullScreen = false;
                updateLayout();

                notifyFullScreenChanged(false);
            }
        }
    }

    // 更新布局的方法
    private void updateLayout() {
        // set bg
        if (rootView != null) {
            if (isFullScreen) {
                rootView.setBackgroundColor(getResources().getColor(R.color.zm_v1_gray_2150));
            } else {
                rootView.setBackgroundResource(R.drawable.zm_bottom_draggable_view_bg);
            }
        }

        // 根据全屏状态显示/隐藏顶栏
        if (topbarContainer != null) {
            topbarContainer.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        }

        // 根据全屏状态显示/隐藏拖拽视图
        if (pullBarContainer != null) {
            // In full screen the pull bar is hidden and its touch listener removed, so the close
            // button in the now-visible top bar is the way back.
            pullBarContainer.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);

            // 只在非全屏状态下才能拖拽
            pullBarContainer.setOnTouchListener(isFullScreen ? null : touchListener);
        }
    }

    private void initCloseButton() {
        // close button
        if (topbarCloseBtn != null) {
            if (!lockFullScreen) {
                topbarCloseBtn.setVisibility(VISIBLE);
                topbarCloseBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZMLog.d(getLogTag(), "mTopbarCloseBtn clicked");
                        // The panel shrinks to the first measured height before the recheck, so
                        // checkFullScreenState sees the small height and leaves full screen unless
                        // minHeight is within the threshold of the parent. The subclass hook runs
                        // last, after the mode is settled.
                        setHeight(getMinHeight(ZmBaseBottomDraggableView.this));
                        refreshFullScreenState(ZmBaseBottomDraggableView.this);
                        onCloseClicked();
                    }
                });
            } else {
                topbarCloseBtn.setVisibility(GONE);
                topbarCloseBtn.setOnClickListener(null);
            }
        }
    }

    public abstract void onCloseClicked();

    @SuppressLint("ClickableViewAccessibility")
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
                // Returning true consumes every touch, including the initial down event, so the
                // pull bar keeps receiving the rest of the gesture for the detector.
                return true;
            }
            return false;
        }
    };

    @NonNull
    public abstract String getLogTag();

    @NonNull
    public abstract String getTopbarRightBtnText();

    public abstract void onTopbarRightClicked();

    /**
     * Subclasses call this to refresh the button after their state changes; each call re-reads the
     * label and, when it is shown, replaces the click listener, so repeated calls still leave one
     * listener.
     */
    public void updateTopbarRightButton() {
        if (topbarRightButton != null) {
            String topbarRightBtnText = getTopbarRightBtnText();
            if (ChannelIdUtils.isEmptyOrNull(topbarRightBtnText)) {
                // 文字为空时隐藏右侧按钮
                topbarRightButton.setVisibility(GONE);
            } else {
                topbarRightButton.setVisibility(View.VISIBLE);
                topbarRightButton.setText(topbarRightBtnText);
                // The accessibility description is formatted from the current label, so it follows
                // label changes.
                topbarRightButton.setContentDescription(
                        getResources().getString(
                                R.string.zm_accessibility_button_99142,
                                topbarRightBtnText));
                topbarRightButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZMLog.d(getLogTag(), "mTopbarRightBtn clicked");
                        onTopbarRightClicked();
                    }
                });
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (minHeight == -1) {
            // 只在第一次测量时赋值
            minHeight = getMeasuredHeight();
        }
    }

    // 获取最小高度
    private static int getMinHeight(ZmBaseBottomDraggableView view) {
        return view.minHeight;
    }

    // 重新检查全屏状态
    private static void refreshFullScreenState(ZmBaseBottomDraggableView view) {
        view.checkFullScreenState();
    }

    // 全屏状态改变时通知监听器
    public void notifyFullScreenChanged(boolean isFullScreen) {
        // The mode changes in checkFullScreenState call this only after isFullScreen already holds
        // the new value, so overrides can read isFullScreen().
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenChanged(isFullScreen);
        }
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setContentView(@NonNull View view) {
        // Replaces any earlier content so the container holds one child; the call does nothing if
        // the layout had no content container.
        if (contentContainer != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(view);
        }
    }

    public interface FullScreenListener {
        void onFullScreenChanged(boolean isFullScreen);
    }

    public void setFullScreenListener(@Nullable FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }
}
