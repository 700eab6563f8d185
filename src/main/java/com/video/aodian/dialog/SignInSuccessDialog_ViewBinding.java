/*
 * Binds SignInSuccessDialog's layout and text view by id from its inflated view. Binding fails if
 * either view is missing or has the wrong type, and unbind clears both.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class SignInSuccessDialog_ViewBinding implements Unbinder {
  private SignInSuccessDialog target;

  public SignInSuccessDialog_ViewBinding(SignInSuccessDialog target, View source) {
    this.target = target;

    target.sign_in = Utils.findRequiredViewAsType(source, R.id.sign_in, "field 'sign_in'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.txt_check_in, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInSuccessDialog target = this.target;
    // Unbinding twice fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sign_in = null;
    target.textView = null;
  }
}
