/*
 * Drives an eleven-number horse-race betting screen with a race animation, a per-round countdown
 * and point-based bets. onCreate builds the views and starts a one-second CountdownTask timer,
 * then sends the first requests; replies come back through ResponseSuccess, keyed by tag, and fill
 * the countdown, the issue texts, the two omission maps and the point balance. tick and
 * applyIssueInfo change no countdown or ranking views themselves; they post message codes to
 * uiHandler. Bets are built as child views of three layouts (duying, lianying, dant), and each
 * child's tag holds its joined numbers. onClick later turns those children into the strings passed
 * to submitBet. selectedHorses holds the drawn numbers in drawn order and feeds both the
 * last-issue images and the race durations.
 */
package com.sylevo.horse;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.BaseActivity;
import com.sylevo.caibo.activity.GCNewHallTabActivity;
import com.sylevo.caibo.activity.LotteryListActivity;
import com.sylevo.caibo.activity.HorseRecordsActivity;
import com.sylevo.caibo.activity.MyJifenDetails;
import com.sylevo.caibo.db.DataMissionBall;
import com.sylevo.caibo.db.DataMissionItemBall;
import com.sylevo.caibo.request.MissionRequestFactory;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.caibo.model.GcHallLotteryList;
import com.sylevo.caibo.model.JifenInfo;
import com.sylevo.caibo.model.ResultInfo;
import com.sylevo.request.PacketFactory;
import com.sylevo.widget.mission.AddAndSubView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.umeng.analytics.MobclickAgent;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Overrides BaseActivity's request callbacks (NeedResend, ResponseError, ResponseSuccess) and
 * listens for clicks on its own buttons, popup rows and dialogs, all handled by view id in
 * onClick.
 */
public class HorseActivity extends BaseActivity implements View.OnClickListener {

    /** 倒计时剩余秒数 */
    long countdownSeconds = 0;
    /** 倒计时显示文字（分:秒 或 预售中） */
    String saleStatus;
    /** 上一期期号 */
    String currentIssue;
    /**
     * Copy of currentIssue made in applyIssueInfo; it is passed to showTimeAlarmDialog as the
     * issue that has already closed.
     */
    String issueCode;
    /**
     * Two-digit session shown in changciText with "场" appended; when the last issue is not yet
     * drawn, applyIssueInfo moves it on by one, zero-padded.
     */
    String sessionText;
    /**
     * Last two characters of the current issue; applyIssueInfo then wraps them, so "08" becomes
     * "距08场截止".
     */
    String deadlineText;
    /** 上一期开奖号码是否可以显示 */
    boolean isOnSale = false;
    /** 动画侦听器只设置一次 */
    private boolean firstAnimation = true;
    /**
     * Created lazily by startCountdown; onDestroy cancels it and sets it to null.
     */
    Timer countdownTimer;
    /**
     * Timer for the 100 ms HorseScrollTimerTask from startTimer; onDestroy cancels it and sets it
     * to null.
     */
    Timer tickTimer;
    /**
     * Overlay sized to the screen height in initActivityViews; a click hides it and posts
     * MSG_REFRESH_GREENLINE.
     */
    TextView transView;
    /**
     * Holds the race layout until initViews inflates it. A ViewStub can only be inflated once,
     * which is why initRankViews is guarded by rankInitDone.
     */
    ViewStub idViewStub;
    /** 期次不连续的次数 */
    int missedIssueCount;
    /**
     * Point balance from the 1601 reply. showBetDialog shows it as the balance, and the bet button
     * asks for it again while it is 0.
     */
    int myPoints;

    /**
     * Message codes sent to uiHandler: tick sends 1, 2 and 3; applyIssueInfo sends 3 and 10;
     * onClick sends 9 and 10.
     */
    static final int MSG_TIME_CHANGE_SHOW = 0x01;
    static final int MSG_REFRESH_HORSE = 2;
    static final int MSG_SET_RANKINGS = 3;
    static final int MSG_REFRESH_GREENLINE = 9;
    static final int MSG_STOP_GREENLINE = 10;

    /** 11个号码依次排列 */
    String horseNumbers[] = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11" };
    /**
     * Points detail text from the 1601 reply, passed with myPoints to MyJifenDetails; it starts as
     * "0" so the popup row works before any reply.
     */
    String jifenDetail = "0";
    /** 存储开出的号码 */
    String[] issueNumbers = new String[] {};
    /** 屏幕宽、高 */
    int screenWidth, screenHeight;
    LinearLayout belowRaceLayout;
    /** 每个号码对应的位置 */
    private int[][] betPositions = { { 0, 3 }, { 1, 3 }, { 2, 3 }, { 0, 2 }, { 1, 2 }, { 2, 2 }, { 0, 1 }, { 1, 1 }, { 2, 1 }, { 0, 0 }, { 1, 0 } };
    /**
     * Same order as horseNumbers, so horseImages.get(i) in animateHorses is the horse for
     * horseNumbers[i].
     */
    private int[] horseImageIds = { R.id.iv, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9, R.id.iv10, R.id.iv11 };
    /**
     * Finish markers, one per horse; initRankLayouts turns them into rankItemLayouts and initViews
     * hides them all.
     */
    private int[] raceFinishIds = { R.id.race_finish01, R.id.race_finish02, R.id.race_finish03, R.id.race_finish04, R.id.race_finish05, R.id.race_finish06, R.id.race_finish07, R.id.race_finish08, R.id.race_finish09, R.id.race_finish10, R.id.race_finish11 };
    /**
     * Cleared by resetState when the countdown reaches zero.
     */
    boolean countdownRunning;
    /**
     * Becomes true after the first initRankViews call. Later rankings post MSG_STOP_GREENLINE
     * instead, so the ViewStub is not inflated a second time.
     */
    private boolean rankInitDone = false;
    /**
     * When true, tapping the watch-match image posts MSG_STOP_GREENLINE before the replay opens.
     */
    boolean isMatchWatching;
    /**
     * Cleared by resetState at the end of each round.
     */
    boolean issueOpen;
    /** 为true时每轮倒计时为20秒 */
    boolean fastCountdown = false;
    /** nextHorseOffset的序号 */
    private int horseOffsetIndex = 0;
    int finishedCount = 0;
    /**
     * Stagger counter for animateBall: each call waits animDelayIndex × 80 ms and then increments
     * it, so calls 0, 1 and 2 start at 0, 80 and 160 ms.
     */
    int animDelayIndex = 0;
    int roundCount = 0;
    int raceSideHeight;
    int dongLayoutHeight;
    /** 是否是多玩法 */
    private boolean isMultiPlay = false;
    /**
     * Frame counter that tick cycles 1, 2, 3, 1… once every three seconds of countdown.
     */
    int animFrame = 0;
    /**
     * Latest current issue taken from the 1583 reply. It is compared with betIssue to detect that
     * the issue changed while the bet dialog was open.
     */
    String currentIssueCode = "";
    /**
     * Snapshot of currentIssueCode taken when the bet button is pressed.
     */
    private String betIssue;
    /**
     * Sum of the points of every bet group, computed in showBetDialog.
     */
    int totalBetPoints;
    /**
     * Comma-split values from the first mission entry; indexOfMax needs at least one numeric item.
     */
    String[] lastNumbers;
    /**
     * Eleven entries built from the first omission map (keys 1 to 11) by refreshNumbers.
     */
    String[] missionNumbers1;
    /**
     * Eleven entries built from the second omission map by refreshNumbers.
     */
    String[] missionNumbers2;
    /**
     * Indexes of the largest values that refreshNumbers finds in lastNumbers and the two mission
     * arrays.
     */
    int maxIndexLast;
    int maxIndexMiss1;
    int maxIndexMiss2;
    boolean duyingEnabled = true;
    boolean lianyingEnabled = true;
    boolean dantEnabled = true;

