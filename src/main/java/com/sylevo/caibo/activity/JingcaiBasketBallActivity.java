/*
 * Lists on-sale basketball matches grouped by date and lets the user pick outcomes under one play
 * type, then turns the picks and chosen pass types into a bet count before opening the pass-type
 * popup and its confirm step. onCreate picks the play type and loadMatches sends the 1049 request
 * through resultHandler. handleConfirmResponse then takes one of three routes: it fills an
 * expanded date group, it merges a refresh into the existing match objects, or on the first reply
 * it restores earlier options or a cached draft. Picks live inside each BallSelectionManager: its
 * option lists, its first/second flags and its display texts. Any change runs refreshList, then
 * updateSummary, then refreshPassOptions while the popup is open, then updateBetInfo, whose
 * calculator result comes back through danTotalHandler. playType selects the option list that
 * every counting, text and content method reads, and the static currentPassType is kept equal to
 * it.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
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
import com.sylevo.betting.BettingCalculator;
import com.sylevo.caibowin.R;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.data.model.MatchGroup;
import com.sylevo.request.PacketFactory;
import com.zentarex.common.BetTypes;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.SelectDialog;
import com.zentarex.widget.MatchListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 竞彩篮球投注：按日期分组列出在售比赛，玩法 胜负 11、让分胜负 12、胜分差 13、大小分 14、混合过关 18。
 * 选择彩果（胜分差、混投在对话框里选），设胆，选过关方式后显示注数，进入确认页（JingCaiBasketBallQRActivity）下单。
 * 比赛列表由 1049 请求得到（ResultMessageHandler 交给 handleConfirmResponse）。
 */
public class JingcaiBasketBallActivity extends ZucaiLotteryActivity {

    /**
     * Lottery code used as the key for the saved draft (save and restore) and for the prediction
     * page.
     */
    static final String LOTTERY_CODE = "200";
    /**
     * Settings key under which setPlayMode stores the last play type; onCreate reads it back as
     * the lowest-priority fallback.
     */
    static final String PLAY_TYPE_KEY = "jingcailanqiuremberplaytype";
    /** 胜负、让分、大小分最多选择的场次 */
    static int maxMatchCount = 8;
    /** 胜分差、混投最多选择的场次 */
    static int maxMixMatchCount = 8;
    static int maxSelectCount = 8;
    static int maxHuntouCount = 8;
    /** 最多可同时选择的过关方式 */
    static int maxPassTypeCount = 5;
    /** 胜分差（含混投里的分差）最多串几场 */
    static final int MAX_MARGIN_PASS = 4;
    /** 当前玩法，过关方式的上限按它来定 */
    static byte currentPassType = 11;

    /** 玩法选择对话框的选项，与 PlayTypeSelectionCallback 的下标一一对应 */
    static final String[] PLAY_NAMES = { "胜负", "让分胜负", "胜分差", "大小分", "混合过关" };
    /**
     * Parallel to PLAY_NAMES: a play-dialog item's value i maps back to PLAY_TYPES[i], so the two
     * arrays must keep the same order and length.
     */
    static final byte[] PLAY_TYPES = { 11, 12, 13, 14, 18 };
    /**
     * Six score bands used twice: option indices 0-5 are the guest side and 6-11 the home side,
     * each named through i % 6.
     */
    static final String[] MARGIN_NAMES = { "1-5", "6-10", "11-15", "16-20", "21-25", "26+" };
    /** 混投前六个选项：主胜、主负、让分主胜、让分主负、大分、小分 */
    static final String[] HUNTOU_NAMES = { "主胜", "主负", "让分主胜", "让分主负", "大分", "小分" };
    /**
     * Button ids in the same order as option indices 0-5 of play 18; getIndexById turns a clicked
     * id back into that index, so this order must match HUNTOU_NAMES and the option list.
     */
    static final int[] HUNTOU_IDS = { R.id.jc_basket_huntou_btn_sheng, R.id.jc_basket_huntou_btn_fu,
            R.id.jc_basket_huntou_btn_rangsheng, R.id.jc_basket_huntou_btn_rangfu, R.id.jc_basket_huntou_btn_big,
            R.id.jc_basket_huntou_btn_small };

    Context context;
    Resources res;
    int screenWidth;
    /**
     * The active play code, 11 by default; every selection method reads
     * match.getOptions(playType), so changing it switches which picks count.
     */
    byte playType = 11;
    private boolean copyOrder;
    private String copyOrderInfo = "";
    /** 从确认页"编辑"回来时要恢复的选择："比赛编号:选项值,选项值;..." */
    String restoreOptions;
    /**
     * Taken from the reply's systemTime when that is non-empty, and returned by
     * getSelectionSummary.
     */
    String currentIssue = "";

    ExpandableListView expandableListView;
    /** 与 expandableListView 是同一个列表（分组展开监听器用这个名字） */
    ExpandableListView matchListView;
    JingcaiBasketBallAdapter groupAdapter;
    /** 底部"选好了"（有选择时可点） */
    Button submitButton;
    /** 过关方式弹窗的"确定"（有注数时可点） */
    Button confirmButton;
    Button clearButton;
    TextView summaryText;
    TextView emptyText;

    /** 行内控件的回调（行里的按钮各有自己的监听器，这里不需要再处理） */
    final ActionCallback itemHandler = new IgnoreResultCallback(this);
    /**
     * Passed into every 1049 packet, so replies to these requests are routed back through it.
     */
    final MessageHandler resultHandler = new ResultMessageHandler(this);
    final DanTotalHandler danTotalHandler = new DanTotalHandler(this);
    /**
     * Message 1 is posted 60000 ms after most full replies; onDestroy and
     * handleBooleanResult(false) remove it.
     */
    final BasketAutoRefreshHandler refreshHandler = new BasketAutoRefreshHandler(this);
    final BasketResetHandler resetHandler = new BasketResetHandler(this);

    /**
     * The list the adapter shows. Full replies and play changes replace it rather than mutate it,
     * so groupAdapter.setGroups must follow every replacement.
     */
    ArrayList<MatchGroup> groups = new ArrayList<MatchGroup>();
    /** 已按日期请求过比赛的分组 */
    ArrayList<Integer> loadedGroups = new ArrayList<Integer>();
    /** 正在按日期加载的分组，-1 为整张列表 */
    int loadingGroup = -1;
    /** 最近一次 1049 的比赛分组，以及等待恢复的上次选择 */
    ArrayList<MatchGroup> matchData;
    /**
     * Both this field and cachedSelection point to the saved draft while the restore dialog is
     * open; showMatches puts the cached matches back only when cachedSelection is non-null.
     */
    ArrayList<BallSelectionManager> matchDataExtra;
    Object cachedSelection;

