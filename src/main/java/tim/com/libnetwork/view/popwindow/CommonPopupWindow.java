package tim.com.libnetwork.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup of a fixed pixel size built from a layout. Subclasses fill it in initView and
 * initEvent, which the constructor calls once contentView exists. A touch outside closes it.
 */
public abstract class CommonPopupWindow extends PopupWindow {

    protected View contentView;

    public CommonPopupWindow(Context context, int layoutRes, int w, int h) {
        super(LayoutInflater.from(context).inflate(layoutRes, null, false), w, h, true);
        contentView = getContentView();
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xOff, int yOff) {
        int[] offset = layoutGravity.getOffset(anchor, this);
        showAsDropDown(anchor, offset[0] + xOff, offset[1] + yOff);
    }
}
