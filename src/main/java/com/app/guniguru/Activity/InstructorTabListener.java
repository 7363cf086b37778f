/*
 * Keeps the InstructorProfileActivity view pager and tab icon tints in step with tab selection. A
 * newly selected tab moves the pager to its own position and is tinted with the logo colour, and
 * the tab it replaces goes back to gray.
 */
package com.app.guniguru.Activity;

import android.graphics.PorterDuff;

import com.google.android.material.tabs.TabLayout;
import com.pdv.guniguru.R;

public final class InstructorTabListener implements TabLayout.OnTabSelectedListener {
    public final InstructorProfileActivity instructorProfileActivity;

    public InstructorTabListener(InstructorProfileActivity activity) {
        this.instructorProfileActivity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        InstructorProfileActivity instructorProfileActivity = this.instructorProfileActivity;
        instructorProfileActivity.viewPager.setCurrentItem(tab.getPosition());
        // TabLayout.Tab.getIcon gives null for a tab without an icon, so every tab using this
        // listener needs one.
        tab.getIcon().setColorFilter(instructorProfileActivity.getResources().getColor(R.color.logo_1), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.getIcon().setColorFilter(this.instructorProfileActivity.getResources().getColor(R.color.gray4), PorterDuff.Mode.SRC_IN);
    }
}