    StickyScrollView stickyScroll;
    FrameLayout stickyChild;
    RelativeLayout dongLayout;
    LinearLayout rankLayout;
    TextView issueTimeView;
    /**
     * Built once in initPopupWindow and dismissed in onStop if it is showing.
     */
    PopupWindow popupWindow;
    /**
     * Replaced on each showTimeAlarmDialog call; any previous instance is dismissed first.
     */
    AlertDialog timeAlarmDialog;
    AlertDialog missIssueDialog;
    private AlertDialog playWayDialog;
    private AlertDialog betResultDialog;
    private Dialog betDialog;
    /**
     * Multiplier control in the bet dialog; a reading of 0 is sent as multiple "1".
     */
    AddAndSubView addSubView;
    /**
     * The five last-issue images, filled from selectedHorses positions 0 to 4 by updateIssueTexts.
     */
    private HorseImage lastNumberImage1;
    private HorseImage lastNumberImage2;
    private HorseImage lastNumberImage3;
    private HorseImage lastNumberImage4;
    private HorseImage lastNumberImage5;
    /**
     * Its size is read at every click and passed as playWayCount to openPlayWayDialog, which hides
     * options when the count is 1 or 2.
     */
    ArrayList<String> betNumbers;
    private CheckBox duyingBox;
    private CheckBox lianyingBox;
    private CheckBox dantBox;
    private TextView playWayYesBtn;
    private TextView playWayCancelBtn;
    private TextView hezhiDuyingTv;
    private TextView dantText;
    private TextView lianyingText;
    ImageButton titleRightButton;
    TextView rankText1;
    TextView rankText2;
    TextView rankText3;
    TextView rankText4;
    TextView rankText5;
    /**
     * Created lazily by getFirstMissionMap; read through that getter so it is never null.
     */
    SparseArray<Integer> missionMap1;
    /**
     * Created lazily by getSecondMissionMap; read through that getter so it is never null.
     */
    SparseArray<Integer> missionMap2;
    /**
     * Maps each two-digit horse number to its betPositions cell; filled by initPlayWayMap.
     */
    Map<String, int[]> playWayMap;
    private MyGridView gridView1;
    MyGridView gridView2;
    /**
     * Adapters built with type 0 and type 1; both are refreshed after every 805 reply.
     */
    HorseGridAdapter adapter1;
    private HorseGridAdapter adapter2;
    Button betBtn;
    Button playWayBtn;
    private Button yesBtn;
    private ImageView watchMatchOutImage;
    /**
     * Each child is one added dant group whose tag holds the joined numbers; the same holds for
     * the lianying and duying layouts.
     */
    LinearLayout dantLayout;
    LinearLayout lianyingLayout;
    LinearLayout duyingLayout;
    private LinearLayout popMyJifenLayout;
    private LinearLayout popMyBetLayout;
    private LinearLayout popHistoryLayout;
    private LinearLayout popRulesLayout;
    /**
     * Play-way ids: 0 duying, 1 lianying, 2 dant. collectPlayWays rebuilds it from the checkboxes,
     * and addBetItems clears it after use.
     */
    public ArrayList<Integer> selectedPlayWays;
    /**
     * Frame animations taken from the horse backgrounds, in the same index order as horseImages.
     */
    private ArrayList<AnimationDrawable> horseFrameAnims;
    /**
     * Move animators appended by animateHorses; onDestroy cancels every one.
     */
    ArrayList<ObjectAnimator> horseAnimators;
    ArrayList<LinearLayout> rankItemLayouts;
    TextView duyingContent;
    TextView lianyingContent;
    TextView dantContent;
    TextView yingfuJifen;
    TextView balanceText;
    TextView totalZhuText;
    LinearLayout lastNumberLayout;
    TextView waitText;
    TextView changciText;
    TextView deadlineView;
    ImageView greenLineImage;
    LinearLayout rankFirst;
    LinearLayout rankSecond;
    LinearLayout rankThird;
    LinearLayout rankForth;
    LinearLayout rankFifth;
    FrameLayout raceSide;
    FrameLayout readygoLayout1;
    FrameLayout readygoLayout2;
    FrameLayout watchMatchFrame;
    HorizontalScrollView horizontalScroll;
    /**
     * Filled by initHorseImages in horseImageIds order.
     */
    ArrayList<ImageView> horseImages;
    /**
     * Drawn numbers in drawn order; setNumbers replaces them and resetState empties them.
     */
    ArrayList<String> selectedHorses;

    /**
     * Listener objects are created with the activity itself as their context.
     */
    private View.OnClickListener titleMenuListener = new ToolbarClickListener(this);
    CompoundButton.OnCheckedChangeListener playWayCheckListener = new CheckedChangeNoopListener(this);
    Handler uiHandler = new HorseHandler(this);
    public View.OnClickListener backClickListener = new OpenFunClickListener(this);

    /**
     * Handles a resend request by sending the buildPacket1601 points request with the user name
     * again.
     */
    @Override
    public void NeedResend(int tag, Message msg) {
        requestCurrentIssue();
    }

    @Override
    public void ResponseError(int tag, Message msg, boolean netError) {
    }

    @Override
    public void ResponseSuccess(int tag, Message msg) {
        // The wait dialog is closed for every tag before the tag-specific handling.
        closeLogoWaitDialog();
        if (1583 == tag) {
            GcHallLotteryList list = (GcHallLotteryList) msg.obj;
            // pendingCount is an H:M:S string that parseCountdown turns into countdownSeconds.
            String timeStr = list.pendingCount;// 倒计时
            String lastIssue = list.lastCount;// 上一期是哪一期
            String curIssue = list.dayCount;// 当前期次
            parseCountdown(timeStr);
            Logger.e("DEBUG", "剩余时间=" + timeStr + "/n/r上期开奖 = " + lastIssue + "/n/r期次=" + curIssue);
            // lastCount holds "issue#n1,n2,…", which applyIssueInfo splits on "#".
            applyIssueInfo(lastIssue, curIssue);

        } else if (1640 == tag) {// 投注后返回
            ResultInfo betRes = (ResultInfo) msg.obj;
            // Success needs both code "0000" and the exact message text; code "0000" with any
            // other message shows no dialog, while any other code shows the generic failure dialog
            // (tag 2).
            if (betRes.code.equals("0000")) {
                if (betRes.message.equals("系统处理成功")) {
                    // The bet button stays disabled until addBetItems adds a group again.
                    betBtn.setClickable(false);
                    betBtn.setBackgroundResource(R.drawable.horse_betbtn);
                    showBetResultDialog(this, true, 1);
                }
            } else {
                showBetResultDialog(this, false, 2);
            }

        } else if (805 == tag) {

            ArrayList<DataMissionBall>dataList = (ArrayList<DataMissionBall>) msg.obj;
            // An empty list skips the map rebuild, but both adapters are still notified below.
            if (dataList.size()>0) {
                ArrayList<DataMissionItemBall> dataQian =  dataList.get(0).getListByKey(26);
                ArrayList<DataMissionItemBall> OmitYL = dataList.get(0).getListByKey(29);
                ArrayList<DataMissionItemBall> OmitXl = dataList.get(0).getListByKey(31);
                lastNumbers = dataList.get(0).getQianOneYl().split(",");
                // The maps are rebuilt only when the key-26 list has at least 11 items; otherwise
                // the old map contents stay and refreshNumbers runs on them.
                if (dataQian.size() >= 11) {
                    getFirstMissionMap().clear();
                    getSecondMissionMap().clear();
                    // The loop length comes from the key-29 list, and the key-31 list is read only
                    // while i is below its size. Items whose getWeiShu is not "zs" are skipped.
                    // Map keys are parsed numbers, so "05" becomes key 5.
                    int count = OmitYL.size();
                    for (int i = 0; i < count; i++) {
                        if (OmitYL.get(i).getWeiShu().equals("zs")) {
                            getSecondMissionMap().put(Integer.parseInt(OmitYL.get(i).getNum()), OmitYL.get(i).getMissionCount());
                        }
                        if (i < OmitXl.size() && OmitXl.get(i).getWeiShu().equals("zs")) {
                            getFirstMissionMap().put(Integer.parseInt(OmitXl.get(i).getNum()), OmitXl.get(i).getMissionCount());
                        }
                    }
                }
                // The maximum indexes must be recomputed before the adapters below redraw.
                refreshNumbers();
            }
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
        } else if (1601 == tag) {
            JifenInfo jifenInfo = (JifenInfo) msg.obj;
            // Stores the balance and detail text later shown by the bet dialog and the points
            // popup row.
            myPoints = jifenInfo.integral;
            jifenDetail = jifenInfo.detail;
        }

        ActivityManager.MemoryInfo ma = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        am.getMemoryInfo(ma);
    }

    /** 倒计时减一秒并刷新显示，每30秒查询一次，归零时重置并重新查询期次 */
    final void tick() {
        // Wraps below zero: 0 goes to -1, which restarts the round at 600 seconds, or at 20
        // seconds when fastCountdown is set.
        countdownSeconds--;
        if (countdownSeconds == -1) {
            countdownSeconds = 600;
            if (fastCountdown) {
                countdownSeconds = 20;
            }
        }

        // Splits seconds into minutes and seconds; for example 125 gives 2 and 5, which are padded
        // with StringUtils.padZero and joined with ":".
        int minutes = (int) countdownSeconds / 60;// 分钟
        int seconds = (int) countdownSeconds % 60;// 秒
        // 显示的是倒计时
        saleStatus = StringUtils.padZero(minutes) + ":" + StringUtils.padZero(seconds);
        // Only counts above 659 seconds reach this branch, such as a parsed 01:00:00 (3600 s, 60
        // minutes). The restart values of 600 or 20 give at most 10 minutes and stay on the clock
        // display.
        if (minutes > 10) {
            saleStatus = "预售中";
            isOnSale = false;
        }
        // This method touches no view; every display change goes through uiHandler messages.
        uiHandler.sendEmptyMessage(MSG_TIME_CHANGE_SHOW);

        // On seconds divisible by 3, animFrame advances and MSG_REFRESH_HORSE is posted.
        if (countdownSeconds % 3 == 0) {
            animFrame++;
            if (animFrame > 3) {
                animFrame = 1;
            }
            uiHandler.sendEmptyMessage(MSG_REFRESH_HORSE);
        }
        // Every 30 seconds the mission data is requested again, and so is the 1583 info while the
        // last issue is undrawn. At 0 the 1583 send is skipped here because the zero branch below
        // sends it, so it goes out once.
        if (countdownSeconds % 30 == 0) {
            requestBetInfo(1, 0);
            if (!isOnSale && countdownSeconds != 0)
                requestSender.send(getClassName(), PacketFactory.buildPacket1583(getHandler(), getClientInfo(), "119"));
        }
        // End of round: per-round state is cleared, the issue info is requested and the ranking
        // display is triggered.
        if (countdownSeconds == 0) {
            resetState();
            requestSender.send(getClassName(), PacketFactory.buildPacket1583(getHandler(), getClientInfo(), "119"));
            uiHandler.sendEmptyMessage(MSG_SET_RANKINGS);
        }
    }

