// Stand-in for the dots indicator library's SpringDotsIndicator: a row of plain dots, one per page
// of the ViewPager it is given, with the dot of the current page selected (darker). No animation.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SpringDotsIndicator extends LinearLayout {

    private static final int DOT_COLOR = 0xFFBDBDBD;
    private static final int SELECTED_DOT_COLOR = 0xFF424242;
    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_MARGIN_DP = 4;

    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageFollower = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    public SpringDotsIndicator(Context context) {
        this(context, null);
    }

    /**
     * Styling attributes the library reads from attrs, such as dot colour and size, are ignored
     * here; the fixed constants above are used instead.
     */
    public SpringDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows one dot per page of the pager's adapter and follows the pager's current page. */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageFollower);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageFollower);
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int pages = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(DOT_SIZE_DP * density);
        int margin = Math.round(DOT_MARGIN_DP * density);
        for (int i = 0; i < pages; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(new View(getContext()), params);
        }
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            dot.setSelected(i == position);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? SELECTED_DOT_COLOR : DOT_COLOR);
            dot.setBackground(shape);
        }
    }
}
