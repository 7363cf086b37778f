package com.app.guniguru.Activity;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Graph "me" callback of SignUp's Facebook sign-up (FacebookLoginCallback2 sends the request):
 * the profile is passed to SignUp.socialLogin, or, without an e-mail, the user is asked to sign up
 * with one. (Moved out of the merged-lambda holder androidx.privacysandbox...a_2, case onCompleted.)
 */
public final class FacebookSignUpProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    public final SignUp signUp;
    public final AccessToken accessToken;

    public FacebookSignUpProfileCallback(SignUp signUp, AccessToken accessToken) {
        this.signUp = signUp;
        this.accessToken = accessToken;
    }

    @Override // com.facebook.GraphRequest.GraphJSONObjectCallback
    public final void onCompleted(JSONObject jSONObject, GraphResponse graphResponse) {
        SignUp signUp = this.signUp;
        AccessToken accessToken = this.accessToken;
        int i = SignUp.zeroConstant;
        // This is an implicit null check: a null signUp throws here, outside the try below, so that
        // exception is not caught.
        signUp.getClass();
        // A null payload ends the callback with no login and no dialog.
        if (jSONObject != null) {
            try {
                // getString throws JSONException for any absent key read this way, and the catch
                // below then ends sign-up silently. Only email is optional; it defaults to "" when
                // absent.
                String string = jSONObject.getString("first_name");
                String string2 = jSONObject.getString("last_name");
                jSONObject.getString("name");
                String string3 = jSONObject.has("email") ? jSONObject.getString("email") : "";
                String string4 = jSONObject.getString("id");
                String str = "";
                try {
                    // If the URL is rejected, str stays "" and login continues with an empty
                    // picture URL.
                    str = new URL("https://graph.facebook.com/" + string4 + "/picture?width=200&height=150").toString();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Permissions are revoked before the email check, so they are revoked on both the
                // login path and the dialog path.
                signUp.revokeFacebookPermissions();
                // This is true both for the "" default and for an email key holding an empty
                // string. Either case shows the dialog instead of logging in.
                if (!TextUtils.isEmpty(string3)) {
                    // A null accessToken makes getToken throw NullPointerException, which is
                    // caught below.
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
