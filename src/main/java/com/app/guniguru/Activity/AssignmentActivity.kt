/*
 * Shows a list of assignment questions, received as JSON in the intent, one at a time and uploads
 * the typed answer for each. Next advances currentIndex and then submits the answer to the
 * question that was on screen. Once the index passes totalQuestions, the last submit is marked
 * complete. Completion records progress through the course or sub-course endpoint chosen by
 * sourceType, then loadSavedAnswer opens AssignmentFinishActivity. When an upload is not
 * successful, getAssignmentAnswerId finds the stored answer and updateAssignmentAnswer overwrites
 * it. Back records incomplete progress and finishes with RESULT_OK; review mode skips every
 * progress request.
 */
package com.app.guniguru.Activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import base.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.AssignmentAnswerRequest
import com.app.guniguru.Common.LectureProgressRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.AssignmentData
import com.app.guniguru.Models.CourseSectionData
import com.app.guniguru.Models.LectureData
import com.app.guniguru.Models.StoreCourseData
import com.app.guniguru.Models.StudentCourse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.StringUtils

class AssignmentActivity : BaseActivity() {
    companion object {
        const val DEFAULT_RESULT_CODE = 0

    }

    @BindView(R.id.tv_question)
    lateinit var tv_question: AppCompatTextView

    @BindView(R.id.et_add_note)
    lateinit var et_add_note: AppCompatEditText

    @BindView(R.id.tv_total_que)
    lateinit var tv_total_que: AppCompatTextView

    @BindView(R.id.btn_next)
    lateinit var btn_next: AppCompatTextView

    /**
     * Read from the intent separately from the payload; showCurrentAssignment indexes the payload
     * list up to this count, so the list needs at least this many items.
     */
    var totalQuestions: Int = 0

