/*
 * On click, shows the SplashScreen main layout and hides the intro pager, its dot indicator and
 * the next button.
 */
package com.app.guniguru.Activity;

import android.view.View;

public final class SplashClickListener implements View.OnClickListener {
    public final SplashScreen splashScreen;

    public SplashClickListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onClick(View view) {
        SplashScreen splashScreen = this.splashScreen;
        splashScreen.layout_main.setVisibility(View.VISIBLE);
        splashScreen.viewPager.setVisibility(View.GONE);
        splashScreen.springDotsIndicator.setVisibility(View.GONE);
        splashScreen.btn_next.setVisibility(View.GONE);
    }
}
