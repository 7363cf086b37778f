/*
 * Handles the reply to a Retrofit request for a lecture, on behalf of a CurriculumAdapter. Both
 * outcomes first hide the shared progress indicator. A failure logs the message and shows a
 * network error toast. A successful reply is parsed with Gson into CurriculumData and passed
 * through playLecture to the adapter's listener, together with the course id and name, a quality
 * string and the lecture at position, after the adapter's selectedId is reset to an empty string.
 */
package app.ui

import android.util.Log
import android.widget.Toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.exoplayer.CurriculumData
import com.google.gson.GsonBuilder
import okhttp3.ResponseBody
import java.io.IOException
import ui.AppConstants
class LectureUrlCallback(host: CurriculumAdapter, quality: String, position: Int) : Callback<ResponseBody?> {

    val quality = quality
    val position = position
    val host = host

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        AppConstants.hideProgress()
        Log.d("Failed", "" + t.message)
        Toast.makeText(GuniGuruApp.appContext, "Network Connection error", Toast.LENGTH_SHORT)
            .show()
    }

    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>,
    ) {
        AppConstants.hideProgress()
        if (response.isSuccessful) {
            try {
                val gson =
                    GsonBuilder().create()
                // The raw body is parsed as CurriculumData, not as the ResponseBody type parameter.
                val body = gson.fromJson(
                    response.body()!!.string(),
                    CurriculumData::class.java
                )

                // A null parse result or an unset listener ends handling here, with no toast.
                if (body == null) return

                val listener = host.listener ?: return
                val courseId = body.info.id
                val courseName = body.info.name
                val videoQuality = quality

                val lectures = host.lectures
                host.selectedId = ""
                val lectureId = lectures[position].id.toString()

                // The quality gets a fixed format suffix, so a quality q is sent as
                // "q(format=m3u8-aapl,encryption=cbc)". The position must index host.lectures.
                listener.playLecture(
                    courseId,
                    courseName,
                    "$videoQuality(format=m3u8-aapl,encryption=cbc)",
                    lectureId,
                    host.section,
                    lectures[position]
                )
            } catch (e: IOException) {
                // string() reads the body stream, so an IOException while reading lands here and
                // its message is shown as a toast.
                e.printStackTrace()
                Toast.makeText(GuniGuruApp.appContext, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
