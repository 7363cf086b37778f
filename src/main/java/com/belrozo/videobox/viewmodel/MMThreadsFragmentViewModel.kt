/*
 * Extends MMFileStorageViewModel with file deletion, an authentication flag and a one-shot input
 * text. deleteFile runs the repository delete in viewModelScope and passes the response to
 * sharepointResponseUpdate with isDelete set. Exceptions are logged rather than propagated.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.Event

class MMThreadsFragmentViewModel : MMFileStorageViewModel() {

    companion object {
        private const val TAG = "MMThreadsFragmentViewModel"
    }
    /**
     * Changed only through setAuthed; checkAuthed does not set it here.
     */
    private var authed = false
    fun deleteFile(sessionId:String,nodeId:String) {
        viewModelScope.launch {
            try {
                // If the delete or the response handling throws, the catch below logs it and
                // sharepointResponseUpdate is not reached.
                val resp = getRepository().deleteFile(sessionId, nodeId)
                sharepointResponseUpdate(resp.reqId, resp.retCode.toInt(), resp.errorMessage, resp.oauthLink, isDelete = true)
                ZMLog.d(TAG, "deleteFile ret code ${resp.retCode}")
            } catch (e: Exception) {
                ZMLog.e(TAG, "deleteFile EXCEPTION $e")
            }
        }

    }

    fun setAuthed(isAuthed: Boolean) {
        authed = isAuthed
    }

    fun checkAuthed() {
        viewModelScope.launch {
            checkAuthedAndUpdateNode()
        }
    }
    private val inputText = MutableLiveData<Event<String>>(Event(""))
    fun isInputEmpty(): Boolean {

        val text = errorMsg2.value
        // Null or blank errorMsg2 reports empty and posts nothing; otherwise, for example "x"
        // posts Event("x") and returns false.
        if(text.isNullOrBlank()){
            return true
        }
        inputText.postValue(Event(errorMsg2.value ?: ""))
        return false
    }

    fun isAuthed(): Boolean = authed

    fun getInputText(): LiveData<Event<String>> = inputText
}
