/*
 * Reserves space around each RecyclerView row and paints a separator in it, either a colored line
 * set by setDividerColor or the divider Drawable. getItemOffsets reserves half of dividerSize
 * above and below most rows, and onDrawOver then centres the line in that gap, so both methods
 * rely on the same dividerSize. Nothing is painted until a color or drawable is set; the Paint is
 * created lazily and shared by every line.
 */
package com.sylevo.cp365.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line divider across the screen at the bottom of each item in a list except the last one.
 */
public class ListDividerDecoration  extends RecyclerView.ItemDecoration {
    /**
     * Matters only for the first row of a non-grid list: true gives that row a full dividerSize
     * gap above it, and false gives none.
     */
    public boolean drawTopEdge = true;

    //全线扩展参数
    public boolean fullLineEnabled = false;
    public int fullLinePosition = 0;

    private boolean isGridLayout = false;

    /**
     * In getItemOffsets this counts only when dividerSize is -1, but in onDrawOver a non-null
     * divider replaces the colored line.
     */
    Drawable divider;
    int dividerColor = -1;
    int startInset = -1;
    int endInset = -1;
    int dividerSize = -1;

    Context context;
    Paint paint;

    /**
     * The size becomes both the reserved gap and the paint's stroke width. Because dividerSize is
     * set here, the 1dp default in setDividerColor applies only when -1 is passed.
     */
    public ListDividerDecoration(Context context,int size) {
        this.context=context;
        dividerSize=size;
        getPaint().setStrokeWidth(size);
    }


    public Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
        }
        return paint;
    }

    public void setDividerColor(int colorRes) {
        dividerColor = colorRes;
        getPaint().setColor(context.getResources().getColor(colorRes));
        // Fills in a 1dp size only when none was given; at density 2.0 that is (int)(2 + 0.5) = 2
        // pixels.
        if(dividerSize==-1){
            float thickness = 1 * context.getResources().getDisplayMetrics().density;
            dividerSize = (int) (thickness + 0.5f);
        }
    }




    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        isGridLayout = layoutManager instanceof GridLayoutManager;
        if (dividerSize != -1) {
            if (parent.getChildLayoutPosition(view) == 0&&!isGridLayout) {
                if (drawTopEdge) {
                    outRect.top = dividerSize;
                } else {
                    outRect.top = 0;
                }
            } else {
                // Each neighbour reserves half, so with a size of 4 the gap between rows is 2 + 2
                // = 4 pixels, while an odd size of 5 gives 2 + 2 = 4 through integer division.
                outRect.top = dividerSize / 2;
            }

            if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1&&!isGridLayout) {
                outRect.bottom = dividerSize;
            } else {
                outRect.bottom = dividerSize / 2;
            }
        } else if (divider != null) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (divider == null && dividerColor == -1) {
            return;
        }

        int left = parent.getPaddingLeft() + (startInset != -1 ? startInset : 0);
        int right = parent.getWidth() - parent.getPaddingRight() - (endInset != -1 ? endInset : 0);

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Puts the line's y at the middle of the gap: with a size of 4 and a child bottom of
            // 100, top is 102, and a 4-pixel stroke centred there fills 100 to 104.
            int top = child.getBottom() + params.bottomMargin + (dividerSize != -1 ? dividerSize / 2 : 0);
            int bottom = top + (dividerSize != -1 ? dividerSize : 0);

            if (divider != null) {
                bottom = top + divider.getIntrinsicHeight();
            }

            // Skips the row at the adapter's last position, so no line appears after the final
            // item even though it still has a bottom gap.
            if (parent.getChildLayoutPosition(child) != state.getItemCount() - 1) {
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
                else if (dividerColor != -1) {
                    canvas.drawLine(left, top, right, top, getPaint());

                    //position满足条件开启全线扩展
                    if (fullLineEnabled && parent.getChildLayoutPosition(child) == fullLinePosition) {
                        canvas.drawLine(0, top, right, top, getPaint());
                    }
                }
            }
        }
    }
}
