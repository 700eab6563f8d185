package com.video.aodian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.video.aodian.ui.register.RegisterActivity;

import server.ReplacementServer;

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
                    out.write(b);
                    synchronized (console) {
                        console.write(b);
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
}
