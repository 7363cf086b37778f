package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static final int fastScrollEnabled = 2130969108;
        public static final int fastScrollHorizontalThumbDrawable = 2130969109;
        public static final int fastScrollHorizontalTrackDrawable = 2130969110;
        public static final int fastScrollVerticalThumbDrawable = 2130969111;
        public static final int fastScrollVerticalTrackDrawable = 2130969112;
        public static final int layoutManager = 2130969291;
        public static final int recyclerViewStyle;
        public static final int reverseLayout = 2130969651;
        public static final int spanCount = 2130969749;
        public static final int stackFromEnd = 2130969764;

        static {
            recyclerViewStyle = 2130969643;
        }

        private attr() {
        }
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness;
        public static final int fastscroll_margin;
        public static final int fastscroll_minimum_range;
        public static final int item_touch_helper_max_drag_scroll_per_frame;
        public static final int item_touch_helper_swipe_escape_max_velocity;
        public static final int item_touch_helper_swipe_escape_velocity;

        static {
            fastscroll_default_thickness = 2131166147;
            fastscroll_margin = 2131166148;
            fastscroll_minimum_range = 2131166149;
            item_touch_helper_max_drag_scroll_per_frame = 2131166157;
            item_touch_helper_swipe_escape_max_velocity = 2131166158;
            item_touch_helper_swipe_escape_velocity = 2131166159;
        }

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation;

        static {
            item_touch_helper_previous_elevation = 2131363925;
        }

        private id() {
        }
    }

    private R() {
    }

    public static final class styleable {
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969291, 2130969651, 2130969749, 2130969764};
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }
}
