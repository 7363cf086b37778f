package app.ui;

import android.view.View;

/**
 * Setting this on a view makes it clickable, so taps there are consumed without any action.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // This listener does nothing
    }
}
