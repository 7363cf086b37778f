/*
 * Gathers several unrelated callback implementations into one class that carries two captured
 * objects, r and s, and an int q. Each callback method casts r and s to the types its own call
 * needs and hands them, with the callback's arguments, to a static helper. Only the ListenerSet
 * event uses q, to choose which analytics helper runs. The Graph callback has its own logic: it
 * reads a Facebook profile from JSON, calls revokeFacebookPermissions, and then either starts a
 * social login with the email or asks the user to sign up with email.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;

import com.app.guniguru.Activity.SignUp;
import com.app.guniguru.Activity.MultiDialogClickListener;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.belrozo.videobox.deeplink.DeepLinkViewModel;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import async.PendingValue;

import callforward.CallForwardHost;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.proguard.gc;

public final class a_2 implements CallbackToFutureAdapter.Resolver, GraphRequest.GraphJSONObjectCallback, FileDownloadTask.Callback, PlatformServiceClient.CompletedListener, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, FragmentResultListener {
    /**
     * Selects the branch in invoke; every other callback method ignores it.
     */
    public final int q;
    public final Object r;
    /**
     * r and s have no fixed type; each callback assumes its own pair, so invoking a callback on an
     * instance built for another throws ClassCastException.
     */
    public final Object s;

    public a_2(int i, Object obj, Object obj2) {
        this.q = i;
        this.r = obj;
        this.s = obj2;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((PendingValue) this.r, this.s, completer);
    }

    @Override // com.facebook.internal.PlatformServiceClient.CompletedListener
    public final void completed(Bundle bundle) {
        GetTokenLoginMethodHandler.a((GetTokenLoginMethodHandler) this.r, (LoginClient.Request) this.s, bundle);
    }

    @Override // com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) this.r, (int[]) this.s, i, trackGroup, iArr);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.q;
        Object obj2 = this.s;
        Object obj3 = this.r;
        // Values 4, 5 and 6 pick the device info, track selection parameters and video size
        // helpers; any other value falls to the CueGroup helper, with obj as the listener being
        // notified.
        switch (i) {
            case 4:
                DefaultAnalyticsCollector.G((AnalyticsListener.EventTime) obj3, (DeviceInfo) obj2, (AnalyticsListener) obj);
                return;
            case 5:
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) obj3, (TrackSelectionParameters) obj2, (AnalyticsListener) obj);
                return;
            case 6:
                DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) obj3, (VideoSize) obj2, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.J((AnalyticsListener.EventTime) obj3, (CueGroup) obj2, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).b((ModelManager.TaskHandler) this.r, (Model) this.s, file);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        gc.c((DeepLinkViewModel) this.r, (CallForwardHost) this.s, str, bundle);
    }

    @Override // com.facebook.GraphRequest.GraphJSONObjectCallback
    public final void onCompleted(JSONObject jSONObject, GraphResponse graphResponse) {
        SignUp signUp = (SignUp) this.r;
        AccessToken accessToken = (AccessToken) this.s;
        int i = SignUp.zeroConstant;
        // getClass() is called only for its null check: a null r throws NullPointerException here,
        // outside the try block, so the catch below does not handle it.
        signUp.getClass();
        // A null profile object does nothing: no login and no dialog.
        if (jSONObject != null) {
            try {
                // getString throws JSONException when a key is absent, so a profile without
                // first_name, last_name, name or id ends in the catch below with nothing shown;
                // only email is optional, and it defaults to empty.
                String string = jSONObject.getString("first_name");
                String string2 = jSONObject.getString("last_name");
                jSONObject.getString("name");
                String string3 = jSONObject.has("email") ? jSONObject.getString("email") : "";
                String string4 = jSONObject.getString("id");
                String str = "";
                try {
                    // The picture address places the profile id in the path and asks for a 200 by
                    // 150 image; if URL construction fails, str stays empty and login continues
                    // with it.
                    str = new URL("https://graph.facebook.com/" + string4 + "/picture?width=200&height=150").toString();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Runs before the email check, so it happens whether or not login follows.
                signUp.revokeFacebookPermissions();
                // Only a non-empty email leads to socialLogin, which receives the provider string,
                // email, id, first and last name, picture address and the access token.
                if (!TextUtils.isEmpty(string3)) {
                    signUp.socialLogin("facebook", string3, string4, string, string2, str, accessToken.getToken());
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(signUp);
                builder.setMessage("We recommend you to sign up with your email id.");
                builder.setPositiveButton("OK", new MultiDialogClickListener(1));
                builder.show();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        }
    }
}
