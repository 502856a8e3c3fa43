/*
 * Screen for choosing jingcai football bets. It loads on-sale matches grouped by date, lets the
 * user pick options for each match under the current play type, and shows the bet count and cost
 * before opening the confirm page. onCreate reads the intent extras and the saved play type,
 * builds the views and dialogs, and then sends a 1049 request; onMatchesLoaded takes the response
 * and either offers to restore a cached selection or shows the groups directly. Cell clicks and
 * option dialogs change flags on BallSelectionManager objects, and refreshTotals then turns the
 * current selection into per-match option counts and pass types for BettingCalculator, whose
 * result reaches setDanTotalAmount through danTotalHandler. The fields groups (the displayed
 * list), optionGroups (pass choices) and playType are read by most methods. Changing the play type
 * or the single mode clears the pass choices and reloads the matches.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.app.model.Response1049;
import com.sylevo.betting.BettingCalculator;
import com.sylevo.caibowin.R;
import com.sylevo.core.holder.BaseHolder;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.data.model.MatchGroup;
import com.sylevo.request.PacketFactory;
import com.umeng.analytics.MobclickAgent;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.FilterPopup;
import com.zentarex.control.SelectDialog;
import com.zentarex.widget.ResultListAdapter;

import java.util.ArrayList;

/**
 * 竞彩足球投注：按日期分组列出在售比赛，按玩法（胜平负 1、让球胜平负 15、比分 2、总进球 3、半全场 4、
 * 混合 16、二选一 17、混合过关 19）选择彩果，设胆、选过关方式，显示注数和金额后进入确认页下单
 */
public class JingcaiZuQiuNewAcitivity extends ZucaiLotteryActivity {

    /**
     * Passed with playType to loadSavedSelection and updateBuyLotteryCache as the cache key. The
     * match-details listener also sends this same string for every play code other than 16.
     */
    static final String LOTTERY_CODE = "201";
    /** 普通过关最多选择的场次 */
    static final int MAX_MATCH_COUNT = 8;
    /** 混合过关最多选择的场次 */
    static final int MAX_MIXED_MATCH_COUNT = 4;
    /** 玩法选择对话框的选项，与 ChooseItemCallback 的下标一一对应 */
    static final String[] PLAY_NAMES = { "混合过关", "胜平负", "总进球", "半全场", "比分", "二选一", "混合投注" };
    /**
     * Used instead of PLAY_NAMES when the activity is opened with secondmode. initDialogs stores
     * each name's index in whichever array it picked, so index 1 names 胜平负 in PLAY_NAMES but 总进球
     * here.
     */
    static final String[] SECOND_MODE_PLAY_NAMES = { "胜平负", "总进球", "半全场", "比分" };
    /**
     * applyLeagueFilter compares each match's league name exactly against these entries when the
     * scope result is 4.
     */
    static final String[] FIVE_LEAGUES = { "英超", "西甲", "意甲", "德甲", "法甲" };

    /**
     * Set to this in onCreate. Listeners such as the match-details listener build their intents
     * from it.
     */
    Context context;
    /**
     * Defaults to 1. A numeric playtype extra or a saved positive setting replaces it. It decides
     * the request type, the cache key, which selections count and the title.
     */
    byte playType = 1;
    /**
     * initDialogs reads it to pick the play-name list.
     */
    boolean isSecondMode;
    /**
     * When true, the play menu only shows a toast and the last buildMenu flag is off. The value is
     * passed on to the confirm page.
     */
    private boolean copyOrder;
    /** 只显示可单关的比赛 */
    boolean singleMode;
    /**
     * Stays "" until a systemtime extra or the first response with a systemTime fills it. After
     * that, onMatchesLoaded does not overwrite it.
     */
    String currentIssue = "";

    ExpandableListView expandableListView;
    JingcaiZuQiuExpandableAdapter adapter;
    ArrayList<MatchGroup> groups = new ArrayList<MatchGroup>();
    /** 已请求过比赛的分组 */
    ArrayList<Integer> expandedGroups = new ArrayList<Integer>();
    Button confirmButton;
    /** "选好了"按钮；混合过关的选项对话框据所选场次启用或禁用它 */
    Button kaijiangOneUp;
    Button clearButton;
    TextView summaryText;
    TextView emptyText;
    /**
     * The order is single, tips, pass. CheckBoxClickListener receives an index into this array,
     * and the pass handler unchecks index 2.
     */
    CheckBox[] optionBoxes;

    final ActionCallback itemScrollListener = new NoopCallback(this);
    /**
     * The screen width in pixels minus 10 density-scaled pixels. For example, 1080 px at density 3
     * gives 1050.
     */
    int itemContentWidth;
    BaseMatchViewHolder selectedHolder;

    /**
     * The bet count from the latest calculation. The summary charges 2 per bet, and onActionClick
     * passes this count to the confirm page.
     */
    int betCount;
    /**
     * refreshTotals zeroes this field before each calculation. JingcaiZuQiuDanTotalHandler adds
     * arg1 times arg2 to it and passes the sum to setDanTotalAmount.
     */
    int danTotal;
    int selectionRound;
    int subscribed;
    int selectState;
    int selectedType;
    /**
     * Set in onResume and cleared in onPause. While it is false, JingcaiZuQiuDanTotalHandler drops
     * results, so betCount keeps its previous value.
     */
    boolean active;
    boolean firstResponse;
    boolean lastResultTv;
    boolean refreshing;
    /**
     * If this is true when a response is shown without a restore prompt, the league filter is
     * applied once and the flag is cleared.
     */
    boolean pendingRefresh;
    boolean passDialogShowing;
    boolean passOptionChecked;

    /** 上次投注的缓存内容（恢复对话框确认前保留） */
    Object cachedData;
    /**
     * The unfiltered groups from the last response. The league list and the filter read from it
     * and fall back to groups while it is null.
     */
    ArrayList<MatchGroup> loadedGroups;
    /**
     * Holds the cached selection while the restore dialog decides whether to apply it.
     */
    ArrayList<BallSelectionManager> loadedMatches;

    /**
     * Has a single group, built in initDialogs, that feeds playTypeDialog.
     */
    ArrayList<ControlGroup> playGroups = new ArrayList<ControlGroup>();
    SelectDialog playTypeDialog;
    /** 过关方式：0 自由过关，1 多串过关 */
    ArrayList<ControlGroup> optionGroups = new ArrayList<ControlGroup>();
    SelectDialog passDialog;
    /** 赛事筛选：0 各联赛，1 全部 / 仅五大联赛 */
    ArrayList<ControlGroup> controlGroups = new ArrayList<ControlGroup>();
    /**
     * Built in initDialogs over controlGroups. refreshLeagueFilter fills the league group before
     * the panel is first shown.
     */
    FilterPopup controlPanel;

    final Handler handler = new JingcaiRefreshHandler(this);
    final MessageHandler matchListener = new JingcaiMessageHandler(this);
    final Handler loginHandler = new LoginStateHandler(this);
    /**
     * Given to BettingCalculator in refreshTotals so the computed count comes back to this
     * activity.
     */
    final Handler danTotalHandler = new JingcaiZuQiuDanTotalHandler(this);
    final ActionCallback resetCallback = new ResetCallback(this);

    /**
     * ExpertBetActivity 进入：systemTime 为期次日期
     */
    public static Intent createIntent(Context context, boolean copyOrder, String systemTime, boolean secondMode,
                                      boolean hemai) {
        // This overload, the other createIntent and newIntent write the same keys that onCreate
        // reads. A non-numeric playtype string is ignored there, and the saved play type is used
        // instead.
        Intent intent = new Intent(context, JingcaiZuQiuNewAcitivity.class);
        intent.putExtra("ischaodan", copyOrder);
        intent.putExtra("systemtime", systemTime);
        intent.putExtra("secondmode", secondMode);
        intent.putExtra("ishemai", hemai);
        return intent;
    }

    /**
     * 从红包或其它入口进入：playType 为玩法代码的文字
     */
    public static Intent newIntent(Context context, boolean copyOrder, String playType, boolean secondMode,
                                   boolean hemai) {
        Intent intent = new Intent(context, JingcaiZuQiuNewAcitivity.class);
        intent.putExtra("ischaodan", copyOrder);
        intent.putExtra("playtype", playType);
        intent.putExtra("secondmode", secondMode);
        intent.putExtra("ishemai", hemai);
        return intent;
    }

