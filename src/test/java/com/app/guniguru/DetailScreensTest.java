/*
 * Exercises the course, e-book and event detail screens and the trainer profile under Robolectric,
 * seeding the backend store before logging in and then checking which intents the app starts.
 * Screens are reached through helpers from the other job tests. started() drains started intents
 * until one matches, so shared() and viewed() can pick out the share chooser and opened links
 * among other launches. Gallery is registered under the MediaStore authority so that sharing can
 * save the item's image and attach its URI. linkAfterLogin covers links opened while logged out:
 * the screen finishes at once, login starts, and the linked screen follows after logging in.
 */
package com.app.guniguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.guniguru.Activity.CourseDetailActivity;
import com.app.guniguru.Activity.EbookDetailActivity;
import com.app.guniguru.Activity.InstructorProfileActivity;
import com.app.guniguru.Activity.LoginScreen;
import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Activity.MyEventDetailActivity;
import com.app.guniguru.Activity.OverAllRatingActivity;
import com.app.guniguru.Fragment.FragmentMyEvents;
import com.app.guniguru.exoplayer.ExoPlayerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pdv.guniguru.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import backend.BackendServer;
import ui.AppConstants;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.JoinRecorder;

/** Sharing, promo video, reviews and joining on the detail screens; the trainer profile; links opened logged out. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    private BackendServer server;

    @Before
    public void server() {
        server = TestBackend.fresh();
        // AsyncTask work runs on a single background thread, one task at a time in the order
        // submitted, so it can finish while the test waits.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        // Inserts into the media store's image collection reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Writes to the returned picture URI go into an in-memory byte stream, so saving the
        // shared image needs no file.
        shadowOf(ApplicationProvider.getApplicationContext().getContentResolver())
                .registerOutputStreamSupplier(Gallery.PICTURE, ByteArrayOutputStream::new);
    }

    @After
    public void settle() {
        TestBackend.settle();
    }

    /** The device's picture gallery, where sharing stores the item's image. */
    public static final class Gallery extends ContentProvider {
        /**
         * Each insert answers with this one URI, the first id under the external images
         * collection; the tests only check that some stream is attached.
         */
        static final Uri PICTURE = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are ignored and PICTURE is always returned, so every shared image gets
            // the same URI.
            return PICTURE;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            // Reports one row updated whatever the arguments.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // No rows ever; callers get null rather than an empty cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as JPEG.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            // Nothing is ever deleted.
            return 0;
        }
    }

    /** Waits for the app to start a screen that matches, and returns its intent. */
    private static Intent started(String what, Predicate<Intent> match) {
        // The one-slot array lets the lambda hand the match out, since a lambda can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        Ui.waitFor(what, () -> {
            // Each check drains every intent started so far, and ones that do not match are
            // dropped, so a later call cannot find them.
            for (Intent i; (i = Ui.nextStarted()) != null; )
                if (match.test(i)) {
                    found[0] = i;
                    return true;
                }
            return false;
        });
        return found[0];
    }

    /** What the share sheet was handed. */
    private static Intent shared() {
        // The share is wrapped in a chooser; the actual SEND intent is the chooser's EXTRA_INTENT.
        Intent chooser = started("the share sheet", i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Intent viewed() {
        // Any VIEW intent counts, so the caller checks the data URI itself.
        return started("a link opened", i -> Intent.ACTION_VIEW.equals(i.getAction()));
    }

    /**
     * Seeds a 4-star rating by user 3 for the item of this type and id, with id 100 + n.
     */
    private void review(String type, int typeId, int n) {
        JsonObject r = new JsonObject();
        r.addProperty("id", 100 + n);
        r.addProperty("user_id", 3);
        r.addProperty("type", type);
        r.addProperty("type_id", typeId);
        r.addProperty("rating", 4);
        r.addProperty("review", "Review " + n);
        // %02d zero-pads the day of month; for example, n = 5 gives "05", which keeps the
        // timestamp format fixed.
        String day = String.format("2025-01-%02d 10:00:00", n);
        r.addProperty("created_at", day);
        r.addProperty("updated_at", day);
        server.store().table("ratings").add(r);
    }

    private static int rows(RecyclerView list) {
        // Counts child views after layout, which are the rows actually bound, not the adapter's
        // item count.
        return Ui.layOut(list).getChildCount();
    }

    @Test
    public void courseShareSendsTheCourseLinkWithItsImage() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        CourseDetailActivity detail = BuyingJobsTest.course("data-analysis-python", "Data Analysis with Python");
        // Waits for the share button to be visible before clicking it.
        Ui.waitFor("the share button", () -> Ui.view(detail, R.id.tv_share).isShown());
        Ui.click(detail, R.id.tv_share);
        Intent send = shared();
        assertEquals(AppConstants.BASE_URL + "/courses/android/data-analysis-python", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Let me Recommend you this Course", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // An image must be attached; with Gallery registered, it is the URI its insert returns.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void promoVideoOpensThePlayerWithTheBannerStream() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        CourseDetailActivity detail = BuyingJobsTest.course("data-analysis-python", "Data Analysis with Python");
        Ui.click(detail, R.id.img_play_video);
        // Matched by component class, since the player is started explicitly.
        Intent play = started("the player", i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(ExoPlayerActivity.class.getName()));
        assertTrue(play.getStringExtra("videoUrl"), play.getStringExtra("videoUrl")
                .endsWith("/media/video/902/manifest(format=m3u8-aapl,encryption=cbc)"));
        // The banner is media 902, played as type "V" with the stored bearer token; the token is
        // only checked to be non-empty.
        assertEquals("902", play.getStringExtra("media_library_id"));
        assertEquals("V", play.getStringExtra("media_type"));
        assertEquals("Bearer", play.getStringExtra("tokenType"));
        assertFalse(play.getStringExtra("token").isEmpty());
    }

    @Test
    public void courseReviewsShowFourThenAllThenFourAgain() {
        // Five seeded reviews and six rows once expanded means the course starts with one review
        // of its own.
        for (int n = 1; n <= 5; n++) review("course", 2, n);
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        CourseDetailActivity detail = BuyingJobsTest.course("data-analysis-python", "Data Analysis with Python");
        RecyclerView reviews = Ui.view(detail, R.id.recycler_feedback);
        Ui.waitFor("the first reviews", () -> rows(reviews) == 4);
        assertTrue(Ui.describe(detail).contains("View More"));
        // The same view toggles: View More expands to every review, View Less collapses back to
        // four.
        Ui.click(detail, R.id.txt_view_more);
        assertEquals(6, rows(reviews));
        assertTrue(Ui.describe(detail).contains("View Less"));
        Ui.click(detail, R.id.txt_view_more);
        assertEquals(4, rows(reviews));
    }

    @Test
    public void ebookShareSendsTheEbookLinkWithItsBanner() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        EbookDetailActivity detail = BuyingJobsTest.ebook("marketing-playbook", "Marketing Playbook");
        Ui.click(detail, R.id.share);
        Intent send = shared();
        assertEquals(AppConstants.BASE_URL + "/ebooks/android/marketing-playbook", send.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void allEbookReviewsArePagedFiveAtATime() {
        // Six seeded reviews plus one existing give the heading's total of 7; with five per page,
        // the second page brings the last two.
        for (int n = 1; n <= 6; n++) review("ebook", 1, n);
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        EbookDetailActivity detail = BuyingJobsTest.ebook("java-pocket-guide", "Java Pocket Guide");
        Ui.click(detail, R.id.tv_viewAll);
        OverAllRatingActivity all = Ui.follow(OverAllRatingActivity.class);
        RecyclerView list = Ui.view(all, R.id.recyclerView);
        Ui.waitFor("the first page", () -> rows(list) == 5);
        assertTrue(Ui.describe(all).contains("Total 7 Reviews and Ratings"));
        Ui.click(all, R.id.txt_view_more);
        Ui.waitFor("the second page", () -> rows(list) == 7);
        // The review that was already there appears once all seven are listed.
        assertTrue(Ui.texts(list).contains("Handy reference."));
        // With nothing left to load, the view-more link is hidden.
        assertFalse(Ui.view(all, R.id.txt_view_more).isShown());
    }

    /** Books the event for Asha, as a paid checkout or free booking would have. */
    private void booked(int eventId) {
        JsonObject p = new JsonObject();
        // Ids are 50 + eventId, so each event is booked at most once per test, by user 1.
        p.addProperty("id", 50 + eventId);
        p.addProperty("user_id", 1);
        p.addProperty("event_id", eventId);
        p.addProperty("quantity", 1);
        p.addProperty("type", "paid");
        p.addProperty("created_at", "2025-01-01 10:00:00");
        p.addProperty("updated_at", "2025-01-01 10:00:00");
        server.store().table("participants").add(p);
    }

    @Test
    public void eventShareSendsTheEventLink() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        MyEventDetailActivity detail = BuyingJobsTest.event("live-java-qa", "Live Java Q&A", AppConstants.ALL_EVENTS);
        Ui.click(detail, R.id.tv_share);
        Intent send = shared();
        assertEquals(AppConstants.BASE_URL + "/events/android/live-java-qa", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anOngoingBookedEventIsJoinedByItsLink() {
        booked(2);
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        MainScreenJobsTest.menu(main, "My Events");
        RecyclerView mine = MainScreenJobsTest.in(MainScreenJobsTest.shown(main, FragmentMyEvents.class), R.id.rv_my_event);
        // The booked event that has already started is the only item in the list.
        Ui.waitFor("the started event among the upcoming", () -> mine.getAdapter().getItemCount() == 1);
        Ui.row(mine, "Marketing Masterclass").performClick();
        MyEventDetailActivity detail = Ui.follow(MyEventDetailActivity.class);
        Ui.waitFor("the event", () -> Ui.describe(detail).contains("Marketing Masterclass"));
        Ui.click(detail, R.id.btn_join_now);
        // This event is joined by opening its meeting page in a VIEW intent.
        assertTrue(String.valueOf(viewed().getData()).endsWith("/media/page/meeting-marketing-masterclass"));
    }

    @Test
    public void anOngoingBookedMeetingIsJoinedThroughTheMeetingSdkWithTheUsersName() throws Exception {
        JsonObject qa = server.store().table("events").get(0);
        // Setting the first event's start_days to 0 is what makes the Q&A ongoing here; in the
        // states test it keeps its seeded value and is still upcoming.
        qa.addProperty("start_days", 0);
        booked(1);
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        MyEventDetailActivity detail = BuyingJobsTest.event("live-java-qa", "Live Java Q&A", "MyEvent");
        // A recorder takes the meeting SDK's place so the join parameters can be read back; the
        // finally block removes it so later tests are unaffected.
        JoinRecorder sdk = JoinRecorder.install(true);
        try {
            Ui.click(detail, R.id.btn_join_now);
            Ui.waitFor("the join", () -> sdk.joined != null);
            JoinMeetingParams joined = sdk.joined;
            assertEquals("Asha Learner", joined.displayName);
            assertEquals("81234567890", joined.meetingNo);
            assertEquals("java123", joined.password);
        } finally {
            JoinRecorder.install(false);
        }
    }

    private static String join(MyEventDetailActivity detail) {
        TextView join = Ui.view(detail, R.id.btn_join_now);
        // Appends " (off)" when the button is disabled, so one string checks both label and state,
        // for example "Event Full (off)".
        return join.getText() + (join.isEnabled() ? "" : " (off)");
    }

    @Test
    public void eventsShowBookedFullAndClosedStatesAndAnUpcomingBookedMeetingTellsWhenItStarts() {
        booked(2);
        booked(1);
        // Adds two participants to event 4 by copying the first row; deepCopy keeps the edits from
        // changing the original row.
        for (int n = 0; n < 2; n++) {
            JsonObject p = server.store().table("participants").get(0).deepCopy();
            p.addProperty("id", 60 + n);
            p.addProperty("user_id", 5 - n);
            p.addProperty("event_id", 4);
            server.store().table("participants").add(p);
        }
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        // Event 2 is booked by this user, so its button reads Already Subscribed and is disabled.
        assertEquals("Already Subscribed (off)", join(BuyingJobsTest.event("marketing-masterclass", "Marketing Masterclass", AppConstants.ALL_EVENTS)));
        assertEquals("Event Full (off)", join(BuyingJobsTest.event("python-bootcamp", "Python Bootcamp", AppConstants.ALL_EVENTS)));
        MyEventDetailActivity closed = BuyingJobsTest.event("finance-workshop", "Finance Workshop", AppConstants.ALL_EVENTS);
        // For a closed event the participant selector is hidden.
        assertFalse(Ui.view(closed, R.id.layout_select_Participant).isShown());

        MyEventDetailActivity upcoming = BuyingJobsTest.event("live-java-qa", "Live Java Q&A", "MyEvent");
        Ui.click(upcoming, R.id.btn_join_now);
        // Joining a booked event that has not started shows an alert; only its fixed opening is
        // checked, not the start time that follows.
        String said = Ui.texts(Ui.dialog(android.app.AlertDialog.class).getWindow().getDecorView());
        assertTrue(said, said.contains("Live Java Q&A will be start on "));
    }

    @Test
    public void ownedItemsOfferNoBuyingAndFreeOnesSayFree() {
        Ui.logIn("neha@example.com", "password123", MainActivity.class);
        CourseDetailActivity owned = BuyingJobsTest.course("java-basics", "Java Basics");
        // The owned course shows start learning, and cart, buy and wishlist are all hidden.
        Ui.waitFor("start learning", () -> Ui.view(owned, R.id.tv_start_learning).isShown());
        for (int id : new int[]{R.id.tv_add_cart, R.id.tv_buy_now, R.id.tv_add_wishlist})
            assertFalse(Ui.view(owned, id).isShown());
        CourseDetailActivity free = BuyingJobsTest.course("personal-finance-101", "Personal Finance 101");
        // A free course offers Enroll Now and no cart button.
        Ui.waitFor("the free price", () -> Ui.describe(free).contains("Enroll Now"));
        assertTrue(Ui.describe(free).contains("Free"));
        assertFalse(Ui.view(free, R.id.tv_add_cart).isShown());

        EbookDetailActivity ownedBook = BuyingJobsTest.ebook("java-pocket-guide", "Java Pocket Guide");
        assertFalse(Ui.view(ownedBook, R.id.tv_buy_now).isShown());
        assertFalse(Ui.view(ownedBook, R.id.tv_add_cart).isShown());
    }

    private static InstructorProfileActivity meera() {
        // Logs in, opens a course and taps its instructor block, then returns once the trainer's
        // name has loaded.
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        CourseDetailActivity detail = BuyingJobsTest.course("data-analysis-python", "Data Analysis with Python");
        Ui.click(detail, R.id.layout_instructor);
        InstructorProfileActivity profile = Ui.follow(InstructorProfileActivity.class);
        Ui.waitFor("the trainer", () -> Ui.describe(profile).contains("Meera Iyer"));
        return profile;
    }

    private void posts(int count) {
        for (int n = 1; n <= count; n++) {
            JsonObject p = new JsonObject();
            // Text-only posts by user 4 with ids from 101; post n is dated on day n, so Note 1 is
            // the oldest.
            p.addProperty("id", 100 + n);
            p.addProperty("user_id", 4);
            p.addProperty("content", "Note " + n);
            p.add("files", new JsonArray());
            String day = String.format("2025-01-%02d 10:00:00", n);
            p.addProperty("created_at", day);
            p.addProperty("updated_at", day);
            server.store().table("posts").add(p);
        }
    }

    @Test
    public void trainerProfileShowsTheHeaderAndPostsWithViewMore() {
        posts(10);
        InstructorProfileActivity profile = meera();
        TestBackend.settle(); // the posts and the follow state arrive after the header
        String screen = Ui.describe(profile);
        // The header figures come from the seeded data: two courses, two events and one follower
        // before any follow change.
        for (String seen : new String[]{"Trainer", "2 Course | 2 Events", "1 Followers", "Join the live Java Q&A next week."})
            assertTrue(seen + " in\n" + screen, screen.contains(seen));
        // Ten posts are more than the first load shows; View more brings the rest down to the
        // oldest, Note 1, after which the link is gone.
        Ui.waitFor("view more", () -> Ui.describe(profile).contains("View more"));
        Ui.clickText(profile, "View more");
        Ui.waitFor("the older posts", () -> Ui.describe(profile).contains(" Note 1\n"));
        assertFalse(Ui.describe(profile).contains("View more"));
    }

    @Test
    public void trainerCoursesAndEventsOpenTheirDetailScreens() {
        InstructorProfileActivity profile = meera();
        TabLayout tabs = Ui.view(profile, R.id.tab_layout_Discover);
        // The second tab lists the trainer's courses and events together.
        tabs.getTabAt(1).view.performClick();
        Ui.waitFor("the trainer's courses and events", () -> Ui.describe(profile).contains("Java Basics")
                && Ui.describe(profile).contains("Python Bootcamp"));
        Ui.clickText(profile, "Java Basics");
        CourseDetailActivity course = Ui.follow(CourseDetailActivity.class);
        Ui.waitFor("the course", () -> Ui.describe(course).contains("Getting started"));
        Ui.clickText(profile, "Python Bootcamp");
        MyEventDetailActivity event = Ui.follow(MyEventDetailActivity.class);
        Ui.waitFor("the event", () -> Ui.describe(event).contains("Two days of hands-on Python."));
    }

    private boolean follows() {
        // True while some follows row pairs user 1 with follower 4.
        return server.store().table("follows").stream()
                .anyMatch(f -> f.get("user_id").getAsInt() == 1 && f.get("follower_id").getAsInt() == 4);
    }

    @Test
    public void trainerIsUnfollowedAndFollowedAgainAndSharedAndLinked() {
        InstructorProfileActivity profile = meera();
        TextView follow = Ui.view(profile, R.id.tv_follow);
        // The seed starts this pair as following, so the button first reads Unfollow.
        Ui.waitFor("the follow state", () -> "Unfollow".contentEquals(follow.getText()));
        Ui.click(profile, R.id.tv_follow);
        Ui.waitFor("the unfollow", () -> !follows() && "Follow".contentEquals(follow.getText()));
        Ui.click(profile, R.id.tv_follow);
        Ui.waitFor("the follow", () -> follows() && "Unfollow".contentEquals(follow.getText()));
        TestBackend.settle(); // the follower lookup that comes after the follow
        // A third toggle checks that unfollowing still works after a follow made in this session.
        Ui.click(profile, R.id.tv_follow);
        Ui.waitFor("the unfollow after a follow", () -> !follows() && "Follow".contentEquals(follow.getText()));

        Ui.click(profile, R.id.tv_share);
        // The trainer is shared by a bare SEND intent with no chooser, so shared() would not find
        // it.
        Intent send = started("the share", i -> Intent.ACTION_SEND.equals(i.getAction()));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/instructors/meera-iyer"));
        Ui.click(profile, R.id.imgfacebook);
        assertEquals("https://facebook.example.com/meera", String.valueOf(viewed().getData()));
        Ui.click(profile, R.id.imglinkIn);
        assertEquals("https://linkedin.example.com/meera", String.valueOf(viewed().getData()));
        assertFalse(Ui.view(profile, R.id.imgyoutube).isShown());
    }

    /** Opens a shared link logged out: the app asks for a login, then opens the linked screen. */
    static <T extends android.app.Activity> T linkAfterLogin(Class<T> screen, String path) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.BASE_URL + path));
        link.setClass(ApplicationProvider.getApplicationContext(), screen);
        // Logged out, the linked screen finishes as soon as it starts.
        assertTrue(Ui.start(screen, link).isFinishing());
        // The very next screen started must be the login screen.
        assertEquals(LoginScreen.class.getName(), Ui.nextStarted().getComponent().getClassName());
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        // After login, the same screen is expected to start again for the link.
        return Ui.follow(screen);
    }

    @Test
    public void ebookLinkOpenedLoggedOutIsFollowedAfterLogin() {
        EbookDetailActivity e = linkAfterLogin(EbookDetailActivity.class, "/ebooks/android/marketing-playbook");
        Ui.waitFor("the linked e-book", () -> Ui.describe(e).contains("Marketing Playbook"));
    }

    @Test
    public void eventLinkOpenedLoggedOutIsFollowedAfterLogin() {
        MyEventDetailActivity e = linkAfterLogin(MyEventDetailActivity.class, "/events/android/python-bootcamp");
        Ui.waitFor("the linked event", () -> Ui.describe(e).contains("Two days of hands-on Python."));
    }

    @Test
    public void trainerLinkOpenedLoggedOutIsFollowedAfterLogin() {
        // This path has no leading slash and is appended to BASE_URL as it stands.
        InstructorProfileActivity p = linkAfterLogin(InstructorProfileActivity.class, "instructors/arjun-rao");
        Ui.waitFor("the linked trainer", () -> Ui.describe(p).contains("Arjun Rao"));
    }
}
