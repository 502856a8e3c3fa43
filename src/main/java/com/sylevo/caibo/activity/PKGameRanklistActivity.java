/*
 * Shows a day or week ranking list for one game code and switches between the two with tab
 * layouts. onCreate builds the title bar and views, fixes today's date, and requests the day
 * range. loadRanklist sends the range, game code and date, and the reply arrives in
 * ResponseSuccess as request 1643. showWeek, set by the tab clicks, decides whether the reply
 * fills weekList or dayList, so it must match the tab being loaded. Request 295 instead carries a
 * string that opens a timeline list.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.HotStar;
import com.sylevo.caibowin.R;
import com.sylevo.request.PacketFactory;
import com.sylevo.caibo.model.HotStarListResponse;
import com.zentarex.common.DateFormatter;

import java.util.ArrayList;
import java.util.Date;

/**
 * 排行榜：日榜与周榜
 * 
 */
public class PKGameRanklistActivity extends BaseActivity implements View.OnClickListener{
	/** The action menu of a tapped row, kept so its callback can close it. */
	com.zentarex.control.MessageBoxDialog messageBox;

	public static String formName="formhottopic";
	/**
	 * Sent as the game code with every ranking request.
	 */
	static String gameCode = "201";
	LinearLayout weekLayout,dayLayout;
	RelativeLayout nullDataLayout;
	ListView weekList,dayList;
	/**
	 * Rows of the latest 1643 reply; null until the first reply arrives, which the tab clicks
	 * test.
	 */
	ArrayList<HotStar> hotStars;
	TextView dayText,weekText;
	ImageView dayImg,weekImg;
	public String currentRange = "";
	/**
	 * True while the week tab is active; read when a reply arrives to pick the list it fills.
	 */
	boolean showWeek = false;
	PKGameRanklistStarAdapter adapter;
	/**
	 * Set once in onCreate as year, month and day joined by hyphens, so every later request,
	 * including tab switches, reuses that date.
	 */
	String date = "";

	/**
	 * Looks up the tab layouts, both lists and the placeholder, and routes both tab clicks to
	 * onClick.
	 */
	private void initViews()
	{
		dayLayout = (LinearLayout) findViewById(R.id.mpkgame_rank_day_ll);
		weekLayout = (LinearLayout) findViewById(R.id.mpkgame_rank_week_ll);
		dayImg = (ImageView) findViewById(R.id.day_img);
		weekImg = (ImageView) findViewById(R.id.week_img);
		weekList = (ListView) findViewById(R.id.mpk_rank_weeklist);
		dayList = (ListView) findViewById(R.id.mpk_rank_daylist);
		dayText = (TextView) findViewById(R.id.day_tv);
		weekText = (TextView) findViewById(R.id.week_tv);
		nullDataLayout = (RelativeLayout) findViewById(R.id.pkranklist_nulldata);
		
		dayLayout.setOnClickListener(this);
		weekLayout.setOnClickListener(this);
		//日榜：默认展示
		dayText.setTextColor(getResources().getColor(R.color.blue_elven));
		weekText.setTextColor(getResources().getColor(R.color.gchall_gray));
	}

	public void NeedResend(int reqNo, Message packetObj)
	{

	}

	public void ResponseError(int reqNo, Message packetObj,
		boolean isReSendSuccessed)
	{
		// A failed request only hides the wait dialog; both lists keep the rows they already show.
		closeLogoWaitDialog();
	}

	public void ResponseSuccess(int reqNo, Message packetObj)
	{
		closeLogoWaitDialog();
		switch (reqNo)
		{
		case 1643:
			hotStars = ((HotStarListResponse) packetObj.obj).stars;
			// An empty result shows the placeholder and empties both lists. Both lists keep the
			// visibility they already had.
			if(hotStars.size() == 0){
				nullDataLayout.setVisibility(View.VISIBLE);
				dayList.setAdapter(null);
				weekList.setAdapter(null);
			}else{
			// Each reply gets a fresh adapter on the active list; the week and day lists use
			// different row click listeners.
			if (showWeek) {
				nullDataLayout.setVisibility(View.GONE);
				weekList.setVisibility(View.VISIBLE);
				adapter = new PKGameRanklistStarAdapter(PKGameRanklistActivity.this,appContext,hotStars);
				weekList.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				weekList.setOnItemClickListener(new PKGameRanklistItemClickListener(PKGameRanklistActivity.this));
			} else {
				nullDataLayout.setVisibility(View.GONE);
				dayList.setVisibility(View.VISIBLE);
				adapter = new PKGameRanklistStarAdapter(PKGameRanklistActivity.this,appContext,hotStars);
				dayList.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				dayList.setOnItemClickListener(new PKGameRanklistAltItemClickListener(PKGameRanklistActivity.this));
			}
			}
			break;
		case 295:
			// atContent and atUserName are inherited fields; the reply text replaces atContent
			// before the intent is built from both.
			atContent = (String) packetObj.obj;
			//跳转到时间线微博列表
			Intent intent = TimeLineBlogListActivity.createIntent(appContext, atContent, atUserName);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View view) {
		// Each tab click sets showWeek, sends a new request for its range, shows its own list and
		// marker, hides the other list and marker, and swaps the two text colors.
		if (view.equals(dayLayout)) {
			if(hotStars == null){
				startLogoWaitDialog();
				showWeek = false;
				loadRanklist("day");
			}
			startLogoWaitDialog();
			loadRanklist("day");
			showWeek = false;
			weekList.setVisibility(View.GONE);
			weekImg.setVisibility(View.INVISIBLE);
			weekText.setTextColor(getResources().getColor(R.color.gchall_gray));
			dayText.setTextColor(getResources().getColor(R.color.blue_elven));
			dayList.setVisibility(View.VISIBLE);
			dayImg.setVisibility(View.VISIBLE);
		}else if (view.equals(weekLayout)) {
			if(hotStars == null){
				startLogoWaitDialog();
				showWeek = true;
				loadRanklist("week");
			}
			startLogoWaitDialog();
			showWeek = true;
			loadRanklist("week");
			weekList.setVisibility(View.VISIBLE);
			weekImg.setVisibility(View.VISIBLE);
			dayText.setTextColor(getResources().getColor(R.color.gchall_gray));
			weekText.setTextColor(getResources().getColor(R.color.blue_elven));
			dayList.setVisibility(View.GONE);
			dayImg.setVisibility(View.INVISIBLE);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mpkgamerank);
		initTitleBar();	
		initViews();
		date = DateFormatter.format(new Date(),"yyyy-MM-dd");
		currentRange = "day";
		//初始加载日榜
		loadRanklist(currentRange);
		initLogoWaitDialog(true);
	}

	/**
	 * Sends the ranking request for range, which the shown calls give as "day" or "week";
	 * ResponseSuccess handles the reply as 1643.
	 */
	private void loadRanklist(String range)
	{
		requestSender.send(
				getClassName(),
				PacketFactory.buildPacket1643(getHandler(),
						getClientInfo(), range, gameCode, date));
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar(){
		setTitle("排行榜");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);
	}
}
