package com.app.guniguru;

import static org.junit.Assert.assertTrue;

import com.app.guniguru.Activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: launches the manifest's launcher screen under Robolectric and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startsTheLauncherScreen() {
        TestBackend.fresh();
        SplashScreen splash = Ui.start(SplashScreen.class);
        String shown = Ui.describe(splash);
        System.out.println(shown);
        assertTrue(shown.startsWith("SplashScreen"));
    }
}
