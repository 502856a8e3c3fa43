/*
 * Shows the SMS confirmation dialog for a payment already passed through the sign-code step: it
 * masks the card's phone, sends a code and submits the code the user enters. The constructor fixes
 * the card, sign code and business token. show builds the view once, binds the countdown
 * controller and may send a code at once. resendSms and submitSmsCode both send sign code,
 * business token and SMS code, with an empty code for the resend.
 */
package com.zenbevio.secure.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.util.CardUtils;
import com.zenbevio.secure.widget.CountDownListener;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SmsCodeController;

/**
 * 确认支付对话框
 */
public class SmsDialog {

    private TextView smsInfoView;
    private BankCard selectedCard;
    private String signCode;
    Context context = null;
    private LLDialog dialog = null;
    private AuthSession payOrder;
    private InputSmsEditText authCodeInput;
    private String bizToken;
    Button resendButton;

    CountDownListener countdownListener = new SmsCountdownListener(this);
    private SmsCodeController timer;

    public SmsDialog(Context ctx, AuthSession order, BankCard card,
                     String signCode, String biztoken) {
        context = ctx;
        this.payOrder = order;
        selectedCard = card;
        // An empty sign code falls back to the session's configured signType, which is what
        // happens for sign type "5".
        if (!TextUtils.isEmpty(signCode)) {
            this.signCode = signCode;
        } else {
            this.signCode = this.payOrder.getAuthInfo().signType;
        }
        this.bizToken = biztoken;
    }

    private void initDialog() {
        dialog = new LLDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ll_dialog_sms, null);
        authCodeInput = (InputSmsEditText) view.findViewById(R.id.ll_auth_code);
        // Order info and selectedCard must be non-null before the first show.
        authCodeInput.setPayInfo(CardUtils.formatCardNo(selectedCard.cardNo), payOrder.getOrderInfo().amount);
        resendButton = (Button) view.findViewById(R.id.ll_resend_button);
        smsInfoView = (TextView) view.findViewById(R.id.ll_sms_send_info);

        // 手机号中间四位以*显示
        String phone = selectedCard.phone;
        // Masks the middle four digits of numbers with at least 11 characters, e.g. "12345678901"
        // becomes "123****8901"; shorter numbers are shown unmasked.
        if (phone.length() >= 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        smsInfoView.setText(context.getString(R.string.ll_pay_sms_phone_show, phone));
        //确认支付按钮
        dialog.createFootButton(new SmsConfirmListener(this), R.string.ll_ok, R.layout.ll_dialog_btn_bright);
        //重新获取验证码
        resendButton.setOnClickListener(new SmsResendListener(this));

        //显示dialog footbutton layout
        dialog.showFootButtons();
        //标题
        dialog.setTitle(R.string.ll_title_pay_confirm);
        dialog.setTitleIcon(0);
        dialog.setTitleRightIcon(R.drawable.ll_icon_more, new SmsIconListener(this));
        // 生成body
        dialog.setBody(view);
    }

    final void submitSmsCode() {
        final BankCard card = selectedCard;
        String smsCode = authCodeInput.getText().toString().trim();
        // An empty or whitespace-only code shows a toast and sends nothing.
        if (TextUtils.isEmpty(smsCode)) {
            Toast.makeText(context, R.string.ll_error_sms, Toast.LENGTH_SHORT).show();
            return;
        }
        //短信支付
        SmsSubmitTask task = new SmsSubmitTask(this, context, payOrder, card, R.string.ll_pay_msg);
        // The order is sign code, business token, then the entered code.
        String[] params = {signCode, bizToken, smsCode};
        task.execute(params);
    }

    final void resendSms() {
        BankCard card = selectedCard;
        ResendSmsTask task = new ResendSmsTask(this, context, payOrder, card, 0);
        // The resend request carries an empty SMS code in the third slot.
        String smsCode = "";
        String token = bizToken;
        String signCode = this.signCode;
        String[] params = new String[]{signCode, token, smsCode};
        task.execute(params);
        // timer is assigned in show before any resend can run.
        timer.startCountDown();
    }

    public void show() {
        if (dialog == null) {
            initDialog();
        }
        // The controller is fetched again on every show, so the countdown listener is rebound to
        // this dialog; SmsPayFlow passes a different argument.
        timer = SmsCodeController.getInstance(3);
        timer.setListener(countdownListener);
        // A code is sent automatically only when the controller reports ready; otherwise the
        // dialog opens without a new request.
        if (timer.isReady()) {
            resendSms();
        }
        dialog.show();
    }

    public void release() {
        // Only dismisses the dialog; BankCardPicker calls this before replacing the dialog with a
        // new one.
        CardUtils.dismiss(dialog);
    }
}
