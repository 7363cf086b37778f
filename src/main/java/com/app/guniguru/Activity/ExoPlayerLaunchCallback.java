/*
 * Retrofit callback that turns a curriculum token response into a launch of ExoPlayerActivity. On
 * success the raw body is read as text and parsed by Gson into CurriculumData. Its token type and
 * token then go into an Intent together with the video URL and media library id captured at
 * construction. The shared AppState.selectedIndex is reset before launching. Network failures and
 * body-read errors show a short toast, while a non-successful status or a null parse result does
 * nothing.
 */
package com.app.guniguru.Activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.app.guniguru.GuniGuruApp;
import com.app.guniguru.exoplayer.CurriculumData;
import com.app.guniguru.exoplayer.ExoPlayerActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import player.AppState;

public final class ExoPlayerLaunchCallback implements Callback<ResponseBody> {
    public final CourseDetailActivity courseActivity;
    public final String videoUrl;
    public final String mediaLibraryId;

    public ExoPlayerLaunchCallback(CourseDetailActivity courseActivity, String url, String mediaId) {
        this.courseActivity = courseActivity;
        this.videoUrl = url;
        this.mediaLibraryId = mediaId;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable error) {
        Log.d("Failed", String.valueOf(error.getMessage()));
        Toast.makeText(GuniGuruApp.appContext, "Network Connection error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Nothing is shown unless the response is successful.
        if (response.isSuccessful()) {
            try {
                // string() consumes the whole body, which OkHttp allows only once, so the text is
                // kept in a local.
                String responseBody = response.body().string();
                Gson gson = new GsonBuilder().create();
                CurriculumData curriculumData = gson.fromJson(responseBody, CurriculumData.class);
                // Gson returns null for an empty body, so this check skips the launch instead of
                // failing on curriculumData.data.
                if (curriculumData != null) {
                    // The same AppState.selectedIndex is the preselected index in the playback speed dialogs.
                    AppState.selectedIndex = 3;
                    Intent intent = new Intent(GuniGuruApp.appContext, ExoPlayerActivity.class);
                    intent.putExtra("tokenType", curriculumData.data.tokenType);
                    intent.putExtra("token", curriculumData.data.token);
                    // Request the HLS stream with CBC encryption
                    intent.putExtra("videoUrl", videoUrl + "(format=m3u8-aapl,encryption=cbc)");
                    intent.putExtra("media_library_id", mediaLibraryId);
                    intent.putExtra("media_type", "V");
                    courseActivity.startActivity(intent);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(GuniGuruApp.appContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
