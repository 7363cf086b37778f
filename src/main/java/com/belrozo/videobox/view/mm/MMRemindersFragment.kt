/*
 * Shows the user's message reminders in a tabbed list (All, Upcoming, Past) and lets the user act
 * on the messages those reminders point to. Reminder data flows from an activity-scoped
 * MMRemindersViewModel through applyReminders into RemindersAdapter. Tab changes, edits, mark-done
 * and bookmark changes go back to the view model. Message gestures arrive through the
 * OnMessageActionListener callbacks and fan out to menus, file viewers, meeting join, calling,
 * forwarding and saving; actions that need a permission park their target in a pending field until
 * handlePermissionResult replays it. Voice messages play through a MediaPlayer or through
 * IMAudioSessionMgr, and during playback the proximity sensor switches between ear and loudspeaker
 * while the music volume may be raised and later restored.
 */
package com.belrozo.videobox.view.mm

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.belrozo.videobox.MMImageListActivity
import com.belrozo.videobox.PBXSMSActivity
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZmCheckExistingCall
import com.belrozo.videobox.deeplink.DeepLinkViewModel
import com.belrozo.videobox.fragment.ChatAnchorFragment
import com.belrozo.videobox.fragment.ChatMenuItems
import com.belrozo.videobox.livedata.RemindersLivedata
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import com.belrozo.videobox.ptapp.mm.IMAudioSessionMgr
import com.belrozo.videobox.ptapp.mm.ZoomChatSession
import com.belrozo.videobox.ptapp.mm.ZoomFile
import com.belrozo.videobox.ptapp.mm.ZoomMessage
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.view.JoinConfView
import com.belrozo.videobox.viewmodel.MMRemindersViewModel
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import us.zoom.core.helper.ZMLog
import us.zoom.libtools.receiver.HeadsetUtil
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.proguard.ActionUtils
import us.zoom.proguard.BaseDialogFragment
import us.zoom.proguard.CallStateUtils
import us.zoom.proguard.ChatStarter
import us.zoom.proguard.CollectionUtils
import us.zoom.proguard.ContextMenuDialog
import us.zoom.proguard.DeepLinkDialogs
import us.zoom.proguard.DeepLinkRepository
import us.zoom.proguard.DeepLinkViewModelFactory
import us.zoom.proguard.DeleteMessageDialog
import us.zoom.proguard.DeviceUtils
import us.zoom.proguard.DlpHelper
import us.zoom.core.event.EventAction
import us.zoom.proguard.ExceptionReporter
import us.zoom.proguard.FileActionHelper
import us.zoom.proguard.FileMenuAdapter
import us.zoom.proguard.FileMenuItem
import us.zoom.proguard.ForwardMessageDialog
import us.zoom.proguard.IntegrationAuthChecker
import us.zoom.proguard.IntegrationFileTypes
import us.zoom.proguard.KeyboardUtils
import us.zoom.proguard.MeetingJoinChecker
import us.zoom.proguard.MentionItem
import us.zoom.proguard.MessageFileActions
import us.zoom.proguard.MessageMenuAdapter
import us.zoom.proguard.MessageMenuItem
import us.zoom.proguard.MessageReaction
import us.zoom.proguard.MessageUtils
import us.zoom.proguard.MessengerAccess
import us.zoom.proguard.MimeTypeUtils
import us.zoom.proguard.NetworkUtils
import us.zoom.proguard.OpenLinkEvent
import us.zoom.proguard.PermissionDeniedDialog
import us.zoom.proguard.PreferenceKeyUtils
import us.zoom.proguard.ReminderMessageItem
import us.zoom.proguard.ReminderResult
import us.zoom.proguard.RemindersAdapter
import us.zoom.proguard.RemindersFragmentBinding
import us.zoom.proguard.RemindersRepositoryProvider
import us.zoom.proguard.RemindersViewModelFactory
import us.zoom.proguard.RouteHelper
import us.zoom.proguard.ScheduleMeetingActions
import us.zoom.proguard.SelectSessionFragment
import us.zoom.proguard.SelectSessionTabletFragment
import us.zoom.proguard.MyNotesUtils
import us.zoom.proguard.ShareFileDialog
import us.zoom.proguard.SignOnState
import us.zoom.proguard.SimpleMessageDialog
import us.zoom.proguard.SipCallHelper
import us.zoom.proguard.StickerFileUtils
import us.zoom.proguard.SuspiciousLinkDialog
import us.zoom.proguard.TemplateAction
import us.zoom.proguard.ToastUtil
import us.zoom.core.event.IUIElement
import us.zoom.proguard.UIUtils
import us.zoom.proguard.ZmAlertDialog
import us.zoom.proguard.FileUtils
import us.zoom.proguard.ChannelIdUtils
import us.zoom.proguard.exhaustive
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.adapter.ZMMenuAdapter
import us.zoom.videomeetings.R

/**
 * Implements SensorEventListener itself, so startMonitorProximity and stopMonitorProximity can
 * register and unregister this fragment directly. The constructor builds the adapter and hands
 * this fragment to it next to the reminder listener.
 */
public class MMRemindersFragment : BaseDialogFragment, MMThreadsRecyclerView.OnMessageActionListener, SensorEventListener {

    /**
     * Created once in the constructor, so it outlives any single view; setupUi attaches it to the
     * list again each time a view is created.
     */
    private val mRemindersAdapter: RemindersAdapter

    /**
     * Giphy file waiting for WRITE_EXTERNAL_STORAGE; handlePermissionResult saves it under
     * REQUEST_WRITE_STORAGE_SAVE_FILE. It is not cleared after use, so a later grant under that
     * code reuses the last file stored.
     */
    private var mPendingSaveFile: File? = null

    /**
     * Sticker file parked by saveEmoji until the REQUEST_WRITE_STORAGE_STICKER result arrives.
     */
    private var mPendingStickerFile: File? = null

    /**
     * Item parked by saveFile while storage permission is requested; handlePermissionResult passes
     * it to MessageFileActions.saveImage under REQUEST_READ_STORAGE_FORWARD.
     */
    private var mPendingFileItem: MMMessageItem? = null

    /**
     * File index that goes with mPendingFileItem; it keeps its last value, starting at 0, until
     * saveFile stores a new one.
     */
    private var mPendingFileIndex: Int = 0

    /**
     * Set only by saveVideo; handlePermissionResult hands it to saveMessageToFile with file index
     * 0 under REQUEST_WRITE_STORAGE_SAVE_AUDIO.
     */
    private var mPendingAudioItem: MMMessageItem? = null

    /**
     * Message that is playing now, or null when idle. playAudioMessage sets it, and each stop path
     * (stopPlayAudioMessage, onPlaybackCompleted, onVoicePlayTimeout) clears its isPlaying flag
     * and then nulls it.
     */
    private var mPlayingItem: MMMessageItem? = null

    /**
     * Non-null only while a message of a type other than 56 or 57 plays; those two types play
     * through IMAudioSessionMgr instead and stop on stopAudioRunnable.
     */
    private var mMediaPlayer: MediaPlayer? = null

    /**
     * Last error popup shown by the error flow collector; it is dismissed before a new one opens,
     * so at most one stays on screen.
     */
    private var mPopupDialog: Dialog? = null

    /**
     * Assigned in onCreateView and nulled in onDestroyView; getBinding throws outside that window.
     */
    private var binding: RemindersFragmentBinding? = null

    /**
     * Assigned in setupViewModel from onViewCreated; the adapter listener and every action that
     * reads it must run after that.
     */
    private lateinit var viewModel: MMRemindersViewModel

    /**
     * Assigned in setupDeepLinking near the end of onViewCreated; onResume and onPause call into
     * it, so they need that step to have run.
     */
    private lateinit var deepLinkViewModel: DeepLinkViewModel

    /**
     * Number kept while CALL_PHONE is requested; the REQUEST_CALL_PHONE_PERMISSION result passes
     * it to startCall.
     */
    private var pendingCallNumber: String? = null

    /**
     * Number kept while SIP call permissions are requested; it is cleared only after all of them
     * are granted and the call is placed.
     */
    private var pendingMeetingNumber: String? = null

    /**
     * Open message menu; showMessageContextMenu dismisses it before building a new one, so only
     * one is shown.
     */
    private var messageMenu: ContextMenuDialog? = null

    /**
     * Open file menu; onShowContextMenuForMultipleMessage dismisses it before building a new one.
     */
    private var fileMenu: ContextMenuDialog? = null

    /**
     * True only when playAudioMessage raised the music stream volume; restoreVolume needs it to
     * write the old level back.
     */
    private var volumeAdjusted: Boolean = false

    /**
     * Music volume before playback, or -1 when none was recorded; restoreVolume skips any value
     * below 0.
     */
    private var originalVolume: Int = -1

    /**
     * Volume set by playAudioMessage, or -1. restoreVolume compares the current level against it
     * to tell whether the user changed the volume during playback.
     */
    private var adjustedVolume: Int = -1

    // Ends voice message playback once its duration has elapsed
    private val stopAudioRunnable = Runnable { onVoicePlayTimeout() }

    /**
     * Bound to the main looper, so the voice timeout runs on the UI thread where it touches the
     * playing item and the view model.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    public constructor() : super() {
        this.mRemindersAdapter = RemindersAdapter(object : RemindersAdapter.Listener {
            override fun onScrollToPosition(position: Int) {
                // The flag is cleared before scrolling, so only the first list update after a
                // highlight request scrolls; later submits leave the user's scroll position alone.
                if (viewModel.getAutoHighlight()) {
                    viewModel.setAutoHighlight(false)
                    getBinding().remindersList
                        .scrollToPosition(position)
                }
            }

            override fun onEditReminder(reminderInfo: IMProtos.ReminderInfo) {
                // A missing status falls back to 0 before it is handed to the remind-me sheet.
                val status: Int = viewModel.getReminderStatus(reminderInfo) ?: 0

                val activity: Activity? = getActivity()
                if (activity == null) {
                    return
                }

                // The sheet is keyed by the reminder's session and server time, the same pair
                // highlightReminder uses.
                val reminderMe = RemindMeSheetFragment.newInstance(reminderInfo.getSession(),
                    reminderInfo.getSvrTime(),
                    status)
                reminderMe.show(requireActivity().getSupportFragmentManager(),
                    "RemindMeSheetFragment")
            }

            override fun onMessageLongClick(messageItem: MMMessageItem?) {
                if (messageItem != null) {
                    showMessageContextMenu(messageItem)
                }
            }

            override fun onMarkDone(reminderInfo: IMProtos.ReminderInfo) {
                // Playback stops first, so a voice message is not left playing for a row that the
                // done reminder may leave.
                stopPlayAudioMessage()
                val success = viewModel.markReminderDone(reminderInfo)
                if (!success) {
                    // The view model reports failure by returning false; the row stays as it is
                    // and only a toast tells the user.
                    ToastUtil.showToast(getString(R.string.zm_mm_reminders_reminder_error_285622),
                        1)
                }
            }
        }, this)
    }

    /**
     * Flattens the current Success data into its message items; while loading, or for any other
     * state, the list is empty. Reminders whose getMessageItem is null are skipped by the
     * continue, so positions here can differ from adapter positions.
     */
    private fun getMessageItems(): List<MMMessageItem> {
        val messageItems = ArrayList<MMMessageItem>()

        if (viewModel.getRemindersData().getValue() is ReminderResult.Success<*>) {
            val success = viewModel.getRemindersData().getValue() as ReminderResult.Success<*>
            val list = success.getData() as List<ReminderMessageItem>

            for (reminder in list) {
                messageItems.add(reminder.getMessageItem() ?: continue)
            }
        }

        return messageItems
    }

    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertion throws if called
     * outside that window, for example from a late callback.
     */
    private fun getBinding(): RemindersFragmentBinding {
        return binding!!
    }

