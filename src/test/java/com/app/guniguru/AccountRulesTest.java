/*
 * Drives the account screens of the app under Robolectric against a freshly seeded backend and
 * checks that each one refuses bad input in a fixed order, showing a toast and opening no further
 * screen. Each test types into fields through Ui, presses a button through the shared refused
 * helper and then reads the backend's tables to prove that nothing was written. TestBackend.fresh
 * runs before every test and TestBackend.settle after it, so the seeded rows the assertions count
 * on are rebuilt each time. The user lookup scans the users table by email and is used both to
 * inspect rows and to change one before a test.
 */
package com.app.guniguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.guniguru.Activity.BasicInformationActivity;
import com.app.guniguru.Activity.ForgotPassword;
import com.app.guniguru.Activity.LoginScreen;
import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Activity.PrefSelectionActivity;
import com.app.guniguru.Activity.ResetPassword;
import com.app.guniguru.Activity.SelectCategoryActivity;
import com.app.guniguru.Activity.SignUp;
import com.google.gson.JsonObject;
import com.pdv.guniguru.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The rules the account jobs rest on: each screen's checks, and what the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Backend for the current test, replaced in server() before each test, so store contents never
     * carry over between tests.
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

    /** Presses the button and expects the message, with no screen opened. */
    private static void refused(Activity screen, int button, String message) {
        while (Ui.nextStarted() != null) continue;
        // Clears earlier toasts so that a message left by a previous step cannot satisfy the wait
        // below.
        ShadowToast.reset();
        // Any intents started before this click are drained on the line above, so only screens
        // opened by this click are checked afterwards.
        Ui.click(screen, button);
        Ui.waitFor("\"" + message + "\"", () -> ShadowToast.showedToast(message));
        // Fails on any started intent that names a component, while one with a null component
        // passes.
        for (Intent next; (next = Ui.nextStarted()) != null; ) assertNull("opened " + next, next.getComponent());
    }

    /**
     * Resolves the string resource on the screen and then checks that text, so the expected
     * message follows the app's own strings.
     */
    private static void refused(Activity screen, int button, int message) {
        refused(screen, button, screen.getString(message));
    }

    @Test
    public void logInChecksTheFieldsAndTheServerRefusesAWrongPassword() {
        // The checks run in order: email format first, then an empty password, then password
        // length, and only then the server's credential check.
        LoginScreen login = Ui.start(LoginScreen.class);
        Ui.type(login, R.id.edt_email_login, "asha@example");
        Ui.type(login, R.id.edt_pwd_login, "password123");
        refused(login, R.id.txt_login, R.string.email_validation);
        Ui.type(login, R.id.edt_email_login, "asha@example.com");
        Ui.type(login, R.id.edt_pwd_login, "");
        refused(login, R.id.txt_login, R.string.pwd_validation);
        // Seven characters (pass123) are refused for length, while the eleven-character
        // password123 passes.
        Ui.type(login, R.id.edt_pwd_login, "pass123");
        refused(login, R.id.txt_login, R.string.pwd_length_Validation);
        Ui.type(login, R.id.edt_pwd_login, "password124");
        refused(login, R.id.txt_login, "These credentials do not match our records.");
        assertFalse(login.isFinishing());
    }

    @Test
    public void signUpChecksEveryFieldAndTheTermsBeforeRegistering() {
        SignUp signUp = Ui.start(SignUp.class);
        refused(signUp, R.id.txt_save, R.string.name_validation);
        Ui.type(signUp, R.id.edt_name_signup, "Kiran Patel");
        Ui.type(signUp, R.id.edt_email_signup, "kiran@example");
        refused(signUp, R.id.txt_save, R.string.email_validation);
        Ui.type(signUp, R.id.edt_email_signup, "kiran@example.com");
        refused(signUp, R.id.txt_save, R.string.pwd_validation);
        Ui.type(signUp, R.id.edt_pwd_signup, "secret1");
        // Seven characters (secret1) fail the length check here as well, and the nine-character
        // secret123 gets past it.
        refused(signUp, R.id.txt_save, R.string.pwd_length_Validation);
        Ui.type(signUp, R.id.edt_pwd_signup, "secret123");
        refused(signUp, R.id.txt_save, R.string.confirm_pwd_validation);
        Ui.type(signUp, R.id.edt_cnfmPwd_signup, "secret124");
        refused(signUp, R.id.txt_save, R.string.password_mismatch);
        Ui.type(signUp, R.id.edt_cnfmPwd_signup, "secret123");
        refused(signUp, R.id.txt_save, R.string.accept_terms_conditions);
        // The users table holds five rows both before and after the refused attempts, so nothing
        // was registered.
        assertEquals(5, server.store().table("users").size());

        // Ticking the terms lets the form reach the server, which refuses the duplicate email
        // while the row count stays at five.
        Ui.click(signUp, R.id.terms_conditions);
        Ui.type(signUp, R.id.edt_email_signup, "asha@example.com");
        refused(signUp, R.id.txt_save, "The email has already been taken.");
        assertEquals(5, server.store().table("users").size());
    }

    @Test
    public void passwordResetNeedsAKnownAddressMatchingPasswordsAndAnUnusedLink() {
        ForgotPassword forgot = Ui.start(ForgotPassword.class);
        Ui.type(forgot, R.id.edt_email, "nobody@example");
        refused(forgot, R.id.txt_recover_pwd, R.string.email_validation);
        Ui.type(forgot, R.id.edt_email, "nobody@example.com");
        refused(forgot, R.id.txt_recover_pwd, "We can't find a user with that email address.");
        // An unknown address writes nothing to the outbox, so the first mail read later is the
        // reset mail for the known account.
        assertTrue(server.outbox().isEmpty());

        Ui.type(forgot, R.id.edt_email, "asha@example.com");
        Ui.click(forgot, R.id.txt_recover_pwd);
        Ui.waitFor("the reset mail", () -> !server.outbox().isEmpty());
        String mail = server.outbox().get(0);
        // The reset link is the last space-separated word of the mail; for a body ending in a URL,
        // everything after the final space becomes the intent's data.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(mail.substring(mail.lastIndexOf(' ') + 1)));
        // Pins the view intent to ResetPassword so the link opens that screen whatever else could
        // resolve it.
        link.setClassName("com.pdv.guniguru", ResetPassword.class.getName());
        ResetPassword reset = Ui.start(ResetPassword.class, link);
        Ui.type(reset, R.id.password, "newsecret99");
        Ui.type(reset, R.id.confirmPassword, "newsecret98");
        refused(reset, R.id.resetPasswordButton, "The password confirmation does not match.");
        Ui.type(reset, R.id.confirmPassword, "newsecret99");
        Ui.click(reset, R.id.resetPasswordButton);
        Ui.follow(LoginScreen.class);

        // Opening the same link a second time is refused as an invalid token, and the stored
        // password stays as set by the first reset.
        ResetPassword again = Ui.start(ResetPassword.class, link);
        Ui.type(again, R.id.password, "othersecret1");
        Ui.type(again, R.id.confirmPassword, "othersecret1");
        refused(again, R.id.resetPasswordButton, "This password reset token is invalid.");
        assertEquals("newsecret99", user("asha@example.com").get("password").getAsString());
    }

    @Test
    public void basicInformationNeedsTheMobileAndThePlaceInOrder() {
        // Starts the screen with an id extra of "2"; the user checked at the end is the one whose
        // mobile must remain unset.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("id", "2");
        intent.setClassName("com.pdv.guniguru", BasicInformationActivity.class.getName());
        BasicInformationActivity info = Ui.start(BasicInformationActivity.class, intent);
        refused(info, R.id.bi_txt_save, R.string.mobile_validation);
        Ui.type(info, R.id.bi_edt_mobile_num, "9000000022");
        refused(info, R.id.bi_txt_save, R.string.country_validation);
        // Tapping the state field before a country is chosen gives the country message, and
        // tapping the city field gives the state message.
        refused(info, R.id.textState, R.string.country_validation);
        refused(info, R.id.textCity, R.string.state_validation);
        assertFalse(user("ravi@example.com").has("mobile"));
    }

    @Test
    public void interestAreasNeedOneAndStopAtFive() {
        // Removes the stored interests so that logging in leads to the preference screen instead
        // of the main screen.
        user("asha@example.com").remove("my_interest_areas");
        PrefSelectionActivity prefs = Ui.logIn("asha@example.com", "password123", PrefSelectionActivity.class);
        Ui.waitFor("the interest areas", () -> Ui.describe(prefs).contains("Programming"));
        refused(prefs, R.id.txt_next_prefselect, "Please Select Atleast 1 Preferences");
        // Clicks six areas; the sixth brings up the maximum-five message, and only five ids are
        // saved as "1,2,3,4,5".
        for (String area : new String[] {"Programming", "Data Science", "Marketing", "Personal Finance", "Wellness",
                "Design"})
            Ui.clickText(prefs, area);
        assertTrue(Ui.describe(prefs).contains("You can select maximum 5 interests"));
        Ui.click(prefs, R.id.txt_next_prefselect);
        Ui.follow(MainActivity.class);
        assertEquals("1,2,3,4,5", user("asha@example.com").get("my_interest_areas").getAsString());
    }

    @Test
    public void categoriesNeedATopicAndATrainer() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        SelectCategoryActivity select = Ui.start(SelectCategoryActivity.class);
        Ui.waitFor("categories and trainers", () -> Ui.describe(select).contains("Technology")
                && Ui.describe(select).contains("Meera Iyer"));
        // With nothing picked the topic message appears first, and once a category and a topic are
        // chosen the trainer message appears.
        refused(select, R.id.txt_next, R.string.pleaseSelectWhatYou);
        Ui.clickText(select, "Technology");
        Ui.clickText(select, "Programming");
        refused(select, R.id.txt_next, R.string.pleaseSelectTrainersYouLikes);
        assertFalse(user("asha@example.com").has("preference"));
    }

    /**
     * Linear scan by exact email match; returns null when no row matches, so a chained get or has
     * on that result throws.
     */
    private JsonObject user(String email) {
        for (JsonObject u : server.store().table("users"))
            if (email.equals(u.get("email").getAsString())) return u;
        return null;
    }
}
