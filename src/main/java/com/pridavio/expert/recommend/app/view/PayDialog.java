/*
 * Payment confirmation dialog with a message, two labelled text views, confirm and cancel buttons,
 * and an agreement link and checkbox that start hidden. The setters only store text; initData
 * pushes the stored text into the views. setContent calls initData itself, so set the left and
 * right texts before setContent or they won't show. Clicks go to separate listener classes, which
 * read context, callback and confirmButton.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

public class PayDialog extends BaseDialog {
    /**
     * Assigned only after super() returns, so it is still null while the base constructor runs the
     * hooks. The listeners read it only on later user events.
     */
    Context context;
    private TextView contentView;
    private String content;
    private String leftText;
    private String rightText;
    PayCallback callback;
    TextView confirmButton;
    private TextView leftButton;
    private TextView rightButton;
    private TextView agreementText;
    private TextView cancelButton;
    private CheckBox agreementCheck;

    public PayDialog(Context context) {
        super(context, R.layout.dialog_prodetail_pay);
        this.context = context;
    }


    @Override
    protected void initViews() {
        contentView = (TextView) findViewById(R.id.tv_apy_dialog_centent);
        cancelButton = (TextView) findViewById(R.id.dialog_pay_cancle);
        confirmButton = (TextView) findViewById(R.id.dialog_pay_true);
        leftButton = (TextView) findViewById(R.id.tv_apy_dialogleft);
        rightButton = (TextView) findViewById(R.id.tv_apy_dialog_right);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        agreementCheck = (CheckBox) findViewById(R.id.cb_agreement);
        // The agreement views are hidden, but bindListeners still attaches their listeners, so
        // making them visible again is enough to enable them.
        agreementText.setVisibility(View.GONE);
        agreementCheck.setVisibility(View.GONE);
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    @Override
    protected void initData() {
        // On the first run, during construction, all three strings are still null, so the views
        // get empty text.
        contentView.setText(content);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;

    }

    @Override
    protected void bindListeners() {
        confirmButton.setOnClickListener(new PayConfirmListener(this));
        agreementText.setOnClickListener(new AgreementClickListener(this));
        cancelButton.setOnClickListener(new PayCancelListener(this));
        agreementCheck.setOnCheckedChangeListener(new AgreementCheckedListener(this));
    }


    public void setContent(String content) {
        this.content = content;
        // Re-running initData also pushes whatever leftText and rightText hold at this moment.
        initData();
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }
}
