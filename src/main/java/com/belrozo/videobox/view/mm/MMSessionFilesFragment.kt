/*
 * Shows the files, images or whiteboards of one chat session, or of one folder inside it, as a
 * refreshable list or grid, with sort, filter, storage sign-in and per-file actions. The fragment
 * reads its arguments, then hands session id, file mode and optional folder to
 * MMSessionFilesViewModel and starts the first load. After that it only reacts: LiveData observers
 * and a sort-type flow collector redraw the list, the empty and error views, the sign-in banner
 * and the sort and filter buttons. User actions go back to the view model or open other screens by
 * request code, and onActivityResult routes their results back into the view model.
 */
package com.belrozo.videobox.view.mm

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.IMSearchTabFragment
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.SearchContentResultSortType
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import com.belrozo.videobox.repository.other.Status
import com.belrozo.videobox.view.ZMSearchBar
import com.belrozo.videobox.viewmodel.MMFileStorageViewModel
import com.belrozo.videobox.viewmodel.MMSessionFilesViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.proguard.ApiResult
import us.zoom.proguard.ZmAlertDialog
import us.zoom.proguard.BaseDialogFragment
import us.zoom.proguard.ChannelIdUtils
import us.zoom.proguard.ContextMenuDialog
import us.zoom.proguard.ContextMenuItem
import us.zoom.proguard.ContextMenuListAdapter
import us.zoom.proguard.DeviceUtils
import us.zoom.proguard.ExhaustiveUtils
import us.zoom.proguard.FileForwardLauncher
import us.zoom.proguard.FileStorageResUtils
import us.zoom.proguard.FileViewerGuard
import us.zoom.proguard.IntentLauncher
import us.zoom.proguard.MenuHeaderFactory
import us.zoom.proguard.MessengerAccess
import us.zoom.proguard.MyNotesUtils
import us.zoom.proguard.SearchFilterLauncher
import us.zoom.proguard.SearchGuard
import us.zoom.proguard.SelectionParser
import us.zoom.proguard.SessionFilesAdapter
import us.zoom.proguard.SessionFilesTabletLauncher
import us.zoom.proguard.ShareFileFragmentLauncher
import us.zoom.proguard.ShareFileTabletLauncher
import us.zoom.proguard.SpacingItemDecoration
import us.zoom.proguard.TimeIntervalFormatter
import us.zoom.proguard.ToastUtil
import us.zoom.proguard.ActionUtils
import us.zoom.uicommon.adapter.ZMMenuAdapter
import us.zoom.uicommon.widget.view.ZMAlertView
import us.zoom.videomeetings.R
import java.util.ArrayList
import java.util.Arrays

/**
 * Every piece of screen state is pushed in by the view model's observers. The fragment's own
 * fields hold only the parsed arguments, view references, the open sort dialog and the request ids
 * saved across recreation.
 */
class MMSessionFilesFragment : BaseDialogFragment() {

    /**
     * The request codes tell results apart in onActivityResult. The KEY_ strings name both the
     * arguments bundle built by openSessionFiles and the extras read back from the share result.
     */
    companion object {
        const val REQUEST_FILE_PICK = 3001
        const val REQUEST_SHARE = 2014
        const val REQUEST_FORWARD = 2015
        const val KEY_SESSION_ID = "sessionId"
        const val KEY_FILE_MODE = "fileMode"
        const val KEY_SHARE_FILE_ID = "shareFileId"
        const val KEY_WB_LINK = "wblink"
        const val KEY_FILE_STORAGE_INFO = "fileStorageInfo"
        const val REQUEST_FILTER = 2016

        /**
         * Opens the screen for a session, or for a folder of it when fileStorageInfo is given.
         * Large screens get a dialog-style tablet launcher on the caller's parent fragment
         * manager. Other screens get a full activity hosting this fragment class with the built
         * bundle, so both paths carry the same session, mode and folder values.
         */
        fun openSessionFiles(
            fragment: Fragment,
            sessionId: String,
            fileMode: Int,
            requestCode: Int,
            fileStorageInfo: ZmFolder? = null
        ) {
            // A blank id opens nothing, which matches onCreateView, where a blank session closes
            // the screen at once.
            if (sessionId.isBlank()) {
                return
            }
            val args = Bundle().apply {
                putString(KEY_SESSION_ID, sessionId)
                putInt(KEY_FILE_MODE, fileMode)
                if (fileStorageInfo != null) {
                    putSerializable(KEY_FILE_STORAGE_INFO, fileStorageInfo)
                }
            }
            // The screen size check decides the host container. onCreateView repeats the same
            // check to switch the title bar between close and back buttons.
            val isLargeScreen =
                DeviceUtils.isLargeScreen(VideoBoxApplication.getNonNullInstance())
            if (isLargeScreen) {
                val fragmentManager = fragment.parentFragmentManager
                SessionFilesTabletLauncher.show(
                    fragmentManager,
                    sessionId,
                    fileMode,
                    fileStorageInfo,
                    requestCode
                )
            } else {
                // The phone path passes the args bundle, which onCreateView later reads back under
                // KEY_SESSION_ID, KEY_FILE_MODE and KEY_FILE_STORAGE_INFO.
                SimpleActivity.show(
                    fragment,
                    MMSessionFilesFragment::class.java
                    .name, args, requestCode, true, 1
                )
            }
        }
    }

    private lateinit var viewModel: MMSessionFilesViewModel
    /**
     * Replaced by every setupRecyclerView call, so the list and grid toggles always write into the
     * adapter currently attached to recyclerView.
     */
    private lateinit var adapter: SessionFilesAdapter

    /**
     * One shared instance, so setupRecyclerView can remove it before adding it again and the
     * spacing never stacks when the layout is rebuilt.
     */
    private val itemDecoration = SpacingItemDecoration(10, 10)

