/*
 * Builds an IMProtos.FileSearchFilter from MMSearchFilterParams plus explicit arguments, and sends
 * it to the messenger search manager in one of two ways. searchFilesOld returns the request id at
 * once. webSearchFile suspends until the matching response arrives. Both methods treat the
 * placeholder session and sender ids (all sessions, starred, anyone) as no filter. A real session
 * id becomes either a group sessionId filter or a one-to-one senderJid filter. webSearchFile
 * registers a SearchFileCallback with IMCallbackUI once the request id is known, and removes it if
 * the coroutine is cancelled; otherwise the callback unregisters itself when it resumes the
 * coroutine.
 */
package com.belrozo.videobox.repository

import android.text.TextUtils
import com.belrozo.videobox.ptapp.IMCallbackUI
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.sip.server.PBXServiceHolder
import com.belrozo.videobox.view.IMSearchView
import com.belrozo.videobox.view.mm.MMSearchFilterParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ChannelIdUtils
import us.zoom.proguard.MessengerAccess
import us.zoom.proguard.ProfileAccess

/**
 * Holds no state of its own; each call fetches the search manager, messenger and search event
 * holder anew.
 */
class MMFileSearchRepository {
    companion object {
        private const val TAG = "MMFileSearchRepository"
        const val RESOURCE_TYPE_FILE = 0
        const val RESOURCE_TYPE_FOLDER = 1
        const val SOURCE_TYPE_PBX = 2
        const val PAGE_SIZE = 40
    }

