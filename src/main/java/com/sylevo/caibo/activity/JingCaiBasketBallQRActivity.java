/*
 * Confirm step of a basketball bet. onCreate reads the selection from the extras, then loadBetData
 * derives the bet count summary, cost and bonus range from the multiple field. Submit runs the
 * checks in onClick and opens a confirm dialog. The listener classes then call back into the
 * package-private methods. doCommitAction either asks for identity verification, which returns
 * through onAction, or goes straight to onLotteryCodeReady. That leads to sendRequest and request
 * 1332, whose answer ResponseSuccess handles. totalCost, balance and betCount come from the base
 * class.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibowin.R;
import com.sylevo.core.bean.BetOrder;
import com.sylevo.core.result.BetResult;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.message.DetailPacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.umeng.analytics.MobclickAgent;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.SchemeCodec;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.BetListAdapter;

import java.util.ArrayList;

/**
 * 竞彩篮球投注确认：列出所选比赛和过关方式，按倍数显示注数、金额和预计奖金，确认后下单（1332），也可保存方案。
 * "编辑"回到选择页（JingcaiBasketBallActivity），带回玩法和所选选项。
 */
public class JingCaiBasketBallQRActivity extends BaseZuCaiActivity {

    /**
     * Extra keys shared by the two intent builders and onCreate.
     */
    static final String BET_COUNT_KEY = "mBetCount";
    static final String SELECTED_BALLS_KEY = "userselectedlist";
    static final String SELECTED_NUMS_KEY = "chuanfa";
    static final String ISSUE_NO_KEY = "qici";
    static final String PLAY_TYPE_KEY = "playtype";
    static final String CHAODAN_KEY = "ischaodan";
    static final String CHAODAN_INFO_KEY = "chaodaninfo";
    private static final int MAX_TOTAL_AMOUNT = 200000;

    /**
     * Used as the plan code, for the title name, for clearing the cache and in the 1332 packet.
     */
    final String lotteryCode = "200";
    /**
     * Never null after onCreate, because a missing extra becomes an empty list.
     */
    public ArrayList<BallSelectionManager> betList;
    /**
     * Pass types. Containing "单关" switches isSingleMode on.
     */
    public ArrayList<String> selectedNums;
    BetListAdapter adapter;
    /** 投注倍数、方案金额、注数 */
    int multiple = 1;
    /**
     * Copy of totalCost taken in loadBetData.
     */
    int planAmount;
    /**
     * Starts as the bet count from the intent.
     */
    int unitCount;
    /** "0" 保存方案，"1" 投注 */
    String planStatus = "1";
    /** 这次下单是保存方案（结果对话框打开保存的方案） */
    boolean fromSavedPlan;
    /** 所选内容含让分、大小分（"编辑"时带回） */
    boolean hasHandicap;
    /**
     * Like hasHandicap, but set by play type 14 or by options 4 and 5 under play type 18.
     */
    boolean hasTotal;
    /**
     * Empty when the intent carries no copy information.
     */
    String copyInfo = "";
    /**
     * Both bonus values are the range for a single multiple times the current multiple, set in
     * loadBetData.
     */
    double minBonus;
    double maxBonus;

    /** 选择页"确定"：betCount 注，过关方式 passTypes，issue 为期次（日期），copyInfo 抄单信息 */
    public static Intent createIntent(Context context, int betCount, ArrayList<BallSelectionManager> list,
                                      ArrayList<String> passTypes, String issue, byte playType, boolean chaodan,
                                      String copyInfo) {
        // Builds the intent through newIntent with hemai set to false, then adds the copy
        // information.
        Intent intent = newIntent(context, betCount, list, passTypes, issue, playType, chaodan, false);
        intent.putExtra(CHAODAN_INFO_KEY, copyInfo);
        return intent;
    }

