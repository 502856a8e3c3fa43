package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylevo.caibo.activity.ZhuiHaoBeiTouActivity;
import com.zentarex.widget.LoadingDialog;

/** The views of one issue row of the chase plan (ZhuiHaoBeiTouListAdapter), kept for reuse. */
class ZhuiHaoViewHolder {
    final ZhuiHaoBeiTouActivity activity;

    ZhuiHaoViewHolder(ZhuiHaoBeiTouActivity activity) {
        this.activity = activity;
    }

    LinearLayout itemLayout;
    TextView issueTv;
    Button addButton;
    Button minusButton;
    TextView toggleTv;
    TextView amountTv;
    TextView numberTv;
    LinearLayout expandableLayout;
    LoadingDialog countdown;
}
