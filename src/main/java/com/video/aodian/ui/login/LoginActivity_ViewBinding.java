/*
 * Finds each view that LoginActivity marks with @BindView and assigns it to the matching field. It
 * also attaches a click listener that calls the activity's @OnClick method for each clickable
 * view. The one-argument constructor searches the activity's whole window. unbind reverses the
 * work: it nulls every field, removes every listener, and can run only once.
 */
package com.video.aodian.ui.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind; null means the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept here because unbind nulls the activity's fields before it removes
   * their listeners.
   */
  private View forgetView;

  private View registerView;

  private View commitView;

  private View qqView;

  private View weChatView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The search uses the decor view, so it must run after the activity's content view is set.
    // Otherwise the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw. The quoted text names the
    // field in that error.
    target.mLogoView = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'mLogoView'", ImageView.class);
    target.mBodyLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_body, "field 'mBodyLayout'", ViewGroup.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mPhoneView'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mPasswordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'mForgetView' and method 'gotoForget'");
    target.mForgetView = view;
    forgetView = view;
    // A debouncing listener collapses rapid repeated taps, so one double tap calls gotoForget
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoForget();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mRegisterView' and method 'register'");
    target.mRegisterView = view;
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'mCommitView' and method 'commit'");
    // The view is found as a plain View so that the listener can be attached; it is cast to Button
    // only for the field.
    target.mCommitView = Utils.castView(view, R.id.btn_login_commit, "field 'mCommitView'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // mOtherView has no click method, so no reference to it is kept for unbind.
    target.mOtherView = Utils.findRequiredView(source, R.id.ll_login_other, "field 'mOtherView'");
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'mQQView' and method 'loginQQ'");
    target.mQQView = view;
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'mWeChatView' and method 'loginWechat'");
    target.mWeChatView = view;
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWechat();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoView = null;
    target.mBodyLayout = null;
    target.mPhoneView = null;
    target.mPasswordView = null;
    target.mForgetView = null;
    target.mRegisterView = null;
    target.mCommitView = null;
    target.mOtherView = null;
    target.mQQView = null;
    target.mWeChatView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referring to it.
    forgetView.setOnClickListener(null);
    forgetView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
  }
}
