/*
 * Binds VideoActivity's volume controls. The seek bar, the minus and plus images and their
 * container layout are looked up by id in the source view, cast to their widget types and stored
 * in the activity's fields. No listeners are attached here.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class VideoActivity_ViewBinding implements Unbinder {
  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    target.seek_Volume = Utils.castView(Utils.findRequiredView(source, R.id.seek_Volume, "field 'seek_Volume'"), R.id.seek_Volume, "field 'seek_Volume'", AppCompatSeekBar.class);
    target.img_voluMinu = Utils.castView(Utils.findRequiredView(source, R.id.img_voluMinu, "field 'img_voluMinu'"), R.id.img_voluMinu, "field 'img_voluMinu'", ImageView.class);
    target.img_voluPlus = Utils.castView(Utils.findRequiredView(source, R.id.img_voluPlus, "field 'img_voluPlus'"), R.id.img_voluPlus, "field 'img_voluPlus'", ImageView.class);
    target.layoutVolumeControl = Utils.castView(Utils.findRequiredView(source, R.id.layoutVolumeControl, "field 'layoutVolumeControl'"), R.id.layoutVolumeControl, "field 'layoutVolumeControl'", LinearLayout.class);
  }

  /**
   * Empty, so the bound fields stay set after unbinding.
   */
  @Override
  public void unbind() {}
}
