/*
 * Binds SignInDialog's two text views tib1 and tib2, and routes taps on bt_bg to enter and on
 * ll_bg to back. unbind reverses both steps and throws if the bindings were already cleared.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the two sign-in texts; bt_bg goes to enter(), ll_bg to back().
 */
public class SignInDialog_ViewBinding implements Unbinder {
  private SignInDialog target;

  /**
   * btBgView and llBgView are kept only so that unbind can detach their listeners.
   */
  private View btBgView;

  private View llBgView;

  public SignInDialog_ViewBinding(final SignInDialog target, View source) {
    this.target = target;

    View view;
    target.tib1 = Utils.findRequiredViewAsType(source, R.id.txt_tib1, "field 'tib1'", TextView.class);
    target.tib2 = Utils.findRequiredViewAsType(source, R.id.txt_tib2, "field 'tib2'", TextView.class);
    // bt_bg is the confirm action and leads to enter().
    view = Utils.findRequiredView(source, R.id.bt_bg, "method 'enter'");
    btBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enter();
      }
    });
    // ll_bg leads to back(), so a tap on that background is handled the same way as cancelling.
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'back'");
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SignInDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tib1 = null;
    target.tib2 = null;

    btBgView.setOnClickListener(null);
    btBgView = null;
    llBgView.setOnClickListener(null);
    llBgView = null;
  }
}
