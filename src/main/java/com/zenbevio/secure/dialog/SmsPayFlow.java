/*
 * Combines card selection and SMS confirmation in one dialog: the user sees the order amount,
 * picks a card, requests a code with the resend button and confirms. show builds the dialog once
 * and binds the countdown controller but sends no code itself. resendSms sends a code for the
 * current selectedCard and starts the countdown, and submitSmsCode pays with the entered code.
 * Both requests read selectedCard and use the session's signType with an empty token.
 */
package com.zenbevio.secure.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.util.BankCardChecker;
import com.zenbevio.secure.util.CardUtils;
import com.zenbevio.secure.widget.CountDownListener;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SmsCodeController;

import java.util.List;

/**
 * 确认支付界面UI和控制
 */
public class SmsPayFlow {
    BankCard selectedCard;
    private TextView bankView;
    Context context = null;
    private LLDialog dialog = null;
    InputSmsEditText authCodeInput;
    Button resendButton;

    AuthSession payOrder;

    private TextView goodsInfoView;
    BankCardListDialog listDialog = null;
    /**
     * A single listener instance, created with this flow as its owner.
     */
    DialogListener listener = new SmsSendListener(this);
    CountDownListener countdownListener = new BankCountdownListener(this);

    SmsCodeController timer;
    private View chooseLayout;
    TextView smsSendInfoView;

    public SmsPayFlow(Context ctx, AuthSession order) {
        context = ctx;
        this.payOrder = order;
    }

    /**
     * 显示已经选择的银行卡
     *
     * @param selectedCard
     */
    final void showSelectedCard(BankCard selectedCard) {
        this.selectedCard = selectedCard;
        String cardType = context.getString(R.string.ll_bankcard_debit);
        // Any cardType other than "1" is labelled as a debit card.
        if (this.selectedCard.cardType.equals("1")) {
            cardType = context.getString(R.string.ll_bankcard_credit);
        }
        String cardNo = this.selectedCard.cardNo;
        // Shows only the last four digits, e.g. "1234567890123456" shows "3456"; shorter numbers
        // are shown whole.
        if (cardNo.length() >= 4) {
            cardNo = cardNo.substring(cardNo.length() - 4);
        }
        String info = context.getString(R.string.ll_bankcard_info, this.selectedCard.bankName, cardType, cardNo);
        bankView.setText(info);
    }

    private void initDialog() {
        dialog = new LLDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ll_dialog_select_sms, null);
        //商品详情
        goodsInfoView = (TextView) view.findViewById(R.id.ll_goods_info);
        chooseLayout = view.findViewById(R.id.ll_layout_choose_bankcard);
        bankView = (TextView) view.findViewById(R.id.ll_choose_bank);

        authCodeInput = (InputSmsEditText) view.findViewById(R.id.ll_auth_code);
        resendButton = (Button) view.findViewById(R.id.ll_resend_button);
        smsSendInfoView = (TextView) view.findViewById(R.id.ll_sms_send_info);
        // Unlike BankCardPicker, order info is not null-checked here. It must be present before
        // the first show.
        String info = context.getString(R.string.ll_googds_info, "<font color='#fe5000'>" + "¥" + payOrder.getOrderInfo().amount + "</font>",
                payOrder.getOrderInfo().goodsName);
        goodsInfoView.setText(Html.fromHtml(info));
        if (payOrder.getAuthInfo() != null) {
            // Without auth info no card is preselected, so selectedCard stays null.
            selectDefaultCard();
        }
        //确认支付按钮
        dialog.createFootButton(new BankConfirmClickListener(this), R.string.ll_confirm_pay, R.layout.ll_dialog_btn_bright);
        //选择银行卡
        chooseLayout.setOnClickListener(new BankChooseClickListener(this));
        //重新获取验证码
        resendButton.setOnClickListener(new ResendButtonListener(this));

