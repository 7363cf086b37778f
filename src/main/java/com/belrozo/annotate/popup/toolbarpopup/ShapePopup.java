/*
 * Builds the whiteboard shape picker popup, a three-section grid of recent, basic and flow-chart
 * shape tools, all drawn from the static sItemMap table. The constructor binds the views and opens
 * the popup in the compact "show less" state; clExpand switches to the expanded state with search,
 * recents and flow charts. Typing in the search box calls doSearch, which refilters both main
 * grids by content description. A grid tap marks the value as selected in all three adapters and
 * forwards it to the listener. afterShow reloads recents from the annotation manager each time the
 * popup appears.
 */
package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.BaseToolbarPopup;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuListAdapter;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.BaseQuickAdapter;
import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.IconScaler;
import us.zoom.proguard.OnItemClickListener;
import us.zoom.proguard.ChannelIdUtils;
import us.zoom.videomeetings.R;

/**
 * The popup is its own click listener: onClick routes section headers, the expand bar and the
 * clear-search icon by view id.
 */
public class ShapePopup extends BaseToolbarPopup implements IToolbarPopup, View.OnClickListener{

    /**
     * Column count shared by the recent, basic and flow-chart GridLayoutManagers.
     */
    private static final int GRID_COUNT = 4;

    /**
     * Values stored in column 0 of sItemMap; getCommonPopupModels compares against the literals 1
     * and 2, so these must keep those values.
     */
    private static final int TYPE_BASIC_SHAPES = 1;
    private static final int TYPE_FLOW_CHART = 2;

    public static final int RECTANGLE = AnnoToolType.ANNO_TOOL_TYPE_AUTO_RECTANGLE.ordinal();

    @Nullable
    private RecyclerView rvRecent;
    @Nullable
    private RecyclerView rvBasics;
    @Nullable
    private RecyclerView rvFlowChart;
    @Nullable
    private View tvRecentTitle;
    @Nullable
    private View llBasicShapes;
    @Nullable
    private View llFlowChart;
    @Nullable
    private View ivBasicShapes;
    @Nullable
    private View ivFlowChart;
    @Nullable
    private View ivExpand;
    @Nullable
    private TextView tvExpand;
    @Nullable
    private View clExpand;
    @Nullable
    private View ivClose;
    @Nullable
    private EditText edtSearch;
    @Nullable
    private TextView tvSearchEmptyTip;

    @Nullable
    private MenuListPopup.OnPopupFuncSelectedListener mListener;

    @NonNull
    private final MenuListAdapter mRecentAdapter;
    @NonNull
    private final MenuListAdapter mBasicsShapesAdapter;
    @NonNull
    private final MenuListAdapter mFlowChartAdapter;

    /**
     * Starts true, so the popup first opens compact; checkRecentView reads this field, so it must
     * be updated before that method runs.
     */
    private boolean isShowLess = true;

