/*
 * Shows five swipeable pull-to-refresh lists (news, notification, at, comment and message types),
 * each backed by a database cursor. Selecting a tab goes through showTab, which builds a list
 * controller once per type from CaiboDatabase and keeps it in listHolders. It then calls
 * refreshData, which fetches the newest 20 items and zeroes that tab's unread counter;
 * loadMoreData asks for the following page. Every request reports to one MessageGroupLoader
 * callback. Each title shows its count through a CountHandler registered with CaiboApp under the
 * counter index that getCounterIndex returns, and onDestroy closes every cursor and unregisters
 * those handlers.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Comment;
import com.sylevo.caibo.db.Mail;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class MessageGroup extends BaseViewPagerActivity {
	
	/**
	 * Five pages inflated from one layout; their order in pageViews (news, notification, at,
	 * comment, message) fixes the pager indexes 0 to 4 used by the select methods.
	 */
	View newsView, notificationView, atView, commentView, messageView; 
	ArrayList<View> pageViews;
	MessageBoxDialog messageBox;
	TextView titleTextView;
	TextView messageTitle, commentTitle, atTitle, awokeTitle;
	TextView notificationTitle;
	ImageView unusedImage;
	//
	// State attributes
	//	
	
	// Class wide state attributes
	byte currentType; 
	/**
	 * One page counter and one lastId serve every tab; loadMoreData always asks for pageNumber +
	 * 1, and this class only reads it.
	 */
	int pageNumber = 1;
	
	// Active UI attributes
	//注意：通过点击消息列表的某一项，最终得到的数据类型是Mail
	Mail currentMail;
	String currentNickname;
	String currentSenderId;
	Comment currentComment;
	/**
	 * Passed to the at, comment and message load-more requests; the news and notification requests
	 * do not use it.
	 */
	String lastId;
	/** List controllers keyed by message type. */
	public Hashtable<Byte, LoadMoreFooterController> listHolders;
	/** Non-empty pages loaded since the last refresh of the current list. */
	int loadCount = 0;
	/** Empty-list tip and image of the tab that answered last. */
	TextView tipsView;
	ImageView emptyImageView;

	/**
	 * Holds the local account information.
	 */
	private Account account=CaiboApp.getInstance().getCurrentAccount();
	/**
	 * Receives the responses of every request sent from refreshData and loadMoreData, for all
	 * tabs.
	 */
	private MessageHandler callback = new MessageGroupLoader(this);
	
	//
	// Constants
	//
	public final byte typeMessage = 3; 	// Received messages
	public final byte typeAt = 4;		// "At" notifications
	public final byte typeComment = 5;	// Comments on posts
	/**
	 * The type constants serve as listHolders keys, as switch labels in refreshData and
	 * loadMoreData, and as inputs to getCounterIndex and toAdapterType.
	 */
	public final byte typeNotification = 21; // 消息中心
	public final byte typeNews = 22; // 最新动态
	public final String categoryTag = "xtxx";
	DialogCallback dialogCallback = new ReplyMenuCallback(this);
	
	/**
	 * Opens the letter conversation for the clicked list item.
	 * 
	 * @param position
	 */
	final void openMail(LoadMoreFooterController holder, int position) {
		
		Cursor c = (Cursor) holder.getAdapter().getItem(position - 1); // adjust for
																// header
		currentMail = CaiboDatabase.getInstance().parseMail(c, null, true);
		currentSenderId = currentMail.mSenderId;
		currentNickname = currentMail.mNickname;
		// A letter the current account sent is opened with its receiver and a received one with
		// its sender, so the conversation always opens with the other party.
		if (currentSenderId.equals(account.userId))
			startActivity(SendLetterActivity.createIntent(MessageGroup.this,
					currentMail.mReceiveId, "", 2));
		else
			startActivity(SendLetterActivity.createIntent(MessageGroup.this,
					currentSenderId, "", 2));
	}

	/**
	 * Records the like state and like count of tweets not yet stored.
	 * 
	 * @param tweets
	 */
	final void saveZanState(Tweet[] tweets) {
		// Both settings are comma-terminated lists: zanstate holds IDs of liked tweets, as in
		// "12,", and zancount holds ID&count pairs, as in "12&5,".
		String zan_state = AppSettings.getOptionalString(appContext, "zanstate");
		String zan_count = AppSettings.getOptionalString(appContext, "zancount");
		StringBuffer zan_state_sb = TextUtils.isEmpty(zan_state) ? new StringBuffer()
				: new StringBuffer(zan_state);
		StringBuffer zan_count_sb = TextUtils.isEmpty(zan_count) ? new StringBuffer()
				: new StringBuffer(zan_count);
		int count = tweets.length;
		for (int i = 0; i < count; i++) {
			// A comma is put in front so the first entry matches too, and the trailing delimiter
			// stops partial matches, so ",17," does not match ",7,"; a tweet already in either
			// list is skipped and its stored values are kept.
			if (("," + zan_state_sb.toString()).contains("," + tweets[i].mTweetID + ","))
				continue;
			if (("," + zan_count_sb.toString()).contains("," + tweets[i].mTweetID + "&"))
				continue;
			// A missing or empty count is stored as "0": a new tweet 12 with praisestate "1" and
			// empty count_dz adds "12," to zanstate and "12&0," to zancount.
			if ("".equals(tweets[i].count_dz) || tweets[i].count_dz == null)
				tweets[i].count_dz = "0";
			if (tweets[i].praisestate.equals("1"))
				zan_state_sb.append(tweets[i].mTweetID).append(",");
			// Every tweet that was not skipped gets a count entry, liked or not.
			zan_count_sb.append(tweets[i].mTweetID).append("&").append(tweets[i].count_dz)
					.append(",");
		}
		// 保存赞的状态
		AppSettings.setSettingString(appContext, "zanstate", zan_state_sb.toString());
		AppSettings.setSettingString(appContext, "zancount", zan_count_sb.toString());
	}

	/**
	 * Maps a message type to the adapter's display type: 3 to 2, 4 to 3, 5 to 1, 21 to 19, and any
	 * other value, including typeNews (22), to 22.
	 */
	private byte toAdapterType(int tweetType)
	{
		byte type;
		switch (tweetType)
		{
		case 3:
			type = 2;
			break;
		case 4:
			type = 3;
			break;
		case 5:
			type = 1;
			break;
		case 21:
			type = 19;
			break;
		default:
			type = 22;
			break;
		}
		return type;
	}

	/**
	 * Each select method moves the pager to its view's index in pageViews, marks only its own
	 * title as selected, sets the screen title and hands the list to showTab.
	 */
	final void selectAt(){
		viewPager.setCurrentItem(2);
		messageTitle.setSelected(false);
		commentTitle.setSelected(false);
		atTitle.setSelected(true);
		notificationTitle.setSelected(false);
		awokeTitle.setSelected(false);
		setTitle(R.string.main_at2);
		showTab(typeAt,(PullToRefreshListView) atView.findViewById(R.id.messagepull_refresh_list));
	}
	
	final void selectComment(){
		viewPager.setCurrentItem(3);
		messageTitle.setSelected(false);
		commentTitle.setSelected(true);
		atTitle.setSelected(false);
		notificationTitle.setSelected(false);
		awokeTitle.setSelected(false);
		setTitle(R.string.main_comment);
		showTab(typeComment,(PullToRefreshListView) commentView.findViewById(R.id.messagepull_refresh_list));
	}
	
	final void selectNotification(){
		viewPager.setCurrentItem(1);
		messageTitle.setSelected(false);
		commentTitle.setSelected(false);
		atTitle.setSelected(false);
		notificationTitle.setSelected(true);
		awokeTitle.setSelected(false);
		setTitle(R.string.main_notification);
		showTab(typeNotification,(PullToRefreshListView) notificationView.findViewById(R.id.messagepull_refresh_list));
	}
	final void selectNews(){
		viewPager.setCurrentItem(0);
		messageTitle.setSelected(false);
		commentTitle.setSelected(false);
		atTitle.setSelected(false);
		notificationTitle.setSelected(false);
		awokeTitle.setSelected(true);
		setTitle(R.string.main_news);
		showTab(typeNews,(PullToRefreshListView) newsView.findViewById(R.id.messagepull_refresh_list));
	}
	final void selectMessage(){
		viewPager.setCurrentItem(4);
		messageTitle.setSelected(true);
		commentTitle.setSelected(false);
		atTitle.setSelected(false);
		notificationTitle.setSelected(false);
		awokeTitle.setSelected(false);
		setTitle(R.string.main_message);
		showTab(typeMessage,(PullToRefreshListView) messageView.findViewById(R.id.messagepull_refresh_list));
	}
	
	private void restoreSelection()
	{
		CaiboApp app = CaiboApp.getInstance();
		// Opens the first tab with unread items in the order news (counter 28), notification (10),
		// at (5), comment (6), message (7), and news when all are zero; for example counters 28=0,
		// 10=0, 5=3, 6=2 select the at tab.
		int atCount = app.getCounter(5), 
			commentCount = app.getCounter(6),
			messageCount = app.getCounter(7), 
			notificationCount = app.getCounter(10);
		
		if(app.getCounter(28)>0){
			selectNews();
		}else	// Chain of else-if so that you only enter one
		if (notificationCount > 0) {
			selectNotification();
		} else if (atCount > 0) {
			selectAt();
		} else if (commentCount > 0) {
			selectComment();
		} else if (messageCount > 0) {
			selectMessage();
		} else {
			selectNews();
		}
	}
	
	private void initTitles()
	{
		// Each title gets a CountHandler seeded with its current counter and stored as the view's
		// tag; onDestroy reads these tags back to unregister the same handlers, so the tags must
		// keep holding them.
		CaiboApp app = CaiboApp.getInstance();
		atTitle =(TextView) findViewById(R.id.titleat);
		CountHandler handler = new CountHandler(this, R.string.main_at, atTitle, app.getCounter(5));
		atTitle.setTag(handler);
		app.registerHandler(5, handler);
		commentTitle =(TextView) findViewById(R.id.titlecomment);
		handler = new CountHandler(this, R.string.main_comment, commentTitle, app.getCounter(6));
		commentTitle.setTag(handler);
		app.registerHandler(6, handler);
		messageTitle =(TextView) findViewById(R.id.titlemessage);
		handler = new CountHandler(this, R.string.main_message, messageTitle, app.getCounter(7));
		messageTitle.setTag(handler);
		app.registerHandler(7, handler);
		notificationTitle =(TextView) findViewById(R.id.titlenotification);
		handler = new CountHandler(this, R.string.main_notification, notificationTitle, app.getCounter(10));
		notificationTitle.setTag(handler);
		app.registerHandler(10, handler);
		awokeTitle =(TextView) findViewById(R.id.titleawoke);
		handler = new CountHandler(this, R.string.lottery_awoke, awokeTitle, app.getCounter(28));
		awokeTitle.setTag(handler);
		app.registerHandler(28, handler);
	}
	/**
	 * @return The corresponding counter index for valid message types; -1 for
	 *         invalid types.
	 */
	int getCounterIndex(int type)
	{
		// These are the same counter indexes initTitles registers and refreshData resets; type 4,
		// for example, maps to counter 5.
		int index;
		switch (type)
		{
		case 3:
			index = 7;
			break;
		case 4:
			index = 5;
			break;
		case 5:
			index = 6;
			break;
		case 21:
			index = 10;	//消息中心
			break;
		case 22:
			index = 28;	//最新动态
			break;
		default:
			index = -1;
			break;
		}
		return index;
	}
	
	/**
	 * Create an adapter for the list and easy access to the view information
	 * @param list
	 * @param initialData
	 * @param listType the message type shown by the list
	 * @return
	 */
	public LoadMoreFooterController createListHolder(PullToRefreshListView list, Cursor initialData,
			byte listType)
	{
		// onDestroy later closes this cursor through the adapter's getCursor(); the item listener
		// carries listType so clicks are handled for the right tab.
		TimeLineAdapter adapter = new TimeLineAdapter(list.getContext(), 
				initialData, toAdapterType(listType));
		LoadMoreFooterController holder = new LoadMoreFooterController((byte) 3, list, 
				adapter, new MessageGroupItemListener(this, listType));
		return holder;
	}
	
	/**
	 * Initialize the activity objects and data.
	 */
	@Override
	protected void initData()
	{
		super.initData();
		// When the tab chosen here is already current, showTab does nothing because currentType
		// matches.
		restoreSelection();
	}
	
	public void refreshData(byte type){
		// Needs a holder already stored for type, so showTab must create it first; each case asks
		// for the newest 20 items and resets that tab's counter to 0, and the message tab also
		// resets counter 33.
		listHolders.get(type).getListView().setRefreshing();
		RequestSender sender = RequestSender.getInstance();
		CaiboApp app = CaiboApp.getInstance();
		switch(type){
		case typeNews:
			RequestSender.getInstance().sendTextIntListener(sdkAppId, 20, callback);
			app.updateCounters(28, 0);
			break;
		case typeAt : 
			sender.sendIntAccountAlt(20, callback); 
			app.updateCounters(5, 0);
			break;
		case typeComment:
			sender.sendIntAccountC(20, callback); 
			app.updateCounters(6, 0);
			break;
		case typeMessage:
			sender.sendIntAccountD(20, callback); 
			app.updateCounters(7, 0);
			app.updateCounters(33, 0);
			break;
		case typeNotification:
			sender.sendIntWithIntPair(20, callback,0,1); 
			app.updateCounters(10, 0);
			break;
		}
	}
	
	public void showTab(byte type, final PullToRefreshListView list)
	{
		// Reselecting the current tab does nothing; an already built tab fetches again only when
		// its unread counter is above zero, while a new tab shows stored rows at once and is
		// always fetched.
		if (currentType != type)
		{
			currentType = type;
			if ( listHolders.containsKey(type) )
			{
				listHolders.get(type).getListView();
				int index = getCounterIndex(type);
				if(CaiboApp.getInstance().getCounter(index)>0)
					refreshData(type);
			}
			else
			{
				String userId = CaiboApp.getInstance().getCurrentAccount().userId;
				CaiboDatabase db = CaiboDatabase.getInstance();
				// prepareMails runs before the cursor is opened, and onDestroy calls it again for
				// each type that was built.
				db.prepareMails(this, userId, type, null, null);
				Cursor c = db.queryMails(this, userId, type, null, null);
				LoadMoreFooterController holder = createListHolder(list,c, type);
				listHolders.put(type, holder);
				refreshData(type);
			}
		}
	}
	
	public void loadMoreData(byte type)
	{
		RequestSender sender = RequestSender.getInstance();
		// Each case asks for page pageNumber + 1 of 20 items; a type outside the five constants
		// sends nothing.
		switch (type)
		{
		case typeNews: 
			RequestSender.getInstance().sendTextPairIntPair(sdkAppId, null, pageNumber + 1, 20, callback);
			break;
		case typeAt : 
			sender.sendIntPairWithTextAccount(20, pageNumber + 1, lastId, callback); 
			break;
		case typeComment : 
			sender.sendIntPairTextAccountC(20, pageNumber + 1, lastId, callback); 
			break;
		case typeNotification : 
			sender.sendIntPairWithAccount(20,  pageNumber + 1,  callback,1,0); 
			break;
		case typeMessage : 
			sender.sendIntPairTextAccountAlt(20, pageNumber + 1, lastId, callback); 
			break;
		default:
			break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// Get information from the incoming intent
		Intent intent = getIntent();
		@SuppressWarnings("unused")
		Bundle extras = intent.getExtras();
		//加载标题导航条到基类
		addTopView(R.layout.message_title,R.id.title_radiogroup, R.id.message_title_img_cursor);
		// listHolders must exist before the showTab call below.
		listHolders = new Hashtable<Byte, LoadMoreFooterController>();
		
		// Initialize the screen title
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitle(R.string.main_news);

		initTitles();
		newsView = layoutInflater.inflate(R.layout.newpullrefreshlistmessage, null);
		notificationView = layoutInflater.inflate(R.layout.newpullrefreshlistmessage, null);
		atView = layoutInflater.inflate(R.layout.newpullrefreshlistmessage, null);
		commentView = layoutInflater.inflate(R.layout.newpullrefreshlistmessage, null);
		messageView = layoutInflater.inflate(R.layout.newpullrefreshlistmessage, null);
		pageViews = new ArrayList<View>();
		pageViews.add(newsView);
		pageViews.add(notificationView);
		pageViews.add(atView);
		pageViews.add(commentView);
		pageViews.add(messageView);
		
		//viewPager来自基类
		viewPager.setAdapter(new BaseViewPagerActivity.MyPagerAdapter(this, pageViews));
		
		// currentType starts at 0, which matches no type, so this first call always builds and
		// fetches the news list.
		showTab(typeNews,(PullToRefreshListView) newsView.findViewById(R.id.messagepull_refresh_list));
		indicatorGroup.setOnCheckedChangeListener(new MessageTabListener(this));
		initLogoWaitDialog(true);
	}

	@Override
	protected void onDestroy()
	{
		CaiboApp app = CaiboApp.getInstance();
		String userId = app.getCurrentAccount().userId;
		// For each tab that was built, the adapter cursor is closed and prepareMails runs again
		// for that type.
		Enumeration<Byte> listTypes = listHolders.keys();
		while (listTypes.hasMoreElements())
		{
			Byte listType = listTypes.nextElement();
			((TimeLineAdapter) listHolders.get(listType).getAdapter())
				.getCursor().close();
			CaiboDatabase.getInstance().prepareMails(this, userId, listType, null, null);
		}
		// Unregisters the handlers initTitles stored as tags, under the same counter indexes.
		app.unregisterHandler(5, (Handler)atTitle.getTag());
		app.unregisterHandler(6, (Handler)commentTitle.getTag());
		app.unregisterHandler(7, (Handler)messageTitle.getTag());
		app.unregisterHandler(10, (Handler)notificationTitle.getTag());
		app.unregisterHandler(28, (Handler)awokeTitle.getTag());
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Only the visible tab's cursor is requeried and redrawn; there is no holder while
		// currentType has not been shown.
		LoadMoreFooterController holder = listHolders.get(currentType);
		if (holder != null)
		{
			((TimeLineAdapter)holder.getAdapter()).getCursor().requery();
			holder.getAdapter().notifyDataSetChanged();
		}
		// The message tab is also fetched from the server on every resume, which resets counters 7
		// and 33.
		if(currentType == typeMessage){
			refreshData(currentType);
		}
	}
}
