/*
 * Drives the lecture players, the document viewer and the quiz timer through Robolectric against
 * the test back end, logging in through the login screen and then following each screen the app
 * starts. Each test begins from a reset server in server() and ends by letting pending answers
 * land in settle(). The tests check what the app reported by reading the server's course_progress,
 * purchases and quiz_answers tables back. Player tests poll the current media item's URI and move
 * the main looper's clock forward so that playback reaches its end without waiting in real time.
 */
package com.app.guniguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.guniguru.Activity.AssignmentActivity;
import com.app.guniguru.Activity.AssignmentFinishActivity;
import com.app.guniguru.Activity.CourseDetailActivity;
import com.app.guniguru.Activity.CurriculumActivity;
import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Activity.OrderHistoryActivity;
import com.app.guniguru.Activity.PDFViewActivity;
import com.app.guniguru.Activity.QuizActivity;
import com.app.guniguru.Activity.QuizFinishActivity;
import com.app.guniguru.Activity.SubsciptioonCurriculumActivity;
import com.app.guniguru.Fragment.MyEbookFragment;
import com.app.guniguru.Fragment.MyProgram;
import com.app.guniguru.Fragment.MyStore;
import com.app.guniguru.exoplayer.ExoPlayerActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pdv.guniguru.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import player.AppState;
import ui.AppConstants;

