/*
 * Shows the signed-in user's PK bet records or the overall results, page by page, for one issue at
 * a time; recordType (1 or 3) picks which kind. On create it asks for the issue list; the 369
 * reply fills the issue lists, picks the first issue as selectedIssue and asks for its records.
 * Replies 370/374 replace an issue's records and 371/375 append the next page. Records, page
 * numbers and has-more flags are kept per issue in three maps, so switching issues keeps what was
 * already loaded. The title bar toggles a sliding issue panel, and the right button opens a menu
 * or the login screen.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.db.ImgAndText;
import com.sylevo.caibo.db.PKData;
import com.sylevo.caibo.db.PKIssue;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.widget.ImgTextPopup;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;
import java.util.HashMap;

public class PKBetRecordActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Read from the "type" extra in onCreate; createNormalIntent sets 1 and createAllIntent sets
	 * 3, and each request and issue filter switches on it.
	 */
	byte recordType = 1; // 投注记录：1；竞猜战况：3；
	PullToRefreshListView recordList; // 记录列表

	ArrayList<PKIssue> unfinishedIssues = new ArrayList<PKIssue>(); // 当前可以投注的期次
	ArrayList<String> issueNames; // 全部期次
	ArrayList<String> openIssueNames; // 状态为 1 的期次

	ArrayList<ImgAndText> menuItems = new ArrayList<ImgAndText>();
	ImgTextPopup menu;

	String joinLabel = "参赛";
	String activityLabel = "活动说明";

	/**
	 * Each issue's list is created once by getPkDataList and then cleared and refilled in place,
	 * so a reference to it stays valid across reloads.
	 */
	HashMap<String, ArrayList<PKData>> pkDataByIssue = new HashMap<String, ArrayList<PKData>>();
	HashMap<String, Integer> pageByIssue = new HashMap<String, Integer>();
	HashMap<String, Boolean> hasMoreByIssue = new HashMap<String, Boolean>();
	LoadMoreFooterController pageLoader;
	ArrayList<PKData> pkDataList = new ArrayList<PKData>(); // 当前期次的投注记录

	short recordRequestId = -1;
	short pageRequestId = -1; // 下一页
	short issueRequestId = -1;

	String selectedIssue = ""; // 在菜单栏中选定的期次
	String[] issueArray;
	LinearLayout wanfaWholeLayout, wanfaLayout;
	LinearLayout wanfaDilanLayout;
	GridView qiciGrid;
	PKBetRecordWanfaAdapter qiciAdapter;
	Animation wanfaAnimation;

	String currentIssue;
	boolean expanded = false;

	public static Intent createNormalIntent(Context context)
	{
		Intent intent = new Intent(context, PKBetRecordActivity.class);
		intent.putExtra("type", (byte) 1);
		return intent;
	}

	public static Intent createAllIntent(Context context)
	{
		Intent intent = new Intent(context, PKBetRecordActivity.class);
		intent.putExtra("type", (byte) 3);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pkbetrecordlist_layout);

		// Defaults to 1 when the intent carries no "type" extra.
		recordType = getIntent().getByteExtra("type", (byte) 1);
		initViews();
		// At this point selectedIssue is still "", so for type 1 requestPkData sends nothing; for
		// type 3 it asks with an empty issue. The real first load follows the 369 reply.
		requestIssues();
		requestPkData();

		initLogoWaitDialog(true);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		refreshTitleBar();
	}

	/**
	 * Every title set here becomes a clickable header that toggles the issue panel.
	 */
	@Override
	public void setTitle(String title)
	{
		setClickHead(title, titleClickListener);
	}

	/**
	 * Built at instance creation, before onCreate, so it is ready when the 369 reply first calls
	 * setTitle.
	 */
	private View.OnClickListener titleClickListener = new PKBetRecordToggleListener(this);

	/**
	 * An issue never loaded is stored and reported as false, so asking about it also adds an
	 * entry.
	 */
	public boolean hasMore(String issue)
	{
		if (!hasMoreByIssue.containsKey(issue))
		{
			hasMoreByIssue.put(issue, false);
		}
		return hasMoreByIssue.get(issue);
	}

	/**
	 * Called with the label of the tapped menu entry; only the two labels built in buildMenuItems
	 * are handled, and any other label does nothing.
	 */
	final void onMenuItemClick(String label)
	{
		if (label.equals(joinLabel))
		{ // 参与PK
			// No open issue yet: show the wait dialog and fetch issues again rather than opening
			// the bet screen with nothing to bet on.
			if (unfinishedIssues.size() == 0)
			{
				startLogoWaitDialog();
				requestIssues();
			}
			else
			{
				Intent intent = new Intent(this, PKBetActivity.class);
				// The first status-"0" issue from the 369 reply is the one that gets bet on.
				intent.putExtra("issuekey", unfinishedIssues.get(0).issue);
				startActivity(intent);
			}
		}
		else if (label.equals(activityLabel))
		{// 活动说明
			Intent intent = new Intent();
			intent.setClass(this, ShowPKInfoActivity.class);
			intent.putExtra("showbtn", false);
			startActivity(intent);
		}
	}

	/**
	 * Runs on every resume, so the right button follows the current login state.
	 */
	private void refreshTitleBar()
	{
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		if (isLogin())
		{
			setTitleRightImageButton(R.drawable.actionmenu_more_bg, null);
			buildMenuItems();
		}
		else
		{
			setTitleRightButton((byte) 0, R.string.loginandregister, this);
		}
	}

	private void buildMenuItems()
	{
		menuItems.clear();
		menuItems.add(new ImgAndText(R.drawable.pkold_poplist_join, joinLabel));
		menuItems.add(new ImgAndText(R.drawable.pkold_poplist_activity, activityLabel));
		showMenuPopup();
	}

	private void showMenuPopup()
	{
		// Menu width is 150 dp in pixels; at density 2.0 that is 300 px.
		int width = (int) (150f * displayMetrics.density);
		menu = new ImgTextPopup(this, menuItems, width, new PKBetRecordCallback(this));

		// The popup is rebuilt on each call and the right button's listener is replaced, so only
		// the newest popup opens.
		getRightImgButton().setOnClickListener(menu.anchorClickListener);
	}

	private void initViews()
	{
		issueNames = new ArrayList<String>();
		openIssueNames = new ArrayList<String>();
		recordList = (PullToRefreshListView) findViewById(R.id.pkbetrecord_ptrlist);
		// The footer controller owns the list adapter and the item listener.
		pageLoader = new LoadMoreFooterController((byte) 2, recordList,
				new PKBetRecordAdapter(pkDataList, this), new PKBetRecordItemListener(this));
	}

	@Override
	public void onClick(View v)
	{
		// The right button is a login button only when logged out; refreshTitleBar wires it to
		// this listener then.
		if (v.equals(getRightButton()))
		{
			startActivity(new Intent(appContext, LoginActivity.class));
		}
	}

	@Override
	public void ResponseError(int requestCode, Message msg, boolean isNetworkFailed)
	{
		// Clears all three request ids whatever request failed, and ends any pull-to-refresh
		// spinner.
		closeLogoWaitDialog();
		pageLoader.onRefreshComplete();
		recordRequestId = -1;
		pageRequestId = -1;
		issueRequestId = -1;
	}

	@Override
	public void ResponseSuccess(int requestCode, Message msg)
	{
		closeLogoWaitDialog();
		// 369 is the issue list reply.
		if (requestCode == 369)
		{
			issueRequestId = -1;
			PKIssue[] issue = (PKIssue[]) msg.obj;
			issueNames.clear();
			openIssueNames.clear();
			ArrayList<String> tmpIssueList = new ArrayList<String>();
			for (int i = 0; i < issue.length; i++)
			{
				PKIssue pkIssue = issue[i];
				tmpIssueList.add(pkIssue.issue);
				// Status "1" issues are the only ones offered in type 3 mode.
				if ("1".equals(pkIssue.status))
				{
					openIssueNames.add(pkIssue.issue);
				}
			}
			// issueNames gets every issue in reply order: first the head, then the rest.
			if (!tmpIssueList.isEmpty())
			{
				issueNames.add(tmpIssueList.get(0));
			}

			for (int i = 1; i < tmpIssueList.size(); i++)
			{
				issueNames.add(tmpIssueList.get(i));
			}

			// get current unfinished issues - 取到当前的可以投注的期次
			for (int i = 0; i < issue.length; i++)
			{
				PKIssue pkIssue = issue[i];
				if (pkIssue.status != null && pkIssue.status.equals("0"))
				{
					// Status-"0" issues are appended without clearing the list first;
					// onMenuItemClick and requestIssues use its size.
					unfinishedIssues.add(pkIssue);
				}
			}
			// initialize issue selector - 初始化期次选择

			if (recordType == 1)
			{
				issueArray = new String[issueNames.size()];
				for (int i = 0; i < issueNames.size(); i++)
				{
					issueArray[i] = issueNames.get(i);
				}
			}
			else if (recordType == 3)
			{
				issueArray = new String[openIssueNames.size()];
				for (int i = 0; i < openIssueNames.size(); i++)
				{
					issueArray[i] = openIssueNames.get(i);
				}
			}
			// With a recordType other than 1 or 3, issueArray is never assigned here.
			if (issueArray.length != 0)
			{
				// The first issue becomes the selection and the title, and its records are fetched
				// straight away.
				selectedIssue = issueArray[0];
				setTitle("" + selectedIssue);
				initWanfaViews();
				requestPkData();
			}

		}
		else if (requestCode == 370 || requestCode == 374)
		{
			recordRequestId = -1;
			HashMap<String, Object> obj = (HashMap<String, Object>) msg.obj;
			String issue = (String) obj.get("issue");
			ArrayList<PKData> pkdata = (ArrayList<PKData>) obj.get("pkdatas");
			getPkDataList(issue).clear();
			getPkDataList(issue).addAll(pkdata);
			pageByIssue.put(issue, 1);
			// A full page is 20 rows; 20 records set has-more to true, 19 set it to false.
			hasMoreByIssue.put(issue, pkdata.size() < 20 ? false : true);
			pageLoader.onRefreshComplete();
			pageLoader.onDataLoaded(hasMore(issue), getPkDataList(issue));
		}
		else if (requestCode == 371 || requestCode == 375)
		{
			pageRequestId = -1;
			HashMap<String, Object> obj = (HashMap<String, Object>) msg.obj;
			String issue = (String) obj.get("issue");
			ArrayList<PKData> pkdata = (ArrayList<PKData>) obj.get("pkdatas");
			getPkDataList(issue).addAll(pkdata);
			// getPage supplies 0 for an unseen issue, so the count goes from its stored value up
			// by one.
			pageByIssue.put(issue, getPage(issue) + 1);
			hasMoreByIssue.put(issue, pkdata.size() < 20 ? false : true);
			pageLoader.onDataLoaded(hasMore(issue), getPkDataList(issue));
		}

	}

	@Override
	public void NeedResend(int requestCode, Message msg)
	{
	}

	/**
	 * Loads the first page of selectedIssue; the reply comes back as 370 or 374 and replaces that
	 * issue's records.
	 */
	final void requestPkData()
	{
		RequestSender sd = RequestSender.getInstance();
		switch (recordType)
		{
			case 1:
				if (!selectedIssue.equals(""))
				{
					recordRequestId = sd.sendKeyedTextE(getHandler(), selectedIssue);
				}
				break;
			case 3:
				recordRequestId = sd.sendKeyedTextG(
				getHandler(), selectedIssue);
				break;
		}
	}

	final void requestNextPage()
	{
		RequestSender sd = RequestSender.getInstance();
		switch (recordType)
		{
			case 1:
				pageRequestId = sd.sendTextPairI(
				getHandler(), selectedIssue, String.valueOf(getPage(selectedIssue) + 1));
				break;
			case 3:
				pageRequestId = sd.sendKeyedTextPairK(
				getHandler(), String.valueOf(getPage(selectedIssue) + 1), selectedIssue);
				break;
		}
	}

	private void requestIssues()
	{
		RequestSender sd = RequestSender.getInstance();
		// Skips the request once any open issue is known, so the issue list is fetched only while
		// unfinishedIssues is empty.
		if (unfinishedIssues.size() == 0)
		{
			issueRequestId = sd.sendKeyedTextD(getHandler(), String.valueOf(3));
		}
	}

	// -----------------for wanfa--------------------//

	public void initWanfaViews()
	{

		wanfaWholeLayout = (LinearLayout) PKBetRecordActivity.this.findViewById(R.id.wanfa_whole_lin);
		wanfaLayout = (LinearLayout) PKBetRecordActivity.this.findViewById(R.id.wanfa_lin);
		qiciGrid = (GridView) PKBetRecordActivity.this.findViewById(R.id.wanfa_qici_grid);
		wanfaDilanLayout = (LinearLayout) PKBetRecordActivity.this.findViewById(R.id.wanfa_dilan);
		// Called after each 369 reply that has issues, so the grid adapter gets the current
		// issueArray.
		qiciAdapter = new PKBetRecordWanfaAdapter(this, appContext, issueArray);
		qiciGrid.setAdapter(qiciAdapter);
		wanfaLayout.setOnClickListener(new PKBetRecordRefreshListener(this));
		wanfaWholeLayout.setOnClickListener(new PKBetRecordReloadListener(this));
	}

	public void setCurrentIssue(String value)
	{
		currentIssue = value;
	}

	public String getCurrentIssue()
	{
		return currentIssue;
	}

	/**
	 * The expanded flag makes repeated taps no-ops. clearAnimation stops any collapse still
	 * running, and fillAfter holds the panel at its dropped position.
	 */
	final void expandWanfaPanel()
	{
		if (!expanded)
		{
			wanfaLayout.clearAnimation();
			qiciAdapter.notifyDataSetChanged();
			expanded = true;
			wanfaLayout.setVisibility(View.VISIBLE);
			wanfaWholeLayout.setVisibility(View.VISIBLE);
			wanfaAnimation = AnimationUtils.loadAnimation(PKBetRecordActivity.this, R.anim.wanfa_down);
			wanfaAnimation.setFillAfter(true);
			wanfaAnimation.setAnimationListener(new WanfaExpandAnimationListener(this));
			wanfaLayout.startAnimation(wanfaAnimation);
		}
	}

	/**
	 * Runs only while expanded; the flag is cleared before the animation starts, so a tap during
	 * the slide starts a new expand.
	 */
	final void collapseWanfaPanel()
	{
		if (expanded)
		{
			wanfaLayout.clearAnimation();
			expanded = false;
			wanfaAnimation = AnimationUtils.loadAnimation(PKBetRecordActivity.this, R.anim.wanfa_up);
			wanfaAnimation.setAnimationListener(new PKBetRecordAnimationListener(this));
			wanfaLayout.startAnimation(wanfaAnimation);
		}
	}

	public ArrayList<PKData> getPkDataList(String issue)
	{
		if (!pkDataByIssue.containsKey(issue))
		{
			pkDataByIssue.put(issue, new ArrayList<PKData>());
		}
		return pkDataByIssue.get(issue);
	}

	/**
	 * An issue with no loaded page reads as page 0, and that 0 is stored.
	 */
	public int getPage(String issue)
	{
		if (!pageByIssue.containsKey(issue))
		{
			pageByIssue.put(issue, 0);
		}
		return pageByIssue.get(issue);
	}
}
