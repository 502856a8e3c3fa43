/*
 * Draws a 48dp preview of a 3x3 pattern: setPattern and setDisplayMode store the state and redraw,
 * and reset goes back to an empty pattern in Correct mode. Cells in the pattern are orange, or red
 * in Wrong mode, and the rest grey; Animate draws like Correct, and the order in which the cells
 * were drawn is not shown.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A small 3x3 grid showing the pattern drawn first, while it is confirmed.
 */
public class LockIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The list is held by reference, not copied, so the caller's later changes show on the next
     * redraw.
     */
    private List<Integer> pattern = new ArrayList<Integer>();

    private PatternDisplayMode mode = PatternDisplayMode.Correct;

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPattern(List<Integer> pattern) {
        this.pattern = pattern;
        invalidate();
    }

    public void setDisplayMode(PatternDisplayMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void reset() {
        pattern = new ArrayList<Integer>();
        mode = PatternDisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells are square and span the smaller side, and the grid is centred only horizontally: a
        // 120x90 view gives step 30 and left 15.
        float step = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - step * 3) / 2;
        for (int i = 0; i < 9; i++) {
            boolean on = pattern.contains(i);
            paint.setColor(on ? (mode == PatternDisplayMode.Wrong ? 0xffe04040 : 0xfffe5000) : 0xffcccccc);
            canvas.drawCircle(left + step * (i % 3 + 0.5f), step * (i / 3 + 0.5f), step / 5, paint);
        }
    }
}
