/*
 * Payment confirmation dialog that shows a content line plus left and right texts, and confirms
 * only after the agreement checkbox is ticked. Clicks and checkbox changes are handled by separate
 * listener classes that read this dialog's package-visible fields: context, agreeCheck,
 * confirmView and callback. Confirm and cancel are reported through the AgreementPayCallback set
 * with setCallback, and none of these listeners dismiss the dialog themselves.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

/**
 * 二次确认弹框
 */
public class AgreementPayDialog extends BaseDialog{

    Context context;
    CheckBox agreeCheck;
    TextView confirmView;
    AgreementPayCallback callback;

    private String content;
    private String leftText;
    private String rightText;
    private TextView contentView;
    private TextView leftView;
    private TextView rightView;
    private TextView agreementView;
    private TextView cancelView;

    public AgreementPayDialog(Context context) {
        super(context, R.layout.dialog_prodetail_pay);
        this.context = context;
    }

    @Override
    protected void initViews() {
        contentView = (TextView) findViewById(R.id.tv_apy_dialog_centent);
        cancelView = (TextView) findViewById(R.id.dialog_pay_cancle);
        confirmView = (TextView) findViewById(R.id.dialog_pay_true);
        leftView = (TextView) findViewById(R.id.tv_apy_dialogleft);
        rightView = (TextView) findViewById(R.id.tv_apy_dialog_right);
        agreementView = (TextView) findViewById(R.id.tv_agreement);
        agreeCheck = (CheckBox) findViewById(R.id.cb_agreement);
    }


    public void setCallback(AgreementPayCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the text, which reaches the view the next time initData runs, for example
     * through setContent, so set it before setContent.
     */
    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    @Override
    protected void initData() {
        contentView.setText(content);
        leftView.setText(leftText);
        rightView.setText(rightText);
    }

    /**
     * Like setLeftText, this takes effect only on the next initData call.
     */
    public void setRightText(String rightText) {
        this.rightText = rightText;

    }

    @Override
    protected void bindListeners() {
        confirmView.setOnClickListener(new PayConfirmClickListener(this));

        agreementView.setOnClickListener(new PayAgreementClickListener(this));

        cancelView.setOnClickListener(new PayCancelClickListener(this));

        agreeCheck.setOnCheckedChangeListener(new PayCheckChangeListener(this));
    }

    /**
     * Refreshes all three texts at once through initData, so initViews must already have bound the
     * views when this is called.
     */
    public void setContent(String content) {
        this.content = content;
        initData();
    }

    public String adjustWindowSize(){
        return content;
    }
}