    /** 加载赛道布局并初始化其中的控件 */
    private void initViews() {
        // Inflation must come first, because the findViewById calls below look up views inside the
        // race layout.
        idViewStub.inflate();
        // post queues the measuring runnable on the UI thread instead of running it during this
        // call.
        raceSide.post(new MeasureTopHeightRunnable(this));

        // rankItemLayouts must exist before hideRankItems runs on it.
        initRankLayouts();
        initHorseImages();
        hideRankItems(rankItemLayouts);

        greenLineImage = (ImageView) findViewById(R.id.iv_greenline);
        readygoLayout1 = (FrameLayout) findViewById(R.id.readygo_layout1);
        readygoLayout2 = (FrameLayout) findViewById(R.id.readygo_layout2);
        horizontalScroll = (HorizontalScrollView) findViewById(R.id.hsv);
        horizontalScroll.setClickable(false);
    }

    /** 启动所有马的帧动画 */
    final void startHorseAnimations() {
        // Needs horseFrameAnims filled by animateHorses with one entry per horse image.
        for (int i = 0; i < horseImages.size(); i++) {
            horseFrameAnims.get(i).start();
        }
    }

    /** 重置动画列表等信息 */
    private void resetState() {
        // Clears the per-round flags and drawn numbers. Resetting "currentissue" lets
        // applyIssueInfo show the time alarm dialog again in the next round.
        countdownRunning = false;
        isOnSale = false;
        issueOpen = false;
        if (selectedHorses.size() > 0)
            selectedHorses.clear();
        AppSettings.setSettingBoolean(HorseActivity.this, "currentissue", false);
    }

    /** 根据是否已开奖切换上期号码和等待文字 */
    private void updateLastIssueVisibility() {
        if (isOnSale) {
            lastNumberLayout.setVisibility(View.VISIBLE);
            waitText.setVisibility(View.GONE);
        } else {
            lastNumberLayout.setVisibility(View.GONE);
            waitText.setVisibility(View.VISIBLE);
        }
    }

    /** 第一个投注项中号码的个数 */
    private int getBetCount(LinearLayout layout) {
        // Reads two levels down: the child count of child 0 of child 0 of the given layout, or 0
        // when the layout has no children. Given a container it counts the balls of the first
        // group; given a group item (as in getPlayCode) it reads that item's inner row.
        LinearLayout row = (LinearLayout) layout.getChildAt(0);
        return row != null ? ((LinearLayout) row.getChildAt(0)).getChildCount() : 0;
    }

    /** 按开出名次计算动画参数 */
    private int getIssueOffset(String horse) {
        // Duration in ms by drawn position: first drawn is 9000 and fifth is 11000. With five
        // drawn numbers these stay below the 11500 minimum of nextHorseOffset, so drawn horses
        // finish ahead of undrawn ones.
        return selectedHorses.indexOf(horse) * 500 + 9000;
    }

    /** 号码个数超过玩法所需时返回02，否则返回01 */
    private String getPlayCode(LinearLayout layout, int row) {
        // "02" means the group has more balls than the play needs, where row is 0, 1 or 2 for
        // duying, lianying and dant. Two balls give "02" for duying but "01" for lianying; three
        // balls give "01" for dant.
        return getBetCount(layout) > row + 1 ? "02" : "01";
    }

    /** 连接号码 */
    private String joinNumbers(List<String> items) {
        // Joins with no separator, so ["03", "07"] gives "0307"; an empty list gives "".
        StringBuffer sb = new StringBuffer();
        for (String item : items)
            sb.append(item);
        return sb.toString();
    }

    /** 显示投注结果 */
    private void showBetResultDialog(Context ctx, Boolean status, int tag) {
        // Builder.show() already displays the dialog, so setContentView replaces the default
        // content of a visible window.
        betResultDialog = new AlertDialog.Builder(ctx).show();
        betResultDialog.setContentView(R.layout.betresult_dialog);
        betResultDialog.setCanceledOnTouchOutside(false);
        TextView topTitle = (TextView) betResultDialog.findViewById(R.id.betresult_title);
        TextView content = (TextView) betResultDialog.findViewById(R.id.betresult_tishimsg);
        ImageView imageView = (ImageView) betResultDialog.findViewById(R.id.betresult_image);
        Button okBtn = (Button) betResultDialog.findViewById(R.id.betresult_dialog_ok);
        Button cancleBtn = (Button) betResultDialog.findViewById(R.id.betresult_dialog_cancle);
        okBtn.setOnClickListener(this);
        cancleBtn.setOnClickListener(this);
        // On success the added groups are cleared. Failure tag 1 (not enough points) shows the
        // earn button, which onClick opens as GCNewHallTabActivity; any other tag shows a retry
        // message.
        if (status) {
            clearBetViews();
            topTitle.setText("恭喜您");
            content.setText("购买成功！");
            imageView.setBackgroundResource(R.drawable.horse_betresult_ok);
            cancleBtn.setText("知道了");
            okBtn.setVisibility(View.GONE);
        } else {
            if (tag == 1) {
                topTitle.setText("温馨提示");
                content.setText("对不起，您的积分不足，无法支付");
                imageView.setBackgroundResource(R.drawable.horse_betresult_fail);
                okBtn.setVisibility(View.VISIBLE);
                cancleBtn.setText("取消");
                okBtn.setText("赚取积分");

            } else {
                topTitle.setText("温馨提示");
                content.setText("投注失败，请重试！");
                imageView.setBackgroundResource(R.drawable.horse_betresult_fail);
                cancleBtn.setText("知道了");
                okBtn.setVisibility(View.GONE);
            }
        }
        betResultDialog.show();
    }

    /** 提示上一场已截止 */
    private void showTimeAlarmDialog(Context ctx, String lastIssue, String curIssue) {
        // Any previous alarm is dismissed and dropped so that only one is open.
        if (timeAlarmDialog != null) {
            if (timeAlarmDialog.isShowing())
                timeAlarmDialog.dismiss();
            timeAlarmDialog = null;
        }
        // Shown only while at least 590 seconds remain, that is during the first 10 seconds of a
        // 600-second round.
        if (countdownSeconds >= 590) {
            // Both issue strings need at least two characters; the sessions are their last two
            // characters.
            String currentSession = curIssue.substring(curIssue.length() - 2, curIssue.length());
            String lastSession = lastIssue.substring(lastIssue.length() - 2, lastIssue.length());
            String content = "当前场是" + currentSession + "场,投注时请注意场次";

            timeAlarmDialog = new AlertDialog.Builder(ctx).show();
            timeAlarmDialog.setContentView(R.layout.time_alarmdialog);
            TextView topTitle = (TextView) timeAlarmDialog.findViewById(R.id.control_alarmdialog_title);
            TextView contentTV = (TextView) timeAlarmDialog.findViewById(R.id.control_alarmdialog_message);
            TextView okView = (TextView)  timeAlarmDialog.findViewById(R.id.time_ok);
            // Recording the prompt stops applyIssueInfo from showing it again until resetState
            // clears the flag.
            AppSettings.setSettingBoolean(HorseActivity.this, "currentissue", true);
            timeAlarmDialog.setCanceledOnTouchOutside(false);
            okView.setOnClickListener(this);
            contentTV.setText(content);
            // The closed session is the last one plus 1, zero-padded below 10: last "07" gives
            // "08场已截止", and "12" gives "13场已截止".
            int tie = Integer.valueOf(lastSession) + 1;
            if (tie > 9) {
                topTitle.setText(tie + "场已截止");
            } else {
                topTitle.setText("0" + tie + "场已截止");
            }

        }

    }

    /** 处理期次信息：上期已开奖则显示开出的号码，否则按预售处理 */
    private void applyIssueInfo(String lastIssue, String curIssue) {
        // A null lastIssue skips all issue handling; only the pre-sale check at the end runs.
        if (lastIssue != null) {
            // data[0] is the last issue and data[1] holds its comma-separated numbers, so
            // lastIssue needs a "#".
            String[] data = lastIssue.split("#");
            currentIssue = data[0];
            issueCode = currentIssue;
            sessionText = StringUtils.substring(currentIssue, curIssue.length() - 2, curIssue.length());// 上一期的场次
            deadlineText = StringUtils.substring(curIssue, curIssue.length() - 2, curIssue.length());// 本期的场次
            issueNumbers = (data[1]).split(",");// 开奖的号码
            // A difference of 1, such as 1207 and 1208, means the last issue is drawn, so its
            // numbers are shown. A larger gap means it is still undrawn.
            if (Integer.valueOf(curIssue) - Integer.valueOf(currentIssue) == 1) {
                isOnSale = true;
                setNumbers(issueNumbers);
                // Rankings play only after at least one undrawn response has been seen. The first
                // time this inflates the race and animates; later times post MSG_STOP_GREENLINE
                // instead.
                if (missedIssueCount > 0) {
                    if (!rankInitDone) {
                        initRankViews();
                        rankInitDone = true;
                    } else {
                        uiHandler.sendEmptyMessage(MSG_STOP_GREENLINE);
                    }
                    uiHandler.sendEmptyMessage(MSG_SET_RANKINGS);
                }
            } else {// 期次不连续，上期尚未开奖
                // Session text moves on by one with zero padding: "07" becomes "08" and "09"
                // becomes "10".
                missedIssueCount++;
                isOnSale = false;
                String nextSession = sessionText;
                if (Integer.parseInt(nextSession) + 1 > 9) {
                    nextSession = Integer.parseInt(nextSession) + 1 + "";
                    sessionText = nextSession;
                } else {
                    nextSession = Integer.parseInt(nextSession) + 1+"";
                    sessionText = "0" + nextSession;
                }
            }

            updateLastIssueVisibility();
            // The alarm needs both the unset "currentissue" setting and a gap of more than one
            // issue.
            if (!AppSettings.getSettingBoolean(HorseActivity.this, "currentissue")) {
                if (Integer.valueOf(curIssue) - Integer.valueOf(currentIssue) > 1) {
                    showTimeAlarmDialog(HorseActivity.this, issueCode, curIssue);
                }
            }
            currentIssueCode = curIssue;
            deadlineText = "距" + deadlineText + "场截止";
            updateIssueTexts();
        }
        // This runs after updateIssueTexts has drawn sessionText, so changciText is not changed
        // during this call.
        if ("预售中".equals(saleStatus)) {
            sessionText = "<font color='#838383'>当日截期</font>";

        }
    }

