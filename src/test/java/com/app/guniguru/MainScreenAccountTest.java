/*
 * Robolectric tests for the account jobs reachable from the main screen: linked devices, profile
 * editing, password change, the live-chat drawer entry, the cart badge, the update and maintenance
 * checks, saved redirects and tapped notifications. Each test logs in against its own backend and
 * drives the screens through the Ui helpers and the drawer, menu, shown and started helpers
 * imported from MainScreenJobsTest. Outcomes are checked through toasts, shown dialogs, started
 * intents and the rows in the backend store. Several tests change the store or its config in the
 * middle of a test and then start a new screen, so the changed data is read by a screen created
 * after the edit.
 */
package com.app.guniguru;

import static com.app.guniguru.MainScreenJobsTest.drawer;
import static com.app.guniguru.MainScreenJobsTest.menu;
import static com.app.guniguru.MainScreenJobsTest.shown;
import static com.app.guniguru.MainScreenJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.guniguru.Activity.CourseDetailActivity;
import com.app.guniguru.Activity.EditProfileActivity;
import com.app.guniguru.Activity.MaintenanceActivity;
import com.app.guniguru.Fragment.FragmentMyEvents;
import com.app.guniguru.Activity.InstructorProfileActivity;
import com.app.guniguru.Activity.LoginScreen;
import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Fragment.ChangePassword;
import com.app.guniguru.Fragment.MyStore;
import com.google.gson.JsonObject;
import com.pdv.guniguru.R;

import deeplink.PrefsWriter;
import devices.LinkedDevicesFragment;
import im.crisp.client.ChatActivity;
import im.crisp.client.Crisp;
import notification.NotificationOpenedHandler;
import ui.AppConstants;
import ui.PreferenceHelper;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import backend.BackendServer;

