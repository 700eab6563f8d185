/*
 * Gives a VideoMoreDialog's ll_cameral_change row a debounced click handler that calls
 * cameralChange, and removes that handler when unbind runs.
 */
package com.video.aodian.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class VideoMoreDialog_ViewBinding implements Unbinder {
  private VideoMoreDialog target;

  private View llCameralChange;

  public VideoMoreDialog_ViewBinding(final VideoMoreDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_cameral_change, "method 'cameralChange'");
    llCameralChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameralChange();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llCameralChange.setOnClickListener(null);
    llCameralChange = null;
  }
}
