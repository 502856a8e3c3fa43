/*
 * Shows one odds provider's change history for a basketball match, below a header with both teams'
 * flags, names, score, status, sp value and start time. createIntent packs these values and a JSON
 * string of change rows into the Intent extras. onCreate sets the layout, then initViews looks up
 * the views. bindData then reads the extras back, parses the JSON into PeilvChangeItem rows for
 * PeilvChangeAdapter and fills the header, and setupTitle adds the title buttons. initViews must
 * run before bindData, because bindData writes into the views that initViews finds.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.json.JsonArray;
import com.zentarex.common.util.json.JsonException;

import java.util.ArrayList;

public class BasketballDetailPeilvChangeActivity extends BaseActivity
{
	ArrayList<PeilvChangeItem> peilvItems;

	ListView peilvList;

	ImageView guestFlagView, hostFlagView;

	TextView guestNameTv, hostNameTv, scoreTv, statusTv, spTv, startTimeTv;

	public static Intent createIntent(Context context, String guestflag, /*
																		 * 客队的旗帜图片（url的key）
																		 */
	String hostflag,/* 主队的旗帜图片（url 的key） */
	String hostname, String guestname,/* 客队的名称 */
	String socre,/* 比分 */
	String starttime,/* 比赛开始时间 */
	String status, /* 比赛状态 */
	String sp, String peilvStr/* 某个赔率公司的赔率变化 */
	, String companyName, /* 赔率公司的名称 */
	String liansainame)
	{
		// Each key here must match the one bindData reads. The socre argument travels as "score"
		// and starttime as "startTime", so renaming a key on one side only makes getString return
		// null and that header text shows empty.
		Intent it = new Intent(context, BasketballDetailPeilvChangeActivity.class);
		Bundle extras = new Bundle();
		extras.putString("guestflag", guestflag);
		extras.putString("hostflag", hostflag);
		extras.putString("score", socre);
		extras.putString("sp", sp);
		extras.putString("startTime", starttime);
		extras.putString("status", status);
		extras.putString("hostname", hostname);
		extras.putString("guestname", guestname);
		extras.putString("companyname", companyName);
		extras.putString("peilvstr", peilvStr);
		extras.putString("liansainame", liansainame);
		it.putExtras(extras);

		return it;
	}

	private void setupTitle()
	{
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);

	}

	private void bindData()
	{
		Bundle extras = getIntent().getExtras();
		String guestflag = extras.getString("guestflag");
		String hostflag = extras.getString("hostflag");
		String socre = extras.getString("score");
		String status = extras.getString("status");
		String starttime = extras.getString("startTime");
		String sp = extras.getString("sp");
		String hostname = extras.getString("hostname");
		String guestname = extras.getString("guestname");
		String companyName = extras.getString("companyname");
		String peilvStr = extras.getString("peilvstr");
		setTitle(extras.getString("liansainame"));
		peilvItems = new ArrayList<PeilvChangeItem>();

		try
		{
			// peilvStr must be a JSON array of arrays, one inner array per change. If parsing
			// fails, the catch only prints the stack trace, and any rows added before the failure
			// still reach the adapter.
			JsonArray outerArray = new JsonArray(peilvStr);
			for (int k = 0; k < outerArray.length(); k++)
			{
				PeilvChangeItem item = new PeilvChangeItem(this);
				// Only the first row carries the provider name; later rows leave name unset.
				if (k == 0) item.name = companyName; // set the company name
				JsonArray array = outerArray.getJsonArray(k);
				// A 4-entry row holds three odds values and a time, so
				// ["1.90","2.10","3.5","12:30"] gives odds "1.90   2.10   3.5" and time "12:30". A
				// 3-entry row holds two values and a time. A row of any other length is still
				// added, with odds and time unset.
				if (array.length() == 4)
				{
					item.odds = array.getString(0) + "   " + array.getString(1) + "   " + array.getString(2);
					item.time = array.getString(3);
				}
				else if (array.length() == 3)
				{
					item.odds = array.getString(0) + "   " + array.getString(1);  
					item.time = array.getString(2);
				}
				peilvItems.add(item);
			}
		}
		catch (JsonException e)
		{
			e.printStackTrace();
		}

		View view = layoutInflater.inflate(R.layout.basketballdetail_peilvchangetitle_layout, null);
		// The header view is added before setAdapter, which is the order ListView needs on older
		// Android versions.
		peilvList.addHeaderView(view);
		peilvList.setAdapter(new PeilvChangeAdapter(this, peilvItems));
		ImageUtils.loadImage(appContext, guestflag, guestFlagView, -1, -1, new PeilvChangeImageScaler(this));
		ImageUtils.loadImage(appContext, hostflag, hostFlagView, -1, -1, new PeilvChangeImageScalerAlt(this));
		startTimeTv.setText(starttime);
		guestNameTv.setText(guestname);
		hostNameTv.setText(hostname);
		statusTv.setText(status);
		scoreTv.setText(socre);
		spTv.setText(sp);

	}

	private void initViews()
	{
		guestFlagView = (ImageView) findViewById(R.id.basketballmatchdetail_img_guestflag);
		hostFlagView = (ImageView) findViewById(R.id.basketballmatchdetail_img_hostflag);
		hostNameTv = (TextView) findViewById(R.id.basketballmatchdetail_tv_hostname);
		guestNameTv = (TextView) findViewById(R.id.basketballmatchdetail_tv_guestname);
		scoreTv = (TextView) findViewById(R.id.basketballmatchdetail_tv_score);
		statusTv = (TextView) findViewById(R.id.basketballmatchdetail_tv_status);
		spTv = (TextView) findViewById(R.id.basketballmatchdetail_tv_oupei);
		startTimeTv = (TextView) findViewById(R.id.basketballmatchdetail_tv_starttime);
		peilvList = (ListView) findViewById(R.id.basketballdetail_change_lv_peilv);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lanqiuchangepeilv_layout);
		initViews();
		bindData();
		setupTitle();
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
