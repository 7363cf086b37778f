/*
 * Debounced click handler that calls SplashScreen.firstTimeUserNo, and the butterknife base
 * ignores further clicks until it re-enables itself.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FirstTimeNoClickListener extends DebouncingOnClickListener {
    public final SplashScreen target;

    public FirstTimeNoClickListener(SplashScreen target) {
        this.target = target;
    }

    @Override
    public final void doClick(View v) {
        target.firstTimeUserNo();
    }
}
