/*
 * Robolectric tests drive the app's buying screens against a backend that TestBackend supplies
 * fresh before each test and settles after it. plans() logs in and opens the subscription list.
 * pick() selects a row, and pay() goes on to the payment dialog and presses one of its buttons.
 * Each test then follows the activity that was started and checks its intent extras, its screen
 * text and the rows in the server's store tables. The order-history tests first seed
 * "subscriptions" rows with subscribed() and only then log in, because the history list is loaded
 * when its screen opens.
 */
package com.app.guniguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.app.guniguru.Activity.CourseDetailActivity;
import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Activity.OrderHistoryActivity;
import com.app.guniguru.Activity.PDFViewActivity;
import com.app.guniguru.Activity.ProgramDetailActivity;
import com.app.guniguru.Activity.RazorSinglePaymentActivity;
import com.app.guniguru.Activity.RazorSubscriptionActivity;
import com.app.guniguru.Activity.RenewMembershipActivity;
import com.app.guniguru.Fragment.Programs;
import com.google.gson.JsonObject;
import com.pdv.guniguru.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;

import backend.BackendServer;
import ui.AppConstants;

/** Buying: subscription plans (cycle, price, coupon, free trial, pay by plan or card), program detail, order history. */
@RunWith(RobolectricTestRunner.class)
public class PlansAndOrdersTest {

    /**
     * The backend for the current test; tests both seed and check its store tables ("users",
     * "subscriptions", "billing_subscriptions", "billing_orders").
     */
    private BackendServer server;

    @Before
    public void server() {
        // A fresh backend for every test keeps rows stored by one test out of the next;
        // subscribed() derives ids from the size of "subscriptions", so the first seeded row gets
        // id 50.
        server = TestBackend.fresh();
    }

