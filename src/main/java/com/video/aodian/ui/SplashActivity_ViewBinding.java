/*
 * Binds SplashActivity's countdown view and routes taps on tv_skip to skipAdvertise. unbind clears
 * the field and the listener, and throws on a second call.
 */
package com.video.aodian.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.CountDownProgressView;

/**
 * Binds the splash countdown and sends taps on tv_skip to skipAdvertise.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View skipView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The window's decor view is the root, so the ids are searched across the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required and typed, so a missing id or a different view class throws while
    // binding.
    target.countDownProgressView = Utils.findRequiredViewAsType(source, R.id.countdownProgressView, "field 'countDownProgressView'", CountDownProgressView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'skipAdvertise'");
    skipView = view;
    // Debounced, so quick repeated taps on skip call skipAdvertise once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipAdvertise();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countDownProgressView = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
