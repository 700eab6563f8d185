/*
 * Binds VideoFragment's tab RecyclerView and NestedViewPager from a given root view and clears
 * them on unbind; unlike the activity binding, it always needs an explicit root.
 */
package com.video.aodian.ui.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.NestedViewPager;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.mTabView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mTabView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_pager, "field 'viewPager'", NestedViewPager.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;
    target.viewPager = null;
  }
}
