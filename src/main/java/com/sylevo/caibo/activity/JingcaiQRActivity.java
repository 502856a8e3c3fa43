/*
 * Shows a confirmation screen for a football betting slip, computes the expected prize range and
 * places or saves the order as request 1332. A caller builds the launch intent with newIntent, and
 * onCreate unpacks it, sets the title buttons and fills the match list. loadBetData then derives
 * the multiple, cost and prize range from the multiplier field. On submit, onClick checks login,
 * amount limits, balance and the agreement toggle before asking for confirmation. Ordering goes
 * through startRealOrderBet or onAction into onLotteryCodeReady and purchaseBet, and
 * ResponseSuccess handles the server's result codes.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibo.model.BetRecord;
import com.sylevo.caibowin.R;
import com.sylevo.core.bean.BetOrder;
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
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.AnimationHost;
import com.zentarex.widget.BetListAdapter;

import java.util.ArrayList;

/**
 * 竞彩足球投注确认：列出所选比赛和过关方式，按倍数显示注数、应付金额和预计奖金范围，确认后下单（1332）
 */
public class JingcaiQRActivity extends BaseZuCaiActivity {

    /**
     * Lottery code reused as the plan code, the title lookup, the cache-clearing key and the
     * prefix of the order content sent in purchaseBet.
     */
    static final String LOTTERY_CODE = "201";
    /**
     * The bundle keys below are written by newIntent and read back in onCreate, so the two must
     * stay in step.
     */
    static final String BET_COUNT_KEY = "mBetCount";
    static final String SELECTED_BALLS_KEY = "userselectedlist";
    static final String SELECTED_NUMS_KEY = "chuanfa";
    static final String ISSUE_NO_KEY = "qici";
    static final String PLAY_TYPE_KEY = "playtype";
    static final String CHAODAN_KEY = "ischaodan";
    /**
     * Cap checked in onClick, after the 100000 limit and the balance check.
     */
    private static final int MAX_TOTAL_AMOUNT = 200000;

    /**
     * Holds this activity, assigned in onCreate.
     */
    Context context;
    public ArrayList<BallSelectionManager> betList;
    public ArrayList<String> selectedNums;
    BetListAdapter adapter;
    /** 投注倍数 */
    int multiple = 1;
    /** "0" 保存方案，"1" 投注 */
    String payType = "1";
    /** 上次提交是保存方案 */
    boolean pendingBet;
    /** 返回选择页时带回的内容 */
    String extraOne = "";
    String extraTwo = "";
    /**
     * minBonus and maxBonus already include the current multiple, so they are not per-unit values.
     */
    double minBonus;
    double maxBonus;

    public static Intent newIntent(Context context, int betCount, ArrayList<BallSelectionManager> list,
                                   ArrayList<String> passTypes, String issueNo, byte playType, boolean chaodan,
                                   boolean hemai) {
        // The "ishemai" flag is put into the bundle here but is not read back in onCreate.
        Intent intent = new Intent(context, JingcaiQRActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BET_COUNT_KEY, betCount);
        bundle.putSerializable(SELECTED_BALLS_KEY, list);
        bundle.putSerializable(SELECTED_NUMS_KEY, passTypes);
        bundle.putString(ISSUE_NO_KEY, issueNo);
        bundle.putByte(PLAY_TYPE_KEY, playType);
        bundle.putBoolean(CHAODAN_KEY, chaodan);
        bundle.putBoolean("ishemai", hemai);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setPlanCode(LOTTERY_CODE);
        setMaxMultiplier((short) 10000);
        // The extras must be present: every value below is read from this bundle without a null
        // check.
        Bundle bundle = getIntent().getExtras();
        betCount = bundle.getInt(BET_COUNT_KEY);
        betList = (ArrayList<BallSelectionManager>) bundle.getSerializable(SELECTED_BALLS_KEY);
        selectedNums = (ArrayList<String>) bundle.getSerializable(SELECTED_NUMS_KEY);
        issueNo = bundle.getString(ISSUE_NO_KEY);
        setPlayType(bundle.getByte(PLAY_TYPE_KEY));
        setAutoFollow(bundle.getBoolean(CHAODAN_KEY));
        // extraOne and extraTwo keep the play type and issue number for returning to the selection
        // page.
        extraOne = String.valueOf(getPlayType());
        extraTwo = issueNo;
        setLotteryConfirmTitle(ChineseNumber.getLotteryName(LOTTERY_CODE), issueNo);
        // In auto-follow mode the left button edits and the right one goes home, and onKeyDown
        // also swallows Back.
        if (!isAutoFollow()) {
            setTitleRightButton("保存", new SavePlanClickListener(this));
            setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        } else {
            setTitleLeftButton("编辑", new ToZuQiuClickListener(this));
            setTitleRightButton("首页", titleRightClickListener);
        }
        bonusOptimizeButton.setVisibility(View.VISIBLE); // the base screen's 奖金优化 button
        adapter = new BetListAdapter(this, betList, getPlayType());
        selectBallList.setAdapter(adapter);
        // Computes cost and prize range once for the initial multiplier before any user edit.
        loadBetData();
        if (isLogin()) {
            requestBetInfo();
        }
    }

