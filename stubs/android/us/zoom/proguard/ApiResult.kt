// Stand-in for the meeting SDK's result of a request (loading, success with data, error with a
// message), and the helpers that post one, wrapped in an Event, to a LiveData.
package us.zoom.proguard

import androidx.lifecycle.MutableLiveData
import com.belrozo.videobox.repository.other.Status

class ApiResult<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?): ApiResult<T> = ApiResult(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String, data: T?): ApiResult<T> = ApiResult(Status.ERROR, data, message)

        @JvmStatic
        fun <T> loading(data: T?): ApiResult<T> = ApiResult(Status.LOADING, data, null)
    }
}

fun <T> MutableLiveData<Event<ApiResult<T>>>.postSuccess(data: T? = null) = postValue(Event(ApiResult.success(data)))

fun <T> MutableLiveData<Event<ApiResult<T>>>.postError(message: String) = postValue(Event(ApiResult.error(message, null)))

fun <T> MutableLiveData<Event<ApiResult<T>>>.postLoading() = postValue(Event(ApiResult.loading(null)))
