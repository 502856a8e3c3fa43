/*
 * Turns a touch path into an ordered list of distinct cells 0..8 and reports it to a
 * PatternListener. A down touch clears the list and reports the start, moves add cells, and a lift
 * reports complete with a copy, or cancelled when no cell was hit. A system cancel clears the list
 * and reports cancelled, and clearPattern empties it from outside. Hit-testing and drawing use the
 * same square geometry.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 grid the pattern is drawn on. A finger going down starts a pattern, each new cell
 * touched is added, and lifting it completes the pattern.
 */
public class LockPatternView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The list is reused across gestures; listeners only get copies, so their lists stay fixed
     * while the next pattern is drawn.
     */
    private final List<Integer> pattern = new ArrayList<Integer>();

    private PatternListener listener;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
        if (listener != null) {
            listener.onPatternCleared();
        }
    }

    /**
     * Maps a touch point to its cell, or to -1. In a 300x300 view step is 100 and left is 0, so
     * (150, 40) falls in column 1, row 0, 10 from the centre (150, 50), inside 33, and gives cell
     * 1.
     */
    private int cellAt(float x, float y) {
        float step = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - step * 3) / 2;
        int col = (int) ((x - left) / step);
        int row = (int) (y / step);
        if (x < left || col > 2 || row < 0 || row > 2) {
            return -1;
        }
        float cx = left + step * (col + 0.5f);
        float cy = step * (row + 0.5f);
        // only the inner part of a cell counts, so a diagonal move does not catch neighbours
        if (Math.abs(x - cx) > step / 3 || Math.abs(y - cy) > step / 3) {
            return -1;
        }
        return row * 3 + col;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                if (listener != null) {
                    // The start is reported after the list is cleared, so its copy is always
                    // empty; the first cell is added afterwards.
                    listener.onPatternStart(new ArrayList<Integer>(pattern));
                }
                addCell(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addCell(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                // The lift point is tried as a last cell before the result is reported.
                addCell(event.getX(), event.getY());
                if (listener != null) {
                    if (pattern.isEmpty()) {
                        listener.onPatternCancelled();
                    } else {
                        listener.onPatternComplete(new ArrayList<Integer>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pattern.clear();
                invalidate();
                if (listener != null) {
                    listener.onPatternCancelled();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void addCell(float x, float y) {
        int cell = cellAt(x, y);
        // A cell counts once, so passing back over it adds nothing and a pattern holds at most
        // nine entries.
        if (cell >= 0 && !pattern.contains(cell)) {
            pattern.add(cell);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The view is square by default: the height follows the width unless the parent fixes or
        // limits it.
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - step * 3) / 2;
        for (int i = 0; i < 9; i++) {
            paint.setColor(pattern.contains(i) ? 0xfffe5000 : 0xffcccccc);
            canvas.drawCircle(left + step * (i % 3 + 0.5f), step * (i / 3 + 0.5f), step / 6, paint);
        }
    }
}
