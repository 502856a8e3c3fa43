/*
 * Runs the Beijing single-match betting screen. loadData sends 1585 for the issue list;
 * onIssuesLoaded picks an issue and sends 1545; onMatchesLoaded merges earlier picks into the
 * reply and fills the adapter. playMode and currentIssue are shared state read by every request,
 * title and pick count, so setPlayMode must run before a reload. Picks live in the
 * BallSelectionManager objects inside groups. countPicks drives the cart count, the button state,
 * the pass options and the bet count, which BettingCalculator reports back through totalHandler.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.model.Response1049;
import com.sylevo.app.model.Response1455;
import com.sylevo.betting.BettingCalculator;
import com.sylevo.caibo.db.IssueInfo;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.data.model.MatchGroup;
import com.sylevo.request.PacketFactory;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.SelectDialog;
import com.zentarex.widget.ResultListAdapter;

import java.util.ArrayList;

/**
 * 北京单场投注：选期次和玩法（让球胜平负 5、总进球 7、上下单双 6、比分 9、半全场 8、胜负过关 10），按日期分组
 * 列出比赛，选彩果、设胆，选过关方式后进入确认页（BeiDanQRActivity）。期次列表由 1585 得到，比赛由 1545
 * 得到（回复同 1049 的格式），胆码 / 推荐由 1549 刷新（BeiDanDataUpdateHandler）。
 */
public class BeiDanActivity extends ZucaiLotteryActivity {

    /**
     * Used for the saved-selection cache, the 1549 refresh and the forecast page; the 1545 request
     * passes the same number as an int literal.
     */
    static final String LOTTERY_CODE = "400";
    /**
     * Keeps the last chosen play mode across launches. onCreate reads it and setPlayMode writes
     * it.
     */
    static final String PLAY_TYPE_KEY = "beijingdanchangremberplaytype";
    /** 期次列表请求（1585）里北京单场的代码 */
    static final byte ISSUE_CODE = 4;
    /** 选择对话框第一组的玩法，与 BeiDanEventListener 的下标对应 */
    static final String[] PLAY_NAMES = { "让球胜平负", "总进球", "上下单双", "比分", "半全场", "胜负过关" };
    /**
     * Parallel to PLAY_NAMES by index: for example index 1 pairs "总进球" with mode 7. Dialog items
     * store the index, not the mode.
     */
    static final byte[] PLAY_MODES = { 5, 7, 6, 9, 8, 10 };

    Context context;
    int screenWidth;
    /**
     * Set in onResume and cleared in onPause; refreshData sends nothing while it is false.
     */
    boolean active;
    /**
     * Stays 5 only when the intent has no valid type, sfgg is false and the saved setting is not a
     * valid mode.
     */
    private byte playMode = 5;
    private boolean copyMode;
    /**
     * Set through setCopyEnabled; when false, the save menu item only shows a toast.
     */
    private boolean copyEnabled = true;
    /** 当前期次的状态：1 在售，0 未开售（可预测），3 已截止 */
    private int issueState = 1;
    String currentIssue = "";
    ArrayList<BallSelectionManager> restoreList;
    ArrayList<String> restorePassTypes;

    ExpandableListView matchListView;
    BeiDanAdapter listAdapter;
    /** 底部"选好了" */
    Button actionButton;
    Button clearButton;
    TextView summaryText;
    TextView emptyText;
    CheckBox tipsBox;

    /**
     * Replaced as a whole on each 1545 reply; every pick count walks all groups and matches in it.
     */
    ArrayList<MatchGroup> groups = new ArrayList<MatchGroup>();
    ArrayList<IssueInfo> issues = new ArrayList<IssueInfo>();
    /** 期次和玩法的选择对话框：第 0 组玩法，第 1 组期次（项的 value 是期次状态） */
    ArrayList<ControlGroup> selectGroups = new ArrayList<ControlGroup>();
    SelectDialog progressDialog;
    /** 过关方式弹窗 */
    Dialog passPopup;
    LinearLayout passOptionsLayout;
    TextView betCountText;
    TextView amountText;
    Button passOkButton;
    /**
     * Checkbox models for the pass popup. refreshPassOptions rebuilds them while keeping the names
     * that were checked; a new selection and clearSelection empty them.
     */
    final ArrayList<ControlItem> passItems = new ArrayList<ControlItem>();
    /**
     * handleAction(3, item) returning false vetoes a check; handleAction(1) is called after each
     * accepted change.
     */
    final DialogCallback passLimit = new BeiDanSelectionListener(this);

    /** 行 holder 的回调 */
    final ActionCallback holderContext = new BeiDanCallbackListener(this);
    final MessageHandler listHandler = new BeiDanListHandler(this);
    final MessageHandler issueHandler = new BeiDanIssueHandler(this);
    final MessageHandler dataHandler = new BeiDanDataUpdateHandler(this);
    final MessageHandler totalHandler = new BeiDanTotalHandler(this);
    final Handler delayHandler = new BeiDanTimerHandler(this);
    /**
     * Receives what 1 sixty seconds after each list load and after auto refresh is turned back on;
     * onDestroy removes pending messages.
     */
    final Handler updateHandler = new BeiDanUpdateHandler(this);
    final NetworkHandler networkHandler = new NetworkHandler(this);

