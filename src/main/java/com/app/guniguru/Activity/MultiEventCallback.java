package com.app.guniguru.Activity;

import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves three callback roles. What primary and secondary must hold depends on which
 * interface method runs and, for invoke, on kind. A mismatched pair fails with ClassCastException.
 */
public final class MultiEventCallback implements GraphRequest.GraphJSONObjectCallback, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    @Override // com.facebook.GraphRequest.GraphJSONObjectCallback
    public final void onCompleted(JSONObject jSONObject, GraphResponse graphResponse) {
        // For the Graph callback, primary must be the LoginScreen and secondary its AccessToken.
        LoginScreen loginScreen = (LoginScreen) this.primary;
        AccessToken accessToken = (AccessToken) this.secondary;
        int i = LoginScreen.NO_FLAGS;
        loginScreen.getClass();
        // A null profile ends the callback silently, with no login and no sign-up prompt.
        if (jSONObject != null) {
            try {
                // getString throws JSONException if first_name, last_name, name or id is missing,
                // and the catch below then drops the whole login. Only email is optional.
                String string = jSONObject.getString("first_name");
                String string2 = jSONObject.getString("last_name");
                jSONObject.getString("name");
                // A missing email becomes "", which later routes to the sign-up recommendation
                // instead of socialLogin.
                String string3 = jSONObject.has("email") ? jSONObject.getString("email") : "";
                String string4 = jSONObject.getString("id");
                String str = "";
                try {
                    str = new URL("https://graph.facebook.com/" + string4 + "/picture?width=200&height=150").toString();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // This runs before the email check, so it happens on both the login and the
                // sign-up path.
                loginScreen.revokeFacebookPermissions();
                if (!TextUtils.isEmpty(string3)) {
                    loginScreen.socialLogin("facebook", string3, string4, string, string2, str, accessToken.getToken());
                } else {
                    loginScreen.showSignUpRecommendation();
                }
            } catch (JSONException | NullPointerException e2) {
                e2.printStackTrace();
            }
        }
    }

    public MultiEventCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override // com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Here primary must be DefaultTrackSelector.Parameters and secondary a String.
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.primary, (String) this.secondary, i, trackGroup, iArr);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // primary is always the EventTime. kind decides the cast of secondary: 1
        // PlaybackException, 2 Tracks, 3 MediaLoadData.
        int i = this.kind;
        Object obj2 = this.secondary;
        Object obj3 = this.primary;
        switch (i) {
            case 1:
                DefaultAnalyticsCollector.t((AnalyticsListener.EventTime) obj3, (PlaybackException) obj2, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.X((AnalyticsListener.EventTime) obj3, (Tracks) obj2, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.i((AnalyticsListener.EventTime) obj3, (MediaLoadData) obj2, (AnalyticsListener) obj);
                return;
            // kind 0 and any unlisted value land here and treat secondary as PlaybackParameters.
            default:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) obj3, (PlaybackParameters) obj2, (AnalyticsListener) obj);
                return;
        }
    }
}
