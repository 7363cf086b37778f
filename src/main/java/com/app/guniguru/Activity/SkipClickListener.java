package com.app.guniguru.Activity;

/**
 * Forwards a click on txt_skip to SplashScreen.onClickSkip.
 */
public final class SkipClickListener extends e.b {
    public final SplashScreen target;

    public SkipClickListener(SplashScreen target) {
        this.target = target;
    }

    @Override
    public final void a() {
        target.onClickSkip();
    }
}
