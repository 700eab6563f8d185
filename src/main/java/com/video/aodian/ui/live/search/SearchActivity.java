/*
 * Shows search results for a numeric room id in a two-column grid. start passes the query as the
 * "value" extra. initViews copies it into the search field, builds the presenter and sets up the
 * grid, and loadData runs one search on that text. Pressing the keyboard's search key searches
 * again with the edited text. Each reply arrives through getRoomSuccess and replaces the list the
 * adapter shows, and tapping a tile opens the room and closes this screen.
 */
package com.video.aodian.ui.live.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.video.aodian.request.LiveListRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.ui.live.room.RoomActivity;
import com.video.aodian.ui.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import tim.com.libnetwork.base.BaseActivity;
import tim.com.libnetwork.utils.ResolutionUtil;

/**
 * 直播搜索结果
 */
public class SearchActivity extends BaseActivity implements LiveSearchContract.LiveSearchView {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.ll_cancle)
    View llCancle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @OnClick({R.id.ll_cancle, R.id.txt_back})
    void clicks(View view) {
        switch (view.getId()) {
            case R.id.ll_cancle:
                editSearch.setText("");
                break;
            case R.id.txt_back:
                finish();
                break;
        }
    }

    /**
     * Set both by setPresenter from the LiveSearchPresenter constructor and by the assignment in
     * initViews; both hold the same object.
     */
    private LiveSearchContract.LiveSearchPresenter presenter;

    /**
     * Shared with the adapter and changed in place by getRoomSuccess.
     */
    private List<LiveListDao> data = new ArrayList<>();

    private LiveListAdapter adapter;
    private int width;
    /**
     * Query received from the launching screen, such as LiveSearchActivity.
     */
    private String value;

    public static void start(Context context, String value) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("value", value);
        context.startActivity(starter);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new LiveSearchPresenter(Injection.provideTasksRepository(getApplicationContext()), this);
        value = getIntent().getStringExtra("value");
        // The text is set before the TextWatcher is attached, so this initial value does not
        // change the cancel button's visibility.
        editSearch.setText(value);
        editSearch.requestFocus();
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a new search; typing alone sends nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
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
                // Any text shows the cancel button and empty text hides it.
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
        // Reads the field rather than value, so it depends on initViews having copied the query
        // there first.
        search();
    }

    void initRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new LiveListAdapter(R.layout.adapter_live_list, data);
        // Same tile width as the history grid: half of the screen width less 20dp.
        adapter.setWidth((width - ResolutionUtil.dip2px(this, 20)) / 2);
        // Shown by the adapter when the list has no items, for instance after a search that finds
        // nothing.
        View emptryView = LayoutInflater.from(this).inflate(R.layout.view_emptry, null, false);
        adapter.setEmptyView(emptryView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerview);
        adapter.OnclickListenerItem(new LiveListAdapter.OnclickListenerItem() {
            @Override
            public void click(LiveListDao detail) {
                // As in the live list: styles 0 and 1 open RoomActivity and style 2 opens
                // VideoActivity. Other styles open nothing, but the screen still finishes.
                if (detail.getStyle() == 0 || detail.getStyle() == 1) {
                    RoomActivity.start(SearchActivity.this, detail);
                } else if (detail.getStyle() == 2) {
                    VideoActivity.start(SearchActivity.this, detail.getRoomid());
                }
                finish();
            }
        });
    }

    @Override
    public void getFail(Integer errorCode, String error) {

    }

    @Override
    public void getSuccess(List<LiveListDao> message) {

    }

    @Override
    public void getRoomSuccess(List<LiveListDao> message) {
        // Each search reply fully replaces the earlier results.
        data.clear();
        data.addAll(message);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(LiveSearchContract.LiveSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public boolean isNumeric(String str) {
        // matches() must cover the whole string, and "*" allows zero digits: "123" passes, "12a"
        // and "-5" fail, and "" passes.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public void search() {
        // Empty text stops here; isNumeric alone would accept it.
        if (editSearch.getText().toString().equals("")) return;
        // room ids are numeric; other input would crash parseInt
        if (!isNumeric(editSearch.getText().toString())) return;
        LiveListRequest request = new LiveListRequest();
        request.setCmd(TAppCmd.Cmd_App_SearchList);
        // Leading zeros are dropped, e.g. "0123" searches room 123. Digits past the int range are
        // no room id, so they send no search either.
        try {
            request.setRoomid(Integer.parseInt(editSearch.getText().toString()));
        } catch (NumberFormatException e) {
            return;
        }
        // Only reached with a valid int room id; results come back through getRoomSuccess.
        presenter.searchRoomList(request);
    }
}
