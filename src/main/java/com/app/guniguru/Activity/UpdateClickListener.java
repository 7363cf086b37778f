package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on txt_update to SplashScreen.onClickUpdate.
 */
public final class UpdateClickListener extends DebouncingOnClickListener {
    public final SplashScreen target;

    public UpdateClickListener(SplashScreen target) {
        this.target = target;
    }

    @Override
    public final void doClick(View p0) {
        target.onClickUpdate();
    }
}
