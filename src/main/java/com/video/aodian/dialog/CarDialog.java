package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.dao.CarDao;

import tim.com.libnetwork.base.BaseDialogFragment;

/**
 * Confirmation dialog for buying a car. Both setCarItem and OnSendListener must be called before
 * the dialog is shown. The car's name is kept in the arguments; a dialog the system recreates has
 * no listener, so its confirm button only closes it.
 */
public class CarDialog extends BaseDialogFragment {



    @BindView(R.id.tv_title)
    TextView tvTtile;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private CarDao carDao;
    OnSendListener itemClick;
    /**
     * Only notifies the listener and leaves the dialog open, so closing it is up to the listener.
     * A dialog the system recreated has no listener and closes itself.
     */
    @OnClick(R.id.enter)
    void enter() {
        if (itemClick == null) {
            dismiss();
            return;
        }
        itemClick.click();
    }

    @OnClick(R.id.back)
    void back() {
        dismiss();
    }


    /**
     * setCarItem must still be called on the returned dialog; it puts the car's name in these
     * arguments.
     */
    public static CarDialog newInstance( ) {
        CarDialog fragment = new CarDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_car;
    }

    @Override
    protected void prepareView(View mRootView) {
    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {

        // The name comes from the arguments, so it survives the system recreating the dialog.
        tvContent.setText("您确定要买"+getArguments().getString("name")+"吗？");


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

    public void setCarItem(CarDao carDao) {
        this.carDao = carDao ;
        getArguments().putString("name", carDao.name);
    }

    public interface OnSendListener {
        void click();
    }
}
