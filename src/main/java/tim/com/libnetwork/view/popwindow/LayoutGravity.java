package tim.com.libnetwork.view.popwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Where a popup goes relative to its anchor. With no flag it drops down below the anchor, left
 * edges aligned.
 */
public class LayoutGravity {

    /**
     * Above the anchor: the popup's bottom edge on the anchor's top edge.
     */
    public static final int TO_ABOVE = 0x20;

    private final int layoutGravity;

    public LayoutGravity(int gravity) {
        this.layoutGravity = gravity;
    }

    /**
     * The x and y offsets from the anchor's bottom-left corner.
     */
    int[] getOffset(View anchor, PopupWindow window) {
        int y = 0;
        if ((layoutGravity & TO_ABOVE) != 0) {
            y = -(anchor.getHeight() + window.getHeight());
        }
        return new int[]{0, y};
    }
}
