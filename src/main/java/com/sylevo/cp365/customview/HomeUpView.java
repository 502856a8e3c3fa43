/*
 * Full-screen overlay that draws a bitmap centred over an anchor view. Building it adds it to the
 * activity's content frame at match-parent size, so its context must be an Activity. highlight
 * records the anchor, its on-screen rectangle and a drawable id, decodes that drawable once into a
 * per-id cache, and redraws. dismiss clears the anchor so that onDraw draws nothing.
 */
package com.sylevo.cp365.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.DrawableRes;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibowin.R;

public class HomeUpView extends View {

    /**
     * Read from system resources rather than this view's context, and fixed once when the class
     * loads.
     */
    public static final float density =
            Resources.getSystem().getDisplayMetrics().density;

    /**
     * Rounds to the nearest pixel: at density 2.0, 25 dp gives 50 px; at 1.5 it gives 38, since
     * 37.5 rounds up.
     */
    public static int dipToPx(int dipValue) {
        return Math.round(dipValue * density);
    }

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    View anchorView;

    Rect anchorRect;
    SparseArray<Bitmap> bitmapCache = new SparseArray<>();
    int anchorRes;

    public HomeUpView(Context context) {
        super(context);
        init();
    }

    private void attachTo(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content))
                .addView(this, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ));
    }

    public void highlight(View anchorView, @DrawableRes int anchorRes) {
        this.anchorView = anchorView;
        this.anchorRes = anchorRes;
        this.anchorRect = new Rect();
        anchorView.getGlobalVisibleRect(anchorRect);
        // The rectangle is moved up by 25 dp before drawing, which is 50 px at density 2.
        anchorRect.offset(0, -dipToPx(25));
        if (bitmapCache.get(anchorRes) == null) {
            bitmapCache.put(anchorRes, BitmapFactory.decodeResource(getResources(), anchorRes));
        }
        invalidate();
    }

    public boolean isHighlighting() {
        return anchorView != null;
    }

    public void dismiss() {
        this.anchorView = null;
        invalidate();
    }

    public void init() {
        attachTo((Activity) getContext());
        paint.setShadowLayer(3f, 500, 500, getResources().getColor(R.color.black));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (anchorView != null && anchorRes != -1) {
            Bitmap bitmap = bitmapCache.get(anchorRes);

            // Offsets that centre the bitmap on the anchor: a 100 px bitmap over a 60 px anchor
            // gives 20, so it is drawn 20 px left of the anchor's edge.
            float left = (bitmap.getWidth() - anchorView.getWidth()) / 2f;
            float top = (bitmap.getHeight() - anchorView.getHeight()) / 2f;

            canvas.drawBitmap(bitmapCache.get(anchorRes), anchorRect.left - left, anchorRect.top - top, paint);
        }
    }
}
