/*
 * Shows a scrolling list of chat messages and turns a tap on a message into a profile selection.
 * initViews builds the adapter over the fragment's message list. addMessage and addMessages append
 * to that list and scroll to the end. A tap carries a user id, which is looked up in
 * DataManager.mUserlist; when it is found, a SelectProfile is posted on the default EventBus.
 */
package com.video.aodian.ui.live.chat;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.video.aodian.R;
import com.video.aodian.adapter.ChatAdapter;
import com.video.aodian.dao.TChatItem;
import com.video.aodian.dao.TcUserInfo;
import com.video.aodian.data.DataManager;
import com.video.aodian.event.SelectProfile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tim.com.libnetwork.base.BaseFragment;

public class ChatFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private ChatAdapter adapter;

    private List<TChatItem> data = new ArrayList<>();

    public static ChatFragment getInstance(int type) {
        ChatFragment instance = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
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

    /**
     * This must run before messages can be added, because both add methods do nothing while
     * adapter is still null.
     */
    void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ChatAdapter(R.layout.adapter_chat_message, data);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerView);


        // The adapter reports only the id of the tapped user. The matching TcUserInfo is found by
        // a linear scan of the shared user list, and only the first match is posted. An id with no
        // match posts nothing.
        adapter.OnclickListenerItem(new ChatAdapter.OnclickListenerItem() {
            @Override
            public void click(int userId) {

                for(int i = 0; i < DataManager.mUserlist.size(); i++){
                    TcUserInfo tcUserInfo = DataManager.mUserlist.get(i);
                    if (tcUserInfo.base.UserID == userId) {
                        EventBus.getDefault().post(new SelectProfile(tcUserInfo));
                        break;
                    }
                }

            }
        });

    }

    /**
     * Appends one message and notifies only the new row. With three messages already shown, the
     * new one lands at index 3, and position 3 is reported as inserted. Before initRv has built
     * the adapter, the message is dropped rather than kept.
     */
    public void addMessage(TChatItem tChatItem) {
        if (adapter != null) {
            data.add(tChatItem);
            adapter.notifyItemInserted(data.size() - 1);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * The parameter hides the field, which is why this.data is used. The whole list is redrawn
     * after the batch is appended.
     */
    public void addMessages(List<TChatItem> data){
        if (adapter != null) {
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

}