/** The main screen's account jobs: password, profile, chat, linked devices, cart badge, update check, redirects. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenAccountTest {

    /**
     * The per-test backend; tests both seed extra rows into its store and read back what the app
     * wrote.
     */
    private BackendServer server;

    @Before
    public void server() {
        // A new backend for every test, so tables edited by one test start unchanged in the next.
        server = TestBackend.fresh();
    }

    @After
    public void settle() {
        // Runs after every test, including failed ones.
        TestBackend.settle();
    }

    @Test
    public void linkedDevicesListTheSessionsAndLogOneOut() {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        menu(main, "Linked Devices");
        shown(main, LinkedDevicesFragment.class);
        RecyclerView list = Ui.view(main, R.id.rv_linked_devices);
        // Two sessions are listed: the web session from the store and the android device the login
        // registered.
        Ui.waitFor("the devices", () -> list.getAdapter().getItemCount() == 2);

        // The delete button inside the web session's row is tapped, not the row itself.
        Ui.tap(Ui.row(list, "Chrome on Windows"), R.id.btn_device_logout);
        Ui.waitFor("one device left", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store().table("devices").size());
        // Only the android device remains, so the logout removed the tapped session from the store
        // and left the app's own device.
        assertEquals("android", server.store().table("devices").get(0).get("platform").getAsString());
    }

    /** Waits for the profile's lists from the server, with the stored user's city, currency and language picked. */
    private static void listsLoaded(EditProfileActivity profile) {
        // A selection above position 0 counts as picked; position 0 is treated as nothing chosen
        // yet. The time-zone spinner is checked by count instead, because per the later comment
        // its list has no header and the user's zone sits at position 0.
        Ui.waitFor("the lists from the server", () -> ((Spinner) Ui.view(profile, R.id.spnrTimeZone)).getCount() == 4
                && ((Spinner) Ui.view(profile, R.id.spinnerCity)).getSelectedItemPosition() > 0
                && ((Spinner) Ui.view(profile, R.id.spnrCurrency)).getSelectedItemPosition() > 0
                && ((Spinner) Ui.view(profile, R.id.spnrLanguage)).getSelectedItemPosition() > 0);
    }

    @Test
    public void editProfileChecksTheFormBeforeSavingForAUserWithoutACity() {
        server.store().table("users").get(0).remove("city_id"); // as Skip on basic information leaves her
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        EditProfileActivity profile = Ui.start(EditProfileActivity.class);
        // Only the countries can be awaited at this point, because listsLoaded needs a selected
        // city and this user has none until the picks below.
        Ui.waitFor("the countries", () -> ((Spinner) Ui.view(profile, R.id.spinnerCountry)).getCount() > 1);
        Ui.click(profile, R.id.txt_save);
        // With no country chosen, saving stops at the country check before any other field is
        // looked at.
        assertEquals(profile.getString(R.string.country_validation), ShadowToast.getTextOfLatestToast());
        AccountJobsTest.pick(profile, R.id.spinnerCountry, "India");
        AccountJobsTest.pick(profile, R.id.spinnerState, "Gujarat");
        AccountJobsTest.pick(profile, R.id.spinnerCity, "Surat");
        listsLoaded(profile);
        // Each row holds name, email, mobile and the expected toast; exactly one field is bad in
        // each row and the other two are valid, so each toast can be traced to one rule.
        String[][] cases = {
                {"", "asha@example.com", "9000000001", profile.getString(R.string.name_validation)},
                {"Asha", "not-an-address", "9000000001", profile.getString(R.string.email_validation)},
                {"Asha", "asha@example.com", "", profile.getString(R.string.mobile_validation)},
        };
        for (String[] c : cases) {
            Ui.type(profile, R.id.et_name, c[0]);
            Ui.type(profile, R.id.et_email, c[1]);
            Ui.type(profile, R.id.et_mobile, c[2]);
            Ui.click(profile, R.id.txt_save);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused saves reached the server: the stored name is unchanged.
        assertEquals("Asha Learner", server.store().table("users").get(0).get("name").getAsString());
        // her own time zone is the list's first entry (it has no header), and saving keeps it
        Ui.type(profile, R.id.et_name, "Asha K");
        Ui.type(profile, R.id.et_mobile, "9000000001");
        Ui.click(profile, R.id.txt_save);
        Ui.waitFor("the saved name", () -> "Asha K".equals(server.store().table("users").get(0).get("name").getAsString()));
        assertEquals("Asia/Kolkata", server.store().table("users").get(0).get("time_zone").getAsString());
        // Picking Surat above is what stores city_id 2.
        assertEquals(2, server.store().table("users").get(0).get("city_id").getAsInt());
    }

    @Test
    public void loggingOutADeviceThatIsAlreadyGoneShowsTheServersAnswer() {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        menu(main, "Linked Devices");
        shown(main, LinkedDevicesFragment.class);
        RecyclerView list = Ui.view(main, R.id.rv_linked_devices);
        Ui.waitFor("the devices", () -> list.getAdapter().getItemCount() == 2);
        // The web device is removed from the store after the list has loaded, so the row is still
        // on screen but the server no longer knows it.
        server.store().table("devices").removeIf(d -> d.get("platform").getAsString().equals("web"));
        Ui.tap(Ui.row(list, "Chrome on Windows"), R.id.btn_device_logout);
        // The toast shows the server's own message instead of a text from the app.
        Ui.waitFor("the server's answer", () -> "Device not found.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void liveChatIsInTheDrawerWhenTheServerSaysSoAndOpensTheChat() {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        menu(main, "Live Chat");
        started(ChatActivity.class);
        // The chat library must be configured with the website id that comes from the backend's
        // config.
        assertEquals("local-chat-website", Crisp.getWebsiteId());

        // Turning crisp_status off in the config and starting a new main screen must drop Live
        // Chat from the drawer while the other entries stay.
        server.store().config().getAsJsonObject("crisp").addProperty("crisp_status", false);
        MainActivity again = Ui.start(MainActivity.class);
        RecyclerView drawer = Ui.layOut(drawer(again));
        assertTrue(Ui.texts(drawer).contains("Linked Devices"));
        assertFalse(Ui.texts(drawer).contains("Live Chat"));
    }

    @Test
    public void changePasswordChangesItAndTheNewOneLogsIn() {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        menu(main, "Change Password");
        shown(main, ChangePassword.class);
        Ui.type(main, R.id.edt_curnt_psw, "password123");
        Ui.type(main, R.id.edt_new_pwd, "newsecret99");
        Ui.type(main, R.id.edt_conf_pwd, "newsecret99");
        Ui.click(main, R.id.txt_change_psw);
        Ui.waitFor("the new password", () -> "newsecret99".equals(
                server.store().table("users").get(0).get("password").getAsString()));
        Ui.waitFor("the success message", () -> main.getString(R.string.pswChagenSuccess)
                .equals(ShadowToast.getTextOfLatestToast()));

        // A fresh login with the new password shows that the server accepts it.
        Ui.logIn("asha@example.com", "newsecret99", MainActivity.class);
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheCurrentPassword() {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        menu(main, "Change Password");
        shown(main, ChangePassword.class);
        // Each row is current, new, confirm and the expected toast; "short" fails the length rule,
        // while an empty confirm and a different confirm fail separately.
        String[][] cases = {
                {"", "newsecret99", "newsecret99", main.getString(R.string.currentPwd_validation)},
                {"password123", "short", "short", main.getString(R.string.pwd_length_Validation)},
                {"password123", "newsecret99", "", main.getString(R.string.confirm_pwd_validation)},
                {"password123", "newsecret99", "other9999", main.getString(R.string.password_mismatch)},
        };
        for (String[] c : cases) {
            Ui.type(main, R.id.edt_curnt_psw, c[0]);
            Ui.type(main, R.id.edt_new_pwd, c[1]);
            Ui.type(main, R.id.edt_conf_pwd, c[2]);
            Ui.click(main, R.id.txt_change_psw);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The new-password field still holds "newsecret99" from the last case; only the current
        // password is wrong here and the confirm now matches.
        Ui.type(main, R.id.edt_curnt_psw, "wrongpass1");
        Ui.type(main, R.id.edt_conf_pwd, "newsecret99");
        Ui.click(main, R.id.txt_change_psw);
        // The wait ends once the toast is no longer the mismatch message from the last case, which
        // means the server's refusal has arrived.
        Ui.waitFor("the server's refusal", () -> !main.getString(R.string.password_mismatch)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("password123", server.store().table("users").get(0).get("password").getAsString());
    }

    @Test
    public void editProfileFillsTheFormSavesItAndUploadsAPickedPhoto() throws Exception {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        menu(main, "My Profile");
        EditProfileActivity profile = Ui.follow(EditProfileActivity.class);
        Spinner city = Ui.view(profile, R.id.spinnerCity);
        // Listing waits for the seeded selections before reading them; the spinners start on
        // position 0.
        listsLoaded(profile);
        assertEquals("Asha Learner", ((EditText) Ui.view(profile, R.id.et_name)).getText().toString());
        assertEquals("India", ((Spinner) Ui.view(profile, R.id.spinnerCountry)).getSelectedItem().toString());
        assertEquals("Gujarat", ((Spinner) Ui.view(profile, R.id.spinnerState)).getSelectedItem().toString());
        assertEquals("Ahmedabad", city.getSelectedItem().toString());

        Ui.click(profile, R.id.et_birthdate);
        DatePickerDialog birth = Ui.dialog(DatePickerDialog.class);
        // Months are zero-based in the dialog, so month 0 is January and the field shows
        // 2000-01-15.
        birth.updateDate(2000, 0, 15);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2000-01-15", ((EditText) Ui.view(profile, R.id.et_birthdate)).getText().toString());

        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.gallery";
        app.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(profile.getPackageManager()).addResolveInfoForIntent(gallery, app);
        Ui.click(profile, R.id.img_profile);
        ShadowActivity.IntentForResult chooser = shadowOf(profile).getNextStartedActivityForResult();
        // The app opens the picker through a chooser, so the result must be delivered for that
        // chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // An 8x8 PNG is served for the picked content URI, so the app has real image bytes to read
        // and upload.
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        JsonObject asha = server.store().table("users").get(0);
        // Both sides must be updated: the store's image field and the app's cached user data.
        Ui.waitFor("the uploaded photo", () -> asha.has("image") && GuniGuruApp.userData.getImage() != null);
        assertTrue(asha.get("image").getAsString().endsWith("Profile.png"));
        Ui.type(profile, R.id.et_name, "Asha Kumar");
        // In the seeded lists, city position 2 is stored as city_id 2 and time-zone position 1 is
        // stored as UTC.
        city.setSelection(2);
        ((Spinner) Ui.view(profile, R.id.spnrTimeZone)).setSelection(1);
        Ui.click(profile, R.id.txt_save);
        // The cached user name changing shows that the save response has been applied in the app.
        Ui.waitFor("the saved profile", () -> "Asha Kumar".equals(GuniGuruApp.userData.getName()));
        assertEquals("Asha Kumar", asha.get("name").getAsString());
        assertEquals(2, asha.get("city_id").getAsInt());
        assertEquals("UTC", asha.get("time_zone").getAsString());

    }

    @Test
    public void theCartBadgeCountsTheServersCart() {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        TextView badge = Ui.view(main, R.id.txt_card_items);
        // The seeded cart is empty, so the badge first reads "0".
        Ui.waitFor("the empty cart", () -> "0".equals(badge.getText().toString()));
        JsonObject item = new JsonObject();
        item.addProperty("id", 1);
        item.addProperty("user_id", 1);
        item.addProperty("item_type", "course");
        item.addProperty("item_id", 2);
        item.addProperty("name", "Data Analysis with Python");
        item.addProperty("price", 1499);
        item.addProperty("quantity", 1);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("type", "course");
        attributes.addProperty("currency", "INR");
        item.add("attributes", attributes);
        // One course row for user 1 is added straight to the store, outside the app.
        server.store().table("carts").add(item);
        // A newly started main screen is used, so its badge count is read after the row was added.
        TextView again = Ui.view(Ui.start(MainActivity.class), R.id.txt_card_items);
        Ui.waitFor("one item", () -> "1".equals(again.getText().toString()));
    }

    @Test
    public void theServerCanAskForAnUpdateOrForMaintenance() {
        JsonObject check = server.store().config().getAsJsonObject("force_update");
        // With version_number 2.0, the server's suggestion text must appear in a dialog on both
        // the login and the main screen.
        check.addProperty("version_number", 2.0);
        Ui.start(LoginScreen.class);
        Ui.waitFor("the update alert on login", () -> alertShows(check.get("suggestion").getAsString()));
        // Dialogs recorded so far are cleared, so the second wait cannot pass on the login
        // screen's alert.
        ShadowDialog.reset();
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        Ui.waitFor("the update alert on the main screen", () -> alertShows(check.get("suggestion").getAsString()));

        check.addProperty("version_number", 1.0);
        // A version of 1.0 no longer triggers the update alert, and is_force_maintenance switches
        // to maintenance: a toast on login, and a redirect to MaintenanceActivity from the main
        // screen.
        check.addProperty("is_force_maintenance", true);
        Ui.start(LoginScreen.class);
        Ui.waitFor("the maintenance note", () -> "Under Maintenance".equals(ShadowToast.getTextOfLatestToast()));
        Ui.start(MainActivity.class);
        MaintenanceActivity maintenance = Ui.follow(MaintenanceActivity.class);
        Ui.click(maintenance, R.id.tvTryAgainLater);
        // Try-again-later closes the screen and also logs the user out by clearing IS_LOGIN.
        assertTrue(maintenance.isFinishing());
        assertFalse(PreferenceHelper.getBooleanPreference(AppConstants.IS_LOGIN, false));
    }

    @Test
    public void aSavedRedirectOpensItsScreenAfterLogin() {
        PrefsWriter.putString(AppConstants.TYPE, "course");
        PrefsWriter.putString(AppConstants.ID, "java-basics");
        // TYPE, ID and IS_REDIRECT are written before login so that the main screen finds a
        // pending redirect when it opens.
        PrefsWriter.putBoolean(AppConstants.IS_REDIRECT, true);
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        assertEquals("java-basics", started(CourseDetailActivity.class).getStringExtra("id"));
        // The flag is cleared after use, so the same redirect does not fire on the next start.
        assertFalse(PrefsWriter.deepLinkPrefs.getBoolean(AppConstants.IS_REDIRECT, false));

        PrefsWriter.putString(AppConstants.TYPE, "instructor");
        PrefsWriter.putString(AppConstants.ID, "arjun-rao");
        PrefsWriter.putBoolean(AppConstants.IS_REDIRECT, true);
        // Each new MainActivity checks again, so a redirect saved while logged in opens on the
        // next start.
        Ui.start(MainActivity.class);
        assertEquals("arjun-rao", started(InstructorProfileActivity.class).getStringExtra("id"));
    }

    @Test
    public void aTappedNotificationOpensTheScreenItNames() throws Exception {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        // Redirect 1 opens the store on its paid tab (pager index 1); redirect 8 below opens the
        // events list.
        new NotificationOpenedHandler().notificationOpened(new JSONObject("{\"redirect\": 1}"));
        MainActivity main = Ui.follow(MainActivity.class);
        MyStore store = shown(main, MyStore.class);
        Ui.waitFor("the paid tab", () -> ((ViewPager) Ui.view(main, R.id.ViewPager_Discover)).getCurrentItem() == 1);

        new NotificationOpenedHandler().notificationOpened(new JSONObject("{\"redirect\": 8}"));
        MainActivity again = Ui.follow(MainActivity.class);
        shown(again, FragmentMyEvents.class);
    }

    /** Whether a dialog on screen shows the text. */
    static boolean alertShows(String text) {
        // Dialogs that were shown and later dismissed fail the isShowing check and are skipped;
        // the first showing dialog whose window texts contain the text returns true.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && Ui.texts(d.getWindow().getDecorView()).contains(text)) return true;
        return false;
    }
}
