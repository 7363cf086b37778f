// Stand-in for the meeting SDK's hint bar: a text that the user dismisses with a long press, which its
// listener hears of.
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ZMAlertView extends AppCompatTextView {
    public interface OnVisibilityListener {
        void onDismiss();
    }

    private OnVisibilityListener visibilityListener;

    public ZMAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(v -> {
            setVisibility(View.GONE);
            if (visibilityListener != null) visibilityListener.onDismiss();
            return true;
        });
    }

    public void setVisibilityListener(OnVisibilityListener listener) {
        visibilityListener = listener;
    }
}
