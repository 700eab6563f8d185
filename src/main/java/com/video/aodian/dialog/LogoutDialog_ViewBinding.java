/*
 * Wires the logout dialog's two buttons through debounced listeners and keeps each button so
 * unbind can detach it; with no bound view fields, unbind has nothing to null on the dialog
 * itself.
 */
package com.video.aodian.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Sends enter to enter() and back to back().
 */
public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  private View enterView;

  private View backView;

  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enter, "method 'enter'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enter();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is needed since no dialog fields are cleared; a second unbind still
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching both listeners lets the dialog be collected even if the views outlive it.
    enterView.setOnClickListener(null);
    enterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
