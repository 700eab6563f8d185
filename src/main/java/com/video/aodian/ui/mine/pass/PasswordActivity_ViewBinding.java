/*
 * Connects the password screen's fields and click handler to views in its layout, and undoes that
 * in unbind. Each lookup throws if the id is missing or the view has the wrong type. Both
 * clickable views get a debouncing listener that forwards to onClickEvent, and are kept in fields
 * so unbind can detach them.
 */
package com.video.aodian.ui.mine.pass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View viewBack;

  private View btSave;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Searching from the window's decor view finds views only after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editOld = Utils.findRequiredViewAsType(source, R.id.edit_old_pass, "field 'editOld'", EditText.class);
    target.editNew = Utils.findRequiredViewAsType(source, R.id.edit_new_pass, "field 'editNew'", EditText.class);
    target.editConfirm = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pass, "field 'editConfirm'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onClickEvent'");
    viewBack = view;
    // The debouncing listener drops a second tap that arrives right after one already handled, so
    // a quick double tap does not save twice.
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
  }

  @Override
  public void unbind() {
    // Copying and then nulling target makes a second unbind throw IllegalStateException instead of
    // clearing fields again.
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editOld = null;
    target.editNew = null;
    target.editConfirm = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the views
    // stop referencing it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    btSave.setOnClickListener(null);
    btSave = null;
  }
}
