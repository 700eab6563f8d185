/*
 * Connects SearchActivity's search field, cancel button and grid to the views in its layout,
 * looking each up by id and failing if one is missing. Taps on the cancel and back views both
 * reach SearchActivity.clicks through debouncing listeners. unbind clears the fields and listeners
 * and throws if called twice.
 */
package com.video.aodian.ui.live.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View llCancleView;

  private View txtBackView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, which requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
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
    // Held only so unbind can detach the listener; no field on SearchActivity receives this view.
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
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
