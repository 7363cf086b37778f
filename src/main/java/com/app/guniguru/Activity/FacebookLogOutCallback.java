package com.app.guniguru.Activity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;

/**
 * Logs out of Facebook once the permissions are revoked (named apart from LogoutCallback, the
 * app's own log-out reply, so the two class files differ by more than case). Both kinds log out
 * the same way. kind only marks whether LoginScreen or SignUp created the callback.
 */
public final class FacebookLogOutCallback implements GraphRequest.Callback {
    public final int kind;

    public FacebookLogOutCallback(int i) {
        this.kind = i;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        // The response is never inspected, so logout happens whether or not the request succeeded.
        switch (this.kind) {
            case 0:
                int i = LoginScreen.NO_FLAGS;
                LoginManager.getInstance().logOut();
                return;
            default:
                int i2 = SignUp.zeroConstant;
                LoginManager.getInstance().logOut();
                return;
        }
    }
}
