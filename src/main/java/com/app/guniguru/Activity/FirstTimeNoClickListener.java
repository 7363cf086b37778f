package com.app.guniguru.Activity;

/**
 * Forwards a click on first_time_user_no to SplashScreen.firstTimeUserNo.
 */
public final class FirstTimeNoClickListener extends e.b {
    public final SplashScreen target;

    public FirstTimeNoClickListener(SplashScreen target) {
        this.target = target;
    }

    @Override
    public final void a() {
        target.firstTimeUserNo();
    }
}