    /**
     * Row order here is the display order within each section, and the row is also the lookup
     * table for the two static getters and for recents. Columns: 0 section type, 1 tool value (an
     * AnnoToolType ordinal), 2 icon drawable, 3 accessibility string that search also matches
     * against.
     */
    @NonNull
    public static final int[][] sItemMap = {
            // type value drawableID content description
            {TYPE_BASIC_SHAPES, RECTANGLE, R.drawable.zm_ic_whiteboard_shape_rectangle, R.string.zm_whiteboard_accessibility_rectangle_289013},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ROUNDEDRECTANGLE.ordinal(), R.drawable.zm_ic_whiteboard_shape_rounded_square, R.string.zm_whiteboard_accessibility_rounded_square_401903},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ELLIPSE.ordinal(), R.drawable.zm_ic_whiteboard_shape_circle, R.string.zm_whiteboard_accessibility_circle_289013},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_DIAMOND.ordinal(), R.drawable.zm_ic_whiteboard_shape_diamond, R.string.zm_whiteboard_accessibility_diamond_289013},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_TRIANGLE.ordinal(), R.drawable.zm_ic_whiteboard_shape_triganle, R.string.zm_whiteboard_accessibility_triangle_289013},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_HEXAGON.ordinal(), R.drawable.zm_ic_whiteboard_shape_hexagon, R.string.zm_whiteboard_accessibility_hexagon_401903},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_CLOUD.ordinal(), R.drawable.zm_ic_whiteboard_shape_cloud, R.string.zm_whiteboard_accessibility_cloud_401903},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ARROW_LEFT_RIGHT.ordinal(), R.drawable.zm_ic_whiteboard_shape_arrow_right_left, R.string.zm_whiteboard_accessibility_arrow_left_right_401903},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ARROW_RIGHT.ordinal(), R.drawable.zm_ic_whiteboard_shape_arrow_right, R.string.zm_whiteboard_accessibility_arrow_right_401903},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ARROW_LEFT.ordinal(), R.drawable.zm_ic_whiteboard_shape_arrow_left, R.string.zm_whiteboard_accessibility_arrow_left_401903},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_OCTAGON.ordinal(), R.drawable.zm_ic_whiteboard_shape_octagon, R.string.zm_whiteboard_accessibility_octagon_401903},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_STAR.ordinal(), R.drawable.zm_ic_whiteboard_shape_star, R.string.zm_whiteboard_accessibility_star_401903},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_PENTAGON.ordinal(), R.drawable.zm_ic_whiteboard_shape_pentagon, R.string.zm_whiteboard_accessibility_pentagon_401903},
            {TYPE_BASIC_SHAPES, AnnoToolType.ANNO_TOOL_TYPE_AUTO_HEART.ordinal(), R.drawable.zm_ic_whiteboard_shape_heart, R.string.zm_whiteboard_accessibility_heart_401903},
            {TYPE_FLOW_CHART, AnnoToolType.ANNO_TOOL_TYPE_AUTO_DATA.ordinal(), R.drawable.zm_ic_whiteboard_shape_data, R.string.zm_whiteboard_accessibility_data_401903},
            {TYPE_FLOW_CHART, AnnoToolType.ANNO_TOOL_TYPE_AUTO_BARREL.ordinal(), R.drawable.zm_ic_whiteboard_shape_database, R.string.zm_whiteboard_accessibility_database_401903},
            {TYPE_FLOW_CHART, AnnoToolType.ANNO_TOOL_TYPE_AUTO_DELAY.ordinal(), R.drawable.zm_ic_whiteboard_shape_delay, R.string.zm_whiteboard_accessibility_delay_401903},
            {TYPE_FLOW_CHART, AnnoToolType.ANNO_TOOL_TYPE_AUTO_DISPLAY.ordinal(), R.drawable.zm_ic_whiteboard_shape_display, R.string.zm_whiteboard_accessibility_display_401903},
            {TYPE_FLOW_CHART, AnnoToolType.ANNO_TOOL_TYPE_AUTO_DOCUMENT.ordinal(), R.drawable.zm_ic_whiteboard_shape_document, R.string.zm_whiteboard_accessibility_document_401903},
            {TYPE_FLOW_CHART, AnnoToolType.ANNO_TOOL_TYPE_AUTO_MANUALINPUT.ordinal(), R.drawable.zm_ic_whiteboard_shape_manual_input, R.string.zm_whiteboard_accessibility_manual_input_401903},
            {TYPE_FLOW_CHART, AnnoToolType.ANNO_TOOL_TYPE_AUTO_MERGE.ordinal(), R.drawable.zm_ic_whiteboard_shape_merge, R.string.zm_whiteboard_accessibility_merge_401903},
            {TYPE_FLOW_CHART, AnnoToolType.ANNO_TOOL_TYPE_AUTO_MULTIDOC.ordinal(), R.drawable.zm_ic_whiteboard_shape_multi_document, R.string.zm_whiteboard_accessibility_multiple_document_401903},
            {TYPE_FLOW_CHART, AnnoToolType.ANNO_TOOL_TYPE_AUTO_OFFPAGE.ordinal(), R.drawable.zm_ic_whiteboard_shape_off_page, R.string.zm_whiteboard_accessibility_off_page_401903},
            {TYPE_FLOW_CHART, AnnoToolType.ANNO_TOOL_TYPE_AUTO_PREDEFPROCESS.ordinal(), R.drawable.zm_ic_whiteboard_shape_predefined_process, R.string.zm_whiteboard_accessibility_predefined_process_401903},
            {TYPE_FLOW_CHART, AnnoToolType.ANNO_TOOL_TYPE_AUTO_PREPARATION.ordinal(), R.drawable.zm_ic_whiteboard_shape_preparaton, R.string.zm_whiteboard_accessibility_preparation_401903},
            {TYPE_FLOW_CHART, AnnoToolType.ANNO_TOOL_TYPE_AUTO_TERMINATOR.ordinal(), R.drawable.zm_ic_whiteboard_shape_terminator, R.string.zm_whiteboard_accessibility_terminator_401903},
    };

    /**
     * Linear scan returning the icon of the first row whose value matches, or -1 when the value is
     * not a shape listed in sItemMap.
     */
    public static int getToolbarResIdByShapeType(int shapeType) {
        for (int[] items : sItemMap) {
            if (items[1] == shapeType) {
                return items[2];
            }
        }
        return -1;
    }

    /**
     * Same scan as getToolbarResIdByShapeType but returns the accessibility string id, again -1
     * for an unknown value.
     */
    public static int getToolbarContentDesByShapeType(int shapeType) {
        for (int[] items : sItemMap) {
            if (items[1] == shapeType) {
                return items[3];
            }
        }
        return -1;
    }

    public ShapePopup(Context context) {
        super(context);
        // The search box needs the keyboard, so the window is allowed an input method and pans
        // rather than resizes when it appears.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Recents start empty and are filled in afterShow; the two main adapters get the
        // unfiltered lists for their sections.
        mRecentAdapter = new MenuListAdapter(new ArrayList<>());
        initAdapter(mRecentAdapter);
        List<CommonPopupModel> commonPopupModels = getCommonPopupModels(true, null);
        mBasicsShapesAdapter = new MenuListAdapter(commonPopupModels);
        initAdapter(mBasicsShapesAdapter);
        List<CommonPopupModel> commonPopupModels2 = getCommonPopupModels(false, null);
        mFlowChartAdapter = new MenuListAdapter(commonPopupModels2);
        initAdapter(mFlowChartAdapter);

        // With no content view every view field stays null; the other methods null-check each
        // view, so the popup then shows nothing but does not crash.
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        rvRecent = contentView.findViewById(R.id.rvRecent);
        if (rvRecent != null) {
            rvRecent.setAdapter(mRecentAdapter);
            rvRecent.setLayoutManager(new GridLayoutManager(context, GRID_COUNT));
        }
        rvBasics = contentView.findViewById(R.id.rvBasicShapes);
        if (rvBasics != null) {
            rvBasics.setAdapter(mBasicsShapesAdapter);
            rvBasics.setLayoutManager(new GridLayoutManager(context, GRID_COUNT));
        }
        rvFlowChart = contentView.findViewById(R.id.rvFlowChart);
        if (rvFlowChart != null) {
            rvFlowChart.setAdapter(mFlowChartAdapter);
            rvFlowChart.setLayoutManager(new GridLayoutManager(context, GRID_COUNT));
        }
        tvRecentTitle = contentView.findViewById(R.id.tvRecentTitle);
        llBasicShapes = contentView.findViewById(R.id.llBasicShapes);
        if (llBasicShapes != null) {
            llBasicShapes.setOnClickListener(this);
        }
        llFlowChart = contentView.findViewById(R.id.llFlowChart);
        if (llFlowChart != null) {
            llFlowChart.setOnClickListener(this);
        }
        ivBasicShapes = contentView.findViewById(R.id.ivBasicShapes);
        ivFlowChart = contentView.findViewById(R.id.ivFlowChart);
        ivExpand = contentView.findViewById(R.id.ivExpand);
        tvExpand = contentView.findViewById(R.id.tvExpand);
        clExpand = contentView.findViewById(R.id.clExpand);
        if (clExpand != null) {
            clExpand.setOnClickListener(this);
        }
        ivClose = contentView.findViewById(R.id.ivClose);
        if (ivClose != null) {
            ivClose.setOnClickListener(this);
        }
        edtSearch = contentView.findViewById(R.id.edtSearch);
        View clSearch = contentView.findViewById(R.id.clSearch);
        if (edtSearch != null) {
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit, including the clear done by ivClose, reruns the filter with the
                    // full current text.
                    doSearch(editable.toString());
                }
            });
            // The window is made focusable only while the search field has focus, so the keyboard
            // can type into it; PopupWindow applies a focusable change to a showing window only
            // after update(), and requestFocus is repeated because that refresh can drop focus.
            edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (clSearch != null) {
                        clSearch.setSelected(hasFocus);
                    }
                    if (hasFocus) {
                        setFocusable(true);
                        update();
                        v.requestFocus();
                    } else {
                        setFocusable(false);
                        update();
                    }
                }
            });
        }
        tvSearchEmptyTip = contentView.findViewById(R.id.tvSearchEmptyTip);
        // Runs last, since it needs every view found above.
        showLessOrMoreView(isShowLess);
    }

    /**
     * Returns early when the search field is missing, leaving the recent views as they were.
     */
    private void checkRecentView() {
        if (edtSearch == null) {
            return;
        }
        // recent shapes only show in the expanded view while nothing is searched
        boolean showRecent = !isShowLess && ChannelIdUtils.isEmpty(edtSearch.getText());
        // Example: expanded, empty query, but getRecentlyShapes gave no known shapes, so the
        // recent grid and its title stay hidden.
        if (!showRecent) {
            // hide
            if (rvRecent != null) {
                rvRecent.setVisibility(View.GONE);
            }
            if (tvRecentTitle != null) {
                tvRecentTitle.setVisibility(View.GONE);
            }
        } else {
            boolean isEmpty = CollectionUtils.isEmpty(mRecentAdapter.getData());
            if (rvRecent != null) {
                rvRecent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
            if (tvRecentTitle != null) {
                tvRecentTitle.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * A query hides sections with no match and expands sections with matches; an empty query
     * therefore shows and expands both sections whatever their fold state was before.
     */
    private void doSearch(@Nullable String query) {
        boolean hasQuery = !ChannelIdUtils.isEmptyOrNull(query);
        // Recents hide whenever the search text is non-empty, so this is rechecked on each
        // keystroke.
        checkRecentView();
        if (ivClose != null) {
            ivClose.setVisibility(hasQuery ? View.VISIBLE : View.GONE);
        }

        List<CommonPopupModel> basics = getCommonPopupModels(true, query);
        boolean emptyBasics = CollectionUtils.isEmpty(basics);
        if (llBasicShapes != null) {
            llBasicShapes.setVisibility(emptyBasics ? View.GONE : View.VISIBLE);
        }
        // The fold state is forced here, so a section the user folded reopens once it has results.
        expandOrFoldView(ivBasicShapes, rvBasics, !emptyBasics);
        mBasicsShapesAdapter.setList(basics);

        List<CommonPopupModel> flows = getCommonPopupModels(false, query);
        boolean emptyFlows = CollectionUtils.isEmpty(flows);
        if (llFlowChart != null) {
            llFlowChart.setVisibility(emptyFlows ? View.GONE : View.VISIBLE);
        }
        expandOrFoldView(ivFlowChart, rvFlowChart, !emptyFlows);
        mFlowChartAdapter.setList(flows);

        if (clExpand != null) {
            // The more/less toggle is hidden during a search so the compact layout cannot be
            // entered while results are showing.
            clExpand.setVisibility(hasQuery ? View.GONE : View.VISIBLE);
        }
        if (tvSearchEmptyTip != null) {
            boolean showEmptyTip = emptyBasics && emptyFlows;
            tvSearchEmptyTip.setVisibility(showEmptyTip ? View.VISIBLE : View.GONE);
            // The text is formatted with the query on every call, even while the tip is hidden.
            tvSearchEmptyTip.setText(tvSearchEmptyTip.getContext().getString(R.string.zm_wb_shape_search_empty_tip_410347, query));
        }
    }

    /**
     * Header taps pass null to expandOrFoldView, which toggles that section from its arrow
     * rotation.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llBasicShapes) {
            expandOrFoldView(ivBasicShapes, rvBasics, null);
        } else if (id == R.id.llFlowChart) {
            expandOrFoldView(ivFlowChart, rvFlowChart, null);
        } else if (id == R.id.clExpand) {
            showLessOrMoreView(!isShowLess);
        } else if (id == R.id.ivClose) {
            if (edtSearch != null) {
                // Clearing the text fires afterTextChanged, which calls doSearch with an empty
                // query and restores the full lists.
                edtSearch.setText("");
            }
        }
    }

    /**
     * The arrow rotation doubles as the stored fold state: 0 means expanded, 270 folded. Passing
     * null toggles it; a Boolean forces it. Does nothing if either view is missing.
     */
    private void expandOrFoldView(@Nullable View targetArrow, @Nullable RecyclerView targetGrid, @Nullable Boolean isShow) {
        if (targetArrow == null || targetGrid == null) {
            return;
        }
        // Example: arrow at 0 gives isShow false, so the arrow turns to 270 and the grid becomes
        // GONE; the next tap reads 270 and reopens it.
        if (isShow == null) {
            // toggle: a rotated arrow means the grid is currently folded
            isShow = targetArrow.getRotation() == 270;
        }
        targetArrow.setRotation(isShow ? 0 : 270.0F);
        targetArrow.setContentDescription(targetArrow.getResources()
                .getString(isShow ? R.string.zm_wb_shape_ax_expanded_401903 : R.string.zm_wb_shape_ax_collapsed_401903));
        targetGrid.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Compact mode hides search, recents, both section headers and the flow-chart grid, and shows
     * only the basic grid at a fixed 96dp height. Expanded mode shows everything with both
     * sections open and the basic grid wrapping its content.
     */
    private void showLessOrMoreView(boolean isShowLess) {
        // Stored first because checkRecentView below reads the field.
        this.isShowLess = isShowLess;
        View contentView = getContentView();
        if (contentView == null || contentView.getContext() == null) {
            return;
        }
        // Search
        View clSearch = contentView.findViewById(R.id.clSearch);
        if (clSearch != null) {
            clSearch.setVisibility(isShowLess ? View.GONE : View.VISIBLE);
        }
        // Recent
        checkRecentView();
        // Flow Chart
        if (llFlowChart != null) {
            llFlowChart.setVisibility(isShowLess ? View.GONE : View.VISIBLE);
        }
        expandOrFoldView(ivFlowChart, rvFlowChart, !isShowLess);
        // Expand
        if (tvExpand != null) {
            tvExpand.setText(isShowLess ? R.string.zm_wb_shape_more_shapes_401903 : R.string.zm_wb_shape_show_less_401903);
        }
        if (ivExpand != null) {
            ivExpand.setRotation(isShowLess ? 0 : 180.0F);
        }
        // Basic
        if (llBasicShapes != null) {
            llBasicShapes.setVisibility(isShowLess ? View.GONE : View.VISIBLE);
        }
        // In compact mode this folds the basic grid to GONE, which is why it is made visible again
        // at the end of this method.
        expandOrFoldView(ivBasicShapes, rvBasics, !isShowLess);
        if (rvBasics != null) {
            ViewGroup.LayoutParams layoutParams = rvBasics.getLayoutParams();
            if (layoutParams != null) {
                // IconScaler.dip2px turns 96dp into pixels for this display; the expanded state
                // uses WRAP_CONTENT instead.
                int maxHeight = isShowLess ? IconScaler.dip2px(rvBasics.getContext(), 96.0F) : ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = maxHeight;
                rvBasics.setLayoutParams(layoutParams);
            }
            // Must come after expandOrFoldView above, or the compact view would show an empty
            // popup.
            if (isShowLess) {
                rvBasics.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns a new list each call, holding the matching rows of one section in sItemMap order, or
     * an empty list when there is no content view yet.
     */
    @NonNull
    private List<CommonPopupModel> getCommonPopupModels(boolean isBasicShapes, @Nullable String query) {
        List<CommonPopupModel> basicItems = new ArrayList<>();
        View contentView = getContentView();
        if (contentView == null) {
            return basicItems;
        }
        Context context = contentView.getContext();
        for (int[] items : sItemMap) {
            // && binds tighter than ||, so this reads (basic and type 1) or (flow chart and type
            // 2).
            if (isBasicShapes && items[0] == 1 || !isBasicShapes && items[0] == 2) {
                // Matching is a substring test on the localized accessibility string, with both
                // sides lowercased, so case differences never stop a match. An empty or null query
                // keeps every row of the section.
                if (ChannelIdUtils.isEmptyOrNull(query) || context.getString(items[3]).toLowerCase().contains(query.toLowerCase())) {
                    basicItems.add(new CommonPopupModel(items[1], items[2], items[3]));
                }
            }
        }
        return basicItems;
    }

    /**
     * The same handler serves all three adapters and reads from the captured adapter, whose data
     * doSearch may have replaced with a filtered list.
     */
    private void initAdapter(MenuListAdapter adapter) {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?,  ?> clickedAdapter, @NonNull View view, int position) {
                // position indexes the list currently shown, so filtered grids still resolve to
                // the tapped row.
                CommonPopupModel selection = (CommonPopupModel) adapter.getData().get(position);
                if (selection == null) {
                    return;
                }
                // The value is set on every adapter, so a shape picked from recents is highlighted
                // in its main section too, and vice versa.
                setSelectedValue(selection.getValue());
                if (mListener != null) {
                    mListener.onPopupFuncSelect(selection.getValue(), selection.getSrcResId());
                }
            }
        });
    }

    /**
     * Keeps the order of the given array and drops values not found in sItemMap; a value repeated
     * in the input appears once per occurrence. Null gives an empty list, which hides the recent
     * section.
     */
    private void setRecentData(@Nullable long[] recentlyShapes) {
        List<CommonPopupModel> modelList = new ArrayList<>();
        if (recentlyShapes != null) {
            for (int i = 0; i < recentlyShapes.length; ++i) {
                for (int[] shapeItem : sItemMap) {
                    // The long from the manager is compared with the int table value after
                    // widening, so ordinals match directly.
                    if (recentlyShapes[i] == shapeItem[1]) {
                        modelList.add(new CommonPopupModel(shapeItem[1], shapeItem[2], shapeItem[3]));
                    }
                }
            }
        }
        // checkRecentView runs after the data is replaced because it uses whether the new list is
        // empty.
        mRecentAdapter.setList(modelList);
        checkRecentView();
    }

    @Override
    public void afterShow() {
        super.afterShow();
        ZmAnnotationInstance mgr = ZmAnnotationMgr.getInstance();
        if (mgr != null) {
            // Recents are fetched on every show, so shapes used since the last opening appear;
            // with no manager instance the previous recents remain.
            long[] recents = mgr.getAnnoUIControllerMgr().getRecentlyShapes();
            setRecentData(recents);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_toolbar_popup_shape;
    }

    /**
     * -1 from an adapter means nothing selected there; basic shapes are checked first, then the
     * flow-chart value is returned, possibly also -1. The recent adapter is not consulted because
     * its values come from the same table.
     */
    public int getSelectedValue() {
        int basicSelection = mBasicsShapesAdapter.getCurrentValue();
        if (basicSelection != -1) {
            return basicSelection;
        }
        return mFlowChartAdapter.getCurrentValue();
    }

    /**
     * Each adapter gets the value even if it does not list that shape.
     */
    public void setSelectedValue(int selectedValue) {
        mRecentAdapter.setCurrentValue(selectedValue);
        mBasicsShapesAdapter.setCurrentValue(selectedValue);
        mFlowChartAdapter.setCurrentValue(selectedValue);
    }

    public void setListener(@Nullable MenuListPopup.OnPopupFuncSelectedListener listener) {
        this.mListener = listener;
    }
}
