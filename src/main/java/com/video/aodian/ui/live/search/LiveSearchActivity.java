/*
 * Shows the user's room history as a two-column grid and hands typed queries to SearchActivity.
 * initViews builds the presenter, wires the search field and sets up the grid. loadData then sends
 * a room-history request through that presenter, so it relies on initViews having run first. The
 * reply comes back through getSuccess, which refills the list the adapter reads. Tapping a tile
 * opens the room according to its style and closes this screen.
 */
package com.video.aodian.ui.live.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.adapter.LiveListAdapter;
import com.video.aodian.app.Injection;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.request.RoomHistoryRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.live.room.RoomActivity;
import com.video.aodian.ui.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseActivity;
import tim.com.libnetwork.utils.ResolutionUtil;

/**
 * 直播搜索
 */
public class LiveSearchActivity extends BaseActivity implements LiveSearchContract.LiveSearchView {

    /**
     * Assigned by LiveSearchActivity_ViewBinding, which fails if any of these ids is missing from
     * the layout.
     */
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.ll_cancle)
    View llCancle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Set twice during initViews: the LiveSearchPresenter constructor calls setPresenter, then the
     * assignment stores the same object again.
     */
    private LiveSearchContract.LiveSearchPresenter presenter;

    /**
     * The adapter holds this very list, so getSuccess changes it in place; assigning a new list
     * here would leave the grid showing the old one.
     */
    private List<LiveListDao> data = new ArrayList<>();

    private LiveListAdapter adapter;
    /**
     * Screen width in pixels, read in initViews just before initRv uses it for the tile size.
     */
    private int width;


    @OnClick({R.id.ll_cancle, R.id.txt_back})
    void clicks(View view) {
        switch (view.getId()) {
            case R.id.ll_cancle:
                // Clearing the text fires afterTextChanged, which hides this cancel button again.
                editSearch.setText("");
                break;
            case R.id.txt_back:
                finish();
                break;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LiveSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_live_search;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new LiveSearchPresenter(Injection.provideTasksRepository(getApplicationContext()), this);
        editSearch.requestFocus();
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key acts. The raw text goes to SearchActivity even
                // when empty, and that screen's search drops empty or non-digit input. Returning
                // false also lets the default action handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchActivity.start(LiveSearchActivity.this, editSearch.getText().toString());
                    hideKeyboard(getCurrentFocus());
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // toString never yields null here, so only the empty check matters: any text shows
                // the cancel button and no text hides it.
                if (s.toString() != null && !s.toString().equals("")) {
                    llCancle.setVisibility(View.VISIBLE);
                } else {
                    llCancle.setVisibility(View.GONE);
                }
            }
        });
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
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
        RoomHistoryRequest request = new RoomHistoryRequest();
        request.setCmd(TAppCmd.Cmd_App_GetToRoomList);
        // The user id is sent as a decimal string.
        request.setUid(LoginManager.getInst().getUserID() + "");
        presenter.getRoomHistory(request);
    }

    void initRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new LiveListAdapter(R.layout.adapter_live_list, data);
        // Two tiles per row share the width left after 20dp. For example, on a 1080 px screen
        // where 20dp is 60 px, each tile is 510 px, and integer division drops any odd pixel.
        adapter.setWidth((width - ResolutionUtil.dip2px(this, 20)) / 2);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerview);
        adapter.OnclickListenerItem(new LiveListAdapter.OnclickListenerItem() {
            @Override
            public void click(LiveListDao detail) {
                // As in the live list: styles 0 and 1 open RoomActivity and style 2 opens
                // VideoActivity by room id. Any other style opens nothing, yet this screen still finishes.
                if (detail.getStyle() == 0 || detail.getStyle() == 1) {
                    RoomActivity.start(LiveSearchActivity.this, detail);
                } else if (detail.getStyle() == 2) {
                    VideoActivity.start(LiveSearchActivity.this, detail.getRoomid());
                }
                finish();
            }
        });
    }

    /**
     * Errors are ignored, so the grid keeps whatever it last showed.
     */
    @Override
    public void getFail(Integer errorCode, String error) {

    }

    @Override
    public void getSuccess(List<LiveListDao> message) {
        // Replaces, not appends: each history reply fully resets the grid.
        data.clear();
        data.addAll(message);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getRoomSuccess(List<LiveListDao> message) {

    }

    @Override
    public void setPresenter(LiveSearchContract.LiveSearchPresenter presenter) {
        this.presenter = presenter;
    }
}
