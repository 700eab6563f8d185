/*
 * Robolectric tests that drive VideoActivity against the local server for gifts, red packets, the
 * lucky wheel and mic slots. Extra users are raw room sockets (Peer) that send server commands by
 * number and read the replies with next, await and all. Each test registers its peers first,
 * because registering logs that user into LoginManager. enter() then registers the app user, opens
 * the room and waits until DataManager lists that user and every peer. Views are read through
 * page(), which finds the pager page of the entered room, and tearDown destroys the activity and
 * closes every peer socket.
 */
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.video.aodian.AppDriver.Peer;
import com.video.aodian.data.DataManager;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.live.gift.GiftFragment;
import com.video.aodian.ui.video.VideoActivity;
import com.video.aodian.view.luckyturntable.view.LuckyPanelView;

import me.lake.librestreaming.ws.StreamLiveCameraView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 13, 17, 18 and 19 in the video room: send a gift, go on mic and switch camera, red packets,
 * lucky wheel. A second user is a raw room socket (Peer).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoGiftTest {

    /**
     * Shared by every peer and app user. Each test uses its own phone numbers, so accounts never
     * collide between tests.
     */
    private static final String PASSWORD = "pass01";

    /**
     * The entered activity, typed as FragmentActivity for fragment lookups. enter() sets it
     * together with screen, and tearDown only acts when screen is set.
     */
    private FragmentActivity room;
    private ActivityController<VideoActivity> screen;
    /**
     * The id passed to enter(). page() matches it against the room's label, e.g. ID:2003.
     */
    private int roomId;
    /**
     * Handed to AppDriver.keepBanners in enter(). banner(banners) is compared with the sender,
     * target, gift and count texts.
     */
    private final List<View> banners = new ArrayList<>();
    /**
     * Every peer made by peer(), closed in tearDown.
     */
    private final List<Peer> peers = new ArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        AppDriver.startServer();
        LoginManager.getInst().clear();
        AppDriver.resetClickGuard();
    }

    @After
    public void tearDown() {
        // destroyed, so that its page leaves EventBus and answers no later test's events
        if (screen != null) {
            room.finish();
            screen.pause().stop().destroy();
        }
        for (Peer peer : peers) {
            peer.close();
        }
    }

    @Test
    public void giftFromTheDialogReachesTheRoom() {
        Peer bob = peer("13921000011", 2003);
        String me = enter("13921000012", 2003);
        click(page().findViewById(R.id.ll_gift));
        DialogFragment gifts = dialog(room, "giftDialog");
        // A new account starts with 1000000 coins, and the dialog shows that balance.
        assertEquals("1000000", text(gifts.requireView(), R.id.tv_money));

        click(gifts.requireView().findViewById(R.id.ll_select));
        click(row(popup(), bob.nick));
        assertEquals(bob.nick, text(gifts.requireView(), R.id.tv_to_user));
        // Page 0 of the dialog's child fragments holds the rose, and giftPage checks that it is a
        // GiftFragment.
        click(row(giftPage(gifts, 0), "玫瑰"));
        click(gifts.requireView().findViewById(R.id.ll_select_amount));
        click(row(popup(), "18"));
        click(gifts.requireView().findViewById(R.id.ll_send));

        // The banner lists sender, target, gift name and count with the 个 suffix, e.g. 18个.
        waitFor(() -> banner(banners).equals(List.of(me, bob.nick, "玫瑰", "18个")));
        // 1314 roses cost 13140 elsewhere in these tests, so one costs 10 and 18 cost 180: 1000000
        // - 180 = 999820. The peer's luck() is added for a possible lucky win.
        assertEquals(String.valueOf(999820 + bob.luck()), text(gifts.requireView(), R.id.tv_money));
        // The peer's 41003 message names the sender by nickname and carries the target's uid and
        // the count.
        JsonObject notify = bob.next(41003);
        assertEquals(me, notify.get("sNickName").getAsString());
        assertEquals(bob.uid, notify.get("TargetUserID").getAsInt());
        assertEquals(18, notify.get("Count").getAsInt());
        assertTrue(chatHas(" 18朵玫瑰"));
        // After the gift the svgaImage view is visible.
        assertEquals(View.VISIBLE, room.findViewById(R.id.svgaImage).getVisibility());
    }

    @Test
    public void giftFromAnotherUserShowsThatSenderAndKeepsMyBalance() {
        Peer bob = peer("13921000021", 2002);
        String me = enter("13921000022", 2002);
        // The peer sends command 41001 itself, giving three of gift id 2 to the app user.
        bob.send(41001, "TargetUserID", LoginManager.getInst().getUserID(), "GiftID", 2, "Count", 3);

        // ErrorCode 0 in the peer's 41002 answer means the gift was accepted.
        assertEquals(0, bob.next(41002).get("ErrorCode").getAsInt());
        waitFor(() -> !banner(banners).isEmpty());
        // Here the peer is the sender and the app user the target, so the banner order is
        // reversed.
        assertEquals(List.of(bob.nick, me, "爱心", "3个"), banner(banners));
        assertTrue(chatHas(" 3个爱心"));
        // Receiving a gift leaves the app user's 1000000 untouched.
        assertEquals("1000000", LoginManager.getInst().getUserMoney());
    }

    @Test
    public void luckyGiftWinShowsInTheChatAndTheBalance() {
        Peer bob = peer("13921000101", 2002);
        enter("13921000102", 2002);
        click(page().findViewById(R.id.ll_gift));
        DialogFragment gifts = dialog(room, "giftDialog");
        click(gifts.requireView().findViewById(R.id.ll_select));
        click(row(popup(), bob.nick));
        click(row(giftPage(gifts, 0), "玫瑰"));
        click(gifts.requireView().findViewById(R.id.ll_select_amount));
        click(row(popup(), "1314"));
        // each of the 1314 roses may win: that none wins is practically impossible
        click(gifts.requireView().findViewById(R.id.ll_send));
        // The peer also receives the 41017 lucky-win message. It names the winner and carries the
        // multiplier Bei and LuckMoney.
        JsonObject luck = bob.next(41017);
        assertEquals(LoginManager.getInst().getUserID(), luck.get("UserID").getAsLong());
        waitFor(() -> chatHas("送出玫瑰中得" + luck.get("Bei").getAsInt() + "倍大奖"));
        // The balance is 1000000 - 13140 + LuckMoney, e.g. 986860 + 500 = 987360 for a win of 500.
        assertEquals(String.valueOf(1000000 - 13140 + luck.get("LuckMoney").getAsInt()), LoginManager.getInst().getUserMoney());
    }

    @Test
    public void giftRefusals() {
        Peer bob = peer("13921000031", 2003);
        String me = enter("13921000032", 2003);
        click(page().findViewById(R.id.ll_gift));
        DialogFragment gifts = dialog(room, "giftDialog");

        // With nothing chosen, the first refusal asks for a gift. Choosing the castle on page 1
        // then moves the refusal on to the missing target.
        click(gifts.requireView().findViewById(R.id.ll_send));
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());
        click(row(giftPage(gifts, 1), "城堡"));
        click(gifts.requireView().findViewById(R.id.ll_send));
        assertEquals("请选择用户", ShadowToast.getTextOfLatestToast());

        // myself as the target
        click(gifts.requireView().findViewById(R.id.ll_select));
        click(row(popup(), me));
        click(gifts.requireView().findViewById(R.id.ll_send));
        // The refusal of a gift to oneself comes from the server, so the toast is awaited rather
        // than read at once.
        waitFor(() -> "对方不能接受该礼物".equals(ShadowToast.getTextOfLatestToast()));

        // 20 castles cost more than the balance (custom amount)
        click(gifts.requireView().findViewById(R.id.ll_select));
        click(row(popup(), bob.nick));
        click(gifts.requireView().findViewById(R.id.ll_select_amount));
        // The custom path: ll_custom opens the amount field, and ll_enter_amount confirms the
        // typed 20 as the selected amount.
        click(popup().findViewById(R.id.ll_custom));
        ((TextView) gifts.requireView().findViewById(R.id.edit_amount)).setText("20");
        click(gifts.requireView().findViewById(R.id.ll_enter_amount));
        assertEquals("20", text(gifts.requireView().findViewById(R.id.ll_select_amount), R.id.tv_amount));
        click(gifts.requireView().findViewById(R.id.ll_send));
        waitFor(() -> "赠送失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed send leaves the balance at 1000000.
        assertEquals("1000000", text(gifts.requireView(), R.id.tv_money));

        // a gift the server does not know
        bob.send(41001, "TargetUserID", LoginManager.getInst().getUserID(), "GiftID", 99, "Count", 1);
        // Gift id 99 gets ErrorCode 2. all(41003, m -> true) accepts any 41003 message, so its
        // empty result shows that no gift notice reached the peer.
        assertEquals(2, bob.next(41002).get("ErrorCode").getAsInt());
        assertTrue(bob.all(41003, m -> true).isEmpty());
    }

    @Test
    public void redPacketIsSentListedAndGrabbedInEqualShares() {
        Peer bob = peer("13921000041", 2001);
        Peer cat = peer("13921000042", 2001);
        String me = enter("13921000043", 2001);
        click(page().findViewById(R.id.ll_red_pack));
        DialogFragment form = dialog(room, "redPacketDialog");
        ((TextView) form.requireView().findViewById(R.id.ed_money)).setText("700000");
        ((TextView) form.requireView().findViewById(R.id.ed_number)).setText("3");
        ((TextView) form.requireView().findViewById(R.id.ed_remark)).setText("大家好");
        ((ViewGroup) form.requireView().findViewById(R.id.radioGroup)).getChildAt(1).performClick();
        click(form.requireView().findViewById(R.id.bt_send));

        waitFor(() -> "发红包成功".equals(ShadowToast.getTextOfLatestToast()));
        // 1000000 - 700000 = 300000.
        assertEquals("300000", LoginManager.getInst().getUserMoney());
        assertTrue(chatHas(me + "派发了一个红包"));

        // 59007 asks for the packet list, and the 59008 answer's first entry is the packet just
        // sent.
        bob.send(59007, "Tag1", 0, "Tag2", 0);
        JsonObject packet = bob.next(59008).getAsJsonArray("List").get(0).getAsJsonObject();
        assertEquals(me, packet.get("sNickName").getAsString());
        assertEquals("大家好", packet.get("SendStr").getAsString());
        assertEquals(1, packet.get("iType").getAsInt());
        int id = packet.get("HongbaoID").getAsInt();
        bob.send(59004, "HongbaoID", id, "Tag1", 0, "Tag2", 0);
        // 700000 in 3 equal shares: the first two grabs get 700000 / 3 rounded down, 233333 each,
        // and the last gets the remainder, 700000 - 466666 = 233334.
        assertEquals(233333, bob.next(59005).get("WinMoney").getAsInt());

        click(page().findViewById(R.id.btn_red_pack));
        View list = dialog(room, "redPacketListDialog").requireView();
        assertTrue(texts(row(list, me)).contains("派发了一个普通红包"));
        // the grab answer went to bob alone: my balance is still mine
        assertEquals("300000", LoginManager.getInst().getUserMoney());
        // The app user's own grab from the list takes the second share: 300000 + 233333 = 533333.
        click(row(list, me).findViewById(R.id.txt_red_packet));
        waitFor(() -> chatHas("抢到了233333金币"));
        assertEquals("533333", LoginManager.getInst().getUserMoney());

        bob.send(59004, "HongbaoID", id, "Tag1", 0, "Tag2", 0);
        // A second grab by the same peer is refused with a nonzero ErrorCode.
        assertTrue(bob.next(59005).get("ErrorCode").getAsInt() != 0);
        cat.send(59004, "HongbaoID", id, "Tag1", 0, "Tag2", 0);
        assertEquals(233334, cat.next(59005).get("WinMoney").getAsInt());
    }

    @Test
    public void redPacketRefusalsAndLuckyShares() {
        // Three grabbers, one for each of the three shares.
        List<Peer> grabbers = List.of(peer("13921000051", 2002), peer("13921000052", 2002), peer("13921000053", 2002));
        String me = enter("13921000054", 2002);
        click(page().findViewById(R.id.ll_red_pack));
        DialogFragment form = dialog(room, "redPacketDialog");
        ((TextView) form.requireView().findViewById(R.id.ed_money)).setText("499999");
        click(form.requireView().findViewById(R.id.bt_send));
        // 499999 is one below the minimum named in the form's toast.
        assertEquals("红包总金额最少不低于500000", ShadowToast.getTextOfLatestToast());

        // 1000000 (all I have) in 3 shares of the form's default type, lucky
        ((TextView) form.requireView().findViewById(R.id.ed_money)).setText("1000000");
        ((TextView) form.requireView().findViewById(R.id.ed_number)).setText("3");
        click(form.requireView().findViewById(R.id.bt_send));
        waitFor(() -> "发红包成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", LoginManager.getInst().getUserMoney());

        click(page().findViewById(R.id.ll_red_pack));
        DialogFragment again = dialog(room, "redPacketDialog");
        // The new form is sent as it opens, with a balance of 0, and the send fails.
        click(again.requireView().findViewById(R.id.bt_send));
        waitFor(() -> "发红包失败".equals(ShadowToast.getTextOfLatestToast()));

        click(page().findViewById(R.id.btn_red_pack));
        // The row is captured before the grabs, so its click at the end works on a packet that has
        // already been emptied.
        View stale = row(dialog(room, "redPacketListDialog").requireView(), me);
        int sum = 0;
        for (Peer grabber : grabbers) {
            grabber.send(59007, "Tag1", 0, "Tag2", 0);
            JsonObject packet = grabber.next(59008).getAsJsonArray("List").get(0).getAsJsonObject();
            assertEquals(0, packet.get("iType").getAsInt());
            grabber.send(59004, "HongbaoID", packet.get("HongbaoID").getAsInt(), "Tag1", 0, "Tag2", 0);
            int share = grabber.next(59005).get("WinMoney").getAsInt();
            assertTrue(share >= 1);
            sum += share;
        }
        // Each share is at least 1, and the three shares add up to exactly the 1000000 sent.
        assertEquals(1000000, sum);
        click(stale.findViewById(R.id.txt_red_packet));
        waitFor(() -> "已领完".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void luckyWheelDrawShowsThePrizeTheWinAndTheLog() {
        enter("13921000061", 2003);
        // The rule text and the win below are computed from b0, and the test also waits until
        // eight entries are in tGiftItemAList before it opens the wheel.
        waitFor(() -> DataManager.b0 > 0 && DataManager.tGiftItemAList.size() == 8);
        click(page().findViewById(R.id.btn_treasure));
        DialogFragment wheel = dialog(room, "treasureDialog");
        click(wheel.requireView().findViewById(R.id.rule));
        assertEquals("1.每次抽奖花费" + DataManager.b0 + "金币；", text(dialog(room, "luckyRule").requireView(), R.id.txt_rule1));

        click(wheel.requireView().findViewById(R.id.id_draw_btn1));
        DialogFragment result = dialog(room, "treasureWinDialog");
        LuckyPanelView panel = wheel.requireView().findViewById(R.id.lucky_panel);
        // The result dialog is attached before the spin ends, so the highlighted cell is read only
        // after isGameRunning turns false.
        waitFor(() -> !panel.isGameRunning());
        String prize = text(result.requireView(), R.id.txt_win_name);
        assertEquals(prize, highlighted(panel));
        // one draw wins the gift of the prize's name (nothing for 谢谢参与) and costs b0
        int win = (int) DataManager.mGiftList.stream().filter(g -> g.giftname.equals(prize))
                .mapToDouble(g -> g.price).sum() - DataManager.b0;
        // A loss shows its own minus sign with no plus, e.g. -100 for a prize worth nothing with
        // b0 at 100. A win gets a plus, e.g. +900 for a prize worth 1000.
        assertEquals((win < 0 ? "" : "+") + win, text(result.requireView(), R.id.txt_win_money));
        assertEquals(String.valueOf(1000000 + win), LoginManager.getInst().getUserMoney());

        click(wheel.requireView().findViewById(R.id.winner));
        // The log row is found by the win amount's text. LocalDate.toString gives the yyyy-MM-dd
        // form that its third text must start with.
        View log = row(dialog(room, "winList").requireView(), String.valueOf(win));
        assertTrue(texts(log).get(2).startsWith(LocalDate.now().toString()));
    }

    @Test
    public void luckyWheelRefusesAQuickSecondDrawThenShowsAHundredDraws() {
        enter("13921000062", 2003);
        waitFor(() -> DataManager.b0 > 0);
        click(page().findViewById(R.id.btn_treasure));
        DialogFragment wheel = dialog(room, "treasureDialog");
        click(wheel.requireView().findViewById(R.id.id_draw_btn3));
        // a second tap before the spin starts, 100 ms after the first
        wheel.requireView().findViewById(R.id.id_draw_btn1).performClick();
        // The other buttons, tapped while the first draw is pending, get the same wait toast.
        assertEquals("心急吃不了热豆腐，请5秒后再点击哦", ShadowToast.getTextOfLatestToast());
        click(wheel.requireView().findViewById(R.id.id_draw_btn2));
        assertEquals("心急吃不了热豆腐，请5秒后再点击哦", ShadowToast.getTextOfLatestToast());

        // the open's answer is in; the result comes on the app's clock, 32.1 s after the tap
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Advancing the looper clock past that delay makes the result due without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(33));
        // The result dialog must be attached before dialog() reads it.
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag("treasureWinDialog"));
        DialogFragment result = dialog(room, "treasureWinDialog");
        // Several draws report one combined name and one total win, which is added to 1000000.
        assertEquals("多个礼物", text(result.requireView(), R.id.txt_win_name));
        int win = Integer.parseInt(text(result.requireView(), R.id.txt_win_money).replace("+", ""));
        assertEquals(String.valueOf(1000000 + win), LoginManager.getInst().getUserMoney());
    }

    @Test
    public void luckyWheelShowsARefusedDrawAndNoPrize() {
        enter("13921000063", 2003);
        waitFor(() -> DataManager.b0 > 0);
        // a red packet of 995000 leaves 5000 of my 1000000: too few for 100 draws
        click(page().findViewById(R.id.ll_red_pack));
        DialogFragment form = dialog(room, "redPacketDialog");
        ((TextView) form.requireView().findViewById(R.id.ed_money)).setText("995000");
        click(form.requireView().findViewById(R.id.bt_send));
        // 1000000 - 995000 = 5000. Only the amount field is set, and the rest keep the form's
        // defaults.
        waitFor(() -> "5000".equals(LoginManager.getInst().getUserMoney()));

        click(page().findViewById(R.id.btn_treasure));
        DialogFragment wheel = dialog(room, "treasureDialog");
        click(wheel.requireView().findViewById(R.id.id_draw_btn3));
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // 40 s of looper time later there is still no result dialog, the panel is idle and the
        // balance is unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertNull(room.getSupportFragmentManager().findFragmentByTag("treasureWinDialog"));
        assertTrue(!((LuckyPanelView) wheel.requireView().findViewById(R.id.lucky_panel)).isGameRunning());
        assertEquals("5000", LoginManager.getInst().getUserMoney());

        // a wheel closed by back while its draw spins runs nothing more
        wheel.getDialog().onBackPressed();
        click(page().findViewById(R.id.btn_treasure));
        DialogFragment again = dialog(room, "treasureDialog");
        click(again.requireView().findViewById(R.id.id_draw_btn1));
        // The dialog is closed by back right after the draw tap. After 10 s of looper time it has
        // no view left.
        again.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(again.getView());
    }

    @Test
    public void micTakenLinkedOnRequestAndLeft() {
        Peer bob = peer("13921000071", 2001);
        enter("13921000072", 2001);
        int uid = (int) LoginManager.getInst().getUserID();
        click(page().findViewById(R.id.ll_mic));
        View menu = dialog(room, "micDialog").requireView();
        // The app user takes mic 0 straight from the menu. The push address ends in the room and
        // mic number, -2001-0, and the app's own player plays the same address.
        click(menu.findViewById(R.id.ll_apply_live));

        StreamLiveCameraView camera = camera(R.id.live_room_video_1);
        assertTrue(camera.getStreamUrl().endsWith("-2001-0"));
        assertEquals(camera.getStreamUrl(), playing(R.id.play_view_1));
        // The peer reads the 31023 mic order, and micA returns the UserID in one slot of its MicA
        // array.
        assertEquals(uid, micA(bob.next(31023), 0));
        waitFor(() -> page().findViewById(R.id.ll_defualt_back_1).getVisibility() == View.GONE);

        // bob asks me, the mic-0 user, for the linked mic
        bob.send(34001, "CmdType", 68, "TargetUserID", uid, "Param1", 0, "Param2", 0, "Tag1", 0, "Tag2", 0);
        // The request shows as an edit dialog naming the peer. enter approves it, and the peer
        // receives a 34001 that targets itself.
        DialogFragment ask = dialog(room, "edit");
        assertEquals(bob.nick + "申请与您连麦，是否同意？", text(ask.requireView(), R.id.tv_content));
        click(ask.requireView().findViewById(R.id.enter));
        assertEquals(bob.uid, bob.next(34001).get("TargetUserID").getAsInt());
        // The peer then takes mic 2 with command 8 and waits for a mic order whose slot 2 holds
        // its uid.
        bob.send(34001, "CmdType", 8, "TargetUserID", bob.uid, "Param1", 0, "Param2", 0, "Tag1", 0, "Tag2", 0);
        bob.await(31023, m -> micA(m, 2) == bob.uid);
        waitFor(() -> page().findViewById(R.id.live_room_video_2).getVisibility() == View.VISIBLE);
        assertTrue(playing(R.id.play_view_2).endsWith("-2001-2"));

        click(page().findViewById(R.id.ll_mic));
        // ll_stop ends the push, leaving the stream URL null, and the next mic order shows slot 0
        // free.
        click(dialog(room, "micDialog").requireView().findViewById(R.id.ll_stop));
        assertEquals(null, camera.getStreamUrl());
        bob.await(31023, m -> micA(m, 0) == 0);
        waitFor(() -> page().findViewById(R.id.ll_defualt_back_1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void secondApprovedViewerStaysOffTheMicWhileMicTwoIsTaken() {
        Peer bob = peer("13921000111", 2003);
        Peer cat = peer("13921000112", 2003);
        // The peer takes mic 0 before the app user enters, so the app user's request goes to it.
        bob.send(34001, "CmdType", 6, "TargetUserID", bob.uid, "Param1", 0, "Param2", 0, "Tag1", 0, "Tag2", 0);
        assertEquals(bob.uid, micA(bob.next(31023), 0));
        enter("13921000113", 2003);
        int uid = (int) LoginManager.getInst().getUserID();
        click(page().findViewById(R.id.ll_mic));
        click(dialog(room, "micDialog").requireView().findViewById(R.id.ll_apply_mic));
        assertEquals(uid, bob.next(34001).get("UserID").getAsInt());

        // cat asks too, and bob's yes puts cat on mic 2
        cat.send(34001, "CmdType", 68, "TargetUserID", bob.uid, "Param1", 0, "Param2", 0, "Tag1", 0, "Tag2", 0);
        bob.next(34001);
        bob.send(34001, "CmdType", 69, "TargetUserID", cat.uid, "Param1", 0, "Param2", 0, "Tag1", 0, "Tag2", 0);
        cat.next(34001);
        cat.send(34001, "CmdType", 8, "TargetUserID", cat.uid, "Param1", 0, "Param2", 0, "Tag1", 0, "Tag2", 0);
        // Index 2 of mMicPubliclist is the mic 2 slot that cat now holds.
        waitFor(() -> DataManager.mMicPubliclist.get(2).UserID == cat.uid);

        // bob's yes to me comes next: the room has no other mic, so I stay off and push nothing
        bob.send(34001, "CmdType", 69, "TargetUserID", uid, "Param1", 0, "Param2", 0, "Tag1", 0, "Tag2", 0);
        // The peer sends the chat line on the same socket right after its yes. Once the line shows
        // in the app, the yes has been handled before the checks below.
        bob.send(33001, "TargetUserID", 0, "Content", "好的", "IsSlient", false);
        waitFor(() -> chatHas("说：好的"));
        click(page().findViewById(R.id.room_iv_chat));
        View chat = dialog(room, "chat").requireView();
        ((TextView) chat.findViewById(R.id.edit_chat)).setText("谢谢");
        click(chat.findViewById(R.id.ll_send));
        assertEquals("谢谢", bob.next(33001).get("Content").getAsString());
        // No 31015 naming the app user reached the peer, and slot 2 has no camera preview.
        assertTrue(bob.all(31015, m -> m.get("UserID").getAsInt() == uid).isEmpty());
        assertEquals(null, page().findViewById(R.id.live_room_video_2).findViewById(R.id.stream_previewView));

        // once mic 2 is free, the mic menu asks bob again
        cat.send(34001, "CmdType", 23, "TargetUserID", cat.uid, "Param1", 0, "Param2", 0, "Tag1", 0, "Tag2", 0);
        waitFor(() -> DataManager.mMicPubliclist.get(2).UserID == 0);
        click(page().findViewById(R.id.ll_mic));
        View menu = dialog(room, "micDialog").requireView();
        // ll_stop stays hidden because the app user holds no mic.
        assertEquals(View.GONE, menu.findViewById(R.id.ll_stop).getVisibility());
        click(menu.findViewById(R.id.ll_apply_mic));
        assertEquals(uid, bob.next(34001).get("UserID").getAsInt());
    }

    @Test
    public void askForTheLinkedMicThenSwitchCamera() {
        Peer bob = peer("13921000081", 2002);
        bob.send(34001, "CmdType", 6, "TargetUserID", bob.uid, "Param1", 0, "Param2", 0, "Tag1", 0, "Tag2", 0);
        assertEquals(bob.uid, micA(bob.next(31023), 0));
        enter("13921000082", 2002);
        int uid = (int) LoginManager.getInst().getUserID();
        click(page().findViewById(R.id.ll_more_video));
        // In this room the more-video button opens a dialog tagged giftDialog. Its camera switch
        // refuses while the app user pushes nothing.
        click(dialog(room, "giftDialog").requireView().findViewById(R.id.ll_cameral_change));
        assertEquals("您未开启使用摄像头", ShadowToast.getTextOfLatestToast());

        click(page().findViewById(R.id.ll_mic));
        View menu = dialog(room, "micDialog").requireView();
        // ll_apply_live is hidden while the peer holds mic 0.
        assertEquals(View.GONE, menu.findViewById(R.id.ll_apply_live).getVisibility());
        click(menu.findViewById(R.id.ll_apply_mic));
        JsonObject ask = bob.next(34001);
        // The request reaches the peer as CmdType 68 naming the app user, and the peer's 69
        // approves it.
        assertEquals(68, ask.get("CmdType").getAsInt());
        assertEquals(uid, ask.get("UserID").getAsInt());
        bob.send(34001, "CmdType", 69, "TargetUserID", uid, "Param1", 0, "Param2", 0, "Tag1", 0, "Tag2", 0);

        StreamLiveCameraView camera = camera(R.id.live_room_video_2);
        assertTrue(camera.getStreamUrl().endsWith("-2002-2"));
        bob.await(31023, m -> micA(m, 2) == uid);
        // The push starts on the front camera, and the switch flips it.
        assertTrue(camera.isFrontCamera());
        click(page().findViewById(R.id.ll_more_video));
        click(dialog(room, "giftDialog").requireView().findViewById(R.id.ll_cameral_change));
        assertTrue(!camera.isFrontCamera());
    }

    // ------------------------------------------------------------------ helpers

    /** Registers a fresh user, opens the video room as that user and waits until it is logged in there. */
    private String enter(String phone, int roomId) {
        Activity main = AppDriver.register(phone, PASSWORD);
        VideoActivity.start(main, roomId);
        // VideoActivity.start is expected to start an intent that nextStarted() returns. Building
        // it with setup() gives the test the controller that tearDown destroys.
        screen = Robolectric.buildActivity(VideoActivity.class, AppDriver.nextStarted()).setup();
        room = screen.get();
        this.roomId = roomId;
        long uid = LoginManager.getInst().getUserID();
        // Waits for the user's own entry and a mic list, then waits once per peer, so later checks
        // find every user listed.
        waitFor(() -> DataManager.mUserlist.stream().anyMatch(u -> u.base.UserID == uid)
                && DataManager.mMicPubliclist.size() > 0);
        for (Peer peer : peers) {
            waitFor(() -> DataManager.mUserlist.stream().anyMatch(u -> u.base.UserID == peer.uid));
        }
        // Banners are collected from the entered page only.
        AppDriver.keepBanners(page().findViewById(R.id.live_room_video), banners);
        return LoginManager.getInst().getNickName();
    }

    /** A fresh user in the room through a raw room socket. Register peers before the app user enters. */
    private Peer peer(String phone, int roomId) {
        AppDriver.register(phone, PASSWORD);
        // Registering logs this user in, so the uid is read right away; the app user's later
        // registration replaces it.
        Peer peer = new Peer((int) LoginManager.getInst().getUserID(), PASSWORD, roomId);
        peers.add(peer);
        // join returns the peer, so the caller gets it already in the room.
        return peer.join();
    }

    private static View giftPage(DialogFragment gifts, int index) {
        Fragment page = gifts.getChildFragmentManager().getFragments().get(index);
        // Index 0 and 1 are the first and second gift pages as the tests use them. The instanceof
        // check fails early if another fragment holds that place.
        assertTrue(page instanceof GiftFragment);
        return page.requireView();
    }

    /** The page of the room pager that shows the room entered. */
    private View page() {
        // The pager's attached children are pages for different rooms, and the one labelled
        // ID:<roomId>, e.g. ID:2002, is the entered room. Only attached children are scanned, so
        // if no attached page carries that label the AssertionError is thrown.
        RecyclerView pager = room.findViewById(R.id.video_play_rec);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (text(page, R.id.live_room_id).equals("ID:" + roomId)) {
                return page;
            }
        }
        throw new AssertionError("room " + roomId + " is not shown");
    }

    /** The camera that pushes from the player slot, once the push is open. */
    private StreamLiveCameraView camera(int slot) {
        // The array carries the found view out of the lambda. The wait ends only once the preview
        // exists and has a stream URL.
        StreamLiveCameraView[] found = new StreamLiveCameraView[1];
        waitFor(() -> (found[0] = page().findViewById(slot).findViewById(R.id.stream_previewView)) != null
                && found[0].getStreamUrl() != null);
        return found[0];
    }

    /** The address the player of this view plays. */
    private String playing(int playerView) {
        PlayerView player = page().findViewById(playerView);
        return player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /**
     * Returns the UserID at the given slot of the MicA array, and the tests read 0 there as a free
     * mic.
     */
    private static int micA(JsonObject micOrder, int slot) {
        return micOrder.getAsJsonArray("MicA").get(slot).getAsJsonObject().get("UserID").getAsInt();
    }

    /** The name on the lucky panel's highlighted cell. */
    private static String highlighted(LuckyPanelView panel) {
        // The highlighted cell is the one whose ColorDrawable background equals color_ffbe0d. The
        // panel is scanned as 3 rows of 3 cells, and null means no cell matched.
        int focus = ContextCompat.getColor(panel.getContext(), R.color.color_ffbe0d);
        for (int row = 0; row < 3; row++) {
            ViewGroup cells = (ViewGroup) panel.getChildAt(row);
            for (int col = 0; col < 3; col++) {
                View cell = cells.getChildAt(col);
                if (cell.getBackground() instanceof ColorDrawable && ((ColorDrawable) cell.getBackground()).getColor() == focus) {
                    return ((TextView) cell).getText().toString();
                }
            }
        }
        return null;
    }

    private boolean chatHas(String text) {
        // Matches substrings in the page's chat list, so a line ending in 18朵玫瑰 matches " 18朵玫瑰".
        return texts(page().findViewById(R.id.recyclerview_chat)).stream().anyMatch(line -> line.contains(text));
    }
}
