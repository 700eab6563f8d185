/*
 * Fills ReportDialog's reason list, phone field, "other" container and free-text field from its
 * layout, and routes taps on txt_report to submit. unbind nulls those fields and detaches the
 * listener, and it may run only once.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

/**
 * Binds the reason list, phone and free-text fields; txt_report goes to submit().
 */
public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  /**
   * reportView is kept so that unbind can remove its click listener.
   */
  private View reportView;

  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", EditText.class);
    // findRequiredView does no cast, unlike findRequiredViewAsType, so llOther may be any kind of
    // View.
    target.llOther = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_report, "method 'submit'");
    reportView = view;
    // Rapid repeated taps are debounced, so one burst of clicks calls submit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ReportDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind throws here.
    this.target = null;

    target.recyclerView = null;
    target.editTel = null;
    target.llOther = null;
    target.editText = null;

    reportView.setOnClickListener(null);
    reportView = null;
  }
}
