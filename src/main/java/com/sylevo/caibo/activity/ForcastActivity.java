/*
 * Shows the analysis screen for one match. It has a header that collapses above a five-page
 * ViewPager, plus a betting area whose rows depend on the play type. onCreate reads either a
 * ForecastBean or a BallSelectionManager from the intent, binds the views, and lets
 * updateLayoutVisibility choose between the betting area and the zhongli area. The add*Row methods
 * inflate check-box rows into touzhuLayout, fill them with odds from whichever bean is present,
 * and attach listener objects. Scroll callbacks from the fragments move the header and switch the
 * title. Page-scroll callbacks align each fragment's scroll with the header. Leaving the screen
 * returns the bean through buildResultIntent.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.db.ImgAndText;
import com.sylevo.caibowin.R;
import com.sylevo.fragment.ForcastBaseFragment;
import com.sylevo.fragment.OnForcastActionListener;
import com.sylevo.fragment.OnForcastScrollListener;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.core.bean.ForecastBean;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.OptionDialog;
import com.zentarex.widget.ForcastTab;
import com.zentarex.widget.ImgTextPopup;
import com.zentarex.widget.ResultListAdapter;

import java.util.ArrayList;

/**
 * The InflateParams suppression covers the dialog and every betting row, all of which are inflated
 * with a null parent and then attached explicitly with setContentView or addView.
 */
