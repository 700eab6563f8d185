/*
 * Shows a user's draw log as a single-column list. newInstance puts the log items into the
 * arguments. initView reads them back, sets the four column headers and builds the adapter over a
 * copy of the items.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.TreasureWinAdapter;
import com.video.aodian.dao.TGetLogAns;
import com.video.aodian.dao.TLogItem;
import com.video.aodian.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseDialogFragment;

public class TreasureWinListDialog extends BaseDialogFragment {
    @BindView(R.id.txt_tab_name)
    TextView tabName;
    @BindView(R.id.txt_win_id)
    TextView tabId;
    @BindView(R.id.txt_win_money)
    TextView tabMoney;
    @BindView(R.id.txt_win_time)
    TextView tabTime;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private TreasureWinAdapter adapter;
    /**
     * The list the adapter displays; initWinList refills it from logItemList.
     */
    private List<TLogItem> data = new ArrayList<>();
    private List<TLogItem> logItemList = new ArrayList<>();

    public static TreasureWinListDialog newInstance(TGetLogAns tGetLogAns) {
        TreasureWinListDialog fragment = new TreasureWinListDialog();
        Bundle args = new Bundle();
        // putSerializable needs getList() to return a Serializable list. initView casts it back to
        // a List of TLogItem.
        args.putSerializable("logItemList", tGetLogAns.getList());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_win_list;
    }

    @Override
    protected void prepareView(View view) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        logItemList = (List<TLogItem>) getArguments().getSerializable("logItemList");
        tabName.setText("中奖列表");
        tabId.setText("中奖序号");
        tabMoney.setText("中奖金额");
        tabTime.setText("中奖时间");
        initWinList();

    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }

    void initWinList() {
        // Cleared first so a repeated call does not add the items twice.
        data.clear();
        for (TLogItem logItem : logItemList) {
            data.add(logItem);
        }
        // One span per row gives a plain vertical list.
        GridLayoutManager mgr = new GridLayoutManager(getContext(), 1);
        recyclerview.setLayoutManager(mgr);


        adapter = new TreasureWinAdapter(R.layout.adapter_win_list, data);
        //配置加载更多
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);

        // The adapter shows this view when data is empty.
        View emptryView = LayoutInflater.from(requireContext()).inflate(R.layout.view_emptry, null, false);
        adapter.setEmptyView(emptryView);

        //启动布局动画
        adapter.openLoadAnimation();
        //绑定adapter
        adapter.bindToRecyclerView(recyclerview);
    }
}
