/*
 * Drives the buying flows under Robolectric against a seeded backend: course, event and e-book
 * detail screens, the cart with coupons, checkout through RazorPaymentActivity, and deep links.
 * Screens are opened with a slug extra by course, event and ebook, each of which waits until its
 * title is on screen before returning. Results are checked in the backend's carts, purchases,
 * wishlists, participants, ebook_users and billing_orders tables. For a paid checkout,
 * providerOrder, authorise and orderReceived must run in that order before onPaymentSuccess, so
 * that the backend already holds an authorised payment for the order the screen holds. Several
 * helpers are static and package-visible so other tests can use them.
 */
package com.app.guniguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.app.guniguru.Activity.CartActivity;
import com.app.guniguru.Activity.CourseDetailActivity;
import com.app.guniguru.Activity.EbookDetailActivity;
import com.app.guniguru.Activity.InstructorProfileActivity;
import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Activity.MyEventDetailActivity;
import com.app.guniguru.Activity.RazorPaymentActivity;
import com.google.gson.JsonObject;
import com.pdv.guniguru.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;
import java.util.function.Supplier;

import backend.BackendServer;
import ui.AppConstants;

/** Buying: course detail, cart and checkout, and deep links into the detail screens. */
@RunWith(RobolectricTestRunner.class)
public class BuyingJobsTest {

    private BackendServer server;

    @Before
    public void server() {
        server = TestBackend.fresh();
        // background loads run one at a time in order, as on a device, on a thread of this test's own
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
    }

    @After
    public void settle() {
        TestBackend.settle();
    }

