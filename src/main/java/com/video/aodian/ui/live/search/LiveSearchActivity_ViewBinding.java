/*
 * Binds LiveSearchActivity's search field, cancel button and grid to their views in the layout.
 * Taps on the cancel and back views go to its clicks method through debouncing listeners. unbind
 * reverses all of this and may run only once.
 */
package com.video.aodian.ui.live.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class LiveSearchActivity_ViewBinding implements Unbinder {
  private LiveSearchActivity target;

  private View llCancleView;

  private View txtBackView;

  public LiveSearchActivity_ViewBinding(LiveSearchActivity target) {
    // Uses the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveSearchActivity_ViewBinding(final LiveSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_cancle, "field 'llCancle' and method 'clicks'");
    target.llCancle = view;
    llCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'clicks'");
    // Kept only so unbind can remove its listener.
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCancle = null;
    target.editSearch = null;
    target.recyclerview = null;

    llCancleView.setOnClickListener(null);
    llCancleView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
