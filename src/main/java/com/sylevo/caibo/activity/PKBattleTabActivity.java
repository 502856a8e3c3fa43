package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.sylevo.caibowin.R;

/**
 * The PK contest in four tabs: my bets, the ranking, the contest results and my records. On first
 * entry (setting "showpkskill" not yet cleared) the contest rules are shown instead; their skip
 * button clears the setting and comes back here.
 */
public class PKBattleTabActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (AppSettings.getSettingBoolean(this, "showpkskill")) {
			startActivity(new Intent(this, ShowPKInfoActivity.class));
			finish();
			return;
		}
		tabHost.addTab(tabHost.newTabSpec("bet").setIndicator("投注记录")
				.setContent(PKBetRecordActivity.createNormalIntent(this)));
		tabHost.addTab(tabHost.newTabSpec("rank").setIndicator("排行榜")
				.setContent(new Intent(this, PKLotteryRankActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("all").setIndicator("竞猜战况")
				.setContent(PKBetRecordActivity.createAllIntent(this)));
		tabHost.addTab(tabHost.newTabSpec("mine").setIndicator("我的投注")
				.setContent(new Intent(this, PKMybetRecordActivity.class)));
		addRadioGroup(R.layout.pkbattletab);
		tabRadioGroup.setOnCheckedChangeListener(this);
		tabRadioGroup.check(R.id.pkbattle_rb_bet);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.pkbattle_rb_bet) {
			tabHost.setCurrentTabByTag("bet");
		} else if (checkedId == R.id.pkbattle_rb_rank) {
			tabHost.setCurrentTabByTag("rank");
		} else if (checkedId == R.id.pkbattle_rb_all) {
			tabHost.setCurrentTabByTag("all");
		} else if (checkedId == R.id.pkbattle_rb_mine) {
			tabHost.setCurrentTabByTag("mine");
		}
	}
}
