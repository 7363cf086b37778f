/*
 * Reads the server reply that records where the learner stopped and prepares CurriculumActivity to
 * resume there. The reply's data is turned into JSON, and its lecture_resume_timing_json string is
 * parsed as an array of timing entries. The first entry marked is_last supplies the lecture id,
 * start time and media fields. If that lecture is unfinished, a resume position is stored. If it
 * was watched to the end, playback moves on. The locked note or resume dialog depends on the
 * activity's source, contentType and restoring fields.
 */
package com.app.guniguru.Activity;

import android.text.TextUtils;
import android.util.Log;

import com.app.guniguru.Common.ReturnObject;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.StringUtils;

public final class LectureResumeCallback implements Callback<ReturnObject> {
    public final CurriculumActivity curriculumActivity;
    public LectureResumeCallback(CurriculumActivity curriculumActivity) {
        this.curriculumActivity = curriculumActivity;
    }

    @Override
    public final void onFailure(Call<ReturnObject> call, Throwable th) {
        // A failed call is only logged, leaving the activity unchanged and showing no prompt.
        Log.e("TAG", call.toString());
    }

    @Override
    public final void onResponse(Call<ReturnObject> call, Response<ReturnObject> response) {
        // Every exception is printed and dropped, from a null body to bad JSON or a non-numeric
        // time. Activity fields already assigned stay as they are.
        try {
            if (response.isSuccessful()) {
                // Serialising getData with Gson gives a string that org.json can parse, whatever
                // type the data has. A null body throws here and is caught by the outer catch.
                String json = new Gson().toJson(response.body().getData());
                try {
                    JSONObject jSONObject = new JSONObject(json);
                    try {
                        if (jSONObject.has("lecture_resume_timing_json")) {
                            String string = jSONObject.getString("lecture_resume_timing_json");
                            // An empty value or the literal text null means no saved position. A
                            // sequential course that is not restoring still gets
                            // showLockedNote(false).
                            if (TextUtils.isEmpty(string) || string.equalsIgnoreCase("null")) {
                                if (!this.curriculumActivity.restoring && this.curriculumActivity.contentType.equalsIgnoreCase("sequential")) {
                                    this.curriculumActivity.showLockedNote(false);
                                    return;
                                }
                                return;
                            }
                            JSONArray jSONArray = new JSONArray(string);
                            // Entries are scanned in order and the first with is_last true decides
                            // the outcome. If none has it, no activity field changes.
                            if (jSONArray.length() > 0) {
                                for (int i = 0; i < jSONArray.length(); i++) {
                                    JSONObject timing = jSONArray.getJSONObject(i);
                                    if (timing.has("is_last") && timing.getBoolean("is_last")) {
                                        timing.getString("time");
                                        int purchaseId = CurriculumActivity.purchaseId;
                                        this.curriculumActivity.getClass();
                                        this.curriculumActivity.nextStartPosition = timing.getString("time_in_seconds");
                                        this.curriculumActivity.nextLectureId = timing.getString("lecture_id");
                                        try {
                                            this.curriculumActivity.mediaLibraryIdOfLecture = timing.getString("media_library_id");
                                            this.curriculumActivity.lectureMediaType = timing.getString("media_type");
                                            this.curriculumActivity.isAzureMedia = timing.getString("is_azure_media");
                                            Log.e("media_library_id ::", this.curriculumActivity.mediaLibraryIdOfLecture);
                                            Log.e("media_type ::", this.curriculumActivity.lectureMediaType);
                                            Log.e("is_azure_media ::", this.curriculumActivity.isAzureMedia);
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                        // The entry is unfinished when time_in_seconds differs
                                        // from lecture_full_time_second. time_in_seconds may be a
                                        // fractional number for the next line, e.g. "95.5" gives
                                        // resumePosition 95500.
                                        if (timing.getDouble("lecture_full_time_second") != Double.parseDouble(this.curriculumActivity.nextStartPosition)) {
                                            this.curriculumActivity.resumePosition = Math.round(Double.parseDouble(this.curriculumActivity.nextStartPosition) * 1000);
                                            // Without lecture_url the activity keeps its current
                                            // baseUrl.
                                            if (timing.has("lecture_url")) {
                                                this.curriculumActivity.baseUrl = timing.getString("lecture_url");
                                            }
                                            // Prompts appear only when the screen was opened from
                                            // home or MyCourse, contentType is non-empty and no
                                            // restore is running. Otherwise the position is stored
                                            // with no dialog.
                                            if ((!this.curriculumActivity.source.equalsIgnoreCase("home") && !this.curriculumActivity.source.equalsIgnoreCase("MyCourse")) || TextUtils.isEmpty(this.curriculumActivity.contentType) || this.curriculumActivity.restoring) {
                                                return;
                                            }
                                            if (this.curriculumActivity.contentType.equalsIgnoreCase("sequential")) {
                                                this.curriculumActivity.showLockedNote(true);
                                                return;
                                            } else {
                                                this.curriculumActivity.showResumeDialog();
                                                return;
                                            }
                                        }
                                        // the last lecture was watched to the end
                                        this.curriculumActivity.baseUrl = this.curriculumActivity.findNextLectureUrl();
                                        // An empty next URL makes the saved lecture id current and
                                        // plays it through playNextLecture. A non-empty one is
                                        // left in baseUrl and nothing starts here.
                                        if (TextUtils.isEmpty(this.curriculumActivity.baseUrl)) {
                                            this.curriculumActivity.lectureId = this.curriculumActivity.nextLectureId;
                                            this.curriculumActivity.playNextLecture();
                                        }
                                        // This branch checks contentType for emptiness before
                                        // comparing it, so an empty value skips the note.
                                        if (!TextUtils.isEmpty(this.curriculumActivity.contentType) && !this.curriculumActivity.restoring && this.curriculumActivity.contentType.equalsIgnoreCase("sequential")) {
                                            this.curriculumActivity.showLockedNote(false);
                                        }
                                        return;
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        // This is reached only when the key is absent, and it is handled like an
                        // empty timing value.
                        if (!this.curriculumActivity.restoring && this.curriculumActivity.contentType.equalsIgnoreCase("sequential")) {
                            this.curriculumActivity.showLockedNote(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An unsuccessful HTTP status goes, with the response, to
                // StringUtils.runInBackground, and no resume field is touched.
                StringUtils.runInBackground(this.curriculumActivity.activity, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