    private lateinit var sortByButton: TextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var titleText: TextView
    private lateinit var searchBar: ZMSearchBar
    private lateinit var filterButton: Button
    private lateinit var authFileStorageButton: TextView
    private lateinit var authenticateFileStorageLayout: ConstraintLayout
    private lateinit var authTypeTextView: TextView
    private lateinit var sortFilterView: ConstraintLayout
    /**
     * Holds the only open sort menu, so it can be dismissed before a new one opens and when the
     * fragment pauses.
     */
    private var sortDialog: ContextMenuDialog? = null
    private var clickFileId: String? = null
    private lateinit var emptyText: TextView
    private lateinit var panelTimedChatHint: ZMAlertView
    /**
     * Picks which preference key hides the timed chat hint, and which retention interval is
     * queried.
     */
    private var isMyNotesSession = false
    private var fileStorageInfo: ZmFolder? = null
    private lateinit var loadingErrorText: TextView
    /**
     * Restored from and written to the saved state together with clickFileId, under the
     * "m"-prefixed keys.
     */
    private var unshareReqId: String? = null
    private var shareReqId: String? = null
    private lateinit var sessionId: String
    private var authTypeName: String = ""
    /**
     * 0 shows files with the sort and filter panel, 1 images in a grid, 2 whiteboards. Any other
     * value keeps the layout's default title and empty text.
     */
    private var fileMode = 0

    // ──────────── Lifecycle ────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.zm_mm_file_content, container, false)

