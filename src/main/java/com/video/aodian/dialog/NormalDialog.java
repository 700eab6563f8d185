/*
 * Shows a notice dialog whose title and message travel through the fragment arguments. newInstance
 * stores them under "title" and "content", and initView copies them into the two text views once
 * they are bound. Taps on the two buttons reach enter and back through the binding class. Each
 * then forwards to a listener that the caller sets with OnSendListener or OnCancleListener.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;

import tim.com.libnetwork.base.BaseDialogFragment;

/**
 * A title, a message and two buttons. Neither button closes the dialog by itself: each only
 * calls its listener, and the caller dismisses.
 */
public class NormalDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    OnSendListener itemClick;
    OnCancleListener cancleClick;

    @OnClick(R.id.enter)
    void enter() {
        // There is no null check here, so OnSendListener must have been called before the enter
        // button can be tapped.
        itemClick.click();
    }

    @OnClick(R.id.back)
    void back() {
        // OnCancleListener must likewise be set before back can be tapped.
        cancleClick.click();
    }

    public static NormalDialog newInstance(String title, String content) {
        NormalDialog fragment = new NormalDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        // Fragment arguments are kept when the fragment is re-created, so initView reads the texts
        // from here rather than from fields.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_normal;
    }

    @Override
    protected void prepareView(View view) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(getArguments().getString("title"));
        tvContent.setText(getArguments().getString("content"));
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

    public void OnCancleListener(OnCancleListener cancleClick) {
        this.cancleClick = cancleClick;
    }

    public interface OnSendListener {
        void click();
    }

    public interface OnCancleListener {
        void click();
    }
}
