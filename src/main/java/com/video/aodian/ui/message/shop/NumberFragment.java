/*
 * Lists purchasable numbers in a three-column grid that is reloaded from the server on resume, on
 * pull-to-refresh and after a purchase. Each list answer is stored in DataManager and initNumber
 * rebuilds the grid from DataManager.mNumberList, so that list is what the grid reads. Tapping an
 * item opens the shared NumberDialog; confirming sends a BuyNumberRequest, and a successful answer
 * updates the balance, triggers a reload and opens a success dialog. The number field carries the
 * tapped item from the tap over to getSuccess.
 */
package com.video.aodian.ui.message.shop;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.NumberAdapter;
import com.video.aodian.app.Injection;
import com.video.aodian.dao.BuyNumberDao;
import com.video.aodian.dao.NumberDao;
import com.video.aodian.data.DataManager;
import com.video.aodian.dialog.BuyNumberSuccessDialog;
import com.video.aodian.dialog.NumberDialog;
import com.video.aodian.request.BuyNumberRequest;
import com.video.aodian.request.NumberRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseFragment;

public class NumberFragment extends BaseFragment implements NumberContract.NumberView {

    private List<NumberDao> data = new ArrayList<>();

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One instance for every tap; each tap replaces its item and its send listener.
     */
    NumberDialog dialog = NumberDialog.newInstance();
    private NumberAdapter adapter;
    private NumberContract.NumberPresenter presenter;
    /**
     * Last tapped item, read in getSuccess to fill the uid of the purchase answer; it is null
     * until the first tap.
     */
    private NumberDao number;

    public static NumberFragment getInstance() {
        NumberFragment fragment = new NumberFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_number;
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
        presenter = new NumberPresenter(Injection.provideTasksRepository(this.getmActivity()), this);
        getArguments();
        initNumber();

        swipeRefreshLayout.setColorSchemeColors(getmActivity().getResources().getColor(R.color.colorPrimary));

        // A pull only sends the list request; the spinner stops in getNumberListSuccess or
        // getFail.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Requests a fresh list each time the page resumes, then rebuilds the grid from whatever
     * DataManager holds at that moment. The request is asynchronous, so this may still be the
     * earlier list until the answer rebuilds the grid again.
     */
    @Override
    public void onResume() {
        super.onResume();
        NumberRequest request = new NumberRequest();
        request.setCmd(TAppCmd.Cmd_App_GetNumberList);
        presenter.getNumberList(request);
        initNumber();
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


    /**
     * Builds a new layout manager, adapter and empty view on every call rather than updating the
     * old adapter, so each reload replaces the grid's adapter.
     */
    void initNumber() {
        data.clear();
        for (NumberDao numberDaos : DataManager.mNumberList) {
            // Only numbers priced above 1 are kept; for example, prices 1 and 5 give a single row,
            // the one priced 5.
            if (numberDaos.getPrice() > 1) {
                data.add(numberDaos);
            }
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerview.setLayoutManager(manager);
        adapter = new NumberAdapter(R.layout.adapter_number, data);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        View emptryView = LayoutInflater.from(requireContext()).inflate(R.layout.view_emptry, null, false);
        adapter.setEmptyView(emptryView);

        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerview);
        adapter.OnclickListenerItem(new NumberAdapter.OnclickListenerItem() {
            @Override
            public void click(final NumberDao item) {
                // Saved so that getSuccess can reach the tapped item once the asynchronous answer
                // arrives.
                number = item;
                dialog.setTheme(R.style.PaddingScreen);
                dialog.setGravity(Gravity.CENTER);
                dialog.setNumberItem(item);
                dialog.show(getParentFragmentManager(), "edit");
                // Replaced on each tap; item is captured so confirming buys the number shown in
                // the dialog.
                dialog.OnSendListener(new NumberDialog.OnSendListener() {
                    @Override
                    public void click() {
                        BuyNumberRequest request = new BuyNumberRequest();
                        request.setCmd(TAppCmd.Cmd_App_BuyNumber);
                        // Unlike the car request, the user id and the number id are sent as
                        // strings.
                        request.setUid(String.valueOf(LoginManager.getInst().getUserID()));
                        request.setPass(LoginManager.getInst().getUserPass2Md5());
                        request.setNumber(String.valueOf(item.getId()));
                        presenter.buyNumber(request);
                    }
                });
            }
        });
    }

    @Override
    public void getFail(Integer errorCode, String errorMsg) {
        // Failures from buying and from list loading both end up here. Both stop the refresh
        // spinner; only a purchase, whose buy dialog is open, closes it and shows the buy-failure text.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        if (dialog.isAdded()) {
            dialog.dismiss();
            ToastUtils.shortToast(getResources().getString(R.string.buy_fail));
        }
    }

    @Override
    public void getSuccess(final BuyNumberDao message) {
        // The buy dialog closes before the result is checked, so a refusal from the server shows
        // only the message toast.
        dialog.dismiss();
        // An error_code of 1 is treated as success; other codes show the returned error text.
        if (message.getError_code() == 1) {
            // Reloads the list so that DataManager reflects the purchase; the answer arrives
            // through getNumberListSuccess.
            NumberRequest request = new NumberRequest();
            request.setCmd(TAppCmd.Cmd_App_GetNumberList);
            presenter.getNumberList(request);
            // Copies the bought number's id into the answer's uid field before the success dialog
            // reads it.
            message.setUid(number.getId());
            LoginManager.getInst().setUserMoney((float) message.getMoney());
            final BuyNumberSuccessDialog buyNumberSuccessDialog = BuyNumberSuccessDialog.newInstance();
            buyNumberSuccessDialog.setTheme(R.style.PaddingScreen);
            buyNumberSuccessDialog.setGravity(Gravity.CENTER);
            buyNumberSuccessDialog.setBuyNumberDao(message);
            buyNumberSuccessDialog.show(getParentFragmentManager(), "edit");
            buyNumberSuccessDialog.OnSendListener(new BuyNumberSuccessDialog.OnSendListener() {
                @Override
                public void click() {
                    buyNumberSuccessDialog.dismiss();
                    // The reload's answer rebuilds the grid too; confirming rebuilds it again.
                    initNumber();
                }
            });


        } else {
            ToastUtils.shortToast(message.getError_msg());
        }
    }

    @Override
    public void getNumberListSuccess(List<NumberDao> message) {
        // Passes the list to DataManager and rebuilds the grid from it.
        DataManager.addNumber(message);
        initNumber();
        // Re-enables pull-to-refresh and stops the spinner whether or not a pull started the load.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setPresenter(NumberContract.NumberPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Sends only the command field; the answer goes to getNumberListSuccess or to getFail.
     */
    private void refresh() {
        NumberRequest request = new NumberRequest();
        request.setCmd(TAppCmd.Cmd_App_GetNumberList);
        presenter.getNumberList(request);
    }
}
