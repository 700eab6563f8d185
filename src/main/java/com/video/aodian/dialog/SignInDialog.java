/*
 * Shows the user's count of consecutive sign-in days and passes a tap on its button to a listener
 * supplied by the caller. Tapping the background closes it. The count, together with a uid and
 * pass, arrives through newInstance's arguments and is read in initView. The listener must be set
 * through OnSendListener before the button is tapped, because enter calls it directly.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;

import tim.com.libnetwork.base.BaseDialogFragment;

public class SignInDialog extends BaseDialogFragment {

    @BindView(R.id.txt_tib1)
    TextView tib1;
    @BindView(R.id.txt_tib2)
    TextView tib2;

    OnSendListener itemClick;

    private int uid;
    private String pass;
    private int Days;

    public interface OnSendListener{
        void click();
    }

    /**
     * This does not dismiss the dialog, so closing after a tap is left to the listener.
     */
    @OnClick(R.id.bt_bg)
    void enter(){
        itemClick.click();
    }

    @OnClick(R.id.ll_bg)
    void back(){
        dismiss();
    }

    public static SignInDialog newInstance(int uid,String pass,int Days) {
        SignInDialog fragment = new SignInDialog();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putString("pass", pass);
        args.putInt("Days", Days);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_in;
    }

    @Override
    protected void prepareView(View view) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key, so a missing Days shows a streak of 0.
        uid = bundle.getInt("uid");
        pass = bundle.getString("pass");
        Days = bundle.getInt("Days");
        tib1.setText("连续签到领取额外奖励");
        // The count sits between fixed text, so a Days of 3 shows as that text with 3 in the
        // middle.
        tib2.setText("已连续签到"+Days+"天");
    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }

    public void OnSendListener(OnSendListener itemClick){
        this.itemClick = itemClick;
    }
}
