/*
 * Base for the video effects grid pages. Each page inflates a shared layout holding a RecyclerView
 * and lays it out as a vertical grid with three columns, or four when the display is wider than
 * tall. Every lifecycle step is logged with the name from onGetName as a prefix. The onInit and
 * onRelease hooks run inside onCreate and onDestroy. On each resume the page registers itself as
 * the current fragment with VideoEffectsManager and refreshes its adapter.
 */
package us.zoom.feature.videoeffects;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.proguard.DisplayUtils;
import us.zoom.proguard.ZmBaseFragment;
import us.zoom.videomeetings.R;

public abstract class ZmVideoEffectsBaseFragment extends ZmBaseFragment {
    private static final String TAG = "ZmVideoEffectsFragment";

    protected static final int SPAN_COUNT_PORTRAIT = 3;
    protected static final int SPAN_COUNT_LANDSCAPE = 4;

    // basic
    @Nullable
    protected View rootView;

    @Nullable
    protected RecyclerView recyclerView;

    @NonNull
    public abstract String onGetName();

    /**
     * Hook called from onCreate after the base onCreate; its counterpart onRelease runs from
     * onDestroy before the base onDestroy.
     */
    public void onInit() {}

    public void onRelease() {}

    @Nullable
    public ZmPreviewVideoView getPreviewVideoView() {
        FragmentActivity activity = getActivity();
        // Null when the fragment is detached, since getActivity then returns null, or when another
        // activity hosts it.
        if (!(activity instanceof VideoEffectsActivity)) {
            return null;
        }
        return ((VideoEffectsActivity) activity).getPreviewVideoView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Every lifecycle method calls onGetName, starting with onAttach, so implementations must
        // answer before any fragment state is set up.
        ZMLog.i(TAG, onGetName() + ": onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        ZMLog.i(TAG, onGetName() + ": onAttach");
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, onGetName() + ": onCreate");
        super.onCreate(savedInstanceState);
        onInit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, onGetName() + ": onCreateView");
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_video_effects, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        ZMLog.i(TAG, onGetName() + ": onDestroy");
        onRelease();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ZMLog.i(TAG, onGetName() + ": onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        ZMLog.i(TAG, onGetName() + ": onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        ZMLog.i(TAG, onGetName() + ": onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        ZMLog.i(TAG, onGetName() + ": onResume");
        // Runs on every resume, not only the first, so switching back to a page re-registers it
        // and redraws its whole list.
        super.onResume();

        // 切换回来先 set 一次，更新信息
        VideoEffectsManager.getInstance().setCurrentFragment(this);

        // 切换回来后要刷新全部
        notifyAdapterChanged();
    }

    @Override
    public void onStart() {
        ZMLog.i(TAG, onGetName() + ": onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        ZMLog.i(TAG, onGetName() + ": onStop");
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, onGetName() + ": onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        if (recyclerView != null) {
            Point point = DisplayUtils.getDisplaySize(view.getContext());
            int spanCount = SPAN_COUNT_PORTRAIT; // 默认竖屏尺寸
            // A null display size falls back to three columns, and so does a square display; a
            // 2340x1080 display gets four columns, and 1080x2340 gets three.
            if (point != null) { // 判断横竖屏
                if (point.x > point.y) {
                    spanCount = SPAN_COUNT_LANDSCAPE;
                }
            }

            // 纵向网格，竖屏 3 列、横屏 4 列，不反向布局
            GridLayoutManager lm = new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false);

            // 设置布局管理器
            recyclerView.setLayoutManager(lm);
        }
    }

    /**
     * Rebinds every item; does nothing before the view exists or while the RecyclerView has no
     * adapter.
     */
    public void notifyAdapterChanged() {
        if (recyclerView != null) {
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
