/*
 * Shows one group of gifts in a four-column grid and reports the gift the user picks. initViews
 * reads the group id from the arguments, then keeps only the entries of DataManager.mGiftList in
 * that group. A tap marks the cell as selected in the adapter and posts a SelectGiftEvent.
 * refreshAmount and resetSelectionPosition let the host change the shown amount or clear the
 * choice from outside.
 */
package com.video.aodian.ui.live.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.GiftAdapter;
import com.video.aodian.dao.GiftDao;
import com.video.aodian.data.DataManager;
import com.video.aodian.event.SelectGiftEvent;
import com.video.aodian.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tim.com.libnetwork.base.BaseFragment;
import tim.com.libnetwork.utils.ToolUtils;

//礼物 fragment
public class GiftFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private GiftAdapter adapter;

    private  List<GiftDao> data = new ArrayList<>();

    /**
     * Read from the arguments in initViews; it stays 0 until then, and getGroupId returns that
     * value.
     */
    private int groupId;

    public static GiftFragment getInstance(int groupId) {
        GiftFragment instance = new GiftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("groupId", groupId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        groupId = getArguments().getInt("groupId");
        initRv();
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

    @Override
    protected void init() {

    }

    public int getGroupId() {
        return groupId;
    }

    void initRv() {

        // The list is rebuilt from scratch, so a second call does not duplicate gifts.
        data.clear();
        for (GiftDao giftDao : DataManager.mGiftList){

            // Keeps only gifts of this group priced above 1. A gift priced 1 or 0 is left out; one
            // priced 2 is kept.
            if(giftDao.getGroup() == groupId  && !(giftDao.price <= 1)){
                data.add(giftDao);
            }
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new GiftAdapter(R.layout.adapter_gift, data);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        View emptryView = LayoutInflater.from(requireContext()).inflate(R.layout.view_emptry, null, false);
        // The adapter shows this view when no gift passes the filter.
        adapter.setEmptyView(emptryView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerview);
        adapter.OnclickListenerItem(new GiftAdapter.OnclickListenerItem() {
            @Override
            public void click(GiftDao item,int selectPosition) {

                // A tap that comes too quickly after the previous one is ignored entirely, so
                // neither the selection nor the event changes.
                if (!ToolUtils.isFastDoubleClick()) {
                    // The selection is held in the adapter. Both the new and the old cell are
                    // redrawn so that only one shows as chosen. A value of -1 means nothing was
                    // chosen before, so no old cell is redrawn.
                    int prePosition = adapter.getSelectPosition();
                    adapter.setSelectPosition(selectPosition);
                    adapter.notifyItemChanged(selectPosition);
                    if (prePosition > -1) {
                        adapter.notifyItemChanged(prePosition);
                    }
                    // The group id is sent with the gift so that listeners know which group the
                    // choice came from.
                    EventBus.getDefault().post(new SelectGiftEvent(groupId,item));
                }

            }
        });


    }

    /**
     * Stores the amount in the adapter and redraws only the selected cell. With no selection, the
     * amount is stored but nothing is redrawn. Before initRv has run, the call does nothing.
     */
    public void refreshAmount(String amount) {

        if (adapter != null) {
            adapter.setAmount(amount);
            if (adapter.getSelectPosition() > -1){
                adapter.notifyItemChanged(adapter.getSelectPosition());
            }
        }

    }

    /**
     * Clears the choice and redraws the cell that was selected. It needs initRv to have built the
     * adapter first.
     */
    public void resetSelectionPosition() {
        int prePosition = adapter.getSelectPosition();
        adapter.setSelectPosition(-1);
        if (prePosition > -1) {
            adapter.notifyItemChanged(prePosition);
        }
    }

}
