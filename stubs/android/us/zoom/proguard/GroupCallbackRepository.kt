// Stand-in for the meeting SDK's contract of the join-request feeds of a chat group.
package us.zoom.proguard

import com.belrozo.videobox.ptapp.IMProtos
import kotlinx.coroutines.flow.SharedFlow

interface GroupCallbackRepository {
    fun newRequests(): SharedFlow<IMProtos.GroupCallBackInfo>
    fun approvedRequests(): SharedFlow<IMProtos.GroupCallBackInfo>
    fun rejectedRequests(): SharedFlow<IMProtos.GroupCallBackInfo>
    fun canceledRequests(): SharedFlow<IMProtos.GroupCallBackInfo>
    fun init()
    fun release()
}
