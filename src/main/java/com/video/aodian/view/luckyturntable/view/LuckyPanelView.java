package com.video.aodian.view.luckyturntable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.video.aodian.R;
import com.video.aodian.data.DataManager;

/**
 * A 3x3 panel: eight prize cells around an empty centre, numbered 0 to 7 clockwise from the top
 * left. startGame runs a highlight round the cells; tryToStop slows it down until it rests on the
 * given cell.
 */
public class LuckyPanelView extends LinearLayout {

    /**
     * Grid row and column of prize cells 0 to 7, clockwise from the top left.
     */
    private static final int[][] CELL_GRID = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}};
    private static final int MIN_SPEED = 50;
    private static final int START_SPEED = 150;
    private static final int SLOW_DOWN_STEP = 10;

    private final PanelItemView[] itemViews = new PanelItemView[CELL_GRID.length];
    private int currentIndex = 0;
    private int currentSpeed = START_SPEED;
    private boolean isGameRunning = false;
    private boolean isTryToStop = false;
    /**
     * Moves left before the highlight rests, counted from tryToStop.
     */
    private int stepsLeft;

    public LuckyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int margin = (int) (2 * getResources().getDisplayMetrics().density);
        View[][] cells = new View[3][3];
        for (int i = 0; i < CELL_GRID.length; i++) {
            itemViews[i] = new PanelItemView(context);
            cells[CELL_GRID[i][0]][CELL_GRID[i][1]] = itemViews[i];
        }
        cells[1][1] = new View(context);
        for (int row = 0; row < 3; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                params.setMargins(margin, margin, margin, margin);
                rowLayout.addView(cells[row][col], params);
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        itemViews[currentIndex].setFocus(true);
    }

    /**
     * Square unless the layout fixes the height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The prize names come from the lucky-wheel gift list, in cell order.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int i = 0; i < itemViews.length; i++) {
            itemViews[i].setText(i < DataManager.tGiftItemAList.size() ? DataManager.tGiftItemAList.get(i).getName() : "");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(moveRunnable);
        isGameRunning = false;
        super.onDetachedFromWindow();
    }

    public boolean isGameRunning() {
        return isGameRunning;
    }

    /**
     * Starts the highlight, or keeps it running at full speed if it already runs.
     */
    public void startGame() {
        isTryToStop = false;
        currentSpeed = START_SPEED;
        if (!isGameRunning) {
            isGameRunning = true;
            postDelayed(moveRunnable, currentSpeed);
        }
    }

    /**
     * Slows the highlight down over one more lap and stops it on position (0 to 7).
     */
    public void tryToStop(int position) {
        if (!isGameRunning) {
            return;
        }
        isTryToStop = true;
        int target = ((position % itemViews.length) + itemViews.length) % itemViews.length;
        stepsLeft = (target - currentIndex + itemViews.length) % itemViews.length + itemViews.length;
    }

    private final Runnable moveRunnable = new Runnable() {
        @Override
        public void run() {
            itemViews[currentIndex].setFocus(false);
            currentIndex = (currentIndex + 1) % itemViews.length;
            itemViews[currentIndex].setFocus(true);
            if (isTryToStop) {
                stepsLeft--;
                if (stepsLeft == 0) {
                    isGameRunning = false;
                    isTryToStop = false;
                    return;
                }
                currentSpeed += SLOW_DOWN_STEP;
            } else if (currentSpeed > MIN_SPEED) {
                currentSpeed -= SLOW_DOWN_STEP;
            }
            postDelayed(this, currentSpeed);
        }
    };

    /**
     * One prize cell: its name on a white square, yellow while highlighted.
     */
    private static class PanelItemView extends AppCompatTextView implements ItemView {

        PanelItemView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(12);
            setTextColor(ContextCompat.getColor(context, R.color.text_title));
            setFocus(false);
        }

        @Override
        public void setFocus(boolean focus) {
            setBackgroundColor(ContextCompat.getColor(getContext(),
                    focus ? R.color.color_ffbe0d : R.color.white));
        }
    }
}
