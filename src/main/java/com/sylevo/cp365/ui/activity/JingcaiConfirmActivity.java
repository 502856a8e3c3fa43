/*
 * Shows the confirmation step for a selected list of jingcai bets, lets the user change the
 * multiple and privacy setting, and submits or saves the order. onCreate reads the bets passed in
 * by newIntent, fills the list, computes count and amount, and starts the expected-bonus request.
 * onResume reloads the stored version flag and the account balance. Button handlers edit the
 * multiple text or open dialogs, while dobet checks login, account status, amount limit and
 * balance before it either places the order directly or asks for confirmation. Network results
 * come back on the main thread through callback objects that hold this activity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.CP365UseProAgreeActivity;
import com.sylevo.caibo.activity.OpenModeDialog;
import com.sylevo.caibo.adapter.JingcaiConfirmAdapter;
import com.sylevo.cp365.api.ErrorAction;
import com.sylevo.cp365.util.BetCodeUtil;
import com.sylevo.cp365.util.DisplayUtil;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.zentarex.common.BetTypes;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.MessageDialog;
import com.zentarex.control.SaveResultDialog;
import com.zentarex.widget.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 竞彩投注确定活动
public class JingcaiConfirmActivity extends BaseActivity {
    @Bind(R.id.jingcaiconfirm_recyclerview) RecyclerView recycler_selected;
    @Bind(R.id.jingcaiconfirm_tv_betcount) TextView tv_betcount;
    @Bind(R.id.jingcaiconfirm_tv_shouldpay) TextView tv_shouldpay;
    @Bind(R.id.jingcaiconfirm_tv_expectbonus) TextView tv_expectbonus;
    @Bind(R.id.jingcaiconfirm_tv_balance) TextView tv_balance;
    @Bind(R.id.jingcaiconfirm_tv_beitou) TextView tv_beitou;
    @Bind(R.id.jingcaiconfirm_ll_beitou) LinearLayout ll_beitou;
    @Bind(R.id.jingcaiconfirm_btn_add) ImageButton btn_add;
    @Bind(R.id.jingcaiconfirm_btn_subtract) ImageButton btn_subtract;
    @Bind(R.id.jingcaiconfirm_btn_private) Button btn_private;
    @Bind(R.id.include_ll_inputnum) LinearLayout ll_inputnum;
    @Bind(R.id.jingcaiconfirm_ll_aboveinputnum) LinearLayout ll_aboveinputnum;
    @Bind(R.id.jingcaiconfirm_btn_touzhu) Button btn_touzhu;
    @Bind(R.id.jingcaiconfirm_ll_protocal) LinearLayout ll_protocal;
    @Bind(R.id.jingcaiconfirm_tv_protocal) TextView tv_protocal;
    /**
     * Filled only from the intent extras in onCreate; each entry is one bet, so its size is the
     * bet count for the two handled lottery ids.
     */
    ArrayList<JCBean> betList;//投注列表
    String lotteryId;
    /**
     * Play type 17 is kept off the direct order path in dobet.
     */
    byte playType;
    JingcaiConfirmAdapter betAdapter;//适配器
    /**
     * betCount and totalAmount are recomputed together by computeBetCount; the amount is 2 per bet
     * times the multiple.
     */
    int betCount;
    int totalAmount;
    LoadingDialog inputNumHelper;
    //最小预计奖金，最大预计奖金
    public double minBonus, maxBonus;
    /**
     * The dialog row for privacyType, derived in setPrivate.
     */
    int privacyIndex = 0;
    byte privacyType = 0;
    DialogCallback privacyListener = new JingcaiOptionCallback(this);
    ArrayList<String> privacyOptions;
    byte betType = 1;
    int tagCounter = 1;
    int slideHeight;
    /**
     * Reloaded in onResume; the value "1" lets dobet skip the confirmation dialog.
     */
    String iso2oVersion="0";
    //是否保存方案
    boolean saveMode;
    /**
     * Guards toggleInputPanel so a tap during a running slide is ignored.
     */
    boolean animationRunning;
    boolean pending;

    /**
     * Compared against totalAmount in dobet; while it holds its initial 0, any positive amount is
     * reported as insufficient.
     */
    double balance = 0;

    short maxInputAmount = 29999;

    int multiple = 1; // 投注倍数

    private int maxTotalAmount = 1500000;

    private int maxPlanAmount = 100000;

    /**
     * The keys written here must match those read in onCreate.
     */
    public static Intent newIntent(Context context, ArrayList<JCBean> betList, String lotteryId, byte playType) {
        Intent intent = new Intent(context, JingcaiConfirmActivity.class);
        Bundle data = new Bundle();
        data.putParcelableArrayList("BETARRAY", betList);
        data.putString("LOTTERYID", lotteryId);
        data.putByte("PLAYTYPE", playType);
        intent.putExtras(data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingcai_confirm);
        //取出传来的值
        Bundle extras = getIntent().getExtras();
        betList = extras.getParcelableArrayList("BETARRAY");
        // An empty id matches neither handled lottery id, so the count and amount stay 0.
        lotteryId = extras.getString("LOTTERYID", "");
        playType = extras.getByte("PLAYTYPE");

        betAdapter = new JingcaiConfirmAdapter(betList, lotteryId, playType);
        recycler_selected.setLayoutManager(new LinearLayoutManager(this));
        recycler_selected.setAdapter(betAdapter);

        setTitle(ChineseNumber.getLotteryName(lotteryId));
        tv_protocal.setText(
                "《" + getResources().getString(R.string.app_name) + "用户服务协议" + "》");
        // Computes betCount and totalAmount before any handler reads them.
        refreshPriceText();
        // Starts the expected-bonus request as soon as the screen opens. The result arrives
        // asynchronously through ExpertBonusCallback.
        saveScheme();
        // Posted to the view's queue so it runs after onCreate returns rather than during it.
        ll_inputnum.post(new HideInputNumRunnable(this));
        inputNumHelper = new LoadingDialog(tv_beitou, ll_inputnum, maxInputAmount,new JingcaiRefreshCallback(this));
        tv_beitou.addTextChangedListener(new BetMultipleWatcher(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_jingcaiconfirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean retValue;

        switch (menuItem.getItemId()) {
            case R.id.jingcaiconfirm_menu_save:
                // Set before placeOrder; dobet resets it to false, so the flag records which path
                // started the latest request.
                saveMode=true;
                placeOrder("0", getDefaultTag());
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(menuItem);
                break;
        }

        return retValue;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a value stored elsewhere takes effect on return; an empty or
        // missing value falls back to "0".
        iso2oVersion = AppSettings.getOptionalString(this, "iso2oversion");
        if (TextUtils.isEmpty(iso2oVersion)) {
            iso2oVersion = "0";
        }
        // The balance is refreshed on every resume, not only on first creation.
        loadBalance();
    }

    @OnClick(R.id.jingcaiconfirm_ll_protocal) void protocalclick() {
        Intent intent = new Intent();
        intent.setClass(this, CP365UseProAgreeActivity.class);
        startActivity(intent);
    }

    public MessageDialog initComponent() {
        MessageDialog dlg;
        dlg = new MessageDialog(this, 1, new ConfirmDialogListener(this), "提示", "为了更好的保护您的购彩信息，请先完善您的个人信息");
        dlg.setCancelText("取消");
        dlg.setConfirmText("完善信息");

        return dlg;
    }

    public String nextTag() {
        tagCounter++;

        return "@" + tagCounter;
    }

    public String getDefaultTag() {
        return "@1";
    }

    @OnClick(R.id.jingcaiconfirm_btn_private) void setPrivate() {
        privacyOptions = new ArrayList<>();

        privacyOptions.add("公开");
        privacyOptions.add("保密");
        privacyOptions.add("截止后公开");
        privacyOptions.add("隐藏");

        // privacyType 0x04 selects row 3, "隐藏"; types 0 to 2 are used unchanged as the row index.
        privacyIndex = (privacyType == 0x04) ? 3 : privacyType;

        final OpenModeDialog dialog_confirm =
                new OpenModeDialog(this, privacyListener, privacyOptions, R.style.selfservice_dialog, "保密设置", 1, privacyIndex, 8);
        Window window = dialog_confirm.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog_confirm.getWindow().getAttributes();
        window.setAttributes(lp);
        dialog_confirm.setCanceledOnTouchOutside(true);

        dialog_confirm.show();
    }

    @OnClick(R.id.jingcaiconfirm_btn_subtract) void subtract() {
        String beitouStr = tv_beitou.getText().toString();
        // Empty text or "1" is reset to "1", so tapping minus at 1 stays at 1; Integer.valueOf
        // throws NumberFormatException for text that is not a number.
        if (beitouStr.equals("") || beitouStr.equals("1")) {
            tv_beitou.setText("1");
            return;
        }
        int beitou = Integer.valueOf(beitouStr);
        beitou--;
        tv_beitou.setText(String.valueOf(beitou));
    }

    @OnClick(R.id.jingcaiconfirm_btn_add) void add() {
        String beitouStr = tv_beitou.getText().toString();
        // Empty text becomes "1" instead of being incremented; for example, "5" becomes "6".
        if (beitouStr.equals("")) {
            tv_beitou.setText("1");
            return;
        }
        int beitou = Integer.valueOf(beitouStr);
        beitou++;
        tv_beitou.setText(String.valueOf(beitou));
    }

    @OnClick(R.id.jingcaiconfirm_ll_beitou) void beitou() {
        // Visibility chooses the direction: a gone panel slides in, and any other state slides
        // out.
        if (ll_inputnum.getVisibility() == View.GONE) {
            toggleInputPanel(true);
        } else {
            toggleInputPanel(false);
        }
    }

    @OnClick(R.id.jingcaiconfirm_btn_touzhu) void dobet() {
        // The checks run in this order: login, then mobile binding and authentication, then the
        // amount cap, then the balance, then the choice of ordering path.
        if (!isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Missing either the mobile binding or the authentication opens the complete-info dialog;
        // initComponent only builds that dialog.
        if (!CaiboApp.getInstance().getCurrentAccount().isBindMobile() || !CaiboApp.getInstance().getCurrentAccount().isAuthentication()) {
            initComponent().show();
            return;
        }

        // Clears the flag the save menu may have set, so this request counts as a bet.
        saveMode = false;

        // Any amount over 100000 is refused here, before the balance is compared.
        if (totalAmount > 100000) {
            MessageDialog betRetryDialog =
                    new MessageDialog(this, 2,new NoopDialogListener(this), "提示",
                            "方案金额不能超过10万");
            betRetryDialog.show();
        } else if (totalAmount > balance) {
            // 余额不足
            showInsufficientBalance();
        } else if (iso2oVersion.equals("1") && playType != 17) {
            placeOrder("0", getDefaultTag());
        } else {
            confirmBet("1");
        }
    }

    // 投注确定
    final void placeOrder(String appPlan, String schemeFrom) {
        String pidStr = BetCodeUtil.getPlayCode(lotteryId);

        showLoadingDialog("请稍候...");

        String betInfo = "";
        // For any other lottery id betInfo stays empty, so only schemeFrom is submitted.
        if (lotteryId.equals("20106")
                || lotteryId.equals("20107")) {
            // The amount argument repeats computeBetCount's formula; for example, 3 bets at
            // multiple 2 give "12".
            betInfo = BetCodeUtil.buildOrderString(pidStr, new ArrayList<String>(), betList, String.valueOf(betCount),
                    String.valueOf(betCount * 2 * multiple), String.valueOf(multiple));
        }

        // The request runs on the io scheduler, and both callbacks run on the main thread with
        // this activity; the success callback also receives appPlan.
        dataManager.submitBet(betInfo + schemeFrom, privacyType, (byte) 1, appPlan)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BettingResponseCallback(this, appPlan), new ConfirmErrorSubscriber(this, this));
    }

    void refreshPriceText() {
        // 投注注数
        computeBetCount();

        // The count is drawn in dark 18sp text followed by the unit 注; the amount is drawn in blue
        // 18sp between a grey label and a smaller grey unit.
        Spannable text1 = statHelper.parse(statHelper.buildMarkup("#454545", DisplayUtil.spToPx(18), "" + betCount) + "注");
        Spannable text2 = statHelper.parse(statHelper.buildMarkup("#7c7c7c", DisplayUtil.spToPx(16), "应付: ")
                + " " + statHelper.buildMarkup("#11a3ff", DisplayUtil.spToPx(18), "" + totalAmount)
                + statHelper.buildMarkup("#b5b5b5", DisplayUtil.spToPx(14), " 元"));

        tv_betcount.setText(text1);
        tv_shouldpay.setText(text2);
    }

    public void computeBetCount() {
        // Any lottery id other than 20106 or 20107 leaves the count at 0, which makes the amount 0
        // as well.
        betCount = 0;
        switch (lotteryId) {
            case "20107":
            case "20106":
                betCount = betList.size();
                break;
        }

        // For example, 4 bets at multiple 3 give 4 × 2 × 3 = 24.
        totalAmount = betCount * 2 * multiple;
    }

    final void showInsufficientBalance() {
        MessageDialog dlg = new MessageDialog(this, new RechargeDialogListener(this));
        dlg.setTitleText("");
        dlg.setMessageText("余额不足是否充值");
        dlg.setConfirmText("确定");
        dlg.show();
    }

    protected void updateBonus(double min, double max) {
        // "#0.00" keeps at least one integer digit and exactly two decimals; for example, 7.5 is
        // shown as "7.50".
        DecimalFormat df = new DecimalFormat("#0.00");

        if (min == max) {
            tv_expectbonus.setText(statHelper.parse(statHelper.buildMarkup("#7c7c7c", DisplayUtil.spToPx(14), "预计奖金: "
                            + statHelper.buildMarkup("#ff0000", DisplayUtil.spToPx(16), df.format(max))) + " 元"
            ));
        } else {
            // The range lists the maximum first; for example, min 3.2 and max 10 give
            // "10.00-3.20".
            tv_expectbonus.setText(statHelper.parse(statHelper.buildMarkup("#7c7c7c", DisplayUtil.spToPx(14), "预计奖金: "
                            + statHelper.buildMarkup("#ff0000", DisplayUtil.spToPx(16), df.format(max) + "-" + df.format(min))) + " 元"
            ));
        }
    }

    public void saveScheme() {
        StringBuilder sbBundleDetail = new StringBuilder("");
        StringBuilder sbOdds = new StringBuilder("");
        String etMessage = "";
        String country = "";

        // Each bet adds "playId:1" to the detail string and "playId:odds" to the odds string. For
        // example, playIds 101 and 102 with odds 1.5 and 2.0 give "101:1;102:1" and
        // "101:1.5;102:2.0".
        for (JCBean info : betList) {
            // The separator is added only once the builder holds an entry, so neither string
            // starts with ";".
            if (!TextUtils.isEmpty(sbBundleDetail)) {
                sbBundleDetail.append(";");
            }

            sbBundleDetail.append(info.playId).append(":").append("1");

            if (!TextUtils.isEmpty(sbOdds.toString())) {
                sbOdds.append(";");
            }

            sbOdds.append(info.playId).append(":").append(info.odds);
        }

        // country carries the lottery id only for the two handled ids and stays empty otherwise.
        if (lotteryId.equals("20106")
                || lotteryId.equals("20107")) {
            country = lotteryId;
        }

        // Sends the current multiple, which is 1 when onCreate calls this.
        dataManager.calculateBonus(sbBundleDetail.toString(), (byte) 1, TextUtils.isEmpty("") ? "单关" : etMessage, country,
                sbOdds.toString(), (byte) multiple, lotteryId, BetTypes.getTypeCode((byte) 100))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ExpertBonusCallback(this), new ErrorAction(this));
    }

    public void loadBalance() {
        // Does nothing when logged out, so balance keeps its previous value.
        if (isLoggedIn()) {
            dataManager.queryBalance(getUserName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AccountBalanceCallback(this), new ErrorAction(this));
        }
    }

    // 保存方案后的回调
    public void showSaveResult(DialogCallback callback, String title, String message,
            boolean saved) {
        // On success a fixed text is shown and title and message go unused; the return keeps the
        // generic result dialog from opening as well.
        if (saved) {
            MessageDialog betRetryDialog =
                    new MessageDialog(this, 1,
                            callback, "提示", "方案保存成功");

            betRetryDialog.setSubMessage("是否查看方案？");
            betRetryDialog.show();
            return;
        }

        new SaveResultDialog(this, callback, title, message).show();
    }

    protected void showRepeatBetDialog(String appPlan) {
        MessageDialog betRetryDialog =
                new MessageDialog(this, 1,
                        new SavedBetRetryListener(this, appPlan), "提示", "您已成功投注过此方案，是否需要再次投注?");
        betRetryDialog.show();
    }

    private void confirmBet(String schemeFrom) {
        String info = AppSettings.getString(this, "HZLOTTERYCODE", "");
        StringBuilder sb = new StringBuilder();
        // contains is a substring test, so the id matches anywhere in the stored code string; on a
        // match, the stored info and a comma are placed before the question.
        if (info.contains(lotteryId)) {
            sb.append(AppSettings.getOptionalString(this, "HZLOTTERYINFO")).append(",");
        }
        sb.append("确认投注吗?");
        MessageDialog betRetryDialog =
                new MessageDialog(this, 1,
                        new BetRetryListener(this, schemeFrom), "提示", sb.toString());
        betRetryDialog.show();
    }

    void toggleInputPanel(final boolean show) {
        // Ignored while a slide is running; animationRunning is not changed inside this method.
        if (!animationRunning) {
            TranslateAnimation translate;
            if (show) {
                this.inputNumHelper.setShowing(true);
                // Showing starts the panels slideHeight pixels lower and moves them to 0, and
                // hiding moves them the other way; the input panel is made visible before the
                // slide so it is drawn while it moves.
                translate = new TranslateAnimation(0, 0, slideHeight, 0);
                ll_inputnum.setVisibility(View.VISIBLE);
            } else {
                translate = new TranslateAnimation(0, 0, 0, slideHeight);
            }

            // setFillAfter holds both views at the end position once the 200 ms slide ends, and
            // one animation object drives both views so they move together.
            translate.setFillAfter(true);
            translate.setDuration(200);
            // The listener receives the direction of this slide.
            translate.setAnimationListener(new HideInputAnimationListener(this, show));
            ll_aboveinputnum.startAnimation(translate);
            ll_inputnum.startAnimation(translate);
        }
    }
}
