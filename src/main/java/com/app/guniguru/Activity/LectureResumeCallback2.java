/*
 * Handles the reply to a lecture-resume request for SubsciptioonCurriculumActivity, and the resume
 * choice on its action sheet. Both work by writing the activity's fields and calling its methods,
 * not by returning values. onResponse finds the entry marked is_last in lecture_resume_timing_json
 * and stores its lecture, media and time values on the activity. From whether that lecture was
 * watched to its end, the extraString mode and the restoredState flag, it plays the next lecture,
 * shows the compulsory note or shows the resume dialog. onClick later plays from those stored
 * fields.
 */
package com.app.guniguru.Activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.app.guniguru.Common.ReturnObject;
import com.google.gson.GsonBuilder;

import dialog.ActionSheetDialog;
import dialog.PlayerEventListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LectureResumeCallback2 implements Callback<ReturnObject>, PlayerEventListener {
    public final SubsciptioonCurriculumActivity activity;

    @Override // dialog.PlayerEventListener
    public void onClick(ActionSheetDialog actionSheetDialog) {
        SubsciptioonCurriculumActivity subsciptioonCurriculumActivity = this.activity;
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(subsciptioonCurriculumActivity.getApplicationContext(), "Resume Video", 1).show();
        actionSheetDialog.dismiss();
        // restoredState is set before playback, so later responses skip the compulsory note and
        // resume dialog, which both test it.
        subsciptioonCurriculumActivity.restoredState = true;
        // The stream URL is emptyText, which onResponse sets from lecture_url when present, with
        // the format and cbc encryption options appended. The ids and media type come from the
        // last is_last entry.
        subsciptioonCurriculumActivity.autoPlayLecture(subsciptioonCurriculumActivity.tokenType, subsciptioonCurriculumActivity.token, subsciptioonCurriculumActivity.emptyText + "(format=m3u8-aapl,encryption=cbc)", subsciptioonCurriculumActivity.nextLectureId, subsciptioonCurriculumActivity.subscriptionCourseId, subsciptioonCurriculumActivity.extraValue, true);
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<ReturnObject> apiCall, Throwable th) {
        // A failure is only logged, and no activity field changes.
        Log.e(this.activity.logTag, apiCall.toString());
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ReturnObject> apiCall, Response<ReturnObject> apiResponse) {
        try {
            boolean isSuccessful = apiResponse.isSuccessful();
            SubsciptioonCurriculumActivity subsciptioonCurriculumActivity = this.activity;
            try {
                if (isSuccessful) {
                    // The body's data is turned back into JSON text with nulls kept, so org.json
                    // can look up keys by name.
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    String json = gsonBuilder.setPrettyPrinting().create().toJson(apiResponse.body().getData());
                    JSONObject jSONObject = new JSONObject(json);
                    if (jSONObject.has("lecture_resume_timing_json")) {
                        String string = jSONObject.getString("lecture_resume_timing_json");
                        // Empty text or the literal "null" means there is no saved position. Only
                        // sequential mode without restored state reacts, by showing the note with
                        // false.
                        if (TextUtils.isEmpty(string) || string.equalsIgnoreCase("null")) {
                            if (!subsciptioonCurriculumActivity.restoredState && subsciptioonCurriculumActivity.extraString.equalsIgnoreCase("sequential")) {
                                subsciptioonCurriculumActivity.showCompulsoryNote(false);
                                return;
                            }
                            return;
                        }
                        JSONArray jSONArray2 = new JSONArray(string);
                        // An empty array ends handling with no dialog.
                        if (jSONArray2.length() <= 0) {
                            return;
                        }
                        int i = 0;
                        // The loop stops at the first entry whose is_last is true. If no entry has
                        // it, the loop runs out and nothing further happens.
                        while (i < jSONArray2.length()) {
                            JSONObject jSONObject2 = jSONArray2.getJSONObject(i);
                            if (!jSONObject2.has("is_last") || !jSONObject2.getBoolean("is_last")) {
                                i++;
                            } else {
                                jSONObject2.getString("time");
                                // time_in_seconds is kept as text and parsed later, both for the
                                // end check and for the resume position.
                                subsciptioonCurriculumActivity.nextLectureFlag = jSONObject2.getString("time_in_seconds");
                                subsciptioonCurriculumActivity.nextLectureId = jSONObject2.getString("lecture_id");
                                // Only NullPointerException is caught here. A missing key throws
                                // JSONException, which skips the rest and lands in the outer
                                // catch.
                                try {
                                    String string3 = jSONObject2.getString("media_library_id");
                                    subsciptioonCurriculumActivity.subscriptionCourseId = string3;
                                    String string4 = jSONObject2.getString("media_type");
                                    subsciptioonCurriculumActivity.extraValue = string4;
                                    String string5 = jSONObject2.getString("is_azure_media");
                                    subsciptioonCurriculumActivity.unusedText = string5;
                                    Log.e("media_library_id ::", string3);
                                    Log.e("media_type ::", string4);
                                    Log.e("is_azure_media ::", string5);
                                } catch (NullPointerException e4) {
                                    e4.printStackTrace();
                                }
                                // Equal full length and saved seconds means the lecture was
                                // watched to the end, so the code moves on instead of resuming.
                                // For example, 600.0 and "600" match, but "599" does not.
                                double d = jSONObject2.getDouble("lecture_full_time_second");
                                try {
                                    if (d == Double.parseDouble(subsciptioonCurriculumActivity.nextLectureFlag)) {
                                        String findNextVideoUrl = subsciptioonCurriculumActivity.findNextVideoUrl();
                                        subsciptioonCurriculumActivity.videoUrl = findNextVideoUrl;
                                        Log.e("videoUrl 5...", "nectLec inside " + subsciptioonCurriculumActivity.videoUrl);
                                        if (TextUtils.isEmpty(subsciptioonCurriculumActivity.videoUrl)) {
                                            String str = subsciptioonCurriculumActivity.nextLectureId;
                                            subsciptioonCurriculumActivity.lectureId = str;
                                            subsciptioonCurriculumActivity.playNextLecture();
                                        }
                                        // This finished-lecture path, like the no-entry paths,
                                        // passes false to showCompulsoryNote. Only the resumable
                                        // path passes true.
                                        if (!TextUtils.isEmpty(subsciptioonCurriculumActivity.extraString) && !subsciptioonCurriculumActivity.restoredState && subsciptioonCurriculumActivity.extraString.equalsIgnoreCase("sequential")) {
                                            subsciptioonCurriculumActivity.showCompulsoryNote(false);
                                            return;
                                        }
                                        return;
                                    }
                                    // For example, "125" becomes 125000 ms, and fractional text
                                    // such as "125.5" becomes 125500 ms.
                                    subsciptioonCurriculumActivity.resumePosition = Math.round(Double.parseDouble(subsciptioonCurriculumActivity.nextLectureFlag) * 1000.0d);
                                    // lecture_url is optional. Without it, emptyText keeps its
                                    // earlier value, which the play calls use as the stream URL.
                                    if (jSONObject2.has("lecture_url")) {
                                        subsciptioonCurriculumActivity.emptyText = jSONObject2.getString("lecture_url");
                                    }
                                    // A resumable position with a non-empty mode and no restored
                                    // state offers a resume. Sequential mode shows the note with
                                    // true, and any other mode shows the resume dialog. Restored
                                    // state or an empty mode does nothing.
                                    if (!TextUtils.isEmpty(subsciptioonCurriculumActivity.extraString) && !subsciptioonCurriculumActivity.restoredState) {
                                        if (subsciptioonCurriculumActivity.extraString.equalsIgnoreCase("sequential")) {
                                            subsciptioonCurriculumActivity.showCompulsoryNote(true);
                                            return;
                                        } else {
                                            subsciptioonCurriculumActivity.showResumeDialog();
                                            return;
                                        }
                                    } else {
                                        return;
                                    }
                                } catch (Exception e) {
                                    // Reached when time_in_seconds is not numeric or a later call
                                    // throws. Handling simply stops, leaving any fields already
                                    // written in place.
                                    e.printStackTrace();
                                    return;
                                }
                            }
                        }
                    } else if (!subsciptioonCurriculumActivity.restoredState && subsciptioonCurriculumActivity.extraString.equalsIgnoreCase("sequential")) {
                        subsciptioonCurriculumActivity.showCompulsoryNote(false);
                        return;
                    }
                } else {
                    StringUtils.runInBackground(subsciptioonCurriculumActivity.activityContext, apiResponse);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    public LectureResumeCallback2(SubsciptioonCurriculumActivity subsciptioonCurriculumActivity) {
        this.activity = subsciptioonCurriculumActivity;
    }
}
