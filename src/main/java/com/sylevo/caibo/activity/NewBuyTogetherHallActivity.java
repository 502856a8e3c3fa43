/*
 * Hosts a lottery's group-buy hall as three tabs driven by a radio group. onCreate reads issue,
 * name, id and server time from the extras, then builds one intent per tab: two
 * NewBuyTogetherZuiXinRenQiActivity intents with type bytes 0 and 1, and the hot-star list. Next
 * it adds the radio bar and checks the starting button. The order matters: extras must be read
 * before the intents are built, and the tabs must exist before the initial check. That check fires
 * onCheckedChanged, which switches tabs by tag.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.caibowin.R;

public class NewBuyTogetherHallActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener{

	public static String lotteryIssueKey = "lotteryIssue";
	public static String typeKey = "type";
	public static String lotteryNameKey = "lotteryname";
	public static String sysTimeKey = "systime";
	public static String lotteryIdKey = "lotteryid";
	/**
	 * Writes the same keys that initViews reads back in the new activity.
	 */
	public static Intent createIntent(Context context, String lotteryIssue,String lotteryName, String lotteryId, String sysTime) {
		Intent intent = new Intent(context, NewBuyTogetherHallActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(lotteryIssueKey, lotteryIssue);
		bundle.putString(lotteryNameKey, lotteryName);
		bundle.putString(lotteryIdKey, lotteryId);
		bundle.putString(sysTimeKey, sysTime);
		intent.putExtras(bundle);
		return intent;
	}
	String lotteryIssue;
	String lotteryId;
	String lotteryName;
	String sysTime;
	
	RadioButton zuixinButton, renqiButton, hotStarButton;
	Intent zuixinIntent, renqiIntent, hotStarIntent;
	public String zuixinTag = "zuixin";
	public String renqiTag = "renqi";
	public String hotStarTag = "hotstar";
	/**
	 * Chooses the button checked at start; 1 means the zuixin tab.
	 */
	byte selectedTab = 1;
	
	private void addTabs() {
		zuixinIntent = NewBuyTogetherZuiXinRenQiActivity.createIntent(this,lotteryIssue, (byte) 0, lotteryId, sysTime);

		renqiIntent = NewBuyTogetherZuiXinRenQiActivity.createIntent(this,lotteryIssue, (byte) 1, lotteryId, sysTime);

		hotStarIntent = NewBuyTogetherHotStarActivity.createIntent(this,lotteryIssue, lotteryId, lotteryName, sysTime);
		
		tabHost.addTab(createTabSpec(zuixinTag, R.string.buytogetherhall_zuixin, R.drawable.newbuytogether_zuixin,	zuixinIntent));
		tabHost.addTab(createTabSpec(renqiTag, R.string.buytogetherhall_renqi, R.drawable.newbuytogether_renqi,	renqiIntent));
		tabHost.addTab(createTabSpec(hotStarTag, R.string.buytogetherhall_hotstar, R.drawable.newbuytogether_hotstar,	hotStarIntent));
		
	}
	
	private void initViews3() {
		addRadioGroup(R.layout.buytogetherhall_tablayout);

		zuixinButton = (RadioButton) findViewById(R.id.buytoghterhall_zuixin);
		renqiButton = (RadioButton) findViewById(R.id.buytoghterhall_renqi);
		hotStarButton = (RadioButton) findViewById(R.id.buytoghterhall_hotstar);
		
		// The listener is attached before the initial check, so that check also selects the
		// matching tab.
		tabRadioGroup.setOnCheckedChangeListener(this);

		// A value other than 1–3 leaves no button checked and the tab host on its default tab.
		switch (selectedTab) {
		case 1:
			tabRadioGroup.check(R.id.buytoghterhall_zuixin);
			break;
		case 2:
			tabRadioGroup.check(R.id.buytoghterhall_renqi);
			break;
		case 3:
			tabRadioGroup.check(R.id.buytoghterhall_hotstar);
			break;

		}

	}

	public void initViews() {
		// Expects extras to be present, as createIntent provides; getExtras() returns null
		// otherwise.
		lotteryIssue = getIntent().getExtras().getString(lotteryIssueKey);
		lotteryId = getIntent().getExtras().getString(lotteryIdKey);
		lotteryName= getIntent().getExtras().getString(lotteryNameKey);
		sysTime= getIntent().getExtras().getString(sysTimeKey);
	}


	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each button id maps to the tag its tab was added under in addTabs; other ids are
		// ignored.
		switch (checkedId) {
		case R.id.buytoghterhall_zuixin:
			tabHost.setCurrentTabByTag(zuixinTag);
			break;
		case R.id.buytoghterhall_renqi:
			tabHost.setCurrentTabByTag(renqiTag);
			break;
		case R.id.buytoghterhall_hotstar:
			tabHost.setCurrentTabByTag(hotStarTag);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		initViews();
		addTabs();
		initViews3();
	}


}