    /**
     * Writes back the volume saved by playAudioMessage. Example: max 15, original 7, raised to 12;
     * if the stream still reads 12 it returns to 7, but if the user moved it to 10 it stays at 10.
     */
    private fun restoreVolume() {
        try {
            val activity: Context? = getActivity()
            if (activity != null) {
                if (volumeAdjusted && originalVolume >= 0) {
                    val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                    if (audioManager != null &&
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == adjustedVolume
                    ) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0)
                    }
                }
            }
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "restoreVolume exception")
        } finally {
            volumeAdjusted = false
            originalVolume = -1
            adjustedVolume = -1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment system adds the returned root to the container.
        binding = RemindersFragmentBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = getBinding().getRoot()
        return root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first: the reminders-enabled check and everything after it read viewModel.
        setupViewModel()

        // When reminders are disabled, the toast and dismiss happen only if arguments exist and
        // contain neither notification key; otherwise setup continues.
        if (!viewModel.isRemindersEnabled()) {
            val args: Bundle? = getArguments()
            if (args != null &&
                !args.containsKey(EXTRA_NOTIFICATION_SESSION_ID)
            ) {
                val args2: Bundle? = getArguments()
                if (args2 != null &&
                    !args2.containsKey(EXTRA_NOTIFICATION_SERVER_TIME)
                ) {
                    ToastUtil.showToast(
                        getResources().getString(
                            R.string.zm_mm_reminders_disabled_285622
                        ),
                        1
                    )
                    dismiss()
                    // Returning here skips setupUi, setupDeepLinking and the EventBus
                    // registration.
                    return
                }
            }
        }

        setupUi()

        // When opened from a notification, the reminder for that session and time is highlighted;
        // getLong yields 0 if show was called without a time.
        val args: Bundle? = getArguments()
        if (args != null) {
            val notificationSessionId = args.getString(EXTRA_NOTIFICATION_SESSION_ID)
            if (notificationSessionId != null) {
                val args2: Bundle? = getArguments()
                if (args2 != null) {
                    val notificationServerTime = args2.getLong(EXTRA_NOTIFICATION_SERVER_TIME)
                    viewModel.highlightReminder(notificationSessionId, notificationServerTime)
                }
            }
        }

        setupDeepLinking()
        // Registered after the view is set up so onMessageEvent can use context and
        // deepLinkViewModel; onDestroyView unregisters.
        EventBus.getDefault().register(this)
    }

    private fun setupDeepLinking() {
        // Scoped to the activity, so the same DeepLinkViewModel is shared with other screens of
        // that activity.
        val factory = DeepLinkViewModelFactory(DeepLinkRepository.getInstance())
        deepLinkViewModel = ViewModelProvider(requireActivity(), factory)
            .get(DeepLinkViewModel::class.java)
        val context = getContext()
        if (context != null) {
            DeepLinkDialogs.setupDeepLinkHandling(
                context,
                deepLinkViewModel,
                getViewLifecycleOwner(),
                getChildFragmentManager(),
                null
            ) {
                // Passed as the final callback, so deep link handling can close this screen
                // through dismiss.
                dismiss()
            }
        }
    }

    private fun setupViewModel() {
        // The factory bundles the shared reminders repository with the application context.
        val dataStore = RemindersRepositoryProvider.getRepository()
        val application: Application = requireActivity().getApplication()
        val factory = RemindersViewModelFactory(dataStore, application)
        // Scoped to the activity rather than the fragment, so reminders and filter state survive
        // re-creating this fragment inside the same activity.
        viewModel = ViewModelProvider(requireActivity(), factory)
            .get(MMRemindersViewModel::class.java)

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // applyReminders never runs against a null binding.
        viewModel.getRemindersData().observe(getViewLifecycleOwner()) { result ->
            applyReminders(result)
        }

        val lifecycleOwner = getViewLifecycleOwner()
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is restarted each time
            // it comes back to that state.
            getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getErrorMessages().collect { message ->
                    mPopupDialog?.dismiss()
                    val dialog = ZmAlertDialog.Builder(requireContext())
                        .setTitle(message)
                        .create()
                    mPopupDialog = dialog
                    dialog.show()
                }
            }
        }
    }

    /**
     * Maps the result onto the UI. Loading shows the spinner, hides the empty text and clears the
     * list; Success hides the spinner, shows the empty text only for an empty list and submits the
     * items.
     */
    private fun applyReminders(result: ReminderResult) {
        when (result) {
            is ReminderResult.Loading -> {
                getBinding().progressBar.setVisibility(View.VISIBLE)
                getBinding().txtEmpty.setVisibility(View.GONE)
                mRemindersAdapter.submitList(emptyList())
            }

            is ReminderResult.Success<*> -> {
                getBinding().progressBar.setVisibility(View.GONE)
                val reminders = result.getData() as List<ReminderMessageItem>
                if (reminders.isEmpty()) {
                    getBinding().txtEmpty.setVisibility(View.VISIBLE)
                } else {
                    getBinding().txtEmpty.setVisibility(View.GONE)
                }
                mRemindersAdapter.submitList(reminders)
            }
        }.exhaustive
    }

    private fun setupUi() {
        // Re-attaches the adapter, which was built in the constructor, to the newly inflated list.
        getBinding().remindersList.setAdapter(mRemindersAdapter)
        getBinding().btnBack.setOnClickListener { onBackClicked(this@MMRemindersFragment, it) }
        getBinding().btnClose.setOnClickListener { onCloseClicked(this@MMRemindersFragment, it) }

        // Tablet light-mode styling; dark mode keeps the layout's colours.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            if (!UIUtils.isDarkMode()) {
                getBinding().panelTitleBar.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.zm_white))
                getBinding().tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(),
                    R.color.zm_v2_txt_title_header), ContextCompat.getColor(requireContext(),
                    R.color.zm_v2_btn_txt_blue_normal))
                getBinding().tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(),
                    R.color.zm_v2_btn_txt_blue_normal))
                getBinding().btnBack.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                    R.drawable.zm_ic_back_tablet))
            }

            // Tablet landscape swaps back for close; onConfigurationChanged keeps this in step
            // when orientation changes later.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getBinding().btnBack.setVisibility(View.GONE)
                getBinding().btnClose.setVisibility(View.VISIBLE)
            }
        }

        // Tabs 0 to 2 get a filter type as tag. The listener compares tags, so a tab without one
        // selects nothing.
        getBinding().tabLayout.getTabAt(0)?.setTag(RemindersLivedata.Companion.ReminderFilterType.All)
        getBinding().tabLayout.getTabAt(1)?.setTag(RemindersLivedata.Companion.ReminderFilterType.Upcoming)
        getBinding().tabLayout.getTabAt(2)?.setTag(RemindersLivedata.Companion.ReminderFilterType.Past)

        getBinding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any audio stops before the filter changes, since the playing item may leave the
                // list.
                stopPlayAudioMessage()
                val tag = tab.getTag()

                if (tag == RemindersLivedata.Companion.ReminderFilterType.All) {
                    // Each tab logs its own tracking code, swaps the empty-state text to match the
                    // filter, then asks the view model to filter.
                    ZoomLogEventTracking.eventTrackReminderTabs(178)
                    getBinding().txtEmpty
                        .setText(R.string.zm_mm_lbl_group_reminders_no_reminders_all_414305)
                    viewModel
                        .applyFilter(RemindersLivedata.Companion.ReminderFilterType.All)
                } else if (tag == RemindersLivedata.Companion.ReminderFilterType.Upcoming) {
                    ZoomLogEventTracking.eventTrackReminderTabs(179)
                    getBinding().txtEmpty
                        .setText(R.string.zm_mm_lbl_group_reminders_no_reminders_upcoming_285622)
                    viewModel
                        .applyFilter(RemindersLivedata.Companion.ReminderFilterType.Upcoming)
                } else if (tag == RemindersLivedata.Companion.ReminderFilterType.Past) {
                    ZoomLogEventTracking.eventTrackReminderTabs(180)
                    getBinding().txtEmpty
                        .setText(R.string.zm_mm_lbl_group_reminders_no_reminders_past_285622)
                    viewModel
                        .applyFilter(RemindersLivedata.Companion.ReminderFilterType.Past)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Saves an image from a message; i is the file index. Types 32 and 33 save a giphy file, types
     * 4, 5, 27, 28, 59 and 60 save via MessageFileActions, and other types do nothing. Without
     * storage permission the target is parked and replayed by handlePermissionResult.
     */
    public fun saveFile(messageItem: MMMessageItem?, i: Int) {
        if (messageItem == null) {
            return
        }

        val msgType = messageItem.messageType
        if (msgType == 33 || msgType == 32) {
            // Returns quietly if no local giphy file exists for the id.
            val savedFile = MessageUtils.getGiphyFile(messageItem.giphyId) ?: return
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                FileActionHelper.saveImageFile(this@MMRemindersFragment, savedFile)
            } else {
                mPendingSaveFile = savedFile
                zm_requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_WRITE_STORAGE_SAVE_FILE)
            }
        } else if (msgType == 4 || msgType == 5 ||
            msgType == 27 || msgType == 28 ||
            msgType == 59 || msgType == 60) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                MessageFileActions.saveImage(this@MMRemindersFragment, messageItem, i.toLong())
            } else {
                mPendingFileItem = messageItem
                mPendingFileIndex = i
                zm_requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_READ_STORAGE_FORWARD)
            }
        }
    }

    /**
     * Handles a tap on one file of a multi-file message: images open MMImageListActivity at that
     * file's index, and other files open the content viewer by web file id.
     */
    override fun onClickMultipleMessage(msg: MMMessageItem?, file: MMZoomFile?) {
        if (getActivity() == null) {
            return
        }

        if (getActivity() !is ZMActivity) {
            ExceptionReporter.reportException(ClassCastException(getActivity().toString(
                ) + "MMRemindersFragment-> onClickMultipleMessage: "))
            return
        }

        // The file is asserted non-null, so callers must always pass one.
        val isImage = file!!.isImage()
        val fileIndex = file.getFileIndex().toInt()

        if (isImage) {
            val messageItems = getMessageItems()
            // The image list is built from every reminder message, so an empty reminders list ends
            // the tap here.
            if (CollectionUtils.isEmpty(messageItems)) {
                return
            }
            val context = requireContext()
            MMImageListActivity.showAtIndex(context, msg!!.sessionId, msg.messageXMPPId, fileIndex, messageItems)
        } else {
            // An empty web file id means there is nothing to open in the viewer.
            val url = MessageFileActions.getWebFileId(msg!!, fileIndex.toLong())
            if (ChannelIdUtils.isEmptyOrNull(url)) {
                return
            }
            if (getActivity() is ZMActivity) {
                val zmActivity: ZMActivity = getActivity() as ZMActivity
                MMContentFileViewerFragment.show(
                    zmActivity,
                    msg.sessionId,
                    msg.messageId,
                    msg.messageXMPPId,
                    fileIndex.toLong(),
                    url,
                    0)
            }
        }
    }

    override fun onClickMeetingNo(body: String?) {
        showMeetingNoMenu(body)
    }

    /**
     * Only the meeting number is used; the first argument is ignored.
     */
    override fun onJoinScheduledMeeting(
        s: String?,
        scheduleMeetingInfo: IMProtos.ScheduleMeetingInfo?
    ) {
        if (scheduleMeetingInfo != null) {
            checkExistingCall(scheduleMeetingInfo.getNumber())
        }
    }

    /**
     * Routes a tapped link. The text loses dashes and spaces before the number checks, so "123-456
     * 789" is tested as "123456789". It is checked as a meeting id first, then an emergency
     * number, then a meeting number, and otherwise shown in the link menu with the original text.
     */
    override fun onClickLinkText(v: View?, item: MMMessageItem?, linkText: String?): Boolean {
        if (ChannelIdUtils.isEmptyOrNull(linkText)) {
            return false
        }
        // strip dashes and spaces before checking for numbers
        var number = linkText!!
        number = number.replace("-", "")
        number = number.replace(" ", "")

        if (MessageUtils.isMeetingId(number)) {
            onClickMeetingNo(number)
        } else if (MessageUtils.isEmergencyNumber(number)) {
            requestCallPhonePermission(number)
        } else if (MessageUtils.isMeetingNumber(number)) {
            showMeetingNoMenu(number)
        } else {
            showLinkMenu(linkText)
        }

        // Returns true for any non-empty text, marking the click as consumed.
        return true
    }

    /**
     * The meeting number is turned into a string and goes through joinMeetingById, which checks
     * the network first.
     */
    override fun onClickScheduledMeeting(reminderId: String?, scheduleMeetingInfo: IMProtos.ScheduleMeetingInfo?) {
        if (scheduleMeetingInfo != null) {
            joinMeetingById(scheduleMeetingInfo.getNumber().toString())
        }
    }

    /**
     * Builds the file menu for one file of a multi-file message. Action codes 0 to 3 (share, save
     * image, open with app, delete) must match onFileMenuItemClick. Returns false without a usable
     * activity or messenger.
     */
    override fun onShowContextMenuForMultipleMessage(msg: MMMessageItem, file: MMZoomFile): Boolean {
        if (getContext() == null) {
            return false
        }

        if (getContext() !is Activity) {
            ExceptionReporter.reportException(ClassCastException(getContext().toString(
                ) + "MMRemindersFragment-> onShowContextMenuForMultipleMessage: "))
            return false
        }

        val zoomMessenger = MessengerAccess.getZoomMessenger() ?: return false
        dismissFileMenu()

        val localPath = file.getLocalPath()
        // Open-with-app needs a local path that exists and that some installed app can open.
        val canOpenWithApp = localPath != null && FileUtils.exists(localPath) &&
            ZmMimeTypeUtils.canOpenFile(requireContext(), File(localPath))
        val menuAdapter = FileMenuAdapter<FileMenuItem>(requireContext())
        val menuItems = ArrayList<FileMenuItem>()

        // Share is offered only for non-E2E messages when the own E2E option is not 2 and sharing
        // is not disabled.
        if (!msg.isE2EMessage &&
            zoomMessenger.e2eGetMyOption() != 2 &&
            !MessengerAccess.isShareDisabled()
        ) {
            menuItems.add(FileMenuItem(getString(R.string.zm_btn_share), 0))
        }

        if (file.isImage()) {
            menuItems.add(FileMenuItem(getString(R.string.zm_mm_btn_save_image), 1))
        }

        if (canOpenWithApp) {
            menuItems.add(FileMenuItem(getString(R.string.zm_btn_open_with_app_14906), 2))
        }

        // Delete needs a group message, or a buddy that is missing or has account status 0, no
        // block on the session, a successful send, permission to delete, and the message not still
        // sending unless its send failed.
        val buddy = if (!msg.isGroupMessage) zoomMessenger.getBuddyWithJID(msg.sessionId) else null
        val accountActive = msg.isGroupMessage || buddy == null || buddy.getAccountStatus() == 0
        val blocked = !msg.isGroupMessage && zoomMessenger.blockUserIsBlocked(msg.sessionId)
        val e2eEnabled = msg.isE2EMessage || zoomMessenger.e2eGetMyOption() == 2
        if (accountActive && !blocked && msg.isSentSuccessfully() &&
            FileActionHelper.canDeleteMessage(msg.messageId) &&
            (!MessageUtils.isMessageSending(msg.messageId) || MessageUtils.isMessageSendFailed(msg.messageId))
        ) {
            // For E2E messages, delete is offered only in My Notes or when E2E editing is allowed
            // and the message state is 7 or 2.
            var canEditE2E = false
            if (e2eEnabled && zoomMessenger.e2eGetCanEditMessage()) {
                val state = msg.messageState
                if (state == 7 || state == 2) {
                    canEditE2E = true
                }
            }
            if (!e2eEnabled || MyNotesUtils.isMyNotes(msg.sessionId) || canEditE2E) {
                menuItems.add(FileMenuItem(getString(R.string.zm_lbl_delete), 3,
                    ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_desctructive)))
            }
        }

        menuAdapter.addAll(menuItems)
        TextViewCompat.setTextAppearance(TextView(getActivity()), R.style.ZMTextView_Medium)

        fileMenu = ContextMenuDialog.Builder(getActivity())
            .setMenuAdapter(menuAdapter) { _, position ->
                val menuItem = menuAdapter.getItem(position)
                if (menuItem != null) {
                    // The file index is read from the tapped file, not from the message.
                    onFileMenuItemClick(menuItem, msg, file.getFileIndex().toInt())
                }
            }
            .build()

        fileMenu?.show(getChildFragmentManager())

        return true
    }

    override fun onClickGiphy(item: MMMessageItem?) {}

    /**
     * The fragment and view parameters are unused; this exists to serve as a click handler.
     */
    private fun onCloseClicked(fragment: MMRemindersFragment, view: View) {
        dismiss()
    }

    /**
     * Opens the session picker for forwarding; the picked session returns through onActivityResult
     * under REQUEST_FORWARD_MESSAGE. Types 59 and 60 pass false for the forwarding flag.
     */
    private fun openForwardPage(messageItem: MMMessageItem) {
        val messageType = messageItem.messageType
        val isForwardingEnabled = !(messageType == 59 || messageType == 60)

        val args = Bundle()
        args.putString(EXTRA_SESSION_ID, messageItem.sessionId)
        args.putString(EXTRA_MESSAGE_ID, messageItem.messageXMPPId)
        // The picker allows selecting several entries only when the message carries more than one
        // file.
        val isMultiSelection = messageItem.multipleFiles.size > 1

        // Tablets show the picker through the fragment manager of type 1 and name this class as
        // target; phones attach it to this fragment directly.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            SelectSessionTabletFragment.show(
                    getFragmentManagerByType(1),
                    CLASS_NAME,
                    args,
                    isForwardingEnabled,
                    false,
                    true,
                    REQUEST_FORWARD_MESSAGE,
                    false,
                    isMultiSelection
            )
        } else {
            SelectSessionFragment.show(
                this@MMRemindersFragment,
                args,
                isForwardingEnabled,
                false,
                REQUEST_FORWARD_MESSAGE,
                false,
                isMultiSelection
            )
        }
    }

    /**
     * Same picker as openForwardPage but under REQUEST_PICK_SESSION with the forwarding flag off,
     * so the result goes to forwardMessages via ShareFileDialog.
     */
    public fun shareFileMessage(messageItem: MMMessageItem?) {
        if (messageItem == null) {
            return
        }

        val args = Bundle()
        args.putString(EXTRA_SESSION_ID, messageItem.sessionId)
        args.putString(EXTRA_MESSAGE_ID, messageItem.messageXMPPId)
        val isMultiSelection = messageItem.multipleFiles.size > 1

        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            SelectSessionTabletFragment.show(
                getFragmentManagerByType(1),
                CLASS_NAME,
                args,
                false,
                false,
                true,
                REQUEST_PICK_SESSION,
                false,
                isMultiSelection
            )
        } else {
            SelectSessionFragment.show(
                this@MMRemindersFragment,
                args,
                false,
                false,
                REQUEST_PICK_SESSION,
                false,
                isMultiSelection
            )
        }
    }

    /**
     * Runs a data-loss-prevention check before forwarding text. Types 0, 1, 59 and 60 are checked;
     * other types forward at once. A null or negative result forwards; a hit with action 1 also
     * forwards. Action 2 warns and forwards on confirm, action 3 blocks, and any other value
     * stops.
     */
    private fun shareTextMessage(messageItem: MMMessageItem?) {
        if (messageItem == null) {
            return
        }

        val msgType = messageItem.messageType
        if (msgType == 1 || msgType == 0 || msgType == 59 || msgType == 60) {
            val text = messageItem.messageText
            // Null text is checked as an empty string.
            val result = DlpHelper.checkPolicy(if (text == null) "" else text.toString())
            if (result != null && result.getResult()) {
                // A hit without a policy or without a built event ends here and forwards nothing.
                val policy = result.getPolicy() ?: return
                val actionType = policy.getActionType()
                val eventBuilder = DlpHelper.buildEvent(
                    VideoBoxApplication.getNonNullInstance(),
                    policy.getPolicyID(),
                    result.getContent(),
                    result.getKeyword(),
                    messageItem.sessionId,
                    messageItem.isGroupMessage
                ) ?: return

                // Both the warning and the block paths return here; forwarding then happens only
                // from the warning dialog's confirm handler.
                if (actionType != 1) {
                    if (actionType == 2) {
                        if (getActivity() is ZMActivity) {
                            val activity = getActivity() as ZMActivity
                            DlpHelper.showWarnDialog(
                                activity,
                                policy.getPolicyName(),
                                { _, _ -> openForwardPage(messageItem) },
                                { _, _ -> DlpHelper.reportEvent(eventBuilder) },
                                true
                            )
                        }
                    } else if (actionType == 3 && getActivity() is ZMActivity) {
                        val activity = getActivity() as ZMActivity
                        DlpHelper.showBlockDialog(activity, eventBuilder, policy.getPolicyName(), true)
                    }
                    return
                }
            }
        }
        openForwardPage(messageItem)
    }

    /**
     * Closes the screen. Tablets post a route-close action to the chats route; phones finish the
     * fragment. The keyboard is hidden first in both cases.
     */
    override fun dismiss() {
        KeyboardUtils.hideSoftKeyboard(getActivity(), getView())

        if (DeviceUtils.isTablet(getActivity())) {
            val fragmentManager = getFragmentManagerByType(1)
            if (fragmentManager != null) {
                RouteHelper.post("route_action", "fragment_route_close", fragmentManager, "tablet_chats_fragment_route")
            }
        } else {
            finishFragment(true)
        }
    }

    override fun onClickSession(sessionId: String?) {}

    /**
     * Jumps to the message in its chat, using the message guid and send time as anchor. Comments
     * open CommentsFragment with thread id and thread time; other messages open
     * ChatAnchorFragment.
     */
    private fun showMessageInChat(msg: MMMessageItem?) {
        if (msg == null) {
            return
        }

        val zoomMessenger = MessengerAccess.getZoomMessenger() ?: return
        val myself = zoomMessenger.getMyself() ?: return

        val anchorInfo = MMContentMessageAnchorInfo()
        anchorInfo.setMsgGuid(msg.messageXMPPId)
        anchorInfo.setSendTime(msg.serverSideTime)

        // The jump is skipped only for a one-to-one session with oneself where oneself is also the
        // sender and the session is not My Notes.
        if (msg.isGroupMessage || !ChannelIdUtils.isSameString(myself.getJid(), msg.sessionId) ||
            !ChannelIdUtils.isSameString(myself.getJid(), msg.fromJid) ||
            MyNotesUtils.isMyNotes(msg.sessionId)
        ) {
            anchorInfo.setSessionId(msg.sessionId)

            if (msg.isComment) {
                anchorInfo.setComment(true)
                anchorInfo.setThrId(msg.threadId)
                anchorInfo.setThrSvr(msg.threadServerTime)
                CommentsFragment.showAsActivity(this, anchorInfo)
            } else {
                ChatAnchorFragment.showAsActivity(
                    this,
                    anchorInfo,
                    true,
                    0
                )
            }
        }
    }

    private fun onBackClicked(fragment: MMRemindersFragment, view: View) {
        dismiss()
    }

    /**
     * Before web sign-on the long press is consumed without a menu; after it, a non-null item
     * opens the message menu.
     */
    override fun onShowContextMenu(v: View?, item: MMMessageItem?): Boolean {
        if (!SignOnState.isWebSignedOn()) {
            ZMLog.i(TAG, "onShowContextMenu before web sign on, ignore")
            return true
        }

        if (item != null) {
            showMessageContextMenu(item)
        }
        return true
    }

    /**
     * Only whiteboard URLs are taken over and opened here; returning false lets the caller handle
     * any other link.
     */
    override fun interceptLinkClick(url: String?): Boolean {
        val zoomMessenger = MessengerAccess.getZoomMessenger() ?: return false

        if (!zoomMessenger.isWhiteboardURL(url)) {
            return false
        }

        ActionUtils.openUrl(requireContext(), url)
        ZoomLogEventTracking.eventTrackWhiteboardPreview("Link")

        return true
    }

    /**
     * Dispatches a message tap by type: 10 and 11 open the content viewer, image-like types open
     * the image list, 45 and 46 open cloud or local files, and 2, 3, 56 and 57 toggle voice
     * playback. Other types are ignored.
     */
    override fun onClickMessage(messageItem: MMMessageItem?) {
        if (messageItem == null) {
            return
        }

        val msgType = messageItem.messageType
        if (msgType == 10 || msgType == 11) {
            openContentViewer(messageItem, false)
            return
        }

        if (msgType == 4 || msgType == 5 || msgType == 27 || msgType == 28 || msgType == 32 || msgType == 33) {
            // For types 5, 32 and 28, state 4 or 1 ignores the tap.
            if (msgType == 5 || msgType == 32 || msgType == 28) {
                val state = messageItem.messageState
                if (state == 4 || state == 1) {
                    return
                }
            }
            val activity = getActivity() ?: return
            val messageItems = getMessageItems()
            val imageItems = ArrayList<MMMessageItem>()
            // Every reminder message is kept unless it is of another type than 32, 33, 59 or 60
            // and has neither a preview nor a local file on disk.
            for (item in messageItems) {
                val itemType = item.messageType
                if (itemType != 32 && itemType != 33 && itemType != 59 && itemType != 60 &&
                    isLocalFileMissing(item.previewPath) && isLocalFileMissing(item.localFilePath)
                ) {
                    continue
                }
                imageItems.add(item)
            }
            if (imageItems.size > 0) {
                MMImageListActivity.show(activity, messageItem.sessionId, messageItem.messageXMPPId, imageItems)
            }
            return
        }

        // Type 45 in state 4 or 1 ignores the tap, like the image types above.
        if (msgType == 45 || msgType == 46) {
            if (msgType == 45) {
                val state = messageItem.messageState
                if (state == 4 || state == 1) {
                    return
                }
            }
            // Integration files need authorization. If neither the item nor the checker authorizes
            // it, a dialog asks the user to authenticate; confirming opens the cloud file, which
            // leads into that flow.
            if (messageItem.isIntegrationFile()) {
                if (!messageItem.isIntegrationAuthorized()) {
                    val authChecker = IntegrationAuthChecker()
                    if (!authChecker.isAuthorized(messageItem.isExternalIntegration, messageItem.sessionId)) {
                        val context = getContext() ?: return
                        val nameRes = IntegrationFileTypes.getNameRes(messageItem.fileIntegrationType)
                        // An unknown integration type gives an empty name in the dialog text.
                        val integrationName = if (nameRes != null) context.getString(nameRes) else ""
                        val dialog = ZmAlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.zm_You_need_to_authenticate_to_212554,
                                integrationName))
                            .setMessage(context.getString(R.string.zm_authenticate_to_212554,
                                integrationName) as CharSequence)
                            .setNegativeButton(R.string.zm_btn_cancel_160917, null)
                            .setPositiveButton(R.string.zm_search_authenticate_212554) { _, _ ->
                                MessageFileActions.openCloudFile(messageItem, context)
                            }
                            .create()
                        dialog.show()
                        // The positive button gets a content description after show, since the
                        // dialog creates its buttons only when shown.
                        val positiveButton = dialog.getButton(-1)
                        positiveButton?.setContentDescription(
                            context.getString(R.string.zm_search_authenticate_link_212554))
                        return
                    }
                }
                MessageFileActions.openCloudFile(messageItem, getContext())
                return
            }
            MessageFileActions.openWithApp(getActivity(), messageItem)
            return
        }

        // From here on only the voice message types remain; anything else returns.
        if (msgType != 2 && msgType != 3 && msgType != 56 && msgType != 57) {
            return
        }

        // A second tap on the playing item stops it rather than starting over.
        if (messageItem.isPlaying) {
            stopPlayAudioMessage()
            return
        }

        // Refreshes the local path from the live message, since a download may have finished after
        // the item was built.
        val zoomMessenger = MessengerAccess.getZoomMessenger()
        if (zoomMessenger != null) {
            val msgSession: ZoomChatSession? =
                zoomMessenger.findSessionById(messageItem.sessionId)

            val msg: ZoomMessage? =
                msgSession?.getMessageById(messageItem.messageId)

            if (msg != null) {
                messageItem.localFilePath = msg.getLocalFilePath(0L)
            }
        }

        var needDownload = false
        val localPath = messageItem.localFilePath
        // A null path leaves needDownload false, so nothing plays and nothing downloads. An empty
        // or missing file downloads. An existing file that fails to play is deleted and downloaded
        // again.
        if (localPath != null) {
            if (localPath.length > 0 && FileUtils.exists(localPath)) {
                if (!playAudioMessage(messageItem)) {
                    File(localPath).delete()
                    needDownload = true
                }
            } else {
                needDownload = true
            }
        }

        if (needDownload) {
            val messenger = MessengerAccess.getZoomMessenger() ?: return
            val downloadType = messageItem.messageType
            // For types 3 and 56 a download starts only in state 2 or 3.
            if (downloadType == 3 || downloadType == 56) {
                val state = messageItem.messageState
                if (state != 2 && state != 3) {
                    return
                }
            }
            val session = messenger.getSessionById(messageItem.sessionId) ?: return
            // Downloads file index 0 to the path MessageUtils derives from session and message id;
            // on success the view model refreshes the item so its row can show progress.
            if (!session.downloadFileForMessage(
                    messageItem.messageId,
                    0L,
                    MessageUtils.getDownloadPath(messageItem.sessionId, messageItem.messageId, 0L),
                    true)
            ) {
                ZMLog.e(TAG, "onClickMessage, downloadFileForMessage returns false. Audio, msgId=%s", messageItem.messageId)
            } else {
                viewModel.refreshMessage(messageItem)
            }
        }
    }

    /**
     * True for null, empty, or a path with no file behind it.
     */
    private fun isLocalFileMissing(path: String?): Boolean {
        return path == null || path.length == 0 || !FileUtils.exists(path)
    }

    /**
     * Opens the file viewer at file index 0. showVideoToolbar is true only when saveMessageToFile
     * falls back here for a video that is not yet local.
     */
    private fun openContentViewer(messageItem: MMMessageItem?, showVideoToolbar: Boolean) {
        if (messageItem == null) {
            return
        }

        if (getActivity() == null) {
            return
        }

        val activity = getActivity()
        if (activity !is ZMActivity) {
            ExceptionReporter.reportException(ClassCastException(activity.toString() + "MMRemindersFragment-> onClickMessage: "))
            return
        }

        // A type 11 message with server time 0 in state 4 or 6 uses the link-file check instead of
        // the general openable check.
        if (messageItem.messageType == 11) {
            if (messageItem.serverSideTime == 0L) {
                val linkState = messageItem.messageState
                if (linkState == 4 || linkState == 6) {
                    if (!FileActionHelper.checkLinkFileOpenable(activity, messageItem)) {
                        return
                    }
                    MMContentFileViewerFragment.showWithOptions(activity, messageItem.sessionId, messageItem.messageId,
                        messageItem.messageXMPPId, 0L, messageItem.webFileId, 0, showVideoToolbar)
                    return
                }
            }
        }

        if (!FileActionHelper.checkFileOpenable(activity, messageItem)) {
            return
        }

        MMContentFileViewerFragment.showWithOptions(activity, messageItem.sessionId, messageItem.messageId,
            messageItem.messageXMPPId, 0L, messageItem.webFileId, 0, showVideoToolbar)
    }

    /**
     * MediaPlayer completion: stops and releases the player, clears the playing item, refreshes
     * the list, stops the sensor and restores volume. Errors while stopping are logged, and the
     * cleanup after them still runs.
     */
    private fun onPlaybackCompleted(player: MediaPlayer?) {
        try {
            player!!.stop()
            player.release()
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "OnCompletionListener.onCompletion exception")
        }

        mMediaPlayer = null
        if (mPlayingItem != null) {
            mPlayingItem!!.isPlaying = false
        }
        mPlayingItem = null

        viewModel.refreshMessage()

        stopMonitorProximity()
        restoreVolume()
    }

    /**
     * Timer path for types 56 and 57, fired after the message length; it does the same cleanup as
     * completion except for the player, which those types never use.
     */
    private fun onVoicePlayTimeout() {
        if (mPlayingItem != null) {
            mPlayingItem!!.isPlaying = false
        }
        mPlayingItem = null

        viewModel.refreshMessage()

        stopMonitorProximity()
        restoreVolume()
    }

    /**
     * Starts playback and returns whether it started; onClickMessage deletes the file and
     * downloads it again on false. Any current playback is stopped first, and a missing file
     * returns false before any state changes.
     */
    private fun playAudioMessage(messageItem: MMMessageItem): Boolean {
        ZMLog.i(TAG, "playAudioMessage message: %s", messageItem.messageId)
        if (mPlayingItem != null) {
            stopPlayAudioMessage()
        }

        val audioFile = messageItem.localFilePath
        if (audioFile == null || audioFile.isEmpty() || !FileUtils.exists(audioFile)) {
            return false
        }

        mPlayingItem = messageItem
        try {
            // Volume bookkeeping is reset so restoreVolume never acts on values from an earlier
            // playback.
            volumeAdjusted = false
            originalVolume = -1
            adjustedVolume = -1

            // The sensor starts before audio, so the first reading can already route sound to the
            // earpiece.
            startMonitorProximity()

            // Types 56 and 57 use the loudspeaker only without a Bluetooth or wired headset. The
            // stop timer is length times 1000 ms, so a 12-second message stops after 12000 ms; the
            // old timer is removed first.
            if (mPlayingItem!!.messageType == 56 || mPlayingItem!!.messageType == 57) {
                val headset = HeadsetUtil.getInstance()
                if (headset.isBluetoothHeadsetOn() || headset.isWiredHeadsetOn()) {
                    IMAudioSessionMgr.getInstance().setLoudspeakerStatus(false)
                } else {
                    IMAudioSessionMgr.getInstance().setLoudspeakerStatus(true)
                }
                IMAudioSessionMgr.getInstance().playVoice(audioFile)
                handler.removeCallbacks(stopAudioRunnable)
                handler.postDelayed(stopAudioRunnable, (mPlayingItem!!.audioLength * 1000).toLong())
            } else {
                mMediaPlayer = MediaPlayer()
                mMediaPlayer!!.setOnCompletionListener { onPlaybackCompleted(it) }
                // The stream is closed once setDataSource returns; prepare is synchronous, so
                // start follows directly.
                FileInputStream(audioFile).use { input ->
                    mMediaPlayer?.setDataSource(input.fd)
                }
                mMediaPlayer?.prepare()
                mMediaPlayer?.start()
            }

            // Marks the item playing and played before telling the view model, so the refreshed
            // row shows the new state.
            messageItem.isPlaying = true
            markAsPlayed(messageItem)

            viewModel.onAudioPlayStarted(messageItem)

            // Without an activity this returns false although playback already began.
            val activity = getActivity() ?: return false
            val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            if (audioManager != null) {
                originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

                // raise quiet playback to 80% of the maximum
                if (originalVolume <= 0.6 * maxVolume) {
                    adjustedVolume = (maxVolume * 0.8).toInt()
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        adjustedVolume,
                        0)
                    volumeAdjusted = true
                }
            }

            return true
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "playAudioMessage exception, audioFile=%s", messageItem.localFilePath)
            mMediaPlayer?.release()
            mMediaPlayer = null
            mPlayingItem = null
            stopMonitorProximity()
            return false
        }
    }

    /**
     * The local played flag is set first, so the UI updates even when the messenger, session or
     * message cannot be found; only then is it stored on the live message.
     */
    private fun markAsPlayed(messageItem: MMMessageItem) {
        messageItem.isPlayed = true
        val messenger = MessengerAccess.getZoomMessenger() ?: return
        val session = messenger.getSessionById(messageItem.sessionId) ?: return
        val msg = session.getMessageById(messageItem.messageId) ?: return

        msg.setAsPlayed(true)
    }

    /**
     * Stops playback and always returns true. Types 56 and 57 stop through IMAudioSessionMgr and
     * cancel the timer; other types stop and release the MediaPlayer. Shared cleanup then
     * refreshes the list, stops the sensor and restores volume.
     */
    private fun stopPlayAudioMessage(): Boolean {
        if (mPlayingItem == null) {
            return true
        }
        ZMLog.i(TAG, "stopPlayAudioMessage message: %s", mPlayingItem!!.messageId)

        if (mPlayingItem != null) {
            mPlayingItem!!.isPlaying = false
        }

        if (mPlayingItem == null ||
            (mPlayingItem!!.messageType != 56 && mPlayingItem!!.messageType != 57)
        ) {
            if (mMediaPlayer == null) {
                // With no player to stop, this returns before the shared cleanup, leaving the
                // sensor and any raised volume as they are.
                return true
            }
            try {
                mMediaPlayer!!.stop()
                mMediaPlayer?.release()
            } catch (e: Exception) {
                ZMLog.e(TAG, e, "stopPlayAudioMessage exception")
            }
            mMediaPlayer = null
        } else {
            IMAudioSessionMgr.getInstance().stopPlaySoundFile()
            handler.removeCallbacks(stopAudioRunnable)
        }

        mPlayingItem = null
        viewModel.refreshMessage()
        stopMonitorProximity()
        restoreVolume()

        return true
    }

    /**
     * Switches output between earpiece and speaker. Types 56 and 57 toggle the loudspeaker flag;
     * other types change the audio mode to MODE_IN_CALL for the earpiece or MODE_NORMAL for the
     * speaker, pausing the MediaPlayer around the change and resuming it.
     */
    private fun routeAudioToEarSpeaker(speaker2ear: Boolean) {
        ZMLog.i(TAG, "routeAudioToEarSpeaker, b=%b", speaker2ear)
        val activity = getContext() ?: return

        if (mPlayingItem == null) {
            return
        }

        var isMediaPlayerPaused = false
        if (mPlayingItem!!.messageType != 56 && mPlayingItem!!.messageType != 57) {
            // A player that is not playing is left alone, so this never resumes a paused or
            // finished player.
            if (mMediaPlayer == null || !mMediaPlayer!!.isPlaying()) {
                return
            }
            try {
                mMediaPlayer?.pause()
                isMediaPlayerPaused = true
            } catch (e: Exception) {
                ZMLog.e(TAG, e, "routeAudioToEarSpeaker, pause media player exception")
            }
        }

        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (mPlayingItem!!.messageType == 56 || mPlayingItem!!.messageType == 57) {
            IMAudioSessionMgr.getInstance().setLoudspeakerStatus(!speaker2ear)
        } else {
            try {
                if (speaker2ear) {
                    if (audioManager.getMode() != AudioManager.MODE_IN_CALL) {
                        audioManager.setMode(AudioManager.MODE_IN_CALL)
                    }
                } else {
                    if (audioManager.getMode() != AudioManager.MODE_NORMAL) {
                        audioManager.setMode(AudioManager.MODE_NORMAL)
                    }
                }
            } catch (e: Exception) {
                ZMLog.e(TAG, "SetAudioMode got an exception, cached-->")
                ZMLog.e(TAG, e.message)
            }
        }

        // Resumes only if the pause above succeeded.
        if (mPlayingItem!!.messageType != 56 && mPlayingItem!!.messageType != 57 && isMediaPlayerPaused) {
            try {
                if (mMediaPlayer != null) {
                    mMediaPlayer!!.start()
                }
            } catch (e: Exception) {
                ZMLog.e(TAG, e, "routeAudioToEarSpeaker, resume media player exception")
            }
        }
    }

    /**
     * Registers this fragment for sensor type 8, the type onSensorChanged logs as TYPE_PROXIMITY.
     * A device without that sensor simply gets no routing changes.
     */
    private fun startMonitorProximity() {
        try {
            val ctx = getActivity() ?: return
            val sensorManager = ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            if (sensorManager == null) return
            val sensor = sensorManager.getDefaultSensor(8)
            if (sensor == null) return
            sensorManager.registerListener(
                this,
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "startMonitorProximity exception")
        }
    }

    /**
     * Unregisters this listener from every sensor; stop paths call it even when nothing was
     * registered.
     */
    private fun stopMonitorProximity() {
        try {
            val ctx = getActivity() ?: return
            val sm = ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sm.unregisterListener(this)
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "stopMonitorProximity exception")
        }
    }

    /**
     * Routes audio only when no headset is connected. Sensors with a range above 3 count a reading
     * of 3.0 or less as near; others count anything below the maximum range as near. Example:
     * range 1.0 reading 1.0 keeps the speaker, reading 0.0 selects the earpiece.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor == null) {
            return
        }

        if (event.sensor.getType() == 8) {
            if (event.values == null || event.values.size < 1) {
                return
            }

            val headset = HeadsetUtil.getInstance()
            if (!headset.isBluetoothHeadsetOn() && !headset.isWiredHeadsetOn()) {
                val maxRange = event.sensor.getMaximumRange()
                ZMLog.i(TAG, "onSensorChanged, TYPE_PROXIMITY, event.values[0]=%.2f, maxRange=%.2f",
                    event.values[0], maxRange)

                val speaker2Ear: Boolean = if (maxRange.toInt() > 3) {
                    event.values[0] <= 3.0f
                } else {
                    event.values[0] < event.sensor.getMaximumRange()
                }

                routeAudioToEarSpeaker(speaker2Ear)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Builds the long-press menu for a reminder's message. Items are chosen by message type, then
     * bookmark, jump-to-message, save-video and delete are added, and the list is sorted by action
     * code. The codes must match onMessageMenuItemClick.
     */
    private fun showMessageContextMenu(msg: MMMessageItem) {
        val activity: Context = getActivity() ?: return
        val messenger = MessengerAccess.getZoomMessenger() ?: return

        dismissMessageMenu()

        val menuAdapter = MessageMenuAdapter<MessageMenuItem>(activity)
        val items = ArrayList<MessageMenuItem>()
        val msgType = msg.messageType
        // E2E counts when the message is E2E or the own E2E option is 2; sharing then is never
        // allowed.
        val e2eEnabled = msg.isE2EMessage ||
                messenger.e2eGetMyOption() == 2
        // Copy needs copy option 1 and non-empty message text.
        val copyEnabled = messenger.msgCopyGetOption() == 1 &&
                !TextUtils.isEmpty(msg.messageText)
        val shareAllowed = !e2eEnabled && !MessengerAccess.isShareDisabled()

        when (msgType) {
            // For types 0, 1, 34 and 35, share (code 18, the DLP-checked text path) is added
            // without the shareAllowed check.
            0, 1, 34, 35 -> {
                items.add(MessageMenuItem(getString(R.string.zm_btn_share), 18))
                if (copyEnabled) {
                    items.add(MessageMenuItem(getString(R.string.zm_mm_lbl_copy_message), 21))
                }
            }

            // Image types offer share as a file (code 9), save image, and save as emoji when the
            // message allows it, has a web file id or a sticker file, and sharing is allowed.
            4, 5, 27, 28 -> {
                if (shareAllowed) {
                    items.add(MessageMenuItem(getString(R.string.zm_btn_share), 9))
                }
                items.add(MessageMenuItem(activity.getString(R.string.zm_mm_btn_save_image), 27))
                if (msg.canSaveAsEmoji() &&
                    (!TextUtils.isEmpty(msg.webFileId) || StickerFileUtils.isStickerFile(msg.localFilePath)) &&
                    shareAllowed
                ) {
                    items.add(MessageMenuItem(activity.getString(R.string.zm_mm_lbl_save_emoji_160566), 30))
                }
            }

            10, 11 -> {
                if (shareAllowed) {
                    items.add(MessageMenuItem(getString(R.string.zm_btn_share), 9))
                }
                items.add(MessageMenuItem(activity.getString(R.string.zm_btn_open_with_app_14906), 57))
            }

            // For types 32 and 33, save-as-emoji depends only on sharing being allowed.
            32, 33 -> {
                items.add(MessageMenuItem(activity.getString(R.string.zm_mm_btn_save_image), 27))
                if (shareAllowed) {
                    items.add(MessageMenuItem(activity.getString(R.string.zm_mm_lbl_save_emoji_160566), 30))
                }
            }

            59, 60 -> {
                if (shareAllowed) {
                    items.add(MessageMenuItem(getString(R.string.zm_btn_share), 18))
                }
                if (copyEnabled) {
                    items.add(MessageMenuItem(activity.getString(R.string.zm_mm_lbl_copy_text_137127), 21))
                }
            }
        }

        // toggle bookmark
        items.add(if (msg.isBookmarked) {
            MessageMenuItem(getString(R.string.zm_mme_menu_bookmark_remove_274700), 54)
        } else {
            MessageMenuItem(getString(R.string.zm_mme_menu_bookmark_274700), 51)
        })

        items.add(MessageMenuItem(getString(R.string.zm_mm_jump_to_message_210513), 297))

        // Save video depends only on the file name's MIME type, so any message type with a video
        // file name gets it.
        if (MimeTypeUtils.isVideoMimeType(MimeTypeUtils.getMimeTypeFromName(msg.fileName))) {
            items.add(MessageMenuItem(activity.getString(R.string.zm_mm_btn_save_video_315835), 19))
        }

        // Same delete rules as the file menu in onShowContextMenuForMultipleMessage; a change to
        // one belongs in the other.
        val buddy = if (!msg.isGroupMessage) messenger.getBuddyWithJID(msg.sessionId) else null
        val accountActive = msg.isGroupMessage || buddy == null || buddy.getAccountStatus() == 0
        val blocked = !msg.isGroupMessage && messenger.blockUserIsBlocked(msg.sessionId)
        if (accountActive && !blocked && msg.isSentSuccessfully() &&
            FileActionHelper.canDeleteMessage(msg.messageId) &&
            (!MessageUtils.isMessageSending(msg.messageId) || MessageUtils.isMessageSendFailed(msg.messageId))
        ) {
            var canEditE2E = false
            if (e2eEnabled && messenger.e2eGetCanEditMessage()) {
                val state = msg.messageState
                if (state == 7 || state == 2) {
                    canEditE2E = true
                }
            }
            if (!e2eEnabled || MyNotesUtils.isMyNotes(msg.sessionId) || canEditE2E) {
                items.add(MessageMenuItem(activity.getString(R.string.zm_lbl_delete), 69,
                    ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_desctructive)))
            }
        }

        // Sorting by code fixes the menu order no matter the order of adding: 9 or 18 first, then
        // 19, 21, 27, 30, 51 or 54, 57, 69 and 297.
        items.sortWith { first, second -> first.getAction() - second.getAction() }
        menuAdapter.addAll(items)

        // The menu is built before this check, so a non-ZMActivity host wastes that work and only
        // reports the mismatch.
        if (activity !is ZMActivity) {
            ExceptionReporter.reportException(ClassCastException(activity.toString() + "MMRemindersFragment-> showSelectContextDialog: "))
            return
        }

        val fm = activity.getSupportFragmentManager()
        val menuDialog = ContextMenuDialog.builder(activity)
            .setMenuAdapter(menuAdapter) { _, position ->
                val menuItem = menuAdapter.getItem(position)
                if (menuItem != null) {
                    onMessageMenuItemClick(menuItem, msg)
                }
            }
            .build()

        messageMenu = menuDialog
        messageMenu?.show(fm)
    }

    /**
     * Dismisses and forgets the open message menu; null is a no-op.
     */
    private fun dismissMessageMenu() {
        if (messageMenu != null) {
            messageMenu!!.dismiss()
        }
        messageMenu = null
    }

    /**
     * Dismisses and forgets the open file menu; null is a no-op.
     */
    private fun dismissFileMenu() {
        if (fileMenu != null) {
            fileMenu!!.dismiss()
        }
        fileMenu = null
    }

    /**
     * Saves a message image as a custom emoji. Web files go through the private sticker manager;
     * types 32 and 33 save the local giphy file, asking for storage permission if needed. Files
     * over the limit fall through to the too-large dialog.
     */
    public fun saveEmoji(msg: MMMessageItem?) {
        if (msg == null) {
            return
        }

        val msgType = msg.messageType
        if (msgType != 33 && msgType != 32) {
            val webFileId = msg.webFileId
            if (webFileId == null || webFileId.isBlank()) {
                return
            }
            val fmCnt = MessengerAccess.getFileContentMgr() ?: return

            val fileObj = fmCnt.getFileWithWebFileID(msg.webFileId) ?: return
            val fileSize = fileObj.getFileSize()
            // Only the size is needed, so the file object is destroyed right after reading it.
            fmCnt.destroyFileObject(fileObj)

            // This path accepts exactly 8388608; the giphy path below needs strictly less.
            if (fileSize <= 8388608L) {
                val privateStickerMgr = MessengerAccess.getPrivateStickerMgr() ?: return
                val ret = privateStickerMgr.makePrivateSticker(msg.webFileId)
                val naId: Int
                // Return codes 0 and 5 show the failure toast, 2 and 4 the duplicate toast, and
                // any other code ends silently with no toast.
                if (ret == 0) {
                    naId = R.string.zm_mm_msg_save_emoji_failed
                } else if (ret == 2 || ret == 4) {
                    naId = R.string.zm_msg_duplicate_emoji
                } else if (ret == 5) {
                    naId = R.string.zm_mm_msg_save_emoji_failed
                } else {
                    return
                }

                ToastUtil.showToastRes(naId, 1)
                return
            }
        } else {
            val stickerFile = MessageUtils.getGiphyFile(msg.giphyId) ?: return
            if (stickerFile.length() < 8388608L) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    StickerFileUtils.saveAsSticker(stickerFile)
                } else {
                    mPendingStickerFile = stickerFile
                    zm_requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_WRITE_STORAGE_STICKER)
                }
                return
            }
        }

        // Reached only when the size check fails on either path.
        val dlg = SimpleMessageDialog.newInstanceWithRes(R.string.zm_msg_sticker_too_large, false)
        dlg.show(getChildFragmentManager(), SimpleMessageDialog::class.java.getName())
    }

    /**
     * Saves a video to the gallery when its file is already local; otherwise it opens the viewer
     * with the video toolbar so the file can be fetched there.
     */
    private fun saveMessageToFile(messageItem: MMMessageItem?, fileIndex: Long) {
        if (messageItem == null) {
            return
        }
        val savePath = MessageFileActions.getWebFileId(messageItem, fileIndex)
        if (ChannelIdUtils.isEmptyOrNull(savePath)) {
            return
        }

        val fmCnt = MessengerAccess.getFileContentMgr() ?: return
        val zFile: ZoomFile = fmCnt.getFileWithWebFileID(savePath) ?: return
        val zmZoomFile = MMZoomFile.initWithZoomFile(zFile, fmCnt)

        val filePath = zmZoomFile.getLocalPath()
        if (filePath != null && !filePath.isBlank() && FileUtils.exists(filePath)) {
            FileActionHelper.saveVideoToGallery(filePath)
        } else {
            openContentViewer(messageItem, true)
        }
    }

    /**
     * Only types 10 and 11 with a video MIME type are saved; anything else is ignored. Without
     * storage permission the item waits in mPendingAudioItem.
     */
    public fun saveVideo(messageItem: MMMessageItem?, fileIndex: Int) {
        if (messageItem == null) {
            return
        }

        if (MimeTypeUtils.isVideoMimeType(MimeTypeUtils.getMimeTypeFromName(messageItem.fileName))) {
            val msgType = messageItem.messageType
            if (msgType == 10 || msgType == 11) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    saveMessageToFile(messageItem, fileIndex.toLong())
                } else {
                    mPendingAudioItem = messageItem
                    zm_requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_WRITE_STORAGE_SAVE_AUDIO)
                }
            }
        }
    }

    private fun copyMessageText(messageItem: MMMessageItem?) {
        if (messageItem == null) {
            return
        }
        ZmMimeTypeUtils.copyText(getContext(), messageItem.messageText)
    }

    /**
     * Opens the delete confirmation; it needs a ZMActivity host and a non-null session id.
     */
    private fun showDeleteConfirmDialog(messageItem: MMMessageItem) {
        if (getActivity() == null) {
            return
        }

        if (getActivity() !is ZMActivity) {
            ExceptionReporter.reportException(ClassCastException(getActivity().toString() +
                "MMRemindersFragment-> showConfirmDeleteDialog: "))
            return
        }

        if (messageItem.sessionId == null) {
            return
        }

        if (getActivity() is ZMActivity) {
            val dialog = DeleteMessageDialog.newInstance(messageItem.messageId, messageItem.sessionId)
            val activity = getActivity() as ZMActivity
            dialog.show(activity.getSupportFragmentManager(), DeleteMessageDialog::class.java.getName())
        }
    }

    /**
     * Maps menu action codes to handlers; codes not listed do nothing. Delete (69) also needs a
     * good messenger connection, otherwise a network toast shows; with no messenger nothing
     * happens.
     */
    private fun onMessageMenuItemClick(
        action: MessageMenuItem?,
        messageItem: MMMessageItem
    ) {
        if (action == null) {
            return
        }
        when (action.getAction()) {
            9 -> shareFileMessage(messageItem)

            21 -> copyMessageText(messageItem)

            27 -> saveFile(messageItem, 0)

            30 -> saveEmoji(messageItem)

            51 -> viewModel.updateBookmark(messageItem, true)

            54 -> viewModel.updateBookmark(messageItem, false)

            57 -> MessageFileActions.openWithApp(getActivity(), messageItem)

            69 -> {
                val messenger = MessengerAccess.getZoomMessenger()
                if (messenger != null) {
                    if (messenger.isConnectionGood()) {
                        showDeleteConfirmDialog(messageItem)
                    } else {
                        ToastUtil.showToast(getResources()
                            .getString(R.string.zm_mm_msg_network_unavailable), 1)
                    }
                }
            }

            297 -> showMessageInChat(messageItem)

            18 -> shareTextMessage(messageItem)

            19 -> saveVideo(messageItem, 0)
        }
    }

    /**
     * Link menu: 0 opens the link, 1 copies it and shows a toast.
     */
    private fun onLinkMenuItemSelected(item: ChatMenuItems.LinkMenuItem?, linkText: String) {
        if (item == null || ChannelIdUtils.isEmptyOrNull(linkText)) {
            return
        }

        when (item.getAction()) {
            0 -> ActionUtils.openUrl(getContext(), linkText)
            1 -> {
                ZmMimeTypeUtils.copyText(getContext(), linkText as CharSequence)
                ToastUtil.showToast(getString(R.string.zm_msg_link_copied_to_clipboard_91380), 0)
            }
        }
    }

    /**
     * Meeting number menu: 0 joins, 1 calls, 2 copies, 3 sends a message. Being in a meeting or an
     * active SIP call turns calling and messaging toward their fallbacks.
     */
    private fun onMeetingNoMenuItemSelected(meetingNoMenu: ChatMenuItems.MeetingNoMenuItem?, meetingNumber: String?) {
        if (meetingNoMenu == null || ChannelIdUtils.isEmptyOrNull(meetingNumber)) {
            return
        }

        val inCall = CallStateUtils.isInMeeting() || CmmSIPCallManager.getInstance().hasActiveCall()

        when (meetingNoMenu.getAction()) {
            0 -> if (meetingNumber != null) {
                joinMeetingById(meetingNumber)
            }
            1 -> {
                // Emergency numbers always take the CALL_PHONE path, ahead of any SIP choice.
                if (MessageUtils.isEmergencyNumber(meetingNumber!!)) {
                    requestCallPhonePermission(meetingNumber)
                    return
                }

                // SIP is used only when enabled and no call or meeting is active; otherwise the
                // system dialer opens.
                if (CmmSIPCallManager.getInstance().isSipCallEnabled() && !inCall) {
                    makeCallWithPermission(meetingNumber)
                } else {
                    ZmMimeTypeUtils.dial(getContext(), meetingNumber)
                }
            }
            2 -> {
                ZmMimeTypeUtils.copyText(getContext(), meetingNumber as CharSequence?)
                ToastUtil.showToast(getString(R.string.zm_msg_link_copied_to_clipboard_91380), 0)
            }
            // PBX SMS opens only when enabled and not in a call; otherwise a chat is started with
            // the number as the only user.
            3 -> {
                if (CallStateUtils.isPbxSmsEnabled() && !inCall) {
                    if (getActivity() == null) {
                        return
                    }
                    val activity = getActivity()
                    if (activity !is ZMActivity) {
                        ExceptionReporter.reportException(ClassCastException(activity.toString() + "MMRemindersFragment-> onSelectMeetingNoMenuItem: "))
                        return
                    }
                    PBXSMSActivity.show(activity, ArrayList<String>(listOf(meetingNumber!!)))
                } else {
                    val username = arrayOf(meetingNumber)
                    ChatStarter.startChat(getActivity(), getChildFragmentManager(), null, username, null, null, null, null, null, 2)
                }
            }
        }
    }

    /**
     * File menu codes from onShowContextMenuForMultipleMessage: 0 share, 1 save image, 2 open with
     * app, 3 delete.
     */
    private fun onFileMenuItemClick(
        fileMenuItem: FileMenuItem,
        messageItem: MMMessageItem,
        fileIndex: Int
    ) {
        when (fileMenuItem.getAction()) {
            0 -> MessageFileActions.shareFile(this, messageItem, fileIndex)
            1 -> MessageFileActions.saveImage(this, messageItem, fileIndex.toLong())
            2 -> MessageFileActions.openFileWithApp(getActivity(), messageItem, fileIndex)
            3 -> MessageFileActions.deleteFile(getActivity(), messageItem, fileIndex)
        }
    }

    /**
     * Replays the action parked before a permission request. Each case rechecks the permission
     * itself rather than reading grantResults, except the SIP case, which walks every result.
     */
    private fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<String>?,
        grantResults: IntArray?
    ) {
        if (permissions == null || grantResults == null) {
            return
        }

        when (requestCode) {
            REQUEST_CALL_PHONE_PERMISSION -> {
                if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    // The pending number is asserted, so this code only fits requests made by
                    // requestCallPhonePermission.
                    startCall(pendingCallNumber!!)
                }
            }
            REQUEST_MAKE_CALL_PERMISSION -> {
                for (i in permissions.indices) {
                    // The first denied permission ends the handling. When the system will no
                    // longer show a rationale, a denied dialog explains it; pendingMeetingNumber
                    // stays set in that case.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        val activity = getActivity() ?: return
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                            PermissionDeniedDialog.showDialog(activity.getSupportFragmentManager(), permissions[i])
                        }
                        return
                    }
                }

                if (pendingMeetingNumber != null) {
                    SipCallHelper.callNumber(pendingMeetingNumber!!, null)
                }
                pendingMeetingNumber = null
            }
            REQUEST_WRITE_STORAGE_STICKER -> {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    StickerFileUtils.saveAsSticker(mPendingStickerFile)
                }
            }
            REQUEST_WRITE_STORAGE_SAVE_FILE -> {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    FileActionHelper.saveImageFile(this@MMRemindersFragment, mPendingSaveFile)
                }
            }
            REQUEST_READ_STORAGE_FORWARD -> {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    val pendingItem = mPendingFileItem
                    if (pendingItem != null) {
                        MessageFileActions.saveImage(this@MMRemindersFragment, pendingItem, mPendingFileIndex.toLong())
                    }
                }
            }
            REQUEST_WRITE_STORAGE_SAVE_AUDIO -> {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    saveMessageToFile(mPendingAudioItem, 0L)
                }
            }
        }
    }

    /**
     * Joins by number. Without a data network an error dialog shows. Plus signs are stripped
     * before parsing, so "+123456" joins 123456; a number that does not parse is dropped silently.
     */
    private fun joinMeetingById(meetingId: String) {
        if (!NetworkUtils.hasDataNetwork(getContext())) {
            val message = getResources().getString(R.string.zm_alert_network_disconnected)
            if (getContext() == null) {
                return
            }
            val context = getContext()
            if (context !is ZMActivity) {
                ExceptionReporter.reportException(ClassCastException(context.toString(
                    ) + "MMRemindersFragment-> joinMeetingByNO: "))
                return
            }

            JoinConfView.ErrorDialog.show(context, message)
            return
        }

        val meetingNumber: Long
        try {
            meetingNumber = meetingId.replace("+", "").toLong()
        } catch (e: Exception) {
            return
        }

        confirmJoinMeeting(meetingNumber)
    }

    /**
     * Runs MeetingJoinChecker first; only its continue callback reaches checkExistingCall.
     */
    private fun confirmJoinMeeting(meetingNumber: Long) {
        val context = getContext() ?: return
        MeetingJoinChecker.check(context, object : MeetingJoinChecker.Callback() {
            override fun onContinue() {
                checkExistingCall(meetingNumber)
            }
        })
    }

    /**
     * Both callers reach here only after CALL_PHONE is granted. SIP is preferred when available;
     * otherwise the number is dialed through the host activity.
     */
    @SuppressLint("MissingPermission")
    private fun startCall(callNumber: String) {
        if (CmmSIPCallManager.getInstance().isSipCallAvailable()) {
            makeCallWithPermission(callNumber)
            return
        }

        if (getActivity() == null) {
            return
        }

        if (getActivity() !is ZMActivity) {
            val activity = getActivity()
            ExceptionReporter.reportException(ClassCastException(activity.toString() + "MMRemindersFragment-> CallNumber: "))
            return
        }

        if (getActivity() is ZMActivity) {
            val activity = getActivity()
            ActionUtils.callPhoneNumber(activity as ZMActivity, callNumber)
        }
    }

    /**
     * Shows the number menu with its number in the header. Items are added as join, call, send
     * message (left out for emergency numbers), then copy; codes 0, 1, 3, 2 follow that order.
     */
    private fun showMeetingNoMenu(meetingNo: String?) {
        if (ChannelIdUtils.isEmptyOrNull(meetingNo)) {
            return
        }

        if (getContext() == null) {
            return
        }

        val adapter = ZMMenuAdapter<ChatMenuItems.MeetingNoMenuItem>(requireContext(), false)
        val items = ArrayList<ChatMenuItems.MeetingNoMenuItem>()
        items.add(ChatMenuItems.MeetingNoMenuItem(
            getString(R.string.zm_btn_join_meeting), 0))
        items.add(ChatMenuItems.MeetingNoMenuItem(
            getString(R.string.zm_btn_call), 1))
        val isEmergencyNumber = MessageUtils.isEmergencyNumber(meetingNo!!)
        if (!isEmergencyNumber) {
            items.add(ChatMenuItems.MeetingNoMenuItem(
                getString(R.string.zm_sip_send_message_117773), 3))
        }
        items.add(ChatMenuItems.MeetingNoMenuItem(
            getString(R.string.zm_btn_copy), 2))
        adapter.addAll(items)

        val headerView = TextView(getActivity())
        TextViewCompat.setTextAppearance(headerView, R.style.ZMTextView_Medium)
        // 20 dp padding on three sides and half of that at the bottom, so the header sits closer
        // to the list.
        val padding = UIUtils.dip2px(getActivity(), 20.0f)
        headerView.setPadding(padding, padding, padding, padding / 2)
        headerView.setText(getString(R.string.zm_msg_meetingno_hook_title, meetingNo))

        val builder = ZmAlertDialog.Builder(requireContext())
            .setTitleView(headerView)
            .setAdapter(adapter) { _, which ->
                onMeetingNoMenuItemSelected(adapter.getItem(which), meetingNo)
            }
            .create()
        builder.setCanceledOnTouchOutside(true)
        builder.show()
    }

    /**
     * Two-item menu, open (0) and copy (1), with the link text as header.
     */
    private fun showLinkMenu(linkText: String) {
        if (getContext() == null) {
            return
        }

        if (getContext() !is Activity) {
            ExceptionReporter.reportException(ClassCastException(getContext().toString(
                ) + "MMRemindersFragment-> onClickMultipleMessage: "))
            return
        }

        val adapter = ZMMenuAdapter<ChatMenuItems.LinkMenuItem>(requireContext(), false)
        val items = ArrayList<ChatMenuItems.LinkMenuItem>()
        items.add(ChatMenuItems.LinkMenuItem(
            getString(R.string.zm_mm_lbl_open_link_114679), 0))
        items.add(ChatMenuItems.LinkMenuItem(
            getString(R.string.zm_mm_copy_link_68764), 1))
        adapter.addAll(items)

        val headerView = TextView(getActivity())
        TextViewCompat.setTextAppearance(headerView, R.style.ZMTextView_Medium)
        val padding = UIUtils.dip2px(getActivity(), 20.0f)
        headerView.setPadding(padding, padding, padding, padding / 2)
        headerView.setText(linkText)

        val builder = ZmAlertDialog.Builder(requireContext())
            .setTitleView(headerView)
            .setAdapter(adapter) { _, which ->
                onLinkMenuItemSelected(adapter.getItem(which), linkText)
            }
            .create()
        builder.setCanceledOnTouchOutside(true)
        builder.show()
    }

    /**
     * Needs a ZMActivity context; with any other context the join stops here without notice.
     */
    private fun checkExistingCall(meetingNumber: Long) {
        val context = getContext()
        if (context is ZMActivity) {
            ZmCheckExistingCall(context, meetingNumber)
        }
    }

    /**
     * Calls at once if CALL_PHONE is already granted; otherwise the number waits for the
     * permission result.
     */
    private fun requestCallPhonePermission(callNumber: String) {
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            pendingCallNumber = callNumber
            zm_requestPermissions(arrayOf(Manifest.permission.CALL_PHONE),
                REQUEST_CALL_PHONE_PERMISSION)
        } else {
            startCall(callNumber)
        }
    }

    /**
     * Places a SIP call. It needs a data network and all permissions SipCallHelper reports
     * missing; if any are missing the number is parked and requested under
     * REQUEST_MAKE_CALL_PERMISSION.
     */
    private fun makeCallWithPermission(callNumber: String) {
        if (ChannelIdUtils.isEmptyOrNull(callNumber)) {
            return
        }

        if (!NetworkUtils.hasDataNetwork(getContext())) {
            showNetworkUnavailableDialog()
            return
        }

        val permissions = SipCallHelper.checkPermissionsForMakeCall(this)
        if (permissions.isNotEmpty()) {
            pendingMeetingNumber = callNumber
            zm_requestPermissions(permissions, REQUEST_MAKE_CALL_PERMISSION)
        } else if (!ChannelIdUtils.isEmptyOrNull(callNumber)) {
            SipCallHelper.callNumber(callNumber, null)
        }
    }

    private fun showNetworkUnavailableDialog() {
        val activity = getActivity() ?: return
        val msg = getString(R.string.zm_sip_error_network_unavailable_99728)
        val dlg = SimpleMessageDialog.newInstance(msg, false)
        dlg.show(activity.getSupportFragmentManager(), SimpleMessageDialog::class.java.getName())
    }

    private fun showSuspiciousLinkDialog(sessionId: String?, url: String?) {
        SuspiciousLinkDialog.show(getChildFragmentManager(), sessionId, url)
    }

    /**
     * Sends the chosen sessions to ShareFileDialog with the message id and its session.
     */
    private fun forwardMessages(
        sessionIds: ArrayList<String>,
        msgSessionId: String?,
        msgId: String?
    ) {
        val activity = getActivity()
        if (activity != null) {
            val fm = activity.getSupportFragmentManager()
            if (fm != null) {
                ShareFileDialog.show(fm, sessionIds, null, "", msgId, msgSessionId, null, 0)
            }
        }
    }

    /**
     * Opens the forward confirmation. Only the first chosen session is compared with the message's
     * own session.
     */
    private fun showForwardDialog(
        sessionIds: ArrayList<String>,
        msgSessionId: String?,
        msgId: String?
    ) {
        if (sessionIds.isEmpty()) {
            return
        }

        // the confirmation result only comes back here when forwarding into the message's own session
        val isSameSession = TextUtils.equals(sessionIds[0], msgSessionId)
        val activity = getActivity()
        if (activity != null) {
            val fm = activity.getSupportFragmentManager()
            if (fm != null) {
                ForwardMessageDialog.show(
                    fm,
                    sessionIds,
                    msgId,
                    msgSessionId,
                    if (isSameSession) this else null,
                    if (isSameSession) REQUEST_FORWARD_TO_SESSION else 0
                )
            }
        }
    }

    /**
     * Only type 4 triggers an auto-download check; the flag is then cleared so the row does not
     * ask again. The item is asserted non-null.
     */
    override fun onCheckAutoDownload(messageItem: MMMessageItem?) {
        val messenger = MessengerAccess.getZoomMessenger() ?: return
        val session = messenger.getSessionById(messageItem!!.sessionId) ?: return

        if (messageItem.messageType == 4) {
            session.checkAutoDownloadForMessage(messageItem.messageId)
            messageItem.needCheckAutoDownload = false
        }
    }

    /**
     * Two results come back here: REQUEST_PICK_SESSION goes to forwardMessages,
     * REQUEST_FORWARD_MESSAGE to showForwardDialog. Both need non-blank session and message ids
     * and a non-empty selectedItem, which becomes a one-element list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_SESSION && resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.getExtras() ?: return
            val sessionId = extras.getString(EXTRA_SESSION_ID)
            val messageId = extras.getString(EXTRA_MESSAGE_ID)
            if (sessionId == null || sessionId.isBlank() || messageId == null || messageId.isBlank()) {
                return
            }
            val selectedItem = data.getStringExtra("selectedItem")
            if (ChannelIdUtils.isEmptyOrNull(selectedItem)) {
                return
            }
            val list = ArrayList<String>()
            if (selectedItem != null) {
                list.add(selectedItem)
            }
            if (!list.isEmpty()) {
                forwardMessages(list, sessionId, messageId)
            }
        } else if (requestCode == REQUEST_FORWARD_MESSAGE && resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.getExtras() ?: return
            val sessionId = extras.getString(EXTRA_SESSION_ID)
            val messageId = extras.getString(EXTRA_MESSAGE_ID)
            if (sessionId != null && !sessionId.isBlank() && messageId != null && !messageId.isBlank()) {
                val selectedItem = data.getStringExtra("selectedItem")
                if (ChannelIdUtils.isEmptyOrNull(selectedItem)) {
                    return
                }
                val list = ArrayList<String>()
                if (selectedItem != null) {
                    list.add(selectedItem)
                }
                if (!list.isEmpty()) {
                    showForwardDialog(list, sessionId, messageId)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handling is pushed to the event task manager instead of running at once; the action
        // checks the UI element's type before handing the results on.
        getNonNullEventTaskManagerOrThrowException().pushLater(
            TAG,
            object : EventAction() {
                override fun run(ui: IUIElement) {
                    if (ui is MMRemindersFragment) {
                        ui.handlePermissionResult(requestCode, permissions, grantResults)
                    }
                }
            }
        )
    }

    /**
     * Resumes deep link handling and reloads reminders each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        deepLinkViewModel.resume()
        viewModel.refreshReminders()
    }

    /**
     * Also reloads reminders when leaving, besides pausing deep link handling.
     */
    override fun onPause() {
        super.onPause()
        deepLinkViewModel.pause()
        viewModel.refreshReminders()
    }

    /**
     * The EventBus is unregistered and audio stopped while the view still exists; the binding is
     * nulled last, after which getBinding throws.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        stopPlayAudioMessage()
        super.onDestroyView()
        binding = null
    }

    /**
     * Recomputes the back or close choice on every change, unlike setupUi, which only sets it for
     * tablet landscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (getContext() == null) {
            return
        }

        if (DeviceUtils.isTablet(getContext()) &&
            newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getBinding().btnBack.setVisibility(View.GONE)
            getBinding().btnClose.setVisibility(View.VISIBLE)
        } else {
            getBinding().btnBack.setVisibility(View.VISIBLE)
            getBinding().btnClose.setVisibility(View.GONE)
        }
    }

    /**
     * Reacts only while added and resumed, so this screen handles the event only while in front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(linkEvent: OpenLinkEvent?) {
        if (!isAdded || !isResumed) {
            return
        }

        if (linkEvent == null || getContext() == null) {
            return
        }

        val zoomMessenger = MessengerAccess.getZoomMessenger() ?: return
        // A suspicious link shows a warning until the user-scoped FTE_SUSPICIOUS_LINK_REMIND
        // preference reads true; otherwise deep links go to the deep link view model and other
        // links open normally.
        val isSuspicious = zoomMessenger.isSuspiciousWhenOpenLink(linkEvent.url, linkEvent.sessionId)
        val isSuspiciousLinkRemindRead = PreferenceUtil.readBooleanValue(
                PreferenceKeyUtils.getUserKey("FTE_SUSPICIOUS_LINK_REMIND"), false)

        if (isSuspicious && !isSuspiciousLinkRemindRead) {
            showSuspiciousLinkDialog(linkEvent.sessionId, linkEvent.url)
        } else if (MessageUtils.isDeepLink(linkEvent.url)) {
            deepLinkViewModel.handleLink(linkEvent.url)
        } else {
            ActionUtils.openLink(getContext(), linkEvent.url)
        }
    }

    /**
     * This and the other empty callbacks below ignore the gesture, so those actions do nothing in
     * the reminders list.
     */
    override fun onClickSessionLink(sessionId: String?) {}

    override fun onScrollToTop() {}

    override fun onScrollToBottom() {}

    override fun onClickMeetingCard(meetingNumber: Long, action: Int) {
        ScheduleMeetingActions.handle(this, meetingNumber, action)
    }

    override fun onItemVisibilityChanged(view: View?, position: Int, visible: Boolean) {}

    override fun onClickReaction(view: View?, item: MMMessageItem?, reaction: MessageReaction?, selected: Boolean) {}

    override fun onClickMention(view: View?, sessionId: String?, jid: String?, mentions: List<MentionItem>?) {}

    override fun onClickMessageStatus(item: MMMessageItem?) {}

    override fun onClickAvatar(item: MMMessageItem?, view: View?) {}

    override fun onClickTemplateAction(item: MMMessageItem?, action: TemplateAction?) {}

    override fun onTemplateSelect(selectItem: MessageTemplate.SelectItem?) {}

    override fun onClickTemplateLink(sessionId: String?, messageId: String?, link: String?) {}

    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onLongClickAvatar(view: View?, item: MMMessageItem?): Boolean {
        return false
    }

    override fun onLongClickReaction(view: View?, item: MMMessageItem?, reaction: MessageReaction?): Boolean {
        return false
    }

    override fun onClickReplies(view: View?, item: MMMessageItem?) {}

    override fun onClickMoreReplies(view: View?, item: MMMessageItem?) {}

    override fun onTemplateItemsEdit(messageId: String?, items: List<MessageTemplate.EditItem>?) {}

    override fun onClickFollow(view: View?, item: MMMessageItem?) {}

    override fun onClickAtUser(jid: String?) {}

    override fun onClickReplyButton(item: MMMessageItem?) {}

    override fun onClickPin(view: View?, item: MMMessageItem?) {}

    override fun onClickMeetingInvite(item: MMMessageItem?) {}

    override fun onClickMentionGroup(sessionId: String?, groupId: String?) {}

    override fun onEmojiPanelVisibilityChanged(visible: Boolean) {}

    override fun onClickEditedLabel(item: MMMessageItem?) {}

    override fun onClickLinkPreview(item: MMMessageItem?) {}

    override fun onClickJoinChannel(sessionId: String?, channelId: String?) {}

    override fun onLoadMore() {}

    override fun onClickStarMessage(item: MMMessageItem?) {}

    override fun onLongClickMessage(item: MMMessageItem?): Boolean {
        return false
    }

    override fun onListRefresh() {}

    /**
     * Request codes must stay distinct, because onActivityResult and handlePermissionResult tell
     * flows apart by code alone.
     */
    public companion object {
        private const val TAG: String = "MMRemindersFragment"

        private const val REQUEST_PICK_SESSION = 101
        private const val REQUEST_FORWARD_MESSAGE = 102
        private const val REQUEST_FORWARD_TO_SESSION = 103
        public const val REQUEST_WRITE_STORAGE_STICKER: Int = 104
        public const val REQUEST_WRITE_STORAGE_SAVE_FILE: Int = 105
        public const val REQUEST_READ_STORAGE_FORWARD: Int = 106
        private const val REQUEST_WRITE_STORAGE_SAVE_AUDIO = 107
        private const val REQUEST_CALL_PHONE_PERMISSION = 1001
        private const val REQUEST_MAKE_CALL_PERMISSION = 2001

        private const val EXTRA_SESSION_ID: String = "session_id"

        private const val EXTRA_MESSAGE_ID: String = "message_id"

        /**
         * Argument keys written by show and read in onViewCreated to highlight a reminder.
         */
        public const val EXTRA_NOTIFICATION_SESSION_ID: String = "notification_session_id"

        public const val EXTRA_NOTIFICATION_SERVER_TIME: String = "notification_server_time"

        public const val DEFAULT_DELAY_MS: Long = 2000L

        private val CLASS_NAME: String = MMRemindersFragment::class.java.getName()

        // What the flow collectors and the permission action reach of a fragment.
        internal fun getViewModel(fragment: MMRemindersFragment): MMRemindersViewModel = fragment.viewModel
        internal fun getPopupDialog(fragment: MMRemindersFragment): Dialog? = fragment.mPopupDialog
        internal fun setPopupDialog(fragment: MMRemindersFragment, dialog: Dialog?) {
            fragment.mPopupDialog = dialog
        }
        internal fun getFragmentBinding(fragment: MMRemindersFragment): RemindersFragmentBinding = fragment.getBinding()
        internal fun forwardPermissionResult(fragment: MMRemindersFragment, requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
            fragment.handlePermissionResult(requestCode, permissions, grantResults)

        /**
         * Opens this fragment in a SimpleActivity. The session id is always put, even when null;
         * the server time is put only when given, so onViewCreated reads 0 when it is absent.
         */
        public fun show(
            activity: ZMActivity,
            notificationSessionId: String? = null,
            atTime: Long? = null
        ) {
            val args = Bundle()
            args.putString(EXTRA_NOTIFICATION_SESSION_ID, notificationSessionId)
            if (atTime != null) {
                args.putLong(EXTRA_NOTIFICATION_SERVER_TIME, atTime)
            }
            SimpleActivity.show(
                activity,
                MMRemindersFragment::class.java.getName(),
                args,
                0,
                false,
                true
            )
        }
    }
}
