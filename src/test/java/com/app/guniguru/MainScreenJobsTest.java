/*
 * Robolectric tests for the list screens hosted in MainActivity's frame container (home, store, my
 * courses and programs, wishlist, e-books, events, notifications, dashboard), plus the navigation
 * helpers that the other test classes import. A typical test logs in, moves with menu or bottom,
 * waits with shown until the container holds the expected fragment, and then uses in to look up
 * views inside that fragment. The lookup is scoped because several lists reuse the same view ids.
 * Data that a test adds to the store before login (extra courses, a subscription) is what the
 * later count assertions depend on. The started helper drains the app's started intents, so each
 * call consumes the starts that were recorded before it.
 */
package com.app.guniguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.guniguru.Activity.CourseDetailActivity;
import com.app.guniguru.Activity.EbookDetailActivity;
import com.app.guniguru.Activity.MyEventDetailActivity;
import com.app.guniguru.Activity.PDFViewActivity;
import com.app.guniguru.Activity.SubsciptioonCurriculumActivity;
import com.app.guniguru.Fragment.DashboardFragment;
import com.app.guniguru.Fragment.EbookFragment;
import com.app.guniguru.Fragment.FragmentMyEvents;
import com.app.guniguru.Fragment.MyEbookFragment;
import com.app.guniguru.Fragment.MyProgram;
import com.google.android.material.tabs.TabLayout;
import com.app.guniguru.Activity.CurriculumActivity;
import com.app.guniguru.Activity.FeedbackActivity;
import com.app.guniguru.Activity.InstructorProfileActivity;
import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Fragment.FragmentWishList;
import com.app.guniguru.Fragment.HomeFragment;
import com.app.guniguru.Fragment.MyStore;
import com.app.guniguru.Fragment.NotificationFragment;
import com.google.gson.JsonObject;
import com.pdv.guniguru.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import backend.BackendServer;

