/*
 * Connects PasswordForgetActivity to its layout. The constructor finds each view by id, casts it,
 * stores it in the activity's package-visible fields, and attaches click listeners that forward to
 * onClickEvent. unbind undoes this. The three clickable views are also kept here so unbind can
 * detach their listeners.
 */
package com.video.aodian.ui.passwordForget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.CountdownView;

public class PasswordForgetActivity_ViewBinding implements Unbinder {
    private PasswordForgetActivity target;

    private View countdownView;
    private View commitView;
    private View backView;

    public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target) {
        // The window's decor view is used as the root, so every lookup searches the whole activity
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public PasswordForgetActivity_ViewBinding(final PasswordForgetActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_phone, "field 'mPhoneView'", EditText.class);
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_code, "field 'mCodeView'", EditText.class);
        // The countdown view is looked up once and used for both the field and the click handler.
        // The description string names both and appears in the error raised if the id is missing
        // or the view is the wrong type.
        View view = Utils.findRequiredView(source, R.id.cv_password_forget_countdown, "field 'mCountdownView' and method 'onClickEvent'");
        target.mCountdownView = Utils.castView(view, R.id.cv_password_forget_countdown, "field 'mCountdownView'", CountdownView.class);
        countdownView = view;
        // The debouncing listener ignores further debounced clicks until the main thread
        // re-enables them, which limits rapid double taps from calling send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.mFirstPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password1, "field 'mFirstPassword'", EditText.class);
        target.mSecondPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password2, "field 'mSecondPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_password_forget_commit, "field 'mCommitView' and method 'onClickEvent'");
        target.mCommitView = Utils.castView(view, R.id.btn_password_forget_commit, "field 'mCommitView'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // The back view has no field in the activity, only the click method, so it is found
        // without a cast and only its listener reference is kept.
        view = Utils.findRequiredView(source, R.id.view_back, "method 'onClickEvent'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PasswordForgetActivity target = this.target;
        // Bindings can be cleared only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mPhoneView = null;
        target.mCodeView = null;
        target.mCountdownView = null;
        target.mFirstPassword = null;
        target.mSecondPassword = null;
        target.mCommitView = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        countdownView.setOnClickListener(null);
        countdownView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
