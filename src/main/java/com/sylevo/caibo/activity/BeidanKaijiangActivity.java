/*
 * Shows draw results for one issue, filtered by match name. onCreate builds the list and two
 * filter popups, then requests the issue list. A 311 reply fills the time filter and requests one
 * issue's details as 786. The 786 reply rebuilds resultList and the distinct match names, and
 * filterResults pushes the visible subset to the adapter. The match filter is filled lazily from
 * matchNames the first time it opens, and its checked type-3 items decide which matches remain
 * listed.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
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

import java.util.ArrayList;

public class BeidanKaijiangActivity extends BaseKaijiangActivity {
	FilterPopup timeFilterPopup;
	FilterPopup matchFilterPopup;
	ArrayList<String> matchNames;
	ListView listView;
	BeidanKaijiangAdapter kaijiangAdapter;
	LinearLayout titleLayout;
	TextView emptyText;
	ArrayList<BeidanMatchGroup> resultList;
	ArrayList<ControlGroup> matchGroups = new ArrayList<ControlGroup>();
	ArrayList<ControlGroup> timeGroups = new ArrayList<ControlGroup>();
	/**
	 * Index among TextView children only, used by refreshTabColors; -1 leaves every tab in the
	 * unselected colour.
	 */
	int selectedTabIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beidankaijiang);
		initViews();
		loadKaijiang();
	}

	/**
	 * Opens the wait dialog, which the 786 branch of ResponseSuccess or ResponseError closes.
	 */
	final void requestIssueDetail(String extLotteryNo) {
		startLogoWaitDialog();
		RequestSender.getInstance().sendContentItem(new com.sylevo.caibo.item.RequestItem(786, "786", getHandler(), "2",
				extLotteryNo));
	}

	private void initViews() {
		setTitle("北京单场开奖");
		initLogoWaitDialog(true);
		setLeftButtonVisiable(false);
		setRighttButtonVisiable(false);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		listView = (ListView) findViewById(R.id.jczq_lv_kaijiang);
		titleLayout = (LinearLayout) findViewById(R.id.jckj_lin_title);
		emptyText = (TextView) findViewById(R.id.jckj_tv_nonedata);
		initMatchAdapter();
		initMatchFilter();
		initTimeFilter();
	}

	private void loadKaijiang() {
		requestKaijiangList();
	}

	/**
	 * The wait dialog opened here stays up through a 311 reply, which sends the 786 request whose
	 * reply closes it.
	 */
	private void requestKaijiangList() {
		startLogoWaitDialog();
		RequestSender.getInstance().sendTextAlt(
				(RequestCallback) getHandler(), "400_kaijiang");
	}

	private void initMatchAdapter() {
		kaijiangAdapter = new BeidanKaijiangAdapter(this);
		listView.setAdapter(kaijiangAdapter);
	}

	/**
	 * The single "比赛" group starts empty; showMatchFilter fills it when it is first opened.
	 */
	private void initMatchFilter() {
		ArrayList<ControlItem> items = new ArrayList<ControlItem>();
		String name = "比赛";
		ControlGroup group = new ControlGroup(name, items);
		group.setExpanded(true);
		matchGroups.add(group);
		matchFilterPopup = new FilterPopup(this, matchGroups, "赛事筛选",
				new KaijiangRefreshCallback(this));

	}

	/**
	 * The time group starts empty and is filled from each 311 reply.
	 */
	private void initTimeFilter() {
		ArrayList<ControlItem> items = new ArrayList<ControlItem>();
		String name = "时间选择";
		ControlGroup group = new ControlGroup(name, items);
		timeGroups.add(group);
		timeFilterPopup = new FilterPopup(this, timeGroups, "时间",
				new KaijiangSelectionCallback(this),
				8);
	}

	/**
	 * Only checked items of type 3, the per-match entries, are returned; the type 1 and type 4
	 * entries from fillMatchFilter are skipped even when checked.
	 */
	private ArrayList<String> getCheckedMatchNames() {
		ArrayList<String> result = new ArrayList<String>();
		ControlGroup matchGroup = matchGroups.get(0);
		for (int i = 0; i < matchGroup.getItems().size(); i++) {
			ControlItem item = (ControlItem) matchGroup.getItems().get(i);
			if (!item.isChecked()) {
				continue;
			}
			if (item.getType() != 3) {
				continue;
			}
			result.add(item.getName());
		}
		return result;
	}

	private void updateEmptyView() {
		if (getResultList().size() == 0) {
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds the two fixed entries, then one checked type-3 item per match name. The last argument
	 * is 2 when isTopFiveLeague accepts the space-stripped name, and 1 otherwise.
	 */
	private void fillMatchFilter() {
		ArrayList<ControlItem> items = matchGroups.get(0).getItems();
		items.add(new ControlItem("全部", true, 1, 1));

		items.add(new ControlItem("仅五大联赛", false, 4, 2));

		for (int i = 0; i < getMatchNames().size(); i++) {
			String holdName = getMatchNames().get(i);
			String str = holdName.trim().replace(" ", "");

			if (isTopFiveLeague(str))
				items.add(new ControlItem(holdName, true,
						3, 2));
			else {
				items.add(new ControlItem(holdName, true,
						3, 1));
			}

		}
	}

	@Override
	public void NeedResend(int id, Message msg) {

	}

	@Override
	public void ResponseError(int id, Message msg, boolean isMec) {
		closeLogoWaitDialog();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void ResponseSuccess(int id, Message msg) {
		// The old results, names and match filter items are cleared, so the next showMatchFilter
		// rebuilds the filter from the new names. Names are deduplicated as they are collected.
		if (id == 786) {
			getMatchNames().clear();
			ArrayList<BeidanMatchGroup> infos = (ArrayList<BeidanMatchGroup>) msg.obj;
			getResultList().clear();
			matchGroups.get(0).getItems().clear();
			for (int i = 0; i < infos.size(); i++) {
				BeidanMatchGroup matchGroup = infos.get(i);

				getResultList().add(matchGroup);
				if (!getMatchNames().contains(matchGroup.getMatchName())) {
					getMatchNames().add(matchGroup.getMatchName());
				}
			}
			filterResults();
			closeLogoWaitDialog();
			updateEmptyView();
		} else if (id == 311) {
			final ArrayList<KaijiangIssueBean> issueBeans = (ArrayList<KaijiangIssueBean>) msg.obj;
			ControlGroup timeGroup = timeGroups.get(0);
			timeGroup.getItems().clear();
			int size = issueBeans.size();
			if (size > 0) {
				int index = 0;
				for (int i = 0; i < size; i++) {
					KaijiangIssueBean bean = issueBeans.get(i);
					boolean checked;
					// The last issue flagged "1" is preselected and requested: flags at positions
					// 1 and 4 request position 4, and no flag requests position 0.
					if (bean.getFirstDate().equals("1")) {
						checked = true;
						index = i;
					} else {
						checked = false;
					}
					ControlItem item = new ControlItem(bean.getIssue(),
							checked, 2, 0, bean.getIssue());
					timeGroup.getItems().add(item);
				}
				requestIssueDetail(issueBeans.get(index).getIssue());
			}
		}
	}

	@Override
	public void onTitleTabClick(String title) {
		if (title.equals(yigelouTv)) {
			showMatchFilter();
		} else if (title.equals(kaijiangOne)) {
			timeFilterPopup.show();
		}
	}

	@Override
	public void initTitleTabs() {
		setTitleTabs(true, false, true);
	}

	public ArrayList<BeidanMatchGroup> getResultList() {
		if (resultList == null) {
			resultList = new ArrayList<BeidanMatchGroup>();
		}
		return resultList;
	}

	public void filterResults() {
		// With nothing checked, every match name counts, so unchecking all entries shows the full
		// list rather than an empty one.
		ArrayList<String> checkedMatchNames = getCheckedMatchNames();
		if (checkedMatchNames.size() == 0)
			checkedMatchNames = getMatchNames();
		ArrayList<BeidanMatchGroup> tmp = new ArrayList<BeidanMatchGroup>();
		for (int i = 0; i < getResultList().size(); i++) {
			BeidanMatchGroup matchGroup = getResultList().get(i);
			if (!checkedMatchNames.contains(matchGroup.getMatchName()))
				continue;
			tmp.add(matchGroup);
		}
		kaijiangAdapter.setMatches(tmp);
		kaijiangAdapter.notifyDataSetChanged();
	}

	public void showMatchFilter() {
		// Fills the filter only while its group is empty, so earlier check states survive until a
		// 786 reply clears them.
		ControlGroup g = matchGroups.get(0);
		if (g.getItems().size() == 0) {
			fillMatchFilter();
		}
		matchFilterPopup.show();
	}

	public ArrayList<String> getMatchNames() {
		if (matchNames == null) {
			matchNames = new ArrayList<String>();
		}
		return matchNames;
	}

	public void refreshTabColors() {
		kaijiangAdapter.notifyDataSetChanged();
		// j advances only on TextView children: with children [TextView, divider, TextView] and
		// selectedTabIndex 1, the second TextView gets white1.
		for (int i = 0, j = 0; i < titleLayout.getChildCount(); i++) {
			if (!(titleLayout.getChildAt(i) instanceof TextView)) {
				continue;
			}
			TextView child = (TextView) titleLayout.getChildAt(i);
			if (j == selectedTabIndex) {
				child.setTextColor(getResources().getColor(R.color.white1));
			} else {
				child.setTextColor(getResources().getColor(
						R.color.wanfa_type1));
			}
			j++;
		}
	}

}