    /**
     * Both flags are written together by NetworkHandler and always hold opposite values.
     */
    boolean refreshEnabled = true;
    boolean refreshDisabled;
    int baseTotal;
    /**
     * Last total from updateTotalMoney; openConfirm refuses to continue while it is 0 or less.
     */
    int betCount;
    int selectedCount;

    /** 首页、红包等入口：copyMode 抄单；sfgg 直接进入胜负过关 */
    public static Intent newIntent(Context context, boolean copyMode, boolean sfgg, boolean hemai) {
        Intent intent = new Intent(context, BeiDanActivity.class);
        intent.putExtra("ischaodan", copyMode);
        intent.putExtra("sfgg", sfgg);
        intent.putExtra("ishemai", hemai);
        return intent;
    }

    /** 确认页"编辑"：回到同一期次和玩法，恢复所选比赛和过关方式 */
    public static Intent createIntent(Context context, String issue, boolean copyMode,
                                      ArrayList<BallSelectionManager> list, ArrayList<String> passTypes, byte playType) {
        // The sfgg flag is true exactly when playType is 10, and hemai is always false here.
        // onCreate still prefers the explicit playtype extra when it is valid.
        Intent intent = newIntent(context, copyMode, playType == 10, false);
        intent.putExtra("qici", issue);
        intent.putExtra("userselectedlist", list);
        intent.putExtra("chuanfa", passTypes);
        intent.putExtra("playtype", playType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beidan_activity);
        context = this;
        screenWidth = displayMetrics.widthPixels;
        Intent intent = getIntent();
        copyMode = intent.getBooleanExtra("ischaodan", false);
        // A missing issue becomes "" so that onIssuesLoaded picks an issue itself.
        currentIssue = intent.getStringExtra("qici") == null ? "" : intent.getStringExtra("qici");
        restoreList = (ArrayList<BallSelectionManager>) intent.getSerializableExtra("userselectedlist");
        restorePassTypes = (ArrayList<String>) intent.getSerializableExtra("chuanfa");
        byte type = intent.getByteExtra("playtype", (byte) 0);
        int saved = AppSettings.getSettingInt(this, PLAY_TYPE_KEY);
        // Order of precedence: a valid intent type, then sfgg (mode 10), then the saved setting.
        // For example, no type, sfgg false and saved 9 gives mode 9.
        if (isPlayMode(type)) {
            playMode = type;
        } else if (intent.getBooleanExtra("sfgg", false)) {
            playMode = 10;
        } else if (isPlayMode(saved)) {
            playMode = (byte) saved;
        }
        // Called again in setPlayMode so the key always follows the current mode.
        buildCacheKey("北京单场", getPackageName(), playMode);
        initViews();
        // Must run before loadData, because onIssuesLoaded fills selectGroups.get(1), which only
        // exists after initDialogs.
        initDialogs();
        initLogoWaitDialog(true);
        loadData();
    }

    /**
     * Takes an int so the saved setting can be checked directly; 0 (the missing-extra default) or
     * 11 gives false.
     */
    static boolean isPlayMode(int type) {
        for (byte b : PLAY_MODES) {
            if (b == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown mode gives "", so the title just leaves out the play name.
     */
    static String getPlayName(int type) {
        for (int i = 0; i < PLAY_MODES.length; i++) {
            if (PLAY_MODES[i] == type) {
                return PLAY_NAMES[i];
            }
        }
        return "";
    }

    private void initViews() {
        matchListView = (ExpandableListView) findViewById(R.id.beidan_list);
        emptyText = (TextView) findViewById(R.id.beidan_empty);
        summaryText = (TextView) findViewById(R.id.beidan_tv_summary);
        clearButton = (Button) findViewById(R.id.beidan_btn_clear);
        actionButton = (Button) findViewById(R.id.beidan_btn_submit);
        tipsBox = (CheckBox) findViewById(R.id.beidan_cb_tips);
        listAdapter = new BeiDanAdapter(this, this);
        matchListView.setAdapter(listAdapter);
        matchListView.setGroupIndicator(null);
        actionButton.setOnClickListener(new BeiDanButtonClickListener(this));
        clearButton.setOnClickListener(this);
        // Stays disabled until the cart has a match and the issue is on sale (see refreshCount and
        // refreshBetInfo).
        actionButton.setEnabled(false);
        tipsBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tips checkbox is forwarded as action 0 to the row callback.
                holderContext.onAction(0, isChecked);
            }
        });
        updateTitle();
    }

