/*
 * Draws a vertical list of strings around the selected one and lets the user drag through it. Each
 * move shifts selected one step at a time and keeps the remainder in mMoveLen, which onDraw adds
 * to every row. On release a HandlerTimerTask is scheduled every 10 ms on the Timer. The Timer
 * lives from attach to detach.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚动选择器：竖直排列的文字，拖动后停在最近的一项
 */
public class PickerView extends View {

    /**
     * The row pitch is SPACING * textSize / 2, which is 1.4 text heights. onDraw and onTouchEvent
     * must use the same step, or rows and selection drift apart.
     */
    private static final float SPACING = 2.8f;

    private List<String> data = new ArrayList<>();
    private int selected;
    private float textSize;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Timer timer = new Timer();
    private final PickerHandler handler = new PickerHandler(this);
    private ValueListener selectListener;
    private IndexedValueListener itemSelectedListener;

    float mMoveLen = 0;
    TimerTask mTask;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.rgb(0x33, 0x33, 0x33));
        textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setOnSelectListener(ValueListener listener) {
        selectListener = listener;
    }

    public void setOnItemSelectedListener(IndexedValueListener listener) {
        itemSelectedListener = listener;
    }

    public void setData(List<String> datas) {
        setData(datas, 0);
    }

    public void setData(List<String> datas, int selected) {
        data = datas == null ? new ArrayList<String>() : datas;
        // Clamped into range: with 5 items, 9 becomes 4 and -2 becomes 0; an empty list keeps 0.
        this.selected = data.isEmpty() ? 0 : Math.max(0, Math.min(selected, data.size() - 1));
        mMoveLen = 0;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Reports the current item to both listeners, the string one first; it does nothing on an
     * empty list.
     */
    void performSelect() {
        if (data.isEmpty()) {
            return;
        }
        if (selectListener != null) {
            selectListener.onStringSelected(data.get(selected));
        }
        if (itemSelectedListener != null) {
            itemSelectedListener.onValueSelected(data.get(selected), selected);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot schedule again, so a view reattached after onDetachedFromWindow
        // gets a fresh one.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Rows sit one step apart around the centre. At textSize 32 px the step is 44.8, so
            // the row after the selected one is drawn 44.8 px below centre plus mMoveLen.
            float y = centerY + (i - selected) * SPACING * textSize / 2 + mMoveLen;
            if (y < -textSize || y > getHeight() + textSize) {
                continue;
            }
            // Rows shrink and fade with distance from centre, down to 60%: a row 44.8 px away in a
            // 300 px view gets 1 - 0.15 = 0.85.
            float scale = Math.max(0.6f, 1f - Math.abs(y - centerY) / getHeight());
            paint.setTextSize(textSize * scale);
            paint.setAlpha((int) (255 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(data.get(i), getWidth() / 2f, y - (fm.bottom + fm.top) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float step = SPACING * textSize / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mTask != null) {
                    mTask.cancel();
                    mTask = null;
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down past half a step selects the previous item and gives back a whole
                // step. With step 44.8, an offset of 30 becomes -14.8 and selected drops by one.
                // At the first item the offset keeps growing.
                while (mMoveLen > step / 2 && selected > 0) {
                    selected--;
                    mMoveLen -= step;
                }
                while (mMoveLen < -step / 2 && selected < data.size() - 1) {
                    selected++;
                    mMoveLen += step;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTask != null) {
                    mTask.cancel();
                }
                mTask = new HandlerTimerTask(this, handler);
                // The new HandlerTimerTask replaces any running one and runs every 10 ms from now;
                // the next touch-down or a detach cancels it.
                timer.schedule(mTask, 0, 10);
                break;
        }
        return true;
    }
}