    /** 一场比赛所选选项的赔率 */
    ArrayList<Double> getSelectedOdds(BallSelectionManager match) {
        ArrayList<Double> list = new ArrayList<Double>();
        byte type = getPlayType();
        // Types 1, 15 and 16 read the three win/draw/lose flags; every other type walks the
        // match's ball items.
        if (type == 1 || type == 15 || type == 16) {
            boolean[] plain = { match.isWinSelected(), match.isDrawSelected(), match.isLoseSelected() };
            boolean[] let = { match.isLetWinSelected(), match.isLetDrawSelected(), match.isLetLoseSelected() };
            // For type 16 the mixed odds array holds plain odds at indices 0 to 2 and handicap
            // odds at 3 to 5, e.g. a handicap draw reads odds[4].
            String[] odds = type == 16 ? match.getMixedOdds() : match.getOdds();
            for (int i = 0; i < 3; i++) {
                boolean picked = type == 15 ? let[i] : plain[i];
                // The length checks skip a flagged option whose odds entry is absent instead of
                // throwing.
                if (picked && i < odds.length) {
                    list.add(parseOdds(odds[i]));
                }
                if (type == 16 && let[i] && i + 3 < odds.length) {
                    list.add(parseOdds(odds[i + 3]));
                }
            }
        } else {
            for (BallItem item : match.getBallItems(type)) {
                if (item.isSelected()) {
                    list.add(parseOdds(item.getOdds()));
                }
            }
        }
        return list;
    }