    /** 方案详情"抄单"等入口 */
    public static Intent newIntent(Context context, int betCount, ArrayList<BallSelectionManager> list,
                                   ArrayList<String> passTypes, String issue, byte playType, boolean chaodan,
                                   boolean hemai) {
        // All values travel in one Bundle. The lists must be Serializable.
        Intent intent = new Intent(context, JingCaiBasketBallQRActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BET_COUNT_KEY, betCount);
        bundle.putSerializable(SELECTED_BALLS_KEY, list);
        bundle.putSerializable(SELECTED_NUMS_KEY, passTypes);
        bundle.putString(ISSUE_NO_KEY, issue);
        bundle.putByte(PLAY_TYPE_KEY, playType);
        bundle.putBoolean(CHAODAN_KEY, chaodan);
        bundle.putBoolean("ishemai", hemai);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlanCode(lotteryCode);
        // Sets the multiplier cap to 10000, which fits the short used for unitMultiplier.
        setMaxMultiplier((short) 10000);
        Bundle bundle = getIntent().getExtras();
        betCount = bundle.getInt(BET_COUNT_KEY);
        unitCount = betCount;
        // Unchecked cast. A null is replaced with an empty list just below, so later loops need no
        // null checks.
        betList = (ArrayList<BallSelectionManager>) bundle.getSerializable(SELECTED_BALLS_KEY);
        selectedNums = (ArrayList<String>) bundle.getSerializable(SELECTED_NUMS_KEY);
        if (betList == null) {
            betList = new ArrayList<BallSelectionManager>();
        }
        if (selectedNums == null) {
            selectedNums = new ArrayList<String>();
        }
        // A missing issue becomes "" so the title and packet strings never contain "null".
        issueNo = bundle.getString(ISSUE_NO_KEY) == null ? "" : bundle.getString(ISSUE_NO_KEY);
        setPlayType(bundle.getByte(PLAY_TYPE_KEY));
        setAutoFollow(bundle.getBoolean(CHAODAN_KEY));
        copyInfo = bundle.getString(CHAODAN_INFO_KEY) == null ? "" : bundle.getString(CHAODAN_INFO_KEY);
        // Under play type 18 the flags are ORed over every match. Options 2 or 3 set hasHandicap,
        // and options 4 or 5 set hasTotal. items.get throws if a match has fewer than six options.
        hasHandicap = getPlayType() == 12;
        hasTotal = getPlayType() == 14;
        for (BallSelectionManager match : betList) {
            if (getPlayType() == 18) {
                ArrayList<BallItem> items = match.getOptions(18);
                hasHandicap |= items.get(2).isSelected() || items.get(3).isSelected();
                hasTotal |= items.get(4).isSelected() || items.get(5).isSelected();
            }
        }
        setLotteryConfirmTitle(ChineseNumber.getLotteryName(lotteryCode), issueNo);
        // Normal mode offers save and back. Copy (auto-follow) mode offers edit and home instead,
        // and onKeyDown blocks Back.
        if (!isAutoFollow()) {
            setTitleRightButton("保存", new JingCaiBasketBallSaveClickListener(this));
            setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        } else {
            setTitleLeftButton("编辑", new JingCaiBasketBallOpenClickListener(this));
            setTitleRightButton("首页", titleRightClickListener);
        }
        adapter = new BetListAdapter(this, betList, getPlayType());
        selectBallList.setAdapter(adapter);
        addButton.setOnClickListener(this);
        subtractButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The summary is computed before the first request so the amounts show at once.
        loadBetData();
        // Bet info is fetched only for a logged-in user.
        if (isLogin()) {
            requestBetInfo();
        }
    }

    // ---- what the listeners read ----

    byte getBetType() {
        return getPlayType();
    }

    boolean isSingleMode() {
        return selectedNums.contains("单关");
    }

    ArrayList<BallSelectionManager> getSelectedMatches() {
        return betList;
    }

