/*
 * Draws one bar per league entry, with the bar height taken from the hit rate and the league name
 * underneath. setData swaps the list, and null becomes an empty list.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pridavio.expert.recommend.app.model.BettingExpertDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 擅长联赛命中率柱状图
 */
public class HistogramView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch> data = new ArrayList<>();

    public HistogramView(Context context) {
        super(context);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch> data) {
        this.data = data == null ? new ArrayList<BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch>() : data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        // Each entry gets an equal slot and the bar fills the middle half of it: with width 400
        // and 4 entries, slot 100 puts bar 0 from 25 to 75.
        float slot = getWidth() / (float) data.size();
        float textSize = Math.max(12f, slot / 6f);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float barBottom = getHeight() - textSize * 1.5f;
        for (int i = 0; i < data.size(); i++) {
            BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch match = data.get(i);
            float rate;
            try {
                // The hit rate is text in percent, so "45" becomes 0.45; null or non-numeric text
                // draws an empty bar.
                rate = Float.parseFloat(match.getHitRate()) / 100f;
            } catch (Exception e) {
                rate = 0f;
            }
            float left = slot * i + slot / 4f;
            // The rate is clamped to 0..1 and scales the space between textSize and barBottom.
            // Height 200 and textSize 20 give barBottom 170, so rate 0.5 puts the top at 170 - 150
            // * 0.5 = 95.
            float top = barBottom - (barBottom - textSize) * Math.min(1f, Math.max(0f, rate));
            paint.setColor(Color.rgb(0x3d, 0x8b, 0xf2));
            canvas.drawRect(left, top, left + slot / 2f, barBottom, paint);
            paint.setColor(Color.DKGRAY);
            // String.valueOf prints a null name as "null" rather than throwing.
            canvas.drawText(String.valueOf(match.getLeagueName()), slot * i + slot / 2f, getHeight() - textSize / 3f, paint);
        }
    }
}
