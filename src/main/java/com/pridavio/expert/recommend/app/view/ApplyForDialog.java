/*
 * Confirmation dialog that shows a fixed message and a single confirm button. showWithPhone stores
 * the number before calling show(). ApplyForConfirmListener later reads the package-visible
 * activity and phoneNumber fields to open the detail screen.
 */
package com.pridavio.expert.recommend.app.view;

import android.app.Activity;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

public class ApplyForDialog extends BaseDialog {
    Activity activity;
    private TextView knowButton;
    private TextView contentText;
    /**
     * This stays empty until showWithPhone runs; if show() is called directly, the confirm
     * listener passes this empty string on.
     */
    String phoneNumber = "";

    public ApplyForDialog(Activity context) {
        super(context, R.layout.dialog_applyfor_layout);
        this.activity = context;
    }

    public void showWithPhone(String phone) {
        this.phoneNumber = phone;
        show();
    }

    @Override
    protected void initViews() {
        // The views can be found here because BaseDialog has already set the content layout before
        // it calls this hook.
        knowButton = (TextView) findViewById(R.id.dialog_applyfor_know);
        contentText = (TextView) findViewById(R.id.dialog_content_tv);
        knowButton.setText("确定");
        contentText.setText("手机号码提交成功，请注意查收短信\n" + "提交后如5分钟内没有收到短信请联系客服");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindListeners() {
        knowButton.setOnClickListener(new ApplyForConfirmListener(this));
    }

}
