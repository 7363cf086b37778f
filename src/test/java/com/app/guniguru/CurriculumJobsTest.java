/*
 * Drives the curriculum screen of an owned course under Robolectric against a fresh backend per
 * test, checking effects by reading the backend's store tables directly. openCurriculum starts the
 * screen with the extras the my-courses tab uses, and row finds a lecture's row by searching the
 * laid-out list for its name. One test finishes a video, a document and a quiz in turn and watches
 * the purchase's completed list grow until the course is completed and a certificate is issued.
 * The other leaves mid-video and checks that reopening offers the saved position.
 */
package com.app.guniguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.app.guniguru.Activity.CurriculumActivity;
import com.app.guniguru.Activity.MainActivity;
import com.google.gson.JsonObject;
import com.pdv.guniguru.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import ui.AppConstants;

/** The curriculum of a bought course: lectures, the video player around them, progress, resume and completion. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CurriculumJobsTest {

    /**
     * Replaced before each test; its tables are read directly to check what the app sent.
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

    /** As the my-courses tab opens a course. */
    static CurriculumActivity openCurriculum(String slug, String type) {
        // The type extra is passed through as given; these tests use "random" and "sequential".
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), CurriculumActivity.class);
        i.putExtra(AppConstants.SLUG, slug);
        i.putExtra("type", type);
        i.putExtra(AppConstants.COURSE_SOURCE, "MyCourse");
        CurriculumActivity c = Ui.start(CurriculumActivity.class, i);
        // Returns only once the screen has an adapter, so callers can search the lecture rows
        // straight away.
        Ui.waitFor("the lectures", () -> c.getAdapter() != null);
        return c;
    }

    /** The row of the lecture with this name. */
    static View row(CurriculumActivity c, String name) {
        // The list is laid out first so its rows exist as child views; on failure, the screen's
        // description is put in the error to show what was listed.
        View v = find(Ui.layOut(Ui.view(c, R.id.recycler_Course_detail)), name);
        if (v == null) throw new AssertionError("no lecture " + name + " in\n" + Ui.describe(c));
        // The match is the name's TextView; its grandparent is taken as the whole row, which is
        // what gets clicked.
        return (View) v.getParent().getParent();
    }

    private static View find(View v, String text) {
        // contentEquals compares characters whatever the CharSequence type, so styled text still
        // matches; matching is exact and case-sensitive.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // Depth-first and in child order, so if two lectures share a name the first one laid out
        // is returned.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void finishingEveryLectureSendsProgressMovesOnAndCompletesTheCourse() {
        Ui.logIn("neha@example.com", "password123", MainActivity.class);
        CurriculumActivity c = openCurriculum("data-analysis-python", "random");
        // The test reads this object again and again afterwards, so it relies on the store
        // updating this same row in place.
        JsonObject purchase = server.store().table("purchases").stream().filter(p -> p.get("id").getAsInt() == 3).findFirst().get();

        row(c, "Reading files").performClick();
        // Playing the video to its end adds lecture 6 to completed and moves the screen on to the
        // next lecture, the document.
        Ui.waitFor("the video to end and the document to be next", () -> purchase.toString().contains("\"completed\":[6]")
                && c.getLecture() != null && "Table cheat sheet".equals(c.getLecture().getName()));
        // With lectures still left, the purchase stays in-progress.
        assertEquals("in-progress", purchase.get("status").getAsString());

        row(c, "Table cheat sheet").performClick();
        com.app.guniguru.Activity.PDFViewActivity pdf = Ui.follow(com.app.guniguru.Activity.PDFViewActivity.class);
        Ui.click(pdf, R.id.btn_finish);
        Ui.waitFor("the document marked done", () -> pdf.isFinishing());
        // Finishing the document in its own viewer appends 7, keeping the order of completion:
        // [6,7].
        assertTrue(purchase.toString(), purchase.toString().contains("\"completed\":[6,7]"));

        row(c, "Data quiz").performClick();
        com.app.guniguru.Activity.QuizActivity quiz = Ui.follow(com.app.guniguru.Activity.QuizActivity.class);
        Ui.click(quiz, R.id.tv_ans_1);
        Ui.click(quiz, R.id.btn_next);
        Ui.waitFor("the quiz result", () -> purchase.toString().contains("\"completed\":[6,7,8]"));
        // The quiz's result is handed to the curriculum screen through its shadow, as returning
        // from the quiz would; that is what leads to completion.
        shadowOf(c).receiveResult(new Intent(c, com.app.guniguru.Activity.QuizActivity.class), android.app.Activity.RESULT_OK, null);
        Ui.waitFor("the course completed", () -> "completed".equals(purchase.get("status").getAsString()));
        // Exactly one certificate for this user and course, so completing must not issue a
        // duplicate.
        assertEquals(1, server.store().table("certificates").stream().filter(x -> x.get("user_id").getAsInt() == 3
                && x.get("course_id").getAsInt() == 2).count());
    }

    @Test
    public void leavingSavesThePositionAndReopeningOffersToResume() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        CurriculumActivity c = openCurriculum("java-basics", "sequential");
        // The first open shows a dialog, which is accepted to reach the lectures.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        row(c, "Welcome and set-up").performClick();
        Ui.waitFor("the stream", () -> c.player.getCurrentMediaItem() != null);
        c.player.pause();
        // The player is paused before seeking so it stays at 1500 ms; the saved timing is in whole
        // seconds, so 1500 ms is stored as "1".
        c.player.seekTo(1_500);
        // Leaving through the back image is what makes the screen save the position.
        Ui.click(c, R.id.img_back);
        Ui.waitFor("the saved position", () -> server.store().table("resume_timings").toString().contains("\"time_in_seconds\":\"1\""));

        CurriculumActivity again = openCurriculum("java-basics", "sequential");
        Ui.waitFor("the note", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.waitFor("the resume choice", () -> ShadowDialog.getLatestDialog() instanceof dialog.ActionSheetDialog);
        dialog.ActionSheetDialog resume = (dialog.ActionSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("Resume Video", resume.positiveButton.getText().toString());
        resume.positiveButton.performClick();
        // The saved seconds come back in milliseconds: 1 s gives 1000, so the extra half second is
        // lost.
        assertEquals(1_000, again.resumePosition);
        Ui.waitFor("the lecture resumed", () -> again.player.getCurrentMediaItem() != null);
        // The resumed lecture is the one whose position was saved.
        assertEquals("1", again.lectureId);
    }
}
