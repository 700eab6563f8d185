package com.video.aodian;

import static com.video.aodian.AppDriver.banner;
import static com.video.aodian.AppDriver.click;
import static com.video.aodian.AppDriver.dialog;
import static com.video.aodian.AppDriver.popup;
import static com.video.aodian.AppDriver.row;
import static com.video.aodian.AppDriver.text;
import static com.video.aodian.AppDriver.texts;
import static com.video.aodian.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.video.aodian.AppDriver.Peer;
import com.video.aodian.data.DataManager;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.live.LiveFragment;
import com.video.aodian.ui.live.room.RoomActivity;

import me.lake.librestreaming.ws.StreamLiveCameraView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 20: the classic room (RoomActivity), opened from the live tab's style-0 room 星光大厅 (1001).
 * A second user is a raw room socket (Peer).
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so the chat pages under the four slots show several lines
@Config(qualifiers = "w360dp-h1000dp")
public class RoomTest {

    private static final String PASSWORD = "pass09";
    private static final int ROOM = 1001;

    private ActivityController<RoomActivity> screen;
    private RoomActivity room;
    private final List<View> banners = new ArrayList<>();
    private final List<Peer> peers = new ArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        AppDriver.startServer();
        LoginManager.getInst().clear();
        AppDriver.resetClickGuard();
    }

    @After
    public void tearDown() {
        if (screen != null) {
            if (!room.isFinishing()) {
                room.finish();
            }
            screen.pause().stop().destroy();
        }
        for (Peer peer : peers) {
            peer.close();
        }
    }

    @Test
    public void classicRoomFromTheLiveTab() {
        Peer bob = peer("13909000002");
        String me = enterFromLiveTab("13909000001");
        int uid = (int) LoginManager.getInst().getUserID();
        assertEquals("星光大厅", text(room.getWindow().getDecorView(), R.id.live_room_name));
        assertEquals("ID:1001", text(room.getWindow().getDecorView(), R.id.live_room_id));
        assertNotNull(((ImageView) room.findViewById(R.id.live_room_logo)).getDrawable());

        // bob comes in: each sees the other
        bob.join();
        waitFor(() -> chatHas(0, bob.nick + "(" + bob.uid + ") 进入直播间"));
        bob.send(31101);
        assertTrue(bob.next(31012).toString().contains("\"NickName\":\"" + me + "\""));

        // public and private chat, both ways; a new line is an insertion to the chat list
        int[] inserted = {0};
        ((RecyclerView) room.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_chat_pager + ":0")
                .requireView().findViewById(R.id.recyclerview)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        inserted[0] += itemCount;
                    }
                });
        say(null, "大家好");
        assertTrue(inserted[0] > 0);
        assertEquals("大家好", bob.next(33001).get("Content").getAsString());
        bob.send(33001, "TargetUserID", 0, "Content", "你好", "IsSlient", false);
        waitFor(() -> chatHas(0, bob.nick + "(" + bob.uid + ")说：你好"));
        bob.send(33001, "TargetUserID", uid, "Content", "悄悄话", "IsSlient", true);
        waitFor(() -> chatHas(1, me + "(" + uid + ")悄悄说：悄悄话"));
        say(bob.nick, "收到");
        JsonObject whisper = bob.next(33001);
        assertEquals("收到", whisper.get("Content").getAsString());
        assertTrue(whisper.get("IsSlient").getAsBoolean());
        assertTrue(chatHas(1, "悄悄说：收到"));

        // 1314 roses to bob: balance, banner, chat line, and the lucky win that one of them practically must bring
        click(room.findViewById(R.id.ll_gift));
        DialogFragment gifts = dialog(room, "giftDialog");
        click(gifts.requireView().findViewById(R.id.ll_select));
        click(row(popup(), bob.nick));
        click(row(gifts.getChildFragmentManager().getFragments().get(0).requireView(), "玫瑰"));
        click(gifts.requireView().findViewById(R.id.ll_select_amount));
        click(row(popup(), "1314"));
        click(gifts.requireView().findViewById(R.id.ll_send));
        waitFor(() -> banner(banners).equals(List.of(me, bob.nick, "玫瑰", "1314个")));
        int left = 1000000 - 13140 + bob.luck();
        assertEquals(String.valueOf(left), text(gifts.requireView(), R.id.tv_money));
        assertEquals(me, bob.next(41003).get("sNickName").getAsString());
        assertTrue(chatHas(0, " 1314朵玫瑰"));
        int bei = bob.next(41017).get("Bei").getAsInt();
        waitFor(() -> chatHas(0, "送出玫瑰中得" + bei + "倍大奖"));
        gifts.dismiss();

        // bob on the main mic: his name on slot 1, whose sound toggles; the switch plays his second image
        bob.send(34001, "CmdType", 6, "TargetUserID", bob.uid);
        waitFor(() -> bob.nick.equals(text(room.getWindow().getDecorView(), R.id.tv_nickname_1)));
        assertEquals(View.GONE, room.findViewById(R.id.ll_defualt_back_1).getVisibility());
        assertEquals("rtmp://127.0.0.1/live/aodian-1001-0", playing(R.id.play_view));
        PlayerView slot1 = room.findViewById(R.id.play_view);
        assertEquals(1f, slot1.getPlayer().getVolume(), 0);
        click(room.findViewById(R.id.ll_volume_1));
        assertEquals(0f, slot1.getPlayer().getVolume(), 0);
        click(room.findViewById(R.id.ll_volume_1));
        assertEquals(1f, slot1.getPlayer().getVolume(), 0);
        click(room.findViewById(R.id.ll_change_1));
        assertEquals("rtmp://127.0.0.1/live/aodian-1001-1", playing(R.id.play_view));

        // bob leaves it for a private mic; I open his private video from the more-video list
        bob.send(34001, "CmdType", 23, "TargetUserID", bob.uid);
        bob.send(34001, "CmdType", 7, "TargetUserID", bob.uid);
        openPrivateVideo(bob.nick);
        assertEquals(bob.nick, text(room.getWindow().getDecorView(), R.id.tv_nickname_private));
        assertEquals(View.GONE, room.findViewById(R.id.ll_defualt_back_private).getVisibility());
        assertEquals("rtmp://127.0.0.1/live/aodian-1001-10", playing(R.id.play_view_private));

        // a red packet of two equal shares: bob takes one, I take the other from the list
        click(room.findViewById(R.id.ll_red_pack));
        View form = dialog(room, "redPacketDialog").requireView();
        ((TextView) form.findViewById(R.id.ed_money)).setText("600000");
        ((TextView) form.findViewById(R.id.ed_number)).setText("2");
        ((ViewGroup) form.findViewById(R.id.radioGroup)).getChildAt(1).performClick();
        click(form.findViewById(R.id.bt_send));
        waitFor(() -> "发红包成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(left - 600000), LoginManager.getInst().getUserMoney());
        bob.send(59007, "Tag1", 0, "Tag2", 0);
        int packet = bob.next(59008).getAsJsonArray("List").get(0).getAsJsonObject().get("HongbaoID").getAsInt();
        bob.send(59004, "HongbaoID", packet, "Tag1", 0, "Tag2", 0);
        assertEquals(300000, bob.next(59005).get("WinMoney").getAsInt());
        click(room.findViewById(R.id.btn_red_pack));
        click(row(dialog(room, "redPacketListDialog").requireView(), me).findViewById(R.id.txt_red_packet));
        waitFor(() -> chatHas(0, "抢到了300000金币"));
        assertEquals(String.valueOf(left - 300000), LoginManager.getInst().getUserMoney());

        // one draw of the lucky wheel
        click(room.findViewById(R.id.btn_treasure));
        click(dialog(room, "treasureDialog").requireView().findViewById(R.id.id_draw_btn1));
        int win = Integer.parseInt(text(dialog(room, "treasureWinDialog").requireView(), R.id.txt_win_money).replace("+", ""));
        assertEquals(String.valueOf(left - 300000 + win), LoginManager.getInst().getUserMoney());

        // back: I leave and bob sees it
        click(room.findViewById(R.id.ll_back));
        assertTrue(room.isFinishing());
        assertEquals(uid, bob.next(31014).get("UserID").getAsInt());
    }

    @Test
    public void privateVideoOpensAndClosesFromTheListAndWithItsMic() {
        Peer bob = peer("13909000011");
        String me = enterFromLiveTab("13909000012");
        bob.join();
        bob.send(34001, "CmdType", 7, "TargetUserID", bob.uid);
        openPrivateVideo(bob.nick);
        assertEquals("rtmp://127.0.0.1/live/aodian-1001-10", playing(R.id.play_view_private));
        // bob's row again closes it
        openPrivateVideo(bob.nick);
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_defualt_back_private).getVisibility());
        assertEquals("", text(room.getWindow().getDecorView(), R.id.tv_nickname_private));

        // it also closes when bob leaves his private mic, which then leaves the list
        openPrivateVideo(bob.nick);
        assertEquals(bob.nick, text(room.getWindow().getDecorView(), R.id.tv_nickname_private));
        bob.send(34001, "CmdType", 23, "TargetUserID", bob.uid);
        waitFor(() -> room.findViewById(R.id.ll_defualt_back_private).getVisibility() == View.VISIBLE);
        assertEquals("", text(room.getWindow().getDecorView(), R.id.tv_nickname_private));
        assertTrue(DataManager.mMicPrivatelist.isEmpty());

        // my own private mic takes the next free channel and shows me in the private slot
        bob.send(34001, "CmdType", 7, "TargetUserID", bob.uid);
        waitFor(() -> !DataManager.mMicPrivatelist.isEmpty());
        mic(R.id.ll_private);
        StreamLiveCameraView camera = camera(R.id.live_room_video_private);
        assertEquals("rtmp://127.0.0.1/live/aodian-1001-11", camera.getStreamUrl());
        assertEquals(me, text(room.getWindow().getDecorView(), R.id.tv_nickname_private));
        mic(R.id.ll_stop);
        assertEquals(null, camera.getStreamUrl());
        assertEquals("", text(room.getWindow().getDecorView(), R.id.tv_nickname_private));
    }

    @Test
    public void publicMicsFillSlotsOneTwoThree() {
        Peer bob = peer("13909000021");
        Peer cat = peer("13909000022");
        String me = enterFromLiveTab("13909000023");
        int uid = (int) LoginManager.getInst().getUserID();
        bob.join();
        cat.join();
        bob.send(34001, "CmdType", 6, "TargetUserID", bob.uid);
        bob.next(31015);
        cat.send(34001, "CmdType", 68, "TargetUserID", bob.uid);
        bob.next(34001);
        bob.send(34001, "CmdType", 69, "TargetUserID", cat.uid);
        cat.next(34001);
        cat.send(34001, "CmdType", 8, "TargetUserID", cat.uid);
        waitFor(() -> cat.nick.equals(text(room.getWindow().getDecorView(), R.id.tv_nickname_2)));

        // mics 0 and 2 are taken: I ask bob, and his yes puts me on mic 4, slot 3
        mic(R.id.ll_public);
        assertEquals("已向房主申请，请稍后", ShadowToast.getTextOfLatestToast());
        assertEquals(uid, bob.next(34001).get("UserID").getAsInt());
        bob.send(34001, "CmdType", 69, "TargetUserID", uid);
        StreamLiveCameraView camera = camera(R.id.live_room_video_3);
        assertEquals("rtmp://127.0.0.1/live/aodian-1001-4", camera.getStreamUrl());
        waitFor(() -> me.equals(text(room.getWindow().getDecorView(), R.id.tv_nickname_3)));
        assertEquals(bob.nick, text(room.getWindow().getDecorView(), R.id.tv_nickname_1));
        assertEquals("rtmp://127.0.0.1/live/aodian-1001-2", playing(R.id.play_view_2));

        // bob leaves the room: slot 1 is empty again
        bob.close();
        waitFor(() -> room.findViewById(R.id.ll_defualt_back_1).getVisibility() == View.VISIBLE);
        assertEquals("", text(room.getWindow().getDecorView(), R.id.tv_nickname_1));
    }

    @Test
    public void micQueueListsWhoAskedForAMicUntilTheAnswer() {
        Peer bob = peer("13909000031");
        Peer cat = peer("13909000032");
        enterFromLiveTab("13909000033");
        bob.join();
        cat.join();
        bob.send(34001, "CmdType", 6, "TargetUserID", bob.uid);
        bob.next(31015);
        cat.send(34001, "CmdType", 68, "TargetUserID", bob.uid);
        bob.next(34001);
        waitFor(() -> !DataManager.mMicOrderlist.isEmpty());
        assertTrue(micQueuePage().contains(cat.nick));

        // bob's answer takes cat out of the queue
        bob.send(34001, "CmdType", 69, "TargetUserID", cat.uid);
        cat.next(34001);
        waitFor(() -> DataManager.mMicOrderlist.isEmpty());
        assertTrue(!micQueuePage().contains(cat.nick));
    }

    // ------------------------------------------------------------------ helpers

    /** The texts of the 麦序 page of a freshly opened 更多视频 dialog, which is then closed. */
    private List<String> micQueuePage() {
        click(room.findViewById(R.id.ll_more_video));
        DialogFragment more = dialog(room, "moreVideoDialog");
        List<String> shown = texts(more.getChildFragmentManager().getFragments().get(1).requireView());
        more.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /** Registers a fresh user, taps 星光大厅 in the live tab and waits until the room has logged the user in. */
    private String enterFromLiveTab(String phone) {
        Activity main = AppDriver.register(phone, PASSWORD);
        View hot = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(LiveFragment.TAG)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_live_pager + ":0").requireView();
        click(row(hot, "星光大厅"));
        Intent intent = AppDriver.nextStarted();
        assertEquals(RoomActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(RoomActivity.class, intent).setup();
        room = screen.get();
        long uid = LoginManager.getInst().getUserID();
        waitFor(() -> DataManager.mUserlist.stream().anyMatch(u -> u.base.UserID == uid)
                && DataManager.mMicPubliclist.size() > 0);
        AppDriver.keepBanners(room.findViewById(R.id.live_room_video), banners);
        return LoginManager.getInst().getNickName();
    }

    /** A fresh user for a raw room socket. Register peers before the app user, as registering logs the app in. */
    private Peer peer(String phone) {
        AppDriver.register(phone, PASSWORD);
        Peer peer = new Peer((int) LoginManager.getInst().getUserID(), PASSWORD, ROOM);
        peers.add(peer);
        return peer;
    }

    /** Writes in the chat dialog and sends, in private to the user named, or as it opens. */
    private void say(String privateTo, String text) {
        click(room.findViewById(R.id.room_iv_chat));
        View chat = dialog(room, "chat").requireView();
        if (privateTo != null) {
            click(chat.findViewById(R.id.tv_private));
            click(chat.findViewById(R.id.ll_select));
            click(row(popup(), privateTo));
        }
        ((TextView) chat.findViewById(R.id.edit_chat)).setText(text);
        click(chat.findViewById(R.id.ll_send));
    }

    /** Opens the private video of that user from the more-video list, once the user is on a private mic. */
    private void openPrivateVideo(String nick) {
        waitFor(() -> DataManager.mMicPrivatelist.stream().anyMatch(m -> m.getNickName().equals(nick)));
        click(room.findViewById(R.id.ll_more_video));
        DialogFragment more = dialog(room, "moreVideoDialog");
        View list = more.getChildFragmentManager().getFragments().get(0).requireView();
        click(row(list, nick).findViewById(R.id.tv_type));
    }

    /** Taps a button of the mic menu (上麦). */
    private void mic(int button) {
        click(room.findViewById(R.id.ll_mic));
        click(dialog(room, "micDialog").requireView().findViewById(button));
    }

    /** The camera that pushes from the player slot, once the push is open. */
    private StreamLiveCameraView camera(int slot) {
        StreamLiveCameraView[] found = new StreamLiveCameraView[1];
        waitFor(() -> (found[0] = room.findViewById(slot).findViewById(R.id.stream_previewView)) != null
                && found[0].getStreamUrl() != null);
        return found[0];
    }

    /** Whether a line of the chat page (0 public, 1 private) holds the text. */
    private boolean chatHas(int page, String text) {
        Fragment chat = room.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_chat_pager + ":" + page);
        return texts(chat.requireView()).stream().anyMatch(line -> line.contains(text));
    }

    /** The address the player of this view plays. */
    private String playing(int playerView) {
        PlayerView player = room.findViewById(playerView);
        return player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }
}
