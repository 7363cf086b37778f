/*
 * Checks the launcher screen against a freshly reset server. On a first run it shows three slides
 * with matching dots, reveals Next only on the last slide, then asks whether the user is new and
 * opens sign-up or login. Once the first-run preference is set, the screen finishes at once,
 * opening login when logged out and the main screen with its home fragment after a login.
 */
package com.app.guniguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.guniguru.Activity.LoginScreen;
import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Activity.SignUp;
import com.app.guniguru.Activity.SplashScreen;
import com.app.guniguru.Fragment.HomeFragment;
import com.pdv.guniguru.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.AppConstants;
import ui.PreferenceHelper;

/** The start: the first-run slides, and where the launcher screen sends each kind of user. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void server() {
        TestBackend.fresh();
    }

    @After
    public void settle() {
        TestBackend.settle();
    }

    @Test
    public void firstRunShowsThreeSlidesAndTheLastOneAsksWhetherTheUserIsNew() {
        SplashScreen splash = Ui.start(SplashScreen.class);
        ViewPager pager = Ui.view(splash, R.id.viewPagerMain);
        LinearLayout dots = Ui.view(splash, R.id.spring_dots_indicator);
        // The dots row has one child per slide, three in all.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertFalse(Ui.view(splash, R.id.btn_next).isShown());

        // Without smooth scrolling the pager jumps straight to the last slide, index 2.
        pager.setCurrentItem(2, false);
        Ui.waitFor("next on the last slide", () -> Ui.view(splash, R.id.btn_next).isShown());
        Ui.click(splash, R.id.btn_next);
        assertTrue(Ui.view(splash, R.id.text_first_user).isShown());
        // The question replaces the slides, so the pager is hidden.
        assertEquals(View.GONE, pager.getVisibility());

        Ui.click(splash, R.id.first_time_user_yes);
        assertEquals(SignUp.class.getName(), Ui.nextStarted().getComponent().getClassName());
        // nextStarted removes each recorded start as it returns it, so this check sees only the
        // login start.
        Ui.click(splash, R.id.first_time_user_no);
        assertEquals(LoginScreen.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterRunsOpenLoginWhenLoggedOutAndTheHomeScreenWhenLoggedIn() {
        // Marking the first run done skips the slides.
        PreferenceHelper.putTrue(AppConstants.PREF_KEY_FIRST_RUN);
        SplashScreen splash = Ui.start(SplashScreen.class);
        assertTrue(splash.isFinishing());
        assertEquals(LoginScreen.class.getName(), Ui.nextStarted().getComponent().getClassName());

        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        SplashScreen again = Ui.start(SplashScreen.class);
        assertTrue(again.isFinishing());
        MainActivity main = Ui.follow(MainActivity.class);
        // The fragment can be added after the activity starts, so this waits for it.
        Ui.waitFor("the home screen", () -> home(main) != null);
        Ui.waitFor("the welcome line", () -> Ui.describe(main).contains("Asha"));
    }

    /**
     * The first visible HomeFragment among the activity's fragments, or null while none is shown.
     */
    private static Fragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment && f.isVisible()) return f;
        return null;
    }
}
