/*
 * Static screen that shows four rule paragraphs for a World Cup flag-collecting event. onCreate
 * sets the layout, title and back button, hides the right title view, and then fills the texts. It
 * sends no request, so the three response callbacks are empty.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibowin.R;

public class WorldCup_ActivityRules extends BaseActivity {
	
	
	private TextView rulesText1;//规则1
	private TextView rulesText2;//规则2
	private TextView rulesText3;//规则3
	private TextView rulesText4;//规则4
	
	private void initViews() {
		rulesText1 = (TextView) findViewById(R.id.worldup_rules_01);
		rulesText2= (TextView) findViewById(R.id.worldup_rules_02);
		rulesText3= (TextView) findViewById(R.id.worldup_rules_03);
		rulesText4= (TextView) findViewById(R.id.worldup_rules_04);
		// Html.fromHtml turns the font color tags into colored spans, so the key limits stand out
		// from the rest of the text; rule 2 also uses br tags for line breaks.
		rulesText1.setText(Html.fromHtml("成功投注竞彩足球世界杯比赛并中奖的用户，可获得该方案对阵中的所有国旗（不会重复收集）。<font color='#f4552d'>每天一个用户最多</font>可收集到<font color='#f4552d'>8面国旗</font>。（当日获得的国旗，次日才会点亮）。"));
		rulesText2.setText(Html.fromHtml("集满<font color='#f4552d'>10枚</font>国旗可获得<font color='#f4552d'>“大力铜杯”</font><br/>集满<font color='#f4552d'>17枚</font>国旗可获得<font color='#f4552d'>“大力银杯”</font><br/>集满<font color='#f4552d'>32枚</font>国旗可获得<font color='#f4552d'>“大力金杯”</font>"));
		rulesText3.setText(Html.fromHtml("活动期间，得到“大力神杯”徽章的用户可参与整点抢彩金活动，我们将在<font color='#f4552d'>6月18日至7月13日</font>的<font color='#f4552d'>每周一、三、五、日18点</font>开放抢彩金通道。用户需先进行短息验证方式报名。铜杯、银杯、金杯徽章用户皆可参与整点秒杀活动，秒杀成功即可获得相应彩金。"));
		rulesText4.setText(Html.fromHtml("本活动最终解释权归示例平台所有，如有疑问请拨打客服电话：400-000-0000。"));
	}

	@Override
	public void NeedResend(int reqestCode, Message msg) {
	}

	@Override
	public void ResponseError(int reqestCode, Message msg, boolean r) {
		
	}

	@Override
	public void ResponseSuccess(int reqestCode, Message msg) {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.worldcup_activityrules);
		setTitle("活动规则");
		setTitleLeftImageButton(R.drawable.title_btn_back,
				imageClickListener);
		// The right side of the title bar is hidden because this screen has no action for it.
		baseLayout.titleRightView
				.setVisibility(View.GONE);
		
		// Runs after setContentView, since initViews finds the text views in that layout.
		initViews();
		
	}
}
