/*
 * Stand-in for the Baidu Map SDK's MapView (not served by any registry): a plain map surface that
 * draws a grid, the centre coordinates and one dot per marker; a tap on it clicks the first marker.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xffe8eef2);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffe8eef2);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These are empty here, while the SDK's map pauses and resumes its rendering in them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        paint.setColor(0xffc8d2da);
        for (int x = 0; x < w; x += 60) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (int y = 0; y < h; y += 60) {
            canvas.drawLine(0, y, w, y, paint);
        }
        paint.setColor(Color.RED);
        int i = 0;
        for (Overlay o : map.overlays) {
            if (o instanceof Marker) {
                canvas.drawCircle(w / 2 + 30 * i++, h / 2, 12, paint);
            }
        }
        if (map.center != null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(28);
            canvas.drawText(map.center.latitude + ", " + map.center.longitude, 16, 40, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any tap clicks the first marker wherever it lands, unlike the SDK, which clicks only a
        // marker under the finger.
        if (event.getAction() == MotionEvent.ACTION_UP && map.markerClickListener != null) {
            for (Overlay o : map.overlays) {
                if (o instanceof Marker) {
                    return map.markerClickListener.onMarkerClick((Marker) o);
                }
            }
        }
        return true;
    }
}