    /**
     * Passed to AppConstants progress and error helpers and to StringUtils as the host activity.
     */
    var activityRef: AssignmentActivity? = null
    var assignmentId: Int = 0
    lateinit var sourceType: String
    lateinit var courseId: String
    /**
     * When true, both progress methods return without calling the server.
     */
    var isReviewMode: Boolean = false
    val assignments: ArrayList<AssignmentData> = ArrayList<AssignmentData>()
    /**
     * 1-based position of the question on screen. During a submit it is already one ahead:
     * showCurrentAssignment is called only after the upload succeeds, and a failed upload steps it
     * back.
     */
    var currentIndex: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_assignment)
        ButterKnife.bind(this)
        activityRef = this

        // sourceType and courseId are lateinit and are set only when this extra is present. Back,
        // completion and loadSavedAnswer all read them, so callers must supply these extras.
        if (intent.hasExtra(AppConstants.EXTRA_SOURCE_TYPE)) {
            sourceType = intent.extras!!.getString(AppConstants.EXTRA_SOURCE_TYPE)!!
            courseId = intent.extras!!.getString(AppConstants.EXTRA_COURSE_ID)!!
            isReviewMode = intent.extras!!.getBoolean(AppConstants.EXTRA_REVIEW_MODE)
        }

        val payloadJson = intent.extras?.getString(AppConstants.EXTRA_PAYLOAD)
        val type: Type = object : TypeToken<List<AssignmentData>?>() {}.type
        totalQuestions = intent?.extras!!.getInt(AppConstants.EXTRA_TOTAL_QUESTIONS)
        // Gson fills the list from the payload through the TypeToken, since a plain List class
        // would lose the AssignmentData element type.
        assignments.addAll(GsonBuilder().create().fromJson(payloadJson, type))
        // With a single question the first Next is already the last, so the Finish label is shown
        // at once.
        if(totalQuestions == 1) {
            btn_next.text = resources.getString(R.string.finish)
        }
        showCurrentAssignment()
    }

    /**
     * Fetches saved answers by the student id, sent as a Double, and courseId. On success it
     * forwards their assignment list to AssignmentFinishActivity and closes this screen. Any
     * exception is only printed, so the activity then stays open.
     */
    fun loadSavedAnswer() {
        GuniGuruApp.apiService.getassigmentsAnswers(
            GuniGuruApp.userData.student.id.toDouble(),
            courseId
        ).enqueue(object : Callback<ReturnObject> {
            override fun onResponse(
                call: Call<ReturnObject>,
                response: Response<ReturnObject>
            ) {
                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful()) {
                        // data is re-serialized and parsed into LectureData, because ReturnObject
                        // does not give it a concrete type.
                        val json = Gson().toJson(response.body()!!.data)
                        Log.e("Login Response", response.toString())
                        val type: Type = object : TypeToken<LectureData?>() {}.type
                        val lectureData: LectureData = Gson().fromJson(json, type)
                        val intent = Intent(this@AssignmentActivity, AssignmentFinishActivity::class.java)
                        intent.putExtra(AppConstants.EXTRA_PAYLOAD, Gson().toJson(lectureData.assignment))
                        startActivity(intent)
                        finish()
                    } else {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            AppConstants.showError(activityRef, errorBody.string())
                        }
                        StringUtils.runInBackground(activityRef, response)
                    }
                } catch (t: Exception) {
                    t.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * Reads item currentIndex - 1, so index 1 shows the first item. assignmentId is set here, and
     * the next submit uses it even though currentIndex has already moved on.
     */
    fun showCurrentAssignment ()
    {
        assignmentId = assignments.get(currentIndex - 1).id
        tv_total_que.text = "${currentIndex} of ${totalQuestions}"
        tv_question.text = assignments.get(currentIndex - 1)?.assignment
    }
    /**
     * With finishOnSuccess true, used from back, the screen closes with RESULT_OK whether the
     * request succeeds, fails or throws before the try ends. With false, used after the last
     * answer, a success goes on to loadSavedAnswer.
     */
    fun updateCourseProgress(isComplete: Boolean, finishOnSuccess: Boolean) {
        if(isReviewMode == true) {
            if (finishOnSuccess == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                AppConstants.hideProgress()
                loadSavedAnswer()
            }
            return
        }
        // Both values are sent as strings, for example "true" for a completed assignment.
        val requestObject = LectureProgressRequest(
            "" + courseId, "" + isComplete
        )
        // The purchase id is read from a shared field on CurriculumActivity at call time, so that
        // screen must have set it earlier.
        GuniGuruApp.apiService.updateCourseProgress(CurriculumActivity.purchaseId, requestObject)
            .enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    try {
                        AppConstants.hideProgress()
                        // Checked before the response status, so a failed update still closes the
                        // screen when leaving.
                        if(finishOnSuccess == true) {
                            setResult(Activity.RESULT_OK)
                            finish()
                            return
                        }
                        if (response.isSuccessful()) {
                            val json = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val type: Type = object : TypeToken<List<StudentCourse?>?>() {}.type
                            val resultCode = DEFAULT_RESULT_CODE
                            loadSavedAnswer()
                        } else {
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                AppConstants.showError(activityRef, errorBody.string())
                            }
                            StringUtils.runInBackground(activityRef, response)
                        }
                    } catch (t: Exception) {
                        t.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                    if(finishOnSuccess == true) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            })
    }

    /**
     * Mirrors updateCourseProgress but posts to the sub-course endpoint, keyed by
     * SubsciptioonCurriculumActivity.progressId as a string.
     */
    fun updateSubCourseProgress(isComplete: Boolean, finishOnSuccess: Boolean) {
        if(isReviewMode == true) {
            if (finishOnSuccess == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                AppConstants.hideProgress()
                loadSavedAnswer()
            }
            return
        }
        val requestObject = LectureProgressRequest(
            "" + courseId, "" + isComplete
        )
        GuniGuruApp.apiService.updateStudentSubCourseProgram(
            "" + SubsciptioonCurriculumActivity.progressId, requestObject
        )
            .enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    try {
                        AppConstants.hideProgress()
                        if(finishOnSuccess == true) {
                            setResult(Activity.RESULT_OK)
                            finish()
                            return
                        }
                        if (response.isSuccessful()) {
                            val json = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val type: Type = object : TypeToken<List<StudentCourse?>?>() {}.type
                            val resultCode = DEFAULT_RESULT_CODE
                            loadSavedAnswer()
                        } else {
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                AppConstants.showError(activityRef, errorBody.string())
                            }
                            StringUtils.runInBackground(activityRef, response)
                        }
                    } catch (t: Exception) {
                        t.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                    if(finishOnSuccess == true) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            })
    }

    /**
     * Creates a new answer record for the question shown before Next was pressed, sending the note
     * text and assignmentId.
     */
    fun submitAnswer(isComplete : Boolean)
    {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activityRef)
        val requestObject = AssignmentAnswerRequest(
            "" + GuniGuruApp.userData.id, et_add_note.text.toString(), assignmentId
        )
        GuniGuruApp.apiService.uploadAssignmentAns(requestObject)
            .enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    try {
                        if (response.isSuccessful()) {
                            val json = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val type: Type = object : TypeToken<StoreCourseData?>() {}.type
                            // The final answer is not followed by another question; progress is
                            // recorded first, and that path ends in loadSavedAnswer.
                            if(isComplete == true) {
                                if (sourceType.equals(AppConstants.SOURCE_COURSE, true)) {
                                    updateCourseProgress(true, false)

                                } else {
                                    updateSubCourseProgress(true, false)
                                }
                                return
                            }
                            // Clears the note and shows the question that currentIndex already
                            // points to.
                            et_add_note.setText("")
                            AppConstants.hideProgress()
                            showCurrentAssignment()
                        } else {
                            val resultCode = DEFAULT_RESULT_CODE
                            // A non-successful create is treated as an answer that already exists,
                            // so it falls through to looking up its id and updating it.
                            getAssignmentAnswerId(isComplete)
                        }
                    } catch (t: Exception) {
                        t.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                    // Undoes the increment from onCLIckNext, so the next tap submits the same
                    // question again.
                    currentIndex -= 1
                }
            })
    }
    /**
     * Uses only the first returned answer. An empty list throws at get(0), and the catch prints
     * it and hides the progress, so no update or navigation follows.
     */
    private fun AssignmentActivity.getAssignmentAnswerId(
        isComplete : Boolean
    )
    {
        // Looked up by the current assignmentId and user id.
        GuniGuruApp.apiService.getAssignmentAnswersID(
            assignmentId, GuniGuruApp.userData.id
        ).enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    try {
                        if (response.isSuccessful()) {
                            val json = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val type: Type = object : TypeToken<List<CourseSectionData?>?>() {}.type
                            val data: List<CourseSectionData> = Gson().fromJson(json, type)
                            updateAssignmentAnswer(isComplete,data.get(0).id)
                        } else {
                            AppConstants.hideProgress()
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                AppConstants.showError(activityRef, errorBody.string())
                            }
                            StringUtils.runInBackground(activityRef, response)
                        }
                    } catch (t: Exception) {
                        AppConstants.hideProgress()
                        t.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
    }
    fun updateAssignmentAnswer(
        isComplete : Boolean, assignentID : Int
    )
    {
        // The path uses the answer record's id, while the body still carries the question's
        // assignmentId.
        val requestObject = AssignmentAnswerRequest(
            "" + GuniGuruApp.userData.id, et_add_note.text.toString(), assignmentId
        )
        GuniGuruApp.apiService.updateAssignmentAnswers(
            assignentID, requestObject
        )
            .enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    response: Response<ReturnObject>
                ) {
                    try {
                        if (response.isSuccessful()) {
                            val json = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val type: Type = object : TypeToken<StoreCourseData?>() {}.type
                            if(isComplete == true) {
                                if (sourceType.equals(AppConstants.SOURCE_COURSE, true)) {
                                    updateCourseProgress(true, false)
                                } else {
                                    updateSubCourseProgress(true, false)
                                }
                                return
                            }
                            // Same follow-up as a successful create: clear the note and show the
                            // question at currentIndex.
                            AppConstants.hideProgress()
                            et_add_note.setText("")
                            showCurrentAssignment()
                        } else {
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                AppConstants.showError(activityRef, errorBody.string())
                            }
                            // On an error response the progress is hidden and currentIndex keeps
                            // its increment.
                            StringUtils.runInBackground(activityRef, response)
                            AppConstants.hideProgress()
                            return
                        }
                    } catch (t: Exception) {
                        t.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
    }

    /**
     * super is not called. The screen closes only from the progress callbacks, or straight away in
     * review mode, always with RESULT_OK.
     */
    override fun onBackPressed() {
        if (sourceType.equals(AppConstants.SOURCE_COURSE, true)) {
            updateCourseProgress(false, true)

        }
        else {
            updateSubCourseProgress(false, true)
        }
    }

    @OnClick
    fun onCLIckNext() {
        // Example with 3 questions: on 1 of 3, Next moves to 2, submits answer 1 and then shows "2
        // of 3". On 3 of 3 the index becomes 4, which exceeds the total, so the final submit is
        // marked complete.
        currentIndex += 1
        if(totalQuestions < currentIndex)
        {
            submitAnswer(true)
        }
        else {
            // The question about to be shown is the last one, so the button changes to Finish
            // before that question's answer is submitted.
            if(currentIndex == totalQuestions) {
                btn_next.text = resources.getString(R.string.finish)
            }
            submitAnswer(false)
        }
    }

    @OnClick
    fun onCLickBack() {
        onBackPressed()
    }
}