        //显示dialog footbutton layout
        dialog.showFootButtons();
        //标题
        dialog.setTitle(R.string.ll_title);
        dialog.setTitleIcon(R.drawable.ll_dialog_logo);
        dialog.setTitleRightIcon(R.drawable.ll_icon_more, new BankCardIconListener(this));
        // 设置body
        dialog.setBody(view);
        // Cancelling the dialog, e.g. with back, goes to SmsCancelListener.
        dialog.setOnCancelListener(new SmsCancelListener(this));
    }

    /**
     * 选择默认银行卡
     */
    private void selectDefaultCard() {
        // Uses the same choice rule as BankCardPicker: scanning from the end, the first eligible
        // card with status "0" wins; otherwise the eligible card nearest the start is used. For
        // example, eligible A, B, C with none at "0" gives A. If no card is eligible, nothing
        // changes.
        List<BankCard> cards = payOrder.getAuthInfo().bankCards;
        BankCard defaultCard = null;
        BankCard fallbackCard = null;
        for (int i = cards.size() - 1; i >= 0; i--) {
            BankCard card = cards.get(i);
            if (!BankCardChecker.isDisabled(card) && !BankCardChecker.isExcluded(payOrder.getAuthInfo(), card)) {
                if (card.status.equals("0")) {
                    defaultCard = card;//选中
                    fallbackCard = null;
                    break;
                }
                fallbackCard = card;
            }
        }
        if (defaultCard != null) {
            showSelectedCard(defaultCard);
        } else {
            if (fallbackCard != null) {
                showSelectedCard(fallbackCard);
            }
        }
    }

    final void submitSmsCode() {
        final BankCard card = selectedCard;
        String smsCode = authCodeInput.getText().toString().trim();
        // Blank input shows a toast and sends nothing.
        if (TextUtils.isEmpty(smsCode)) {
            Toast.makeText(context, R.string.ll_error_sms, Toast.LENGTH_SHORT).show();
            return;
        }
        PayConfirmTask task = new PayConfirmTask(this, context, payOrder, card, R.string.ll_pay_msg);
        // The parameters are the sign type, an empty token and the entered code, in that order.
        String[] params = new String[]{payOrder.getAuthInfo().signType, "", smsCode};
        task.execute(params);
    }

    /**
     * 重发验证码
     */
    final void resendSms() {
        // selectedCard must be set. timer is assigned in show, which runs before the button
        // exists.
        BankCard card = selectedCard;
        String phone = CardUtils.formatPhone(card.phone);
        // Refreshes the input's card and amount display for the card the code is being sent for,
        // which may differ from the card used at the previous send.
        authCodeInput.setPayInfo(CardUtils.formatCardNo(card.cardNo), payOrder.getOrderInfo().amount);
        SendSmsTask task = new SendSmsTask(this, context, payOrder, card,
                0, phone);
        String smsCode = "";
        String token = "";
        String signCode = payOrder.getAuthInfo().signType;
        String[] params = new String[]{signCode, token, smsCode};
        task.execute(params);
        // The countdown starts as soon as the task is executed, before its result is known.
        timer.startCountDown();
    }

    public void show() {
        if (dialog == null) {
            initDialog();
        }
        // Rebinding on each show points the controller's callbacks at this flow's resend button.
        timer = SmsCodeController.getInstance(1);
        timer.setListener(countdownListener);
        dialog.show();
    }

    public void release() {
        CardUtils.dismiss(dialog);
        // Also dismisses the card list dialog held in listDialog.
        CardUtils.dismiss(listDialog);
    }

    public boolean isShowing() {
        if (dialog != null) {
            // Reports false until show has built the dialog.
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * 所选银行卡已不在列表中时重新选择默认卡
     */
    public void refreshSelection() {
        // There is no revalidation without a selection or auth info.
        if (selectedCard == null || payOrder.getAuthInfo() == null) {
            return;
        }

        List<BankCard> cards = payOrder.getAuthInfo().bankCards;
        BankCard defaultCard = null;
        for (int i = 0; i < cards.size(); i++) {
            // Cards are matched by cardId, so new card objects with the same id keep the current
            // choice.
            if (cards.get(i).cardId.equals(selectedCard.cardId)) {
                defaultCard = cards.get(i);
            }
        }
        if (defaultCard == null) {
            // An empty list leaves the old selection in place.
            if (!cards.isEmpty()) {
                selectDefaultCard();
            }
        }
    }
}
