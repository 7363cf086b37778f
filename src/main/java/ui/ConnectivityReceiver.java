/*
 * On each broadcast it reads the active network. When neither Wi-Fi nor mobile data is active, it
 * shows a non-cancelable, top-aligned dialog saying "You're offline"; otherwise it dismisses the
 * dialog. The dialog and its views are kept in fields so that dismissDialog, which
 * HideLayoutRunnable also calls, can close the dialog currently shown. Each dialog shown comes
 * with a HideLayoutRunnable posted to run five seconds later.
 */
package ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pdv.guniguru.R;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public Dialog dialog;
    public Integer count = 0;
    public ConstraintLayout layout;
    public TextView messageView;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.e("CALL_RECEIVER", "true");
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

        // Status is 1 for Wi-Fi, 2 for mobile and 0 otherwise, so both no active network and any
        // other network type, such as Ethernet, count as offline.
        int status = 0;
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                status = 1;
            else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                status = 2;
        } else
            status = 0;


        Boolean isNetworkConnected;

        if (status == 1 ||status == 2) {
            isNetworkConnected = true;
        } else if(status == 0) {
            isNetworkConnected = false;
        }else{
            isNetworkConnected = null;
        }


        Log.d("network", String.valueOf(isNetworkConnected));

        // A null view (from an id missing in the layout) or a null window would throw
        // NullPointerException. It is caught and printed, and the next broadcast runs normally.
        try {
            count++;
            Log.e("Alex Count :: ", String.valueOf(count));

            if (!isNetworkConnected) {
                // Dismissing the previous dialog first keeps repeated offline broadcasts from
                // stacking dialogs.
                dismissDialog();
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.raw_toaster);
                dialog.setCancelable(false);
                layout = dialog.findViewById(R.id.clMain);
                RelativeLayout relativeLayout = dialog.findViewById(R.id.toast_container);
                messageView = dialog.findViewById(R.id.tvMessageName);

                TextView tv = messageView;
                ConstraintLayout layout = this.layout;
                boolean isLayoutOnline = isNetworkConnected;
                // The handler uses the Looper of the thread that calls onReceive, so the hide task
                // runs on that thread.
                Handler handler = new Handler();
                layout.setVisibility(View.VISIBLE);


                if (isLayoutOnline) {
                    tv.setText("You're back online");
                    layout.setBackgroundResource(R.drawable.toast_background_green);
                } else {
                    layout.setBackgroundResource(R.drawable.toast_background);
                    tv.setText("You're offline");
                }

                handler.postDelayed(
                        new HideLayoutRunnable(this,isLayoutOnline,layout),5000);

                dialog.show();
                // The window settings follow show(). The transparent background and full-window
                // size drop the default dialog frame, so only the layout is seen.
                dialog.getWindow().setGravity(Gravity.TOP);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            } else {
                Log.e("dialog", String.valueOf(dialog));
                dismissDialog();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog exists or it is already closed; afterwards the field still
     * refers to the dismissed dialog.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            Log.e("dialog.isShowing()", String.valueOf(dialog.isShowing()));
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

}
