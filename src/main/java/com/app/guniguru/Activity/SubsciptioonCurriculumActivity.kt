package com.app.guniguru.Activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import app.ui.CurriculumSectionAdapter
import base.BaseActivity
import dialog.ActionSheetDialog
import listener.ApiListner
import network.NetworkUtils
import player.AppState
import trackselection.TrackSelectionDialog
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils

import com.app.guniguru.Common.LectureProgressRequest
import com.app.guniguru.Common.ResumeLectureRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Common.StatusRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CourseSectionData
import com.app.guniguru.Models.LectureData
import com.app.guniguru.Models.StoreCourseData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.pdv.guniguru.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors

/**
 * The curriculum of a course that the student reaches through a subscription plan: the twin of
 * CurriculumActivity. It loads the course through the subscription endpoint, reports finished
 * lectures and completion against the plan's course-progress record (progressId) instead of a
 * purchase, and keeps its resume positions under its own type. Token, resume data and signed
 * video URLs come back through CurriculumDetailsCallback, LectureResumeCallback2 and
 * VideoUrlsCallback; the resume sheet's buttons are LectureResumeCallback2 and
 * VideoRestartCallback.
 *
 * Several fields keep the names those callbacks use although they hold something else: for the
 * resume entry marked is_last, emptyText is its lecture URL, nextLectureFlag its position in
 * seconds, subscriptionCourseId its media library id, extraValue its media type and unusedText its
 * is_azure_media flag. extraString is the course's content type ("sequential" locks lectures).
 */
class SubsciptioonCurriculumActivity : BaseActivity(), ApiListner {

    @BindView(R.id.toolbar_custom)
    lateinit var toolbar_custom: Toolbar

    @BindView(R.id.recycler_Course_detail)
    lateinit var recycler_Course_detail: RecyclerView

    @BindView(R.id.txt_title_name)
    lateinit var txt_title_name: AppCompatTextView

    @BindView(R.id.layout_Prog_learning)
    lateinit var layout_Prog_learning: LinearLayout

    @BindView(R.id.tv_learing_text)
    lateinit var tv_learing_text: AppCompatTextView

    @BindView(R.id.progrss_learning)
    lateinit var progrss_learning: ProgressBar

    @BindView(R.id.img_video_link)
    lateinit var img_video_link: AppCompatImageView

    @BindView(R.id.playrCOntainer)
    lateinit var playrCOntainer: RelativeLayout

    lateinit var activityContext: SubsciptioonCurriculumActivity
    lateinit var player: SimpleExoPlayer
    lateinit var playerView: PlayerView
    lateinit var lnrContainer: LinearLayout
    lateinit var qualityButton: ImageView
    lateinit var fullscreenButton: ImageView
    lateinit var speedButton: ImageView
    lateinit var resolutionSpinner: Spinner
    lateinit var progressBar: ProgressBar

    val sectionList = ArrayList<CourseSectionData>()
    var courseData: StoreCourseData? = null
    var adapter: CurriculumSectionAdapter? = null
    var courseSection: CourseSectionData? = null
    var lecture: LectureData? = null
    var slug: String? = null
    var source: String = ""
    var courseId: String? = null
    var courseCompleted = false
    var orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    /** Media of the lecture playing now, kept for a restore after recreation. */
    var mediaLibraryId: String? = null
    var mediaType: String? = null

    /** Where playback starts or continues, in milliseconds; VideoUrlsCallback seeks to it. */
    var currentPosition: Long = 0

    @JvmField val urlsByResolution = HashMap<String, String>()
    @JvmField var token: String? = null
    @JvmField var tokenType: String? = null
    @JvmField var videoUrl: String? = null
    @JvmField var lectureId: String? = ""
    @JvmField var nextLectureId: String? = null
    @JvmField var nextLectureFlag: String? = null
    @JvmField var emptyText: String? = ""
    @JvmField var subscriptionCourseId: String? = null
    @JvmField var extraValue: String? = null
    @JvmField var unusedText: String? = null
    @JvmField var extraString: String? = null

    /** The resume position in milliseconds; the start-again choice zeroes it. */
    @JvmField var resumePosition: Long = 0

