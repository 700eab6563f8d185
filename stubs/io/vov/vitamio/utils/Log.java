// Stand-in for Vitamio (io.vov.vitamio), which no registry here serves: the app only uses its logger, which
// writes to android.util.Log.
package io.vov.vitamio.utils;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
