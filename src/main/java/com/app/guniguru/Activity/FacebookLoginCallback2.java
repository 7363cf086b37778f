/*
 * Receives the outcome of a Facebook login on the SignUp screen. A success that carries a token
 * leads to a profile request to the Graph API, and FacebookSignUpProfileCallback handles the
 * reply. Cancel and error have empty bodies, so nothing reacts to them here.
 */
package com.app.guniguru.Activity;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

public final class FacebookLoginCallback2 implements FacebookCallback<LoginResult> {
    public final SignUp signUp;

    public FacebookLoginCallback2(SignUp signUp) {
        this.signUp = signUp;
    }

    public final void onCancel() {
    }

    public final void onError(@NonNull FacebookException facebookException) {
    }

    public final void onSuccess(LoginResult obj) {
        LoginResult loginResult = (LoginResult) obj;
        // Nothing happens without an access token. Otherwise an asynchronous Graph "me" request is
        // sent, with FacebookSignUpProfileCallback built from signUp and the token as its callback.
        if (loginResult.getAccessToken() != null) {
            Log.d("facebook login", "facebook:onSuccess:" + loginResult);
            AccessToken accessToken = loginResult.getAccessToken();
            int zeroConstant = SignUp.zeroConstant;
            GraphRequest newMeRequest = GraphRequest.newMeRequest(accessToken, new FacebookSignUpProfileCallback(signUp, accessToken));
            Bundle bundle = new Bundle();
            // Without a fields parameter the Graph "me" request returns only a default subset of
            // fields. This list names every profile value the callback needs.
            bundle.putString("fields", "id, name, first_name, last_name, email, gender, birthday");
            newMeRequest.setParameters(bundle);
            // This returns at once, and the profile arrives later in the callback, after onSuccess
            // has finished.
            newMeRequest.executeAsync();
        }
    }
}