    private void initDialogs() {
        ArrayList<ControlItem> modes = new ArrayList<ControlItem>();
        for (int i = 0; i < PLAY_NAMES.length; i++) {
            // The item value is the index i, which submitOrder maps back through PLAY_MODES.
            modes.add(new ControlItem(PLAY_NAMES[i], PLAY_MODES[i] == playMode, 2, i));
        }
        selectGroups.add(new ControlGroup("玩法", modes));
        // Left empty here; onIssuesLoaded adds one item per issue, with the status as its value.
        selectGroups.add(new ControlGroup("期次", new ArrayList<ControlItem>()));
        progressDialog = new SelectDialog(this, selectGroups, "玩法和期次", new BeiDanEventListener(this));

        passPopup = new Dialog(this, R.style.selfservice_dialog);
        passPopup.setContentView(R.layout.jc_basket_pass_popup);
        passOptionsLayout = (LinearLayout) passPopup.findViewById(R.id.jclq_pass_options);
        betCountText = (TextView) passPopup.findViewById(R.id.jclq_pass_betcount);
        amountText = (TextView) passPopup.findViewById(R.id.jclq_pass_amount);
        passOkButton = (Button) passPopup.findViewById(R.id.jclq_pass_ok);
        passOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConfirm();
            }
        });
        passPopup.findViewById(R.id.jclq_pass_cancel).setOnClickListener(new BeiDanDismissClickListener(this, passPopup));
    }

    private void updateTitle() {
        // For example, issue X and mode 7 give the title "北京单场 X期 总进球"; an empty issue drops the
        // issue part.
        String issue = currentIssue.length() > 0 ? currentIssue + "期 " : "";
        setClickHead("北京单场 " + issue + getPlayName(playMode), new BeiDanSubmitClickListener(this));
    }

    // ---- play mode and issue ----

    /** 行的样式按这个玩法 */
    byte getLotteryType() {
        return playMode;
    }

    byte getPlayMode() {
        return playMode;
    }

    public byte getPlayType() {
        return playMode;
    }

    boolean isCopyMode() {
        return copyMode;
    }

    /** 选了新的玩法（选择对话框确定后由 BeiDanEventListener 调用，之后按期次重新加载） */
    void setPlayMode(byte mode) {
        if (!isPlayMode(mode)) {
            return;
        }
        playMode = mode;
        AppSettings.setSettingInt(this, PLAY_TYPE_KEY, mode);
        buildCacheKey("北京单场", getPackageName(), playMode);
        updateTitle();
    }

    /** 切换到玩法 type；已是这个玩法时什么也不做，否则重新加载 */
    static void setPlayType(BeiDanActivity activity, int type) {
        // Picking the current mode again triggers no request.
        if (type == activity.playMode) {
            return;
        }
        activity.setPlayMode((byte) type);
        // Reloads currentIssue with activity.playMode, which setPlayMode has just changed, so
        // these two calls must stay in this order.
        loadBetListByType(activity, activity.playMode, true, false);
    }

    void setIssueState(int state) {
        issueState = state;
    }

    /** 非当前期可以抄单但不能购买 */
    void setCopyEnabled(boolean enabled) {
        copyEnabled = enabled;
    }

    /** 当前期在售 */
    boolean isBetting() {
        // Only state 1 allows buying. States 0 and 3, and any value parseInt fell back to, block
        // the button and the confirm page.
        return issueState == 1;
    }

    boolean isBettingOpen() {
        return isBetting();
    }

    boolean isSelectable() {
        return isBetting();
    }

    /** 选择对话框显示后，勾上当前玩法和期次 */
    void submitOrder() {
        for (ControlItem item : selectGroups.get(0).getItems()) {
            // The item value indexes PLAY_MODES, so the check follows playMode and not the item's
            // position in the list.
            item.setChecked(PLAY_MODES[item.getValue()] == playMode);
        }
        for (ControlItem item : selectGroups.get(1).getItems()) {
            // Issue items are matched by name; after a reload with an empty currentIssue, none is
            // checked.
            item.setChecked(item.getName().equals(currentIssue));
        }
        progressDialog.refreshGroup(0);
        progressDialog.refreshGroup(1);
    }

    /** 确定新的选择之前：收起打开的菜单，过关方式作废 */
    void onSelectionChanged() {
        // Dropping currentHolder and the pass choices means the next popup rebuilds them for the
        // new play mode or issue.
        listAdapter.currentHolder = null;
        passItems.clear();
    }

    /** 选择对话框取消：按购物车恢复"选好了" */
    void onNotConfirmed() {
        // Cancelling does not reload, so the button goes back to the state implied by the current
        // picks.
        actionButton.setEnabled(isBetting() && getCartCount() > 0);
    }

    @Override
    public void prepareMenuData() {
        buildMenu(false, false, false, false, false);
    }

    @Override
    public void onSelectIssue(String title) {
        // playHelpLabel and saveLabel are the labels of the superclass menu items that this screen
        // handles.
        if (playHelpLabel.equals(title)) {
            startActivity(HelpActivity.createIntent(this, HelpActivity.HELP_400));
        } else if (saveLabel.equals(title)) {
            if (!copyEnabled) {
                showToast("非当前期不可暂存");
                return;
            }
            // Saves the currently picked matches under the lottery code, the issue and the play
            // mode.
            updateBuyLotteryCache(LOTTERY_CODE, currentIssue, getPlayType(), getCacheData(), true);
            showToast("已暂存");
        }
    }

    // ---- requests ----

    @Override
    public void loadData() {
        startLogoWaitDialog();
        // Sends the issue list request with ISSUE_CODE; the reply goes to issueHandler, and the
        // wait dialog stays open until the match list arrives or an error ends it.
        requestSender.send(getClassName(), PacketFactory.buildPacket1585(issueHandler, getClientInfo(), ISSUE_CODE));
    }

    /** 按玩法重新加载当前期次的比赛 */
    static void loadBetListByType(BeiDanActivity activity, byte type, boolean showWait, boolean keepSelection) {
        loadBetListByIssue(activity, activity.currentIssue, showWait, keepSelection);
    }

    /** 加载某期的比赛（1545）；keepSelection 时回复里的同一场比赛保留原来的选择 */
    static void loadBetListByIssue(BeiDanActivity activity, String issue, boolean showWait, boolean keepSelection) {
        // currentIssue is set before sending because the async reply and the title both read the
        // field.
        activity.currentIssue = issue == null ? "" : issue;
        // Kept in a field because onMatchesLoaded runs later and needs to know whether to merge
        // the current picks.
        activity.keepSelection = keepSelection;
        if (showWait) {
            activity.startLogoWaitDialog();
        }
        // Cleared again in onMatchesLoaded or in the error paths.
        activity.setLoading(true);
        activity.requestSender.send(activity.getClassName(), PacketFactory.buildPacket1545(activity.listHandler,
                activity.getClientInfo(), 400, "", "", activity.currentIssue, activity.playMode));
        activity.updateTitle();
    }

    boolean keepSelection;

    /** 定时刷新：胆码和推荐（1549：彩种、期次、玩法） */
    void refreshData() {
        // Sends only while resumed and while the issue is on sale, so closed or future issues are
        // never polled.
        if (active && isBetting()) {
            requestSender.send(getClassName(), PacketFactory.buildPacket1549(dataHandler, getClientInfo(), LOTTERY_CODE,
                    currentIssue, String.valueOf(playMode)));
        }
    }

    /** 1585：期次列表 */
    void onIssuesLoaded(Response1455 response) {
        // A null issue list is treated as empty, which leads to the "无彩期" path below.
        issues = response.getIssues() == null ? new ArrayList<IssueInfo>() : response.getIssues();
        ArrayList<ControlItem> items = selectGroups.get(1).getItems();
        items.clear();
        String onSale = null;
        int state = 3;
        for (IssueInfo info : issues) {
            // A missing or non-numeric status falls back to 3 and counts as closed.
            int status = parseInt(info.getStatus(), 3);
            items.add(new ControlItem(info.getIssueNo(), false, 2, status));
            // Takes the first on-sale issue in reply order.
            if (status == 1 && onSale == null) {
                onSale = info.getIssueNo();
            }
            // If currentIssue is not in the list, state stays at its initial 3.
            if (info.getIssueNo().equals(currentIssue)) {
                state = status;
            }
        }
        // && binds tighter than ||. The issue is switched when none is chosen, or when the current
        // one is absent from the list and an on-sale issue exists. For example, with A missing and
        // B on sale, it switches to B with state 1; with A present and closed, it stays on A with
        // state 3.
        if (currentIssue.length() == 0 || state == 3 && onSale != null && !containsIssue(currentIssue)) {
            currentIssue = onSale != null ? onSale : issues.isEmpty() ? "" : issues.get(0).getIssueNo();
            // Without an on-sale issue, it uses the first issue and that issue's parsed status, or
            // 3 when the list is empty.
            state = onSale != null ? 1 : issues.isEmpty() ? 3 : parseInt(issues.get(0).getStatus(), 3);
        }
        setIssueState(state);
        // With no issue, no 1545 request is sent; the screen shows the empty text and stops here.
        if (currentIssue.length() == 0) {
            closeLogoWaitDialog();
            emptyText.setVisibility(View.VISIBLE);
            showToast("无彩期");
            return;
        }
        // Passes false because loadData already opened the wait dialog.
        loadBetListByIssue(this, currentIssue, false, false);
    }

    private boolean containsIssue(String issue) {
        for (IssueInfo info : issues) {
            if (info.getIssueNo().equals(issue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null string throws inside the try and returns the fallback, as does "abc"; " 1 " is
     * trimmed and gives 1.
     */
    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /** 1545：比赛列表 */
    void onMatchesLoaded(Response1049 response) {
        closeLogoWaitDialog();
        setLoading(false);
        ArrayList<MatchGroup> loaded = response.getGroups();
        // Picks to carry over: the current picks when keepSelection is set. An intent restoreList
        // overrides them and is used only once.
        ArrayList<BallSelectionManager> old = keepSelection ? getCacheData() : null;
        if (restoreList != null) {
            old = restoreList;
            restoreList = null;
        }
        // The saved cache is read only when there is nothing else to restore, the cache lock is on
        // and the issue is on sale.
        Object saved = old == null && isCacheLock() && isBetting()
                ? loadSavedSelection(LOTTERY_CODE, currentIssue, getPlayType()) : null;
        boolean restoring = saved instanceof ArrayList && !((ArrayList) saved).isEmpty();
        if (restoring) {
            // 上次暂存的选择先放回列表；恢复对话框选"否"时 showPage 再清掉
            old = (ArrayList<BallSelectionManager>) saved;
        }
        // For each loaded match whose id equals a kept one, the kept object and its picks replace
        // the new object but take the fresh odds. If ids repeat among the kept matches, the last
        // one wins.
        if (old != null) {
            for (MatchGroup group : loaded) {
                ArrayList<BallSelectionManager> matches = group.getMatches();
                for (int i = 0; i < matches.size(); i++) {
                    for (BallSelectionManager m : old) {
                        if (m.getMatchId().equals(matches.get(i).getMatchId())) {
                            m.setOdds(matches.get(i).getOdds());
                            matches.set(i, m);
                        }
                    }
                }
            }
        }
        groups = loaded;
        listAdapter.setGroups(groups);
        listAdapter.resetGroupProgress();
        listAdapter.notifyDataSetChanged();
        emptyText.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        // While a restore is in progress, the dialog decides; showPage later checks pendingCache
        // and removes the picks if the cache was cleared.
        if (restoring) {
            pendingCache = (ArrayList<BallSelectionManager>) saved;
            showRestoreDialog(new BeiDanResultListener(this));
        } else {
            refreshCount(this, getCartCount());
            showPage(this, 0);
        }
        // Pass types from the edit intent become checked items once, with value 0, and are then
        // dropped.
        if (restorePassTypes != null) {
            for (String name : restorePassTypes) {
                passItems.add(new ControlItem(name, true, 3, 0));
            }
            restorePassTypes = null;
        }
        // Each list load queues another what 1 message for 60 s later.
        updateHandler.sendEmptyMessageDelayed(1, 60000);
    }

    /** 等待恢复的上次选择；恢复对话框选"否"时由 BeiDanResultListener 清掉缓存 */
    ArrayList<BallSelectionManager> pendingCache;

    Object loadSavedSelection(String lotteryCode, String issue, byte type) {
        // Returns the cached content, or null when nothing is cached for that lottery code, issue
        // and play mode.
        com.sylevo.core.data.CacheBean bean = com.sylevo.caibo.CaiboApp.getInstance().loadCachedRequest(
                com.sylevo.core.data.CacheBean.buildKey(lotteryCode, issue, type));
        return bean == null ? null : bean.getContent();
    }

    // ---- selection ----

    public ArrayList<MatchGroup> getMatchGroups() {
        return groups;
    }

    /** 一场比赛在当前玩法下所选的选项个数 */
    int countPicks(BallSelectionManager match) {
        // Mode 5 counts the win, draw and lose flags, and mode 10 only win and lose; other modes
        // count the selected BallItems of that mode. For example, mode 5 with win and lose picked
        // gives 2.
        if (playMode == 5) {
            return (match.isWinSelected() ? 1 : 0) + (match.isDrawSelected() ? 1 : 0) + (match.isLoseSelected() ? 1 : 0);
        }
        if (playMode == 10) {
            return (match.isWinSelected() ? 1 : 0) + (match.isLoseSelected() ? 1 : 0);
        }
        int n = 0;
        for (BallItem item : match.getBalls(playMode)) {
            if (item.isSelected()) {
                n++;
            }
        }
        return n;
    }

    /** 有选择的比赛（暂存、确认页用） */
    ArrayList<BallSelectionManager> getCacheData() {
        ArrayList<BallSelectionManager> list = new ArrayList<BallSelectionManager>();
        for (MatchGroup group : groups) {
            for (BallSelectionManager match : group.getMatches()) {
                // Builds a new list on every call, so getCartCount and the pass code walk all
                // groups each time.
                if (countPicks(match) > 0) {
                    list.add(match);
                }
            }
        }
        return list;
    }

    int getCartCount() {
        return getCacheData().size();
    }

    /** 这个玩法最多选几场 */
    int getMatchLimit() {
        // For example, mode 9 allows 3 matches, modes 6 to 8 allow 6, and modes 5 and 10 allow 15.
        switch (playMode) {
            case 6:
            case 7:
            case 8:
                return 6;
            case 9:
                return 3;
            default:
                return 15;
        }
    }

    /** 已选场次（含刚点的这一场）没有超过玩法的上限，不用退回这次选择 */
    boolean ignoresMatchLimit() {
        return getCartCount() <= getMatchLimit();
    }

    /** 行菜单：[1] 分析，[2] 设胆，[3] 预测 */
    boolean[] getMenuValues(byte type) {
        // The type is not used; every row gets the same menu, with analysis off and dan and
        // forecast on.
        return new boolean[] { false, false, true, true };
    }

    /** 设胆前要登录 */
    boolean checkLogin() {
        if (!isLogin()) {
            // Returns false so the caller drops the dan action; login opens for a result with
            // request code 12.
            startActivityForResult(new Intent(this, LoginActivity.class), 12);
            return false;
        }
        return true;
    }

    /** 某分组的"已选/总数" */
    void updateGroupItemCount(int groupPos) {
        // A group index out of range is ignored.
        if (groupPos < 0 || groupPos >= groups.size()) {
            return;
        }
        int n = 0;
        for (BallSelectionManager match : groups.get(groupPos).getMatches()) {
            if (countPicks(match) > 0) {
                n++;
            }
        }
        listAdapter.updateGroupProgress(groupPos, n);
    }

    /** 设胆或比分格子改了之后 */
    void updateSelection() {
        refreshBetInfo();
    }

    static void updateSelection(BeiDanActivity activity, int position) {
        activity.refreshBetInfo();
    }

    static void refreshBetPosition(BeiDanActivity activity, int groupPos) {
        activity.updateGroupItemCount(groupPos);
        activity.listAdapter.notifyDataSetChanged();
    }

    /** 选择变了：按钮、已选场次，过关弹窗开着时重算注数 */
    void refreshBetInfo() {
        int n = getCartCount();
        refreshCount(this, n);
        actionButton.setEnabled(isBetting() && n > 0);
        // Pass options depend on the cart count, so they are rebuilt only while the popup can show
        // them.
        if (passPopup.isShowing()) {
            refreshPassOptions();
        }
        calculateBets();
    }

    static void refreshCount(BeiDanActivity activity, int count) {
        activity.selectedCount = count;
        activity.summaryText.setText(count == 0 ? "请选择比赛" : "已选" + count + "场比赛");
        activity.actionButton.setEnabled(activity.isBetting() && count > 0);
    }

    static void updateTotalMoney(BeiDanActivity activity, int total) {
        activity.betCount = total;
        activity.betCountText.setText(String.valueOf(total));
        // Each bet costs 2: for example, 6 bets show "注  12元". The OK button needs at least one
        // bet.
        activity.amountText.setText("注  " + total * 2 + "元");
        activity.passOkButton.setEnabled(total > 0);
    }

    /** 注数：结果经 totalHandler 回到 updateTotalMoney */
    void calculateBets() {
        ArrayList<BallSelectionManager> list = getCacheData();
        ArrayList<String> passes = getPassTypes();
        baseTotal = 0;
        if (list.isEmpty() || passes.isEmpty()) {
            updateTotalMoney(this, 0);
            return;
        }
        // amounts[i] is the pick count of the i-th picked match and dans[i] its dan flag, both in
        // the order of getCacheData.
        int[] amounts = new int[list.size()];
        Boolean[] dans = new Boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            amounts[i] = countPicks(list.get(i));
            dans[i] = list.get(i).isDan();
        }
        BettingCalculator calculator = BettingCalculator.getInstance();
        calculator.setHandler(totalHandler);
        // 胜负过关 (10) has its own pass table, 3串1 up to 15串1: the calculator's rule set of 21-24
        calculator.calculate(amounts, passes, dans, true, playMode == 10 ? 21 : playMode);
    }

    // ---- pass types ----

    ArrayList<String> getPassTypes() {
        ArrayList<String> list = new ArrayList<String>();
        for (ControlItem item : passItems) {
            if (item.isChecked()) {
                list.add(item.getName());
            }
        }
        return list;
    }

    int getPassTypeCount() {
        return getPassTypes().size();
    }

    /** 北京单场的组合过关（可含单关的 M串N），按场次 */
    static final String[][] MULTI_PASS = { {}, {}, { "2串3" }, { "3串4", "3串7" }, { "4串5", "4串11", "4串15" },
            { "5串6", "5串16", "5串26", "5串31" }, { "6串7", "6串22", "6串42", "6串57", "6串63" } };
    /** 胜负过关的组合过关 */
    static final String[][] SFGG_MULTI_PASS = { {}, {}, {}, {}, { "4串5" }, { "5串6", "5串16" },
            { "6串7", "6串22", "6串42" } };

    /** 过关方式：北京单场可单关，胜负过关至少串 3 场 */
    void refreshPassOptions() {
        // The match count is capped by the mode limit: for example, 8 picked matches in mode 9
        // give n = 3.
        int n = Math.min(getCartCount(), getMatchLimit());
        // Checked names are read before clearing so the rebuilt items keep their state.
        ArrayList<String> checked = getPassTypes();
        passItems.clear();
        if (playMode != 10) {
            passItems.add(new ControlItem("单关", checked.contains("单关"), 3, 1));
        }
        // For example, mode 5 with n = 4 gives 单关, 2串1 to 4串1, then 2串3, 3串4, 3串7, 4串5, 4串11 and
        // 4串15; mode 10 starts at 3串1 and has no 单关.
        for (int i = playMode == 10 ? 3 : 2; i <= n; i++) {
            String name = i + "串1";
            passItems.add(new ControlItem(name, checked.contains(name), 3, i));
        }
        String[][] multi = playMode == 10 ? SFGG_MULTI_PASS : MULTI_PASS;
        for (int i = 2; i <= n && i < multi.length; i++) {
            for (String name : multi[i]) {
                passItems.add(new ControlItem(name, checked.contains(name), 3, i));
            }
        }
        // When nothing is checked, the last 单关 or X串1 item is checked; items are added in rising
        // order, so with n = 4 that is 4串1.
        if (getPassTypeCount() == 0 && !passItems.isEmpty()) {
            ControlItem last = null;
            for (ControlItem item : passItems) {
                if (item.getName().endsWith("串1") || item.getName().equals("单关")) {
                    last = item;
                }
            }
            if (last != null) {
                last.setChecked(true);
            }
        }
        passOptionsLayout.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < passItems.size(); i++) {
            // Four checkboxes per row; i = 0 always creates the first row, so row is never null
            // when used.
            if (i % 4 == 0) {
                row = new LinearLayout(this);
                passOptionsLayout.addView(row);
            }
            final ControlItem item = passItems.get(i);
            final CheckBox box = new CheckBox(this);
            box.setText(item.getName());
            box.setChecked(item.isChecked());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setChecked(isChecked);
                    // On a veto, both the model and the box are reset. box.setChecked(false) fires
                    // this listener again with false, which runs handleAction(1).
                    if (isChecked && !passLimit.handleAction(3, item)) {
                        item.setChecked(false);
                        box.setChecked(false);
                        return;
                    }
                    passLimit.handleAction(1);
                }
            });
            row.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** "选好了" */
    void handleButtonClick() {
        // Checks run in order: issue on sale, at least one match, then at least 3 matches for mode
        // 10.
        int n = getCartCount();
        if (!isBetting()) {
            showToast("非当前期不可购彩");
        } else if (n == 0) {
            showToast("请至少选择1场比赛");
        } else if (playMode == 10 && n < 3) {
            showToast("胜负过关请至少选择3场比赛");
        } else {
            refreshPassOptions();
            calculateBets();
            passPopup.show();
        }
    }

    /** 过关弹窗"确定"：进入确认页 */
    void openConfirm() {
        // betCount is the last total reported to updateTotalMoney.
        if (betCount <= 0) {
            showToast("请选择过关方式");
            return;
        }
        if (isCacheLock()) {
            // With the cache lock on, the picks are saved before leaving, so returning to this
            // screen can restore them.
            updateBuyLotteryCache(LOTTERY_CODE, currentIssue, getPlayType(), getCacheData(), true);
        }
        Intent intent = BeiDanQRActivity.newIntent(this, betCount, getCacheData(), getPassTypes(), currentIssue,
                playMode, copyMode, isChecked());
        startActivityForResult(intent, 1);
        passPopup.dismiss();
        // In copy mode this screen closes after opening the confirm page.
        if (copyMode) {
            finish();
        }
    }

    /** 赔率提示开关（BeiDanCallbackListener 转来） */
    void handleResult(boolean showTips) {
        for (MatchGroup group : groups) {
            for (BallSelectionManager match : group.getMatches()) {
                match.showTips = showTips;
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /** 清空选择 */
    void clearSelection() {
        for (MatchGroup group : groups) {
            for (BallSelectionManager match : group.getMatches()) {
                match.setWinSelected(false);
                match.setDrawSelected(false);
                match.setLoseSelected(false);
                match.setDan(false);
                // Covers the BallItems of modes 6 to 9; modes 5 and 10 use the win, draw and lose
                // flags cleared above.
                for (int type = 6; type <= 9; type++) {
                    for (BallItem item : match.getBalls(type)) {
                        item.setSelected(false);
                    }
                }
            }
        }
        // Emptying the pass choices makes the next popup pick its default again.
        passItems.clear();
        for (int i = 0; i < groups.size(); i++) {
            updateGroupItemCount(i);
        }
        refreshBetInfo();
    }

    // ---- rows ----

    /** 已截止的期次：不可选，显示赛果 */
    void showClosedItem(BeiDanDetailHolder holder, BallSelectionManager match) {
        String result = match.getResultInfo();
        // Null or empty results leave the bonus text as it was.
        if (result != null && result.length() > 0) {
            holder.bonusText.setVisibility(View.VISIBLE);
            holder.bonusText.setText(result);
        }
        if (holder.teamHomeText != null) {
            holder.teamHomeText.setText(match.getScoreInfo());
        }
    }

    /** 比分的"更多"：三组（胜 / 平 / 负）全部比分，确认后写回 */
    void grid(ActionCallback callback, BallSelectionManager match) {
        Dialog dialog = new Dialog(this, R.style.selfservice_dialog);
        dialog.setContentView(R.layout.beidan_matchpass_dialog);
        ArrayList<BallItem> options = match.getOptionList(9);
        // Options are split by index: 0 to 9 go to the first grid, 10 to 14 to the second, and the
        // rest to the third.
        int[][] ranges = { { 0, 10 }, { 10, 15 }, { 15, options.size() } };
        int[] grids = { R.id.zucaipassmatch_gvsheng, R.id.zucaipassmatch_gvping, R.id.zucaipassmatch_gvfu };
        ResultListAdapter[] lists = new ResultListAdapter[3];
        for (int g = 0; g < 3; g++) {
            ArrayList<BallItem> copy = new ArrayList<BallItem>();
            for (int i = ranges[g][0]; i < ranges[g][1]; i++) {
                // The grids work on clones, so dismissing without OK leaves the match's options
                // unchanged.
                copy.add((BallItem) options.get(i).clone());
            }
            lists[g] = new ResultListAdapter(copy, this, g + 1, match);
            ((GridView) dialog.findViewById(grids[g])).setAdapter(lists[g]);
        }
        dialog.findViewById(R.id.zucaipassmatch_btn_ok).setOnClickListener(new BeiDanConfirmClickListener(this, dialog,
                lists[0], match, lists[1], lists[2], callback));
        dialog.findViewById(R.id.zucaipassmatch_btn_clear).setOnClickListener(new BeiDanDismissClickListener(this, dialog));
        dialog.show();
    }

    /** 足球类比赛的预测页 */
    void showForecast(BallSelectionManager match, boolean selectable, byte mode) {
        openForecast(match, !selectable, mode);
    }

    /** 篮球（胜负过关）的预测页 */
    void showBasketballForecast(String away, String home, BallSelectionManager match) {
        // Only the lottery code, the play mode as a string and the match are passed on.
        showZhongliOrForecast(LOTTERY_CODE, String.valueOf(playMode), match);
    }

    /** 展开第 page 个分组并滚到它 */
    static void showPage(BeiDanActivity activity, int page) {
        // pendingCache is set only on the restore-dialog path of onMatchesLoaded.
        if (activity.pendingCache != null) {
            // 恢复对话框之后：缓存被清掉（选了"否"）就撤销放回的选择
            if (activity.loadSavedSelection(LOTTERY_CODE, activity.currentIssue, activity.getPlayType()) == null) {
                activity.clearSelection();
            }
            activity.pendingCache = null;
        }
        // An out-of-range page does nothing, for example page 0 when there are no groups.
        if (page >= 0 && page < activity.groups.size()) {
            activity.matchListView.expandGroup(page);
            activity.matchListView.setSelectedGroup(page);
        }
    }

    // ---- clicks and lifecycle ----

    @Override
    public void onClick(View v) {
        if (v == clearButton) {
            clearSelection();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        setVisibleNow(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    protected void onDestroy() {
        // Drops the queued what 1 messages so none is handled after destruction.
        updateHandler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the confirm page; a successful purchase clears all picks.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            clearSelection();
        }
    }

    @Override
    public void NeedResend(int requestId, Message message) {
        // A resend starts again from the issue list.
        loadData();
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
        closeLogoWaitDialog();
        setLoading(false);
    }

    /** 自动刷新的开关（BeiDanStateListener 转来）：what 2 */
    static class NetworkHandler extends Handler {
        final BeiDanActivity activity;

        NetworkHandler(BeiDanActivity activity) {
            this.activity = activity;
        }

        void dispatch(int what, boolean flag) {
            // The flag travels in arg1 as 1 or 0.
            sendMessage(obtainMessage(what, flag ? 1 : 0, 0));
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what 2 is handled; other messages are ignored.
            if (msg.what == 2) {
                activity.refreshEnabled = msg.arg1 == 1;
                activity.refreshDisabled = msg.arg1 != 1;
                activity.updateHandler.removeMessages(1);
                if (activity.refreshEnabled) {
                    activity.updateHandler.sendEmptyMessageDelayed(1, 60000);
                }
            }
        }
    }

    /** 1585 的回复 */
    static class BeiDanIssueHandler extends MessageHandler {
        final BeiDanActivity activity;

        BeiDanIssueHandler(BeiDanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // what 0 means success, with arg1 as the request id. A what 0 message with another id
            // or object type is silently ignored.
            if (msg.what == 0 && msg.arg1 == 1585 && msg.obj instanceof Response1455) {
                activity.onIssuesLoaded((Response1455) msg.obj);
            } else if (msg.what != 0) {
                activity.closeLogoWaitDialog();
                activity.emptyText.setVisibility(View.VISIBLE);
                // A null error object shows "网络错误"; otherwise its toString() is shown.
                activity.showToast(msg.obj == null ? "网络错误" : msg.obj.toString());
            }
        }
    }

    /** 1545 的回复 */
    static class BeiDanListHandler extends MessageHandler {
        final BeiDanActivity activity;

        BeiDanListHandler(BeiDanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && msg.arg1 == 1545 && msg.obj instanceof Response1049) {
                activity.onMatchesLoaded((Response1049) msg.obj);
            } else if (msg.what != 0) {
                activity.closeLogoWaitDialog();
                activity.setLoading(false);
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.showToast(msg.obj == null ? "网络错误" : msg.obj.toString());
            }
        }
    }

    /**
     * 1549 回复的一项，"||" 分隔：比赛编号、序号、联赛、主队、客队、截止时间、让球、赔率（逗号分隔）、
     * 项目（足球 / 篮球 ...）、胆码（逗号分隔）
     */
    static void fillBallSelection(BeiDanActivity activity, BallSelectionManager match, String[] fields) {
        // field returns "" past the end of the array, so a record with fewer than ten fields
        // leaves the remaining values empty.
        match.setMatchId(field(fields, 0));
        match.xuhao_shu = field(fields, 1);
        match.setLeagueName(field(fields, 2));
        match.setTeams(field(fields, 3), field(fields, 4));
        match.setDeadline(field(fields, 5));
        // An empty handicap is stored as "0".
        match.setHandicap(field(fields, 6).length() == 0 ? "0" : field(fields, 6));
        String odds = field(fields, 7);
        // Odds are replaced only when present; an empty field keeps the previous odds, and the
        // same holds for the sport name below.
        if (odds.length() > 0) {
            match.setOdds(odds.split(","));
        }
        if (field(fields, 8).length() > 0) {
            match.sportName = field(fields, 8);
        }
        match.setDanCode(field(fields, 9));
    }

    private static String field(String[] fields, int i) {
        return i < fields.length ? fields[i] : "";
    }
}
