// Stand-in for the meeting SDK's toolbar popup base: a PopupWindow whose content is the subclass's
// layout, inflated when the popup is made.
package com.belrozo.annotate.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BaseToolbarPopup extends PopupWindow {
    public BaseToolbarPopup(Context context) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(getLayoutId(), null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public abstract int getLayoutId();

    /** Called once the popup is on screen. */
    public void afterShow() {
    }
}
