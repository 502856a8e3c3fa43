/*
 * Shows a user's points records, prize packs and discount codes as three tabbed pull-to-refresh
 * lists, each fetched from the server page by page. The static currentTab decides which request
 * loadData sends and which views a tab click shows. A reload asks for page 1 with the tab's
 * request id set to -1, while a load-more keeps the id that requestSender returns. ResponseSuccess
 * uses that -1 marker to start the tab's list afresh, then advances the page counter, appends the
 * rows and tells the tab's LoadMoreFooterController whether a full page arrived. The prize-pack
 * and discount-code totals are saved in AppSettings for the next visit.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibowin.R;
import com.sylevo.request.PacketFactory;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;

/**
 * 我的积分
 */
public class MyJifenDetails extends BaseActivity implements View.OnClickListener
{
	
	ImageView titleImgTwo;
	ImageView titleImgOne;
	ImageView titleImgThree;
	RelativeLayout emptyLayout;
	TextView emptyTipsText;
	LinearLayout jifenContent;
	LinearLayout yhmContent;
	LinearLayout jiangpinContent;
	LinearLayout yhmTab;
	LinearLayout jiangpinTab;
	LinearLayout jifenTab;
	JifenRecordAdapter jifenAdapter;
	YouhuimaAdapter yhmAdapter;
	JiangpinAdapter jiangpinAdapter;
	ListViewCallback requestCallback = new JifenDetailsListCallback(this);
	PullToRefreshListView jifenList;
	PullToRefreshListView jiangpinList;
	LoadMoreFooterController jifenLoader;
	PullToRefreshListView yhmList;
	LoadMoreFooterController yhmLoader;
	LoadMoreFooterController jiangpinLoader;
	
