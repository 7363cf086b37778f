package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small choice sheet at the bottom of the screen: a title, an optional message, a positive
 * button and a negative button that shows only when showNegativeButton is set. A button without a
 * listener just closes the sheet. Callers set the fields, then setupButtons() (show() does too).
 */
public class ActionSheetDialog extends Dialog {

    public PlayerEventListener confirmListener;
    public PlayerEventListener cancelListener;
    public boolean showNegativeButton;
    public final Button positiveButton;
    public final Button negativeButton;

    public ActionSheetDialog(Context context, String title, String message, boolean cancelable, boolean showNegativeButton) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        this.showNegativeButton = showNegativeButton;
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            root.addView(titleView);
        }
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            root.addView(messageView);
        }
        positiveButton = new Button(context);
        positiveButton.setText(android.R.string.ok);
        root.addView(positiveButton);
        negativeButton = new Button(context);
        negativeButton.setText(android.R.string.cancel);
        root.addView(negativeButton);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
        setupButtons();
    }

    /** Applies the listeners and the negative button's visibility. */
    public void setupButtons() {
        positiveButton.setOnClickListener(v -> onButton(confirmListener));
        negativeButton.setOnClickListener(v -> onButton(cancelListener));
        negativeButton.setVisibility(showNegativeButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        setupButtons();
        super.show();
    }

    private void onButton(PlayerEventListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
