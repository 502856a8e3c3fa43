/*
 * Turns a single expert bet passed in intent extras into a ticket line and opens the football
 * betting screen. It sets no layout. onCreate reads the extras, builds the line, stores play type
 * 16 in settings and finishes after starting JingcaiZuQiuNewAcitivity.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sylevo.lottery.ticket.BetTicketBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExpertBetActivity extends Activity {

	String betContent;
	String matchId;
	String league;
	String letBall;
	String playId;
	String playWay;
	String versus;
	String systemTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() must be non-null. A missing key yields null, which StringBuilder appends as
		// the text "null"; the exception is betContent, whose split below throws on null.
		betContent = getIntent().getExtras().getString("BETCONTENT");
		matchId = getIntent().getExtras().getString("MATCHID");
		league = getIntent().getExtras().getString("LEAGEL");
		letBall = getIntent().getExtras().getString("LETBALL");
		playId = getIntent().getExtras().getString("PLAYID");
		playWay = getIntent().getExtras().getString("PLAYWAY");
		versus = getIntent().getExtras().getString("VERSUS");
		systemTime = getIntent().getExtras().getString("SYSTEMTIME");

		StringBuilder builder = new StringBuilder();
		// Fields are joined with ';' in this order. For example, betContent "A", playId "B",
		// league "C", letBall "D", matchId "E" and versus "F" give "A;B;C;D;E;F".
		builder.append(betContent).append(";").append(playId).append(";")
				.append(league).append(";").append(letBall).append(";")
				.append(matchId).append(";").append(versus);
		ArrayList<String> list = new ArrayList<String>();
		list.add(builder.toString());

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("01", "足球胜平负");
		map.put("05", "足球比分");
		map.put("03", "足球总进球");
		map.put("04", "足球半全场胜平负");
		map.put("06", "竞彩冠军");
		map.put("07", "竞彩冠亚军");
		map.put("08", "竞彩一场决胜");
		map.put("10", "足球让球胜平负");

		BetTicketBuilder.buildJczqItems(list, playWay);
		ArrayList<String> arraylist = new ArrayList<String>();
		if ("单关".contains(",")) {
			String[] str = "单关".split(",");
			for (int i = 0; i < str.length; i++) {
				arraylist.add(str[i]);
			}
		} else {
			arraylist.add("单关");
		}
		int type = betContent.split(",").length;
			AppSettings.setSettingInt(this,
					"jingcaizuqiuremberplaytype", 16);
			startActivity(JingcaiZuQiuNewAcitivity.createIntent(this, false, systemTime,
					false, false));
			finish();

	}

}
