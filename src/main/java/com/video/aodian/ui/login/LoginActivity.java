/*
 * A login screen that sends the typed phone number and password to the server and opens
 * MainActivity when the server accepts them. When the commit button is tapped, login() sends a GET
 * request carrying MD5 hashes of the password and device id. A reply with error_code 1 is stored
 * in LoginManager, and then MainActivity replaces this screen. The same storing steps run in
 * getSuccess when LoginPresenter reports a result. KeyboardWatcher callbacks slide the form up and
 * shrink the logo while the keyboard is shown. The WeChat button sends an authorization request,
 * and onEvent receives the resulting WXEventDao.
 */
package com.video.aodian.ui.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.video.aodian.R;
import com.video.aodian.app.DeviceIdUtil;
import com.video.aodian.app.Injection;
import com.video.aodian.app.UrlFactory;
import com.video.aodian.dao.LoginDao;
import com.video.aodian.dao.WXEventDao;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.MainActivity;
import com.video.aodian.ui.passwordForget.PasswordForgetActivity;
import com.video.aodian.ui.register.RegisterActivity;
import com.video.aodian.utils.KeyboardWatcher;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.wxapi.app;

import manager.InputTextManager;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tim.com.libnetwork.base.BaseActivity;
import tim.com.libnetwork.network.okhttp.StringCallBack;
import tim.com.libnetwork.network.okhttp.WonderfulOkhttpUtils;
import tim.com.libnetwork.utils.WonderfulLogUtils;

/**
 * Implements SoftKeyboardStateListener so KeyboardWatcher can drive the animations below. It also
 * implements LoginView so LoginPresenter can call getSuccess and getFail.
 */
