/*
 * Connects a MicDialog to its layout with ButterKnife. The constructor looks up each required view
 * by id and stores the ones the dialog keeps as fields. It wires six of them to dialog methods
 * through debouncing click listeners. The views that carry listeners are also held here so unbind
 * can detach them. unbind clears the dialog's view fields and every listener this class set, and
 * works only once per instance.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class MicDialog_ViewBinding implements Unbinder {
  private MicDialog target;

  /**
   * These views received a click listener and are kept only so unbind can remove it. Views bound
   * purely as fields are not tracked here.
   */
  private View llStopView;
  private View llApplyLiveView;
  private View llApplyMicView;
  private View publicView;
  private View privateView;
  private View cancelView;

  public MicDialog_ViewBinding(MicDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // ids fails when the binding is built, not on the first click. ll_stop is stored as a plain
    // View with no cast.
    view = Utils.findRequiredView(source, R.id.ll_stop, "field 'llStop' and method 'stopMic'");
    target.llStop = view;
    llStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopMic();
      }
    });
    // llLive and llVideo are bound as fields only and get no click handler.
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_live, "field 'llApplyLive' and method 'sendApplyLive'");
    target.llApplyLive = Utils.castView(view, R.id.ll_apply_live, "field 'llApplyLive'", RelativeLayout.class);
    llApplyLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendApplyLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_mic, "field 'llApplyMic' and method 'sendApplyMic'");
    target.llApplyMic = Utils.castView(view, R.id.ll_apply_mic, "field 'llApplyMic'", RelativeLayout.class);
    llApplyMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendApplyMic();
      }
    });
    // The public, private and cancel rows get a handler but no dialog field, so only this class
    // holds them.
    view = Utils.findRequiredView(source, R.id.ll_public, "method 'sendPublic'");
    publicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private, "method 'sendPrivate'");
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPrivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancle, "method 'back'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MicDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding pairs with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStop = null;
    target.llLive = null;
    target.llVideo = null;
    target.llApplyLive = null;
    target.llApplyMic = null;

    llStopView.setOnClickListener(null);
    llStopView = null;
    llApplyLiveView.setOnClickListener(null);
    llApplyLiveView = null;
    llApplyMicView.setOnClickListener(null);
    llApplyMicView = null;
    publicView.setOnClickListener(null);
    publicView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
