/*
 * Facebook login callback that, after a successful login carrying an access token, starts an
 * asynchronous Graph API "me" request for the user's profile. The reply goes to a
 * MultiEventCallback with id 0, the LoginScreen and the token. Cancelled and failed logins are
 * ignored.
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

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final LoginScreen loginScreen;

    public FacebookLoginCallback(LoginScreen loginScreen) {
        this.loginScreen = loginScreen;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(@NonNull FacebookException error) {
    }

    @Override
    public final void onSuccess(LoginResult result) {
        // Without an access token no profile request is made and nothing else happens.
        if (result.getAccessToken() != null) {
            Log.d("facebook login", "facebook:onSuccess:" + result);
            AccessToken access_token = result.getAccessToken();
            // Request the user's profile fields for the logged-in account
            GraphRequest request = GraphRequest.newMeRequest(access_token, new MultiEventCallback(0, loginScreen, access_token));

            Bundle parameters = new Bundle();
            parameters.putString("fields", "id, name, first_name, last_name, email, gender, birthday");
            request.setParameters(parameters);
            // executeAsync returns at once, and the result arrives later in the
            // MultiEventCallback.
            request.executeAsync();
        }
    }
}
