/*
 * Confirms the session's card by an SMS code. onCreate reads the card from the session's auth info
 * before bindViews, since buildSendInfo needs it for the masked phone hint. It then hooks a
 * countdown listener to SmsCodeController and asks for a code at once when the controller reports
 * it is ready. The resend button repeats that request through FindSignsTask, and the next button
 * sends the phone, the last four card digits and the typed code to AuthSmsTask.
 */
package com.zenbevio.secure.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.util.SessionManager;
import com.zenbevio.secure.task.FindSignsTask;
import com.zenbevio.secure.model.AuthInfo;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.widget.CountDownListener;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SmsCodeController;

public class PayAuthSms extends BaseActivity implements View.OnClickListener {

    Button nextButton;

    private InputSmsEditText smsInput;

    private AuthSession session;

	Button resendButton;


    private TextView sendInfoView;

    private BankCard bankCard;

    private SmsCodeController smsController;

    private void setListeners() {
        nextButton.setOnClickListener(this);
        smsInput.addTextChangedListener(new SmsTextWatcher(this));
        resendButton.setOnClickListener(this);
    }



    /**
     * Built with the activity, so it exists before onCreate hands it to the controller.
     */
    private CountDownListener smsListener = new SmsCountDownListener(this);




    private String buildSendInfo() {
        String html = "";
        if (bankCard != null) {
            String mobile = bankCard.phone;
            // Numbers of 11 or more characters keep the first three and everything from index 7,
            // e.g. "12345678901" becomes "123****8901"; shorter ones are shown unmasked.
            if (mobile.length() >= 11) {
                mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
            }
            html = getString(R.string.ll_sms_send_info, mobile);
        }
        return html;
    }

    private void bindViews() {
        nextButton = (Button) findViewById(R.id.ll_next_button);
        smsInput = (InputSmsEditText) findViewById(R.id.ll_auth_code);
		resendButton = (Button) findViewById(R.id.ll_resend_button);
        sendInfoView = (TextView) findViewById(R.id.ll_sms_send_info);
        sendInfoView.setText(Html.fromHtml(buildSendInfo()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.ll_payauth_sms);



        session = SessionManager.getSession(context);
        AuthInfo info = session.getAuthInfo();
        if (info != null) {
            bankCard = info.card;
        }


        bindViews();
        setListeners();

        smsController = SmsCodeController.getInstance(2);
        smsController.setListener(smsListener);
        if (smsController.isReady()) {
            requestSmsCode();
        }
    }

	private void requestSmsCode() {
		// Both request and submit do nothing when the session had no card.
		if (bankCard == null) {
			return;
		}
		// The controller is reset before each request, including resends.
		smsController.reset();

		String cardNo = bankCard.cardNo;
		// Only the last four digits go to the server, e.g. "6222000011112222" gives "2222".
		if (cardNo.length() > 4) {
			cardNo = cardNo.substring(cardNo.length() - 4);
		}
		new FindSignsTask(this, session, 0).execute(bankCard.phone, cardNo, "find_signs");
	}

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.ll_next_button) {
			submitSmsCode();
        } else if (id == R.id.ll_resend_button) {
			requestSmsCode();
        }
    }

	private void submitSmsCode() {
		if (bankCard == null) {
			return;
		}
		// Spaces are stripped from the typed code before it is sent.
		String smsCode = smsInput.getText().toString().replaceAll(" ", "");
		String cardNo = bankCard.cardNo;
		if (cardNo.length() > 4) {
			cardNo = cardNo.substring(cardNo.length() - 4);
		}
		new AuthSmsTask(this, this, session, R.string.ll_authidcard_msg).execute(bankCard.phone, cardNo, smsCode);
	}
}
