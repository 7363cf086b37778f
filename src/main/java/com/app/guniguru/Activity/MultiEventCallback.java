/*
 * Turns a Graph profile into a social login. It reads first name, last name, id and an optional
 * email, builds a 200 by 150 picture URL from the id, and revokes the Facebook permissions. With
 * an email it calls socialLogin with the access token string, and without one it recommends
 * signing up. A null profile does nothing, and a missing required field is caught and logged.
 */
package com.app.guniguru.Activity;

import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Graph "me" callback of LoginScreen's Facebook login (kind 0). primary must be the
 * LoginScreen and secondary its AccessToken; a mismatched pair fails with ClassCastException.
 */
public final class MultiEventCallback implements GraphRequest.GraphJSONObjectCallback {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    @Override // com.facebook.GraphRequest.GraphJSONObjectCallback
    public final void onCompleted(JSONObject jSONObject, GraphResponse graphResponse) {
        LoginScreen loginScreen = (LoginScreen) this.primary;
        AccessToken accessToken = (AccessToken) this.secondary;
        int i = LoginScreen.NO_FLAGS;
        loginScreen.getClass();
        if (jSONObject != null) {
            try {
                String string = jSONObject.getString("first_name");
                String string2 = jSONObject.getString("last_name");
                jSONObject.getString("name");
                // Email defaults to empty, so a profile without it takes the sign-up
                // recommendation path.
                String string3 = jSONObject.has("email") ? jSONObject.getString("email") : "";
                String string4 = jSONObject.getString("id");
                String str = "";
                try {
                    // If building the URL fails, the picture stays empty and the login still goes
                    // ahead.
                    str = new URL("https://graph.facebook.com/" + string4 + "/picture?width=200&height=150").toString();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Revocation runs before either branch, so it also happens when no email leads to
                // the sign-up recommendation.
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
}
