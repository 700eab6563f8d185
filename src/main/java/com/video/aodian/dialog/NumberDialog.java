/*
 * Asks the user to confirm buying the id held in a NumberDao. The enter row calls the listener
 * given through OnSendListener, and the cancel row only dismisses. setNumberItem must be called
 * before initView runs, because initView reads numberDao directly to build the question text.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.dao.NumberDao;

import tim.com.libnetwork.base.BaseDialogFragment;

public class NumberDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTtile;
    @BindView(R.id.tv_content)
    TextView tvContent;
    OnSendListener itemClick;

    private NumberDao numberDao;

    /**
     * The enter row does not dismiss the dialog itself; closing it is left to the listener.
     */
    @OnClick(R.id.ll_enter)
    void enter() {
        itemClick.click();
    }

    public static NumberDialog newInstance() {
        NumberDialog fragment = new NumberDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_number;
    }

    @Override
    protected void prepareView(View rootView) {

    }

    @Override
    protected void destroyView() {

    }

    @OnClick(R.id.ll_cancle)
    void back() {
        dismiss();
    }

    @Override
    protected void initView() {
        tvContent.setText("您确定要购买靓号：" + numberDao.getId() + "吗？");
    }

    @Override
    protected void fillWidget() {
    }

    @Override
    protected void loadData() {
    }

    public NumberDialog() {
    }

    /**
     * Despite its name this is a setter, and it replaces any listener set earlier.
     */
    public void OnSendListener(OnSendListener listener) {
        this.itemClick = listener;
    }

    public void setNumberItem(NumberDao numberDao) {
        this.numberDao = numberDao;
    }

    public interface OnSendListener {
        void click();
    }
}