    /** 所选选项，"比赛编号:选项值,选项值;..."（选择页据此恢复选择） */
    String getOptions() {
        // Example: match "001" with values "3" and "0" selected, and match "002" with none, gives
        // "001:3,0". Matches without a selection are left out.
        StringBuffer sb = new StringBuffer();
        for (BallSelectionManager match : betList) {
            StringBuffer values = new StringBuffer();
            for (BallItem item : match.getOptions(getPlayType())) {
                if (item.isSelected()) {
                    if (values.length() > 0) {
                        values.append(',');
                    }
                    values.append(item.getValue());
                }
            }
            if (values.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(';');
                }
                sb.append(match.getMatchId()).append(':').append(values);
            }
        }
        return sb.toString();
    }

    // ---- amounts ----

    /** 一场比赛所选选项的赔率 */
    ArrayList<Double> getSelectedOdds(BallSelectionManager match) {
        // Odds come in option order, parsed by JingcaiQRActivity.parseOdds.
        ArrayList<Double> list = new ArrayList<Double>();
        for (BallItem item : match.getOptions(getPlayType())) {
            if (item.isSelected()) {
                list.add(JingcaiQRActivity.parseOdds(item.getOdds()));
            }
        }
        return list;
    }

    @Override
    public void loadBetData() {
        // An empty field means multiple 1. Non-numeric text would throw NumberFormatException.
        String text = multiplierText.getText().toString();
        multiple = text.length() == 0 ? 1 : Integer.parseInt(text);
        unitMultiplier = (short) multiple;
        // This call fills totalCost, which the next two lines read, so it must come first.
        showBetSummaryWithList(betCount, selectedNums, multiple);
        planAmount = totalCost;
        totalAmount = totalCost;
        ArrayList<ArrayList<Double>> odds = new ArrayList<ArrayList<Double>>();
        // dans[i] and odds.get(i) describe the same match.
        boolean[] dans = new boolean[betList.size()];
        for (int i = 0; i < betList.size(); i++) {
            odds.add(getSelectedOdds(betList.get(i)));
            dans[i] = betList.get(i).isDan();
        }
        // Example: a range of {2.5, 10.0} with multiple 3 gives minBonus 7.5 and maxBonus 30.0.
        double[] range = JingcaiQRActivity.bonusRange(odds, dans, selectedNums);
        minBonus = range[0] * multiple;
        maxBonus = range[1] * multiple;
        bonusValue = maxBonus;
        showExpectedBonus(minBonus, maxBonus);
    }

    // ---- ordering ----

    /** 方案编码（playType|比赛:选项;...|过关|胆|注数|倍数）；joint 为合买 */
    String getResultString(ArrayList<BallSelectionManager> list, String multipleText, String amount, String count,
                           boolean joint) {
        // The code is built from the type code, pass types, the given matches, the count and the
        // multiple text.
        return SchemeCodec.encode(BetTypes.getTypeCode(getPlayType()), selectedNums, list, count, multipleText,
                getPlayType());
    }

    /** 下单（1332）：codeWithToken 是方案编码加 "@n"，fundSource 1 为保存方案，betMode "0" 保存 */
    void sendRequest(String codeWithToken, String lottery, byte fundSource, String betMode) {
        // Splits at the last '@'. For example, "X@1" gives code "X" and token "@1". Without an
        // '@', the whole string is the code and the token defaults to "@1". The packet then gets
        // lottery + "$1" and issueNo + "@1".
        int at = codeWithToken.lastIndexOf('@');
        String code = at < 0 ? codeWithToken : codeWithToken.substring(0, at);
        String token = at < 0 ? "@1" : codeWithToken.substring(at);
        // Records the mode sent ("0" saves, "1" bets).
        planStatus = betMode;
        showManyPostDialog(this, fundSource == 1 ? "正在保存,请稍候......" : "正在投注,请稍候");
        requestSender.send(getClassName(), PacketFactory.buildPacket1332(getHandler(), getClientInfo(),
                lottery + "$" + token.substring(1), BetTypes.getTypeCode(getPlayType()), issueNo + token, code,
                totalCost, fundSource, openMode, unitMultiplier, 0, betMode));
    }

    /** 确认投注后：需要身份验证时先验证（回到 onAction），否则直接下单 */
    void doCommitAction(byte action) {
        // When timeLocked is set, the verification answer comes back through onAction with action
        // 51.
        if (timeLocked) {
            verifyIdentityAccess(action, (byte) 1);
        } else {
            onLotteryCodeReady("@1");
        }
    }

    @Override
    protected void onAction(int action, Object... params) {
        super.onAction(action, params);
        // Only a first parameter equal to 1 proceeds. params[0] must be present and numeric, or
        // this line throws.
        if (action == 51 && Integer.parseInt(params[0].toString()) == 1) {
            WakeUpTimeLock();
            onLotteryCodeReady("@1");
        }
    }

    @Override
    protected void onLotteryCodeReady(String token) {
        // The balance is checked again just before ordering. fromSavedPlan false makes
        // ResponseSuccess deduct the cost and clear the cache.
        if (balance < totalCost) {
            showRechargeDialog(this);
        } else {
            fromSavedPlan = false;
            sendRequest(getResultString(betList, String.valueOf(multiple), String.valueOf(planAmount),
                    String.valueOf(betCount), false) + token, lotteryCode, (byte) 0, "1");
        }
    }

    /**
     * Warning dialog whose callback is JingCaiBasketBallEmptyCallback.
     */
    void showAddictionWarning() {
        new MessageDialog(this, 2, new JingCaiBasketBallEmptyCallback(this), "提示",
                getString(R.string.addict_warning)).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Checks run in this order: login (result code 12), the 100000 cap, roundedBalance, the
        // 200000 cap, then agreement. For example, a totalCost of 150000 stops at the 10万 dialog.
        // A hidden arrowImage means the agreement is not accepted.
        if (v.equals(submitButton)) {
            if (!isLogin()) {
                startActivityForResult(new Intent(this, LoginActivity.class), 12);
            } else if (totalCost > 100000) {
                new MessageDialog(this, 2, new JingCaiBasketBallEmptyCallback(this), "提示", "方案金额不能超过10万").show();
            } else if (totalCost > roundedBalance) {
                MessageDialog dialog = new MessageDialog(this, new JingCaiBasketBallRechargeCallback(this));
                dialog.setMessageText("余额不足是否充值");
                dialog.show();
            } else if (totalCost > MAX_TOTAL_AMOUNT) {
                showToast("投注总金额不能超过20万.");
            } else if (arrowImage.getVisibility() == View.GONE) {
                showToast("请同意示例平台用户协议");
            } else {
                MobclickAgent.onEvent(this, "event_goucai_touzhu_caizhong", "竞彩篮球");
                new MessageDialog(this, 1, new JingCaiBasketBallConfirmCallback(this), "提示", "确认投注吗?").show();
            }
        }
    }

    @Override
    public void ResponseSuccess(int requestId, Message msg) {
        super.ResponseSuccess(requestId, msg);
        // Only request 1332 is handled here. A null order returns after the progress dialog is
        // closed.
        if (requestId == 1332) {
            closeDialog();
            BetOrder order = (BetOrder) msg.obj;
            if (order == null) {
                return;
            }
            // For a real bet, the balance is reduced locally and RESULT_OK is set. Every success
            // opens a dialog that leads to the order number.
            if (order.resultCode == 0) {
                if (!fromSavedPlan) {
                    clearCache(lotteryCode, issueNo, getPlayType());
                    balance = balance - totalCost;
                    showBalance(balance);
                    setResult(RESULT_OK);
                }
                BetResult result = new BetResult();
                result.orderId = order.orderNo;
                MessageDialog dialog = new MessageDialog(this, 1, new JingCaiBasketBallPurchaseCallback(this, result),
                        "提示", fromSavedPlan ? "方案保存成功" : "投注成功");
                dialog.setConfirmText("查看方案");
                dialog.setCancelText("继续购彩");
                dialog.show();
            } else if (order.resultCode == 10) {
                showRepeatBetDialog();
            } else if (order.resultCode == 2) {
                showNotEnoughMoneyDialog(getHandler(), this);
            } else if (order.resultCode == 4) {
                showIssueError(order.errorMessage);
            } else {
                showToast(DateFormatter.getMessage((short) requestId, (short) order.resultCode));
            }
        }
    }

    @Override
    public void NeedResend(int requestId, Message msg) {
        super.NeedResend(requestId, msg);
        // Resends only 1332 and only when its request bean is still stored.
        RequestBean request = getRequestBean(requestId);
        if (request != null && requestId == 1332) {
            requestSender.send(getClassName(), (DetailPacket) request);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without the base handling keeps Back from leaving the copy-mode screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isAutoFollow()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
