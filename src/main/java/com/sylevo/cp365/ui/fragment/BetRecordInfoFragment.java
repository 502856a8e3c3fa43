/*
 * Shows the detail of one saved bet and offers follow-up actions: copying the bet, score-live
 * refresh, sharing a screenshot, cancelling or urging an order, and contacting by letter or phone.
 * onAttach requires the host to implement ShareCallback. onCreate reads the arguments,
 * onViewCreated binds the views, and every onResume clears the views and requests the detail
 * through dataService on an IO thread. Result handlers built with this fragment hold the parsed
 * record in projectInfo, and refreshView renders from it. The static gameKind field splits that
 * rendering into a number-lottery path (32) and a match-lottery path (33); sharing, copying and
 * the bottom button all depend on it. The host's bottom button and counters are driven through
 * callback, and EventBus events tell other screens to refresh, share or change a flag.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.BeiDanQRActivity;
import com.sylevo.caibo.activity.JingCaiBasketBallQRActivity;
import com.sylevo.caibo.activity.JingcaiQRActivity;
import com.sylevo.caibo.activity.ScoreLiveHallActivity;
import com.sylevo.caibo.activity.SendLetterActivity;
import com.sylevo.caibo.activity.ShiSiChangQRActivity;
import com.sylevo.caibo.activity.ShuzicaiConfirmActivity;
import com.sylevo.caibo.db.ImgAndText;
import com.sylevo.caibo.db.TwoColorLotteryBall;
import com.sylevo.caibowin.R;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.caibodata.BetRecordScoreLiveData;
import com.sylevo.cp365.caibodata.TicketProofData;
import com.sylevo.cp365.model.FlagHolder;
import com.sylevo.cp365.model.OrderRefreshEvent;
import com.sylevo.cp365.model.ShareEvent;
import com.sylevo.cp365.util.BetCodeUtil;
import com.sylevo.cp365.util.CryptoUtil;
import com.sylevo.cp365.util.DisplayUtil;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.lottery.model.BetItem;
import com.sylevo.data.protocol.BetRecordParser;
import com.sylevo.data.info.TeamBetInfo;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.lottery.ticket.BetTicketBuilder;
import com.sylevo.core.data.MatchList;
import com.sylevo.betting.ChineseNumber;
import com.zentarex.widget.ElapsedTimer;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.ImgTextPopup;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment for one bet record. Most methods read projectInfo, so any method other than the loaders
 * and lifecycle hooks needs a detail response to have been applied first.
 */
public class BetRecordInfoFragment extends BaseFragment implements View.OnClickListener {

    // 32: 数字彩, 33: 其他彩种
    public static byte gameKind;

    /* 控件部分 */
    LinearLayout kaijiangLayout, kaijiangContent, betContentTitleLayout, betContentListLayout, zucaiHeaderLayout;
    LinearLayout luckyBlueTipLayout;
    TextView moreBetContentTips;
    RelativeLayout shareTitleLayout;
    TextView shareUsernameView, shareTitleView, shareIssueView;
    LinearLayout shareContentLayout;
    Button scoreLiveButton;

    /**
     * Parsed record that drives every view. It stays null until a detail response arrives.
     * hasSingleUrl and updateWinState check for null, but most other readers expect it to be
     * filled.
     */
    public BetRecordParser projectInfo;

    ScrollView scrollView;
    ImageView ticketPhotoView;
    LinearLayout ticketPhotoStub;
    public TextView ticketStatusView;
    /**
     * Code compared in updateWinState against "5", "6", "9", "10" and "17" to decide whether the
     * no-win background shows. While it is empty, updateWinState leaves the win panel unchanged.
     */
    public String ticketStatusCode;
    RatingBar ratingBar;
    TextView contentView;
    TextView betTimeView, orderIdView;
    WeixinUtil weixinUtil;
    /**
     * Timer created each time score live is switched on in onClick. It is stopped when score live
     * is switched off and in onDestroy.
     */
    ElapsedTimer liveTimer;
    /**
     * Match rows of the current record. BetCodeUtil.showMatchBets fills it, and the mixed 2x1 case
     * rebuilds it. loadTicketList sends its matchNo values, and refreshZucaiItems matches rows
     * against them by tag.
     */
    ArrayList<BetItem> matchList;
    /**
     * Score-live entries. onClick clears them when live scoring is switched off, before the rows
     * are restored.
     */
    ArrayList<BetRecordScoreLiveData.MatchItem> scoreLiveItems;
    PtrFrameLayout ptrFrame;
    LinearLayout zhushiLayout;
    public String extraInfo;
    LayoutInflater inflater;
    /**
     * Host activity cast in onAttach. It receives button titles, enabled and visible state, counts
     * and progress from this fragment.
     */
    ShareCallback callback;

    /* 弹出框 */
    public ImgTextPopup shareDialogHelper;
    Dialog editDialog;

    private IWXAPI wxApi;

    String lotteryName;//显示的彩种
    String longProjectNum;//长方案编号
    String lotteryId;//彩种ID
    String projectNumber;//方案编号
    String fanganBelong;//方案所属

    @Bind(R.id.betrecordinfo_ll_bonusoptlist)
    LinearLayout ll_bonusoptlist;
    @Bind(R.id.betrecordinfo_ll_bonusopt_title)
    LinearLayout ll_bonusopttitle;

    /**
     * The host activity, captured in onCreate. Dialogs, analytics events and intents use it.
     */
    Context context;
    LinearLayout winDetailLayout;
    TextView winAboveView, winBottomView, playWayView;
    @Bind(R.id.betrecordinfo_tv_contactmaster)
    TextView tv_contactmaster;
    @Bind(R.id.tv_betrecordinfo_stips)
    TextView tv_stips;
    /**
     * Views for the basic-info and win panels. bindViews finds them by id and refreshView fills
     * them.
     */
    TextView aboveBetWayView, betCountView, aboveMultipleView, basicMoneyView, chuangfaView, winTongzhiView;

    /**
     * Customer id passed to newInstance as customerId. urgeOrder sends it, and sendLetter opens a
     * letter to it only when it is non-empty.
     */
    public String username = "";
    /**
     * Order status from the arguments. onResume requests the order-button state only when it is
     * "0", "2" or "3".
     */
    public String status = "";
    /**
     * Launch source. The literal "HAVEORDERID" turns on order-related views, the ticket proof
     * request and the win panels.
     */
    String fromActivity = "";
    /**
     * Menu labels. buildShareItems places them in the share popup, and handleShareOption matches
     * the chosen text against the same strings, so both must stay identical.
     */
    String liveLabel = "比分直播";
    String shareLabel = "分享";
    /**
     * Copy of projectInfo.projectId taken in refreshView. chaseBuy passes it to JingcaiQRActivity
     * and JingCaiBasketBallQRActivity.
     */
    String projectIdText = "";
    /**
     * Drawn red and blue numbers filled by splitBalls. They are passed to
     * BetCodeUtil.showNumberBets alongside the bet contents.
     */
    ArrayList<String> redBalls = new ArrayList<>();
    ArrayList<String> blueBalls = new ArrayList<>();
    /**
     * Entries of the share popup. resetViews clears them on each resume so buildShareItems does
     * not append duplicates.
     */
    ArrayList<ImgAndText> imgTextItems = new ArrayList<>();
    boolean liveRunning = false;//比分直播
    /**
     * Sum of the current heights of the share-content children, recomputed in showScorePanel
     * before the share task is posted.
     */
    int scrollHeight = 0;
    Handler handler = new RemarkHandler(this);
    /**
     * Computed in refreshView from endTime. updateBuyButton reads it to choose between per-lottery
     * reservation titles and the generic one.
     */
    public boolean deadlinePassed = false;
    /**
     * Order state used by onCancelClick and urgeOrder. 2 allows cancelling. 1 allows urging. 2 and
     * 3 are reported as already urged. 0 and 3 refuse cancelling with a waiting message.
     */
    int cancelState = 0;
    /**
     * True while cancelState is 2, the only state that allows cancelling.
     */
    public boolean canCancel;

    /**
     * True only when the launch source is exactly "HAVEORDERID". Several methods compare
     * fromActivity directly instead and reach the same result.
     */
    private boolean hasOrderId() {
        return !TextUtils.isEmpty(fromActivity) && fromActivity.equals("HAVEORDERID");
    }