/** The players around a lecture (curriculum, subscription curriculum, full-screen player), the PDF screen and the quiz timer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PlayersAndPdfTest {

    /**
     * The server returned by TestBackend.fresh(), reset to its seed data before each test; tests
     * read its store tables to check what the app sent.
     */
    private BackendServer server;

    @Before
    public void server() {
        server = TestBackend.fresh();
        // AppState.selectedIndex is static, so it carries over between tests in one JVM; setting 3
        // gives each test the same start, and the curriculum test expects 5 after picking "1.5x".
        AppState.selectedIndex = 3;
    }

    @After
    public void settle() {
        // Runs while the test's activities still exist, so answers to loads they started are
        // handled here and do not reach the next test.
        TestBackend.settle();
    }

    private static String playing(com.google.android.exoplayer2.Player player) {
        // The current item's URI as text, or "" when nothing is loaded, so callers can use
        // endsWith without a null check.
        return player.getCurrentMediaItem() == null ? "" : String.valueOf(player.getCurrentMediaItem().localConfiguration.uri);
    }

    /** Lets the player's clock run on a little; true, so that it can stand first in a condition. */
    private static boolean played() {
        // Each call advances the looper clock by 100 ms; because waitFor polls about every 20 ms
        // of real time, playback runs toward its end far faster than real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    /** Picks an entry of the speed dialog that is showing. */
    private static void pickSpeed(String label) {
        androidx.appcompat.app.AlertDialog speeds = Ui.dialog(androidx.appcompat.app.AlertDialog.class);
        // The dialog's rows follow AppState.speedLabels, so a label's index in that array is its
        // row position.
        int at = Arrays.asList(AppState.speedLabels).indexOf(label);
        // Position and id are both the index; no row view is passed.
        speeds.getListView().performItemClick(null, at, at);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The resolutions the spinner offers, in its order. */
    private static String offered(Spinner resolutions) {
        // The spinner is filled only after the server answers, so this waits for a non-empty
        // adapter; an adapter that stays empty fails after waitFor's 15 s limit.
        Ui.waitFor("the signed resolutions", () -> resolutions.getAdapter() != null && resolutions.getAdapter().getCount() > 0);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < resolutions.getAdapter().getCount(); i++) out.append(resolutions.getAdapter().getItem(i)).append(' ');
        // For entries 640x360, 854x480 and 1280x720 the loop builds "640x360 854x480 1280x720 ",
        // and trim drops the last space.
        return out.toString().trim();
    }

    @Test
    public void curriculumVideoGetsATokenSignedResolutionsAndTakesTheChosenResolutionAndSpeed() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        CurriculumActivity c = CurriculumJobsTest.openCurriculum("java-basics", "sequential");
        // Accepts the alert dialog that opening the curriculum shows, so that the lecture row
        // below can be tapped.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CurriculumJobsTest.row(c, "Welcome and set-up").performClick();
        Spinner resolutions = Ui.view(c, R.id.resolution_dropdown);
        assertEquals("640x360 854x480 1280x720", offered(resolutions));
        String token = c.getTokenType() + " " + c.getToken();
        // Type and value are joined in whatever order the activity holds them; the pattern accepts
        // a 48-digit hex value with "Bearer" on either side.
        assertTrue(token, token.matches("[0-9a-f]{48} Bearer|Bearer [0-9a-f]{48}"));
        Ui.waitFor("the first resolution", () -> playing(c.player).endsWith("/media/video/101/640x360.mp4"));

        c.player.pause();
        // Seeks to 1.5 s while paused, so that the position check after the switch shows the new
        // source resumes there and not from zero.
        c.player.seekTo(1_500);
        resolutions.setSelection(2);
        Ui.waitFor("the chosen resolution", () -> playing(c.player).endsWith("/media/video/101/1280x720.mp4"));
        assertEquals(1_500, c.player.getCurrentPosition());
        Ui.click(c, R.id.btnspeed);
        pickSpeed("1.5x");
        assertEquals(1.5f, c.player.getPlaybackParameters().speed, 0f);
        // Picking "1.5x" moves the shared index from the 3 set in server() to 5.
        assertEquals(5, AppState.selectedIndex);
    }

    @Test
    public void subscriptionCurriculumPlaysALectureReportsItAndCompletesTheCourse() {
        // Gives the logged-in user an active subscription on the server, so that the plan's
        // courses appear under My Programs.
        MainScreenJobsTest.activeSubscription(server);
        MainActivity main = Ui.logIn("asha@example.com", "password123", MainActivity.class);
        MainScreenJobsTest.bottom(main, "My Programs");
        MyProgram programs = MainScreenJobsTest.shown(main, MyProgram.class);
        ((TabLayout) Ui.view(main, R.id.tab_layout_Discover)).getTabAt(1).select();
        // Tab 1 of the program pager holds the plan's courses; the list is looked up inside that
        // tab's fragment.
        RecyclerView list = MainScreenJobsTest.in(programs.pagerAdapter.getItem(1), R.id.rv_program_tab);
        Ui.waitFor("the plan's courses", () -> list.getAdapter().getItemCount() == 2);
        Ui.tap(Ui.row(list, "Digital Marketing Essentials"), R.id.card_Row_ResumeLearning);
        SubsciptioonCurriculumActivity s = Ui.follow(SubsciptioonCurriculumActivity.class);
        Ui.waitFor("the sections", () -> s.getAdapter() != null);
        String seen = Ui.texts(Ui.layOut(Ui.view(s, R.id.recycler_Course_detail)));
        assertTrue(seen, seen.contains("Choosing channels") && seen.contains("Plan a campaign"));
        // The row for course 3; the waits below call toString on this same object, so they see
        // progress only if the server updates the row in place.
        JsonObject progress = server.store().table("course_progress").stream().filter(p -> p.get("course_id").getAsInt() == 3).findFirst().get();

        Ui.clickText(s, "Choosing channels");
        assertEquals("640x360 854x480 1280x720", offered(Ui.view(s, R.id.resolution_dropdown)));
        // played() comes first so that each poll advances the clock; the wait ends once lecture 9
        // is completed on the server and the screen has moved on to "Plan a campaign".
        Ui.waitFor("the video to end and the assignment to be next", () -> played() && progress.toString().contains("\"completed\":[9]")
                && s.getLecture() != null && "Plan a campaign".equals(s.getLecture().getName()));
        // With one of the two listed items done, the screen shows 50%.
        assertTrue(Ui.describe(s), Ui.describe(s).contains("50% Learning"));

        Ui.clickText(s, "Plan a campaign");
        AssignmentActivity a = Ui.follow(AssignmentActivity.class);
        Ui.type(a, R.id.et_add_note, "Search ads and a newsletter.");
        Ui.click(a, R.id.btn_next);
        Ui.follow(AssignmentFinishActivity.class);
        Ui.waitFor("the assignment reported", () -> progress.toString().contains("\"completed\":[9,10]"));
        // Ui.follow started the assignment screen on its own, so its RESULT_OK is handed to s
        // here, as a finished assignment would return it.
        shadowOf(s).receiveResult(new Intent(s, AssignmentActivity.class), Activity.RESULT_OK, null);
        // Completion needs both the server row's status and the activity's own flag.
        Ui.waitFor("the course completed", () -> "completed".equals(progress.get("status").getAsString()) && s.getCourseCompleted());
        Ui.click(s, R.id.img_back);
        // Leaving a completed course gives RESULT_OK to the screen that opened the curriculum.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
    }

    @Test
    public void promoVideoPlaysInThePlayerScreenWithResolutionsAndSpeedAndClosesAtTheEnd() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), CourseDetailActivity.class);
        i.putExtra(AppConstants.KEY_SLUG, "personal-finance-101");
        CourseDetailActivity detail = Ui.start(CourseDetailActivity.class, i);
        Ui.waitFor("the course", () -> Ui.describe(detail).contains("Personal Finance 101"));
        // A snapshot of purchases, compared at the end to show that watching the promo changes
        // none of them.
        String before = server.store().table("purchases").toString();

        Ui.click(detail, R.id.img_play_video);
        ExoPlayerActivity p = Ui.follow(ExoPlayerActivity.class);
        Spinner resolutions = Ui.view(p, R.id.resolution_dropdown);
        assertEquals("640x360 854x480 1280x720", offered(resolutions));
        // Promo media comes from video 904, and playback starts at the first offered resolution.
        Ui.waitFor("the first resolution", () -> playing(p.getPlayer()).endsWith("/media/video/904/640x360.mp4"));
        resolutions.setSelection(1);
        Ui.waitFor("the chosen resolution", () -> playing(p.getPlayer()).endsWith("/media/video/904/854x480.mp4"));
        Ui.click(p, R.id.btnspeed);
        pickSpeed("2x");
        assertEquals(2f, p.getPlayer().getPlaybackParameters().speed, 0f);

        // Polls at 2x speed with the clock advancing, until the player screen finishes itself at
        // the end of the video.
        Ui.waitFor("the end of the video", () -> played() && p.isFinishing());
        assertEquals(before, server.store().table("purchases").toString());
    }

    @Test
    public void lectureDocumentShowsItsPagesTurnsThemAndDownloadsWithProgress() {
        // As on a device, the downloader's service answers its bind (Robolectric connects none by itself).
        Application app = ApplicationProvider.getApplicationContext();
        // Targets the downloader's separate-process service; its binder is registered below, so a
        // bind to that component connects.
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
        Ui.logIn("neha@example.com", "password123", MainActivity.class);
        CurriculumActivity c = CurriculumJobsTest.openCurriculum("java-basics", "sequential");
        CurriculumJobsTest.row(c, "Cheat sheet").performClick();
        PDFViewActivity pdf = Ui.follow(PDFViewActivity.class);
        // The bottom bar becomes visible once the pages have loaded.
        Ui.waitFor("the pages", () -> Ui.view(pdf, R.id.layout_bottom).getVisibility() == View.VISIBLE);
        PDFView pages = Ui.view(pdf, R.id.pdfView);
        assertEquals(3, pages.getPageCount());
        assertTrue(Ui.describe(pdf), Ui.describe(pdf).contains("java-cheat-sheet.pdf"));
        // Three taps forward on a three-page document end on index 2, the last page, so paging
        // does not run past the end.
        for (int n = 0; n < 3; n++) Ui.click(pdf, R.id.btn_next);
        assertEquals(2, pages.getCurrentPage());
        Ui.click(pdf, R.id.btn_previous);
        assertEquals(1, pages.getCurrentPage());
        // Five taps each way are expected to end at zoom 3 and back at 1, so both ends are capped.
        for (int n = 0; n < 5; n++) Ui.click(pdf, R.id.img_zoomIn);
        assertEquals(3f, pages.getZoom(), 0);
        for (int n = 0; n < 5; n++) Ui.click(pdf, R.id.img_zoomOut);
        assertEquals(1f, pages.getZoom(), 0);

        Ui.click(pdf, R.id.imgDonwload);
        Ui.waitFor("the download", () -> Ui.describe(pdf).contains("Downloading completed."));
        // The activity's download task gives the path where the file was saved.
        File saved = new File(pdf.downloadTask.getTargetFilePath());
        assertTrue(saved.length() > 0);
        ProgressBar bar = Ui.view(pdf, R.id.progressBar_1);
        assertEquals(bar.getMax(), bar.getProgress());
        // For a finished download, the progress text shows so-far and total both equal to the
        // file's size in bytes.
        assertTrue(Ui.describe(pdf), Ui.describe(pdf).contains("sofar: " + saved.length() + " total: " + saved.length()));
        Ui.click(pdf, R.id.btn_finish);
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void invoiceCertificateAndOwnedEbookOpenAsDocumentsAndOnlyTheEbookIsNotOfferedForDownload() {
        MainActivity main = Ui.logIn("neha@example.com", "password123", MainActivity.class);
        OrderHistoryActivity orders = Ui.start(OrderHistoryActivity.class);
        RecyclerView bought = Ui.view(orders, R.id.rv_Order_program);
        Ui.waitFor("the orders", () -> bought.getAdapter().getItemCount() > 0);
        Ui.tap(Ui.row(bought, "Data Analysis with Python"), R.id.txt_view_invoice);
        // The invoice opens with its download button shown.
        document(Ui.follow(PDFViewActivity.class), "Invoice", View.VISIBLE);

        MainScreenJobsTest.bottom(main, "Store");
        Fragment freeTab = MainScreenJobsTest.shown(main, MyStore.class).pagerAdapter.getItem(0);
        RecyclerView free = MainScreenJobsTest.in(freeTab, R.id.rv_allcource_Store);
        Ui.waitFor("the free courses", () -> free.getAdapter().getItemCount() > 0);
        Ui.tap(Ui.row(free, "Java Basics"), R.id.tv_DownloadCertifi);
        document(Ui.follow(PDFViewActivity.class), "Certificate", View.VISIBLE);

        MainScreenJobsTest.menu(main, "My Ebook");
        Fragment mine = MainScreenJobsTest.shown(main, MyEbookFragment.class);
        RecyclerView owned = MainScreenJobsTest.in(mine, R.id.rvmyebook);
        Ui.waitFor("my e-books", () -> owned.getAdapter().getItemCount() == 1);
        Ui.tap(Ui.row(owned, "Java Pocket Guide"), R.id.img_Row_ResumeVideo_Cover);
        // The owned e-book opens with download hidden; 4 is its page count, returned by
        // document().
        assertEquals(4, document(Ui.follow(PDFViewActivity.class), "Java Pocket Guide", View.GONE));
    }

    /** Waits for the document's pages, checks its title and download button, and gives its page count. */
    private static int document(PDFViewActivity pdf, String title, int download) {
        // Pages are ready once the bottom bar shows, as in the lecture-document test.
        Ui.waitFor("the pages of " + title, () -> Ui.view(pdf, R.id.layout_bottom).getVisibility() == View.VISIBLE);
        assertEquals(title, ((TextView) Ui.view(pdf, R.id.tv_header_title)).getText().toString());
        assertEquals(download, Ui.view(pdf, R.id.imgDonwload).getVisibility());
        // The finish button stays hidden on these screens.
        assertEquals(View.GONE, Ui.view(pdf, R.id.btn_finish).getVisibility());
        return ((PDFView) Ui.view(pdf, R.id.pdfView)).getPageCount();
    }

    @Test
    public void quizTimerRunningOutSendsTheAnswersGivenAndOpensTheFinishScreen() {
        QuizActivity quiz = LearningJobsTest.quiz("java-basics", "sequential", "Check your basics");
        Ui.click(quiz, R.id.tv_ans_1);
        Ui.click(quiz, R.id.btn_next);
        // Ten minutes of looper time outlast the quiz timer, which then submits the one answer
        // given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));

        QuizFinishActivity finish = Ui.follow(QuizFinishActivity.class);
        // One correct answer out of two questions gives 1 of 2 marks.
        assertTrue(Ui.describe(finish), Ui.describe(finish).contains("YOU GOT 1 MARKS OUT 2 MARKS"));
        List<JsonObject> answers = server.store().table("quiz_answers");
        assertEquals(1, answers.size());
        assertEquals(1, answers.get(0).getAsJsonObject("statistics").get("correct_answers_count").getAsInt());
    }

    @Test
    public void aQuizLeftBeforeItsTimeRunsOutIsNotSentLater() {
        QuizActivity quiz = LearningJobsTest.quiz("data-analysis-python", "random", "Data quiz");
        Ui.click(quiz, R.id.tv_ans_1);
        // Leaves the quiz before the timer runs out.
        quiz.onBackPressed();
        Ui.waitFor("the quiz closed", quiz::isFinishing);
        // Six minutes pass on the clock after closing; a timer still running would submit during
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        // One more second of real time lets any request sent from another thread reach the server.
        long end = System.currentTimeMillis() + 1_000;
        Ui.waitFor("a second for a late answer to reach the server", () -> System.currentTimeMillis() > end);
        assertTrue(server.store().table("quiz_answers").isEmpty());
        // The third purchases row's completed list stays empty, so leaving reported no progress
        // either.
        assertTrue(server.store().table("purchases").get(2).toString().contains("\"completed\":[]"));
    }
}
