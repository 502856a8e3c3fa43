package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.TextView;
import com.sylevo.caibo.activity.ZhuiHaoBeiTouActivity;
import com.zentarex.widget.LoadingDialog;

class ZhuiHaoViewHolder {
    final ZhuiHaoBeiTouActivity activity;

    ZhuiHaoViewHolder(ZhuiHaoBeiTouActivity activity) {
        this.activity = activity;
    }

    View itemLayout;
    TextView issueTv;
    View addButton;
    View minusButton;
    TextView toggleTv;
    TextView amountTv;
    TextView numberTv;
    View expandableLayout;
    LoadingDialog countdown;
}
