/*
 * Connects NickNameActivity's annotated fields and click handler to views found under a given
 * root. The constructor looks up two fields and three clickable views, failing if any is missing.
 * Each click is sent to onClickEvent through a debouncing listener. unbind undoes this by clearing
 * the fields and listeners, and it may run only once.
 */
package com.video.aodian.ui.mine.nickname;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View viewBack;

  private View btSave;

  private View imgCancle;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the ID is missing or the view has
    // a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onClickEvent'");
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on save sends a
    // single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClickEvent'");
    btSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancle, "method 'onClickEvent'");
    imgCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editNickname = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    btSave.setOnClickListener(null);
    btSave = null;
    imgCancle.setOnClickListener(null);
    imgCancle = null;
  }
}
