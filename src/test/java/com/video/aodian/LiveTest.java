/*
 * Exercises the live tab, the daily sign-in and the room search in Robolectric against the local
 * test server. Helpers find a pager page by its adapter tag, tap a cell once it shows, fake a
 * pull-to-refresh gesture, and join a room over the room WebSocket so the server counts a visitor
 * and records the visit. Tests assert on the texts the cells show and on the intent each tap
 * starts: some rooms go to RoomActivity with a serialized LiveListDao, others to VideoActivity
 * with an int roomId. The sign-in test also rewrites the stored sign-in day to act out a new day.
 */
package com.video.aodian;

import static com.video.aodian.AppDriver.cell;
import static com.video.aodian.AppDriver.click;
import static com.video.aodian.AppDriver.dialog;
import static com.video.aodian.AppDriver.nextStarted;
import static com.video.aodian.AppDriver.texts;
import static com.video.aodian.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.video.aodian.app.UrlFactory;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.dao.TLogin;
import com.video.aodian.data.DataManager;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.sp.SharedPrefsHelper;
import com.video.aodian.ui.MainActivity;
import com.video.aodian.ui.live.LiveFragment;
import com.video.aodian.ui.live.room.RoomActivity;
import com.video.aodian.ui.live.search.LiveSearchActivity;
import com.video.aodian.ui.live.search.SearchActivity;
import com.video.aodian.ui.video.VideoActivity;
import com.video.aodian.utils.JWSClient;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/** Jobs 7-9: the live tab, the daily sign-in, the room search. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Before
    public void setUp() {
        // Starts the server, then logs out, so each test registers its own user.
        AppDriver.startServer();
        LoginManager.getInst().clear();
    }

    /** The root view of the live tab's page for one room group. */
    private static View page(Activity main, int position) {
        // No tab is clicked first: the live pages exist as soon as MainActivity is set up. The tag
        // is FragmentPagerAdapter's for the page at that position of vp_live_pager.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(LiveFragment.TAG).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_live_pager + ":" + position).requireView();
    }

    private static void tap(View view, String text) {
        // Waits for the cell before clicking, since the lists fill from server answers that come
        // later.
        waitFor(() -> cell(view, text) != null);
        cell(view, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls the list down with a finger. Robolectric draws no frames, so the spinner animation whose
     * end calls the refresh listener never ends: once the pull has set the layout refreshing, the
     * listener is called as that end would call it.
     */
    static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The gesture is a down at y 10, then twenty moves 30 px and 30 ms apart down to y 600,
        // then an up at 700 ms, all at the horizontal centre; the assertion below checks that this
        // travel set the layout refreshing.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
        assertTrue(layout.isRefreshing());
        // The listener is read by reflection because the layout offers no getter for it;
        // getDeclaredField throws if the field is absent.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Enters a room over the room WebSocket as the app does (login 30101); the server records the visit. */
    private static JWSClient enterRoom(int roomId) throws InterruptedException {
        boolean[] answered = new boolean[1];
        // Any incoming message containing 30102 counts as the answer, and the |= keeps the flag
        // set once it has been seen.
        JWSClient client = new JWSClient("ws://" + UrlFactory.HALL_IP + ":" + UrlFactory.HALL_PORT,
                message -> answered[0] |= message.contains("30102"));
        // connectBlocking waits for the handshake, so the login is not sent before the socket is
        // open.
        client.connectBlocking();
        // The login carries the room id with the current user's id and MD5 password, so a user
        // must be registered first.
        client.sendWsMessage(new Gson().toJson(new TLogin(roomId, LoginManager.getInst().getUserID(),
                LoginManager.getInst().getUserPass2Md5())));
        waitFor(() -> answered[0]);
        // The client is left open and the caller closes it; the pull test keeps it open through
        // the refresh.
        return client;
    }

    private static int roomOf(Intent intent) {
        // Only room-style launches carry this extra; an intent started with a roomId extra makes
        // this cast or call fail.
        return ((LiveListDao) intent.getSerializableExtra("room")).getRoomid();
    }

    @Test
    public void liveTabShowsGroupsAndRoomsAndOpensRoomsByStyle() {
        Activity main = AppDriver.register("13947000001", "pass01");
        View tabs = main.findViewById(R.id.rv_home_tab);
        // Comparing the whole list also checks the order of the three groups.
        waitFor(() -> texts(tabs).equals(Arrays.asList("热门", "视频", "新秀")));
        // the same config brought the cars the shop sells
        assertEquals("宝马", DataManager.mCarList.get(0).name);

        View hot = page(main, 0);
        waitFor(() -> cell(hot, "音乐之声(1002)") != null);
        assertTrue(cell(hot, "星光大厅(1001)") != null);
        // Room 1003 shows on the 新秀 page, so its absence here shows that each page holds only its
        // own group's rooms.
        assertNull(cell(hot, "午夜电台(1003)"));
        Banner<?, ?> banner = hot.findViewById(R.id.main_banner);
        assertEquals(3, banner.getRealCount());
        Set<String> ads = new TreeSet<>();
        // Only the file name after the last slash is kept, e.g. a URL ending in /ad2.png gives
        // ad2.png. The TreeSet makes the check independent of the banner's order and of the host
        // in the URL.
        for (int i = 0; i < 3; i++) {
            String url = banner.getAdapter().getRealData(i).toString();
            ads.add(url.substring(url.lastIndexOf('/') + 1));
        }
        assertEquals(new TreeSet<>(Arrays.asList("ad1.png", "ad2.png", "ad3.png")), ads);

        tap(hot, "星光大厅(1001)");
        Intent room = nextStarted();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(1001, roomOf(room));
        tap(hot, "音乐之声(1002)");
        assertEquals(1002, roomOf(nextStarted()));

        tap(tabs, "新秀");
        // Tapping the third group name moves the pager to item 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_live_pager)).getCurrentItem());
        waitFor(() -> cell(page(main, 2), "新秀舞台(1004)") != null);

        // Page 1's room opens VideoActivity with an int roomId extra rather than a room object.
        tap(page(main, 1), "舞蹈现场(2002)");
        Intent video = nextStarted();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2002, video.getIntExtra("roomId", 0));
    }

    @Test
    public void pullToRefreshShowsTheRoomsNewOnlineCount() throws Exception {
        Activity main = AppDriver.register("13947000002", "pass02");
        View news = page(main, 2);
        waitFor(() -> cell(news, "午夜电台(1003)") != null);
        // The cell's second text is read as its online count, e.g. 7 before the visit must read 8
        // after the refresh.
        int before = Integer.parseInt(texts(cell(news, "午夜电台(1003)")).get(1));

        JWSClient client = enterRoom(1003);
        // The pull reloads the list while the WebSocket is still open. The wait looks the cell up
        // again on each poll because the refresh rebinds the list.
        pull((SwipeRefreshLayout) news);
        waitFor(() -> cell(news, "午夜电台(1003)") != null
                && texts(cell(news, "午夜电台(1003)")).get(1).equals(String.valueOf(before + 1)));
        // Closing only after the new count is shown keeps the visitor counted for the whole
        // reload.
        client.close();
    }

    @Test
    public void signInRewardsOncePerDay() {
        Activity main = AppDriver.register("13947000003", "pass03");
        DialogFragment signIn = dialog(main, "signInDialog");
        // A new user starts with zero consecutive sign-ins.
        assertTrue(texts(signIn.requireView()).contains("已连续签到0天"));
        signIn.requireView().findViewById(R.id.bt_bg).performClick();
        DialogFragment reward = dialog(main, "signInSuccessDialog");
        assertTrue(texts(reward.requireView()).contains("恭喜获得10000金币"));
        // The balance is checked in LoginManager, which holds it after the reward answer, 10000
        // coins included.
        assertEquals("1010000", LoginManager.getInst().getUserMoney());
        assertTrue(LoginManager.getInst().getIsSignIn());

        // no dialog again the same day; the next day it comes back
        Activity sameDay = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two idle seconds give any delayed dialog time to appear before asserting that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(((FragmentActivity) sameDay).getSupportFragmentManager().findFragmentByTag("signInDialog"));
        // Backdating the stored sign-in day makes the next launch count as a new day, so the
        // dialog returns.
        SharedPrefsHelper.getInstance().putStringValue("login_is_sign_in", "2000-01-01");
        dialog(Robolectric.buildActivity(MainActivity.class).setup().get(), "signInDialog");

        // logged out and in again the same day: the dialog comes back, the server refuses
        long uid = LoginManager.getInst().getUserID();
        // Clearing and then restoring only the id and password drops the local sign-in flag, while
        // the server keeps its own record.
        LoginManager.getInst().clear();
        LoginManager.getInst().setUserID(uid);
        LoginManager.getInst().setUserPass("pass03");
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment second = dialog(again, "signInDialog");
        // The count from the server, now 1, reaches the dialog; a second sign-in on the same day
        // is refused with a toast, with no reward dialog and the local flag left false.
        assertTrue(texts(second.requireView()).contains("已连续签到1天"));
        second.requireView().findViewById(R.id.bt_bg).performClick();
        waitFor(() -> "您已经签到过了，请明天再来".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag("signInSuccessDialog"));
        assertTrue(!LoginManager.getInst().getIsSignIn());
    }

    @Test
    public void searchShowsEnteredRoomsAndOpensOne() throws InterruptedException {
        Activity main = AppDriver.register("13947000004", "pass04");
        // Each visit is recorded once the server answers the login, so the socket can close at
        // once; 2001 is entered last.
        enterRoom(1003).close();
        enterRoom(2001).close();
        click(main, R.id.ll_search);
        Activity search = AppDriver.follow();
        assertEquals(LiveSearchActivity.class, search.getClass());
        View history = search.findViewById(R.id.recyclerview);
        waitFor(() -> cell(history, "午夜电台(1003)") != null);
        // the last room entered comes first
        assertEquals("阿杰的直播间(2001)", texts(history).get(0));
        // The room entered first sits further down the same list, at index 2.
        assertEquals("午夜电台(1003)", texts(history).get(2));

        tap(history, "午夜电台(1003)");
        assertEquals(1003, roomOf(nextStarted()));
        // Opening a room from the history also finishes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchByRoomIdRefusesNonDigits() {
        // Built directly, with no user logged in.
        Activity history = Robolectric.buildActivity(LiveSearchActivity.class).setup().get();
        EditText field = history.findViewById(R.id.edit_search);
        field.setText("1002");
        // The keyboard's search action starts the search and opens SearchActivity.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity search = AppDriver.follow();
        assertEquals(SearchActivity.class, search.getClass());
        View results = search.findViewById(R.id.recyclerview);
        waitFor(() -> cell(results, "音乐之声(1002)") != null);

        // a room id is digits only, within an int: anything else sends no search and keeps the results
        EditText query = search.findViewById(R.id.edit_search);
        // "10a1" holds a letter, and "99999999999" has 11 digits, above Integer.MAX_VALUE
        // 2147483647; after a second of idling, the old result must still be shown.
        for (String other : new String[] {"10a1", "99999999999"}) {
            query.setText(other);
            query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(cell(results, "音乐之声(1002)") != null);
        }

        // as in the live list, style 1 opens the room screen
        tap(results, "音乐之声(1002)");
        assertEquals(1002, roomOf(nextStarted()));
        // Opening a result finishes the results screen as well.
        assertTrue(search.isFinishing());
    }
}
