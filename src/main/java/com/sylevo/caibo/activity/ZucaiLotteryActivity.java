/*
 * Shared base for lottery betting screens: subclasses supply loadData, prepareMenuData and
 * onSelectIssue, while this class wires the title bar, the popup action menu, a shake detector,
 * the forecast screen round trip and settings-backed counters. onCreate counts uses, reads the
 * ishemai extra into the buy-mode flag and builds the title bar, which in turn asks the subclass
 * for menu data. The private active flag follows the lifecycle and setVisibleNow. Cached bet data
 * is read and written under cacheKey, which buildCacheKey composes.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.core.bean.ForecastBean;
import com.sylevo.core.holder.BaseHolder;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.ImgAndText;
import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.MessageDialog;
import com.zentarex.control.ZhongliDialog;
import com.zentarex.widget.FlipAnimator;
import com.zentarex.widget.ImgTextPopup;
import com.zentarex.widget.ShakeDetector;

import java.util.ArrayList;

/**
 * 足彩类投注界面的基类
 */
public abstract class ZucaiLotteryActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Recreated by initPopup on every onResume and unregistered in onPause; onPause relies on the
     * lifecycle having run onResume first, so the field is set.
     */
    private ShakeDetector popupMenu;
    /**
     * Built by setupActionMenu from buildMenuItems; its anchorClickListener handles the title
     * bar's right button.
     */
    ImgTextPopup actionMenu;
    /**
     * menuTitles and menuIcons are parallel lists: entry i of each forms one menu item in
     * buildMenuItems, so every add to one must be matched by an add to the other.
     */
    ArrayList<String> menuTitles;
    ArrayList<Integer> menuIcons;
    ArrayList<String> leagueNames;// 赛事筛选
    /**
     * Created on the first showRestoreDialog call and reused afterwards.
     */
    MessageDialog restoreDialog;
    boolean isChecked = false;// 合买/代购模式
    boolean showGuide = false;// 是否显示引导界面
    boolean isLoading = false;// 是否显示正在加载
    int selectedIndex = 0;
    public boolean isCanSubmit = false;
    private boolean isOrderSubmitted;
    private boolean isVisibleNow = false;// 该页面是否可视
    /**
     * Set on start and resume, cleared on pause, stop and destroy, and mirrored by setVisibleNow;
     * read through isActive and the static accessor below.
     */
    private boolean isActive = false;// 该页面是否激活
    // 页面菜单标题
    String matchFilterLabel = "赛事筛选";
    String issueSelectLabel = "期号选择";
    String playSelectLabel = "玩法选择";
    String playHelpLabel = "玩法说明";
    String winRankLabel = "中奖排行";
    String hemaiHallLabel = "合买大厅";
    String saveLabel = "暂存";
    String expertLabel = "专家推荐";

    View.OnClickListener clickListener = new ZucaiBackToHallListener(this);

    private void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Static accessor that lets other classes in the package read the private active flag of a
     * given activity.
     */
    static boolean access$7700(ZucaiLotteryActivity activity) {
        return activity.isActive();
    }

    /**
     * Key read by getCachedString, getCachedObject and cacheObject; buildCacheKey should set it
     * before those are used.
     */
    public String cacheKey = "";// 用于缓存数据的标识

    public String getCacheKey() {
        return cacheKey;
    }

    public String getCachedString() {
        return CaiboApp.getInstance().loadCachedString(getCacheKey());
    }

    public Object getCachedObject() {
        return CaiboApp.getInstance().loadCachedObject(getCacheKey());
    }

    /** The selection saved by updateBuyLotteryCache(lotteryCode, playType, ...), or null. */
    public Object loadSavedSelection(String lotteryCode, byte playType) {
        com.sylevo.core.data.CacheBean bean = CaiboApp.getInstance().loadCachedRequest(
                com.sylevo.core.data.CacheBean.buildKey(lotteryCode, "", playType));
        return bean == null ? null : bean.getContent();
    }

    /**
     * 按颜色代码设置文字颜色
     *
     * @param selectedTv
     */
    public void setTextColorByCode(TextView selectedTv, int code) {
        // Maps a color code to the color actually applied: black, red and white pass through,
        // gray, dark gray and blue are swapped for app color resources, and any other code leaves
        // the text color unchanged.
        if (code == Color.BLACK) {
            selectedTv.setTextColor(Color.BLACK);
        } else if (code == Color.GRAY) {
            selectedTv
                    .setTextColor(getResources().getColor(R.color.text_enable));
        } else if (code == Color.RED) {
            selectedTv.setTextColor(Color.RED);
        } else if (code == Color.WHITE) {
            selectedTv.setTextColor(Color.WHITE);
        } else if (code == Color.DKGRAY) {
            selectedTv.setTextColor(getResources().getColor(
                    R.color.jingcai_touzhu_text_gray));
        } else if (code == Color.BLUE) {
            selectedTv.setTextColor(getResources().getColor(
                    R.color.bd_sfguoguan_sp));
        } else if (code == R.color.beidan_item_tv_color) {
            selectedTv.setTextColor(getResources().getColor(
                    R.color.beidan_item_tv_color));
        }
    }

    /**
     * 控制倒计时，每3秒切换一次
     *
     * @param holder
     * @param type   0:显示倒计时 其他:不显示倒计时
     */
    protected void controlCountdown(BaseHolder holder, int type) {
        // Holders without a target view are left alone.
        if (holder.target == null) {
            return;
        }
        if (type == 0) {
            // The animator is created lazily and kept on the holder, so a recycled holder restarts
            // its existing animator only when it is stopped, instead of stacking a second one.
            if (holder.flipAnimator == null) {
                holder.flipAnimator = new FlipAnimator(
                        holder.target, this);
                holder.flipAnimator.start(3000);
            } else {
                if (!holder.flipAnimator.isRunning()) {
                    holder.flipAnimator.start(3000);
                }
            }
        } else {
            // Any non-zero type stops the animator but keeps it on the holder for a later restart.
            if (holder.flipAnimator != null) {
                holder.flipAnimator.stop();
            }
        }
    }

    public abstract void loadData();

    public void buildCacheKey(String title, String packageName, byte beilvTimes) {
        // Plain concatenation with the byte appended in decimal: title "A", packageName "b" and
        // beilvTimes 3 give "Ab3", while beilvTimes -1 gives "Ab-1".
        cacheKey = title + packageName + (beilvTimes);
    }

    /**
     * 有中立标识时弹出对话框，否则直接进入篮球预测页
     */
    protected void showZhongliOrForecast(String code, String stype,
                                         BallSelectionManager form) {
        // The dialog appears only when isZhongli starts with "-"; an empty flag or any other value
        // opens the forecast screen with the selection bundled by toBundle.
        if (StringUtils.isEmpty(form.isZhongli)
                || !form.isZhongli.startsWith("-")) {
            startActivity(BasketballForcastActivity.createIntent(appContext,
                    form.toBundle()));
        }else {
            new ZhongliDialog(appContext, form.label, form.detail,
                    stype, code, form.lotteryName, form.isZhongli,
                    new ZucaiForecastClickListener(this, form))
                    .show();
        }
    }

    /**
     * 默认支持赛事过滤，期号选择，中奖排行，玩法说明，暂存
     */
    public void buildMenu(boolean isShowMatchFilter,
                          boolean isShowIssueFilter, boolean isShowWinRank, boolean isExpert,
                          boolean isShowPlayFilter) {
        // Both lists are reused and cleared rather than replaced when they already exist.
        if (menuTitles == null) {
            menuTitles = new ArrayList<String>();
        } else {
            menuTitles.clear();
        }
        if (menuIcons == null) {
            menuIcons = new ArrayList<Integer>();
        } else {
            menuIcons.clear();
        }
        if (isShowMatchFilter) {
            menuTitles.add(matchFilterLabel);
            menuIcons.add(R.drawable.jc_loudou_normal);
        }
        if (isShowIssueFilter) {
            menuTitles.add(issueSelectLabel);
            menuIcons.add(R.drawable.changeissu);
        }
        if (isShowWinRank) {
            menuTitles.add(winRankLabel);
            menuIcons.add(R.drawable.passico);
        }
        if (isShowPlayFilter) {
            menuTitles.add(playSelectLabel);
            menuIcons.add(R.drawable.icon_playwaysets);
        }
        // Save and play help are always appended last, after any optional entries.
        menuTitles.add(saveLabel);
        menuIcons.add(R.drawable.saveico);
        menuTitles.add(playHelpLabel);
        menuIcons.add(R.drawable.icon_playwayinfos);
    }

    public void buildFullMenu(boolean isShowMatchFilter,
                              boolean isShowIssueFilter, boolean isShowWinRank, boolean isExpert,
                              boolean isShowPlayFilter, boolean isShowSave, boolean isShowPlayHelp,
                              boolean isExtra) {
        // Same as buildMenu, except that save and play help are optional too; entries keep the
        // order match filter, issue, win rank, play filter, save, play help.
        if (menuTitles == null) {
            menuTitles = new ArrayList<String>();
        } else {
            menuTitles.clear();
        }
        if (menuIcons == null) {
            menuIcons = new ArrayList<Integer>();
        } else {
            menuIcons.clear();
        }

        if (isShowMatchFilter) {
            menuTitles.add(matchFilterLabel);
            menuIcons.add(R.drawable.jc_loudou_normal);
        }
        if (isShowIssueFilter) {
            menuTitles.add(issueSelectLabel);
            menuIcons.add(R.drawable.changeissu);
        }
        if (isShowWinRank) {
            menuTitles.add(winRankLabel);
            menuIcons.add(R.drawable.passico);
        }
        if (isShowPlayFilter) {
            menuTitles.add(playSelectLabel);
            menuIcons.add(R.drawable.icon_playwaysets);
        }
        if (isShowSave) {
            // The icon is added before the title here, but both lists still grow together, so
            // indexes stay aligned.
            menuIcons.add(R.drawable.saveico);
            menuTitles.add(saveLabel);
        }
        if (isShowPlayHelp) {
            menuTitles.add(playHelpLabel);
            menuIcons.add(R.drawable.icon_playwayinfos);
        }

    }

    private boolean isActive() {
        return isActive;
    }

    /**
     * 距上次记录超过20分钟则需要刷新缓存
     */
    private boolean shouldRefreshCache() {
        // Each listed screen class gets its own timestamp key; any class not listed shares the
        // default key.
        String cacheKey = "zulancaicaches";
        final String className = getClassName();
        if (className.equals(BeiDanActivity.class.getName())) {
            cacheKey = "beidancaches";
        } else if (className.equals(JingcaiZuQiuNewAcitivity.class.getName())) {
            cacheKey = "jczuqiucaches";
        } else if (className.equals(JingcaiBasketBallActivity.class.getName())) {
            cacheKey = "jcbasketcaches";
        } else if (className.equals(ShengfuRenJiuActivity.class.getName())) {
            cacheKey = "shengfucaicaches";
        }
        boolean shouldExpire = false;
        // A stored timestamp at least 1200000 ms (20 minutes) old is replaced with now and
        // reported as expired: stored 1000000 and now 2300000 differ by 1300000, so it returns
        // true. A non-numeric stored value makes Long.parseLong throw, which onStart catches.
        if (!StringUtils.isEmpty(AppSettings
                .getOptionalString(this, cacheKey))) {
            if ((System.currentTimeMillis() - Long.parseLong(AppSettings
                    .getOptionalString(this, cacheKey))) >= 1200000L) {
                AppSettings.setSettingString(this, cacheKey,
                        System.currentTimeMillis() + "");
                shouldExpire = true;
            }
        } else {
            // The first call for a key only records the current time and reports no expiry.
            AppSettings.setSettingString(this, cacheKey,
                    System.currentTimeMillis() + "");
        }
        return shouldExpire;
    }

    private void countUseTimes() {
        titleImageVisible();
        // 使用次数未满10次时显示引导并计数
        showGuide = getUseTimes() < 10;
        if (showGuide) {
            incrementUseTimes();
        }
    }

    private void setupTitleBar() {
        // setupActionMenu calls buildMenuItems, which calls the subclass's prepareMenuData, so
        // that hook runs during onCreate.
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setupActionMenu();
    }

    private void animateIconEntrance() {
        // Scale-up from zero and two full turns run in parallel over the same 1000 ms, so the icon
        // grows while spinning; this replays on every onResume.
        baseLayout.titleIcon.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(baseLayout.titleIcon, "scaleX", 0f, 1f)
                .setDuration(1000L);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(baseLayout.titleIcon, "scaleY", 0f, 1f)
                .setDuration(1000L);
        scaleY.start();
        ObjectAnimator rotate = ObjectAnimator.ofFloat(baseLayout.titleIcon, "rotation", 0f, 720f)
                .setDuration(1000L);
        rotate.start();
    }

    public void pulseView() {
        View view = baseLayout.titleView;
        // The pivot is set to the center from the current width and height, so the view must
        // already be laid out; both axes shrink to 0.8 and back within 600 ms.
        ViewHelper.setPivotX(view, view.getWidth() / 2f);
        ViewHelper.setPivotY(view, view.getHeight() / 2f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f, 1f)
                .setDuration(600L);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f, 1f)
                .setDuration(600L);
        scaleY.start();
    }

    /**
     * 设置标题栏右侧菜单，条目由子类定制
     */
    protected void setupActionMenu() {
        // The popup width is 150 dp converted to pixels, so with density 2.0 it is 300 px; menu
        // choices go to ZucaiLotteryTextListener.
        actionMenu = new ImgTextPopup(this,
                buildMenuItems(),
                (int) (150.0F * displayMetrics.density),
                new ZucaiLotteryTextListener(this));
        setTitleRightImageButton(R.drawable.actionmenu_more_bg,
                actionMenu.anchorClickListener);
    }

    /**
     * 构建菜单条目，数据由子类在prepareMenuData中准备
     *
     * @return ArrayList<ImgAndText>
     */
    public ArrayList<ImgAndText> buildMenuItems() {
        // prepareMenuData must fill menuTitles and menuIcons with equal lengths; a null menuTitles
        // or a shorter menuIcons makes this loop throw.
        prepareMenuData();
        ArrayList<ImgAndText> arrayList = new ArrayList<ImgAndText>();
        for (int i = 0; i < menuTitles.size(); i++) {
            arrayList.add(new ImgAndText(menuIcons.get(i), menuTitles.get(i)));
        }
        return arrayList;
    }

    public abstract void prepareMenuData();

    /**
     * 获取赛事筛选
     *
     * @return ArrayList<String>
     */
    public ArrayList<String> getLeagueNames() {
        // Filled with five league names on the first call only; later calls return the same list,
        // which containsLeague searches.
        if (leagueNames == null) {
            leagueNames = new ArrayList<String>();
            leagueNames.add("英超");
            leagueNames.add("西甲");
            leagueNames.add("意甲");
            leagueNames.add("德甲");
            leagueNames.add("法甲");
        }
        return leagueNames;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isOrderSubmitted() {
        return isOrderSubmitted;
    }

    public boolean isCanSubmit() {
        return isCanSubmit;
    }

    public int getUseTimes() {
        // One settings key holds the counter for every subclass; countUseTimes reads and raises
        // it.
        return AppSettings.getSettingInt(this,
                "zucaiusetime");
    }

    public void incrementUseTimes() {
        final int useTimes = AppSettings.getSettingInt(this, "zucaiusetime");
        AppSettings.setSettingInt(this, "zucaiusetime",
                useTimes + 1);
    }

    /**
     * @param key SP中类型
     */
    public byte getCachedByte(String key) {
        // A missing key yields -100, which fits in a byte and comes back unchanged; values saved
        // by saveCacheByte round-trip exactly, so -3 is stored as int -3 and read back as byte -3.
        int value = AppSettings.getSettingIntWithDefault(this, key, -100);
        return (byte) value;
    }

    /**
     * 保存byte类型
     *
     * @param key
     * @param value
     */
    public void saveCacheByte(String key, byte value) {
        AppSettings.setSettingInt(this, key, value);
    }

    /**
     * 是否为相同byte类型
     *
     * @param value1
     */
    public boolean isByteMatch(byte value0, byte value1) {
        // value1 is first passed through DateFormatter.convertCode and only the result is compared
        // with value0, so the two arguments are not interchangeable.
        return DateFormatter.convertCode(value1) == value0;
    }

    /**
     * 预测页返回BallSelectionManager结果时回调
     */
    public void onForecastSelected(BallSelectionManager form) {

    }

    /**
     * 预测页返回ForecastBean结果时回调
     */
    public void onAdSelected(ForecastBean bean) {

    }

    protected void openForecast(BallSelectionManager ballSelection,
                                boolean cleanFlag, byte code) {
        // Request code 17 ties this launch, and the one in openForecastAd, to the branch in
        // onActivityResult that dispatches the returned data.
        startActivityForResult(
                ForcastActivity.createBallIntent(this, ballSelection,
                        cleanFlag, code), 17);
    }

    protected void openForecastAd(ForecastBean bean, boolean openDetail,
                                  byte flag) {
        startActivityForResult(
                ForcastActivity.createForcastIntent(this, bean, openDetail,
                        flag), 17);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored; for 17 the "resultdata" extra is
        // routed by its runtime type to onForecastSelected or onAdSelected, and any other type is
        // dropped.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 17: {
                    // 处理预测时数据回调
                    if (data != null) {
                        if (data.getExtras().getSerializable(
                                "resultdata") instanceof BallSelectionManager) {
                            onForecastSelected((BallSelectionManager) data
                                    .getExtras()
                                    .getSerializable(
                                            "resultdata"));
                        } else if (data.getExtras().getSerializable(
                                "resultdata") instanceof ForecastBean) {
                            onAdSelected((ForecastBean) data.getExtras().getSerializable(
                                    "resultdata"));
                        }
                    }
                }
                break;
                default:
                    break;

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The use count and guide flag are settled before the title bar is built, and the buy mode
        // comes from the ishemai extra, false when absent, before the menu is built.
        countUseTimes();
        setChecked(this.getIntent().getBooleanExtra("ishemai", false));
        setupTitleBar();
        // Overwrites the touzhu_open setting each time one of these screens is created.
        AppSettings.setSettingString(this,
                "touzhu_open", "");
    }


    /**
     * init Popup Menu
     */
    protected void initPopup() {
        // Called from onResume, so a fresh detector is made on every resume and onPause
        // unregisters the current one.
        popupMenu = new ShakeDetector(this);
        popupMenu.setListener(new ZucaiLotteryCallback(this));
    }

    public boolean isVisible() {
        return isVisibleNow;
    }

    public void showRestoreDialog(DialogCallback callback) {
        // The callback given on the first call is the one kept; later calls only reshow the same
        // dialog and ignore their callback.
        if (restoreDialog == null) {
            restoreDialog = new MessageDialog(this,
                    1, callback, "提示",
                    "是否恢复上次投注内容？");
        }
        restoreDialog.show();
    }

    public void cacheObject(Object obj, String key) {
        // Uses cacheKey as it stands at call time, so buildCacheKey must run first.
        CaiboApp.getInstance().cacheObject(getCacheKey(), obj, key);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setActive(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setActive(false);
        popupMenu.unregister();
    }


    @Override
    protected void onResume() {
        super.onResume();
        animateIconEntrance();
        setActive(true);
        initPopup();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Failures while checking the timestamp, such as an unparsable stored value, are logged
        // and do not stop the screen from starting.
        try {
            if (shouldRefreshCache()) {
                CaiboApp.getInstance().refreshCacheTime();
            }
        } catch (Exception e) {
            if (e != null)
                printLogE("" + e.getMessage());
        }
        setActive(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        setActive(false);
    }

    public void setVisibleNow(boolean isVisibleNow) {
        this.isVisibleNow = isVisibleNow;
        // Visibility also drives the active flag, so setVisibleNow(false) makes the screen
        // inactive even while it is resumed, until the next onStart, onResume or
        // setVisibleNow(true).
        setActive(isVisibleNow);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setOrderSubmitted(boolean isOrderSubmitted) {
        this.isOrderSubmitted = isOrderSubmitted;
    }

    public void setCanSubmit(boolean isCanSubmit) {
        this.isCanSubmit = isCanSubmit;
    }

    public boolean containsLeague(String leagueStr) {
        return getLeagueNames().contains(leagueStr);
    }

    public abstract void onSelectIssue(String code);
}