    static double parseOdds(String odds) {
        try {
            // Letters a and d are stripped before parsing; a null or unparsable string lands in
            // the catch and yields 0.
            return Double.parseDouble(odds.replace("a", "").replace("d", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 预计奖金范围：每注 2 元乘以所串比赛的赔率之积。最高为所有组合取各场最高赔率之和，最低为命中一注时
     * 的最小奖金（各场最低赔率的最小组合）。胆码场次必须出现在每个组合里。
     */
    static double[] bonusRange(ArrayList<ArrayList<Double>> odds, boolean[] dans, ArrayList<String> passTypes) {
        double min = Double.MAX_VALUE;
        double max = 0;
        int n = odds.size();
        for (String pass : passTypes) {
            // A pass text such as "3串1" gives a combination size of 3 from the part before 串, and
            // "单关" gives 1; any other format makes parseInt throw.
            int size = pass.equals("单关") ? 1 : Integer.parseInt(pass.split("串")[0]);
            int[] combo = new int[size];
            double[] r = combine(odds, dans, combo, 0, 0, n);
            // A pass type with no valid combination returns a zero maximum and is left out, so it
            // neither lowers min nor adds to max.
            if (r[1] > 0) {
                min = Math.min(min, r[0]);
                max += r[1];
            }
        }
        // When no pass type contributes, min stays at its sentinel and is reported as 0.
        return new double[] { min == Double.MAX_VALUE ? 0 : min, max };
    }

    /** 枚举 n 场中取 combo.length 场的组合，返回 {最小单注奖金, 最高奖金之和} */
    private static double[] combine(ArrayList<ArrayList<Double>> odds, boolean[] dans, int[] combo, int depth,
                                    int start, int n) {
        // At a full combination the prize is 2 times the product of each match's lowest or highest
        // odds; for odds [1.5, 2.0] and [3.0], low is 2*1.5*3 = 9 and high is 2*2*3 = 12.
        if (depth == combo.length) {
            int danCount = 0;
            for (boolean d : dans) {
                if (d) {
                    danCount++;
                }
            }
            int included = 0;
            double low = 2;
            double high = 2;
            for (int index : combo) {
                if (dans[index]) {
                    included++;
                }
                low *= java.util.Collections.min(odds.get(index));
                high *= java.util.Collections.max(odds.get(index));
            }
            // A combination must hold all dan matches, or as many as it has slots; otherwise it
            // returns the sentinel pair and adds nothing.
            if (included < Math.min(danCount, combo.length)) {
                return new double[] { Double.MAX_VALUE, 0 };
            }
            return new double[] { low, high };
        }
        double min = Double.MAX_VALUE;
        double sum = 0;
        for (int i = start; i < n; i++) {
            // Matches with no selected odds are skipped, since Collections.min on an empty list
            // would throw.
            if (odds.get(i).isEmpty()) {
                continue;
            }
            combo[depth] = i;
            double[] r = combine(odds, dans, combo, depth + 1, i + 1, n);
            min = Math.min(min, r[0]);
            sum += r[1];
        }
        return new double[] { min, sum };
    }

    @Override
    public void loadBetData() {
        String text = multiplierText.getText().toString();
        // An empty multiplier field counts as 1; non-numeric text makes parseInt throw.
        multiple = text.length() == 0 ? 1 : Integer.parseInt(text);
        unitMultiplier = (short) multiple;
        showBetSummaryWithList(betCount, selectedNums, multiple);
        // totalAmount is copied from totalCost after the summary call, so this order must be kept.
        totalAmount = totalCost;
        ArrayList<ArrayList<Double>> odds = new ArrayList<ArrayList<Double>>();
        boolean[] dans = new boolean[betList.size()];
        for (int i = 0; i < betList.size(); i++) {
            odds.add(getSelectedOdds(betList.get(i)));
            dans[i] = betList.get(i).isDan();
        }
        double[] range = bonusRange(odds, dans, selectedNums);
        // Scaling by the multiple: with the 9 to 12 range above and a multiple of 3, the shown
        // prizes are 27 and 36.
        minBonus = range[0] * multiple;
        maxBonus = range[1] * multiple;
        bonusValue = maxBonus;
        showExpectedBonus(minBonus, maxBonus);
    }

    /** 所选比赛的编号，逗号分隔 */
    String getMatchIds() {
        StringBuffer sb = new StringBuffer();
        for (BallSelectionManager match : betList) {
            // Ids are joined with commas and the trailing separator removed, e.g. 101 and 102 give
            // "101,102".
            StringUtils.append(sb, match.getMatchId(), ",");
        }
        StringUtils.removeTrailing(sb, ",");
        return sb.toString();
    }

    /** 过关方式文字，如"2串1,3串1" */
    String getOptionText() {
        StringBuffer sb = new StringBuffer();
        for (String s : selectedNums) {
            StringUtils.append(sb, s, ",");
        }
        StringUtils.removeTrailing(sb, ",");
        return sb.toString();
    }

    boolean isSingleBet() {
        return selectedNums.contains("单关");
    }

    /** 投注内容编码 */
    String buildBetContent() {
        return SchemeCodec.encode(BetTypes.getTypeCode(getPlayType()), selectedNums, betList,
                String.valueOf(betCount), String.valueOf(multiple), getPlayType());
    }

    /** 方案内容附上注数、金额、倍数；isSave 为 true 表示保存方案 */
    String storeBetInfo(String betInfo, String betCountText, String amount, String multipleText, boolean joint,
                        boolean isSave) {
        // payType records the mode ("0" save, "1" bet), and the pieces are joined with $, e.g.
        // "X", "4", "8", "1" give "X$4$8$1".
        payType = isSave ? "0" : "1";
        return betInfo + "$" + betCountText + "$" + amount + "$" + multipleText;
    }

    /** 下单：fundSource 1 为保存方案 */
    void purchaseBet(String code, AnimationHost waitDialog, byte fundSource, String betMode) {
        // fundSource 1 shows the saving message; any other value shows the betting message.
        showManyPostDialog(this, fundSource == 1 ? "正在保存,请稍候......" : "正在投注,请稍候");
        requestSender.send(getClassName(), PacketFactory.buildPacket1332(getHandler(), getClientInfo(),
                LOTTERY_CODE + "$" + code, BetTypes.getTypeCode(getPlayType()), issueNo + "@1", code, totalCost,
                fundSource, openMode, unitMultiplier, 0, betMode));
    }

    /** 确认投注后：需要身份验证时先验证，否则直接下单 */
    void startRealOrderBet(byte action) {
        // When timeLocked is set, identity is verified first and onAction resumes the order on
        // action 51 with result 1.
        if (timeLocked) {
            verifyIdentityAccess(action, (byte) 1);
        } else {
            onLotteryCodeReady("@1");
        }
    }

    @Override
    protected void onAction(int action, Object... params) {
        super.onAction(action, params);
        if (action == 51 && Integer.parseInt(params[0].toString()) == 1) {
            WakeUpTimeLock();
            onLotteryCodeReady("@1");
        }
    }

    @Override
    protected void onLotteryCodeReady(String token) {
        // Falls back to the recharge dialog when the stored balance is below the cost; otherwise
        // it bets with fundSource 0.
        if (balance < totalCost) {
            showRechargeDialog(this);
        } else {
            payType = "1";
            purchaseBet(buildBetContent(), logoWaitDialog, (byte) 0, "1");
        }
    }

    /** 沉迷提示 */
    void showAddictWarning() {
        new MessageDialog(this, 2, new AddictWarningCallback(this), "提示", getString(R.string.addict_warning)).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The checks run in order, so a user who is not logged in is sent to login (request code
        // 12) before any amount or balance check.
        if (v.equals(submitButton)) {
            if (!isLogin()) {
                startActivityForResult(new Intent(this, LoginActivity.class), 12);
            } else if (totalCost > 100000) {
                new MessageDialog(this, 2, new IdleCallback(this), "提示", "方案金额不能超过10万").show();
            } else if (totalCost > roundedBalance) {
                MessageDialog dialog = new MessageDialog(this, new RechargeCallback(this));
                dialog.setMessageText("余额不足是否充值");
                dialog.show();
            } else if (totalCost > MAX_TOTAL_AMOUNT) {
                showToast("投注总金额不能超过20万.");
            } else if (arrowImage.getVisibility() == View.GONE) {
                showToast("请同意示例平台用户协议");
            } else {
                MobclickAgent.onEvent(this, "event_goucai_touzhu_caizhong", "竞彩足球");
                new MessageDialog(this, 1, new PurchaseStepCallback(this), "提示", "确认投注吗?").show();
            }
        } else if (v.equals(bonusOptimizeButton)) {
            // Passes the encoded bet, issue, play type, count, multiple and pass types to the
            // optimisation screen.
            startActivity(BonusOptimizeActivity.createIntent(this, buildBetContent(), issueNo, getPlayType(), betCount,
                    multiple, selectedNums));
        }
    }

    @Override
    public void ResponseSuccess(int requestId, Message msg) {
        super.ResponseSuccess(requestId, msg);
        // Only the order request is handled here; other ids are left to the base class.
        if (requestId == 1332) {
            closeDialog();
            BetOrder order = (BetOrder) msg.obj;
            if (order == null) {
                return;
            }
            if (order.resultCode == 0) {
                // Cache clearing, the local balance deduction and RESULT_OK happen only when
                // pendingBet is false; the success dialog is shown either way.
                if (!pendingBet) {
                    clearCache(LOTTERY_CODE, issueNo, getPlayType());
                    // The balance is reduced locally by the order cost instead of being fetched
                    // again.
                    balance = balance - totalCost;
                    showBalance(balance);
                    setResult(RESULT_OK);
                }
                BetRecord record = new BetRecord();
                record.recordId = order.orderNo;
                record.orderId = order.orderNo;
                MessageDialog dialog = new MessageDialog(this, 1, new PurchaseResultCallback(this, record), "提示",
                        pendingBet ? "方案保存成功" : "投注成功");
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
        RequestBean request = getRequestBean(requestId);
        // Only a stored 1332 request is sent again; a missing request bean is ignored.
        if (request != null && requestId == 1332) {
            requestSender.send(getClassName(), (DetailPacket) request);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false in auto-follow mode leaves Back unhandled here, so leaving goes through
        // the title buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK && isAutoFollow()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
