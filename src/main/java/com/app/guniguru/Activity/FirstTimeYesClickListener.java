/*
 * Debounced click handler for the first-time-user yes view, calling SplashScreen.firstTimeUserYes,
 * with rapid repeat clicks ignored by the base class.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FirstTimeYesClickListener extends DebouncingOnClickListener {
    public final SplashScreen target;

    public FirstTimeYesClickListener(SplashScreen target) {
        this.target = target;
    }

    @Override
    public final void doClick(View v) {
        target.firstTimeUserYes();
    }
}
