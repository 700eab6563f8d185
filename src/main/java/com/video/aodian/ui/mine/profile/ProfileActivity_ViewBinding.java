/*
 * Binds the profile screen's four display views and three click targets to the layout, and
 * releases them in unbind. Each lookup throws if the id is absent or the view has the wrong type.
 * Each click target gets its own debouncing listener that forwards to onClickEvent, and the
 * targets are kept in fields so unbind can detach them.
 */
package com.video.aodian.ui.mine.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View viewBack;

  private View viewAvatar;

  private View viewNickname;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searching from the decor view finds views only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvUserId'", TextView.class);
    // One local variable is reused for each click target; the fields keep each reference for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onClickEvent'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_avatar, "method 'onClickEvent'");
    viewAvatar = view;
    // A rapid second tap is dropped, so the avatar screen is not opened twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_nickname, "method 'onClickEvent'");
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target after copying it makes a repeated unbind throw instead of silently running
    // again.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.avatar = null;
    target.tvNickname = null;
    target.tvUserId = null;

    // Detaching each listener releases the anonymous classes that capture the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
  }
}
