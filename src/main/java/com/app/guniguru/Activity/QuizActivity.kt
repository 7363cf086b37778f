/*
 * Runs a quiz screen that loads its questions as JSON from the launching intent, shows them one at
 * a time with up to six answer buttons, and records each pick on the matching QuizData. onCreate
 * parses the questions and starts an elapsed-time ticker and, when a limit is given, a countdown
 * that submits on expiry. The next button advances until the last question, then submitQuiz posts
 * the answers built by buildAnswersJson. If that create call is not successful, the code looks up
 * an existing answers id and sends an update through submitQuizAnswers instead. A successful
 * result is stored in quizResult, course or sub-course progress is updated by quizType, and the
 * finish screen opens; a RESULT_OK from it closes this screen too.
 */
package com.app.guniguru.Activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import base.BaseActivity
import ui.AppConstants
import ui.StringUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.app.guniguru.Common.LectureAnswerRequest
import com.app.guniguru.Common.LectureProgressRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CourseSectionData
import com.app.guniguru.Models.QuizData
import com.app.guniguru.Models.QuizResultData
import com.app.guniguru.Models.StudentCourse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R

import java.util.concurrent.TimeUnit

/**
 * currentQuestion is 1-based, so every lookup of the shown question uses questions[currentQuestion
 * - 1].
 */
class QuizActivity : BaseActivity() {

    /**
     * Its label switches to the finish string once the last question is on screen, or straight
     * away in onCreate for a one-question quiz.
     */
    @BindView(R.id.btn_next)
    lateinit var btn_next: AppCompatTextView

    /**
     * The six answer views map to option indices 0 to 5; those indices are what gets stored in
     * userSelectedOption, used as keys in the answers JSON and parsed back to look up options.
     */
    @BindView(R.id.tv_ans_1)
    lateinit var tv_ans_1: AppCompatTextView

    @BindView(R.id.tv_ans_2)
    lateinit var tv_ans_2: AppCompatTextView

    @BindView(R.id.tv_ans_3)
    lateinit var tv_ans_3: AppCompatTextView

    @BindView(R.id.tv_ans_4)
    lateinit var tv_ans_4: AppCompatTextView

    @BindView(R.id.tv_ans_5)
    lateinit var tv_ans_5: AppCompatTextView

    @BindView(R.id.tv_ans_6)
    lateinit var tv_ans_6: AppCompatTextView

    @BindView(R.id.tv_question)
    lateinit var tv_question: AppCompatTextView

    @BindView(R.id.tv_timer)
    lateinit var tv_timer: AppCompatTextView

    /**
     * Shows progress as "current of total", for example "2 of 5".
     */
    @BindView(R.id.tv_total_que)
    lateinit var tv_total_que: AppCompatTextView

    /**
     * Set to this in onCreate and used as the context for progress, message and error calls,
     * including inside network callbacks and the companion object.
     */
    var hostActivity: QuizActivity? = null

    /**
     * Stays null when no time limit is given; it is cancelled before submitting after the last
     * question and on back press.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Filled once in onCreate from the intent JSON; each element's userSelectedOption carries the
     * user's selection for that question until submission.
     */
    val questions = java.util.ArrayList<QuizData>()
    /**
     * Read from its own intent extra rather than from questions.size; onCLIckNext compares it with
     * currentQuestion to decide whether to show the next question or submit.
     */
    var totalQuestions: Int = 0

    var currentQuestion: Int = 1
    /**
     * Cleared by showQuestion and set by any tap on an option, including a tap that deselects one;
     * onCLIckNext refuses to advance while it is false.
     */
    var answered: Boolean = false
    /**
     * Minutes; onCreate multiplies by 60 000 for the countdown, and 0 means no countdown at all.
     */
    var timeLimit: Int = 0
    /**
     * Wall-clock milliseconds captured in onCreate; the ticker measures elapsed time from it.
     */
    var startTime: Long = 0
    /**
     * Formatted as minutes and zero-padded seconds; sent with the answers and passed to the finish
     * screen under "TakenTime".
     */
    var elapsedTime = ""
    /**
     * Set at the start of submitQuiz so the countdown's onFinish does not start a second
     * submission after the user already finished.
     */
    var submitting = false
    /**
     * Created while the activity is being constructed, so it posts to the main thread's looper
     * where the ticker runs.
     */
    val handler = Handler()