	/**
	 * Rows of the points tab. getJifenItems creates the list on first use, and a reload response
	 * replaces it with a new list.
	 */
	ArrayList<com.sylevo.protocol.data.JifenRecord> jifenItems;
	/**
	 * Count of pages received for the points tab. loadData asks for page jifenPage + 1, and a
	 * reload resets it to 0 first.
	 */
	private byte jifenPage = 1;
	ArrayList<com.sylevo.protocol.data.JiangpinItem> jiangpinItems;
	private byte jiangpinPage = 1;
	public ArrayList<com.sylevo.protocol.data.YhmItem> yhmItems;
	private byte yhmPage = 1;
	/**
	 * Rows asked for per request. A response with fewer rows than this is taken as the last page.
	 */
	final byte pageSize = 10;
	
	
	/**
	 * A value of -1 means the last request for this tab was a reload, so its response replaces the
	 * list instead of appending to it. A load-more overwrites the value with the id requestSender
	 * returns. The other two ids follow the same rule.
	 */
	private short jifenRequestId=-1;
	private short jiangpinRequestId=-1;
	private short yhmRequestId=-1;
	/**
	 * Explanation text from the launching Intent, passed to ShuoMing_Jifen by the right title
	 * button.
	 */
	String explanation="0";
	TextView jifenNumText;
	TextView jiangpinNumText;
	TextView yhmNumText;
	String myJifenPoints;
	TextView getOfMonthText;
	TextView useOfMonthText;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myjifen_detail_layout);
		// currentTab is static, so it would still hold the tab from an earlier visit. It is reset
		// to 1 before initViews so that the loadData call there fetches the points tab, which is
		// the tab the views start on.
		currentTab=1;
		initTitleBar();
		initViews();
	}
	
	private void initTitleBar()
	{
		setTitle("我的积分");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightImageButton(R.drawable.icon_playwayinfos, this);
	}
	
	public static Intent newIntent(Context context, String myJifen, String shuomingJifen)
	{
		Intent intent = new Intent(context, MyJifenDetails.class);
		Bundle bundle = new Bundle();
		bundle.putString("myjifen", myJifen);
		bundle.putString("shuomingjifen", shuomingJifen);
		intent.putExtras(bundle);
		return intent;
	}
	/**
	 * Set to the tab that was opened last, whether or not its list already has rows.
	 */
	public static int currentTab=1;
	private void initViews()
	{
		// Reads the strings that newIntent stored under the keys myjifen and shuomingjifen, so
		// both methods must use the same keys.
		Bundle bundle = getIntent().getExtras();
		myJifenPoints=bundle.getString("myjifen");
		explanation=bundle.getString("shuomingjifen");
		jiangpinTab = (LinearLayout) findViewById(R.id.myjiangpin_ll);
		jiangpinNumText = (TextView) findViewById(R.id.myjiangpin_num_tv);
		titleImgOne=(ImageView) findViewById(R.id.jifen_title_img_one);
		
		yhmTab = (LinearLayout) findViewById(R.id.myyhm_ll);
		yhmNumText = (TextView) findViewById(R.id.myyhm_num_tv);
		titleImgTwo=(ImageView) findViewById(R.id.jifen_title_img_two);
		
		jifenTab = (LinearLayout) findViewById(R.id.myjifen_ll);
		jifenNumText = (TextView) findViewById(R.id.myjifen_num_tv);
		titleImgThree=(ImageView) findViewById(R.id.jifen_title_img_three);
		
		jifenContent = (LinearLayout) findViewById(R.id.myjifen_content_ll);
		jiangpinContent =   (LinearLayout) findViewById(R.id.myjifen_jiangping_content_ll);
		yhmContent = (LinearLayout) findViewById(R.id.myjifen_yhm_content_ll);
		emptyLayout = (RelativeLayout) findViewById(R.id.null_rl);
		emptyTipsText = (TextView) findViewById(R.id.pulltorefresh_tv_tips);
		
		jiangpinTab.setOnClickListener(this);
		yhmTab.setOnClickListener(this);
		jifenTab.setOnClickListener(this);
		
		// The selected tab's image gets cp_jifen_title_bottom and the others get fengge_new. The
		// points tab pairs with titleImgThree, as it does in onClick.
		titleImgOne.setBackgroundResource(R.drawable.fengge_new);
		titleImgTwo.setBackgroundResource(R.drawable.fengge_new);
		titleImgThree.setBackgroundResource(R.drawable.cp_jifen_title_bottom);
		jiangpinContent.setVisibility(View.GONE);
		yhmContent.setVisibility(View.GONE);
		jifenContent.setVisibility(View.VISIBLE);
		
		getOfMonthText=(TextView) findViewById(R.id.myjifen_getofmoth_tv);
		useOfMonthText=(TextView) findViewById(R.id.myjifen_useofmonth_tv);
		jifenList = (PullToRefreshListView) findViewById(R.id.myjifen_list);
		jiangpinList=(PullToRefreshListView) findViewById(R.id.myjiangpin_list);
		yhmList=(PullToRefreshListView) findViewById(R.id.myyhm_list);
		
		yhmItems = new ArrayList<com.sylevo.protocol.data.YhmItem>();
		jiangpinItems=new ArrayList<com.sylevo.protocol.data.JiangpinItem>();
		jifenAdapter = new JifenRecordAdapter(this);
		jiangpinAdapter=new JiangpinAdapter(this);
		yhmAdapter = new YouhuimaAdapter(this);
		// Each list gets its own footer controller with auto-load on, and all three share
		// requestCallback.
		jifenLoader = new LoadMoreFooterController((byte) 16, jifenList, jifenAdapter, requestCallback);
		jifenLoader.setAutoLoad(true);
		jiangpinLoader=new LoadMoreFooterController((byte) 16, jiangpinList, jiangpinAdapter, requestCallback);
		jiangpinLoader.setAutoLoad(true);
		yhmLoader = new LoadMoreFooterController((byte) 16, yhmList, yhmAdapter, requestCallback);
		yhmLoader.setAutoLoad(true);
		
		// jifenItems is still null here, so getJifenItems returns a new empty list and the points
		// tab always starts with a reload.
		if(getJifenItems().size()==0)
		{
			loadData(true);
		}
		else
		{
			jifenAdapter.notifyDataSetChanged();
		}
		jifenNumText.setText(myJifenPoints);
		// The prize-pack and discount-code counts come from values saved by earlier responses.
		// When none is saved, the texts keep their layout values until a response fills them.
		if(!StringUtils.isEmpty(AppSettings.getOptionalString(appContext,"youhuimanumhongbao")))
		{
			yhmNumText.setText(AppSettings.getOptionalString(appContext,"youhuimanumhongbao"));
		}
		if(!StringUtils.isEmpty(AppSettings.getOptionalString(appContext,"winpacknum")))
		{
			jiangpinNumText.setText(AppSettings.getOptionalString(appContext,"winpacknum"));
		}
	}
	
	public ArrayList<com.sylevo.protocol.data.JifenRecord> getJifenItems()
	{
		if (jifenItems == null)
		{
			jifenItems = new ArrayList<com.sylevo.protocol.data.JifenRecord>();
		}
		return jifenItems;
	}
	
	/**
	 * With reload true, resets the current tab's page to 0 and its request id to -1, then asks for
	 * page 1. With reload false, asks for page + 1 and keeps the returned id, so the response is
	 * appended. When currentTab is outside 1 to 3, nothing is sent.
	 */
	public void loadData(boolean reload)
	{
		if (reload)
		{
			if(currentTab==1)
			{
				jifenPage = 0;
				jifenRequestId=-1;
				// The reload's own request id is not kept, so the tab's id stays -1 and its
				// response rebuilds the list.
				requestSender.send(getClassName(), PacketFactory.buildPacket1610(getHandler(),getClientInfo(), (byte) (jifenPage + 1),
						(byte) pageSize,
						getUserName()));
			}
			else if(currentTab==2)
			{
				jiangpinPage=0;
				jiangpinRequestId=-1;
				requestSender.send(getClassName(), PacketFactory.buildPacket1638(getHandler(),getClientInfo(), getUserName(), (byte) (jiangpinPage + 1),
						(byte) pageSize));
			}
			else if(currentTab==3)
			{
				yhmPage=0;
				yhmRequestId=-1;
				requestSender.send(getClassName(), PacketFactory.buildPacket1635(getHandler(),getClientInfo(), "1",
						(short) (yhmPage + 1),
						(short) pageSize));
			}
			
		}
		else
		{
			if(currentTab==1)
			{
				// Example: after two pages jifenPage is 2, so this asks for page 3 of 10 rows and
				// stores the new id. That id is not -1, so the response is appended.
				jifenRequestId=requestSender.send(getClassName(), PacketFactory.buildPacket1610(getHandler(),getClientInfo(), (byte) (jifenPage + 1),
						(byte) pageSize,
						getUserName()));
			}
			else if(currentTab==2)
			{
				jiangpinRequestId=requestSender.send(getClassName(), PacketFactory.buildPacket1638(getHandler(),getClientInfo(), getUserName(), (byte) (jiangpinPage + 1),
						(byte) pageSize));
			}
			else if(currentTab==3)
			{
				yhmRequestId=requestSender.send(getClassName(), PacketFactory.buildPacket1635(getHandler(),getClientInfo(), "1",
						(short) (yhmPage + 1),
						(short) pageSize));
			}
		}
	}
	
	/**
	 * Errors are ignored, so the tab keeps its rows, page counter and request id.
	 */
	@Override
	public void ResponseError(int action, Message msg, boolean activeFail)
	{
	}
	
	@Override
	public void ResponseSuccess(int action, Message msg)
	{
		if (action == 1610)
		{
			com.sylevo.protocol.response.MyJifenResponse response = (com.sylevo.protocol.response.MyJifenResponse) msg.obj;
			// This is a reload response. The month totals are shown only here, and the old rows
			// are dropped before the new page is added.
			if(jifenRequestId==-1)
			{
				getOfMonthText.setText(response.monthGot);
				useOfMonthText.setText(response.monthUsed);
				jifenItems = new ArrayList<com.sylevo.protocol.data.JifenRecord>();
			}
			// Example: a reload sets the page to 0 and this response makes it 1. With 10 rows,
			// count equals pageSize and isMore stays true, so page 2 can be fetched. A page of 4
			// rows ends the list.
			jifenPage++;
			boolean isMore = true;
			int count = response.getRecords().size();
			if (count < pageSize)
			{
				isMore = false;
			}
			for (int i = 0; i < count; i++)
			{
				getJifenItems().add(response.getRecords().get(i));
			}
			// The footer controller receives the whole accumulated list together with isMore.
			jifenLoader.onDataLoaded(isMore, getJifenItems());
			// If the list is still empty after the response, the tab's content is swapped for the
			// shared empty layout with this tab's tip. onClick hides that layout again on any tab
			// change.
			if (getJifenItems().size() == 0)
			{
				emptyLayout.setVisibility(View.VISIBLE);
				emptyTipsText.setText("最近三个月无相关记录");
				jifenContent.setVisibility(View.GONE);
			}
		}
		
		else if (action == 1635)
		{
			com.sylevo.protocol.response.YhmListResponse response = (com.sylevo.protocol.response.YhmListResponse) msg.obj;
			if (yhmRequestId == -1)
			{
				yhmItems = new ArrayList<com.sylevo.protocol.data.YhmItem>();
			}
			// The on-screen total is taken from the response only when no value was saved.
			// Otherwise the saved value shown by initViews stays, and the fresh total is saved
			// here for the next visit.
			if(StringUtils.isEmpty(AppSettings.getOptionalString(appContext,"youhuimanumhongbao")))
			{
				yhmNumText.setText(response.totalCount+"");
			}
			AppSettings.setSettingString(appContext, "youhuimanumhongbao", response.totalCount+"");
			yhmPage++;
			boolean isMore = true;
			int count = response.items.size();
			if (count < pageSize)
			{
				isMore = false;
			}
			
			for (int i = 0; i < count; i++)
			{
				getYhmItems().add(response.items.get(i));
			}
			yhmLoader.onDataLoaded(isMore, getYhmItems());
			if (getYhmItems().size() == 0)
			{
				emptyLayout.setVisibility(View.VISIBLE);
				emptyTipsText.setText("您还没有优惠码");
				yhmContent.setVisibility(View.GONE);
			}
		}
		else if (action == 1638)
		{
			com.sylevo.protocol.response.MyJiangpinResponse response = (com.sylevo.protocol.response.MyJiangpinResponse) msg.obj;
			if (jiangpinRequestId == -1)
			{
				jiangpinItems = new ArrayList<com.sylevo.protocol.data.JiangpinItem>();
			}
			// Same caching rule as the discount-code total, under the winpacknum key.
			if(StringUtils.isEmpty(AppSettings.getOptionalString(appContext,"winpacknum")))
			{
				jiangpinNumText.setText(""+response.totalCount);
			}
			AppSettings.setSettingString(appContext, "winpacknum", ""+response.totalCount);
			jiangpinPage++;
			boolean isMore = true;
			int count = response.items.size();
			if (count < pageSize)
			{
				isMore = false;
			}
			
			for (int i = 0; i < count; i++)
			{
				getJiangpinItems().add(response.items.get(i));
			}
			jiangpinLoader.onDataLoaded(isMore, getJiangpinItems());
			if (getJiangpinItems().size() == 0)
			{
				emptyLayout.setVisibility(View.VISIBLE);
				emptyTipsText.setText("您还没有奖品包");
				jiangpinContent.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Creates the list on first use so callers never get null. getYhmItems below works the same
	 * way.
	 */
	public ArrayList<com.sylevo.protocol.data.JiangpinItem> getJiangpinItems()
	{
		if (jiangpinItems == null)
		{
			jiangpinItems = new ArrayList<com.sylevo.protocol.data.JiangpinItem>();
		}
		return jiangpinItems;
	}
	
	public ArrayList<com.sylevo.protocol.data.YhmItem> getYhmItems()
	{
		if (yhmItems == null)
		{
			yhmItems = new ArrayList<com.sylevo.protocol.data.YhmItem>();
		}
		return yhmItems;
	}
	
	/**
	 * Each tab click sets currentTab first, because loadData picks its request from it. A tab
	 * whose list is empty reloads; otherwise its adapter only refreshes. Then the tab's title
	 * image is marked, only its content is shown and the empty layout is hidden.
	 */
	@Override
	public void onClick(View p)
	{
		if (p.equals(jiangpinTab))
		{
			currentTab=2;
			if(getJiangpinItems().size()==0)
			{
				loadData(true);
			}
			else
			{
				jiangpinAdapter.notifyDataSetChanged();
			}
			// The prize tab pairs with titleImgOne and the discount-code tab with titleImgTwo.
			titleImgOne.setBackgroundResource(R.drawable.cp_jifen_title_bottom);
			titleImgTwo.setBackgroundResource(R.drawable.fengge_new);
			titleImgThree.setBackgroundResource(R.drawable.fengge_new);
			jiangpinContent.setVisibility(View.VISIBLE);
			yhmContent.setVisibility(View.GONE);
			jifenContent.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
		}
		else if (p.equals(yhmTab))
		{
			currentTab=3;
			if(getYhmItems().size()==0)
			{
				loadData(true);
			}
			else
			{
				yhmAdapter.notifyDataSetChanged();
			}
			titleImgOne.setBackgroundResource(R.drawable.fengge_new);
			titleImgTwo.setBackgroundResource(R.drawable.cp_jifen_title_bottom);
			titleImgThree.setBackgroundResource(R.drawable.fengge_new);
			jiangpinContent.setVisibility(View.GONE);
			yhmContent.setVisibility(View.VISIBLE);
			jifenContent.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
		}
		else if(p.equals(jifenTab))
		{
			currentTab=1;
			if(getJifenItems().size()==0)
			{
				loadData(true);
			}
			else
			{
				jifenAdapter.notifyDataSetChanged();
			}
			titleImgOne.setBackgroundResource(R.drawable.fengge_new);
			titleImgTwo.setBackgroundResource(R.drawable.fengge_new);
			titleImgThree.setBackgroundResource(R.drawable.cp_jifen_title_bottom);
			jiangpinContent.setVisibility(View.GONE);
			yhmContent.setVisibility(View.GONE);
			jifenContent.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
		else if (p.equals(getRightImgButton()))
		{
			// The right title button opens the explanation screen with the text from the launching
			// Intent.
			startActivity(ShuoMing_Jifen.createIntent(appContext, explanation));
		}
	}
	
	@Override
	public void NeedResend(int action, Message msg)
	{
	}
	
}