@SuppressLint("InflateParams")
public class ForcastActivity extends BaseFragmentActivity implements
        OnPageChangeListener, OnClickListener, OnForcastActionListener,
        OnForcastScrollListener {
    /**
     * Filled in layout order by addUpDownDoubleRow, so position i matches item i of list 6 and
     * odds i of the manager.
     */
    ArrayList<CheckBox> updownCheckBoxes = new ArrayList<CheckBox>();
    /**
     * Filled by addBanQuanChangRow; buildResultIntent reads each checked box's tag from here when
     * the play type code is 4.
     */
    ArrayList<CheckBox> banquanchangCheckBoxes = new ArrayList<CheckBox>();
    /**
     * Filled by addGoalsRow; buildResultIntent joins the tags of the checked boxes when the play
     * type code is 3.
     */
    ArrayList<CheckBox> goalsCheckBoxes = new ArrayList<CheckBox>();
    TextView hostTeamView;
    TextView guestTeamView;
    TextView timeWeatherView;
    View headerView;
    Button leagueButton;
    TextView hostOrderView;
    TextView guestOrderView;
    LinearLayout zhongliLayout;
    TextView zhongliText;
    LinearLayout touzhuLayout;
    ViewPager viewPager;
    ForcastPagerAdapter pagerAdapter;
    ForcastTab forcastTab;
    View tabGroupView;

    public String leagueName;
    public String hostName;
    public String guestName;
    public String matchDate;
    public String matchTime;
    String matchId;
    boolean isCurrent;
    ForecastBean forecastBean;
    BallSelectionManager ballSelectionManager;
    public byte playType;
    ImgTextPopup popup;
    ArrayList<ImgAndText> menuItems = new ArrayList<ImgAndText>();

    /**
     * Handed to every page fragment by ForcastPagerAdapter.getItem, so fragment data results reach
     * this activity through it.
     */
    ActionCallback actionCallback = new ForcastDataCallback(this);

    /**
     * Current vertical offset of the header, kept between minTranslation and 0 by onScrollChanged;
     * onPageScrolled reads it on pre-Honeycomb devices.
     */
    int translationY = 0;
    /**
     * Most negative header offset allowed; once a page has scrolled by at least its magnitude, the
     * title switches to the two-line form.
     */
    int minTranslation;
    int extraOffset;

    /**
     * Builds the launch intent for the ForecastBean path. onCreate reads the same three keys, and
     * because forecastBean is tested before ballSelectionManager everywhere, this bean decides the
     * screen's behaviour.
     */
    public static Intent createForcastIntent(Context context, ForecastBean bean,
            boolean isCurrent, byte pType) {
        Intent intent = new Intent(context, ForcastActivity.class);
        intent.putExtra("sfcbean", bean);
        intent.putExtra("iscurrent", isCurrent);
        intent.putExtra("playtype", pType);
        return intent;
    }

    /**
     * Builds the launch intent for the BallSelectionManager path, which enables the odds rows and
     * the custom result string set in buildResultIntent.
     */
    public static Intent createBallIntent(Context context,
            BallSelectionManager bsManager, boolean isCurrent, byte pType) {
        Intent intent = new Intent(context, ForcastActivity.class);
        intent.putExtra("jcbean", bsManager);
        intent.putExtra("iscurrent", isCurrent);
        intent.putExtra("playtype", pType);
        return intent;
    }

    /**
     * Shows a dialog that splits item list 9 of the manager into three grids. Each grid gets
     * cloned items and an adapter whose mode is 1, 2 or 3 for a current match and 4 otherwise. The
     * OK and clear buttons receive listeners that share the dialog and callback.
     */
    void showPassDialog(ActionCallback callback,
            BallSelectionManager bsManager) {
        final Dialog submitDialog = new Dialog(this, R.style.noTitleDialog);

        View ava = LayoutInflater.from(this).inflate(
                R.layout.beidan_matchpass_dialog, null);

        Button ok = (Button) ava.findViewById(R.id.zucaipassmatch_btn_ok);
        Button clear = (Button) ava.findViewById(R.id.zucaipassmatch_btn_clear);

        GridView gvsheng = (GridView) ava.findViewById(R.id.zucaipassmatch_gvsheng);
        GridView gvping = (GridView) ava.findViewById(R.id.zucaipassmatch_gvping);
        GridView gvfu = (GridView) ava.findViewById(R.id.zucaipassmatch_gvfu);

        ArrayList<BallItem> arrsheng = new ArrayList<BallItem>();
        ArrayList<BallItem> arrping = new ArrayList<BallItem>();
        ArrayList<BallItem> arrfu = new ArrayList<BallItem>();

        // Odds are matched to items by index, so any items past the end of the odds array show
        // "-".
        int length_giveups = bsManager.getItems(9).size();
        int length_goalteams = bsManager.getOdds().length;

        for (int i = 0; i < length_giveups; i++) {
            BallItem ni = (BallItem) bsManager.getItems(9)
                    .get(i);
            if (i < length_goalteams) {
                // The 'a' and 'd' characters are stripped before two-decimal formatting; for
                // example "1.85a" becomes "1.85" first.
                ni.setOdds(DateFormatter.formatDecimal(bsManager.getOdds()[i]
                        .replace("a", "").replace("d", ""), 2));
            } else {
                ni.setOdds("-");
            }

        }

        try {
            // With play type code 2 the items split as 13, 5 and 13 (indices 0-12, 13-17, 18-30);
            // otherwise they split as 10, 5 and 10 (0-9, 10-14, 15-24). A shorter list throws, and
            // the catch below reports that.
            if (DateFormatter.getPlayTypeCode(playType) == 2) {
                for (int i = 0; i < 13; i++) {
                    // Cloning happens after the odds were written above, so the copies carry the
                    // formatted odds.
                    arrsheng.add((BallItem) ((BallItem) bsManager
                            .getItems(9).get(i)).clone());
                }
                for (int i = 13; i < 18; i++) {
                    arrping.add((BallItem) ((BallItem) bsManager
                            .getItems(9).get(i)).clone());
                }
                for (int i = 18; i < 31; i++) {
                    arrfu.add((BallItem) ((BallItem) bsManager.getItems(9)
                            .get(i)).clone());
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    arrsheng.add((BallItem) ((BallItem) bsManager
                            .getItems(9).get(i)).clone());
                }
                for (int i = 10; i < 15; i++) {
                    arrping.add((BallItem) ((BallItem) bsManager
                            .getItems(9).get(i)).clone());
                }
                for (int i = 15; i < 25; i++) {
                    arrfu.add((BallItem) ((BallItem) bsManager.getItems(9)
                            .get(i)).clone());
                }
            }

            ResultListAdapter rlasheng = new ResultListAdapter(arrsheng,
                    ForcastActivity.this, isCurrent ? 1 : 4, bsManager);
            ResultListAdapter rlaping = new ResultListAdapter(arrping,
                    ForcastActivity.this, isCurrent ? 2 : 4, bsManager);
            ResultListAdapter rlafu = new ResultListAdapter(arrfu,
                    ForcastActivity.this, isCurrent ? 3 : 4, bsManager);
            gvsheng.setAdapter(rlasheng);
            gvping.setAdapter(rlaping);
            gvfu.setAdapter(rlafu);

            ((TextView) ava.findViewById(R.id.touzhutitle_tv_zhudui))
                    .setText(bsManager.getHostName());
            ((TextView) ava.findViewById(R.id.touzhutitle_tv_kedui))
                    .setText(bsManager.getGuestName());

            ((TextView) ava.findViewById(R.id.touzhutitle_tv_oupeisheng))
                    .setText(bsManager.getEuroWin());
            ((TextView) ava.findViewById(R.id.touzhutitle_tv_oupeiping))
                    .setText(bsManager.getEuroDraw());
            ((TextView) ava.findViewById(R.id.touzhutitle_tv_oupeifu))
                    .setText(bsManager.getEuroLose());

            ok.setOnClickListener(new ForcastSubmitClickListener(this,
                    submitDialog, rlasheng, bsManager, rlaping, rlafu, callback));
            clear.setOnClickListener(new ForcastDismissClickListener(this,
                    submitDialog));

        } catch (Exception e) {
            // The error is only toasted and the dialog is still shown, possibly with empty grids
            // or buttons that have no listeners if the failure came early.
            showToast(e.getMessage());
        }

        submitDialog.setContentView(ava);
        submitDialog.show();
    }

    /**
     * Matches the two titles added in showTitleAndMenu; any other title does nothing.
     */
    void handleMenuItem(String title) {
        if (title.equals("定制")) {
            // An unset value (-1) is treated as 0 before the option dialog shows it, the same rule
            // isDingzhiDisabled uses.
            int switchOn = AppSettings.getSettingInt(context, "forcastdingzhi");
            if (switchOn == -1) {
                switchOn = 0;
            }
            new OptionDialog(context, new ForcastDingzhiSwitchCallback(this),
                    switchOn).show();
        } else if (title.equals("微博讨论")) {
            // The topic passed on is the host and guest names joined by "VS".
            startActivity(TimeLineTopicActivity.createIntent(context, hostName
                    + "VS" + guestName));
        }
    }

    /**
     * The column width argument is not used; the method only hides the betting area.
     */
    final void hideTouzhu(int touzhuColumns) {
        touzhuLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the six-box mixed row. The plain result and handicap boxes each take a third of
     * touzhuColumns; for example, 900 px gives 300 px per box.
     */
    final void addHuntouRow(int touzhuColumns) {
        LinearLayout huntouLayout = (LinearLayout) inflater.inflate(
                R.layout.forcast_touzhu_huntou_layout, null);
        CheckBox huntou_win = (CheckBox) huntouLayout
                .findViewById(R.id.forcast_touzhu_cbx_huntou_win);
        CheckBox huntou_draw = (CheckBox) huntouLayout
                .findViewById(R.id.forcast_touzhu_cbx_huntou_draw);
        CheckBox huntou_lose = (CheckBox) huntouLayout
                .findViewById(R.id.forcast_touzhu_cbx_huntou_lose);
        CheckBox huntou_rangwin = (CheckBox) huntouLayout
                .findViewById(R.id.forcast_touzhu_cbx_huntou_rangwin);
        CheckBox huntou_rangdraw = (CheckBox) huntouLayout
                .findViewById(R.id.forcast_touzhu_cbx_huntou_rangdraw);
        CheckBox huntou_ranglose = (CheckBox) huntouLayout
                .findViewById(R.id.forcast_touzhu_cbx_huntou_ranglose);
        LinearLayout.LayoutParams llparams = null;
        llparams = (LinearLayout.LayoutParams) huntou_win.getLayoutParams();
        llparams.width = touzhuColumns / 3;
        huntou_win.setLayoutParams(llparams);
        llparams = (LinearLayout.LayoutParams) huntou_draw.getLayoutParams();
        llparams.width = touzhuColumns / 3;
        huntou_draw.setLayoutParams(llparams);
        llparams = (LinearLayout.LayoutParams) huntou_lose.getLayoutParams();
        llparams.width = touzhuColumns / 3;
        huntou_lose.setLayoutParams(llparams);
        llparams = (LinearLayout.LayoutParams) huntou_rangwin
                .getLayoutParams();
        llparams.width = touzhuColumns / 3;
        huntou_rangwin.setLayoutParams(llparams);
        llparams = (LinearLayout.LayoutParams) huntou_rangdraw
                .getLayoutParams();
        llparams.width = touzhuColumns / 3;
        huntou_rangdraw.setLayoutParams(llparams);
        llparams = (LinearLayout.LayoutParams) huntou_ranglose
                .getLayoutParams();
        llparams.width = touzhuColumns / 3;
        huntou_ranglose.setLayoutParams(llparams);
        // Labels are set only when there are at least six mixed odds. Indices 0-2 are the plain
        // results and 3-5 the handicap results, and the handicap value is appended to index 3.
        if (ballSelectionManager.getMixedOdds().length >= 6) {
            huntou_win.setText("胜    " + ballSelectionManager.getMixedOdds()[0]);
            huntou_draw.setText("平    " + ballSelectionManager.getMixedOdds()[1]);
            huntou_lose.setText("负    " + ballSelectionManager.getMixedOdds()[2]);
            huntou_rangwin.setText("胜    " + ballSelectionManager.getMixedOdds()[3]
                    + "  " + ballSelectionManager.getHandicap());
            huntou_rangdraw.setText("平    " + ballSelectionManager.getMixedOdds()[4]);
            huntou_ranglose.setText("负    " + ballSelectionManager.getMixedOdds()[5]);
        }
        // Checked state is restored before any listener is attached, so restoring does not trigger
        // the listeners.
        huntou_win.setChecked(ballSelectionManager.isWinChecked());
        huntou_draw.setChecked(ballSelectionManager.isDrawChecked());
        huntou_lose.setChecked(ballSelectionManager.isLoseChecked());
        huntou_rangwin.setChecked(ballSelectionManager.isHandicapWinChecked());
        huntou_rangdraw.setChecked(ballSelectionManager.isHandicapDrawChecked());
        huntou_ranglose.setChecked(ballSelectionManager.isHandicapLoseChecked());
        // A "-" in the first mixed odd disables the three plain boxes and leaves them without
        // listeners; the handicap boxes get listeners in every case.
        if (ballSelectionManager.getMixedOdds().length > 0
                && ballSelectionManager.getMixedOdds()[0].equals("-")) {
            huntou_win.setEnabled(false);
            huntou_draw.setEnabled(false);
            huntou_lose.setEnabled(false);
        } else {
            huntou_win.setOnCheckedChangeListener(new ForcastCheckboxLAltListener(
                    this));
            huntou_draw.setOnCheckedChangeListener(new ForcastCheckboxMListener(
                    this));
            huntou_lose.setOnCheckedChangeListener(new ForcastCheckboxNAltListener(
                    this));
        }
        huntou_rangwin.setOnCheckedChangeListener(new ForcastCheckboxIAltListener(
                this));
        huntou_rangdraw.setOnCheckedChangeListener(new ForcastCheckboxJListener(
                this));
        huntou_ranglose.setOnCheckedChangeListener(new ForcastCheckboxKAltListener(
                this));
        touzhuLayout.addView(huntouLayout);
    }

    /**
     * Builds the three-box result row for the manager path. Each box is a third of the width and
     * has a second line showing the matching euro odds value.
     */
    final void addWinOrLoseRow(int touzhuColumns) {
        LinearLayout winorloseLayout = (LinearLayout) inflater
                .inflate(R.layout.forcast_touzhu_winorlose_layout, null);
        CheckBox win = (CheckBox) winorloseLayout
                .findViewById(R.id.forcast_touzhu_cbx_win);
        CheckBox draw = (CheckBox) winorloseLayout
                .findViewById(R.id.forcast_touzhu_cbx_draw);
        CheckBox lose = (CheckBox) winorloseLayout
                .findViewById(R.id.forcast_touzhu_cbx_lost);
        LinearLayout.LayoutParams llparams = null;
        llparams = (LinearLayout.LayoutParams) win.getLayoutParams();
        llparams.width = touzhuColumns / 3;
        win.setLayoutParams(llparams);
        llparams = (LinearLayout.LayoutParams) draw.getLayoutParams();
        llparams.width = touzhuColumns / 3;
        draw.setLayoutParams(llparams);
        llparams = (LinearLayout.LayoutParams) lose.getLayoutParams();
        llparams.width = touzhuColumns / 3;
        lose.setLayoutParams(llparams);
        String winSp = DateFormatter.formatDecimal(ballSelectionManager.getWinSp()
                .replace("a", "").replace("d", ""), 2);
        String drawSp = DateFormatter.formatDecimal(ballSelectionManager.getDrawSp()
                .replace("a", "").replace("d", ""), 2);
        String loseSp = DateFormatter.formatDecimal(ballSelectionManager.getLoseSp()
                .replace("a", "").replace("d", ""), 2);
        // A handicap of exactly "0" is left out of the win label; any other value follows the SP.
        win.setText("胜    "
                + winSp
                + "    "
                + (ballSelectionManager.getHandicap().equals("0") ? "" : ballSelectionManager
                        .getHandicap()) + "\n欧    " + ballSelectionManager.euroWinValue);
        draw.setText("平    " + drawSp + "\n欧    " + ballSelectionManager.euroDrawValue);
        lose.setText("负    " + loseSp + "\n欧    " + ballSelectionManager.euroLoseValue);
        win.setChecked(ballSelectionManager.isWinChecked());
        draw.setChecked(ballSelectionManager.isDrawChecked());
        lose.setChecked(ballSelectionManager.isLoseChecked());
        win.setOnCheckedChangeListener(new ForcastWinOrLoseWinListener(this));
        draw.setOnCheckedChangeListener(new ForcastCheckboxMAltListener(this));
        lose.setOnCheckedChangeListener(new ForcastWinOrLoseLoseListener(this));
        touzhuLayout.addView(winorloseLayout);
    }

    /**
     * Menu items must be in menuItems before initMenuPopup, because the popup is built from that
     * list. The null listener set here is replaced there by the popup's anchor listener.
     */
    private void showTitleAndMenu() {
        setTitleText();
        setLeftButton(R.drawable.title_btn_back, this);
        setRightButton(R.drawable.actionmenu_more_bg, (OnClickListener) null);
        menuItems.add(new ImgAndText(R.drawable.forcast_icon_dingzhi, "定制"));
        menuItems.add(new ImgAndText(R.drawable.forcast_icon_topic, "微博讨论"));
        initMenuPopup();
    }

    /**
     * Appends the match label after a hyphen only when getMatchLabel returns non-empty text.
     */
    private void setTitleText() {
        if (!TextUtils.isEmpty(getMatchLabel())) {
            showTitle("赛事分析"
                    + "-" + getMatchLabel());
        } else {
            showTitle("赛事分析");
        }
    }

    private void initMenuPopup() {
        // Converts 150 dp to pixels; for example, density 2.0 gives a 300 px wide popup.
        int width = (int) (150.0F * displayMetrics.density);
        popup = new ImgTextPopup(this, menuItems, width,
                new ForcastTextCallback(this));
        getRightButton().setOnClickListener(popup.anchorClickListener);
    }

    /**
     * Finds the views and wires the pager to the adapter and the tab strip; onCreate calls it
     * before updateLayoutVisibility, which relies on these fields.
     */
    private void bindViews() {
        hostTeamView = (TextView) findViewById(R.id.forcast_tv_host);
        guestTeamView = (TextView) findViewById(R.id.forcast_tv_guest);
        timeWeatherView = (TextView) findViewById(R.id.forcast_tv_timeandweather);
        leagueButton = (Button) findViewById(R.id.forcast_btn_league);
        hostOrderView = (TextView) findViewById(R.id.forcast_tv_hostorder);
        guestOrderView = (TextView) findViewById(R.id.forcast_tv_guestorder);
        zhongliLayout = (LinearLayout) findViewById(R.id.forcast_ll_zhongli);
        touzhuLayout = (LinearLayout) findViewById(R.id.forcast_ll_touzhu);
        zhongliText = (TextView) findViewById(R.id.forcast_tv_zhongli);

        viewPager = (ViewPager) findViewById(R.id.forcast_pager);
        // A limit of 4 with five pages keeps every page within reach of any selected page, so the
        // fragments stay alive for onPageScrolled to iterate.
        viewPager.setOffscreenPageLimit(4);

        headerView = (View) findViewById(R.id.forcast_header);
        // The adapter reads matchId when it creates fragments; onCreate assigns matchId only after
        // this method returns.
        pagerAdapter = new ForcastPagerAdapter(this,
                getSupportFragmentManager());
        // This activity acts as both listeners, receiving fragment actions and the scroll and
        // loading callbacks.
        pagerAdapter.setParentListener(this);
        pagerAdapter.setLoadingListener(this);
        viewPager.setAdapter(pagerAdapter);
        tabGroupView = (View) findViewById(R.id.forcast_tab_groupview);
        forcastTab = new ForcastTab(context, tabGroupView);
        forcastTab.bindViewPager(viewPager);
        forcastTab.setPageListener(this);
    }

    /**
     * Formats the kickoff and weather text. For an input of three dash-separated date parts, a
     * space, then a time, it keeps the second and third date parts and the time up to its last
     * colon, so "19:30:00" gives "19:30". In every other shape the date part stays empty, and the
     * weather is still appended after six spaces.
     */
    public String formatMatchInfo(String matchStartTime, String weather) {
        String animaction = "";
        if (matchStartTime.contains(" ")) {
            String mds[] = matchStartTime.split(" ");
            if (mds != null && mds.length == 2) {
                String mdcs[] = mds[0].split("-");
                if (mdcs != null && mdcs.length == 3) {
                    if (mds[1].contains(":")) {
                        animaction = mdcs[1] + "月" + mdcs[2] + "日" + "   "
                                + mds[1].substring(0, mds[1].lastIndexOf(":"))
                                + "开赛";
                    }
                }
            }
        }
        animaction += "      " + weather;
        return animaction;
    }

    @Override
    public void handleFailure(int tag, Message msg) {
    }

    /**
     * Closes the progress indicator opened by showLoading once a response arrives.
     */
    @Override
    public void handleMessage(int tag, Message msg) {
        closeProgress();
    }

    @Override
    public void handleMessageFlagged(int tag, Message msg, boolean isFlagged) {
        closeProgress();
    }

    /**
     * Assumes the check box's parent is a LinearLayout, because the cast would fail for any other
     * layout params.
     */
    public void setCheckBoxWidth(CheckBox checkBox, int width) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) checkBox
                .getLayoutParams();
        params.width = width;
        checkBox.setLayoutParams(params);
    }

    /**
     * Only scrolls from the visible page move the header. The offset is the negated scroll,
     * clamped at minTranslation; with minTranslation -300, a scroll of 120 gives -120 and a scroll
     * of 500 gives -300.
     */
    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y,
            int oldx, int oldy, int tabIndex) {
        if (viewPager.getCurrentItem() == tabIndex) {
            int scrollY = scrollView.getScrollY();

            translationY = Math.max(-scrollY, minTranslation);
            ViewCompat.setTranslationY(headerView, translationY);
            // Before Honeycomb, ViewCompat translation has no effect, so the top margin carries
            // the same offset instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) headerView
                        .getLayoutParams();
                flp.topMargin = translationY;
                headerView.setLayoutParams(flp);
            }
            // With minTranslation -300, a scroll of 300 or more shows the two-line match title and
            // anything less restores the plain title.
            if (scrollY >= Math.abs(minTranslation)) {
                // show action bar title
                updateTitle(true);
            } else {
                updateTitle(false);
            }
        }
    }

    /**
     * Builds the four-box row for item list 6. Each box is half the width and is labelled with its
     * tag followed by the odds at the same index.
     */
    protected void addUpDownDoubleRow(int touzhuColumns) {
        LinearLayout updownDoubleLayout = (LinearLayout) inflater
                .inflate(R.layout.forcast_touzhu_updowndouble_layout, null);
        CheckBox shandan = (CheckBox) updownDoubleLayout
                .findViewById(R.id.forcast_touzhu_cbx_updowndouble_shangdan);
        CheckBox shangshuang = (CheckBox) updownDoubleLayout
                .findViewById(R.id.forcast_touzhu_cbx_updowndouble_shangshuang);
        CheckBox xiadan = (CheckBox) updownDoubleLayout
                .findViewById(R.id.forcast_touzhu_cbx_updowndouble_xiadan);
        CheckBox xiashuang = (CheckBox) updownDoubleLayout
                .findViewById(R.id.forcast_touzhu_cbx_updowndouble_xiashuang);
        setCheckBoxWidth(shandan, touzhuColumns / 2);
        setCheckBoxWidth(shangshuang, touzhuColumns / 2);
        setCheckBoxWidth(xiadan, touzhuColumns / 2);
        setCheckBoxWidth(xiashuang, touzhuColumns / 2);
        updownCheckBoxes.add(shandan);
        updownCheckBoxes.add(shangshuang);
        updownCheckBoxes.add(xiadan);
        updownCheckBoxes.add(xiashuang);
        // If the odds array is shorter than the item count for type 6, the boxes keep their layout
        // text, stay unchecked and get no listeners.
        if (ballSelectionManager.getOdds().length >= BallSelectionManager
                .getItemCount(6)) {
            int length = BallSelectionManager.getItemCount(6);
            for (int i = 0; i < length; i++) {
                BallItem bi = (BallItem) ballSelectionManager.getItems(6)
                        .get(i);
                updownCheckBoxes
                        .get(i)
                        .setText(
                                updownCheckBoxes.get(i).getTag().toString()
                                        + "    "
                                        + DateFormatter
                                                .formatDecimal(ballSelectionManager.getOdds()[i]
                                                        .replace("a", "")
                                                        .replace("d", ""), 2));
                updownCheckBoxes.get(i).setChecked(bi.isSelected());
                // The index given to the listener ties the box to the BallItem at the same
                // position.
                updownCheckBoxes.get(i).setOnCheckedChangeListener(
                        new ForcastBetItemListener6(this, i));
            }
        }
        touzhuLayout.addView(updownDoubleLayout);
    }

    /**
     * In expanded mode the title shows host VS guest at scaled size 16 over the label and kickoff
     * time at size 10, on multiple centred lines. Collapsed mode falls back to setTitleText on a
     * single line.
     */
    public void updateTitle(boolean showInfoOnLine) {
        if (showInfoOnLine) {
            String header = hostName + "VS" + guestName;
            String info = "";
            if (!TextUtils.isEmpty(getMatchLabel())) {
                info = getMatchLabel() + "场" + "    ";
            }
            info += getMatchTimeText();

            String content = "";
            content += htmlHelper.buildMarkup("", getScaledSize(16), header);
            content += "\n";
            content += htmlHelper.buildMarkup("", getScaledSize(10), info);
            titleBar.titleView.setText(htmlHelper.parse(content));
            titleBar.titleView.setSingleLine(false);
            titleBar.titleView.setGravity(Gravity.CENTER);
        } else {
            setTitleText();
            titleBar.titleView.setSingleLine(true);
        }
    }

    /**
     * Returns the second space-separated token, for example "x 19:30" gives "19:30". Null or empty
     * input gives "", and input without a space comes back unchanged.
     */
    public String extractTime(String time) {
        String result = time;
        if (StringUtils.isEmpty(time)) {
            result = "";
        } else if (time.contains(" ")) {
            String[] times = time.split(" ");
            if (times.length > 1) {
                result = times[1];
            }
        }
        return result;
    }

    /**
     * Builds a single text row listing the names of the selected items from the list keyed by the
     * raw playType byte, not by its play type code.
     */
    protected void addMatchRow(int touzhuColumns) {
        LinearLayout matchLayout = (LinearLayout) inflater.inflate(
                R.layout.forcast_touzhu_match_layout, null);
        TextView textView = (TextView) matchLayout
                .findViewById(R.id.forcast_touzhu_tv_match);
        LinearLayout.LayoutParams llparams = null;
        llparams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        llparams.width = touzhuColumns;
        textView.setLayoutParams(llparams);

        ArrayList<BallItem> mbis = ballSelectionManager
                .getItems(playType);
        StringBuilder sb = new StringBuilder();
        for (BallItem bi : mbis) {
            if (bi.isSelected()) {
                sb.append(bi.getName()).append(",");
            }
        }
        String hehes = sb.toString();
        // Drops the trailing comma, so selections A and B read "A,B".
        if (hehes.length() > 0) {
            hehes = hehes.substring(0, hehes.length() - 1);
        }
        // With no selection the row shows a prompt in a muted colour on a transparent background;
        // otherwise it shows the names in white on the highlighted background.
        if (hehes.length() > 0) {
            textView.setText(hehes);
            textView.setTextColor(getColorById(R.color.white));
            matchLayout
                    .setBackgroundResource(R.drawable.forcast_touzhu_singleorgane);
        } else {
            textView.setText("点击选择投注选项");
            textView.setTextColor(getColorById(R.color.huanghui));
            matchLayout.setBackgroundColor(getColorById(R.color.trans));
        }
        // The click listener goes on the whole betting area, not just this row, and gets the text
        // view and row so it can update them.
        touzhuLayout.setOnClickListener(new ForcastSelectionClickListener(this,
                textView, matchLayout));
        touzhuLayout.addView(matchLayout);
    }

    /**
     * Builds a two-box row whose meaning depends on the play type code. Codes other than 10 and 17
     * add the row with its layout defaults.
     */
    protected void addErXuanYiRow(int touzhuColumns) {
        LinearLayout erxuanyiLayout = (LinearLayout) inflater
                .inflate(R.layout.forcast_touzhu_erxuanyi_layout, null);
        CheckBox win = (CheckBox) erxuanyiLayout
                .findViewById(R.id.forcast_touzhu_cbx_erxuanyi_win);
        CheckBox lost = (CheckBox) erxuanyiLayout
                .findViewById(R.id.forcast_touzhu_cbx_erxuanyi_lost);
        setCheckBoxWidth(win, touzhuColumns / 2);
        setCheckBoxWidth(lost, touzhuColumns / 2);
        if (DateFormatter.getPlayTypeCode(playType) == 10) {
            String rangText = "";
            // The minus sign is removed only for the zero test, so "-1" is displayed as "-1" while
            // "0" or "-0" shows nothing; non-numeric text throws.
            if (Double.parseDouble(ballSelectionManager.handicapValue.replace("-",
                    "")) != 0) {
                rangText = ballSelectionManager.handicapValue;
            }
            win.setText("胜      "
                    + DateFormatter.formatDecimal(ballSelectionManager.getWinSp()
                            .replace("a", "").replace("d", ""), 2) + "  "
                    + rangText);
            lost.setText("负      "
                    + DateFormatter.formatDecimal(ballSelectionManager.getLoseSp()
                            .replace("a", "").replace("d", ""), 2));
            win.setChecked(ballSelectionManager.isWinChecked());
            // The second box takes its checked state from the draw flag, not the lose flag.
            lost.setChecked(ballSelectionManager.isDrawChecked());
            win.setOnCheckedChangeListener(new ForcastFirstCheckListener(this));
            lost.setOnCheckedChangeListener(new ForcastSecondCheckListener(
                    this));
        } else if (DateFormatter.getPlayTypeCode(playType) == 17) {
            // A handicap without "-" selects mixed odds 3 and 2; otherwise odds 0 and 5 are used.
            // Odds appear only when there are exactly six.
            boolean isDingdan = ballSelectionManager.getHandicap().indexOf("-") == -1;
            boolean isLengthSix = ballSelectionManager.getMixedOdds().length == 6;
            if (isDingdan) {
                win.setText("不败      "
                        + (isLengthSix ? ballSelectionManager.getMixedOdds()[3] : ""));
                lost.setText("胜      "
                        + (isLengthSix ? ballSelectionManager.getMixedOdds()[2] : ""));
                win.setChecked(ballSelectionManager.isHandicapWinChecked());
                lost.setChecked(ballSelectionManager.isLoseChecked());
                win.setOnCheckedChangeListener(new ForcastCheckboxIListener(
                        this));
                lost.setOnCheckedChangeListener(new ForcastCheckboxNListener(
                        this));
            } else {
                win.setText("胜      "
                        + (isLengthSix ? ballSelectionManager.getMixedOdds()[0] : ""));
                lost.setText("不败      "
                        + (isLengthSix ? ballSelectionManager.getMixedOdds()[5] : ""));
                win.setChecked(ballSelectionManager.isWinChecked());
                lost.setChecked(ballSelectionManager.isHandicapLoseChecked());
                win.setOnCheckedChangeListener(new ForcastCheckboxLListener(
                        this));
                lost.setOnCheckedChangeListener(new ForcastCheckboxKListener(
                        this));
            }
        }
        touzhuLayout.addView(erxuanyiLayout);
    }

    /**
     * Builds the nine-box row for item list 8. Each box is a third of the width and is labelled
     * with its tag and the odds at the same index; the boxes are filled only when enough odds
     * exist.
     */
    protected void addBanQuanChangRow(int touzhuColumns) {
        LinearLayout banquanchangLayout = (LinearLayout) inflater
                .inflate(R.layout.forcast_touzhu_banquanchang_layout, null);
        CheckBox winwin = (CheckBox) banquanchangLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_winwin);
        CheckBox windraw = (CheckBox) banquanchangLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_windraw);
        CheckBox winlose = (CheckBox) banquanchangLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_winlose);
        CheckBox drawwin = (CheckBox) banquanchangLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_drawwin);
        CheckBox drawdraw = (CheckBox) banquanchangLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_drawdraw);
        CheckBox drawlose = (CheckBox) banquanchangLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_drawlose);
        CheckBox losewin = (CheckBox) banquanchangLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_losewin);
        CheckBox losedraw = (CheckBox) banquanchangLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_losedraw);
        CheckBox loselose = (CheckBox) banquanchangLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_loselose);
        banquanchangCheckBoxes.add(winwin);
        banquanchangCheckBoxes.add(windraw);
        banquanchangCheckBoxes.add(winlose);
        banquanchangCheckBoxes.add(drawwin);
        banquanchangCheckBoxes.add(drawdraw);
        banquanchangCheckBoxes.add(drawlose);
        banquanchangCheckBoxes.add(losewin);
        banquanchangCheckBoxes.add(losedraw);
        banquanchangCheckBoxes.add(loselose);
        for (int i = 0; i < banquanchangCheckBoxes.size(); i++) {
            setCheckBoxWidth(banquanchangCheckBoxes.get(i), touzhuColumns / 3);
        }
        if (ballSelectionManager.getOdds().length >= BallSelectionManager
                .getItemCount(8)) {
            int length = BallSelectionManager.getItemCount(8);
            for (int i = 0; i < length; i++) {
                BallItem bi = (BallItem) ballSelectionManager.getItems(8)
                        .get(i);
                banquanchangCheckBoxes
                        .get(i)
                        .setText(
                                banquanchangCheckBoxes.get(i).getTag()
                                        .toString()
                                        + "    "
                                        + DateFormatter
                                                .formatDecimal(ballSelectionManager.getOdds()[i]
                                                        .replace("a", "")
                                                        .replace("d", ""), 2));
                banquanchangCheckBoxes.get(i).setChecked(bi.isSelected());
                banquanchangCheckBoxes.get(i).setOnCheckedChangeListener(
                        new ForcastBetItemListener8(this, i));
            }
        }
        touzhuLayout.addView(banquanchangLayout);
    }

    /**
     * Builds the eight-box row. Each box is a quarter of the width and the item list is chosen by
     * the play type code, so 900 px gives 225 px per box.
     */
    public void addGoalsRow(int touzhuColumns) {
        LinearLayout goalsLayout = (LinearLayout) inflater.inflate(
                R.layout.forcast_touzhu_goals_layout, null);
        CheckBox zero = (CheckBox) goalsLayout
                .findViewById(R.id.forcast_touzhu_cbx_goals_zero);
        CheckBox oneGoal = (CheckBox) goalsLayout
                .findViewById(R.id.forcast_touzhu_cbx_goals_one);
        CheckBox twoGoals = (CheckBox) goalsLayout
                .findViewById(R.id.forcast_touzhu_cbx_goals_two);
        CheckBox threeGoals = (CheckBox) goalsLayout
                .findViewById(R.id.forcast_touzhu_cbx_goals_three);
        CheckBox fourGoals = (CheckBox) goalsLayout
                .findViewById(R.id.forcast_touzhu_cbx_goals_four);
        CheckBox fiveGoals = (CheckBox) goalsLayout
                .findViewById(R.id.forcast_touzhu_cbx_goals_five);
        CheckBox sixGoals = (CheckBox) goalsLayout
                .findViewById(R.id.forcast_touzhu_cbx_goals_six);
        CheckBox sevenGoals = (CheckBox) goalsLayout
                .findViewById(R.id.forcast_touzhu_cbx_goals_seven);
        goalsCheckBoxes.add(zero);
        goalsCheckBoxes.add(oneGoal);
        goalsCheckBoxes.add(twoGoals);
        goalsCheckBoxes.add(threeGoals);
        goalsCheckBoxes.add(fourGoals);
        goalsCheckBoxes.add(fiveGoals);
        goalsCheckBoxes.add(sixGoals);
        goalsCheckBoxes.add(sevenGoals);
        for (int i = 0; i < goalsCheckBoxes.size(); i++) {
            setCheckBoxWidth(goalsCheckBoxes.get(i), touzhuColumns / 4);
        }
        if (ballSelectionManager.getOdds().length >= BallSelectionManager
                .getItemCount(DateFormatter.getPlayTypeCode(playType))) {
            int length = BallSelectionManager.getItemCount(DateFormatter
                    .getPlayTypeCode(playType));
            for (int i = 0; i < length; i++) {
                BallItem bi = (BallItem) ballSelectionManager.getItems(
                        DateFormatter.getPlayTypeCode(playType)).get(i);
                // Odds are appended to the existing layout text; the last box uses two spaces
                // instead of four.
                if (i == length - 1) {
                    goalsCheckBoxes
                            .get(i)
                            .setText(
                                    goalsCheckBoxes
                                            .get(i)
                                            .getText()
                                            .toString()
                                            + "  "
                                            + DateFormatter
                                                    .formatDecimal(ballSelectionManager
                                                            .getOdds()[i]
                                                            .replace("a", "")
                                                            .replace("d", ""),
                                                            2));
                } else {
                    goalsCheckBoxes
                            .get(i)
                            .setText(
                                    goalsCheckBoxes
                                            .get(i)
                                            .getText()
                                            .toString()
                                            + "    "
                                            + DateFormatter
                                                    .formatDecimal(ballSelectionManager
                                                            .getOdds()[i]
                                                            .replace("a", "")
                                                            .replace("d", ""),
                                                            2));
                }
                goalsCheckBoxes.get(i).setChecked(bi.isSelected());
                goalsCheckBoxes.get(i).setOnCheckedChangeListener(
                        new ForcastBetItemListener(this, i));
            }
        }
        touzhuLayout.addView(goalsLayout);
    }

    /**
     * Builds the result row for the ForecastBean path. It reuses the win/draw/lose layout, but its
     * odds come from a comma-separated string.
     */
    public void addForecastRow(int touzhuColumns) {
        LinearLayout winorloseLayout = (LinearLayout) inflater
                .inflate(R.layout.forcast_touzhu_winorlose_layout, null);
        CheckBox win = (CheckBox) winorloseLayout
                .findViewById(R.id.forcast_touzhu_cbx_win);
        CheckBox draw = (CheckBox) winorloseLayout
                .findViewById(R.id.forcast_touzhu_cbx_draw);
        CheckBox lose = (CheckBox) winorloseLayout
                .findViewById(R.id.forcast_touzhu_cbx_lost);
        LinearLayout.LayoutParams llparams = null;
        llparams = (LinearLayout.LayoutParams) win.getLayoutParams();
        llparams.width = touzhuColumns / 3;
        win.setLayoutParams(llparams);
        llparams = (LinearLayout.LayoutParams) draw.getLayoutParams();
        llparams.width = touzhuColumns / 3;
        draw.setLayoutParams(llparams);
        llparams = (LinearLayout.LayoutParams) lose.getLayoutParams();
        llparams.width = touzhuColumns / 3;
        lose.setLayoutParams(llparams);
        String[] sps = new String[] { "", "", "" };
        // A null or empty odds string leaves three blank labels. A short list such as "2.10,3.20"
        // fills win and draw and leaves lose blank.
        if (forecastBean.odds != null && !forecastBean.odds.equals("")) {
            sps = forecastBean.odds.split(",");
        }
        int length = sps.length;
        win.setText("胜    " + (length >= 1 ? sps[0] : ""));
        draw.setText("平    " + (length >= 2 ? sps[1] : ""));
        lose.setText("负    " + (length >= 3 ? sps[2] : ""));
        win.setChecked(forecastBean.winSelected);
        draw.setChecked(forecastBean.drawSelected);
        lose.setChecked(forecastBean.loseSelected);
        win.setOnCheckedChangeListener(new ForcastFlagMListener(this));
        draw.setOnCheckedChangeListener(new ForcastFlagNListener(this));
        lose.setOnCheckedChangeListener(new ForcastFlagOListener(this));
        touzhuLayout.addView(winorloseLayout);
    }

    /**
     * True when the stored setting is unset (-1) or 0.
     */
    public boolean isDingzhiDisabled() {
        int switchOn = AppSettings.getSettingInt(context, "forcastdingzhi");
        if (switchOn == -1) {
            switchOn = 0;
        }
        return switchOn == 0;
    }

    /**
     * Chooses which area is visible, using forecastBean's zhongli value first, then the manager's,
     * or "" when neither is present.
     */
    public void updateLayoutVisibility() {
        String zl = "";
        if (forecastBean != null) {
            zl = forecastBean.zhongli;
        } else if (ballSelectionManager != null) {
            zl = ballSelectionManager.isZhongli;
        }

        // A value starting with "-" hides betting and shows the zhongli area; its text appears
        // only if the value contains "true" in any case.
        if (zl.startsWith("-")) {
            touzhuLayout.setVisibility(View.GONE);
            zhongliLayout.setVisibility(View.VISIBLE);
            if (zl.toLowerCase().contains("true")) {
                zhongliText.setVisibility(View.VISIBLE);
            }
        } else {
            zhongliLayout.setVisibility(View.GONE);
            if (isCurrent) {
                touzhuLayout.setVisibility(View.VISIBLE);
                // Runs after layout, so the posted adjustment can measure the now-visible betting
                // area; finished matches keep betting hidden.
                touzhuLayout.post(new ForcastLayoutAdjustRunnable(this));
            } else {
                touzhuLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes the label from forecastBean, or from the manager when its sequence value is not "0". A
     * label without the week character gets the manager's weekPrefix, even on the ForecastBean
     * path.
     */
    public String getMatchLabel() {
        String matchLabel = "";
        if (forecastBean != null) {
            matchLabel = forecastBean.matchLabel;
        } else if (ballSelectionManager != null) {
            matchLabel = (!ballSelectionManager.xuhao_shu.equals("0") ? ballSelectionManager.xuhao_shu
                    : "");
        }

        if (matchLabel.contains("周")) {
            return matchLabel;
        } else {
            String prefix = "";
            if (ballSelectionManager != null
                    && !StringUtils.isEmpty(ballSelectionManager.weekPrefix)) {
                prefix = ballSelectionManager.weekPrefix;
                return prefix + matchLabel;
            } else {
                return matchLabel;
            }
        }
    }

    /**
     * Keeps the time part of matchTime up to its last colon and adds the kickoff suffix. Empty
     * input gives "", and values without exactly one space pass through unchanged.
     */
    public String getMatchTimeText() {
        String time = "";
        if (StringUtils.isEmpty(matchTime)) {
            time = "";
        } else {
            time = matchTime;
            if (time.contains(" ")) {
                String mds[] = time.split(" ");
                if (mds != null && mds.length == 2) {
                    if (mds[1].indexOf(":") != -1) {
                        time = mds[1].substring(0, mds[1].lastIndexOf(":"));
                        time += "开赛";
                    }
                }
            }
        }
        return time;
    }

    /**
     * Packs whichever bean is present under "resultdata"; with neither, the extras bundle is
     * empty.
     */
    public Intent buildResultIntent() {
        Intent rintent = new Intent();
        Bundle bundle = new Bundle();
        if (ballSelectionManager != null) {
            // For play type codes 3 and 4, the tags of the checked boxes are joined, for example
            // "0,2", and stored on the manager before it is serialized.
            if (DateFormatter.getPlayTypeCode(playType) == 3) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < goalsCheckBoxes.size(); i++) {
                    if (goalsCheckBoxes.get(i).isChecked()) {
                        sb.append(goalsCheckBoxes.get(i).getTag().toString());
                        sb.append(",");
                    }
                }
                String temps = sb.toString();
                if (sb.length() > 0) {
                    temps = sb.substring(0, sb.length() - 1);
                }
                ballSelectionManager.setSelectedResult(temps);
            } else if (DateFormatter.getPlayTypeCode(playType) == 4) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < banquanchangCheckBoxes.size(); i++) {
                    if (banquanchangCheckBoxes.get(i).isChecked()) {
                        sb.append(banquanchangCheckBoxes.get(i).getTag()
                                .toString());
                        sb.append(",");
                    }
                }
                String temps = sb.toString();
                if (sb.length() > 0) {
                    temps = sb.substring(0, sb.length() - 1);
                }
                ballSelectionManager.setSelectedResult(temps);
            }
            bundle.putSerializable("resultdata", ballSelectionManager);
        } else if (forecastBean != null) {
            bundle.putSerializable("resultdata", forecastBean);
        }
        rintent.putExtras(bundle);
        return rintent;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        closeProgress();
    }

    /**
     * The back button in the title bar returns the result intent before finishing, the same as the
     * hardware back key.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(getLeftButton())) {
            setResult(RESULT_OK, buildResultIntent());
            finish();
        }
    }

    /**
     * The content view must be set before bindViews, and both beans must be read before
     * updateLayoutVisibility, which uses them and the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forcast_new_layout);
        forecastBean = (ForecastBean) getIntent().getSerializableExtra(
                "sfcbean");
        ballSelectionManager = (BallSelectionManager) getIntent()
                .getSerializableExtra("jcbean");
        isCurrent = getIntent().getBooleanExtra("iscurrent", false);
        playType = getIntent().getByteExtra("playtype", (byte) -1);
        bindViews();
        updateLayoutVisibility();

        // Delays the header adjustment 500 ms, giving the views time to be laid out.
        headerView.postDelayed(new ForcastLayoutRunnable(this), 500);

        showTitleAndMenu();

        if (forecastBean != null) {
            matchId = forecastBean.matchId;
        } else if (ballSelectionManager != null) {
            matchId = ballSelectionManager.getMatchId();
        }

        viewPager.post(new ForcastScrollToFirstRunnable(this));
        setTitleBarEnabled(true);
    }

    /**
     * Only sets the result; super then handles the key as usual, so the result is in place when
     * the activity finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK, buildResultIntent());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Keeps every page's scroll at or beyond the header's collapsed amount. Pages that scrolled
     * less are raised to it, and pages other than the current one are set to it exactly, so
     * switching tabs does not make the header jump.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        final int numFragments = pagerAdapter.getCount();
        for (int i = 0; i < numFragments; i++) {
            ForcastBaseFragment fragment = pagerAdapter.getFragments()
                    .valueAt(i);
            if (fragment != null && headerView != null) {
                int headerTranslationY = (int) Math.abs(ViewCompat
                        .getTranslationY(headerView));
                // Before Honeycomb the view's translation stays 0, so the stored translationY is
                // used instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    headerTranslationY = Math.abs(translationY);
                }

                if (fragment.stickyScroll.getScrollY() < headerTranslationY) {
                    fragment.setScrollY(headerTranslationY);
                } else {
                    if (position != i) {
                        fragment.setScrollY(headerTranslationY);
                    }
                }
            }
        }
    }

    /**
     * Selecting a page asks its fragment to load data if it has not already, so pages load lazily.
     */
    @Override
    public void onPageSelected(int position) {
        // fragment 加载数据
        if (pagerAdapter != null)
            pagerAdapter.getFragments().get(position).ensureLoaded();
    }
}