    /**
     * 从确认页"编辑"返回：带回所选比赛、是否单关、玩法和期次、过关方式
     */
    public static Intent createIntent(Context context, String matchIds, boolean single, String playType, String issue,
                                      String passTypes) {
        // This overload sets no ischaodan, secondmode or ishemai extras, so onCreate reads those
        // booleans as false.
        Intent intent = new Intent(context, JingcaiZuQiuNewAcitivity.class);
        intent.putExtra("matchids", matchIds);
        intent.putExtra("single", single);
        intent.putExtra("playtype", playType);
        intent.putExtra("systemtime", issue);
        intent.putExtra("passtypes", passTypes);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jingcai_zuqiu_new);
        context = this;
        // An intent without extras gets an empty Bundle. Every getBoolean then returns false and
        // getString returns null instead of failing.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        copyOrder = extras.getBoolean("ischaodan");
        singleMode = extras.getBoolean("single");
        isSecondMode = extras.getBoolean("secondmode");
        // A null systemtime becomes "", which lets onMatchesLoaded take the issue from the first
        // response.
        currentIssue = extras.getString("systemtime") == null ? "" : extras.getString("systemtime");
        String type = extras.getString("playtype");
        int saved = AppSettings.getSettingInt(this, "jingcaizuqiuremberplaytype");
        // Only an all-digit playtype is used; for example "15" gives 15. Null or text falls
        // through to the saved setting, and a saved value of 0 or less keeps the default 1.
        if (type != null && type.matches("\\d+")) {
            playType = Byte.parseByte(type);
        } else if (saved > 0) {
            playType = (byte) saved;
        }
        // The cache key is built only after playType is final, so cache reads match the chosen
        // play. switchPlayType rebuilds it.
        buildCacheKey("竞彩足球", getPackageName(), playType);
        initViews();
        initDialogs();
        initLogoWaitDialog(true);
        // loadData runs last because the response path writes into the adapter, emptyText and the
        // pass groups created above.
        loadData();
    }

    private void initViews() {
        expandableListView = (ExpandableListView) findViewById(R.id.jczq_new_list);
        emptyText = (TextView) findViewById(R.id.jczq_new_empty);
        summaryText = (TextView) findViewById(R.id.jczq_new_summary);
        clearButton = (Button) findViewById(R.id.jczq_new_clear);
        confirmButton = (Button) findViewById(R.id.jczq_new_confirm);
        // Both names refer to the same button, so enabling or disabling either one affects the
        // confirm button.
        kaijiangOneUp = confirmButton;
        itemContentWidth = (int) (displayMetrics.widthPixels - 10 * displayMetrics.density);
        adapter = new JingcaiZuQiuExpandableAdapter(this, this);
        expandableListView.setAdapter(adapter);
        expandableListView.setGroupIndicator(null);
        // Confirm clicks go through ActivityActionClickListener. Clear clicks reach this
        // activity's onClick, which identifies them by comparing against clearButton.
        confirmButton.setOnClickListener(new ActivityActionClickListener(this));
        clearButton.setOnClickListener(this);
        // The button stays disabled until refreshTotals finds at least one selected match.
        confirmButton.setEnabled(false);
        CheckBox single = (CheckBox) findViewById(R.id.jczq_new_cb_single);
        CheckBox tips = (CheckBox) findViewById(R.id.jczq_new_cb_tips);
        CheckBox pass = (CheckBox) findViewById(R.id.jczq_new_cb_pass);
        optionBoxes = new CheckBox[] { single, tips, pass };
        int[] labels = { R.id.jczq_new_tv_single, R.id.jczq_new_tv_tips, R.id.jczq_new_tv_pass };
        // Label i toggles optionBoxes[i], so the order of labels must match the order of the
        // boxes.
        for (int i = 0; i < labels.length; i++) {
            findViewById(labels[i]).setOnClickListener(new CheckBoxClickListener(this, i, optionBoxes));
        }
        final ActionCallback switchCallback = new JingcaiZuQiuSwitchCallback(this);
        // A change to the single box goes to JingcaiZuQiuSwitchCallback as action 0 together with
        // the new checked state.
        single.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchCallback.onAction(0, isChecked);
            }
        });
        tips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets showTips on every match currently in groups and then redraws. Matches
                // loaded later keep their own flag.
                for (MatchGroup group : groups) {
                    for (BallSelectionManager match : group.getMatches()) {
                        match.showTips = isChecked;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The pass box uses a click listener and unchecks itself at once. The actual pass choice
        // lives in optionGroups, not in this box.
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionBoxes[2].setChecked(false);
                showPassDialog();
            }
        });
        updateTitle();
    }

    private void initDialogs() {
        // Each ControlItem is created with its index as the last argument, and ChooseItemCallback
        // receives the choice.
        String[] names = isSecondMode ? SECOND_MODE_PLAY_NAMES : PLAY_NAMES;
        ArrayList<ControlItem> items = new ArrayList<ControlItem>();
        for (int i = 0; i < names.length; i++) {
            items.add(new ControlItem(names[i], false, 2, i));
        }
        playGroups.add(new ControlGroup("玩法", items));
        playTypeDialog = new SelectDialog(this, playGroups, "玩法选择", new ChooseItemCallback(this));
        // Index 0 is the free group and index 1 is the multi group. refreshPassOptions reads them
        // by these positions and refills both from the selected count.
        optionGroups.add(new ControlGroup("自由过关", new ArrayList<ControlItem>()));
        optionGroups.add(new ControlGroup("多串过关", new ArrayList<ControlItem>()));
        passDialog = new SelectDialog(this, optionGroups, "过关方式", new MaxPassLimitCallback(this));
        final DialogCallback passClosed = new RefreshFlagCallback(this);
        // Every dismissal, by button or by back, reaches RefreshFlagCallback as action 0.
        passDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                passClosed.handleAction(0);
            }
        });
        // The league group starts empty. refreshLeagueFilter fills it the first time the panel is
        // opened.
        controlGroups.add(new ControlGroup("比赛", new ArrayList<ControlItem>()));
        ArrayList<ControlItem> scope = new ArrayList<ControlItem>();
        // 全部 starts checked. The values 1 and 4 are the same codes the panel's result passes on.
        scope.add(new ControlItem("全部", true, 7, 1));
        scope.add(new ControlItem("仅五大联赛", false, 7, 4));
        controlGroups.add(new ControlGroup("范围", scope));
        final ActionCallback filterResult = new JingcaiResultCallback(this);
        controlPanel = new FilterPopup(this, controlGroups, "赛事筛选", new DialogCallback() {
            @Override
            public boolean handleAction(int action, Object... data) {
                // Reads item 1 of group 1 (仅五大联赛). If it is checked the result is 4, otherwise 1,
                // and the value goes to JingcaiResultCallback.
                filterResult.onAction(((ControlItem) controlGroups.get(1).getItems().get(1)).isChecked() ? 4 : 1);
                return true;
            }
        });
        controlPanel.setItemCheckListener(new GroupCheckCallback(this));
    }

    private void updateTitle() {
        // The title shows the play name and opens the play dialog through ShowDialogClickListener
        // when clicked.
        setClickHead("竞彩足球-" + getPlayName(playType), new ShowDialogClickListener(this));
    }

    /**
     * An unknown code returns "". The title then ends at "竞彩足球-", and updatePlayTypeDialog checks
     * no item.
     */
    static String getPlayName(int type) {
        switch (type) {
            case 1:
                return "胜平负";
            case 15:
                return "让球胜平负";
            case 2:
                return "比分";
            case 3:
                return "总进球";
            case 4:
                return "半全场";
            case 16:
                return "混合过关";
            case 17:
                return "二选一";
            case 19:
                return "混合投注";
            default:
                return "";
        }
    }

    // ---- play type, menus and requests ----

    public byte getPlayType() {
        return playType;
    }

    int getPlayCode(byte type) {
        return DateFormatter.getPlayCode(type);
    }

    String getCurrentIssue() {
        return currentIssue;
    }

    boolean isCopyOrder() {
        return copyOrder;
    }

    /** 切换玩法，记住选择并重新加载比赛 */
    void switchPlayType(byte type) {
        // Choosing the current play again returns here, so selections and the list are kept.
        if (type == playType) {
            return;
        }
        playType = type;
        // Saving the type means a later onCreate without a numeric playtype extra reopens this
        // play.
        AppSettings.setSettingInt(this, "jingcaizuqiuremberplaytype", type);
        buildCacheKey("竞彩足球", getPackageName(), playType);
        // The old list is cleared at once so stale matches from the previous play are not shown
        // while the request runs.
        groups = new ArrayList<MatchGroup>();
        adapter.setGroups(groups);
        adapter.notifyDataSetChanged();
        // Pass choices depend on the old selection, so every option is unchecked before the
        // reload.
        resetPassType(0);
        updateTitle();
        loadMatches();
    }

    /** 玩法对话框显示后，勾选当前玩法 */
    void updatePlayTypeDialog() {
        String name = getPlayName(playType);
        for (Object o : playGroups.get(0).getItems()) {
            ControlItem item = (ControlItem) o;
            // PLAY_NAMES has no 让球胜平负 entry, so play 15 is shown as the 胜平负 item.
            item.setChecked(item.getName().equals(name) || (playType == 15 && item.getName().equals("胜平负")));
        }
    }

    @Override
    public void prepareMenuData() {
        buildMenu(true, false, false, false, !copyOrder);
    }

    /** 标题栏菜单选中一项 */
    @Override
    public void onSelectIssue(String title) {
        // Each branch compares the title against the menu labels. A title that matches none of
        // them does nothing.
        if (matchFilterLabel.equals(title)) {
            // The league list is built before showing, so the panel is not empty the first time it
            // opens.
            refreshLeagueFilter();
            controlPanel.show();
        } else if (playSelectLabel.equals(title)) {
            if (isCopyOrder()) {
                showToast("抄单不可选择玩法");
            } else {
                playTypeDialog.show();
                updatePlayTypeDialog();
            }
        } else if (playHelpLabel.equals(title)) {
            startActivity(HelpActivity.createIntent(this, HelpActivity.HELP_201_03));
        } else if (saveLabel.equals(title)) {
            // The selection is written only while the cache lock holds, but the toast is shown
            // either way.
            if (isCacheLock()) {
                updateBuyLotteryCache(LOTTERY_CODE, playType, getSelectedMatches(), true);
            }
            showToast("已暂存");
        }
    }

    @Override
    public void loadData() {
        loadMatches();
    }

    void reloadData() {
        loadMatches();
    }

    /** 请求在售比赛列表（1049），结果由 JingcaiMessageHandler 交给 onMatchesLoaded */
    void loadMatches() {
        // Requests with an empty date string under the current play.
        requestMatchesByDate(playType, "");
    }

    void requestMatchesByDate(byte type, String date) {
        // ResponseError clears the loading state and the wait dialog. onMatchesLoaded closes the
        // dialog.
        setLoading(true);
        startLogoWaitDialog();
        // singleMode is sent as "1" or "0", which is why onSwitchChanged sends a new request.
        requestSender.send(getClassName(), PacketFactory.buildPacket1049(matchListener, getClientInfo(), (byte) 1,
                type, "0", date, "", singleMode ? "1" : "0"));
    }

    /** 展开一个未加载的分组时记下它 */
    void loadGroupData(int groupPosition) {
        // Only marks the group's state. expandedGroups is filled in showLoadedMatches.
        groups.get(groupPosition).setState(1);
    }

    boolean hasLoadedGroups() {
        // Becomes true once showLoadedMatches has recorded any group index.
        return !expandedGroups.isEmpty();
    }

    void onMatchesLoaded(Message msg, int index) {
        closeLogoWaitDialog();
        Response1049 response = (Response1049) msg.obj;
        // The issue is taken from the response only when nothing has set it yet.
        if (response.systemTime != null && currentIssue.length() == 0) {
            currentIssue = response.systemTime;
        }
        firstResponse = true;
        // Kept as the unfiltered source for the league list and the filter.
        loadedGroups = response.getGroups();
        // The cache is read only under the cache lock. A non-list value or an empty list counts as
        // nothing cached.
        cachedData = isCacheLock() ? loadSavedSelection(LOTTERY_CODE, playType) : null;
        if (cachedData instanceof ArrayList && !((ArrayList) cachedData).isEmpty()) {
            loadedMatches = (ArrayList<BallSelectionManager>) cachedData;
            // The restore callback decides later whether the cached matches are shown. The list is
            // not shown here.
            showRestoreDialog(new JingcaiZuQiuRestoreCallback(this));
        } else {
            showLoadedMatches(loadedGroups, null);
            if (pendingRefresh) {
                pendingRefresh = false;
                applyLeagueFilter();
            }
        }
    }

    /** 显示比赛；cached 不为空时把上次的选择恢复到同一场比赛上 */
    void showLoadedMatches(ArrayList<MatchGroup> loaded, ArrayList<BallSelectionManager> cached) {
        // A null group list becomes empty, so the empty text is shown instead of failing.
        groups = loaded == null ? new ArrayList<MatchGroup>() : loaded;
        // Both the argument and cachedData must be non-null to restore. Each displayed match whose
        // id equals a cached one is replaced by the cached object with its old selections. For
        // example, ids A and B with B cached give A unchanged and the cached B. If two cached
        // entries share an id, the later one wins.
        if (cached != null && cachedData != null) {
            for (MatchGroup group : groups) {
                ArrayList<BallSelectionManager> matches = group.getMatches();
                for (int i = 0; i < matches.size(); i++) {
                    for (BallSelectionManager old : cached) {
                        if (old.getMatchId().equals(matches.get(i).getMatchId())) {
                            matches.set(i, old);
                        }
                    }
                }
            }
        }
        // Records each index from 0 up to the group count. Indexes from earlier, longer loads stay
        // in the list.
        for (int i = 0; i < groups.size(); i++) {
            if (!expandedGroups.contains(i)) {
                expandedGroups.add(i);
            }
        }
        adapter.setGroups(groups);
        // Counts are reset because the adapter now holds new groups.
        adapter.resetSelectedCounts();
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        if (!groups.isEmpty()) {
            expandableListView.expandGroup(0);
        }
        // Pass options and totals are rebuilt because a restored selection changes the selected
        // count.
        refreshPassOptions();
        refreshTotals();
    }

    /** 重新显示整张列表 */
    void refresh(int position) {
        adapter.notifyDataSetChanged();
        refreshTotals();
    }

    void reloadItems(ArrayList list, boolean keepSelection) {
        // The list must hold MatchGroup objects. When keepSelection is false, the per-group counts
        // are zeroed.
        groups = (ArrayList<MatchGroup>) list;
        adapter.setGroups(groups);
        if (!keepSelection) {
            adapter.resetSelectedCounts();
        }
        adapter.notifyDataSetChanged();
        refreshTotals();
    }

    /** 赛事筛选的结果：1 全部，4 仅五大联赛，其余为所勾选的联赛 */
    void setSelectedType(int type) {
        selectedType = type;
    }

    private void refreshLeagueFilter() {
        ArrayList<ControlItem> items = controlGroups.get(0).getItems();
        // The list is built once. Leagues that appear only in later loads are not added.
        if (!items.isEmpty()) {
            return;
        }
        ArrayList<String> names = new ArrayList<String>();
        for (MatchGroup group : loadedGroups == null ? groups : loadedGroups) {
            for (BallSelectionManager match : group.getMatches()) {
                if (!names.contains(match.getLeagueName())) {
                    names.add(match.getLeagueName());
                    // Values follow the order in which leagues first appear, starting at 1. For
                    // example, 英超 then 西甲 get 1 and 2.
                    items.add(new ControlItem(match.getLeagueName(), false, 3, names.size()));
                }
            }
        }
    }

    /** 按赛事筛选过滤已加载的比赛 */
    private void applyLeagueFilter() {
        ArrayList<String> leagues = new ArrayList<String>();
        for (ControlItem item : controlGroups.get(0).getItems()) {
            if (item.isChecked()) {
                leagues.add(item.getName());
            }
        }
        ArrayList<MatchGroup> filtered = new ArrayList<MatchGroup>();
        for (MatchGroup group : loadedGroups == null ? groups : loadedGroups) {
            // Builds new groups with the same title and date, so loadedGroups is left unchanged.
            MatchGroup copy = new MatchGroup(group.getTitle(), group.getTitleDateandWeek());
            for (BallSelectionManager match : group.getMatches()) {
                boolean five = java.util.Arrays.asList(FIVE_LEAGUES).contains(match.getLeagueName());
                // A result of 4 keeps only the five leagues, whatever is checked. Otherwise, no
                // checked league keeps every match; for example, with 英超 checked only 英超 matches
                // stay.
                if ((selectedType == 4 && five) || (selectedType != 4 && (leagues.isEmpty() || leagues.contains(match.getLeagueName())))) {
                    copy.addMatch(match);
                }
            }
            // Groups left without matches are dropped, so no empty date headers are shown.
            if (copy.getCount() > 0) {
                filtered.add(copy);
            }
        }
        // refreshing is set before the filtered list is posted to RefreshListHandler.
        refreshing = true;
        new RefreshListHandler(this, filtered).sendEmptyMessage(0);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with request code 12 starts loginHandler only when the user is now logged in.
        if (requestCode == 12 && isLogin()) {
            loginHandler.sendEmptyMessage(0);
        }
    }

    // ---- selection state ----

    public ArrayList<MatchGroup> getMatchGroups() {
        return groups;
    }

    /** 有选择的比赛 */
    ArrayList<BallSelectionManager> getSelectedMatches() {
        // Walks the displayed groups and uses BetTypes.hasSelection under the current playType.
        ArrayList<BallSelectionManager> list = new ArrayList<BallSelectionManager>();
        for (MatchGroup group : groups) {
            for (BallSelectionManager match : group.getMatches()) {
                if (BetTypes.hasSelection(match, playType)) {
                    list.add(match);
                }
            }
        }
        return list;
    }

    int getSelectedCount() {
        return getSelectedMatches().size();
    }

    int getSelectedMatchCount() {
        return getSelectedCount();
    }

    /** 已选场次未超过普通过关上限（刚选中的比赛已计入） */
    boolean canSelectMore() {
        // Uses <= because the match just picked is already counted. Picking a 9th match gives 9 >
        // 8, and onOptionCellClick undoes it. A second option on an already selected match leaves
        // the count the same.
        return getSelectedCount() <= MAX_MATCH_COUNT;
    }

    boolean allowsExtraMatches() {
        return canSelectMore();
    }

    /** 混合过关的场次上限 */
    boolean isWithinMatchLimit() {
        // onActionClick checks this limit only for play type 19.
        return getSelectedCount() <= MAX_MIXED_MATCH_COUNT;
    }

    private int getDanCount() {
        int count = 0;
        for (BallSelectionManager match : getSelectedMatches()) {
            if (match.isDan()) {
                count++;
            }
        }
        return count;
    }

    /** 设胆：胆码场次必须少于所选场次 */
    boolean canMarkMatch() {
        // The match being marked is counted as +1. With 3 selected and 1 dan, 2 < 3 allows it;
        // with 2 dan, 3 >= 3 refuses and shows the toast.
        if (getDanCount() + 1 >= getSelectedCount()) {
            showToast("胆码场次必须少于所选场次");
            return false;
        }
        return true;
    }

    boolean validateSelection() {
        return canMarkMatch();
    }

    /** 某场比赛在当前玩法下所选选项的个数 */
    private int countOptions(BallSelectionManager match) {
        // The per-match numbers sent to the calculator. Play 1 counts the three plain flags and
        // play 15 the three let flags. Play 16 adds both, so 胜 plus 让平 gives 2. Other plays count
        // the selected items of that play's list.
        switch (playType) {
            case 1:
                return count(match.isWinSelected(), match.isDrawSelected(), match.isLoseSelected());
            case 15:
                return count(match.isLetWinSelected(), match.isLetDrawSelected(), match.isLetLoseSelected());
            case 16:
                return count(match.isWinSelected(), match.isDrawSelected(), match.isLoseSelected())
                        + count(match.isLetWinSelected(), match.isLetDrawSelected(), match.isLetLoseSelected());
            default:
                int n = 0;
                for (BallItem item : match.getBallItems(playType)) {
                    if (item.isSelected()) {
                        n++;
                    }
                }
                return n;
        }
    }

    private static int count(boolean... flags) {
        int n = 0;
        for (boolean b : flags) {
            if (b) {
                n++;
            }
        }
        return n;
    }

    /** 所选的过关方式；未选时按所选场次默认 N串1，单关模式或一场且可单关时为单关（一场不可单关时没有） */
    ArrayList<String> getPassTypes() {
        // Checked names are collected with the free group first, then the multi group.
        ArrayList<String> list = new ArrayList<String>();
        for (ControlGroup group : optionGroups) {
            for (ControlItem item : group.getItems()) {
                if (item.isChecked()) {
                    list.add(item.getName());
                }
            }
        }
        int n = getSelectedCount();
        // Defaults apply only when nothing is checked. && binds tighter, so 单关 is chosen when
        // singleMode is set, or when exactly one single-eligible match is selected. One match that
        // is not single-eligible gives an empty list. Ten matches give "8串1".
        if (list.isEmpty() && n > 0) {
            if (singleMode || n == 1 && getSelectedMatches().get(0).isSingle()) {
                list.add("单关");
            } else if (n > 1) {
                list.add(Math.min(n, MAX_MATCH_COUNT) + "串1");
            }
        }
        return list;
    }

    int getSelectedPassCount() {
        int n = 0;
        for (ControlGroup group : optionGroups) {
            for (ControlItem item : group.getItems()) {
                if (item.isChecked()) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Unchecks every option in both groups.
     */
    void resetPassType(int group) {
        for (ControlGroup g : optionGroups) {
            for (ControlItem item : g.getItems()) {
                item.setChecked(false);
            }
        }
    }

    /** 按所选场次重建过关方式选项，保留仍可用的勾选 */
    void refreshPassOptions() {
        // The count is capped at 4 for play 19 and at 8 otherwise. For example, 6 selected matches
        // under play 19 give 4.
        int n = Math.min(getSelectedCount(), playType == 19 ? MAX_MIXED_MATCH_COUNT : MAX_MATCH_COUNT);
        // Names are remembered because every item is rebuilt. Options still offered keep their
        // checks, and options no longer offered, such as 4串1 after dropping to 3 matches,
        // disappear.
        ArrayList<String> checked = new ArrayList<String>();
        for (ControlGroup g : optionGroups) {
            for (ControlItem item : g.getItems()) {
                if (item.isChecked()) {
                    checked.add(item.getName());
                }
            }
        }
        ArrayList<ControlItem> free = optionGroups.get(0).getItems();
        ArrayList<ControlItem> multi = optionGroups.get(1).getItems();
        free.clear();
        multi.clear();
        if (singleMode) {
            // 单关 is offered only in single mode.
            free.add(new ControlItem("单关", checked.contains("单关"), 2, 1));
        }
        for (int i = 2; i <= n; i++) {
            String name = i + "串1";
            free.add(new ControlItem(name, checked.contains(name), 2, i));
        }
        // The table is indexed by match count; rows 0 to 2 are empty. For n = 4, free holds 2串1,
        // 3串1, 4串1, and multi holds 3串3, 3串4, 4串4, 4串5, 4串6 and 4串11. The table ends at 6, so 7 or
        // 8 matches add no multi options.
        String[][] multiples = { {}, {}, {}, { "3串3", "3串4" }, { "4串4", "4串5", "4串6", "4串11" },
                { "5串5", "5串6", "5串10", "5串16", "5串20", "5串26" },
                { "6串6", "6串7", "6串15", "6串20", "6串22", "6串35", "6串42", "6串50", "6串57" } };
        for (int i = 3; i <= n && i < multiples.length; i++) {
            for (String name : multiples[i]) {
                multi.add(new ControlItem(name, checked.contains(name), 2, i));
            }
        }
    }

    void showPassDialog() {
        // At least two matches are needed unless single mode allows one.
        if (getSelectedCount() < 2 && !singleMode) {
            showToast("请至少选择2场比赛");
            return;
        }
        // Options are rebuilt before showing so they reflect the current count.
        refreshPassOptions();
        passDialogShowing = true;
        passDialog.show();
    }

    /** 单关开关 */
    void onSwitchChanged(boolean single) {
        // The order matters. The mode is set first, then the choices are cleared because 单关 may
        // vanish, then the options are rebuilt and totals recounted, and finally the matches are
        // reloaded because the request carries the mode.
        singleMode = single;
        resetPassType(0);
        refreshPassOptions();
        refreshTotals();
        loadMatches();
    }

    /** 重新计算注数（结果经 danTotalHandler 回到 setDanTotalAmount）并刷新底部统计 */
    Object refreshTotals() {
        ArrayList<BallSelectionManager> selected = getSelectedMatches();
        // The confirm button follows whether anything is selected.
        confirmButton.setEnabled(!selected.isEmpty());
        // Zeroed so the handler's sum starts from nothing for this calculation.
        danTotal = 0;
        if (selected.isEmpty()) {
            // An empty selection sets the count to 0 directly without calling the calculator.
            setDanTotalAmount(0);
            return null;
        }
        // These are parallel arrays. For two matches, the first with 2 options and marked dan and
        // the second with 1 option, they are {2, 1} and {true, false}, and the default pass type
        // is "2串1".
        int[] amounts = new int[selected.size()];
        Boolean[] dans = new Boolean[selected.size()];
        for (int i = 0; i < selected.size(); i++) {
            amounts[i] = countOptions(selected.get(i));
            dans[i] = selected.get(i).isDan();
        }
        ArrayList<String> passTypes = getPassTypes();
        BettingCalculator calculator = BettingCalculator.getInstance();
        // The calculator is shared through getInstance, so the handler is set again on every call.
        calculator.setHandler(danTotalHandler);
        // every jingcai play type uses the calculator's jingcai pass table (rule set of type 1)
        calculator.calculate(amounts, passTypes, dans, true, 1);
        return null;
    }

    void setDanTotalAmount(int total) {
        betCount = total;
        updateSummaryText();
    }

    private void updateSummaryText() {
        int n = getSelectedCount();
        // Each bet costs 2. With 3 matches and 5 bets the summary reads 已选3场 共5注 10元. The count
        // comes from the current selection, while betCount comes from the latest result.
        summaryText.setText("已选" + n + "场  共" + betCount + "注  " + betCount * 2 + "元");
    }

    void updateSelectionSummary() {
        refreshTotals();
    }

    void refreshSelectionCount() {
        refreshTotals();
    }

    /** 刷新某个分组的"已选/总数"并重绘 */
    void refreshItem(int groupPosition) {
        // An index outside the list, such as -1, only redraws the whole list.
        if (groupPosition < 0 || groupPosition >= groups.size()) {
            adapter.notifyDataSetChanged();
            return;
        }
        int selected = 0;
        for (BallSelectionManager match : groups.get(groupPosition).getMatches()) {
            if (BetTypes.hasSelection(match, playType)) {
                selected++;
            }
        }
        // The group's count is the number of its matches that have any option under the current
        // play.
        adapter.updateSelectedCount(groupPosition, selected);
    }

    void updateRow(int groupPosition) {
        refreshItem(groupPosition);
    }

    void updateItem(int groupPosition, boolean reload) {
        refreshItem(groupPosition);
        // reload also recomputes the totals. Otherwise only the group count changes.
        if (reload) {
            refreshTotals();
        }
    }

    static void updateItem(JingcaiZuQiuNewAcitivity activity, int groupPosition, boolean reload) {
        activity.updateItem(groupPosition, reload);
    }

    /** "选好了"：检查场次和过关方式后进入确认页 */
    void onActionClick() {
        ArrayList<BallSelectionManager> selected = getSelectedMatches();
        if (selected.isEmpty()) {
            showToast("请至少选择1场比赛");
            return;
        }
        ArrayList<String> passTypes = getPassTypes();
        // An empty list happens when a single match is selected that is not single-eligible and
        // single mode is off.
        if (passTypes.isEmpty()) {
            showToast("请至少选择2场比赛");
            return;
        }
        if (passTypes.contains("单关")) {
            for (BallSelectionManager match : selected) {
                if (!BetTypes.hasSelection(match, playType)) {
                    showToast("请至少选择2场比赛");
                    return;
                }
            }
        }
        // Play 19 also enforces the 4-match limit.
        if (playType == 19 && !isWithinMatchLimit()) {
            showToast("最多只能选择" + MAX_MIXED_MATCH_COUNT + "场比赛");
            return;
        }
        // The selection is saved before leaving, so returning can offer to restore it.
        if (isCacheLock()) {
            updateBuyLotteryCache(LOTTERY_CODE, playType, selected, true);
        }
        MobclickAgent.onEvent(this, "event_goucai_xuanhaole_caizhong", "竞彩足球");
        // Opened with request code 1. The count comes from the last calculation and the pass types
        // from the defaults or checks.
        startActivityForResult(JingcaiQRActivity.newIntent(this, betCount, selected, passTypes, currentIssue,
                playType, isCopyOrder(), isChecked()), 1);
    }

    @Override
    public void onClick(View v) {
        // Clearing follows this order: selections, pass choices, ResetCallback action 0, per-group
        // counts, the redraw and the totals.
        if (v == clearButton) {
            for (BallSelectionManager match : getSelectedMatches()) {
                clearSelection(match);
            }
            resetPassType(0);
            resetCallback.onAction(0, true);
            adapter.resetSelectedCounts();
            adapter.notifyDataSetChanged();
            refreshTotals();
        }
    }

    private void clearSelection(BallSelectionManager match) {
        match.setWinSelected(false);
        match.setDrawSelected(false);
        match.setLoseSelected(false);
        match.setRangSelected(false);
        match.setDan(false);
        match.setSelectionText("");
        // The option lists of every play kind are unchecked, not only the current play's list.
        for (int type : new int[] { 2, 3, 4, 17, 19 }) {
            for (BallItem item : match.getOptions(type)) {
                item.setSelected(false);
            }
        }
        match.setSpfResult("");
        match.setRangSpfResult("");
        match.setTotalGoals("");
        match.setScore("");
        match.setHalfFull("");
    }

    // ---- row binding (called by JingcaiZuQiuExpandableAdapter) ----

    int getCellColor(boolean selected, boolean dan) {
        // Unselected cells get the normal color. Selected cells get the dan color if the match is
        // marked dan, otherwise the selected color.
        if (!selected) {
            return getColorFromRes(R.color.jingcai_touzhu_normal);
        }
        return getColorFromRes(dan ? R.color.jingcai_touzhu_dan : R.color.jingcai_touzhu_selected);
    }

    /** 赔率后缀 a 为上升、d 为下降 */
    void setRiseIcon(ImageView icon, String odds, int trend) {
        // A suffix or the trend can trigger the icon. For example, "1.85a" shows up, "1.85d" shows
        // down, and no suffix with trend 0 hides it.
        if (odds.endsWith("a") || trend > 0) {
            icon.setImageResource(R.drawable.forcast_peilvitem_up);
            icon.setVisibility(View.VISIBLE);
        } else if (odds.endsWith("d") || trend < 0) {
            icon.setImageResource(R.drawable.forcast_peilvitem_down);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    /** 比赛头：截止时间与让球标记 */
    void bindMatchHeader(BaseHolder holder, BallSelectionManager match) {
        BaseMatchViewHolder h = (BaseMatchViewHolder) holder;
        // The deadline is formatted with "hh-mm".
        h.deadlineText.setText(match.getJiezhi_time("hh-mm") + "截止");
        // A handicap of "0" shows nothing. "-1" shows "(-1)".
        h.drawText.setText(match.getHandicap().equals("0") ? "" : "(" + match.getHandicap() + ")");
        h.iconHandicap.setVisibility(match.isDan() ? View.VISIBLE : View.GONE);
        if (h.extraText != null) {
            h.extraText.setText(match.xuhao_shu);
        }
    }

    /** 停售的比赛置灰 */
    void bindMatchStatus(BaseMatchViewHolder holder, BallSelectionManager match) {
        // A match is open only when it is open for betting and its playvs status holds. A closed
        // match gets grey names and half opacity.
        boolean open = match.isOpenForBetting() && match.getMatch_statue("playvs");
        holder.hostText.setTextColor(getColorFromRes(open ? R.color.black : R.color.text_enable));
        holder.guestText.setTextColor(getColorFromRes(open ? R.color.black : R.color.text_enable));
        holder.leftPanel.setAlpha(open ? 1f : 0.5f);
    }

    /** 停售提示 */
    void bindPlayVs(BaseMatchViewHolder holder, BallSelectionManager match) {
        if (holder.extraText != null) {
            holder.extraText.setText(match.getMatch_statue("playvs") ? match.xuhao_shu : "停售");
        }
    }

    /** 网格类玩法：按选项和胆着色，并挂上行菜单 */
    void bindSelection(int code, BaseMatchViewHolder holder, BallSelectionManager match, int groupPosition) {
        ArrayList<android.widget.RelativeLayout> cells = getCells(holder);
        ArrayList<BallItem> items = match.getBallItems(code);
        // Stops at whichever is shorter, cells or items. A holder with no cells still gets its
        // menu bound.
        for (int i = 0; cells != null && i < cells.size() && i < items.size(); i++) {
            // SpfRowViewHolder maps a cell position to an item index. The range check turns a
            // negative or too-large index into unselected.
            int index = holder instanceof SpfRowViewHolder ? ((SpfRowViewHolder) holder).indexToCode(i) : i;
            boolean selected = index >= 0 && index < items.size() && items.get(index).isSelected();
            cells.get(i).setBackgroundColor(getCellColor(selected, match.isDan()));
        }
        bindMenu(holder, match, groupPosition);
    }

    /** 胜平负类玩法：胆状态和行菜单 */
    void bindSelectionState(int code, BaseMatchViewHolder holder, BallSelectionManager match) {
        updateDanState(holder, match);
        // -1 skips the status and note listeners in bindMenu.
        bindMenu(holder, match, -1);
    }

    private ArrayList<android.widget.RelativeLayout> getCells(BaseMatchViewHolder holder) {
        if (holder instanceof EightRowViewHolder) {
            return ((EightRowViewHolder) holder).getRowLayouts();
        } else if (holder instanceof RowListViewHolder) {
            return ((RowListViewHolder) holder).getRowLayouts();
        } else if (holder instanceof SpfRowViewHolder) {
            return ((SpfRowViewHolder) holder).getRowLayouts();
        }
        // Only three holder types have cells. onOptionCellClick needs one of them.
        return null;
    }

    private void bindMenu(BaseMatchViewHolder holder, BallSelectionManager match, int groupPosition) {
        // The holder must be an ExtendedMatchViewHolder. New listeners are attached on each bind,
        // so they point at the match now shown.
        ExtendedMatchViewHolder h = (ExtendedMatchViewHolder) holder;
        if (h.detailText != null) {
            h.detailText.setOnClickListener(new JingcaiZuQiuMatchDetailsClickListener(this, h, match));
        }
        if (h.resultText != null) {
            h.resultText.setOnClickListener(new ExpertSchemeClickListener(this, h, match));
        }
        // A negative group position leaves status and note without new listeners.
        if (groupPosition >= 0 && h.statusText != null) {
            h.statusText.setOnClickListener(new ConfirmBetClickListener(this, h, match, groupPosition));
        }
        if (groupPosition >= 0 && h.noteText != null) {
            h.noteText.setOnClickListener(new BetOptionClickListener(this, h, match));
        }
        if (h.infoText != null) {
            h.infoText.setOnClickListener(new JingcaiZuQiuSubmitBetClickListener(this, h, match));
        }
    }

    /** 行的滑出菜单：析、胆、榜方、比分、专家 */
    private void initMenuViews(View view, BaseMatchViewHolder holder) {
        // footerText and actionButton are the same view, and infoText reuses extraText.
        holder.footerText = (TextView) view.findViewById(R.id.jc_item_menu_openmuen);
        holder.actionButton = holder.footerText;
        holder.statusText = (TextView) view.findViewById(R.id.jc_item_menu_dan);
        holder.noteText = (TextView) view.findViewById(R.id.jc_item_menu_bafang);
        holder.detailText = (TextView) view.findViewById(R.id.jc_item_menu_bifen);
        holder.resultText = (TextView) view.findViewById(R.id.jc_item_menu_zhuanjia);
        ((ExtendedMatchViewHolder) holder).infoText = holder.extraText;
    }

    void initItemMenu(View view, BaseMatchViewHolder holder) {
        initMenuViews(view, holder);
        holder.footerText.setOnClickListener(new ScrollToggleClickListener(this, holder));
        holder.scrollView.setLeftListener(new OpenDrawableCallback(this, holder));
        holder.scrollView.setRightListener(new NormalDrawableCallback(this, holder));
    }

    /**
     * The dan variant also looks up three extra icons and uses the by-code drawable callbacks.
     */
    void initDanItemMenu(View view, BaseMatchViewHolder holder, BallSelectionManager match) {
        initMenuViews(view, holder);
        holder.extraIconLeft = (ImageView) view.findViewById(R.id.jc_item_extra_icon_left);
        holder.extraIconMiddle = (ImageView) view.findViewById(R.id.jc_item_extra_icon_middle);
        holder.extraIconRight = (ImageView) view.findViewById(R.id.jc_item_extra_icon_right);
        holder.footerText.setOnClickListener(new ScrollToggleAltClickListener(this, holder));
        holder.scrollView.setLeftListener(new OpenDrawableByCodeCallback(this, holder));
        holder.scrollView.setRightListener(new NormalDrawableByCodeCallback(this, holder));
    }

    /** 胆按钮的文字颜色随胆状态 */
    void setupDanView(BaseMatchViewHolder holder, View view, BallSelectionManager match) {
        holder.timeText.setBackgroundResource(match.isDan() ? R.drawable.control_threetree_itemid_new_selected_dan
                : R.drawable.control_threetree_itemid_new_normal);
    }

    void updateDanState(BaseMatchViewHolder holder, BallSelectionManager match) {
        // Sets the dan button text color and the row background from the dan flag.
        holder.statusText.setTextColor(getColorFromRes(match.isDan() ? R.color.jingcai_touzhu_dan : R.color.white));
        holder.timeText.setBackgroundResource(match.isDan() ? R.drawable.control_threetree_itemid_new_selected_dan
                : R.drawable.control_threetree_itemid_new_normal);
    }

    /** 让球标签的颜色：负数让球为绿色 */
    void refreshHandicapState(BaseMatchViewHolder holder, BallSelectionManager match) {
        // Any handicap that does not start with "-", including "0", gets red.
        holder.drawText.setTextColor(match.getHandicap().startsWith("-") ? getColorFromRes(R.color.green)
                : getColorFromRes(R.color.red));
    }

    /** 胜平负 / 让球胜平负单行重绘 */
    void updateSingleRow(HeaderViewHolder holder, BallSelectionManager match) {
        // useAltSelection picks the plain flags when true and the let flags when false.
        boolean plain = match.useAltSelection;
        holder.leftLayout.setBackgroundColor(getCellColor(plain ? match.isWinSelected() : match.isLetWinSelected(), match.isDan()));
        holder.centerLayout.setBackgroundColor(getCellColor(plain ? match.isDrawSelected() : match.isLetDrawSelected(), match.isDan()));
        holder.rightLayout.setBackgroundColor(getCellColor(plain ? match.isLoseSelected() : match.isLetLoseSelected(), match.isDan()));
        updateDanState(holder, match);
    }

    /** 网格单元格点击：选中或取消一个选项；比分行的"更多"打开比分对话框 */
    void onOptionCellClick(int viewId, BaseMatchViewHolder holder, BallSelectionManager match, int groupPosition) {
        // The cell is found by view id. The last matching position wins, and an unknown id leaves
        // the method.
        ArrayList<android.widget.RelativeLayout> cells = getCells(holder);
        int cell = -1;
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i) != null && cells.get(i).getId() == viewId) {
                cell = i;
            }
        }
        if (cell < 0) {
            return;
        }
        // In a SpfRowViewHolder, positions 5 and above open the score dialog instead of toggling a
        // cell.
        if (holder instanceof SpfRowViewHolder && cell >= 5) {
            showScoreDialog((SpfRowViewHolder) holder, match, groupPosition);
            return;
        }
        int index = holder instanceof SpfRowViewHolder ? ((SpfRowViewHolder) holder).indexToCode(cell) : cell;
        BallItem item = match.getBallItems(playType).get(index);
        // The option is toggled first and then checked against the limit. If the limit fails, the
        // toggle is undone and the method returns before any redraw.
        item.setSelected(!item.isSelected());
        if (item.isSelected() && !canSelectMore()) {
            item.setSelected(false);
            showToast("最多只能选择" + MAX_MATCH_COUNT + "场比赛");
            return;
        }
        // When the match has nothing selected anymore, its dan mark is removed so the dan count
        // cannot exceed the selection.
        if (!BetTypes.hasSelection(match, playType)) {
            match.setDan(false);
        }
        // The row is redrawn first, then the totals are recounted, then the group count is
        // refreshed.
        bindSelection(playType, holder, match, groupPosition);
        refreshTotals();
        refreshItem(groupPosition);
    }

    void updateSpfRow(SpfRowViewHolder holder, BallSelectionManager match) {
        bindSelection(2, holder, match, -1);
    }

    void updateMatchRow(ExtendedMatchViewHolder holder, BallSelectionManager match) {
        updateDanState(holder, match);
        // Redraws the whole list after the dan state changes.
        adapter.notifyDataSetChanged();
    }

    /** 混合玩法六格：按格子 id 取对应的胜平负 / 让球胜平负标志 */
    private static boolean isHuntouSelected(int viewId, BallSelectionManager match) {
        // Any id not listed earlier reads the let-lose flag.
        if (viewId == R.id.jczq_huntou_rela_sheng) {
            return match.isWinSelected();
        } else if (viewId == R.id.jczq_huntou_rela_ping) {
            return match.isDrawSelected();
        } else if (viewId == R.id.jczq_huntou_rela_fu) {
            return match.isLoseSelected();
        } else if (viewId == R.id.jczq_huntou_rela_rangsheng) {
            return match.isLetWinSelected();
        } else if (viewId == R.id.jczq_huntou_rela_rangping) {
            return match.isLetDrawSelected();
        }
        return match.isLetLoseSelected();
    }

    void updateHuntouCell(int viewId, SixRowViewHolder holder, BallSelectionManager match, boolean animate) {
        android.widget.RelativeLayout[] rows = { holder.row1, holder.row2, holder.row3, holder.row4, holder.row5, holder.row6 };
        for (android.widget.RelativeLayout row : rows) {
            // Only the row whose id matches is recolored.
            if (row != null && row.getId() == viewId) {
                row.setBackgroundColor(getCellColor(isHuntouSelected(viewId, match), match.isDan()));
            }
        }
    }

    /** 混合玩法六格点击：select 为 true 时翻转该格，为 false 时撤销刚才的翻转 */
    static void toggleSixRowOption(JingcaiZuQiuNewAcitivity activity, int viewId, SixRowViewHolder holder,
                                   BallSelectionManager match, boolean select) {
        // value negates the flag read for this id, so each call flips that cell. The let cells are
        // written with setHandicapB, setGoalsB and setScoreB.
        boolean value = !isHuntouSelected(viewId, match);
        if (viewId == R.id.jczq_huntou_rela_sheng) {
            match.setWinSelected(value);
        } else if (viewId == R.id.jczq_huntou_rela_ping) {
            match.setDrawSelected(value);
        } else if (viewId == R.id.jczq_huntou_rela_fu) {
            match.setLoseSelected(value);
        } else if (viewId == R.id.jczq_huntou_rela_rangsheng) {
            match.setHandicapB(value);
        } else if (viewId == R.id.jczq_huntou_rela_rangping) {
            match.setGoalsB(value);
        } else {
            match.setScoreB(value);
        }
        activity.updateHuntouCell(viewId, holder, match, select);
    }

    static void updateRowState(JingcaiZuQiuNewAcitivity activity, SixRowViewHolder holder, BallSelectionManager match) {
        // Redraws all six cells in the order plain 胜平负 then let, then the dan state.
        int[] ids = { R.id.jczq_huntou_rela_sheng, R.id.jczq_huntou_rela_ping, R.id.jczq_huntou_rela_fu,
                R.id.jczq_huntou_rela_rangsheng, R.id.jczq_huntou_rela_rangping, R.id.jczq_huntou_rela_rangfu };
        for (int id : ids) {
            activity.updateHuntouCell(id, holder, match, false);
        }
        activity.updateDanState(holder, match);
    }

    /** 二选一两个选项 */
    void bindErxuanyiOptions(OddsRowViewHolder holder, int position) {
        holder.leftLabelText.setText("主不败");
        holder.rightLabelText.setText("客不败");
    }

    void updateErxuanyiCell(int viewId, OddsRowViewHolder holder, BallSelectionManager match, boolean animate) {
        // Item 0 belongs to the left button. Any other id is treated as the right button and item
        // 1.
        ArrayList<BallItem> items = match.getBallItems(17);
        if (viewId == R.id.jczq_winloseitem_btnleft) {
            holder.leftButton.setBackgroundColor(getCellColor(items.get(0).isSelected(), match.isDan()));
            holder.oddsText.setText(items.get(0).getOdds());
        } else {
            holder.rightButton.setBackgroundColor(getCellColor(items.get(1).isSelected(), match.isDan()));
            holder.rightOddsText.setText(items.get(1).getOdds());
        }
    }

    static void toggleOddsRowOption(JingcaiZuQiuNewAcitivity activity, int viewId, OddsRowViewHolder holder,
                                    BallSelectionManager match, boolean select) {
        // Toggles item 0 for the left button and item 1 otherwise.
        BallItem item = match.getBallItems(17).get(viewId == R.id.jczq_winloseitem_btnleft ? 0 : 1);
        item.setSelected(!item.isSelected());
        activity.updateErxuanyiCell(viewId, holder, match, select);
    }

    static void updateRowState(JingcaiZuQiuNewAcitivity activity, OddsRowViewHolder holder, BallSelectionManager match) {
        activity.updateErxuanyiCell(R.id.jczq_winloseitem_btnleft, holder, match, false);
        activity.updateErxuanyiCell(R.id.jczq_winloseitem_btnright, holder, match, false);
        activity.updateDanState(holder, match);
    }

    static void updateOddsRow(JingcaiZuQiuNewAcitivity activity, OddsRowViewHolder holder, BallSelectionManager match) {
        updateRowState(activity, holder, match);
    }

    // ---- row menu actions ----

    /** 预测：打开预测页 */
    void submitBet(BallSelectionManager match, String rankingText, byte type) {
        // Opens the forecast with false and the given type. rankingText is not used.
        openForecast(match, false, type);
    }

    void submitBetWithTeams(String time, String info, BallSelectionManager match) {
        startActivity(BasketballForcastActivity.createIntent(this, match.toBundle()));
    }

    /** 榜方：该场比赛的话题 */
    void shareMatch(BallSelectionManager match, boolean open, byte type) {
        // The topic name is the host and guest names joined by "VS".
        startActivity(TimeLineTopicActivity.createIntent(appContext, match.getHostName() + "VS" + match.getGuestName()));
    }

    /** 刷新赔率：重新请求比赛列表 */
    void refreshMatch(BallSelectionManager match, boolean selectable, byte type) {
        // Reloads the whole match list, not just this match.
        loadMatches();
    }

    /** 投注选项：按当前玩法打开选项对话框 */
    void showBetOptions(ExtendedMatchViewHolder holder, BallSelectionManager match) {
        // A SpfRowViewHolder opens the score dialog with no group. Play 19 opens the 胜平负 dialog
        // with a no-op callback, and other plays do nothing.
        if (holder instanceof SpfRowViewHolder) {
            showScoreDialog((SpfRowViewHolder) holder, match, -1);
        } else if (playType == 19) {
            requestQuinaryBuy(new NoopCallback(this), match);
        }
    }

    // ---- option dialogs ----

    private Dialog createDialog(int layout) {
        Dialog dialog = new Dialog(this, R.style.selfservice_dialog);
        dialog.setContentView(layout);
        return dialog;
    }

    /** 比分对话框：胜 / 平 / 负三组，确认后写回比分选项 */
    private void showScoreDialog(SpfRowViewHolder holder, BallSelectionManager match, int groupPosition) {
        Dialog scoreDialog = createDialog(R.layout.beidan_matchpass_dialog);
        // Splits the options of list 2 into three grids by position: 0–12, 13–17 and 18 to the
        // end. That gives sizes of 13, 5 and the remainder.
        ArrayList<BallItem> options = match.getOptions(2);
        ResultListAdapter[] lists = new ResultListAdapter[3];
        int[][] ranges = { { 0, 13 }, { 13, 18 }, { 18, options.size() } };
        int[] grids = { R.id.zucaipassmatch_gvsheng, R.id.zucaipassmatch_gvping, R.id.zucaipassmatch_gvfu };
        for (int g = 0; g < 3; g++) {
            ArrayList<BallItem> copy = new ArrayList<BallItem>();
            for (int i = ranges[g][0]; i < ranges[g][1]; i++) {
                // The dialog edits clones, so the match changes only when the confirm listener
                // applies them.
                copy.add((BallItem) options.get(i).clone());
            }
            // Each adapter gets its group number from 1 to 3.
            lists[g] = new ResultListAdapter(copy, this, g + 1, match);
            ((GridView) scoreDialog.findViewById(grids[g])).setAdapter(lists[g]);
        }
        scoreDialog.findViewById(R.id.zucaipassmatch_btn_ok).setOnClickListener(new ConfirmSelectionClickListener(this,
                match, scoreDialog, lists[0], lists[1], lists[2], new BetResultCallback(this, holder, match, groupPosition)));
        scoreDialog.findViewById(R.id.zucaipassmatch_btn_clear).setOnClickListener(new ScoreDialogCancelListener(this, scoreDialog));
        scoreDialog.show();
    }

    /** 混合过关一组选项的对话框（总进球、半全场、比分） */
    private void showOptionDialog(String title, BallSelectionManager match, int from, int to, int betType,
                                  View.OnClickListener cancel, Dialog dialog, ConfirmFactory confirm) {
        ArrayList<BallItem> copy = new ArrayList<BallItem>();
        // Across list 19, the code uses positions 0–5 for the three-option dialogs, 6–13 for 总进球,
        // 14–44 for 比分 and 45–53 for 半全场. from is inclusive and to is exclusive.
        ArrayList<BallItem> options = match.getOptions(19);
        for (int i = from; i < to; i++) {
            copy.add((BallItem) options.get(i).clone());
        }
        ResultListAdapter list = new ResultListAdapter(copy, this, betType, match);
        ((TextView) dialog.findViewById(R.id.jc_option_dialog_title)).setText(title);
        ((GridView) dialog.findViewById(R.id.jc_option_dialog_grid)).setAdapter(list);
        // The confirm listener is created after the adapter so it can read the edited clones.
        dialog.findViewById(R.id.jc_option_dialog_ok).setOnClickListener(confirm.create(list));
        dialog.findViewById(R.id.jc_option_dialog_cancel).setOnClickListener(cancel);
        dialog.show();
    }

    /**
     * Lets each caller choose its confirm listener once the adapter exists.
     */
    private interface ConfirmFactory {
        View.OnClickListener create(ResultListAdapter list);
    }

    /** 总进球 */
    void requestPrimaryBuy(final ActionCallback callback, final BallSelectionManager match) {
        final Dialog dialog = createDialog(R.layout.jc_option_dialog);
        // Positions 6 to 13 give eight 总进球 options, with bet type 4.
        showOptionDialog("总进球", match, 6, 14, 4, new CloseDialogClickListener(this, dialog), dialog, new ConfirmFactory() {
            @Override
            public View.OnClickListener create(ResultListAdapter list) {
                return new ConfirmEightOptionClickListener(JingcaiZuQiuNewAcitivity.this, match, dialog, list, callback);
            }
        });
    }

    /** 半全场 */
    void requestSecondaryBuy(final ActionCallback callback, final BallSelectionManager match) {
        final Dialog dialog = createDialog(R.layout.jc_option_dialog);
        // Positions 45 to 53 give nine 半全场 options, also with bet type 4.
        showOptionDialog("半全场", match, 45, 54, 4, new SecondaryBuyDismissListener(this, dialog), dialog, new ConfirmFactory() {
            @Override
            public View.OnClickListener create(ResultListAdapter list) {
                return new ConfirmNineOptionClickListener(JingcaiZuQiuNewAcitivity.this, match, dialog, list, callback);
            }
        });
    }

    /** 比分 */
    void requestTertiaryBuy(ActionCallback callback, BallSelectionManager match) {
        Dialog dialog = createDialog(R.layout.beidan_matchpass_dialog);
        ArrayList<BallItem> options = match.getOptions(19);
        ResultListAdapter[] lists = new ResultListAdapter[3];
        // 比分 slices of list 19: 14–26 (13 items), 27–31 (5 items) and 32–44 (13 items).
        int[][] ranges = { { 14, 27 }, { 27, 32 }, { 32, 45 } };
        int[] grids = { R.id.zucaipassmatch_gvsheng, R.id.zucaipassmatch_gvping, R.id.zucaipassmatch_gvfu };
        for (int g = 0; g < 3; g++) {
            ArrayList<BallItem> copy = new ArrayList<BallItem>();
            for (int i = ranges[g][0]; i < ranges[g][1]; i++) {
                copy.add((BallItem) options.get(i).clone());
            }
            lists[g] = new ResultListAdapter(copy, this, g + 1, match);
            ((GridView) dialog.findViewById(grids[g])).setAdapter(lists[g]);
        }
        dialog.findViewById(R.id.zucaipassmatch_btn_ok).setOnClickListener(new ConfirmMultiSelectClickListener(this,
                match, dialog, lists[0], lists[1], lists[2], callback));
        dialog.findViewById(R.id.zucaipassmatch_btn_clear).setOnClickListener(new TertiaryBuyDismissListener(this, dialog));
        dialog.show();
    }

    /** 胜平负 / 让球胜平负的三格对话框 */
    private Dialog showThreeOptionDialog(String title, BallSelectionManager match, int first, int[] cellIds,
                                         BallItem[] items) {
        Dialog dialog = createDialog(R.layout.jc_huntou_option_dialog);
        ((TextView) dialog.findViewById(R.id.jc_huntou_dialog_title)).setText(title);
        ArrayList<BallItem> options = match.getOptions(19);
        View.OnClickListener check = new JingcaiCheckClickListener(this);
        // All six option buttons share one layout. Only first to first+2 are shown; for example,
        // first = 3 shows the three let buttons.
        for (int i = 0; i < 6; i++) {
            dialog.findViewById(getOptionId(i)).setVisibility(i >= first && i < first + 3 ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < 3; i++) {
            // Each clone's value is cleared before display. The cell's tag holds the clone for
            // JingcaiCheckClickListener.
            items[i] = (BallItem) options.get(first + i).clone();
            items[i].setValue("");
            FrameLayout cell = (FrameLayout) dialog.findViewById(cellIds[i]);
            cell.setTag(items[i]);
            cell.setOnClickListener(check);
            setCellSelected(cell, ((TextView) cell.getChildAt(0)).getText().toString(), false, null, items[i]);
            ((TextView) cell.getChildAt(1)).setText(items[i].getOdds());
        }
        return dialog;
    }

    /** 让球胜平负 */
    void requestQuaternaryBuy(ActionCallback callback, BallSelectionManager match) {
        BallItem[] items = new BallItem[3];
        // first = 3 uses positions 3–5 of list 19, and the title carries the handicap.
        Dialog dialog = showThreeOptionDialog("让球胜平负" + " (" + match.getHandicap() + ")", match, 3,
                new int[] { R.id.jc_basket_huntou_btn_rangsheng, R.id.jc_basket_huntou_btn_rangping,
                        R.id.jc_basket_huntou_btn_rangfu }, items);
        dialog.findViewById(R.id.jc_huntou_dialog_ok).setOnClickListener(new BasketRangConfirmClickListener(this, match,
                items[0], items[1], items[2], dialog, callback));
        dialog.findViewById(R.id.jc_huntou_dialog_cancel).setOnClickListener(new HideDialogClickListener(this, dialog));
        dialog.show();
    }

    /** 胜平负 */
    void requestQuinaryBuy(ActionCallback callback, BallSelectionManager match) {
        BallItem[] items = new BallItem[3];
        // first = 0 uses positions 0–2 of list 19.
        Dialog dialog = showThreeOptionDialog("胜平负", match, 0, new int[] { R.id.jc_basket_huntou_btn_sheng,
                R.id.jc_basket_huntou_btn_ping, R.id.jc_basket_huntou_btn_fu }, items);
        dialog.findViewById(R.id.jc_huntou_dialog_ok).setOnClickListener(new BasketHuntouConfirmClickListener(this, match,
                items[0], items[1], items[2], dialog, callback));
        dialog.findViewById(R.id.jc_huntou_dialog_cancel).setOnClickListener(new QuinaryBuyDismissListener(this, dialog));
        dialog.show();
    }

    /** 对话框中一个选项格的选中状态 */
    void setCellSelected(FrameLayout cell, String text, boolean animate, Object extra, BallItem item) {
        // The color uses the item's own state and never the dan color.
        cell.setBackgroundColor(getCellColor(item.isSelected(), false));
        ((TextView) cell.getChildAt(0)).setTextColor(getColorFromRes(item.isSelected() ? R.color.white : R.color.black));
    }

    void setCellOddsColor(TextView oddsView, boolean animate, BallItem item) {
        oddsView.setTextColor(getColorFromRes(item.isSelected() ? R.color.white : R.color.bd_sfguoguan_sp));
    }

    /**
     * The order follows positions 0–5 of list 19: three plain options, then three let options.
     */
    private static final int[] OPTION_IDS = { R.id.jc_basket_huntou_btn_sheng, R.id.jc_basket_huntou_btn_ping,
            R.id.jc_basket_huntou_btn_fu, R.id.jc_basket_huntou_btn_rangsheng, R.id.jc_basket_huntou_btn_rangping,
            R.id.jc_basket_huntou_btn_rangfu };

    private static int getOptionId(int index) {
        return OPTION_IDS[index];
    }

    /** 混合过关对话框的按钮在选项表中的位置 */
    int getOptionIndex(int viewId) {
        for (int i = 0; i < OPTION_IDS.length; i++) {
            if (OPTION_IDS[i] == viewId) {
                return i;
            }
        }
        // Returns -1 for an id that is not in OPTION_IDS.
        return -1;
    }

    /** 按钮对应选项已选时返回它的投注值，否则为空 */
    String getOptionText(int viewId, BallSelectionManager match) {
        // viewId must be one of OPTION_IDS because the index is used directly.
        BallItem item = match.getOptions(19).get(getOptionIndex(viewId));
        return item.isSelected() ? item.getValue() : "";
    }

    /** 混合过关一场比赛的选择摘要，如"胜,3:1" */
    String buildSummary(BallSelectionManager match) {
        StringBuffer sb = new StringBuffer();
        // Parts are joined in this order: 胜平负, 让球, 总进球, 比分, 半全场. Null or empty parts are skipped,
        // so "胜", "", "2", "", "" gives "胜,2".
        String[] parts = { match.getSpfResult(), match.getRangSpfResult(), match.getTotalGoals(), match.getScore(),
                match.getHalfFull() };
        for (String part : parts) {
            if (part != null && part.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(part);
            }
        }
        // Also recomputes the totals every time a summary is built.
        refreshTotals();
        return sb.toString();
    }

    @Override
    public void NeedResend(int requestId, Message message) {
        // A resend request reloads the whole list.
        loadMatches();
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
        // On an error, closes the wait dialog and clears the loading state that
        // requestMatchesByDate set.
        closeLogoWaitDialog();
        setLoading(false);
    }
}