    /**
     * Picks one of two requests. If a long project number is present and is not "-", the
     * combined-detail endpoint is called with the suffix "jjyh" appended, page 1, size 50, and the
     * "huntou" sort for lottery 202 or 203. Otherwise the plain detail is fetched by user and
     * project number. Both requests run on an IO thread and deliver on the main thread, each to
     * its own load action and error subscriber.
     */
    final void loadBetDetail() {
        if (!TextUtils.isEmpty(longProjectNum) && !longProjectNum.equals("-")) {
            String sortType = lotteryId.equals("202") || lotteryId.equals("203") ? "huntou" : "";
            dataService.getCombineProjectDetail(longProjectNum + "jjyh", "", 1, 50, sortType, "")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BetRecordLoadAction(this),
                            new BetRecordErrorSubscriber(this, getActivity()));
        } else {
            dataService.getProjectDetail(getUserName(), projectNumber).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BetRecordLoadedAction(this),
                            new BetRecordFinishErrorSubscriber(this, getActivity()));
        }
    }

    // 按场次获取比分直播数据
    final void loadTicketList() {
        // Joins the matchNo of each match with commas and no trailing separator. Three matches
        // "a", "b" and "c" give "a,b,c". A null list sends an empty string.
        StringBuilder matches = new StringBuilder();
        if (matchList != null) {
            for (int i = 0; i < matchList.size(); i++) {
                matches.append(matchList.get(i).matchNo);
                if (i != matchList.size() - 1) {
                    matches.append(",");
                }
            }
        }

        String termCode = projectInfo.issue;
        // For lottery 201 the issue sent is the text of submitTime before its last space, so "X Y"
        // sends "X". submitTime must contain a space there, otherwise substring(0, -1) throws.
        // Other lotteries send projectInfo.issue.
        String issue = projectInfo.lotteryId.equals("201")
                ? projectInfo.submitTime.substring(0, projectInfo.submitTime.lastIndexOf(" ")) : termCode;
        dataService.getScoreLiveData(matches.toString(), projectInfo.lotteryId, issue)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BetRecordLiveScoreAction(this),
                        new BetRecordProgressErrorSubscriber(this, getActivity()));
    }

    // 关闭比分直播后恢复场次显示
    private void refreshZucaiItems() {
        // Restores each row to plain display after live scoring stops. A row is found through its
        // tag, which refreshView sets to the match number, so each child must carry a String tag.
        for (int i = 0; i < betContentListLayout.getChildCount(); i++) {
            View child = betContentListLayout.getChildAt(i);
            String tag = (String) child.getTag();
            for (int j = 0; j < matchList.size(); j++) {
                // Rows are paired with matches by matchNo. Matches with no row are never touched.
                if (!tag.equals(matchList.get(j).matchNo)) {
                    continue;
                }
                BetItem item = matchList.get(j);
                LinearLayout scoreCaiguoLayout = (LinearLayout) child.findViewById(R.id.mybetrecordinfo_zucaiitem_ll_scorecaiguo);
                TextView scoreView = (TextView) child.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_score);
                TextView caiguoView = (TextView) child.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_caiguo);
                TextView hostView = (TextView) child.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_hostname);
                TextView guestView = (TextView) child.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_guestname);
                // Undoes the live colouring. Both team names go back to the title colour, the
                // score area's background becomes transparent and its click listener is removed.
                hostView.setTextColor(getResources().getColor(R.color.titletextcolor));
                guestView.setTextColor(getResources().getColor(R.color.titletextcolor));
                scoreCaiguoLayout.setBackgroundResource(R.color.trans);
                scoreCaiguoLayout.setOnClickListener(null);
                scoreView.setText(item.score);
                scoreView.setTextColor(getResources().getColor(R.color.titletextcolor));
                scoreView.setVisibility(View.VISIBLE);
                // Writes "-" back into the BetItem itself, so the placeholder stays in matchList
                // for later refreshes.
                if (item.caiguo == null || item.caiguo.equals("")) {
                    item.caiguo = "-";
                }
                // A result such as "A/B" is shown as two lines, A above B.
                caiguoView.setText(item.caiguo.replaceAll("\\/", "\n"));
                caiguoView.setTextColor(getResources().getColor(R.color.text_time));
                // Football rows use 16sp for the score and 13sp for the result. Basketball rows
                // use 14sp for both.
                if (!BetCodeUtil.isBasketball(projectInfo.lotteryId)) {
                    scoreView.setTextSize(16);
                    caiguoView.setTextSize(13);
                } else {
                    scoreView.setTextSize(14);
                    caiguoView.setTextSize(14);
                }
                caiguoView.setVisibility(View.VISIBLE);
                // Stops at the first match with the same matchNo, so at most one BetItem updates
                // each row.
                break;
            }
        }
    }

    // 分享截图时显示Title
    private void showShareTitle() {
        // Reveals the lottery title and issue in the share header. hideShareTitle hides them
        // again, so they show only while the share header is in use.
        shareTitleView.setVisibility(View.VISIBLE);
        shareIssueView.setVisibility(View.VISIBLE);
    }

    final void hideShareTitle() {
        shareTitleView.setVisibility(View.GONE);
        shareIssueView.setVisibility(View.GONE);
    }

    /**
     * Runs only for records opened with an order id. It requests the ticket proof with flag "1"
     * and ignores any error through IgnoreErrorCallback.
     */
    final void loadOrderStatus() {
        if (fromActivity.equals("HAVEORDERID")) {
            dataService.getTicketProof(projectNumber, "1").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TicketProofCallback(this),
                            new IgnoreErrorCallback(this));
        }
    }

    /**
     * Requests the order state that drives the bottom buttons. Failures go to a silent error
     * callback, so the user sees nothing on error.
     */
    final void loadProjectStatus() {
        dataService.getOrderStatus(projectNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderButtonCallback(this), new SilentErrorCallback(this));
    }

    /**
     * The argument keys must match those read in onCreate. customerId is stored under "m_username"
     * and becomes the username field used by urgeOrder and sendLetter.
     */
    public static BetRecordInfoFragment newInstance(String projectnumber, String longprojectnum, String lotteryId,
                                                    String fanganbelong, String customerId, String status, String m_fromwhichactivity) {
        Bundle args = new Bundle();
        args.putString("projectnumber", projectnumber);
        args.putString("LONGPROJECTNUM", longprojectnum);
        args.putString("LOTTERYID", lotteryId);
        args.putString("fanganbelong", fanganbelong);
        args.putString("m_username", customerId);
        args.putString("m_status", status);
        args.putString("m_fromwhichactivity", m_fromwhichactivity);
        BetRecordInfoFragment fragment = new BetRecordInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 根据出票状态更新文字与底部按钮
    void updateTicketStatus(int status, String progress) {
        // status indexes TicketProofData.status directly, so it must lie within that array's
        // bounds.
        ticketStatusView.setText(TicketProofData.status[status]);
        // Colour rule: 0 and 1 are red, 5 is red, and every other value above 1 is blue.
        if (status > 1) {
            ticketStatusView.setTextColor(getResources().getColor(R.color.blue_elven));
            if (status == 5) {
                ticketStatusView.setTextColor(getResources().getColor(R.color.red));
            }
        } else {
            ticketStatusView.setTextColor(getResources().getColor(R.color.red));
        }

        // Maps the status to a host count: 0 gives 2, 1 gives 99 and shows the status text, 5
        // gives 6. Any other status with a non-empty progress sets that progress and count 5.
        // Otherwise the count is 3 for an unwon record outside lottery 400, and 4 in every other
        // case.
        if (status == 0) {
            callback.setCount(2);
        } else if (1 == status) {
            callback.setCount(99);
            ticketStatusView.setVisibility(View.VISIBLE);
        } else if (5 == status) {
            callback.setCount(6);
        } else {
            if (!TextUtils.isEmpty(progress)) {
                // Float.valueOf throws NumberFormatException on a non-numeric progress. For
                // example, status 3 with progress "0.5" sets progress 0.5 and count 5.
                callback.setProgress(Float.valueOf(progress));
                callback.setCount(5);
            } else {
                if (projectInfo.winStatus.equals("0") && !projectInfo.lotteryId.equals("400")) {
                    callback.setCount(3);
                } else {
                    callback.setCount(4);
                }
            }
        }
    }

    private void bindViews(View view) {
        scrollView = (ScrollView) view.findViewById(R.id.betrecordinfo_scrollview);
        ticketPhotoStub = (LinearLayout) view.findViewById(R.id.ticketphoto_viewstub);
        ticketStatusView = (TextView) view
                .findViewById(R.id.betrecordinfo_tv_ticketstatus);
        contentView = (TextView) view.findViewById(R.id.commentitem_content);
        ratingBar = (RatingBar) view.findViewById(R.id.commentitem_ratingbar);
        ptrFrame = (PtrFrameLayout) view.findViewById(R.id.betrecordinfo_ptrframe);
        // Sets up the refresh header before attaching the handler. A pull gesture then reaches
        // BetRecordRefreshHandler, which receives this fragment.
        initRefreshHeader(ptrFrame);
        ptrFrame.setPtrHandler(new BetRecordRefreshHandler(this));

        winTongzhiView = (TextView) view.findViewById(R.id.win_tongzhi_tv);
        winDetailLayout = (LinearLayout) view.findViewById(R.id.betrecordinfo_ll_windetail);
        winAboveView = (TextView) view.findViewById(R.id.mybetrecordinfo_tv_win_above);
        winBottomView = (TextView) view.findViewById(R.id.mybetrecordinfo_tv_win_bottom);
        basicMoneyView = (TextView) view.findViewById(R.id.mybetrecordinfo_tv_basic_money);
        aboveMultipleView = (TextView) view
                .findViewById(R.id.mybetrecordinfo_tv_basic_aboveMultiple);
        betCountView = (TextView) view.findViewById(R.id.mybetrecordinfo_tv_basic_betcount);
        aboveBetWayView = (TextView) view.findViewById(R.id.mybetrecordinfo_tv_basic_abovebetway);
        playWayView = (TextView) view.findViewById(R.id.mybetrecordinfo_tv_basic_playway);
        chuangfaView = (TextView) view.findViewById(R.id.mybetrecordinfo_tv_chuangfa);
        betContentTitleLayout = (LinearLayout) view
                .findViewById(R.id.mybetrecordinfo_ll_betcontent_title);
        betContentListLayout = (LinearLayout) view
                .findViewById(R.id.mybetrecordinfo_ll_betcontentlist);
        zucaiHeaderLayout = (LinearLayout) view.findViewById(R.id.zucai_header_view);

        kaijiangLayout = (LinearLayout) view.findViewById(R.id.mybetrecordinfo_ll_shuzicai_kaijiang);
        kaijiangContent = (LinearLayout) view.findViewById(R.id.mybetrecordinfo_ll_kaijiang_content);
        luckyBlueTipLayout = (LinearLayout) view.findViewById(R.id.mybetrecordinfo_ll_luckybluetip);
        moreBetContentTips = (TextView) view.findViewById(R.id.tv_morebetcontenttips);

        scoreLiveButton = (Button) view.findViewById(R.id.mybetrecordinfo_btn_scorelive);
        shareTitleLayout = (RelativeLayout) view.findViewById(R.id.betrecordinfo_rl_sharetitle);
        shareContentLayout = (LinearLayout) view.findViewById(R.id.betrecordinfo_ll_sharecontent);
        shareContentLayout.setBackgroundColor(getResources().getColor(R.color.white));
        shareUsernameView = (TextView) view
                .findViewById(R.id.betrecordinfo_sharetitle_tv_username);
        shareTitleView = (TextView) view.findViewById(R.id.betrecordinfo_sharetitle_tv_title);
        shareIssueView = (TextView) view.findViewById(R.id.betrecordinfo_sharetitle_tv_issue);
        betTimeView = (TextView) view.findViewById(R.id.betrecordinfo_tv_bettime);
        orderIdView = (TextView) view.findViewById(R.id.ll_basic_orderid);
        zhushiLayout = (LinearLayout) view.findViewById(R.id.zhushi_ll);
        ticketPhotoView = (ImageView) view.findViewById(R.id.ticketphoto);

        // Without an order id the contact link is hidden and the order field keeps the "无订单号"
        // placeholder. refreshView overwrites it with the project number only for "HAVEORDERID".
        if (!fromActivity.equals("HAVEORDERID")) {
            tv_contactmaster.setVisibility(View.GONE);
            orderIdView.setText("无订单号");
        }
    }

    /**
     * Renders single-upload content. projectInfo.singleUploadContent has the form
     * "total|entry;entry;…". A header label comes first, then one formatted row per usable entry,
     * then a preview label. Nothing after the header is added unless the content contains "|" and
     * splits into at least two parts.
     */
    private void addDanshiInfo(final String buymutiple, LinearLayout container) {
        container.setPadding(15, 0, 15, 0);
        TextView clockTextView = new TextView(getActivity());
        clockTextView.setTextColor(getResources().getColor(R.color.wanfa_type1));
        clockTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        clockTextView.setText("单式上传");
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 15, 0, 20);
        clockTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        clockTextView.setLayoutParams(layoutParams);
        container.addView(clockTextView);
        // 显示号码部分
        if (projectInfo.singleUploadContent.contains("|")) {
            String[] partView = projectInfo.singleUploadContent.split("\\|");
            if (partView.length >= 2) {
                System.out.println(partView[0]);
                // 添加号码区域
                if (partView[1].contains(";")) {
                    String[] betnumberless = partView[1].split("\\;");
                    // Lotteries 001 and 003 skip entries shorter than 14 characters. All other
                    // lotteries skip entries shorter than 2. formatBetNumbers then builds the HTML
                    // for each kept entry.
                    if (!projectInfo.lotteryId.equals("001") && !projectInfo.lotteryId.equals("003")) {
                        for (int i = 0; i < betnumberless.length; i++) {
                            if (betnumberless[i].length() < 2) {
                                continue;
                            }

                            View variable = inflater.inflate(R.layout.mybet_danshi_info, null);
                            TextView num = (TextView) variable.findViewById(R.id.danshi_info_tv);
                            num.setText(Html.fromHtml(formatBetNumbers(betnumberless[i])));
                            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT);
                            num.setGravity(Gravity.CENTER_VERTICAL);
                            param.setMargins(0, 15, 0, 15);
                            num.setLayoutParams(param);
                            // The underline goes on the row at the last index. If that last entry
                            // is skipped for being too short, no row shows the underline.
                            if (i == betnumberless.length - 1) {
                                variable.findViewById(R.id.danshi_underline).setVisibility(View.VISIBLE);
                            }
                            container.addView(variable);
                        }
                    } else {
                        for (int i = 0; i < betnumberless.length; i++) {
                            if (betnumberless[i].length() < 14) {
                                continue;
                            }

                            View variable = inflater.inflate(R.layout.mybet_danshi_info, null);
                            TextView num = (TextView) variable.findViewById(R.id.danshi_info_tv);
                            num.setText(Html.fromHtml(formatBetNumbers(betnumberless[i])));
                            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT);
                            num.setGravity(Gravity.CENTER_VERTICAL);
                            param.setMargins(0, 15, 0, 15);
                            num.setLayoutParams(param);
                            if (i == betnumberless.length - 1) {
                                variable.findViewById(R.id.danshi_underline).setVisibility(View.VISIBLE);
                            }
                            container.addView(variable);
                        }
                    }
                }
                // 最多预览5条
                int betnumberlessNumber = Integer.parseInt(partView[0]) >= 5 ? 5 : Integer.parseInt(partView[0]);
                TextView showTextView = new TextView(getActivity());
                showTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                showTextView.setText("预览" + betnumberlessNumber + "条，共计" + partView[0] + "条");
                LayoutParams previewParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                showTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                previewParams.setMargins(0, 10, 0, 30);
                showTextView.setLayoutParams(previewParams);
                container.addView(showTextView);
            }
        }
    }

    /**
     * Type "1" needs a reason of 1 to 40 characters and shows a toast otherwise. Other types are
     * sent without any check. A result goes to TicketConfirmCallback and an error to
     * ConfirmErrorSubscriber.
     */
    void submitReason(String type, String reason) {
        if (type.equals("1") && TextUtils.isEmpty(reason)) {
            showToast("请输入原因");
        } else if (type.equals("1") && reason.length() > 40) {
            showToast("输入内容不能超过40字");
        } else {
            dataService.submitReason(projectNumber, getUserName(), type, reason)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new TicketConfirmCallback(this), new ConfirmErrorSubscriber(this, getActivity()));
        }
    }

    /**
     * Splits drawn numbers into the redBalls and blueBalls fields. The local StringBuilders shadow
     * those fields, so the fields are reached through this. Both lists are cleared first, so
     * repeated calls do not accumulate.
     */
    private void splitBalls(String lotteryCode, List<String> shuzicaiballs) {
        redBalls.clear();
        blueBalls.clear();
        // 将号码按照红、蓝分割开
        StringBuilder redBalls = new StringBuilder();
        StringBuilder blueBalls = new StringBuilder();
        TwoColorLotteryBall balls = new TwoColorLotteryBall();
        // For lotteries 001, 010, 016, 113 and 003, the list's last element is the red count, and
        // it is removed from the caller's list. ["01","02","03","07","3"] gives red 01,02,03 and
        // blue 07. The last element must parse as an int.
        if (lotteryCode.equals("001") || lotteryCode.equals("010") || lotteryCode.equals("016")
                || lotteryCode.equals("113") || lotteryCode.equals("003")) {
            int redBallLength = shuzicaiballs.size();
            redBallLength = Integer.parseInt(shuzicaiballs.get(redBallLength - 1));
            shuzicaiballs.remove(shuzicaiballs.size() - 1);
            for (int i = 0; i < redBallLength; i++) {
                redBalls.append(shuzicaiballs.get(i));
                if (i != redBallLength - 1) {
                    redBalls.append(",");
                }
            }
            for (int i = redBallLength; i < shuzicaiballs.size(); i++) {
                blueBalls.append(shuzicaiballs.get(i));
                if (i != shuzicaiballs.size() - 1) {
                    blueBalls.append(",");
                }
            }
            balls.setBlueBall(blueBalls.toString());
        } else {
            // For every other lottery, all numbers are red and the blue value stays null, so
            // blueBalls stays empty.
            for (int i = 0; i < shuzicaiballs.size(); i++) {
                redBalls.append(shuzicaiballs.get(i));
                if (i != shuzicaiballs.size() - 1) {
                    redBalls.append(",");
                }
            }
            balls.setBlueBall(null);
        }
        balls.setRedBall(redBalls.toString());
        // Splits the joined text back into list entries. A blue part that is empty becomes a
        // single empty string in blueBalls.
        this.redBalls.addAll(Arrays.asList(balls.getRedBall().split(",")));
        if (balls.getBlueBall() != null) {
            this.blueBalls.addAll(Arrays.asList(balls.getBlueBall().split(",")));
        }
    }

    //处理奖金优化的View
    private void showBonusOptions(ArrayList<BonusOption> bonusOptions) {
        // Replaces the bonus-optimization list. Each option row shows its index, its multiple with
        // "倍" and its money with "元", then one sub-row per team, then the win state.
        ll_bonusoptlist.removeAllViews();
        for (int i = 0; i < bonusOptions.size(); i++) {
            View bonusView = inflater.inflate(R.layout.mybetrecordinfo_bonusopt_optitem_layout, null);
            BonusOption opt = bonusOptions.get(i);
            TextView tv_no = (TextView) bonusView.findViewById(R.id.mybetrecordinfo_bonusopt_optitem_tv_no);
            TextView tv_betcount = (TextView) bonusView.findViewById(R.id.mybetrecordinfo_bonusopt_optitem_tv_betcount);
            TextView tv_betmoney = (TextView) bonusView.findViewById(R.id.mybetrecordinfo_bonusopt_optitem_tv_betmoney);
            TextView tv_wininfo = (TextView) bonusView.findViewById(R.id.mybetrecordinfo_bonusopt_optitem_tv_wininfo);
            LinearLayout ll_teaminfo = (LinearLayout) bonusView.findViewById(R.id.mybetrecordinfo_bonusopt_optitem_ll_teaminfo);

            //填充内容
            tv_no.setText(opt.no + ".");
            tv_betcount.setText(opt.multiple + "倍");
            tv_betmoney.setText(opt.money + "元");
            String[] teaminfos;
            // Teams are split on a lowercase "x" when present, otherwise on an uppercase "X".
            // teamInfo must be non-null, so each option needs at least two fields from
            // parseBonusOptions.
            if (opt.teamInfo.contains("x")) {
                teaminfos = opt.teamInfo.split("x");
            } else {
                teaminfos = opt.teamInfo.split("X");
            }
            for (String info : teaminfos) {
                View teamItemView = inflater.inflate(R.layout.bonusopt_optitem_teaminfo_layout, null);
                TextView opt_item_no = (TextView) teamItemView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_no);
                TextView opt_item_host = (TextView) teamItemView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_host);
                TextView opt_item_guest = (TextView) teamItemView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_guest);
                TextView opt_item_betresult = (TextView) teamItemView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_betresult);
                TextView opt_item_vs = (TextView) teamItemView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_vs);
                TeamBetInfo teamInfo = new TeamBetInfo(info);
                opt_item_no.setText(teamInfo.number + ".");
                opt_item_host.setText(Html.fromHtml(teamInfo.host));
                opt_item_guest.setText(teamInfo.guest);
                opt_item_betresult.setText(teamInfo.betResult);
                // winState "1" greys the team rows. Any other state leaves them dark grey.
                if (opt.winState.equals("1")) {//未中奖
                    opt_item_no.setTextColor(getResources().getColor(R.color.text_time));
                    opt_item_host.setTextColor(getResources().getColor(R.color.text_time));
                    opt_item_guest.setTextColor(getResources().getColor(R.color.text_time));
                    opt_item_vs.setTextColor(getResources().getColor(R.color.text_time));
                } else {
                    opt_item_no.setTextColor(getResources().getColor(R.color.dk_gray));
                    opt_item_host.setTextColor(getResources().getColor(R.color.dk_gray));
                    opt_item_guest.setTextColor(getResources().getColor(R.color.dk_gray));
                }
                ll_teaminfo.addView(teamItemView);
            }
            // winState "0" shows a waiting label and "1" a loss label with greyed cells. Any other
            // value shows the bonus in red markup. winState must be non-null here.
            switch (opt.winState) {
                case "0":
                    tv_wininfo.setText("等待开奖");
                    break;
                case "1":
                    tv_wininfo.setText("未中奖");
                    tv_wininfo.setTextColor(getResources().getColor(R.color.text_time));
                    tv_no.setTextColor(getResources().getColor(R.color.text_time));
                    tv_betcount.setTextColor(getResources().getColor(R.color.text_time));
                    tv_betmoney.setTextColor(getResources().getColor(R.color.text_time));
                    break;
                default:
                    tv_wininfo.setText(progressDialog.parse("奖金 " + progressDialog.buildMarkup("#FF0000", DisplayUtil.spToPx(14), opt.bonus) + " 元"));
                    tv_no.setTextColor(getResources().getColor(R.color.red));
                    break;
            }
            ll_bonusoptlist.addView(bonusView);
        }
        // With 108 or more options, a tip view pointing to the web version is appended after the
        // rows.
        if (bonusOptions.size() >= 108) {
            ll_bonusoptlist.addView(createTipView("更多方案请到网页版查看"));
        }
    }

    /**
     * Parses projectInfo.bonusOptData. Options are separated by "&" and fields by "||", in the
     * order no, teamInfo, passType, multiple, money, winState, bonus. Fields missing from the end
     * stay at the BonusOption defaults. Results are added to the list the caller passes in, so the
     * caller must keep and pass a real list.
     */
    private void parseBonusOptions(ArrayList<BonusOption> bonusOptions) {
        if (bonusOptions == null) {
            bonusOptions = new ArrayList<>();
        }
        String[] strings = projectInfo.bonusOptData.split("\\&");
        for (String string : strings) {
            BonusOption item = new BonusOption();
            // For example, "1||AxB||2x1||5||10||0" gives no "1", teamInfo "AxB", passType "2x1",
            // multiple "5", money "10", winState "0", and no bonus.
            String[] opts = string.split("\\|\\|");
            if (opts.length > 0) {
                item.no = opts[0];
            }
            if (opts.length > 1) {
                item.teamInfo = opts[1];
            }
            if (opts.length > 2) {
                item.passType = opts[2];
            }
            if (opts.length > 3) {
                item.multiple = opts[3];
            }
            if (opts.length > 4) {
                item.money = opts[4];
            }
            if (opts.length > 5) {
                item.winState = opts[5];
            }
            if (opts.length > 6) {
                item.bonus = opts[6];
            }
            bonusOptions.add(item);
        }
    }

    /**
     * False when the initiator name is null. Otherwise it is an exact string comparison.
     */
    private boolean isSameUser(String x) {
        return projectInfo.initiatorName != null && projectInfo.initiatorName.equals(x);
    }

    //处理返回后的提示信息
    final void showSubmitSuccess(String message) {
        MessageDialog resultDialog = new MessageDialog(getActivity(),
                2, new NoopControlListener(this),
                "提交成功", message);
        resultDialog.show();
    }

    /**
     * Builds a centred 15sp tip with margins. Text containing "方案", "截" or "单式" gets the
     * wanfa_type1 colour, and all other text gets mybetkaijiang_new. Text containing "开奖" also
     * gets the clock icon to its right, so "等待开奖" shows the icon and "单式上传" does not.
     */
    private TextView createTipView(String btText) {
        Drawable topDrawable = context.getResources().getDrawable(R.drawable.xbp_mybet_time);
        // Sets the drawable's bounds to its minimum size because setCompoundDrawables uses the
        // bounds it is given; without them the icon would not be sized.
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        TextView clockTextView = new TextView(getActivity());
        clockTextView.setText(btText);
        clockTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (btText.contains("方案") || btText.contains("截") || btText.contains("单式")) {
            clockTextView.setTextColor(getResources().getColor(R.color.wanfa_type1));
        } else {
            clockTextView.setTextColor(getResources().getColor(R.color.mybetkaijiang_new));
        }
        if (btText.contains("开奖") || btText.contains("开奖")) {
            clockTextView.setCompoundDrawables(null, null, topDrawable, null);
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 40, 0, 80);
        clockTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        clockTextView.setLayoutParams(layoutParams);
        return clockTextView;
    }

    /**
     * Shows the error dialog with dialog type 2 and an empty title. AlwaysTrueListener handles the
     * buttons.
     */
    final void showErrorDialog(String message) {
        MessageDialog mDialog = new MessageDialog(context, 2,
                new AlwaysTrueListener(this), "", message);
        mDialog.show();
    }

    /**
     * The option is a popup label. The live label logs an analytics event and opens the score-live
     * hall, passing jumptolanqiu for basketball lotteries. The share label posts a ShareEvent. Any
     * other text does nothing.
     */
    final void handleShareOption(String option) {
        if (option.equals(liveLabel)) {
            // 友盟统计点
            MobclickAgent.onEvent(context, "event_wodecaipiao_baocunfangan_bifenzhibo");
            Intent intent = new Intent(context, ScoreLiveHallActivity.class);
            if (BetCodeUtil.isBasketball(projectInfo.lotteryId)) {
                intent.putExtra("jumptolanqiu", true);
            }
            startActivity(intent);
        } else if (option.equals(shareLabel)) {
            // 分享调用
            EventBus.getDefault().post(new ShareEvent());
        }
    }

    /**
     * Uses exact equality with "已截期". refreshView uses contains on the same field, so a value that
     * only includes that text is treated differently by the two checks.
     */
    private boolean isNotEnded() {
        return !projectInfo.endTime.equals("已截期");
    }

    /**
     * False when there is no bet content. Otherwise it is true when the first entry does not start
     * with "http".
     */
    private boolean hasNonUrlImages() {
        return projectInfo.betContents.size() > 0 && !projectInfo.betContents.get(0).startsWith("http");
    }

    /**
     * Creates the WeChat API with the configured app id and wraps it in WeixinUtil. onViewCreated
     * calls it before bindViews.
     */
    private void initWeixin() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), Constants.APP_ID);
        weixinUtil = new WeixinUtil(getActivity(), wxApi);
    }

    /**
     * Runs at the start of every onResume. It hides and empties the draw, bet-content and
     * bonus-optimization areas and clears the popup entries, so the next refreshView starts from
     * empty containers.
     */
    final void resetViews() {
        kaijiangLayout.setVisibility(View.GONE);
        kaijiangContent.removeAllViews();
        betContentTitleLayout.setVisibility(View.GONE);
        betContentListLayout.removeAllViews();
        imgTextItems.clear();

        //重置奖金优化界面
        ll_bonusopttitle.setVisibility(View.GONE);
        ll_bonusoptlist.setVisibility(View.GONE);
    }

    private void initShareDialog() {
        // Popup width is 150 density-independent pixels converted to pixels. At density 2.0 that
        // is 300 px.
        int shareDialogWidth = (int) (150.0F * DisplayUtil.getDensity());
        shareDialogHelper = new ImgTextPopup(getActivity(), imgTextItems, shareDialogWidth,
                new StringArgCallback(this));
    }

    /**
     * The live entry is added only for match lotteries whose scoreLiveFlag is "1", and the share
     * entry is always added. The list is therefore never empty here, and the popup is rebuilt on
     * every call.
     */
    private void buildShareItems() {
        if (isSingleGameType() && projectInfo.scoreLiveFlag.equals("1")) {
            imgTextItems.add(new ImgAndText(
                    R.drawable.icon_live, liveLabel));
        }
        imgTextItems.add(new ImgAndText(
                R.drawable.icon_share, shareLabel));
        if (imgTextItems.size() != 0) {
            initShareDialog();
        }
    }

    private boolean isSingleGameType() {
        return gameKind == 33;
    }

    // 投注内容只有一条地址时为单式上传
    private boolean hasSingleUrl() {
        return projectInfo != null && projectInfo.betContents.size() == 1 && projectInfo.betContents.get(0).startsWith("http");
    }

    /**
     * Renders projectInfo into the views: titles, win panels, basic info, the draw, the bet
     * content and the bottom button. It reads gameKind after setting it, so the order of the steps
     * below matters.
     */
    final void refreshView() {
        // Makes the host rebuild its options menu from the newly loaded record.
        getActivity().invalidateOptionsMenu();
        // A concrete end time sets deadlinePassed to the negation of StringUtils.isBefore(endTime,
        // projectId). An empty value, "-", or text containing "已截期" counts as passed.
        if (!TextUtils.isEmpty(projectInfo.endTime) && !projectInfo.endTime.contains("已截期") && !projectInfo.endTime.equals("-")) {
            deadlinePassed = !StringUtils.isBefore(projectInfo.endTime, projectInfo.projectId);
        } else {
            deadlinePassed = true;
        }

        // Posts OrderRefreshEvent to EventBus subscribers each time a record is rendered.
        EventBus.getDefault().post(new OrderRefreshEvent());

        // 彩种相关label
        gameKind = CryptoUtil.parseList(getString(R.string.shuzicailotterys)).contains(
                projectInfo.lotteryId) ? (byte) 32
                : (byte) 33;
        lotteryName = ChineseNumber.getLotteryName(projectInfo.lotteryId);
        // "排列三" and "排列五" are titled with digits. Lottery 201 with play type "06" or "07" is
        // renamed before being used as the title.
        switch (lotteryName) {
            case "排列三":
                getActivity().setTitle("排列3");
                shareTitleView.setText("排列3");
                break;
            case "排列五":
                getActivity().setTitle("排列5");
                shareTitleView.setText("排列5");
                break;

            default:
                if (projectInfo.lotteryId.equals("201")) {
                    switch (projectInfo.playType) {
                        case "06":
                            lotteryName = "竞彩冠军";
                            break;
                        case "07":
                            lotteryName = "竞彩冠亚军";
                            break;

                        default:
                            break;
                    }
                }
                shareTitleView.setText(lotteryName);
                getActivity().setTitle(lotteryName);
                break;
        }

        //混合过关期次统一显示
        if (projectInfo.issue.equals("我的过关")) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(projectInfo.issue);
            shareIssueView.setText(projectInfo.issue);
        } else {
            if (BetCodeUtil.hideIssue(projectInfo.lotteryId, projectInfo.playType) || projectInfo.issue.startsWith("-") || projectInfo.issue.equals("")) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle("");
                shareIssueView.setText("");
            } else {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(projectInfo.issue + "期");
                shareIssueView.setText(projectInfo.issue + "期");
            }
        }

        projectIdText = projectInfo.projectId;
        // Only match lotteries get the popup entries.
        if (!isNormalType()) {
            buildShareItems();
        }

        // Win panels appear only for records opened with an order id. A winStatus of "2" shows the
        // win amount with a grey note.
        if (hasOrderId()) {
            // 中奖信息
            if (!TextUtils.isEmpty(projectInfo.winStatus) && !projectInfo.winStatus.equals("-")
                    && projectInfo.winStatus.equals("2")) {// 已中奖
                winDetailLayout.setVisibility(View.VISIBLE);
                winDetailLayout.setBackgroundDrawable(null);
                winBottomView.setVisibility(View.VISIBLE);
                winAboveView.setText("中奖 " + projectInfo.winMoney + "元");
                winAboveView.setTextSize(14);
                winBottomView.setText(progressDialog.parse(progressDialog.buildMarkup("#858585", DisplayUtil.spToPx(12), getString(R.string.myorderdetail_wininfo))));
            } else {
                winDetailLayout.setVisibility(View.GONE);
                winAboveView.setVisibility(View.GONE);
                winBottomView.setVisibility(View.GONE);
            }

            // This runs after the win block, so a present expected bonus overrides its visibility
            // and replaces winAboveView's text. A value of "0" hides both texts but leaves the
            // panel visible.
            if (projectInfo.expectedBonus != null && !projectInfo.expectedBonus.equals("") && !projectInfo.expectedBonus.equals("-")) {// 显示预计奖金
                winDetailLayout.setVisibility(View.VISIBLE);
                winDetailLayout.setBackgroundDrawable(null);
                winBottomView.setVisibility(View.VISIBLE);
                String textString = progressDialog.buildMarkup("#454545", DisplayUtil.spToPx(16), "预计奖金 ")
                        + progressDialog.buildMarkup("#ff3b30", DisplayUtil.spToPx(18), projectInfo.expectedBonus)
                        + progressDialog.buildMarkup("#454545", DisplayUtil.spToPx(16), " 元");
                winAboveView.setVisibility(View.VISIBLE);
                winBottomView.setText(progressDialog.parse(progressDialog.buildMarkup("#858585", DisplayUtil.spToPx(12), getString(R.string.myorderdetail_wininfo1))));
                // 预计奖金为0时不显示
                if (projectInfo.expectedBonus.equals("0")) {
                    winAboveView.setVisibility(View.GONE);
                    winBottomView.setVisibility(View.GONE);
                }
                winAboveView.setText(progressDialog.parse(textString));
            }
        }
        // May then swap the panel's background or hide it, based on ticketStatusCode.
        updateWinState();// 更新中奖明细

        // && binds tighter than ||, so the tip shows for lottery 200 with play type "07" and for
        // any lottery with play type "09".
        if (projectInfo.lotteryId.equals("200") && projectInfo.playType.equals("07")
                || projectInfo.playType.equals("09")) {
            tv_stips.setVisibility(View.VISIBLE);
        }

        // 基础信息
        basicMoneyView.setText(projectInfo.betMoney);
        aboveMultipleView.setText(projectInfo.multiple + "倍");
        betCountView.setText("共" + projectInfo.betCount + "注");
        aboveBetWayView.setText(projectInfo.betWay);
        playWayView.setText(ChineseNumber.getPlayTypeName(projectInfo.playType, projectInfo.lotteryId));
        betTimeView.setText("提交时间 " + projectInfo.submitTime);

        if (fromActivity.equals("HAVEORDERID")) {
            orderIdView.setText("方案编号 " + projectInfo.projectNo);
        }

        // Normalising a null to "" keeps the replace and trim calls below, and the passType reads
        // in chaseBuy, from throwing.
        if (projectInfo.passType == null) {
            projectInfo.passType = "";
        }
        // "2x1,3x1" is shown as "2串1 3串1". A blank pass type hides the view instead.
        String zTitle = projectInfo.passType.replaceAll("x", "串").replaceAll(",", " ");
        if (!StringUtils.isEmpty(projectInfo.passType.trim())) {
            chuangfaView.setText(zTitle);
        } else {
            chuangfaView.setVisibility(View.GONE);
        }

        String lotteryid = projectInfo.lotteryId;
        ArrayList<String> betballs = projectInfo.betContents;
        // With an order id, FlagHolder(true) is posted for an undrawn number lottery, or for a
        // match lottery whose end time lacks "已截期".
        if (fromActivity.equals("HAVEORDERID")) {
            if (isNormalType() && !projectInfo.drawnFlag.equals("1")) {
                EventBus.getDefault().post(new FlagHolder(true));
                winDetailLayout.setBackgroundDrawable(null);
            } else if (isSingleGameType() && !projectInfo.endTime.contains("已截期")) {
                EventBus.getDefault().post(new FlagHolder(true));
            }
        }

        // 显示开奖界面
        if (isNormalType()) {
            // A drawn number lottery inflates the draw balls. Lottery 122 shows poker cards. 113
            // hides the lucky-blue parts. 001 shows them only for a two-character luckyBlue. Every
            // other lottery uses the plain ball row.
            if ((projectInfo.drawNumber != null) && projectInfo.drawnFlag.equals("1")) {
                kaijiangLayout.setVisibility(View.VISIBLE);
                String kaijiangAll = projectInfo.drawNumber;
                List<String> kaijiangBalls = ChineseNumber.splitDrawNumbers(kaijiangAll);
                /* 开奖资料 */
                View kaijiangView = inflater.inflate(R.layout.ll_shuzicai_kaijiangballs,
                        kaijiangLayout, false);
                LinearLayout ballLeft = (LinearLayout) kaijiangView
                        .findViewById(R.id.shuzicai_ball_left);
                LinearLayout ballRight = (LinearLayout) kaijiangView
                        .findViewById(R.id.shuzicai_ball_right);
                TextView luckyBallView = (TextView) kaijiangView
                        .findViewById(R.id.shuzicaikaijiangball_ssq_luckyblue);
                switch (projectInfo.lotteryId) {
                    case "122": {
                        LinearLayout shuzicaikaijiangball_pocker_ll = (LinearLayout) kaijiangView
                                .findViewById(R.id.shuzicaikaijiangball_pocker);
                        shuzicaikaijiangball_pocker_ll.setVisibility(View.VISIBLE);
                        luckyBallView.setVisibility(View.GONE);
                        luckyBlueTipLayout.setVisibility(View.GONE);
                        TextView textView = (TextView) kaijiangView
                                .findViewById(R.id.shuzicaikaijiangball_pocker_tv_type);
                        DateFormatter.showPokerBalls(kaijiangAll, shuzicaikaijiangball_pocker_ll, textView);
                        break;
                    }
                    case "113":
                        luckyBallView.setVisibility(View.GONE);
                        luckyBlueTipLayout.setVisibility(View.GONE);
                        DateFormatter.showBalls(kaijiangAll, projectInfo.lotteryId, ballLeft, ballRight, 14, true);
                        break;
                    case "001":
                        /* 双色球开奖号码, 幸运蓝球显示 */
                        if (!StringUtils.isEmpty(projectInfo.luckyBlue) && projectInfo.luckyBlue.length() == 2) {
                            luckyBallView.setVisibility(View.VISIBLE);
                            luckyBallView.setText(projectInfo.luckyBlue);
                            luckyBlueTipLayout.setVisibility(View.VISIBLE);
                            DateFormatter.showBalls(kaijiangAll, projectInfo.lotteryId, ballLeft, ballRight, 14, true);
                        } else {
                            DateFormatter.showBalls(kaijiangAll, projectInfo.lotteryId, ballLeft,
                                    ballRight, 14, true);
                            luckyBallView.setVisibility(View.GONE);
                            luckyBlueTipLayout.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        luckyBallView.setVisibility(View.GONE);
                        luckyBlueTipLayout.setVisibility(View.GONE);
                        DateFormatter.showBalls(kaijiangAll, projectInfo.lotteryId, ballLeft, ballRight, 14, true);
                        break;
                }
                // Stores the drawn red and blue numbers before showNumberBets receives redBalls
                // and blueBalls further down. splitBalls also removes the count element from the
                // list it is given.
                splitBalls(lotteryid, kaijiangBalls);//复制时,设置好红蓝号
                kaijiangContent.addView(kaijiangView);
            } else {
                // An undrawn record shows a countdown tip when drawCountdown is not blank.
                // Otherwise it shows a waiting tip only when drawNumber equals "等待开奖", so
                // drawNumber must be non-null on this path.
                kaijiangContent.setGravity(Gravity.CENTER_HORIZONTAL);
                if (!projectInfo.drawCountdown.trim().equals("")) {
                    kaijiangLayout.setVisibility(View.VISIBLE);
                    kaijiangContent.addView(createTipView("距离开奖还有：" + projectInfo.drawCountdown));
                } else {
                    if (projectInfo.drawNumber.equals("等待开奖")) {
                        kaijiangLayout.setVisibility(View.VISIBLE);
                        kaijiangContent.addView(createTipView("等待开奖"));
                    }
                }
            }

            // 按钮文字改变
            if (projectInfo.drawnFlag.equals("1")) {
                callback.setTitle("立即预约");
            } else {
                callback.setTitle("抄单购买");
            }
        }

        // 奖金优化单独页面显示
        if (projectInfo.optimizeType.equals("jjyh")) {
            ll_bonusopttitle.setVisibility(View.VISIBLE);
            ll_bonusoptlist.setVisibility(View.VISIBLE);
            aboveMultipleView.setVisibility(View.GONE);
            aboveBetWayView.setVisibility(View.GONE);

            // 解析方案
            ArrayList<BonusOption> bonusOptions = new ArrayList<>();
            parseBonusOptions(bonusOptions);
            showBonusOptions(bonusOptions);
        }

        // For a single-upload record, a number lottery lists the uploaded entries and a match
        // lottery shows only a tip. This branch skips updateBuyButton and the tipMessage toast,
        // which run only in the else branch.
        if (hasSingleUrl()) {// 单式上传处理
            if (isNormalType()) {
                addDanshiInfo(projectInfo.singleUploadContent, betContentListLayout);
            } else {
                betContentListLayout.addView(createTipView("单式上传"));
            }
        } else {
            if (isNormalType()) {
                // Lottery 113 is rendered only for play types "00" and "01". Any other play type
                // shows a toast and returns before the rest of the rendering, the button update
                // included.
                if (projectInfo.lotteryId.equals("113") && !projectInfo.playType.equals("00")
                        && !projectInfo.playType.equals("01")) {
                    showToast("暂不支持此彩种");
                    return;
                }
                betContentTitleLayout.setVisibility(View.VISIBLE);
                BetCodeUtil.showNumberBets(getActivity(), betContentListLayout, projectInfo.betContents, projectInfo.playType,
                        projectInfo.betWay, projectInfo.drawNumber, projectInfo.winStatus, projectInfo.lotteryId, redBalls, blueBalls);

                // Exactly 50 entries matches the page size requested by loadBetDetail, so the tip
                // pointing to the web version appears.
                if (betballs.size() == 50) {
                    moreBetContentTips.setVisibility(View.VISIBLE);//显示更多号码请到网页版查看
                }
            } else {
                /* 比分直播 */
                if (projectInfo.scoreLiveFlag.equals("1")) {
                    scoreLiveButton.setVisibility(View.VISIBLE);
                    scoreLiveButton.setOnClickListener(this);
                } else {
                    scoreLiveButton.setVisibility(View.GONE);
                    scoreLiveButton.setOnClickListener(null);
                }
                // Reuses the list after clearing it, so loadTicketList and refreshZucaiItems see
                // only the current record's matches.
                if (matchList != null) {
                    matchList.clear();
                } else {
                    matchList = new ArrayList<BetItem>();
                }

                BetCodeUtil.showMatchBets(getActivity(), betContentListLayout, zhushiLayout, zucaiHeaderLayout, matchList,
                        projectInfo.betContents, projectInfo.passType, projectInfo.winStatus, projectInfo.lotteryId,
                        projectInfo.playType, projectInfo.optimizeType, hasOrderId());

                // 篮球主客队位置调换
                if (BetCodeUtil.isBasketball(projectInfo.lotteryId) && betContentListLayout.getChildCount() > 0) {
                    LinearLayout codes = (LinearLayout) ((ViewGroup) betContentListLayout.getChildAt(0)).getChildAt(0);
                    ((TextView) ((ViewGroup) codes.getChildAt(0)).getChildAt(0)).setText("客队");
                    ((TextView) ((ViewGroup) codes.getChildAt(2)).getChildAt(0)).setText("主队");
                }

                // 竞彩混合过关 2x1 重新构建场次列表
                if (projectInfo.lotteryId.equals("202") && !TextUtils.isEmpty(longProjectNum) && projectInfo.mixPassType.contains("2x1")) {
                    matchList.clear();
                    for (int i = 0; i < projectInfo.betContents.size(); i++) {
                        BetItem item = new BetItem();
                        String[] items = projectInfo.betContents.get(i).split(";");
                        if (items != null) {
                            if (items.length > 0) {
                                item.changci = items[0];
                            }
                            if (items.length > 1) {
                                item.hostName = items[1];
                            }
                            if (items.length > 2) {
                                item.rangqiu = items[2];//让球
                                // A handicap of "0" becomes "-", which is later displayed as "VS".
                                if (item.rangqiu.equals("0")) {
                                    item.rangqiu = "-";
                                }
                            }
                            if (items.length > 3) {
                                item.isDan = items[3].equals("1");
                            }
                            if (items.length > 4) {
                                // A missing, empty or "null" score becomes "-".
                                if (items[4] == null || items[4].equals("") || items[4].equals("null")) {
                                    item.score = "-";
                                } else {
                                    item.score = items[4];// 比分
                                }
                            }
                            if (items.length > 6) {
                                item.bonus = items[6];
                            }
                            if (items.length > 12) {
                                item.winFlag = items[12];
                            }
                            if (items.length > 5) {
                                item.caiguo = items[5];
                            }
                            if (items.length > 7) {
                                item.mixFlag = items[7];
                            }
                            if (items.length > 8) {
                                item.touzhu = items[8];
                            }
                            if (items.length > 10) {
                                item.matchTime = items[10];
                            }
                            // 只有胜平负和让球胜平负显示赔率
                            if (projectInfo.playType.equals("01") || projectInfo.playType.equals("10")) {
                                if (items.length > 11) {
                                    String peiLvStr = items[11];
                                    String[] peilvs = peiLvStr.split(" ");
                                    if (peilvs.length > 2) {
                                        item.winOdds = peilvs[0];
                                        item.drawOdds = peilvs[1];
                                        item.loseOdds = peilvs[2];
                                    }
                                    item.winOdds = BetCodeUtil.formatOdds(item.winOdds);
                                }
                            } else {
                                item.winOdds = "";
                                item.drawOdds = "";
                                item.loseOdds = "";
                            }
                            if (items.length > 13) {
                                item.guestName = items[13];
                            }
                            if (items.length > 14) {
                                item.leagueName = items[14];
                            }
                            if (items.length > 15) {
                                item.matchNo = items[15];
                            }
                            if (items.length > 16) {
                                item.danguanFlag = items[16];
                            }
                            matchList.add(item);
                        }
                    }
                    // Removes the rows from showMatchBets and rebuilds one row per rebuilt
                    // BetItem.
                    betContentListLayout.removeAllViews();//清除后重建
                    for (int i = 0; i < matchList.size(); i++) {
                        BetItem item = matchList.get(i);
                        View bigitem;
                        TextView week = null;
                        LinearLayout myTouzhu = null;
                        // Football uses the large layout. Its week label is used only with three
                        // or fewer matches, and lottery 202 also gets the per-play container.
                        // Basketball uses the compact layout.
                        if (!BetCodeUtil.isBasketball(lotteryid)) {
                            bigitem = inflater.inflate(R.layout.mybetrecordinfo_zucai_bigitem_layout,
                                    betContentListLayout, false);
                            if (matchList.size() <= 3) {
                                week = (TextView) bigitem.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_week);
                            }
                            if (lotteryid.equals("202")) {
                                myTouzhu = (LinearLayout) bigitem
                                        .findViewById(R.id.mybet_touzhu_ll);
                            }
                        } else {
                            bigitem = inflater.inflate(R.layout.mybetrecordinfo_zucai_item_layout,
                                    betContentListLayout, false);
                        }

                        TextView changciView = (TextView) bigitem
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_changci);
                        TextView timeView = (TextView) bigitem
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_time);
                        TextView homeName = (TextView) bigitem
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_hostname);
                        TextView guestName = (TextView) bigitem
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_guestname);
                        TextView winpeilv = (TextView) bigitem
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_winpeilv);
                        TextView drawpeilv = (TextView) bigitem
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_drawpeilv);
                        TextView matchTypeView = (TextView) bigitem.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_matchtype);
                        LinearLayout matchTypeView_ll = (LinearLayout) bigitem.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_matchtype_ll);
                        TextView losepeilv = (TextView) bigitem
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_losepeilv);
                        TextView rangqiu = (TextView) bigitem
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_rangqiu);
                        TextView danView = (TextView) bigitem
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_dan);
                        TextView touzhuView = (TextView) bigitem
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_touzhu);
                        TextView caiguo = (TextView) bigitem
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_caiguo);
                        TextView scorefen = (TextView) bigitem
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_score);
                        TextView danguanTagView = (TextView) bigitem.findViewById(R.id.danguan_tag);
                        TextView leagueView = (TextView) bigitem.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_leaguename);

                        // A match code containing "周" is split into its first two characters and
                        // the rest. "周三001" shows "001", and the week label shows "周三".
                        if (item.changci.contains("周")) {
                            changciView.setText(item.changci.substring(2));
                            if (week != null) {
                                week.setText(item.changci.subSequence(0, 2));
                            }
                        } else {
                            changciView.setText(item.changci);
                        }

                        // 比赛时间
                        String dangqiang = item.matchTime;
                        if (dangqiang == null || !dangqiang.contains(" ")) {
                            dangqiang = item.matchTime;
                        }
                        // With no usable match time, the weekday goes into the time field when no
                        // week label exists. A code without "周" hides the time field. A time
                        // containing "截期" is shortened to that word and hides the week label.
                        if (dangqiang.trim().equals("") || dangqiang.equals("null")) {
                            if (item.changci.contains("周")) {
                                if (week == null) {
                                    timeView.setText(item.changci.subSequence(0, 2));
                                }
                            } else {
                                timeView.setVisibility(View.GONE);
                            }
                        } else {
                            if (dangqiang.contains("截期")) {
                                dangqiang = "截期";
                            }
                            if (week != null) {
                                week.setVisibility(View.GONE);
                            }
                            timeView.setText(dangqiang);
                        }

                        // 比分
                        if (item.score.contains("半") && item.score.contains("全")) { // 全场,半场
                            scorefen.setText(item.score.replace(",", "\n"));
                        } else {
                            scorefen.setText(item.score);
                        }

                        if (item.rangqiu.equals("-")) {
                            rangqiu.setText("VS");
                        } else {
                            rangqiu.setText(item.rangqiu);
                        }

                        if (item.isDan) {
                            danView.setVisibility(View.VISIBLE);
                        }

                        // "dg" shows the single-match tag and "-" hides it. Any other value leaves
                        // the layout's default visibility.
                        if (item.danguanFlag.equals("dg")) {
                            danguanTagView.setVisibility(View.VISIBLE);
                        } else if (item.danguanFlag.equals("-")) {
                            danguanTagView.setVisibility(View.GONE);
                        }

                        //联赛名称
                        if (!TextUtils.isEmpty(item.leagueName) && leagueView != null && item.leagueName.length() >= 2) {
                            leagueView.setVisibility(View.VISIBLE);
                            leagueView.setText(item.leagueName);
                        } else {
                            leagueView.setVisibility(View.GONE);
                        }

                        if (lotteryid.equals("202") && !projectInfo.mixPassType.contains("2x1")) {
                            touzhuView.setVisibility(View.GONE);
                            // The per-play text is split on "^". Each part has the form
                            // "text|score|hit" and is used only when it has three fields. A hit of
                            // "true" marks the play as won.
                            String[] hunhePlays = item.touzhu.split("\\^");
                            for (String play : hunhePlays) {
                                View hunheView = inflater.inflate(R.layout.mybetrecordinfo_touzhu_hunhe,
                                        myTouzhu, false);
                                String[] infos = play.split("\\|");
                                if (infos.length >= 3) {
                                    String hunheString = infos[0];
                                    String formatHunhe = hunheString.contains(")") ? hunheString.replace(")", ")\n") : hunheString;
                                    String score = infos[1];
                                    String youhuo = infos[2];

                                    TextView hunheTextView = (TextView) hunheView
                                            .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_touzhu_hunhe);
                                    hunheTextView.setText(formatHunhe);
                                    if (!StringUtils.isEmpty(youhuo)) {
                                        if (youhuo.equals("true")) {
                                            hunheView.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
                                            hunheTextView.setTextColor(getResources().getColor(R.color.white));
                                        } else if (!score.equals("-")) {
                                            hunheView.setBackgroundResource(R.drawable.xbp_fanandetail_lose_bg);
                                            hunheTextView.setTextColor(getResources().getColor(R.color.black));
                                        }
                                        zhushiLayout.setVisibility(hasOrderId() ? View.VISIBLE : View.GONE);
                                    }
                                    myTouzhu.addView(hunheView);
                                    // The score fills the result only when it is one of the nine
                                    // two-character half/full outcomes. The length check stops a
                                    // single "胜", which contains would also accept, from matching.
                                    if ("胜胜,胜负,胜平,负负,负胜,负平,平平,平胜,平负".contains(score) && score.length() == 2) {
                                        caiguo.setText(score);
                                    } else {
                                        caiguo.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            // Picks are shown one per line, with a break after each closing
                            // parenthesis.
                            touzhuView.setText(item.touzhu.replaceAll(",", "\n").replace(")", ")\n"));
                            // An empty result becomes "-" and its view is hidden. A result equal
                            // to the score is replaced by a space so it is not shown twice.
                            if (item.caiguo != null && !item.caiguo.equals("") && !item.caiguo.equals("-")) {//赛果处理
                                caiguo.setVisibility(View.VISIBLE);
                            } else {
                                item.caiguo = "-";
                                caiguo.setVisibility(View.GONE);
                            }

                            if (item.caiguo.equals(item.score) && !item.caiguo.equals("-")) {
                                item.caiguo = " ";
                            }

                            if (lotteryid.equals("400") && !item.sp.equals("-")) {// SP保留两位小数
                                if (!StringUtils.isEmpty(item.sp) && item.sp.contains(".")) {
                                    // SP is truncated, not rounded, to two decimals: "2.345"
                                    // becomes "2.34" and "2.3" stays "2.3".
                                    if (item.sp.split("\\.")[1].length() >= 2) {
                                        item.sp = item.sp.split("\\.")[0] + "." + item.sp.split("\\.")[1].substring(0, 2);
                                    } else {
                                        item.sp = item.sp.split("\\.")[0] + "." + item.sp.split("\\.")[1];
                                    }
                                }
                                caiguo.setText(item.caiguo.replaceAll("\\/", "\n") + "\nSP " + item.sp);
                            } else if (lotteryid.equals("201") && !StringUtils.isEmpty(item.bonus) && !item.bonus.equals("-")
                                    && projectInfo.passType.trim().equals("单关") && !projectInfo.playType.equals("05")) { // 奖金保留两位小数
                                if (!StringUtils.isEmpty(item.bonus) && item.bonus.contains(".")) {
                                    if (item.bonus.split("\\.")[1].length() >= 2) {
                                        item.bonus = item.bonus.split("\\.")[0] + "." + item.bonus.split("\\.")[1].substring(0, 2);
                                    } else {
                                        item.bonus = item.bonus.split("\\.")[0] + "." + item.bonus.split("\\.")[1];
                                    }
                                }
                                if (projectInfo.winStatus.equals("2")) {
                                    caiguo.setText(item.caiguo.replaceAll("\\/", "\n") + "\n奖金 " + item.bonus);
                                } else {
                                    caiguo.setText("" + item.caiguo.replaceAll("\\/", "\n"));
                                }
                            } else {
                                caiguo.setText(item.caiguo.replaceAll("\\/", "\n"));
                            }
                        }

                        winpeilv.setText(item.winOdds);
                        drawpeilv.setText(item.drawOdds);
                        losepeilv.setText(item.loseOdds);

                        // 赔率为空时隐藏赔率
                        if (StringUtils.isEmpty(item.winOdds) && StringUtils.isEmpty(item.drawOdds) && StringUtils.isEmpty(item.loseOdds)) {
                            winpeilv.setVisibility(View.INVISIBLE);
                            drawpeilv.setVisibility(View.INVISIBLE);
                            losepeilv.setVisibility(View.INVISIBLE);
                        }

                        // 北单赛事类型标签显示
                        if (lotteryid.equals("400") && projectInfo.playType.equals("06")) {
                            matchTypeView_ll.setVisibility(View.VISIBLE);
                            if (BetCodeUtil.getMatchTypeRes(item.matchType) != -1) {
                                matchTypeView.setBackgroundResource(BetCodeUtil.getMatchTypeRes(item.matchType));
                            } else {
                                matchTypeView.setBackgroundColor(getResources().getColor(R.color.trans));
                            }
                        }

                        // 中奖标记
                        if (!lotteryid.equals("202") || projectInfo.mixPassType.contains("2x1")) {
                            // A "true" winFlag colours the pick as won. Any other value colours it
                            // as lost once a result exists, except that a pick of "4" in lottery
                            // 301 is shown as "-".
                            if (!StringUtils.isEmpty(item.winFlag)) {
                                if (item.winFlag.equals("true")) {
                                    touzhuView.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
                                    touzhuView.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    if (lotteryid.equals("301") && item.touzhu != null && item.touzhu.equals("4")) {
                                        touzhuView.setText("-");
                                    } else if (!item.caiguo.equals("-")) {
                                        touzhuView.setBackgroundResource(R.drawable.xbp_fanandetail_getscore_bg);
                                        touzhuView.setTextColor(getResources().getColor(R.color.black));
                                    }
                                }

                                if (zhushiLayout != null) {
                                    zhushiLayout.setVisibility(hasOrderId() ? View.VISIBLE : View.GONE);
                                }
                            }
                        }

                        // Team names longer than four characters keep only the first four.
                        homeName.setText(item.hostName.length() > 4 ? item.hostName.substring(0, 4) : item.hostName);
                        guestName.setText(item.guestName.length() > 4 ? item.guestName.substring(0, 4) : item.guestName);

                        // 场次取消
                        if (item.caiguo.equals("取消")) {
                            scorefen.setText("-");
                            winpeilv.setText("-");
                            drawpeilv.setText("-");
                            losepeilv.setText("-");
                            touzhuView.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
                            touzhuView.setTextColor(getResources().getColor(R.color.white));
                        }

                        //更新时用场次作为标签
                        bigitem.setTag(item.matchNo);
                        betContentListLayout.addView(bigitem);
                    }
                }
            }
            // Runs after deadlinePassed was set at the top of refreshView, and may override the
            // button title chosen earlier.
            updateBuyButton();// 立即预约,抄单购买
            if (!TextUtils.isEmpty(projectInfo.tipMessage)) {
                showToast(projectInfo.tipMessage);
            }
        }
    }

    /* 已截止时显示各彩种预约, 否则显示立即预约 */
    private void updateBuyButton() {
        if (deadlinePassed) {
            switch (projectInfo.lotteryId) {
                case "200":
                case "203":
                    callback.setTitle("竞彩篮球预约");
                    break;
                case "301":
                    callback.setTitle("任选九预约");
                    break;
                case "300":
                    callback.setTitle("胜负彩预约");
                    break;
                case "400":
                    callback.setTitle("北单预约");
                    break;
                case "201":
                case "202":
                    callback.setTitle("竞彩足球预约");
                    break;
                default:
                    break;
            }
        } else if (projectInfo.lotteryId.equals("201") || projectInfo.lotteryId.equals("202")
                || projectInfo.lotteryId.equals("200") || projectInfo.lotteryId.equals("301")
                || projectInfo.lotteryId.equals("300") || projectInfo.lotteryId.equals("400")
                || projectInfo.lotteryId.equals("203")) {
            callback.setTitle("立即预约");
        }
    }

    /**
     * Prepares the share screenshot. pos 0 to 3 maps to level "5", "1", "6" and "0", and any other
     * pos gives "". It shows the header, sums the children's current heights and fills the name
     * before posting the share task.
     */
    public void showScorePanel(int pos) {
        String level = "";
        switch (pos) {
            case 0:
                level = "5";
                break;
            case 1:
                level = "1";
                break;
            case 2:
                level = "6";
                break;
            case 3:
                level = "0";
                break;
            default:
                break;
        }
        showShareTitle();
        shareTitleLayout.setVisibility(View.VISIBLE);
        scrollHeight = 0;
        for (int i = 0; i < shareContentLayout.getChildCount(); i++) {
            scrollHeight += shareContentLayout.getChildAt(i).getHeight();
        }
        // The project owner passed in the arguments takes priority. The initiator name is used
        // only when that owner is empty.
        if (fanganBelong != null && !fanganBelong.equals("")) {
            shareUsernameView.setText(fanganBelong);
        } else {
            shareUsernameView.setText(projectInfo.initiatorName);
        }
        // Queued with post, so BetRecordShareTask runs on the UI thread after this method returns
        // and the header changes are in place.
        shareContentLayout.post(new BetRecordShareTask(this, level));
    }

    public void showContactDialog(String servicePhone, String ownerPhone, String title) {
        // The third item is a plain cancel entry. DialPhoneListener receives both numbers and
        // decides what each position does.
        String[] items = {"客服电话：" + servicePhone, "店主电话：" + ownerPhone, "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(items, new DialPhoneListener(this, servicePhone, ownerPhone));
        builder.show();
    }

    /**
     * Builds HTML for one single-upload entry. Lottery 002 shows its first three characters in
     * red, spaced apart, once the entry has at least three. Any other lottery outside 001 and 003
     * returns the entry unchanged.
     */
    public String formatBetNumbers(String betnumber) {
        String content = betnumber;
        if (projectInfo.lotteryId.equals("002")) {
            if (betnumber.length() >= 3) {
                content = "<font color='#ff3b30'>" + betnumber.charAt(0) + "&#160;&#160;&#160;&#160;"
                        + betnumber.charAt(1) + "&#160;&#160;&#160;&#160;" + betnumber.charAt(2) + "</font>";
            }
        } else if (projectInfo.lotteryId.equals("001") || projectInfo.lotteryId.equals("003")) {
            // 001 and 003 read the entry as two-digit pairs, and an odd trailing character is
            // dropped. The pairs before the last are red and spaced. For 001 the last pair follows
            // a "+" in blue, so "01020304050607" gives red 01 to 06 plus blue 07.
            for (int i = 0; i < betnumber.length() / 2; i++) {
                if (i == betnumber.length() / 2 - 1) {
                    if (projectInfo.lotteryId.equals("001")) {
                        content = content + "</font>+&#160;&#160;&#160;&#160;<font color='#13a3ff'>" + betnumber.charAt(i * 2)
                                + betnumber.charAt(i * 2 + 1) + "</font>";
                    } else {
                        content = content + betnumber.charAt(i * 2) + betnumber.charAt(i * 2 + 1) + "</font>";
                    }
                } else {
                    if (i == 0) {
                        content = "<font color='#ff3b30'>" + betnumber.charAt(i * 2)
                                + betnumber.charAt(i * 2 + 1) + "&#160;&#160;&#160;&#160;";
                    } else {
                        content = content + betnumber.charAt(i * 2) + betnumber.charAt(i * 2 + 1) + "&#160;&#160;&#160;&#160;";
                    }
                }
            }
        }
        return content;
    }

    /**
     * Chained ternaries map codes to names: 200 and 203 give "竞彩篮球", 201 and 202 give "竞彩足球", and
     * an unknown code returns the lotteryName field set by refreshView. chaseBuy uses the result
     * as an analytics label.
     */
    public String getLotteryName(String lotteryid) {
        return lotteryid.equals("119") ? "新11选5"
                : lotteryid.equals("107") ? "江西11选5"
                : lotteryid.equals("121") ? "广东11选5"
                : lotteryid.equals("111") ? "22选5"
                : lotteryid.equals("113") ? "大乐透"
                : lotteryid.equals("002") ? "福彩3D"
                : lotteryid.equals("108") ? "排列3"
                : lotteryid.equals("109") ? "排列5"
                : lotteryid.equals("003") ? "七乐彩"
                : lotteryid.equals("110") ? "七星彩"
                : lotteryid.equals("006") ? "黑龙江时时彩"
                : lotteryid.equals("014") ? "重庆时时彩"
                : lotteryid.equals("001") ? "双色球"
                : lotteryid.equals("011") ? "快乐十分"
                : lotteryid.equals("122") ? "快乐扑克"
                : lotteryid.equals("012") ? "新快三"
                : lotteryid.equals("013") ? "江苏快三"
                : lotteryid.equals("018") ? "吉林快三"
                : lotteryid.equals("019") ? "湖北快三"
                : !lotteryid.equals("200") && !lotteryid.equals("203")
                ? lotteryid.equals("301") ? "任选九"
                : lotteryid.equals("300") ? "胜负彩"
                : lotteryid.equals("400") ? "北单"
                : !lotteryid.equals("201") && !lotteryid.equals("202") ? lotteryName : "竞彩足球" : "竞彩篮球";
    }

    /**
     * Enables the copy button only when every condition holds: no order id; a number lottery, or a
     * match lottery not ended; the viewer is the initiator or the first content is not a URL; not
     * a 301 胆拖 bet; not a single upload; and not bonus-optimised. Nothing here disables it again.
     */
    public void checkChaseButton() {
        if (!fromActivity.equals("HAVEORDERID")
                && (isNormalType() || isSingleGameType() && isNotEnded())
                && (isSameUser(getNickName()) || hasNonUrlImages())
                && (!projectInfo.lotteryId.equals("301") || !projectInfo.betWay.equals("胆拖"))
                && !hasSingleUrl() && !projectInfo.optimizeType.equals("jjyh")) {
            callback.setEnabled(true);
        }
    }

    public boolean isNormalType() {
        return gameKind == 32;
    }

    public void showEditDialog() {
        editDialog = new Dialog(getActivity(), R.style.CustomDialogStyle);
        View editDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.editdialog_layout, null);
        editDialog.setCanceledOnTouchOutside(true);
        // The dialog width is 80% of the display width, so 1080 px gives 864 px. The height comes
        // from the activity window's attributes.
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lParams = getActivity().getWindow().getAttributes();
        lParams.width = (int) (d.getWidth() * 0.8);
        editDialog.setContentView(editDialogView, lParams);
        final EditText contentEdittext = (EditText) editDialog.findViewById(R.id.dialog_edit);
        TextView yesTextView = (TextView) editDialog.findViewById(R.id.editdialog_yes);
        TextView noTextView = (TextView) editDialog.findViewById(R.id.editdialog_cancle);
        contentEdittext.setFocusable(true);

        // The cancel text dismisses the dialog. The confirm listener gets the EditText so it can
        // read what was typed.
        noTextView.setOnClickListener(new DismissDialogListener(this));
        yesTextView.setOnClickListener(new ConfirmClickListener(this, contentEdittext));
        editDialog.show();
    }

    public void showTicketCheckDialog() {
        // A message saved under "checkticketrightbefore" takes priority over the ticketcorrect
        // resource text.
        String savedMessage = AppSettings.getString(getActivity(), "checkticketrightbefore");
        String message = TextUtils.isEmpty(savedMessage) ? getString(R.string.ticketcorrect) : savedMessage;
        MessageDialog mDialog = new MessageDialog(getActivity(),
                new ZeroCodeListener(this));
        mDialog.setTitleText("");
        mDialog.setMessageText(message);
        mDialog.setConfirmText("确定");
        mDialog.show();
    }

    /**
     * Acts only with an order id and a loaded record. A loss ("1") with a ticket code outside 5,
     * 6, 9, 10 and 17 shows the no-win background. A win ("2") with a code in that set hides the
     * panel. Every other combination leaves the panel as refreshView left it.
     */
    public void updateWinState() {
        if (hasOrderId() && projectInfo != null) {
            if (projectInfo.winStatus.equals("1")
                    && !TextUtils.isEmpty(ticketStatusCode)
                    && !ticketStatusCode.equals("5")
                    && !ticketStatusCode.equals("6")
                    && !ticketStatusCode.equals("9")
                    && !ticketStatusCode.equals("10")
                    && !ticketStatusCode.equals("17")) {//未中奖
                winDetailLayout.setBackgroundResource(R.drawable.no_win);
                winDetailLayout.setVisibility(View.VISIBLE);
            } else if (projectInfo.winStatus.equals("2")
                    && !TextUtils.isEmpty(ticketStatusCode)
                    && (ticketStatusCode.equals("5")
                    || ticketStatusCode.equals("6")
                    || ticketStatusCode.equals("9")
                    || ticketStatusCode.equals("10")
                    || ticketStatusCode.equals("17"))) {
                winDetailLayout.setVisibility(View.GONE);
            }
        }
    }

    /*
     * 取消预约
     */
    public void onCancelClick() {
        if (cancelState == 3 || cancelState == 1 || cancelState == 0) {
            showToast("催单15分钟后才能取消预约");
        } else if (cancelState == 2) {
            cancelProject();
        }
    }

    // 取消预约的网络调用
    public void cancelProject() {
        dataService.cancelOrder(projectNumber, getUserName()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderCallback(this),
                        new ErrorHandlerSubscriber(this, getActivity()));
    }

    /*
     * 催单
     */
    public void urgeOrder() {
        if (cancelState == 2 || cancelState == 3) {
            showToast("已催单");
        } else if (cancelState == 1) {
            dataService.urgeOrder(projectNumber, getUserName(), username)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RemindOrderCallback(this),
                            new ProofErrorSubscriber(this, getActivity()));
        } else {
            showToast("店主受理后15分钟才能催单");
        }
    }

    /**
     * Opens a letter to the customer with mode 2, and does nothing when no customer id was passed.
     */
    public void sendLetter() {
        if (!StringUtils.isEmpty(username)) {
            startActivity(SendLetterActivity.createIntent(getActivity(), "", username, 2));
        }
    }

    /**
     * The host must implement ShareCallback. Any other host fails at attach time with a
     * ClassCastException naming the expected interface.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            callback = (ShareCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "should implement BetRecordInfoCallback");
        }
    }

    /**
     * The button's current text decides the direction. Starting creates and starts a new timer
     * wired to BetRecordRefreshListener. Stopping halts the timer, clears the live entries and
     * restores the rows through refreshZucaiItems.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(scoreLiveButton)) {
            if (scoreLiveButton.getText().toString().equals(getString(R.string.startscorelive))) {
                liveRunning = true;
                scoreLiveButton.setText(getString(R.string.closescorelive));
                liveTimer = new ElapsedTimer(0, 60000, new BetRecordRefreshListener(this));
                liveTimer.start();
            } else {
                liveRunning = false;
                scoreLiveButton.setText(getString(R.string.startscorelive));
                if (liveTimer != null) {
                    liveTimer.stop();
                }
                if (scoreLiveItems != null) {
                    scoreLiveItems.clear();
                }
                refreshZucaiItems();
            }
        }
    }

    /**
     * Every argument defaults to "", so later equals calls on fromActivity, status, username and
     * lotteryId never meet null. inflater and context are kept for views built later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        inflater = LayoutInflater.from(getActivity());
        this.projectNumber = getArguments().getString("projectnumber", "");
        this.fanganBelong = getArguments().getString("fanganbelong", "");
        this.longProjectNum = getArguments().getString("LONGPROJECTNUM", "");
        this.status = getArguments().getString("m_status", "");
        this.username = getArguments().getString("m_username", "");
        this.fromActivity = getArguments().getString("m_fromwhichactivity", "");
        lotteryId = getArguments().getString("LOTTERYID", "");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_betrecordinfo, container, false);
    }

    /**
     * Stops the live timer so it does not keep firing after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveTimer != null) {
            liveTimer.stop();
        }
    }

    /**
     * Clears and reloads on every resume. Records with an order id and status "0", "2" or "3" also
     * load the order-button state. Records without an order id make the host hide its
     * callback-controlled element.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetViews();
        loadBetDetail();

        if (fromActivity.equals("HAVEORDERID")) {
            if (!StringUtils.isEmpty(status)
                    && (status.equals("2") || status.equals("3") || status.equals("0"))) {
                loadProjectStatus();
            }
        } else {
            callback.setVisible(false);
        }
    }

    /**
     * Sets up the WeChat API and binds the views before the loading indicator shows. The request
     * itself starts later, in onResume.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWeixin();
        bindViews(view);
        showLoading();
    }

    // 抄单购买
    public void chaseBuy() {
        //友盟统计点
        MobclickAgent.onEvent(context, "event_wodecaipiao_baocunfangan_chaodangoumai", getLotteryName(projectInfo.lotteryId));
        // Lottery 108 maps play type and bet way to a ticket type. "03" gives 12 for 和值 and 6
        // otherwise. "04" gives 13 for 和值 and 9 otherwise. "01" gives 11 for 和值 and 1 otherwise.
        // "02" gives 2. 胆拖 and every other play type are refused, so "04" with 和值 becomes type 13,
        // "组六和值".
        if (projectInfo.lotteryId.equals("108")) {
            int ticketType;
            String ticketName;
            switch (projectInfo.playType) {
                case "03":// 组三
                    switch (projectInfo.betWay) {
                        case "和值":
                            ticketType = 12;
                            ticketName = "组三和值";
                            break;
                        case "胆拖":
                            showToast("暂不支持该玩法抄单");
                            return;
                        default:
                            ticketType = 6;
                            ticketName = "组三单式";
                            break;
                    }
                    break;
                case "04":// 组六
                    switch (projectInfo.betWay) {
                        case "和值":
                            ticketType = 13;
                            ticketName = "组六和值";
                            break;
                        case "胆拖":
                            showToast("暂不支持该玩法抄单");
                            return;
                        default:
                            ticketType = 9;
                            ticketName = "组六单式";
                            break;
                    }
                    break;
                case "01":// 直选
                    if (projectInfo.betWay.equals("和值")) {
                        ticketType = 11;
                        ticketName = "直选和值";
                    } else {
                        ticketType = 1;
                        ticketName = "直选";
                    }
                    break;
                case "02":// 组选
                    ticketType = 2;
                    ticketName = "组选单式";
                    break;
                default:
                    showToast("暂不支持该玩法抄单");
                    return;
            }

            ArrayList<BetTicket> betTickets = BetTicketBuilder.buildPl3Tickets(projectInfo.betContents, projectInfo.playType, ticketName, (byte) ticketType);
            startActivity(ShuzicaiConfirmActivity.newIntent(getActivity(),
                    betTickets, projectInfo.lotteryId, projectInfo.playType, projectInfo.betWay, "", true, false));
        } else if (projectInfo.lotteryId.equals("003")) {
            ArrayList<BetTicket> betTickets = BetTicketBuilder.buildQlcTickets(projectInfo.betContents, projectInfo.betWay);
            startActivity(ShuzicaiConfirmActivity.newIntent(getActivity(),
                    betTickets, projectInfo.lotteryId, projectInfo.playType, projectInfo.betWay, "", true, false));
        } else if (projectInfo.lotteryId.equals("110")) {
            ArrayList<BetTicket> betTickets = BetTicketBuilder.buildQxcTickets(projectInfo.betContents);
            startActivity(ShuzicaiConfirmActivity.newIntent(getActivity(),
                    betTickets, projectInfo.lotteryId, projectInfo.playType, projectInfo.betWay, "", true, false));
        } else if (projectInfo.lotteryId.equals("109")) {
            ArrayList<BetTicket> betTickets = BetTicketBuilder.buildPl5Tickets(projectInfo.betContents);
            startActivity(ShuzicaiConfirmActivity.newIntent(getActivity(),
                    betTickets, projectInfo.lotteryId, projectInfo.playType, projectInfo.betWay, "", true, false));
        } else if (projectInfo.lotteryId.equals("111")) {
            ArrayList<BetTicket> betTickets = BetTicketBuilder.build22x5Tickets(projectInfo.betContents);
            startActivity(ShuzicaiConfirmActivity.newIntent(getActivity(),
                    betTickets, projectInfo.lotteryId, projectInfo.playType, projectInfo.betWay, "", true, false));
        } else if (projectInfo.lotteryId.equals("113")) {
            ArrayList<BetTicket> betTickets = BetTicketBuilder.buildDltTickets(projectInfo.betContents, projectInfo.betWay);
            startActivity(ShuzicaiConfirmActivity.newIntent(getActivity(),
                    betTickets, projectInfo.lotteryId, projectInfo.playType, projectInfo.betWay, "", true, false));
        } else if (projectInfo.lotteryId.equals("001")) {//双色球
            // 胆拖 bets are refused for lottery 001. Other bets are rebuilt from the bet contents
            // alone.
            if (projectInfo.betWay.equals("胆拖")) {
                showToast("双色球暂不支持胆拖抄单");
            } else {
                ArrayList<BetTicket> betTickets = BetTicketBuilder.buildSsqTickets(projectInfo.betContents);
                startActivity(ShuzicaiConfirmActivity.newIntent(getActivity(),
                        betTickets, projectInfo.lotteryId, projectInfo.playType, projectInfo.betWay, "", true, false));
            }
        } else if (projectInfo.lotteryId.equals("119") || projectInfo.lotteryId.equals("121")
                || projectInfo.lotteryId.equals("107")) { // 十一选五
            if (projectInfo.betWay.equals("胆拖")) {
                showToast("11选5暂不支持胆拖抄单");
                return;
            }
            int ticketType;
            String ticketName;
            if (projectInfo.lotteryId.equals("107")) {
                switch (projectInfo.playType) {
                    case "02":
                        ticketType = 17;
                        ticketName = "任选二";
                        break;
                    case "03":
                        ticketType = 18;
                        ticketName = "任选三";
                        break;
                    case "04":
                        ticketType = 19;
                        ticketName = "任选四";
                        break;
                    case "05":
                        ticketType = 20;
                        ticketName = "任选五";
                        break;
                    case "06":
                        ticketType = 21;
                        ticketName = "任选六";
                        break;
                    case "07":
                        ticketType = 22;
                        ticketName = "任选七";
                        break;
                    case "08":
                        ticketType = 23;
                        ticketName = "任选八";
                        break;
                    case "09":
                        ticketType = 12;
                        ticketName = "前一直选";
                        break;
                    case "10":
                        ticketType = 13;
                        ticketName = "前二直选";
                        break;
                    case "11":
                        ticketType = 15;
                        ticketName = "前三直选";
                        break;
                    case "12":
                        ticketType = 14;
                        ticketName = "前二组选";
                        break;
                    case "13":
                        ticketType = 16;
                        ticketName = "前三组选";
                        break;
                    default:
                        showToast("暂不支持该玩法抄单");
                        return;
                }
            } else {
                switch (projectInfo.playType) {
                    case "01":
                        ticketType = 12;
                        ticketName = "前一直选";
                        break;
                    case "02":
                        ticketType = 17;
                        ticketName = "任选二";
                        break;
                    case "03":
                        ticketType = 18;
                        ticketName = "任选三";
                        break;
                    case "04":
                        ticketType = 19;
                        ticketName = "任选四";
                        break;
                    case "05":
                        ticketType = 20;
                        ticketName = "任选五";
                        break;
                    case "06":
                        ticketType = 21;
                        ticketName = "任选六";
                        break;
                    case "07":
                        ticketType = 22;
                        ticketName = "任选七";
                        break;
                    case "08":
                        ticketType = 23;
                        ticketName = "任选八";
                        break;
                    case "09":
                        ticketType = 13;
                        ticketName = "前二直选";
                        break;
                    case "10":
                        ticketType = 15;
                        ticketName = "前三直选";
                        break;
                    case "11":
                        ticketType = 14;
                        ticketName = "前二组选";
                        break;
                    case "12":
                        ticketType = 16;
                        ticketName = "前三组选";
                        break;
                    default:
                        showToast("暂不支持该玩法抄单");
                        return;
                }
            }
            ArrayList<BetTicket> betTickets = BetTicketBuilder.build11x5Tickets(projectInfo.betContents, (byte) ticketType, ticketName);
            startActivity(ShuzicaiConfirmActivity.newIntent(getActivity(),
                    betTickets, projectInfo.lotteryId, projectInfo.playType, projectInfo.betWay, "", true, false));
        } else if (projectInfo.lotteryId.equals("002")) {
            // Play type "04" is refused for lottery 002. Other play types pass play type and bet
            // way to the builder.
            if (projectInfo.playType.equals("04")) {
                showToast("暂不支持该玩法抄单");
            } else {
                ArrayList<BetTicket> betTickets = BetTicketBuilder.buildFc3dTickets(projectInfo.betContents, projectInfo.playType, projectInfo.betWay);
                startActivity(ShuzicaiConfirmActivity.newIntent(getActivity(),
                        betTickets, projectInfo.lotteryId, projectInfo.playType, projectInfo.betWay, "", true, false));
            }
        } else if (projectInfo.lotteryId.equals("300") || projectInfo.lotteryId.equals("301")) {//十四场, 任选九
            // Lottery 301 opens with play type 9 and 300 with 14. betCount must parse as an int,
            // or parseInt throws.
            MatchList matchList = new MatchList();
            matchList.matches.addAll(BetTicketBuilder.buildShisichangItems(projectInfo.betContents)); // items and matchList are the same list
            int playType = projectInfo.lotteryId.equals("301") ? 9 : 14;
            startActivity(ShiSiChangQRActivity.createIntent(getActivity(),
                    matchList, projectInfo.issue, playType, Integer.parseInt(projectInfo.betCount), true, false));
        } else if (projectInfo.lotteryId.equals("400")) {//北单
            // Play types "01" to "05" are recognised, but only "01" opens the screen. The others
            // toast their name. Any other play type toasts the generic message. The pass type is
            // split on commas as it is.
            Map<String, String> betdanlist = new HashMap<>();
            betdanlist.put("01", "单场胜平负");
            betdanlist.put("02", "上下盘单双");
            betdanlist.put("03", "单场总进球数");
            betdanlist.put("04", "单场半场胜平负");
            betdanlist.put("05", "单场比分");
            if (!betdanlist.containsKey(projectInfo.playType)) {
                showToast("对不起，暂不支持该玩法抄单");
            } else {
                ArrayList<BallSelectionManager> chips = BetTicketBuilder.buildBeidanItems(projectInfo.betContents);
                ArrayList<String> dansConditions = new ArrayList<>();
                String tempDansCondition = projectInfo.passType;
                if (tempDansCondition.contains(",")) {
                    Collections.addAll(dansConditions, tempDansCondition.split(","));
                } else {
                    dansConditions.add(tempDansCondition);
                }
                if (projectInfo.playType.equals("01")) {
                    startActivity(BeiDanQRActivity.newIntent(getActivity(),
                            Integer.parseInt(projectInfo.betCount), chips, dansConditions,
                            projectInfo.issue, ChineseNumber.getPlayPattern(projectInfo.playType, projectInfo.lotteryId), true, false));
                } else {
                    showToast("对不起，暂不支持" + betdanlist.get(projectInfo.playType) + "抄单");
                }
            }
        } else if (projectInfo.lotteryId.equals("201")) {//竞彩足球
            // "01", "10", "05", "03" and "04" open the football screen unless the pass type is 单关.
            // The pattern is 1 for "10", 16 for "01", 2 for "05" and a looked-up value for "03"
            // and "04". The recognised "06", "07" and "08" fall to the default toast with their
            // name.
            Map<String, String> betcailist = new HashMap<>();
            betcailist.put("01", "足球胜平负");
            betcailist.put("05", "足球比分");
            betcailist.put("03", "足球总进球");
            betcailist.put("04", "足球半全场胜平负");
            betcailist.put("06", "竞彩冠军");
            betcailist.put("07", "竞彩冠亚军");
            betcailist.put("08", "竞彩一场决胜");
            betcailist.put("10", "足球让球胜平负");
            if (!betcailist.containsKey(projectInfo.playType)) {
                showToast("对不起，暂不支持该玩法抄单");
            } else {
                ArrayList<BallSelectionManager> chips = BetTicketBuilder.buildJczqItems(projectInfo.betContents, projectInfo.playType);
                // "2x1,3x1" becomes the list ["2串1", "3串1"]. A pass type without commas becomes a
                // one-element list.
                String tempDansCondition = projectInfo.passType.replace("x", "串");
                ArrayList<String> dansConditions = new ArrayList<>();
                if (tempDansCondition.contains(",")) {
                    Collections.addAll(dansConditions, tempDansCondition.split(","));
                } else {
                    dansConditions.add(tempDansCondition);
                }
                switch (projectInfo.playType) {
                    case "01":
                    case "10":
                        if (projectInfo.passType.equals("单关")) {
                            showToast("对不起，暂不支持单关抄单");
                            break;
                        }
                        startActivity(JingcaiQRActivity.newIntent(getActivity(),
                                Integer.parseInt(projectInfo.betCount), chips, dansConditions,
                                projectIdText, projectInfo.playType.equals("10") ? (byte) 1 : (byte) 16, true, false));
                        break;
                    case "05":
                        if (projectInfo.passType.equals("单关")) {
                            showToast("对不起，暂不支持单关抄单");
                            break;
                        }
                        startActivity(JingcaiQRActivity.newIntent(getActivity(),
                                Integer.parseInt(projectInfo.betCount), chips, dansConditions,
                                projectIdText, (byte) 2, true, false));
                        break;
                    case "03":
                    case "04":
                        if (projectInfo.passType.equals("单关")) {
                            showToast("对不起，暂不支持单关抄单");
                            break;
                        }
                        startActivity(JingcaiQRActivity.newIntent(getActivity(),
                                Integer.parseInt(projectInfo.betCount), chips, dansConditions,
                                projectIdText, ChineseNumber.getPlayPattern(projectInfo.playType, projectInfo.lotteryId), true, false));
                        break;

                    default:
                        showToast("对不起，暂不支持" + betcailist.get(projectInfo.playType) + "抄单");
                        break;
                }
            }
        } else if (projectInfo.lotteryId.equals("200")) {//竞彩篮球
            // For basketball, a 单关 pass type empties the pass list. Play types "06" to "09" map to
            // patterns 11 to 14. Any other play type leaves the pattern at 0 and is refused after
            // the selections are built.
            String tempDansCondition = projectInfo.passType.replace("x", "串");
            ArrayList<String> dansConditions = new ArrayList<>();
            if (tempDansCondition.contains(",")) {
                Collections.addAll(dansConditions, tempDansCondition.split(","));
            } else {
                dansConditions.add(tempDansCondition);
            }
            if (projectInfo.passType.equals("单关")) {
                dansConditions.clear();
            }
            ArrayList<BallSelectionManager> chips = BetTicketBuilder.buildJclqItems(projectInfo.betContents, projectInfo.playType);
            int playPattern;
            switch (projectInfo.playType) {
                case "06":
                    playPattern = 11;
                    break;
                case "07":
                    playPattern = 12;
                    break;
                case "08":
                    playPattern = 13;
                    break;
                case "09":
                    playPattern = 14;
                    break;
                default:
                    playPattern = 0;
                    break;
            }
            if (playPattern != 0) {
                startActivity(JingCaiBasketBallQRActivity.newIntent(getActivity(),
                        Integer.parseInt(projectInfo.betCount), chips, dansConditions,
                        projectIdText, (byte) playPattern, true, false));
            } else {
                showToast("对不起，暂不支持该玩法抄单");
            }
        } else {
            showToast("对不起，暂不支持该彩种抄单");
        }
    }
}
