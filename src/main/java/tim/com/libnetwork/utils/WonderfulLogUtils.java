/*
 * Writes to logcat at info level. show splits long text into pieces so that each log call stays
 * within the line limit.
 */
package tim.com.libnetwork.utils;

import android.util.Log;

public class WonderfulLogUtils {

    public static void logi(String tag, String msg) {
        Log.i(tag, msg);
    }

    // Logcat truncates long lines, so log in chunks of maxLength characters
    public static void show(String tag, String result) {
        result = result.trim();
        int index = 0;
        int maxLength = 4000;
        String sub;

        // For example, a 9000-character trimmed string logs three pieces covering 0 to 4000, 4000
        // to 8000 and 8000 to 9000, while an empty string logs nothing.
        while (index < result.length()) {
            if (result.length() <= index + maxLength) {
                sub = result.substring(index);
            } else {
                sub = result.substring(index, index + maxLength);
            }
            index += maxLength;
            Log.i(tag, sub.trim());
        }
    }

}
