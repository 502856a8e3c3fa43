/*
 * Shows one day's finished 竞彩足球 results and lets the user change the day and the league. Loading
 * runs in two steps. reloadData asks for the list of dates. ResponseSuccess fills the date filter
 * from the 311 reply and calls onItemSelected for the flagged date, and that date's 786 reply
 * replaces allMatches. The league filter is then rebuilt from those matches, and applyLeagueFilter
 * copies the kept ones into matches, which is the list the adapter draws. refreshList redraws the
 * rows and colours the five play tabs from selectedIndex.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.db.KaijiangIssueBean;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.core.data.BeidanMatchGroup;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.FilterPopup;
import com.zentarex.control.MessageDialog;

import java.util.ArrayList;

/**
 * 竞彩足球赛果：按日期列出已开奖的比赛，每场一行，五个玩法（胜平负、让球胜平负、比分、总进球、半全场）的
 * 赛果和赔率各占一格，选中的玩法标红。日期由请求 311（"201_kaijiang"）得到，某天的赛果由 786（"1", 日期）
 * 得到，回复 786 为 ArrayList&lt;BeidanMatchGroup&gt;。可按联赛筛选。
 */
public class JingcaiZuqiuKaijiangActivity extends BaseKaijiangActivity {

    /**
     * Tab titles in column order; a tab's position in this array is the selectedIndex that
     * clicking it sets.
     */
    static final String[] PLAY_NAMES = { "胜平负", "让球", "比分", "总进球", "半全场" };

