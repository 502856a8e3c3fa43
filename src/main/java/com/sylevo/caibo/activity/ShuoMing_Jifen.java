/*
 * Shows an explanation of how points can be spent, filling the point cost passed through
 * createIntent into a fixed text. A missing or empty extra leaves the cost as an empty string in
 * that text. The network callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

public class ShuoMing_Jifen extends BaseActivity {
	TextView consumeText;
	String points = "";

	/**
	 * Stores the point cost under the key that onCreate reads back.
	 */
	public static Intent createIntent(Context context, String message) {
		Intent intent = new Intent(context, ShuoMing_Jifen.class);
		Bundle args = new Bundle();

		args.putString("jifenshuoming", message);
		intent.putExtras(args);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shuoming_jifen);
		setTitle("积分说明");
		consumeText = (TextView) findViewById(R.id.jifen_xiaohao_tv);
		// Any non-empty value, including "0", replaces the empty default.
		if (!StringUtils.isEmpty(getIntent().getExtras()
				.getString("jifenshuoming"))
				|| "0".equals(getIntent().getExtras()
						.getString("jifenshuoming"))) {
			points = getIntent().getExtras().getString("jifenshuoming");
		}

		consumeText
				.setText("        用户可以消耗"
						+ points
						+ "积分参加“积分摇奖”小游戏，最高奖为iphone6。“积分摇奖”获得的积分只可用于购彩，不能提现。");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setRighttButtonVisiable(false);
	}

	@Override
	public void NeedResend(int id, Message msg) {

	}

	@Override
	public void ResponseError(int id, Message msg, boolean needResend) {
	}

	@Override
	public void ResponseSuccess(int id, Message msg) {

	}

}
