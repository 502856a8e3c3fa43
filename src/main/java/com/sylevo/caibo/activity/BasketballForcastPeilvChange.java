/*
 * Shows one provider's odds-change history for a forecast match, titled by odds kind. createIntent
 * stores the provider name, the JSON change data, a type byte and the match header values in
 * extras. onCreate calls parseArguments, setupTitle and initViews in that order. parseArguments
 * must come first, because the title depends on type and initViews hands peilvItems to
 * ForcastPeilvChangeAdapter and fills the header from the parsed fields.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.json.JsonArray;
import com.zentarex.common.util.json.JsonException;

import java.util.ArrayList;

public class BasketballForcastPeilvChange extends BaseActivity
{

	ImageView guestLogoView, hostLogoView;

	TextView guestNameTv, hostNameTv, leagueNameTv, matchTimeTv;

	ListView peilvList;

	ArrayList<ForcastPeilvChangeItem> peilvItems;

	/**
	 * parseArguments replaces these defaults; a missing string extra comes back as null.
	 */
	String companyName = "";

	String hostFlag = "";

	String guestFlag = "";

	String hostName = "";

	String guestName = "";

	String leagueName = "";

	String matchTime = "";

	byte type = 1;

	String peilvStr = "";
	
	public static Intent createIntent(Context context, String companyName,/* 赔率公司的名字 */
	String peilvStr,/* 赔率变化数据 */
	byte type/* 盘口的类型，1显示欧赔、2显示亚赔、3显示大小分，本页面的标题在内部管理 */,
	String leagueName,/* 联赛名称 */
	String matchTime,/* 比赛开始的时间 */
	String guestName,/* 客队的名称 */
	String hostName, String guestFlag/* 客队的旗帜图片（url 的key） */
			, String hostFlag/* 主队的队旗（url 的key） */
	)
	{
		Intent it = new Intent(context, BasketballForcastPeilvChange.class);
		Bundle extras = new Bundle();
		// Keys must match parseArguments exactly, including "conpanyname"; type is stored as a
		// byte and read back with getByte.
		extras.putString("conpanyname", companyName);
		extras.putString("changepeilv", peilvStr);
		extras.putString("guestflag", guestFlag);
		extras.putString("guestname", guestName);
		extras.putString("hostflag", hostFlag);
		extras.putString("hostname", hostName);
		extras.putString("leaguename", leagueName);
		extras.putString("matchtime", matchTime);
		extras.putByte("type", type);
		it.putExtras(extras);
		return it;
	}

	private void parseArguments()
	{
		Bundle extras = getIntent().getExtras();
		companyName = extras.getString("conpanyname");
		peilvStr = extras.getString("changepeilv");
		type = extras.getByte("type");
		leagueName = extras.getString("leaguename");
		matchTime = extras.getString("matchtime");
		guestFlag = extras.getString("guestflag");
		guestName = extras.getString("guestname");
		hostFlag = extras.getString("hostflag");
		hostName = extras.getString("hostname");

		peilvItems = new ArrayList<ForcastPeilvChangeItem>();

		try
		{
			// peilvStr must be a JSON array of arrays, each holding odds values followed by a
			// time. A parse failure only prints the trace and keeps the rows built so far.
			JsonArray outerArray = new JsonArray(peilvStr);
			for (int k = 0; k < outerArray.length(); k++)
			{
				ForcastPeilvChangeItem item = new ForcastPeilvChangeItem(this);
				// Only the first row is labelled with the provider name.
				if (k == 0) item.name = companyName; // set the company name
				JsonArray array = outerArray.getJsonArray(k);
				if (array.length() == 4)
				{
					// The odds text is HTML markup. &nbsp; keeps gaps that plain spaces would
					// collapse. For [a, b, c, t] it gives "a&nbsp;&nbsp;<font
					// color='blue'>b</font>&nbsp;&nbsp;c", with b shown in blue.
					item.odds = array.getString(0) + "&nbsp;&nbsp;" + "<font color='blue'>" + array.getString(1) + "</font>"
							+ "&nbsp;&nbsp;" + array.getString(2);
					item.time = array.getString(3);
				}
				else if (array.length() == 3)
				{
					// A 3-entry row has two values and a time, with eight &nbsp; between them for
					// a wider gap than the 4-entry layout. A row of any other length is still
					// added, with odds and time unset.
					item.odds = array.getString(0) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + array.getString(1);
					item.time = array.getString(2);
				}
				peilvItems.add(item);
			}
		}
		catch (JsonException e)
		{
			e.printStackTrace();
		}
	}

	private void setupTitle()
	{
		// Types 1, 2 and 3 each pick a title; any other value leaves the title unchanged.
		switch (type)
		{
			case 1:
				setTitle("欧赔-赔率变化");
				break;
			case 2:
				setTitle("亚赔-赔率变化");
				break;
			case 3:
				setTitle("大小-赔率变化");
				break;

			default:
				break;
		}
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);
	}

	private void initViews()
	{

		peilvList = (ListView) findViewById(R.id.basketballforcast_change_lv_peilv);
		guestLogoView = (ImageView) findViewById(R.id.basketballforecast_guestimg);
		hostLogoView = (ImageView) findViewById(R.id.basketballforecast_hostimg);
		guestNameTv = (TextView) findViewById(R.id.basketballforecast_tv_guestname);
		hostNameTv = (TextView) findViewById(R.id.basketballforecast_tv_hostname);
		leagueNameTv = (TextView) findViewById(R.id.basketballforecast_tv_leaguename);
		matchTimeTv = (TextView) findViewById(R.id.basketballforecast_tv_gametime);

		// Rows are fixed when the screen is created; no shown code refreshes this list later.
		peilvList.setAdapter(new ForcastPeilvChangeAdapter(this, peilvItems));

		ImageUtils.loadImage(appContext, guestFlag, guestLogoView, -1, -1, new ScaleToPanelTransformation(this));
		ImageUtils.loadImage(appContext, hostFlag, hostLogoView, -1, -1, new ScaleToBannerTransformation(this));
		// Each team name gets a "(客)" or "(主)" suffix in markup built with getDensityBySP(10),
		// which htmlHelper parses into styled text.
		guestNameTv.setText(htmlHelper.parse(guestName + htmlHelper.buildMarkup("", getDensityBySP(10), "(客)")));
		hostNameTv.setText(htmlHelper.parse(hostName + htmlHelper.buildMarkup("", getDensityBySP(10), "(主)")));
		leagueNameTv.setText(leagueName);
		matchTimeTv.setText(matchTime);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basketballforcast_peilvchange_layout);
		parseArguments();
		setupTitle();
		initViews();
	}

	@Override
	public void ResponseSuccess(int method, Message msg)
	{

	}

	@Override
	public void ResponseError(int method, Message msg, boolean needLogin)
	{

	}

	@Override
	public void NeedResend(int method, Message msg)
	{

	}

}