    ListView listView;
    LinearLayout titleLayout;
    TextView emptyText;
    KaijiangAdapter adapter;
    /** 当前日期的全部赛果，以及按联赛筛过的 */
    ArrayList<BeidanMatchGroup> allMatches = new ArrayList<BeidanMatchGroup>();
    /**
     * applyLeagueFilter replaces this list rather than clearing it, so getMatchGroups returns
     * whichever list is current at call time.
     */
    ArrayList<BeidanMatchGroup> matches = new ArrayList<BeidanMatchGroup>();
    /** 标红的玩法列 */
    int selectedIndex;
    /**
     * Last date passed to onItemSelected; it stays empty until a non-empty date is chosen.
     */
    String currentDate = "";
    /** 日期选择 */
    ArrayList<ControlGroup> kaijiangThree = new ArrayList<ControlGroup>();
    FilterPopup dateFilter;
    /**
     * Holds a single group, whose items fillLeagueFilter rebuilds for every 786 reply.
     */
    ArrayList<ControlGroup> leagueGroups = new ArrayList<ControlGroup>();
    FilterPopup leagueFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jcbasketkaijiang);
        setTitle("竞彩足球开奖");
        initLogoWaitDialog(true);
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        listView = (ListView) findViewById(R.id.jczq_lv_kaijiang);
        titleLayout = (LinearLayout) findViewById(R.id.jckj_lin_title);
        emptyText = (TextView) findViewById(R.id.jckj_tv_nonedata);
        emptyText.setText("暂无赛果");
        emptyText.setGravity(Gravity.CENTER);
        adapter = new KaijiangAdapter(this);
        listView.setAdapter(adapter);
        // One equal-width tab per play name (width 0, weight 1). Clicking a tab stores its index
        // and redraws, so the red column follows the tab.
        for (int i = 0; i < PLAY_NAMES.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(PLAY_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = index;
                    refreshList();
                }
            });
            titleLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // The date filter starts with an empty group; its items are filled once the 311 reply
        // arrives.
        kaijiangThree.add(new ControlGroup("时间选择", new ArrayList<ControlItem>()));
        dateFilter = new FilterPopup(this, kaijiangThree, "时间", new KaijiangSelectionCallback(this), 3);
        ControlGroup leagues = new ControlGroup("比赛", new ArrayList<ControlItem>());
        leagues.setExpanded(true);
        leagueGroups.add(leagues);
        // Whatever action the league popup reports, the filter is reapplied from the current check
        // states.
        leagueFilter = new FilterPopup(this, leagueGroups, "赛事筛选", new com.zentarex.control.DialogCallback() {
            @Override
            public boolean handleAction(int action, Object... params) {
                applyLeagueFilter();
                return true;
            }
        });
        // Starts the date request; the results request follows from its reply.
        reloadData();
    }

    @Override
    public void initTitleTabs() {
        setTitleTabs(true, true, false);
    }

    @Override
    public void onTitleTabClick(String title) {
        // yigelouTv opens the league filter and kaijiangOneUp opens the date filter; any other
        // title does nothing.
        if (title.equals(yigelouTv)) {
            leagueFilter.show();
        } else if (title.equals(kaijiangOneUp)) {
            dateFilter.show();
        }
    }

    /**
     * Returns the filtered list, not allMatches.
     */
    public ArrayList<BeidanMatchGroup> getMatchGroups() {
        return matches;
    }

    /** 日期列表（311） */
    void reloadData() {
        startLogoWaitDialog();
        RequestSender.getInstance().sendTextAlt((RequestCallback) getHandler(), "201_kaijiang");
    }

    /** 选了一个日期 */
    void onItemSelected(String date) {
        // A null or empty date is ignored, leaving currentDate and the shown results as they were.
        if (date == null || date.length() == 0) {
            return;
        }
        currentDate = date;
        startLogoWaitDialog();
        RequestSender.getInstance().sendContentItem(new com.sylevo.caibo.item.RequestItem(786, "786", getHandler(), "1", date));
    }

    /** 重画列表和玩法标签 */
    void refreshList() {
        adapter.notifyDataSetChanged();
        for (int i = 0; i < titleLayout.getChildCount(); i++) {
            ((TextView) titleLayout.getChildAt(i)).setTextColor(getResources().getColor(
                    i == selectedIndex ? R.color.red : R.color.wanfa_type1));
        }
        // Exactly one of the empty text and the list is visible, chosen by whether the filtered
        // list is empty.
        emptyText.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(matches.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds the league items: 全部, then 仅五大联赛, then one checked type-3 item per distinct league
     * name in first-seen order. The last argument is 2 for a top-five league, judged on the name
     * with spaces removed, and 1 otherwise. For matches in leagues A, B, A it adds items for A and
     * B only.
     */
    private void fillLeagueFilter() {
        ArrayList<ControlItem> items = leagueGroups.get(0).getItems();
        items.clear();
        items.add(new ControlItem("全部", true, 1, 1));
        items.add(new ControlItem("仅五大联赛", false, 4, 2));
        ArrayList<String> names = new ArrayList<String>();
        for (BeidanMatchGroup group : allMatches) {
            if (!names.contains(group.getMatchName())) {
                names.add(group.getMatchName());
                items.add(new ControlItem(group.getMatchName(), true, 3,
                        isTopFiveLeague(group.getMatchName().trim().replace(" ", "")) ? 2 : 1));
            }
        }
    }

    /** 只显示勾选的联赛（一个都没勾时全部显示） */
    void applyLeagueFilter() {
        // Only type-3 items are league names, so 全部 and 仅五大联赛 never enter the checked list.
        ArrayList<String> checked = new ArrayList<String>();
        for (ControlItem item : leagueGroups.get(0).getItems()) {
            if (item.getType() == 3 && item.isChecked()) {
                checked.add(item.getName());
            }
        }
        // A new list is built, and the adapter receives the fresh reference through setItems.
        matches = new ArrayList<BeidanMatchGroup>();
        for (BeidanMatchGroup group : allMatches) {
            // With nothing checked, the test passes for every match, so all matches are shown.
            if (checked.isEmpty() || checked.contains(group.getMatchName())) {
                matches.add(group);
            }
        }
        adapter.setItems(matches);
        refreshList();
    }

    @Override
    public void ResponseSuccess(int id, Message msg) {
        closeLogoWaitDialog();
        // 311: each issue becomes a date item, checked when its getFirstDate is "1". index keeps
        // the last flagged position and stays 0 if none is flagged. With flags on items 2 and 4,
        // the issue at 4 is loaded.
        if (id == 311 && msg.obj instanceof ArrayList) {
            ArrayList<KaijiangIssueBean> beans = (ArrayList<KaijiangIssueBean>) msg.obj;
            ArrayList<ControlItem> items = kaijiangThree.get(0).getItems();
            items.clear();
            int index = 0;
            for (int i = 0; i < beans.size(); i++) {
                boolean checked = "1".equals(beans.get(i).getFirstDate());
                if (checked) {
                    index = i;
                }
                items.add(new ControlItem(beans.get(i).getIssue(), checked, 2, 0, beans.get(i).getIssue()));
            }
            // With no dates there is nothing to request, so only the empty view is shown.
            if (!beans.isEmpty()) {
                onItemSelected(beans.get(index).getIssue());
            } else {
                refreshList();
            }
        } else if (id == 786 && msg.obj instanceof ArrayList) {
            // 786 replaces allMatches. League items are rebuilt before filtering so that the
            // filter works on this day's league names.
            allMatches = (ArrayList<BeidanMatchGroup>) msg.obj;
            fillLeagueFilter();
            applyLeagueFilter();
        }
    }

    @Override
    public void ResponseError(int id, Message msg, boolean flag) {
        // Any failed request closes the wait dialog and asks whether to reload.
        closeLogoWaitDialog();
        new MessageDialog(this, 1, new KaijiangReloadCallback(this), "提示", "获取赛果失败，是否重新加载？").show();
    }
}