public class LoginActivity extends BaseActivity
        implements KeyboardWatcher.SoftKeyboardStateListener, LoginContract.LoginView {


    @BindView(R.id.iv_login_logo)
    ImageView mLogoView;
    @BindView(R.id.ll_login_body)
    ViewGroup mBodyLayout;
    @BindView(R.id.et_login_phone)
    EditText mPhoneView;
    @BindView(R.id.et_login_password)
    EditText mPasswordView;
    @BindView(R.id.tv_login_forget)
    View mForgetView;
    @BindView(R.id.tv_register)
    View mRegisterView;
    @BindView(R.id.btn_login_commit)
    Button mCommitView;
    @BindView(R.id.ll_login_other)
    View mOtherView;
    @BindView(R.id.iv_login_qq)
    View mQQView;
    @BindView(R.id.iv_login_wechat)
    View mWeChatView;
    /**
     * The factor the logo shrinks to while the keyboard is open; onSoftKeyboardClosed scales it
     * back from this value to 1.
     */
    private final float mLogoScale = 0.8f;
    /**
     * The duration in milliseconds shared by the open and close animations.
     */
    private final int mAnimTime = 300;

    /**
     * This is assigned in initViews, and assigned again with the same object when the
     * LoginPresenter constructor calls setPresenter.
     */
    private LoginContract.LoginPresenter presenter;

    @OnClick(R.id.tv_login_forget)
    void gotoForget() {
        ComponentName componentName = new ComponentName(this, PasswordForgetActivity.class);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        startActivity(intent);
    }

    @OnClick(R.id.tv_register)
    void register() {
        ComponentName componentName = new ComponentName(this, RegisterActivity.class);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        startActivity(intent);
    }

    @OnClick(R.id.btn_login_commit)
    void commit() {
        // Only an empty phone field stops the request; it shakes the field and shows a toast
        // instead.
        if (mPhoneView.getText().toString().length() == 0) {
            mPhoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
            ToastUtils.shortToast(R.string.common_phone_input_error);
        } else {
            hideKeyboard(getCurrentFocus());
            login();
        }
    }

    @OnClick(R.id.iv_login_qq)
    void loginQQ() {

    }

    @OnClick(R.id.iv_login_wechat)
    void loginWechat() {
        // If the WeChat client is not installed, only a toast is shown and no request is sent.
        if (!app.getApi().isWXAppInstalled()) {
            ToastUtils.shortToast("您的设备未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            //授权读取用户信息
            req.scope = "snsapi_userinfo";
            //自定义信息
            req.state = "wx_cc";
            //向微信发送请求
            app.getApi().sendReq(req);
        }
    }

    @Override
    protected int statusBarStyle() {
        return 17;
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the caller should pass an Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The LoginPresenter constructor calls setPresenter(this) on this activity, so the
        // presenter is linked in both directions before initViews returns.
        presenter = new LoginPresenter(Injection.provideTasksRepository(LoginActivity.this.getApplicationContext()), LoginActivity.this);
        InputTextManager.with(this)
                .addView(mPhoneView)
                .addView(mPasswordView)
                .setMain(mCommitView)
                .build();
        // Registering here makes onSoftKeyboardOpened and onSoftKeyboardClosed fire as the
        // keyboard appears and disappears.
        KeyboardWatcher.with(this).setListener(this);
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
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // 键盘打开，执行动画
        ObjectAnimator keyboardAnimator = ObjectAnimator.ofFloat(mBodyLayout, "translationY",
                0, -mCommitView.getHeight());
        keyboardAnimator.setDuration(mAnimTime);
        keyboardAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        keyboardAnimator.start();

        // The pivot sits at the logo's bottom centre, so it shrinks toward its bottom edge and
        // stays next to the body as both move up.
        mLogoView.setPivotX(mLogoView.getWidth() / 2.0f);
        mLogoView.setPivotY(mLogoView.getHeight());
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mLogoView, "scaleX", 1, mLogoScale);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mLogoView, "scaleY", 1, mLogoScale);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mLogoView, "translationY", 0,
                -mCommitView.getHeight());

        // The translation and the two scale animations run together over the same 300 ms.
        set.play(translationAnimator).with(scaleXAnimator).with(scaleYAnimator);
        set.setDuration(mAnimTime);
        set.start();
    }

    @Override
    public void onSoftKeyboardClosed() {
        // 键盘关闭，执行动画
        ObjectAnimator keyboardAnimator = ObjectAnimator.ofFloat(mBodyLayout, "translationY",
                mBodyLayout.getTranslationY(), 0);
        keyboardAnimator.setDuration(mAnimTime);
        keyboardAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        keyboardAnimator.start();

        // A logo at translationY 0 never moved or was already reset, so its scale-back is skipped.
        // Otherwise it would jump to 0.8 and grow back.
        if (mLogoView.getTranslationY() == 0) {
            return;
        }

        mLogoView.setPivotX(mLogoView.getWidth() / 2.0f);
        mLogoView.setPivotY(mLogoView.getHeight());
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mLogoView, "scaleX", mLogoScale, 1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mLogoView, "scaleY", mLogoScale, 1);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mLogoView, "translationY",
                mLogoView.getTranslationY(), 0);

        set.play(translationAnimator).with(scaleXAnimator).with(scaleYAnimator);
        set.setDuration(mAnimTime);
        set.start();
    }

    /**
     * LoginPresenter calls this on failure; the server's message is shown as it is.
     */
    @Override
    public void getFail(Integer errCode, String errMsg) {
        ToastUtils.shortToast(errMsg);
    }

    /**
     * The result comes from LoginPresenter. The password stored is the typed text, not the MD5
     * value that was sent. finish() removes this screen, so pressing back from MainActivity does
     * not return here.
     */
    @Override
    public void getSuccess(LoginDao loginDao) {
        LoginManager.getInst().setUserID(loginDao.getUid());
        LoginManager.getInst().setNickName(loginDao.getNickname());
        LoginManager.getInst().setUserMoney(loginDao.getMoney());
        LoginManager.getInst().setUserPass(mPasswordView.getText().toString());
        LoginManager.getInst().setHeadID(loginDao.getHead_index());
        MainActivity.start(this);
        finish();
    }

    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 登陆
     */
    private void login() {
        // The request goes to the UrlFactory host. It carries the phone text as uid, MD5 hex of
        // the password as pass, MD5 hex of the device id as mac, the app version, and the certify
        // command, all as strings.
        WonderfulOkhttpUtils.get()
                .url(UrlFactory.getHost())
                .addParams("uid", mPhoneView.getText().toString())
                .addParams("pass", EncryptUtils.encryptMD5ToString(mPasswordView.getText().toString()))
                .addParams("mac", EncryptUtils.encryptMD5ToString(DeviceIdUtil.getDeviceId(getApplicationContext())))
                .addParams("ver", UrlFactory.APP_VER + "")
                .addParams("cmd", TAppCmd.Cmd_App_Certify + "")
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        // A network failure shows a toast chosen by this fixed code instead of any
                        // server text.
                        ToastUtils.shortToast(-9996);
                    }

                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);
                        WonderfulLogUtils.logi("login ans：", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt returns 0 when error_code is absent, so only an explicit 1
                            // counts as success. Every other value, including a missing one, takes
                            // the failure branch.
                            int errCode = jsonObject.optInt("error_code");
                            if (errCode == 1) {
                                // The whole reply is parsed into LoginDao with the gson instance
                                // inherited from BaseActivity.
                                LoginDao loginDao = gson.fromJson(jsonObject.toString(), LoginDao.class);
                                LoginManager.getInst().setUserID(loginDao.getUid());
                                LoginManager.getInst().setNickName(loginDao.getNickname());
                                LoginManager.getInst().setUserMoney(loginDao.getMoney());
                                LoginManager.getInst().setUserPass(mPasswordView.getText().toString());
                                LoginManager.getInst().setHeadID(loginDao.getHead_index());
                                MainActivity.start(LoginActivity.this);
                                LoginActivity.this.finish();
                            } else {
                                // getString throws when error_msg is absent. That exception is
                                // caught below, so the user sees the parse-error toast instead.
                                ToastUtils.shortToast(jsonObject.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Reached for a reply that is not JSON, and for a failure reply
                            // without error_msg.
                            ToastUtils.shortToast(-9999);
                        }
                    }
                });
    }

    /**
     * Because the subscription is sticky, an event posted before this subscriber registered is
     * still delivered, and it arrives on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(WXEventDao wxEvent) {
        String mCode = wxEvent.getCode();
        // the auth code itself is a credential and is not written to the log
        Log.e("CODE=", mCode == null ? "null" : "received");
    }
}
