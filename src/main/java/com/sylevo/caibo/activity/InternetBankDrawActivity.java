/*
 * Runs the withdraw-to-bank-card screen. It loads balances, the user's cards and a real name from
 * the server, lets the user pick a card and enter an amount, and then withdraws in two steps.
 * Every request goes out through requestSender, and every reply comes back into ResponseSuccess,
 * dispatched on its action number. Card fields live in each card view's tag; splitCardInfo parses
 * them into the shared selection fields that the withdraw request reads. A separate bound-card
 * path, driven by the 1619 and 1409 replies, sets isBoundCard, and that changes how selection and
 * commit behave.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.BangDing_YanZhengList;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.caibowin.R;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.caibo.model.BankCardDetail;
import com.sylevo.caibo.model.BankCardItem;
import com.sylevo.caibo.model.BindResult;
import com.sylevo.caibo.model.ResultStatus;
import com.sylevo.caibo.model.WithdrawResult;
import com.sylevo.request.PacketFactory;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.MessageDialog;
import com.zentarex.control.WithdrawConfirmDialog;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class InternetBankDrawActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys: onCreate reads the password extra, and createIntent writes the isbangding
     * extra.
     */
    public static String userTypeExtraKey = "usertype";
    public static String passwordExtraKey = "password";
    public static String boundExtraKey = "bound";

    public static String isBangdingExtraKey = "isbangding";

    /**
     * 用户名
     */
    private TextView usernameText;
    /**
     * 账户余额
     */
    private TextView userBalanceText;
    /**
     * 可提款金额
     */
    private TextView canBalanceText;
    /**
     * 免费提款次数和限定金额
     */
    private TextView freeMoneyText;
    /**
     * 输入提款金额
     */
    EditText drawMoneyInput;
    /**
     * 输入提款银行全称
     */
    EditText bankFullNameInput;
    /**
     * 添加银行卡提示文字
     */
    private TextView addCardAlertText;
    /**
     * 显示可提款金额 的布局
     */
    private LinearLayout drawMoneyLayout;
    /**
     * 提款卡列表
     */
    private LinearLayout cardListLayout;
    /**
     * 免费提款次数和限定金额说明布局
     */
    private LinearLayout freeMoneyLayout;
    /**
     * 银行列表
     */
    private LinearLayout bankListLayout;
    /**
     * 银行全称布局
     */
    private LinearLayout bankFullNameLayout;

    /**
     * 防洗钱行为提示布局
     */
    private RelativeLayout tipLayout;
    /**
     * 添加银行卡按钮
     */
    private Button addBankCardButton;
    /**
     * 提款确认按钮
     */
    private Button commitButton;

    /**
     * 滚动视图(提款成功时应隐藏之)
     */
    ScrollView scrollView;

    /**
     * 提款界面布局
     */
    LinearLayout rootLayout;

    /**
     * 返回按钮(取款成功后显示)
     */
    Button backButton;

    /**
     * Read from the launching Intent in onCreate before initViews runs.
     */
    String passwordFromIntent;

    /**
     * Card ID passed to submitWithdraw. It is filled from the sixth tag field only while
     * isBoundCard is false, so on the bound-card path it keeps its earlier value.
     */
    String selectedCardId;
    /**
     * bankCode through cardNumber hold the selected card's fields as parsed by splitCardInfo. The
     * 1410 request in ResponseSuccess sends them, and onClick may replace bankFullName with the
     * typed full name before submitting.
     */
    String bankCode;
    String boundId;
    String bindId;
    /**
     * Set from the 1457 reply; it is sent in the 1410 request and shown in the confirmation
     * dialog.
     */
    String realName;
    String bankFullName;
    String cardNumber;
    /**
     * One-item list built from the 1409 reply for the bound card.
     */
    ArrayList<BankCardItem> bankCardItems;
    BankCardDetail bankCardDetail;
    /**
     * Taken from getUserName in loadUserBankCards and sent with the 1423 request.
     */
    String userName;

    /**
     * 以&为分隔符,存储信息到卡片的Tag中 格式: 银行代码&绑定号&绑定ID&银行全称&银行卡号(&卡ID)
     */
    String selectedCardTag;

    String pendingBankName = "";

    String nickName = "";

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }

    /**
     * Handles every server reply by action number. closeDialog runs first, so any loading dialog
     * shown when the request went out is dismissed whichever reply arrives.
     */
    @Override
    public void ResponseSuccess(int action, Message msg) {
        closeDialog();

        // 1457 only captures the real name used later in the withdraw request and dialog.
        if (action == 1457) {
            BangDing_YanZhengList yanzheng = (BangDing_YanZhengList) msg.obj;
            realName = yanzheng.realName;
        }
        // 1423 only sets the balance text; the 1620 reply writes the same view, so whichever
        // arrives last is what shows.
        if (action == 1423) {
            NewAccountSkimInfo info = (NewAccountSkimInfo) msg.obj;
            userBalanceText.setText(info.accountBalance);
        }

        // A code of 0 leads on to the 1409 request. The loading dialog shown here is closed at the
        // top of the next ResponseSuccess call.
        if (action == 1619) {
            ResultStatus info = (ResultStatus) msg.obj;
            if (info.code == 0) {
                requestSender.send(getClassName(), PacketFactory.buildPacket1409(getHandler(), getClientInfo()));
                addBankCardButton.setVisibility(View.GONE);
                addCardAlertText.setText(R.string.addcard_yinlianalertinfo);
                showDialog(this, null);
            }
        }

        // 1622 is the reply to submitWithdraw. Only on code 0 is the real withdraw (1410) sent,
        // using the selection fields and the amount text as it reads at the moment this reply
        // arrives.
        if (action == 1622) {
            BindResult info = (BindResult) msg.obj;
            if (info.code == 0) {

                requestSender.send(getClassName(), PacketFactory.buildPacket1410(getHandler(), getClientInfo(),
                        bankCode, boundId, bindId, bankFullName, cardNumber, realName, drawMoneyInput.getText()
                                .toString()));
            } else {
                showToast("提款失败");
            }
        }

        // 1620 carries both balances, the free-withdraw text and the card list.
        if (action == 1620) {
            AccountBalanceInfo info = (AccountBalanceInfo) msg.obj;
            userBalanceText.setText(info.balance);
            canBalanceText.setText(info.availableBalance);

            // The free-withdraw row hides for empty text or text that trims to "0.0" or "0.00".
            // For example " 0.00 " hides it, while "2" shows it.
            if (StringUtils.isEmpty(info.freeWithdrawInfo) || info.freeWithdrawInfo.trim().equals("0.0")
                    || info.freeWithdrawInfo.trim().equals("0.00")) {
                freeMoneyLayout.setVisibility(View.GONE);
            } else {
                freeMoneyLayout.setVisibility(View.VISIBLE);

                freeMoneyText.setText(info.freeWithdrawInfo);
            }
            // Card count picks the layout: 0 hides the amount, list and commit views; 1 to 4 shows
            // and renders them; exactly 5 also hides the add-card button. A size above 5 matches
            // no branch, so nothing here changes.
            if (info.cardList.size() == 0) {

                drawMoneyLayout.setVisibility(View.GONE);
                cardListLayout.setVisibility(View.GONE);
                commitButton.setVisibility(View.GONE);
                addCardAlertText.setText(R.string.addcardnuminfo);
            } else if (info.cardList.size() > 0 && info.cardList.size() < 5) {
                drawMoneyLayout.setVisibility(View.VISIBLE);
                drawMoneyInput.setEnabled(true);
                cardListLayout.setVisibility(View.VISIBLE);
                commitButton.setVisibility(View.VISIBLE);
                addCardAlertText.setText(R.string.addcardhavemaxnuminfo);

                showBankCards(info.cardList);
            } else if (info.cardList.size() == 5) {
                drawMoneyLayout.setVisibility(View.VISIBLE);
                drawMoneyInput.setEnabled(true);
                cardListLayout.setVisibility(View.VISIBLE);
                commitButton.setVisibility(View.VISIBLE);
                addCardAlertText.setText(R.string.addcardhavemaxnuminfo);
                addBankCardButton.setVisibility(View.GONE);

                showBankCards(info.cardList);
            }
        }

        // The server message is always toasted. On code 1 the form is hidden, a success layout is
        // appended to rootLayout, and click event 10 is logged.
        if (action == 1410) {
            WithdrawResult info = (WithdrawResult) msg.obj;
            showToast(info.message);
            if (info.code == 1) {
                scrollView.setVisibility(View.GONE);
                View vv = layoutInflater.inflate(R.layout.tixian_succeed, null);
                rootLayout.addView(vv);
                // The back button lives in the appended success layout, so it can only be found
                // after addView above.
                backButton = (Button) findViewById(R.id.rechare_back_btn);
                backButton.setOnClickListener(this);
                doMobClick(ClickEventUtil.buildEvent(10, ""));

            }

        } else if (action == 1409) {
            // Existing card views are cleared first so repeated 1409 replies don't stack duplicate
            // cards.
            bankListLayout.removeAllViews();

            bankCardDetail = (BankCardDetail) msg.obj;

            // If any key field is empty, or the card number is "-", the user is treated as having
            // no bound card, and the amount, list and commit views are hidden.
            if (StringUtils.isEmpty(bankCardDetail.cardNumber)
                    || StringUtils.isEmpty(bankCardDetail.bankName)
                    || StringUtils.isEmpty(bankCardDetail.boundId)
                    || StringUtils.isEmpty(bankCardDetail.bindId)
                    || bankCardDetail.cardNumber.equals("-")) {
                drawMoneyLayout.setVisibility(View.GONE);
                cardListLayout.setVisibility(View.GONE);
                commitButton.setVisibility(View.GONE);
                addCardAlertText.setText(R.string.addcard_yinlianalertinfo);

            } else {
                // From here on card clicks are ignored, the first card is unclickable, its tag has
                // five fields and commit opens the password dialog. Nothing in this class sets the
                // flag back to false.
                isBoundCard = true;

                if (StringUtils.isEmpty(bankCardDetail.freeWithdrawInfo)
                        || bankCardDetail.freeWithdrawInfo.trim().equals("0.0")
                        || bankCardDetail.freeWithdrawInfo.trim().equals("0.00")) {
                    freeMoneyLayout.setVisibility(View.GONE);
                } else {
                    freeMoneyLayout.setVisibility(View.VISIBLE);

                    freeMoneyText.setText(bankCardDetail.freeWithdrawInfo);
                }
                // Wraps the detail into a single BankCardItem. bankName is turned into a code by
                // getBankCode, so an unknown name becomes "102"; cardId is not set.
                bankCardItems = new ArrayList<BankCardItem>();
                BankCardItem item = new BankCardItem();
                item.cardNumber = bankCardDetail.cardNumber;
                item.bankCode = getBankCode(bankCardDetail.bankName);
                item.boundId = bankCardDetail.boundId;
                item.bindId = bankCardDetail.bindId;

                // A blank or "-" full name sets isBankNameFilled to false and shows the input, so
                // commit will then require both amount and full name. The item takes whatever the
                // input holds at the moment this reply arrives.
                if (StringUtils.isEmpty(bankCardDetail.bankFullName)
                        || bankCardDetail.bankFullName.trim().equals("-")) {
                    isBankNameFilled = false;
                    bankFullNameLayout.setVisibility(View.VISIBLE);
                    bankCardDetail.bankFullName = bankFullNameInput.getText().toString();
                    item.bankFullName = bankCardDetail.bankFullName;
                } else {
                    isBankNameFilled = true;
                    bankFullNameLayout.setVisibility(View.GONE);
                    item.bankFullName = bankCardDetail.bankFullName;
                }

                bankCardItems.add(item);

                drawMoneyLayout.setVisibility(View.VISIBLE);
                drawMoneyInput.setEnabled(true);
                commitButton.setVisibility(View.VISIBLE);
                cardListLayout.setVisibility(View.VISIBLE);

                showBankCards(bankCardItems);

            }
            closeDialog();
        }

    }

    /**
     * True once a valid 1409 reply has been handled; see ResponseSuccess for what it switches.
     */
    private boolean isBoundCard = false;

    /**
     * 银行全称是否已填写
     */
    private boolean isBankNameFilled = true;

    String placeholderText = "";

    /**
     * Sends 1423 with the user name and shows a loading dialog; the reply only updates the balance
     * text.
     */
    private void loadUserBankCards() {
        userName = getUserName();
        requestSender.send(getClassName(), PacketFactory.buildPacket1423(getHandler(), getClientInfo(), userName));
        showDialog(this, null);
    }

    /**
     * Reverse of getBankCode over the same nineteen codes, for example "308" maps to the name
     * getBankCode turns back into "308". An unlisted code returns null, and bankCode must be
     * non-null because equals is called on it.
     */
    private CharSequence getBankName(String bankCode) {
        if (bankCode.equals("102")) {
            return "中国工商银行";
        } else if (bankCode.equals("103")) {
            return "中国农业银行";
        } else if (bankCode.equals("104")) {
            return "中国银行";
        } else if (bankCode.equals("105")) {
            return "中国建设银行";
        } else if (bankCode.equals("201")) {
            return "国家开发银行";
        } else if (bankCode.equals("202")) {
            return "中国进出口银行";
        } else if (bankCode.equals("203")) {
            return "中国农业发展银行";
        } else if (bankCode.equals("301")) {
            return "交通银行";
        } else if (bankCode.equals("302")) {
            return "中信银行";
        } else if (bankCode.equals("303")) {
            return "中国光大银行";
        } else if (bankCode.equals("304")) {
            return "华夏银行";
        } else if (bankCode.equals("305")) {
            return "中国民生银行";
        } else if (bankCode.equals("306")) {
            return "广东发展银行";
        } else if (bankCode.equals("307")) {
            return "平安银行";
        } else if (bankCode.equals("308")) {
            return "招商银行";
        } else if (bankCode.equals("309")) {
            return "兴业银行";
        } else if (bankCode.equals("310")) {
            return "上海浦东发展银行";

        } else if (bankCode.equals("313")) {
            return "城市商业银行";
        } else if (bankCode.equals("403")) {
            return "中国邮政储蓄银行";
        }
        return null;
    }

    /**
     * Highlights the clicked card in white and returns every other existing card to its normal
     * colours.
     */
    public void SetSelColor(View view) {

        // Reset pass: each inflated card's name goes to hemai_textleft and its number to text.
        // Null checks skip cards not yet inflated. Each number view is the one found inside the
        // same item, so firstCardItem pairs with secondCardNumView.
        if (firstCardNameView != null) {
            firstCardNameView.setTextColor(getResources().getColor(R.color.hemai_textleft));
            secondCardNumView.setTextColor(getResources().getColor(R.color.text));
        }
        if (secondCardNameView != null) {
            secondCardNameView.setTextColor(getResources().getColor(R.color.hemai_textleft));
            thirdCardNumView.setTextColor(getResources().getColor(R.color.text));
        }
        if (thirdCardNameView != null) {
            thirdCardNameView.setTextColor(getResources().getColor(R.color.hemai_textleft));
            fourthCardNumView.setTextColor(getResources().getColor(R.color.text));
        }
        if (fourthCardNameView != null) {
            fourthCardNameView.setTextColor(getResources().getColor(R.color.hemai_textleft));
            fifthCardNumView.setTextColor(getResources().getColor(R.color.text));
        }
        if (fifthCardNameView != null) {
            fifthCardNameView.setTextColor(getResources().getColor(R.color.hemai_textleft));
            sixthCardNumView.setTextColor(getResources().getColor(R.color.text));
        }

        // 判断哪个被单击
        if (view.equals(firstCardItem)) {
            firstCardNameView.setTextColor(getResources().getColor(R.color.white));
            secondCardNumView.setTextColor(getResources().getColor(R.color.white));
            // onClick hides the full-name input before calling here, so it ends up visible only
            // when the clicked card's full name is blank or "-".
            if (isBlankOrDash(firstCardField)) {
                bankFullNameLayout.setVisibility(View.VISIBLE);

            }

        }
        if (view.equals(secondCardItem)) {
            secondCardNameView.setTextColor(getResources().getColor(R.color.white));
            thirdCardNumView.setTextColor(getResources().getColor(R.color.white));
            if (isBlankOrDash(secondCardField)) {
                bankFullNameLayout.setVisibility(View.VISIBLE);
            }

        }
        if (view.equals(thirdCardItem)) {
            thirdCardNameView.setTextColor(getResources().getColor(R.color.white));
            fourthCardNumView.setTextColor(getResources().getColor(R.color.white));
            if (isBlankOrDash(thirdCardField)) {
                bankFullNameLayout.setVisibility(View.VISIBLE);
            }

        }
        if (view.equals(fourthCardItem)) {
            fourthCardNameView.setTextColor(getResources().getColor(R.color.white));
            fifthCardNumView.setTextColor(getResources().getColor(R.color.white));
            if (isBlankOrDash(fourthCardField)) {
                bankFullNameLayout.setVisibility(View.VISIBLE);
            }
        }
        if (view.equals(fifthCardItem)) {
            fifthCardNameView.setTextColor(getResources().getColor(R.color.white));
            sixthCardNumView.setTextColor(getResources().getColor(R.color.white));
            if (isBlankOrDash(fifthCardField)) {
                bankFullNameLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Binds views and listeners, then fires four requests (1620, 1619, 1457, 1423). Their replies
     * can arrive in any order and are all handled in ResponseSuccess.
     */
    @SuppressWarnings("deprecation")
    public void initViews() {
        setTitle(R.string.wangshangyinhangrecharge);
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setTitleRightButton("", titleRightClickListener);

        // Clears the title bar background drawable.
        baseLayout.titleLayout.setBackgroundDrawable(null);
        usernameText = (TextView) findViewById(R.id.username);
        userBalanceText = (TextView) findViewById(R.id.userbalance);
        canBalanceText = (TextView) findViewById(R.id.canbalance);
        freeMoneyText = (TextView) findViewById(R.id.getfreemoney);

        drawMoneyInput = (EditText) findViewById(R.id.mtixian_inputdrawmoney);
        bankFullNameInput = (EditText) findViewById(R.id.mtixian_inputbankfullname);

        addCardAlertText = (TextView) findViewById(R.id.mtixian_addcardnum_alertinfo);
        drawMoneyLayout = (LinearLayout) findViewById(R.id.displaycandrawmoney);
        bankFullNameLayout = (LinearLayout) findViewById(R.id.displaycandrawmoney_bankfullname);
        cardListLayout = (LinearLayout) findViewById(R.id.displaycardlist);
        addBankCardButton = (Button) findViewById(R.id.mtixian_addbankcard_btn);
        freeMoneyLayout = (LinearLayout) findViewById(R.id.freemoney_ll);
        bankListLayout = (LinearLayout) findViewById(R.id.banklist_ll);
        commitButton = (Button) findViewById(R.id.mtixian_commit);
        tipLayout = (RelativeLayout) findViewById(R.id.tishi_relative);

        scrollView = (ScrollView) findViewById(R.id.mtixian_scrollview);
        rootLayout = (LinearLayout) findViewById(R.id.tixian_all_lin);

        tipLayout.setOnClickListener(this);
        addBankCardButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // The current account's nickname is shown in the user name field.
        nickName = CaiboApp.getInstance().getCurrentAccount().nickName;
        usernameText.setText(nickName);

        loadBankCardList();

        requestSender.send(getClassName(), PacketFactory.buildPacket1619(getHandler(), getClientInfo(), "1", ""));

        requestSender.send(getClassName(), PacketFactory.buildPacket1457(getHandler(), getClientInfo(), "1", "", ""));

        loadUserBankCards();
    }

    /**
     * Builds a WithdrawConfirmDialog from the callback, real name, bank name, card number and
     * amount, and shows it.
     */
    public void showPasswordDialog(DialogCallback dc, String nm, String blk, String bak, String dm) {
        WithdrawConfirmDialog di = new WithdrawConfirmDialog(this, dc, nm, blk, bak, dm);
        di.show();
    }

    /*
     * 提款
     */
    public void submitWithdraw(String boundId) {
        // Sends 1622 with the given card ID and fixed arguments "1" and "". The withdraw itself is
        // sent only when this reply has code 0.
        requestSender.send(getClassName(), PacketFactory.buildPacket1622(getHandler(), getClientInfo(), boundId, "1", ""));
    }

    /** 第1项卡名 **/
    TextView firstCardNameView;
    /**
     * Name views for card items two to five. The matching number views are named one position
     * ahead, for example secondCardNameView pairs with thirdCardNumView.
     */
    TextView secondCardNameView;

    TextView thirdCardNameView;

    TextView fourthCardNameView;

    TextView fifthCardNameView;

    /** 第1项卡号 **/
    TextView secondCardNumView;
    TextView thirdCardNumView;
    TextView fourthCardNumView;
    TextView fifthCardNumView;
    TextView sixthCardNumView;

    /**
     * Card item layouts for list positions 0 to 4. Each stays null until showBankCards reaches
     * that position.
     */
    LinearLayout firstCardItem;
    LinearLayout secondCardItem;
    LinearLayout thirdCardItem;
    LinearLayout fourthCardItem;
    LinearLayout fifthCardItem;
    /**
     * Bank full name of each card, checked by SetSelColor to decide whether the full-name input
     * must be shown.
     */
    String firstCardField;
    String secondCardField;
    String thirdCardField;
    String fourthCardField;
    String fifthCardField;

    /**
     * One long-click listener, built with this activity, shared by every card item.
     */
    View.OnLongClickListener itemLongClickListener = new ItemLongClickListener(this);

    /**
     * Inflates up to five card rows and appends them to bankListLayout; items past index 4 match
     * no branch and are not shown. It does not clear the list itself; the 1409 handler and
     * onActivityResult clear it before reloading.
     */
    public void showBankCards(java.util.List<BankCardItem> bankCardItems) {
        for (int i = 0; i < bankCardItems.size(); i++) {

            // The first card is selected automatically: orange background, white text, and its tag
            // parsed into the selection fields.
            if (i == 0) {
                firstCardItem = (LinearLayout) getLayoutInflater().inflate(R.layout.internettikuan_abclistitem, null);

                firstCardItem.setOnClickListener(this);
                firstCardItem.setOnLongClickListener(itemLongClickListener);
                firstCardNameView = (TextView) firstCardItem.findViewById(R.id.mtixian_itembackname);

                secondCardNumView = (TextView) firstCardItem.findViewById(R.id.mtixian_itembacknum);
                firstCardNameView.setText(getBankName(bankCardItems.get(i).bankCode));
                secondCardNumView.setText(maskCardNumber(bankCardItems.get(i).cardNumber));
                // Without a bound card the tag has six fields ending in cardId. With one it has
                // five, which matches splitCardInfo reading the sixth field only when isBoundCard
                // is false.
                if (!isBoundCard) {
                    selectedCardId = bankCardItems.get(i).cardId;

                    firstCardField = bankCardItems.get(i).bankFullName;

                    // A blank or "-" full name on the first card shows the full-name input right
                    // away.
                    if (firstCardField.equals("-") || StringUtils.isEmpty(firstCardField)) {
                        bankFullNameLayout.setVisibility(View.VISIBLE);
                    }

                    selectedCardTag = bankCardItems.get(i).bankCode + "&" + bankCardItems.get(i).boundId + "&"
                            + bankCardItems.get(i).bindId + "&" + bankCardItems.get(i).bankFullName + "&"
                            + bankCardItems.get(i).cardNumber + "&" + bankCardItems.get(i).cardId;
                } else {
                    selectedCardTag = bankCardItems.get(i).bankCode + "&" + bankCardItems.get(i).boundId + "&"
                            + bankCardItems.get(i).bindId + "&" + bankCardItems.get(i).bankFullName + "&"
                            + bankCardItems.get(i).cardNumber;
                }
                // Parsing now means the selection fields hold the first card even if the user
                // never taps a card.
                splitCardInfo(selectedCardTag);
                firstCardItem.setTag(selectedCardTag);
                firstCardItem.setBackgroundColor(getResources().getColor(R.color.orange_tixian));

                firstCardNameView.setTextColor(getResources().getColor(R.color.white));
                secondCardNumView.setTextColor(getResources().getColor(R.color.white));

                bankListLayout.addView(firstCardItem);
                // A bound card is the only card and cannot be reselected.
                if (isBoundCard) {
                    firstCardItem.setClickable(false);
                }

            } else if (i == 1) {
                secondCardItem = (LinearLayout) getLayoutInflater().inflate(R.layout.internettikuan_abclistitem, null);

                secondCardItem.setOnClickListener(this);
                secondCardItem.setOnLongClickListener(itemLongClickListener);

                secondCardNameView = (TextView) secondCardItem.findViewById(R.id.mtixian_itembackname);

                thirdCardNumView = (TextView) secondCardItem.findViewById(R.id.mtixian_itembacknum);
                secondCardNameView.setText(getBankName(bankCardItems.get(i).bankCode));
                thirdCardNumView.setText(maskCardNumber(bankCardItems.get(i).cardNumber));
                // Cards two to five always get six-field tags; they are parsed only when tapped.
                secondCardItem.setTag(bankCardItems.get(i).bankCode + "&" + bankCardItems.get(i).boundId + "&"
                        + bankCardItems.get(i).bindId + "&" + bankCardItems.get(i).bankFullName + "&"
                        + bankCardItems.get(i).cardNumber + "&" + bankCardItems.get(i).cardId);
                secondCardField = bankCardItems.get(i).bankFullName;

                bankListLayout.addView(secondCardItem);

            } else if (i == 2) {
                thirdCardItem = (LinearLayout) getLayoutInflater().inflate(R.layout.internettikuan_abclistitem, null);

                thirdCardItem.setOnClickListener(this);
                thirdCardItem.setOnLongClickListener(itemLongClickListener);

                thirdCardNameView = (TextView) thirdCardItem.findViewById(R.id.mtixian_itembackname);

                fourthCardNumView = (TextView) thirdCardItem.findViewById(R.id.mtixian_itembacknum);
                thirdCardNameView.setText(getBankName(bankCardItems.get(i).bankCode));
                fourthCardNumView.setText(maskCardNumber(bankCardItems.get(i).cardNumber));
                thirdCardItem.setTag(bankCardItems.get(i).bankCode + "&" + bankCardItems.get(i).boundId + "&"
                        + bankCardItems.get(i).bindId + "&" + bankCardItems.get(i).bankFullName + "&"
                        + bankCardItems.get(i).cardNumber + "&" + bankCardItems.get(i).cardId);

                thirdCardField = bankCardItems.get(i).bankFullName;

                bankListLayout.addView(thirdCardItem);

            } else if (i == 3) {
                fourthCardItem = (LinearLayout) getLayoutInflater().inflate(R.layout.internettikuan_abclistitem, null);

                fourthCardItem.setOnClickListener(this);
                fourthCardItem.setOnLongClickListener(itemLongClickListener);

                fourthCardNameView = (TextView) fourthCardItem.findViewById(R.id.mtixian_itembackname);

                fifthCardNumView = (TextView) fourthCardItem.findViewById(R.id.mtixian_itembacknum);

                fourthCardNameView.setText(getBankName(bankCardItems.get(i).bankCode));
                fifthCardNumView.setText(maskCardNumber(bankCardItems.get(i).cardNumber));
                fourthCardItem.setTag(bankCardItems.get(i).bankCode + "&" + bankCardItems.get(i).boundId + "&"
                        + bankCardItems.get(i).bindId + "&" + bankCardItems.get(i).bankFullName + "&"
                        + bankCardItems.get(i).cardNumber + "&" + bankCardItems.get(i).cardId);

                fourthCardField = bankCardItems.get(i).bankFullName;

                bankListLayout.addView(fourthCardItem);

            } else if (i == 4) {
                fifthCardItem = (LinearLayout) getLayoutInflater().inflate(R.layout.internettikuan_abclistitem, null);

                fifthCardItem.setOnClickListener(this);
                fifthCardItem.setOnLongClickListener(itemLongClickListener);

                fifthCardNameView = (TextView) fifthCardItem.findViewById(R.id.mtixian_itembackname);

                sixthCardNumView = (TextView) fifthCardItem.findViewById(R.id.mtixian_itembacknum);

                fifthCardNameView.setText(getBankName(bankCardItems.get(i).bankCode));
                sixthCardNumView.setText(maskCardNumber(bankCardItems.get(i).cardNumber));
                fifthCardItem.setTag(bankCardItems.get(i).bankCode + "&" + bankCardItems.get(i).boundId + "&"
                        + bankCardItems.get(i).bindId + "&" + bankCardItems.get(i).bankFullName + "&"
                        + bankCardItems.get(i).cardNumber + "&" + bankCardItems.get(i).cardId);

                fifthCardField = bankCardItems.get(i).bankFullName;

                bankListLayout.addView(fifthCardItem);

            }

        }

    }

    /**
     * 部分卡号打码
     */
    public String maskCardNumber(String cardNum) {
        // Numbers of 8 or more characters keep the first 8 and last 4 characters around "****".
        // For example "1234567890123456" becomes "12345678****3456"; shorter numbers come back
        // unchanged.
        if (cardNum.length() >= 8) {
            return cardNum.substring(0, 8) + "****" + cardNum.substring(cardNum.length() - 4);
        } else {
            return cardNum;
        }
    }

    /**
     * Sends 1620. It is called at start-up and again after a card is added.
     */
    public void loadBankCardList() {
        requestSender.send(getClassName(), PacketFactory.buildPacket1620(getHandler(), getClientInfo(), "1", ""));
    }

    /**
     * True for empty text or exactly "-", which this screen treats as no full name on file.
     */
    public boolean isBlankOrDash(String text) {
        return StringUtils.isEmpty(text) || text.equals("-");
    }

    /**
     * Maps a bank name to its code by exact string match; any unlisted name falls through to
     * "102".
     */
    public String getBankCode(String bankName) {

        if (bankName.equals("中国工商银行")) {
            return "102";
        } else if (bankName.equals("中国农业银行")) {
            return "103";
        } else if (bankName.equals("中国银行")) {
            return "104";
        } else if (bankName.equals("中国建设银行")) {
            return "105";
        } else if (bankName.equals("国家开发银行")) {
            return "201";
        } else if (bankName.equals("中国进出口银行")) {
            return "202";
        } else if (bankName.equals("中国农业发展银行")) {
            return "203";

        } else if (bankName.equals("交通银行")) {
            return "301";
        } else if (bankName.equals("中信银行")) {
            return "302";
        } else if (bankName.equals("中国光大银行")) {
            return "303";
        } else if (bankName.equals("华夏银行")) {
            return "304";
        } else if (bankName.equals("中国民生银行")) {
            return "305";
        } else if (bankName.equals("广东发展银行")) {
            return "306";
        } else if (bankName.equals("平安银行")) {
            return "307";
        } else if (bankName.equals("招商银行")) {
            return "308";
        } else if (bankName.equals("兴业银行")) {
            return "309";
        } else if (bankName.equals("上海浦东发展银行")) {
            return "310";
        } else if (bankName.equals("城市商业银行")) {
            return "313";
        } else if (bankName.equals("中国邮政储蓄银行")) {
            return "403";
        }
        return "102";
    }

    /**
     * Parses a card tag by "&" into the selection fields. For example "308&b1&d1&Full&1234&9"
     * gives bankCode "308", boundId "b1", bindId "d1", bankFullName "Full", cardNumber "1234" and,
     * when not bound, selectedCardId "9".
     */
    public void splitCardInfo(String allString) {
        String[] arr = allString.split("&");
        bankCode = arr[0];
        boundId = arr[1];
        bindId = arr[2];
        bankFullName = arr[3];
        cardNumber = arr[4];
        if (!isBoundCard) {
            selectedCardId = arr[5];
        }

    }

    /**
     * Resets a card's background to white, skipping cards that were never inflated.
     */
    public void isnull(View view) {
        if (view != null) {
            view.setBackgroundColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * After the add-card screen returns RESULT_OK, the list is cleared and reloaded through 1620
     * so the new card appears.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADDDRAWMONEYCARD) {
                bankListLayout.removeAllViews();
                loadBankCardList();

            }
        }

    }

    /**
     * Request code matched in onActivityResult for the add-card screen.
     */
    public static final int REQUEST_CODE_ADDDRAWMONEYCARD = 1111;

    /**
     * Dispatches taps by comparing the view with each known control. The checks are separate ifs,
     * but any one view matches at most one of them.
     */
    @Override
    public void onClick(View view) {

        if (view.equals(addBankCardButton)) {
            startActivityForResult(new Intent(this, AddDrawmoneyCardActivity.class),
                    REQUEST_CODE_ADDDRAWMONEYCARD);

        }
        // Card selection: card rows all go through this branch.
        if (view.equals(firstCardItem) || view.equals(secondCardItem) || view.equals(thirdCardItem)
                || view.equals(fourthCardItem) || view.equals(fifthCardItem)) {
            // The bound card cannot be changed, so taps are ignored.
            if (isBoundCard) {
                return;
            }
            // Hidden first so SetSelColor can re-show it only for a card without a full name.
            bankFullNameLayout.setVisibility(View.GONE);

            isnull(firstCardItem);
            isnull(secondCardItem);
            isnull(thirdCardItem);
            isnull(fourthCardItem);
            isnull(fifthCardItem);

            view.setBackgroundColor(getResources().getColor(R.color.orange_tixian));

            SetSelColor(view);

            // The tapped card's tag now drives the fields used by the next submit.
            selectedCardTag = view.getTag().toString();
            splitCardInfo(selectedCardTag);

        }

        // Commit needs an amount; what else it needs depends on isBankNameFilled and isBoundCard.
        if (view.equals(commitButton)) {

            if (isBankNameFilled) {
                if (!StringUtils.isEmpty(drawMoneyInput.getText().toString())) {
                    // Bound card: opens the password confirmation dialog and logs an analytics
                    // event carrying the amount.
                    if (isBoundCard) {
                        showPasswordDialog(new WithdrawPasswordCallback(this), realName, getBankName(bankCode)
                                .toString(), cardNumber, drawMoneyInput.getText().toString());
                        com.umeng.analytics.MobclickAgent.onEvent(appContext, "event_wodecaipiao_tikuan_money",
                                drawMoneyInput.getText().toString());
                    } else {

                        // Not bound: if the full-name input is showing it must be filled,
                        // otherwise an alert is shown instead.
                        if (bankFullNameLayout.getVisibility() == View.VISIBLE
                                && StringUtils.isEmpty(bankFullNameInput.getText().toString())) {
                            MessageDialog dialog = new MessageDialog(appContext, 2, new DrawAmountAlertCallback(this),
                                    "提示", "请输入提款金额和开户行全称");
                            dialog.show();
                        } else {
                            // 更新银行全称
                            if (bankFullNameLayout.getVisibility() == View.VISIBLE) {

                                // A typed full name replaces the one parsed from the card tag.
                                bankFullName = bankFullNameInput.getText().toString();
                            }
                            // Starts the two-step withdraw with the card ID parsed from the tag.
                            submitWithdraw(selectedCardId);
                        }
                    }
                } else {
                    MessageDialog dialog = new MessageDialog(appContext, 2, new EmptyAmountAlertCallback(this), "提示", "请输入提款金额");
                    dialog.show();
                }
            } else {
                // isBankNameFilled is only set to false in the 1409 handler, where isBoundCard is
                // also set to true; here both amount and full name are required before the
                // password dialog opens.
                if (!StringUtils.isEmpty(drawMoneyInput.getText().toString())
                        && !StringUtils.isEmpty(bankFullNameInput.getText().toString())) {
                    if (isBoundCard) {
                        showPasswordDialog(new WithdrawAmountCallback(this), realName, getBankName(bankCode)
                                .toString(), cardNumber, drawMoneyInput.getText().toString());
                    }
                } else {
                    MessageDialog dialog = new MessageDialog(appContext, 2, new MissingInfoAlertCallback(this), "提示",
                            "请输入提款金额和开户行全称");
                    dialog.show();
                }
            }

        }

        // Shows the fixed notice text in a message dialog.
        if (view.equals(tipLayout)) {
            MessageDialog dialog = new MessageDialog(appContext, 2, new AntiMoneyLaunderingAlertCallback(this), "提示",
                    "为了防止少数用户利用365进行套现和洗钱行为，办理提款时涉嫌洗钱行为(充值预付款购彩不到30%)，我们将拒绝办理，针对此类用户提款将加收10%的异常提款处理费用，同时，提款到帐日自提出申请之日起，不少于15天，充值资金(扣除充值手续费后)将原路退回");
            dialog.show();

        }

        // The back button exists only after a successful withdraw; it closes the screen.
        if (view.equals(backButton)) {
            finish();
        }
    }

    /**
     * The layout must be set before initViews because initViews looks up every view by ID.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internettikuan_addbankcard);

        passwordFromIntent = getIntent().getStringExtra(passwordExtraKey);
        initViews();
    }

    /**
     * Builds an Intent for this screen carrying the isbangding string under isBangdingExtraKey.
     */
    public static Intent createIntent(Context context, String isbangding) {
        Intent intent = new Intent(context, InternetBankDrawActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(isBangdingExtraKey, isbangding);
        intent.putExtras(bundle);
        return intent;
    }

}
