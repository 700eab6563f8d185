package tim.com.libnetwork.utils;

import android.content.Context;

public class ResolutionUtil {

    /**
     * dp to pixels, rounded: 40 dp at density 3 gives 120.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
