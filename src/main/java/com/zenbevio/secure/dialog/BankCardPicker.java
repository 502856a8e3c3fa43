/*
 * Builds the payment-confirm dialog in which the user reviews the order amount and picks a bank
 * card, then drives the sign-code check and SMS confirmation that follow. show builds the dialog
 * lazily, and building it registers this object for activity result 4. startPatternLock launches
 * the pattern screen with that code, and onActivityResult turns the returned sign code into either
 * a SignCodePayTask or an SmsDialog. selectedCard is shared state: it is set by the default-card
 * choice or by showSelectedCard and read when the payment steps start.
 */
package com.zenbevio.secure.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.activity.ActivityResultListener;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.activity.PatternLock;
import com.zenbevio.secure.model.AuthInfo;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.util.BankCardChecker;
import com.zenbevio.secure.util.CardUtils;

import java.util.List;

public class BankCardPicker implements ActivityResultListener {
    BankCard selectedCard;
    private TextView bankView;
    BaseActivity activity = null;
    private LLDialog dialog = null;

    AuthSession order;
    BankCardListDialog listDialog = null;
    private SmsDialog smsDialog = null;
    private TextView goodsInfoView;
    /**
     * A single listener instance, created with this picker as its owner.
     */
    DialogListener callback = new BankCardListener(this);
    private View chooseLayout;
    private AuthInfo config;

    public BankCardPicker(BaseActivity ctx, AuthSession order) {
        activity = ctx;
        this.order = order;
        config = this.order.getAuthInfo();
    }

    /**
     * 显示已经选择的银行卡
     *
     * @param selectedCard
     */
    final void showSelectedCard(BankCard selectedCard) {
        this.selectedCard = selectedCard;
        String cardType = activity.getString(R.string.ll_bankcard_debit);
        // Any cardType other than "1" is labelled as a debit card.
        if (this.selectedCard.cardType.equals("1")) {
            cardType = activity.getString(R.string.ll_bankcard_credit);
        }
        String cardNo = this.selectedCard.cardNo;
        // Keeps only the last four digits, e.g. "1234567890123456" becomes "3456"; numbers shorter
        // than four characters are shown whole.
        if (cardNo.length() >= 4) {
            cardNo = cardNo.substring(cardNo.length() - 4);
        }
        String info = activity.getString(R.string.ll_bankcard_info, this.selectedCard.bankName, cardType, cardNo);
        bankView.setText(info);
    }

    /**
     * 请求短信验证码
     */
    void showSmsDialog(BankCard card, String token, String openToken) {
        //确认支付短信验证码对话框
        if (smsDialog != null) {
            // Releases the previous SMS dialog so only one is kept; each call builds a fresh one
            // with the new card and tokens.
            smsDialog.release();
        }
        smsDialog = new SmsDialog(activity, order, card, token, openToken);
        //显示对话框
        smsDialog.show();
    }

    private void initDialog() {
        // Registration happens here, so result 4 reaches this picker only after the first show.
        activity.addResultListener(4, this);
        dialog = new LLDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.ll_dialog_select, null);
        //商品详情
        goodsInfoView = (TextView) view.findViewById(R.id.ll_goods_info);
        chooseLayout = view.findViewById(R.id.ll_layout_choose_bankcard);
        bankView = (TextView) view.findViewById(R.id.ll_choose_bank);
        if (order.getOrderInfo() != null) {
            // The amount is wrapped in an HTML font tag and rendered through Html.fromHtml. With
            // no order info, the goods line keeps its layout text.
            String info = activity.getString(R.string.ll_googds_info, "<font color='#fe5000'>" + "¥" + order.getOrderInfo().amount + "</font>", order.getOrderInfo().goodsName);
            goodsInfoView.setText(Html.fromHtml(info));
        }
        if (order.getAuthInfo() != null) {
            // Without auth info no card is preselected and selectedCard stays null.
            selectDefaultCard();
        }
        //确认支付按钮
        dialog.createFootButton(new ConfirmClickListener(this), R.string.ll_confirm_pay, R.layout.ll_dialog_btn_bright);
        //选择银行卡
        chooseLayout.setOnClickListener(new ChooseClickListener(this));

