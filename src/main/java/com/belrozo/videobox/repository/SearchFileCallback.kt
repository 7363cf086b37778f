/*
 * Waits for one file-search response by request id, then unregisters itself and resumes the
 * coroutine with the results and cookie on result 0, or with an exception otherwise.
 */
package com.belrozo.videobox.repository

import com.belrozo.videobox.ptapp.IMCallbackUI
import com.belrozo.videobox.ptapp.IMProtos
import kotlinx.coroutines.CancellableContinuation
import us.zoom.core.helper.ZMLog

class SearchFileCallback(
    private val query: String?,
    private val continuation: CancellableContinuation<Pair<IMProtos.FileFilterSearchResults, Long>>,
    private val cookie: Long,
) : IMCallbackUI.SimpleIMCallbackUIListener() {

    override fun Indicate_SearchFileResponse(
        reqId: String?,
        result: Int,
        results: IMProtos.FileFilterSearchResults?,
    ) {
        ZMLog.d("MMFileSearchRepository", "Indicate_SearchFileResponse return $reqId $result")
        // Responses for other ids, or with null results, are skipped and the listener stays
        // registered.
        if (results == null || reqId != query) {
            return
        }

        IMCallbackUI.getInstance().removeListener(this)

        ZMLog.d("MMFileSearchRepository", "result is $result")
        continuation.resumeWith(
            if (result == 0)
                Result.success(results to cookie)
            else
                Result.failure(
                    Exception("result is $result, expecting 0")
                )
        )
    }
}
