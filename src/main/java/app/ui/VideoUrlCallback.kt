/*
 * Handles the Retrofit response carrying a lecture's curriculum JSON. The body is parsed with Gson
 * into CurriculumData. Its name and url go to the adapter's apiCallback.playLecture together with
 * the id of the lecture at position. The progress indicator is hidden first on both the success
 * and the failure path.
 */
package app.ui

import android.util.Log
import android.widget.Toast
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.exoplayer.CurriculumData
import com.google.gson.GsonBuilder
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants

class VideoUrlCallback(
    val adapter: LectureAdapter,
    val format: String,
    val position: Int
) :
    Callback<ResponseBody?> {
    /**
     * Failures hide the progress indicator, log and show a toast through the application context.
     */
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        AppConstants.hideProgress()
        Log.d("Failed", "" + t.message);
        Toast.makeText(GuniGuruApp.appContext, "Network Connection error", Toast.LENGTH_SHORT).show();
    }

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        val adapter1 = adapter
        AppConstants.hideProgress()

        // A response with an unsuccessful status does nothing beyond hiding the progress indicator
        // and shows no message.
        if (response.isSuccessful) {
            try {
                // string() reads the whole body, which can be consumed only once. An IOException
                // while reading is caught below and shown as a toast.
                val curriculum =
                    GsonBuilder().create().fromJson(
                        response.body()!!.string(),
                        CurriculumData::class.java
                    )
                // Given the format F, the requested format text is
                // "F(format=m3u8-aapl,encryption=cbc)", and the last two playLecture arguments are
                // null.
                if (curriculum != null) {
                    // Request the HLS stream with CBC encryption
                    adapter1.apiCallback
                        .playLecture(
                            curriculum.info.name,
                            curriculum.info.url, format + "(format=m3u8-aapl,encryption=cbc)",
                            adapter1.lectures[position]!!.id.toString(), null, null
                        )
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(GuniGuruApp.appContext, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
