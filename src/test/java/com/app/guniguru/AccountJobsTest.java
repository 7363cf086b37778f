/*
 * Drives the account flows through the app's real screens under Robolectric, each against a new
 * in-process backend: log-in, resending the activation mail, sign-up, basic information, password
 * reset, interest areas, categories and trainers, Google and Facebook sign-in, and log-out. The Ui
 * helper starts screens, types, clicks, waits on conditions and follows to the next activity.
 * Assertions read the backend's user rows and outbox, the saved preferences and
 * GuniGuruApp.userData. Google and Facebook are never contacted: the test answers the provider's
 * started activity with a prepared result. For Facebook, the SDK's Graph requests are collected
 * instead of run and answered by hand.
 */
package com.app.guniguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.app.guniguru.Activity.ActivityResendActivationMail;
import com.app.guniguru.Activity.BasicInformationActivity;
import com.app.guniguru.Activity.ForgotPassword;
import com.app.guniguru.Activity.LoginScreen;
import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Activity.PrefSelectionActivity;
import com.app.guniguru.Activity.ResetPassword;
import com.app.guniguru.Activity.SelectCategoryActivity;
import com.app.guniguru.Activity.SignUp;
import com.app.guniguru.Activity.SplashScreen;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.pdv.guniguru.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import backend.BackendServer;
import dialog.ActionSheetDialog;
import ui.AppConstants;
import ui.PreferenceHelper;

