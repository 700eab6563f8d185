/*
 * Screen where a logged-in user changes their password: it reads three text fields, checks them in
 * turn, hashes the old and new values with MD5 and hands a request to the presenter built in
 * initViews. The presenter answers through getFail or getSuccess. On success, the returned string
 * is stored in LoginManager and the screen closes. The presenter field is written twice with the
 * same object: once by the presenter's constructor calling setPresenter, then by the assignment in
 * initViews.
 */
package com.video.aodian.ui.mine.pass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.video.aodian.R;
import com.video.aodian.app.Injection;
import com.video.aodian.request.PasswordRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.utils.ToastUtils;

import tim.com.libnetwork.base.BaseActivity;

public class PasswordActivity extends BaseActivity
    implements PasswordContract.PasswordView {

    private PasswordContract.PasswordPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_old_pass)
    EditText editOld;
    @BindView(R.id.edit_new_pass)
    EditText editNew;
    @BindView(R.id.edit_confirm_pass)
    EditText editConfirm;

    /**
     * Both bound views route here; the clicked view's id picks saving or closing, and any other id
     * does nothing.
     */
    @OnClick({R.id.bt_save, R.id.view_back})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                changePass();
                break;
            case R.id.view_back:
                finish();
                break;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PasswordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_pass;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // This must run before the save button is usable, because changePass calls
        // presenter.savePass directly.
        presenter = new PasswordPresenter(Injection.provideTasksRepository(getApplicationContext()), this);
        initTitle();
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

    private void initTitle(){
        tvTitle.setText(getResources().getString(R.string.setting_password));
    }

    /**
     * Checks stop at the first failure and show one toast, so an empty old field is reported even
     * if the new fields also differ. Only a non-empty old password, new password and confirmation,
     * with the confirmation equal to the new one, reach the request. Whitespace-only input counts
     * as non-empty.
     */
    private void changePass(){
        String oldPassword = editOld.getText().toString();
        String newPassword = editNew.getText().toString();
        String confirmPassword = editConfirm.getText().toString();
        if(oldPassword.isEmpty()){
            ToastUtils.shortToast("请输入旧密码");
            return;
        }
        if(newPassword.isEmpty()){
            ToastUtils.shortToast("请输入新密码");
            return;
        }
        if(confirmPassword.isEmpty()){
            ToastUtils.shortToast("请再次输入新密码");
            return;
        }
        if(!confirmPassword.equals(newPassword)){
            ToastUtils.shortToast("新密码不一致");
            return;
        }

        PasswordRequest request = new PasswordRequest();
        request.setCmd(TAppCmd.Cmd_App_Set_Pass);
        // Concatenating with an empty string turns the numeric user id into its decimal text, e.g.
        // 42 becomes "42".
        request.setUid("" + LoginManager.getInst().getUserID());
        request.setPass(EncryptUtils.encryptMD5ToString(oldPassword));
        // The confirmation equals newPassword after the check above, so hashing either gives the
        // same value.
        request.setNewpass(EncryptUtils.encryptMD5ToString(confirmPassword));
        request.setOriginalpass(confirmPassword);
        // The outcome arrives later through getSuccess or getFail.
        presenter.savePass(request);
    }

    @Override
    public void getFail(Integer code, String toastMessage) {
        ToastUtils.shortToast(toastMessage);
    }

    @Override
    public void getSuccess(String result) {
        ToastUtils.shortToast("修改成功");
        // The stored value is whatever string the data layer returned, not anything computed on
        // this screen.
        LoginManager.getInst().setUserPass(result);
        finish();
    }

    @Override
    public void setPresenter(PasswordContract.PasswordPresenter presenter) {
        this.presenter = presenter;
    }
}
