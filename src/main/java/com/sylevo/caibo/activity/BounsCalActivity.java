/*
 * Works out lottery prize amounts for two games, chosen by the ids "001" and "113". It loads up to
 * ten recent issues per game and lets the user pick an issue, how many red and blue balls were bet
 * and how many hit. Those choices go to the server for a calculation, and the answer is shown in a
 * result dialog. onCreate reads the id, fills the number lists and binds the views; through
 * updateBallLayout it asks for the issue list the first time a game is shown. ResponseSuccess
 * stores the issues, fetches the newest issue's draw details, and enables or disables calculation
 * by whether those details carry prize info. Per-game lists, maps, details and loaded flags are
 * kept apart, so switching tabs reuses what was already fetched.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.BounsCal;
import com.sylevo.caibo.db.LotteryDetails;
import com.sylevo.caibo.db.LotteryList;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.betting.BetUtil;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;
import com.zentarex.control.WanfaItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 奖金计算
 *
 */
public class BounsCalActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * lotteryId picks every "001"/"113" branch in this class and is changed by the two game tabs
	 * in onClick. betType is sent with the calculation request: "1" when isNormalBet is true and
	 * "2" otherwise.
	 */
	String lotteryId, betType = "1";
	/**
	 * The NotLoaded flags stay true until a game's issue list has arrived in ResponseSuccess.
	 * Until then the tab handlers in onClick skip reading the issue list and number map, which
	 * would still be empty. isNormalBet tracks the normal/append choice.
	 */
	boolean dltIssuesNotLoaded = true, ssqIssuesNotLoaded = true, isNormalBet = true;
	/**
	 * Extras key shared by newIntent, which writes the id, and onCreate, which reads it back.
	 */
	private static String LOTTERY_ID_KEY = "key_lotteryid";

	/**
	 * entrance for gaming interface
	 * 
	 * @param context
	 *            act's current context
	 * @param lotteryId
	 *            target lottery category id value
	 * @return target to be open activity
	 */
	public static Intent newIntent(Context context, String lotteryId) {
		Intent intent = new Intent(context, BounsCalActivity.class);
		Bundle bundle = new Bundle();
		// The id is stored as a string and later compared with equals against "001" and "113". Any
		// other value matches none of the branches.
		bundle.putString(LOTTERY_ID_KEY, lotteryId);
		intent.putExtras(bundle);
		return intent;
	}

	
	/**
	 * redBetNum, blueBetNum, redHitNum and blueHitNum hold the chosen counts as text. getBetCount
	 * parses them and the calculate request sends them as they are, so they must always hold
	 * integer text.
	 */
	TextView issueText, redBetNum, blueBetNum, redHitNum, blueHitNum, betCountText;
	Button ssqButton, dltButton, calcButton, resultOkButton;

	
	/**
	 * issueNumbers maps an issue to its drawn number string and is rebuilt on each issue-list
	 * response. It is then kept as the ssq or dlt map, depending on which game was loading.
	 */
	HashMap<String,String> issueNumbers, ssqIssueNumbers, dltIssueNumbers;
	/**
	 * Each WanfaItem carries two flags. selected is edited while a dialog is open, and confirmed
	 * is the committed choice. The bet and hit lists are built once in initNumberLists; the issue
	 * lists are created in updateBallLayout and filled in ResponseSuccess.
	 */
	ArrayList<WanfaItem> ssqRedBetList, ssqBlueBetList, ssqRedHitList, ssqBlueHitList, dltRedBetList, dltRedHitList, dltBlueBetList, dltBlueHitList, ssqIssueList, dltIssueList;
	
	/**
	 * Adapters are recreated each time a picker dialog opens. The red and blue adapter fields are
	 * reused across the bet and hit dialogs of both games.
	 */
	ControlCheckAdapter issueAdapter;
	ChooseNumAdapter ssqRedAdapter;
	DltNumberAdapter dltRedAdapter;
	SsqNumberAdapter blueAdapter;
	
	TextView firstPrizeCount, secondPrizeCount, thirdPrizeCount, fourthPrizeCount, fifthPrizeCount, sixthPrizeCount, seventhPrizeCount, eighthPrizeCount, addThreeCount, addFourCount, totalBonusText, firstPrizeBonus, secondPrizeBonus, thirdPrizeBonus, fourthPrizeBonus, fifthPrizeBonus, sixthPrizeBonus, seventhPrizeBonus, eighthPrizeBonus, addThreeBonus, addFourBonus;
	TextView ssqRedBetTitle, ssqBlueBetTitle, ssqRedHitTitle, ssqBlueHitTitle, dltRedBetTitle, dltBlueBetTitle, dltRedHitTitle, dltBlueHitTitle;
	RelativeLayout addThreeRow, eighthPrizeRow, seventhPrizeRow, addFourRow, issueChooser, redBetChooser, blueBetChooser, redHitChooser, blueHitChooser;
	LinearLayout normalBetLayout, appendBetLayout, dltBetTypeLayout, redBallLayout, blueBallLayout;
	/**
	 * One field per picker dialog so its listener can dismiss it. bonusResultDialog holds the
	 * result popup and issueDialog is shared by both games' issue pickers.
	 */
	AlertDialog dltRedHitDialog, dltBlueHitDialog, bonusResultDialog, issueDialog, ssqRedBetDialog, ssqBlueBetDialog, ssqRedHitDialog, ssqBlueHitDialog, dltRedBetDialog, dltBlueBetDialog;
	
	/**
	 * Cached draw details per game. A null value, or one whose openLotteryInfos is empty, makes
	 * the code request the details again and keeps the calculate button disabled.
	 */
	LotteryDetails ssqDetails, dltDetails;
	

	GridView numberGrid, issueGrid;

	ImageView ssqIndicator, dltIndicator, normalBetImage, appendBetImage;

	/**
	 * These two buttons and numberGrid are reassigned by every picker dialog. After a dialog
	 * opens, they refer only to that dialog's views.
	 */
	Button closeButton, okButton;

	
	/**
	 * 键盘输入框检测
	 */
	TextWatcher numberWatcher = new BounsCalInputWatcher(this);
	/**
	 * Set from the request id of the last detail request. requestIssueResult shows the wait dialog
	 * only when this is positive.
	 */
	short requestId;
	
	/**
	 * issue chooser dialog for super lotto
	 */
	public void showSuperLottoIssueDialog() {
		// The dialog is shown first and its window content is replaced afterwards, so the builder
		// itself supplies no content. Touches outside do not close it; only the ok and close
		// buttons do.
		issueDialog = new AlertDialog.Builder(this).show();
		issueDialog.getWindow().setContentView(R.layout.qici_dialog_lay);
		issueDialog.setCanceledOnTouchOutside(false);
		closeButton = ((Button) issueDialog.getWindow().findViewById(R.id.shuoming_close_btn));
		okButton = ((Button) issueDialog.getWindow().findViewById(R.id.shuoming_ok_btn));
		issueGrid = ((GridView) issueDialog.getWindow().findViewById(R.id.control_choosemoney_gv));
		// Seeds the in-dialog flags from the committed ones before the adapter draws them, so the
		// grid opens on the current issue.
		this.copyDefaultsToSelection(dltIssueList);
		issueAdapter = new ControlCheckAdapter(appContext,dltIssueList);
		issueGrid.setAdapter(issueAdapter);
		issueAdapter.notifyDataSetChanged();
		issueGrid.setOnItemClickListener(new IssueList113ItemClickListener(this));
		okButton.setOnClickListener(new IssueList113ConfirmListener(this));
		closeButton.setOnClickListener(new CloseIssueDialogListener(this));
	}
	
	/**
	 * Makes the first item both selected and confirmed and clears the rest. An empty list is left
	 * as it is. It is used to return a game to its first issue and the lowest count of each
	 * picker, for example 6 red bets for "001".
	 */
	public void setDefaultSelection(ArrayList<WanfaItem> list) {
		for (int i=0; i<list.size(); i++) {
			WanfaItem item = list.get(i);
			if(i==0){
				item.selected = item.confirmed = true;
			}else{
				item.selected = item.confirmed = false;
			}
		}
	}

	/**
	 * Same layout and flow as the "113" issue picker, but on ssqIssueList. It uses its own item,
	 * confirm and dismiss listeners.
	 */
	public void showDoubleColorIssueDialog() {
		issueDialog = new AlertDialog.Builder(this).show();
		issueDialog.getWindow().setContentView(R.layout.qici_dialog_lay);
		issueDialog.setCanceledOnTouchOutside(false);
		closeButton = ((Button) issueDialog.getWindow().findViewById(R.id.shuoming_close_btn));
		okButton = ((Button) issueDialog.getWindow().findViewById(R.id.shuoming_ok_btn));
		issueGrid = ((GridView) issueDialog.getWindow().findViewById(R.id.control_choosemoney_gv));
		this.copyDefaultsToSelection(ssqIssueList);
		issueAdapter = new ControlCheckAdapter(appContext,ssqIssueList);
		issueGrid.setAdapter(issueAdapter);
		issueAdapter.notifyDataSetChanged();
		issueGrid.setOnItemClickListener(new IssueList001ItemClickListener(this));
		okButton.setOnClickListener(new IssueList001ConfirmListener(this));
		closeButton.setOnClickListener(new DismissIssueDialogListener(this));
	}

	/**
	 * Asks for the draw details of one issue. The label is built from the game name, the issue and
	 * a fixed suffix, for example "双色球" plus "123" plus "期开奖". The fixed "0", 5 and 1 arguments
	 * are the same ones ResponseSuccess sends for the newest issue.
	 */
	void requestIssueResult(String name,String issue) {
		Logger.debug("BounsCalActivity", "doCurrentRefresh");
		RequestSender requestSender = RequestSender.getInstance();
		String serviceName = name+issue+"期开奖";
		// A request id of zero or less skips the wait dialog. ResponseSuccess or ResponseError
		// closes the dialog when one was started.
		this.requestId = requestSender.sendTextTripleIntPairText(this.getHandler(), this.lotteryId, issue,"0",5,1, serviceName);
		if (this.requestId > 0)
			this.startLogoWaitDialog();
	}

	/**
	 * Finds the main views and registers this activity as click listener for the tabs, choosers,
	 * bet-type rows and calculate button. It then shows or hides the bet-type row for the starting
	 * game and, through updateBallLayout, sets the default counts.
	 */
	private void bindViews() {
		this.ssqButton = ((Button) findViewById(R.id.bouns_shuangseqiu_btn));
		this.dltButton = ((Button) findViewById(R.id.bouns_daletou_btn));
		this.issueChooser = ((RelativeLayout) findViewById(R.id.ll_choose_qici));
		this.issueText = ((TextView) findViewById(R.id.issue_tv));
		this.dltBetTypeLayout = ((LinearLayout) findViewById(R.id.dlt_ll_bouns));
		this.appendBetLayout = ((LinearLayout) findViewById(R.id.zhuijia_bouns));
		this.normalBetLayout = ((LinearLayout) findViewById(R.id.putong_bouns));
		this.normalBetImage = ((ImageView) findViewById(R.id.putong_img));
		this.appendBetImage = ((ImageView) findViewById(R.id.zhuijia_img));
		this.redBallLayout = ((LinearLayout) findViewById(R.id.left_redball_ll));
		this.blueBallLayout = ((LinearLayout) findViewById(R.id.right_blueball_ll));
		this.betCountText = ((TextView) findViewById(R.id.bouns_zhushu));
		this.redBetChooser = ((RelativeLayout) findViewById(R.id.rl_choose_redbal_touzhu));
		this.blueBetChooser = ((RelativeLayout) findViewById(R.id.rl_choose_bluebal_touzhu));
		this.redBetNum = ((TextView) findViewById(R.id.red_touzhu_num));
		this.blueBetNum = ((TextView) findViewById(R.id.blue_touzhu_num));
		this.redHitChooser = ((RelativeLayout) findViewById(R.id.rl_choose_redbal_mingzhong));
		this. blueHitChooser = ((RelativeLayout) findViewById(R.id.rl_choose_bluebal_mingzhong));
		this.redHitNum = ((TextView) findViewById(R.id.red_mingzhong_num));
		this.blueHitNum = ((TextView) findViewById(R.id.blue_mingzhong_num));
		this.calcButton = ((Button) findViewById(R.id.cal_bouns_btn));
		this. ssqIndicator = ((ImageView) findViewById(R.id.img_one));
		this. dltIndicator = ((ImageView) findViewById(R.id.img_two));

		this.dltButton.setOnClickListener(this);
		this.ssqButton.setOnClickListener(this);
		
		this.calcButton.setOnClickListener(this);
		this.issueChooser.setOnClickListener(this);
		this. blueBetChooser.setOnClickListener(this);
		this.redBetChooser.setOnClickListener(this);
		this.blueHitChooser.setOnClickListener(this);
		this.redHitChooser.setOnClickListener(this);
		this.normalBetLayout.setOnClickListener(this);
		this.appendBetLayout.setOnClickListener(this);
		// Both count fields share one watcher, built with this activity. It is notified by every
		// setText here, including the defaults written in updateBallLayout.
		this.redBetNum.addTextChangedListener(this.numberWatcher);
		this.blueBetNum.addTextChangedListener(this.numberWatcher);
		
		// Any id other than "001" or "113" leaves the bet-type row and the ball counts untouched.
		if (this.lotteryId.equals("001")) {
			this.dltBetTypeLayout.setVisibility(View.GONE);
			
		} else if (this.lotteryId.equals("113")) {
			this.dltBetTypeLayout.setVisibility(View.VISIBLE);
			this.normalBetImage.setBackgroundResource(R.drawable.dlt_touzhu_select);
			isNormalBet= true;
		}
		// Runs after the listeners are attached, so the default counts it writes also reach
		// numberWatcher.
		updateBallLayout();

	}

	/**
	 * resets the ball counts and tabs for the current lottery and loads its issues once
	 */
	private void updateBallLayout() {
		// For each game this writes the minimum bet counts (6+1 for "001", 5+2 for "113") and zero
		// hits. It marks the active tab as unclickable, black and underlined by its indicator.
		// These defaults match the first item of each list built in initNumberLists.
		if (this.lotteryId.equals("001")) {
			this.redBetNum.setText("6");
			this.blueBetNum.setText("1");
			this.redHitNum.setText("0");
			this.blueHitNum.setText("0");
			this. ssqButton.setClickable(false);
			this. dltButton.setClickable(true);
			this. ssqButton.setTextColor(Color.BLACK);
			this. dltButton.setTextColor(getResources().getColor(R.color.bounstitle));
			this. ssqIndicator.setVisibility(View.VISIBLE);
			this. dltIndicator.setVisibility(View.INVISIBLE);
			
			// A null issue list means this game was never loaded. The list and map are created
			// here, before the response arrives, so ResponseSuccess can append to them. Later
			// switches skip the request.
			if(ssqIssueList == null) {
				this.ssqIssueList = new ArrayList<WanfaItem>();
				this.ssqIssueNumbers = new  HashMap<String,String>();
				RequestSender.getInstance().sendTextIntPairC(
						this.getHandler(), this.lotteryId, 1, 10);
				this.startLogoWaitDialog();
			}
		} else if (this.lotteryId.equals("113")) {
			// Super lotto defaults: 5 red and 2 blue bet, which match the first items of
			// dltRedBetList (5..35) and dltBlueBetList (2..12).
			this.redBetNum.setText("5");
			this.blueBetNum.setText("2");
			this.redHitNum.setText("0");
			this.blueHitNum.setText("0");
					
			
			this.ssqButton.setClickable(true);
			this.dltButton.setClickable(false);
			this.dltButton.setTextColor(Color.BLACK);
			this.ssqButton.setTextColor(getResources().getColor(R.color.bounstitle));
			this.ssqIndicator.setVisibility(View.INVISIBLE);
			this.dltIndicator.setVisibility(View.VISIBLE);

			if(dltIssueList == null) {
				this.dltIssueList = new ArrayList<WanfaItem>();
				this.dltIssueNumbers = new  HashMap<String,String>();
				RequestSender.getInstance().sendTextIntPairC(
						this.getHandler(), this.lotteryId, 1, 10);
				this.startLogoWaitDialog();
			}
		}
	}

	/**
	 * Sets the title "奖金计算", shows a back button wired to the inherited imageClickListener and
	 * hides the right button.
	 */
	private void setupTitleBar() {
		
		this.setTitle("奖金计算");
		this.setTitleLeftImageButton(R.drawable.title_btn_back,
				this.imageClickListener);
		this.setRighttButtonVisiable(false);
	}

	/**
	 * Resend requests are ignored here; nothing is retried.
	 */
	@Override
	public void NeedResend(int requestCode, Message msg) {
	}

	/**
	 * Any failed request only closes the wait dialog. Lists, maps and the button state stay as
	 * they were.
	 */
	@Override
	public void ResponseError(int requestCode, Message msg,
			boolean flag) {
		this.closeLogoWaitDialog();
	}

	/**
	 * Dispatches by request code. 354 carries a LotteryList of issues, 800 a BounsCal calculation
	 * result, and 353 a LotteryDetails for one issue. Every response first closes the wait dialog.
	 */
	@Override
	public void ResponseSuccess(int requestCode, Message msg) {
		this.closeLogoWaitDialog();
		if (requestCode == 354) {
			LotteryList lotteryList = (LotteryList) msg.obj;
			// A fresh map per response, so the maps stored for the other game are not shared with
			// this one.
			issueNumbers = new HashMap<String,String>();
			 // The size is taken as 0 when the list is null, and the loop bound comes from this
			 // value. It is then capped so at most the first ten issues are used. For example, 14
			 // issues keep indices 0 to 9, and 4 issues keep all four.
			 int i = lotteryList.lotteryByIssues == null ? 0 : lotteryList.lotteryByIssues.size();
			 String number;
			 String issue;
			 if (lotteryList.lotteryByIssues != null) {
				 if (i <10){
					 i = lotteryList.lotteryByIssues.size();
				 }else {
					 i = 10;
				 }
				 // Each kept issue goes into the map and into the current game's issue list with
				 // both flags false. resetSelectionForLottery later marks the first one.
				 for(int j=0;j<i;j++) {
					number = lotteryList.lotteryByIssues.elementAt(j).lotteryNumber.toString();
					issue = lotteryList.lotteryByIssues.elementAt(j).issue.toString();
					issueNumbers.put(issue,number);
					// Always draws entry 0's number, so the ball rows show the newest issue
					// whatever j is.
					DateFormatter.fillBallViews(lotteryList.lotteryByIssues.elementAt(0).lotteryNumber ,this.lotteryId ,redBallLayout,this.blueBallLayout,7); 
					if(this.lotteryId.equals("001")) {
						this.ssqIssueList.add(new WanfaItem(lotteryList.lotteryByIssues.elementAt(j).issue,false,false));
					}else if(this.lotteryId.equals("113")) {
						this.dltIssueList.add(new WanfaItem(lotteryList.lotteryByIssues.elementAt(j).issue,false,false));
					 }	
				 }
				 // The issue label is the first issue plus "期". onClick strips that last character
				 // again to get the issue sent with the calculation.
				 this.issueText.setText(lotteryList.lotteryByIssues.elementAt(0).issue+"期");
				 // The branch is chosen by lotteryId at response time. If the user switches tabs
				 // before the list arrives, the items go into whichever game is then active.
				 if(this.lotteryId.equals("113")) {
					 dltIssuesNotLoaded = false;
					 this.dltIssueNumbers = this.issueNumbers;
					 // An empty LotteryDetails is stored before its request returns, and the 353
					 // branch only replaces it when the reply has prize info. Until then the tab
					 // handlers still see empty details and keep the button disabled.
					 if(this.dltDetails == null || StringUtils.isEmpty(dltDetails.openLotteryInfos)) {
	    					dltDetails = new LotteryDetails();
	    					RequestSender requestSender = RequestSender.getInstance();
	    					String serviceName = "超级大乐透"+this.dltIssueList.get(0).getText().toString()+"期开奖";
	    					this.requestId = requestSender.sendTextTripleIntPairText(this.getHandler(), this.lotteryId, this.dltIssueList.get(0).getText().toString(),"0",5,1, serviceName);
					} 
				 }else if(this.lotteryId.equals("001")) {
					ssqIssuesNotLoaded = false;
					this.ssqIssueNumbers = this.issueNumbers;
					if(this.ssqDetails == null || StringUtils.isEmpty(ssqDetails.openLotteryInfos)) {
	    					ssqDetails = new LotteryDetails();
	    					RequestSender requestSender = RequestSender.getInstance();
	    					String serviceName = "双色球"+this.ssqIssueList.get(0).getText().toString()+"期开奖";
	    					this.requestId = requestSender.sendTextTripleIntPairText(this.getHandler(), this.lotteryId, this.ssqIssueList.get(0).getText().toString(),"0",5,1, serviceName);
					} 
				 }
				 // Runs after the issue list is filled, so the first issue becomes the confirmed
				 // one along with the minimum counts.
				 this.resetSelectionForLottery();
			 }
		}
		// The server's calculation result goes straight into the result dialog.
		if (requestCode == 800) {
			this.showBounsResult((BounsCal) msg.obj);
		}
		// Details without prize info are not cached. updateCalcButton still runs on them, so the
		// button shows the "not published" state.
		if (requestCode == 353) {
			LotteryDetails ld = (LotteryDetails) msg.obj;
			if (!StringUtils.isEmpty(ld.openLotteryInfos)) {
				if (this.lotteryId.equals("001")) {
					this.ssqDetails = ld;
				}else if(this.lotteryId.equals("113")){
					this.dltDetails = ld;
				}
			} 
			this.updateCalcButton(ld);
		}
	}
	
	/**
	 * Builds each picker's choices once, as numeric text. For "001": red bet 6..20 (15 items),
	 * blue bet 1..16, red hit 0..6, blue hit 0..1. For "113": red bet 5..35, blue bet 2..12, red
	 * hit 0..5, blue hit 0..2. The null checks keep earlier selections if it is called again.
	 */
	public void initNumberLists() {
		if(this.ssqRedBetList==null) {
			this.ssqRedBetList = new ArrayList<WanfaItem>();
			for(int i=6;i<=20;i++) {
				this.ssqRedBetList.add(new WanfaItem(String.valueOf(i),false,false));
			}
		}
		if(this.ssqBlueBetList==null) {
			this.ssqBlueBetList = new ArrayList<WanfaItem>();
			for(int i=1;i<=16;i++) {
				this.ssqBlueBetList.add(new WanfaItem(String.valueOf(i),false,false));
			}
		}
		if(this.ssqRedHitList==null) {
			this.ssqRedHitList = new ArrayList<WanfaItem>();
			for(int i=0;i<=6;i++) {
				this.ssqRedHitList.add(new WanfaItem(String.valueOf(i),false,false));
			}
		}
		if(this.ssqBlueHitList==null) {
			this.ssqBlueHitList = new ArrayList<WanfaItem>();
			for(int i=0;i<=1;i++) {
				this.ssqBlueHitList.add(new WanfaItem(String.valueOf(i),false,false));
			}
		}
		if(this.dltRedBetList==null) {
			this.dltRedBetList = new ArrayList<WanfaItem>();
			for(int i=5;i<=35;i++) {
				this.dltRedBetList.add(new WanfaItem(String.valueOf(i),false,false));
			}
		}
		if(this.dltBlueBetList==null) {
			this.dltBlueBetList = new ArrayList<WanfaItem>();
			for(int i=2;i<=12;i++) {
				this.dltBlueBetList.add(new WanfaItem(String.valueOf(i),false,false));
			}
		}
		if(this.dltRedHitList==null) {
			this.dltRedHitList = new ArrayList<WanfaItem>();
			for(int i=0;i<=5;i++) {
				this.dltRedHitList.add(new WanfaItem(String.valueOf(i),false,false));
			}
		}
		if(this.dltBlueHitList==null) {
			this.dltBlueHitList = new ArrayList<WanfaItem>();
			for(int i=0;i<=2;i++) {
				this.dltBlueHitList.add(new WanfaItem(String.valueOf(i),false,false));
			}
		} 
	 }

	/**
	 * Opens the result popup and looks up all its rows. For both handled games it fills the counts
	 * and amounts of prize tiers one to six and hides the seventh, eighth and two add-on rows. The
	 * total is written for any game.
	 */
	public void showBounsResult(BounsCal result) {
		this.bonusResultDialog = new AlertDialog.Builder(this).show(); 
		this.bonusResultDialog.getWindow().setContentView(R.layout.jiangjin_ssq);
		this.bonusResultDialog.setCanceledOnTouchOutside(false);
		this.resultOkButton = ((Button) this.bonusResultDialog.getWindow().findViewById(R.id.shuoming_ok_btn));
		this.seventhPrizeRow = ((RelativeLayout) this.bonusResultDialog.getWindow().findViewById(R.id.rl_seven));
		this.eighthPrizeRow = ((RelativeLayout) this.bonusResultDialog.getWindow().findViewById(R.id.rl_eight));
		this.addFourRow = ((RelativeLayout) this.bonusResultDialog.getWindow().findViewById(R.id.rl_add_four));
		this.addThreeRow = ((RelativeLayout) this.bonusResultDialog.getWindow().findViewById(R.id.rl_san_add));
		this.totalBonusText = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.moneybouns_tv));
		this.firstPrizeCount = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.one_zhushu));
		this.secondPrizeCount = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.two_zhushu));
		this.thirdPrizeCount = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.three_zhushu));
		this.fourthPrizeCount = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.four_zhushu));
		this.fifthPrizeCount = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.five_zhushu));
		this.sixthPrizeCount = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.six_zhushu));
		this.seventhPrizeCount = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.seven_zhushu));
		this.eighthPrizeCount = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.eight_zhushu));
		this.addThreeCount = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.addthree_zhushu));
		this.addFourCount = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.addfour_zhushu));
		this.firstPrizeBonus = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.one_bouns_tv));
		this.secondPrizeBonus = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.two_bouns_tv));
		this.thirdPrizeBonus = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.three_bouns_tv));
		this.fourthPrizeBonus = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.four_bouns_tv));
		this.fifthPrizeBonus = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.five_bouns_tv));
		this.sixthPrizeBonus = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.six_bouns_tv));
		this.seventhPrizeBonus = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.seven_bouns_tv));
		this.eighthPrizeBonus = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.eight_bouns_tv));
		this.addThreeBonus = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.add_three_bouns_tv));
		this.addFourBonus = ((TextView) this.bonusResultDialog.getWindow().findViewById(R.id.add_four_bouns_tv));

        // The BounsCal num_ and award_ strings are written as they are, with no formatting or
        // parsing.
        if (this.lotteryId.equals("001")) {
            this.firstPrizeCount.setText(result.num_1);
            this.secondPrizeCount.setText(result.num_2);
            this.thirdPrizeCount.setText(result.num_3);
            this.fourthPrizeCount.setText(result.num_4);
            this.fifthPrizeCount.setText(result.num_5);
            this.sixthPrizeCount.setText(result.num_6);
            this.firstPrizeBonus.setText(result.award_1);
            this.secondPrizeBonus.setText(result.award_2);
            this.thirdPrizeBonus.setText(result.award_3);
            this.fourthPrizeBonus.setText(result.award_4);
            this.fifthPrizeBonus.setText(result.award_5);
            this.sixthPrizeBonus.setText(result.award_6);
            this.seventhPrizeRow.setVisibility(View.GONE);
            this.eighthPrizeRow.setVisibility(View.GONE);
            this.addFourRow.setVisibility(View.GONE);
            this.addThreeRow.setVisibility(View.GONE);
        } else if (this.lotteryId.equals("113")) {
            this.firstPrizeCount.setText(result.num_1);
            this.secondPrizeCount.setText(result.num_2);
            this.thirdPrizeCount.setText(result.num_3);
            this.fourthPrizeCount.setText(result.num_4);
            this.fifthPrizeCount.setText(result.num_5);
            this.sixthPrizeCount.setText(result.num_6);
            this.firstPrizeBonus.setText(result.award_1);
            this.secondPrizeBonus.setText(result.award_2);
            this.thirdPrizeBonus.setText(result.award_3);
            this.fourthPrizeBonus.setText(result.award_4);
            this.fifthPrizeBonus.setText(result.award_5);
            this.sixthPrizeBonus.setText(result.award_6);
            this.seventhPrizeRow.setVisibility(View.GONE);
            this.eighthPrizeRow.setVisibility(View.GONE);
            this.addFourRow.setVisibility(View.GONE);
            this.addThreeRow.setVisibility(View.GONE);
        }
	    // Runs outside the game branches, so the total is shown even for an id that fills no tier
	    // rows.
	    this.totalBonusText.setText(result.totalaward);
		this.resultOkButton.setOnClickListener(new DismissBounsResultListener(this));

	}

	/**
	 * The button text set here doubles as state, because onClick compares it with "计算我的奖金" to
	 * decide whether to send a calculation. Changing either string alone would disable
	 * calculation.
	 */
	public void updateCalcButton(LotteryDetails ld) {
		if (StringUtils.isEmpty(ld.openLotteryInfos)) {
			this.calcButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
			this.calcButton.setText("官方奖金未公布不能计算");
		} else {
			this.calcButton.setBackgroundResource(R.drawable.cal_bouns_bg);
			this.calcButton.setText("计算我的奖金");
		}
	}

	/**
	 * Clears only the in-dialog flags. The committed confirmed flags are not touched.
	 */
	public void clearSelectionFlags(ArrayList<WanfaItem> list) {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).selected = false;
		}
	}

	/**
	 * 
	 * select the first item of every list of the current lottery
	 */
	public void resetSelectionForLottery() {
		// Resets the issue list and the four number lists of the active game only. Lists of the
		// other game keep their flags.
		if (this.lotteryId.equals("001")) {
			setDefaultSelection(this.ssqIssueList);
			setDefaultSelection(this.ssqRedBetList);
			setDefaultSelection(this.ssqRedHitList);
			setDefaultSelection(this.ssqBlueBetList);
			setDefaultSelection(this.ssqBlueHitList);
		} else if (this.lotteryId.equals("113")) {
		    setDefaultSelection(this.dltIssueList);
			setDefaultSelection(dltRedBetList);
			setDefaultSelection(dltRedHitList);
			setDefaultSelection(dltBlueBetList);
			setDefaultSelection(dltBlueHitList);
		}
	}
	
	/**
	 * Number and issue dialogs edit selected. Seeding it from the committed (confirmed) flag
	 * means each dialog opens showing the current choice, and closing it leaves confirmed
	 * unchanged.
	 */
	public void copyDefaultsToSelection(ArrayList<WanfaItem> list) {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).selected = list.get(i).confirmed;
		}
	}

	/**
	 * Every picker dialog follows this pattern. Show an empty AlertDialog, set the shared number
	 * layout, set the title, copy confirmed flags into selected, then bind a new adapter and three
	 * listeners that each receive this activity.
	 */
	public void showBlueBetDialog001() {
		ssqBlueBetDialog = new AlertDialog.Builder(this).show();
		ssqBlueBetDialog.getWindow().setContentView(R.layout.choose_num_bounscal);
		ssqBlueBetDialog.setCanceledOnTouchOutside(false);
		this.ssqBlueBetTitle = ((TextView) ssqBlueBetDialog.getWindow().findViewById(R.id.control_alarmdialog_title));
		this.ssqBlueBetTitle.setText("我的投注-蓝球");
		this.closeButton = ((Button) ssqBlueBetDialog.getWindow().findViewById(R.id.close_btn));
		this.okButton = ((Button) ssqBlueBetDialog.getWindow().findViewById(R.id.ok_btn));
		this.numberGrid = ((GridView) ssqBlueBetDialog.getWindow().findViewById(R.id.choose_num_gv));
		this.copyDefaultsToSelection(this.ssqBlueBetList);
		this.blueAdapter = new SsqNumberAdapter(this, this.appContext, this.ssqBlueBetList);
		this.numberGrid.setAdapter(this.blueAdapter);
		this.blueAdapter.notifyDataSetChanged();
		this.numberGrid.setOnItemClickListener(new BlueChoices001ItemClickListener(this));
		this.okButton.setOnClickListener(new BlueChoices001ConfirmListener(this));
		this.closeButton.setOnClickListener(new DismissBlueBet001Listener(this));
	}
	
	/**
	 * Super lotto blue-bet picker over dltBlueBetList (2..12). It reuses the adapter type of the
	 * ssq blue pickers.
	 */
	public void showBlueBetDialog113() {
		dltBlueBetDialog = new AlertDialog.Builder(this).show();
		dltBlueBetDialog.getWindow().setContentView(R.layout.choose_num_bounscal);
		dltBlueBetDialog.setCanceledOnTouchOutside(false);
		this.dltBlueBetTitle = ((TextView) dltBlueBetDialog.getWindow().findViewById(R.id.control_alarmdialog_title));
		this.dltBlueBetTitle.setText("我的投注-蓝球");
		this.closeButton = ((Button) dltBlueBetDialog.getWindow().findViewById(R.id.close_btn));
		this.okButton = ((Button) dltBlueBetDialog.getWindow().findViewById(R.id.ok_btn));
		this.numberGrid = ((GridView) dltBlueBetDialog.getWindow().findViewById(R.id.choose_num_gv));
		this.copyDefaultsToSelection(this.dltBlueBetList);
		this.blueAdapter = new SsqNumberAdapter(this, this.appContext, this.dltBlueBetList);
		this.numberGrid.setAdapter(this.blueAdapter);
		this.blueAdapter.notifyDataSetChanged();
		this.numberGrid.setOnItemClickListener(new BlueChoices113ItemClickListener(this));
		this.okButton.setOnClickListener(new BlueChoices113ConfirmListener(this));
		this.closeButton.setOnClickListener(new DismissBlueBet113Listener(this));
	}
	
	/**
	 * Double-color red-bet picker over ssqRedBetList (6..20), with the ChooseNumAdapter.
	 */
	public void showRedBetDialog001() {
		ssqRedBetDialog = new AlertDialog.Builder(this).show();
		ssqRedBetDialog.getWindow().setContentView(R.layout.choose_num_bounscal);
		ssqRedBetDialog.setCanceledOnTouchOutside(false);
		this.ssqRedBetTitle = ((TextView) ssqRedBetDialog.getWindow().findViewById(R.id.control_alarmdialog_title));
		this.ssqRedBetTitle.setText("我的投注-红球");
		this.closeButton = ((Button) ssqRedBetDialog.getWindow().findViewById(R.id.close_btn));
		this.okButton = ((Button) ssqRedBetDialog.getWindow().findViewById(R.id.ok_btn));
		this.numberGrid = ((GridView) ssqRedBetDialog.getWindow().findViewById(R.id.choose_num_gv));
		this.copyDefaultsToSelection(this.ssqRedBetList);
		this.ssqRedAdapter = new ChooseNumAdapter(this, this.appContext, this.ssqRedBetList);
		this.numberGrid.setAdapter(this.ssqRedAdapter);
		this.ssqRedAdapter.notifyDataSetChanged();
		this.numberGrid.setOnItemClickListener(new RedChoices001ItemClickListener(this));
		this.okButton.setOnClickListener(new RedChoices001ConfirmListener(this));
		this.closeButton.setOnClickListener(new DismissRedBet001Listener(this));
	}

	/**
	 * Super lotto red-bet picker over dltRedBetList (5..35).
	 */
	public void showRedBetDialog113() {
		dltRedBetDialog = new AlertDialog.Builder(this).show();
		dltRedBetDialog.getWindow().setContentView(R.layout.choose_num_bounscal);
		dltRedBetDialog.setCanceledOnTouchOutside(false);
		this.dltRedBetTitle = ((TextView) dltRedBetDialog.getWindow().findViewById(R.id.control_alarmdialog_title));
		this.dltRedBetTitle.setText("我的投注-红球");
		this.closeButton = ((Button) dltRedBetDialog.getWindow().findViewById(R.id.close_btn));
		this.okButton = ((Button) dltRedBetDialog.getWindow().findViewById(R.id.ok_btn));
		this.numberGrid = ((GridView) dltRedBetDialog.getWindow().findViewById(R.id.choose_num_gv));
		// Only this picker sets a column count in code; it has the longest list, with 31 items.
		// The others use whatever the layout declares.
		this.numberGrid.setNumColumns(4);
		this.copyDefaultsToSelection(this.dltRedBetList);
		this.dltRedAdapter = new DltNumberAdapter(this, this.appContext, this.dltRedBetList);
		this.numberGrid.setAdapter(this.dltRedAdapter);
		this.dltRedAdapter.notifyDataSetChanged();
		this.numberGrid.setOnItemClickListener(new RedChoices113ItemClickListener(this));
		this.okButton.setOnClickListener(new RedChoices113ConfirmListener(this));
		this.closeButton.setOnClickListener(new DismissRedBet113Listener(this));
	}
	
	/**
	 * Double-color red-hit picker over ssqRedHitList (0..6). It writes its adapter into
	 * ssqRedAdapter, replacing the one from the red-bet picker.
	 */
	public void showRedHitDialog001() {
		ssqRedHitDialog = new AlertDialog.Builder(this).show();
		ssqRedHitDialog.getWindow().setContentView(R.layout.choose_num_bounscal);
		ssqRedHitDialog.setCanceledOnTouchOutside(false);
		this.ssqRedHitTitle = ((TextView) ssqRedHitDialog.getWindow().findViewById(R.id.control_alarmdialog_title));
		this.ssqRedHitTitle.setText("我的命中-红球");
		this.closeButton = ((Button) ssqRedHitDialog.getWindow().findViewById(R.id.close_btn));
		this.okButton = ((Button) ssqRedHitDialog.getWindow().findViewById(R.id.ok_btn));
		this.numberGrid = ((GridView) ssqRedHitDialog.getWindow().findViewById(R.id.choose_num_gv));
		this.copyDefaultsToSelection(this.ssqRedHitList);
		this.ssqRedAdapter = new ChooseNumAdapter(this, this.appContext, this.ssqRedHitList);
		this.numberGrid.setAdapter(this.ssqRedAdapter);
		this.ssqRedAdapter.notifyDataSetChanged();
		this.numberGrid.setOnItemClickListener(new RedHitChoices001ItemClickListener(this));
		this.okButton.setOnClickListener(new RedHitChoices001ConfirmListener(this));
		this.closeButton.setOnClickListener(new DismissRedHit001Listener(this));
	}
	
	/**
	 * Super lotto red-hit picker over dltRedHitList (0..5), sharing the dltRedAdapter field with
	 * the red-bet picker.
	 */
	public void showRedHitDialog113() {
		dltRedHitDialog = new AlertDialog.Builder(this).show();
		dltRedHitDialog.getWindow().setContentView(R.layout.choose_num_bounscal);
		dltRedHitDialog.setCanceledOnTouchOutside(false);
		this.dltRedHitTitle = ((TextView) dltRedHitDialog.getWindow().findViewById(R.id.control_alarmdialog_title));
		this.dltRedHitTitle.setText("我的命中-红球");
		this.closeButton = ((Button) dltRedHitDialog.getWindow().findViewById(R.id.close_btn));
		this.okButton = ((Button) dltRedHitDialog.getWindow().findViewById(R.id.ok_btn));
		this.numberGrid = ((GridView) dltRedHitDialog.getWindow().findViewById(R.id.choose_num_gv));
		this.copyDefaultsToSelection(this.dltRedHitList);
		this.dltRedAdapter = new DltNumberAdapter(this, this.appContext, this.dltRedHitList);
		this.numberGrid.setAdapter(this.dltRedAdapter);
		this.dltRedAdapter.notifyDataSetChanged();
		this.numberGrid.setOnItemClickListener(new RedHitChoices113ItemClickListener(this));
		this.okButton.setOnClickListener(new RedHitChoices113ConfirmListener(this));
		this.closeButton.setOnClickListener(new DismissRedHit113Listener(this));
	}

	/**
	 * Double-color blue-hit picker over ssqBlueHitList, which has only the choices 0 and 1.
	 */
	public void showBlueHitDialog001() {
		ssqBlueHitDialog = new AlertDialog.Builder(this).show();
		ssqBlueHitDialog.getWindow().setContentView(R.layout.choose_num_bounscal);
		ssqBlueHitDialog.setCanceledOnTouchOutside(false);
		this.ssqBlueHitTitle = ((TextView) ssqBlueHitDialog.getWindow().findViewById(R.id.control_alarmdialog_title));
		this.ssqBlueHitTitle.setText("我的命中-蓝球");
		this.closeButton = ((Button) ssqBlueHitDialog.getWindow().findViewById(R.id.close_btn));
		this.okButton = ((Button) ssqBlueHitDialog.getWindow().findViewById(R.id.ok_btn));
		this.numberGrid = ((GridView) ssqBlueHitDialog.getWindow().findViewById(R.id.choose_num_gv));
		this.copyDefaultsToSelection(this.ssqBlueHitList);
		this.blueAdapter = new SsqNumberAdapter(this, this.appContext, this.ssqBlueHitList);
		this.numberGrid.setAdapter(this.blueAdapter);
		this.blueAdapter.notifyDataSetChanged();
		this.numberGrid.setOnItemClickListener(new BlueHitChoices001ItemClickListener(this));
		this.okButton.setOnClickListener(new BlueHitChoices001ConfirmListener(this));
		this.closeButton.setOnClickListener(new DismissBlueHit001Listener(this));
	}
	
	/**
	 * Super lotto blue-hit picker over dltBlueHitList (0..2).
	 */
	public void showBlueHitDialog113() {
		dltBlueHitDialog = new AlertDialog.Builder(this).show();
		dltBlueHitDialog.getWindow().setContentView(R.layout.choose_num_bounscal);
		dltBlueHitDialog.setCanceledOnTouchOutside(false);
		this.dltBlueHitTitle = ((TextView) dltBlueHitDialog.getWindow().findViewById(R.id.control_alarmdialog_title));
		this.dltBlueHitTitle.setText("我的命中-蓝球");
		this.closeButton = ((Button) dltBlueHitDialog.getWindow().findViewById(R.id.close_btn));
		this.okButton = ((Button) dltBlueHitDialog.getWindow().findViewById(R.id.ok_btn));
		this.numberGrid = ((GridView) dltBlueHitDialog.getWindow().findViewById(R.id.choose_num_gv));
		this.copyDefaultsToSelection(this.dltBlueHitList);
		this.blueAdapter = new SsqNumberAdapter(this, this.appContext, this.dltBlueHitList);
		this.numberGrid.setAdapter(this.blueAdapter);
		this.blueAdapter.notifyDataSetChanged();
		this.numberGrid.setOnItemClickListener(new BlueHitChoices113ItemClickListener(this));
		this.okButton.setOnClickListener(new BlueHitChoices113ConfirmListener(this));
		this.closeButton.setOnClickListener(new DismissBlueHit113Listener(this));
	}
	

	/**
	 * Parses the bet counts from the two text fields and returns twice the BetUtil count for the
	 * active game, or 0 for any other id. Integer.parseInt throws if either field holds
	 * non-numeric text.
	 */
	public int getBetCount() {
		int redCount, blueCount;
		redCount = Integer.parseInt(this.redBetNum.getText().toString());
		blueCount = Integer.parseInt(this.blueBetNum.getText().toString());
		if (this.lotteryId.equals("001")) {
			return BetUtil.getSsqBetCount(redCount,blueCount) * 2;
		} else if (this.lotteryId.equals("113")) {
			return BetUtil.getDltBetCount(redCount,blueCount) * 2;
		}
		return 0;
	}

	/**
	 * The starting value 1 is overwritten at once, so the result is always getBetCount().
	 */
	public int getTotalBetCount() {
		int count = 1;
		count = getBetCount();
		return count;
	}

	/**
	 * Routes every registered click by comparing the view with the bound fields. Only the first
	 * match runs, and each chooser opens the picker of the active game.
	 */
	@Override
	public void onClick(View view) {
		if (view.equals(this.issueChooser)) {
			if(this.lotteryId.equals("001")) {
				this.showDoubleColorIssueDialog();
			}else if(this.lotteryId.equals("113")) {
				this.showSuperLottoIssueDialog();
			}
		} else if (view.equals(this.calcButton)) {
			// The button text is the gate: prize info present means "计算我的奖金", so the request is
			// sent; otherwise a notice dialog explains that only past issues can be calculated.
			if(this.calcButton.getText().toString().equals("计算我的奖金")) {
				this.startLogoWaitDialog();
				String num1 = this.redBetNum.getText().toString();
				String num2 = this.blueBetNum.getText().toString();
				String num3 = this.redHitNum.getText().toString();
				String num4 = this.blueHitNum.getText().toString();
				if(this.isNormalBet) {
					this.betType = "1";
				}else {
					this.betType = "2";
				}
				// Drops the trailing "期" added in ResponseSuccess and in the tab handlers. For
				// example "12345期" gives "12345". This relies on issueText always ending with that
				// one character.
				String issue = this.issueText.getText().toString().substring(0,issueText.getText().toString().length()-1);
				
				// Sends the issue, game id, red bet, blue bet, red hit, blue hit and bet type. The
				// wait dialog started above is closed by the 800 reply or by ResponseError.
				RequestSender.getInstance().sendTextSevenListener(issue, this.lotteryId, num1, num2, num3, num4, betType, this.getHandler());
			}else{
				// The 2 passed to MessageDialog and the BounsCalCallback decide its buttons and
				// follow-up.
				MessageDialog msgPopDialog = new MessageDialog(
						this.appContext, 2, new BounsCalCallback(this), "提示", "在官方公布各奖级之前\n不能计算当期奖金\n可计算往期奖金");
				msgPopDialog.show();
			}
		} else if (view.equals(this.dltButton)) {
			this.isNormalBet = true;
			this.dltBetTypeLayout.setVisibility(View.VISIBLE);
			this.normalBetImage.setBackgroundResource(R.drawable.dlt_touzhu_select);
			this.appendBetImage.setBackgroundResource(R.drawable.dlt_touzhu_normal);
			this.lotteryId = "113";
			updateBallLayout();
			this.setDefaultSelection(dltIssueList);
			this.setDefaultSelection(dltRedBetList);
			this.setDefaultSelection(dltRedHitList);
			this.setDefaultSelection(dltBlueBetList);
			this.setDefaultSelection(dltBlueHitList);
			// Only when the issue list already exists: refresh the button from the cached details,
			// re-request them if missing, and show the first issue and its numbers. On a first
			// visit the 354 response does this instead.
			if(!dltIssuesNotLoaded) {
				if(this.dltDetails == null || StringUtils.isEmpty(dltDetails.openLotteryInfos)) {
					this.calcButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
					this.calcButton.setText("官方奖金未公布不能计算");
					// Fetches details for the newest issue. The 353 reply then caches them if they
					// have prize info and updates the button.
					this.requestIssueResult("超级大乐透",dltIssueList.get(0).getText().toString());
				}else {
					this.calcButton.setBackgroundResource(R.drawable.cal_bouns_bg);
					this.calcButton.setText("计算我的奖金");
				}
				this.issueText.setText(dltIssueList.get(0).getText().toString()+"期");
				// The drawn number comes from dltIssueNumbers, keyed by the first issue's text,
				// which is the same string stored as the map key in ResponseSuccess.
				DateFormatter.fillBallViews(dltIssueNumbers.get(dltIssueList.get(0).getText().toString()) ,this.lotteryId ,redBallLayout,this.blueBallLayout,14);
			}
		} else if (view.equals(this.ssqButton)) {
			// Mirrors the super lotto tab for "001", except the bet-type row is hidden because
			// only the other game offers an append bet.
			this.isNormalBet = true;
			this.dltBetTypeLayout.setVisibility(View.GONE);
			this.lotteryId = "001";
			updateBallLayout();
			this.setDefaultSelection(ssqIssueList);
			this.setDefaultSelection(this.ssqRedBetList);
			this.setDefaultSelection(this.ssqRedHitList);
			this.setDefaultSelection(this.ssqBlueBetList);
			this.setDefaultSelection(this.ssqBlueHitList);
			// Same cached-or-request logic as the super lotto tab, using the ssq details, list and
			// map.
			if(!ssqIssuesNotLoaded) {
				if(this.ssqDetails == null || StringUtils.isEmpty(ssqDetails.openLotteryInfos)) {
					this.calcButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
					this.calcButton.setText("官方奖金未公布不能计算");
					this.requestIssueResult("双色球",ssqIssueList.get(0).getText().toString());
				}else {
					this.calcButton.setBackgroundResource(R.drawable.cal_bouns_bg);
					this.calcButton.setText("计算我的奖金");
				}
				this.issueText.setText(ssqIssueList.get(0).getText().toString()+"期");
				DateFormatter.fillBallViews(ssqIssueNumbers.get(ssqIssueList.get(0).getText().toString()) ,this.lotteryId ,redBallLayout,this.blueBallLayout,14);
			}
		} else if (view.equals(this.redBetChooser)) {
			if(this.lotteryId.equals("001")) {
				this.showRedBetDialog001();
			}else if(this.lotteryId.equals("113")) {
				this.showRedBetDialog113();
			}
		} else if (view.equals(this.blueBetChooser)) {
			if(this.lotteryId.equals("001")) {
				this.showBlueBetDialog001();
			}else if(this.lotteryId.equals("113")) {
				this.showBlueBetDialog113();
			}
		} else if (view.equals(this.blueHitChooser)) {
			if(this.lotteryId.equals("001")) {
				this.showBlueHitDialog001();
			}else if(this.lotteryId.equals("113")) {
				this.showBlueHitDialog113();
			}
		} else if (view.equals(this.redHitChooser)) {
			if(this.lotteryId.equals("001")) {
				this.showRedHitDialog001();
			}else if(this.lotteryId.equals("113")) {
				this.showRedHitDialog113();
			}
		} else if (view.equals(this.normalBetLayout)) {
			this.isNormalBet = true;
			this.normalBetImage.setBackgroundResource(R.drawable.dlt_touzhu_select);
			this.appendBetImage.setBackgroundResource(R.drawable.dlt_touzhu_normal);
			// Reads the bet count before "注" in the summary text and rewrites the price at 2 per
			// bet. For example "5注,15元" becomes "5注,10元". Parsing fails if the text does not start
			// with an integer.
			int count = Integer.parseInt(this.betCountText.getText().toString().split("注")[0]);
			betCountText.setText(count+"注,"+count*2+"元");
		} else if (view.equals(this.appendBetLayout)) {
			this. isNormalBet = false;
			this. appendBetImage.setBackgroundResource(R.drawable.dlt_touzhu_select);
			this. normalBetImage.setBackgroundResource(R.drawable.dlt_touzhu_normal);
			int count = Integer.parseInt(this.betCountText.getText().toString().split("注")[0]);
			// Append betting prices each bet at 3, so "5注,10元" becomes "5注,15元".
			betCountText.setText(count+"注,"+count*3+"元");
		}
	}

	/**
	 * Setup order matters. lotteryId must be read before initNumberLists and bindViews, because
	 * bindViews branches on it and triggers the first issue-list request through updateBallLayout.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.bonuscalculation_layout);
		// Requires the extras bundle written by newIntent; without extras getExtras() returns null
		// and the lookup throws.
		this.lotteryId = this.getIntent().getExtras().getString(LOTTERY_ID_KEY);
		this.initNumberLists();
		this.setupTitleBar();
		this.bindViews();
		
		// Runs after bindViews, which may already have called startLogoWaitDialog through
		// updateBallLayout.
		this.initLogoWaitDialog(true);
	}
}