    /** 投注 */
    final void submitBet(String uid, String plat, String playCode, String betCode, String schemeid, String multiple, String betNum, String ticketData, String dfrom,
                         String lotno) {
        // The arguments go to buildPacket1640 in the same order; a 1640 reply is handled in
        // ResponseSuccess.
        requestSender.send(getClassName(), PacketFactory.buildPacket1640(getHandler(), getClientInfo(), uid, plat, playCode, betCode, schemeid, multiple, betNum, ticketData, dfrom, lotno));
    }

    /** 显示排名格子 */
    void showRankItem(ArrayList<LinearLayout> items, int index) {
        items.get(index).setVisibility(View.VISIBLE);
    }

    /** 更新投注按钮状态 */
    void setBetButtonsEnabled(boolean enable) {
        // Enabling restores the selectors and clickability. Disabling also resets the play button
        // label to "玩法".
        if (enable) {
            playWayBtn.setBackgroundResource(R.drawable.horse_btn_selector);
            playWayBtn.setClickable(true);
            yesBtn.setBackgroundResource(R.drawable.horse_yesbtn_selector);
            yesBtn.setClickable(true);
        } else {
            playWayBtn.setBackgroundResource(R.drawable.horse_betbtn);
            playWayBtn.setClickable(false);
            playWayBtn.setText("玩法");
            yesBtn.setBackgroundResource(R.drawable.horse_betbtn);
            yesBtn.setClickable(false);
        }
    }

    /** 保存开出的号码 */
    private void setNumbers(String[] issueNumberArray) {
        // The list is emptied first; a null or empty array leaves it empty.
        selectedHorses.clear();
        if (issueNumberArray != null && issueNumberArray.length > 0) {
            for (String number : issueNumberArray)
                selectedHorses.add(number);
        }
    }

    /** 玩法下标 */
    int getPlayWayIndex(String value) {
        // Any other text returns -1; a null value throws on equals.
        if (value.equals("独赢"))
            return 0;
        if (value.equals("连赢"))
            return 1;
        if (value.equals("单T"))
            return 2;
        return -1;
    }

    /** 返回最大值的下标 */
    private int indexOfMax(String[] numbers) {
        // Only a strictly larger value moves the index, so the first maximum wins: ["3", "7", "7"]
        // gives 1. An empty array or a non-numeric item throws.
        int maxIndex = 0;
        int currentVal = Integer.valueOf(numbers[0]);
        for (int i = 1; i < numbers.length; i++) {
            int num = Integer.valueOf(numbers[i]);
            if (currentVal < num) {
                currentVal = num;
                maxIndex = i;
            }
        }
        return maxIndex;

    }

    /** 显示玩法弹窗 */
    private void showPlayWayDialog(int playWayCount) {
        playWayDialog = new AlertDialog.Builder(this).show();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Each call inflates a fresh layout, so the checkbox and text fields point to the newest
        // dialog.
        View layout = layoutInflater.inflate(R.layout.playwaydialog_layout, null);
        playWayDialog.setContentView(layout);
        hezhiDuyingTv = (TextView) layout.findViewById(R.id.text_duying);
        lianyingText = (TextView) layout.findViewById(R.id.text_lianying);
        dantText = (TextView) layout.findViewById(R.id.text_dant);
        duyingBox = (CheckBox) layout.findViewById(R.id.duying);
        lianyingBox = (CheckBox) layout.findViewById(R.id.lianying);
        dantBox = (CheckBox) layout.findViewById(R.id.dant);
        playWayCancelBtn = (TextView) layout.findViewById(R.id.dialog_cancle_btn);
        playWayYesBtn = (TextView) layout.findViewById(R.id.dialog_yes_btn);
        updatePlayWayVisibility();
        int currentType = selectedPlayWays.size();
        // A count of 1 leaves only duying; 2 hides dant; any other count leaves all three boxes
        // visible after updatePlayWayVisibility.
        if (playWayCount == 1) {
            lianyingBox.setVisibility(View.GONE);
            dantText.setVisibility(View.GONE);
            lianyingText.setVisibility(View.GONE);
            dantBox.setVisibility(View.GONE);
        } else if (playWayCount == 2) {
            dantBox.setVisibility(View.GONE);
            dantText.setVisibility(View.GONE);
        }
        // Restores the checks from selectedPlayWays before the listeners are attached, so these
        // setChecked calls do not reach playWayCheckListener.
        for (int i = 0; i < currentType; i++) {
            int playWay = selectedPlayWays.get(i);
            switch (playWay) {
                case 0:
                    duyingBox.setChecked(true);
                    break;
                case 1:
                    lianyingBox.setChecked(true);
                    break;
                case 2:
                    dantBox.setChecked(true);
                    break;
            }
        }
        playWayDialog.setCanceledOnTouchOutside(false);
        playWayCancelBtn.setOnClickListener(this);
        playWayYesBtn.setOnClickListener(this);
        duyingBox.setOnCheckedChangeListener(playWayCheckListener);
        lianyingBox.setOnCheckedChangeListener(playWayCheckListener);
        dantBox.setOnCheckedChangeListener(playWayCheckListener);
    }

    /** 发送119彩种的数据请求 */
    private void requestBetInfo(int tag, int page) {
        // Uses the RequestSender singleton; tag and page are passed through unchanged, for example
        // (1, 1) from onCreate and (1, 0) from tick.
        RequestSender.getInstance().sendContentItem(MissionRequestFactory.create(getHandler(), "", "119", tag, page));
    }

    /** 跨期投注确认对话框 */
    private void showMissIssueDialog(Context ctx, String currentIssue, String nextIssue) {
        if (missIssueDialog != null) {
            if (missIssueDialog.isShowing())
                missIssueDialog.dismiss();
            missIssueDialog = null;
        }
        // Both issue strings need at least two characters for the session suffixes.
        String nextSession = nextIssue.substring(nextIssue.length() - 2, nextIssue.length());
        String lastSession = currentIssue.substring(currentIssue.length() - 2, currentIssue.length());
        String message = lastSession + "场已截止，当前只能投注" + nextSession + "场，\n是否继续投注？\n";
        missIssueDialog = new AlertDialog.Builder(ctx).show();
        missIssueDialog.setContentView(R.layout.betmiss_issuedialog);
        TextView content = (TextView) missIssueDialog.findViewById(R.id.betmiss_tishimsg);
        Button okBtn = (Button) missIssueDialog.findViewById(R.id.betmiss_dialog_ok);
        // Bet parameters are worked out now and captured in BetConfirmClickListener, so confirming
        // sends the state as it was when the dialog opened.
        updateMultiPlayFlag();
        String playCode = getPlayCodeString();
        String betCode = getBetTypeCode();
        String betNumbers = buildSelectionString();
        String multiple = addSubView.getNum() == 0 ? "1" : String.valueOf(addSubView.getNum());
        okBtn.setOnClickListener(new BetConfirmClickListener(this, playCode, betCode, multiple, betNumbers));
        Button cancleBtn = (Button) missIssueDialog.findViewById(R.id.betmiss_dialog_cancle);
        cancleBtn.setOnClickListener(new DismissClickListener(this));
        content.setText(message);
    }

    /** 为每匹马创建位移动画 */
    private void animateHorses(ArrayList<String> list) {
        // Each horse moves by 1.66 times the screen width; a 1080-pixel screen gives 1792.8
        // pixels.
        float distance = screenWidth * 1.66f;
        for (int i = 0; i < horseImages.size(); i++) {
            ImageView view = horseImages.get(i);
            view.setTag(i);
            ObjectAnimator mHorseAnimator = ObjectAnimator.ofFloat(view, "translationX", new float[] { distance });
            // Drawn horses get position-based durations with HorseInterpolator(0); the others get
            // the rotating nextHorseOffset values with HorseInterpolator(-1).
            if (list.contains(horseNumbers[i])) {
                mHorseAnimator.setDuration(getIssueOffset(horseNumbers[i]));
                mHorseAnimator.setInterpolator(new HorseInterpolator(0));
            } else {
                mHorseAnimator.setDuration(nextHorseOffset());
                mHorseAnimator.setInterpolator(new HorseInterpolator(-1));
            }
            horseAnimators.add(mHorseAnimator);
        }
        // Each background is cast to AnimationDrawable, so the horse images need frame-animation
        // backgrounds.
        for (int i = 0; i < horseImages.size(); i++)
            horseFrameAnims.add((AnimationDrawable) horseImages.get(i).getBackground());
        // Listeners are attached on the first call only, to the animators present at that time.
        if (firstAnimation) {
            setAnimationListeners();
            firstAnimation = false;
        }
    }

    /** 把时:分:秒换算为秒 */
    private void parseCountdown(String countdown) {
        if (countdown != null) {
            // Needs three colon-separated numeric parts: "01:02:03" gives 3600 + 120 + 3 = 3723. A
            // null value leaves the old countdown.
            String[] data = countdown.split(":");// 分割三部分
            int hour = Integer.parseInt(data[0]);
            int minute = Integer.parseInt(data[1]);
            int second = Integer.parseInt(data[2]);
            countdownSeconds = hour * 3600 + minute * 60 + second;
        }
    }

