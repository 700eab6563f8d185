package com.video.aodian;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.aodian.dao.TLogin;
import com.video.aodian.dao.TShakeHands;
import com.video.aodian.ui.register.RegisterActivity;

import server.ReplacementServer;

import tim.com.libnetwork.utils.ToolUtils;

/**
 * Drives the app under Robolectric against the replacement server, which runs once in this JVM
 * on this machine (surefire sets -Daodian.host=127.0.0.1).
 */
public final class AppDriver {

    private static ReplacementServer server;
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    public static synchronized void startServer() {
        if (server == null) {
            PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    write(new byte[] {(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    synchronized (console) {
                        console.write(b, off, len);
                    }
                }
            }, true));
            server = new ReplacementServer(5002, 5211);
            try {
                server.start();
            } catch (UncheckedIOException alreadyRunning) {
                // a test class with another Robolectric configuration started it in its own sandbox
            }
        }
    }

    /** Taps the screen's send-code button and returns the code the server then printed for the phone. */
    public static String requestSmsCode(Activity activity, int buttonId, String phone) {
        String prefix = "SMS code for " + phone + ": ";
        int mark;
        synchronized (console) {
            mark = console.toString().length();
        }
        click(activity, buttonId);
        String[] code = new String[1];
        waitFor(() -> {
            String text;
            synchronized (console) {
                text = console.toString();
            }
            int at = text.indexOf(prefix, mark);
            return at >= 0 && (code[0] = text.substring(at + prefix.length()).split("\\s")[0]) != null;
        });
        return code[0];
    }

    /** Lets the app's clock and the network run until the condition holds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity, and brings that activity up. */
    public static Activity follow() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return open(next[0]);
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view, then lets the app run what the tap posted. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view once the app's click guards (500 ms) have passed, then runs what the tap posted. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Resets the app's click guard, which keeps its last time across tests while Robolectric winds the clock back. */
    public static void resetClickGuard() throws ReflectiveOperationException {
        Field last = ToolUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Registers a new phone through the register screen with the code the server printed. */
    public static Activity register(String phone, String password) {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_phone, phone);
        type(register, R.id.et_register_code, requestSmsCode(register, R.id.cv_register_countdown, phone));
        type(register, R.id.et_register_password1, password);
        type(register, R.id.et_register_password2, password);
        click(register, R.id.btn_register_commit);
        return follow();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog of this tag, once its view is made. */
    public static DialogFragment dialog(Activity activity, String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        waitFor(() -> (dialog[0] = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && dialog[0].getView() != null);
        return dialog[0];
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The item of the first list under root that shows the text, or the text and "(": waits for it. */
    public static View row(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = findRow(root, text)) != null);
        return found[0];
    }

    private static View findRow(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                for (String t : texts(list.getChildAt(i))) {
                    if (t.equals(text) || t.startsWith(text + "(")) {
                        return list.getChildAt(i);
                    }
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list cell under a view with a TextView that shows exactly this text, or null. */
    public static View cell(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cell(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds to banners each gift banner the room's video area gets: they slide in and go again within two seconds. */
    public static void keepBanners(ViewGroup videoArea, List<View> banners) {
        videoArea.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child.findViewById(R.id.tv_d_nickname) != null) {
                    banners.add(child);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    /** Sender, receiver, gift and amount of the last of the banners, or nothing. */
    public static List<String> banner(List<View> banners) {
        List<String> shown = new ArrayList<>();
        if (!banners.isEmpty()) {
            View banner = banners.get(banners.size() - 1);
            for (int id : new int[] {R.id.tv_nickname, R.id.tv_d_nickname, R.id.tv_gift, R.id.tv_amount}) {
                shown.add(text(banner, id));
            }
        }
        return shown;
    }

    /**
     * A second user in a room: a raw room socket speaking the room protocol, logged in and
     * kept alive with the app's own records. The test that makes one closes it.
     */
    public static final class Peer extends WebSocketClient {
        public final int uid;
        private final String password;
        private final int roomId;
        /** Set by join, from the room's login answer (30102). */
        public int session;
        public String nick;
        private final List<JsonObject> received = new CopyOnWriteArrayList<>();
        private final Timer heartbeat = new Timer(true);

        /** The user, not yet in the room: see join. */
        public Peer(int uid, String password, int roomId) {
            super(URI.create("ws://127.0.0.1:5002"));
            this.uid = uid;
            this.password = password;
            this.roomId = roomId;
        }

        /** Enters the room as PlayVideoFragment does: connects, logs in (30101), then beats (30104) every 10 s. */
        public Peer join() {
            try {
                assertTrue(connectBlocking());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            send(GsonUtils.toJson(new TLogin(roomId, uid, EncryptUtils.encryptMD5ToString(password))));
            JsonObject login = next(30102);
            session = login.get("SessionID").getAsInt();
            nick = login.getAsJsonObject("BaseUserInfo").get("NickName").getAsString();
            heartbeat.schedule(new TimerTask() {
                @Override
                public void run() {
                    send(GsonUtils.toJson(new TShakeHands(uid, roomId, session)));
                }
            }, 10000, 10000);
            return this;
        }

        /** Sends one message of the room protocol, with this user's header, id and session. */
        public void send(int cmd, Object... kv) {
            JsonObject m = new JsonObject();
            JsonObject hd = new JsonObject();
            hd.addProperty("Cmd", cmd);
            hd.addProperty("RoomID", roomId);
            m.add("HD", hd);
            m.addProperty("UserID", uid);
            m.addProperty("SessionID", session);
            for (int i = 0; i < kv.length; i += 2) {
                m.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
            }
            send(m.toString());
        }

        /** Waits for the next message of this cmd and takes it. */
        public JsonObject next(int cmd) {
            JsonObject m = await(cmd, any -> true);
            received.remove(m);
            return m;
        }

        /** Waits for a message of this cmd that matches, and returns the first such, leaving it there. */
        public JsonObject await(int cmd, Predicate<JsonObject> match) {
            waitFor(() -> !all(cmd, match).isEmpty());
            return all(cmd, match).get(0);
        }

        /**
         * The coins that lucky gifts won (41017) up to the rank update that a gift brings (62002),
         * which the server sends after the gift's notices: waits for that update and takes it.
         */
        public int luck() {
            next(62002);
            return all(41017, any -> true).stream().mapToInt(m -> m.get("LuckMoney").getAsInt()).sum();
        }

        /** The messages of this cmd received, and not taken by next, that match. */
        public List<JsonObject> all(int cmd, Predicate<JsonObject> match) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : received) {
                if (m.getAsJsonObject("HD").get("Cmd").getAsInt() == cmd && match.test(m)) {
                    found.add(m);
                }
            }
            return found;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            received.add(JsonParser.parseString(message).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            heartbeat.cancel();
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
