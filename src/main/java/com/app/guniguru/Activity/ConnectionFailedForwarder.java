/*
 * Passes a Google API client connection failure to the screen that owns it, picked by kind. Kind 0
 * casts the owner to LoginScreen and any other value casts it to SignUp.
 */
package com.app.guniguru.Activity;

import base.BaseActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionFailedForwarder implements GoogleApiClient.OnConnectionFailedListener {
    public final int kind;
    public final BaseActivity owner;

    public ConnectionFailedForwarder(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.owner = baseActivity;
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        int i = this.kind;
        BaseActivity baseActivity = this.owner;
        // The kind must match the owner's real type. A mismatch fails with ClassCastException
        // before any handler runs.
        switch (i) {
            case 0:
                ((LoginScreen) baseActivity).onConnectionFailed(connectionResult);
                return;
            default:
                ((SignUp) baseActivity).onConnectionFailed(connectionResult);
                return;
        }
    }
}
