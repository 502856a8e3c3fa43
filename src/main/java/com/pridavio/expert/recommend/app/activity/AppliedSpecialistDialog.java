/*
 * A dialog built from the apply-for layout that tells the user their specialist application has
 * been submitted and will be reviewed. Its single button is bound to a listener that cancels the
 * dialog and broadcasts an event.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.view.BaseDialog;

public class AppliedSpecialistDialog extends BaseDialog {
    private Context context;
    private TextView confirmButton;
    private TextView contentText;

    public AppliedSpecialistDialog(Context context) {
        super(context, R.layout.dialog_applyfor_layout);
        this.context = context;
    }

    @Override
    protected void initViews() {
        confirmButton = (TextView) findViewById(R.id.dialog_applyfor_know);
        contentText = (TextView) findViewById(R.id.dialog_content_tv);
        confirmButton.setText("知道啦");
        contentText.setText("您已经提交了专家申请\n  我们将尽快为您审核");
    }

    /**
     * Nothing is loaded here because both texts are fixed in initViews.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void bindListeners() {
        // This dereferences confirmButton, so it relies on initViews having already looked it up.
        confirmButton.setOnClickListener(new ApplyDialogClickListener(this));
    }


}
