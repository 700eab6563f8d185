package com.video.aodian.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button: start() disables it and shows the seconds left, and after TOTAL_SECOND
 * seconds it is enabled again with its own text.
 */
public class CountdownView extends AppCompatTextView {

    private static final int TOTAL_SECOND = 60;

    private CharSequence recordText;
    private int currentSecond;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        recordText = getText();
        setEnabled(false);
        currentSecond = TOTAL_SECOND;
        removeCallbacks(tick);
        tick.run();
    }

    /**
     * Shows the seconds left once a second; at 0 it restores the text and the button.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (currentSecond == 0) {
                setText(recordText);
                setEnabled(true);
                return;
            }
            setText(currentSecond + "秒");
            currentSecond--;
            postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
