/*
 * Collects a red packet's total, count, note and kind, checks the input, then posts the filled
 * RedPacketDao as a SendRedPacketEvent and closes. initView creates the dao, fills labels and
 * default values, and tracks the checked radio button in radbtn. enter reads all of these when the
 * send button is pressed.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.dao.RedPacketDao;
import com.video.aodian.event.SendRedPacketEvent;
import com.video.aodian.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tim.com.libnetwork.base.BaseDialogFragment;

public class RedPacketDialog extends BaseDialogFragment {


    @BindView(R.id.txt_tab_name)
    TextView tabName;
    @BindView(R.id.txt_tip)
    TextView tip;
    @BindView(R.id.txt_money)
    TextView money;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.txt_coin)
    TextView coin;
    @BindView(R.id.txt_number1)
    TextView number1;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.txt_number2)
    TextView number2;
    @BindView(R.id.ed_remark)
    EditText edRemark;

    /**
     * Starts as btn1 in initView and is replaced by whichever button the group reports as checked.
     */
    RadioButton radbtn;
    private RedPacketDao redPacketDao;

    @OnClick(R.id.bt_send)
    void enter() {

        if(edMoney.getText().toString().isEmpty()) {
            ToastUtils.shortToast("你还没有输入金额");
            return;
        }

        if(edNumber.getText().toString().isEmpty()) {
            ToastUtils.shortToast("你还没有输入数量");
            return;
        }

        // Checks run in order: empty total, empty count, then a total below 500000. For example,
        // 400000 shows a toast and nothing is posted. parseInt throws for text that is not a valid
        // int.
        if ((Integer.parseInt( edMoney.getText().toString())) < 500000) {
            ToastUtils.shortToast("红包总金额最少不低于500000");
            return;
        }

        // Kind is 0 when the checked button's text equals "拼手气红包", and 1 for any other button.
        if (radbtn.getText().equals("拼手气红包")) {
            redPacketDao.setType(0);
        } else {
            redPacketDao.setType(1);
        }
        redPacketDao.setMoney(Integer.parseInt(edMoney.getText().toString()));
        redPacketDao.setCount(Integer.parseInt(edNumber.getText().toString()));
        redPacketDao.setSendStr(edRemark.getText().toString());
        EventBus.getDefault().post(new SendRedPacketEvent(redPacketDao));
        dismiss();
    }

    public static RedPacketDialog newInstance() {
        RedPacketDialog fragment = new RedPacketDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_redpacket;
    }

    @Override
    protected void prepareView(View rootView) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        // Registration succeeds because sendRedPacket is a @Subscribe method; EventBus rejects
        // classes that have none.
        EventBus.getDefault().register(this);
        redPacketDao=new RedPacketDao();
        tabName.setText("直播间红包");
        tip.setText("给当前直播间观众发红包");
        money.setText("总金额");
        coin.setText("金币");
        number1.setText("数量");
        number2.setText("个");
        // The default total of 1000000 is above the 500000 minimum, so sending the unchanged
        // defaults passes validation.
        edMoney.setText("1000000");
        edNumber.setText("10");
        edRemark.setText("恭喜发财，大吉大利");
        // These lookups go through getDialog(), so initView needs the dialog to be created
        // already.
        RadioGroup radioGroup = getDialog().findViewById(R.id.radioGroup);
        radbtn=getDialog().findViewById(R.id.btn1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radbtn = getDialog().findViewById(checkedId);
            }
        });
    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * This subscriber ignores the events it receives, including the one this dialog posts itself
     * in enter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendRedPacket(SendRedPacketEvent event) {
    }

}
