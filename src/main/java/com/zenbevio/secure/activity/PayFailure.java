/*
 * Shows why a payment failed and which follow-up actions are offered. onCreate reads the
 * PayResult, the return code and the message from the intent, and shows the message. It turns the
 * hex prefix of the code into four bit flags that set the visibility of the pay-again button, the
 * customer-service view and the back-to-business button. Going back to the business and
 * retryPayment both hand the result to the session, while paying again just finishes the screen.
 */
package com.zenbevio.secure.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.util.CardUtils;
import com.zenbevio.secure.util.SessionManager;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.PayResult;

/**
 * 支付失败重试页面
 */
public class PayFailure extends BaseActivity implements View.OnClickListener {

    private AuthSession session;

    private PayResult payResult;

    private String retCode;

    private String retMsg;

    private TextView reasonView;

    private Button payAgainButton;

    private Button backButton;

    private View serviceView;

    private void bindViews() {
        reasonView = (TextView) this.findViewById(R.id.ll_failure_reason);
        payAgainButton = (Button) this
                .findViewById(R.id.ll_failure_pay_again);
        backButton = (Button) this
                .findViewById(R.id.ll_failure_back_business);
        serviceView = this.findViewById(R.id.ll_failure_call_service);
    }

    private void setListeners() {
        payAgainButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        serviceView.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ll_pay_failure);

        Bundle data = this.getIntent().getExtras();
        session = SessionManager.getSession(context);
        payResult = data.getParcelable("PAY_RESULT_FAILURE");
        retCode = this.getIntent().getStringExtra("PAY_RESULT_RETCODE");
        retMsg = this.getIntent().getStringExtra("PAY_RESULT_RETMSG");
        bindViews();
        showFailureReason(retCode);
        setListeners();
    }

    private void showFailureReason(String retCode) {
        String flag = toBinaryFlags(retCode);
        reasonView.setText(retMsg);
        // With no usable flags the message is still shown, but the buttons keep their layout
        // visibility.
        if (CardUtils.isEmpty(flag) || flag.length() != 4) {
            return;
        }
        // Flags are read most significant bit first: bit 0 or 1 shows pay-again, bit 2 the service
        // line, bit 3 the back button.
        if (flag.charAt(0) == '1' || flag.charAt(1) == '1') {
            payAgainButton.setVisibility(View.VISIBLE);
        } else {
            payAgainButton.setVisibility(View.GONE);
        }

        if (flag.charAt(2) == '1') {
            serviceView.setVisibility(View.VISIBLE);
        } else {
            serviceView.setVisibility(View.GONE);
        }

        if (flag.charAt(3) == '1') {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }

    }

    // the hex digits before the last four of the code, as a zero-padded bit string
    private String toBinaryFlags(String retCode) {
        String flag = "";
        try {
            // Codes of four characters or fewer have no prefix and yield an empty flag string.
            if (retCode.length() > 4) {
                String flagStr = retCode.substring(0, retCode.length() - 4);
                // Example: "90001" gives prefix "9" and binary "1001", so pay-again and back are
                // shown and service is hidden; "30001" gives "11", padded to "0011". Prefixes
                // above 15 give five or more bits, which showFailureReason ignores.
                flag = Integer.toBinaryString(Integer.valueOf(flagStr, 16));
                if (flag.length() == 1) {
                    flag = "000" + flag;
                } else if (flag.length() == 2) {
                    flag = "00" + flag;
                } else if (flag.length() == 3) {
                    flag = "0" + flag;
                }
            }
        } catch (NumberFormatException nfe) {
            // A prefix that is not hex, or is too large for an int, falls back to no flags.
            flag = "";
        }
        return flag;
    }

    @Override
    public void retryPayment() {
        session.notifyResult(payResult);
    }

    @Override
    public void onClick(View v) {
        if (v == payAgainButton) {
            this.finish();
        } else if (v == backButton) {
            session.notifyResult(payResult);
        } else if (v == serviceView) {
            // The dial screen opens with the auth info's service number; the call itself is not
            // placed.
            String phone = session.getAuthInfo().servicePhone;
            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                    + phone));
            startActivity(call);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is answered with false here, without the base class handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