    /**
     * mergeMatches schedules the next refresh only while this is true; handleBooleanResult
     * switches it.
     */
    boolean autoRefresh = true;
    /**
     * Set in onResume and cleared in onPause; refreshData does nothing while it is false.
     */
    boolean isForeground;
    /**
     * False until the first full reply has been handled; after that, full replies are merged.
     * modeChangedWinLose resets it so the new play type's reply takes the first-reply path again.
     */
    boolean firstResponse;
    int betCount;
    int danBaseCount;
    int passIndex;
    int mixedPassCount;

    /** 玩法对话框 */
    ArrayList<ControlGroup> playGroups = new ArrayList<ControlGroup>();
    SelectDialog playTypeDialog;
    /** 过关方式弹窗：过关方式、注数（multipleText）、确定进入确认页 */
    Dialog morePopup;
    LinearLayout passOptionsLayout;
    TextView multipleText;
    TextView amountText;
    Button passOkButton;
    /**
     * Rebuilt by refreshPassOptions. Each item's value is its match count (1 for 单关), and the
     * checked flags are what getPassTypeList returns.
     */
    final ArrayList<ControlItem> passItems = new ArrayList<ControlItem>();
    /**
     * Asked each time a pass box gets checked; if it refuses, the box and the item are both
     * unchecked again.
     */
    final DialogCallback passLimit = new SelectionLimitCallback(this);

    /** 胜分差对话框左右两边的选项（客胜、主胜），以及它们打开前的选中状态 */
    ArrayList<BallItem> leftOptions = new ArrayList<BallItem>();
    ArrayList<BallItem> rightOptions = new ArrayList<BallItem>();
    /**
     * Refilled each time a margin dialog opens, with the same shared BallItem objects, so taps in
     * the grids change the match's option list directly.
     */
    ArrayList<BallItem> guestWinOptions = new ArrayList<BallItem>();
    ArrayList<BallItem> homeWinOptions = new ArrayList<BallItem>();
    /** 混投对话框正在编辑的比赛 */
    BallSelectionManager huntouMatch;

    /** 首页、红包等入口：playType 为玩法代码的文字（其它文字按上次的玩法） */
    public static Intent newIntent(Context context, String playType, boolean copyOrder, boolean hemai) {
        Intent intent = new Intent(context, JingcaiBasketBallActivity.class);
        intent.putExtra("playtype", playType);
        intent.putExtra("ischaodan", copyOrder);
        intent.putExtra("ishemai", hemai);
        return intent;
    }

    /** 抄单：copyInfo 随确认页一起带回 */
    public static Intent newIntent(Context context, String playType, boolean copyOrder, boolean hemai, String copyInfo) {
        Intent intent = newIntent(context, playType, copyOrder, hemai);
        intent.putExtra("chaodaninfo", copyInfo);
        return intent;
    }

    /**
     * 确认页"编辑"：带回玩法、是否单关、是否含让分 / 大小分，以及所选比赛的选项（比赛编号:选项值,...;...）
     */
    public static Intent createIntent(Context context, byte betType, boolean single, boolean hasHandicap,
                                      boolean hasTotal, String options) {
        Intent intent = new Intent(context, JingcaiBasketBallActivity.class);
        intent.putExtra("bettype", betType);
        intent.putExtra("single", single);
        intent.putExtra("hasrangfen", hasHandicap);
        intent.putExtra("hasdaxiao", hasTotal);
        intent.putExtra("options", options);
        return intent;
    }

