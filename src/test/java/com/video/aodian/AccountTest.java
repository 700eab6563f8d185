/*
 * Runs the account flows end to end under Robolectric against the local replacement server: splash
 * routing with and without a stored account, login, the WeChat button, registration, password
 * reset and switching the main tabs. Most tests act on a screen, then call follow, which waits for
 * the next activity the app starts and brings it up, so each assertion is on which screen the app
 * chose. Server answers arrive asynchronously, so checks on their toasts go through waitFor. The
 * tests rely on the server knowing account 10003 with password 123456.
 */
package com.video.aodian;

import static com.video.aodian.AppDriver.click;
import static com.video.aodian.AppDriver.follow;
import static com.video.aodian.AppDriver.type;
import static com.video.aodian.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.EncryptUtils;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.MainActivity;
import com.video.aodian.ui.SplashActivity;
import com.video.aodian.ui.attention.AttentionFragment;
import com.video.aodian.ui.live.LiveFragment;
import com.video.aodian.ui.login.LoginActivity;
import com.video.aodian.ui.message.MessageFragment;
import com.video.aodian.ui.mine.MineFragment;
import com.video.aodian.ui.passwordForget.PasswordForgetActivity;
import com.video.aodian.ui.register.RegisterActivity;
import com.video.aodian.ui.video.VideoFragment;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-6: start, log in, WeChat button, register, reset a forgotten password, the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // The server starts only on the first call. Clearing LoginManager means no test sees an
        // account stored by an earlier one, which the no-account start tests need.
        AppDriver.startServer();
        LoginManager.getInst().clear();
    }

    private void storeAccount(long uid, String password) {
        // Puts an account into LoginManager as a previous login would, so SplashActivity finds it
        // when it starts.
        LoginManager.getInst().setUserID(uid);
        LoginManager.getInst().setUserPass(password);
    }

    @Test
    public void startWithoutAccountOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class, follow().getClass());
    }

    @Test
    public void startWithStoredAccountLogsInAutomaticallyAndStopsItsSlides() throws ReflectiveOperationException {
        storeAccount(10003, "123456");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class, follow().getClass());
        // After destroy, the splash's private handler must hold no message with what 1, so nothing
        // it scheduled runs once the activity is gone.
        splash.destroy();
        Field handler = SplashActivity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        assertFalse(((Handler) handler.get(splash.get())).hasMessages(1));
    }

    @Test
    public void startWithStaleAccountOpensLogin() {
        // The server refuses this password, so the stored account does not log in.
        storeAccount(10003, "not-the-password");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class, follow().getClass());
    }

    @Test
    public void skipLogsInAtOnce() {
        storeAccount(10003, "123456");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash, R.id.tv_skip);
        // The tap finishes the splash at once, before any clock time passes.
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class, follow().getClass());
    }

    @Test
    public void skipAtOnceWithoutAccountOpensLoginAndNothingMore() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        click(splash.get(), R.id.tv_skip);
        splash.destroy();
        assertEquals(LoginActivity.class, follow().getClass());
        // Ten seconds of looper time let any delayed task of the destroyed splash run, and none of
        // them may start a second activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void loginRefusesEmptyPhoneThenWrongPasswordThenLogsIn() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // performClick calls the listener even on a disabled button, so the empty-phone check is
        // still reached.
        assertTrue(!login.findViewById(R.id.btn_login_commit).isEnabled());
        click(login, R.id.btn_login_commit);
        assertEquals(login.getString(R.string.common_phone_input_error), ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_login_phone, "13800000003");
        type(login, R.id.et_login_password, "wrong");
        click(login, R.id.btn_login_commit);
        // The wrong-password toast comes only after the server answers, so it is polled. No
        // activity may start after it.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppDriver.nextStarted());

        type(login, R.id.et_login_password, "123456");
        click(login, R.id.btn_login_commit);
        assertEquals(MainActivity.class, follow().getClass());
        assertEquals(10003, LoginManager.getInst().getUserID());
        assertEquals("观众小明", LoginManager.getInst().getNickName());
        // The stored password is the MD5 hex of the typed one, not the plain text.
        assertEquals(EncryptUtils.encryptMD5ToString("123456"), LoginManager.getInst().getUserPass());
    }

    @Test
    public void mainTabsSwitch() {
        storeAccount(10003, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.tv_tab_video, R.id.tv_tab_attention, R.id.tv_tab_message, R.id.tv_tab_mine, R.id.tv_tab_live};
        String[] tags = {VideoFragment.TAG, AttentionFragment.TAG, MessageFragment.TAG, MineFragment.TAG, LiveFragment.TAG};
        // tabs and tags are parallel arrays. After tapping tab i, exactly fragment i is visible; a
        // fragment not yet added counts as hidden, and the tag names a failing check.
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            for (int j = 0; j < tags.length; j++) {
                Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tags[j]);
                assertEquals(tags[j], i == j, tab != null && tab.isVisible());
            }
        }
    }

    @Test
    public void wechatButtonSaysWeChatIsNotInstalled() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_login_wechat);
        // The test device has no WeChat installed, so this toast is expected.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithSmsCodeLogsIn() {
        // Mismatched passwords are refused at once, with no wait for the server, before the full
        // registration runs through AppDriver.
        Activity mistyped = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(mistyped, R.id.et_register_password1, "pass01");
        type(mistyped, R.id.et_register_password2, "pass10");
        click(mistyped, R.id.btn_register_commit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, AppDriver.register("13911110001", "pass01").getClass());
        assertEquals("注册成功，已为您自动登录", ShadowToast.getTextOfLatestToast());
        // The new account's id must be above 10003, the account the other tests use.
        assertTrue(LoginManager.getInst().getUserID() > 10003);
    }

    @Test
    public void resetPasswordWithSmsCode() {
        // Each registering test uses its own phone number, because the server is started once and
        // shared by all tests.
        AppDriver.register("13911110002", "oldpass");
        Activity reset = Robolectric.buildActivity(PasswordForgetActivity.class).setup().get();
        type(reset, R.id.et_password_forget_phone, "13911110002");
        type(reset, R.id.et_password_forget_code,
                AppDriver.requestSmsCode(reset, R.id.cv_password_forget_countdown, "13911110002"));
        type(reset, R.id.et_forget_password1, "newpass");
        type(reset, R.id.et_forget_password2, "newpas");
        click(reset, R.id.btn_password_forget_commit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_forget_password2, "newpass");
        click(reset, R.id.btn_password_forget_commit);
        // A successful reset returns to the login screen.
        assertEquals(LoginActivity.class, follow().getClass());

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, "13911110002");
        type(login, R.id.et_login_password, "oldpass");
        click(login, R.id.btn_login_commit);
        // After the reset, the old password must be refused and only the new one logs in.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_login_password, "newpass");
        click(login, R.id.btn_login_commit);
        assertEquals(MainActivity.class, follow().getClass());
    }
}
