package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylevo.data.model.BallItem;
import com.zentarex.common.util.StringUtils;

/**
 * Click handler for option cells; the BallItem travels in the view's tag.
 */
class JingcaiCheckClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;

    JingcaiCheckClickListener(JingcaiZuQiuNewAcitivity paramJingcaiZuQiuNewAcitivity) {
        this.activity = paramJingcaiZuQiuNewAcitivity;
    }

    public void onClick(View paramView) {
        BallItem localBallItem = (BallItem) paramView.getTag();
        // Only items with an empty value toggle. The view must be a FrameLayout whose first and
        // second children are TextViews, since both are cast directly.
        if (!StringUtils.isEmpty(localBallItem.getValue()))
            return;
        localBallItem.setSelected(!localBallItem.isSelected());
        this.activity.setCellSelected((FrameLayout) paramView,
                        ((TextView) ((FrameLayout) paramView).getChildAt(0)).getText()
                                .toString(), true, null, localBallItem);
        this.activity.setCellOddsColor((TextView) ((FrameLayout) paramView).getChildAt(1), true,
                        localBallItem);
    }
}