/** The main screen's lists: home, the store, my courses and programs, wishlist, e-books, events, notifications, dashboard. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * The per-test backend; some tests add rows to it before login so that the lists load them.
     */
    private BackendServer server;

    @Before
    public void server() {
        // A new backend for every test, so the extra courses or subscription added by one test do
        // not reach another.
        server = TestBackend.fresh();
    }

    @After
    public void settle() {
        // Runs after every test, including failed ones.
        TestBackend.settle();
    }

    @Test
    public void homeWelcomesTheUserAndItsResumeRowsAndBannersOpenTheirScreens() {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        shown(main, HomeFragment.class);
        Ui.waitFor("the welcome line", () -> Ui.describe(main).contains("Asha Learner"));
        RecyclerView resume = Ui.view(main, R.id.recycler_ResumeLearning);
        // Only one course is in progress for this user, so the resume list holds a single row.
        Ui.waitFor("the resume list", () -> resume.getAdapter().getItemCount() == 1);

        View row = Ui.row(resume, "Java Basics");
        // The same row has three tap targets: the card opens the curriculum, the feedback link
        // opens FeedbackActivity, and the instructor block opens the instructor's profile.
        Ui.tap(row, R.id.card_Row_ResumeLearning);
        Intent curriculum = started(CurriculumActivity.class);
        assertEquals("java-basics", curriculum.getStringExtra("id"));
        Ui.tap(row, R.id.tv_Give_FeedBack);
        started(FeedbackActivity.class);
        Ui.tap(row, R.id.layout_instructor);
        assertEquals("meera-iyer", started(InstructorProfileActivity.class).getStringExtra("id"));

        ViewPager banners = Ui.view(main, R.id.viewPager);
        assertEquals(3, banners.getAdapter().getCount());
        ((View) banners.getAdapter().instantiateItem(banners, 1)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        shown(main, MyStore.class);
    }

    @Test
    public void wishlistListsOpensRemovesAndDiscovers() {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        menu(main, "My Wishlist");
        shown(main, FragmentWishList.class);
        RecyclerView list = Ui.view(main, R.id.rvWishlist);
        // The user's wishlist holds one course.
        Ui.waitFor("the wishlist", () -> list.getAdapter().getItemCount() == 1);

        Ui.tap(Ui.row(list, "Digital Marketing Essentials"), R.id.card_Row_ResumeLearning);
        assertEquals("digital-marketing-essentials", started(CourseDetailActivity.class).getStringExtra("id"));

        // Deleting removes the row from the screen and from the wishlists table, and shows the
        // empty layout.
        Ui.tap(Ui.row(list, "Digital Marketing Essentials"), R.id.tv_delete);
        Ui.waitFor("the emptied wishlist", () -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.store().table("wishlists").isEmpty());
        assertEquals(View.VISIBLE, Ui.view(main, R.id.ll_no_program).getVisibility());

        // Discover starts a new MainActivity that opens on the store.
        Ui.click(main, R.id.tv_discover);
        MainActivity store = Ui.follow(MainActivity.class);
        shown(store, MyStore.class);
    }

    @Test
    public void notificationsShowTheServersListOncePerVisit() {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        menu(main, "Notifications");
        shown(main, NotificationFragment.class);
        RecyclerView first = Ui.view(main, R.id.rvmyebook);
        // The first visit shows the two seeded notifications.
        Ui.waitFor("the notifications", () -> first.getAdapter().getItemCount() == 2);
        Ui.row(first, "Data Analysis with Python is now in the store.");
        Ui.row(first, "Browse the upcoming live events.");

        JsonObject alert = new JsonObject();
        alert.addProperty("id", 3);
        alert.addProperty("user_id", 1);
        alert.addProperty("text", "Your course has a new lecture");
        JsonObject data = new JsonObject();
        data.addProperty("message", "Java Basics has a new lecture.");
        alert.add("data", data);
        // The third alert is added to the store while the list is already showing.
        server.store().table("alerts").add(alert);
        // Leaving for the dashboard and coming back is what loads the list again; the new alert
        // appears only after the second visit.
        menu(main, "Dashboard");
        menu(main, "Notifications");
        shown(main, NotificationFragment.class);
        RecyclerView again = Ui.view(main, R.id.rvmyebook);
        Ui.waitFor("the new notification", () -> Ui.texts(Ui.layOut(again)).contains("Java Basics has a new lecture."));
        assertEquals(3, again.getAdapter().getItemCount());
    }

    @Test
    public void storeListsFreeAndPaidCoursesAndOpensACourseAndItsInstructor() {
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        bottom(main, "Store");
        MyStore store = shown(main, MyStore.class);
        // Page 0 of the store pager is the free tab and page 1 is the paid tab; each page has its
        // own list with the same view ids.
        Fragment freeTab = store.pagerAdapter.getItem(0);
        RecyclerView free = in(freeTab, R.id.rv_allcource_Store);
        Ui.waitFor("the free courses", () -> free.getAdapter().getItemCount() == 2);
        Ui.row(free, "Personal Finance 101");
        RecyclerView popular = in(freeTab, R.id.rv_popularCourse_Store);
        // The popular strip on the free tab loads separately from the main list.
        Ui.waitFor("the popular strip", () -> popular.getAdapter().getItemCount() == 2);

        Ui.tap(Ui.row(free, "Java Basics"), R.id.card_Row_ResumeLearning);
        assertEquals("java-basics", started(CourseDetailActivity.class).getStringExtra("id"));
        Ui.tap(Ui.row(free, "Java Basics"), R.id.layout_instructor);
        assertEquals("meera-iyer", started(InstructorProfileActivity.class).getStringExtra("id"));

        ((TabLayout) Ui.view(main, R.id.tab_layout_Discover)).getTabAt(1).select();
        RecyclerView paid = in(store.pagerAdapter.getItem(1), R.id.rv_allcource_Store);
        Ui.waitFor("the paid courses", () -> paid.getAdapter().getItemCount() == 2);
        Ui.row(paid, "Data Analysis with Python");
        Ui.row(paid, "Digital Marketing Essentials");
    }

    @Test
    public void storeSearchesFiltersAndPages() {
        List<JsonObject> courses = server.store().table("courses");
        // Eleven copies of the first course are added with ids 101 to 111; with the two seeded
        // free courses that makes 13, so the first page shows 10 and load-more adds the last 3.
        for (int n = 1; n <= 11; n++) {
            JsonObject extra = courses.get(0).deepCopy();
            extra.addProperty("id", 100 + n);
            extra.addProperty("slug", "extra-" + n);
            extra.addProperty("name", "Extra Course " + n);
            courses.add(extra);
        }
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        bottom(main, "Store");
        Fragment freeTab = shown(main, MyStore.class).pagerAdapter.getItem(0);
        RecyclerView free = in(freeTab, R.id.rv_allcource_Store);
        Ui.waitFor("the first page", () -> free.getAdapter().getItemCount() == 10);
        Ui.tap(freeTab.getView(), R.id.tv_loadMore);
        Ui.waitFor("the second page", () -> free.getAdapter().getItemCount() == 13);
        // No more pages remain after 13, so load-more is hidden.
        assertEquals(View.GONE, in(freeTab, R.id.tv_loadMore).getVisibility());

        EditText search = in(freeTab, R.id.et_search);
        search.setText("finance");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.waitFor("the search result", () -> free.getAdapter().getItemCount() == 1);
        Ui.row(free, "Personal Finance 101");

        ((SwipeRefreshLayout) in(freeTab, R.id.swipeRefresh)).setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(in(freeTab, R.id.swipeRefresh), "mListener").onRefresh();
        Ui.waitFor("the refreshed list", () -> free.getAdapter().getItemCount() == 10);
        // A refresh returns to the first unfiltered page of 10 and also clears the search box.
        assertEquals("", search.getText().toString());

        Ui.click(main, R.id.btn_header_filter);
        // Selecting the no-certificate filter leaves one free course.
        Ui.click(main, R.id.chk_certificate_no);
        Ui.click(main, R.id.btnSaveFilter);
        Ui.waitFor("the filtered list", () -> free.getAdapter().getItemCount() == 1);
        Ui.row(free, "Personal Finance 101");

        RecyclerView categories = in(freeTab, R.id.recyclerview_category);
        // The Business category has no free course, so the list is empty and the empty layout
        // shows.
        Ui.row(categories, "Business").performClick();
        Ui.waitFor("the empty state", () -> in(freeTab, R.id.ll_no_program).getVisibility() == View.VISIBLE);
        assertEquals(0, free.getAdapter().getItemCount());
    }

    @Test
    public void myCoursesOpenTheCurriculumAndMoveANotStartedCourseToInProgress() {
        MainActivity main = Ui.logIn("neha@example.com", "password123", MainActivity.class);
        bottom(main, "My Programs");
        MyProgram programs = shown(main, MyProgram.class);
        RecyclerView list = in(programs.pagerAdapter.getItem(0), R.id.rv_program_tab);
        // This user owns two courses.
        Ui.waitFor("my courses", () -> list.getAdapter().getItemCount() == 2);

        Ui.tap(Ui.row(list, "Data Analysis with Python"), R.id.card_Row_ResumeLearning);
        Intent curriculum = started(CurriculumActivity.class);
        assertEquals("data-analysis-python", curriculum.getStringExtra("id"));
        // Opening the not-started course moves its purchase, the third purchases row, to
        // in-progress.
        assertEquals("in-progress", server.store().table("purchases").get(2).get("status").getAsString());
        Ui.tap(Ui.row(list, "Java Basics"), R.id.layout_instructor);
        started(InstructorProfileActivity.class);
    }

    @Test
    public void myCoursesSearchAndShowAnEmptyState() {
        MainActivity main = Ui.logIn("neha@example.com", "password123", MainActivity.class);
        bottom(main, "My Programs");
        Fragment tab = shown(main, MyProgram.class).pagerAdapter.getItem(0);
        RecyclerView list = in(tab, R.id.rv_program_tab);
        Ui.waitFor("my courses", () -> list.getAdapter().getItemCount() == 2);
        EditText search = in(tab, R.id.et_search);
        // Searching with an empty box shows a toast instead of filtering the list.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(main.getString(R.string.pleaseEnterSearchText), ShadowToast.getTextOfLatestToast());

        search.setText("java");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.waitFor("the search result", () -> list.getAdapter().getItemCount() == 1);
        Ui.row(list, "Java Basics");
        search.setText("astronomy");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A term that matches nothing shows the empty layout.
        Ui.waitFor("the empty state", () -> in(tab, R.id.ll_no_program).getVisibility() == View.VISIBLE);
    }

    /** Gives Asha an active monthly subscription to the first plan. */
    static void activeSubscription(BackendServer server) {
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", 1);
        subscription.addProperty("user_id", 1);
        subscription.addProperty("subscription_plan_id", 1);
        subscription.addProperty("type", "monthly");
        subscription.addProperty("status", "active");
        // The renewal date is 20 days after the current date, so it lies in the future whenever
        // the test runs.
        subscription.addProperty("next_renewal_date", LocalDate.now().plusDays(20).toString());
        server.store().table("subscriptions").add(subscription);
    }

    @Test
    public void myProgramsListTheSubscriptionsCoursesAndOpeningOneStartsIt() {
        activeSubscription(server);
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        bottom(main, "My Programs");
        MyProgram programs = shown(main, MyProgram.class);
        ((TabLayout) Ui.view(main, R.id.tab_layout_Discover)).getTabAt(1).select();
        RecyclerView list = in(programs.pagerAdapter.getItem(1), R.id.rv_program_tab);
        Ui.waitFor("the plan's courses", () -> list.getAdapter().getItemCount() == 2);

        Ui.tap(Ui.row(list, "Digital Marketing Essentials"), R.id.card_Row_ResumeLearning);
        // The course_progress row for course 3 must already exist, or get() throws. The wait
        // re-reads status from this same object, so it expects the server to update that row in
        // place.
        JsonObject progress = server.store().table("course_progress").stream()
                .filter(p -> p.get("course_id").getAsInt() == 3).findFirst().get();
        Ui.waitFor("the started course", () -> "in-progress".equals(progress.get("status").getAsString()));
        started(SubsciptioonCurriculumActivity.class);
    }

    @Test
    public void ebookStoreOpensTheDetailAndMyEbooksOpenThePdf() {
        MainActivity main = Ui.logIn("neha@example.com", "password123", MainActivity.class);
        menu(main, "Ebooks");
        Fragment store = shown(main, EbookFragment.class);
        RecyclerView list = in(store, R.id.rvmyebook);
        // At least three e-books are expected; the count is a lower bound because the list may
        // hold more.
        Ui.waitFor("the e-books", () -> list.getAdapter().getItemCount() >= 3);
        Ui.tap(Ui.row(list, "Marketing Playbook"), R.id.img_Row_ResumeVideo_Cover);
        assertEquals("marketing-playbook", started(EbookDetailActivity.class).getStringExtra("id"));

        TestBackend.settle(); // the store's loads are over (both lists share the app's one e-book list)
        menu(main, "My Ebook");
        Fragment mine = shown(main, MyEbookFragment.class);
        RecyclerView owned = in(mine, R.id.rvmyebook);
        Ui.waitFor("my e-books", () -> owned.getAdapter().getItemCount() == 1);
        // Tapping an owned e-book's cover opens the PDF viewer, not the detail screen, and passes
        // the book's name.
        Ui.tap(Ui.row(owned, "Java Pocket Guide"), R.id.img_Row_ResumeVideo_Cover);
        Intent pdf = started(PDFViewActivity.class);
        assertEquals("Java Pocket Guide", pdf.getStringExtra("name"));
    }

    @Test
    public void eventsFilterUpcomingAndCompletedAndOpenTheDetail() {
        MainActivity main = Ui.logIn("neha@example.com", "password123", MainActivity.class);
        menu(main, "Browse Events");
        Fragment events = shown(main, FragmentMyEvents.class);
        RecyclerView list = in(events, R.id.rv_my_event);
        Ui.waitFor("the upcoming events", () -> list.getAdapter().getItemCount() > 0);
        // The upcoming list must not contain the finished workshop, while it does contain the
        // masterclass.
        assertFalse(Ui.texts(Ui.layOut(list)).contains("Finance Workshop"));
        assertTrue(Ui.texts(list).contains("Marketing Masterclass"));
        Ui.row(list, "Python Bootcamp").performClick();
        assertEquals("python-bootcamp", started(MyEventDetailActivity.class).getStringExtra("id"));

        // The upcoming and completed tabs are reached through static fields on MainActivity.
        MainActivity.completedTab.performClick();
        Ui.waitFor("the completed events", () -> Ui.texts(Ui.layOut(list)).contains("Finance Workshop"));
        assertFalse(Ui.texts(list).contains("Python Bootcamp"));

        menu(main, "My Events");
        // My Events uses the same fragment class as Browse Events, so the old instance is passed
        // to wait for a new one.
        Fragment mine = shown(main, FragmentMyEvents.class, events);
        RecyclerView booked = in(mine, R.id.rv_my_event);
        MainActivity.completedTab.performClick();
        Ui.waitFor("my completed event", () -> booked.getAdapter().getItemCount() == 1);
        Ui.row(booked, "Finance Workshop");
        MainActivity.upcomingTab.performClick();
        // This user has no upcoming booking, so the ll_no_order layout shows.
        Ui.waitFor("no upcoming event", () -> in(mine, R.id.ll_no_order).getVisibility() == View.VISIBLE);
        Ui.tap(mine.getView(), R.id.tv_exploreEvents);
        // Explore-events swaps in yet another events fragment, different from mine.
        shown(main, FragmentMyEvents.class, mine);
    }

    @Test
    public void dashboardShowsTheFiguresAndReloadsForAPickedDateRange() {
        MainActivity main = Ui.logIn("neha@example.com", "password123", MainActivity.class);
        menu(main, "Dashboard");
        DashboardFragment dashboard = shown(main, DashboardFragment.class);
        Ui.waitFor("the figures", () -> dashboard.learnedLectureText.getText().length() > 0);
        // The expected figures for this user: 2 courses, 0 subscriptions, 1 event and 1
        // certificate.
        assertEquals("2", dashboard.myCourseText.getText().toString());
        assertEquals("0", dashboard.mySubscriptionText.getText().toString());
        assertEquals("1", dashboard.myEventsText.getText().toString());
        assertEquals("1", dashboard.certificatesEarnedText.getText().toString());
        assertNotNull(dashboard.courseProgressChart.getChart());

        assertEquals(View.VISIBLE, Ui.view(main, R.id.layout_date_picker).getVisibility());
        // The course count is cleared, so the wait below can only pass once the reload has written
        // it again.
        dashboard.myCourseText.setText("");
        Ui.click(main, R.id.tv_from_date);
        // The first pick sets the from-date and the second sets the to-date; month 0 is shown as
        // 1, so the fields read 5-1-2026 and 6-1-2026.
        pickDate(2026, 0, 5);
        pickDate(2026, 0, 6);
        assertEquals("5-1-2026", ((TextView) Ui.view(main, R.id.tv_from_date)).getText().toString());
        assertEquals("6-1-2026", ((TextView) Ui.view(main, R.id.tv_todate)).getText().toString());
        Ui.waitFor("the figures again", () -> dashboard.myCourseText.getText().length() > 0);
    }

    @Test
    public void theExploreExtrasOpenTheirLists() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        // Each explore value starts the main screen on a different list: "course" opens the store,
        // "ebook" the e-book store and "event" the events list.
        MainActivity courses = Ui.start(MainActivity.class, explore("course"));
        shown(courses, MyStore.class);
        assertTrue(Ui.texts(Ui.layOut(Ui.view(courses, R.id.rvBottomMenu))).contains("Store"));
        shown(Ui.start(MainActivity.class, explore("ebook")), EbookFragment.class);
        MainActivity events = Ui.start(MainActivity.class, explore("event"));
        Fragment list = shown(events, FragmentMyEvents.class);
        // When the events list is opened through explore, its explore-events link is hidden.
        assertEquals(View.GONE, in(list, R.id.tv_exploreEvents).getVisibility());

        menu(courses, "My Ebook");
        Fragment mine = shown(courses, MyEbookFragment.class);
        // This user owns no e-books, so the empty layout and the explore link show.
        Ui.waitFor("no e-books yet", () -> in(mine, R.id.ll_no_program).getVisibility() == View.VISIBLE);
        View explore = ((MyEbookFragment) mine).exploreEbook;
        assertEquals(View.VISIBLE, explore.getVisibility());
        explore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(courses, EbookFragment.class);
    }

    // ---------------------------------------------------------------- helpers

    /** A view of a fragment (the main screen holds several lists with the same ids). */
    static <V extends View> V in(Fragment fragment, int id) {
        // A fragment's view can be null until it has been created, so the wait comes before the
        // lookup; the search covers only that fragment's view tree.
        Ui.waitFor("the view of " + fragment.getClass().getSimpleName(), () -> fragment.getView() != null);
        V v = fragment.getView().findViewById(id);
        // On failure, the message names the missing id by its resource entry name.
        assertNotNull("no view " + fragment.getResources().getResourceEntryName(id), v);
        return v;
    }


    /** Picks a day in the date dialog that is showing, as the calendar hands it on. */
    static void pickDate(int year, int month, int day) {
        CalendarView calendar = null;
        // The last showing dialog that contains the calendar wins; if none is showing, calendar
        // stays null and the reflection below fails.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.calendar_fromdate) != null) calendar = d.findViewById(R.id.calendar_fromdate);
        // The listener the app registered on the calendar is called directly with the date, as a
        // tap on that day would call it; the idle then runs what the app posts.
        Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
        ReflectionHelpers.<CalendarView.OnDateChangeListener>getField(delegate, "mOnDateChangeListener")
                .onSelectedDayChange(calendar, year, month, day);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawer's menu once the server's chat answer has built it. */
    static RecyclerView drawer(MainActivity main) {
        RecyclerView drawer = Ui.view(main, R.id.rvDrawerMenu);
        // A null adapter or an empty list means the menu has not been built yet.
        Ui.waitFor("the drawer menu", () -> drawer.getAdapter() != null && drawer.getAdapter().getItemCount() > 0);
        return drawer;
    }

    /** Opens the drawer and taps the entry. */
    static void menu(MainActivity main, String entry) {
        // The drawer's rows must exist before the menu is opened and an entry is tapped.
        RecyclerView drawer = drawer(main);
        Ui.click(main, R.id.img_hamburger);
        Ui.row(drawer, entry).performClick();
        // The idle runs the fragment switch that the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an entry of the bottom menu. */
    static void bottom(MainActivity main, String entry) {
        // The tap goes to the row holding the entry's text; the idle then lets the switch run.
        Ui.row(Ui.view(main, R.id.rvBottomMenu), entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the main screen shows a fragment of the given kind. */
    static <F extends Fragment> F shown(MainActivity main, Class<F> kind) {
        // With no earlier fragment, any fragment of the kind satisfies the wait.
        return shown(main, kind, null);
    }

    /** Waits until the main screen shows a fragment of the given kind other than the one it showed before. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F shown(MainActivity main, Class<F> kind, Fragment before) {
        Ui.waitFor(kind.getSimpleName(), () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            // The comparison is by identity, so a new instance of the same class counts as shown,
            // which lets two events screens be told apart.
            return kind.isInstance(f) && f != before;
        });
        // The fragment is read again after the wait, since the lambda cannot hand its result out.
        return (F) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    static Intent explore(String what) {
        // The "explore" extra carries one of the values course, ebook or event.
        return new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("explore", what);
    }

    /** Waits for the app to start a screen of the given kind, and returns the intent. */
    static Intent started(Class<?> screen) {
        // A one-slot array holds the match, because the lambda can only change effectively final
        // locals through such a holder.
        Intent[] found = new Intent[1];
        Ui.waitFor("a start of " + screen.getSimpleName(), () -> {
            // Every recorded start is drained, and the last match is kept; starts of other screens
            // are consumed too, so a later call does not see them.
            for (Intent i; (i = Ui.nextStarted()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }
}