    /** Set once the student answered a resume or lock prompt, so that it is not shown again. */
    @JvmField var restoredState = false
    @JvmField val logTag = "SubscriptionCurriculum"

    val resumeType = "subscription"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_curriculum)
        ButterKnife.bind(this)
        activityContext = this
        recycler_Course_detail.layoutManager = LinearLayoutManager(this)

        slug = intent.getStringExtra(AppConstants.KEY_SLUG)
        source = intent.getStringExtra(AppConstants.KEY_FROM) ?: ""
        // The course type arrives from the lists; the loaded course's own type replaces it.
        extraString = intent.getStringExtra("type") ?: intent.getStringExtra(AppConstants.PROGRAM_TYPE)

        playerView = findViewById(R.id.playerView)
        lnrContainer = findViewById(R.id.lnr_container)
        qualityButton = findViewById(R.id.btnquality)
        resolutionSpinner = findViewById(R.id.resolution_dropdown)
        speedButton = findViewById(R.id.btnspeed)
        fullscreenButton = findViewById(R.id.btnfullscreen)
        progressBar = findViewById(R.id.progressbar)

        val trackSelector = DefaultTrackSelector(this)
        player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        player.setPlaybackSpeed(AppState.speeds[AppState.selectedIndex])
        playerView.player = player
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                lnrContainer.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                if (playbackState == Player.STATE_ENDED) {
                    onLectureEnded()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Log.e(logTag, error.errorCodeName)
            }
        })
        speedButton.setOnClickListener(ViewActionClickListener(this, 5))
        qualityButton.setOnClickListener {
            TrackSelectionDialog.newInstance(trackSelector, DialogInterface.OnDismissListener { })
                .show(supportFragmentManager, null)
        }
        fullscreenButton.setOnClickListener {
            requestedOrientation = if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        applyOrientation(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        if (NetworkUtils.isNetworkAvailable(this)) {
            resources.getString(R.string.please_wait)
            AppConstants.showProgress(this)
            val tokenTypePref = PreferenceHelper.getStringPreference("token_type", "")
            val accessToken = PreferenceHelper.getStringPreference("Access_token", "")
            GuniGuruApp.apiService.gettokn("$tokenTypePref $accessToken", "2")
                .enqueue(CurriculumDetailsCallback(this))
            loadCourseData(true, false)
        }
    }

    /**
     * Loads the course with its sections and the plan's progress record. progressId, which the
     * quiz, assignment and player screens report against, is that record's id.
     */
    fun loadCourseData(autoResume: Boolean, autoplayNextLecture: Boolean) {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(this)
        GuniGuruApp.apiService.getStudentSubCourse("" + GuniGuruApp.userData.student.id, slug)
            .enqueue(object : Callback<ReturnObject?> {
                override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
                    try {
                        AppConstants.hideProgress()
                        if (!response.isSuccessful) {
                            StringUtils.runInBackground(activityContext, response)
                            if (response.errorBody() != null) {
                                finish()
                            }
                            return
                        }
                        val data = Gson().fromJson(Gson().toJson(response.body()!!.getData()), StoreCourseData::class.java)
                        courseData = data
                        courseId = data.id.toString()
                        if (data.type != null) {
                            extraString = data.type
                        }
                        val progress = data.progress
                        if (progress != null) {
                            progressId = progress.id
                            subCourseId = progress.id
                            tv_learing_text.text = progress.progressStatus.toString() + "% Learning"
                            progrss_learning.secondaryProgress = progress.progressStatus
                            // As in CurriculumActivity: a record in PURCHASE_STATUS with all of
                            // the course done is marked completed.
                            if (progress.status == AppConstants.PURCHASE_STATUS && progress.progressStatus >= 100) {
                                markCourseCompleted()
                            }
                        }
                        txt_title_name.text = data.name
                        sectionList.clear()
                        sectionList.addAll(data.courseSections)
                        val autoPlayNext = !(source.equals("home", true) || source.equals("MyCourse", true))
                        adapter = CurriculumSectionAdapter(
                            activityContext, sectionList,
                            data.fullThumbnail,
                            AppConstants.SOURCE_PROGRAM,
                            data.type,
                            progress?.progress,
                            autoPlayNext,
                            "",
                            "",
                            activityContext,
                            null,
                            courseSection,
                            lecture,
                            ArrayList<String>()
                        )
                        adapter!!.selectedSection = lectureId
                        recycler_Course_detail.adapter = adapter
                        Glide.with(activityContext).load(data.fullThumbnail)
                            .override(AppConstants.screenWidth(activityContext), AppConstants.screenHeight(activityContext))
                            .transform(CenterCrop(), RoundedCorners(25))
                            .into(img_video_link)
                        if (autoResume) {
                            GuniGuruApp.apiService.getResumeLectureData(courseId, resumeType)
                                .enqueue(LectureResumeCallback2(activityContext))
                        }
                        if (autoplayNextLecture) {
                            playNextLecture()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(activityContext, "Unable to load the course", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
    }

    /** The adapter's play request: the lecture's first medium is the one to play. */
    override fun playLecture(
        tokenType: String?,
        token: String?,
        url: String?,
        lectureId: String?,
        section: CourseSectionData?,
        lecture: LectureData?
    ) {
        courseSection = section
        this.lecture = lecture
        val medium = lecture?.media?.firstOrNull()
        autoPlayLecture(tokenType, token, url, lectureId, medium?.mediaLibraryId?.toString(), medium?.type, false)
    }

    /** The adapter chose a lecture that does not play here (quiz, assignment, document). */
    override fun selectLecture(section: CourseSectionData?, lecture: LectureData?) {
        player.stop()
        courseSection = section
        this.lecture = lecture
        if (lecture != null) {
            lectureId = lecture.id.toString()
        }
        adapter?.selectedLecture = lecture
        adapter?.notifyDataSetChanged()
    }

    /**
     * Plays a lecture: a streaming (.m3u8) or direct address straight away, anything else through
     * the signed per-resolution URLs of its media library entry. With restore, playback starts at
     * resumePosition, else at the start.
     */
    fun autoPlayLecture(
        tokenType: String?,
        token: String?,
        url: String?,
        lectureId: String?,
        mediaLibraryId: String?,
        mediaType: String?,
        restore: Boolean
    ) {
        this.tokenType = tokenType
        this.token = token
        videoUrl = url
        this.lectureId = lectureId
        this.mediaLibraryId = mediaLibraryId
        this.mediaType = mediaType
        val startAt = if (restore) resumePosition else 0L
        if (StringUtils.isM3u8Url(url) || StringUtils.hasAbcExtension(url)) {
            qualityButton.visibility = View.VISIBLE
            resolutionSpinner.visibility = View.GONE
            player.setMediaSource(streamSource(url!!))
            player.prepare()
            player.seekTo(startAt)
        } else {
            loadVideoUrls(mediaLibraryId, startAt)
        }
        player.playWhenReady = true
        img_video_link.visibility = View.GONE
        playerView.visibility = View.VISIBLE
        adapter?.selectedSection = lectureId
        adapter?.notifyDataSetChanged()
    }

    /** A streaming or direct address, without the format suffix the server appends. */
    fun streamSource(url: String): MediaSource {
        val userAgent = "guniguru/1.0"
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setDefaultRequestProperties(mapOf("User-Agent" to userAgent))
            .setAllowCrossProtocolRedirects(true)
        return if (StringUtils.isM3u8Url(url)) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
                MediaItem.fromUri(url.replace(".m3u8(format=m3u8-aapl,encryption=cbc)", ".m3u8")))
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                MediaItem.fromUri(url.replace(".mp4(format=m3u8-aapl,encryption=cbc)", ".mp4")))
        }
    }

    /** Asks for the signed URLs of a media library entry; VideoUrlsCallback plays them from position. */
    fun loadVideoUrls(mediaLibraryId: String?, position: Long) {
        val id = mediaLibraryId?.toDoubleOrNull()
        if (id == null) {
            Log.e(logTag, "No media library id: $mediaLibraryId")
            return
        }
        qualityButton.visibility = View.GONE
        resolutionSpinner.visibility = View.VISIBLE
        currentPosition = position
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(this)
        GuniGuruApp.apiService.azureGetVideoUrls(id).enqueue(VideoUrlsCallback(this, position))
    }

    /**
     * Switches playback to the URL of a chosen resolution. The seeks run in order, so the last one
     * that applies wins: resumePosition, then position, then (on a later switch) where the old
     * stream stood.
     */
    fun playVideo(url: String, resume: Boolean, fromPosition: Boolean, position: Long?, switchedBefore: Boolean) {
        val lastPosition = player.currentPosition
        val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)))
        player.setMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url))))
        player.prepare()
        player.playWhenReady = true
        if (resume) {
            player.seekTo(resumePosition)
        }
        if (fromPosition && position != null) {
            player.seekTo(position)
        }
        if (switchedBefore) {
            player.seekTo(lastPosition)
        }
    }

    /** The resume sheet: resume at resumePosition, or start the lecture again. */
    fun showResumeDialog() {
        val resumeDialog = ActionSheetDialog(this, "Please select an action", null, true, true)
        resumeDialog.confirmListener = LectureResumeCallback2(this)
        resumeDialog.positiveButton.text = "Resume Video"
        resumeDialog.cancelListener = VideoRestartCallback(this)
        resumeDialog.negativeButton.text = "Start Again"
        resumeDialog.show()
    }

    /** The sequential-course note; with resume its Ok goes on to the resume sheet. */
    fun showCompulsoryNote(resume: Boolean) {
        AlertDialog.Builder(this)
            .setTitle("Note")
            .setCancelable(false)
            .setMessage("In this course it's compulsory to finish one lecture to unlock the next one")
            .setPositiveButton("Ok", DismissAndAdvanceListener(this, resume))
            .show()
    }

    /** The lecture after lectureId, with its section: the next in its section, else the next section's first. */
    fun nextLecture(): Pair<CourseSectionData, LectureData>? {
        val sections = courseData?.courseSections ?: return null
        for (s in sections.indices) {
            val lectures = sections[s].lectures ?: continue
            val l = lectures.indexOfFirst { it.id.toString() == lectureId }
            if (l < 0) continue
            if (l + 1 < lectures.size) return Pair(sections[s], lectures[l + 1])
            val next = sections.getOrNull(s + 1) ?: return null
            return next.lectures?.firstOrNull()?.let { Pair(next, it) }
        }
        return null
    }

    /**
     * Acts on the lecture after lectureId as CurriculumActivity does: video and audio play,
     * quiz, assignment and document lectures are only selected.
     */
    fun playNextLecture() {
        val (section, next) = nextLecture() ?: return
        try {
            if (next.type.equals("media", true)) {
                val type = next.media[0].type
                if (type.equals("video", true) || type.equals("audio", true)) {
                    playLecture(tokenType, token, next.media[0].fullUrl + "(format=m3u8-aapl,encryption=cbc)",
                        "" + next.id, section, next)
                } else if (type.equals("document", true)) {
                    selectLecture(section, next)
                }
            } else if (next.type.equals("quiz", true) || next.type.equals("assignment", true)) {
                selectLecture(section, next)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The media URL of the next video lecture after lectureId, recording its id in nextLectureId
     * and "0" in nextLectureFlag; "" when there is none. Within a section only video lectures
     * count; past its last one, the next section's first video lecture is taken.
     */
    fun findNextVideoUrl(): String {
        val sections = courseData?.courseSections ?: return ""
        for (s in sections.indices) {
            val lectures = sections[s].lectures ?: continue
            val videos: List<LectureData> = lectures.stream().filter(LectureVideoFilter(2)).collect(Collectors.toList())
            val current = videos.indexOfFirst { it.id.toString() == lectureId }
            if (current < 0) continue
            val next = videos.getOrNull(current + 1)
                ?: sections.getOrNull(s + 1)?.lectures?.stream()?.filter(SubscriptionVideoFilter(0))?.findFirst()?.orElse(null)
                ?: return ""
            nextLectureFlag = "0"
            nextLectureId = next.id.toString()
            return next.media[0].fullUrl
        }
        return ""
    }

    /** A finished lecture is reported done; the reload then plays the lecture after it. */
    fun onLectureEnded() {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(this)
        GuniGuruApp.apiService.updateStudentSubCourseProgram("" + progressId, LectureProgressRequest("" + lectureId, "true"))
            .enqueue(object : Callback<ReturnObject?> {
                override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        loadCourseData(false, true)
                    } else {
                        StringUtils.runInBackground(activityContext, response)
                    }
                }

                override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
        img_video_link.visibility = View.VISIBLE
        playerView.visibility = View.GONE
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun markCourseCompleted() {
        GuniGuruApp.apiService.updateStudentSubCourses(progressId, StatusRequest(AppConstants.STATUS_COMPLETED))
            .enqueue(object : Callback<ReturnObject?> {
                override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
                    if (response.isSuccessful) {
                        courseCompleted = true
                    }
                }

                override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                }
            })
    }

    /** Sends where the student left the current lecture, under this screen's resume type. */
    fun saveResumeState() {
        if (TextUtils.isEmpty(lectureId)) {
            return
        }
        val position = player.currentPosition
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
        val request = ResumeLectureRequest(
            lectureId, "" + AppConstants.toSeconds(position), "" + courseId, date,
            "" + TimeUnit.MILLISECONDS.toSeconds(position), resumeType
        )
        GuniGuruApp.apiService.resumeLecture(request).enqueue(object : Callback<ReturnObject?> {
            override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
                Log.e(logTag, "resume lecture api $response")
            }

            override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                Log.e(logTag, "" + t.message)
            }
        })
    }

    @OnClick
    fun onClickBack() {
        currentPosition = player.currentPosition
        onBackPressed()
    }

    override fun onBackPressed() {
        saveResumeState()
        if (courseCompleted) {
            setResult(RESULT_OK)
            finish()
        } else {
            currentPosition = player.currentPosition
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Quiz, assignment and document screens come back under 200: reload and move on.
        if (requestCode == 200 && NetworkUtils.isNetworkAvailable(this)) {
            loadCourseData(false, true)
        }
    }

    /** Landscape gives the player the whole screen; portrait shows the list under a 200 dp player. */
    fun applyOrientation(landscape: Boolean) {
        orientation = if (landscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.decorView.systemUiVisibility = if (landscape)
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        else View.SYSTEM_UI_FLAG_VISIBLE
        if (landscape) supportActionBar?.hide() else supportActionBar?.show()
        val params = playerView.layoutParams as LinearLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = if (landscape) ViewGroup.LayoutParams.MATCH_PARENT
        else (200 * resources.displayMetrics.density).toInt()
        playerView.layoutParams = params
        val listVisibility = if (landscape) View.GONE else View.VISIBLE
        recycler_Course_detail.visibility = listVisibility
        layout_Prog_learning.visibility = listVisibility
        toolbar_custom.visibility = listVisibility
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentPosition = player.currentPosition
        outState.putString("tokenTYpe", tokenType)
        outState.putString("Token", token)
        outState.putString("url", videoUrl)
        outState.putString("lectureId", lectureId)
        outState.putLong("currentPosition", currentPosition)
        outState.putString("medialibraryId", mediaLibraryId)
        outState.putString("lactureType", mediaType)
    }

    /** Picks up the lecture that was playing, at the position it had reached. */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoredState = true
        tokenType = savedInstanceState.getString("tokenTYpe")
        token = savedInstanceState.getString("Token")
        videoUrl = savedInstanceState.getString("url")
        lectureId = savedInstanceState.getString("lectureId")
        currentPosition = savedInstanceState.getLong("currentPosition")
        mediaLibraryId = savedInstanceState.getString("medialibraryId")
        mediaType = savedInstanceState.getString("lactureType")
        val url = videoUrl ?: return
        if (StringUtils.isM3u8Url(url) || StringUtils.hasAbcExtension(url)) {
            player.setMediaSource(streamSource(url))
            player.prepare()
            player.seekTo(currentPosition)
            player.playWhenReady = true
        } else {
            loadVideoUrls(mediaLibraryId, currentPosition)
        }
        img_video_link.visibility = View.GONE
        playerView.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        if (player.isPlaying) {
            player.playWhenReady = false
            currentPosition = player.currentPosition
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    companion object {
        /** The id of the plan's course-progress record, which progress reports go to. */
        @JvmField
        var progressId: Int = 0

        /** The same record id, under the name the quiz screen reads. */
        @JvmField
        var subCourseId: Int = 0
    }
}