    @After
    public void settle() {
        // As an @After method this runs after every test, whether the test passed or failed.
        TestBackend.settle();
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so the contains checks inside
        // waitFor predicates keep polling instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static String alert() {
        // Only call this once an alert exists; the polling predicate at the card-failure check
        // tests getLatestAlertDialog() for null before reading the message.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Logs in and opens Subscriptions from the drawer, once its plans are listed. */
    private static MainActivity plans(String email) {
        // Every test account logs in with the same password.
        MainActivity main = Ui.logIn(email, "password123", MainActivity.class);
        MainScreenJobsTest.menu(main, "Subscriptions");
        // null is passed because no Programs fragment was on screen before this first opening.
        listed(main, null);
        return main;
    }

    /**
     * before is the Programs fragment on screen before the menu was reopened, or null on first
     * opening; it is handed to MainScreenJobsTest.shown with the fragment class.
     */
    private static void listed(MainActivity main, Programs before) {
        MainScreenJobsTest.shown(main, Programs.class, before);
        RecyclerView list = Ui.view(main, R.id.recyclerView);
        // The plans arrive asynchronously from the server, so this polls until exactly two rows
        // exist and "Pro Plan" appears in the laid-out rows.
        Ui.waitFor("the plans", () -> list.getAdapter().getItemCount() == 2 && Ui.texts(Ui.layOut(list)).contains("Pro Plan"));
    }

    private static String planRows(MainActivity main) {
        // Rows are laid out first so that their rendered text can be read.
        return Ui.texts(Ui.layOut(Ui.view(main, R.id.recyclerView)));
    }

    private static void pick(MainActivity main, String plan) {
        // Taps layout_main inside the row whose text contains the plan name; that selection is
        // what fills in the price breakdown and total.
        Ui.tap(Ui.row(Ui.view(main, R.id.recyclerView), plan), R.id.layout_main);
    }

    /** Continue to payment, then one of the payment dialog's buttons. */
    private static void pay(MainActivity main, int button) {
        // The first click opens the payment dialog; button is an id inside that dialog, and
        // btn_conti_payment names both this screen button and the dialog's button.
        Ui.click(main, R.id.btn_conti_payment);
        Ui.dialog(Dialog.class).findViewById(button).performClick();
        // Idling the main looper runs the work posted by the click, such as starting the next
        // activity, before the test follows it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShows(String screen, String... seen) {
        // The failure message carries the whole screen text, so a missing string can be found by
        // reading the message.
        for (String s : seen) assertTrue(s + " in\n" + screen, screen.contains(s));
    }

    @Test
    public void aPlanIsPricedForTheCycleAndPayingByPlanEndsInTheFailureWhenUnpaid() {
        MainActivity main = plans("asha@example.com");
        assertShows(planRows(main), "Starter Plan", "2 Courses", "\u20b9 5898.82 /Annum", "Pro Plan", "\u20b9 10618.82 /Annum");
        pick(main, "Pro Plan");
        // Yearly Pro Plan: 8999.0 plus 18% tax (1619.82) gives 10618.82, the same figure as the
        // row's /Annum price.
        assertShows(Ui.describe(main), "\u20b9 8999.0", "Tax 18%", "\u20b9 1619.82", "Total Payment \u20b9 10618.82");

        Ui.click(main, R.id.tv_monthly);
        // Monthly prices follow the same rule: Starter 499 + 89.82 = 588.82 and Pro 899.0 + 161.82
        // = 1060.82.
        assertShows(planRows(main), "\u20b9 588.82 /month", "\u20b9 1060.82 /month");
        // Switching the cycle drops the earlier pick, so no total shows until a plan is picked
        // again.
        assertFalse(Ui.describe(main).contains("Total Payment"));
        pick(main, "Pro Plan");
        assertShows(Ui.describe(main), "\u20b9 899.0", "\u20b9 161.82", "Total Payment \u20b9 1060.82");

        pay(main, R.id.btn_conti_payment);
        RazorSinglePaymentActivity payment = Ui.follow(RazorSinglePaymentActivity.class);
        Bundle extras = payment.getIntent().getExtras();
        assertEquals(1060.82, extras.getDouble(AppConstants.TOTAL_AMOUNT), 0);
        // "2" is the Pro Plan's server id, the same value that later appears as
        // subscription_plan_id in the recorded subscription.
        assertEquals("2", extras.getString(AppConstants.PLAN_ID));
        assertEquals("INR", extras.getString(AppConstants.CURRENCY));
        assertEquals("monthly", extras.getString("duration"));
        assertEquals("monthly", extras.getString("PLANTYPE"));
        assertEquals(899.0, extras.getDouble("subTotal"), 0);
        assertEquals(161.82, extras.getDouble("TAX"), 0);
        assertEquals("no", extras.getString("RENEW"));
        JsonObject order = BuyingJobsTest.providerOrder(server);
        // The provider order is in the smallest currency unit: 1060.82 rupees × 100 = 106082
        // paise.
        assertEquals(106082, order.get("amount").getAsInt());
        assertEquals("INR", order.get("currency").getAsString());

        // Calls the payment error callback directly, as the checkout would when the payment is
        // cancelled.
        payment.onPaymentError(0, "Payment cancelled");
        assertEquals("Payment Failed", toast());
        assertTrue(payment.isFinishing());
        // A failed payment must leave no subscription recorded on the server.
        assertTrue(server.store().table("subscriptions").isEmpty());
    }

    /** Picks the plan and applies the coupon to it, once the discount shows. */
    private static void withCoupon(MainActivity main, String plan, String code) {
        pick(main, plan);
        Ui.type(main, R.id.et_coupon_code, code);
        Ui.click(main, R.id.tv_apply);
        // The coupon is checked by the server asynchronously, so the helper waits until the
        // discount section is visible.
        Ui.waitFor("the discount", () -> Ui.view(main, R.id.layout_discount).isShown());
    }

    @Test
    public void aCouponIsAppliedToThePlanAndRemovedAgainSoThatTheCardPaysTheFullPrice() {
        MainActivity main = plans("asha@example.com");
        withCoupon(main, "Pro Plan", "PLAN20");
        assertEquals("Coupon applied successfully.", toast());
        // Worked numbers: 20% of 8999.0 = 1799.8; 8999.0 − 1799.8 = 7199.2; 18% tax = 1295.856,
        // shown as 1295.86; total 7199.2 + 1295.86 = 8495.06.
        assertShows(Ui.describe(main), "PLAN20", "Applied Code 20%", "\u20b9 8999.0", "- \u20b9 1799.8", "\u20b9 1295.86",
                "Total Payment \u20b9 8495.06");

        pay(main, R.id.btn_pay_cradit_card);
        // While a coupon is applied, the card path shows DiscountCodeIsnot instead of opening
        // checkout; the alert is dismissed before the coupon is removed.
        assertEquals(main.getString(R.string.DiscountCodeIsnot), alert());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Ui.click(main, R.id.tv_remove_coupon);
        // Removing the coupon recomputes the total to the undiscounted 10618.82, and the test
        // waits for that before paying again.
        Ui.waitFor("the full price", () -> Ui.describe(main).contains("Total Payment \u20b9 10618.82"));
        assertFalse(Ui.view(main, R.id.layout_discount).isShown());
        assertFalse(Ui.view(main, R.id.layout_CouponCode).isShown());
        pay(main, R.id.btn_pay_cradit_card);
        // With no coupon applied, the card path opens the subscription checkout priced at the full
        // yearly total.
        assertEquals(10618.82, Ui.follow(RazorSubscriptionActivity.class).getIntent().getDoubleExtra(AppConstants.PRICE, 0), 0);
    }

    @Test
    public void aPlanWithACouponIsPaidByPlanForTheDiscountedTotal() {
        MainActivity main = plans("asha@example.com");
        withCoupon(main, "Starter Plan", "WELCOME10");
        pay(main, R.id.btn_conti_payment);
        Bundle extras = Ui.follow(RazorSinglePaymentActivity.class).getIntent().getExtras();
        assertEquals("WELCOME10", extras.getString("discount_code"));
        // The discount amount travels as a string extra, while TAX is a double: 10% of 4999.0 =
        // 499.9, and (4999.0 − 499.9) × 0.18 = 809.838, rounded to 809.84.
        assertEquals("499.9", extras.getString("discount_amount"));
        assertEquals(809.84, extras.getDouble("TAX"), 0);
        // The total is 4499.1 + 809.84 = 5308.94 rupees, which is 530894 paise in the provider
        // order.
        assertEquals(530894, BuyingJobsTest.providerOrder(server).get("amount").getAsInt());
    }

    /** Opens the card payment of the yearly Pro Plan and waits for the provider's subscription. */
    private RazorSubscriptionActivity payProByCard(boolean trial) {
        MainActivity main = plans("asha@example.com");
        pick(main, "Pro Plan");
        ((CheckBox) Ui.view(main, R.id.checkTrial)).setChecked(trial);
        pay(main, R.id.btn_pay_cradit_card);
        RazorSubscriptionActivity card = Ui.follow(RazorSubscriptionActivity.class);
        // The activity creates the provider subscription itself; waiting for exactly one row keeps
        // the tests from reading that table before the row exists.
        Ui.waitFor("the provider's subscription", () -> server.store().table("billing_subscriptions").size() == 1);
        return card;
    }

    /** The user comes back from the provider's checkout page. */
    private static void back(RazorSubscriptionActivity card) {
        // Pausing and then resuming the activity stands in for the user returning from the
        // external checkout page, which is when the app looks at the subscription again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(card);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(card);
    }

    @Test
    public void payingByCardOpensTheProvidersCheckoutAndAnUnpaidSubscriptionFails() {
        RazorSubscriptionActivity card = payProByCard(false);
        Bundle extras = card.getIntent().getExtras();
        // For the dollar user the plan id differs only in the currency suffix
        // ("plan_pro_yearly_usd"), so this id depends on plan, cycle and currency.
        assertEquals("plan_pro_yearly_inr", extras.getString(AppConstants.PLAN_ID));
        assertEquals("yearly", extras.getString(AppConstants.KEY_PERIOD));
        assertEquals(100, extras.getInt(AppConstants.AMOUNT));
        assertEquals("INR", extras.getString(AppConstants.CURRENCY));
        JsonObject sub = server.store().table("billing_subscriptions").get(0);
        assertEquals("plan_pro_yearly_inr", sub.get("plan_id").getAsString());
        assertEquals(100, sub.get("total_count").getAsInt());
        WebView page = Ui.view(card, R.id.webView);
        // The web view must load exactly the short_url that the provider row holds.
        Ui.waitFor("the checkout page", () -> sub.get("short_url").getAsString().equals(shadowOf(page).getLastLoadedUrl()));

        back(card);
        // The provider row's status was never set to paid, so on return the app reports the
        // payment as not completed.
        Ui.waitFor("the failure", () -> ShadowAlertDialog.getLatestAlertDialog() != null && alert().contains("not completed"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the alert closes the checkout activity without recording anything.
        assertTrue(card.isFinishing());
        assertTrue(server.store().table("subscriptions").isEmpty());
    }

    @Test
    public void aPaidCardSubscriptionIsRecordedWithTheServer() {
        RazorSubscriptionActivity card = payProByCard(false);
        // Marking the provider row active directly in the store stands in for a completed payment
        // at checkout.
        server.store().table("billing_subscriptions").get(0).addProperty("status", "active");
        back(card);
        Ui.waitFor("the subscription", () -> server.store().table("subscriptions").size() == 1);
        JsonObject sub = server.store().table("subscriptions").get(0);
        assertEquals(2, sub.get("subscription_plan_id").getAsInt());
        assertEquals("yearly", sub.get("duration").getAsString());
        assertEquals("paid", sub.get("type").getAsString());
        // The success layout appears only after the server has recorded the subscription.
        Ui.waitFor("the success message", () -> Ui.view(card, R.id.layout_payment_success).isShown());
    }

    @Test
    public void aTrialPaidByCardIsFirstChargedFifteenDaysLater() {
        payProByCard(true);
        long start = server.store().table("billing_subscriptions").get(0).get("start_at").getAsLong();
        // The expected first charge is midnight UTC of the local date fifteen days ahead, as epoch
        // seconds.
        long due = LocalDate.now().plusDays(15).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
        // The check allows up to two days (2 × 86,400 seconds) either way, because the app's own
        // clock and zone may put start_at on a neighbouring day.
        assertTrue(start + " near " + due, Math.abs(start - due) < 2 * 86_400);
    }

    @Test
    public void theFreeTrialEnrolsAndThenThePlanShowsItIsPurchased() {
        MainActivity main = plans("asha@example.com");
        pick(main, "Starter Plan");
        ((CheckBox) Ui.view(main, R.id.checkTrial)).setChecked(true);
        // With the trial box ticked, the continue button enrols the trial directly; the test waits
        // for the trial toast rather than following a payment activity.
        pay(main, R.id.btn_conti_payment);
        Ui.waitFor("the trial", () -> toast().contains("Your free trial has started."));
        JsonObject trial = server.store().table("subscriptions").get(0);
        assertEquals(1, trial.get("subscription_plan_id").getAsInt());
        assertEquals("free", trial.get("type").getAsString());
        // The trial is recorded as yearly because yearly is the cycle shown when the list opens.
        assertEquals("yearly", trial.get("duration").getAsString());

        // The current fragment is kept so that listed() can tell the reopened list from this one.
        Programs before = (Programs) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        MainScreenJobsTest.menu(main, "Subscriptions");
        listed(main, before);
        pick(main, "Starter Plan");
        // Picking a plan that is already held shows alertPurchase and does not select it.
        assertEquals(main.getString(R.string.alertPurchase), alert());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.click(main, R.id.btn_conti_payment);
        // No plan is selected after that alert, so continuing only toasts and no provider order is
        // created.
        assertEquals(main.getString(R.string.plzSelectYourPlan), toast());
        assertTrue(server.store().table("billing_orders").isEmpty());
    }

    @Test
    public void couponErrorsAreShownAndNoCouponIsTakenBeforeAPlanIsPicked() {
        MainActivity main = plans("asha@example.com");
        Ui.type(main, R.id.et_coupon_code, "PLAN20");
        Ui.click(main, R.id.tv_apply);
        // Applying a coupon before any plan is picked is refused locally with the
        // plzSelectYourPlan toast.
        assertEquals(main.getString(R.string.plzSelectYourPlan), toast());
        pick(main, "Pro Plan");
        Ui.type(main, R.id.et_coupon_code, "FLAT100");
        Ui.click(main, R.id.tv_apply);
        // The server refuses FLAT100 for plans; the refusal leaves the discount hidden and the
        // total unchanged.
        Ui.waitFor("the refusal", () -> toast().contains("The coupon code cannot be used here."));
        assertFalse(Ui.view(main, R.id.layout_discount).isShown());
        assertShows(Ui.describe(main), "Total Payment \u20b9 10618.82");
    }

    @Test
    public void aUserWhoPaysInDollarsSeesDollarPricesAndPaysTheDollarPlan() {
        // Row 0 of "users" is the account logged in below, and currency_id 2 switches it to dollar
        // prices.
        server.store().table("users").get(0).addProperty("currency_id", 2);
        MainActivity main = plans("asha@example.com");
        assertShows(planRows(main), "$ 116.82 /Annum", "$ 175.82 /Annum");
        pick(main, "Pro Plan");
        // Dollar prices follow the same 18% rule: 149.0 + 26.82 = 175.82, and Starter 99 + 17.82 =
        // 116.82.
        assertShows(Ui.describe(main), "$ 149.0", "$ 26.82", "Total Payment $ 175.82");
        pay(main, R.id.btn_conti_payment);
        assertEquals("USD", Ui.follow(RazorSinglePaymentActivity.class).getIntent().getStringExtra(AppConstants.CURRENCY));
        // 175.82 dollars is 17582 cents in the provider order.
        assertEquals(17582, BuyingJobsTest.providerOrder(server).get("amount").getAsInt());
        assertEquals("USD", BuyingJobsTest.providerOrder(server).get("currency").getAsString());
        // The plan list is still available on main, so the card path can be tried on the same
        // pick.
        pay(main, R.id.btn_pay_cradit_card);
        assertEquals("plan_pro_yearly_usd", Ui.follow(RazorSubscriptionActivity.class).getIntent().getStringExtra(AppConstants.PLAN_ID));
    }

    @Test
    public void aPlansArrowOpensItsCoursesWhichAreSearchedAndFiltered() {
        MainActivity main = plans("asha@example.com");
        // The arrow on a row, rather than the row body, opens the plan's courses.
        Ui.tap(Ui.row(Ui.view(main, R.id.recyclerView), "Starter Plan"), R.id.img_next_program);
        ProgramDetailActivity detail = Ui.follow(ProgramDetailActivity.class);
        RecyclerView courses = Ui.view(detail, R.id.rv_allcource_Store);
        Ui.waitFor("the plan's courses", () -> courses.getAdapter().getItemCount() == 2);
        assertShows(Ui.describe(detail), "Starter Plan");
        assertShows(Ui.texts(Ui.layOut(courses)), "Data Analysis with Python", "Digital Marketing Essentials");

        Ui.click(detail, R.id.layout_search);
        // Searching with an empty box only toasts and leaves the list as it is.
        assertEquals(detail.getString(R.string.pleaseEnterSearchText), toast());
        Ui.type(detail, R.id.et_search, "python");
        Ui.click(detail, R.id.layout_search);
        Ui.waitFor("the search", () -> courses.getAdapter().getItemCount() == 1);
        Ui.click(detail, R.id.img_close);
        // Closing the search restores both of the plan's courses.
        Ui.waitFor("all courses", () -> courses.getAdapter().getItemCount() == 2);

        RecyclerView subCategories = Ui.view(detail, R.id.recyclerview_subcategory);
        // Subcategories stay hidden until a category is chosen.
        assertFalse(subCategories.isShown());
        Ui.row(Ui.view(detail, R.id.recyclerview_category), "Business").performClick();
        Ui.waitFor("the category's courses", () -> courses.getAdapter().getItemCount() == 1
                && Ui.texts(Ui.layOut(courses)).contains("Digital Marketing Essentials"));
        assertTrue(subCategories.isShown());
        Ui.row(subCategories, "Finance").performClick();
        Ui.waitFor("no courses", () -> Ui.view(detail, R.id.ll_no_program).isShown());
        // Clicking the selected subcategory a second time deselects it, which brings back the
        // category's single course.
        Ui.row(subCategories, "Finance").performClick();
        Ui.waitFor("the category's courses", () -> courses.getAdapter().getItemCount() == 1 && courses.isShown());

        Ui.tap(Ui.row(courses, "Digital Marketing Essentials"), R.id.card_Row_ResumeLearning);
        Intent course = MainScreenJobsTest.started(CourseDetailActivity.class);
        assertEquals("digital-marketing-essentials", course.getStringExtra(AppConstants.KEY_SLUG));
        // The course screen receives the course slug and is told it was opened from a program.
        assertEquals(AppConstants.SOURCE_PROGRAM, course.getStringExtra(AppConstants.EXTRA_SOURCE));
    }

    // ---------------------------------------------------------------- order history

    /** A subscription of the user, as the server keeps it, renewing in the given number of days. */
    private void subscribed(int user, int plan, String duration, String type, String status, int renewsIn, double total) {
        // Builds the row by hand as the server stores it; ids start at 50 and follow the table
        // size, so rows seeded in order get 50, 51, 52 and so on.
        JsonObject s = new JsonObject();
        s.addProperty("id", 50 + server.store().table("subscriptions").size());
        s.addProperty("user_id", user);
        s.addProperty("subscription_plan_id", plan);
        s.addProperty("duration", duration);
        s.addProperty("type", type);
        s.addProperty("status", status);
        s.addProperty("renew", "manual");
        s.addProperty("total", total);
        // Purchased twenty days ago; renewsIn days from today sets when the row next renews, and
        // the renewal button depends on that.
        s.addProperty("purchased_on", LocalDate.now().minusDays(20).toString());
        s.addProperty("next_renewal_date", LocalDate.now().plusDays(renewsIn).toString());
        server.store().table("subscriptions").add(s);
    }

    private static RecyclerView orders(String email, int rows) {
        MainActivity main = Ui.logIn(email, "password123", MainActivity.class);
        MainScreenJobsTest.menu(main, "Order History");
        OrderHistoryActivity history = Ui.follow(OrderHistoryActivity.class);
        RecyclerView list = Ui.view(history, R.id.rv_Order_program);
        // Polls for the exact row count, because the history loads asynchronously.
        Ui.waitFor("the orders", () -> list.getAdapter().getItemCount() == rows);
        // The laid-out list is returned so that getChildAt(row) has children to read.
        return Ui.layOut(list);
    }

    private static boolean shown(RecyclerView list, int row, int id) {
        // This checks the view's own visibility flag, not its ancestors, unlike the isShown checks
        // used elsewhere.
        return list.getChildAt(row).findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void orderHistoryListsSubscriptionsAndPurchasesAndOpensTheInvoice() {
        // User 3 is the account logged in below; its order history also holds a course purchase as
        // the second row.
        subscribed(3, 2, "yearly", "paid", "active", 200, 10618.82);
        RecyclerView list = orders("neha@example.com", 2);
        assertShows(Ui.texts(list.getChildAt(0)), "Pro Plan", "Active\nyearly", "\u20b9 10618.82", "View invoice");
        assertShows(Ui.texts(list.getChildAt(1)), "Data Analysis with Python", "By Meera Iyer", "\u20b9 1768.82");
        // Course purchases carry no membership controls.
        assertFalse(shown(list, 1, R.id.layout_membership));

        Ui.tap(list.getChildAt(1), R.id.txt_view_invoice);
        PDFViewActivity invoice = Ui.follow(PDFViewActivity.class);
        // The invoice screen receives the invoice PDF path for that order and is flagged as an
        // invoice.
        assertTrue(invoice.getIntent().getStringExtra(AppConstants.EXTRA_DATA).endsWith("/media/invoice/1.pdf"));
        assertTrue(invoice.getIntent().getBooleanExtra(AppConstants.EXTRA_IS_INVOICE, false));
        assertShows(Ui.describe(invoice), invoice.getString(R.string.pdf_invoice));
        Ui.waitFor("the invoice", () -> Ui.view(invoice, R.id.layout_bottom).isShown());
    }

    @Test
    public void aMembershipIsCancelledAndLosesItsButtons() {
        subscribed(1, 1, "monthly", "free", "active", 10, 0);
        RecyclerView list = orders("asha@example.com", 1);
        assertShows(Ui.texts(list.getChildAt(0)), "Starter Plan", "Free Trial");
        Ui.tap(list.getChildAt(0), R.id.txt_cancelll_membership);
        androidx.appcompat.app.AlertDialog sure = Ui.dialog(androidx.appcompat.app.AlertDialog.class);
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cancelling confirms through an androidx AlertDialog, then the row refreshes to show
        // Cancelled.
        Ui.waitFor("the cancelled membership", () -> Ui.texts(Ui.layOut(list)).contains("Cancelled"));
        // The server row itself is marked cancelled, and both membership buttons are hidden after
        // that.
        assertEquals("cancelled", server.store().table("subscriptions").get(0).get("status").getAsString());
        assertFalse(shown(list, 0, R.id.txt_cancelll_membership));
        assertFalse(shown(list, 0, R.id.txt_renew_membership));
    }

    @Test
    public void renewalIsOfferedTenDaysBeforeAMonthlyAndThirtyBeforeAYearlyRenewalAndAlwaysForATrial() {
        // These rows straddle each boundary: 11 vs 10 days for monthly, 31 vs 30 for yearly, and a
        // free trial far from renewal.
        subscribed(1, 1, "monthly", "paid", "active", 11, 588.82);
        subscribed(1, 1, "monthly", "paid", "active", 10, 588.82);
        subscribed(1, 2, "yearly", "paid", "active", 31, 10618.82);
        subscribed(1, 2, "yearly", "paid", "active", 30, 10618.82);
        subscribed(1, 1, "yearly", "free", "active", 300, 0);
        RecyclerView list = orders("asha@example.com", 5);
        // The expected renewal visibility follows insertion order, which is also the order of the
        // list rows.
        boolean[] renew = {false, true, false, true, true};
        for (int row = 0; row < renew.length; row++) {
            assertEquals("row " + row, renew[row], shown(list, row, R.id.txt_renew_membership));
            // Every active row keeps its cancel button, whatever its renewal date.
            assertTrue("row " + row, shown(list, row, R.id.txt_cancelll_membership));
        }
    }

    @Test
    public void aRenewalWithACouponIsPaidAndRecordedWithTheServer() {
        // This is the first seeded row, so its id is 50, which is the subscription_id extra
        // checked below.
        subscribed(1, 2, "monthly", "paid", "active", 5, 1060.82);
        RecyclerView list = orders("asha@example.com", 1);
        Ui.tap(list.getChildAt(0), R.id.txt_renew_membership);
        RenewMembershipActivity renew = Ui.follow(RenewMembershipActivity.class);
        // The renewal screen loads the plan price from the server: 899.0 + 161.82 = 1060.82.
        Ui.waitFor("the plan's price", () -> Ui.describe(renew).contains("Total Payment 1060.82"));
        assertShows(Ui.describe(renew), "Pro Plan", "1060.82 monthly", "899.0", "161.82");
        Ui.type(renew, R.id.et_coupon_code, "PLAN20");
        Ui.click(renew, R.id.tv_apply);
        Ui.waitFor("the discount", () -> Ui.describe(renew).contains("Total Payment \u20b9 848.66"));
        // PLAN20 on 899.0 takes off 179.8; (899.0 − 179.8) × 0.18 = 129.456, shown as 129.46;
        // total 719.2 + 129.46 = 848.66.
        assertShows(Ui.describe(renew), "- \u20b9 179.8", "\u20b9 129.46", "Applied Code 20%");

        Ui.click(renew, R.id.btn_conti_payment);
        RazorSinglePaymentActivity pay = Ui.follow(RazorSinglePaymentActivity.class);
        Bundle extras = pay.getIntent().getExtras();
        assertEquals(848.66, extras.getDouble(AppConstants.TOTAL_AMOUNT), 0);
        assertEquals(50, extras.getInt("subscription_id"));
        assertEquals(AppConstants.RENEW_SOURCE, extras.getString(AppConstants.SOURCE_TYPE));
        assertEquals("PLAN20", extras.getString("discount_code"));
        JsonObject order = BuyingJobsTest.providerOrder(server);
        // 848.66 rupees is 84866 paise.
        assertEquals(84866, order.get("amount").getAsInt());
        BuyingJobsTest.authorise(server, order, "pay_renew1");
        // Authorises the order at the provider, then waits until the activity holds the order
        // before the success callback runs.
        BuyingJobsTest.orderReceived(pay::getRazorpayOrder);
        pay.onPaymentSuccess("pay_renew1");
        Ui.waitFor("the renewal", () -> server.store().table("subscriptions").size() == 2);
        JsonObject renewed = server.store().table("subscriptions").get(1);
        assertEquals(order.get("id").getAsString(), renewed.get("txn_id").getAsString());
        // The new renewal date counts one month from the old renewal date (today + 5), not from
        // today.
        assertEquals(LocalDate.now().plusDays(5).plusMonths(1).toString(), renewed.get("next_renewal_date").getAsString());
        // Renewing expires the previous subscription row and adds the new one.
        assertEquals("expired", server.store().table("subscriptions").get(0).get("status").getAsString());
        Ui.waitFor("the success message", () -> Ui.view(pay, R.id.layout_payment_success).isShown());
    }
}