/** The account jobs, each as a user does it from the screen the app opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Replaced before each test, so the user rows and the outbox that each test reads belong to
     * that test alone.
     */
    private BackendServer server;

    @Before
    public void server() {
        server = TestBackend.fresh();
    }

    @After
    public void settle() {
        TestBackend.settle();
    }

    /**
     * A linear scan for an exact email match; it returns null when no row matches, and callers
     * dereference the result directly, so a missing account fails the test with an exception.
     */
    private JsonObject user(String email) {
        for (JsonObject u : server.store().table("users"))
            if (email.equals(u.get("email").getAsString())) return u;
        return null;
    }

    @Test
    public void logInStoresTheSessionAndOpensTheHomeScreen() {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        // A successful log-in must leave a non-empty Access_token preference, the signed-in email
        // in GuniGuruApp.userData and the logged-in flag set.
        assertFalse(PreferenceHelper.getStringPreference("Access_token", "").isEmpty());
        assertEquals("asha@example.com", GuniGuruApp.userData.getEmail());
        assertTrue(PreferenceHelper.getBooleanPreference(AppConstants.KEY_LOGGED_IN, false));
        assertFalse(main.isFinishing());
    }

    @Test
    public void unverifiedAccountIsOfferedTheActivationMailAgain() {
        // For this account, log-in lands on the resend screen rather than home, and that screen
        // shows the address.
        ActivityResendActivationMail resend = Ui.logIn("ravi@example.com", "password123",
                ActivityResendActivationMail.class);
        assertTrue(Ui.describe(resend).contains("ravi@example.com"));

        Ui.click(resend, R.id.resend_mail);
        // The screen finishes only after the resend succeeds, so the toast and the outbox are
        // checked after the wait.
        Ui.waitFor("the mail sent", resend::isFinishing);
        assertEquals("A Verification link has been sent to you email account", ShadowToast.getTextOfLatestToast());
        // Outbox entries are strings of the form "To: address | subject | ...", so a prefix
        // identifies the recipient and the kind of mail.
        assertTrue(server.outbox().get(0).startsWith("To: ravi@example.com | verify your e-mail"));
    }

    @Test
    public void signUpRegistersAndAsksForBasicInformation() {
        SignUp signUp = Ui.start(SignUp.class);
        // The tutorial URL arrives asynchronously, so the link is clicked only once it holds the
        // registration tutorial; the click must then start a VIEW intent for exactly that URL.
        Ui.waitFor("the tutorial link", () -> signUp.getTutorialUrl().contains("registration-tutorial"));
        Ui.click(signUp, R.id.txt_learn_register);
        Intent tab = Ui.nextStarted();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(signUp.getTutorialUrl(), tab.getDataString());

        Ui.type(signUp, R.id.edt_name_signup, "Kiran Patel");
        Ui.type(signUp, R.id.edt_email_signup, "kiran@example.com");
        Ui.type(signUp, R.id.edt_pwd_signup, "secret123");
        Ui.type(signUp, R.id.edt_cnfmPwd_signup, "secret123");
        // The terms box is ticked before saving.
        Ui.click(signUp, R.id.terms_conditions);
        Ui.click(signUp, R.id.txt_save);
        BasicInformationActivity info = Ui.follow(BasicInformationActivity.class);

        JsonObject kiran = user("kiran@example.com");
        assertEquals("Kiran Patel", kiran.get("name").getAsString());
        // The id extra is a string and the row's id is a JSON number, so the two are compared as
        // doubles.
        assertEquals(kiran.get("id").getAsDouble(), Double.parseDouble(info.getIntent().getStringExtra("id")), 0);
        assertTrue(server.outbox().get(0).startsWith("To: kiran@example.com | verify your e-mail"));
    }

    @Test
    public void basicInformationIsSavedForTheNewAccount() {
        // The saved fields are then read from ravi's row, so this test expects id 2 to be that
        // account.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("id", "2").putExtra("isFromSocialLogin", false);
        intent.setClassName("com.pdv.guniguru", BasicInformationActivity.class.getName());
        BasicInformationActivity info = Ui.start(BasicInformationActivity.class, intent);
        Ui.type(info, R.id.bi_edt_mobile_num, "9000000022");
        // Position 2 of the gender spinner is expected to be saved as "female".
        Ui.<Spinner>view(info, R.id.bi_gender).setSelection(2);
        Ui.click(info, R.id.bi_birthdate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: (1999, 0, 15) is 15 January, stored as "1999-01-15".
        picker.updateDate(1999, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Picked in order, because each list comes from the server after the previous choice.
        pick(info, R.id.spinnerCountry, "India");
        pick(info, R.id.spinnerState, "Gujarat");
        pick(info, R.id.spinnerCity, "Surat");
        assertTrue(Ui.describe(info).contains("Surat"));

        Ui.click(info, R.id.bi_txt_save);
        Ui.follow(LoginScreen.class);
        JsonObject ravi = user("ravi@example.com");
        assertEquals("9000000022", ravi.get("mobile").getAsString());
        assertEquals("female", ravi.get("gender").getAsString());
        assertEquals("1999-01-15", ravi.get("birth_date").getAsString());
        assertEquals(2, ravi.get("city_id").getAsInt());

        // The same intent run again: skipping must also lead to login.
        BasicInformationActivity again = Ui.start(BasicInformationActivity.class, intent);
        Ui.click(again, R.id.bi_txt_skip);
        Ui.follow(LoginScreen.class);
    }

    /** Picks the entry with the given name once the server's list has arrived (again if a reload resets it). */
    static void pick(Activity screen, int spinnerId, String name) {
        Spinner spinner = Ui.view(screen, spinnerId);
        // held counts consecutive polls that see the name selected; the wait ends on the third, so
        // a reload that resets the spinner sets the count back to 0 and the entry is picked again.
        int[] held = {0};
        Ui.waitFor(name + " picked", () -> {
            if (name.equals(spinner.getSelectedItem())) return ++held[0] > 2;
            held[0] = 0;
            // Every matching position is selected, so the last match wins; the pick counts as
            // settled only on later polls.
            for (int i = 0; i < spinner.getCount(); i++)
                if (name.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
            return false;
        });
    }

    @Test
    public void forgottenPasswordIsResetFromTheMailedLink() {
        ForgotPassword forgot = Ui.start(ForgotPassword.class);
        Ui.type(forgot, R.id.edt_email, "asha@example.com");
        Ui.click(forgot, R.id.txt_recover_pwd);
        // The reset request is confirmed with an AlertDialog; its OK button leads back to login.
        Ui.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.follow(LoginScreen.class);

        String mail = server.outbox().get(0);
        assertTrue(mail.startsWith("To: asha@example.com | reset your password | "));
        // The reset link is the mail's last space-separated word; it is opened in ResetPassword as
        // a VIEW intent, the way a tapped mail link would be.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(mail.substring(mail.lastIndexOf(' ') + 1)));
        link.setClassName("com.pdv.guniguru", ResetPassword.class.getName());
        ResetPassword reset = Ui.start(ResetPassword.class, link);
        assertTrue(Ui.describe(reset).contains("asha@example.com"));
        Ui.type(reset, R.id.password, "newsecret99");
        Ui.type(reset, R.id.confirmPassword, "newsecret99");
        Ui.click(reset, R.id.resetPasswordButton);
        Ui.follow(LoginScreen.class);

        // Logging in with the new password proves the reset was stored.
        Ui.logIn("asha@example.com", "newsecret99", MainActivity.class);
    }

    @Test
    public void interestAreasTickedAreSavedThenHome() {
        // Without saved interest areas, log-in routes to the interest-area screen instead of home.
        user("asha@example.com").remove("my_interest_areas");
        PrefSelectionActivity prefs = Ui.logIn("asha@example.com", "password123", PrefSelectionActivity.class);
        Ui.waitFor("the interest areas", () -> Ui.describe(prefs).contains("Programming"));
        Ui.clickText(prefs, "Marketing");
        Ui.clickText(prefs, "Design");
        Ui.clickText(prefs, "Wellness");
        // Ticking Wellness a second time unticks it, which leaves two selected.
        Ui.clickText(prefs, "Wellness");
        assertTrue(Ui.describe(prefs).contains("2 Selected"));
        Ui.click(prefs, R.id.txt_next_prefselect);
        Ui.follow(MainActivity.class);
        assertEquals("3,6", user("asha@example.com").get("my_interest_areas").getAsString());

        // Skipping from a fresh start of the screen must also go home.
        PrefSelectionActivity skipped = Ui.start(PrefSelectionActivity.class);
        Ui.click(skipped, R.id.tv_skip);
        Ui.follow(MainActivity.class);
    }

    @Test
    public void categoriesAndTrainersTickedAreSavedThenHome() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        SelectCategoryActivity select = Ui.start(SelectCategoryActivity.class);
        Ui.waitFor("categories and trainers", () -> Ui.describe(select).contains("Technology")
                && Ui.describe(select).contains("Arjun Rao"));
        Ui.clickText(select, "Business");
        Ui.clickText(select, "Finance");
        Ui.clickText(select, "Meera Iyer");
        Ui.clickText(select, "Arjun Rao");
        // The second tap on Arjun Rao unticks him before the choices are saved.
        Ui.clickText(select, "Arjun Rao");
        Ui.click(select, R.id.txt_next);
        Ui.follow(MainActivity.class);
        assertEquals("[4,1]", user("asha@example.com").get("preference").toString());

        SelectCategoryActivity skipped = Ui.start(SelectCategoryActivity.class);
        Ui.click(skipped, R.id.tv_skip);
        Ui.follow(MainActivity.class);
    }

    /** Signs in with Google from the screen's button: the account chooser answers with the account. */
    private static BasicInformationActivity google(Activity screen, int button, String id, String email,
            String first, String last) {
        Ui.click(screen, button);
        // The button starts the account chooser for a result; that same intent is answered with
        // RESULT_OK and an account in the "googleSignInAccount" extra.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, "google-id-token", email, first + " " + last,
                first, last, null, 0L, id, new HashSet<>());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        return Ui.follow(BasicInformationActivity.class);
    }

    /** The server made the account for the provider, and basic information is asked for that account. */
    private void newAccount(BasicInformationActivity info, String email, String provider) {
        // Checks that the backend row carries the given provider, and that the basic-information
        // screen was opened with that row's id.
        JsonObject made = user(email);
        assertEquals(provider, made.get("provider").getAsString());
        assertEquals(made.get("id").getAsDouble(), Double.parseDouble(info.getIntent().getStringExtra("id")), 0);
    }

    @Test
    public void googleSignInOfANewUserCreatesTheAccountAndAsksForBasicInformation() {
        BasicInformationActivity info = google(Ui.start(LoginScreen.class), R.id.login_btn_google,
                "g-42", "kiran@example.com", "Kiran", "Patel");
        newAccount(info, "kiran@example.com", "google");
        // A new Google account is already signed in while basic information is still pending;
        // skipping leads to interest-area selection.
        assertEquals("kiran@example.com", GuniGuruApp.userData.getEmail());
        Ui.click(info, R.id.bi_txt_skip);
        Ui.follow(PrefSelectionActivity.class);
    }

    /** The Graph requests for the path among the SDK's background tasks (each an AsyncTask's future). */
    private static java.util.List<GraphRequest> graphRequests(java.util.List<Runnable> tasks, String path) throws Exception {
        java.util.List<GraphRequest> found = new java.util.ArrayList<>();
        for (Runnable task : tasks) {
            // The SDK's GraphRequestAsyncTask is reached through the AsyncTask's inner future by
            // reading its synthetic outer-instance field, this$0, by reflection; any other task is
            // skipped.
            if (!task.getClass().getName().startsWith("android.os.AsyncTask")) continue;
            java.lang.reflect.Field owner = task.getClass().getDeclaredField("this$0");
            owner.setAccessible(true);
            if (owner.get(task) instanceof GraphRequestAsyncTask)
                for (GraphRequest request : ((GraphRequestAsyncTask) owner.get(task)).getRequests())
                    if (path.equals(request.getGraphPath())) found.add(request);
        }
        return found;
    }

    /**
     * Signs in with Facebook from the screen's button: the SDK's log-in screen answers with a token, then
     * the Graph answers the "me" requests (the app's and the SDK's own) with the profile; returns the
     * screen the app opens next.
     */
    private static <T extends Activity> T facebook(Activity screen, int button, String[] permissions,
            String email, Class<T> next) throws Exception {
        // the SDK's Graph requests ("me", revoking permissions) are kept off the network
        java.util.concurrent.Executor sdkExecutor = FacebookSdk.getExecutor();
        java.util.List<Runnable> sent = new java.util.ArrayList<>();
        // Every task the SDK submits is only collected in sent and never run; the finally block
        // restores the executor even when an assertion fails.
        FacebookSdk.setExecutor(sent::add);
        try {
            Ui.click(screen, button);
            Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals("com.facebook.FacebookActivity", started.getComponent().getClassName());
            // The token names the user "fb-7" and grants the email and public_profile permissions.
            AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-7",
                    Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                    null, null, null);
            // The request carries the screen's own permissions, and it is packed with the token
            // into the result extra that the SDK's log-in fragment reads.
            LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK,
                    new HashSet<>(Arrays.asList(permissions)), DefaultAudience.FRIENDS,
                    "rerequest", FacebookSdk.getApplicationId(), "auth-1");
            shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(
                    "com.facebook.LoginFragment:Result", LoginClient.Result.Companion.createTokenResult(request, token)));
            // A current access token shows that the SDK accepted the result.
            assertEquals("fb-token", AccessToken.getCurrentAccessToken().getToken());

            JSONObject profile = new JSONObject().put("id", "fb-7").put("name", "Farah Khan")
                    .put("first_name", "Farah").put("last_name", "Khan").put("email", email);
            // Each collected "me" request has its callback called with the profile, which is how
            // the app learns the email it then sends to the backend.
            for (GraphRequest me : graphRequests(sent, "me"))
                me.getCallback().onCompleted(new GraphResponse(me, null, profile.toString(), profile));
            return Ui.follow(next);
        } finally {
            FacebookSdk.setExecutor(sdkExecutor);
        }
    }

    @Test
    public void facebookSignInOfANewUserCreatesTheAccountAndAsksForBasicInformation() throws Exception {
        LoginScreen login = Ui.start(LoginScreen.class);
        BasicInformationActivity info = facebook(login, R.id.login_btn_fb, login.getFacebookPermissions(),
                "farah@example.com", BasicInformationActivity.class);
        newAccount(info, "farah@example.com", "facebook");
    }

    @Test
    public void signUpWithGoogleCreatesTheAccountAndAsksForBasicInformation() {
        BasicInformationActivity info = google(Ui.start(SignUp.class), R.id.btn_google,
                "g-43", "mira@example.com", "Mira", "Shah");
        newAccount(info, "mira@example.com", "google");
    }

    @Test
    public void signUpWithFacebookOfAKnownAddressLogsTheAccountIn() throws Exception {
        SignUp signUp = Ui.start(SignUp.class);
        // For an address the backend already knows, Facebook sign-up logs that account in and goes
        // home.
        facebook(signUp, R.id.btn_fb, signUp.getFacebookPermissions(), "asha@example.com", MainActivity.class);
        assertEquals("asha@example.com", GuniGuruApp.userData.getEmail());
        assertTrue(PreferenceHelper.getStringPreference("Access_token", "").length() > 0);
    }

    @Test
    public void logOutTellsTheServerClearsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        String token = PreferenceHelper.getStringPreference("Access_token", "");
        Ui.click(main, R.id.img_hamburger);
        // Time passes so the side menu can open before its entries are searched.
        Ui.pass(main, Duration.ofSeconds(1));
        Ui.waitFor("the side menu", () -> Ui.describe(main).contains("My Profile"));
        Ui.clickText(main, "Logout");
        ((ActionSheetDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        Ui.follow(LoginScreen.class);

        assertNull(GuniGuruApp.userData);
        assertEquals("", PreferenceHelper.getStringPreference("Access_token", ""));
        // The pre-logout token must now get 401 from getAuthUser, which shows the server itself
        // ended the session.
        HttpURLConnection old = (HttpURLConnection) new URL(server.baseUrl() + "api/getAuthUser").openConnection();
        old.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(401, old.getResponseCode());

        // After log-out, the splash screen must route to login.
        Ui.start(SplashScreen.class);
        assertEquals(LoginScreen.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }
}
