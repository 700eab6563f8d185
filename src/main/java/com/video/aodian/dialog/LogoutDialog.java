/*
 * Confirmation dialog on BaseDialogFragment: it returns dialog_logout as its layout, leaves every
 * lifecycle hook empty, and reacts to just two taps, where enter calls the listener set through
 * OnSendListener(...) and back dismisses.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.video.aodian.R;

import tim.com.libnetwork.base.BaseDialogFragment;

/**
 * Asks before logging out. Confirm only calls the listener; cancel closes the dialog.
 */
public class LogoutDialog extends BaseDialogFragment {

    OnSendListener itemClick;

    @OnClick(R.id.enter)
    void enter() {
        // The listener must be set before the dialog is shown; this does not dismiss, so closing
        // after confirm is the listener's job.
        itemClick.click();
    }

    @OnClick(R.id.back)
    void back() {
        dismiss();
    }

    public static LogoutDialog newInstance() {
        LogoutDialog fragment = new LogoutDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_logout;
    }

    @Override
    protected void prepareView(View view) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }

    public void OnSendListener(OnSendListener itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnSendListener {
        void click();
    }
}
