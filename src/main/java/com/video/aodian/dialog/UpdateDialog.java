/*
 * Shows a message passed to newInstance. When ll_update is tapped, it calls the listener given
 * through the OnSendListener method; the dialog does not dismiss itself on that tap.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;

import tim.com.libnetwork.base.BaseDialogFragment;

public class UpdateDialog extends BaseDialogFragment {
    @BindView(R.id.tv_message)
    TextView tvMessage;

    @OnClick(R.id.ll_update)
    void updateData() {

        itemClick.click();
    }

    /**
     * Must be set through OnSendListener(...) before ll_update is tapped, since updateData calls
     * it directly.
     */
    OnSendListener itemClick;

    public static UpdateDialog newInstance(String message) {
        UpdateDialog fragment = new UpdateDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected void prepareView(View view) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        // The message comes back from the arguments set in newInstance.
        String message = getArguments().getString("message");
        tvMessage.setText(message);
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