    /**
     * The parameter is an int, so a byte code widens and compares by value; for example 15 and 200
     * both return false.
     */
    static boolean isPlayType(int type) {
        for (byte t : PLAY_TYPES) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns "" for an unknown code, which would leave the title as "竞彩篮球-".
     */
    static String getPlayName(int type) {
        for (int i = 0; i < PLAY_TYPES.length; i++) {
            if (PLAY_TYPES[i] == type) {
                return PLAY_NAMES[i];
            }
        }
        return "";
    }

    /**
     * Play type precedence: a numeric "playtype" extra, then "bettype", then the handicap and then
     * the total flags, then the saved setting, and otherwise the default 11. initDialogs must run
     * before loadData, because a reply reaches setBetCount and updateSummary, which use the
     * popup's views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jingcai_basketball);
        context = this;
        res = getResources();
        screenWidth = displayMetrics.widthPixels;
        Intent intent = getIntent();
        copyOrder = intent.getBooleanExtra("ischaodan", false);
        copyOrderInfo = intent.getStringExtra("chaodaninfo") == null ? "" : intent.getStringExtra("chaodaninfo");
        restoreOptions = intent.getStringExtra("options");
        String type = intent.getStringExtra("playtype");
        byte betType = intent.getByteExtra("bettype", (byte) 0);
        int saved = AppSettings.getSettingInt(this, PLAY_TYPE_KEY);
        // The digit check stops Integer.parseInt from throwing, and isPlayType runs before
        // Byte.parseByte, so "200" falls through instead of overflowing a byte.
        if (type != null && type.matches("\\d+") && isPlayType(Integer.parseInt(type))) {
            playType = Byte.parseByte(type);
        } else if (isPlayType(betType)) {
            playType = betType;
        } else if (intent.getBooleanExtra("hasrangfen", false)) {
            playType = 12;
        } else if (intent.getBooleanExtra("hasdaxiao", false)) {
            playType = 14;
        } else if (isPlayType(saved)) {
            playType = (byte) saved;
        }
        currentPassType = playType;
        buildCacheKey("竞彩篮球", getPackageName(), playType);
        initViews();
        initDialogs();
        initLogoWaitDialog(true);
        loadData();
    }

    /**
     * Binds the list, the footer buttons and the adapter; submit stays disabled until
     * updateSummary finds at least one picked match.
     */
    private void initViews() {
        expandableListView = (ExpandableListView) findViewById(R.id.jclq_list);
        matchListView = expandableListView;
        emptyText = (TextView) findViewById(R.id.jclq_empty);
        summaryText = (TextView) findViewById(R.id.jclq_tv_summary);
        clearButton = (Button) findViewById(R.id.jclq_btn_clear);
        submitButton = (Button) findViewById(R.id.jclq_btn_submit);
        groupAdapter = new JingcaiBasketBallAdapter(this, this);
        expandableListView.setAdapter(groupAdapter);
        // A null indicator removes the default expand arrow.
        expandableListView.setGroupIndicator(null);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        submitButton.setEnabled(false);
        findViewById(R.id.jclq_btn_refresh).setOnClickListener(new JingcaiBasketBallRefreshClickListener(this));
        updateTitle();
    }

    /**
     * Builds the play dialog with the current playType checked, and the pass popup whose OK button
     * starts disabled logic through setBetCount.
     */
    private void initDialogs() {
        ArrayList<ControlItem> items = new ArrayList<ControlItem>();
        for (int i = 0; i < PLAY_NAMES.length; i++) {
            // The item value is the index i, not the play code; refreshPlayTypeDialog looks the
            // code up through PLAY_TYPES.
            items.add(new ControlItem(PLAY_NAMES[i], PLAY_TYPES[i] == playType, 2, i));
        }
        playGroups.add(new ControlGroup("玩法", items));
        playTypeDialog = new SelectDialog(this, playGroups, "玩法选择", new PlayTypeSelectionCallback(this));

        morePopup = new Dialog(this, R.style.selfservice_dialog);
        morePopup.setContentView(R.layout.jc_basket_pass_popup);
        passOptionsLayout = (LinearLayout) morePopup.findViewById(R.id.jclq_pass_options);
        multipleText = (TextView) morePopup.findViewById(R.id.jclq_pass_betcount);
        amountText = (TextView) morePopup.findViewById(R.id.jclq_pass_amount);
        passOkButton = (Button) morePopup.findViewById(R.id.jclq_pass_ok);
        passOkButton.setOnClickListener(new OpenQRCodeListener(this));
        // Same button as passOkButton; setBetCount enables it only when there is at least one bet.
        confirmButton = passOkButton;
        morePopup.findViewById(R.id.jclq_pass_cancel).setOnClickListener(new BasketMorePopupDismissListener(this));
    }

    /**
     * Example: with playType 14 the header reads "竞彩篮球-大小分".
     */
    private void updateTitle() {
        setClickHead("竞彩篮球-" + getPlayName(playType), new BetDialogClickListener(this));
    }

    // ---- play type ----

    public byte getPlayType() {
        return playType;
    }

    /** 过关方式按玩法区分，就是当前玩法 */
    byte getPassType() {
        return playType;
    }

    boolean isCopyOrder() {
        return copyOrder;
    }

    String getCopyOrderInfo() {
        return copyOrderInfo;
    }

    /** 玩法对话框显示后勾选当前玩法 */
    void refreshPlayTypeDialog() {
        for (ControlItem item : playGroups.get(0).getItems()) {
            item.setChecked(PLAY_TYPES[item.getValue()] == playType);
        }
        playTypeDialog.refreshGroup(0);
    }

    /** 记下新玩法（标题、缓存键、下次进入时的默认玩法） */
    void setPlayMode(byte type) {
        if (!isPlayType(type)) {
            return;
        }
        boolean changed = type != playType;
        playType = type;
        currentPassType = type;
        AppSettings.setSettingInt(this, PLAY_TYPE_KEY, type);
        buildCacheKey("竞彩篮球", getPackageName(), playType);
        updateTitle();
        if (changed) {
            groups = new ArrayList<MatchGroup>();
            groupAdapter.setGroups(groups);
            groupAdapter.notifyDataSetChanged();
        }
    }

    /** 换了玩法：清掉过关方式，重新请求这个玩法的比赛 */
    void modeChangedWinLose(byte type) {
        passItems.clear();
        loadedGroups.clear();
        firstResponse = false;
        setBetCount(0);
        loadMatches();
    }

    @Override
    public void prepareMenuData() {
        buildMenu(false, false, false, false, !copyOrder);
    }

    @Override
    public void onSelectIssue(String title) {
        if (playSelectLabel.equals(title)) {
            new BetDialogClickListener(this).onClick(null);
        } else if (playHelpLabel.equals(title)) {
            startActivity(HelpActivity.createIntent(this, HelpActivity.HELP_200_06));
        } else if (saveLabel.equals(title)) {
            updateBuyLotteryCache(LOTTERY_CODE, playType, getSelectionList(), true);
            showToast("已暂存");
        }
    }

    // ---- requests ----

    @Override
    public void loadData() {
        loadMatches();
    }

    /** 刷新按钮 */
    void reloadData() {
        loadMatches();
    }

    /** 出错对话框"重新加载" */
    void reloadMatches() {
        loadMatches();
    }

    /** 请求在售比赛（1049） */
    void loadMatches() {
        // Resetting loadingGroup makes the reply count as the whole list; the empty date asks for
        // every date.
        loadingGroup = -1;
        requestMatchesByDate(playType, "");
    }

    /** 定时刷新赔率：不显示等待框，回复时保留已选内容 */
    void refreshData() {
        if (isForeground && !isLoading()) {
            loadingGroup = -1;
            setLoading(true);
            sendMatchRequest(playType, "");
        }
    }

    /**
     * The wait dialog shown here is closed by handleConfirmResponse or ResponseError.
     */
    void requestMatchesByDate(byte type, String date) {
        setLoading(true);
        startLogoWaitDialog();
        sendMatchRequest(type, date);
    }

    private void sendMatchRequest(byte type, String date) {
        requestSender.send(getClassName(), PacketFactory.buildPacket1049(resultHandler, getClientInfo(), (byte) 2,
                type, "0", date, "", "0"));
    }

    /** 展开一个还没有比赛的分组：记下它，回复的比赛放进这个分组 */
    void onGroupExpanded(int groupPosition) {
        loadingGroup = groupPosition;
    }

    /** 比赛列表对所有人公开，展开分组不需要登录 */
    boolean needLogin() {
        return false;
    }

    /** 1049 的回复 */
    void handleConfirmResponse(Message msg, int index) {
        closeLogoWaitDialog();
        Response1049 response = (Response1049) msg.obj;
        if (response.systemTime != null && response.systemTime.length() > 0) {
            currentIssue = response.systemTime;
        }
        ArrayList<MatchGroup> loaded = response.getGroups();
        for (MatchGroup group : loaded) {
            // Groups with no matches get type and state 0, the counterpart of the 1/1 that
            // fillGroup sets once a group's matches arrive.
            if (group.getCount() == 0) {
                group.setGroupType(0);
                group.setState(0);
            }
            for (BallSelectionManager match : group.getMatches()) {
                initOptionNames(match);
            }
        }
        // The bounds check ignores a stale position, for example after setPlayMode has replaced
        // groups with an empty list.
        if (loadingGroup >= 0 && loadingGroup < groups.size()) {
            fillGroup(loadingGroup, loaded);
            return;
        }
        if (firstResponse) {
            mergeMatches(loaded);
            return;
        }
        firstResponse = true;
        matchData = loaded;
        // The saved draft is considered only while the cache lock is on.
        Object saved = isCacheLock() ? loadSavedSelection(LOTTERY_CODE, playType) : null;
        if (restoreOptions != null && restoreOptions.length() > 0) {
            cachedSelection = null;
            showMatches(loaded, null);
            applyOptions(restoreOptions);
            restoreOptions = null;
            // The options path and the plain path schedule the next refresh here; the draft path
            // schedules nothing in this method.
            refreshHandler.sendEmptyMessageDelayed(1, 60000);
        } else if (saved instanceof ArrayList && !((ArrayList) saved).isEmpty()) {
            cachedSelection = saved;
            // Unchecked cast: the draft is assumed to be a list of BallSelectionManager once it is
            // known to be a non-empty ArrayList.
            matchDataExtra = (ArrayList<BallSelectionManager>) saved;
            showRestoreDialog(new CacheClearCallback(this));
        } else {
            showMatches(loaded, null);
            refreshHandler.sendEmptyMessageDelayed(1, 60000);
        }
    }

    /** 按日期加载的比赛放进展开的分组 */
    private void fillGroup(int position, ArrayList<MatchGroup> loaded) {
        MatchGroup target = groups.get(position);
        String date = target.getTitleDateandWeek().split("_")[0];
        for (MatchGroup group : loaded) {
            if (group.getTitleDateandWeek().split("_")[0].equals(date) || loaded.size() == 1) {
                for (BallSelectionManager match : group.getMatches()) {
                    target.addMatch(match);
                }
            }
        }
        target.setState(1);
        target.setGroupType(1);
        if (!loadedGroups.contains(position)) {
            loadedGroups.add(position);
        }
        loadingGroup = -1;
        groupAdapter.notifyDataSetChanged();
    }

    /** 刷新回来的比赛：同一场比赛保留原对象（和上面的选择），只更新赔率和在售状态 */
    private void mergeMatches(ArrayList<MatchGroup> loaded) {
        HashMap<String, BallSelectionManager> current = new HashMap<String, BallSelectionManager>();
        for (MatchGroup group : groups) {
            for (BallSelectionManager match : group.getMatches()) {
                current.put(match.getMatchId(), match);
            }
        }
        for (MatchGroup group : loaded) {
            ArrayList<BallSelectionManager> matches = group.getMatches();
            for (int i = 0; i < matches.size(); i++) {
                BallSelectionManager fresh = matches.get(i);
                BallSelectionManager old = current.get(fresh.getMatchId());
                if (old != null) {
                    old.setOdds(fresh.getOdds());
                    old.setMixedOdds(fresh.getMixedOdds());
                    old.setOpen(fresh.isOpen());
                    old.setMatch_statue("playvs", fresh.getMatch_statue("playvs"));
                    matches.set(i, old);
                }
            }
        }
        groups = loaded;
        groupAdapter.setGroups(groups);
        refreshList(0);
        // Repeats the 60000 ms refresh cycle only while autoRefresh is on.
        if (autoRefresh) {
            refreshHandler.sendEmptyMessageDelayed(1, 60000);
        }
    }

    /** 选项名称（服务器只给选项值时补上） */
    static void initOptionNames(BallSelectionManager match) {
        String[][] names = { { "11", "主胜", "主负" }, { "12", "让分主胜", "让分主负" }, { "14", "大分", "小分" } };
        for (String[] row : names) {
            ArrayList<BallItem> items = match.getOptions(Integer.parseInt(row[0]));
            for (int i = 0; i < 2; i++) {
                if (items.get(i).getName().length() == 0) {
                    items.get(i).setName(row[i + 1]);
                }
            }
        }
        ArrayList<BallItem> margin = match.getOptions(13);
        for (int i = 0; i < 12; i++) {
            if (margin.get(i).getName().length() == 0) {
                margin.get(i).setName(MARGIN_NAMES[i % 6]);
            }
        }
        ArrayList<BallItem> huntou = match.getOptions(18);
        for (int i = 0; i < 18; i++) {
            if (huntou.get(i).getName().length() == 0) {
                huntou.get(i).setName(i < 6 ? HUNTOU_NAMES[i] : MARGIN_NAMES[(i - 6) % 6]);
            }
        }
    }

    /** 显示比赛；cached 不为空时把上次的选择放回同一场比赛 */
    void showMatches(ArrayList<MatchGroup> loaded, ArrayList<BallSelectionManager> cached) {
        groups = loaded == null ? new ArrayList<MatchGroup>() : loaded;
        if (cached != null && cachedSelection != null) {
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
        groupAdapter.setGroups(groups);
        groupAdapter.resetGroupCounts();
        groupAdapter.notifyDataSetChanged();
        emptyText.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).isLoaded()) {
                expandableListView.expandGroup(i);
                if (!loadedGroups.contains(i)) {
                    loadedGroups.add(i);
                }
            }
        }
        refreshList(0);
    }

    /** 恢复"比赛编号:选项值,选项值;..."里的选择 */
    void applyOptions(String options) {
        for (String entry : options.split(";")) {
            String[] parts = entry.split(":");
            if (parts.length < 2) {
                continue;
            }
            BallSelectionManager match = findMatch(parts[0]);
            if (match == null) {
                continue;
            }
            for (String value : parts[1].split(",")) {
                ArrayList<BallItem> items = match.getOptions(playType);
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getValue().equals(value)) {
                        items.get(i).setSelected(true);
                        if (playType == 11 || playType == 12 || playType == 14) {
                            if (i == 0) {
                                match.setFirstSelected(true);
                            } else if (i == 1) {
                                match.setSecondSelected(true);
                            }
                        }
                    }
                }
            }
            syncTexts(match);
        }
        refreshList(0);
    }

    /**
     * Linear search over every group; returns the first match with this id, or null.
     */
    BallSelectionManager findMatch(String matchId) {
        for (MatchGroup group : groups) {
            for (BallSelectionManager match : group.getMatches()) {
                if (match.getMatchId().equals(matchId)) {
                    return match;
                }
            }
        }
        return null;
    }

    // ---- selection state ----

    public ArrayList<MatchGroup> getMatchGroups() {
        return groups;
    }

    /**
     * 一场比赛在当前玩法下所选的选项个数。胜分差和混投以对话框确认后写下的文字为准：超过场次上限时
     * 回调清掉文字，这时选项表里留下的选择不算。
     */
    int countPicks(BallSelectionManager match) {
        switch (playType) {
            case 11:
            case 12:
            case 14:
                return (match.isFirstSelected() ? 1 : 0) + (match.isSecondSelected() ? 1 : 0);
            case 13:
                return match.getBetText().length() == 0 ? 0 : countItems(match.getOptions(13), 0, 12);
            case 18:
                ArrayList<BallItem> items = match.getOptions(18);
                return (match.getPartOne().length() == 0 ? 0 : countItems(items, 0, 2))
                        + (match.getPartTwo().length() == 0 ? 0 : countItems(items, 2, 4))
                        + (match.getPartFour().length() == 0 ? 0 : countItems(items, 4, 6))
                        + (match.getPartThree().length() == 0 ? 0 : countItems(items, 6, 18));
            default:
                return countItems(match.getOptions(playType), 0, match.getOptions(playType).size());
        }
    }

    /**
     * Stops at the list size, so a short list gives a smaller count instead of an exception; from
     * >= to gives 0.
     */
    private static int countItems(ArrayList<BallItem> items, int from, int to) {
        int n = 0;
        for (int i = from; i < to && i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                n++;
            }
        }
        return n;
    }

    /** 有选择的比赛 */
    ArrayList<BallSelectionManager> getSelectionList() {
        ArrayList<BallSelectionManager> list = new ArrayList<BallSelectionManager>();
        for (MatchGroup group : groups) {
            for (BallSelectionManager match : group.getMatches()) {
                if (countPicks(match) > 0) {
                    list.add(match);
                }
            }
        }
        return list;
    }

    int getSelectedCount() {
        return getSelectionList().size();
    }

    /**
     * Only dans on matches that have picks are counted.
     */
    private int getDanCount() {
        int n = 0;
        for (BallSelectionManager match : getSelectionList()) {
            if (match.isDan()) {
                n++;
            }
        }
        return n;
    }

    /** 设胆：胆码场次必须少于过关场次 */
    boolean canAddMatch() {
        if (getDanCount() + 1 >= getSelectedCount()) {
            showToast("胆码场次必须少于所选场次");
            return false;
        }
        return true;
    }

    /** 该场比赛的这个玩法可以单关 */
    static boolean isSingleType(BallSelectionManager match, int type) {
        HashMap<String, String> map = match.getSingleMap();
        if (map == null || "0".equals(map.get("0"))) {
            return false;
        }
        return String.valueOf(type).equals(map.get(String.valueOf(type)));
    }

    /** 混投里所选的每个玩法都可以单关 */
    boolean isSingleAllowed(BallSelectionManager match) {
        ArrayList<BallItem> items = match.getOptions(18);
        int[][] ranges = { { 0, 2, 11 }, { 2, 4, 12 }, { 4, 6, 14 }, { 6, 18, 13 } };
        boolean any = false;
        for (int[] range : ranges) {
            for (int i = range[0]; i < range[1]; i++) {
                if (items.get(i).isSelected()) {
                    any = true;
                    if (!isSingleType(match, range[2])) {
                        return false;
                    }
                }
            }
        }
        return any;
    }

    /** 所选比赛都可以单关 */
    boolean canBuySingle() {
        ArrayList<BallSelectionManager> list = getSelectionList();
        if (list.isEmpty()) {
            return false;
        }
        for (BallSelectionManager match : list) {
            if (playType == 18 ? !isSingleAllowed(match) : !isSingleType(match, playType)) {
                return false;
            }
        }
        return true;
    }

    /** 当前玩法最多串几场（含胜分差时为 4） */
    int getPassLimit() {
        if (playType == 13) {
            return MAX_MARGIN_PASS;
        }
        if (playType == 18) {
            for (BallSelectionManager match : getSelectionList()) {
                ArrayList<BallItem> items = match.getOptions(18);
                for (int i = 6; i < 18; i++) {
                    if (items.get(i).isSelected()) {
                        return MAX_MARGIN_PASS;
                    }
                }
            }
        }
        return maxMatchCount;
    }

    /** 已选场次达到这个玩法的上限 */
    void handleSelectionFull(byte type) {
        int limit = type == 11 || type == 12 || type == 14 ? maxMatchCount : maxMixMatchCount;
        showToast("最多只能选择" + limit + "场比赛");
    }

    // ---- pass types and bet count ----

    static final String[][] MULTI_PASS = { {}, {}, {}, { "3串3", "3串4" }, { "4串4", "4串5", "4串6", "4串11" },
            { "5串5", "5串6", "5串10", "5串16", "5串20", "5串26" },
            { "6串6", "6串7", "6串15", "6串20", "6串22", "6串35", "6串42", "6串50", "6串57" },
            { "7串7", "7串8", "7串21", "7串35", "7串120" }, { "8串8", "8串9", "8串28", "8串56", "8串70", "8串247" } };

    /** 按所选场次重建过关方式，保留仍可用的勾选；一个都没勾时默认勾上最大的 N串1（或单关） */
    void refreshPassOptions() {
        int n = Math.min(getSelectedCount(), getPassLimit());
        ArrayList<String> checked = getPassTypeList();
        passItems.clear();
        if (canBuySingle()) {
            passItems.add(new ControlItem("单关", checked.contains("单关"), 3, 1));
        }
        for (int i = 2; i <= n; i++) {
            String name = i + "串1";
            passItems.add(new ControlItem(name, checked.contains(name), 3, i));
        }
        for (int i = 3; i <= n && i < MULTI_PASS.length; i++) {
            for (String name : MULTI_PASS[i]) {
                passItems.add(new ControlItem(name, checked.contains(name), 3, i));
            }
        }
        if (getSelectedPassTypeCount() == 0 && !passItems.isEmpty()) {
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
        showPassOptions();
    }

    /**
     * Lays out four equal-width boxes per row. The item is checked before passLimit is asked, so
     * the limit sees it. On refusal, box.setChecked(false) fires this listener again with false,
     * which keeps the item unchecked and recomputes the bets.
     */
    private void showPassOptions() {
        passOptionsLayout.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < passItems.size(); i++) {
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
                    if (isChecked && !passLimit.handleAction(3, item)) {
                        item.setChecked(false);
                        box.setChecked(false);
                        return;
                    }
                    updateBetInfo();
                }
            });
            row.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** 勾选的过关方式 */
    ArrayList<String> getPassTypeList() {
        ArrayList<String> list = new ArrayList<String>();
        for (ControlItem item : passItems) {
            if (item.isChecked()) {
                list.add(item.getName());
            }
        }
        return list;
    }

    int getSelectedPassTypeCount() {
        return getPassTypeList().size();
    }

    /** 确认页标题里的期次（服务器时间的日期） */
    String getSelectionSummary() {
        return currentIssue;
    }

    /** 按所选比赛和过关方式重新计算注数，结果经 danTotalHandler 回到 setBetCount */
    void updateBetInfo() {
        ArrayList<BallSelectionManager> list = getSelectionList();
        ArrayList<String> passes = getPassTypeList();
        danBaseCount = 0;
        if (list.isEmpty() || passes.isEmpty()) {
            setBetCount(0);
            return;
        }
        int[] amounts = new int[list.size()];
        Boolean[] dans = new Boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            amounts[i] = countPicks(list.get(i));
            dans[i] = list.get(i).isDan();
        }
        BettingCalculator calculator = BettingCalculator.getInstance();
        calculator.setHandler(danTotalHandler);
        // basketball passes are the jingcai ones: the calculator's rule set of type 1
        calculator.calculate(amounts, passes, dans, true, 1);
    }

    /**
     * Each bet costs 2, so 5 bets read "注  10元"; needs initDialogs to have run, since it writes
     * into the popup.
     */
    void setBetCount(int count) {
        betCount = count;
        multipleText.setText(String.valueOf(count));
        amountText.setText("注  " + count * 2 + "元");
        passOkButton.setEnabled(count > 0);
    }

    int getBetCount() {
        return betCount;
    }

    /** 选择变了：过关方式和注数跟着变，底部显示已选场次 */
    void updateSummary() {
        int n = getSelectedCount();
        submitButton.setEnabled(n > 0);
        summaryText.setText(n == 0 ? "请至少选择1场比赛" : "已选" + n + "场比赛");
        if (morePopup.isShowing()) {
            refreshPassOptions();
        }
        updateBetInfo();
    }

    /** 刷新列表和各分组的"已选/总数" */
    void refreshList(int position) {
        for (int g = 0; g < groups.size(); g++) {
            MatchGroup group = groups.get(g);
            int selected = 0;
            for (BallSelectionManager match : group.getMatches()) {
                if (countPicks(match) > 0) {
                    selected++;
                }
            }
            if (group.isShowCount()) {
                group.setCountText(selected + "/" + group.getCount());
            }
        }
        groupAdapter.notifyDataSetChanged();
        updateSummary();
    }

    void refreshPosition(int position) {
        refreshList(position);
    }

    /** 清空所有选择 */
    void clearSelection() {
        for (MatchGroup group : groups) {
            for (BallSelectionManager match : group.getMatches()) {
                match.setFirstSelected(false);
                match.setSecondSelected(false);
                match.setDan(false);
                for (int type : new int[] { 11, 12, 13, 14, 18 }) {
                    for (BallItem item : match.getOptions(type)) {
                        item.setSelected(false);
                    }
                }
                syncTexts(match);
            }
        }
        passItems.clear();
        refreshList(0);
    }

    // ---- row binding ----

    /** 选项格的颜色：选中为蓝（设胆为胆色），未选为白 */
    int getOptionColor(boolean selected, boolean dan) {
        if (!selected) {
            return getColorFromRes(R.color.white);
        }
        return getColorFromRes(dan ? R.color.jingcai_touzhu_dan : R.color.jc_blue_dan);
    }

    int getSelectionColor(boolean selected, boolean dan) {
        return getOptionColor(selected, dan);
    }

    /** 行菜单：胆、专家、比分、八方；只有八方预测 */
    boolean[] getMenuConfig(byte type) {
        return new boolean[] { false, false, false, true };
    }

    /** 胜负类行：layout3 / layout4 是左右两个选项（点击监听器按这两个名字改颜色） */
    void initWinLoseHolder(WinLoseItemHolder h, View view) {
        h.layout3 = h.winBtn;
        h.layout4 = h.loseBtn;
    }

    /** 胜负类行的胆和不可选状态 */
    void bindWinLoseHolder(WinLoseItemHolder h, BallSelectionManager ball) {
        h.idTv.setBackgroundResource(ball.isDan() ? R.drawable.control_threetree_itemid_new_selected_dan
                : R.drawable.control_threetree_itemid_new_normal);
        h.endTimeTv.setText(ball.getJiezhi_time("hh-mm") + "截止");
        h.winBtn.setEnabled(!"-".equals(ball.getWinSp()));
        h.loseBtn.setEnabled(!"-".equals(ball.getLoseSp()));
    }


    /** 左右两个选项点过之后：选项表跟着两个标志走，格子换颜色 */
    void updateRow(WinLoseItemHolder row, BallSelectionManager selection) {
        ArrayList<BallItem> items = selection.getOptions(playType);
        items.get(0).setSelected(selection.isFirstSelected());
        items.get(1).setSelected(selection.isSecondSelected());
        row.winBtn.setBackgroundColor(getOptionColor(selection.isFirstSelected(), selection.isDan()));
        row.loseBtn.setBackgroundColor(getOptionColor(selection.isSecondSelected(), selection.isDan()));
    }

    /** 胜分差行 */
    void bindPassMatchHolder(BetSlot h, BallSelectionManager ball) {
        h.passHomeTv.setText(ball.getHomeTeam());
        h.passGuestTv.setText(ball.getGuestTeam());
        h.handicapTv.setText(ball.getHandicap().trim().equals("0") ? "" : ball.handicapText);
        h.endTimeTv.setText(ball.getJiezhi_time("hh-mm") + "截止");
        initMarginOptions(ball);
        bindMarginSelection(h, ball);
    }

    /** 胜分差的两边选项：客胜 0-5，主胜 6-11 */
    void initMarginOptions(BallSelectionManager ball) {
        ArrayList<BallItem> items = ball.getOptions(playType == 18 ? 18 : 13);
        int from = playType == 18 ? 6 : 0;
        leftOptions = new ArrayList<BallItem>(items.subList(from, from + 6));
        rightOptions = new ArrayList<BallItem>(items.subList(from + 6, from + 12));
    }

    /**
     * A side is colored as soon as any of its bands is picked; its label goes back to "客胜" or "主胜"
     * only when nothing on that side is picked.
     */
    void bindMarginSelection(BetSlot h, BallSelectionManager ball) {
        boolean left = false;
        boolean right = false;
        for (BallItem item : leftOptions) {
            left |= item.isSelected();
        }
        for (BallItem item : rightOptions) {
            right |= item.isSelected();
        }
        h.winBtn.setBackgroundColor(getOptionColor(left, ball.isDan()));
        h.loseBtn.setBackgroundColor(getOptionColor(right, ball.isDan()));
        if (!left) {
            h.selectTv.setText("客胜");
        }
        if (!right) {
            h.selectRightTv.setText("主胜");
        }
    }

    /** 胜分差对话框确认后 */
    void updateSlot(BetSlot item, BallSelectionManager match) {
        syncTexts(match);
        groupAdapter.bindSelectionInfo(item, match);
        bindMarginSelection(item, match);
    }

    void updateRow(BetSlot slot, BallSelectionManager selection) {
        updateSlot(slot, selection);
    }

    /** 混投行 */
    void bindHuntouHolder(BasketDetailHolder h, BallSelectionManager ball) {
        h.idTv.setBackgroundResource(ball.isDan() ? R.drawable.control_threetree_itemid_new_selected_dan
                : R.drawable.control_threetree_itemid_new_normal);
        h.handicapTv.setText(ball.getHandicap().trim().equals("0") ? "" : ball.handicapText);
    }

    /** 选项表里的选择写回各玩法的文字（行上显示这些文字） */
    void syncTexts(BallSelectionManager match) {
        if (playType == 13) {
            StringBuffer sb = new StringBuffer();
            ArrayList<BallItem> items = match.getOptions(13);
            for (int i = 0; i < 12; i++) {
                if (items.get(i).isSelected()) {
                    sb.append(i < 6 ? "客胜" : "主胜").append(items.get(i).getName()).append(',');
                }
            }
            match.setSelectionText(sb.toString());
        } else if (playType == 18) {
            ArrayList<BallItem> items = match.getOptions(18);
            match.setWinLoseSelection(pickNames(items, 0, 2, ""));
            match.setHandicapSelection(pickNames(items, 2, 4, ""));
            match.setBigSmallSelection(pickNames(items, 4, 6, ""));
            match.setWinCode(pickNames(items, 6, 12, "客胜") + "," + pickNames(items, 12, 18, "主胜"));
            match.setFullCode(match.getPartOne() + "_" + match.getPartTwo() + "_" + match.getPartThree() + "_"
                    + match.getPartFour());
        }
    }

    /**
     * Every picked name is preceded by the prefix and followed by a comma, so an empty slice gives
     * "".
     */
    private static String pickNames(ArrayList<BallItem> items, int from, int to, String prefix) {
        StringBuffer sb = new StringBuffer();
        for (int i = from; i < to; i++) {
            if (items.get(i).isSelected()) {
                sb.append(prefix).append(items.get(i).getName()).append(',');
            }
        }
        return sb.toString();
    }

    /** 一场比赛的投注内容："比赛编号:选项值,选项值" */
    String buildBetContent(BallSelectionManager match) {
        StringBuffer sb = new StringBuffer(match.code + ":");
        boolean first = true;
        for (BallItem item : match.getOptions(playType)) {
            if (item.isSelected()) {
                if (!first) {
                    sb.append(',');
                }
                sb.append(item.getValue());
                first = false;
            }
        }
        return sb.toString();
    }

    // ---- dialogs ----

    private Dialog createDialog(int layout) {
        Dialog dialog = new Dialog(this, R.style.selfservice_dialog);
        dialog.setContentView(layout);
        return dialog;
    }

    /** 胜分差选项对话框（玩法 13） */
    void showSelectionDialog(final ActionCallback callback, final BallSelectionManager match) {
        if (!match.isSelectable() || !match.getMatch_statue("playvs")) {
            return;
        }
        initOptionNames(match);
        final Dialog dialog = createDialog(R.layout.jc_basket_margin_dialog);
        ArrayList<BallItem> items = match.getOptions(13);
        if (match.getBetText().length() == 0) {
            // 上次的选择被场次上限退回了
            for (BallItem item : items) {
                item.setSelected(false);
            }
        }
        guestWinOptions = new ArrayList<BallItem>(items.subList(0, 6));
        homeWinOptions = new ArrayList<BallItem>(items.subList(6, 12));
        final boolean[] before = snapshot(items);
        MatchListAdapter guest = new MatchListAdapter(guestWinOptions, this, 5, true, false);
        MatchListAdapter home = new MatchListAdapter(homeWinOptions, this, 4, true, false);
        ((TextView) dialog.findViewById(R.id.jclq_margin_title)).setText(match.getGuestTeam() + " VS " + match.getHomeTeam());
        ((GridView) dialog.findViewById(R.id.jclq_margin_guest_grid)).setAdapter(guest);
        ((GridView) dialog.findViewById(R.id.jclq_margin_home_grid)).setAdapter(home);
        dialog.findViewById(R.id.jclq_margin_ok).setOnClickListener(new ScoreSubmitListener(this, home, match, dialog,
                callback));
        dialog.findViewById(R.id.jclq_margin_cancel).setOnClickListener(new RestoreClickListener(
                new BasketMarginCancelListener(this, dialog), items, before));
        dialog.show();
    }

    /**
     * One flag per option, in list order; RestoreClickListener writes them back index by index.
     */
    private static boolean[] snapshot(ArrayList<BallItem> items) {
        boolean[] states = new boolean[items.size()];
        for (int i = 0; i < states.length; i++) {
            states[i] = items.get(i).isSelected();
        }
        return states;
    }

    /** 取消：恢复对话框打开前的选择，再由 close 关掉对话框 */
    static class RestoreClickListener implements View.OnClickListener {
        final View.OnClickListener close;
        final ArrayList<BallItem> items;
        final boolean[] states;

        RestoreClickListener(View.OnClickListener close, ArrayList<BallItem> items, boolean[] states) {
            this.close = close;
            this.items = items;
            this.states = states;
        }

        @Override
        public void onClick(View v) {
            for (int i = 0; i < states.length && i < items.size(); i++) {
                items.get(i).setSelected(states[i]);
            }
            close.onClick(v);
        }
    }

    /** 几个选项按钮组成的对话框串连 JingcaiBasketBallItemClickListener */
    String buildSelectionText(String prefix, ArrayList<BallItem> options) {
        StringBuffer sb = new StringBuffer();
        for (BallItem item : options) {
            if (item.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(prefix).append(item.getTitle());
            }
        }
        return sb.toString();
    }

    /** 混投：index 0 胜负、1 让分、2 大小分、3 分差 */
    void showHuntouDialog(BallSelectionManager selection, int index, int groupPosition) {
        new HuntouOptionListener(groupAdapter, selection, groupPosition, index).onClick(null);
    }

    /** 混投的全部选项（胜负、让分、大小分）在一个对话框里 */
    void showHuntouDialog(ActionCallback callback, BallSelectionManager selection) {
        Dialog dialog = createDialog(R.layout.jc_basket_huntou_dialog);
        showButtonsDialog(dialog, selection, "混合过关", new int[] { 0, 1, 2, 3, 4, 5 },
                new HuntouAllConfirmListener(callback), new BasketHuntouCloseListener(this, dialog));
    }

    /**
     * Passes no confirm listener and sets OK afterwards, so the play-specific confirm handles this
     * dialog; the other two single-play dialogs below follow the same pattern.
     */
    void showShengfuDialog(ActionCallback callback, BallSelectionManager selection) {
        Dialog dialog = createDialog(R.layout.jc_basket_huntou_dialog);
        showButtonsDialog(dialog, selection, "胜负", new int[] { 0, 1 }, null, new BasketShengfuDismissListener(this, dialog));
        dialog.findViewById(R.id.jclq_huntou_ok).setOnClickListener(new HuntouWinLoseConfirmListener(this, selection,
                dialog, callback));
    }

    void showRangDialog(ActionCallback callback, BallSelectionManager selection) {
        Dialog dialog = createDialog(R.layout.jc_basket_huntou_dialog);
        showButtonsDialog(dialog, selection, "让分胜负 (" + selection.getHandicap() + ")", new int[] { 2, 3 }, null,
                new HideDialogListener(this, dialog));
        dialog.findViewById(R.id.jclq_huntou_ok).setOnClickListener(new HuntouHandicapConfirmListener(this, selection,
                dialog, callback));
    }

    void showBigSmallDialog(ActionCallback callback, BallSelectionManager selection) {
        Dialog dialog = createDialog(R.layout.jc_basket_huntou_dialog);
        showButtonsDialog(dialog, selection, "大小分", new int[] { 4, 5 }, null, new ExitDialogListener(this, dialog));
        dialog.findViewById(R.id.jclq_huntou_ok).setOnClickListener(new HuntouBigSmallConfirmListener(this, selection,
                dialog, callback));
    }

    /** 混投里的胜分差 */
    void showResetDialog(ActionCallback callback, BallSelectionManager selection) {
        if (!selection.isSelectable() || !selection.getMatch_statue("playvs")) {
            return;
        }
        initOptionNames(selection);
        Dialog dialog = createDialog(R.layout.jc_basket_margin_dialog);
        ArrayList<BallItem> items = selection.getOptions(18);
        boolean[] before = snapshot(items);
        guestWinOptions = new ArrayList<BallItem>(items.subList(6, 12));
        homeWinOptions = new ArrayList<BallItem>(items.subList(12, 18));
        MatchListAdapter guest = new MatchListAdapter(guestWinOptions, this, 5, true, false);
        MatchListAdapter home = new MatchListAdapter(homeWinOptions, this, 4, true, false);
        ((TextView) dialog.findViewById(R.id.jclq_margin_title)).setText("胜分差");
        ((GridView) dialog.findViewById(R.id.jclq_margin_guest_grid)).setAdapter(guest);
        ((GridView) dialog.findViewById(R.id.jclq_margin_home_grid)).setAdapter(home);
        dialog.findViewById(R.id.jclq_margin_ok).setOnClickListener(new JingcaiBasketBallConfirmClickListener(this,
                selection, guest, home, dialog, callback));
        dialog.findViewById(R.id.jclq_margin_cancel).setOnClickListener(new RestoreClickListener(
                new CloseButtonDialogListener(this, dialog), items, before));
        dialog.show();
    }

    /** 混投的按钮对话框：只显示 shown 里的选项，按钮直接改比赛的选项表，取消时恢复 */
    private void showButtonsDialog(Dialog dialog, BallSelectionManager selection, String title, int[] shown,
                                   View.OnClickListener confirm, View.OnClickListener close) {
        initOptionNames(selection);
        huntouMatch = selection;
        ((TextView) dialog.findViewById(R.id.jclq_huntou_title)).setText(title);
        ArrayList<BallItem> items = selection.getOptions(18);
        String[] odds = selection.getOdds();
        View.OnClickListener click = new JingcaiBasketBallItemClickListener(this);
        for (int i = 0; i < HUNTOU_IDS.length; i++) {
            Button button = (Button) dialog.findViewById(HUNTOU_IDS[i]);
            boolean visible = false;
            for (int s : shown) {
                visible |= s == i;
            }
            button.setVisibility(visible ? View.VISIBLE : View.GONE);
            String odd = i < odds.length ? odds[i] : "-";
            // 没有赔率的选项不能选
            button.setText(items.get(i).getName() + ("-".equals(odd) ? "" : "\n" + odd));
            button.setEnabled(!"-".equals(odd));
            button.setOnClickListener(click);
            setBallSelection(button, button.getText().toString(), false, null);
        }
        dialog.findViewById(R.id.jclq_huntou_cancel).setOnClickListener(new RestoreClickListener(close, items,
                snapshot(items)));
        if (confirm != null) {
            dialog.findViewById(R.id.jclq_huntou_ok).setOnClickListener(confirm);
        }
        dialog.show();
    }

    /** 全部选项对话框的确定：先写回文字再交给回调 */
    class HuntouAllConfirmListener implements View.OnClickListener {
        final ActionCallback callback;

        HuntouAllConfirmListener(ActionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            syncTexts(huntouMatch);
            mixedPassCount = 0;
            huntouMatch.setSingle(!isSingleAllowed(huntouMatch));
            callback.onAction(0, "0");
        }
    }

    /** 混投对话框按钮在选项表里的位置 */
    int getIndexById(int viewId) {
        for (int i = 0; i < HUNTOU_IDS.length; i++) {
            if (HUNTOU_IDS[i] == viewId) {
                return i;
            }
        }
        return -1;
    }

    BallItem findBallByViewId(int viewId) {
        return huntouMatch.getOptions(18).get(getIndexById(viewId));
    }

    /** 按钮对应的选项已选时返回它的名称，否则为空 */
    String getHuntouSelection(int viewId) {
        BallItem item = findBallByViewId(viewId);
        return item.isSelected() ? item.getName() : "";
    }

    /** 对话框按钮按选项的选中状态着色 */
    void setBallSelection(Button button, String text, boolean animate, Object extra) {
        BallItem item = findBallByViewId(button.getId());
        button.setBackgroundColor(getOptionColor(item.isSelected(), false));
        button.setTextColor(getColorFromRes(item.isSelected() ? R.color.white : R.color.black));
    }

    /** 八方预测 */
    void showPrediction(String home, String guest, BallSelectionManager match) {
        showZhongliOrForecast(LOTTERY_CODE, String.valueOf(playType), match);
    }

    /** 兼容旧入口：把布尔结果当作自动刷新开关 */
    void handleBooleanResult(boolean enabled) {
        autoRefresh = enabled;
        if (enabled) {
            refreshHandler.sendEmptyMessageDelayed(1, 60000);
        } else {
            refreshHandler.removeMessages(1);
        }
    }

    // ---- clicks and lifecycle ----

    @Override
    public void onClick(View v) {
        if (v == clearButton) {
            clearSelection();
        } else if (v == submitButton) {
            int n = getSelectedCount();
            if (n == 0) {
                showToast("请至少选择1场比赛");
            } else if (n < 2 && !canBuySingle()) {
                showToast("请至少选择2场比赛");
            } else {
                refreshPassOptions();
                updateBetInfo();
                morePopup.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        setVisibleNow(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        refreshHandler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            clearSelection();
        }
    }

    @Override
    public void NeedResend(int requestId, Message message) {
        loadMatches();
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
        closeLogoWaitDialog();
        setLoading(false);
    }
}
