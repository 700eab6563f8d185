/*
 * Lets the signed-in user pick an avatar from a four-column grid and save the choice. initViews
 * builds the presenter, records the screen width and fills the grid with the indices 0 to 701. The
 * adapter keeps the selected index, which starts from the stored head ID. Tapping the title-bar
 * save action sends that index through the presenter, which shows a loading popup and answers
 * through getSuccess or getFail. Only on success is the index written to LoginManager and the
 * screen closed.
 */
package com.video.aodian.ui.mine.avatar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.adapter.AvatarAdapter;
import com.video.aodian.app.Injection;
import com.video.aodian.request.HeadIndexRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import tim.com.libnetwork.base.BaseActivity;

public class AvatarActivity extends BaseActivity implements AvatarContract.AvatarView {
    /**
     * Grid items are plain integers, and each value equals its position, so an item can also serve
     * as its adapter position.
     */
    private List<Integer> data = new ArrayList<>();
    private AvatarAdapter adapter;
    private AvatarContract.AvatarPresenter presenter;
    /**
     * Screen width in pixels. initViews sets it before initRv splits it across the four columns.
     */
    private int width;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_title_right)
    View viewTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The back view closes without saving. The title-right view sends the current selection to the
     * server.
     */
    @OnClick({R.id.view_back, R.id.view_title_right})
    void onClickEvent(View view) {
        switch (view.getId()) {
            //返回
            case R.id.view_back:
                finish();
                break;
            //保存
            case R.id.view_title_right:
                saveUserHead();
                break;
        }

    }

    /**
     * Starts the screen with no extras; it reads all of its starting state from LoginManager.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, AvatarActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutId() {

        return R.layout.activiy_avatar;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Created before initRv runs, so a save tap always finds a presenter. Its constructor also
        // hands itself back through setPresenter.
        presenter = new AvatarPresenter(Injection.provideTasksRepository(getApplicationContext()), this);
        //获取屏幕的宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        initTitle();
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

    private void initTitle() {
        viewTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(getResources().getString(R.string.save));
        tvTitle.setText(getResources().getString(R.string.setting_avatar));
    }

    private void initRv() {
        data.clear();
        // Fills 702 entries valued 0 to 701. Because each value equals its index, selecting an
        // item by value also selects that row.
        for (int i = 0; i < 702; i++) {
            data.add(i);
        }
        GridLayoutManager manager = new GridLayoutManager(this, 4);  //第二个参数就是每行显示多少列

        recyclerview.setLayoutManager(manager);
        adapter = new AvatarAdapter(R.layout.adapter_avatar_list, data);
        // Each cell gets a quarter of the screen width, matching the span count of 4. For example,
        // a 1080-pixel-wide screen gives 270-pixel cells.
        adapter.setWidth(width / 4);
        // Preselects the head ID saved in LoginManager, so the grid opens with the current avatar
        // marked.
        adapter.setSelectPosition(LoginManager.getInst().getHeadID());
        View emptryView = LayoutInflater.from(this).inflate(R.layout.view_emptry, null, false);
        adapter.setEmptyView(emptryView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerview);
        adapter.OnclickListenerItem(new AvatarAdapter.OnclickListenerItem() {
            @Override
            public void click(Integer item) {
                // The old selection is read before it is overwritten so both cells can be redrawn.
                // Tapping 12 while 5 was selected refreshes row 12 as selected and row 5 as
                // cleared. The item is passed straight in as a position, which works because
                // data[i] == i.
                int prePosition = adapter.getSelectPosition();
                adapter.setSelectPosition(item);
                adapter.notifyItemChanged(item);
                adapter.notifyItemChanged(prePosition);
            }
        });

    }

    //修改用户头像
    private void saveUserHead() {
        // Skips the save if a tap arrives before initRv has created the adapter. The request
        // carries the user ID as a string, the MD5 password and the selected index. Nothing is
        // stored locally until getSuccess runs.
        if (adapter != null) {
            HeadIndexRequest request = new HeadIndexRequest();
            request.setCmd(TAppCmd.Cmd_App_Set_HeadIndex);
            request.setUid(LoginManager.getInst().getUserID() + "");
            request.setHeadIndex(adapter.getSelectPosition());
            request.setPass(LoginManager.getInst().getUserPass2Md5());
            presenter.setHeadIndex(request);
        }

    }

    @Override
    public void getFail(Integer code, String toastMessage) {
        // Shows the server's message as it arrives. The selection and the screen stay as they are,
        // so the user can try again.
        ToastUtils.shortToast(toastMessage);
    }

    @Override
    public void getSuccess(String message) {
        // Takes the adapter's current selection and ignores the message text. The local head ID
        // changes only after the server accepts the request.
        LoginManager.getInst().setHeadID(adapter.getSelectPosition());
        finish();
    }

    @Override
    public void setPresenter(AvatarContract.AvatarPresenter presenter) {
        // Called from the presenter's constructor with the same object that initViews then
        // assigns.
        this.presenter = presenter;
    }
}