    // Refreshes the elapsed time text every half second
    val elapsedTimeTicker = object : Runnable {
        // Only rewrites the elapsedTime field; no view is touched. For example 125 seconds since
        // startTime gives 2 minutes and 5 seconds, "2:05". It reposts itself every 500 ms until
        // onDestroy removes it.
        override fun run() {
            val timeNow = System.currentTimeMillis()
            // Integer division drops the milliseconds, so the value only changes on whole seconds.
            val seconds = ((timeNow - startTime) / 1000).toInt()
            val minutes = seconds / 60
            val secondsDisplay = seconds % 60

            elapsedTime = String.format("%d:%02d", minutes, secondsDisplay)
            handler!!.postDelayed(this, 500)
        }
    }

    // Selections are stored as comma-separated option indices
    fun highlightOption(cardId: Int, multiple: Boolean) {
        // Single choice (multiple false) turns the tapped option yellow, resets every other option
        // to blue and overwrites the stored selection with cardId. Multiple choice toggles only
        // the tapped option and leaves the others as they are. Example: stored "0,2", tap index 2,
        // deselectOption leaves "0" and returns true, the view goes blue and the method returns
        // early. Tap index 3 next, deselectOption returns false, the view goes yellow and "0,3" is
        // stored.
        var highlightFlag = true
        var noneSelectedFlag = true

        // Set before any branching, so even a deselecting tap counts as an answer for the next
        // button.
        answered = true

        // The six blocks below differ only in the index and view; in multiple mode the
        // non-matching views are left alone so earlier picks stay highlighted.
        if (cardId == 0) {
            highlightFlag = !multiple
            // In single mode highlightFlag is true, so the || short-circuits and deselectOption is
            // never called; the stored value is simply overwritten at the end.
            if (highlightFlag || !deselectOption(cardId)) {
                noneSelectedFlag = false
                tv_ans_1.setBackgroundResource(R.drawable.button_yellow)
                tv_ans_1.setTextColor(resources.getColor(R.color.card_bg_color))
            } else {
                tv_ans_1.setBackgroundResource(R.drawable.button_blue_rounded_corner)
                tv_ans_1.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            if (!multiple) {
                tv_ans_1.setBackgroundResource(R.drawable.button_blue_rounded_corner)
                tv_ans_1.setTextColor(resources.getColor(R.color.white))
            }
        }

        if (cardId == 1) {
            highlightFlag = !multiple
            if (highlightFlag || !deselectOption(cardId)) {
                noneSelectedFlag = false
                tv_ans_2.setBackgroundResource(R.drawable.button_yellow)
                tv_ans_2.setTextColor(resources.getColor(R.color.card_bg_color))
            } else {
                tv_ans_2.setBackgroundResource(R.drawable.button_blue_rounded_corner)
                tv_ans_2.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            if (!multiple) {
                tv_ans_2.setBackgroundResource(R.drawable.button_blue_rounded_corner)
                tv_ans_2.setTextColor(resources.getColor(R.color.white))
            }
        }

        if (cardId == 2) {
            highlightFlag = !multiple
            if (highlightFlag || !deselectOption(cardId)) {
                noneSelectedFlag = false
                tv_ans_3.setBackgroundResource(R.drawable.button_yellow)
                tv_ans_3.setTextColor(resources.getColor(R.color.card_bg_color))
            } else {
                tv_ans_3.setBackgroundResource(R.drawable.button_blue_rounded_corner)
                tv_ans_3.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            if (!multiple) {
                tv_ans_3.setBackgroundResource(R.drawable.button_blue_rounded_corner)
                tv_ans_3.setTextColor(resources.getColor(R.color.white))
            }
        }

        if (cardId == 3) {
            highlightFlag = !multiple
            if (highlightFlag || !deselectOption(cardId)) {
                noneSelectedFlag = false
                tv_ans_4.setBackgroundResource(R.drawable.button_yellow)
                tv_ans_4.setTextColor(resources.getColor(R.color.card_bg_color))
            } else {
                tv_ans_4.setBackgroundResource(R.drawable.button_blue_rounded_corner)
                tv_ans_4.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            if (!multiple) {
                tv_ans_4.setBackgroundResource(R.drawable.button_blue_rounded_corner)
                tv_ans_4.setTextColor(resources.getColor(R.color.white))
            }
        }

        if (cardId == 4) {
            highlightFlag = !multiple
            if (highlightFlag || !deselectOption(cardId)) {
                noneSelectedFlag = false
                tv_ans_5.setBackgroundResource(R.drawable.button_yellow)
                tv_ans_5.setTextColor(resources.getColor(R.color.card_bg_color))
            } else {
                tv_ans_5.setBackgroundResource(R.drawable.button_blue_rounded_corner)
                tv_ans_5.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            if (!multiple) {
                tv_ans_5.setBackgroundResource(R.drawable.button_blue_rounded_corner)
                tv_ans_5.setTextColor(resources.getColor(R.color.white))
            }
        }

        if (cardId == 5) {
            highlightFlag = !multiple

            if (highlightFlag || !deselectOption(cardId)) {
                noneSelectedFlag = false
                tv_ans_6.setBackgroundResource(R.drawable.button_yellow)
                tv_ans_6.setTextColor(resources.getColor(R.color.card_bg_color))
            } else {
                tv_ans_6.setBackgroundResource(R.drawable.button_blue_rounded_corner)
                tv_ans_6.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            if (!multiple) {
                tv_ans_6.setBackgroundResource(R.drawable.button_blue_rounded_corner)
                tv_ans_6.setTextColor(resources.getColor(R.color.white))
            }
        }

        // noneSelectedFlag is still true only when the tapped option was just removed by
        // deselectOption, so nothing is appended in that case.
        if (multiple) {
            if (noneSelectedFlag) {
                return
            }

            // Appends to whatever is stored; after removing the last pick the stored value is an
            // empty string, so a later pick of 3 produces ",3", and buildAnswersJson skips the
            // empty entry.
            if (questions[currentQuestion - 1].userSelectedOption != null) {
                questions[currentQuestion - 1].userSelectedOption = questions[currentQuestion - 1].userSelectedOption + "," + cardId
            } else {
                questions[currentQuestion - 1].userSelectedOption = "" + cardId
            }
        } else {
            questions[currentQuestion - 1].userSelectedOption = "" + cardId
        }
    }


    /**
     * Clears answered, updates the counter and question text, fills the six option views and
     * resets their colours. The new question's selection starts out null from onCreate, so no
     * earlier highlight is restored.
     */
    fun showQuestion() {
        answered = false
        tv_total_que.setText("" + currentQuestion + " of " + totalQuestions)

        tv_question.setText(questions[currentQuestion - 1].question)



        // An option view is shown only when the list is long enough and its text is not null; for
        // example a three-option question hides the fourth to sixth views.
        if (questions[currentQuestion - 1].options.size >= 1 && questions[currentQuestion - 1].options[0].option != null) {
            tv_ans_1.setVisibility(View.VISIBLE)
            tv_ans_1.setText(questions[currentQuestion - 1].options[0].option)
        } else {
            tv_ans_1.setVisibility(View.GONE)
        }
        if (questions[currentQuestion - 1].options.size >= 2 && questions[currentQuestion - 1].options[1].option != null) {
            tv_ans_2.setVisibility(View.VISIBLE)
            tv_ans_2.setText(questions[currentQuestion - 1].options[1].option)
        } else {
            tv_ans_2.setVisibility(View.GONE)
        }
        if (questions[currentQuestion - 1].options.size >= 3 && questions[currentQuestion - 1].options[2].option != null) {
            tv_ans_3.setVisibility(View.VISIBLE)
            tv_ans_3.setText(questions[currentQuestion - 1].options[2].option)
        } else {
            tv_ans_3.setVisibility(View.GONE)
        }
        if (questions[currentQuestion - 1].options.size >= 4 && questions[currentQuestion - 1].options[3].option != null) {
            tv_ans_4.setVisibility(View.VISIBLE)
            tv_ans_4.setText(questions[currentQuestion - 1].options[3].option)
        } else {
            tv_ans_4.setVisibility(View.GONE)
        }
        if (questions[currentQuestion - 1].options.size >= 5 && questions[currentQuestion - 1].options[4].option != null) {
            tv_ans_5.setVisibility(View.VISIBLE)
            tv_ans_5.setText(questions[currentQuestion - 1].options[4].option)
        } else {
            tv_ans_5.setVisibility(View.GONE)
        }
        if (questions[currentQuestion - 1].options.size >= 6 && questions[currentQuestion - 1].options[5].option != null) {
            tv_ans_6.setVisibility(View.VISIBLE)
            tv_ans_6.setText(questions[currentQuestion - 1].options[5].option)
        } else {
            tv_ans_6.setVisibility(View.GONE)
        }

        // All six views are reset, hidden ones included, so a highlight left from the previous
        // question never shows on a later one.
        tv_ans_1.setBackgroundResource(R.drawable.button_blue_rounded_corner)
        tv_ans_1.setTextColor(resources.getColor(R.color.white))
        tv_ans_2.setBackgroundResource(R.drawable.button_blue_rounded_corner)
        tv_ans_2.setTextColor(resources.getColor(R.color.white))
        tv_ans_3.setBackgroundResource(R.drawable.button_blue_rounded_corner)
        tv_ans_3.setTextColor(resources.getColor(R.color.white))
        tv_ans_4.setBackgroundResource(R.drawable.button_blue_rounded_corner)
        tv_ans_4.setTextColor(resources.getColor(R.color.white))
        tv_ans_5.setBackgroundResource(R.drawable.button_blue_rounded_corner)
        tv_ans_5.setTextColor(resources.getColor(R.color.white))
        tv_ans_6.setBackgroundResource(R.drawable.button_blue_rounded_corner)
        tv_ans_6.setTextColor(resources.getColor(R.color.white))


    }

    /**
     * currentQuestion is incremented before the checks. With totalQuestions 3, a tap on question 2
     * moves to 3, sets the finish label and shows it; a tap on question 3 moves to 4, which
     * exceeds the total, so the timer stops and the quiz is submitted.
     */
    @OnClick
    fun onCLIckNext() {
        if (answered) {
            currentQuestion = currentQuestion + 1
            if (totalQuestions < currentQuestion) {
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                }
                submitQuiz()
            } else {
                if (currentQuestion == totalQuestions) {
                    btn_next.setText(resources.getString(R.string.finish))
                }
                showQuestion()
            }
        } else {
            // Nothing advances until an option has been tapped on the current question.
            AppConstants.showMessage(hostActivity, resources.getString(R.string.plzSelectAnyOption))
        }
    }

    /**
     * Builds the request from the logged-in user id, the first question's courseLectureId, the
     * answers JSON and the elapsed time, then sends it asynchronously. The progress indicator
     * stays up until a callback, the fallback lookup, or a progress update hides it.
     */
    fun submitQuiz() {
        try {
            submitting = true

            resources.getString(R.string.please_wait)
            AppConstants.showProgress(hostActivity)
            val answerRequest = LectureAnswerRequest(
                    "" + GuniGuruApp.userData.id,
                    "" + questions[0].courseLectureId,
                    buildAnswersJson(),
                    elapsedTime)

            // Retrofit delivers these callbacks on the main thread on Android, so they can touch
            // views and start activities directly.
            GuniGuruApp.apiService.courseQuizAnswers(answerRequest).enqueue(object : Callback<ReturnObject> {
                override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                    try {
                        // On success the response data is converted back to JSON and parsed into
                        // QuizResultData, and quizType then chooses which progress endpoint
                        // records completion.
                        if (response.isSuccessful) {
                            AppConstants.hideProgress()
                            val json = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val type = object : TypeToken<QuizResultData>() {

                            }.type
                            quizResult = Gson().fromJson(json, type)
                            if (quizType!!.equals(AppConstants.COURSE_QUIZ_TYPE, ignoreCase = true)) {
                                updateCourseProgress(true, false)
                            } else {
                                updateStudentSubCourseProgress(true, false)
                            }
                        } else {
                            // The lookup parses a list of CourseSectionData and uses the first
                            // element's id; an empty list throws inside the try, which hides the
                            // progress indicator and prints the trace.
                            val i = DEFAULT_RESULT_CODE
                            // Answers already exist: look up their id and update them instead
                            GuniGuruApp.apiService.getQuizAnswersID(questions[0].courseLectureId).enqueue(object : Callback<ReturnObject> {
                                override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                                    try {
                                        if (response.isSuccessful) {
                                            val json = Gson().toJson(response.body()!!.data)
                                            Log.e("Login Response", response.toString())
                                            val type = object : TypeToken<List<CourseSectionData>>() {

                                            }.type
                                            val responseData = Gson().fromJson<List<CourseSectionData>>(json, type)

                                            submitQuizAnswers(this@QuizActivity, responseData[0].id)
                                        } else {
                                            // The lookup failed, so the progress indicator is
                                            // hidden and the error body, when present, is shown to
                                            // the user.
                                            AppConstants.hideProgress()
                                            val errorBody = response.errorBody()
                                            if (errorBody != null) {
                                                AppConstants.showError(hostActivity, errorBody.string())
                                            }
                                            StringUtils.runInBackground(hostActivity, response)
                                        }
                                    } catch (e: Exception) {
                                        AppConstants.hideProgress()
                                        e.printStackTrace()
                                    }
                                }

                                // A network failure only hides the progress indicator; the user
                                // stays on the last question and submitting stays true.
                                override fun onFailure(call: Call<ReturnObject>, throwable: Throwable) {
                                    AppConstants.hideProgress()
                                }
                            })
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Same as the lookup's failure path: no retry, no finish screen.
                override fun onFailure(call: Call<ReturnObject>, throwable: Throwable) {
                    AppConstants.hideProgress()
                }
            })
        } catch (e: Exception) {
            // Reached only when building or sending the request throws before any callback, for
            // example with an empty questions list; the finish screen then opens with the time and
            // questions but without score extras.
            Log.e("test", e.toString())
            finish()
            val intent = Intent(this@QuizActivity, QuizFinishActivity::class.java)
            intent.putExtra("TakenTime", elapsedTime)
            intent.putExtra(AppConstants.QUIZ_DATA_KEY, Gson().toJson(questions))
            startActivity(intent)
        }

    }

    /**
     * Needs quizResult to be set, which happens only after a successful submit or update response.
     * Request code 200 is matched in onActivityResult so the finish screen's result can close this
     * activity.
     */
    fun openFinishScreen() {
        val intent = Intent(this@QuizActivity, QuizFinishActivity::class.java)
        intent.putExtra(AppConstants.TOTAL_QUESTIONS_KEY, quizResult!!.statistics!!.totalAnswersCount)
        intent.putExtra("gotMark", quizResult!!.statistics!!.correctAnswersCount)
        intent.putExtra("TakenTime", elapsedTime)
        intent.putExtra(AppConstants.QUIZ_DATA_KEY, Gson().toJson(questions))
        startActivityForResult(intent, 200)
    }

    /**
     * Produces {"course_quiz_id": {questionId: {"id", "options", "result"}}}, where "options" maps
     * each selected index to itself and "result" is "true" or "false" as a string. It reads every
     * question's stored selection and the options' answer flags, so it must run after all picks
     * are made.
     */
    fun buildAnswersJson(): JsonObject {
        val jsonObject = JsonObject()
        val data = JsonObject()
        for (i in questions.indices) {
            val questionObject = JsonObject()
            questionObject.addProperty("id", "" + questions[i].id)
            var userSelections = questions[i].userSelectedOption
            if (userSelections == null) {
                userSelections = ""
            }
            // Any literal "null" text is removed before splitting, so the remaining entries are
            // empty or digits.
            userSelections = userSelections!!.replace("null", "")
            val options = JsonObject()

            // Multiple choice is correct only when every selected index is a correct option and
            // every correct option is selected. With correct options 0 and 2: "0,2" gives true,
            // "0" gives false in the second loop, and "0,1,2" gives false in the first loop.
            if (questions[i].questionType.equals(AppConstants.MULTIPLE_CHOICE_TYPE, ignoreCase = true)) {
                val selectedOptions = userSelections.split(",".toRegex()).toTypedArray()
                var result = true
                for (j in selectedOptions.indices) {
                    // Empty entries come from an empty or leading-comma selection; skipping them
                    // means a question with no picks gets no "options" key, and its result is true
                    // only when none of its options is correct.
                    if (!selectedOptions[j].equals("", ignoreCase = true)) {
                        options.addProperty("" + selectedOptions[j], "" + selectedOptions[j])
                        // The stored index is parsed back to an Int and used as a position in the
                        // options list, which is why option views must keep the same order as the
                        // list.
                        if (result && questions[i].options[Integer.parseInt(selectedOptions[j])].getAnswer()) {
                            result = true
                        } else {
                            result = false
                        }
                        questionObject.add("options", options)
                    }

                }
                for (k in questions[i].options.indices) {
                    // The selection is checked by string, so k must be written exactly as
                    // highlightOption stored it, as a plain decimal index.
                    if (questions[i].options[k].getAnswer() && !selectedOptions.contains("" + k)) {
                        result = false
                    }
                }
                questionObject.addProperty("result", "" + result)
            } else {

                // Single choice reads the raw stored value; with one pick the result is that
                // option's answer flag.
                if (questions[i].userSelectedOption != null) {
                    questionObject.addProperty("result", "" + questions[i].options[Integer.parseInt(questions[i].userSelectedOption!!)].getAnswer())
                    options.addProperty("" + questions[i].userSelectedOption!!, "" + questions[i].userSelectedOption)

                } else {
                    // An unanswered single-choice question, for example when the timer ran out, is
                    // sent as option "0" with result "false".
                    questionObject.addProperty("result", "false")
                    options.addProperty("0", "0")

                }

                questionObject.add("options", options)

            }
            data.add("" + questions[i].id, questionObject)
        }

        // Every question's object sits under "course_quiz_id", keyed by question id.
        jsonObject.add("course_quiz_id", data)

        return jsonObject
    }

    // Returns true and drops the option from the stored selections if it was already selected
    fun deselectOption(cardId: Int): Boolean {
        // Only reached in multiple mode through highlightOption. Example: stored "1,3,5" with
        // cardId 3 becomes "1,5" and returns true; cardId 4 leaves "1,3,5" unchanged and returns
        // false.
        if (questions[currentQuestion - 1].userSelectedOption != null) {
            val otherSelections = questions[currentQuestion - 1].userSelectedOption!!.split(",".toRegex()).toTypedArray()

            for (i in otherSelections.indices) {
                if (otherSelections[i].equals("" + cardId, ignoreCase = true)) {
                    // The filter drops every matching entry, so a duplicate index is removed in
                    // one tap.
                    questions[currentQuestion - 1].userSelectedOption = otherSelections.filter { it != "" + cardId }.joinToString(",")
                    return true
                }
            }
            return false
        } else {
            return false
        }
    }

    /**
     * completed and exitNow come from the two callers: submit success sends (true, false) and back
     * press sends (false, true). In review mode no request is sent and the end step runs at once.
     * Otherwise, with exitNow the activity returns RESULT_OK and finishes once any response
     * arrives, successful or not. Without it, a successful response opens the finish screen and
     * anything else shows the error.
     */
    fun updateCourseProgress(completed: Boolean, exitNow: Boolean) {

        if (reviewMode) {
            if (exitNow) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                openFinishScreen()
            }
            return
        }

        val progressRequest = LectureProgressRequest("" + progressId,
                "" + completed)

        // The course endpoint is keyed by the shared CurriculumActivity.purchaseId, and the body
        // carries this activity's progressId and completed flag, both as strings.
        GuniGuruApp.apiService.updateCourseProgress(CurriculumActivity.purchaseId, progressRequest).enqueue(object : Callback<ReturnObject> {
            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                try {
                    AppConstants.hideProgress()
                    if (exitNow) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        // The finish screen reads quizResult from the earlier submit, so only the
                        // success status of this response decides whether it opens.
                        if (response.isSuccessful) {
                            val json = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val type = object : TypeToken<List<StudentCourse>>() {

                            }.type
                            val i = DEFAULT_RESULT_CODE
                            openFinishScreen()
                        } else {
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                AppConstants.showError(hostActivity, errorBody.string())
                            }

                            StringUtils.runInBackground(hostActivity, response)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // On a network failure neither the finish nor the finish-screen step runs, so a back
            // press leaves the user on the quiz.
            override fun onFailure(call: Call<ReturnObject>, throwable: Throwable) {
                AppConstants.hideProgress()
            }
        })

    }

    /**
     * Same flow as updateCourseProgress, but for the non-course quiz type; the path uses the
     * shared SubsciptioonCurriculumActivity.progressId while the body uses this activity's
     * progressId.
     */
    fun updateStudentSubCourseProgress(completed: Boolean, exitNow: Boolean) {

        if (reviewMode) {
            if (exitNow) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                openFinishScreen()
            }
            return
        }

        val progressRequest = LectureProgressRequest("" + progressId,
                "" + completed)

        GuniGuruApp.apiService.updateStudentSubCourseProgram("" + SubsciptioonCurriculumActivity.progressId, progressRequest).enqueue(object : Callback<ReturnObject> {
            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                try {
                    AppConstants.hideProgress()
                    if (exitNow) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        if (response.isSuccessful) {
                            val json = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val type = object : TypeToken<List<StudentCourse>>() {

                            }.type
                            val i = DEFAULT_RESULT_CODE
                            openFinishScreen()
                        } else {
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                AppConstants.showError(hostActivity, errorBody.string())
                            }

                            StringUtils.runInBackground(hostActivity, response)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<ReturnObject>, throwable: Throwable) {
                AppConstants.hideProgress()
            }
        })

    }

    /**
     * Only request 200, the finish screen, is handled; RESULT_OK is passed up to this activity's
     * caller and this screen closes, while any other result leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Stops the self-reposting ticker, which would otherwise keep running on the main looper
        // after the activity is gone.
        handler.removeCallbacks(elapsedTimeTicker)
        super.onDestroy()
    }

    /**
     * Assigned only by a successful submit or update response; openFinishScreen reads its
     * statistics for the total and correct counts.
     */
    lateinit var quizResult: QuizResultData
    /**
     * When true, both progress methods skip the network and go straight to finishing or opening
     * the finish screen.
     */
    var reviewMode: Boolean = false
    /**
     * Compared case-insensitively with COURSE_QUIZ_TYPE to choose the course or sub-course
     * progress endpoint. It, progressId and reviewMode are set only when the intent carries
     * QUIZ_TYPE_KEY.
     */
    var quizType: String? = null
    var progressId: String? = null

    /**
     * super is not called, so the activity does not close here; it finishes only in the progress
     * update's callback, or immediately in review mode, with completed sent as false.
     */
    override fun onBackPressed() {
        countDownTimer?.cancel()
        if (quizType!!.equals(AppConstants.COURSE_QUIZ_TYPE, ignoreCase = true)) {
            updateCourseProgress(false, true)
        } else {
            updateStudentSubCourseProgress(false, true)
        }
    }

    /**
     * The on-screen back control takes the same path as the system back button.
     */
    @OnClick
    fun onCLickBack() {
        onBackPressed()
    }

    /**
     * Maps the first button to option index 0; the other five handlers repeat this for indices 1
     * to 5, toggling for multiple choice and replacing the pick otherwise.
     */
    @OnClick
    fun onClickAns1() {
        if (questions[currentQuestion - 1].questionType.equals(AppConstants.MULTIPLE_CHOICE_TYPE)) {
            highlightOption(0, true)
        } else {
            highlightOption(0, false)
        }
    }

    @OnClick
    fun onClickAns2() {
        if (questions[currentQuestion - 1].questionType.equals(AppConstants.MULTIPLE_CHOICE_TYPE)) {
            highlightOption(1, true)
        } else {
            highlightOption(1, false)
        }
    }

    @OnClick
    fun onClickAns3() {
        if (questions[currentQuestion - 1].questionType.equals(AppConstants.MULTIPLE_CHOICE_TYPE)) {
            highlightOption(2, true)
        } else {
            highlightOption(2, false)
        }
    }

    @OnClick
    fun onClickAns4() {
        if (questions[currentQuestion - 1].questionType.equals(AppConstants.MULTIPLE_CHOICE_TYPE)) {
            highlightOption(3, true)
        } else {
            highlightOption(3, false)
        }
    }

    @OnClick
    fun onClickAns5() {
        if (questions[currentQuestion - 1].questionType.equals(AppConstants.MULTIPLE_CHOICE_TYPE)) {
            highlightOption(4, true)
        } else {
            highlightOption(4, false)
        }
    }

    @OnClick
    fun onClickAns6() {
        if (questions[currentQuestion - 1].questionType.equals(AppConstants.MULTIPLE_CHOICE_TYPE)) {
            highlightOption(5, true)
        } else {
            highlightOption(5, false)
        }
    }

    /**
     * The order matters. Views are bound before use, startTime is set before the ticker starts,
     * and questions and totalQuestions are loaded before the timer and showQuestion. QUIZ_DATA_KEY
     * and TOTAL_QUESTIONS_KEY are read without defaults, so the launching intent must supply them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE marks the window as secure, which blocks screenshots and showing it on
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_quiz)
        ButterKnife.bind(this)
        hostActivity = this
        startTime = System.currentTimeMillis()
        // A zero delay runs the first tick on the next pass of the main looper, after onCreate
        // returns.
        handler!!.postDelayed(elapsedTimeTicker, 0)

        val quizModelJson = intent.extras!!.getString(AppConstants.QUIZ_DATA_KEY)

        val type = object : TypeToken<List<QuizData>>() {

        }.type

        if (intent.hasExtra(AppConstants.QUIZ_TYPE_KEY)) {
            quizType = intent.extras!!.getString(AppConstants.QUIZ_TYPE_KEY)
            progressId = intent.extras!!.getString(AppConstants.PROGRESS_ID_KEY)
            reviewMode = intent.extras!!.getBoolean(AppConstants.REVIEW_MODE_KEY)
        }

        // "Time" is the limit in minutes; a missing extra gives 0, which hides the timer.
        timeLimit = intent.extras!!.getInt("Time", 0)

        val contentList = questions
        val gson = GsonBuilder().create()
        contentList.addAll(gson.fromJson<Collection<QuizData>>(quizModelJson, type))
        // Any selections carried in the incoming JSON are cleared so each attempt starts with
        // nothing picked.
        for (i in contentList.indices) {
            contentList[i].userSelectedOption = null
        }
        totalQuestions = intent.extras!!.getInt(AppConstants.TOTAL_QUESTIONS_KEY)
        // With one question the first screen is already the last, so the button must read finish
        // before any tap.
        if (totalQuestions == 1) {
            btn_next.setText(resources.getString(R.string.finish))
        }

        if (timeLimit != 0) {
            tv_timer.setVisibility(View.VISIBLE)

            // For example a 5-minute limit gives 300 000 ms, counted down in one-second ticks.
            countDownTimer = object : CountDownTimer((timeLimit * 1000 * 60).toLong(), 1000) {
                // Callback function, fired on regular interval
                override fun onTick(millisUntilFinished: Long) {
                    // Shows minutes and the leftover seconds; 754 000 ms left is 12 minutes and
                    // 754 − 720 = 34 seconds, shown as "12:34".
                    tv_timer.setText(" " + java.lang.String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))))
                }

                // Expiry submits whatever has been stored so far, even mid-question; unanswered
                // single-choice questions go out with result "false".
                override fun onFinish() {
                    tv_timer.setText("")
                    if (!submitting) {
                        submitQuiz()
                    }
                }
            }.start()

        } else {
            tv_timer.setVisibility(View.GONE)
        }
        showQuestion()
    }

    /**
     * submitQuizAnswers takes the activity explicitly because it lives in the companion object,
     * and it reads the activity's questions, elapsed time, quizType and hostActivity.
     */
    companion object {
        val DEFAULT_RESULT_CODE = 0

        fun submitQuizAnswers(activity: QuizActivity, answersId: Int) {
            // The answers JSON is rebuilt here from the current selections rather than reused from
            // the first attempt.
            val answerRequest = LectureAnswerRequest("" + GuniGuruApp.userData.id,
                    "" + activity.questions[0].courseLectureId,
                    activity.buildAnswersJson(), activity.elapsedTime)

            // Updates the answers record whose id the lookup in submitQuiz found; success takes
            // the same path as a first-time submit, parsing quizResult and updating progress.
            GuniGuruApp.apiService.courseUpdateQuizAnswers(answersId, answerRequest).enqueue(object : Callback<ReturnObject> {
                override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                    try {
                        if (response.isSuccessful) {
                            val json = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val type = object : TypeToken<QuizResultData>() {

                            }.type
                            activity.quizResult = Gson().fromJson(json, type)
                            if (activity.quizType!!.equals(AppConstants.COURSE_QUIZ_TYPE, ignoreCase = true)) {
                                activity.updateCourseProgress(true, false)
                            } else {
                                activity.updateStudentSubCourseProgress(true, false)
                            }
                        } else {
                            // On an unsuccessful update the progress indicator is hidden and the
                            // error body is shown, and the user stays on the quiz screen.
                            AppConstants.hideProgress()
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                AppConstants.showError(activity.hostActivity, errorBody.string())
                            }
                            StringUtils.runInBackground(activity.hostActivity, response)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(call: Call<ReturnObject>, throwable: Throwable) {
                    AppConstants.hideProgress()
                }
            })
        }
    }

}
