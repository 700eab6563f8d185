/*
 * Shows a bottom sheet of room actions. Each row calls the listener set through OnSendListener
 * with an int type, and the listener decides what to do and when to dismiss.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.video.aodian.R;

import tim.com.libnetwork.base.BaseDialogFragment;

/**
 * Bottom sheet of extra room actions; each row reports its type to the listener (0 = switch
 * camera), which dismisses.
 */
public class VideoMoreDialog extends BaseDialogFragment {

    OnSendListener itemClick;

    @OnClick(R.id.ll_cameral_change)
    void cameralChange() {
        // Only the camera-switch row is bound here, so 0 is the only type sent. The listener must
        // be set first, since there is no null check.
        itemClick.click(0);
    }

    public static VideoMoreDialog newInstance() {
        VideoMoreDialog fragment = new VideoMoreDialog();
        Bundle args = new Bundle();
        // The bundle is left empty because the dialog takes no input.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_more;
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
        void click(int type);
    }
}