        //显示dialog footbutton layout
        dialog.showFootButtons();
        //标题
        dialog.setTitle(R.string.ll_title);
        dialog.setTitleIcon(R.drawable.ll_dialog_logo);
        dialog.setTitleRightIcon(R.drawable.ll_icon_more, new CardIconListener(this));
        // 设置body
        dialog.setBody(view);
        // Cancelling the dialog, e.g. with back, is handled by PickerCancelListener.
        dialog.setOnCancelListener(new PickerCancelListener(this));
    }

    /**
     * 选择默认银行卡
     */
    private void selectDefaultCard() {
        // Scans from the last card to the first, keeping only cards that are neither disabled nor
        // excluded for this auth info. The first eligible card with status "0" found from the end
        // wins at once. Otherwise the eligible card nearest the start of the list is used, because
        // each later iteration overwrites fallbackCard. Example: eligible A, B, C with only B at
        // status "0" gives B; with none at "0" it gives A. If no card is eligible, the display and
        // selectedCard are left unchanged.
        List<BankCard> cards = order.getAuthInfo().bankCards;
        BankCard defaultCard = null;
        BankCard fallbackCard = null;
        for (int i = cards.size() - 1; i >= 0; i--) {
            BankCard card = cards.get(i);
            if (!BankCardChecker.isDisabled(card) && !BankCardChecker.isExcluded(order.getAuthInfo(), card)) {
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

    /**
     * 启动九宫格手势密码
     */
    final void startPatternLock() {
        String signType = config.signType;
        // Only sign types "2" and "5" open the pattern screen; for any other type this call does
        // nothing.
        if (signType.equalsIgnoreCase("2") || signType
                .equalsIgnoreCase("5")) {
            Intent intent = new Intent(activity, PatternLock.class);
            intent.putExtra("SIGNCODE_EXTRA_ACTION", "VERIFY");
            // Request code 4 matches the listener registered in initDialog and the check in
            // onActivityResult.
            activity.startActivityForResult(intent, 4);
        }
    }

    public void show() {
        // The dialog is built once and reused by later calls.
        if (dialog == null) {
            initDialog();
        }
        dialog.show();
    }

    /**
     * 手势密码设置回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed pattern entry, and results for other request codes, are ignored.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String signType = config.signType;
            String signCode = data.getStringExtra("");
            // "2" runs SignCodePayTask, which opens the SMS dialog once a token returns. "5" opens it at
            // once; the empty second argument makes SmsDialog fall back to the configured
            // signType.
            if (signType.equals("2")) {
                new SignCodePayTask(this, activity, order, selectedCard, R.string.ll_pay_msg, signCode)
                        .execute(new String[]{signType, signCode, ""});
            } else if (signType.equals("5")) {
                showSmsDialog(selectedCard, "", signCode);
            }
        }
    }

    public void release() {
        CardUtils.dismiss(dialog);
        CardUtils.dismiss(listDialog);
        // The SMS dialog exists only after showSmsDialog has run at least once.
        if (smsDialog != null) {
            smsDialog.release();
        }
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
        // There is nothing to revalidate when no card has been chosen or the session has no auth
        // info.
        if (selectedCard == null || order.getAuthInfo() == null) {
            return;
        }

        List<BankCard> cards = order.getAuthInfo().bankCards;
        BankCard matchedCard = null;
        for (int i = 0; i < cards.size(); i++) {
            // Cards are matched by cardId, so a refreshed list with new card objects still keeps
            // the current choice.
            if (cards.get(i).cardId.equals(selectedCard.cardId)) {
                matchedCard = cards.get(i);
            }
        }
        if (matchedCard == null) {
            // If the refreshed list is empty, the old selection is left in place.
            if (!cards.isEmpty()) {
                selectDefaultCard();
            }
        }
    }
}
