package com.app.guniguru.Activity;

/**
 * Forwards a click on first_time_user_yes to SplashScreen.firstTimeUserYes.
 */
public final class FirstTimeYesClickListener extends e.b {
    public final SplashScreen target;

    public FirstTimeYesClickListener(SplashScreen target) {
        this.target = target;
    }

    @Override
    public final void a() {
        target.firstTimeUserYes();
    }
}
