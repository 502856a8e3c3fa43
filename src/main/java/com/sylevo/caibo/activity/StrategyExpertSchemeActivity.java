/*
 * Shows one expert record passed in the intent and sells its recommendation when it has not been
 * bought yet. onCreate reads the record and showScheme fills the views from it. The buy button,
 * for a signed-in user only, opens a price confirmation whose callback is
 * ExpertSchemeRequestCallback. A 1647 reply that holds at least one record copies the first
 * recommendation in, marks the record bought, redraws the views and sets RESULT_OK.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibowin.R;
import com.sylevo.protocol.model.ExpertRecord;
import com.sylevo.protocol.response.ExpertInfoResult;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.control.MessageDialog;

/**
 * One expert's scheme for a match. The recommendation shows once bought (buyState "1"); until then
 * the buy button asks to spend the price in 彩金 and then fetches it (1647).
 */
public class StrategyExpertSchemeActivity extends BaseActivity implements View.OnClickListener {
	ExpertRecord expert;
	ImageView photoImage;
	TextView nameText, matchText, playTypeText, recommendText;
	Button buyButton;

	public static Intent createIntent(Context context, ExpertRecord expert) {
		Intent intent = new Intent(context, StrategyExpertSchemeActivity.class);
		intent.putExtra("expert", expert);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_scheme_layout);
		setTitle("专家方案");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		expert = (ExpertRecord) getIntent().getSerializableExtra("expert");
		photoImage = (ImageView) findViewById(R.id.scheme_iv_photo);
		nameText = (TextView) findViewById(R.id.scheme_tv_name);
		matchText = (TextView) findViewById(R.id.scheme_tv_match);
		playTypeText = (TextView) findViewById(R.id.scheme_tv_playtype);
		recommendText = (TextView) findViewById(R.id.scheme_tv_recommend);
		buyButton = (Button) findViewById(R.id.scheme_btn_buy);
		buyButton.setOnClickListener(this);
		showScheme();
	}

	/**
	 * A null buyState counts as bought, as does "1"; any other value shows the buy button.
	 */
	final boolean isBought() {
		return expert.buyState == null || "1".equals(expert.buyState);
	}

	private void showScheme() {
		ImageUtils.loadImage(appContext, expert.photoUrl, photoImage, R.drawable.icon_default, -1,
				new SchemeRoundTransformation(this));
		nameText.setText(expert.expertName);
		// A null, "0" or empty handicap adds nothing; "-1", for example, gives "(-1)" after the
		// host name.
		String handicap = expert.handicap == null || expert.handicap.equals("0") || expert.handicap.equals("") ? ""
				: "(" + expert.handicap + ")";
		matchText.setText(expert.matchNo + " " + expert.hostName + handicap + " VS " + expert.guestName);
		playTypeText.setText(ChineseNumber.getPlayTypeName(expert.playType));
		if (isBought()) {
			recommendText.setText(expert.recommend);
			buyButton.setVisibility(View.GONE);
		} else {
			recommendText.setText("");
			buyButton.setText(expert.price + "彩金查看");
			buyButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(buyButton)) {
			if (!isLogin()) {
				showToast(getString(R.string.nologintoast));
				return;
			}
			// The confirmation names the price; the request itself belongs to
			// ExpertSchemeRequestCallback.
			new MessageDialog(this, 1, new ExpertSchemeRequestCallback(this), "",
					"查看该方案需支付" + expert.price + "彩金，确定查看？").show();
		}
	}

	@Override
	public void ResponseSuccess(int requestCode, Message msg) {
		if (requestCode == 1647) {
			ExpertInfoResult result = (ExpertInfoResult) msg.obj;
			if (result.experts.isEmpty()) {
				new MessageDialog(this, 2, new NoopExpertSchemeCallback(this), "", "方案获取失败").show();
				return;
			}
			// Only the first returned record is used; the bought state is set on the local copy,
			// and showScheme then hides the button.
			expert.recommend = result.experts.get(0).recommend;
			expert.buyState = "1";
			showScheme();
			setResult(RESULT_OK);
		}
	}

	@Override
	public void ResponseError(int requestCode, Message msg, boolean flag) {
		// Only an error that carries a String message is shown; any other error is ignored.
		if (msg.obj instanceof String) {
			new MessageDialog(this, 2, new NoopExpertSchemeCallback(this), "", (String) msg.obj).show();
		}
	}

	@Override
	public void NeedResend(int requestCode, Message msg) {
	}
}
