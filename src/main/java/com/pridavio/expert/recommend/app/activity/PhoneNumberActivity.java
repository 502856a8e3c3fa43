/*
 * Collects a mobile number for an order. On start it asks the server for the user's stored mobile
 * through getUserMobile, and on submit it checks the input length before saving it with
 * saveUserMobile together with the order id.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.view.ApplyForDialog;

import java.util.HashMap;
import java.util.Map;

public class PhoneNumberActivity extends BaseActivity {
    EditText phoneEdit;
    ApplyForDialog loadingDialog;
    private String userName = "";
    String orderId = "";
    private TextView titleView;

    /**
     * initData reads this orderId extra; without it, orderId stays "".
     */
    public static Intent createIntent(Context mContext, String orderId) {
        Intent intent = new Intent(mContext, PhoneNumberActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_phone_number;
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
        }
        startLogoWaitDialog();
        // userName falls back to "" when there is no session user or its expertsname is empty;
        // both the load and the save send this value.
        if (UserSession.getUserInfo(mContext) != null && !TextUtils.isEmpty(UserSession.getUserInfo(mContext).getExpertsname())) {
            userName = UserSession.getUserInfo(mContext).getExpertsname();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        ApiClient requester = new ApiClient(mContext);
        requester.requestData("zjtjIndexService,getUserMobile", params, new PhoneNumberLoadCallback(this));
    }

    @Override
    protected void initView() {
        loadingDialog = new ApplyForDialog(mActivity);
        setupTitle();
        phoneEdit = (EditText) findViewById(R.id.roll_phone_number_edit);
    }

    private void setupTitle() {
        titleView = (TextView) findViewById(R.id.title_name_tv);
        titleView.setText(R.string.str_write_phone);
        findViewById(R.id.title_return_iv).setOnClickListener(new PhoneNumberBackListener(this));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        // Only the submit view is handled. Input is rejected when empty or not exactly 11
        // characters; for example, "12345" has 5 characters and gets the second toast.
        if (v.getId() == R.id.phone_number_submit_tv) {
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                ToastUtils.show(mContext, "请填写手机号码");
            } else if (phoneEdit.getText().toString().length() != 11) {
                ToastUtils.show(mContext, "请填写正确的手机号码");
            } else {
                submitPhone();
            }
        }
    }

    private void submitPhone() {
        startLogoWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        // orderId goes out under the key agintOrderId and is "" if the activity was launched
        // without that extra.
        params.put("agintOrderId", orderId);
        params.put("userMobile", phoneEdit.getText().toString());
        ApiClient requester = new ApiClient(mContext);
        requester.requestData("zjtjIndexService,saveUserMobile", params, new PhoneNumberBindCallback(this));
    }

}
