/*
 * Signs up a phone number and then logs the new account in automatically. Tapping the countdown
 * requests an SMS code, as on the reset screen. Commit checks that the passwords match, keeps the
 * plain password in a field, and sends the phone, the code, the hashed password and the hashed
 * device id. A RegisterDao success stores the uid and issues a login request built from the same
 * password. A LoginDao success saves the profile to LoginManager, opens the main screen and closes
 * this one. A failure at either stage goes to getFail.
 */
package com.video.aodian.ui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.video.aodian.R;
import com.video.aodian.app.DeviceIdUtil;
import com.video.aodian.app.Injection;
import com.video.aodian.app.UrlFactory;
import com.video.aodian.dao.LoginDao;
import com.video.aodian.dao.RegisterDao;
import com.video.aodian.request.CodeRequest;
import com.video.aodian.request.LoginRequest;
import com.video.aodian.request.RegisterRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.sp.RegisterManager;
import com.video.aodian.ui.MainActivity;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.view.CountdownView;

import manager.InputTextManager;

import tim.com.libnetwork.base.BaseActivity;

public final class RegisterActivity extends BaseActivity implements RegisterContract.RegisterView {
    @BindView(R.id.et_register_phone)
    EditText mPhoneView;
    @BindView(R.id.cv_register_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.et_register_code)
    EditText mCodeView;
    @BindView(R.id.et_register_password1)
    EditText mFirstPassword;
    @BindView(R.id.et_register_password2)
    EditText mSecondPassword;
    @BindView(R.id.btn_register_commit)
    Button mCommitView;
    private RegisterContract.RegisterPresenter presenter;
    /**
     * Holds the plain text of the last submitted password, set in register and read by both
     * success callbacks. Login is only requested after a register success, so this field is always
     * set before it is read.
     */
    private String password;

    @OnClick({R.id.cv_register_countdown, R.id.btn_register_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_register_countdown:
                send();
                break;
            case R.id.btn_register_commit:
                register();
                break;
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new RegisterPresenter(Injection.provideTasksRepository(getApplicationContext()), this);
        InputTextManager.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(mFirstPassword)
                .addView(mSecondPassword)
                .setMain(mCommitView)
                .build();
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

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void getFail(Integer code, String toastMessage) {
        // An empty or null server message falls back to a fixed failure text, so the toast is
        // never blank.
        ToastUtils.shortToast(TextUtils.isEmpty(toastMessage) ? "注册失败" : toastMessage);
    }

    /**
     * Second stage: the login response fills LoginManager. The password saved there is the plain
     * text kept from register, not the hash sent to the server.
     */
    @Override
    public void getSuccess(LoginDao dao) {
        LoginManager.getInst().setUserID(dao.getUid());
        LoginManager.getInst().setNickName(dao.getNickname());
        LoginManager.getInst().setUserMoney(dao.getMoney());
        LoginManager.getInst().setUserPass(password);
        LoginManager.getInst().setHeadID(dao.getHead_index());
        MainActivity.start(this);
        ToastUtils.shortToast("注册成功，已为您自动登录");
        finish();
    }
    /**
     * First stage: registration returns a uid, so a login request is built here. It uses the uid
     * as a string, the MD5 of the remembered password, the MD5 of the device id, the app version
     * and the certify command.
     */
    @Override
    public void getSuccess(RegisterDao registerDao) {
        RegisterManager.getInst().setUserID(registerDao.getUid());
        LoginRequest request=new LoginRequest();
        request.setUid(String.valueOf(registerDao.getUid()));
        request.setPass(EncryptUtils.encryptMD5ToString(password));
        request.setMac(EncryptUtils.encryptMD5ToString(DeviceIdUtil.getDeviceId(getApplicationContext())));
        request.setVer(UrlFactory.APP_VER);
        request.setCmd(TAppCmd.Cmd_App_Certify);
        presenter.login(request);
    }

    @Override
    public void setPresenter(RegisterContract.RegisterPresenter presenter) {
        this.presenter = presenter;
    }
    /**
     * As on the reset screen, only the two password fields are compared; the phone and code are
     * sent as typed.
     */
    void register() {
        if (!mFirstPassword.getText().toString().equals(mSecondPassword.getText().toString())) {
            ToastUtils.shortToast("两次输入的密码不一致");
            return;
        }
        RegisterRequest request=new RegisterRequest();
        // The password is stored before the request goes out, so the RegisterDao callback can hash
        // it again for the login step.
        password=mFirstPassword.getText().toString();
        request.setPhone_no(mPhoneView.getText().toString());
        request.setSms_code(mCodeView.getText().toString());
        request.setUserPass(EncryptUtils.encryptMD5ToString(mFirstPassword.getText().toString()));
        request.setMac(EncryptUtils.encryptMD5ToString(DeviceIdUtil.getDeviceId(getApplicationContext())));
        request.setCmd(TAppCmd.Cmd_App_Reg);
        presenter.register(request);
    }
    /**
     * Uses the same 11-character length check as the reset screen. The countdown starts without
     * waiting for the server's answer.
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
        ToastUtils.shortToast(R.string.common_code_send_hint);
        mCountdownView.start();
    }
}
