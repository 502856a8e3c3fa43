/*
 * Shows live match scores in six tabs (my followed matches, zucai, jingcai, beidan, CSL and
 * basketball) and lets a logged-in user follow or unfollow matches. Each tab is keyed by a
 * content-type byte, and its list controller, page number, issue list, current issue and
 * right-button text live in Hashtables under that key. Clicking a tab runs showContentForType,
 * which builds or reuses the list and sends the first-page request with requestCallback, and then
 * restarts a Timer that runs SyncMatchTask for the tab's server type code. The timer runs only
 * between onResume and onStop. The merge helpers near the end update, recolour and pull finished
 * matches out of the shown vectors.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.Match;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.json.JsonArray;
import com.zentarex.common.util.json.JsonException;
import com.zentarex.common.util.json.JsonObject;
import com.zentarex.common.util.json.JsonStringer;
import com.zentarex.common.util.log.Logger;
import com.zentarex.widget.MatchListController;
import com.zentarex.widget.MatchViewHolder;
import com.zentarex.widget.ScoreListAdapter;
import com.zentarex.widget.SectionAdapter;
import com.zentarex.widget.SoundPoolManager;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.Vector;

public class ScoreLiveHallActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Content type of the last tab whose content was shown. onClick compares it with currentType
	 * so that clicking the tab that is already open does not reload it.
	 */
	byte previousType;
	
	/**
	 * Server type code for the current tab: "300", "201", "400", "cs" or "200", and null for the
	 * followed-matches tab. refreshDataByType, loadMoreData and the timer all read it.
	 */
	String matchTypeCode;

	/** 当前显示的比赛类型 **/
	public byte currentType = 1;
	private Button zucaiButton, jingcaiButton, beidanButton, attentionButton, lanqiuButton, cslButton;
	/**
	 * Holds the tab buttons in the order attention, zucai, jingcai, beidan, CSL, basketball.
	 * highlightTab indexes its colour arrays by this order.
	 */
	private Vector<Button> tabButtons;
	private Timer refreshTimer;
	public Hashtable<Byte, MatchListController> listViews;
	public Hashtable<Byte, Integer> pageNumbers;//每个tab对应的page
	public Hashtable<Byte, String> rightButtonTexts;//每个tab对应的右侧按钮
	Hashtable<Byte, List<String>> issueLists;//每个tab对应的期次集合
	Hashtable<Byte, String> issueByType;//每个tab对应的当前期次
	boolean fromCooperation;//是否从合作方入口进入
	String attenText, addAttentionText, removeText, loginRegisterText;//右侧按钮的各种文字
	private String completeText;
	/**
	 * Type whose view was last set by showContentForType. cancelPendingRequests uses it to find
	 * the list whose loading state it must clear.
	 */
	byte contentType;//内容表格的类型
	SoundPoolManager scoreHelper;//进球音效
	TextView labelText;
	/**
	 * Set to true by getAttentionIds once any lottery section of the followed list exists.
	 */
	boolean hasMatches = false;
	/** 标记是否第一次打开该界面 */
	boolean firstLoad = true;
	ProgressDialog progressDialog2;
	byte initialTab;//从外部传入的参数，指定初始打开的tab
	boolean jumpToLanqiu = false;//从外部传入的参数，指定是否直接跳到篮球
	private ImageView bannerImage;
	/**
	 * 篮球的自动刷新间隔时间（秒）
	 */
	int refreshIntervalSeconds = 10;

	/** 进行中的网络请求编号，-1表示没有 */
	short pendingRequestId = -1;
	/**
	 * Ids returned by RequestSender for the first-page and load-more requests. -1 means no request
	 * is outstanding, and cancelPendingRequests resets them to -1.
	 */
	short refreshRequestId = -1;
	short loadMoreRequestId = -1;
	
	/**
	 * Adds the sizes of both vectors and counts a null vector as zero; for example, sizes 3 and
	 * null give 3.
	 */
	int countMatches(Vector<Match> v1, Vector<Match> v2) {
		int count = 0;
		if (v1 != null) count += v1.size();
		if (v2 != null) count += v2.size();

		return count;
	}
	
	/**
	 * 启动ScoreLiveHallActivity的Intent
	 */
	public static Intent getStartIntent(final Context context, byte tabType) {
		Intent intent = new Intent(context, ScoreLiveHallActivity.class);
		
		Bundle bundle = new Bundle();
		bundle.putByte("tab", tabType);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Adapter handed to the followed-matches list controller, which is built differently from the
	 * single-lottery lists.
	 */
	SectionAdapter itemListener = new ScoreHeaderAdapter(this);
	
	/**
	 * Marks the button equal to tab with the clicked colour and every other button with the normal
	 * colour. Both arrays have six entries, matching the six buttons added in initViews, and
	 * colours are picked by position. A null tabButtons, which is the state after onDestroy, makes
	 * this a no-op.
	 */
	private void highlightTab(Button tab) {
		int[] normalTextColorIds = { R.color.text_blue, R.color.text_blue, R.color.text_blue, R.color.text_blue, R.color.text_blue, R.color.text_blue };
		int[] clickedTextColorIds = { R.color.white, R.color.white, R.color.white, R.color.white, R.color.white, R.color.white };

		if (tabButtons == null) return;
		for (int i = 0; i < tabButtons.size(); i++) {
			Button curTabButton = tabButtons.elementAt(i);

			if (curTabButton.equals(tab)) {
				curTabButton.setTextColor(getResources().getColor(clickedTextColorIds[i]));
			} else {
				curTabButton.setTextColor(getResources().getColor(normalTextColorIds[i]));
			}
		}	
	}
	
	/**
	 * Sends the unfollow request with a handler that receives the match, the row holder and the
	 * list, so the response can update that row. It shows a cancelable progress dialog stored in
	 * progressDialog2, which other requests reuse.
	 */
	private void cancelAttention(MatchListController listView, String userId, Match match, MatchViewHolder holder) {
		RequestSender.getInstance().sendTextQuadC(new CancelAttentionHandler(this, match, holder, listView), userId, match.matchId, match.lotteryId, match.issue);
		
		progressDialog2 = ProgressDialog.show(ScoreLiveHallActivity.this, null, "正在取消关注.....");
		progressDialog2.setCancelable(true);
	}
	
	Handler teamColorResetHandler = new TeamColorResetHandler(this);
	/** 我的关注为空时的提示；篮球直播的数据版本（变了就整页重载） */
	TextView noAttentionInfoTv;
	String liveVersion;
	
	/**
	 * 重新启动定时刷新任务，篮球使用较短的刷新间隔
	 */
	void restartRefreshTimer(final String type) {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;

			Logger.debug("ScoreLiveHallActivity", "timer cancel");
		}
		refreshTimer = new Timer();
		
		// Basketball ("200") uses refreshIntervalSeconds, so with the default of 10 the period is
		// 10000 ms. Every other type, including null for the followed tab, syncs every 60000 ms.
		int seconds = 60;
		if (type != null && type.equals("200")) {
			seconds = refreshIntervalSeconds;
		}
		
		// An initial delay of 0 makes the first sync run right away rather than one period later.
		refreshTimer.schedule(new SyncMatchTask(this, type), 0, seconds * 1000);
		
		initLogoWaitDialog(true);
	}
	
	/**
	 * 初始化Tab里的View
	 */
	private void initViews() {
		attentionButton = (Button) findViewById(R.id.button_myattention);
		attentionButton.setOnClickListener(this); 
		attentionButton.setTextColor(getResources().getColor(R.color.white));
		attentionButton.setId(1);
		
		bannerImage = (ImageView) findViewById(R.id.scorelivebanner);
		bannerImage.setOnClickListener(this);
		
		zucaiButton = (Button) findViewById(R.id.button_zucai);
		zucaiButton.setOnClickListener(this); 
		zucaiButton.setId(2);
		
		jingcaiButton = (Button) findViewById(R.id.button_jingcai);
		jingcaiButton.setOnClickListener(this); 
		jingcaiButton.setId(3);
		
		beidanButton = (Button) findViewById(R.id.button_beidan); 
		beidanButton.setOnClickListener(this); 
		beidanButton.setId(4);
		
		lanqiuButton = (Button) findViewById(R.id.button_lanqiu); 
		lanqiuButton.setOnClickListener(this);
		lanqiuButton.setId(6);
		
		cslButton = (Button) findViewById(R.id.button_csl); 
		cslButton.setOnClickListener(this);
		cslButton.setId(5);
		
		tabButtons = new Vector<Button>();
		tabButtons.add(attentionButton);
		tabButtons.add(zucaiButton);
		tabButtons.add(jingcaiButton);
		tabButtons.add(beidanButton);
		tabButtons.add(cslButton);
		tabButtons.add(lanqiuButton);
		
		DateFormatter.init(ScoreLiveHallActivity.this, 18);
	}
	
	/**
	 * 取消进行中的网络请求
	 */
	private void cancelPendingRequests() {
		if (pendingRequestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(pendingRequestId);
			pendingRequestId = -1;
		}
		
		if (refreshRequestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(refreshRequestId);
			refreshRequestId = -1;
		}
		
		if (loadMoreRequestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(loadMoreRequestId);
			loadMoreRequestId = -1;

			MatchListController matchList = listViews.get(contentType);
			if (matchList != null) {
				matchList.setLoading(false);
			}
		}
	}

	/**
	 * Left empty; responses for this screen are handled by requestCallback and the per-action
	 * handlers passed to RequestSender.
	 */
	@Override
	public void NeedResend(int requestId, Message msg) {
	}

	@Override
	public void ResponseError(int requestId, Message msg, boolean flag) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message msg) {
	}
	
	/**
	 * The back button gets titleRightClickListener when the screen was opened from the cooperation
	 * entry and imageClickListener otherwise. The right button's text depends on login, and
	 * onClick later branches on that text.
	 */
	public void initTitleBar() {
		if (fromCooperation) {
			setTitleLeftImageButton(R.drawable.title_btn_back, titleRightClickListener);
		} else {
			setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		}
		
		if (isLogin()) {
			setTitleRightButton((byte) 0, R.string.score_live_remove, this);
		} else {
			setTitleRightButton((byte)0, R.string.loginandregister, this);
		}
		
		setTitle(R.string.livescore_scorelivehall);
	}
	
	/**
	 * 设置右键按钮显示状态
	 */
	public void setRightButtonState(boolean isDone) {
		if (listViews.containsKey(currentType)) {
			MatchListController matchList = listViews.get(currentType);
			if (matchList != null) {
				if (currentType == 1){
					setAllFilters(isDone, matchList);
				} else {
					ScoreListAdapter sla = matchList.getMatchAdapter();
					if (sla != null) {
						if (isDone) {
							sla.listStyle = 1;
						} else {
							sla.listStyle = 0;
						}
						sla.notifyDataSetChanged();
					}
				}
				
			}
			
			if (rightButtonTexts.containsKey(currentType)) {
				rightButtonTexts.remove(currentType); 
			}
			if (isDone) {//显示完成
				getRightButton().setText(R.string.livescore_complete);
				rightButtonTexts.put(currentType, getResources().getString(R.string.livescore_complete));
			} else {
				// Normal text per tab: type 1 gets "remove", types 2 and 6 get "add to attention",
				// and the rest (3, 4 and 5) get "atten".
				if (currentType == 1) {//关注界面
					getRightButton().setText(R.string.score_live_remove);
					rightButtonTexts.put(currentType,  getResources().getString(R.string.score_live_remove));
				} else if (currentType == 2) {//足彩界面
					getRightButton().setText(R.string.score_live_add_to_attention);
					rightButtonTexts.put(currentType, getResources().getString(R.string.score_live_add_to_attention));
				} else if (currentType == 6) {//中超界面
				    getRightButton().setText(R.string.score_live_add_to_attention);
				    rightButtonTexts.put(currentType,  getResources().getString(R.string.score_live_add_to_attention));
				} else {//竞彩、北单等界面
					getRightButton().setText(R.string.livescore_atten);
					rightButtonTexts.put(currentType,  getResources().getString(R.string.livescore_atten));
				}
			}
		}
	}
	
	/**
	 * 期次列表的上下文菜单
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View listView,
			ContextMenu.ContextMenuInfo menuInfo) {
		Logger.debug("ScoreLiveHallActivity", "onCreateContextMenu");
		
		List<String> list = issueLists.get(currentType);
		
		if (list != null) {
			menu.setHeaderTitle("期次设置");
			for (int i = 0; i < list.size(); i++) {
				menu.add(0, i, 0, list.get(i));
			}
		}
	}
	
	/**
	 * Opens the jingcai tab directly, bypassing onClick's analytics and login check. Setting
	 * previousType keeps a later click on the same tab from reloading it.
	 */
	protected void selectJingcaiTab() {
		if (pendingRequestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(pendingRequestId);
			pendingRequestId = -1;
		}
		
		highlightTab(jingcaiButton);

		currentType = 3;
		matchTypeCode = "201";
		previousType = currentType;
		showContentForType((byte) 3);
		restartRefreshTimer(matchTypeCode);
		getRightButton().setText(rightButtonTexts.get(currentType));	
	}
	
	/**
	 * Same as selectJingcaiTab for basketball. The right button is hidden because rightButtonTexts
	 * never has an entry for type 5.
	 */
	protected void selectLanqiuTab() {
		if (pendingRequestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(pendingRequestId);
			pendingRequestId = -1;
		}
		
		highlightTab(lanqiuButton);
		 
		currentType = 5;
		matchTypeCode = "200";
		previousType = currentType;
		showContentForType((byte) 5);
		restartRefreshTimer(matchTypeCode);
		getRightButton().setVisibility(View.GONE);	
	}
	
	/**
	 * 显示直播内容表格
	 */
	private void showContentForType(byte type) {		
		contentType = type;
		if (listViews.containsKey(contentType)) {
			if (type == 1) {
				View v = LayoutInflater.from(this).inflate(R.layout.scorelive_listcontent, null);
				RelativeLayout issueButtonLayout = (RelativeLayout) v.findViewById(R.id.relativeLayout_issue);
				issueButtonLayout.setVisibility(View.GONE);
				setContentView(v);
				MatchListController matchListView = new MatchListController(this, v, itemListener);
				matchListView.setCallback(new ScoreLiveTabListener(this, type));
				if (listViews.containsKey(type)) {
					listViews.remove(type);
				}
				listViews.put(type, matchListView);
				refreshDataByType(type);
			} else {
				setContentView(listViews.get(type).getParentView());
			}
		} else {
			// Records page 1 under currentType, not type, so callers set currentType to the same
			// value before calling.
			pageNumbers.put(currentType, 1);
			View v = LayoutInflater.from(this).inflate(R.layout.scorelive_listcontent, null);
			RelativeLayout issueButtonLayout = (RelativeLayout) v.findViewById(R.id.relativeLayout_issue);
			LinearLayout titleLayout = (LinearLayout) v.findViewById(R.id.scorelive_lanqiu_ll_title);
			if (type == 1) {
				issueButtonLayout.setVisibility(View.GONE);
				
				setContentView(v);
				MatchListController matchListView = new MatchListController(this, v, itemListener);
				matchListView.setCallback(new ScoreLiveTabListener(this, type));
				listViews.put(type, matchListView);
				refreshDataByType(type);
			} else {
				TextView lotteryNameText = (TextView) v.findViewById(R.id.textView_lotteryName);
				TextView issueListText = (TextView) v.findViewById(R.id.issuelist_button);
				// The issue button opens a context menu listing the tab's issues (see
				// onCreateContextMenu).
				registerForContextMenu(issueListText);
				issueListText.setOnClickListener(new FollowClickListener(ScoreLiveHallActivity.this));
				
				if (type == 2) {
					lotteryNameText.setText(R.string.livescore_zucai);
				} else if (type == 3){
					lotteryNameText.setText(R.string.livescore_jingcai);
				} else if (type == 4) {
					lotteryNameText.setText(R.string.livescore_beidan);
				} else if (type == 5) {
					lotteryNameText.setText(R.string.livescore_basketball);
					titleLayout.setVisibility(View.VISIBLE);
					PullToRefreshListView lanqiu_matchlistview = (PullToRefreshListView) v.findViewById(R.id.listview_lotteryType_matchList);
				} else if (type == 6) {
				    lotteryNameText.setText(R.string.livescore_csl);
				}
				setContentView(v);
				// Basketball lists use adapter style 3; the other lottery tabs use style 0.
				MatchListController matchListView = new MatchListController(this, v, new ScoreListAdapter(ScoreLiveHallActivity.this, new Vector<Match>(), type == 5 ? (byte)3 : (byte)0));
				matchListView.setCallback(new ScoreLiveTabListener(this, type));
				listViews.put(type, matchListView);
				refreshDataByType(type);
			}			  
		}
	}
	
	/**
	 * 取得当前用户ID，如果用户没登录的话取默认ID
	 */
	final String getLoginUserId() {
		String userId = "99999999999999999";
		Account user = CaiboApp.getInstance().getCurrentAccount();
		if (user != null) {
			userId = user.userId;
		}
		return userId;
	}
	
	/** 刷新指定类型的比赛数据 */
	public void refreshDataByType(final byte type) {
		MatchListController matchList = listViews.get(type);

		Logger.debug("ScoreLiveHallActivity", "doRefreshData mType");
		RequestSender sender = RequestSender.getInstance();
		String currentIssue = issueByType.get(type);
		
		switch (type) {
		case 1:
			matchTypeCode = null;
			break;
		case 2:
			matchTypeCode = "300";
			break;
		case 3:
			matchTypeCode = "201";
			break;
		case 4:
			matchTypeCode = "400";
			break;
		case 5:
			matchTypeCode = "200";
			break;
		case 6:
			matchTypeCode = "cs";
			break;
		default:
			break;
		}
		
		if(matchTypeCode==null){
			refreshRequestId = sender.sendTextPairC(requestCallback, getLoginUserId(),  matchTypeCode);//关注查询接口	
		}else if (type == 5) {
			refreshRequestId = sender.sendTextIntPair(requestCallback, currentIssue, 1, 20);
		} else {
			refreshRequestId = sender.sendTextTripleIntPairAlt(requestCallback, matchTypeCode, getLoginUserId(), currentIssue, 1, 20);
		}
	}
	
	/**
	 * 加载更多
	 */
	public void loadMoreData(final byte type, int pageIndex) {
		Logger.debug("ScoreLiveHallActivity", "doLoadMore mType");
		MatchListController matchList = listViews.get(type);
		matchList.setLoading(true);
		RequestSender sender = RequestSender.getInstance();
		String currentIssue = issueByType.get(type);
		
		switch (type) {
		case 1:
			matchTypeCode = null;
			break;
		case 2:
			matchTypeCode = "300";
			break;
		case 3:
			matchTypeCode = "201";
			break;
		case 4:
			matchTypeCode = "400";
			break;
		case 6:
			matchTypeCode = "cs";
			break;
		default:
			break;
	    }
		
		if (pageNumbers.containsKey(type)) {
			pageNumbers.remove((byte)type);
		}
		
		pageNumbers.put(type, pageIndex);
		
		if(matchTypeCode!=null)
		{
			if (type == 5) {
				loadMoreRequestId = sender.sendTextIntPairAlt(requestCallback, currentIssue, pageIndex, 20);
			} else {
				loadMoreRequestId = sender.sendTextTripleIntPair(requestCallback, matchTypeCode,getLoginUserId(), currentIssue, pageIndex, 20);
			}	
		}
		
	}
	
	
	/**
	 * Request code 49 is the login screen launched from the right button in onClick. After a
	 * successful login, the login texts stored for each tab are replaced with the action texts.
	 * Basketball keeps the button hidden.
	 */
	@Override 
	protected void onActivityResult(final int requestCode, final int resultCode,final Intent data) { 
		super.onActivityResult(requestCode, resultCode, data); 
		if(resultCode == RESULT_OK && requestCode == 49){ 
			rightButtonTexts.put((byte) 1, getResources().getString(R.string.score_live_remove));
			rightButtonTexts.put((byte) 2, getResources().getString(R.string.score_live_add_to_attention));
			rightButtonTexts.put((byte) 3, getResources().getString(R.string.livescore_atten));
			rightButtonTexts.put((byte) 4, getResources().getString(R.string.livescore_atten));
			rightButtonTexts.put((byte) 6, getResources().getString(R.string.livescore_atten));
			if (currentType != 5) {
				getRightButton().setText(rightButtonTexts.get(currentType));
			}
			else{
				getRightButton().setVisibility(View.GONE);
			}
		} 
	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(attentionButton) || v.equals(zucaiButton) || v.equals(jingcaiButton) || v.equals(beidanButton) || v.equals(lanqiuButton) || v.equals(cslButton)) {
			switch(v.getId()){
			case 1:
				// The followed tab needs a logged-in user; otherwise a toast is shown and nothing
				// changes.
				if (!isLogin()) {
					showNotLoginToast(this);
					return;
				}
				doMobClick(ClickEventUtil.buildEvent((byte) 41, ""));
				matchTypeCode = null;
				currentType = 1;
				highlightTab(attentionButton);
				break;
			case 2:
				doMobClick(ClickEventUtil.buildEvent((byte) 49, ""));
				matchTypeCode = "300";
				currentType = 2;
				highlightTab(zucaiButton);
				break;
			case 3:
				doMobClick(ClickEventUtil.buildEvent((byte) 50, ""));
				matchTypeCode = "201";
				currentType = 3;
				highlightTab(jingcaiButton);
				break;
			case 4:
				doMobClick(ClickEventUtil.buildEvent((byte) 48, ""));
				matchTypeCode = "400";
				currentType = 4;
				highlightTab(beidanButton);
				break;
			case 6:
				MobclickAgent.onEvent(this, "event_bifenzhibo_lanqiu");
				matchTypeCode = "200";
				currentType = 5;
				highlightTab(lanqiuButton);				
				break;
			case 5:
				matchTypeCode = "cs";
				currentType = 6;
				highlightTab(cslButton);
				break;
			default:
				break;
			}
			// The reload happens only when the tab actually changes. Outstanding requests are
			// cancelled first so that a late response for the old tab does not fill the new one.
			if (previousType != currentType){
				previousType = currentType;
				cancelPendingRequests();
				showContentForType(currentType);
				restartRefreshTimer(matchTypeCode);				

				if (rightButtonTexts.containsKey(currentType)) {
					getRightButton().setVisibility(View.VISIBLE);
					getRightButton().setText(rightButtonTexts.get(currentType));				
				} else {
					if (isLogin()) {
						getRightButton().setVisibility(View.GONE);
					}
				}
			}
		} else if (v.equals(getRightButton())) {
			
			String currentRightText = getRightButton().getText().toString();
			// The text decides the action. "login/register" opens login with request code 49.
			// "atten", "add to attention" and "remove" log an analytics event and enter edit mode.
			// Any other text, in practice "complete", leaves edit mode.
			if (currentRightText.equals(getString(R.string.loginandregister))) {//立即登录注册
				startActivityForResult(new Intent(this, LoginActivity.class), 49);
			} else if (currentRightText.equals(getText(R.string.livescore_atten)) || getRightButton().getText().equals(getText(R.string.score_live_add_to_attention)) || getRightButton().getText().equals(getText(R.string.score_live_remove))) {
				if (currentRightText.equals(getText(R.string.livescore_atten)) || getRightButton().getText().equals(getText(R.string.score_live_add_to_attention))) {
					if (currentType == 2) {
						doMobClick(ClickEventUtil.buildEvent((byte) 54, ""));
					} else if (currentType == 3) {
						doMobClick(ClickEventUtil.buildEvent((byte) 55, ""));
					} else if (currentType == 4) {
						doMobClick(ClickEventUtil.buildEvent((byte) 56, ""));
					}
				} else if (getRightButton().getText().equals(getText(R.string.score_live_remove))) {
					doMobClick(ClickEventUtil.buildEvent((byte) 53, ""));
				}
				setRightButtonState(true);
			} else {
				setRightButtonState(false);
			}

		} else if (v.equals(bannerImage)) {
			startActivity(new Intent(this,Cp365BiSaiZhiBo.class));
		}
	}
	
	/**
	 * List positions are one greater than match indexes, so position 1 maps to match 0. An
	 * exception from getMatch leaves lm null, and the user then sees a toast. Basketball rows open
	 * the basketball detail screen with the stored issue; the others pass the match id, lottery
	 * id, issue, start state and live URL.
	 */
	public void onMatchItemClick(MatchListController matchList, View itemView, int position) {
		int itemIndex = position - 1;
		Match lm = null;
		try {
			lm = matchList.getMatch(itemIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (lm != null) {
			if (currentType == 5) {
				
				
				String currentIssue = issueByType.get(currentType);
				startActivity(BasketBallMatchDetailsActivity.createIntent(this, currentIssue,
						lm.lanqiu_playId, lm.lanqiu_liansainame));
				
			} else {
				Logger.debug("ScoreLiveHallActivity matchId", "" + lm.matchId);
				startActivity(MatchDetailsActivity.createIntent(this, 
						getLoginUserId(), 
						lm.matchId, 
						lm.lotteryId, 
						lm.issue, 
						lm.start, 
						lm.liveUrl));
			}

		} else {
			showToast("该比赛异常");
		}
	}
	/**关注页面*/
	public void onAttentionItemClick(MatchListController matchList, View itemView, int position) {
		int itemIndex = position - 1;
		Match match = matchList.getMatch(itemIndex);
		
		if (match != null) {
			Logger.debug("ScoreLiveHallActivity onEditItemClick matchId", match.matchId + "");
			MatchViewHolder holder = (MatchViewHolder) itemView.getTag();

			if (match.isAttention.equals("0")) {//该比赛没有被关注
				if (!match.start.equals("2")) {//比赛是否已结束
					addAttention(matchList, getLoginUserId(), match, holder);
				}
				else{
					showToast("已结束的比赛无法关注！");
					}
			} else if (match.isAttention.equals("1")) {//该比赛已被关注
				cancelAttention(matchList, getLoginUserId(), match, holder);
			}
		} else {
			showToast("该比赛异常");

		}
	}
	
	/**
	 * Follow counterpart of cancelAttention, with the same handler arguments and the same shared
	 * progress dialog.
	 */
	private void addAttention(MatchListController listView, String userId, Match match, MatchViewHolder holder) {
		RequestSender.getInstance().sendQuadTextAlt(new AddAttentionHandler(this, match, holder, listView), userId, match.matchId, match.lotteryId, match.issue);
		
		progressDialog2 = ProgressDialog.show(ScoreLiveHallActivity.this, null, "正在添加关注.....");
		progressDialog2.setCancelable(true);
	}

	@Override
	protected void onDestroy() {
		Logger.debug("ScoreLiveHallActivity", "onDestroy");
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		if (scoreHelper != null) scoreHelper.release();
		
		if (tabButtons != null) {
			tabButtons = null;
		}
		
		if (listViews != null) {
			listViews.clear();
			listViews = null;
		}
		
		if (pageNumbers != null) {
			pageNumbers.clear();
			pageNumbers = null;
		}
		
		if (rightButtonTexts != null) {
			rightButtonTexts.clear();
			rightButtonTexts = null;
		}

		if (issueLists != null) {
			issueLists.clear();
			issueLists = null;
		}

		if (issueByType != null) {
			issueByType.clear();
			issueByType = null;
		}

		
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		Logger.debug("ScoreLiveHallActivity", "onResume");
		restartRefreshTimer(matchTypeCode);
		super.onResume();
	}

	@Override
	protected void onStop() {
		Logger.debug("ScoreLiveHallActivity", "onStop");
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		super.onStop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		// 防止手机锁屏！
		keepScreenOn();
	
		
		jumpToLanqiu = getIntent().getBooleanExtra("jumptolanqiu", false);
		fromCooperation = getIntent().getBooleanExtra("fromcooperation", false);
		initialTab = getIntent().getByteExtra("tab", (byte) 1);
		jumpToLanqiu = getIntent().getBooleanExtra("jumptolanqiu", false);
	
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.scorelive_titlecontent, null);

		setContentView(view, (View) null);
		scoreHelper = new SoundPoolManager(this);
		scoreHelper.init();
		initTitleBar();
		initViews();

		listViews = new Hashtable<Byte, MatchListController>();
		rightButtonTexts = new Hashtable<Byte, String>();

		if (isLogin()) {
			rightButtonTexts.put((byte) 1, getResources().getString(R.string.score_live_remove));
			rightButtonTexts.put((byte) 2, getResources().getString(R.string.score_live_add_to_attention));
			rightButtonTexts.put((byte) 3, getResources().getString(R.string.livescore_atten));
			rightButtonTexts.put((byte) 4, getResources().getString(R.string.livescore_atten));
			rightButtonTexts.put((byte) 6, getResources().getString(R.string.livescore_atten));			
		} else {
			rightButtonTexts.put((byte) 1, getResources().getString(R.string.loginandregister));
			rightButtonTexts.put((byte) 2, getResources().getString(R.string.loginandregister));
			rightButtonTexts.put((byte) 3, getResources().getString(R.string.loginandregister));
			rightButtonTexts.put((byte) 4, getResources().getString(R.string.loginandregister));
			rightButtonTexts.put((byte) 6, getResources().getString(R.string.loginandregister));
		}		
		
		issueLists = new Hashtable<Byte, List<String>>();		
		pageNumbers = new Hashtable<Byte, Integer>();
		issueByType = new Hashtable<Byte, String>();
		firstLoad = true;
		
		attenText = getResources().getString(R.string.livescore_atten);
		completeText = getResources().getString(R.string.livescore_complete);
		addAttentionText = getResources().getString(R.string.score_live_add_to_attention);
		removeText = getResources().getString(R.string.score_live_remove);
		loginRegisterText = getResources().getString(R.string.loginandregister);

		if (isLogin()) {
			if (jumpToLanqiu) {
				selectLanqiuTab();
			} else {
				currentType = initialTab;
				highlightTab(getTabButton(initialTab));
				showContentForType(initialTab);
			}
		} else {
			currentType = initialTab;
			highlightTab(getTabButton(initialTab));
			showContentForType(initialTab);
		}
	}
	
	/**
	 * Maps a content type to its button; note that type 5 is the basketball button and type 6 the
	 * CSL button. Unknown types fall back to the jingcai button.
	 */
	private Button getTabButton(final byte type) {
		Button result = null;
		
		switch (type) {
		case 1:
			result = attentionButton;
			break;
		case 2:
			result = zucaiButton;
			break;
		case 3:
			result = jingcaiButton;
			break;
		case 4:
			result = beidanButton;
			break;
		case 5:
			result = lanqiuButton;
			break;
		case 6:
			result = cslButton;
			break;
		default:
			result = jingcaiButton;
		}
		
		return result;
	}
	
	/**
	 * 取得当前列表中指定状态的比赛ID，以逗号分隔
	 */
	String getMatchIdsByStatus(String status) {
		MatchListController matchList = listViews.get(currentType);
		
		if (matchList != null) {
			Logger.debug("ScoreLiveHallActivity", "SynMatchTask matchList is not null");
			Vector<Match> matches = matchList.getCurrentMatches();
			
			if (matches != null) {
				StringBuffer matchIds = new StringBuffer();
				Logger.debug("ScoreLiveHallActivity", "SynMatchTask matchs size:" + matches.size());
				for (int i = 0; i < matches.size(); i++) {
					Match lm = matches.elementAt(i);
					String str_state;
					String str_id;
					//篮球使用单独的状态和ID
					if(currentType == 5){
						str_state = lm.lanqiu_state;
						str_id = lm.lanqiu_playId;
					}
					else{
						str_state = lm.start;
						str_id = lm.matchId;
					}
					if (str_state.equals(status)) {
						matchIds.append(str_id);
						matchIds.append(",");
					}
				}
				
				String result = matchIds.toString();
				if (result.length() > 0) {
					result = result.substring(0, result.length() - 1);
				}
				
				return result;
			}
		}
		
		return "";
	}

	/**设置所有的筛选状态*/
	private void setAllFilters(boolean value, MatchListController matchList) {
		int state = 0;
		if (value) {
			state = 1;
		}
		
		SectionAdapter matchListItemAdapter = matchList.getGroupedAdapter();
		
		ScoreListAdapter scoreListItemAdapter = matchList.getMatchAdapter("足彩");
		if (scoreListItemAdapter != null) {
			scoreListItemAdapter.listStyle = state;
		}
		
		scoreListItemAdapter = matchList.getMatchAdapter("竞彩");
		if (scoreListItemAdapter != null) {
			scoreListItemAdapter.listStyle = state;
		}
		
		scoreListItemAdapter = matchList.getMatchAdapter("北单");
		if (scoreListItemAdapter != null) {
			scoreListItemAdapter.listStyle = state;
		}
		
		scoreListItemAdapter = matchList.getMatchAdapter("中超");
		if (scoreListItemAdapter != null) {
			scoreListItemAdapter.listStyle = state;
		}
		
		if (matchListItemAdapter != null) {
			matchListItemAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Sets both highlight flags of every match back to "0" (no background, no team colour).
	 */
	void resetMatchStyles(Vector<Match> matches) {
		Match lm;
		for (int i = 0; i < matches.size(); i++) {
			lm = matches.elementAt(i);
			lm.matchBgType = "0";
			lm.matchTeamColor = "0";
		}
	}
	
	/**
	 * 合并两个比赛列表，需要检测比赛结束的，从所有比赛列表的目标中删除
	 */
	final Vector<Match> updateMatchStatus(Vector<Match> src, Vector<Match> target) {

		Vector<Match> matchGoaled = new Vector<Match>();
		
		Match srcObj, targetObj;
		
		for (int i = 0; i < src.size(); i++) {
			srcObj = src.elementAt(i);
			for (int j = 0; j < target.size(); j++) {
				targetObj = target.elementAt(j);
				if (targetObj.matchId.equals(srcObj.matchId)) {
					// 更新彩果和状态
					targetObj.caiguo = srcObj.caiguo;
					targetObj.status = srcObj.status;
					
					if (srcObj.scoreHost.equals(targetObj.scoreHost) && srcObj.awayHost.equals(targetObj.awayHost)) {
						targetObj.matchBgType = "0";
						targetObj.matchTeamColor = "0";
					} else {
						targetObj.matchBgType = "1";
						if (!srcObj.scoreHost.equals(targetObj.scoreHost) && !srcObj.awayHost.equals(targetObj.awayHost)) {
							targetObj.matchTeamColor = "3";
						} else if (!srcObj.scoreHost.equals(targetObj.scoreHost)) {
							targetObj.matchTeamColor = "1";
						} else {
							targetObj.matchTeamColor = "2";
						}
						
						scoreHelper.playSound(1);
						targetObj.scoreHost = srcObj.scoreHost;
						targetObj.awayHost = srcObj.awayHost;
					}
					
					targetObj.start = srcObj.start;
					
					// 该比赛进行状态，及已变色，则无需再次处理
					if (targetObj.matchBgType.equals("1")) continue;

					// 比赛结束，从原列表中移除
					if (targetObj.start.equals("2")) {
						target.removeElementAt(j);
						targetObj.matchBgType = "1";
						matchGoaled.add(targetObj);
					} else {
						targetObj.matchBgType = "0";
					}
				}
			}

		}

		return matchGoaled;
	}
	
	/**
	 * 提取出已结束的比赛，并将原列表中相应比赛移除
	 */
	final Vector<Match> extractFinishedMatches(Vector<Match> src, Vector<Match> target) {
		Vector<Match> matchGoaled = new Vector<Match>();
		Match srcMatch, targetMatch;
		
		for (int i = 0; i < src.size(); i++) {
			srcMatch = src.elementAt(i);
			for (int j = 0; j < target.size(); j++) {
				targetMatch = target.elementAt(j);
				if (targetMatch.matchId.equals(srcMatch.matchId)) {
					
					// Only start "2" (finished) matches are copied over, collected and removed
					// from target.
					if (srcMatch.start.equals("2")) {
						// 更新比分和状态
						targetMatch.caiguo = srcMatch.caiguo;
						targetMatch.status = srcMatch.status;
						targetMatch.matchId = srcMatch.matchId;
						targetMatch.scoreHost = srcMatch.scoreHost;
						targetMatch.awayHost = srcMatch.awayHost;
						targetMatch.start = srcMatch.start;
						targetMatch.matchBgType = "1";
						matchGoaled.add(targetMatch);
						target.removeElementAt(j);
					}

				}
			}

		}
		
		return matchGoaled;
	}

	/**
	 * 将源列表中的比赛全部标记并收集，同时从目标列表中移除相同id的比赛
	 */
	final Vector<Match> collectMatchesByIds(Vector<Match> src, Vector<Match> target) {
		Vector<Match> result = new Vector<Match>();
		Match srcMatch, targetMatch;
		
		for (int i = 0; i < src.size(); i++) {
			srcMatch = src.elementAt(i);
			srcMatch.matchBgType = "1";
			result.add(srcMatch);
			for (int j = 0; j < target.size(); j++) {
				targetMatch = target.elementAt(j);
				if (targetMatch.matchId.equals(srcMatch.matchId)) {
					target.removeElementAt(j);
				}
			}

		}
		
		return result;
	}
	
	/**
	 * 构造我的关注中进行中比赛的请求参数，按彩种分组列出各比赛的期次和ID
	 */
	final String getAttentionIds() {
		MatchListController listView = listViews.get((byte) 1);
		if (listView == null) return "";
		
		StringBuffer result = new StringBuffer();
		
		Vector<Match> listMatches = null;
		
		String[] mTypes = { "300", "201", "400", "cs" };
		List<Vector<Match>> paramList = new ArrayList<Vector<Match>>();
		List<String> paramTypes = new ArrayList<String>();
		
		for (int m = 0; m < mTypes.length; m++) {
			final String mType = mTypes[m];
			
			listMatches = null;
			
			if (mType.equals("300")) {
				listMatches = listView.getMatches("足彩");
			} else if (mType.equals("201")) {
				listMatches = listView.getMatches("竞彩");
			} else if (mType.equals("400")) { 
				listMatches = listView.getMatches("北单");
			} else if (mType.equals("cs")) {
				listMatches = listView.getMatches("中超");
			}
			
			if (listMatches != null) {
				hasMatches = true;
				Vector<Match> params = new Vector<Match>();
				for (int i = 0; i < listMatches.size(); i++) {
					Match m2 = listMatches.elementAt(i);
					if (m2.start.equals("1")) { //只有进行中的比赛才需要进行进球状态和比分刷新
						params.add(m2);
					}
				}
				
				if (params.size() > 0) {
					paramList.add(params);
					paramTypes.add(mType);
				}
			}
		}
		
		try {
			for (int i = 0; i < paramList.size(); i++) {
				Vector<Match> match = paramList.get(i);
				String mType = paramTypes.get(i);
				
				if (match != null) {							
					JsonArray allAttens = new JsonArray();
					for (int j = 0; j < match.size(); j++) {
						Match lm = match.elementAt(j);
						JsonObject attenItem = new JsonObject();
						attenItem.put("issue", lm.issue);
						attenItem.put("matchId", lm.matchId);
						allAttens.put(attenItem);
					}
					if (allAttens.length() > 0) {
						// Each lottery is stringified as its own object, and the outer braces are
						// trimmed so the pieces join into one. For two groups, {"300":[...]} loses
						// its last brace and gains a comma, and {"201":[...]} loses its first
						// brace, giving {"300":[...],"201":[...]}.
						String fin = new JsonStringer().object().key(mType).value(allAttens).endObject().toString();
						if (paramList.size() == 1) {
							result.append(fin);
						} else if (paramList.size() == 2){
							if (i == 0) {
								result.append(fin.substring(0, fin.length()-1));
								result.append(",");
							} else {
								result.append(fin.substring(1, fin.length()));
							}
						} else if (paramList.size() >= 3) {
							if (i == 0) {
								result.append(fin.substring(0, fin.length()-1));
								result.append(",");
							} else if (i < paramList.size() - 1) {
								result.append(fin.substring(1, fin.length()-1));
								result.append(",");
							} else {
								result.append(fin.substring(1, fin.length()));
							}
						}
					}
				}
			}
		} catch (JsonException e) {
			e.printStackTrace();
		}
		
		return result.toString();
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) { 
		if (issueByType.containsKey(currentType)) {
			issueByType.remove(currentType);
		}
		
		if (pendingRequestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(pendingRequestId);
			pendingRequestId = -1;
		}
		
		String tag = (String) item.getTitle();		
		MatchListController matchList = listViews.get(currentType);		
		matchList.reset();
		TextView issueListText = (TextView) matchList.getParentView().findViewById(R.id.issuelist_button);
		if (issueListText != null) {
			if(currentType == 5)
				RequestSender.getInstance().sendTextIntPair(requestCallback, tag, 1, 20);
			else
				RequestSender.getInstance().sendTextTripleIntPairAlt(requestCallback, matchTypeCode, getLoginUserId(), tag, 1, 20);
			progressDialog2 = ProgressDialog.show(ScoreLiveHallActivity.this, null, "正在获取比赛列表.....");
			progressDialog2.setCancelable(true);
			issueListText.setText(tag); 
		}
		
		return super.onContextItemSelected(item);
	}
	
	/**
	 * Shared callback for list requests; it is created with this activity so responses can update
	 * the activity's lists and state.
	 */
	public MessageHandler requestCallback = new ScoreLiveMessageHandler(this);
}
