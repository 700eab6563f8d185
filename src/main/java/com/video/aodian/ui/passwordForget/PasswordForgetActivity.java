/*
 * Resets a forgotten password using a phone number and an SMS code. The user first taps the
 * countdown view, which checks the phone length, asks the presenter for a code and starts the
 * countdown. The commit button then checks that both password fields match and sends the phone,
 * the code and the MD5 hex of the new password to the presenter. The presenter reports back
 * through getFail, which shows the server message, or getSuccess, which opens the login screen and
 * closes this one.
 */
package com.video.aodian.ui.passwordForget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.video.aodian.R;
import com.video.aodian.app.Injection;
import com.video.aodian.request.CodeRequest;
import com.video.aodian.request.PasswordForgetRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.ui.login.LoginActivity;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.view.CountdownView;

import tim.com.libnetwork.base.BaseActivity;

public class PasswordForgetActivity extends BaseActivity implements PasswordForgetContract.PasswordForgetView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_password_forget_phone)
    EditText mPhoneView;
    @BindView(R.id.et_password_forget_code)
    EditText mCodeView;
    @BindView(R.id.cv_password_forget_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.et_forget_password1)
    EditText mFirstPassword;
    @BindView(R.id.et_forget_password2)
    EditText mSecondPassword;
    @BindView(R.id.btn_password_forget_commit)
    Button mCommitView;
    private PasswordForgetContract.PasswordForgetPresenter presenter;
    /**
     * One handler serves all three clickable views and tells them apart by id; the binding class
     * sends each of their clicks here.
     */
    @OnClick({R.id.view_back, R.id.cv_password_forget_countdown, R.id.btn_password_forget_commit})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.cv_password_forget_countdown:
                send();
                break;
            case R.id.btn_password_forget_commit:
                changePass();
                break;
        }
    }

    /**
     * Starts the screen with no extras, since nothing is read from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PasswordForgetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_password_forget;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter's constructor already calls setPresenter with itself, so this assignment
        // stores the same object again. It must run before any click, because send and changePass
        // use presenter without a null check.
        presenter = new PasswordForgetPresenter(Injection.provideTasksRepository(getApplicationContext()), this);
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

    private void initTitle() {
        tvTitle.setText(getResources().getString(R.string.password_forget_title));
    }

    /**
     * Only the two password fields are compared here; the phone and code go into the request
     * exactly as typed.
     */
    private void changePass() {
        if (!mFirstPassword.getText().toString().equals(mSecondPassword.getText().toString())) {
            ToastUtils.shortToast("两次输入的密码不一致");
            return;
        }
        PasswordForgetRequest request=new PasswordForgetRequest();
        request.setPhone_no(mPhoneView.getText().toString());
        request.setSms_code(mCodeView.getText().toString());
        // The server receives the hex MD5 digest from EncryptUtils, always 32 hex characters
        // whatever the password length. RegisterActivity hashes passwords the same way for its
        // requests.
        request.setUserPass(EncryptUtils.encryptMD5ToString(mFirstPassword.getText().toString()));
        request.setCmd(TAppCmd.Cmd_App_ResetPass);
        presenter.passwordForget(request);
    }

    @Override
    public void getFail(Integer code, String toastMessage) {
        ToastUtils.shortToast(toastMessage);
    }

    /**
     * Opens the login screen, and finish removes this screen from the back stack so Back does not
     * return to it.
     */
    @Override
    public void getSuccess() {
        ToastUtils.shortToast(R.string.password_forget_success);
        LoginActivity.start(this);
        finish();
    }

    @Override
    public void setPresenter(PasswordForgetContract.PasswordForgetPresenter presenter) {
        this.presenter = presenter;
    }
    /**
     * The phone check is on length only, which must be exactly 11 characters. A 10-character entry
     * shakes the field, shows an error toast and sends nothing; the characters themselves are not
     * checked.
     */
    void send() {
        if (mPhoneView.getText().toString().length() != 11) {
            mPhoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
            ToastUtils.shortToast(R.string.common_phone_input_error);
            return;
        }
        CodeRequest request=new CodeRequest();
        request.setPhone_no(mPhoneView.getText().toString());
        request.setCmd(TAppCmd.Cmd_App_GetSmsCode);
        presenter.getCode(request);
        // The hint toast and the countdown start as soon as the request is handed off, without
        // waiting for a reply. A later failure arrives only as a getFail toast while the countdown
        // keeps running.
        ToastUtils.shortToast(R.string.common_code_send_hint);
        mCountdownView.start();
    }
}
