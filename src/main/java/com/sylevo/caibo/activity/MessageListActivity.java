/*
 * Shows one pull-to-refresh list of private letters (type 3), a single-tab form of the list logic
 * in MessageGroup. onCreate binds the layout and calls showTab, which builds the list controller
 * from a CaiboDatabase cursor once, stores it in listHolders and calls refreshData. refreshData
 * fetches the newest 20 items and zeroes counters 7 and 33, and loadMoreData asks for page
 * pageNumber + 1. Server responses go to the MessageListLoader callback, since the three response
 * overrides here are empty.
 */
package com.sylevo.caibo.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Mail;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.Hashtable;

public class MessageListActivity extends BaseActivity {
	
	PullToRefreshListView listView;
	TextView tipsText;
	ImageView nullImage;
	
	/** List controllers keyed by message type. */
	public Hashtable<Byte, LoadMoreFooterController> listHolders;
	/** Non-empty pages loaded since the last refresh. */
	int loadCount = 0;
	
	// State attributes
	//注意：通过点击消息列表的某一项，最终得到的数据类型是Mail
	Mail currentMail;
	String currentNickname;
	String currentSenderId;
	String lastId;
	
	//
	// Class wide state attributes
	//
	byte currentType;
	int pageNumber = 1;//currentType表示的是"消息列表"的类型，目前只有私信一种情况，pageNumber表示的是页数
	
	//Constants
	//
	public final byte typeMessage = 3; 	// Received messages
	
	/**
	 * Holds the local account information.
	 */
	private Account account=CaiboApp.getInstance().getCurrentAccount();
	
	/**
	 * Opens the letter conversation for the clicked list item.
	 * 
	 * @param position
	 */
	final void openMail(LoadMoreFooterController holder,int position) {
		
		// The row at position - 1 is parsed into a Mail; the conversation opens with the receiver
		// when the current account sent it and with the sender otherwise.
		Cursor c = (Cursor) holder.getAdapter().getItem(
				position - 1); // adjust for
																// header
		currentMail = CaiboDatabase.getInstance().parseMail(c, null, true);
		currentSenderId = currentMail.mSenderId;
		currentNickname = currentMail.mNickname;
		if (currentSenderId.equals(account.userId))
			startActivity(SendLetterActivity.createIntent(MessageListActivity.this,
					currentMail.mReceiveId, "", 2));
		else
			startActivity(SendLetterActivity.createIntent(MessageListActivity.this,
					currentSenderId, "", 2));
	}

	
	/**
	 * Handles every response to refreshData and loadMoreData; the ResponseSuccess, ResponseError
	 * and NeedResend overrides below do nothing.
	 */
	private MessageHandler callback = new MessageListLoader(this);

	@Override
	public void ResponseSuccess(int protocol, Message msg) {
		
	}

	@Override
	public void ResponseError(int protocol, Message msg, boolean timeout) {
		
	}

	@Override
	public void NeedResend(int protocol, Message msg) {
		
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
		// Display type 2 is fixed here; it is the value toAdapterType gives for type 3 in
		// MessageGroup.
		TimeLineAdapter adapter = new TimeLineAdapter(list.getContext(), 
				initialData, (byte) 2);
		LoadMoreFooterController holder = new LoadMoreFooterController((byte) 3, list, 
				adapter, new MessageListItemListener(this, listType));
		return holder;
	}
	
	public void refreshData(byte type){
		// Needs a holder already stored for type, so showTab must run first; only typeMessage
		// sends a request.
		listHolders.get(type).getListView().setRefreshing();
		RequestSender sender = RequestSender.getInstance();
		CaiboApp app = CaiboApp.getInstance();
		switch(type){
		case typeMessage : 
			sender.sendIntAccountD(20, callback); 
			app.updateCounters(7, 0);
			app.updateCounters(33, 0);
			break;
		}
	}
	
	public void showTab(byte type, final PullToRefreshListView list)
	{
		// currentType starts at 0, so the first call from onCreate builds the holder; later calls
		// check counter 7 directly because letters are the only type.
		if (currentType != type)
		{
			currentType = type;
			if ( listHolders.containsKey(type) )
			{
				listHolders.get(type).getListView();
				if(CaiboApp.getInstance().getCounter(7)>0)
					refreshData(type);
			}
			else
			{
				String userId = CaiboApp.getInstance().getCurrentAccount().userId;
				CaiboDatabase db = CaiboDatabase.getInstance();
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
		switch (type)
		{
		case typeMessage : 
			// Asks for the page after pageNumber, passing lastId; this class only reads
			// pageNumber.
			sender.sendIntPairTextAccountAlt(20, pageNumber + 1, lastId, callback); 
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newpullrefreshlistmessage);
		listView=(PullToRefreshListView)findViewById(R.id.messagepull_refresh_list);
		tipsText=(TextView)findViewById(R.id.pulltorefresh_tv_tips);
		nullImage=(ImageView)findViewById(R.id.null_img);
		// listHolders must be created before showTab runs below.
		listHolders = new Hashtable<Byte,LoadMoreFooterController>();
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitle("私信");
		showTab(typeMessage,listView);
} }
