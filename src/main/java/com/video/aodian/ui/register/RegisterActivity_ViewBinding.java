/*
 * Binds RegisterActivity's views from its layout and sends clicks on the countdown and commit
 * views to onClick. unbind clears the fields and the listeners. This screen has no back or title
 * view to bind.
 */
package com.video.aodian.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.aodian.R;
import com.video.aodian.view.CountdownView;

public final class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View countdownView;
    private View commitView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The decor view is used as the root, so lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mPhoneView'", EditText.class);
        // The countdown is found once and used for both the field and the click handler. The
        // description names both for the error raised if it is missing or is not a CountdownView.
        View view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onClick'");
        target.mCountdownView = Utils.castView(view, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
        countdownView = view;
        // Each debounced listener forwards to the single onClick, which tells the two views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mCodeView'", EditText.class);
        target.mFirstPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password1, "field 'mFirstPassword'", EditText.class);
        target.mSecondPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password2, "field 'mSecondPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(view, R.id.btn_register_commit, "field 'mCommitView'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneView = null;
        target.mCountdownView = null;
        target.mCodeView = null;
        target.mFirstPassword = null;
        target.mSecondPassword = null;
        target.mCommitView = null;

        // Detaching the listeners releases the activity references held by the anonymous
        // listeners.
        countdownView.setOnClickListener(null);
        countdownView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
