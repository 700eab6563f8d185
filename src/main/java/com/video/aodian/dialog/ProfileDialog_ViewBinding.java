/*
 * Connects a ProfileDialog to its layout with ButterKnife. Four views are stored in the dialog's
 * fields. Five clickable views, including tv_attention, are routed to the single onClickEvent
 * method, which receives the clicked view and switches on its id. Every click listener is a
 * DebouncingOnClickListener, and the views holding listeners are kept here only so unbind can
 * detach them.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class ProfileDialog_ViewBinding implements Unbinder {
  private ProfileDialog target;

  private View attentionView;
  private View giftView;
  private View privateView;
  private View publicView;
  private View reportView;

  public ProfileDialog_ViewBinding(ProfileDialog target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.item_dialog_online_usertype, "field 'userType'", ImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.item_dialog_online_nickname, "field 'userNickname'", TextView.class);
    // tv_attention is both a field and a click source. It is looked up once as a View, cast to
    // TextView for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClickEvent'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, and onClickEvent uses its id to pick the action.
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onClickEvent'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClickEvent'");
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public, "method 'onClickEvent'");
    publicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClickEvent'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileDialog target = this.target;
    // After the first unbind the target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userType = null;
    target.userNickname = null;
    target.tvAttention = null;

    // Removing the listeners drops the views' references back to the dialog held by the anonymous
    // listeners.
    attentionView.setOnClickListener(null);
    attentionView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    publicView.setOnClickListener(null);
    publicView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
