/*
 * Robolectric tests that drive the app's mine tab against the local server started in setUp. Each
 * test registers a fresh account or writes a fixed one into LoginManager, opens MainActivity on
 * the mine tab, and taps through the profile, nickname, avatar, password, cache, update, about and
 * logout screens. The checks cover view texts, toasts, started intents and LoginManager state. All
 * helpers share the LoginManager singleton, so each registration or login replaces the current
 * user. login() clears that user and the toast record first, so the wrong-password toast it waits
 * for can only come from that attempt.
 */
package com.video.aodian;

import static org.robolectric.Shadows.shadowOf;
import static com.video.aodian.AppDriver.click;
import static com.video.aodian.AppDriver.follow;
import static com.video.aodian.AppDriver.type;
import static com.video.aodian.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.video.aodian.data.DataManager;
import com.video.aodian.dialog.LogoutDialog;
import com.video.aodian.dialog.UpdateDialog;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.MainActivity;
import com.video.aodian.ui.SplashActivity;
import com.video.aodian.ui.browser.WebActivity;
import com.video.aodian.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Job 22: the mine tab, profile, avatar, nickname, password, clear cache, update, about, log out. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        // The server is started and the stored login cleared before every test, so no test
        // inherits the user of an earlier one.
        AppDriver.startServer();
        LoginManager.getInst().clear();
    }

    /** MainActivity on the mine tab, for a new account registered with this phone and password "pass05". */
    private ActivityController<MainActivity> mineOfNewUser(String phone) {
        // Registration leaves the new account in LoginManager, as the tests read its user ID
        // afterwards, so the MainActivity built next belongs to that account.
        AppDriver.register(phone, "pass05");
        return mineTab();
    }

    private ActivityController<MainActivity> mineTab() {
        // setup() drives create, start and resume, so the tab views exist before the click on
        // tv_tab_mine.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tv_tab_mine);
        return main;
    }

    private MainActivity mineOfSeededUser() {
        // Skips registration by writing a fixed ID and password into LoginManager before
        // MainActivity is built.
        LoginManager.getInst().setUserID(10003);
        LoginManager.getInst().setUserPass("123456");
        return mineTab().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Scans only the activity's top-level fragments for the first one of the requested dialog
     * type. It returns null when none is attached, which the update test uses as its retry
     * condition.
     */
    private static <T extends DialogFragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Logs in on the login screen; returns the next screen, or null when the app stays there. */
    private Activity login(String phone, String password) {
        LoginManager.getInst().clear();
        ShadowToast.reset();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_login_commit);
        // A one-element array lets the lambda store the intent it saw, since a lambda can only
        // capture effectively final locals.
        Intent[] next = {null};
        // Stops on whichever comes first: a started activity, which means success, or the
        // wrong-password toast. A toast with any other text is not one of the two stop conditions.
        waitFor(() -> (next[0] = AppDriver.nextStarted()) != null || "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A started intent is opened as an activity and returned. Null means the toast ended the
        // wait.
        return next[0] == null ? null : AppDriver.open(next[0]);
    }

    @Test
    public void mineTabShowsTheServersAccount() {
        MainActivity main = mineOfNewUser("13905000001").get();
        long uid = LoginManager.getInst().getUserID();
        // A fresh account is expected to carry 用户 followed by its ID as nickname, e.g. 用户1234 for
        // uid 1234, and a starting balance of 1000000.
        assertEquals("用户" + uid, text(main, R.id.tv_nickname));
        assertEquals(main.getString(R.string.setting_user_id, "" + uid), text(main, R.id.tv_id));
        assertEquals("1000000", text(main, R.id.txt_money));
        assertEquals("1.0_v", text(main, R.id.txt_update));
    }

    @Test
    public void newNicknameShowsOnMineTabAndNextLogin() {
        ActivityController<MainActivity> main = mineOfNewUser("13905000002");
        click(main.get(), R.id.view_profile);
        Activity profile = follow();
        click(profile, R.id.view_nickname);
        Activity nickname = follow();
        type(nickname, R.id.edit_nickname, "小五");
        click(nickname, R.id.bt_save);
        // Saving finishes the nickname screen. The test relies on pausing and resuming
        // MainActivity to refresh the mine tab with the new name.
        waitFor(nickname::isFinishing);
        main.pause().resume();
        assertEquals("小五", text(main.get(), R.id.tv_nickname));

        // A fresh login from the login screen shows that the name comes back from the server, not
        // only from the running activity.
        Activity next = login("13905000002", "pass05");
        click(next, R.id.tv_tab_mine);
        assertEquals("小五", text(next, R.id.tv_nickname));
    }

    @Test
    public void chosenAvatarShowsOnMineTab() {
        ActivityController<MainActivity> main = mineOfNewUser("13905000003");
        click(main.get(), R.id.view_profile);
        click(follow(), R.id.view_avatar);
        Activity avatar = follow();
        // Picks a head different from the current one: 6 if the account already has 5, otherwise
        // 5, so the choice always changes it.
        int head = LoginManager.getInst().getHeadID() == 5 ? 6 : 5;
        RecyclerView grid = avatar.findViewById(R.id.recyclerview);
        // The test treats adapter position head as the cell for that head, so position 5 selects
        // head 5.
        grid.findViewHolderForAdapterPosition(head).itemView.performClick();
        click(avatar, R.id.view_title_right);
        waitFor(avatar::isFinishing);
        main.pause().resume();

        // Resolves the mipmap id for the chosen head, e.g. h_5_3 for head 5.
        int mipmap = avatar.getResources().getIdentifier("h_" + head + "_3", "mipmap", avatar.getPackageName());
        // the image that Glide was asked to show in the avatar view
        ImageView shown = main.get().findViewById(R.id.avatar);
        Object request = shown.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The trailing comma keeps an id such as 123 from matching a request whose model is 1234.
        assertTrue(String.valueOf(request), String.valueOf(request).contains("model=" + mipmap + ","));
    }

    @Test
    public void passwordChangeNeedsTheRightOldPassword() {
        ActivityController<MainActivity> main = mineOfNewUser("13905000004");
        click(main.get(), R.id.view_password);
        Activity pass = follow();
        type(pass, R.id.edit_old_pass, "wrong05");
        type(pass, R.id.edit_new_pass, "new05");
        type(pass, R.id.edit_confirm_pass, "new05");
        click(pass, R.id.bt_save);
        // A wrong old password brings the refusal toast, and the screen stays open.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pass.isFinishing());

        // Only the old field is retyped. The new and confirm fields still hold new05 from the
        // first attempt.
        type(pass, R.id.edit_old_pass, "pass05");
        click(pass, R.id.bt_save);
        waitFor(pass::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // After the change the old password must fail, shown by a null return on the error toast,
        // and the new one must reach MainActivity.
        assertNull(login("13905000004", "pass05"));
        assertTrue(login("13905000004", "new05") instanceof MainActivity);
    }

    @Test
    public void passwordFormIsCheckedBeforeAsking() {
        ActivityController<MainActivity> main = mineOfNewUser("13905000005");
        click(main.get(), R.id.view_password);
        Activity pass = follow();
        // Each row holds the old, new and confirm values and the expected toast. The first three
        // rows each leave one field empty, and the last one mismatches the confirmation.
        String[][] cases = {{"", "new05", "new05", "请输入旧密码"}, {"pass05", "", "new05", "请输入新密码"},
                {"pass05", "new05", "", "请再次输入新密码"}, {"pass05", "new05", "other05", "新密码不一致"}};
        for (String[] c : cases) {
            type(pass, R.id.edit_old_pass, c[0]);
            type(pass, R.id.edit_new_pass, c[1]);
            type(pass, R.id.edit_confirm_pass, c[2]);
            click(pass, R.id.bt_save);
            // The toast is read right after the click without waiting, so each message has to come
            // from a check made before any server call.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The form never closes and the original password still logs in, so none of the four cases
        // changed the password.
        assertFalse(pass.isFinishing());
        assertTrue(login("13905000005", "pass05") instanceof MainActivity);
    }

    @Test
    public void clearCacheEmptiesTheCacheDir() throws IOException {
        // 1 MiB at the cache's top and 1 MiB in a folder: the size counts both
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        File folder = new File(junk.getParentFile(), "folder");
        // mkdir's result is ignored, because the folder may already exist.
        folder.mkdir();
        for (File file : new File[] {junk, new File(folder, "junk")}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file gets 1 MiB of zeros, 2 MiB in all.
                out.write(new byte[1024 * 1024]);
            }
        }
        // MainActivity is built only after the files exist, so the size it shows includes them.
        MainActivity main = mineOfSeededUser();
        String before = text(main, R.id.txt_memory);
        // The label is megabytes with an M suffix. Stripping it leaves e.g. 2.00, which must be at
        // least 2, since other cache contents can add to it.
        assertTrue(before, Float.parseFloat(before.replace("M", "")) >= 2f);
        click(main, R.id.view_memory);
        // Clearing removes the top-level file and the whole folder, not just the files inside it.
        assertFalse(junk.exists() || folder.exists());
        assertEquals("0.00M", text(main, R.id.txt_memory));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateDialogShowsServerMessageAndOpensItsUrl() {
        MainActivity main = mineOfSeededUser();
        // The tap is repeated on each poll until an UpdateDialog is attached, so a tap that finds
        // nothing to show is simply tried again.
        waitFor(() -> {
            click(main, R.id.view_update);
            return shown(main, UpdateDialog.class) != null;
        });
        UpdateDialog dialog = shown(main, UpdateDialog.class);
        assertEquals("发现新版本 2，请更新后使用",
                ((TextView) dialog.getDialog().findViewById(R.id.tv_message)).getText().toString());
        dialog.getDialog().findViewById(R.id.ll_update).performClick();
        // Idling the main looper runs work posted by the click, so the ACTION_VIEW intent has been
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:5002/aodian-2.apk"), view.getData());
    }

    @Test
    public void aboutOpensTheWebPage() {
        MainActivity main = mineOfSeededUser();
        click(main, R.id.view_about_me);
        Activity web = follow();
        assertTrue(web instanceof WebActivity);
        // The WebView shadow records the last URL that the page was asked to load.
        assertEquals("http://www.baidu.com/", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void logoutReturnsToLoginAndEndsAutoLogin() {
        MainActivity main = mineOfSeededUser();
        // Waits for the room group list to fill first, so the later isEmpty check shows that
        // logout cleared it, not that it never loaded.
        waitFor(() -> !DataManager.mRoomGroupList.isEmpty());
        click(main, R.id.view_logout);
        // The confirm dialog is expected right after the click, and its enter button confirms.
        shown(main, LogoutDialog.class).getDialog().findViewById(R.id.enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class, follow().getClass());
        assertTrue(main.isFinishing());
        // User ID 0 is the logged-out value checked here.
        assertEquals(0, LoginManager.getInst().getUserID());
        assertTrue(DataManager.mRoomGroupList.isEmpty());

        // With no stored user left, a new splash screen must go to login rather than to
        // MainActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class, follow().getClass());
    }
}
