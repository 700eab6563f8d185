/*
 * Binds VideoActivity's tab RecyclerView and NestedViewPager fields by view id and nulls them
 * again on unbind.
 */
package com.video.aodian.ui.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.NestedViewPager;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // A missing view or a view of another type fails here, and the error names the field.
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mTabView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_pager, "field 'viewPager'", NestedViewPager.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;
    target.viewPager = null;
  }
}
