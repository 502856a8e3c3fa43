/*
 * Shows a betting station's details, all taken from intent extras, and opens a message action from
 * an image button. onCreate finds the views first, then sets up the title bar and calls loadData,
 * which fills them. It also turns the average score into a rating in half steps.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.text.DecimalFormat;

public class SearchStationInfo extends BaseActivity{
	String username = "";
	private String address = "";
	private String phone = "";
	private String tLotteryInfo = "";
	private String fLotteryInfo = "";
	private String merchantNo = "";//商户号
	private float avgScore = 0.00f;//平均分数
	private ImageView privateLetterButton;//私信按钮
	private TextView addressText;//投注地点
	private TextView phoneText;//联系电话
	private TextView ticaiText;//体彩代销
	private TextView fucaiText;//福彩代销
	private TextView betNumText;//投注站编号
	private RatingBar ratingBar;

	/**
	 * Needs the views from onCreate to be found already, since it writes into them straight away.
	 */
	private void loadData() {
		Bundle bundle = getIntent().getExtras();
		merchantNo = bundle.getString("merchantno");
		username = bundle.getString("m_username");
		address = bundle.getString("address");
		phone = bundle.getString("phone");
		tLotteryInfo = bundle.getString("tLotteryinfo");
		fLotteryInfo = bundle.getString("fLotteryinfo");
		avgScore = bundle.getFloat("avgscore");
		// The "##" pattern formats with no decimals and rounds with DecimalFormat's default
		// HALF_EVEN mode. For example, 3.74 × 10 = 37.4 becomes "37".
		DecimalFormat df = new DecimalFormat("##");
		avgScore = avgScore*10;
		int score = Integer.parseInt(df.format(avgScore));
		float scoreValue = 0.0f;
		// Score 37 gives 37 % 10 = 7 ≥ 5, so the rating is 0.5 + 37/10 = 3.5. Score 32 gives 32/10
		// = 3.0. The integer division drops the last digit.
		if(score%10>=5) {
			scoreValue = 0.5f + score/10;
		}else {
			scoreValue = score/10;
		}
		ratingBar.setRating(scoreValue);
		betNumText.setText("第" + merchantNo + "号投注站");
		fucaiText.setText(fLotteryInfo);
		ticaiText.setText(tLotteryInfo);
		phoneText.setText(phone);
		addressText.setText(address);
	}
	private void initTitleBar(){
		setTitle("投注站信息");
		setTitleLeftImageButton(R.drawable.title_btn_back,imageClickListener);
		this.setRighttButtonVisiable(false);
    }
	
	
	public void NeedResend(int reqid, Message msg) {}
	
	public void ResponseError(int reqid, Message msg, boolean isSocketTimeOut) {
	}
	
	public void ResponseSuccess(int reqid, Message msg) {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.search_stationinfo);
		betNumText = (TextView) findViewById(R.id.touzhunum_textview);
		fucaiText = (TextView) findViewById(R.id.stationinfo_tv_fucai);
		ticaiText = (TextView) findViewById(R.id.stationinfo_tv_ticai);
		phoneText = (TextView) findViewById(R.id.stationinfo_tv_phone);
		addressText = (TextView) findViewById(R.id.stationinfo_tv_address);
		ratingBar = (RatingBar) findViewById(R.id.stationinfo_ratingbar);
		initTitleBar();
		// Runs after the findViewById calls, since loadData sets the rating bar and text views.
		loadData();
		privateLetterButton = (ImageView) this.findViewById(R.id.search_station_private_letter);
		privateLetterButton.setOnClickListener(new StationMessageClickListener(this));
	}
}
