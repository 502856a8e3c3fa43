/*
 * Shows a three-tab expert screen: tab 0 is an expandable list of records grouped by day (request
 * 1651), tab 1 is an expert list (1646) and tab 2 is a paged history (1652). Tabs 1 and 2 share
 * one pull-to-refresh list view, so each tab click swaps in its adapter and builds a new load-more
 * controller. A tab click sends its request only while that tab's data is empty, and
 * ResponseSuccess fills the matching field, adapter and no-data layout. currentPage and startPage
 * drive paging, and the shared noDataLayout is shown or hidden by whichever tab last handled data.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibowin.R;
import com.sylevo.protocol.model.ExpertRecord;
import com.sylevo.request.PacketFactory;
import com.sylevo.caibo.model.PkMatchBetDetailList;
import com.sylevo.caibo.model.PkMatchBetList;
import com.sylevo.protocol.response.rankAdapterTwo;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;
import java.util.List;

public class StrategyExpertActivity extends BaseZuCaiActivity implements OnClickListener{

	TextView stateTab;
	TextView listTab;
	TextView historyTab;
	PullToRefreshExpandableListView expertStateList;
	PullToRefreshListView expertList;
	LinearLayout noDataLayout;
	Drawable selectedTabIcon;
	Drawable normalTabIcon;
	ExpertStateListAdapter stateAdapter;
	ExpertBuyHistoryAdapter historyAdapter;
	StrategyExpertAdapter listAdapter;
	ArrayList<ExpertRecord> expertListData;
	ArrayList<ExpertRecord> historyListData;
	ArrayList<List<ExpertRecord>> stateGroups;
	
	/**
	 * Static, so its value is shared by every instance of this activity, and it is passed as the
	 * page argument of the 1651 and 1652 requests.
	 */
	public static short currentPage=1;
	//以下参数上拉和下拉使用
	LoadMoreFooterController pullLoader; 
    /**
     * Built in a field initializer, so it exists before onCreate and can be handed to each new
     * LoadMoreFooterController on a tab click.
     */
    ListViewCallback loadListener = new ExpertListLoadCallback(this);
	
	private void showConfirmDialog() {
		setTitleLeftImageButton(R.drawable.title_btn_back,imageClickListener);
		setTitle("足球报专家平台");
		titleBefortImageVisible();
		setTitleRightButton("招募",titleLeftClickListener);
	}
	@Override
	public void NeedResend(int requestId, Message message) {}
	
	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {}
	
	/**
	 * Set to 0, 1 or 2 by onClick to match the state, list and history tabs.
	 */
	int currentTab = 0;//当前选择的tab标签
	/**
	 * A 1652 response whose pageIndex is above this value is treated as a later page and appended;
	 * otherwise it replaces the history list.
	 */
	int startPage = 1;
	@SuppressWarnings("unchecked")
	@Override
	public void ResponseSuccess(int requestId, Message message) {
		// Refresh is ended here and again after the branches, so the footer stops spinning
		// whichever request answered.
		closeLogoWaitDialog();
		  //取消上拉或下拉刷新框
        if(pullLoader!=null) pullLoader.onRefreshComplete();
		if (requestId == 1651) {
		PkMatchBetDetailList peltBetDetail = (PkMatchBetDetailList)message.obj;
		ArrayList<ExpertRecord> peltBetDetailList = peltBetDetail.matchBets;
		if(peltBetDetailList.size()<=0)
		{
			//没有数据时显示无数据符号
			expertStateList.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		}else
		{
			expertStateList.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
		}
		//设置分组
		stateGroups = new ArrayList<List<ExpertRecord>>();  
		// Stays empty when the response is empty, so the loop below adds nothing and setGroups
		// gets an empty list.
		String currentDate = "";
		if(peltBetDetailList!=null&&peltBetDetailList.size()>0)
		{
			// A first record whose dateTime is null or at most 10 characters ends the method here,
			// leaving the old groups in the adapter and the refresh views as they were.
			if(peltBetDetailList.get(0).dateTime!=null&&peltBetDetailList.get(0).dateTime.length()>10)
			currentDate = peltBetDetailList.get(0).dateTime.substring(0, peltBetDetailList.get(0).dateTime.indexOf(" "));
			else return;
		}
		List<ExpertRecord> singlePerGroup = new ArrayList<ExpertRecord>();
		// Groups consecutive records by the part of dateTime before the first space. For example,
		// "day-A 20:00", "day-A 21:00", "day-B 19:00" give one group of two and one group of one.
		// A record with a null or short dateTime that does not contain the current prefix is
		// dropped.
		for(int i=0;i<peltBetDetailList.size();i++)
		{
			// contains is used rather than a prefix check, so a record joins the current group if
			// the day text appears anywhere in its dateTime.
			if(peltBetDetailList.get(i).dateTime!=null&&peltBetDetailList.get(i).dateTime.contains(currentDate))
			{
				singlePerGroup.add(peltBetDetailList.get(i));
			}else
			{
				if(peltBetDetailList.get(i).dateTime!=null&&peltBetDetailList.get(i).dateTime.length()>10)
				{
					// The group just closed is stored only if it is non-empty, so stateGroups
					// never holds empty lists.
					if(singlePerGroup!=null&&singlePerGroup.size()>0)stateGroups.add(singlePerGroup);
					singlePerGroup = new ArrayList<ExpertRecord>();
					currentDate = peltBetDetailList.get(i).dateTime.substring(0, peltBetDetailList.get(i).dateTime.indexOf(" "));
					singlePerGroup.add(peltBetDetailList.get(i));
				}
			}
			
		}
		// Stores the last group, since the loop only stores a group when the next day begins.
		if(singlePerGroup!=null&&singlePerGroup.size()>0)stateGroups.add(singlePerGroup);
		stateAdapter.setGroups(stateGroups);
		stateAdapter.notifyDataSetChanged();
		//展开第一组
		ExpandableListView mExpandableListView = (ExpandableListView)this.expertStateList.getRefreshableView();
		// Opens the first day so the newest group is visible without a tap.
		mExpandableListView.expandGroup(0);
		this.expertStateList.onRefreshComplete();
		} else if (requestId == 1646) {
			//数据获取成功
		    expertListData = new ArrayList<ExpertRecord>();
		    PkMatchBetList pelBetList = (PkMatchBetList)message.obj;
			// Replaces the list built on the line above with the response list, so the adapter
			// always gets the server's current data rather than a merged list.
			expertListData = pelBetList.matchBets;
			listAdapter.setExperts(expertListData);
			listAdapter.notifyDataSetChanged();
			if(expertListData!=null&&expertListData.size()>0)
			{
				expertList.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
			}else
			{
				expertList.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		}else if (requestId == 1652) {
			//数据获取成功
			rankAdapterTwo pblDetailList = (rankAdapterTwo)message.obj;
			
           // Reads totalPages and pageIndex as static fields of rankAdapterTwo rather than from
           // pblDetailList.
           boolean canNext = rankAdapterTwo.totalPages > currentPage;
			
			// pullLoader is not null-checked here; it is set by the history-tab click, which is
			// also where 1652 is sent.
			pullLoader.setHasMore(canNext);
			
			if (rankAdapterTwo.pageIndex > startPage) {
				ArrayList<ExpertRecord> temp = pblDetailList.items;
				// Appends a later page to the list the adapter already holds. For example,
				// pageIndex 2 with startPage 1 adds the new items after the first page.
				historyListData.addAll(temp);
			}else {
				historyListData = pblDetailList.items;
			}
			
			historyAdapter.setItems(historyListData);
			historyAdapter.notifyDataSetChanged();
			if(historyListData!=null&&historyListData.size()>0)
			{
				expertList.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
			}else
			{
				expertList.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		}
        if(pullLoader!=null) pullLoader.onRefreshComplete();
	}
	@Override
	protected void onLotteryCodeReady(String token) {}
	
	@Override
	public void loadBetData() {}
	
	public void initViews()
	{
		stateTab = (TextView)findViewById(R.id.expert_state);
		listTab = (TextView)findViewById(R.id.expert_list);
		historyTab = (TextView)findViewById(R.id.expert_history);
		expertStateList = (PullToRefreshExpandableListView)findViewById(R.id.expret_state_listview);
		expertList = (PullToRefreshListView)findViewById(R.id.expert_listview);
		noDataLayout = (LinearLayout)findViewById(R.id.no_date_layout);
		stateAdapter = new ExpertStateListAdapter(this);
		// The pull-to-refresh wrapper holds the real ExpandableListView, and the adapter must be
		// set on that inner view.
		ExpandableListView mExpandableListView = (ExpandableListView)this.expertStateList.getRefreshableView();
		mExpandableListView.setAdapter(stateAdapter);
		expertStateList.setOnRefreshListener(new ExpertPullRefreshListener(this));
		
		//设置点击监听
		stateTab.setOnClickListener(this);
		listTab.setOnClickListener(this);
		historyTab.setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			expertList.setVisibility(View.GONE);
			expertStateList.setVisibility(View.VISIBLE);
			// Request code 1 reloads the day-grouped records and shows their list; code 2 only
			// switches back to the list view.
			requestSender.send(getClassName(), PacketFactory.buildPacket1651(getHandler(), getClientInfo(), getUserName(), "", (short) 10, currentPage));
			break;
		case 2:
			expertList.setVisibility(View.VISIBLE);
			expertStateList.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View v) {
		if(v.equals(stateTab))
		{
			stateTab.setTextColor(getColorFromRes(R.color.white));
			listTab.setTextColor(getColorFromRes(R.color.expert_tab_normal));
			historyTab.setTextColor(getColorFromRes(R.color.expert_tab_normal));
			stateTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selectedTabIcon);
			listTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalTabIcon);
			historyTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalTabIcon);
			// Sends 1651 only when no groups are held yet, so switching back to this tab reuses
			// the loaded data.
			if(stateGroups==null||stateGroups.size()==0)
			{
			requestSender.send(getClassName(), PacketFactory.buildPacket1651(getHandler(), getClientInfo(), getUserName(), "", (short) 10, currentPage));
			startLogoWaitDialog();
			}
			if(stateGroups!=null&&stateGroups.size()<=0)
			{
				//没有数据时显示无数据符号
				expertStateList.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}else
			{
				expertStateList.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
			}
			expertList.setVisibility(View.GONE);//关闭
			currentTab = 0;
		}else if(v.equals(listTab))
		{
			stateTab.setTextColor(getColorFromRes(R.color.expert_tab_normal));
			listTab.setTextColor(getColorFromRes(R.color.white));
			historyTab.setTextColor(getColorFromRes(R.color.expert_tab_normal));
			stateTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalTabIcon);
			listTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selectedTabIcon);
			historyTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalTabIcon);
			currentTab = 1;
			expertList.setVisibility(View.VISIBLE);//打开
			expertStateList.setVisibility(View.GONE);
			if(expertListData==null||expertListData.size()<=0)
			{
			requestSender.send(getClassName(), PacketFactory.buildPacket1646(getHandler(), getClientInfo(), getUserName(), "0,1"));
			// A new adapter is created only together with a new request, so the adapter the later
			// 1646 response fills is the one attached on the lines below.
			listAdapter = new StrategyExpertAdapter(this,appContext);
			startLogoWaitDialog();
			}
			
			pullLoader = null;
			
			// Each tab click builds a fresh controller bound to this tab's adapter, because the
			// list and history tabs share expertList.
			pullLoader = new LoadMoreFooterController((byte) 19, expertList, listAdapter, loadListener);
			
			expertList.setAdapter(listAdapter);
		}else if(v.equals(historyTab)) {
			
			stateTab.setTextColor(getColorFromRes(R.color.expert_tab_normal));
			listTab.setTextColor(getColorFromRes(R.color.expert_tab_normal));
			historyTab.setTextColor(getColorFromRes(R.color.white));
			stateTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalTabIcon);
			listTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalTabIcon);
			historyTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selectedTabIcon);
			currentTab = 2;
			expertStateList.setVisibility(View.GONE);
			
			if (historyListData == null || historyListData.size() <= 0) {
				// Sends 1652 and creates the history adapter only when no history is held.
				// Otherwise the existing adapter and data are reused.
				requestSender.send(getClassName(), PacketFactory.buildPacket1652(getHandler(), getClientInfo(), getUserName(), (short) 10, currentPage));
				historyAdapter = new ExpertBuyHistoryAdapter(this, appContext);
				startLogoWaitDialog();
			}
			
			pullLoader = null;
			
			pullLoader = new LoadMoreFooterController((byte) 20, expertList, historyAdapter, loadListener);
			
			// Pull-down refresh is turned off for history, leaving only load-more paging.
			pullLoader.setRefreshEnabled(false);
			
			expertList.setAdapter(historyAdapter);
			
			// Uses the history data already held to pick between the list and the no-data layout.
			// A new request leaves the no-data layout showing until its response arrives.
			if(historyListData!=null&&historyListData.size()>0)
			{
				expertList.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
			}else
			{
				expertList.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}
			
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, since initViews looks up every view and wires
		// the adapters.
		setContentView(R.layout.strategy_expert_layout);
		//初始化界面
		initViews();
		//设置标题
		showConfirmDialog();
		//初始化两个Tab栏图片
		Resources res = getResources();
		// The tab icons are loaded after initViews, so a tab click handled before this point would
		// set null icons.
		selectedTabIcon = res.getDrawable(R.drawable.expert_tab_tag);
		normalTabIcon = res.getDrawable(R.drawable.expert_tab_bottom_img);
		
		// Loads tab 0, the day-grouped records, as soon as the screen opens.
		requestSender.send(getClassName(), PacketFactory.buildPacket1651(getHandler(), getClientInfo(), getUserName(), "", (short) 10, currentPage));
		initLogoWaitDialog(true);
		expertList.setVisibility(View.GONE);
		expertStateList.setVisibility(View.VISIBLE);
		// stateGroups is null on a fresh instance, so this applies only if groups were already set
		// before this point.
		if(stateGroups!=null&&stateGroups.size()>0)
		{
			stateAdapter.setGroups(stateGroups);
			stateAdapter.notifyDataSetChanged();
		}
		stateTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selectedTabIcon);
		listTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalTabIcon);
		historyTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalTabIcon);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
