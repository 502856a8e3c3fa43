/*
 * Shows the logged-in user's PK bet records in a pull-to-refresh list with paging. loadBets asks
 * for the records, and reply 372 replaces them and sets page to 1. loadPage asks for page plus 1,
 * and reply 373 appends and advances page; a reply of fewer than 20 rows ends paging. Open issues
 * from reply 369 let the join button or menu open the bet screen for a result, and returning from
 * it or from login with RESULT_OK reloads the bets. When the user is logged out or has no records,
 * the header and list are hidden and an info panel is shown.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class PKMybetRecordActivity extends BaseActivity implements View.OnClickListener
{
	PullToRefreshListView listView;
	LoadMoreFooterController listHelper;
	LinearLayout headerLayout,infoLayout;
	Button joinButton;
	TextView tipText;
	
	ImgTextPopup popupMenu;
	ArrayList<PKIssue> issues = new ArrayList<PKIssue>();
	ArrayList<ImgAndText> menuItems = new ArrayList<ImgAndText>();
	
	String joinLabel = "参赛";
	String ruleLabel = "活动说明";
	
	
	
	
	/**
	 * Shared with the list adapter made in initViews; the reply handlers change it in place.
	 */
	ArrayList<PKData> records = new ArrayList<PKData>();
	
	/**
	 * Ids of pending requests, cancelled in onDestroy, or -1 when none is pending.
	 */
	short pendingBetRequest = -1;
	short pendingRecordsRequest = -1;
	short pendingIssuesRequest = -1;
	
	/**
	 * Number of pages loaded so far; 0 until the first 372 reply.
	 */
	int page = 0;

	private void initViews()
	{
		listView = (PullToRefreshListView) findViewById(R.id.pkbetrecord_ptrlist);
		listHelper = new LoadMoreFooterController((byte)2, listView, new PKBetRecordAdapter(records, true, this), new BetRecordListener(this));

		headerLayout = (LinearLayout)findViewById(R.id.pkbetrecord_ll_header);

		infoLayout = (LinearLayout)findViewById(R.id.pkbattle_ll_pkinfo);

		joinButton = (Button)findViewById(R.id.pkjoin_btn);
		joinButton.setOnClickListener(this);
		
		tipText = (TextView)findViewById(R.id.pktitle_usenametip);
		tipText.setText("");
	}

	final void handleMenuAction(String action) {
		if(action.equals(joinLabel)){
			onJoinClicked();
		}else if(action.equals(ruleLabel)){
			//启动活动说明的Activity
			Intent intent = new Intent();
			intent.setClass(PKMybetRecordActivity.this, ShowPKInfoActivity.class);
			intent.putExtra("showbtn", false);
			startActivity(intent);
		}		
	}
	
	/**
	 * Sends nothing when logged out, leaving the info panel shown.
	 */
	final void loadBets(){
		if(isLogin()){
			RequestSender req = RequestSender.getInstance();
			pendingBetRequest = req.sendKeyedTextF(getHandler(), getUserID());
		}
	}
	
	final void loadPage()
	{
		RequestSender req = RequestSender.getInstance();
		// Asks for the page after the last loaded one, for example "2" when page is 1.
		req.sendTextPairJ(getHandler(), String.valueOf(page+1), getUserID());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pkbetrecordlist_layout);

		loadBets();
		loadIssues();
		
		initLogoWaitDialog(true);
		initViews();
		//初始显示信息框，info-header
		if(!isLogin()){
			headerLayout.setVisibility(View.GONE);
			listHelper.getListView().setVisibility(View.GONE);
			infoLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		if (pendingBetRequest != -1)
		{
			RequestSender.getInstance().getDispatcher().cancelRequest(pendingBetRequest);
			pendingBetRequest = -1;
		}
		if (pendingRecordsRequest != -1)
		{
			RequestSender.getInstance().getDispatcher().cancelRequest(pendingRecordsRequest);
			pendingRecordsRequest = -1;
		}
		if (pendingIssuesRequest != -1)
		{
			RequestSender.getInstance().getDispatcher().cancelRequest(pendingIssuesRequest);
			pendingIssuesRequest = -1;
		}
	}

	@Override
	public void NeedResend(int reqNo, Message packetObj)
	{

	}

	@Override
	protected void onResume() {
		super.onResume();
		updateTitle();
	}
	
	private void loadIssues() {
		RequestSender req = RequestSender.getInstance();
		// Skips the request while open issues are already held.
		if(issues.size() == 0){			
			pendingIssuesRequest = req.sendKeyedTextD(getHandler(), String.valueOf(3));
		}
	}
	
	private void updateTitle(){
		setTitle("我的投注");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		if(isLogin()){
			setTitleRightImageButton(R.drawable.actionmenu_more_bg, null);
			initMenuItems();
		}else{
			setTitleRightButton((byte) 0, R.string.loginandregister, this);
		}
	}

	@Override
	public void ResponseError(int reqNo, Message packetObj,
			boolean isReSendSuccessed)
	{
		closeLogoWaitDialog();
		// Only the id of the failed request is cleared; a failed bet load also stops the refresh
		// spinner.
		if (reqNo == 372) {
			pendingBetRequest = -1;
			listHelper.onRefreshComplete();
		} else if (reqNo == 373) {
			pendingRecordsRequest = -1;
		} else if (reqNo == 369) {
			pendingIssuesRequest = -1;
		}
	}

	@SuppressWarnings(
	{ "unchecked" })
	@Override
	public void ResponseSuccess(int reqNo, Message packetObj)
	{
		closeLogoWaitDialog();
			if(reqNo == 369){
				pendingIssuesRequest = -1;
				PKIssue[] issueList = (PKIssue[]) packetObj.obj;
				for(int i =0; i < issueList.length; i++){
					PKIssue pkIssue = issueList[i];
					//只保留status为"0"的期号
					if(pkIssue.status!=null && pkIssue.status.equals("0")){
						issues.add(pkIssue);
					}
				}
			}else if (reqNo == 372)
		{
			pendingBetRequest = -1;

			HashMap<String, Object> map = (HashMap<String, Object>) packetObj.obj;
			ArrayList<PKData> beRecords = (ArrayList<PKData>) map.get("pkdatas");
			// A bet load replaces the whole list, so a refresh starts again from the first page.
			records.clear();
			records.addAll(beRecords);
			page = 1;

			// 20 rows counts as a full page: 20 leaves load-more on, 19 turns it off.
			final boolean canLoadMore = beRecords.size()<20?false:true;
			listHelper.onRefreshComplete();
			listHelper.onDataLoaded(canLoadMore, records);
			
			
			if (beRecords.size() == 0){
				//当用户没有参赛时,不予显示
				headerLayout.setVisibility(View.GONE);
				listHelper.getListView().setVisibility(View.GONE);
				infoLayout.setVisibility(View.VISIBLE);
			}else{
				headerLayout.setVisibility(View.VISIBLE);
				listHelper.getListView().setVisibility(View.VISIBLE);
				infoLayout.setVisibility(View.GONE);				
			}

		} else if (reqNo == 373)
		{
			pendingRecordsRequest = -1;

			HashMap<String, Object> map = (HashMap<String, Object>) packetObj.obj;
			ArrayList<PKData> beRecords = (ArrayList<PKData>) map.get("pkdatas");
			// A page load appends and advances the counter, for example page 1 becoming 2.
			records.addAll(beRecords);
			page++;

			final boolean canLoadMore = beRecords.size()<20?false:true;
			listHelper.onDataLoaded(canLoadMore, records);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Both a finished bet (32) and a login (33) reload the bet list when they return
		// RESULT_OK.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
			// 竞猜
			case 32:
				loadBets();
				break;
			// 登录
			case 33:
				loadBets();
				break;
			}

		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(getRightButton())) {
			Intent intent = new Intent(appContext, LoginActivity.class);
			startActivityForResult(intent, 33);			
		}else if(v.equals(joinButton)){
			// Joining needs a login; otherwise only a toast is shown.
			if(isLogin()){
				onJoinClicked();
			}else{
				showToast(getString(R.string.nologintoast));
			}
		}
	}

	/**
	 * With no issues held, the first tap only fetches them and a later tap opens the bet screen
	 * with the first open issue, started for result 32 so the list reloads afterward.
	 */
	private void onJoinClicked() {
		//启动竞猜activity
		if(issues.size() == 0){
			startLogoWaitDialog();
			loadIssues();				
		}else{
			
			Intent intent = new Intent(PKMybetRecordActivity.this, PKBetActivity.class);
			intent.putExtra("issuekey", issues.get(0).issue);
			
			startActivityForResult(intent, 32);
		}
	}

	private void initMenuItems(){
		// Clearing first keeps repeated resumes from duplicating the two menu entries.
		menuItems.clear();
		menuItems.add(new ImgAndText(R.drawable.pkold_poplist_join, joinLabel));	
		menuItems.add(new ImgAndText(R.drawable.pkold_poplist_activity, ruleLabel));
		initPopupMenu();
	}
	private void initPopupMenu() {
		// Converts 150 density-independent pixels to physical pixels, for example 300 at density
		// 2.0.
		int dialogWidth = (int) (150 * displayMetrics.density);
		popupMenu = new ImgTextPopup(this, menuItems, dialogWidth, new PKMybetRecordCallback(this));
		getRightImgButton().setOnClickListener(popupMenu.anchorClickListener);		
	}
	
}
