package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.Button;

import com.sylevo.data.model.BallItem;
import com.zentarex.common.util.StringUtils;

class JingcaiBasketBallItemClickListener implements View.OnClickListener {
    final JingcaiBasketBallActivity activity;
    JingcaiBasketBallItemClickListener(JingcaiBasketBallActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        BallItem ball = activity.findBallByViewId(v.getId());
        // A ball whose value is "-" (no odds, not on sale) ignores the click. v must be a Button.
        if (!"-".equals(ball.getValue())) {
            ball.setSelected(!ball.isSelected());
            activity.setBallSelection((Button) v, ((Button) v).getText().toString(), true, null);
        }
    }
}
