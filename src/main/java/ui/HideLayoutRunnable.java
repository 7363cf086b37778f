/*
 * Delayed task from ConnectivityReceiver. When built with online set to true, it dismisses the
 * receiver's dialog and sets the layout to GONE; when built with false, running it does nothing.
 */
package ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideLayoutRunnable implements Runnable {
	public final ConnectivityReceiver receiver;
	public final boolean online;
	public final ConstraintLayout layout;

	public HideLayoutRunnable(ConnectivityReceiver receiver, boolean online, ConstraintLayout layout) {
		this.receiver = receiver;
		this.online = online;
		this.layout = layout;

	}

	@Override
	public final void run() {

		if (this.online) {
			receiver.dismissDialog();
			layout.setVisibility(View.GONE);
		}
	}
}