        sortByButton = view.findViewById(R.id.sort_by_button)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        recyclerView = view.findViewById(R.id.rvItems)
        titleText = view.findViewById(R.id.txtTitle)
        searchBar = view.findViewById(R.id.edtSearch)
        filterButton = view.findViewById(R.id.filters_btn)
        authFileStorageButton = view.findViewById(R.id.authFileStorageButton)
        authenticateFileStorageLayout =
            view.findViewById(R.id.authenticateFileStorageLayout)
        authTypeTextView = view.findViewById(R.id.authTypeTextView)
        sortFilterView = view.findViewById(R.id.panel_listview_content_title)
        panelTimedChatHint = view.findViewById(R.id.panelTimedChatHint)
        loadingErrorText = view.findViewById(R.id.txtLoadingError)
        // The error text comes from an HTML string resource, so it is parsed here before being
        // shown. Tapping it retries the load through the listener set in setupListeners.
        loadingErrorText.text = HtmlCompat.fromHtml(
            getString(R.string.zm_lbl_content_load_error),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        emptyText = view.findViewById(R.id.txtEmptyView)
        // Without arguments these fields keep their defaults. sessionId is lateinit and is read
        // right below, so the arguments are expected to be present.
        arguments?.let { args ->
            this.sessionId = args.getString(KEY_SESSION_ID) ?: ""
            fileMode = args.getInt(KEY_FILE_MODE, 0)
            fileStorageInfo = args.getSerializable(
                KEY_FILE_STORAGE_INFO
            ) as ZmFolder?
        }
        val messenger = MessengerAccess.getZoomMessenger()
        // 判断是否群聊
        val isGroup = run {
            messenger != null && !ChannelIdUtils.isEmptyOrNull(sessionId) &&
                messenger.getSessionById(sessionId)?.isGroup == true
        }
        // 判断是否 myNotes
        isMyNotesSession = MyNotesUtils.isMyNotes(sessionId)
        // 判断是否频道
        val isRoom = run {
            // Only group sessions are looked up as groups, so a one-to-one chat always gets the
            // "in chat" wording.
            if (!isGroup || messenger == null) return@run false
            messenger.getGroupById(sessionId)?.isRoom == true
        }

        // The mode sets the title and an empty-state message that says channel or chat. Only mode
        // 0 keeps the sort and filter panel visible.
        when (fileMode) {
            0 -> {
                sortFilterView.visibility = View.VISIBLE
                titleText.setText(R.string.zm_mm_lbl_group_files)
                emptyText.setText(
                    if (isRoom)
                        R.string.zm_lbl_session_content_no_result_for_file_in_channel_209757
                    else
                        R.string.zm_lbl_session_content_no_result_for_file_in_chat_209757
                )
            }

            1 -> {
                sortFilterView.visibility = View.GONE
                titleText.setText(R.string.zm_mm_lbl_group_images)
                emptyText.setText(
                    if (isRoom)
                        R.string.zm_lbl_session_content_no_result_for_image_in_channel_209757
                    else
                        R.string.zm_lbl_session_content_no_result_for_image_in_chat_209757
                )
            }

            2 -> {
                sortFilterView.visibility = View.GONE
                titleText.setText(R.string.zm_mm_lbl_group_whiteboards_194181)
                emptyText.setText(
                    if (isRoom)
                        R.string.zm_lbl_session_content_no_result_for_whiteboard_in_channel_209757
                    else
                        R.string.zm_lbl_session_content_no_result_for_whiteboard_in_chat_209757
                )
            }
        }
        // Ends the screen before any listeners, hint or view model work when no session id
        // arrived. The view is still returned so the inflate contract holds.
        if (sessionId.isBlank()) {
            finishFragment(false)
            return view
        }
        // Puts back the request ids and clicked file id written in onSaveInstanceState, so they
        // survive rotation and process recreation.
        if (savedInstanceState != null) {
            unshareReqId = savedInstanceState.getString("mUnshareReqId")
            shareReqId = savedInstanceState.getString("mShareReqId")
            clickFileId = savedInstanceState.getString("mClickFileId")
        }
        // In folder mode the search bar is hidden and the folder's name, when set, replaces the
        // mode title chosen above.
        fileStorageInfo?.let {
            // 文件存储文件夹模式下隐藏搜索框
            searchBar.visibility = View.GONE
        }
        fileStorageInfo?.name?.let {
            titleText.text = it
        }
        // The hint text is built from HTML with links in updateTimedChatHint. A LinkMovementMethod
        // makes those links respond to taps.
        panelTimedChatHint.movementMethod = LinkMovementMethod.getInstance()
        updateTimedChatHint()
        setupListeners(view)

        // On large screens the fragment shows a close button and a white title bar instead of the
        // back button, which matches the tablet launcher used in openSessionFiles.
        if (DeviceUtils.isLargeScreen(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById<Button>(R.id.btnClose).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.btnBack).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.panelTitleBar)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.zm_white))
            titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.zm_v2_txt_primary
                )
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The folder, mode and session id are all set before loadFiles, so the first request
        // already uses them.
        viewModel = ViewModelProvider(this)[MMSessionFilesViewModel::class.java]
        fileStorageInfo?.let {
            viewModel.setFolder(it)
        }
        viewModel.setFileMode(fileMode)
        viewModel.setSessionId(sessionId)
        // The second argument is true here and in the refresh and retry paths, and false only in
        // loadMoreIfAtEnd.
        viewModel.loadFiles("onViewCreated", true)
        viewModel.rootFolder.observe(viewLifecycleOwner) {
            onRootFolderChanged(it)
        }
        viewModel.statusCode.observe(viewLifecycleOwner) {
            updateAuthType(it)
        }
        // repeatOnLifecycle collects sortType only while the view is at least STARTED. Collection
        // is cancelled below that state and starts again when the view returns, so the button
        // label catches up after each resume.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sortType.collect(SortTypeCollector(this@MMSessionFilesFragment))
            }
        }
        viewModel.authLink.observe(viewLifecycleOwner) {
            updateAuthLayoutVisibility(it)
        }
        viewModel.filterParamsLive.observe(viewLifecycleOwner) {
            updateFilterCount(it)
        }
        viewModel.errorType.observe(viewLifecycleOwner) {
            showStorageError(it)
        }
        viewModel.refreshing.observe(viewLifecycleOwner) {
            setRefreshing(it)
        }
        viewModel.fileItemsLive.observe(viewLifecycleOwner) {
            onSessionFilesStateChanged(it)
        }
        // Observers registered above only receive values once the view lifecycle reaches STARTED.
        // The adapter is therefore assigned here before onSessionFilesStateChanged can call
        // setItems on it. Image mode (1) starts as a grid.
        setupRecyclerView(fileMode == 1)
    }

    override fun onPause() {
        super.onPause()
        // Closes any open sort menu so it does not outlive the visible screen.
        dismissSortDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreateView.
        outState.putString("mUnshareReqId", unshareReqId)
        outState.putString("mShareReqId", shareReqId)
        outState.putString("mClickFileId", clickFileId)
    }

    private fun setupListeners(view: View) {
        view.findViewById<ImageButton>(R.id.btnBack).setOnClickListener { finishFragment(true) }
        view.findViewById<Button>(R.id.btnClose).setOnClickListener { finishFragment(true) }
        // Dismissing the hint stores true under the same key that updateTimedChatHint checks, so
        // the hint stays hidden on later visits. My notes and other chats are tracked separately.
        panelTimedChatHint.setVisibilityListener(object : ZMAlertView.OnVisibilityListener {
            override fun onDismiss() {
                val settingName =
                    if (isMyNotesSession) "timed_chat_mynote" else "timed_chat"
                PreferenceUtil.saveBooleanValue(settingName, true)
            }
        })
        // The error text doubles as a retry button and runs a full reload.
        loadingErrorText.setOnClickListener { viewModel.loadFiles("on error loading click", true) }
        // Opens in-session search only when search is enabled and a session id is present.
        searchBar.setOnClickListener {
            if (!SearchGuard.isSearchEnabled()) return@setOnClickListener
            if (sessionId.isEmpty()) return@setOnClickListener
            IMSearchTabFragment.show(this, 0, sessionId)
        }

        sortByButton.setOnClickListener {
            // With no sort type emitted yet, the tap does nothing, since the menu needs the
            // current choice to mark it selected.
            val currentSortOption =
                viewModel.sortType.value ?: return@setOnClickListener
            showSortMenu(currentSortOption)
        }
        filterButton.setOnClickListener { openFilterDialog() }
        authFileStorageButton.setOnClickListener { openStorageAuthLink() }
        // Pull-to-refresh reloads from the start. The spinner is then driven by the refreshing and
        // fileItemsLive observers.
        swipeRefreshLayout.setOnRefreshListener { viewModel.loadFiles("on refresh", true) }
    }

    // ──────────── ViewModel observers ────────────

    private fun onRootFolderChanged(folder: ZmFolder?) {
        // A null folder changes nothing.
        if (folder == null) return
        // A root folder id is applied only when the screen shows the whole session. In folder mode
        // fileStorageInfo is set, so this branch is skipped.
        if (!folder.id.isBlank() && fileStorageInfo == null) {
            viewModel.setRootFolderId(folder.id)
        } else if (folder.isZoomNormalSearchWithout3rdPartyFileIntegration == true) {
            viewModel.setRootFolderId(null)
        }
    }

    private fun onSessionFilesStateChanged(result: ApiResult<*>) {
        // LOADING keeps the spinner on but still shows whatever partial data it carries. SUCCESS
        // stops the spinner. ERROR stops it, shows a toast and shows the retry text in place of
        // the empty view.
        when (result.status) {
            Status.LOADING -> {
                swipeRefreshLayout.isRefreshing = true
                @Suppress("UNCHECKED_CAST")
                (result.data as List<MMZoomFile>?)?.let { adapter.setItems(it) }
                loadingErrorText.visibility = View.GONE
                // A null list counts as empty, since null?.isEmpty() is null and null != false is
                // true. So empty data and missing data both show the empty view.
                if (((result.data as Collection<*>?)?.isEmpty() != false)) {
                    emptyText.visibility = View.VISIBLE
                } else {
                    emptyText.visibility = View.GONE
                }
            }

            Status.SUCCESS -> {
                swipeRefreshLayout.isRefreshing = false
                @Suppress("UNCHECKED_CAST")
                (result.data as List<MMZoomFile>?)?.let { adapter.setItems(it) }
                if (((result.data as Collection<*>?)?.isEmpty() != false)) {
                    emptyText.visibility = View.VISIBLE
                } else {
                    emptyText.visibility = View.GONE
                }
                loadingErrorText.visibility = View.GONE
            }

            // The error branch keeps the adapter's previous items and only toggles the message
            // views.
            Status.ERROR -> {
                swipeRefreshLayout.isRefreshing = false
                ToastUtil.show(
                    getString(R.string.zm_msg_error_message_unknown_error_212554),
                    1,
                    17
                )
                loadingErrorText.visibility = View.VISIBLE
                emptyText.visibility = View.GONE
            }
        }
        ExhaustiveUtils.exhaustive(Unit)
    }

    private fun setRefreshing(refreshing: Boolean?) {
        // A null value leaves the spinner as it is rather than forcing it off.
        swipeRefreshLayout.isRefreshing = refreshing ?: return
    }

    private fun updateAuthType(storageType: Int) {
        // Maps the storage type code to a display name. An unknown code gives an empty name inside
        // the sign-in prompt.
        val nameRes = FileStorageResUtils.getStorageNameRes(storageType)
        authTypeName = if (nameRes == null) "" else getString(nameRes)
        authTypeTextView.text =
            getString(R.string.zm_search_authenticate_to_view_212554, authTypeName)
    }

    private fun updateAuthLayoutVisibility(link: String?) {
        // The sign-in banner is shown exactly when the view model holds a non-blank auth link.
        // openStorageAuthLink and onFileClick read the same value.
        if (link.isNullOrBlank()) {
            authenticateFileStorageLayout.visibility = View.GONE
        } else {
            authenticateFileStorageLayout.visibility = View.VISIBLE
        }
    }

    private fun showStorageError(type: MMFileStorageViewModel.Companion.CommonErrorType) {
        // Only error types with a message resource produce a toast. The message is formatted with
        // the current status code.
        val messageRes = FileStorageResUtils.getErrorMessageRes(type) ?: return
        ToastUtil.show(
            FileStorageResUtils.formatErrorMessage(requireContext(), messageRes, viewModel.statusCode.value),
            1,
            17
        )
    }

    // ──────────── Sort menu ────────────

    private fun showSortMenu(type: SearchContentResultSortType) {
        // Builds a two-entry menu in which each item's action is the sort type's ordinal, so
        // applySortOption can map the chosen item back to the enum.
        val context = context ?: return
        val menuAdapter = ContextMenuListAdapter<ContextMenuItem>(context)
        // When the session is the user's own, the menu offers name A to Z and most recently added.
        // Otherwise it offers most relevant and most recently added. The entry equal to the
        // current type is marked selected.
        if (viewModel.isCurrentSessionSelf()) {
            menuAdapter.addAll(
                listOf(
                    ContextMenuItem(
                        getString(R.string.zm_search_sort_by_alphabetical_212554),
                        SearchContentResultSortType.NAME_A_TO_Z.ordinal,
                        type === SearchContentResultSortType.NAME_A_TO_Z,
                        getString(R.string.zm_msg_selected_292937)
                    ), ContextMenuItem(
                        getString(R.string.zm_search_sort_by_most_recently_added_212554),
                        SearchContentResultSortType.MOST_RECENTLY_ADDED.ordinal,
                        type === SearchContentResultSortType.MOST_RECENTLY_ADDED,
                        getString(R.string.zm_msg_selected_292937)
                    )
                )
            )
        } else {
            menuAdapter.addAll(
                listOf(
                    ContextMenuItem(
                        getString(R.string.zm_lbl_search_sort_by_relevant_119637),
                        SearchContentResultSortType.MOST_RELEVANT.ordinal,
                        type === SearchContentResultSortType.MOST_RELEVANT,
                        getString(R.string.zm_msg_selected_292937)
                    ), ContextMenuItem(
                        getString(R.string.zm_search_sort_by_most_recently_added_212554),
                        SearchContentResultSortType.MOST_RECENTLY_ADDED.ordinal,
                        type === SearchContentResultSortType.MOST_RECENTLY_ADDED,
                        getString(R.string.zm_msg_selected_292937)
                    )
                )
            )
        }
        // Dismissed before building a new dialog, so a second tap never leaves an earlier menu on
        // screen with its reference lost.
        dismissSortDialog()

        // With no context the reference becomes null and no dialog is shown.
        sortDialog = getContext()?.let {
            ContextMenuDialog.builder(it)
                .setHeaderView(
                    MenuHeaderFactory.create(
                        it,
                        null,
                        getString(R.string.zm_lbl_sort_by_119637)
                    )
                )
                .setMenuAdapter(menuAdapter, SortItemClickListener(menuAdapter, this))
                .build()
                .also { d ->
                    d.show(activity?.supportFragmentManager)
                }
        }
    }

    private fun dismissSortDialog() {
        sortDialog?.let {
            it.dismiss()
            sortDialog = null
        }
    }

    // ──────────── File menu ────────────

    private fun showFileMenu(file: MMZoomFile) {
        // Shows a long-press menu of share, delete and copy link. It returns without a menu when a
        // pending file still has a request in flight, when the messenger, the current user or the
        // file lookup by web id is missing, or when file actions are disabled.
        if (context == null) return
        if (file.isPending && FileRequestManager.getInstance()
                .hasRequest(file.reqId)
        ) {
            return
        }
        val mgr = MessengerAccess.getFileContentMgr() ?: return
        val messenger =
            MessengerAccess.getZoomMessenger() ?: return
        val myself = messenger.myself ?: return
        val zoomFile = mgr.getFileWithWebFileID(file.webID)
        if (zoomFile == null) {
            return
        }
        mgr.destroyFileObject(zoomFile)
        if (MessengerAccess.isFileActionDisabled()) {
            return
        }
        val adapter: ZMMenuAdapter<MMContentFilesListView.FileMenuItem> =
            ZMMenuAdapter<MMContentFilesListView.FileMenuItem>(
                context,
                false
            )
        val items = ArrayList<MMContentFilesListView.FileMenuItem>()
        // Share needs a web id.
        if (!file.webID.isNullOrEmpty()) {
            items.add(
                MMContentFilesListView.FileMenuItem(
                    getString(R.string.zm_btn_share),
                    5
                ).apply { fileWebId = file.webID })
        }
        // Delete is offered only for files the current user owns that also have a
        // fileStorageSource of 0. Example: someone else's file with a web id that is not a
        // whiteboard gets only Share.
        if (!file.webID.isNullOrEmpty() && ChannelIdUtils.isSame(
                myself.jid,
                file.ownerJid
            ) && file.fileStorageSource == 0
        ) {
            items.add(
                MMContentFilesListView.FileMenuItem(
                    getString(R.string.zm_btn_delete),
                    1
                ).apply { fileWebId = file.webID })
        }
        // Copy link is offered only for whiteboard previews and does not need a web id.
        if (file.isWhiteboardPreview) {
            items.add(MMContentFilesListView.FileMenuItem(getString(R.string.zm_mm_copy_link_68764), 6))
        }
        // Builds no dialog when no item applies.
        if (items.size == 0) return
        adapter.addAll(items)
        context?.let {
            ZmAlertDialog.Builder(it).setAdapter(adapter, DialogInterface.OnClickListener { di, which ->
                onFileMenuItemClicked(adapter, this@MMSessionFilesFragment, file, di, which)
            }).create().show()
        }
    }

    /**
     * The action codes are the ones given to each FileMenuItem in showFileMenu: 1 delete, 5 share,
     * 6 copy whiteboard link. Any other code does nothing.
     */
    private fun handleFileAction(action: Int, file: MMZoomFile) {
        when (action) {
            1 -> {
                confirmDeleteFile(file.webID)
            }

            5 -> {
                openFileShareDialog(file)
            }

            6 -> {
                copyWhiteboardLink(file)
            }
        }
        ExhaustiveUtils.exhaustive(Unit)
    }

    private fun confirmDeleteFile(webId: String) {
        // A missing web id skips the dialog. Deletion only runs after the user confirms with the
        // positive button.
        if (ChannelIdUtils.isEmptyOrNull(webId)) return
        ZmAlertDialog.Builder(requireContext()).setTitle(R.string.zm_msg_delete_file_confirm_89710).setMessage(R.string.zm_msg_delete_file_warning_89710).setNegativeButton(R.string.zm_btn_cancel, null).setPositiveButton(R.string.zm_btn_delete, DialogInterface.OnClickListener { dialog, which -> onDeleteConfirmed(webId, dialog, which) }).create().show()
    }

    private fun onDeleteConfirmed(fileWebId: String, di: DialogInterface, i: Int) {
        // The dialog and button index are unused. Only the captured web id is passed to the view
        // model.
        viewModel.deleteFile(fileWebId)
    }

    private fun copyWhiteboardLink(file: MMZoomFile) {
        // The toast appears only when the copy reports success.
        if (ZmMimeTypeUtils.copyText(context, file.whiteboardLink)) {
            ToastUtil.show(getString(R.string.zm_msg_link_copied_to_clipboard_91380), 1, 17)
        }
    }

    private fun openFileShareDialog(file: MMZoomFile) {
        // The literal keys equal KEY_SHARE_FILE_ID and KEY_SESSION_ID, and the share result is
        // read back under KEY_SHARE_FILE_ID.
        val args = Bundle().apply {
            putString("shareFileId", file.webID)
            putString("sessionId", this@MMSessionFilesFragment.sessionId)
        }
        // The flag is true only when the messenger exists and reports option 1. It is false
        // without a messenger.
        val secured: Boolean = MessengerAccess.getZoomMessenger()
            ?.let { it.myNotesGetOption() == 1 } ?: false
        ZoomLogEventTracking.eventTrackIntegrationFileShare(
            file.fileIntegrationType,
            false,
            file.fileIntegrationThirdFileStorage
        )
        val isLargeScreen =
            DeviceUtils.isLargeScreen(VideoBoxApplication.getNonNullInstance())
        // Both launchers get the same options and REQUEST_SHARE. The tablet one also takes a
        // fragment manager and this class name. The second-to-last flag is true only for files
        // that are neither an integration type nor in third-party storage.
        if (isLargeScreen) {
            ShareFileTabletLauncher.show(
                getFragmentManagerByType(1),
                MMSessionFilesFragment::class.java
                    .name,
                args,
                false,
                false,
                secured,
                0,
                file.isIntegrationType,
                REQUEST_SHARE,
                !file.isIntegrationType && !file.fileIntegrationThirdFileStorage,
                false
            )
        } else {
            ShareFileFragmentLauncher.show(
                this,
                args,
                false,
                false,
                secured,
                0,
                file.isIntegrationType,
                REQUEST_SHARE,
                !file.isIntegrationType && !file.fileIntegrationThirdFileStorage,
                false
            )
        }
    }

    /**
     * Forwards the file to the parsed target ids, with this session as the source and
     * REQUEST_FORWARD as the request code.
     */
    private fun shareFilesToSession(list: ArrayList<String>, shareFileId: String?) {
        val fm = getFragmentManagerByType(1)
        FileForwardLauncher.show(fm, list, shareFileId, "", sessionId, null, this,
            REQUEST_FORWARD)
    }

    private fun applySortOption(item: ContextMenuItem) {
        // Reverses the ordinal stored in showSortMenu. Example: an item built with
        // NAME_A_TO_Z.ordinal yields values()[that ordinal] == NAME_A_TO_Z.
        val sortType = ExhaustiveUtils.exhaustive(SearchContentResultSortType.values()[item.action])
        viewModel.updateSortType(sortType)
    }

    private fun onFileMenuItemClicked(
        menuAdapter: ZMMenuAdapter<*>,
        fragment: MMSessionFilesFragment,
        file: MMZoomFile,
        di: DialogInterface,
        i: Int,
    ) {
        // The clicked row is read from the adapter by dialog position and its action code is
        // passed on to handleFileAction.
        val item = menuAdapter.getItem(i) as MMContentFilesListView.FileMenuItem
        fragment.handleFileAction(item.action, file)
    }

    /**
     * Reacts only to a menu item click, by applying that item's sort option. Position and detail
     * callbacks are ignored.
     */
    private inner class SortItemClickListener(
        private val sortAdapter: ContextMenuListAdapter<ContextMenuItem>,
        private val fragment: MMSessionFilesFragment
    ) : ContextMenuDialog.OnMenuItemClickListener {
        override fun onPositionSelected(position: Int) {}

        override fun onContextMenuClick(view: View, i: Int) {
            sortAdapter.getItem(i)?.let { fragment.applySortOption(it) }
        }

        override fun onItemDetailClick(view: View, position: Int, text: CharSequence?, data: Any?) {}
    }

    // ──────────── Filter & auth ────────────

    private fun openFilterDialog() {
        // Passes the current filter values so the filter screen opens pre-filled. The result comes
        // back as REQUEST_FILTER.
        SearchFilterLauncher.show(
            this,
            REQUEST_FILTER,
            0,
            sessionId,
            viewModel.filterParamsLive.value,
            MMSessionFilesFragment::class
                .java.name
        )
    }

    /**
     * The filter button label is the filter count text, updated on every filterParamsLive change.
     */
    private fun updateFilterCount(mMSearchFilterParams: MMSearchFilterParams) {
        filterButton.text = mMSearchFilterParams.filtersCountText
    }

    /**
     * Does nothing without a non-blank auth link or an attached context.
     */
    private fun openStorageAuthLink() {
        val link = viewModel.authLink.value
        if (link.isNullOrBlank()) {
            return
        }
        if (context == null) {
            return
        }
        ActionUtils.openUrl(context, link)
    }

    // ──────────── Activity results ────────────

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Each branch runs only for RESULT_OK with non-null data. Other request codes, including
        // REQUEST_FORWARD, are ignored here.
        when (requestCode) {
            REQUEST_SHARE -> if (resultCode == Activity.RESULT_OK && intent != null) {
                val extras = intent.extras ?: return
                val shareFileId = extras.getString(KEY_SHARE_FILE_ID)
                extras.getString(KEY_WB_LINK)
                if (shareFileId.isNullOrEmpty()) return
                val selectedItem = intent.getStringExtra("selectedItem")
                if (selectedItem.isNullOrEmpty()) return
                // selectedItem is turned into a list of ids, and forwarding runs only when at
                // least one id results.
                val list = SelectionParser.parseIds(selectedItem)
                if (list.size > 0) {
                    shareFilesToSession(list, shareFileId)
                }
            }

            REQUEST_FILTER -> if (resultCode == Activity.RESULT_OK && intent != null) {
                val filters = intent.getSerializableExtra("filters_serializable")
                if (filters is MMSearchFilterParams) {
                    // The adapter is rebuilt as a grid only when the filter's fileType is 2,
                    // otherwise as a list. The new adapter is empty until setItems is next called
                    // on it, and the filters go to the view model after the rebuild.
                    setupRecyclerView(filters.fileType == 2)
                    viewModel.applyFilters(filters)
                }
            }

            // Result from the viewer opened in openFileViewer.
            REQUEST_FILE_PICK -> if (resultCode == Activity.RESULT_OK && intent != null) {
                val action =
                    intent.getIntExtra("action", 0)
                val webId = intent.getStringExtra(
                    "zoomFileWebId"
                )
                if (webId.isNullOrBlank()) {
                    return
                }
                // Action 1 drops the returned web id from the view model's list. A blank id or any
                // other action changes nothing.
                if (action == 1) {
                    viewModel.removeFile(webId)
                }
                ExhaustiveUtils.exhaustive(Unit)
            }
        }
    }

    // ──────────── File interactions ────────────

    private fun openFileViewer(webId: String) {
        // An empty id or a failed viewer check opens nothing and logs nothing.
        if (webId.isEmpty()) {
            return
        }
        if (!FileViewerGuard.canOpen(
                activity,
                webId
            )
        ) {
            return
        }
        // The viewer reports back under REQUEST_FILE_PICK, which onActivityResult uses to drop
        // files removed in it.
        MMContentFileViewerFragment.show(this, sessionId, "", "",
            0, webId, REQUEST_FILE_PICK)
        logOpenContent()
    }

    /**
     * A blank url is ignored. File-type links go through the view model's resolveLocationLink
     * before opening, and others are opened unchanged.
     */
    private fun onZoomFileIntegrationClicked(url: String?, isFileType: Boolean = false) {
        if (url.isNullOrBlank()) return
        val link = if (isFileType) {
            viewModel.resolveLocationLink(url)
        } else {
            url
        }
        ActionUtils.openUrl(activity, link)
    }

    // ──────────── RecyclerView setup ────────────

    private fun setupRecyclerView(isGridMode: Boolean = false) {
        // A missing jid becomes an empty string for the adapter.
        val myJid = viewModel.getMyJid() ?: ""
        adapter = SessionFilesAdapter(
            myJid,
            isGridMode,
            FileActionListener(this)
        )
        val layoutManager: RecyclerView.LayoutManager
        if (isGridMode) {
            // In grid mode the column count comes from a resource. Example with 4 columns: four
            // items of view type 1 share a row, and any other view type takes all 4 spans and
            // fills the row.
            val maxColumnCount = resources.getInteger(R.integer.zm_content_max_images_each_line)
            layoutManager = GridLayoutManager(context, maxColumnCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // 类型 1 的项占一格，其余占满整行
                    override fun getSpanSize(position: Int): Int {
                        val viewType = adapter.getItemViewType(position)
                        return if (viewType != 1) maxColumnCount else 1
                    }
                }
            }
        } else {
            layoutManager = LinearLayoutManager(context)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The spacing decoration is removed first in both branches, so it is never added twice and
        // is dropped when switching back to a list.
        if (isGridMode) {
            recyclerView.removeItemDecoration(itemDecoration)
            recyclerView.addItemDecoration(itemDecoration)
        } else {
            recyclerView.removeItemDecoration(itemDecoration)
        }
        // The same listener object is removed before being added, so repeated setup calls leave it
        // registered once.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Checks for more items only when a fling settles to rest. Example: DRAGGING, SETTLING, IDLE
     * triggers a check, while DRAGGING then IDLE does not, because the state before IDLE was not
     * SETTLING.
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            var lastState: Int = -1

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 惯性滚动停止后检查是否需要加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastState == RecyclerView.SCROLL_STATE_SETTLING
                ) {
                    loadMoreIfAtEnd(recyclerView)
                }
                // Stored after the check, so the next call compares against the state that came
                // just before it.
                lastState = newState
            }
        }

    /**
     * Asks for the next page only when the last item is visible and the list is longer than what
     * fits on screen.
     */
    fun loadMoreIfAtEnd(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // GridLayoutManager is tested before the else branch, which casts any other manager to
        // LinearLayoutManager.
        val visibleItemPosition: Int = when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }

            is StaggeredGridLayoutManager -> {
                // For staggered grids the per-span last positions are sorted and the largest one
                // is used.
                val itemPositions =
                    IntArray(layoutManager.spanCount)
                layoutManager.findLastVisibleItemPositions(itemPositions)
                Arrays.sort(itemPositions)
                itemPositions[layoutManager.spanCount - 1]
            }

            else -> {
                val linearLayoutManager = layoutManager as LinearLayoutManager
                linearLayoutManager.findLastVisibleItemPosition()
            }
        }
        // Example: 40 items with 12 attached views and last visible position 39 loads more, while
        // position 38 returns. With 10 items and 10 attached views it returns, because everything
        // already fits.
        if (layoutManager.childCount <= 0 || layoutManager.itemCount <= layoutManager.childCount ||
            visibleItemPosition < layoutManager.itemCount - 1
        ) {
            return
        }
        viewModel.loadFiles("reach end load more", false)
    }

    /**
     * Routes adapter callbacks back into the fragment: taps open files or folders, and long
     * presses show the file menu.
     */
    private inner class FileActionListener(private val fragment: MMSessionFilesFragment) : SessionFilesAdapter.Listener {

        override fun onTimedChatHintClick() {
            TimedChatDialogFragment().show(fragment.getFragmentManagerByType(1), "TimedChatFragment")
        }

        override fun onFileClick(zoomFile: MMZoomFile) {
            // A fileStorageSource other than 0 is an external storage file. Without a pending auth
            // link its location link opens at once. Otherwise the user is first asked to
            // authenticate, and the positive button opens the same location link.
            if (zoomFile.fileStorageSource != 0) {
                val currentViewModel = viewModel
                val authLink = currentViewModel.authLink.value
                if (authLink.isNullOrBlank()) {
                    fragment.onZoomFileIntegrationClicked(zoomFile.locationLink, true)
                } else {
                    // A missing status code falls back to 1 for the storage name lookup.
                    val errType = currentViewModel.statusCode.value
                    val authName =
                        FileStorageResUtils.getStorageNameRes(errType ?: 1).let {
                            if (it != null) fragment.getString(it) else ""
                        }
                    val builder = ZmAlertDialog.Builder(fragment.requireContext())
                        .setTitleText(fragment.getString(R.string.zm_You_need_to_authenticate_to_212554, authName))
                        .setMessageText(fragment.getString(R.string.zm_authenticate_to_212554, authName))
                        .setNegativeButton(R.string.zm_btn_cancel_160917, null)
                        .setPositiveButton(R.string.zm_search_authenticate_212554, DialogInterface.OnClickListener { _, _ ->
                            fragment.onZoomFileIntegrationClicked(zoomFile.locationLink, true)
                        })
                    val dialog = builder.create()
                    dialog.show()
                    // -1 is DialogInterface.BUTTON_POSITIVE. The button is read after show and
                    // null-checked before its accessibility text is set.
                    val btn = dialog.getButton(-1)
                    if (btn != null) {
                        btn.contentDescription =
                            fragment.getString(R.string.zm_search_authenticate_link_212554)
                    }
                }
            } else if (zoomFile.fileType == 7) {
                // A fileType of 7 opens its integration url as given, without resolveLocationLink.
                fragment.onZoomFileIntegrationClicked(zoomFile.fileIntegrationUrl)
            } else if (zoomFile.isWhiteboardPreview) {
                // Whiteboard previews open their link and log a preview event. All other files go
                // to the in-app viewer by web id.
                ActionUtils.openUrl(fragment.context, zoomFile.whiteboardLink)
                fragment.logWhiteboardPreview()
            } else {
                fragment.openFileViewer(zoomFile.webID)
            }
        }

        override fun onFolderClick(folder: ZmFolder) {
            // A folder opens a new instance of this screen in file mode 0 for the same session,
            // scoped to that folder, with request code 0.
            openSessionFiles(fragment, fragment.sessionId, 0, 0, folder)
        }

        override fun onFolderLongClick(folder: ZmFolder): Boolean {
            // Returning true consumes the folder long press without showing a menu.
            return true
        }

        override fun onFileLongClick(zoomFile: MMZoomFile): Boolean {
            fragment.showFileMenu(zoomFile)
            return true
        }
    }

    /**
     * Each emitted sort type sets both the sort button's label and its accessibility description.
     */
    private inner class SortTypeCollector(private val owner: MMSessionFilesFragment) : FlowCollector<SearchContentResultSortType> {
        override suspend fun emit(value: SearchContentResultSortType) {
            when (value) {
                SearchContentResultSortType.MOST_RELEVANT -> {
                    owner.sortByButton.text =
                        owner.getString(R.string.zm_lbl_search_sort_by_relevant_119637)
                    owner.sortByButton.contentDescription =
                        owner.getString(R.string.zm_lbl_search_sort_by_relevant_acc_text_212356)
                }

                SearchContentResultSortType.NAME_A_TO_Z -> {
                    owner.sortByButton.text =
                        owner.getString(R.string.zm_search_sort_by_alphabetical_212554)
                    owner.sortByButton.contentDescription =
                        owner.getString(R.string.zm_search_sort_by_alphabetical_acc_button_212554)
                }

                SearchContentResultSortType.MOST_RECENTLY_ADDED -> {
                    owner.sortByButton.text =
                        owner.getString(R.string.zm_search_sort_by_most_recently_added_212554)
                    owner.sortByButton.contentDescription =
                        owner.getString(R.string.zm_search_sort_by_most_recently_added_acc_button_212554)
                }
            }
            ExhaustiveUtils.exhaustive(Unit)
        }
    }

    // ──────────── Misc ────────────

    class TimedChatDialogFragment : BaseDialogFragment() {
        /**
         * The dialog can't be closed by touching outside it. The positive button does nothing
         * beyond the dialog's own handling, and the negative one opens the learn-more page.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = ZmAlertDialog.Builder(requireActivity())
            builder.setMessage(R.string.zm_mm_msg_timed_chat3_33479)
            builder.setPositiveButton(
                R.string.zm_mm_msg_timed_chat_ok_33479,
                DialogInterface.OnClickListener { di, i -> onNoOp(di, i) }
            )
            builder.setNegativeButton(
                R.string.zm_mm_msg_timed_chat_learn_more_33479,
                DialogInterface.OnClickListener { di, i -> openLearnMore(di, i) }
            )
            val alertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            return alertDialog
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
        }

        private fun openLearnMore(di: DialogInterface, i: Int) {
            // The learn-more string resource is parsed as the URI for a generic view intent.
            val uri = Uri.parse(getString(R.string.zm_zoom_learn_more))
            val intent = Intent("android.intent.action.VIEW", uri)
            IntentLauncher.startActivity(
                activity,
                intent
            )
        }

        private fun onNoOp(di: DialogInterface?, i: Int) {
            // No operation
        }
    }

    /**
     * Hides the hint when it was dismissed before for this kind of session, when there is no
     * retention interval, or when the interval is longer than a month. Otherwise it fills the hint
     * with the formatted interval and links and shows it.
     */
    private fun updateTimedChatHint() {
        if (isMyNotesSession && PreferenceUtil.readBooleanValue("timed_chat_mynote", false)) {
            panelTimedChatHint.visibility = View.GONE
            return
        }
        if (!isMyNotesSession && PreferenceUtil.readBooleanValue("timed_chat", false)) {
            panelTimedChatHint.visibility = View.GONE
            return
        }

        // Without a context or a messenger it returns and leaves visibility untouched.
        val context = context ?: return
        val settings = getString(R.string.zm_zoom_change_settings)
        val learnMore = getString(R.string.zm_zoom_learn_more)
        val messenger = MessengerAccess.getZoomMessenger()
        if (messenger == null) return
        val timeInterval = messenger.getStorageTimeInterval(isMyNotesSession)
        if (timeInterval == null) {
            panelTimedChatHint.visibility = View.GONE
            return
        }
        val time = TimeIntervalFormatter.format(
            context, timeInterval.year,
            timeInterval.month, timeInterval.day
        )
        // Only retention up to one month or 30 days is shown. Example: year 0, month 1, day 0
        // shows the hint, while month 2, or day 31, or any year above 0 hides it.
        if (timeInterval.year > 0 || timeInterval.month > 1 || timeInterval.day > 30) {
            panelTimedChatHint.visibility = View.GONE
            return
        }
        // When option 1 is reported, the message includes the change settings link. Otherwise it
        // has only the interval and the learn-more link.
        if (messenger.editIMSettingGetOption() == 1) {
            panelTimedChatHint.setText(
                Html.fromHtml(
                    getString(
                        R.string.zm_mm_msg_timed_chat_215559,
                        time,
                        settings,
                        learnMore
                    )
                )
            )
        } else {
            panelTimedChatHint.setText(
                Html.fromHtml(
                    getString(
                        R.string.zm_mm_msg_timed_chat2_215559,
                        time,
                        learnMore
                    )
                )
            )
        }
        panelTimedChatHint.visibility = View.VISIBLE
    }

    private fun logWhiteboardPreview() {
        ZoomLogEventTracking.eventTrackWhiteboardPreview(
            9,
            171
        )
    }

    /**
     * Logs an open-content event with the session's group flag, and only when the session can be
     * found.
     */
    private fun logOpenContent() {
        val messenger = MessengerAccess.getZoomMessenger()
        if (messenger != null) {
            val session = messenger.getSessionById(sessionId)
            if (session != null) {
                ZoomLogEventTracking.eventTrackOpenContent(session.isGroup)
            }
        }
    }
}
