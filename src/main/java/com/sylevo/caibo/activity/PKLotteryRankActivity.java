/*
 * Shows four PK ranking pages in a view pager, picked by radio buttons and numbered by type: 1
 * new, 2 week, 3 month, 4 all. Each type has its own list, adapter and load-more controller,
 * reached through getDataByType and getHelperByType. initCursor requests the rank of currentType,
 * and reply 368 names its type and replaces that list. The open issues from reply 369 let the
 * popup's join entry open the bet screen with the first one, and onDestroy cancels any request
 * still pending.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;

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

public class PKLotteryRankActivity extends BaseViewPagerActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
{
	/** The action menu of a tapped row, kept so its callback can close it. */
	com.zentarex.control.MessageBoxDialog messageBox;
	LoadMoreFooterController weekHelper;
	LoadMoreFooterController newHelper;
	LoadMoreFooterController monthHelper;
	LoadMoreFooterController allHelper;
	ArrayList<View> pageViews;	
	/**
	 * Controllers whose page selectType has already requested, so a tab switch loads each page at
	 * most once through that path.
	 */
	ArrayList<LoadMoreFooterController> loadedHelpers;
	
	ArrayList<PKData> newData;
	ArrayList<PKData> allData;
	ArrayList<PKData> monthData;
	ArrayList<PKData> weekData;

	PKLotteryRankAdapter newAdapter;
	PKLotteryRankAdapter allAdapter;
	PKLotteryRankAdapter monthAdapter;
	PKLotteryRankAdapter weekAdapter;
	
	/**
	 * Ids returned by the sender for the pending rank and issue requests, or -1 when none is
	 * pending; onDestroy cancels those that are not -1.
	 */
	short pendingRankRequest = -1;
	short pendingIssueRequest = -1;
	
	/**
	 * Type of the visible page, 1 to 4; initCursor requests this type and ResponseError ends
	 * refresh on its controller.
	 */
	public byte currentType = 1;
	
	ImgTextPopup popupMenu;
	/**
	 * Only issues with status "0" are added, and each 369 reply appends to the list; while it is
	 * empty the join action fetches issues instead of opening the bet screen.
	 */
	ArrayList<PKIssue> issues = new ArrayList<PKIssue>();
	ArrayList<ImgAndText> menuItems = new ArrayList<ImgAndText>();
	
	String joinLabel = "参赛";
	String ruleLabel = "活动说明";
	
	/**
	 * Clears and refills the same list objects handed to the adapters in initPages rather than
	 * replacing them; a type outside 1 to 4 stores nothing.
	 */
	private void storeData(int type, ArrayList<PKData> data)
	{
		switch (type)
		{
		case 1:
			newData.clear();
			newData.addAll(data);
			break;
		case 2:
			weekData.clear();
			weekData.addAll(data);
			break;
		case 3:
			monthData.clear();
			monthData.addAll(data);
			break;
		case 4:
			allData.clear();
			allData.addAll(data);
			break;
		}

	}
	
	/**
	 * With no issues cached, join only shows the wait dialog and asks for them; the 369 reply just
	 * stores them, so the user must pick join again to reach the bet screen.
	 */
	final void handleMenuAction(String action) {
		if(action.equals(joinLabel)){
			if(issues.size() == 0){
				startLogoWaitDialog();
				loadIssues();				
			}else{
				//已获得期号，启动竞猜activity
				Intent intent = new Intent(PKLotteryRankActivity.this, PKBetActivity.class);
				intent.putExtra("issuekey", issues.get(0).issue);
				startActivity(intent);
			}
		}else if(action.equals(ruleLabel)){
			//启动活动说明的Activity
			Intent intent = new Intent();
			intent.setClass(PKLotteryRankActivity.this, ShowPKInfoActivity.class);
			intent.putExtra("showbtn", false);
			startActivity(intent);
		}		
	}
	
	private void initPages()
	{
		View pageHot = layoutInflater.inflate(R.layout.newpullrefreshlist, viewPager, false);
		View pageAll = layoutInflater.inflate(R.layout.newpullrefreshlist, viewPager, false);
		View pageMonth = layoutInflater.inflate(R.layout.newpullrefreshlist, viewPager, false);
		View pageWeek = layoutInflater.inflate(R.layout.newpullrefreshlist, viewPager, false);

		PullToRefreshListView newList = (PullToRefreshListView) pageHot.findViewById(R.id.pull_refresh_list);
		PullToRefreshListView allList = (PullToRefreshListView) pageAll.findViewById(R.id.pull_refresh_list);
		PullToRefreshListView monthList = (PullToRefreshListView) pageMonth.findViewById(R.id.pull_refresh_list);
		PullToRefreshListView weekList = (PullToRefreshListView) pageWeek.findViewById(R.id.pull_refresh_list);
		
		pageViews = new ArrayList<View>();
		// Page order is new, week, month, all, which makes the page index equal to the type minus
		// 1, as selectType uses it.
		pageViews.add(pageHot);
		pageViews.add(pageWeek);
		pageViews.add(pageMonth);
		pageViews.add(pageAll);
		
		viewPager.setAdapter(new BaseViewPagerActivity.MyPagerAdapter(this, pageViews));
		
		loadedHelpers = new ArrayList<LoadMoreFooterController>();

		newData = new ArrayList<PKData>();
		allData = new ArrayList<PKData>();
		monthData = new ArrayList<PKData>();
		weekData = new ArrayList<PKData>();
		
		newAdapter = new PKLotteryRankAdapter(newData, appContext, (byte) 1);
		allAdapter = new PKLotteryRankAdapter(allData, appContext, (byte) 4);
		monthAdapter = new PKLotteryRankAdapter(monthData, appContext, (byte) 3);
		weekAdapter = new PKLotteryRankAdapter(weekData, appContext, (byte) 2);

		newHelper = new LoadMoreFooterController((byte) 1, newList, newAdapter, new PKLotteryRankListener(this));
		allHelper = new LoadMoreFooterController((byte) 1, allList, allAdapter, new PKLotteryRankListener(this));
		monthHelper = new LoadMoreFooterController((byte) 1, monthList, monthAdapter, new PKLotteryRankListener(this));
		weekHelper = new LoadMoreFooterController((byte) 1, weekList, weekAdapter, new PKLotteryRankListener(this));
		
		//初始化选中第一个标签
		indicatorGroup.check(R.id.pklotteryrange_title_rbtn_new);
		indicatorGroup.setOnCheckedChangeListener(this);
	}

	/**
	 * Starts the refresh spinner on the current page and sends its type as text; the returned id
	 * overwrites pendingRankRequest, so only the latest rank request can be cancelled.
	 */
	final void initCursor()
	{
		RequestSender req = RequestSender.getInstance();
		getHelperByType(currentType).getListView().setRefreshing(true);
		pendingRankRequest = req.sendKeyedText(getHandler(), String.valueOf(currentType));
	}

	private void loadIssues(){
		RequestSender req = RequestSender.getInstance();
		if(PKLotteryRankActivity.this.issues.size() == 0){			
			pendingIssueRequest = req.sendKeyedTextD(getHandler(), String.valueOf(3));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		addTopView(R.layout.pklotteryrange_title, R.id.pklotteryrange_title_radiogroup, -1);		

		// initPages must run first, because initCursor needs the helpers it creates.
		initPages();	
		initCursor();
		loadIssues();
		
		initLogoWaitDialog(true);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		//删掉所有待发请求
		if (pendingRankRequest != -1)
		{
			RequestSender.getInstance().getDispatcher().cancelRequest(pendingRankRequest);
			pendingRankRequest = -1;
		}
		if (pendingIssueRequest != -1)
		{
			RequestSender.getInstance().getDispatcher().cancelRequest(pendingIssueRequest);
			pendingIssueRequest = -1;
		}
	}

	@Override
	public void NeedResend(int reqNo, Message packetObj)
	{
	}

	@Override
	public void ResponseError(int reqNo, Message packetObj,
			boolean isReSendSuccessed)
	{
		// Any failure clears both pending ids and ends refresh on the current page, whichever
		// request failed.
		closeLogoWaitDialog();
		getHelperByType(currentType).onRefreshComplete();
		pendingRankRequest = -1;	
		pendingIssueRequest = -1;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void ResponseSuccess(int reqNo, Message packetObj)
	{

		if(reqNo == 368){
			pendingRankRequest = -1;

			HashMap<String, Object> data = (HashMap<String, Object>) packetObj.obj;

			// The reply's "issue" text is a type number; for example "2" gives weekData and
			// weekHelper. Using it rather than currentType keeps a late reply on its own page
			// after a tab switch. Text that is not a byte number throws NumberFormatException.
			byte issue = Byte.valueOf((String) data.get("issue"));
			ArrayList<PKData> pkDatas = (ArrayList<PKData>) data.get("pkdatas");
			storeData(issue, pkDatas);
			
			getHelperByType(issue).onRefreshComplete();
			// False tells the controller there is nothing more to page in for a rank list.
			getHelperByType(issue).onDataLoaded(false, getDataByType(issue));
			
		}else if(reqNo == 369){
			pendingIssueRequest = -1;
			PKIssue[] issueList = (PKIssue[]) packetObj.obj;
			for(int i =0; i < issueList.length; i++){
				PKIssue pkIssue = issueList[i];
				//只保留status为"0"的期号
				if(pkIssue.status!=null && pkIssue.status.equals("0")){
					this.issues.add(pkIssue);
				}
			}
		}
		closeLogoWaitDialog();
	}

	/**
	 * Any type outside 1 to 4 falls back to the new list; getHelperByType does the same with the
	 * new controller.
	 */
	public ArrayList<PKData> getDataByType(byte type){
		ArrayList<PKData> ret = null;
		switch (type)
		{
		case 1:
			ret = newData;
			break;
		case 2:
			ret = weekData;
			break;
		case 3:
			ret = monthData;
			break;
		case 4:
			ret = allData;
			break;
		default:
			ret = newData;
			break;
		}
		return ret;
	}
	
	public LoadMoreFooterController getHelperByType(byte type){
		LoadMoreFooterController ret = null;
		switch (type)
		{
		case 1:
			ret = newHelper;
			break;
		case 2:
			ret = weekHelper;
			break;
		case 3:
			ret = monthHelper;
			break;
		case 4:
			ret = allHelper;
			break;
		default:
			ret = newHelper;
			break;
		}
		return ret;
	}
	
	/**
	 * Sets currentType before initCursor reads it. For example, type 3 shows page 2 and, the first
	 * time, adds monthHelper and requests the month rank. A type outside 1 to 4 changes
	 * currentType but not the page.
	 */
	public void selectType(byte type){
		currentType = type;
		
		//切换到对应的分页
		switch (type)
		{
		case 1:
			viewPager.setCurrentItem(0);
			break;
		case 2:
			viewPager.setCurrentItem(1);
			break;
		case 3:
			viewPager.setCurrentItem(2);
			break;
		case 4:
			viewPager.setCurrentItem(3);
			break;
		}
		
		//如果未加载、首次加载
		if(!loadedHelpers.contains(getHelperByType(type))){
			loadedHelpers.add(getHelperByType(type));
			initCursor();			
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
		case R.id.pklotteryrange_title_rbtn_new:
			selectType((byte) 1);
			break;
		case R.id.pklotteryrange_title_rbtn_week:
			selectType((byte) 2);
			break;
		case R.id.pklotteryrange_title_rbtn_month:
			selectType((byte) 3);
			break;
		case R.id.pklotteryrange_title_rbtn_all:
			selectType((byte) 4);
			break;
		}	
	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(getRightButton())) {
			Intent intent = new Intent(appContext, LoginActivity.class);
			startActivity(intent);
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The title is rebuilt on every resume, so returning from login replaces the login button
		// with the menu button.
		updateTitle();
	}
	
	private void updateTitle(){
		setTitle("猜猜猜PK赛");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		if(isLogin()){
			setTitleRightImageButton(R.drawable.actionmenu_more_bg, null);
			initMenuItems();
		}else{
			setTitleRightButton((byte) 0, R.string.loginandregister, this);
		}
	}
	
	private void initPopupMenu() {
		// Converts 150 density-independent pixels to physical pixels, for example 300 at density
		// 2.0.
		int dialogWidth = (int) (150 * displayMetrics2.density);
		popupMenu = new ImgTextPopup(this, menuItems, dialogWidth, new PKLotteryRankCallback(this));
		getRightImgButton().setOnClickListener(popupMenu.anchorClickListener);		
	}
	
	private void initMenuItems(){
		// Clearing first keeps repeated resumes from duplicating the two entries; a new popup is
		// built and attached to the right button each time.
		menuItems.clear();
		menuItems.add(new ImgAndText(R.drawable.pkold_poplist_join, joinLabel));	
		menuItems.add(new ImgAndText(R.drawable.pkold_poplist_activity, ruleLabel));
		initPopupMenu();
	}
}
