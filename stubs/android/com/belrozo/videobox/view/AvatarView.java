// Stand-in for the meeting SDK's round contact picture: shows an image resource, or the initial of the
// contact's name when there is none.
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AvatarView extends TextView {
    /** What an avatar shows: an image resource, or else a name whose initial is drawn. */
    public static class Params {
        private int resId;
        private String name;

        public Params setResource(int resId, String path) {
            this.resId = resId;
            return this;
        }

        public Params setName(String name) {
            this.name = name;
            return this;
        }
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAvatar(Params params) {
        setBackgroundResource(params == null ? 0 : params.resId);
        setText(params == null || params.resId != 0 || params.name == null || params.name.isEmpty()
                ? "" : params.name.substring(0, 1).toUpperCase());
    }

    public void showAvatar(Params params) {
        setAvatar(params);
    }
}
