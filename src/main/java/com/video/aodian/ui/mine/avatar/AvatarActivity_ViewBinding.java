/*
 * Fills the activity's tvTitle, viewTitleRight, tvTitleRight and recyclerview. The two clickable
 * views get debounced listeners that pass the tapped view to onClickEvent, which must tell them
 * apart by view id. Each clickable view is also kept here so that unbind can detach its listener.
 */
package com.video.aodian.ui.mine.avatar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the title bar and the head grid; view_back and view_title_right go to onClickEvent.
 */
public class AvatarActivity_ViewBinding implements Unbinder {
  private AvatarActivity target;

  private View backView;

  private View titleRightView;

  public AvatarActivity_ViewBinding(AvatarActivity target) {
    // The decor view is the window's root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AvatarActivity_ViewBinding(final AvatarActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_title_right, "field 'viewTitleRight' and method 'onClickEvent'");
    target.viewTitleRight = view;
    // This is kept apart from target.viewTitleRight because unbind nulls that field before it
    // removes the listener.
    titleRightView = view;
    // Drops rapid repeat taps before they reach onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // view_back has no field on the activity, so backView is its only reference.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onClickEvent'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AvatarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewTitleRight = null;
    target.tvTitleRight = null;
    target.recyclerview = null;

    // The listeners hold the activity, so removing them releases it along with the views.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
