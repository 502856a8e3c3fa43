/*
 * Runs the payment screen. The static pay parses the order and stores a new AuthSession in
 * SessionManager before starting the screen, and onCreate reads that session back, fills in the
 * goods and starts PayCallback. showPayInfo picks the dialog for users with cards, while
 * bindNewCard checks the form, puts the new card into the session's AuthInfo and opens an SMS pay
 * dialog. Cancelling through the back paths reports a result through the session, and onDestroy
 * releases whichever dialogs were made.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.R;
import com.zenbevio.secure.dialog.BankCardPicker;
import com.zenbevio.secure.dialog.SignCodeFlow;
import com.zenbevio.secure.dialog.SmsPayFlow;
import com.zenbevio.secure.model.AuthInfo;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.BankCardChecker;
import com.zenbevio.secure.util.SessionManager;

import org.json.JSONException;

/**
 * The payment screen. It asks the gateway about the user (PayCallback); with bound cards the pay
 * dialog opens (pattern-confirmed sign types: the card picker, after setting a pattern if none is
 * set; others: the SMS pay dialog); without, the form binds a new card and pays through the SMS
 * step.
 */
public class Plugin extends BaseActivity implements View.OnClickListener {

    /**
     * Shared with every dialog this screen opens: it holds the order, the gateway's AuthInfo and
     * the channel for the final result.
     */
    AuthSession payContext;

    PayOrder payInfo;

    private EditText cardNoInput;

    private EditText nameInput;

    private EditText idCardInput;

    private EditText phoneInput;

    private SmsPayFlow smsPayFlow;

    private BankCardPicker cardPicker;

    /**
     * The card built from the form last time; a new submit replaces it instead of adding a second
     * entry.
     */
    private BankCard formCard;

    /**
     * Entry for the merchant: pays the order (a JSON object string). The result arrives as message
     * `what` on `callback`, obj the gateway's JSON answer. False when the order can't be read.
     */
    public static boolean pay(String content, Handler callback, int what, Activity activity) {
        PayOrder order;
        try {
            order = PayOrder.fromJson(content);
        } catch (JSONException e) {
            // An unreadable order returns before any session is stored or screen is started.
            return false;
        }
        // Has to come before startActivity, because onCreate gets the order only by reading this
        // session back.
        SessionManager.setSession(new AuthSession(activity, order, callback, what));
        activity.startActivity(new Intent(activity, Plugin.class));
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payContext = SessionManager.getSession(context);
        // Without a session there is no order to show, so the screen closes before any layout is
        // set.
        if (payContext == null) {
            finish();
            return;
        }
        setContentView(R.layout.ll_paymain);
        setTitle(R.string.ll_title);
        setHeaderIcon(R.drawable.ll_title_logo);
        payInfo = payContext.getOrderInfo();
        ((TextView) findViewById(R.id.ll_goods_name)).setText(payInfo.goodsName);
        ((TextView) findViewById(R.id.ll_goods_price)).setText(getString(R.string.ll_rmb_symbol) + payInfo.amount);
        cardNoInput = (EditText) findViewById(R.id.ll_bankcard_number);
        nameInput = (EditText) findViewById(R.id.ll_username);
        idCardInput = (EditText) findViewById(R.id.ll_user_idcard);
        phoneInput = (EditText) findViewById(R.id.ll_phone_number);
        findViewById(R.id.ll_next_button).setOnClickListener(this);
        findViewById(R.id.ll_agreement).setOnClickListener(this);
        // Asks the gateway about the user; the form stays usable in the meantime.
        new PayCallback(this, this, payInfo, 0).execute();
    }

    @Override
    public void retryPayment() {
        // A cancel is reported as a PayResult with code 1006 and a user-cancelled message; the
        // title bar's back button also ends here through BaseActivity.
        payContext.notifyResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付'}"));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back reports the cancel instead of closing the screen
        // directly.
        retryPayment();
    }

    /** Opens the pay dialog that fits what the gateway told about the user. */
    final void showPayInfo() {
        AuthInfo info = payContext.getAuthInfo();
        // With no info or no bound cards no dialog opens, and the bind form stays in view.
        if (info == null || info.bankCards.isEmpty()) {
            return;
        }
        // Sign types "2" and "5" confirm by pattern; with the literal first, a null signType falls
        // to the SMS dialog.
        if ("2".equals(info.signType) || "5".equals(info.signType)) {
            // With no pattern set yet, only the pattern setup opens in this call, and no card
            // picker.
            if (!info.signCodeSet) {
                new SignCodeFlow(this, payContext).show();
                return;
            }
            cardPicker = new BankCardPicker(this, payContext);
            cardPicker.show();
        } else {
            smsPayFlow = new SmsPayFlow(this, payContext);
            smsPayFlow.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_agreement) {
            startActivity(new Intent(this, Agreement.class));
        } else if (v.getId() == R.id.ll_next_button) {
            bindNewCard();
        }
    }

    /** Checks the form; a valid card joins the user's cards and the SMS pay dialog opens for it. */
    private void bindNewCard() {
        // Spaces are stripped from the numeric fields, but the name is only trimmed, so inner
        // spaces stay.
        String cardNo = cardNoInput.getText().toString().replaceAll(" ", "");
        String name = nameInput.getText().toString().trim();
        String idNo = idCardInput.getText().toString().replaceAll(" ", "");
        String phone = phoneInput.getText().toString().replaceAll(" ", "");
        // The first failing check sets the error, in the order card, name, id, phone, so only one
        // toast shows.
        int error = 0;
        if (!BankCardChecker.isValidCardNo(cardNo)) {
            error = R.string.ll_error_cardlength;
        } else if (TextUtils.isEmpty(name)) {
            error = R.string.ll_error_username;
        } else if (!BankCardChecker.isValidIdCard(idNo)) {
            error = R.string.ll_error_idcard;
        } else if (!BankCardChecker.isValidPhone(phone)) {
            error = R.string.ll_error_phone;
        }
        if (error != 0) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        AuthInfo info = payContext.getAuthInfo();
        if (info == null) {
            info = new AuthInfo();
            payContext.setAuthInfo(info);
        }
        BankCard card = new BankCard();
        card.cardNo = cardNo;
        card.acctName = name;
        card.identityNo = idNo;
        card.phone = phone;
        // On a second submit, for example with a corrected phone, the earlier form card is
        // removed, so the list holds only the latest one.
        if (formCard != null) {
            info.bankCards.remove(formCard);
        }
        info.bankCards.add(card);
        // The new card becomes the selected one if none was selected or the selected one was the
        // replaced form card; a bound card chosen earlier stays selected.
        if (info.card == null || info.card == formCard) {
            info.card = card;
        }
        formCard = card;
        // The old SMS dialog is released before a new one is made, so two never stay open
        // together.
        if (smsPayFlow != null) {
            smsPayFlow.release();
        }
        smsPayFlow = new SmsPayFlow(this, payContext);
        smsPayFlow.show();
    }

    @Override
    protected void onDestroy() {
        // Each dialog is released only if it was created, since a screen may close before opening
        // any.
        if (smsPayFlow != null) {
            smsPayFlow.release();
        }
        if (cardPicker != null) {
            cardPicker.release();
        }
        super.onDestroy();
    }
}
