package com.belrozo.videobox.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import us.zoom.proguard.DeepLinkRepository;
import us.zoom.proguard.DeepLinkStorage;

/** The meeting SDK's deep-link "new user" window: a week from the first show, cut short a day after first use. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkNewUserWindowTest {

    private static final long HOUR = 60 * 60 * 1000L;

    /** Remembered dates, which a test can move into the past. */
    static final class Dates implements DeepLinkStorage {
        final Map<String, Date> saved = new HashMap<>();

        @Override
        public Date readDate(String key) {
            return saved.get(key);
        }

        @Override
        public void saveDate(String key, Date date) {
            saved.put(key, date);
        }

        void ago(String key, long millis) {
            saved.put(key, new Date(System.currentTimeMillis() - millis));
        }
    }

    private static DeepLinkViewModel model(Dates dates) {
        DeepLinkRepository sdk = DeepLinkRepository.getInstance();
        return new DeepLinkViewModel(sdk, sdk, dates);
    }

    @Test
    public void windowIsOpenForAWeekFromFirstShowUntilADayAfterFirstUse() {
        Dates dates = new Dates();
        DeepLinkViewModel model = model(dates);
        assertTrue("the first show opens the window", model.isNewUserWindow());
        assertTrue(dates.saved.containsKey("DEEPLINK_NEW_FIRST_SHOW"));

        dates.ago("DEEPLINK_NEW_FIRST_SHOW", 3 * 24 * HOUR);
        model.recordFirstUse();
        assertTrue("used just now", model.isNewUserWindow());
        dates.ago("DEEPLINK_NEW_FIRST_ESTABLISH", 25 * HOUR);
        assertFalse("used over a day ago", model.isNewUserWindow());

        Dates late = new Dates();
        DeepLinkViewModel lateModel = model(late);
        lateModel.isNewUserWindow();
        late.ago("DEEPLINK_NEW_FIRST_SHOW", 8 * 24 * HOUR);
        assertFalse("a week after the first show", lateModel.isNewUserWindow());
        lateModel.recordFirstUse();
        assertEquals("first use is no longer recorded", 1, late.saved.size());
    }
}