    /**
     * Returns the request id reported by the search manager, or null in these cases: the manager
     * is missing; the id is blank; owner mode has no signed-in self; or the messenger or self is
     * missing for a non-PBX search. Results are not awaited here, so a caller must listen for the
     * response keyed by the returned id.
     */
    fun searchFilesOld(
        filter: String,
        sortType: Int,
        mIsOwnerMode: Boolean,
        searchFilterParams: MMSearchFilterParams,
        pageSize: Int,
        searchAfter: String = "",
        parentId: String? = null,
        resourceTypeList: List<Int>? = null
    ): String? {
        ZMLog.d(
            TAG,
            "alex websearchold file request searchAfter $searchAfter parentId $parentId" +
                    " sort type is $sortType mIsOwnerMode $mIsOwnerMode" +
                    " searchFilterParams $searchFilterParams, page size $pageSize session id is " + "${searchFilterParams.searchInSelectedSessionId} ${searchFilterParams.isIgnoreSelectedSession}"
        )

        // PBX mode can come from the isPbxOnly flag or from the prefixed ids below; the flag
        // itself is still read separately when choosing channel types.
        var isPbxSearch = searchFilterParams.isPbxOnly
        var mSearchInSelectedSessionId = searchFilterParams.searchInSelectedSessionId

        // A pbx_session# prefix is stripped and switches on PBX mode, e.g. pbx_session#abc becomes
        // abc with isPbxSearch true.
        if (mSearchInSelectedSessionId?.startsWith("pbx_session#") == true) {
            mSearchInSelectedSessionId =
                mSearchInSelectedSessionId.removePrefix("pbx_session#")
            isPbxSearch = true
        }

        var mSentBySelectedJid = searchFilterParams.sentBySelectedJid

        // Same rule for the sender: a pbx_contact# prefix is removed and also forces PBX mode.
        if (mSentBySelectedJid?.startsWith("pbx_contact#") == true) {
            mSentBySelectedJid = mSentBySelectedJid.removePrefix("pbx_contact#")
            isPbxSearch = true
        }

        val searchMgr = MessengerAccess.getSearchMgr() ?: return null
        val zoomMessenger = MessengerAccess.getZoomMessenger()
        val myself = zoomMessenger?.myself
        // Without a messenger or a signed-in self only a PBX search continues; later steps reach
        // both through ?. calls, so the PBX path runs with them null.
        if (zoomMessenger == null || myself == null) {
            if (!isPbxSearch) {
                return null
            }
        }

        val filterBuilder = IMProtos.FileSearchFilter.newBuilder()
        filterBuilder.keyWord = filter
        filterBuilder.searchAfter = searchAfter
        filterBuilder.pageSize = pageSize
        filterBuilder.type = 1
        filterBuilder.resourceType = RESOURCE_TYPE_FILE
        filterBuilder.sortType = sortType
        filterBuilder.fileType = searchFilterParams.fileType
        filterBuilder.startTime = searchFilterParams.startTime
        filterBuilder.endTime = searchFilterParams.endTime

        // Only a real session id restricts the search; blank, all-sessions and starred
        // placeholders do not, and starred is expressed through isStarred further down.
        val isFilterSession = !(mSearchInSelectedSessionId.isNullOrBlank()
                || mSearchInSelectedSessionId == "filter_selected_type_all_session_id"
                || mSearchInSelectedSessionId == "filter_selected_type_starred_session_id")

        // A blank id or the anyone placeholder means no sender restriction.
        val isFilterSentBy = !(mSentBySelectedJid.isNullOrBlank()
                || mSentBySelectedJid == "search_member_selected_type_anyone_jid")

        // A non-empty resourceTypeList replaces the channel-type choice below entirely.
        if (resourceTypeList.isNullOrEmpty()) {
            // Channel type 0 is added only when neither the isPbxOnly flag nor a prefixed id made
            // this a PBX search.
            if (!searchFilterParams.isPbxOnly && !isPbxSearch) {
                filterBuilder.addChannelType(0)
            }
            // Type 6 needs isSMSSearchEnabled plus one of: no session and no sender filter; no
            // session filter with the current user as sender; or PBX mode. Example: a non-PBX
            // search filtered to another user's jid gets only type 0, while a PBX search gets only
            // type 6, or no type at all when the flag is off.
            if (ZmPTApp.getInstance().commonApp.isSMSSearchEnabled
                && (!isFilterSession && !isFilterSentBy
                        || !isFilterSession && mSentBySelectedJid == myself?.jid
                        || isPbxSearch)
            ) {
                filterBuilder.addChannelType(6)
            }
        } else {
            filterBuilder.addAllChannelType(resourceTypeList)
        }

        if (!parentId.isNullOrBlank()) {
            filterBuilder.parentId = parentId
        }

        // PBX session ids go straight into sessionId. A known one-to-one messenger session filters
        // by senderJid with onlyP2P true, a group session by sessionId, and an unknown id adds no
        // session filter.
        if (isFilterSession) {
            if (isPbxSearch) {
                filterBuilder.onlyP2P = false
                filterBuilder.sessionId = mSearchInSelectedSessionId
            } else {
                val sessionById = zoomMessenger?.getSessionById(mSearchInSelectedSessionId)
                if (sessionById != null) {
                    if (!sessionById.isGroup) {
                        filterBuilder.onlyP2P = true
                        filterBuilder.senderJid = mSearchInSelectedSessionId
                    } else {
                        filterBuilder.onlyP2P = false
                        filterBuilder.sessionId = mSearchInSelectedSessionId
                    }
                }
            }
        }

        // Owner mode always filters by the current user's jid and returns null when there is no
        // self, even in a PBX search.
        if (mIsOwnerMode) {
            filterBuilder.sendbyId = myself?.jid ?: return null
        } else {
            if (isFilterSentBy) {
                var mmSearchSentBy = mSentBySelectedJid
                // With no messenger, a sender that the PBX message API reports as the user's own
                // contact is replaced by the profile's self user id; any other sender jid is sent
                // as stripped.
                if (zoomMessenger == null) {
                    val pbxApi = PBXServiceHolder.getInstance().getMessageDataApi()
                    if (pbxApi?.isSelfContact(mSentBySelectedJid) == true) {
                        val loginUserInfo = ProfileAccess.getCurrentUserProfile()
                        mmSearchSentBy = loginUserInfo?.getSelfUserId()
                    }
                }
                filterBuilder.sendbyId = mmSearchSentBy
            }
        }

        filterBuilder.isStarred =
            ChannelIdUtils.isSameString(mSearchInSelectedSessionId, "filter_selected_type_starred_session_id")
        // Both event values are read from the SearchEventHolder singleton at the moment the filter
        // is built.
        filterBuilder.setEventId(IMSearchView.SearchEventHolder.getInstance().getEventId())
        filterBuilder.setEventSessionId(IMSearchView.SearchEventHolder.getInstance().getEventSessionId())

        // A blank request id is turned into null, so callers only need to check for null.
        return searchMgr.searchFilesContent(filterBuilder.build()).let {
            if (it.isNullOrBlank()) {
                null
            } else {
                it
            }
        }
    }

