// Stand-in for the meeting SDK's toolbar popup contract.
package com.belrozo.annotate.popup.toolbarpopup;

public interface IToolbarPopup {
    void afterShow();

    int getLayoutId();
}
