/*
 * Drives the attention tab end to end against the local test server started before each test. Each
 * test registers a fresh user and follows two rooms or two anchors through the same repository
 * calls the room screens send. It then opens a MainActivity, waits for both cells, checks which
 * screen each cell starts, and unfollows one through its confirm dialog. A second MainActivity,
 * built afterwards, loads the lists again from the server, so the unfollow is checked as stored
 * there and not only dropped from the screen.
 */
package com.video.aodian;

import static com.video.aodian.AppDriver.cell;
import static com.video.aodian.AppDriver.click;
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
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.video.aodian.app.Injection;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.data.DataSource;
import com.video.aodian.request.AttentionRequest;
import com.video.aodian.request.RoomFavRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.MainActivity;
import com.video.aodian.ui.attention.AttentionFragment;
import com.video.aodian.ui.live.room.RoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

/** Job 10: the attention tab, followed rooms and followed anchors, each unfollowed through its dialog. */
@RunWith(RobolectricTestRunner.class)
public class AttentionTest {

    @Before
    public void setUp() {
        // The server starts before the login is cleared, and clearing it leaves each test logged
        // out, so AppDriver.register can sign up its own phone number.
        AppDriver.startServer();
        LoginManager.getInst().clear();
    }

    /** Runs a follow call as the room screens send it, and waits for the server's answer. */
    private static void follow(Consumer<DataSource.DataCallback> call) {
        // A one-element array, because the anonymous callback can only capture an effectively
        // final local; waitFor polls it until the server's answer arrives.
        boolean[] done = new boolean[1];
        call.accept(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                done[0] = true;
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                // A refusal raises an AssertionError carrying the server's code and message,
                // instead of leaving the flag unset.
                throw new AssertionError(code + " " + message);
            }
        });
        waitFor(() -> done[0]);
    }

    private static void favRoom(int roomId) {
        RoomFavRequest request = new RoomFavRequest();
        request.setCmd(TAppCmd.Cmd_App_RoomFav);
        request.setRoomId(roomId);
        // Both follow helpers act as the user currently logged in, so they only work after
        // register; the id goes as a string, e.g. 42 becomes "42".
        request.setUid(LoginManager.getInst().getUserID() + "");
        follow(cb -> Injection.provideTasksRepository(RuntimeEnvironment.getApplication()).sendRoomFav(request, cb));
    }

    private static void followArtist(int uid) {
        AttentionRequest request = new AttentionRequest();
        request.setCmd(TAppCmd.Cmd_App_ArtFav);
        request.setUid(LoginManager.getInst().getUserID() + "");
        // Unlike the room follow, the anchor follow also sends the MD5 form of the password.
        request.setPass(LoginManager.getInst().getUserPass2Md5());
        request.setArtId(uid);
        follow(cb -> Injection.provideTasksRepository(RuntimeEnvironment.getApplication()).attentionAction(request, cb));
    }

    /** The attention tab's page (0 rooms, 1 anchors) of a main screen, once the tab is chosen. */
    private static View page(Activity main, int position) {
        // AttentionFragment is added only once its tab is chosen. The page tag is the one
        // FragmentPagerAdapter gives the page at that position of vp_home_pager, and requireView
        // throws if that page has no view yet.
        click(main, R.id.tv_tab_attention);
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(AttentionFragment.TAG).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_home_pager + ":" + position).requireView();
    }

    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, so the next assertion sees its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The confirm dialog the delete button of a cell opens, in the manager of the tab's pages. */
    private static DialogFragment deleteDialog(Activity main, View cell) {
        tap(cell.findViewById(R.id.ll_delete));
        // The dialog is looked up in AttentionFragment's child manager under the tag "edit", not
        // in the activity's own manager.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(AttentionFragment.TAG).getChildFragmentManager().findFragmentByTag("edit");
        // The dialog's buttons can only be found once its view exists, so callers receive it only
        // after that.
        waitFor(() -> dialog.getView() != null);
        return dialog;
    }

    @Test
    public void unfollowRoomAfterConfirming() {
        AppDriver.register("13948000001", "pass01");
        // Both follows happen before MainActivity is built, so the first load of the rooms page
        // already holds them.
        favRoom(1001);
        favRoom(2001);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View rooms = page(main, 0);
        waitFor(() -> cell(rooms, "阿杰的直播间(2001)") != null && cell(rooms, "星光大厅(1001)") != null);

        tap(cell(rooms, "阿杰的直播间(2001)"));
        // Room 2001 is started with a bare int roomId extra, while room 1001 goes to RoomActivity
        // with its whole LiveListDao as the "room" extra: the two rooms open in different styles.
        assertEquals(2001, nextStarted().getIntExtra("roomId", 0));
        tap(cell(rooms, "星光大厅(1001)"));
        Intent room = nextStarted();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(1001, (int) ((LiveListDao) room.getSerializableExtra("room")).getRoomid());

        // cancelling keeps the room
        DialogFragment dialog = deleteDialog(main, cell(rooms, "星光大厅(1001)"));
        assertTrue(texts(dialog.requireView()).contains(main.getString(R.string.delete_room_notice)));
        tap(dialog.requireView().findViewById(R.id.back));
        assertTrue(cell(rooms, "星光大厅(1001)") != null);

        // A fresh dialog is opened and confirmed this time; the cell leaves only once the list
        // reloads, hence the wait.
        tap(deleteDialog(main, cell(rooms, "星光大厅(1001)")).requireView().findViewById(R.id.enter));
        waitFor(() -> cell(rooms, "星光大厅(1001)") == null);
        assertTrue(cell(rooms, "阿杰的直播间(2001)") != null);

        // A new MainActivity reloads the list from the server, showing that the unfollow was
        // stored there.
        View again = page(Robolectric.buildActivity(MainActivity.class).setup().get(), 0);
        waitFor(() -> cell(again, "阿杰的直播间(2001)") != null);
        assertNull(cell(again, "星光大厅(1001)"));
    }

    @Test
    public void unfollowAnchorAfterConfirming() {
        AppDriver.register("13948000002", "pass02");
        followArtist(10001);
        followArtist(10002);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View anchors = page(main, 1);
        // The tab strip inside AttentionFragment; tapping its 关注主播 cell brings up the anchors
        // page.
        View tabs = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(AttentionFragment.TAG)
                .requireView().findViewById(R.id.recyclerview);
        tap(cell(tabs, "关注主播"));
        waitFor(() -> cell(anchors, "主播阿杰(10002)") != null && cell(anchors, "主播小雪(10001)") != null);

        // an anchor opens the anchor's room, by the room's style
        tap(cell(anchors, "主播小雪(10001)"));
        // Anchor 10001 opens room 1001 through the serialized "room" extra, and anchor 10002 opens
        // room 2001 through the int roomId extra, the same styles those rooms used on the rooms
        // page.
        assertEquals(1001, (int) ((LiveListDao) nextStarted().getSerializableExtra("room")).getRoomid());
        tap(cell(anchors, "主播阿杰(10002)"));
        assertEquals(2001, nextStarted().getIntExtra("roomId", 0));

        DialogFragment dialog = deleteDialog(main, cell(anchors, "主播阿杰(10002)"));
        // The anchor notice is a format string, filled here with the anchor's name so the text
        // matches the dialog.
        assertTrue(texts(dialog.requireView()).contains(main.getString(R.string.delete_art_notice, "主播阿杰")));
        tap(dialog.requireView().findViewById(R.id.enter));
        waitFor(() -> cell(anchors, "主播阿杰(10002)") == null);
        assertTrue(cell(anchors, "主播小雪(10001)") != null);

        // As with rooms, a fresh MainActivity proves the anchor unfollow reached the server.
        View again = page(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
        waitFor(() -> cell(again, "主播小雪(10001)") != null);
        assertNull(cell(again, "主播阿杰(10002)"));
    }
}