    /**
     * Suspends until this request's response arrives and yields its results paired with the
     * caller's cookie. It fails with an exception when the search manager, the messenger or (in
     * owner mode) self is missing, when the request id is blank, or when the response result is
     * non-zero. Unlike searchFilesOld, it takes the session id as an argument and does not handle
     * the PBX prefixes.
     */
    suspend fun webSearchFile(
        sortType: Int,
        mIsOwnerMode: Boolean,
        searchFilterParams: MMSearchFilterParams,
        isFolder: Boolean,
        pageSize: Int,
        searchAfter: String = "",
        sessionId: String?,
        parentId: String? = null,
        fileType: Int,
        isChatFiles: Boolean = false,
        isChannelFiles: Boolean = false,
        cookie: Long = 0L
    ): Pair<IMProtos.FileFilterSearchResults, Long> {
        return suspendCancellableCoroutine {
            ZMLog.d(
                TAG,
                "alex websearch file request isFolder $isFolder searchAfter $searchAfter parentId $parentId" +
                        " sort type is $sortType mIsOwnerMode $mIsOwnerMode" +
                        " searchFilterParams $searchFilterParams, page size $pageSize session id is " + "${searchFilterParams.searchInSelectedSessionId} ${searchFilterParams.isIgnoreSelectedSession}"
            )
            // Each early exit resumes with an exception before any listener is registered, so
            // there is nothing to clean up.
            val searchMgr = MessengerAccess.getSearchMgr()
            if (searchMgr == null) {
                it.resumeWithException(Exception("searchMgr is null"))
                return@suspendCancellableCoroutine
            }

            val zoomMessenger = MessengerAccess.getZoomMessenger()
            if (zoomMessenger == null) {
                it.resumeWithException(Exception("zoomMessenger is null"))
                return@suspendCancellableCoroutine
            }

            val filterBuilder = IMProtos.FileSearchFilter.newBuilder()

            filterBuilder.resourceType =
                if (isFolder) RESOURCE_TYPE_FOLDER else RESOURCE_TYPE_FILE

            if (!parentId.isNullOrBlank()) {
                filterBuilder.parentId = parentId
            }

            // Channel types follow a fixed priority: fileType 2 first, then isChatFiles, then
            // isChannelFiles, else the pair 4 and 2. For example, fileType 2 with isChatFiles true
            // still sends only type 1.
            if (fileType == 2) {
                filterBuilder.addChannelType(1)
            } else if (isChatFiles) {
                filterBuilder.addChannelType(3)
                filterBuilder.addChannelType(5)
            } else if (isChannelFiles) {
                filterBuilder.addChannelType(0)
            } else {
                filterBuilder.addChannelType(4)
                filterBuilder.addChannelType(2)
            }
            filterBuilder.searchAfter = searchAfter
            filterBuilder.pageSize = pageSize
            filterBuilder.type = 1

            filterBuilder.sortType = sortType
            // fileType 1 and 2 override the params with the fixed values 2 and 7; any other
            // fileType falls back to searchFilterParams.fileType.
            filterBuilder.fileType = when (fileType) {
                1 -> 2

                2 -> 7

                else -> {
                    searchFilterParams.fileType
                }
            }
            filterBuilder.startTime = searchFilterParams.startTime
            filterBuilder.endTime = searchFilterParams.endTime

            // Same placeholder rules as searchFilesOld; a session id the messenger does not know
            // adds no session filter.
            if (!TextUtils.isEmpty(sessionId) && !ChannelIdUtils.isSameString(
                    sessionId,
                    "filter_selected_type_all_session_id"
                ) && !ChannelIdUtils.isSameString(
                    sessionId,
                    "filter_selected_type_starred_session_id"
                )
            ) {
                val sessionById = zoomMessenger.getSessionById(sessionId)
                if (sessionById != null) {
                    if (sessionById.isGroup) {
                        filterBuilder.onlyP2P = false
                        filterBuilder.sessionId = sessionId
                    } else {
                        filterBuilder.onlyP2P = true
                        filterBuilder.senderJid = sessionId
                    }
                }
            }
            // Owner mode needs a signed-in self and fails the call without one. Otherwise the
            // params' sender is used unless it is blank or the anyone placeholder.
            if (mIsOwnerMode) {
                val myself = zoomMessenger.myself
                if (myself == null) {
                    it.resumeWithException(Exception("myself is null"))
                    return@suspendCancellableCoroutine
                }
                filterBuilder.sendbyId = myself.jid
            } else if (!ChannelIdUtils.isEmptyOrNull(
                    searchFilterParams.sentBySelectedJid
                )
                && !(ChannelIdUtils.isSameString(
                    searchFilterParams.sentBySelectedJid,
                    "search_member_selected_type_anyone_jid"
                ))
            ) {
                filterBuilder.sendbyId = searchFilterParams.sentBySelectedJid
            }

            filterBuilder.isStarred = ChannelIdUtils.isSameString(
                sessionId,
                "filter_selected_type_starred_session_id"
            )
            filterBuilder.setEventId(IMSearchView.SearchEventHolder.getInstance().getEventId())
            filterBuilder.setEventSessionId(IMSearchView.SearchEventHolder.getInstance().getEventSessionId())
            // The returned id is what the callback matches against; responses carrying any other
            // id are ignored.
            val searchId = searchMgr.searchFilesContent(filterBuilder.build())
            if (searchId.isNullOrBlank()) {
                it.resumeWithException(Exception("request failed"))
                return@suspendCancellableCoroutine
            }
            ZMLog.d(TAG, "running searchFilesContent and $searchId")
            // The listener is registered only after the request is sent, and the cookie is
            // returned unchanged alongside the results.
            val searchFileCallback = SearchFileCallback(searchId, it, cookie)
            IMCallbackUI.getInstance().addListener(searchFileCallback)

            // Removes the listener on cancellation, since otherwise it only removes itself when a
            // matching response arrives.
            it.invokeOnCancellation {
                ZMLog.e(TAG, "web search removing listener")
                IMCallbackUI.getInstance().removeListener(searchFileCallback)
            }
        }
    }
}
