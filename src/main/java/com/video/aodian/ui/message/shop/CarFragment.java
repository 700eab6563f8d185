/*
 * Lists cars from DataManager in a three-column grid and lets the user buy one through a
 * confirmation dialog. A tap opens the shared CarDialog for that item, and confirming builds a
 * BuyCarRequest and sends it through CarPresenter. The answer comes back to getSuccess or getFail,
 * which close the dialog and report the outcome. A successful purchase also stores the returned
 * balance in LoginManager.
 */
package com.video.aodian.ui.message.shop;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.CarAdapter;
import com.video.aodian.app.Injection;
import com.video.aodian.dao.BuyCarDao;
import com.video.aodian.dao.CarDao;
import com.video.aodian.data.DataManager;
import com.video.aodian.dialog.CarDialog;
import com.video.aodian.request.BuyCarRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseFragment;

public class CarFragment extends BaseFragment implements CarContract.CarView {

    private List<CarDao> data = new ArrayList<>();

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * One dialog instance serves every tap; each tap sets the item and replaces the send listener,
     * so a confirm buys the item that was tapped last.
     */
    CarDialog dialog = CarDialog.newInstance();

    private CarAdapter adapter;
    private CarContract.CarPresenter presenter;

    public static CarFragment getInstance() {
        CarFragment fragment = new CarFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter's constructor also calls setPresenter, so this field is set twice to the
        // same object.
        presenter = new CarPresenter(Injection.provideTasksRepository(this.getmActivity()), this);
        getArguments();
        initCar();
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void RefreshloadData() {

    }

    @Override
    protected void initDestroy() {

    }

    void initCar() {
        data.clear();
        for (CarDao carDaos : DataManager.mCarList) {
            // Only items priced above 1 are shown: a price of 1 is left out and a price of 2 is
            // kept.
            if (carDaos.price > 1) {
                data.add(carDaos);
            }
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerview.setLayoutManager(manager);
        adapter = new CarAdapter(R.layout.adapter_car, data);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        // Shown by the adapter when the filtered list is empty.
        View emptryView = LayoutInflater.from(requireContext()).inflate(R.layout.view_emptry, null, false);
        adapter.setEmptyView(emptryView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerview);
        adapter.OnclickListenerItem(new CarAdapter.OnclickListenerItem() {
            @Override
            public void click(final CarDao item) {
                dialog.setTheme(R.style.PaddingScreen);
                dialog.setGravity(Gravity.CENTER);
                dialog.setCarItem(item);
                dialog.show(getParentFragmentManager(), "edit");
                // Registered after show, with item captured so the request names the car that was
                // tapped.
                dialog.OnSendListener(new CarDialog.OnSendListener() {
                    @Override
                    public void click() {
                        BuyCarRequest request = new BuyCarRequest();
                        request.setCmd(TAppCmd.Cmd_App_BuyCar);
                        request.setUid(LoginManager.getInst().getUserID());
                        // The account id and the value from getUserPass2Md5 go with the car id in
                        // every purchase request.
                        request.setPass(LoginManager.getInst().getUserPass2Md5());
                        request.setCarid(item.getId());
                        presenter.buyCar(request);
                    }
                });
            }
        });
    }

    @Override
    public void getFail(Integer errorCode, String errorMsg) {
        // Any failure closes the dialog and shows the same buy-failure text; errorCode and
        // errorMsg are not displayed.
        dialog.dismiss();
        ToastUtils.shortToast(getResources().getString(R.string.buy_fail));
    }

    @Override
    public void getSuccess(BuyCarDao message) {
        dialog.dismiss();
        // An error_code of 1 is taken as success; any other code shows the message sent back with
        // the answer.
        if (message.getError_code() == 1) {
            // The returned money is narrowed to float before it is stored as the user's balance.
            LoginManager.getInst().setUserMoney((float) message.getMoney());
            ToastUtils.shortToast(getResources().getString(R.string.buy_success));
        } else {
            ToastUtils.shortToast(message.getError_msg());
        }
    }

    @Override
    public void setPresenter(CarContract.CarPresenter presenter) {
        this.presenter = presenter;
    }
}