    /** 隐藏所有名次格子 */
    void hideRankItems(ArrayList<LinearLayout> list) {
        for (int i = 0; i < list.size(); i++)
            list.get(i).setVisibility(View.INVISIBLE);
    }

    private void requestCurrentIssue() {
        // Sends the buildPacket1601 request with the user name; the 1601 branch of ResponseSuccess
        // stores myPoints and jifenDetail.
        requestSender.send(getClassName(), PacketFactory.buildPacket1601(getHandler(), getClientInfo(), getUserName()));
    }

    /** 启动计时器，每100毫秒执行一次 */
    final void startTimer() {
        // The timer is reused if it exists; the first run comes after 100 ms and then every 100
        // ms.
        if (tickTimer == null) {
            tickTimer = new Timer();
        }
        tickTimer.schedule(new HorseScrollTimerTask(this), 100, 100);
    }

    /** 页面上的控件以及监听都在此方法里做 */
    private void initActivityViews() {
        initLogoWaitDialog(true);
        setTitle("11选5赛马场");
        setTitleLeftImageButton(R.drawable.title_btn_back, backClickListener);
        stickyScroll = (StickyScrollView) findViewById(R.id.stickyScroll);
        stickyChild = (FrameLayout) findViewById(R.id.stickyScroll_child);
        transView = (TextView) findViewById(R.id.transview);
        idViewStub = (ViewStub) findViewById(R.id.id_viewStub);
        transView.setOnTouchListener(new TouchHideListener(this));
        // Sized to the screen height, so screenWidth and screenHeight must be set before this
        // method runs, as onCreate does.
        transView.setHeight(screenHeight);
        transView.setOnClickListener(this);
        dongLayout = (RelativeLayout) findViewById(R.id.dong_rl);
        dongLayout.post(new MeasureCardHeightRunnable(this));
        lastNumberLayout = (LinearLayout) findViewById(R.id.lastissue_fragment_ll_lastnumber);
        waitText = (TextView) findViewById(R.id.lastissue_fragment_tv_wait);
        watchMatchFrame = (FrameLayout) findViewById(R.id.watchmatch_framelayout_out);
        watchMatchFrame.setVisibility(View.GONE);
        watchMatchOutImage = (ImageView) findViewById(R.id.watchmatch_out);
        betBtn = (Button) findViewById(R.id.bet_btn);
        betBtn.setBackgroundResource(R.drawable.horse_betbtn);
        playWayBtn = (Button) findViewById(R.id.choseplay_btn);
        yesBtn = (Button) findViewById(R.id.yes_btn);
        raceSide = (FrameLayout) findViewById(R.id.race_side);
        watchMatchOutImage.setOnClickListener(this);
        betBtn.setOnClickListener(this);
        playWayBtn.setOnClickListener(this);
        yesBtn.setOnClickListener(this);
        rankLayout = (LinearLayout) findViewById(R.id.id_rank_layout);
        raceSide.setOnClickListener(this);
        // Play and add buttons start disabled, and the bet button is not clickable until
        // addBetItems adds a group.
        setBetButtonsEnabled(false);
        betBtn.setClickable(false);
        belowRaceLayout = (LinearLayout) findViewById(R.id.id_belowracelayout);
        dantLayout = (LinearLayout) findViewById(R.id.playway_dant_ll);
        duyingLayout = (LinearLayout) findViewById(R.id.playway_duying_ll);
        lianyingLayout = (LinearLayout) findViewById(R.id.playway_lianying_ll);
        // 倒计时
        issueTimeView = (TextView) findViewById(R.id.lastissue_fragment_tv_time);
        // 距某场截止
        deadlineView = (TextView) findViewById(R.id.lastissue_fragment_tv_deadline);
        // 场次
        changciText = (TextView) findViewById(R.id.lastissue_fragment_tv_changci);
        // 上一期开出的5个号码
        lastNumberImage1 = (HorseImage) findViewById(R.id.lastnumber1);
        lastNumberImage2 = (HorseImage) findViewById(R.id.lastnumber2);
        lastNumberImage3 = (HorseImage) findViewById(R.id.lastnumber3);
        lastNumberImage4 = (HorseImage) findViewById(R.id.lastnumber4);
        lastNumberImage5 = (HorseImage) findViewById(R.id.lastnumber5);
        issueTimeView.setTypeface(Typeface.createFromAsset(getAssets()// 设置文字的字体
                , "fonts/QuartzType.ttf"));
        issueTimeView.setTextSize(20);
        // The first countdown task is scheduled 1000 ms after this call.
        startCountdown();
        titleRightButton = getTitleRightImageButton();
        betNumbers = new ArrayList<String>();
        selectedPlayWays = new ArrayList<Integer>();
        playWayMap = new HashMap<String, int[]>();
        horseFrameAnims = new ArrayList<AnimationDrawable>();
        horseAnimators = new ArrayList<ObjectAnimator>();
        selectedHorses = new ArrayList<String>();
        // Must follow the creation of playWayMap just above.
        initPlayWayMap();
        gridView1 = (MyGridView) findViewById(R.id.gv);
        gridView2 = (MyGridView) findViewById(R.id.gv2);
        // The same activity is passed as context and as owner; type 0 goes to the first grid and
        // type 1 to the second.
        adapter1 = new HorseGridAdapter(this, this, 0);
        adapter2 = new HorseGridAdapter(this, this, 1);
        gridView1.setAdapter(adapter1);
        gridView2.setAdapter(adapter2);
        // Only the first grid gets an item listener here.
        gridView1.setOnItemClickListener(new HorseItemClickListener(this));
        initPopupWindow();
    }

    /** 初始化开奖排名的5个格子，并开始赛马动画 */
    private void initRankViews() {
        rankFirst = (LinearLayout) findViewById(R.id.rank_first);
        rankSecond = (LinearLayout) findViewById(R.id.rank_second);
        rankThird = (LinearLayout) findViewById(R.id.rank_third);
        rankForth = (LinearLayout) findViewById(R.id.rank_forth);
        rankFifth = (LinearLayout) findViewById(R.id.rank_fifth);
        rankText1 = (TextView) findViewById(R.id.rank_tv1);
        rankText2 = (TextView) findViewById(R.id.rank_tv2);
        rankText3 = (TextView) findViewById(R.id.rank_tv3);
        rankText4 = (TextView) findViewById(R.id.rank_tv4);
        rankText5 = (TextView) findViewById(R.id.rank_tv5);
        // Inflates the race layout, then animates with selectedHorses, which setNumbers has just
        // filled.
        initViews();
        animateHorses(selectedHorses);
    }

    /** 号码与位置的对应关系 */
    private void initPlayWayMap() {
        // Pairs by index: horseNumbers[i] maps to betPositions[i], e.g. "04" maps to {0, 2}.
        for (int i = 0; i < horseNumbers.length; i++)
            playWayMap.put(horseNumbers[i], betPositions[i]);
    }

    /** 设置动画侦听器 */
    private void setAnimationListeners() {
        // Each animator gets its own RaceHorseCountCallback.
        for (int i = 0; i < horseAnimators.size(); i++)
            horseAnimators.get(i).addListener(new RaceHorseCountCallback(this));
    }

    /** 未开出的马依次取递增的数值，6个一循环 */
    private int nextHorseOffset() {
        // Returns 11500, 12000 … 14000 and then starts over. The index is a field, so the next
        // race continues where the last one stopped.
        int offset = 11500 + horseOffsetIndex * 500;
        horseOffsetIndex++;
        if (horseOffsetIndex == 6)
            horseOffsetIndex = 0;
        return offset;
    }

    /** 初始化名次格子 */
    private void initRankLayouts() {
        rankItemLayouts = new ArrayList<LinearLayout>();
        for (int i = 0; i < raceFinishIds.length; i++)
            rankItemLayouts.add((LinearLayout) findViewById(raceFinishIds[i]));
    }

    /** 初始化马匹图片 */
    private void initHorseImages() {
        horseImages = new ArrayList<ImageView>();
        for (int i = 0; i < horseImageIds.length; i++)
            horseImages.add((ImageView) findViewById(horseImageIds[i]));
    }

