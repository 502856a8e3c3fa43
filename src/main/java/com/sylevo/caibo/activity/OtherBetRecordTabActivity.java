package com.sylevo.caibo.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.sylevo.caibowin.R;

/**
 * Another user's records in two tabs: bet records (type 17) and joint buys (type 18); the type
 * picks the tab shown first.
 */
public class OtherBetRecordTabActivity extends TabActivity {

	public static Intent newIntent(Context context, String userName, String nickName, String userId, byte type) {
		Intent intent = new Intent(context, OtherBetRecordTabActivity.class);
		intent.putExtra("userid", userId);
		intent.putExtra("username", userName);
		intent.putExtra("nickname", nickName);
		intent.putExtra("type", type);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the pages' own title bars on top, the 代购/合买 tabs below them
		setContentView(R.layout.otherbetrecord_tabs);
		Intent intent = getIntent();
		String userId = intent.getStringExtra("userid");
		String userName = intent.getStringExtra("username");
		String nickName = intent.getStringExtra("nickname");
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("bet").setIndicator("代购")
				.setContent(BetRecordActivity.newIntent(this, userName, nickName, false, userId, true)));
		tabHost.addTab(tabHost.newTabSpec("hemai").setIndicator("合买")
				.setContent(MyHeMaiActivity.createIntent(this, userName, nickName, true, userId)));
		tabHost.setCurrentTab(intent.getByteExtra("type", (byte) 17) == 18 ? 1 : 0);
	}
}
