/*
 * Robolectric tests that drive the app's video room screens against the local server that
 * AppDriver starts, with raw socket peers acting as the other users in a room. Each test registers
 * users through the app, and the last registration leaves the app logged in as that user. It then
 * opens a room through VideoActivity or the video tab of MainActivity, taps views, and waits both
 * for the app's visible state and for typed messages that the peers receive. The clients and
 * screens lists collect what a test opens so tearDown can close it. DataManager.mUserlist and
 * mAttentionlist are static lists that the tests read as the app's view of the room.
 */
package com.video.aodian;

import static com.video.aodian.AppDriver.click;
import static com.video.aodian.AppDriver.text;
import static com.video.aodian.AppDriver.texts;
import static com.video.aodian.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.video.aodian.AppDriver.Peer;
import com.video.aodian.dao.TChat;
import com.video.aodian.dao.TGive;
import com.video.aodian.dao.TcUserInfo;
import com.video.aodian.data.DataManager;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.MainActivity;
import com.video.aodian.ui.video.VideoActivity;
import com.video.aodian.ui.video.VideoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import me.lake.librestreaming.ws.StreamLiveCameraView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 11, 12, 14, 15, 16: the video room (enter, players, user list, swipe, leave), its chat,
 * a user's profile card, the audience and ranking dialog, like and hearts. The second user in a
 * room is a raw socket speaking the room protocol as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomTest {

    /**
     * Uid of the peer that logs into rooms with password "123456"; ANCHOR_NAME is how the app
     * shows that user, as nickname followed by the uid in brackets, in chat lines, lists and the
     * profile card.
     */
    private static final int ANCHOR = 10002;
    private static final String ANCHOR_NAME = "主播阿杰(10002)";
    /**
     * Every Peer made by peer(), closed by tearDown after the test.
     */
    private final List<Peer> clients = new ArrayList<>();
    /**
     * Screens opened by open(), in opening order; a test that destroys a screen itself removes it
     * first so tearDown does not drive it a second time.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test so every test starts on a running server with no logged-in user,
        // and register() alone decides who the app is.
        AppDriver.startServer();
        LoginManager.getInst().clear();
    }

    /** Leaves every room the test opened and closes its screens, so nothing of it stays behind. */
    @After
    public void tearDown() throws InterruptedException {
        // Screens are finished before pause, stop and destroy so they take the same path as a user
        // leaving; one already finishing, for example after a back tap, is not finished twice.
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isFinishing()) {
                screen.get().finish();
            }
            screen.pause().stop().destroy();
        }
        for (Peer c : clients) {
            c.closeBlocking();
        }
    }

    /** A user in a room through a raw socket (AppDriver.Peer), as PlayVideoFragment logs in. */
    private Peer peer(int uid, String password, int roomId) {
        // The peer is recorded before join() so tearDown still closes its socket if join fails.
        Peer peer = new Peer(uid, password, roomId);
        clients.add(peer);
        return peer.join();
    }

    /** Registers a fresh user through the app, which logs the app in as that user; returns its uid. */
    private static int register(String phone) {
        // The uid is read from LoginManager right after registering, so it is the new user's; with
        // two calls, the later user is the one the app stays logged in as.
        AppDriver.register(phone, "pass07");
        return (int) LoginManager.getInst().getUserID();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist when the test touches them.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Opens the room as LiveListFragment does, and waits until the app is in its user list. */
    private VideoActivity enter(int roomId) {
        VideoActivity video = open(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("roomId", roomId));
        // The app's own uid appearing in DataManager.mUserlist shows the room login finished;
        // tests can act on the room only after that.
        waitFor(() -> inUserList((int) LoginManager.getInst().getUserID()));
        return video;
    }

    /** The page of the room the pager rests on. */
    private static View page(Activity activity) {
        RecyclerView pager = activity.findViewById(R.id.video_play_rec);
        LinearLayoutManager manager = (LinearLayoutManager) pager.getLayoutManager();
        // Returns null while no item is laid out, because findViewByPosition has nothing at that
        // position.
        return manager.findViewByPosition(manager.findFirstVisibleItemPosition());
    }

    private static void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so the caller sees its effect
        // right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a list that shows the text. */
    private static void clickRow(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        // Only attached children are searched, so a row scrolled off screen is not found; the
        // row's texts are joined before matching, so the text may span several views.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("", texts(list.getChildAt(i))).contains(text)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The stream a player view of the page plays. */
    private static String playing(View page, int id) {
        // Reads the URI of the player's current media item; it fails if the view has no player or
        // no item set.
        return ((PlayerView) page.findViewById(id)).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private static View dialog(Activity activity, String tag) {
        Fragment dialog = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        // Fails unless a DialogFragment with that tag exists and its dialog is showing, then
        // returns the fragment's content view.
        assertTrue(dialog instanceof DialogFragment && ((DialogFragment) dialog).getDialog().isShowing());
        return dialog.getView();
    }

    private static List<String> chat(Activity activity) {
        return texts(page(activity).findViewById(R.id.recyclerview_chat));
    }

    private static boolean chatHas(Activity activity, String text) {
        // Matches a substring, so a caller can check part of a line, such as the sender prefix or
        // the message alone.
        return chat(activity).stream().anyMatch(line -> line.contains(text));
    }

    /** Writes in the chat dialog on the tab given (0: as it opens) and sends. */
    private static void say(Activity activity, int tab, String text) {
        clickIn(page(activity), R.id.room_iv_chat);
        View chat = dialog(activity, "chat");
        // Tab 0 leaves the dialog on the tab it opens with, which sends a public chat line.
        if (tab != 0) {
            clickIn(chat, tab);
        }
        ((TextView) chat.findViewById(R.id.edit_chat)).setText(text);
        clickIn(chat, R.id.ll_send);
    }

    /** Waits for the chat line that holds the text, then taps its sender's name: the profile card. */
    private static View profileCard(Activity activity, String lineText) {
        waitFor(() -> chatHas(activity, lineText));
        RecyclerView lines = page(activity).findViewById(R.id.recyclerview_chat);
        // Every line that holds the text has the first clickable span on it tapped; only the last
        // card opened is returned, found by the tag "edit".
        for (int i = 0; i < lines.getChildCount(); i++) {
            TextView line = lines.getChildAt(i).findViewById(R.id.room_chatitem_text);
            if (line.getText().toString().contains(lineText)) {
                ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class)[0].onClick(line);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return dialog(activity, "edit");
    }

    /** The room's like button shows followed (the star) or not (the text "关注"). */
    private static boolean likeShows(View page, boolean liked) {
        // Example: liked=true needs img_like VISIBLE and txt_like GONE; liked=false needs the
        // reverse. A mixed state fails both.
        return page.findViewById(R.id.img_like).getVisibility() == (liked ? View.VISIBLE : View.GONE)
                && page.findViewById(R.id.txt_like).getVisibility() == (liked ? View.GONE : View.VISIBLE);
    }

    private static boolean inUserList(int uid) {
        // Scans the static user list on each call, so waitFor sees joins and leaves as soon as the
        // app applies them.
        for (TcUserInfo u : DataManager.mUserlist) {
            if (u.base.UserID == uid) {
                return true;
            }
        }
        return false;
    }

    private static int num(JsonObject m, String key) {
        // Throws if the key is absent, because JsonObject.get returns null; predicates on other
        // message fields would fail rather than return false.
        return m.get(key).getAsInt();
    }

    private static String str(JsonObject m, String key) {
        return m.get(key).getAsString();
    }

    private static String hall(String query) throws Exception {
        // Sends a GET to the local hall server with the raw query and returns the body as UTF-8
        // text; try-with-resources closes the stream.
        try (InputStream in = new URL("http://127.0.0.1:5002/?" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void enterSeeEachOtherSwipeToNextRoomAndLeave() throws Exception {
        // fan is registered first so the app ends logged in as me, while fan stays free for a raw
        // peer.
        int fan = register("13907000012");
        int me = register("13907000001");
        Peer anchor = peer(ANCHOR, "123456", 2001);
        VideoActivity video = enter(2001);

        // A 31013 message whose base.UserID is me reaches the anchor once the app has joined room
        // 2001.
        anchor.await(31013, m -> m.getAsJsonObject("base").get("UserID").getAsInt() == me);
        waitFor(() -> inUserList(ANCHOR));
        View page = page(video);
        assertEquals("阿杰的直播间", text(page, R.id.live_room_name));
        assertEquals("ID:2001", text(page, R.id.live_room_id));
        // The first chat line is the room announcement that is shown on entry.
        assertTrue(chat(video).get(0).startsWith("【房间公告】"));
        // Room 2001 feeds its two player views with streams ending -0 and -2.
        assertEquals("rtmp://127.0.0.1/live/aodian-2001-0", playing(page, R.id.play_view_1));
        assertEquals("rtmp://127.0.0.1/live/aodian-2001-2", playing(page, R.id.play_view_2));

        // A second peer joining and then closing must show both an enter line and an exit line in
        // the chat, and add then remove fan in the user list.
        Peer other = peer(fan, "pass07", 2001);
        waitFor(() -> chatHas(video, "用户" + fan + "(" + fan + ") 进入直播间") && inUserList(fan));
        other.closeBlocking();
        waitFor(() -> chatHas(video, "用户" + fan + "(" + fan + ") 退出房间了") && !inUserList(fan));

        RecyclerView pager = video.findViewById(R.id.video_play_rec);
        // Swiping to the next page leaves room 2001 (the anchor sees a 31014 message with me),
        // then shows the next room, drops the anchor from the list and keeps me in it.
        pager.smoothScrollToPosition(1);
        anchor.await(31014, m -> num(m, "UserID") == me);
        waitFor(() -> "舞蹈现场".equals(text(page(video), R.id.live_room_name)) && chatHas(video, "【房间公告】")
                && !inUserList(ANCHOR) && inUserList(me));
        assertEquals("rtmp://127.0.0.1/live/aodian-2002-0", playing(page(video), R.id.play_view_1));

        pager.smoothScrollToPosition(0);
        // Swiping back re-enters 2001, so the anchor has now seen two 31013 messages for me, one
        // per entry.
        waitFor(() -> anchor.all(31013, m -> m.getAsJsonObject("base").get("UserID").getAsInt() == me).size() == 2
                && inUserList(ANCHOR));
        // The back button finishes the screen, and leaving produces the second 31014 message for
        // me.
        clickIn(page(video), R.id.ll_back);
        assertTrue(video.isFinishing());
        waitFor(() -> anchor.all(31014, m -> num(m, "UserID") == me).size() == 2);
    }

    @Test
    public void videoTabEntersTheFirstVideoRoomAndLeavesOnTabSwitchAndWithTheApp() throws Exception {
        int me = register("13907000002");
        Peer anchor = peer(ANCHOR, "123456", 2001);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The video tab enters the first video room with no intent extra; the anchor must see me
        // join room 2001.
        click(main, R.id.tv_tab_video);
        anchor.await(31013, m -> m.getAsJsonObject("base").get("UserID").getAsInt() == me);
        waitFor(() -> inUserList(ANCHOR) && chatHas(main, "【房间公告】"));
        assertEquals("阿杰的直播间", text(page(main), R.id.live_room_name));

        // another tab leaves the room, and stops the push of a user on mic; the video tab enters it again
        clickIn(page(main), R.id.ll_mic);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(VideoFragment.TAG);
        clickIn(tab.getChildFragmentManager().findFragmentByTag("micDialog").requireView(), R.id.ll_apply_live);
        StreamLiveCameraView[] camera = new StreamLiveCameraView[1];
        waitFor(() -> (camera[0] = page(main).findViewById(R.id.stream_previewView)) != null && camera[0].getStreamUrl() != null);
        // Switching to the live tab leaves the room (the anchor's next 31014) and clears the push
        // URL of the camera view.
        click(main, R.id.tv_tab_live);
        anchor.next(31014);
        assertNull(camera[0].getStreamUrl());
        click(main, R.id.tv_tab_video);
        // Back on the video tab the room is entered again, the second 31013 for me.
        waitFor(() -> anchor.all(31013, m -> m.getAsJsonObject("base").get("UserID").getAsInt() == me).size() == 2);

        // Pressing back on the main screen finishes it, which also leaves the room.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        anchor.await(31014, m -> num(m, "UserID") == me);
    }

    @Test
    public void roomScreenDestroyedWithoutFinishingLeavesTheRoom() throws Exception {
        int me = register("13907000013");
        Peer anchor = peer(ANCHOR, "123456", 2001);
        enter(2001);
        // The only screen is taken out of the list and destroyed without finish(); the anchor must
        // still see the app leave.
        screens.remove(0).pause().stop().destroy();
        anchor.await(31014, m -> num(m, "UserID") == me);
    }

    @Test
    public void chatPublicPrivateAnnouncementAndHorn() throws Exception {
        int me = register("13907000003");
        Peer anchor = peer(ANCHOR, "123456", 2001);
        VideoActivity video = enter(2001);
        waitFor(() -> inUserList(ANCHOR));
        // One-element array so the observer's anonymous class can count inserted chat rows.
        int[] inserted = {0};
        ((RecyclerView) page(video).findViewById(R.id.recyclerview_chat)).getAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        inserted[0] += itemCount;
                    }
                });

        say(video, 0, "大家好");
        // clickIn idles the looper, so a public line must already be inserted when say() returns.
        assertTrue(inserted[0] > 0);
        assertTrue(chatHas(video, "(" + me + ")说：大家好"));
        anchor.await(33001, m -> num(m, "UserID") == me && str(m, "Content").equals("大家好"));

        // A TChat with target 0 and these flags shows in the app as "<name>说：<text>".
        anchor.send(GsonUtils.toJson(new TChat(2001, anchor.session, ANCHOR, 0, "欢迎光临", true, false, "")));
        waitFor(() -> chatHas(video, ANCHOR_NAME + "说：欢迎光临"));

        clickIn(page(video), R.id.room_iv_chat);
        View chat = dialog(video, "chat");
        // Private tab, then the user picker opens a popup whose list holds the room's users; the
        // anchor's row is chosen.
        clickIn(chat, R.id.tv_private);
        clickIn(chat, R.id.ll_select);
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                R.id.recyclerview, ANCHOR_NAME);
        ((TextView) chat.findViewById(R.id.edit_chat)).setText("悄悄回你");
        clickIn(chat, R.id.ll_send);
        // The private line reaches the anchor with TargetUserID set to him and IsSlient true.
        anchor.await(33001, m -> num(m, "TargetUserID") == ANCHOR && m.get("IsSlient").getAsBoolean()
                && str(m, "Content").equals("悄悄回你"));

        // Announcement text shows in the chat after a space and reaches the anchor as a 20113
        // message.
        say(video, R.id.tv_anno, "今晚八点开播");
        waitFor(() -> chatHas(video, " 今晚八点开播"));
        anchor.await(20113, m -> str(m, "Content").equals("今晚八点开播"));

        // Horn text shows followed by two spaces and a bracket, and reaches the anchor as a 201071
        // message from me.
        say(video, R.id.tv_horn, "喇叭喊话");
        waitFor(() -> chatHas(video, "喇叭喊话  ("));
        anchor.await(201071, m -> num(m, "UserID") == me && str(m, "Content").equals("喇叭喊话"));
    }

    @Test
    public void profileCardFollowsTheAnchorAndReportsHim() throws Exception {
        register("13907000004");
        Peer anchor = peer(ANCHOR, "123456", 2001);
        VideoActivity video = enter(2001);
        waitFor(() -> inUserList(ANCHOR));
        // The anchor speaks so the app has a chat line whose sender name can be tapped.
        anchor.send(GsonUtils.toJson(new TChat(2001, anchor.session, ANCHOR, 0, "点我的名字", true, false, "")));
        View card = profileCard(video, "点我的名字");
        assertEquals(ANCHOR_NAME, text(card, R.id.item_dialog_online_nickname));

        // Following the anchor changes the button to 取消关注 and adds him to
        // DataManager.mAttentionlist.
        clickIn(card, R.id.tv_attention);
        waitFor(() -> text(card, R.id.tv_attention).equals("取消关注")
                && DataManager.mAttentionlist.stream().anyMatch(a -> a.getUid() == ANCHOR));

        // the card still shows the follow after a swipe away and back
        ((DialogFragment) video.getSupportFragmentManager().findFragmentByTag("edit")).dismiss();
        RecyclerView pager = video.findViewById(R.id.video_play_rec);
        pager.smoothScrollToPosition(1);
        waitFor(() -> !inUserList(ANCHOR) && "舞蹈现场".equals(text(page(video), R.id.live_room_name)));
        pager.smoothScrollToPosition(0);
        waitFor(() -> inUserList(ANCHOR) && DataManager.mAttentionlist.stream().anyMatch(a -> a.getUid() == ANCHOR));
        anchor.send(GsonUtils.toJson(new TChat(2001, anchor.session, ANCHOR, 0, "再点我的名字", true, false, "")));
        // A fresh card built after the swipe must still show the follow.
        View again = profileCard(video, "再点我的名字");
        assertEquals("取消关注", text(again, R.id.tv_attention));

        // A report with a chosen reason and a contact number is accepted with the submitted toast.
        clickIn(again, R.id.tv_report);
        View report = dialog(video, "report");
        clickRow(report, R.id.recyclerview, "广告骚扰");
        ((TextView) report.findViewById(R.id.edit_tel)).setText("13907000099");
        clickIn(report, R.id.txt_report);
        waitFor(() -> "举报信息已提交".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void audienceDialogListsOnlineUsersManagersAndSpendRanks() throws Exception {
        // giver is registered before me, so the app runs as me and giver joins as a raw peer.
        int giver = register("13907000005");
        int me = register("13907000011");
        Peer anchor = peer(ANCHOR, "123456", 2001);
        Peer fan = peer(giver, "pass07", 2001);
        VideoActivity video = enter(2001);
        waitFor(() -> inUserList(ANCHOR) && inUserList(giver));
        // The fan's gift must appear in the chat as 跑车 before the rank dialog is opened.
        fan.send(GsonUtils.toJson(new TGive(2001, giver, fan.session, ANCHOR, 5, 1)));
        waitFor(() -> chatHas(video, "跑车"));

        clickIn(page(video), R.id.ll_user_rank);
        View ranks = dialog(video, "userRank");
        String fanName = "用户" + giver;
        // The online page lists the anchor first, then the fan, then me; indexOf is -1 for a
        // missing name, so the first check also proves the anchor is present.
        List<String> online = texts(rankPage(video, 0));
        assertTrue(online.toString(), online.indexOf(ANCHOR_NAME) >= 0
                && online.indexOf(ANCHOR_NAME) < online.indexOf(fanName + "(" + giver + ")")
                && online.indexOf(fanName + "(" + giver + ")") < online.indexOf("用户" + me + "(" + me + ")"));
        // Page 1 holds the anchor alone.
        assertEquals(List.of(ANCHOR_NAME), texts(rankPage(video, 1)));
        assertSpendRank(texts(rankPage(video, 2)), fanName);
        // Page 3 is only made after its tab is tapped, so the test waits for it before reading it.
        clickRow(ranks, R.id.rv_user_rank_tab, "消费周榜");
        waitFor(() -> rankPage(video, 3) != null);
        assertSpendRank(texts(rankPage(video, 3)), fanName);

        // Tapping a user on the online page opens that user's card and closes the rank dialog.
        clickRow(rankPage(video, 0), R.id.recyclerview, ANCHOR_NAME);
        assertEquals(ANCHOR_NAME, text(dialog(video, "edit"), R.id.item_dialog_online_nickname));
        assertEquals(null, video.getSupportFragmentManager().findFragmentByTag("userRank"));
    }

    /** A page of the audience dialog, or null before the pager made it. */
    private static View rankPage(FragmentActivity activity, int position) {
        Fragment ranks = activity.getSupportFragmentManager().findFragmentByTag("userRank");
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which is
        // how a page is found here.
        Fragment page = ranks.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.user_rank_pager + ":" + position);
        return page == null ? null : page.getView();
    }

    /** Rows of [rank, name, "贡献" + money], largest spend first: the fan's one car is 5000. */
    private static void assertSpendRank(List<String> rows, String fanName) {
        // Rows are flat triples; the entry after the fan's name is his money.
        assertEquals(rows.toString(), "贡献5000", rows.get(rows.indexOf(fanName) + 1));
        double last = Double.MAX_VALUE;
        // Example: rows [1, A, 贡献5000, 2, B, 贡献100] check rank "1" with 5000 ≤ MAX, then rank "2"
        // with 100 ≤ 5000; substring(2) strips the two-character prefix.
        for (int i = 0; i < rows.size(); i += 3) {
            assertEquals(String.valueOf(i / 3 + 1), rows.get(i));
            double money = Double.parseDouble(rows.get(i + 2).substring(2));
            assertTrue(rows.toString(), money <= last);
            last = money;
        }
    }

    @Test
    public void likeFollowsTheRoomAndDoubleTapSendsHeartsToTheRoom() throws Exception {
        int me = register("13907000006");
        Peer anchor = peer(ANCHOR, "123456", 2001);
        VideoActivity first = enter(2001);
        clickIn(page(first), R.id.ll_like);
        waitFor(() -> likeShows(page(first), true));
        // After the like, the hall answer for cmd 2103 and my uid lists room 2001.
        assertTrue(hall("cmd=2103&uid=" + me).contains("\"roomid\":2001"));
        clickIn(page(first), R.id.ll_back);

        // A second entry must show the like already set, so the state is read back from the
        // server, not from the closed screen.
        VideoActivity video = enter(2001);
        waitFor(() -> likeShows(page(video), true));
        clickIn(page(video), R.id.ll_like);
        waitFor(() -> likeShows(page(video), false));
        assertFalse(hall("cmd=2103&uid=" + me).contains("\"roomid\":2001"));

        RecyclerView pager = video.findViewById(R.id.video_play_rec);
        ViewGroup hearts = video.findViewById(R.id.heart_layout);
        List<View> floated = new ArrayList<>();
        // Records each view added to the heart layout, so the test can count floated hearts.
        hearts.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                floated.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Two down and up pairs at the same point and time make a double tap on the pager.
        for (int i = 0; i < 2; i++) {
            long now = SystemClock.uptimeMillis();
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        // The double tap reaches the anchor as a 34001 message with CmdType 70 from me, and
        // exactly one heart floats.
        anchor.await(34001, m -> num(m, "CmdType") == 70 && num(m, "UserID") == me);
        waitFor(() -> floated.size() == 1);
    }

    @Test
    public void privateChatNeedsAChosenUserAndReachesOnlyThatUser() throws Exception {
        int bystander = register("13907000007");
        int me = register("13907000008");
        Peer anchor = peer(ANCHOR, "123456", 2001);
        Peer other = peer(bystander, "pass07", 2001);
        VideoActivity video = enter(2001);
        waitFor(() -> inUserList(ANCHOR) && inUserList(bystander));

        clickIn(page(video), R.id.room_iv_chat);
        View chat = dialog(video, "chat");
        clickIn(chat, R.id.tv_private);
        ((TextView) chat.findViewById(R.id.edit_chat)).setText("私聊给所有人");
        // Sending on the private tab with no user chosen gives a toast and adds nothing to the
        // chat.
        clickIn(chat, R.id.ll_send);
        assertEquals("请选择需要私聊的用户", ShadowToast.getTextOfLatestToast());
        assertFalse(chatHas(video, "私聊给所有人"));

        // One line is private to me and one is public; the bystander must get only the public one,
        // while the app shows both, the private one as 悄悄说.
        anchor.send(GsonUtils.toJson(new TChat(2001, anchor.session, ANCHOR, me, "只给你看", false, true, "")));
        anchor.send(GsonUtils.toJson(new TChat(2001, anchor.session, ANCHOR, 0, "大家都看", true, false, "")));
        other.await(33001, m -> str(m, "Content").equals("大家都看"));
        waitFor(() -> chatHas(video, "悄悄说：只给你看") && chatHas(video, "说：大家都看"));
        // Every 33001 message the bystander received has the public content, so the private line
        // never reached it.
        assertTrue(other.all(33001, m -> !str(m, "Content").equals("大家都看")).isEmpty());
    }

    @Test
    public void profileCardRefusesToFollowAPlainUserAndAReportWithoutReasonOrContact() throws Exception {
        int viewer = register("13907000009");
        register("13907000010");
        // In room 2002 the viewer is a plain user, whose name the app taps in order to open a
        // card.
        Peer other = peer(viewer, "pass07", 2002);
        VideoActivity video = enter(2002);
        waitFor(() -> inUserList(viewer));
        other.send(GsonUtils.toJson(new TChat(2002, other.session, viewer, 0, "我是观众", true, false, "")));
        View card = profileCard(video, "我是观众");

        clickIn(card, R.id.tv_attention);
        // Following a plain user is refused with a toast, and the button keeps 关注.
        waitFor(() -> "关注目标不存在或者不是艺人".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", text(card, R.id.tv_attention));

        clickIn(card, R.id.tv_report);
        View report = dialog(video, "report");
        // The report is refused step by step: no reason chosen, then 其它 without content, then
        // content without a contact, and it is accepted only once all three are filled.
        clickIn(report, R.id.txt_report);
        assertEquals("请选择举报内容", ShadowToast.getTextOfLatestToast());
        clickRow(report, R.id.recyclerview, "其它");
        clickIn(report, R.id.txt_report);
        assertEquals("请填写举报内容", ShadowToast.getTextOfLatestToast());
        ((TextView) report.findViewById(R.id.edit_content)).setText("刷屏");
        clickIn(report, R.id.txt_report);
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        ((TextView) report.findViewById(R.id.edit_tel)).setText("13907000099");
        clickIn(report, R.id.txt_report);
        waitFor(() -> "举报信息已提交".equals(ShadowToast.getTextOfLatestToast()));
    }
}
