package tim.com.libnetwork.utils;

import android.os.SystemClock;

public class ToolUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    /**
     * Set so that the very first click is never too fast.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when this click comes less than MIN_CLICK_DELAY_TIME after the last accepted one (any
     * caller's); a click that is accepted starts the interval again.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.uptimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
