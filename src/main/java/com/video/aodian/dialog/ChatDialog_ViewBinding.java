/*
 * ButterKnife binding for ChatDialog: the constructor finds the chat input, the view_select view
 * and the recipient text, then attaches a debounced listener to seven views that all forward to
 * the one clickEvent(View). unbind reverses this, nulling the dialog's four view fields and
 * detaching each stored listener. The constructor needs an inflated layout holding every id, since
 * each lookup is required and throws otherwise.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the chat input and recipient views; bg_blank, ll_select, the four mode tabs and ll_send
 * all go to clickEvent(View).
 */
public class ChatDialog_ViewBinding implements Unbinder {
  private ChatDialog target;

  private View bgBlankView;

  private View llSelectView;

  private View publicView;

  private View privateView;

  private View annoView;

  private View hornView;

  private View sendView;

  public ChatDialog_ViewBinding(final ChatDialog target, View source) {
    this.target = target;

    View view;
    target.editChat = Utils.findRequiredViewAsType(source, R.id.edit_chat, "field 'editChat'", EditText.class);
    target.viewSelect = Utils.findRequiredView(source, R.id.view_select, "field 'viewSelect'");
    target.tvToUser = Utils.findRequiredViewAsType(source, R.id.tv_to_user, "field 'tvToUser'", TextView.class);
    // ll_select is both a field and a click target, so the same view is stored on the dialog and
    // in llSelectView.
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'clickEvent'");
    target.llSelect = view;
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // bg_blank is not stored on the dialog; only the binding keeps it, to remove its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.bg_blank, "method 'clickEvent'");
    bgBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The four mode tabs share clickEvent; each listener passes the tapped view as p0, the only
    // thing telling clickEvent which of them fired.
    view = Utils.findRequiredView(source, R.id.tv_public, "method 'clickEvent'");
    publicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'clickEvent'");
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anno, "method 'clickEvent'");
    annoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horn, "method 'clickEvent'");
    hornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // ll_send also goes to clickEvent rather than to a method of its own.
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'clickEvent'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call throws instead of running the clearing
    // again.
    this.target = null;

    target.editChat = null;
    target.viewSelect = null;
    target.tvToUser = null;
    // After these lines the dialog's view fields are null; code running after unbind must not
    // touch them.
    target.llSelect = null;

    // Each listener is detached before its reference is dropped, so none of the views can call
    // back into the dialog.
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    bgBlankView.setOnClickListener(null);
    bgBlankView = null;
    publicView.setOnClickListener(null);
    publicView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    annoView.setOnClickListener(null);
    annoView = null;
    hornView.setOnClickListener(null);
    hornView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
