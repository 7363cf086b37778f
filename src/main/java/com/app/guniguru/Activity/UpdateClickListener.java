package com.app.guniguru.Activity;

/**
 * Forwards a click on txt_update to SplashScreen.onClickUpdate.
 */
public final class UpdateClickListener extends e.b {
    public final SplashScreen target;

    public UpdateClickListener(SplashScreen target) {
        this.target = target;
    }

    @Override
    public final void a() {
        target.onClickUpdate();
    }
}
