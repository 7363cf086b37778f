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

/**
 * Starts ExoPlayerActivity for a course video once the curriculum data call returns.
 */
public final class ExoPlayerLaunchCallback implements q5.d_2<w4.d0_2> {
    public final CourseDetailActivity courseActivity;
    public final String videoUrl;
    public final String mediaLibraryId;

    public ExoPlayerLaunchCallback(CourseDetailActivity courseActivity, String url, String mediaId) {
        this.courseActivity = courseActivity;
        this.videoUrl = url;
        this.mediaLibraryId = mediaId;
    }

    @Override
    public final void onFailure(q5.b<w4.d0_2> call, Throwable error) {
        // getMessage may be null; String.valueOf turns that into the text "null" for the log.
        Log.d("Failed", String.valueOf(error.getMessage()));
        Toast.makeText(GuniGuruApp.appContext, "Network Connection error", 0).show();
    }

    @Override
    public final void onResponse(q5.b<w4.d0_2> call, q5.z_2<w4.d0_2> response) {
        // Nothing is shown unless response.c() is true.
        if (response.c()) {
            try {
                String responseBody = response.b.f();
                Gson gson = new GsonBuilder().create();
                // Gson returns null for empty input, so in that case no player starts and no
                // message appears.
                CurriculumData curriculumData = gson.fromJson(responseBody, CurriculumData.class);
                if (curriculumData != null) {
                    // The same j0.b.c is the preselected index in the playback speed dialogs.
                    j0.b.c = 3;
                    Intent intent = new Intent(GuniGuruApp.appContext, ExoPlayerActivity.class);
                    intent.putExtra("tokenType", curriculumData.data.tokenType);
                    intent.putExtra("token", curriculumData.data.token);
                    // Request the HLS stream with CBC encryption
                    intent.putExtra("videoUrl", videoUrl + "(format=m3u8-aapl,encryption=cbc)");
                    intent.putExtra("media_library_id", mediaLibraryId);
                    intent.putExtra("media_type", "V");
                    // Started from the course activity, though the intent was built with the
                    // application context.
                    courseActivity.startActivity(intent);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(GuniGuruApp.appContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
