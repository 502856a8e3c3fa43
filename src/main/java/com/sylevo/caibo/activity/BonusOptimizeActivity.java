package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.core.bean.BetOrder;
import com.sylevo.core.response.StringListResponse;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.caibowin.R;
import com.sylevo.data.order.BetOrderData;
import com.sylevo.request.PacketFactory;
import com.zentarex.common.BetTypes;
import com.zentarex.control.MessageDialog;

import java.util.ArrayList;

/**
 * 奖金优化（竞彩足球过关方案）：按计划购买金额把注数重新分配到各个串关组合上（平均优化或博热优化），
 * 每个组合可手动加减注数，显示理论奖金，确认后按优化后的注数下单。优化请求 1627（方案编码、彩种、
 * 计划金额、优化方式），回复每项 "序号||选择（AxB）||注数||单注奖金||理论奖金"；下单 1332。
 */
public class BonusOptimizeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Lottery code sent with both requests; the order request appends "$1" to it.
     */
    static final String LOTTERY_CODE = "201";

    String schemeCode = "";
    String issue = "";
    /**
     * Passed through BetTypes.getTypeCode when the order is built; 1 is also the default when the
     * extra is missing.
     */
    byte playType = 1;
    /**
     * Bet count of the original scheme; with baseMultiple it sets the minimum amount, e.g. 3 bets
     * × 2 × multiple 5 = 30 yuan.
     */
    int betCount;
    /** 原方案的倍数：计划金额至少是 原注数 × 2 × 倍数 */
    int baseMultiple = 1;
    /**
     * Replaced by the intent's list when present; here it only decides orderFlag.
     */
    ArrayList<String> passTypes = new ArrayList<String>();
    /** 投注成功后打开方案详情时是否按单关显示 */
    boolean orderFlag;

    /**
     * Final so the adapter and summary always read the same list, which showOptimized clears and
     * refills on each reply.
     */
    final ArrayList<OptimizeItem> optimizeItems = new ArrayList<OptimizeItem>();
    OptimizeAdapter optimizeAdapter;
    /** 上次发出的优化参数（出错后重试用） */
    String optimizeParams;
    /** 金额改过、还没有重新优化 */
    boolean amountChanged;
    /** 0 平均优化，1 博热优化 */
    int optimizeType;

    EditText amountText;
    TextView multipleTipView;
    Button optimizeButton;
    Button submitButton;
    ListView listView;
    SummaryPanel summaryPanel;
    final Handler refreshHandler = new BonusOptimizeRefreshHandler(this);

    /** 公开方式 */
    ArrayList<String> optionNames = new ArrayList<String>();
    TextView optionText;
    int selectedOption;
    /**
     * Open-mode code sent with the order: the option index, except 隐藏 at index 3, which becomes 4;
     * it defaults to 0.
     */
    byte optionType;

    /**
     * The extra keys must match the ones onCreate reads; passTypes travels as a Serializable
     * ArrayList.
     */
    public static Intent createIntent(Context context, String schemeCode, String issue, byte playType, int betCount,
                                      int multiple, ArrayList<String> passTypes) {
        Intent intent = new Intent(context, BonusOptimizeActivity.class);
        intent.putExtra("scheme", schemeCode);
        intent.putExtra("issue", issue);
        intent.putExtra("playtype", playType);
        intent.putExtra("betcount", betCount);
        intent.putExtra("multiple", multiple);
        intent.putExtra("passtypes", passTypes);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bonusoptimize_layout);
        Intent intent = getIntent();
        schemeCode = value(intent.getStringExtra("scheme"));
        issue = value(intent.getStringExtra("issue"));
        playType = intent.getByteExtra("playtype", (byte) 1);
        betCount = intent.getIntExtra("betcount", 0);
        // A missing, zero or negative multiple counts as 1.
        baseMultiple = Math.max(1, intent.getIntExtra("multiple", 1));
        // This is null when the extra is missing, and the empty default list is then kept.
        ArrayList<String> passes = (ArrayList<String>) intent.getSerializableExtra("passtypes");
        if (passes != null) {
            passTypes = passes;
        }
        orderFlag = passTypes.contains("单关");
        setTitle("奖金优化");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        amountText = (EditText) findViewById(R.id.bonusopt_et_amount);
        multipleTipView = findViewById(R.id.bonusopt_tv_multipletip);
        ((TextView) multipleTipView).setText("计划购买金额至少为" + getMinAmount() + "元");
        optimizeButton = (Button) findViewById(R.id.bonusopt_btn_optimize);
        submitButton = (Button) findViewById(R.id.bonusopt_btn_submit);
        listView = (ListView) findViewById(R.id.bonusopt_list);
        optionText = (TextView) findViewById(R.id.bonusopt_tv_openmode);
        summaryPanel = new SummaryPanel((TextView) findViewById(R.id.bonusopt_tv_total),
                (TextView) findViewById(R.id.bonusopt_tv_bonus));
        optimizeAdapter = new OptimizeAdapter(this);
        listView.setAdapter(optimizeAdapter);
        // Prefilled with the minimum, so the first request below passes the minimum check.
        amountText.setText(String.valueOf(getMinAmount()));
        // The watcher is attached after the prefill, so the prefill does not trigger it.
        amountText.addTextChangedListener(new AmountTextWatcher(this));
        ((CheckBox) findViewById(R.id.bonusopt_cb_type)).setOnCheckedChangeListener(new OptimizeCheckedListener(this));
        optimizeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        optionText.setOnClickListener(this);
        optionNames.add("公开");
        optionNames.add("保密");
        optionNames.add("截止后公开");
        optionNames.add("隐藏");
        // A saved open mode is restored only if it matches one of the four names; otherwise index
        // 0 stays selected and optionText keeps its layout text.
        String saved = AppSettings.getOptionalString(this, "touzhu_open");
        if (saved != null && optionNames.contains(saved)) {
            selectedOption = optionNames.indexOf(saved);
            optionText.setText(saved);
            optionType = (byte) (selectedOption == 3 ? 4 : selectedOption);
        }
        amountChanged = false;
        // Submit starts disabled because the list is still empty; the first optimization is
        // requested right away with the prefilled amount.
        updateSubmitState(false);
        submitOptimize(buildOptimizeParams());
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }

    int getMinAmount() {
        return betCount * 2 * baseMultiple;
    }

    /**
     * An empty, non-numeric or out-of-int-range field gives 0, which fails the minimum check
     * whenever the minimum is positive.
     */
    int getPlanAmount() {
        String text = amountText.getText().toString().trim();
        try {
            return text.length() == 0 ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 优化参数：方案编码、计划金额、优化方式，以 "@" 分隔 */
    String buildOptimizeParams() {
        // For example, amount 30 with 博热 gives "<scheme>@30@1"; submitOptimize splits it back on
        // "@".
        return schemeCode + "@" + getPlanAmount() + "@" + optimizeType;
    }

    /** 请求优化（1627） */
    void submitOptimize(String params) {
        // This check reads the field's current amount, not the amount carried in params.
        if (getPlanAmount() < getMinAmount()) {
            new MessageDialog(this, 2, new NoOpListener(this), "提示", "计划购买金额至少为" + getMinAmount() + "元").show();
            return;
        }
        // Stored before sending, so NeedResend can repeat exactly this request.
        optimizeParams = params;
        String[] parts = params.split("@");
        initLogoWaitDialog(true);
        // Any missing part after the split is sent as "0".
        requestSender.send(getClassName(), PacketFactory.buildPacket1627(getHandler(), getClientInfo(), LOTTERY_CODE,
                parts[0], parts.length > 1 ? parts[1] : "0", parts.length > 2 ? parts[2] : "0"));
    }

    /** 优化方式改了：重新优化 */
    void onOptimizeSwitchChanged(boolean hot) {
        // Checked means 博热 (1) and unchecked means 平均 (0); the list is re-optimized at once.
        optimizeType = hot ? 1 : 0;
        submitOptimize(buildOptimizeParams());
    }

    /** 金额改过时，"优化"要先确认，"投注"不可用 */
    void updateSubmitState(boolean changed) {
        submitButton.setEnabled(!changed && !optimizeItems.isEmpty());
    }

    /** 1627 的回复 */
    void showOptimized(ArrayList<String> lines) {
        // Null or empty lines are skipped; OptimizeItem parses each remaining line.
        optimizeItems.clear();
        for (String line : lines) {
            if (line != null && line.length() > 0) {
                optimizeItems.add(new OptimizeItem(this, line));
            }
        }
        // A fresh adapter is set instead of notifying the old one.
        optimizeAdapter = new OptimizeAdapter(this);
        listView.setAdapter(optimizeAdapter);
        amountChanged = false;
        updateTotal();
        // This runs after updateTotal, so the final enabled state depends only on whether any line
        // was parsed.
        updateSubmitState(false);
    }

    /** 注数合计、金额合计和奖金范围 */
    void updateTotal() {
        summaryPanel.refresh();
        // Enabled only with no pending amount change and at least one bet in total.
        submitButton.setEnabled(!amountChanged && getTotalBets() > 0);
    }

    /**
     * Summed as a long, so large per-item counts do not overflow an int.
     */
    long getTotalBets() {
        long total = 0;
        for (OptimizeItem item : optimizeItems) {
            total += item.betCount;
        }
        return total;
    }

    /** 优化后的投注内容：原方案编码后接各组合 "选择:注数"，以 ";" 分隔 */
    String buildOptimizedContent() {
        // For example, scheme S1 with items AxB:2 and CxD:3 gives "S1#AxB:2;CxD:3".
        StringBuffer sb = new StringBuffer(schemeCode);
        sb.append('#');
        for (int i = 0; i < optimizeItems.size(); i++) {
            OptimizeItem item = optimizeItems.get(i);
            if (i > 0) {
                sb.append(';');
            }
            sb.append(item.selection).append(':').append(item.betCount);
        }
        return sb.toString();
    }

    void submitOrder() {
        // When not logged in, the login screen opens and nothing is sent, so the user must tap
        // again.
        if (!isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Each bet costs 2 yuan, e.g. 15 bets → 30; the order uses this total, not the entered
        // plan amount.
        int amount = (int) (getTotalBets() * 2);
        if (amount <= 0) {
            showToast("请至少保留1注");
            return;
        }
        showManyPostDialog(this, "正在投注,请稍候");
        // The issue is sent with an "@1" suffix and the content from buildOptimizedContent.
        requestSender.send(getClassName(), PacketFactory.buildPacket1332(getHandler(), getClientInfo(), LOTTERY_CODE
                + "$1", BetTypes.getTypeCode(playType), issue + "@1", buildOptimizedContent(), amount, (byte) 0,
                optionType, (short) 1, 0, "1"));
    }

    void showAddictTip() {
        new MessageDialog(this, 2, new NoOpListener(this), "提示", getString(R.string.addict_warning)).show();
    }

    @Override
    public void onClick(View v) {
        if (v == optimizeButton) {
            // An edited amount needs confirmation through BonusOptimizeCallback before
            // re-optimizing.
            if (amountChanged) {
                new MessageDialog(this, 1, new BonusOptimizeCallback(this), "提示", "按新的金额重新优化？").show();
            } else {
                submitOptimize(buildOptimizeParams());
            }
        } else if (v == submitButton) {
            submitOrder();
        } else if (v == optionText) {
            // The dialog opens on the current selection; OptionSelectListener receives the choice.
            new OpenModeDialog(this, new OptionSelectListener(this), optionNames, R.style.selfservice_dialog, "保密设置", 1,
                    selectedOption, 8).show();
        }
    }

    @Override
    public void ResponseSuccess(int requestId, Message msg) {
        closeLogoWaitDialog();
        if (requestId == 1627) {
            ArrayList<String> lines = new ArrayList<String>();
            // A reply of another type leaves the list empty and is treated as a failure that
            // offers a retry.
            if (msg.obj instanceof StringListResponse) {
                lines = ((StringListResponse) msg.obj).items;
            }
            if (lines.isEmpty()) {
                new MessageDialog(this, 1, new OptimizeRefreshListener(this), "提示", "优化失败，是否重试？").show();
            } else {
                showOptimized(lines);
            }
        } else if (requestId == 1332) {
            closeDialog();
            // A null order shows nothing; code 0 offers to view the scheme, 2 opens the
            // not-enough-money dialog, and others toast the error message or "投注失败".
            BetOrder order = (BetOrder) msg.obj;
            if (order != null && order.resultCode == 0) {
                BetOrderData data = new BetOrderData();
                data.orderId = order.orderNo;
                MessageDialog dialog = new MessageDialog(this, 1, new OrderResultListener(this, data), "提示", "投注成功");
                dialog.setConfirmText("查看方案");
                dialog.setCancelText("继续购彩");
                dialog.show();
            } else if (order != null && order.resultCode == 2) {
                showNotEnoughMoneyDialog(getHandler(), this);
            } else if (order != null) {
                showToast(order.errorMessage == null || order.errorMessage.length() == 0 ? "投注失败" : order.errorMessage);
            }
        }
    }

    @Override
    public void ResponseError(int requestId, Message msg, boolean flag) {
        // Both dialogs are closed because either request may be pending; only 1627 offers a retry.
        closeLogoWaitDialog();
        closeDialog();
        if (requestId == 1627) {
            new MessageDialog(this, 1, new OptimizeRefreshListener(this), "提示", "优化失败，是否重试？").show();
        }
    }

    @Override
    public void NeedResend(int requestId, Message msg) {
        // Only the optimize request is resent, with the last stored params.
        if (requestId == 1627 && optimizeParams != null) {
            submitOptimize(optimizeParams);
        }
    }

    /** 底部合计 */
    class SummaryPanel {
        final TextView totalView;
        final TextView bonusView;

        SummaryPanel(TextView totalView, TextView bonusView) {
            this.totalView = totalView;
            this.bonusView = bonusView;
        }

        void refresh() {
            long bets = getTotalBets();
            // min starts at MAX_VALUE and only items with bets count, e.g. 12.5 and 40 give
            // "12.5~40"; with no bets the text shows 0 and min goes unused.
            double min = Double.MAX_VALUE;
            double max = 0;
            for (OptimizeItem item : optimizeItems) {
                if (item.betCount > 0) {
                    min = Math.min(min, item.theoryBonus);
                    max = Math.max(max, item.theoryBonus);
                }
            }
            totalView.setText("共" + bets + "注  " + bets * 2 + "元");
            bonusView.setText(bets == 0 ? "理论奖金 0元" : "理论奖金 " + format(min) + "~" + format(max) + "元");
        }
    }

    static String format(double v) {
        // Up to two decimals with no trailing zeros: 12.50 → "12.5", 40.0 → "40".
        return new java.text.DecimalFormat("0.##").format(v);
    }
}
