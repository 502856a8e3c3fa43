/*
 * Hosts five activities in a TabHost and drives it from a radio group instead of tab indicators.
 * Each radio id maps to one tab tag in onCheckedChanged, and the topic tab is checked first.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.sylevo.caibowin.R;

/**
 * The strategy (攻略) section in five tabs: the topics, the forecasts, the winners, the experts and
 * the voice tips; the tab bar is the strategytab radio group.
 */
public class StrategyTabActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These tags must match those used in onCheckedChanged, otherwise the radio button for
		// that tab switches nothing.
		tabHost.addTab(tabHost.newTabSpec("topic").setIndicator("话题")
				.setContent(new Intent(this, StrategyTopicActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("forecast").setIndicator("预测")
				.setContent(new Intent(this, StrategyForecastActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("hotstar").setIndicator("牛人")
				.setContent(new Intent(this, StrategyHotStarActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("expert").setIndicator("专家")
				.setContent(new Intent(this, StrategyExpertActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("voice").setIndicator("攻略")
				.setContent(new Intent(this, StrategyVoiceListActivity.class)));
		addRadioGroup(R.layout.strategytab);
		tabRadioGroup.setOnCheckedChangeListener(this);
		// check runs the listener registered just above, so the topic tab is shown when the screen
		// opens.
		tabRadioGroup.check(R.id.strategy_rb_topic);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An id outside the five leaves the current tab unchanged.
		if (checkedId == R.id.strategy_rb_topic) {
			tabHost.setCurrentTabByTag("topic");
		} else if (checkedId == R.id.strategy_rb_forecast) {
			tabHost.setCurrentTabByTag("forecast");
		} else if (checkedId == R.id.strategy_rb_hotstar) {
			tabHost.setCurrentTabByTag("hotstar");
		} else if (checkedId == R.id.strategy_rb_expert) {
			tabHost.setCurrentTabByTag("expert");
		} else if (checkedId == R.id.strategy_rb_voice) {
			tabHost.setCurrentTabByTag("voice");
		}
	}
}