    /** 初始化赛马页面右边PopupWindow的内容 */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_layout, null);
        // Starts unfocusable here and is made focusable and outside-touchable at the end, with a
        // background drawable set.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popMyJifenLayout = (LinearLayout) contentView.findViewById(R.id.horse_pop_myjifen);
        popMyBetLayout = (LinearLayout) contentView.findViewById(R.id.horse_pop_mybet);
        popHistoryLayout = (LinearLayout) contentView.findViewById(R.id.horse_pop_historykaijing);
        popRulesLayout = (LinearLayout) contentView.findViewById(R.id.horse_pop_wanfashuoming);
        popMyJifenLayout.setOnClickListener(this);
        popMyBetLayout.setOnClickListener(this);
        popHistoryLayout.setOnClickListener(this);
        popRulesLayout.setOnClickListener(this);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touzhurightbtnpopbg));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /** 更新playWayBtn上的按钮文字 */
    private void updatePlayButtonText() {
        int playWayCount = selectedPlayWays.size();
        // With exactly one play way, the label follows the first checked box in the order duying,
        // lianying, dant, read from the current dialog's boxes.
        if (playWayCount > 1) {
            playWayBtn.setText("多玩法");
        } else if (playWayCount < 1) {
            playWayBtn.setText("玩法");
        } else {
            if (duyingBox.isChecked()) {
                playWayBtn.setText("独赢");
            } else if (lianyingBox.isChecked()) {
                playWayBtn.setText("连赢");
            } else {
                playWayBtn.setText("单T");
            }
        }
    }

    /** 拼接投注信息 */
    private String buildSelectionString() {
        String duyingResult = "";
        String lianyingResult = "";
        String dantResult = "";
        // Multi-play format gives each group as "tag-type:code;". For example, a duying group
        // tagged "0307" with two balls gives "0307-01:02;".
        if (isMultiPlay) {
            for (int i = 0; i < duyingLayout.getChildCount(); i++) {
                LinearLayout layout = (LinearLayout) duyingLayout.getChildAt(i);
                duyingResult += (String) duyingLayout.getChildAt(i).getTag() + "-01:" + getPlayCode(layout, 0) + ";";
            }
            for (int i = 0; i < lianyingLayout.getChildCount(); i++) {
                LinearLayout layout = (LinearLayout) lianyingLayout.getChildAt(i);
                lianyingResult += (String) lianyingLayout.getChildAt(i).getTag() + "-11:" + getPlayCode(layout, 1) + ";";
            }
            for (int i = 0; i < dantLayout.getChildCount(); i++) {
                LinearLayout layout = (LinearLayout) dantLayout.getChildAt(i);
                dantResult += (String) dantLayout.getChildAt(i).getTag() + "-12:" + getPlayCode(layout, 2) + ";";
            }
        } else {
            // Single-play format joins the group tags of each type with "^", such as "0307^05";
            // the three type strings are then concatenated.
            for (int i = 0; i < duyingLayout.getChildCount(); i++) {
                duyingResult += (String) duyingLayout.getChildAt(i).getTag();
                if (i != duyingLayout.getChildCount() - 1)// 不是最后一组时加分隔符
                    duyingResult += "^";
            }
            for (int i = 0; i < lianyingLayout.getChildCount(); i++) {
                lianyingResult += (String) lianyingLayout.getChildAt(i).getTag();
                if (i != lianyingLayout.getChildCount() - 1)
                    lianyingResult += "^";
            }
            for (int i = 0; i < dantLayout.getChildCount(); i++) {
                dantResult += (String) dantLayout.getChildAt(i).getTag();
                if (i != dantLayout.getChildCount() - 1)
                    dantResult += "^";
            }
        }
        return duyingResult + lianyingResult + dantResult;
    }

    /** 返回已添加的投注组数 */
    final int getSelectedCount() {
        // Counts groups, not balls; onClick refuses to add more once this reaches 10.
        return duyingLayout.getChildCount() + lianyingLayout.getChildCount() + dantLayout.getChildCount();
    }

    /** 重置大排名的显示 */
    final void resetRankAlpha() {
        // Alpha 0 hides all five rank views while keeping their layout.
        ViewCompat.setAlpha(rankFirst, 0);
        ViewCompat.setAlpha(rankSecond, 0);
        ViewCompat.setAlpha(rankThird, 0);
        ViewCompat.setAlpha(rankForth, 0);
        ViewCompat.setAlpha(rankFifth, 0);
    }

    /** 获取投注类型 */
    private String getBetTypeCode() {
        // Returns "02" as soon as any group in any play type has more balls than its minimum,
        // otherwise "01".
        for (int i = 0; i < duyingLayout.getChildCount(); i++)
            if (getPlayCode((LinearLayout) duyingLayout.getChildAt(i), 0).equals("02"))
                return "02";
        for (int i = 0; i < lianyingLayout.getChildCount(); i++)
            if (getPlayCode((LinearLayout) lianyingLayout.getChildAt(i), 1).equals("02"))
                return "02";
        for (int i = 0; i < dantLayout.getChildCount(); i++)
            if (getPlayCode((LinearLayout) dantLayout.getChildAt(i), 2).equals("02"))
                return "02";
        return "01";
    }

    /** 获取包括一个或多个玩法的代码 */
    private String getPlayCodeString() {
        String playCode = "";
        // "0" marks multi-play; otherwise the first layout whose first group has balls decides; ""
        // results when none do.
        if (isMultiPlay)
            playCode = "0";
        else if (getBetCount(duyingLayout) > 0)
            playCode = "01";
        else if (getBetCount(lianyingLayout) > 0)
            playCode = "11";
        else if (getBetCount(dantLayout) > 0)
            playCode = "12";
        return playCode;
    }

    /** 点击投注，弹出的投注框 */
    private void showBetDialog() {
        betDialog = new Dialog(this, R.style.CustomDialogStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View layout = layoutInflater.inflate(R.layout.betdialog_layout, null);
        betDialog.setContentView(layout);
        addSubView = (AddAndSubView) layout.findViewById(R.id.add_subview);//倍数
        duyingContent = (TextView) layout.findViewById(R.id.duying_content);//独赢。。。
        lianyingContent = (TextView) layout.findViewById(R.id.lianying_content);
        dantContent = (TextView) layout.findViewById(R.id.dant_content);
        balanceText = (TextView) layout.findViewById(R.id.money_yue);//余额
        yingfuJifen = (TextView) layout.findViewById(R.id.yingfu_jifen);//应付积分
        totalZhuText = (TextView) layout.findViewById(R.id.total_zhu);//共多少注
        Button cancleBtn = (Button) layout.findViewById(R.id.betdialog_cancle_btn);
        Button yesBtn = (Button) layout.findViewById(R.id.betdialog_yes_btn);
        cancleBtn.setOnClickListener(this);
        yesBtn.setOnClickListener(this);
        int duyingJifen = 0;
        // Sums each group's jifen_count text; empty texts are skipped.
        for (int i = 0; i < duyingLayout.getChildCount(); i++) {
            String count = ((TextView) duyingLayout.getChildAt(i).findViewById(R.id.jifen_count)).getText().toString();
            if (!StringUtils.isEmpty(count)) {
                duyingJifen += Integer.valueOf(count);
            }
        }
        int lianyingJifen = 0;
        for (int i = 0; i < lianyingLayout.getChildCount(); i++) {
            String count = ((TextView) lianyingLayout.getChildAt(i).findViewById(R.id.jifen_count)).getText().toString();
            if (!StringUtils.isEmpty(count)) {
                lianyingJifen += Integer.valueOf(count);
            }
        }
        int dantJifen = 0;
        for (int i = 0; i < dantLayout.getChildCount(); i++) {
            String count = ((TextView) dantLayout.getChildAt(i).findViewById(R.id.jifen_count)).getText().toString();
            if (!StringUtils.isEmpty(count)) {
                dantJifen += Integer.valueOf(count);
            }
        }
        totalBetPoints = duyingJifen + lianyingJifen + dantJifen;
        addSubView.setOnNumChangeListener(new MultiplierChangeListener(this));
        // Bet counts are points divided by 2, matching the 2 points per bet in calcBetCount: a
        // three-ball duying group is 6 points, so "3注".
        String duyingStr = "独赢  " + duyingJifen / 2 + "注  " + duyingJifen + "积分";
        String lianyingStr = "连赢  " + lianyingJifen / 2 + "注  " + lianyingJifen + "积分";
        String dantStr = "单T  " + dantJifen / 2 + "注  " + dantJifen + "积分";
        totalZhuText.setText("共" + totalBetPoints / 2 + "注");
        yingfuJifen.setText(totalBetPoints + "");
        // A play type with 0 points hides its summary line.
        if (duyingJifen == 0) {
            duyingContent.setVisibility(View.GONE);
        } else {
            duyingContent.setVisibility(View.VISIBLE);
            duyingContent.setText(duyingStr);
        }
        if (lianyingJifen == 0) {//连赢内容
            lianyingContent.setVisibility(View.GONE);
        } else {
            lianyingContent.setVisibility(View.VISIBLE);
            lianyingContent.setText(lianyingStr);
        }
        if (dantJifen == 0) {//单T内容
            dantContent.setVisibility(View.GONE);
        } else {
            dantContent.setVisibility(View.VISIBLE);
            dantContent.setText(dantStr);
        }
        // The balance text is read back on confirm and compared with the amount due, so it
        // reflects myPoints when the dialog opened.
        balanceText.setText(myPoints + "");//余额
        betDialog.show();
    }

    /** 是否同时选择了两种以上玩法 */
    private void updateMultiPlayFlag() {
        int newCount = getBetCount(duyingLayout);
        int opencodeCount = getBetCount(lianyingLayout);
        int ticketCount = getBetCount(dantLayout);
        // True when at least two of the three layouts have a first group with balls.
        if ((newCount > 0 && opencodeCount > 0) || (opencodeCount > 0 && ticketCount > 0) || (newCount > 0 && ticketCount > 0))
            isMultiPlay = true;
        else
            isMultiPlay = false;
    }

    /** 清除所有投注布局 */
    private void clearBetViews() {
        duyingLayout.removeAllViews();
        lianyingLayout.removeAllViews();
        dantLayout.removeAllViews();
    }

    /** 计算遗漏数据中最大值的下标 */
    private void refreshNumbers() {
        String mission = "";
        String mission1 = "";
        // Keys 1 to 11 are read in order. A missing key is read as 0. split drops the trailing
        // empty item, leaving 11 entries.
        for (int i = 1, j = 11; i <= j; i++) {
            // Second map into missionNumbers2: a map holding {1: 4, 3: 9} gives "4,0,9,0,…", whose
            // maximum index is 2.
            mission1 = mission1 + String.valueOf(getSecondMissionMap().get(i, 0)) + ",";
        }
        for (int i = 1, j = 11; i <= j; i++) {
            mission = mission + String.valueOf(getFirstMissionMap().get(i, 0)) + ",";
        }
        missionNumbers1 = mission.split(",");
        missionNumbers2 = mission1.split(",");
        // lastNumbers must already be set by the 805 reply; indexOfMax throws on an empty or
        // non-numeric array.
        maxIndexLast = indexOfMax(lastNumbers);
        maxIndexMiss1 = indexOfMax(missionNumbers1);
        maxIndexMiss2 = indexOfMax(missionNumbers2);
    }

    /** 添加玩法 */
    private void collectPlayWays() {
        // Rebuilt from the boxes in the order 0, 1, 2, independent of the order they were ticked.
        selectedPlayWays.clear();
        if (duyingBox.isChecked())
            selectedPlayWays.add(0);
        if (lianyingBox.isChecked())
            selectedPlayWays.add(1);
        if (dantBox.isChecked())
            selectedPlayWays.add(2);
    }

    /** 更新期次以及期次倒计时 */
    private void updateIssueTexts() {
        if (currentIssue != null) {
            changciText.setText(sessionText + "场");
        }
        if (deadlineText != null) {
            deadlineView.setText(deadlineText);
        }
        // A non-empty list must hold at least five numbers, because get(4) is read.
        if (selectedHorses.size() > 0) {
            lastNumberImage1.setNumber(selectedHorses.get(0));
            lastNumberImage2.setNumber(selectedHorses.get(1));
            lastNumberImage3.setNumber(selectedHorses.get(2));
            lastNumberImage4.setNumber(selectedHorses.get(3));
            lastNumberImage5.setNumber(selectedHorses.get(4));
        }
    }

    /** 开始倒计时 */
    private void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // Runs first after 1000 ms and then once per second.
        countdownTimer.schedule(new CountdownTask(this), 1000, 1000);
    }

    /**
     * 计算投注积分
     */
    int calcBetCount(int playWay, int count) {
        int points = 0;
        switch (playWay) {
            case 0:
                // Duying costs 2 points per number: 3 numbers give 6.
                points = count * 2;
                break;
            case 1:
                // Lianying is 2 × C(n, 2): 4 numbers give 4 × 2 × 3 / 2 = 12, and 1 number gives
                // 0.
                points = count * 2 * (count - 1) / 2;
                break;
            case 2:
                // Dant is 2 × C(n, 3): 4 numbers give 4 × 2 × 3 × 2 / 6 = 8. Any other playWay
                // value returns 0.
                points = count * 2 * (count - 1) * (count - 2) / 6;
                break;
            default:
                break;
        }
        return points;
    }

    /** 号码排序 */
    ArrayList<String> sortNumbers(ArrayList<String> list) {
        // Sorts the given list in place and returns the same object.
        Collections.sort(list, new HorseNumberComparator(this));
        return list;
    }

    /** 恢复被隐藏的玩法选项 */
    void updatePlayWayVisibility() {
        // Undoes the hiding done by an earlier showPlayWayDialog; only the checkboxes are restored
        // here.
        if (duyingBox.getVisibility() == View.GONE) {
            duyingBox.setVisibility(View.VISIBLE);
        }
        if (lianyingBox.getVisibility() == View.GONE) {
            lianyingBox.setVisibility(View.VISIBLE);
        }
        if (dantBox.getVisibility() == View.GONE) {
            dantBox.setVisibility(View.VISIBLE);
        }
    }

    void openPlayWayDialog(int playWayCount) {
        showPlayWayDialog(playWayCount);
    }

    /**
     * 名次球缩小并移出的动画
     */
    public void animateBall(View animView, int track, int dist) {
        // Shrinks the ball to 0.3, fades it, and moves it (dist + 1) × 550 px down and track × 900
        // px left over 700 ms. For example, dist 0 and track 2 give 550 down and 1800 left.
        AnimatorSet ad_2 = new AnimatorSet();
        ObjectAnimator q1 = ObjectAnimator.ofFloat(animView, "scaleX", new float[] { 1, .3f });
        ObjectAnimator q2 = ObjectAnimator.ofFloat(animView, "scaleY", new float[] { 1, .3f });
        ObjectAnimator q3 = ObjectAnimator.ofFloat(animView, "translationY", new float[] { 0, (dist + 1) * 550 });
        ObjectAnimator q4 = ObjectAnimator.ofFloat(animView, "translationX", new float[] { 0, (track) * -900 });
        ad_2.playTogether(q3, ObjectAnimator.ofFloat(animView, "alpha", new float[] { 1, 0 }), q4, q1, q2);
        ad_2.setDuration(700);
        // Uses the shared animDelayIndex, so the fourth call waits 240 ms.
        ad_2.setStartDelay(animDelayIndex * 80);//延迟时间
        animDelayIndex++;
        ad_2.start();
        ad_2.addListener(new RoundEndCallback(this));
    }

    /**
     * 添加投注数字内容
     */
    void addBetItems(ArrayList<Integer> ways, ArrayList<String> numbers) {
        numbers = sortNumbers(numbers);
        // 15 dp in pixels; at density 2 each ball is 30 × 30 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(size, size);
        itemParams.setMargins(0, 6, 10, 10);

        // Each chosen play way adds its own group view with the same sorted numbers, so one add
        // with two play ways creates two groups.
        if (ways.contains(0)) {
            View betView = LayoutInflater.from(this).inflate(R.layout.bet_item_layout2, null);
            LinearLayout betSelection = (LinearLayout) betView.findViewById(R.id.bet_ll);
            TextView jifenCount = (TextView) betView.findViewById(R.id.jifen_count);
            RelativeLayout relativeLayout = (RelativeLayout) betView.findViewById(R.id.jifen_delete_rl);
            relativeLayout.setOnClickListener(new BetRemoveClickListener(this, betView));
            for (int i = 0; i < numbers.size(); i++) {
                Button ball = new Button(this);
                ball.setBackgroundResource(R.drawable.horse_redball);
                ball.setLayoutParams(itemParams);
                // -1 is the colour int 0xFFFFFFFF, opaque white.
                ball.setTextColor(-1);
                ball.setTextSize(9);
                ball.setPadding(0, 0, 0, 0);
                ball.setText(numbers.get(i));
                betSelection.addView(ball);
            }
            // The tag is the joined sorted numbers; buildSelectionString reads it back later.
            betView.setTag(joinNumbers(numbers));
            duyingLayout.addView(betView);
            // The group's points come from calcBetCount and are later summed by showBetDialog.
            jifenCount.setText(calcBetCount(0, numbers.size()) + "");
        }
        if (ways.contains(1)) {
            View betView = LayoutInflater.from(this).inflate(R.layout.bet_item_layout2, null);
            LinearLayout betSelection = (LinearLayout) betView.findViewById(R.id.bet_ll);
            TextView jifenCount = (TextView) betView.findViewById(R.id.jifen_count);
            RelativeLayout relativeLayout = (RelativeLayout) betView.findViewById(R.id.jifen_delete_rl);
            // Each play type has its own remove listener holding the group view to delete.
            relativeLayout.setOnClickListener(new BetRemoveSecondClickListener(this, betView));
            for (int i = 0; i < numbers.size(); i++) {
                Button ball = new Button(this);
                ball.setBackgroundResource(R.drawable.horse_redball);

                ball.setLayoutParams(itemParams);
                ball.setTextColor(-1);
                ball.setTextSize(9);
                ball.setPadding(0, 0, 0, 0);
                ball.setText(numbers.get(i));
                betSelection.addView(ball);
            }
            betView.setTag(joinNumbers(numbers));//连接数据字符串
            lianyingLayout.addView(betView);
            jifenCount.setText(calcBetCount(1, numbers.size()) + "");
        }
        if (ways.contains(2)) {
            View betView = LayoutInflater.from(this).inflate(R.layout.bet_item_layout2, null);
            LinearLayout betSelection = (LinearLayout) betView.findViewById(R.id.bet_ll);
            TextView jifenCount = (TextView) betView.findViewById(R.id.jifen_count);
            RelativeLayout relativeLayout = (RelativeLayout) betView.findViewById(R.id.jifen_delete_rl);
            relativeLayout.setOnClickListener(new BetRemoveThirdClickListener(this, betView));
            for (int i = 0; i < numbers.size(); i++) {
                Button ball = new Button(this);
                ball.setBackgroundResource(R.drawable.horse_redball);

                ball.setLayoutParams(itemParams);
                ball.setTextColor(-1);
                ball.setTextSize(9);
                ball.setPadding(0, 0, 0, 0);
                ball.setText(numbers.get(i));
                betSelection.addView(ball);
            }
            betView.setTag(joinNumbers(numbers));
            dantLayout.addView(betView);
            jifenCount.setText(calcBetCount(2, numbers.size()) + "");
        }
        // Any remaining group makes the bet button clickable again.
        if (getSelectedCount() > 0) {//投注布局不为空设置为可点击
            betBtn.setBackgroundResource(R.drawable.horse_btn_selector);
            betBtn.setClickable(true);
        }
        // Clearing forces a new play-way choice before the next add, because yes_btn opens the
        // dialog while this list is empty.
        selectedPlayWays.clear();
    }

    /**
     * 获取第一组遗漏数据
     */
    public SparseArray<Integer> getFirstMissionMap() {
        // Lazy creation means callers can clear or fill the map before any reply arrives.
        if (missionMap1 == null) {
            missionMap1 = new SparseArray<Integer>();
        }
        return missionMap1;
    }

    /**
     * 获取第二组遗漏数据
     */
    public SparseArray<Integer> getSecondMissionMap() {
        if (missionMap2 == null) {
            missionMap2 = new SparseArray<Integer>();
        }
        return missionMap2;
    }

    /** 按钮点击事件 */
    @Override
    public void onClick(View v) {
        // Read on every click, whichever view was tapped.
        final int playWayCount = betNumbers.size();
        switch (v.getId()) {
            /** 投注对话框的取消按钮 */
            case R.id.betdialog_cancle_btn:
                betDialog.dismiss();
                break;
            /** 投注对话框的确定投注按钮 */
            case R.id.betdialog_yes_btn:
                MobclickAgent.onEvent(appContext, "event_saima_touzhu_queren");
                betDialog.dismiss();
                // Both texts are parsed as integers; the amount due is yingfuJifen's text, not
                // totalBetPoints.
                String balance = balanceText.getText().toString();
                String yingfu = yingfuJifen.getText().toString();
                // The balance must be at least the cost. A balance below the cost takes the
                // insufficient-points branch.
                if (Integer.valueOf(balance) >= Integer.valueOf(yingfu)) {
                    // Bet parameters are computed before the issue check, so both paths use the
                    // same values.
                    updateMultiPlayFlag();
                    String playCode = getPlayCodeString();
                    String betCode = getBetTypeCode();
                    String betNumbers = buildSelectionString();
                    String multiple = addSubView.getNum() == 0 ? "1" : String.valueOf(addSubView.getNum());//倍数
                    Logger.e("DEBUG", "是否是多玩法" + isMultiPlay + ",玩法 = " + playCode + ",投注方式=" + betCode + ",投注内容=" + betNumbers + ",倍数 = " + multiple
                            + ",期次 = " + currentIssueCode);
                    // If the issue changed after the bet button was pressed, the cross-issue
                    // dialog asks first; otherwise the bet is sent for currentIssueCode.
                    if (!betIssue.equals(currentIssueCode)) {//打开投注框时的期次和当前期次不同，说明已跨期
                        showMissIssueDialog(this, betIssue, currentIssueCode);//出现是否继续投注按钮
                    } else {
                        submitBet(getUserName(), "119", playCode, betCode, "", multiple + "", yingfuJifen.getText().toString() + "", betNumbers, "", currentIssueCode);
                    }
                } else {
                    showBetResultDialog(this, false, 1);
                }
                // Points are requested again after every confirm attempt, whatever the outcome.
                requestCurrentIssue();
                break;
            /** 投注结果提示层的取消按钮 */
            case R.id.betresult_dialog_cancle:
                betResultDialog.dismiss();
                break;
            /** 投注结果提示层的确定按钮 */
            case R.id.betresult_dialog_ok:
                betResultDialog.dismiss();
                Intent intent = new Intent(this, GCNewHallTabActivity.class);
                startActivity(intent);
                break;
            /** 单击进入投注 */
            case R.id.bet_btn:
                MobclickAgent.onEvent(appContext, "event_saima_touzhu");
                // Snapshot compared with currentIssueCode at confirm time.
                betIssue = currentIssueCode;
                // A zero balance triggers a new points request before the dialog opens.
                if (myPoints == 0) {
                    requestSender.send(getClassName(), PacketFactory.buildPacket1601(getHandler(), getClientInfo(), getUserName()));
                }
                if (!isLogin()) {//没有登陆显示登陆界面
                    Intent it = new Intent(this, LoginActivity.class);
                    startActivity(it);
                } else {//已经登陆了,显示投注框
                    showBetDialog();
                }
                break;

            /** 玩法 */
            case R.id.choseplay_btn:
                MobclickAgent.onEvent(appContext, "event_saima_wanfa");
                openPlayWayDialog(playWayCount);//(独赢、连赢、单T)
                break;

            /** 添加按钮 */
            case R.id.yes_btn:
                MobclickAgent.onEvent(appContext, "event_saima_tianjia");
                // With 10 groups already present, the add stops here.
                if (getSelectedCount() > 9) {
                    showToast("最多只能添加10组号码");
                    break;
                }
                // No chosen play way opens the selection dialog instead of the second grid.
                if (selectedPlayWays.size() < 1) {
                    openPlayWayDialog(playWayCount);
                    break;
                }
                gridView2.setVisibility(View.VISIBLE);
                adapter2.notifyDataSetChanged();
                break;

            /** 查看 */
            case R.id.watchmatch_out:
                // The green line is stopped first while a match is being watched.
                if (isMatchWatching)
                    uiHandler.sendEmptyMessage(MSG_STOP_GREENLINE);
                raceSide.setVisibility(View.VISIBLE);
                // 上一场已开出：全屏看这一场的比赛回放
                if (issueNumbers != null && issueNumbers.length > 0) {
                    // The replay is opened only when issueNumbers holds at least one number.
                    startActivity(MatchActivity.newIntent(this, issueNumbers));
                }
                break;

            /** 遮罩层 */
            case R.id.transview:
                transView.setVisibility(View.GONE);
                uiHandler.sendEmptyMessage(MSG_REFRESH_GREENLINE);
                break;

            /** 独赢 */
            case R.id.duying:
                boolean duyingChecked = ((CheckBox) v).isChecked();
                // Unticking removes the id at once; ticking adds nothing here, because
                // collectPlayWays rebuilds the list on confirm.
                if (!duyingChecked)
                    selectedPlayWays.remove(Integer.valueOf(0));
                break;
            /** 连赢 */
            case R.id.lianying:
                boolean lianyingChecked = ((CheckBox) v).isChecked();
                if (!lianyingChecked)
                    selectedPlayWays.remove(Integer.valueOf(1));
                break;
            /** 单T */
            case R.id.dant:
                boolean dantChecked = ((CheckBox) v).isChecked();
                if (!dantChecked)
                    selectedPlayWays.remove(Integer.valueOf(2));
                break;
            /** 玩法选择的取消 */
            case R.id.dialog_cancle_btn:
                playWayDialog.dismiss();
                break;

            /** 玩法选择的确定 */
            case R.id.dialog_yes_btn:
                // The list is rebuilt from the boxes before the label is updated, since
                // updatePlayButtonText reads both.
                collectPlayWays();
                updatePlayButtonText();
                playWayDialog.dismiss();
                break;
            /** 右边我的积分 */
            case R.id.horse_pop_myjifen:
                MobclickAgent.onEvent(appContext, "event_saima_wodejifen");
                // myPoints + "" is never empty, so this check depends on jifenDetail alone.
                if (!StringUtils.isEmpty(myPoints + "") && !StringUtils.isEmpty(jifenDetail)) {
                    startActivity(MyJifenDetails.newIntent(appContext, myPoints + "", jifenDetail));
                }
                break;
            /** 右边我的投注 */
            case R.id.horse_pop_mybet:
                MobclickAgent.onEvent(appContext, "event_saima_wodetouzhu");
                // Records need a login; otherwise the login screen opens.
                if (!isLogin()) {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    Intent it = new Intent(this, HorseRecordsActivity.class);
                    startActivity(it);
                }

                break;
            /** 右边历史开奖 */
            case R.id.horse_pop_historykaijing:
                MobclickAgent.onEvent(appContext, "event_saima_lishikaijiang");
                startActivity(LotteryListActivity.newIntent(this, "119", "11选5赛马场", false));
                break;
            /** 右边玩法说明*/
            case R.id.horse_pop_wanfashuoming:
                MobclickAgent.onEvent(appContext, "event_saima_wanfashuoming");
                startActivity(new Intent(this, HorseShouMingActivity.class));
                break;
            // Closes the "session closed" alarm from showTimeAlarmDialog.
            case R.id.time_ok:
                timeAlarmDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        // 调用getWindowManager() 得到WindowManager
        WindowManager windowManager = getWindowManager();
        // 由 WindowManager 得到 Display, 并在此得到屏幕上的宽、高
        Display display = windowManager.getDefaultDisplay();
        // Uses the older Display getters. The size must be set before initActivityViews, which
        // uses screenHeight for the overlay.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        initActivityViews();
        // The first mission request (page 1) and points request go out after the views and
        // adapters exist.
        requestBetInfo(1, 1);
        requestCurrentIssue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown and scroll timers are cancelled and queued handler messages are dropped,
        // so the countdown stops and pending view updates never run.
        if (countdownTimer != null) {
            // Cancelling stops further CountdownTask runs; setting null lets startCountdown create
            // a new timer.
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }
        // horseAnimators is created in initActivityViews, so this loop runs even when no race was
        // animated.
        for (ObjectAnimator animator : horseAnimators)
            animator.cancel();
        uiHandler.removeCallbacksAndMessages(null);
        // Drops the popup's background drawable when the activity is destroyed.
        popupWindow.setBackgroundDrawable(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK，同时没有重复
        boolean consume = false;
        // A first Back press opens HomeActivity and is consumed, so the default back handling does
        // not run; repeats and other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            consume = true;
        } else {
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title's right button depends on login state and is reset on every resume.
        if (isLogin()) {
            setTitleRightImageButton(R.drawable.actionmenu_more_bg, titleMenuListener);
        } else {
            setTitleRightButton((byte) 0, R.string.loginandregister, titleMenuListener);
        }
        // Each resume asks for the 1583 issue info again, so the countdown resyncs after the
        // screen returns.
        requestSender.send(getClassName(), PacketFactory.buildPacket1583(getHandler(), getClientInfo(), "119"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The popup is closed when the activity stops, so it does not stay attached to a hidden
        // window.
        if (popupWindow.isShowing())
            popupWindow.dismiss();
    }

}
