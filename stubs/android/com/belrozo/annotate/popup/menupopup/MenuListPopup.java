// Stand-in for the meeting SDK's menu popup; only its selection callback is used.
package com.belrozo.annotate.popup.menupopup;

public class MenuListPopup {
    public interface OnPopupFuncSelectedListener {
        void onPopupFuncSelect(int value, int srcResId);
    }
}
