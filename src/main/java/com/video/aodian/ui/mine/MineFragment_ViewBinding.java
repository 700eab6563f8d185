/*
 * Binds MineFragment's avatar, version image, nickname, id, balance, cache-size and version-label
 * fields to views in the given tree. It also routes clicks on the six settings rows to the
 * fragment's single onClickEvent. Each row gets its own debouncing listener, and the binding keeps
 * a reference to each row so that unbind can detach exactly those listeners. Every view is
 * required, so a layout missing any of these ids makes construction fail. unbind nulls all fields
 * and listeners and can run only once.
 */
package com.video.aodian.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * Kept only so that unbind can remove the click listener from each row. Each is set in the
     * constructor and nulled in unbind.
     */
    private View viewProfile;
    private View viewPassword;
    private View viewMemory;
    private View viewUpdate;
    private View viewAboutMe;
    private View viewLogout;

    /**
     * There is no decor-view overload, so the caller passes the fragment's inflated root as
     * source. Fields are assigned before listeners are attached, so onClickEvent never runs
     * against unset views.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // Each lookup checks both that the id is present and that the view has the given type. The
        // quoted text names the field in the error raised when either check fails.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.imgVersion = Utils.findRequiredViewAsType(source, R.id.img_version, "field 'imgVersion'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvUserId'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'tvMoney'", TextView.class);
        target.tvMemory = Utils.findRequiredViewAsType(source, R.id.txt_memory, "field 'tvMemory'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.txt_update, "field 'tvUpdate'", TextView.class);

        // The text names onClickEvent as the method that requires this view, so a missing row
        // reports which handler it belongs to.
        viewProfile = Utils.findRequiredView(source, R.id.view_profile, "method 'onClickEvent'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, which keeps a double tap from opening a screen or dialog twice.
        viewProfile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        viewPassword = Utils.findRequiredView(source, R.id.view_password, "method 'onClickEvent'");
        viewPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        viewMemory = Utils.findRequiredView(source, R.id.view_memory, "method 'onClickEvent'");
        viewMemory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        viewUpdate = Utils.findRequiredView(source, R.id.view_update, "method 'onClickEvent'");
        viewUpdate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        viewAboutMe = Utils.findRequiredView(source, R.id.view_about_me, "method 'onClickEvent'");
        viewAboutMe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        viewLogout = Utils.findRequiredView(source, R.id.view_logout, "method 'onClickEvent'");
        viewLogout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before clearing fields makes a repeated call fail at the check above
        // instead of at the already-null row references.
        this.target = null;

        target.avatar = null;
        target.imgVersion = null;
        target.tvNickname = null;
        target.tvUserId = null;
        target.tvMoney = null;
        target.tvMemory = null;
        target.tvUpdate = null;

        // Listeners are removed before the references are dropped, so the rows stop holding the
        // anonymous classes that capture the fragment.
        viewProfile.setOnClickListener(null);
        viewProfile = null;
        viewPassword.setOnClickListener(null);
        viewPassword = null;
        viewMemory.setOnClickListener(null);
        viewMemory = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewAboutMe.setOnClickListener(null);
        viewAboutMe = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
    }
}
