package com.sylevo.caibo.db;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibowin.R;

/**
 * Layout of one missing-count ("yilou") table: a left part (issue and draw columns) taking two
 * fifths of the screen width and a right part with one column per number of the play.
 */
public class MissionSettingBean {
    public static final int TYPE_DLT_AHEAD = 1;
    public static final int TYPE_DLT_BACK = 2;
    public static final int TYPE_DLT_DATA = 3;
    public static final int TYPE_FUCAI3D_OTHER_ONE = 4;
    public static final int TYPE_FUCAI3D_OTHER_THREE = 5;
    public static final int TYPE_FUCAI3D_OTHER_TWO = 6;
    public static final int TYPE_FUCAI3D_ZHIXUAN_BAI = 7;
    public static final int TYPE_FUCAI3D_ZHIXUAN_GE = 8;
    public static final int TYPE_FUCAI3D_ZHIXUAN_SHI = 9;
    public static final int TYPE_HAPPYTEN_BASE = 10;
    public static final int TYPE_KUAISAN_EBTH = 11;
    public static final int TYPE_KUAISAN_ETH = 12;
    public static final int TYPE_KUAISAN_HZ = 13;
    public static final int TYPE_KUAISAN_SBTH = 14;
    public static final int TYPE_KUAISAN_SLHTX = 15;
    public static final int TYPE_KUAISAN_STH = 16;
    public static final int TYPE_PAILIESAN_OTHER_ONE = 17;
    public static final int TYPE_PAILIESAN_OTHER_THREE = 18;
    public static final int TYPE_PAILIESAN_OTHER_TWO = 19;
    public static final int TYPE_PAILIESAN_ZHIXUAN_BAI = 20;
    public static final int TYPE_PAILIESAN_ZHIXUAN_GE = 21;
    public static final int TYPE_PAILIESAN_ZHIXUAN_SHI = 22;
    public static final int TYPE_SSQ_BLUEBALL = 23;
    public static final int TYPE_SSQ_DATA = 24;
    public static final int TYPE_SSQ_REDBALL = 25;
    public static final int TYPE_SYXW_DX = 26;
    public static final int TYPE_SYXW_JO = 27;
    public static final int TYPE_SYXW_QIAN_1 = 28;
    public static final int TYPE_SYXW_QIAN_2 = 29;
    public static final int TYPE_SYXW_QIAN_3 = 30;
    public static final int TYPE_SYXW_REN = 31;
    public static final int TYPE_SYXW_ZH = 32;

    private final int type;
    private int dataCount;
    private final int headHeight;
    private int leftAllWidth;
    private int itemWidth;
    private int itemHeight;

    public MissionSettingBean(int type, Context context, int dataCount, int headHeight) {
        this.type = type;
        this.dataCount = dataCount;
        this.headHeight = headHeight;
        resetSetting(context);
    }

    /** Recomputes the widths from the screen of context. */
    public void resetSetting(Context context) {
        leftAllWidth = context.getResources().getDisplayMetrics().widthPixels * 2 / 5;
        // A column is at least one row high wide, and the columns fill the rest of the screen.
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.mission_item_yilou_height);
        int rest = context.getResources().getDisplayMetrics().widthPixels - leftAllWidth;
        itemWidth = Math.max(itemHeight, rest / getRightColumn());
    }

    /** Width of one number column. */
    public int getRightItemWidth() {
        return itemWidth;
    }

    /** Height of one draw row. */
    public int getRightItemHeight() {
        return itemHeight;
    }

    public int getRightAllWidth() {
        return getRightColumn() * itemWidth;
    }

    /** Head, the draw rows and the two rows of balls under them. */
    public int getRightAllHeight() {
        return headHeight + (dataCount + 2) * itemHeight;
    }

    /** Gives view the size (keeping its LayoutParams class when it has one). */
    public void setViewLayoutParam(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public int getLeftAllWidth() {
        return leftAllWidth;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    /** Numbers shown on the right: one column a number of the play (快3: sums 3..18, four runs, else six faces). */
    public int getRightColumn() {
        switch (type) {
        case TYPE_KUAISAN_HZ:
            return 16;
        case TYPE_KUAISAN_SLHTX:
            return 4;
        case TYPE_SSQ_REDBALL:
        case TYPE_SSQ_DATA:
            return 33;
        case TYPE_SSQ_BLUEBALL:
            return 16;
        case TYPE_DLT_AHEAD:
        case TYPE_DLT_DATA:
            return 35;
        case TYPE_DLT_BACK:
            return 12;
        case TYPE_FUCAI3D_OTHER_ONE:
        case TYPE_FUCAI3D_OTHER_TWO:
        case TYPE_FUCAI3D_OTHER_THREE:
        case TYPE_FUCAI3D_ZHIXUAN_BAI:
        case TYPE_FUCAI3D_ZHIXUAN_SHI:
        case TYPE_FUCAI3D_ZHIXUAN_GE:
        case TYPE_PAILIESAN_OTHER_ONE:
        case TYPE_PAILIESAN_OTHER_TWO:
        case TYPE_PAILIESAN_OTHER_THREE:
        case TYPE_PAILIESAN_ZHIXUAN_BAI:
        case TYPE_PAILIESAN_ZHIXUAN_SHI:
        case TYPE_PAILIESAN_ZHIXUAN_GE:
            return 10;
        case TYPE_HAPPYTEN_BASE:
            return 20;
        case TYPE_SYXW_QIAN_1:
        case TYPE_SYXW_QIAN_2:
        case TYPE_SYXW_QIAN_3:
        case TYPE_SYXW_REN:
        case TYPE_SYXW_DX:
        case TYPE_SYXW_JO:
        case TYPE_SYXW_ZH:
            return 11;
        default:
            return 6;
        }
    }

    /** Splits total into parts proportional to weights; the last part takes the rounding rest. */
    public static int[] getWeightWidth(int total, int... weights) {
        int sum = 0;
        for (int w : weights) {
            sum += w;
        }
        int[] widths = new int[weights.length];
        int used = 0;
        for (int i = 0; i < weights.length; i++) {
            widths[i] = (i == weights.length - 1) ? total - used : total * weights[i] / sum;
            used += widths[i];
        }
        return widths;
    }

    public static int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
