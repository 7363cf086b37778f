/*
 * Dialog button listener that opens the system app-details settings screen for the app owning the
 * given VideoActivity, whichever button was pressed.
 */
package com.app.guniguru.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final VideoActivity videoActivity;

    public AppSettingsClickListener(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        // A package URI naming the app's own package picks which app's details page the settings
        // screen shows.
        Uri uri = Uri.fromParts("package", videoActivity.getPackageName(), null);
        intent.setData(uri);
        videoActivity.startActivity(intent);
    }
}
