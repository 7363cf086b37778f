/*
 * Forwards debounced clicks to SplashScreen.onClickSkip, and the base class swallows clicks that
 * arrive before it re-enables itself.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SkipClickListener extends DebouncingOnClickListener {
    public final SplashScreen target;

    public SkipClickListener(SplashScreen target) {
        this.target = target;
    }

    @Override
    public final void doClick(View v) {
        target.onClickSkip();
    }
}
