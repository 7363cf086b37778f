// Stand-in for the meeting SDK's file-storage integration (SharePoint and the like). No storage
// service is connected: the status is 0 (none), nothing is cached, and a request over the network
// fails with "system busy" (10011).
package com.belrozo.videobox.repository

import com.belrozo.videobox.ptapp.PTAppProtos

class EmbeddedFileIntegrationRepository {
    fun getStatusCode(): Int = 0

    fun getAbsoluteUrl(relativeUrl: String): String? = null

    fun getRootNodeInfoFromCache(sessionId: String): PTAppProtos.FileStorageRootNodeInfo? = null

    suspend fun getRootNodeInfoFromNetwork(sessionId: String): PTAppProtos.FileStorageGetRootNodeInfoResult =
        throw IllegalStateException("no file storage service (10011)")

    suspend fun deleteFile(sessionId: String, nodeId: String): PTAppProtos.FileStorageBaseResult =
        throw IllegalStateException("no file storage service (10011)")
}
