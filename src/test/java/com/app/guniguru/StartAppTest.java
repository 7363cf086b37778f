package com.app.guniguru;

import static org.junit.Assert.assertNotNull;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: starts the app under Robolectric and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startsTheApp() {
        GuniGuruApp app = ApplicationProvider.getApplicationContext();
        assertNotNull(GuniGuruApp.apiService);
        System.out.println("Started " + app.getClass().getName() + " ("
                + app.getString(app.getApplicationInfo().labelRes) + ")");
    }
}
