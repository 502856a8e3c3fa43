/*
 * Lets a user spend points on items from two lists, a raffle list and a win-lottery list. Both
 * lists are fetched with packet 1611 and told apart only by the exchange type string sent. The
 * isRaffleTab flag, set before each list request, decides when the 1611 response arrives which
 * list gets the rows and which adapter is rebuilt. Exchange results come back as 1612 for
 * win-lottery items and 1637 for raffle items. On success the shown points drop by costPoints and
 * the row at selectedIndex counts one more exchange, and in either case a dialog built on first
 * use reports the outcome.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.control.MessageDialog;
import com.sylevo.request.PacketFactory;

import java.util.ArrayList;

public class MyJifenExchange extends BaseActivity implements View.OnClickListener
{
	
	LinearLayout tabBackground;
	LinearLayout winLotteryContent;
	LinearLayout raffleContent;
	LinearLayout winLotteryTab;
	LinearLayout raffleTab;
	/**
	 * Raffle rows use JifenExchangeAdapter and win-lottery rows use JifenExchangeHost. Each is
	 * rebuilt every time its list is shown with data.
	 */
	JifenExchangeAdapter raffleAdapter;
	JifenExchangeHost winLotteryAdapter;
	private MessageDialog cancelDialog;
	private MessageDialog confirmDialog;
	private MessageDialog successDialog;
	private MessageDialog loseDialog;
	TextView pointsText;
	
	ListView winLotteryList;
	ListView raffleList;
	/**
	 * Filled only by 1611 responses and never cleared, so each tab fetches its list only while
	 * that list is empty.
	 */
	public ArrayList<com.sylevo.protocol.data.JifenExchangeItem> winLotteryItems;
	public ArrayList<com.sylevo.protocol.data.JifenExchangeItem> raffleItems;
	/**
	 * Points string from the launching Intent. It is copied to pointsText, whose text later
	 * exchange results parse as an integer.
	 */
	String pointsValue;
	RelativeLayout emptyLayout;
	TextView winLotteryTabText;
	TextView raffleTabText;
	/**
	 * Chooses which list a list response fills. It is read when the response arrives, not when the
	 * request is sent, so exchange drops a list request still pending when it sends the next one.
	 */
	boolean isRaffleTab=false;
	/**
	 * Id of the pending 1611 request; exchange cancels it before sending the next one.
	 */
	short listRequestId=-1;
	public String explanation="0";
	public String exchangeCode;
	public String exchangeName;
	/**
	 * Must hold an integer string, the cost of the item being exchanged, when a 1612 or 1637
	 * success arrives, because it is subtracted from the shown points.
	 */
	public String costPoints;
	public String exchangeNote;
	/**
	 * Row of the exchanged item: in winLotteryItems for a 1612 result and in raffleItems for a
	 * 1637 result.
	 */
	public int selectedIndex=0;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jifen_detail_layout);
		initTitleBar();
		initViews();
		// The flag is set before exchange so that the first 1611 response fills the raffle list,
		// which initViews has already made visible.
		isRaffleTab=true;
		exchange("2");
		initLogoWaitDialog(true);
	}
	
	private void initTitleBar()
	{
		setTitle("兑换");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightImageButton(R.drawable.icon_playwayinfos, this);
	}
	
	public static Intent newIntent(Context context, String myJifenExchange, String shuomingJifen)
	{
		Intent intent = new Intent(context, MyJifenExchange.class);
		Bundle bundle = new Bundle();
		bundle.putString("myjifenexchange", myJifenExchange);
		bundle.putString("shuomjifen", shuomingJifen);
		intent.putExtras(bundle);
		return intent;
	}
	
	private void initViews()
	{
		// These keys must match the ones newIntent uses: myjifenexchange and shuomjifen.
		Bundle bundle = getIntent().getExtras();
		pointsValue=bundle.getString("myjifenexchange");
		explanation=bundle.getString("shuomjifen");
		
		pointsText = (TextView) findViewById(R.id.myjifen_num_tv);
		winLotteryTab = (LinearLayout) findViewById(R.id.matchraffle_ll_winlottery);
		raffleTab = (LinearLayout) findViewById(R.id.matchraffle_ll_raffle);
		raffleTabText = (TextView) findViewById(R.id.matchraffle_tv_raffle);
		tabBackground = (LinearLayout) findViewById(R.id.ll_back_maf);
		winLotteryTabText = (TextView) findViewById(R.id.matchraffle_tv_winlottery);
		emptyLayout=(RelativeLayout) findViewById(R.id.null_rl);
		
		winLotteryContent = (LinearLayout) findViewById(R.id.mycjb_ll);
		raffleContent = (LinearLayout) findViewById(R.id.myyhm_ll);
		
		// The raffle tab starts out shown, matching the type 2 request sent from onCreate.
		raffleContent.setVisibility(View.VISIBLE);
		winLotteryContent.setVisibility(View.GONE);
		
		raffleList = (ListView) findViewById(R.id.myyhm_list);
		winLotteryList = (ListView) findViewById(R.id.mycjb_list);
		
		raffleTab.setOnClickListener(this);
		winLotteryTab.setOnClickListener(this);
		
		pointsText.setText(pointsValue);
	}
	
	@Override
	public void NeedResend(int action, Message msg)
	{
	}
	
	@Override
	public void ResponseError(int action, Message msg, boolean flag)
	{
		// A what of 602 gets the no-network toast. For every error the wait dialog is closed, and
		// no list or flag changes.
		if(msg.what==602)
		{
			showToast("无网络！");
		}
		closeLogoWaitDialog();
	}
	
	@Override
	public void ResponseSuccess(int action, Message msg)
	{
		closeLogoWaitDialog();
		// Response to exchange(type): rows are appended to the list the flag chooses, the matching
		// adapter is created anew and set on its ListView, and only that tab's content is shown.
		if (action==1611)
		{
			com.sylevo.protocol.response.ExchangeListResponse response = (com.sylevo.protocol.response.ExchangeListResponse) msg.obj;
			int count=response.getItems().size();
			
			for (int i = 0; i < count; i++)
			{
				if(!isRaffleTab)
				{
					getWinLotteryItems().add(response.getItems().get(i));
				}
				else
				{
					getRaffleItems().add(response.getItems().get(i));
				}
			}
			if(!isRaffleTab)
			{
				winLotteryAdapter = new JifenExchangeHost(this);
				winLotteryList.setAdapter(winLotteryAdapter);
				winLotteryAdapter.notifyDataSetChanged();
				
				raffleContent.setVisibility(View.GONE);
				winLotteryContent.setVisibility(View.VISIBLE);
			}
			else
			{
				raffleAdapter=new JifenExchangeAdapter(this);
				raffleList.setAdapter(raffleAdapter);
				raffleAdapter.notifyDataSetChanged();
				raffleContent.setVisibility(View.VISIBLE);
				winLotteryContent.setVisibility(View.GONE);
			}
			// count is this response's row count. A request is sent only for an empty list, so 0
			// means the list is still empty and both contents are hidden behind the empty layout.
			if(count==0)
			{
				emptyLayout.setVisibility(View.VISIBLE);
				raffleContent.setVisibility(View.GONE);
				winLotteryContent.setVisibility(View.GONE);
			}
			else
			{
				emptyLayout.setVisibility(View.GONE);
			}
		}
		else if(action==1612)
		{
			com.sylevo.protocol.response.WinLotteryExchangeResponse response = (com.sylevo.protocol.response.WinLotteryExchangeResponse) msg.obj;
			if(response.code==0)
			{
				// Example: with pointsText at 120 and costPoints at 50, the text becomes 70. With
				// costPoints at 200 the difference is negative, so 120 is kept. Both strings must
				// parse as integers, or parseInt throws NumberFormatException.
				String points = String.valueOf((Integer.parseInt(pointsText.getText().toString())-Integer.parseInt(costPoints))>=0?(Integer.parseInt(pointsText.getText().toString())-Integer.parseInt(costPoints)):(Integer.parseInt(pointsText.getText().toString())));
				if(Integer.parseInt(points)>=0)
				{
					pointsText.setText(points);
				}
				// The row's exchange count is stored as a string, so 3 becomes 4, and the adapter
				// refresh below shows the new value.
				int count=(Integer.parseInt(getWinLotteryItems().get(selectedIndex).getExchangeCount()))+1;
				getWinLotteryItems().get(selectedIndex).setExchangeCount(count+"");
				
				Drawable drawable=getResources().getDrawable(R.drawable.jifen_dialog_ok);
				/// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				// The dialog is built once and reused, so every text is set again for each result.
				getSuccessDialog().setTitleText("恭喜您");
				getSuccessDialog().setConfirmText("知道了");
				getSuccessDialog().setMessageText("兑换成功！");
				getSuccessDialog().show();
				getSuccessDialog().titleView.setTextColor(getResources().getColor(R.color.text));
				getSuccessDialog().messageView.setTextColor(getResources().getColor(R.color.text));
				getSuccessDialog().titleView.setCompoundDrawables(drawable,null,null,null);
				getSuccessDialog().messageView.setTextSize(16.0f);
				winLotteryAdapter.notifyDataSetChanged();
			}
			else
			{
				Drawable drawable=getResources().getDrawable(R.drawable.jifen_dialog_lose);
				/// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				// A failed exchange shows the server's message in the lose dialog, with its
				// confirm and cancel texts set again for each result.
				getLoseDialog().setTitleText("温馨提示");
				getLoseDialog().setConfirmText("取消");
				getLoseDialog().setCancelText("赚取积分");
				getLoseDialog().setMessageText(response.message);
				getLoseDialog().show();
				getLoseDialog().titleView.setTextColor(getResources().getColor(R.color.text));
				getLoseDialog().messageView.setTextColor(getResources().getColor(R.color.text));
				getLoseDialog().titleView.setCompoundDrawables(drawable,null,null,null);
				getLoseDialog().messageView.setTextSize(16.0f);
			}
		}
		else if(action==1637)
		{
			// Same flow as 1612, but for raffleItems and raffleAdapter, and the success dialog
			// shows the server's message instead of fixed text.
			com.sylevo.protocol.response.GiftExchangeResponse response = (com.sylevo.protocol.response.GiftExchangeResponse) msg.obj;
			if(response.code==0)
			{
				String points = String.valueOf((Integer.parseInt(pointsText.getText().toString())-Integer.parseInt(costPoints))>=0?(Integer.parseInt(pointsText.getText().toString())-Integer.parseInt(costPoints)):(Integer.parseInt(pointsText.getText().toString())));
				if(Integer.parseInt(points)>=0)
				{
					pointsText.setText(points);
				}
				int count=(Integer.parseInt(getRaffleItems().get(selectedIndex).getExchangeCount()))+1;
				getRaffleItems().get(selectedIndex).setExchangeCount(count+"");
				
				Drawable drawable=getResources().getDrawable(R.drawable.jifen_dialog_ok);
				/// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				getSuccessDialog().setTitleText("恭喜您");
				getSuccessDialog().setConfirmText("知道了");
				getSuccessDialog().setMessageText(response.message);
				getSuccessDialog().show();
				getSuccessDialog().titleView.setTextColor(getResources().getColor(R.color.text));
				getSuccessDialog().messageView.setTextColor(getResources().getColor(R.color.text));
				getSuccessDialog().titleView.setCompoundDrawables(drawable,null,null,null);
				getSuccessDialog().messageView.setTextSize(16.0f);
				raffleAdapter.notifyDataSetChanged();
			}
			else
			{
				Drawable drawable=getResources().getDrawable(R.drawable.jifen_dialog_lose);
				/// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				getLoseDialog().setTitleText("温馨提示");
				getLoseDialog().setConfirmText("取消");
				getLoseDialog().setCancelText("赚取积分");
				getLoseDialog().setMessageText(response.message);
				getLoseDialog().show();
				getLoseDialog().titleView.setTextColor(getResources().getColor(R.color.text));
				getLoseDialog().messageView.setTextColor(getResources().getColor(R.color.text));
				getLoseDialog().titleView.setCompoundDrawables(drawable,null,null,null);
				getLoseDialog().messageView.setTextSize(16.0f);
			}
		}
	}
	
	public ArrayList<com.sylevo.protocol.data.JifenExchangeItem> getWinLotteryItems()
	{
		if (winLotteryItems == null)
		{
			winLotteryItems = new ArrayList<com.sylevo.protocol.data.JifenExchangeItem>();
		}
		return winLotteryItems;
	}
	
	/**
	 * Sends a 1611 list request for exchangeType: onCreate and onClick pass 2 for the raffle list
	 * and 1 for the win-lottery list. Callers set isRaffleTab before calling.
	 */
	public void exchange(String exchangeType)
	{
		// The dropped list stays empty, so its tab fetches it again when chosen.
		requestSender.getRequestQueue().cancelRequest(listRequestId);
		listRequestId=requestSender.send(getClassName(), PacketFactory.buildPacket1611(getHandler(), getClientInfo(),
				exchangeType));
	}
	
	public ArrayList<com.sylevo.protocol.data.JifenExchangeItem> getRaffleItems()
	{
		if (raffleItems == null)
		{
			raffleItems = new ArrayList<com.sylevo.protocol.data.JifenExchangeItem>();
		}
		return raffleItems;
	}

    /**
     * Each dialog getter builds its MessageDialog on first use with its own callback and returns
     * that same instance afterwards.
     */
    public MessageDialog getConfirmDialog()
    {
        if (confirmDialog == null)
        {
            confirmDialog = new MessageDialog(this, 1, new ConfirmDialogCallback(this),
                                              "提示", "");
        }
        return confirmDialog;
    }
    public MessageDialog getCancelDialog()
    {
        if (cancelDialog == null)
        {
            cancelDialog = new MessageDialog(this, 1, new CancelDialogCallback(this),
                                              "提示", "");
        }
        return cancelDialog;
    }
    public MessageDialog getSuccessDialog()
    {
        if (successDialog == null)
        {
            successDialog = new MessageDialog(this, 2, new SuccessDialogCallback(this),
                                              "提示", "");
        }
        return successDialog;
    }
    public MessageDialog getLoseDialog()
    {
        if (loseDialog == null)
        {
            loseDialog = new MessageDialog(this, 1, new LoseDialogCallback(this),
                                              "提示", "");
        }
        return loseDialog;
    }
	
	/**
	 * A tab click sets that tab's header background and text colours. An empty list is fetched
	 * with the flag set first and the wait dialog started, while a filled list only gets a fresh
	 * adapter. The empty layout is hidden and the tab's content shown at once, before any
	 * response.
	 */
	@Override
	public void onClick(View p)
	{
		if (p.equals(raffleTab))
		{
			tabBackground.setBackgroundResource(R.drawable.ll_back_matchraffle_choujiang);
			winLotteryTabText.setTextColor(getResources().getColor(R.color.blue_elven));
			raffleTabText.setTextColor(getResources().getColor(R.color.white1));
			if(getRaffleItems().size()==0)
			{
				isRaffleTab=true;
				exchange("2");
				startLogoWaitDialog();
			}
			else
			{
				raffleAdapter=new JifenExchangeAdapter(this);
				raffleList.setAdapter(raffleAdapter);
				raffleAdapter.notifyDataSetChanged();
			}
			emptyLayout.setVisibility(View.GONE);
			raffleContent.setVisibility(View.VISIBLE);
			winLotteryContent.setVisibility(View.GONE);
		}
		else if (p.equals(winLotteryTab))
		{
			tabBackground.setBackgroundResource(R.drawable.ll_back_matchraffle);
			winLotteryTabText.setTextColor(getResources().getColor(R.color.white1));
			raffleTabText.setTextColor(getResources().getColor(R.color.blue_elven));
			if(getWinLotteryItems().size()==0)
			{
				isRaffleTab=false;
				exchange("1");
				startLogoWaitDialog();
			}
			else
			{
				winLotteryAdapter = new JifenExchangeHost(this);
				winLotteryList.setAdapter(winLotteryAdapter);
				winLotteryAdapter.notifyDataSetChanged();
			}
			emptyLayout.setVisibility(View.GONE);
			raffleContent.setVisibility(View.GONE);
			winLotteryContent.setVisibility(View.VISIBLE);
		}
		else if (p.equals(getRightImgButton()))
		{
			// Opens the explanation screen with the text from the launching Intent.
			startActivity(ShuoMing_Jifen.createIntent(appContext, explanation));
		}
	}
}
