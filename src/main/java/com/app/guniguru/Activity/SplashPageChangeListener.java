/*
 * Shows the SplashScreen next button only while the pager's leading visible page has index 2, and
 * hides it for every other page.
 */
package com.app.guniguru.Activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class SplashPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SplashScreen splashScreen;

    public SplashPageChangeListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int positionOffsetPixels) {
        View view;
        // The position given is the leftmost page in view. The button shows while resting on page
        // 2 or dragging toward page 3, and hides as soon as page 1 comes into view.
        if (i == 2) {
            view = this.splashScreen.btn_next;
            view.setVisibility(View.VISIBLE);
            return;
        }
        view = this.splashScreen.btn_next;
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onPageSelected(int i) {
    }
}
