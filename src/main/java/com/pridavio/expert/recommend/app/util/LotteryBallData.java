/*
 * Builds the number pools for the Ssq, Dlt and Fc3d pickers as string lists, and the rows of the
 * publish form from string-array resources. All pools come from balls, which counts inclusively
 * and can zero-pad. All form rows come from rows, which pairs titles and hints by index. Every
 * call returns a new list, so callers may change it.
 */
package com.pridavio.expert.recommend.app.util;

import android.content.res.Resources;

import com.pridavio.expert.recommend.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 数字彩号码池和发布表单的栏目
 */
public class LotteryBallData {

    /**
     * Covers the inclusive range from..to; from greater than to gives an empty list.
     */
    private static ArrayList<String> balls(int from, int to, boolean twoDigits) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = from; i <= to; i++) {
            // With twoDigits, 7 becomes "07" while 12 stays "12"; without it, 7 stays "7".
            list.add(twoDigits && i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    public static ArrayList<String> getSsqRedBalls() {
        return balls(1, 33, true);
    }

    public static ArrayList<String> getSsqBlueBalls() {
        return balls(1, 16, true);
    }

    public static ArrayList<String> getDltFrontBalls() {
        return balls(1, 35, true);
    }

    public static ArrayList<String> getDltBackBalls() {
        return balls(1, 12, true);
    }

    public static ArrayList<String> getFc3dBalls() {
        // Ten single-character entries, 0 to 9, with no padding.
        return balls(0, 9, false);
    }

    /**
     * Each row holds "title" and "hint"; "content" stays empty until numbers are chosen.
     */
    private static ArrayList<Map<String, String>> rows(Resources res, int titles, int hints) {
        String[] titleArray = res.getStringArray(titles);
        String[] hintArray = res.getStringArray(hints);
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < titleArray.length; i++) {
            Map<String, String> row = new HashMap<String, String>();
            row.put("title", titleArray[i]);
            row.put("content", "");
            // The titles array sets the row count. A shorter hints array leaves the last rows with
            // an empty hint, and extra hints are ignored.
            row.put("hint", i < hintArray.length ? hintArray[i] : "");
            list.add(row);
        }
        return list;
    }

    public static ArrayList<Map<String, String>> getSsqData(Resources res) {
        return rows(res, R.array.strs_title_ssq, R.array.strs_ts_ssq);
    }

    public static ArrayList<Map<String, String>> getDltData(Resources res) {
        return rows(res, R.array.strs_title_dlt, R.array.strs_ts_dlt);
    }

    public static ArrayList<Map<String, String>> getThreeDigitData(Resources res) {
        return rows(res, R.array.strs_title_fcpl, R.array.strs_ts_fcpl3);
    }
}
