/*
 * Walks the message tab's entries and the shop, profile ranking and gift-star ranking screens
 * against the local test server. Shop tests register a fresh user and wait until DataManager's car
 * and number lists hold items. They then open the shop on a tab, tap an item's buy button, confirm
 * in the dialog it opens, and check the toast, the stored balance and the grid. The ranking tests
 * fetch the ranking JSON straight from the server with get, build from it the row texts expected
 * on screen, and compare them with the rows that are bound. Fragments are found by class through
 * every nested fragment manager, since dialogs and pages sit at different depths.
 */
package com.video.aodian;

import static com.video.aodian.AppDriver.click;
import static com.video.aodian.AppDriver.follow;
import static com.video.aodian.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.aodian.app.UrlFactory;
import com.video.aodian.data.DataManager;
import com.video.aodian.dialog.BuyNumberSuccessDialog;
import com.video.aodian.dialog.CarDialog;
import com.video.aodian.dialog.NumberDialog;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.browser.WebActivity;
import com.video.aodian.ui.message.gift_rank.GiftRankActivity;
import com.video.aodian.ui.message.gift_rank.GiftRankFragment;
import com.video.aodian.ui.message.rank.ProfileRankActivity;
import com.video.aodian.ui.message.rank.ProfileRankFragment;
import com.video.aodian.ui.message.shop.CarFragment;
import com.video.aodian.ui.message.shop.NumberFragment;
import com.video.aodian.ui.message.shop.ShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 21: the message tab's shop (cars, lucky numbers), activity page, profile ranking and gift-star ranking. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        // Starts the server, then logs out, so each test registers its own user.
        AppDriver.startServer();
        LoginManager.getInst().clear();
    }

    @Test
    public void messageTabRowsOpenShopActivityPageAndRankings() {
        Activity main = messageTab("13921000001");
        click(main, R.id.ll_shop);
        // Each row starts a new activity, which follow returns; the main activity stays usable for
        // the next click.
        assertEquals(ShopActivity.class, follow().getClass());
        click(main, R.id.ll_activity);
        Activity web = follow();
        assertEquals(WebActivity.class, web.getClass());
        // The shadow WebView records the last URL loaded into it, so this checks the address the
        // activity page opens.
        assertEquals("http://127.0.0.1:5002/activity", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(main, R.id.ll_rank);
        assertEquals(ProfileRankActivity.class, follow().getClass());
        click(main, R.id.ll_gift_rank);
        assertEquals(GiftRankActivity.class, follow().getClass());
    }

    @Test
    public void buyingACarLowersTheBalanceAndOneTooDearIsRefused() {
        Activity shop = shop("13921000002", "座驾");
        // The car grid is found by class wherever CarFragment sits under the shop.
        RecyclerView grid = find(shop, CarFragment.class).getView().findViewById(R.id.recyclerview);

        buy(shop, grid, "兰博基尼", R.id.bt_car, CarDialog.class, R.id.enter);
        waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // 800000 is the balance after this purchase, as LoginManager holds it from the server's
        // answer.
        assertEquals("800000", LoginManager.getInst().getUserMoney());

        buy(shop, grid, "劳斯莱斯", R.id.bt_car, CarDialog.class, R.id.enter);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused purchase leaves the stored balance unchanged.
        assertEquals("800000", LoginManager.getInst().getUserMoney());
    }

    @Test
    public void buyingALuckyNumberShowsItAndTakesItOffTheList() throws Exception {
        Activity shop = shop("13921000003", "靓号");
        RecyclerView grid = find(shop, NumberFragment.class).getView().findViewById(R.id.recyclerview);

        // Number items use bt_number, and NumberDialog confirms with ll_enter, unlike the car
        // dialog's enter.
        buy(shop, grid, "520520", R.id.bt_number, NumberDialog.class, R.id.ll_enter);
        waitFor(() -> find(shop, BuyNumberSuccessDialog.class) != null);
        View success = find(shop, BuyNumberSuccessDialog.class).getView();
        assertEquals("恭喜您获得靓号：520520", text(success, R.id.tv_content));
        // 948000 is the balance after paying for 520520.
        assertEquals("当前余额：948000", text(success, R.id.tv_money));
        // the list reloaded after the purchase has come back before the user confirms
        waitFor(() -> DataManager.mNumberList.stream().noneMatch(n -> n.getId() == 520520));
        success.findViewById(R.id.enter).performClick();
        // Half a second of idling lets the dialog close and the grid rebind before its names are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> left = names(grid);
        assertFalse(left.contains("520520"));
        assertTrue(left.contains("88888") && left.contains("1314520"));

        // a number sold elsewhere leaves the grid when the list is pulled down again
        get(UrlFactory.getHost() + "?cmd=2602&uid=" + LoginManager.getInst().getUserID() + "&pass="
                + LoginManager.getInst().getUserPass2Md5() + "&number=1314520");
        // Reuses LiveTest.pull to fire the number page's refresh listener.
        LiveTest.pull(find(shop, NumberFragment.class).getView().findViewById(R.id.swipeRefreshLayout));
        waitFor(() -> !names(grid).contains("1314520") && names(grid).contains("88888"));
    }

    @Test
    public void carDialogKeepsItsCarWhenTheShopIsRecreated() {
        // A second ShopActivity is built from the first one's intent, through a controller so that
        // it can be recreated.
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class,
                shop("13921000004", "座驾").getIntent()).setup();
        clickText(shop.get().findViewById(R.id.rv_shop_tab), "座驾");
        pick(find(shop.get(), CarFragment.class).getView().findViewById(R.id.recyclerview), "宝马", R.id.bt_car);
        // recreate destroys and rebuilds the activity; the fragment manager restores the open
        // CarDialog, whose text is checked next.
        shop.recreate();
        View dialog = find(shop.get(), CarDialog.class).getView();
        assertEquals("您确定要买宝马吗？", text(dialog, R.id.tv_content));
        // the recreated dialog has lost its buyer: confirming only closes it
        dialog.findViewById(R.id.enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming only dismisses the restored dialog, so after idling no CarDialog with a view
        // is left.
        assertNull(find(shop.get(), CarDialog.class));
    }

    @Test
    public void profileRankingShowsTheServersListsInOrderOnEveryTab() throws IOException {
        Activity rank = Robolectric.buildActivity(ProfileRankActivity.class).setup().get();
        // cmd 2501 returns every ranking list in one object, keyed by family and period.
        JsonObject lists = JsonParser.parseString(get(UrlFactory.getHost() + "?cmd=2501")).getAsJsonObject();
        String[] families = {"artlist", "viplist", "popularitylist"};
        String[] units = {"积分", "金币", "鲜花"};
        int[] buttons = {R.id.tv_public, R.id.tv_private, R.id.tv_anno};
        String[] tabs = {"日榜", "期榜", "月榜", "总榜"};
        for (int category = 0; category < 3; category++) {
            click(rank, buttons[category]);
            for (int period = 0; period < 4; period++) {
                clickText(rank.findViewById(R.id.rv_rank_tab), tabs[period]);
                // Keys join the family with the period index, e.g. category 1 and period 2 give
                // "viplist2".
                JsonArray list = lists.getAsJsonArray(families[category] + period);
                List<String> expected = new ArrayList<>();
                double last = Double.MAX_VALUE;
                for (JsonElement e : list) {
                    double sum = e.getAsJsonObject().get("sum").getAsDouble();
                    // The expected rows keep the server's order, so the list itself must already
                    // be sorted, largest sum first.
                    assertTrue("sorted, largest first", sum <= last);
                    last = sum;
                    // A row reads the nickname, a space, then 贡献 for the vip family or 获得
                    // otherwise, the sum cut to a long, and the unit, e.g. a sum of 990.0 in a vip
                    // list gives "<nickname> 贡献990金币".
                    expected.add(e.getAsJsonObject().get("nickname").getAsString() + " "
                            + (category == 1 ? "贡献" : "获得") + (long) sum + units[category]);
                }
                RecyclerView rows = profileRankPage(rank, period).getView().findViewById(R.id.recyclerview);
                // the rows on screen are the list's first ones, in order
                waitFor(() -> {
                    List<String> shown = rows(rows, R.id.tv_name, R.id.tv_money);
                    // Only bound rows are read, so the screen may show fewer rows than the list
                    // holds: the shown rows must be a prefix of the expected ones, and may be
                    // empty only when the list is.
                    return shown.isEmpty() == expected.isEmpty() && shown.size() <= expected.size()
                            && shown.equals(expected.subList(0, shown.size()));
                });
            }
        }
        // from the seeded gifts of 观众小明: 99 roses today, a castle last week
        assertEquals(990, given(lists.getAsJsonArray("viplist0"), "观众小明"), 0);
        assertEquals(52990, given(lists.getAsJsonArray("viplist3"), "观众小明"), 0);
    }

    @Test
    public void giftStarRankingShowsThisWeekAndLastWeek() throws IOException {
        Activity rank = Robolectric.buildActivity(GiftRankActivity.class).setup().get();
        // cmd 2502 holds this week's list under list0.
        JsonArray thisWeek = JsonParser.parseString(get(UrlFactory.getHost() + "?cmd=2502")).getAsJsonObject()
                .getAsJsonArray("list0");
        List<String> expected = new ArrayList<>();
        int last = Integer.MAX_VALUE;
        for (JsonElement e : thisWeek) {
            JsonObject star = e.getAsJsonObject();
            assertTrue("sorted, most received first", star.get("count").getAsInt() <= last);
            last = star.get("count").getAsInt();
            // A row reads the gift name plus 榜, a space, the nickname, then 收到, the count and 个,
            // e.g. a count of 3 ends in "收到3个".
            expected.add(star.get("giftname").getAsString() + "榜 " + star.get("nickname").getAsString()
                    + " 收到" + last + "个");
        }
        // A non-empty list keeps the equality check from passing on an empty page.
        assertFalse(expected.isEmpty());
        // This week's page is the GiftRankFragment whose type argument is 0.
        waitFor(() -> giftRows(rank, 0).equals(expected));
        clickText(rank.findViewById(R.id.rv_rank_tab), "上周榜单");
        // last week holds only the seeded castle 观众小明 gave 主播小雪
        waitFor(() -> giftRows(rank, 1).equals(List.of("城堡榜 主播小雪 收到1个")));
    }

    /**
     * Returns the sum of the first entry with that nickname; a nickname not in the list fails the
     * test.
     */
    private static double given(JsonArray list, String nickname) {
        for (JsonElement e : list) {
            if (nickname.equals(e.getAsJsonObject().get("nickname").getAsString())) {
                return e.getAsJsonObject().get("sum").getAsDouble();
            }
        }
        throw new AssertionError(nickname + " not in " + list);
    }

    /** Registers a fresh user, who lands on MainActivity, and opens its message tab. */
    private static Activity messageTab(String phone) {
        // Every user here shares the password 123456; only the phone number differs between tests.
        Activity main = AppDriver.register(phone, "123456");
        click(main, R.id.tv_tab_message);
        return main;
    }

    /** A fresh user opens the shop from the message tab once the live tab has its data, and picks a tab. */
    private static Activity shop(String phone, String tab) {
        Activity main = messageTab(phone);
        // The shop's grids come from these static lists, so the shop is opened only once both hold
        // items.
        waitFor(() -> !DataManager.mCarList.isEmpty() && !DataManager.mNumberList.isEmpty());
        click(main, R.id.ll_shop);
        Activity shop = follow();
        clickText(shop.findViewById(R.id.rv_shop_tab), tab);
        return shop;
    }

    /** Taps the buy button of the grid item named so, then the confirm button of the dialog it opens. */
    private static void buy(Activity shop, RecyclerView grid, String name, int button, Class<? extends DialogFragment> dialog,
            int enter) {
        // The dialog class is looked up after pick has idled the looper, by which time the
        // dialog's view exists.
        pick(grid, name, button);
        find(shop, dialog).getView().findViewById(enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the buy button of the grid item named so. */
    private static void pick(RecyclerView grid, String name, int button) {
        // Waits for the item to be bound, then clicks the button in each visible child whose name
        // matches; items that are not laid out are not children and cannot be picked.
        waitFor(() -> names(grid).contains(name));
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(text(grid.getChildAt(i), R.id.txt_name))) {
                grid.getChildAt(i).findViewById(button).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Children without a txt_name view are skipped, so only item rows are named.
            if (grid.getChildAt(i).findViewById(R.id.txt_name) != null) {
                names.add(text(grid.getChildAt(i), R.id.txt_name));
            }
        }
        return names;
    }

    /** The texts of these views in each shown row, space-separated, in list order. */
    private static List<String> rows(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        // Walks every adapter position, but findViewHolderForAdapterPosition gives null for rows
        // not laid out, and those are skipped; a row lacking the first id is skipped too.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row != null && row.itemView.findViewById(ids[0]) != null) {
                List<String> texts = new ArrayList<>();
                for (int id : ids) {
                    texts.add(text(row.itemView, id));
                }
                rows.add(String.join(" ", texts));
            }
        }
        return rows;
    }

    private static List<String> giftRows(Activity rank, int type) {
        for (Fragment f : ((FragmentActivity) rank).getSupportFragmentManager().getFragments()) {
            // Pages are told apart by their type argument: 0 for this week, 1 for last week.
            if (f instanceof GiftRankFragment && f.getArguments().getInt("type") == type) {
                return rows(f.getView().findViewById(R.id.recyclerview), R.id.tv_gift, R.id.tv_name, R.id.tv_money);
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static Fragment profileRankPage(Activity rank, int period) {
        for (Fragment f : ((FragmentActivity) rank).getSupportFragmentManager().getFragments()) {
            // The period index is the ProfileRankFragment's type argument, from 0 for 日榜 up to 3
            // for 总榜.
            if (f instanceof ProfileRankFragment && f.getArguments().getInt("type") == period) {
                return f;
            }
        }
        throw new AssertionError("no page " + period);
    }

    /** The first fragment of this class anywhere under the activity, or null. */
    private static <T extends Fragment> T find(Activity activity, Class<T> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth-first: each fragment is checked before its children, and only fragments with a
        // created view count, so one that is added but has no view yet is passed over.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the view showing this text (or the nearest clickable view around it). */
    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first match is used, and found.get(0) throws if no view shows the text.
        View view = found.get(0);
        // Climbs to the first clickable ancestor, since the text may sit in a non-clickable child
        // of the clickable cell.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String get(String url) throws IOException {
        // Reads the whole body as UTF-8, and try-with-resources closes the stream even when
        // reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