    /**
     * String.valueOf turns a missing toast into the text "null", so callers can call equals or
     * contains without a null check.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Passes the slug under KEY_SLUG and returns only once the course name is shown, which means
     * the detail load has finished.
     */
    static CourseDetailActivity course(String slug, String name) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), CourseDetailActivity.class);
        i.putExtra(AppConstants.KEY_SLUG, slug);
        CourseDetailActivity detail = Ui.start(CourseDetailActivity.class, i);
        Ui.waitFor(name, () -> Ui.describe(detail).contains(name));
        return detail;
    }

    @Test
    public void courseDetailShowsPricesLevelInstructorAndALockedCurriculumPreview() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        CourseDetailActivity detail = course("data-analysis-python", "Data Analysis with Python");
        String screen = Ui.describe(detail);
        // The shown prices, section and lecture counts, level, instructor and both buttons must
        // all appear in the screen's text dump.
        for (String seen : new String[]{"By Meera Iyer", "Intermediate", "\u20b9 1499.0", "\u20b9 2999.0", "2 Sections",
                "3 Lectures", "Practical examples.", "Add to Cart", "Buy Now"})
            assertTrue(seen + " in\n" + screen, screen.contains(seen));
        assertTrue(Ui.view(detail, R.id.certificate).isShown());

        RecyclerView sections = Ui.view(detail, R.id.recycler_Course_detail);
        // Takes the first section's lecture list before expanding it; after the click it must show
        // two lectures, each with its files row disabled.
        RecyclerView lectures = sections.getChildAt(0).findViewById(R.id.recycler_lecture);
        sections.getChildAt(0).findViewById(R.id.tv_title).performClick();
        Ui.waitFor("the first section's lectures", () -> lectures.isShown() && lectures.getChildCount() == 2);
        for (int i = 0; i < lectures.getChildCount(); i++)
            assertFalse(lectures.getChildAt(i).findViewById(R.id.layoutFiles).isEnabled());
        // Expanding the second section shows its lectures as well, so opening one section does not
        // stop another from opening.
        sections.getChildAt(1).findViewById(R.id.tv_title).performClick();
        assertTrue(sections.getChildAt(1).findViewById(R.id.recycler_lecture).isShown());
    }

    private boolean wished() {
        // True when the wishlists table has a row for user_id 1 and course_id 2; used to check
        // that the heart button both adds and removes.
        return server.store().table("wishlists").stream()
                .anyMatch(w -> w.get("user_id").getAsInt() == 1 && w.get("course_id").getAsInt() == 2);
    }

    @Test
    public void addToCartShowsTheBadgeAndWishlistAddsAndRemoves() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        CourseDetailActivity detail = course("data-analysis-python", "Data Analysis with Python");
        Ui.click(detail, R.id.tv_add_cart);
        // The cart badge reading 1 shows the add reached the server, which is then confirmed by
        // one row in carts and a disabled add button.
        Ui.waitFor("the cart badge", () -> "1".contentEquals(((TextView) Ui.view(detail, R.id.txt_card_items)).getText()));
        assertEquals(1, server.store().table("carts").size());
        assertFalse(Ui.view(detail, R.id.tv_add_cart).isEnabled());

        Ui.click(detail, R.id.tv_add_wishlist);
        Ui.waitFor("the added message", () -> toast().equals("Item added to wishlist"));
        assertTrue(wished());
        // A second press on the same button removes the entry, giving the delete message and no
        // matching wishlist row.
        Ui.click(detail, R.id.tv_add_wishlist);
        Ui.waitFor("the removed message", () -> toast().equals("Item Deleted from wishlist"));
        assertFalse(wished());

        Ui.click(detail, R.id.tv_buy_now);
        Ui.follow(CartActivity.class);
    }

    @Test
    public void enrolFreeRecordsThePurchaseAndAPurchasedCourseRefusesTheCart() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        CourseDetailActivity free = course("personal-finance-101", "Personal Finance 101");
        // On this course the add button records a purchase for user 1 and course 4 directly.
        Ui.click(free, R.id.tv_add_cart);
        Ui.waitFor("the enrolment", () -> server.store().table("purchases").stream()
                .anyMatch(p -> p.get("user_id").getAsInt() == 1 && p.get("course_id").getAsInt() == 4));

        CourseDetailActivity owned = course("java-basics", "Java Basics");
        Ui.click(owned, R.id.tv_add_cart);
        // An already owned course is refused at once, with no wait, and neither Add to Cart nor
        // Buy Now puts anything in the carts table.
        assertEquals(owned.getString(R.string.alertPurchase), toast());
        Ui.click(owned, R.id.tv_buy_now);
        assertTrue(server.store().table("carts").isEmpty());
    }

    /** Logs in, adds a paid course from its detail screen and opens the cart from the header. */
    private static CartActivity cartWithACourse() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        CourseDetailActivity detail = course("data-analysis-python", "Data Analysis with Python");
        Ui.click(detail, R.id.tv_add_cart);
        Ui.waitFor("the cart badge", () -> "1".contentEquals(((TextView) Ui.view(detail, R.id.txt_card_items)).getText()));
        Ui.click(detail, R.id.btn_header_cart);
        CartActivity cart = Ui.follow(CartActivity.class);
        // Also waits for the billing city, so the cart's totals and address have both loaded
        // before callers act.
        Ui.waitFor("the cart item and the billing city", () -> Ui.describe(cart).contains("Data Analysis with Python")
                && Ui.describe(cart).contains("Ahmedabad"));
        return cart;
    }

    @Test
    public void cartCouponAndCheckoutEndInThePaymentFailureWhenUnpaid() {
        CartActivity cart = cartWithACourse();
        Ui.type(cart, R.id.edt_discountCoupon, "WELCOME10");
        Ui.click(cart, R.id.tv_apply);
        Ui.waitFor("the discount", () -> Ui.view(cart, R.id.tv_remove_coupon).isShown());
        String screen = Ui.describe(cart);
        // With 10% off 1499 the discount is 149.9, leaving 1349.1; 18% tax on that is 242.838,
        // shown as 242.84, for a total of 1591.94.
        for (String seen : new String[]{"Tax 18%", "Applied Code 10%", "- \u20b9 149.9", "\u20b9 242.84", "\u20b9 1591.94", "Ahmedabad"})
            assertTrue(seen + " in\n" + screen, screen.contains(seen));
        Ui.click(cart, R.id.txt_checkOut);
        RazorPaymentActivity pay = Ui.follow(RazorPaymentActivity.class);
        Ui.waitFor("the provider's order", () -> server.store().table("billing_orders").size() == 1);
        // The order amount is the cart total in paise: 1591.94 times 100 gives 159194.
        assertEquals(159194, server.store().table("billing_orders").get(0).get("amount").getAsInt());
        // Calls the payment callback directly; an error shows the failure toast and finishes the
        // payment screen.
        pay.onPaymentError(0, "Payment cancelled");
        assertEquals("Payment Failed", toast());
        assertTrue(pay.isFinishing());
    }

    /** The order that the app asked the payment provider's stand-in for. */
    static JsonObject providerOrder(BackendServer server) {
        // Waits for exactly one order row, so if a second order were created the wait would never
        // succeed.
        Ui.waitFor("the provider's order", () -> server.store().table("billing_orders").size() == 1);
        return server.store().table("billing_orders").get(0);
    }

    /** Waits until the payment screen holds its order, i.e. the order's reply has reached the main thread. */
    static void orderReceived(Supplier<Object> order) {
        // A Kotlin lateinit property read before it is assigned throws
        // UninitializedPropertyAccessException, and that is counted here as the order not having
        // arrived yet.
        Ui.waitFor("the app's order", () -> {
            try {
                return order.get() != null;
            } catch (kotlin.UninitializedPropertyAccessException notYet) {
                return false;
            }
        });
    }

    /** Records, as the provider's checkout would, a payment of the order authorised for capture (test-only: paid). */
    static void authorise(BackendServer server, JsonObject order, String paymentId) {
        // Copies the order's id and amount into the payment row so that it matches the order the
        // app created, with the status set to authorized.
        JsonObject payment = new JsonObject();
        payment.addProperty("id", paymentId);
        payment.addProperty("order_id", order.get("id").getAsString());
        payment.addProperty("amount", order.get("amount").getAsInt());
        payment.addProperty("currency", "INR");
        payment.addProperty("status", "authorized");
        server.store().table("billing_payments").add(payment);
    }

    @Test
    public void aPaidCheckoutRecordsThePurchaseAndEmptiesTheCart() {
        CartActivity cart = cartWithACourse();
        Ui.click(cart, R.id.txt_checkOut);
        RazorPaymentActivity pay = Ui.follow(RazorPaymentActivity.class);
        // The payment row is written before the success callback, so the backend can find the
        // payment when the app reports it.
        authorise(server, providerOrder(server), "pay_test1");
        // Waits until the screen has its order, because the success handler works from that order.
        orderReceived(pay::getOrderData);

        pay.onPaymentSuccess("pay_test1");
        Ui.waitFor("the purchase", () -> server.store().table("purchases").stream()
                .anyMatch(p -> p.get("user_id").getAsInt() == 1 && p.get("course_id").getAsInt() == 2));
        assertTrue(server.store().table("carts").isEmpty());
        assertTrue(Ui.view(pay, R.id.layout_payment_success).isShown());
    }

    private static String opens(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Asks the package manager which activity handles a view intent for the link, returning
        // its class name or null when none matches.
        ResolveInfo found = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(view, 0);
        return found == null ? null : found.activityInfo.name;
    }

    @Test
    public void sharedLinksOpenTheirScreensAndALoggedOutLinkIsFollowedAfterLogin() {
        String base = AppConstants.BASE_URL;
        assertEquals(CourseDetailActivity.class.getName(), opens(base + "/courses/android/data-analysis-python"));
        assertEquals(EbookDetailActivity.class.getName(), opens(base + "/ebooks/android/some-ebook"));
        assertEquals(MyEventDetailActivity.class.getName(), opens(base + "/events/android/some-event"));
        assertEquals(InstructorProfileActivity.class.getName(), opens(base + "instructors/meera-iyer"));

        // The helper from DetailScreensTest opens this course path through its login route and
        // returns the course screen, which must then show the course title.
        CourseDetailActivity detail = DetailScreensTest.linkAfterLogin(CourseDetailActivity.class,
                "/courses/android/data-analysis-python");
        Ui.waitFor("the linked course", () -> Ui.describe(detail).contains("Data Analysis with Python"));
    }

    @Test
    public void couponErrorsAreShownAndRemovingTheCouponOrTheItemUpdatesTheCart() {
        CartActivity cart = cartWithACourse();
        // An empty coupon field is refused at once with a toast, before any server call.
        Ui.click(cart, R.id.tv_apply);
        assertEquals("Please enter valid discount coupon code.", toast());
        Ui.type(cart, R.id.edt_discountCoupon, "OLD50");
        Ui.click(cart, R.id.tv_apply);
        Ui.waitFor("the refusal", () -> toast().contains("The coupon code has expired."));
        Ui.type(cart, R.id.edt_discountCoupon, "FLAT100");
        Ui.click(cart, R.id.tv_apply);
        // A flat 100 off 1499 leaves 1399, and 18% tax adds 251.82, for 1650.82.
        Ui.waitFor("the flat discount", () -> Ui.describe(cart).contains("\u20b9 1650.82"));
        Ui.click(cart, R.id.tv_remove_coupon);
        // Without a coupon the total is 1499 plus 269.82 tax, which is 1768.82, and the discount
        // row is hidden.
        Ui.waitFor("the full total", () -> Ui.describe(cart).contains("\u20b9 1768.82"));
        assertFalse(Ui.view(cart, R.id.layout_discount).isShown());

        RecyclerView items = Ui.view(cart, R.id.recyclerView);
        items.getChildAt(0).findViewById(R.id.tv_remove_item).performClick();
        // Removing an item asks for confirmation; pressing the positive button deletes it, leaving
        // the cart empty on screen and in the table.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor("the empty cart", () -> Ui.view(cart, R.id.ll_no_course).isShown());
        assertTrue(server.store().table("carts").isEmpty());
    }

    /**
     * Event screens take their slug under EXTRA_SLUG together with a list type, which is a
     * different key from the one the course and e-book screens use.
     */
    static MyEventDetailActivity event(String slug, String name, String listType) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), MyEventDetailActivity.class);
        i.putExtra(AppConstants.EXTRA_SLUG, slug);
        i.putExtra(AppConstants.EXTRA_EVENT_LIST_TYPE, listType);
        MyEventDetailActivity detail = Ui.start(MyEventDetailActivity.class, i);
        Ui.waitFor(name, () -> Ui.describe(detail).contains(name));
        return detail;
    }

    private static String seats(MyEventDetailActivity detail) {
        return ((TextView) Ui.view(detail, R.id.tv_add_count)).getText().toString();
    }

    @Test
    public void eventSeatsStayWithinTheLimitAndAFreeEventIsBookedAndAPaidOneGoesToTheCart() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        MyEventDetailActivity small = event("python-bootcamp", "Python Bootcamp", AppConstants.ALL_EVENTS);
        // Starting from 1, three presses of plus stop at 2 and three presses of minus stop at 1,
        // so the count stays between 1 and this event's limit.
        for (int i = 0; i < 3; i++) Ui.click(small, R.id.layout_plus);
        assertEquals("2", seats(small));
        for (int i = 0; i < 3; i++) Ui.click(small, R.id.layout_minus);
        assertEquals("1", seats(small));

        MyEventDetailActivity free = event("live-java-qa", "Live Java Q&A", AppConstants.ALL_EVENTS);
        // Eight presses of plus stop at 6 here; one press of minus leaves 5, which is the quantity
        // the booking must record.
        for (int i = 0; i < 8; i++) Ui.click(free, R.id.layout_plus);
        assertEquals("6", seats(free));
        Ui.click(free, R.id.layout_minus);
        Ui.click(free, R.id.btn_join_now);
        Ui.waitFor("the booking", () -> server.store().table("participants").stream()
                .anyMatch(p -> p.get("user_id").getAsInt() == 1 && p.get("quantity").getAsInt() == 5));

        MyEventDetailActivity paid = event("marketing-masterclass", "Marketing Masterclass", AppConstants.ALL_EVENTS);
        // A paid event's join button adds it to the cart instead of booking it.
        Ui.click(paid, R.id.btn_join_now);
        Ui.waitFor("the event in the cart", () -> server.store().table("carts").size() == 1);
    }

    static EbookDetailActivity ebook(String slug, String name) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), EbookDetailActivity.class);
        // E-book screens take their slug under AppConstants.SLUG.
        i.putExtra(AppConstants.SLUG, slug);
        EbookDetailActivity detail = Ui.start(EbookDetailActivity.class, i);
        Ui.waitFor(name, () -> Ui.describe(detail).contains(name));
        return detail;
    }

    @Test
    public void aFreeEbookIsAddedAndAPaidOneGoesToTheCartOrIsBought() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        // Adding a free e-book writes an ebook_users row for user 1 and e-book 1, with no cart
        // entry.
        Ui.click(ebook("java-pocket-guide", "Java Pocket Guide"), R.id.tv_add_cart);
        Ui.waitFor("the free e-book", () -> server.store().table("ebook_users").stream()
                .anyMatch(e -> e.get("user_id").getAsInt() == 1 && e.get("ebook_id").getAsInt() == 1));

        Ui.click(ebook("marketing-playbook", "Marketing Playbook"), R.id.tv_add_cart);
        Ui.waitFor("the e-book in the cart", () -> server.store().table("carts").size() == 1);
        // Buy Now on a second paid e-book also adds it to the cart and opens the cart, giving two
        // cart rows.
        Ui.click(ebook("budgeting-workbook", "Budgeting Workbook"), R.id.tv_buy_now);
        Ui.follow(CartActivity.class);
        assertEquals(2, server.store().table("carts").size());
    }
}
