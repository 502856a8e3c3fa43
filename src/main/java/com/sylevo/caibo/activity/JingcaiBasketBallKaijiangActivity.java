/*
 * Shows basketball lottery results for one issue, with a league filter popup and an issue-date
 * filter popup. onCreate builds the views, the adapter and both popups, then sends a text request
 * for the draw list. A 311 response fills the date filter from the issue list and calls
 * requestIssueResult for the flagged issue, which sends request 786. A 786 response replaces the
 * match list and the distinct league names. refreshList then passes only the matches whose league
 * is checked in the filter to the adapter. League filter items are built lazily the first time the
 * popup opens and are cleared on every 786 response, so they are rebuilt from the new leagues.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.db.KaijiangIssueBean;
import com.sylevo.caibowin.R;
import com.sylevo.core.data.BeidanMatchGroup;
import com.sylevo.lottery.bean.BeidanMatchItem;
import com.sylevo.lottery.bean.KaijiangCellHolder;
import com.sylevo.lottery.bean.ScoreOption;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.FilterPopup;
import com.zentarex.control.SelectDialog;

import java.util.ArrayList;

public class JingcaiBasketBallKaijiangActivity extends BaseKaijiangActivity {
	FilterPopup timeFilterDialog;
	FilterPopup matchFilterDialog;

	ArrayList<String> leagueNames;
	ArrayList<BeidanMatchGroup> matches;
	KaijiangChildAdapter adapter;
	ArrayList<ControlGroup> matchFilterItems = new ArrayList<ControlGroup>();
	ArrayList<ControlGroup> timeFilterItems = new ArrayList<ControlGroup>();
	ListView listView;
	LinearLayout titleLayout;
	TextView emptyText;

	/**
	 * 当前选中的标签
	 */
	int selectedTab = -1;

	/**
	 * Maps tab positions 0 to 2 to play names; any other value gives the last name.
	 */
	private String getTabName(int id) {
		if (id == 0)
			return "胜分差";
		else if (id == 1) {
			return "大小分";
		} else if (id == 2) {
			return "让球胜负";
		} else
			return "胜负";
	}

	/**
	 * Splits on "-" and needs at least three parts; with fewer, every part stays empty and only
	 * the unit characters remain. For parts A, B and C, type 2 gives B with the month unit and C
	 * with the day unit, type 3 adds A with the year unit in front, and any other type returns "".
	 */
	private String formatDate(String srcDate, int type) {

		String outputDate = "";
		String[] dateArray = srcDate.split("-");
		String year = "", month = "", day = "";
		if (dateArray.length >= 3) {
			year = dateArray[0];
			month = dateArray[1];
			day = dateArray[2];
		}

		if (type == 2) {
			outputDate = month + "月" + day + "日";
		} else if (type == 3) {
			outputDate = year + "年" + month + "月" + day + "日";
		}
		return outputDate;
	}

	/**
	 * Opens the wait dialog; the 786 response closes it after the list is refreshed.
	 */
	final void requestIssueResult(String issueNo) {
		startLogoWaitDialog();
		com.sylevo.caibo.service.RequestSender.getInstance().sendContentItem(new com.sylevo.caibo.item.RequestItem(786, "786", getHandler(), "5",
				issueNo));
	}

	private void initViews() {
		setTitle("竞彩篮球开奖");
		initLogoWaitDialog(true);
		setLeftButtonVisiable(false);
		setRighttButtonVisiable(false);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		listView = (ListView) findViewById(R.id.jczq_lv_kaijiang);
		titleLayout = (LinearLayout) findViewById(R.id.jckj_lin_title);
		emptyText = (TextView) findViewById(R.id.jckj_tv_nonedata);

		initAdapter();
		initMatchFilter();
		initTimeFilter();
	}

	private void loadData() {
		this.requestKaijiangList();
	}

	private void requestKaijiangList() {
		startLogoWaitDialog();
		com.sylevo.caibo.service.RequestSender.getInstance().sendTextAlt((RequestCallback) getHandler(),
				"200_kaijiang");
	}

	private void initAdapter() {
		adapter = new KaijiangChildAdapter(this);
		listView.setAdapter(adapter);
	}

	private void initMatchFilter() {
		ArrayList<ControlItem> controlItems = new ArrayList<ControlItem>();
		ControlGroup cg = new ControlGroup("比赛", controlItems);
		cg.setExpanded(true);
		matchFilterItems.add(cg);
		matchFilterDialog = new FilterPopup(JingcaiBasketBallKaijiangActivity.this,
				matchFilterItems, "赛事筛选", new KaijiangRefreshCallback(this));
	}

	private void initTimeFilter() {
		ArrayList<ControlItem> controlItems = new ArrayList<ControlItem>();
		ControlGroup cg = new ControlGroup("时间选择", controlItems);
		timeFilterItems.add(cg);
		timeFilterDialog = new FilterPopup(JingcaiBasketBallKaijiangActivity.this,
				timeFilterItems, "时间", new KaijiangSelectionCallback(this));
	}

	/**
	 * Only checked items of type 3, the per-league items, count here; the "all" item (type 1) and
	 * the top-five item (type 4) are ignored.
	 */
	private ArrayList<String> getSelectedLeagues() {
		ArrayList<String> selects = new ArrayList<String>();
		ControlGroup cg = matchFilterItems.get(0);
		for (int i = 0; i < cg.getItems().size(); i++) {
			ControlItem ci = (ControlItem) cg.getItems().get(i);
			if (ci.isChecked() && ci.getType() == 3)
				selects.add(ci.getName());
		}
		return selects;
	}

	private void updateEmptyView() {
		// Checks the full match list, not the filtered list, so a filter that hides everything
		// still shows the list view.
		if (getMatches().size() != 0) {
			listView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void NeedResend(int retCode, Message msg) {

	}

	@Override
	public void ResponseError(int retCode, Message msg, boolean isTimeout) {
		closeLogoWaitDialog();
	}

	@Override
	public void ResponseSuccess(int retCode, Message msg) {
		if (retCode == 786) {
			// Clearing the filter items makes showMatchFilter rebuild them from the new leagues,
			// which resets every league to checked.
			getLeagueNames().clear();
			ArrayList<BeidanMatchGroup> matchGroups = (ArrayList<BeidanMatchGroup>) msg.obj;
			getMatches().clear();
			matchFilterItems.get(0).getItems().clear();
			for (int i = 0; i < matchGroups.size(); i++) {
				BeidanMatchGroup bmg = matchGroups.get(i);
				getMatches().add(bmg);
				// The contains check keeps each league name once, in the order the names arrive.
				if (!getLeagueNames().contains(bmg.getLeagueName())) {
					getLeagueNames().add(bmg.getLeagueName());
				}
			}
			// The filter has just been cleared, so refreshList sees no checked league here and
			// shows every match.
			refreshList();
			closeLogoWaitDialog();

			updateEmptyView();
		} else if (retCode == 311) {
			ControlItem ci = null;
			ArrayList<KaijiangIssueBean> kaijiangIssueBeans = (ArrayList<KaijiangIssueBean>) msg.obj;
			ControlGroup cg = timeFilterItems.get(0);
			cg.getItems().clear();
			// Index 0 is used when no issue is flagged "1"; if several are flagged, the last one
			// wins.
			int selectedIssueIndex = 0;
			if (kaijiangIssueBeans.size() > 0) {
				for (int i = 0; i < kaijiangIssueBeans.size(); i++) {
					boolean selected = false;
					KaijiangIssueBean kaijiangIssueBean = kaijiangIssueBeans
							.get(i);
					if (kaijiangIssueBean.getFirstDate().equals("1")) {
						selected = true;
						selectedIssueIndex = i;
					}
					// The label is the issue formatted as month and day, and the raw issue string
					// is kept on the item.
					ci = new ControlItem(formatDate(kaijiangIssueBean.getIssue(), 2), selected,
							2, 0,
							kaijiangIssueBean.getIssue());
					cg.getItems().add(ci);
				}

				// The wait dialog stays open here because requestIssueResult starts it again and
				// the 786 response closes it; an empty list closes it in the else branch instead.
				String issue = kaijiangIssueBeans.get(selectedIssueIndex)
						.getIssue();

				requestIssueResult(issue);
			} else {
				closeLogoWaitDialog();
			}
		}
	}

	/**
	 * Builds one group from the match item at tabPosition, which must be a valid index into the
	 * group's match items. Each option is marked selected when its score equals the item's result.
	 */
	public void showOddsDialog(BeidanMatchGroup matchGroup, KaijiangCellHolder kcHolder, int tabPosition) {
		ArrayList<ControlGroup> groups = new ArrayList<ControlGroup>();
		ArrayList<ControlItem> items = new ArrayList<ControlItem>();
		BeidanMatchItem matchItem = (BeidanMatchItem) matchGroup.getMatchItems().get(
				tabPosition);
		for (int i = 0; i < matchItem.getOptionCount(); i++) {

			ScoreOption oddsItem = (ScoreOption) matchItem
					.getOptions().get(i);
			boolean selected = matchItem.getResult().equals(
					oddsItem.score);
			items.add(new ControlItem(oddsItem.score, selected,
					2, 1));
		}
		ControlGroup cg = new ControlGroup(matchGroup.getHostName() + "VS"
				+ matchGroup.getGuestName(), items);
		cg.setExpanded(true);
		groups.add(cg);
		new SelectDialog(this, groups, getTabName(tabPosition),
				new KaijiangSelectCallback(this, groups, matchItem, kcHolder)).show();
	}

	@Override
	public void onTitleTabClick(String viewId) {
		// yigelouTv opens the league filter and kaijiangOneUp opens the date filter; other ids do
		// nothing.
		if (viewId.equals(yigelouTv))
			showMatchFilter();
		else if (viewId.equals(kaijiangOneUp)) {
			timeFilterDialog.show();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jcbasketkaijiang);
		initViews();
		loadData();
	}

	@Override
	public void initTitleTabs() {
		setTitleTabs(true, true, false);
	}

	/**
	 * Created lazily so callers never get null.
	 */
	public ArrayList<BeidanMatchGroup> getMatches() {
		if (matches == null)
			matches = new ArrayList<BeidanMatchGroup>();
		return matches;
	}

	public void refreshList() {
		ArrayList<String> selectedLeagues = getSelectedLeagues();
		ArrayList<String> checkLeagues;
		// With no league checked, every known league passes, so all matches are shown.
		if (selectedLeagues.size() == 0)
			checkLeagues = getLeagueNames();
		else
			checkLeagues = selectedLeagues;
		ArrayList<BeidanMatchGroup> selectedMatchGroups = new ArrayList<BeidanMatchGroup>();
		BeidanMatchGroup matchGroup;
		for (int i = 0; i < getMatches().size(); i++) {
			matchGroup = getMatches().get(i);
			if (checkLeagues.contains(matchGroup.getLeagueName())) {
				selectedMatchGroups.add(matchGroup);
			}
		}
		adapter.setItems(selectedMatchGroups);

		adapter.notifyDataSetChanged();
	}

	public void showMatchFilter() {
		if (matchFilterItems.get(0).getItems().size() == 0)
			buildMatchFilterItems();
		matchFilterDialog.show();
	}

	private void buildMatchFilterItems() {
		ControlItem ci;
		ArrayList<ControlItem> controlItems = matchFilterItems.get(0).getItems();
		// Adds a checked "all" item and an unchecked "top five leagues" item, then one checked
		// item per league. A league matched by isTopFiveLeague after spaces are removed gets the
		// last argument 2; any other league gets 1.
		ci = new ControlItem("全部", true, 1, 1);
		controlItems.add(ci);
		ci = new ControlItem("仅五大联赛", false, 4, 2);
		controlItems.add(ci);
		for (int i = 0; i < getLeagueNames().size(); i++) {
			String leagueName = getLeagueNames().get(i);
			if (isTopFiveLeague(leagueName.trim().replace(" ", "")))
				ci = new ControlItem(leagueName, true, 3, 2);
			else
				ci = new ControlItem(leagueName, true, 3, 1);
			controlItems.add(ci);
		}

	}

	public ArrayList<String> getLeagueNames() {
		if (leagueNames == null)
			leagueNames = new ArrayList<String>();
		return leagueNames;
	}

	/**
	 * Refreshes the adapter, then colours the title tabs. Only TextView children are counted, so
	 * the TextView at position selectedTab turns white and the rest use the normal colour.
	 */
	public void updateTabColors() {
		adapter.notifyDataSetChanged();
		int index = 0;
		for (int i = 0; i < titleLayout.getChildCount(); i++) {
			if (titleLayout.getChildAt(i) instanceof TextView) {
				TextView tv = (TextView) titleLayout.getChildAt(i);
				if (index == selectedTab) {
					tv.setTextColor(getResources().getColor(R.color.white1));
				} else {
					tv.setTextColor(getResources()
							.getColor(R.color.wanfa_type1));
				}
				index++;
			}
		}
	}
}
