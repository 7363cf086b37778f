/*
 * Robolectric tests for the learning screens, run against a per-test backend: taking and scoring a
 * quiz, retaking an answered quiz, submitting an assignment, and sending course feedback. Each
 * test logs in, moves between screens by clicking views, follows the activity that each click
 * starts, and then checks both the visible text and the rows the backend stored. The static quiz
 * helper bundles login, curriculum and lecture row so that a test starts directly on a quiz. The
 * @Config qualifier gives a tall screen, so the checked text can be laid out on it.
 */
package com.app.guniguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.test.core.app.ApplicationProvider;

import com.app.guniguru.Activity.AssignmentActivity;
import com.app.guniguru.Activity.AssignmentFinishActivity;
import com.app.guniguru.Activity.CurriculumActivity;
import com.app.guniguru.Activity.FeedbackActivity;
import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Activity.QuizActivity;
import com.app.guniguru.Activity.QuizFinishActivity;
import com.app.guniguru.Activity.QuizSolutionActivity;
import com.google.gson.JsonObject;
import com.pdv.guniguru.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import ui.AppConstants;

/** Quizzes, assignments and course feedback, opened from the curriculum or the course lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LearningJobsTest {

    /**
     * The backend for the current test; assertions read its store tables to see what the app
     * actually sent.
     */
    private BackendServer server;

    @Before
    public void server() {
        // Each test gets its own backend, so counts such as exactly one quiz_answers row are not
        // affected by rows that earlier tests wrote.
        server = TestBackend.fresh();
    }

    @After
    public void settle() {
        // JUnit runs @After methods even when the test fails, so this settling step also follows a
        // failed assertion.
        TestBackend.settle();
    }

    /** Logs Neha in and opens a quiz lecture of a course from its curriculum. */
    static QuizActivity quiz(String slug, String order, String title) {
        Ui.logIn("neha@example.com", "password123", MainActivity.class);
        // The slug and order go straight to openCurriculum; the lecture row is found by its
        // visible title, and clicking it must start QuizActivity for the follow below.
        CurriculumJobsTest.row(CurriculumJobsTest.openCurriculum(slug, order), title).performClick();
        return Ui.follow(QuizActivity.class);
    }

    @Test
    public void quizMarksSingleAndMultipleChoiceShowsScoreTimeAndSolutions() {
        QuizActivity quiz = quiz("java-basics", "sequential", "Check your basics");
        // The main looper's clock is moved two seconds ahead so the countdown ticks; the assertion
        // then expects the timer to read " 09:5" followed by a digit.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String seen = Ui.describe(quiz);
        assertTrue(seen, seen.contains("1 of 2") && seen.contains("Which keyword declares a class?") && seen.contains(" 09:5"));
        Ui.click(quiz, R.id.tv_ans_1);
        Ui.click(quiz, R.id.btn_next);
        assertTrue(Ui.describe(quiz).contains("Which of these are primitive types?"));
        // The second question takes several answers: the taps select 1, 3 and 2, and the second
        // tap on 2 clears it again, so 1 and 3 stay chosen; the 2-of-2 score shows that this is
        // the correct set.
        Ui.click(quiz, R.id.tv_ans_1);
        Ui.click(quiz, R.id.tv_ans_3);
        Ui.click(quiz, R.id.tv_ans_2);
        Ui.click(quiz, R.id.tv_ans_2);
        Ui.click(quiz, R.id.btn_next);

        QuizFinishActivity finish = Ui.follow(QuizFinishActivity.class);
        seen = Ui.describe(finish);
        // Only a prefix of the elapsed time is matched, so the exact seconds the test took do not
        // matter.
        assertTrue(seen, seen.contains("YOU GOT 2 MARKS OUT 2 MARKS") && seen.contains("Total Time : 0:0"));
        List<JsonObject> answers = server.store().table("quiz_answers");
        assertEquals(1, answers.size());
        // The stored statistics must agree with the screen: two correct answers.
        assertEquals(2, answers.get(0).getAsJsonObject("statistics").get("correct_answers_count").getAsInt());

        Ui.click(finish, R.id.btn_view_solution);
        QuizSolutionActivity solutions = Ui.follow(QuizSolutionActivity.class);
        seen = Ui.describe(solutions);
        assertTrue(seen, seen.contains("Which keyword declares a class?") && seen.contains("boolean"));
    }

    @Test
    public void quizAlreadyAnsweredIsUpdatedAndAWrongAnswerScoresNothing() {
        QuizActivity quiz = quiz("data-analysis-python", "random", "Data quiz");
        Ui.click(quiz, R.id.tv_ans_1);
        Ui.click(quiz, R.id.btn_next);
        Ui.follow(QuizFinishActivity.class);

        // Reopening a quiz that already has an answer goes to the finish screen with the earlier
        // score, not to a new attempt.
        CurriculumActivity again = CurriculumJobsTest.openCurriculum("data-analysis-python", "random");
        CurriculumJobsTest.row(again, "Data quiz").performClick();
        QuizFinishActivity before = Ui.follow(QuizFinishActivity.class);
        assertTrue(Ui.describe(before), Ui.describe(before).contains("YOU GOT 1 MARKS OUT 1 MARKS"));
        // The replay button is the only way back into the questions once an answer exists.
        Ui.click(before, R.id.btn_reply_quiz);
        QuizActivity retake = Ui.follow(QuizActivity.class);
        Ui.click(retake, R.id.tv_ans_2);
        Ui.click(retake, R.id.btn_next);
        QuizFinishActivity after = Ui.follow(QuizFinishActivity.class);
        assertTrue(Ui.describe(after), Ui.describe(after).contains("YOU GOT 0 MARKS OUT 1 MARKS"));
        List<JsonObject> answers = server.store().table("quiz_answers");
        // The retake updates the existing row instead of adding one: still a single row, now with
        // zero correct answers.
        assertEquals(1, answers.size());
        assertEquals(0, answers.get(0).getAsJsonObject("statistics").get("correct_answers_count").getAsInt());
    }

    @Test
    public void assignmentAnswerIsUploadedAndTheFinishScreenShowsTheSolution() {
        Ui.logIn("asha@example.com", "password123", MainActivity.class);
        CurriculumActivity c = CurriculumJobsTest.openCurriculum("java-basics", "sequential");
        CurriculumJobsTest.row(c, "Write a greeting program").performClick();
        AssignmentActivity a = Ui.follow(AssignmentActivity.class);
        assertTrue(Ui.describe(a).contains("Write a program that prints a greeting with your name."));
        Ui.type(a, R.id.et_add_note, "System.out.println(\"Hello, Asha\");");
        Ui.click(a, R.id.btn_next);
        AssignmentFinishActivity done = Ui.follow(AssignmentFinishActivity.class);
        assertEquals("System.out.println(\"Hello, Asha\");",
                server.store().table("assignment_answers").get(0).get("answer").getAsString());
        // After the submission, the first purchase's completed list must serialise exactly as
        // [1,5].
        assertTrue(server.store().table("purchases").get(0).toString().contains("\"completed\":[1,5]"));
        assertTrue(Ui.describe(done), Ui.describe(done).contains("View Solution"));
    }

    @Test
    public void feedbackShowsTheServersQuestionsAndSendsTheRatings() {
        Ui.logIn("neha@example.com", "password123", MainActivity.class);
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), FeedbackActivity.class);
        // Feedback is opened directly with an intent: ID 2 with TYPE "course" names the course
        // being rated.
        i.putExtra(AppConstants.ID, 2);
        i.putExtra(AppConstants.TYPE, "course");
        FeedbackActivity f = Ui.start(FeedbackActivity.class, i);
        Ui.waitFor("the questions", () -> Ui.describe(f).contains("How well was the course paced?"));
        Ui.click(f, R.id.btn_submit);
        // Submitting before any star is set must not reach the thank-you layout, which stays GONE.
        assertEquals(View.GONE, Ui.view(f, R.id.layout_thankYou).getVisibility());

        // All five custom rating bars are set to 4 stars before the second submit.
        for (int id : new int[] {R.id.ratingBarCustom1, R.id.ratingBarCustom2, R.id.ratingBarCustom3, R.id.ratingBarCustom4, R.id.ratingBarCustom5})
            ((RatingBar) Ui.view(f, id)).setRating(4);
        Ui.type(f, R.id.et_feedback, "Well explained.");
        Ui.click(f, R.id.btn_submit);
        Ui.waitFor("the thank-you", () -> Ui.view(f, R.id.layout_thankYou).getVisibility() == View.VISIBLE);
        // The stored rating is found by user_id 3 and type_id 2, so the logged-in user must be
        // stored with id 3; get() throws if no such row was written.
        JsonObject rating = server.store().table("ratings").stream().filter(r -> r.get("user_id").getAsInt() == 3
                && r.get("type_id").getAsInt() == 2).findFirst().get();
        assertEquals(2, rating.get("type_id").getAsInt());
        assertEquals("Well explained.", rating.get("review").getAsString());
    }
}
