/*
 * Congratulates the user on a coin reward whose amount arrives through newInstance. When the view
 * is set up, it plays a scale animation on the dialog's main layout.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.video.aodian.R;

import tim.com.libnetwork.base.BaseDialogFragment;

public class SignInSuccessDialog extends BaseDialogFragment {

    @BindView(R.id.txt_check_in)
    TextView textView;
    @BindView(R.id.sign_in)
    RelativeLayout sign_in;

    private int money;

    public static SignInSuccessDialog newInstance(int money) {
        SignInSuccessDialog fragment = new SignInSuccessDialog();
        Bundle args = new Bundle();
        args.putInt("money", money);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_in_success;
    }

    @Override
    protected void prepareView(View view) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        // Bundle.getInt gives 0 if the argument is missing.
        money = getArguments().getInt("money");
        // The amount sits between fixed text, so 20 shows as the prefix, then 20, then the coin
        // word.
        textView.setText("恭喜获得"+money+"金币");
        // The animation is loaded from a resource and started on each initView, so every new view
        // plays it again.
        Animation mAnimation = AnimationUtils.loadAnimation(getContext(),
            R.anim.scale_animation);
        sign_in.startAnimation(mAnimation);
    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }
}
