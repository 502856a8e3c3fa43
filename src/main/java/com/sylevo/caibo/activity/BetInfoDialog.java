/*
 * Shows the details of one bet order in a dialog. showBetInfo builds the dialog and shows it.
 * onCreate then loads the layout, looks up the list, progress and header views, and asks
 * RequestSender for the order using a BetInfoHandler bound to this dialog. It also fills a table
 * that maps play-type codes to the names shown to the user. Any key press or touch on the dialog
 * closes it.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;

import java.util.HashMap;
import java.util.Map;

public class BetInfoDialog extends AlertDialog
{
	String orderId;	
	short status = -1;
	String orderType;
	
	ListView listView;
	ProgressBar progressBar;
	RelativeLayout bottomLayout;
	LinearLayout headerLayout;
	Button chaodanButton;
	TextView issueView;
	TextView lotteryNameView;
	TextView messageView;
	LayoutInflater inflater;
	
	Map<String,String> playTypeNames;
	
	/**
	 * The handler is created when the dialog is constructed, so it exists before onCreate sends
	 * the request.
	 */
	MessageHandler callback = new BetInfoHandler(this);
	
	Context context;
	/**
	 * Callers go through showBetInfo. orderId is what the request is sent with, and orderType is
	 * only stored.
	 */
	protected BetInfoDialog(Context context,String orderId,String orderType)
	{
		super(context);
		this.context  = context;
		this.orderId = orderId;
		this.orderType = orderType;
		this.inflater = LayoutInflater.from(context);
	}
	
	public static void showBetInfo(Context context,String orderId,String orderType)
	{
		new BetInfoDialog(context,orderId,orderType).show();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showbetinfo_layout);
		progressBar = (ProgressBar)findViewById(R.id.progressBar);
		listView = (ListView)findViewById(R.id.showbetinfo_lv);
		bottomLayout = (RelativeLayout)findViewById(R.id.showbetinfo_rl_bottom);
		headerLayout = (LinearLayout)findViewById(R.id.showbetinfo_ll_header);
		chaodanButton = (Button)findViewById(R.id.showbetinfo_btn_chaodan);
		issueView= (TextView)findViewById(R.id.betinfo_header_issue);
		lotteryNameView= (TextView)findViewById(R.id.betinfo_header_lotteryname);
		messageView = (TextView)findViewById(R.id.showbetinfo_tv_msg);
		
		// The response goes to callback, not to this method, so nothing after this line waits for
		// the order data.
		RequestSender.getInstance().sendTextQ(callback,orderId);
		
		// Keys are numeric play-type codes kept as strings, grouped by lottery family. A code that
		// is not listed returns null from get.
		this.playTypeNames = new HashMap<String,String>(); 
		playTypeNames.put("13", "14场");
		playTypeNames.put("14", "任九场");
		playTypeNames.put("15", "六场半全场");
		playTypeNames.put("16", "4场进球");
		
		
		playTypeNames.put("22", "竞彩胜平负");
		playTypeNames.put("49", "竞彩让球胜平负");
		playTypeNames.put("23", "竞彩比分");
		playTypeNames.put("24", "竞彩总进球数");
		playTypeNames.put("25", "竞彩半全场胜平负");
		
		playTypeNames.put("200", "单场胜平负");
		playTypeNames.put("210", "单场上下盘单双");
		playTypeNames.put("230", "单场总进球数");
		playTypeNames.put("240", "单场半全场胜平负");
		playTypeNames.put("250", "单场比分");
		
		playTypeNames.put("26", "篮球胜负");
		playTypeNames.put("27", "篮球让分胜负");
		playTypeNames.put("28", "篮球胜分差");
		playTypeNames.put("29", "篮球大小分");
	}
	
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event)
	{
		// Every key, including back, closes the dialog, and returning true marks the event as
		// handled.
		BetInfoDialog.this.dismiss();
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Any touch the dialog receives closes it.
		BetInfoDialog.this.dismiss();
		return true;
	}
}
