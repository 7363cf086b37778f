/*
 * Plays one audio file whose path and display name come from the launching intent, with a
 * play/pause toggle, 5-second skip buttons, and a seek bar and elapsed/total labels refreshed
 * every 100 ms by a repeating runnable. The click listeners and the runnable share the fields
 * position, duration and max. When the intent carries a course type, finishing playback or
 * pressing back sends progress to the server through the course or sub-course endpoint chosen by
 * that type, and the screen then closes from the network callback. onDestroy stops the player,
 * cancels the pending refresh and releases the player.
 */
package com.app.guniguru.Activity

import android.app.Activity
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import base.BaseActivity
import com.app.guniguru.Common.LectureProgressRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.StudentCourse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import ui.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class AudioActivity : BaseActivity() {
    /**
     * Set to this in onCreate and passed to the progress dialog and error display helpers inside
     * the network callbacks.
     */
    private var activityRef: AudioActivity? = null
    /**
     * Null unless the intent has KEY_COURSE_TYPE; null turns off progress reporting on back and on
     * completion.
     */
    private var courseType: String? = null
    /**
     * Sent as the first field of LectureProgressRequest; appending an empty string turns a null id
     * into the text "null".
     */
    private var courseId: String? = null
    private lateinit var audioPath: String
    private lateinit var audioFileName: String
    private lateinit var bBtn: ImageButton
    private lateinit var fBtn: ImageButton
    private lateinit var pBtn: ImageButton
    private lateinit var plBtn: ImageView
    private lateinit var mp: MediaPlayer
    private lateinit var mTitle: TextView
    private lateinit var sElapsedTime: TextView
    private lateinit var sDuration: TextView
    private lateinit var sBar: SeekBar
    /**
     * Acts as a flag: 0 until the first play, then 1 once the seek bar maximum has been set.
     */
    private var max = 0
    /**
     * Playback position in milliseconds, updated by the refresh runnable and by the skip buttons,
     * and used as the base for each skip.
     */
    private var position = 0
    /**
     * Read from the player only when play is pressed, so it stays 0 before the first play.
     */
    private var duration = 0
    /**
     * Forward skip step in milliseconds; five1 is the backward step.
     */
    private val five: Int = 5000
    private val five1: Int = 5000
    /**
     * Created on the main thread, so progressUpdater runs there and can update views.
     */
    private val handler = Handler()
    /**
     * Shows a progress dialog and posts the completed flag for courseId under
     * CurriculumActivity.purchaseId. When showProgress is true, any HTTP response sets RESULT_OK
     * and finishes the screen, while a network failure finishes it without setting a result.
     */
    fun markCourseProgress(mCompleted: Boolean,showProgress: Boolean){
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activityRef)
        // mCompleted is sent as the string "true" or "false".
        GuniGuruApp.apiService.updateCourseProgress(CurriculumActivity.purchaseId, LectureProgressRequest(courseId + "","" + mCompleted)).enqueue(object : Callback<ReturnObject> {
            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                try{
                    AppConstants.hideProgress()
                    // Runs before the success check, so the screen also closes on an error
                    // response.
                    if (showProgress){
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    if (response.isSuccessful()) {
                        val gson = Gson()
                        // If the body is null, the !! throws and the catch below handles the
                        // exception.
                        val json = gson.toJson(response.body()!!.data)
                        Log.e("Login Response", response.toString())
                        val listCategory = object : TypeToken<List<StudentCourse>>() {}.type

                    } else {

                        if (response.errorBody() != null) {
                            AppConstants.showError(activityRef,response.errorBody()!!.string())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
                if (showProgress) finish()
            }
        })
    }

    /**
     * Follows the same flow as markCourseProgress, but the request is keyed by the logged-in
     * student's id from GuniGuruApp.userData.
     */
    fun markSubCourseProgress(mCompleted: Boolean,showProgress: Boolean){
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activityRef)
        GuniGuruApp.apiService.updateStudentSubCourseProgram(GuniGuruApp.userData.student.id.toString() + "", LectureProgressRequest(courseId + "","" + mCompleted)).enqueue(object : Callback<ReturnObject> {
            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                try{
                    AppConstants.hideProgress()
                    if(showProgress){
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    if (response.isSuccessful()) {
                        val gson = Gson()
                        val json = gson.toJson(response.body()!!.data)
                        Log.e("Login Response", response.toString())
                        val listCategory = object : TypeToken<List<StudentCourse>>() {}.type

                    } else {

                        if (response.errorBody() != null) {
                            AppConstants.showError(activityRef,response.errorBody()!!.string())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
                if (showProgress) finish()
            }
        })
    }
    override fun onBackPressed() {
        // courseType is set only when the intent carries KEY_COURSE_TYPE; without it the screen
        // closes directly. Otherwise super is not called; the screen closes through finish() in
        // the progress callback, once a response arrives or the request fails.
        if (courseType == null) {
            super.onBackPressed()
            return
        }
        // The comparison ignores case; any other non-null type goes to the sub-course endpoint.
        if(courseType!!.equals(AppConstants.TYPE_COURSE,true)){

            markCourseProgress(false,true)
        } else   markSubCourseProgress(false,true)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen capture of this window, and keep-screen-on
        // stops the display sleeping during playback.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_audio)
        activityRef = this

        // Both extras are required; if either is missing, the !! throws and onCreate fails.
        audioPath = intent.extras!!.getString(AppConstants.KEY_AUDIO_PATH)!!
        audioFileName = intent.extras!!.getString(AppConstants.KEY_FILE_NAME)!!
        if(intent.hasExtra(AppConstants.KEY_COURSE_TYPE)){
            courseType  =getIntent().extras!!.getString(AppConstants.KEY_COURSE_TYPE)
            courseId = getIntent().extras!!.getString(AppConstants.KEY_COURSE_ID)
        }
        bBtn = findViewById(R.id.btnBackward)
        fBtn = findViewById(R.id.btnForward)
        plBtn = findViewById(R.id.btnPlay)
        pBtn = findViewById(R.id.btnPause)
        mTitle = findViewById(R.id.txtSname)
        sElapsedTime = findViewById(R.id.txtStartTime)
        sDuration = findViewById(R.id.txtSongTime)
        // Removes every ".mp3" in the name, so "Intro.mp3" shows as "Intro".
        mTitle.setText(audioFileName.replace(".mp3", ""))

        // prepare() blocks until the source is ready. On IOException the play and skip buttons are
        // disabled, so no listener can start the unprepared player.
        mp = MediaPlayer()
        try {
            mp.setDataSource(audioPath)
            mp.prepare()
        } catch (e: IOException) {
            e.printStackTrace()
            plBtn.isEnabled = false
            fBtn.isEnabled = false
            bBtn.isEnabled = false
        }

        sBar = findViewById(R.id.sBar)

        // The seek bar has no change listener, so it only shows the position.
        sBar.isClickable = false

        // Starts disabled because the play button itself toggles pause.
        pBtn.isEnabled = false

        plBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mp.isPlaying) {

                    mp.pause()
                    plBtn.setImageResource(R.drawable.ic_default_play)
                } else {

                    plBtn.setImageResource(R.drawable.ic_default_pause)

                    mp.start()


                    duration = mp.duration


                    position = mp.currentPosition


                    // Sets the seek bar maximum on the first start only, because the file's
                    // duration does not change.
                    if (max == 0) {
                        sBar.max = duration

                        max = 1
                    }



                    // Shows whole minutes and the remaining seconds without padding: 125000 ms
                    // gives 2 minutes and 125 - 120 = 5 seconds, shown as "2 : 5 ".
                    sDuration.setText(
                        String.format(
                            "%d : %d ",
                            TimeUnit.MILLISECONDS.toMinutes(duration.toLong()),
                            TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(duration.toLong())
                            )
                        )
                    )


                    sElapsedTime.setText(
                        String.format(
                            "%d : %d ",
                            TimeUnit.MILLISECONDS.toMinutes(position.toLong()),
                            TimeUnit.MILLISECONDS.toSeconds(position.toLong()) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(position.toLong())
                            )
                        )
                    )
                    sBar.progress = position
                    // Starts the 100 ms refresh loop that keeps position, the label and the bar
                    // current.
                    handler.postDelayed(progressUpdater, 100)
                }
            }
        })

        pBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mp.pause()
                pBtn.isEnabled = false
                plBtn.isEnabled = true
            }
        })

        fBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The skip uses the last stored position. For example, at 10000 ms with a duration
                // of 12000, 15000 is past the end, so only the toast is shown.
                if (position + five <= duration) {
                    position = position + five
                    mp.seekTo(position)
                } else {
                    Toast.makeText(
                        getApplicationContext(),
                        "Cannot jump forward 5 seconds",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Re-enables play, which the pause button's handler turns off.
                if (!plBtn.isEnabled()) {
                    plBtn.isEnabled = true
                }
            }
        })

        bBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The test is strict: from 7000 the skip lands on 2000, but from exactly 5000 it
                // is refused.
                if (position - five1 > 0) {
                    position = position - five1
                    mp.seekTo(position)
                } else {
                    Toast.makeText(
                        getApplicationContext(),
                        "Cannot jump backward 5 seconds",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                if (!plBtn.isEnabled()) {
                    plBtn.isEnabled = true
                }
            }
        })

        // On completion, sends completed=true and closes the screen from the callback; without a
        // course type, playback just ends.
        mp.setOnCompletionListener {


            if (courseType == null) return@setOnCompletionListener
            if(courseType!!.equals(AppConstants.TYPE_COURSE,true)){
                markCourseProgress(true,true)
            }else
                markSubCourseProgress(true,true)
        }
    }

    /**
     * Reads the player position, updates the elapsed label and the bar with the same minute/second
     * format, and then reposts itself every 100 ms until onDestroy removes it.
     */
    private val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            position = mp.currentPosition


            sElapsedTime.setText(
                String.format(
                    "%d : %d ",
                    TimeUnit.MILLISECONDS.toMinutes(position.toLong()),
                    TimeUnit.MILLISECONDS.toSeconds(position.toLong()) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(position.toLong())
                    )
                )
            )

            sBar.progress = position

            handler.postDelayed(this, 100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop() is called only while playing.
        if (mp.isPlaying) {

            mp.stop()
        }
        // The refresh is removed before release() because the runnable calls currentPosition,
        // which a released player rejects with IllegalStateException.
        handler.removeCallbacks(progressUpdater)
        mp.release()
    }
}
