/*
 * Binds VideoDefaultActivity's single VideoView, found under the id videoVIew, to the activity's
 * videoView field, and a missing or differently typed view makes the constructor throw.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class VideoDefaultActivity_ViewBinding implements Unbinder {
  @UiThread
  public VideoDefaultActivity_ViewBinding(final VideoDefaultActivity target, View source) {
    target.videoView = Utils.castView(Utils.findRequiredView(source, R.id.videoVIew, "field 'videoView'"), R.id.videoVIew, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {}
}
