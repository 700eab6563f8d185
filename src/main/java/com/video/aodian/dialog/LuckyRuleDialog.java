/*
 * Shows three lines of rules. The first line embeds the integer DataManager.b0, which newInstance
 * captures into the arguments and initView reads back.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.data.DataManager;

import tim.com.libnetwork.base.BaseDialogFragment;

public class LuckyRuleDialog extends BaseDialogFragment {

    @BindView(R.id.txt_rule1)
    TextView rule1;
    @BindView(R.id.txt_rule2)
    TextView rule2;
    @BindView(R.id.txt_rule3)
    TextView rule3;

    public static LuckyRuleDialog newInstance() {
        LuckyRuleDialog fragment = new LuckyRuleDialog();
        Bundle bundle = new Bundle();
        // The value is copied into the arguments when the dialog is created, so later changes to
        // DataManager.b0 do not alter the text of an existing dialog.
        bundle.putInt("money", DataManager.b0);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_treasure_rule;
    }
    @Override
    protected void prepareView(View contentView) {

    }
    @Override
    protected void destroyView() {

    }
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        int money = bundle.getInt("money");
        rule1.setText("1.每次抽奖花费"+money+"金币；");
        rule2.setText("2.根据需要开启的次数，点击开启按钮后即可开始抽奖；");
        rule3.setText("3.通过官方活动和渠道获取的一切礼物道具等，禁止线下交易、收购等不正当行为。");

    }
    @Override
    protected void fillWidget() {

    }
    @Override
    protected void loadData() {

    }
}
