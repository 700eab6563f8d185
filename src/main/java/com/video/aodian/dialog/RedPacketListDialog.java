/*
 * Shows a one-column list of red packet items passed in at creation. When the user taps one, it
 * posts that item's id on the EventBus and closes. newInstance stores the list in the fragment
 * arguments, and initView reads it back, sets a fixed title and builds the list through
 * initRedPacket, so the arguments must exist before the view is set up. A tap leaves the dialog
 * only as a GetHongbaoEvent.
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
import com.video.aodian.adapter.RedPacketAdapter;
import com.video.aodian.dao.TRedPacketItem;
import com.video.aodian.event.GetHongbaoEvent;
import com.video.aodian.view.CustomLoadMoreView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tim.com.libnetwork.base.BaseDialogFragment;

public class RedPacketListDialog extends BaseDialogFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.txt_tab_name)
    TextView tabName;

    private RedPacketAdapter adapter;
    OnSendListener itemClick;
    /**
     * Backing list for the adapter. initRedPacket refills it from redPacketItemList.
     */
    private List<TRedPacketItem> data = new ArrayList<>();

    private List<TRedPacketItem> redPacketItemList = new ArrayList<>();

    public interface OnSendListener{
        void click();
    }

    public static RedPacketListDialog newInstance(List<TRedPacketItem> redPacketItemList) {
        RedPacketListDialog fragment = new RedPacketListDialog();
        Bundle args = new Bundle();
        // The cast needs a list class that is Serializable, such as ArrayList. Any other list
        // fails here with a ClassCastException.
        args.putSerializable("redPacketItemList", (Serializable) redPacketItemList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_redpacket_list;
    }

    @Override
    protected void prepareView(View view) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        // Registering means this dialog also receives GetHongbaoEvent through getRedPacket,
        // including the event it posts itself on a tap.
        EventBus.getDefault().register(this);

        // Replaces the empty default list with the one given to newInstance.
        redPacketItemList = (List<TRedPacketItem>) getArguments().getSerializable("redPacketItemList");
        tabName.setText("直播间红包");
        initRedPacket();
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

    void initRedPacket(){
        // Clearing first keeps items from doubling if initView runs again on the same instance.
        data.clear();
        for (TRedPacketItem packetItem :
            redPacketItemList) {
            data.add(packetItem);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),
            1);
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new RedPacketAdapter(R.layout.adapter_red_packet, data);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        // The adapter shows this view when the list has no items, for example when newInstance got
        // an empty list.
        View emptryView = LayoutInflater.from(requireContext()).inflate(R.layout.view_emptry,
            null, false);
        adapter.setEmptyView(emptryView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerview);
        adapter.OnclickListenerItem(new RedPacketAdapter.OnclickListenerItem() {
            @Override
            public void click(TRedPacketItem data) {
                // Sends only the tapped item's HongbaoID to subscribers, then closes the dialog.
                EventBus.getDefault().post(new GetHongbaoEvent(data.HongbaoID));
                dismiss();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRedPacket(GetHongbaoEvent event) {

    }
}
