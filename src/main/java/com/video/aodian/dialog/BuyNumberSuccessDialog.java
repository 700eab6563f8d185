package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.dao.BuyNumberDao;
import com.video.aodian.utils.CommonUtil;

import tim.com.libnetwork.base.BaseDialogFragment;

/**
 * Shows the number just bought and the balance left. setBuyNumberDao must be called before the
 * dialog is shown; confirm only calls the listener, which dismisses.
 */
public class BuyNumberSuccessDialog extends BaseDialogFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    OnSendListener itemClick;

    private BuyNumberDao buyNumberDao;

    @OnClick(R.id.enter)
    void enter() {
        itemClick.click();
    }

    public static BuyNumberSuccessDialog newInstance() {
        BuyNumberSuccessDialog fragment = new BuyNumberSuccessDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_number_success;
    }

    @Override
    protected void prepareView(View view) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        // uid holds the bought number here, not the user's id (NumberFragment sets it).
        tvContent.setText("恭喜您获得靓号：" + buyNumberDao.getUid());
        tvMoney.setText("当前余额：" + CommonUtil.FormatDoubleE(buyNumberDao.getMoney()));
    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }

    public void setBuyNumberDao(BuyNumberDao buyNumberDao) {
        this.buyNumberDao = buyNumberDao;
    }

    public void OnSendListener(OnSendListener itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnSendListener {
        void click();
    }
}
