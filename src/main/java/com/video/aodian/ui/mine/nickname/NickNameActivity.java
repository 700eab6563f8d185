/*
 * Edits the signed-in user's nickname. The field starts with the nickname from LoginManager. The
 * save button or the keyboard's send action runs saveNickname, which rejects an empty string and
 * otherwise sends the user ID, MD5 password and new name through the presenter. On success, the
 * string the server returns replaces the stored nickname and the screen closes. On failure a fixed
 * toast appears and the screen stays open.
 */
package com.video.aodian.ui.mine.nickname;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.app.Injection;
import com.video.aodian.request.NicknameRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.utils.ToastUtils;

import tim.com.libnetwork.base.BaseActivity;

public class NickNameActivity extends BaseActivity implements NicknameContract.NicknameView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_nickname)
    EditText editNickname;
    private NicknameContract.NicknamePresenter presenter;

    /**
     * The img_cancle view only clears the field; it neither saves nor closes the screen.
     */
    @OnClick({R.id.view_back, R.id.bt_save, R.id.img_cancle})
    void onClickEvent(View view) {
        switch (view.getId()) {
            //返回
            case R.id.view_back:
                finish();
                break;
            //保存
            case R.id.bt_save:
                saveNickname();
                break;
            case R.id.img_cancle:
                editNickname.setText("");
                break;
        }

    }

    public static void start(Context activity) {
        Intent intent = new Intent(activity, NickNameActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutId() {

        return R.layout.activity_nickname;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Created before the editor listener is attached, so a send action always finds a
        // presenter.
        presenter = new NicknamePresenter(Injection.provideTasksRepository(getApplicationContext()), this);
        initTitle();
        editNickname.setText(LoginManager.getInst().getNickName());
        editNickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action triggers a save. Returning false marks the action as
                // unhandled, so the system's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    saveNickname();
                }
                return false;
            }
        });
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

        tvTitle.setText(getResources().getString(R.string.setting_nickname));
    }

    //修改用户名
    private void saveNickname() {
        String nickname = editNickname.getText().toString();
        // Rejects only an exactly empty string. A name made only of spaces passes, because the
        // text is never trimmed.
        if(nickname.isEmpty()){
            ToastUtils.shortToast("请输入昵称");
            return;
        }
        NicknameRequest request = new NicknameRequest();
        request.setCmd(TAppCmd.Cmd_App_Set_NickName);
        request.setUid(LoginManager.getInst().getUserID() + "");
        request.setPass(LoginManager.getInst().getUserPass2Md5());
        request.setNickname(nickname);
        presenter.saveNickname(request);
    }

    @Override
    public void getFail(Integer code, String toastMessage) {
        // Ignores both the code and the server message and shows the same fixed failure text every
        // time.
        ToastUtils.shortToast("修改失败");
    }

    @Override
    public void getSuccess(String message) {
        ToastUtils.shortToast("修改成功");
        // Stores the server's reply rather than the typed text, so whatever the server returns
        // becomes the local nickname.
        LoginManager.getInst().setNickName(message);
        finish();
    }

    @Override
    public void setPresenter(NicknameContract.NicknamePresenter presenter) {
        this.presenter = presenter;
    }
}
