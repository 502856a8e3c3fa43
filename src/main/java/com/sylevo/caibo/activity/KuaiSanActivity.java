/*
 * Drives the betting screen of a three-dice lottery with ten play ways, coded 0 to 9.
 * selectPlayWayByName maps a Chinese way name to its code, and setPlayWay then swaps the number
 * panels, tips, title and bonus text to fit that way. Picks live in lazily built lists: grid item
 * tags plus sixteen sum checkboxes. buildBetContent turns those picks into a row-keyed map, from
 * which getBetAmount, createCurrentBet and the confirm handler derive cost and bet type. Server
 * replies arrive in ResponseSuccess: 1583 carries the countdown and current issue, 1544 the recent
 * issues behind the draw display and history, and 805 the missing-value records that feed the
 * grids and the trend table built by showMissionPanel and buildMissionRows. Most methods branch on
 * playWayType, so setPlayWay must run before selections are counted or rows rebuilt.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.DataMissionBall;
import com.sylevo.caibo.db.MissionSettingBean;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.core.model.BetItemTag;
import com.sylevo.message.ContentPacket;
import com.sylevo.message.TextModePacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.caibo.model.GcHallLotteryList;
import com.sylevo.caibo.model.IssueListResponse;
import com.sylevo.betting.BetUtil;
import com.sylevo.betting.ChineseNumber;
import com.sylevo.widget.mission.MissionItemSet;
import com.sylevo.widget.mission.MissionItemStyle;
import com.sylevo.widget.mission.MissionView;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.RandomRangeException;
import com.zentarex.common.RandomUtil;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageBoxModel;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.HorizontalScrollViewExtend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class KuaiSanActivity extends NumLotteryActivity 
{
	/**
	 * Packs issue, joint-purchase flag and lottery id under the extras NumLotteryActivity reads.
	 */
	public static Intent buildLaunchIntent(Context context, String issue, boolean isHemai, String lotteryId)
	{
		Intent launchIntent = new Intent(context, KuaiSanActivity.class);
		Bundle data = new Bundle();
		data.putString(issueKeyExtra, issue);
		data.putBoolean(isHemaiExtra, isHemai);
		data.putString(lotteryIdExtra, lotteryId);
		launchIntent.putExtras(data);
		return launchIntent;
	}
	
	/**
	 * Multiplies by the screen density and truncates toward zero, so at density 1.5 an input of 50
	 * gives 75 pixels. The float product is also left in dpValue.
	 */
	private Integer translateDPIToPixsel(int pixselCount)
	{
		dpValue = new Float(pixselCount * displayMetrics.density);
		return dpValue.intValue();
	}
	
	/**
	 * Switches the screen to way code wayCode (0 to 9) by hiding every panel, showing the ones the
	 * way needs, setting playWay, betWay and the tip text, and finally loading missing values and
	 * recounting the amount.
	 */
	private void setPlayWay(byte wayCode)
	{
		// resetSelection runs before setPlayWayType, so it still sees the old way. Leaving a
		// toggle way (2 or 7) therefore turns the toggle off, and leaving a grid way redraws the
		// grid adapters.
		resetSelection();
		setPlayWayType(wayCode);
		setSingleBonusText(wayCode);
		updateTitleText(wayCode);
		updateYusheVisibility(wayCode);
		mainScrollView.setOnTouchListener(new MainScrollTouchListener(this));
		// The bet list survives a way switch only while copying a plan (isChaodan) or while a
		// preset from the preset screen is loaded; otherwise every switch empties it.
		if (!this.isChaodan && !this.hasSavedPreset) { selectedItems().clear();
		}
		// Every optional panel is hidden and the one-row grid gets numRowOneAdapter back, so each
		// branch below only turns on what its way uses.
		this.hezhiLayout.setVisibility(View.GONE);
		this.numRowOneRl.setVisibility(View.GONE);
		this.numRowTwoRl.setVisibility(View.GONE);
		this.tongxuanRl.setVisibility(View.GONE);
		this.numRowOneGrid.setAdapter(this.numRowOneAdapter);
		this.missionHeadLayout.setVisibility(View.GONE);
		this.missionPager.setVisibility(View.GONE);
		topLayout.setVisibility(View.VISIBLE);
		this.setMissionVisible(true);
		// betWay starts as 单式 for every way; only the 胆拖 ways 8 and 9 replace it here, and
		// createCurrentBet recomputes it when a ticket is made.
		this.betWay = "单式";
		// The missing-value labels follow the key_is_showmission setting, which counts as on when
		// it has never been saved.
		boolean showMission = AppSettings.getSettingBooleanWithDefault(this.appContext, "key_is_showmission", true);
		if (wayCode == 0) 
		{
			// Way 0 shows the sum panel of sixteen checkboxes instead of a grid.
			this.playWay = "01";
			this.hezhiLayout.setVisibility(View.VISIBLE);
			this.tipTv.setText("猜开奖号码之和");
			this.hezhiLouziTv.setVisibility(showMission ? View.VISIBLE : View.GONE);
			this.setShowing(true);
		} else if (wayCode == 1) 
		{
			// Way 1 shows tripleAdapter in the one-row grid with three columns.
			this.playWay = "02";
			this.numRowOneRl.setVisibility(View.VISIBLE);
			this.numRowOneGrid.setNumColumns(3);
			this.numRowOneGrid.setAdapter(this.tripleAdapter);
			this.numRowOneTitle.setText("三同号");
			this.numRowOneTip.setText("至少选1个");
			this.tipTv.setText(Html.fromHtml("猜豹子号(3个号相同) 奖金<font color='#fcff03'>240</font>元"));
			this.setShowing(true);
		} else if (wayCode == 2) 
		{
			// Way 2 has no grid, only a single toggle over 111 to 666. Its missing count comes
			// from lastBall once an 805 reply has arrived, and the toggle starts off with confirm
			// disabled.
			this.playWay = "04";
			setMissionVisible(false);
			this.tongxuanRl.setVisibility(View.VISIBLE);
			this.tongxuanLayoutThree.setVisibility(View.VISIBLE);
			this.tongxuanTvOne.setText(ChineseNumber.format(111));
			this.tongxuanTvTwo.setText(ChineseNumber.format(222));
			this.tongxuanTvThree.setText(ChineseNumber.format(333));
			this.tongxuanTvFour.setText(ChineseNumber.format(444));
			this.tongxuanTvFive.setText(ChineseNumber.format(555));
			this.tongxuanTvSix.setText(ChineseNumber.format(666));
			this.tongxuanTitle.setText("三同号");
			if (this.lastBall != null) {
				this.tongxuanLouTv.setText(this.lastBall.getSthTxStr());
			}
			this.tipTv.setText("任意一个豹子号(3个号相同)");
			this.yigelouTv.setVisibility(showMission ? View.VISIBLE : View.GONE);
			this.setShowing(false);
			this.allSelected = false;
			updateConfirmButton(false, false);
		} else if (wayCode == 3) 
		{
			// Way 3 uses both rows: sameNumAdapter in six columns for the pair number, and the
			// second row for the different number.
			this.playWay = "06";
			this.numRowOneRl.setVisibility(View.VISIBLE);
			this.numRowOneGrid.setAdapter(this.sameNumAdapter);
			this.numRowOneGrid.setNumColumns(6);
			this.numRowTwoRl.setVisibility(View.VISIBLE);
			this.numRowOneTitle.setText("二同号");
			this.numRowOneTip.setText("至少选1组");
			this.numRowTwoTitle.setText("不同号");
			this.numRowTwoTip.setText("至少选1个");
			this.tipTv.setText(Html.fromHtml("选择同号和不同号的组合 奖金<font color='#fcff03'>80</font>元"));
			this.setShowing(true);
		} else if (wayCode == 4) 
		{
			// Way 4 shows pairAdapter in three columns.
			this.playWay = "07";
			this.numRowOneRl.setVisibility(View.VISIBLE);
			this.numRowOneGrid.setAdapter(this.pairAdapter);
			this.numRowOneGrid.setNumColumns(3);
			this.numRowOneTitle.setText("二同号");
			this.numRowOneTip.setText("至少选1组");
			this.tipTv.setText(Html.fromHtml("猜对子号(2个号相同) 奖金<font color='#fcff03'>15</font>元"));
			this.setShowing(true);
		} else if (wayCode == 5) 
		{
			// Ways 5 and 6 keep numRowOneAdapter restored above and change only the column count,
			// title and tip.
			this.playWay = "05";
			this.numRowOneGrid.setNumColumns(6);
			this.numRowOneRl.setVisibility(View.VISIBLE);
			this.numRowOneTitle.setText("三不同");
			this.numRowOneTip.setText("至少选3个");
			this.tipTv.setText(Html.fromHtml("猜开奖的3个不同号码 奖金<font color='#fcff03'>40</font>元"));
			this.setShowing(true);
		} else if (wayCode == 6) 
		{
			this.playWay = "08";
			this.numRowOneGrid.setNumColumns(6);
			this.numRowOneRl.setVisibility(View.VISIBLE);
			this.numRowOneTitle.setText("二不同");
			this.numRowOneTip.setText("至少选2个");
			this.tipTv.setText(Html.fromHtml("猜开奖的2个不同号码 奖金<font color='#fcff03'>8</font>元"));
			this.setShowing(true);
		} else if (wayCode == 7) 
		{
			// Way 7 reuses the toggle panel of way 2 with four sequences and hides its third line.
			this.setMissionVisible(false);
			this.playWay = "03";
			this.tongxuanRl.setVisibility(View.VISIBLE);
			this.tongxuanLayoutThree.setVisibility(View.GONE);
			this.tongxuanTvOne.setText(ChineseNumber.format(123));
			this.tongxuanTvTwo.setText(ChineseNumber.format(234));
			this.tongxuanTvThree.setText(ChineseNumber.format(345));
			this.tongxuanTvFour.setText(ChineseNumber.format(456));
			this.tongxuanTitle.setText("三连号");
			this.yigelouTv.setVisibility(showMission ? View.VISIBLE : View.GONE);
			if (this.lastBall != null) {
				this.tongxuanLouTv.setText(this.lastBall.getSlhTxStr());
			}
			this.tipTv.setText(Html.fromHtml("123、234、345、456任意开出即中 奖金<font color='#fcff03'>10</font>元"));
			this.allSelected = false;
			this.updateConfirmButton(false, false);
			this.setShowing(false);
		} else if (wayCode == 8) 
		{
			// Way 8 sends the same play code "08" as way 6, and way 9 sends "05" like way 5. What
			// sets them apart is betWay 胆拖 and the banker and drag rows.
			this.betWay = "胆拖";
			this.playWay = "08";
			this.setMissionVisible(false);
			this.numRowOneRl.setVisibility(View.VISIBLE);
			this.numRowOneGrid.setNumColumns(6);
			this.numRowOneTitle.setText("胆码");
			this.numRowOneTip.setText("我认为必出的号  选1个");
			this.numRowTwoRl.setVisibility(View.VISIBLE);
			this.numRowTwoTitle.setText("拖码");
			this.numRowTwoTip.setText("我认为可能出的号  至少选2个");
			this.tipTv.setText(Html.fromHtml("猜开奖的2个不同号码"));
			this.setShowing(false);
		} else if (wayCode == 9) 
		{
			this.betWay = "胆拖";
			this.playWay = "05";
			this.setMissionVisible(false);
			this.numRowOneRl.setVisibility(View.VISIBLE);
			this.numRowOneGrid.setNumColumns(6);
			this.numRowOneTitle.setText("胆码");
			this.numRowOneTip.setText("我认为必出的号  选2个");
			this.numRowTwoRl.setVisibility(View.VISIBLE);
			this.numRowTwoTitle.setText("拖码");
			this.numRowTwoTip.setText("我认为可能出的号  至少选2个");
			this.tipTv.setText(Html.fromHtml("猜开奖的3个不同号码 奖金<font color='#fcff03'>40</font>元"));
			this.setShowing(false);
			// Only way 9 calls updateConfirmButton inside its branch, with both flags true.
			updateConfirmButton(true, true);
		}
		// Fills the new way's grids with missing values from the newest record; it does nothing
		// until an 805 reply has set lastBall.
		updateRowsByType(this.lastBall, wayCode);
		// Toggle ways get their amount only from setTongxuanActive, so here they are set to off.
		// Other ways recount from their current picks.
		if ((wayCode != 2) && (wayCode != 7)) 
		{
			updateBetAmount(getBetAmount(), getPlayWayType(), true);
		} else {
			this.allSelected = false;
			setTongxuanActive(false);
		}
		// Message 2 to refreshHandler is also what ResponseSuccess posts after its first reply.
		refreshHandler.sendEmptyMessage(2);
	}

	/**
	 * Puts per-number missing values from a record on the current way's grid adapters and passes
	 * the largest to setSelected. It returns at once before any record exists. The grid branches
	 * read this.lastBall, and both callers pass lastBall, so the two are the same object.
	 */
	private void updateRowsByType(DataMissionBall ball, int wayType)
	{
		if (ball == null){ return;}
		
		if (wayType == 2)
		{
			String sln = ball.getSthTxStr();
			tongxuanLouTv.setText(sln);
		}
		else if (wayType == 7)
		{
			String sln = ball.getSlhTxStr();
			tongxuanLouTv.setText(sln);
		}
		else if (wayType == 1)
		{
			// Each missing string holds comma-separated values, one per grid item. maxOfNumbers
			// picks the largest, e.g. "3,12,7,0,5,1" gives 12, which is handed to setSelected.
			this.tripleAdapter.setNumbers(this.lastBall.getSthDxYl().split(","));
			maxHitOne = maxOfNumbers(this.lastBall.getSthDxYl().split(","));
			this.tripleAdapter.setSelected(maxHitOne);
			this.tripleAdapter.notifyDataSetChanged();
		}
		else if (wayType == 3)
		{
			sameNumAdapter.setNumbers(this.lastBall.getEthDxYl().split(","));
			maxHitOne = maxOfNumbers(this.lastBall.getEthDxYl().split(","));
			sameNumAdapter.setSelected(maxHitOne);
			sameNumAdapter.notifyDataSetChanged();
			
			// The second row of way 3 takes its values from a separate string, getEtebtYl, kept
			// apart from the pair row.
			numRowTwoAdapter.setNumbers(this.lastBall.getEtebtYl().split(","));
			maxHitTwo = maxOfNumbers(this.lastBall.getEtebtYl().split(","));
			numRowTwoAdapter.setSelected(maxHitTwo);
			numRowTwoAdapter.notifyDataSetChanged();
		}
		else if (wayType == 4)
		{
			pairAdapter.setNumbers(this.lastBall.getEthDxYl().split(","));
			maxHitOne = maxOfNumbers(this.lastBall.getEthDxYl().split(","));
			pairAdapter.setSelected(maxHitOne);
			pairAdapter.notifyDataSetChanged();
		}
		else if (wayType == 5 || wayType == 6)
		{
			// Ways 5 and 6 and the 胆拖 ways 8 and 9 load the same base string into both rows.
			numRowOneAdapter.setNumbers(this.lastBall.getBaseYl().split(","));
			maxHitOne = maxOfNumbers(this.lastBall.getBaseYl().split(","));
			numRowOneAdapter.setSelected(maxHitOne);
			numRowOneAdapter.notifyDataSetChanged();
			
			numRowTwoAdapter.setNumbers(this.lastBall.getBaseYl().split(","));
			maxHitTwo = maxOfNumbers(this.lastBall.getBaseYl().split(","));
			numRowTwoAdapter.setSelected(maxHitTwo);
			numRowTwoAdapter.notifyDataSetChanged();
		}
		else if (wayType == 8 || wayType == 9)
		{
			numRowOneAdapter.setNumbers(this.lastBall.getBaseYl().split(","));
			maxHitOne = maxOfNumbers(this.lastBall.getBaseYl().split(","));
			numRowOneAdapter.setSelected(maxHitOne);
			numRowOneAdapter.notifyDataSetChanged();
			
			numRowTwoAdapter.setNumbers(this.lastBall.getBaseYl().split(","));
			maxHitTwo = maxOfNumbers(this.lastBall.getBaseYl().split(","));
			numRowTwoAdapter.setSelected(maxHitTwo);
			numRowTwoAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Rebuilds the trend-table rows of the current way from missionBalls. All six row lists are
	 * cleared, but only the current way's list is refilled. Each row has left cells (issue, draw,
	 * and a sum for some ways) and one right cell per column of that way's missing string. The
	 * way's MissionSettingBean must already exist; showMissionPanel creates it just before it
	 * calls here.
	 */
	private void buildMissionRows(ArrayList<DataMissionBall> missionBalls)
	{
		getHzRows().clear();
		getSthRows().clear();
		getEthRows().clear();
		getSlhRows().clear();
		getSbthRows().clear();
		getEbthRows().clear();
		if ((getPlayWayType() == 3) || (getPlayWayType() == 4))
		{
			int[] itemWidth = MissionSettingBean.getWeightWidth(this.ethSetting.getLeftAllWidth(), 2, 3);
			// The setting is resized only when the record count changed, and the loop then runs
			// over its data count, which by now equals missionBalls.size().
			if (missionBalls.size() != this.ethSetting.getDataCount()) 
			{
				this.ethSetting.setDataCount(missionBalls.size());
				this.ethSetting.resetSetting(this);
			}
			for (int i = 0; i < this.ethSetting.getDataCount(); i++)
			{
				MissionItemSet rowItemSet = new MissionItemSet();
				DataMissionBall ball = missionBalls.get(i);
				// 处理第一列
				MissionItemStyle style = new MissionItemStyle();
				// Only the last two characters of the issue are shown, so an issue ending in 05
				// displays "05".
				style.text = ball.getIssue().substring(ball.getIssue().length() - 2);
				style.weight = itemWidth[0];
				rowItemSet.getSecondItems().add(style);
				//处理第二列
				style = new MissionItemStyle();
				// The draw "1,3,5" is shown as "1 3 5".
				style.text = ball.getShootball().replace(",", " ");
				style.weight = itemWidth[1];
				rowItemSet.getSecondItems().add(style);
				//处理以下各列
				String[] results = ball.getEthDxYl().split(",");
				if (results.length == this.ethSetting.getRightColumn())
				{
					for (int k = 0; k < this.ethSetting.getRightColumn(); k++)
					{
						style = new MissionItemStyle();
						String endResult = results[k];
						if (endResult.equals("0"))
						{
							style.showBall = true;
							style.ballType = 2;
							style.ballFilled = false;
							style.ballColor = R.color.mission_itemball_orange;
							style.textSize = getDimen(R.dimen.mission_item_issue_textsize);
							style.textColor = R.color.white;
							style.text = k + 1 + "";
						}
						else
						{
							style.showBall = false;
							style.text = endResult;
							style.textSize = getDimen(R.dimen.mission_item_issue_textsize);
							style.textColor = R.color.mission_itemtitle_textcolor_issue;
						}
						rowItemSet.getFirstItems().add(style);
					}
				}
				// Each row is inserted at the head. missionBalls starts with the newest record
				// (ResponseSuccess takes index 0 as lastBall), so the newest row ends up last, at
				// the bottom of the table.
				getEthRows().add(0, rowItemSet);
			}
		}
		else if (getPlayWayType() == 7)
		{
			// Way 7 has three left columns, with the draw's sum in the third.
			int[] itemWidth = MissionSettingBean.getWeightWidth(this.slhSetting.getLeftAllWidth(), 2, 3, 2);
			if (missionBalls.size() != this.slhSetting.getDataCount()) 
			{
				this.slhSetting.setDataCount(missionBalls.size());
				this.slhSetting.resetSetting(this);
			}
			for (int i = 0; i < this.slhSetting.getDataCount(); i++)
			{
				MissionItemSet rowItemSet = new MissionItemSet();
				DataMissionBall ball = missionBalls.get(i);
				// 处理第一列
				MissionItemStyle style = new MissionItemStyle();
				style.text = ball.getIssue().substring(ball.getIssue().length() - 2);
				style.weight = itemWidth[0];
				rowItemSet.getSecondItems().add(style);
				//处理第二列
				style = new MissionItemStyle();
				style.text = ball.getShootball().replace(",", " ");
				style.weight = itemWidth[1];
				rowItemSet.getSecondItems().add(style);
				//处理第三列
				style = new MissionItemStyle();
				style.text = ball.getHz();
				style.weight = itemWidth[2];
				rowItemSet.getSecondItems().add(style);
				//处理以下各列
				String[] results = ball.getSlhTxYl().split(",");
				if (results.length == this.slhSetting.getRightColumn())
				{
					for (int k = 0; k < this.slhSetting.getRightColumn(); k++)
					{
						style = new MissionItemStyle();
						String endResult = results[k];
						if (endResult.equals("0"))
						{
							style.showBall = true;
							style.ballType = 2;
							style.ballFilled = false;
							style.ballColor = R.color.mission_itemball_purple;
							style.textSize = getDimen(R.dimen.mission_item_issue_textsize);
							style.textColor = R.color.white;
							style.text = k + 1 + "";
						}
						else
						{
							style.showBall = false;
							style.text = endResult;
							style.textSize = getDimen(R.dimen.mission_item_issue_textsize);
							style.textColor = R.color.mission_itemtitle_textcolor_issue;
						}
						rowItemSet.getFirstItems().add(style);
					}
				}
				getSlhRows().add(0, rowItemSet);
			}
		}
		else if (getPlayWayType() == 5 || getPlayWayType() == 9)
		{
			// Ways 5 and 9 show the full issue in the first column, not its last two characters.
			int[] itemWidth = MissionSettingBean.getWeightWidth(this.sbthSetting.getLeftAllWidth(), 2, 3, 2);
			if (missionBalls.size() != this.sbthSetting.getDataCount()) 
			{
				this.sbthSetting.setDataCount(missionBalls.size());
				this.sbthSetting.resetSetting(this);
			}
			for (int i = 0; i < this.sbthSetting.getDataCount(); i++)
			{
				MissionItemSet rowItemSet = new MissionItemSet();
				DataMissionBall ball = missionBalls.get(i);
				// 处理第一列
				MissionItemStyle style = new MissionItemStyle();
				style.text = ball.getIssue();
				style.weight = itemWidth[0];
				rowItemSet.getSecondItems().add(style);
				//处理第二列
				style = new MissionItemStyle();
				style.text = ball.getShootball().replace(",", " ");
				style.weight = itemWidth[1];
				rowItemSet.getSecondItems().add(style);
				//处理第三列
				style = new MissionItemStyle();
				style.text = ball.getHz();
				style.weight = itemWidth[2];
				rowItemSet.getSecondItems().add(style);
				//处理以下各列
				String[] results = ball.getBaseYl().split(",");
				ball.getBaseYl();
				
				// The draw is classified so that its hit balls can be colored by kind.
				String[] baseBalls = ball.getShootball().split(",");
				String samevalue = "";
				int sameRedPosition;
				
				// 0: 三个号各不相同，1: 三个号相同，其余: 有两个号相同，samevalue 为重复的号码
				if (!baseBalls[0].equals(baseBalls[1]) && !baseBalls[1].equals(baseBalls[2]) && !baseBalls[0].equals(baseBalls[2]))
				{
					sameRedPosition = 0;// 红色
				}
				else if (baseBalls[0].equals(baseBalls[1]) && baseBalls[1].equals(baseBalls[2]))
				{
					sameRedPosition = 1;// 蓝色
				}
				else
				{
					// For a pair, sameRedPosition is 2 when positions one and two match, 3 when
					// two and three match (samevalue becomes the middle ball) and 4 when one and
					// three match. For example, "2,2,5" gives 2 with samevalue "2".
					samevalue = baseBalls[0];
					String ballThree = baseBalls[1];
					String ballFour = baseBalls[2];
					if (samevalue.equals(ballThree))
					{
						sameRedPosition = 2;
					}
					else if (ballThree.equals(ballFour))
					{
						sameRedPosition = 3;
						samevalue = ballThree;
					}
					else
					{
						sameRedPosition = 4;
					}
				}
				if (results.length == this.sbthSetting.getRightColumn())
				{
					for (int k = 0; k < this.sbthSetting.getRightColumn(); k++)
					{
						style = new MissionItemStyle();
						String endResult = results[k];
						if (endResult.equals("0"))
						{
							style.showBall = true;
							style.ballType = 1;
							style.ballFilled = false;
							// When all three numbers differ the hits are red, and for a triple
							// they are blue. For a pair, only the column whose number (k + 1 as
							// text) equals samevalue is orange, so with "2,2,5" column 2 is orange
							// and column 5 red.
							if (sameRedPosition == 0)
							{
								style.ballColor = R.color.mission_itemball_k3red;
							}
							else if (sameRedPosition == 1)
							{
								style.ballColor = R.color.mission_itemball_blue;
							}
							else
							{
								if (samevalue.equals(String.valueOf(k + 1)))
								{
									style.ballColor = R.color.mission_itemball_orange;
								}
								else
								{
									style.ballColor = R.color.mission_itemball_k3red;
								}
							}
							style.textSize = getDimen(R.dimen.mission_item_issue_textsize);
							style.textColor = R.color.white;
							style.text = k + 1 + "";
						}
						else
						{
							style.showBall = false;
							style.text = endResult;
							style.textSize = getDimen(R.dimen.mission_item_issue_textsize);
							style.textColor = R.color.mission_itemtitle_textcolor_issue;
						}
						rowItemSet.getFirstItems().add(style);
					}
				}
				getSbthRows().add(0, rowItemSet);
			}
		}
		else if (getPlayWayType() == 6 || getPlayWayType() == 8)
		{
			// Ways 6 and 8 share one table layout with two left columns and blue hit balls.
			int[] itemWidth = MissionSettingBean.getWeightWidth(this.ebthSetting.getLeftAllWidth(), 2, 3);
			if (missionBalls.size() != this.ebthSetting.getDataCount()) 
			{
				this.ebthSetting.setDataCount(missionBalls.size());
				this.ebthSetting.resetSetting(this);
			}
			for (int i = 0; i < this.ebthSetting.getDataCount(); i++)
			{
				MissionItemSet rowItemSet = new MissionItemSet();
				DataMissionBall ball = missionBalls.get(i);
				// 处理第一列
				MissionItemStyle style = new MissionItemStyle();
				style.text = ball.getIssue().substring(ball.getIssue().length() - 2);
				style.weight = itemWidth[0];
				rowItemSet.getSecondItems().add(style);
				//处理第二列
				style = new MissionItemStyle();
				style.text = ball.getShootball().replace(",", " ");
				style.weight = itemWidth[1];
				rowItemSet.getSecondItems().add(style);
				//处理以下各列
				String[] results = ball.getEbtYl().split(",");
				if (results.length == this.ebthSetting.getRightColumn())
				{
					for (int k = 0; k < this.ebthSetting.getRightColumn(); k++)
					{
						style = new MissionItemStyle();
						String endResult = results[k];
						if (endResult.equals("0"))
						{
							style.showBall = true;
							style.ballType = 2;
							style.ballFilled = false;
							style.ballColor = R.color.mission_itemball_blue;
							style.textSize = getDimen(R.dimen.mission_item_issue_textsize);
							style.textColor = R.color.white;
							style.text = k + 1 + "";
						}
						else
						{
							style.showBall = false;
							style.text = endResult;
							style.textSize = getDimen(R.dimen.mission_item_issue_textsize);
							style.textColor = R.color.mission_itemtitle_textcolor_issue;
						}
						rowItemSet.getFirstItems().add(style);
					}
				}
				getEbthRows().add(0, rowItemSet);
			}
		}
		else if (getPlayWayType() == 1 || getPlayWayType() == 2)
		{			
			// Ways 1 and 2 share one table whose right columns come from getStAndSbtYl.
			int[] itemWidth = MissionSettingBean.getWeightWidth(this.sthSetting.getLeftAllWidth(), 2, 3);
			if (missionBalls.size() != this.sthSetting.getDataCount()) 
			{
				this.sthSetting.setDataCount(missionBalls.size());
				this.sthSetting.resetSetting(this);
			}
			for (int i = 0; i < this.sthSetting.getDataCount(); i++)
			{
				MissionItemSet rowItemSet = new MissionItemSet();
				DataMissionBall ball = missionBalls.get(i);
				// 处理第一列
				MissionItemStyle style = new MissionItemStyle();
				style.text = ball.getIssue().substring(ball.getIssue().length() - 2);
				style.weight = itemWidth[0];
				rowItemSet.getSecondItems().add(style);
				//处理第二列
				style = new MissionItemStyle();
				style.text = ball.getShootball().replace(",", " ");
				style.weight = itemWidth[1];
				rowItemSet.getSecondItems().add(style);
				//处理以下各列
				String[] results = ball.getStAndSbtYl().split(",");
				if (results.length == this.sthSetting.getRightColumn())
				{
					for (int k = 0; k < this.sthSetting.getRightColumn(); k++)
					{
						style = new MissionItemStyle();
						String endResult = results[k];
						if (endResult.equals("0"))
						{
							style.showBall = true;
							style.ballType = 2;
							style.ballFilled = false;
							// The color depends on the column position: 0 blue, 1 red, 2 orange, 3
							// green. A later column gets no ballColor set here.
							if (k == 0)
							{
								style.ballColor = R.color.mission_itemball_blue;
							}
							else if (k == 1)
							{
								style.ballColor = R.color.mission_itemball_k3red;
							}
							else if (k == 2)
							{
								style.ballColor = R.color.mission_itemball_orange;
							}
							else if (k == 3)
							{
								style.ballColor = R.color.mission_itemball_k3green;
							}
							style.textSize = getDimen(R.dimen.mission_item_issue_textsize);
							style.textColor = R.color.white;
							style.text = k + 1 + "";
						}
						else
						{
							style.showBall = false;
							style.text = endResult;
							style.textSize = getDimen(R.dimen.mission_item_issue_textsize);
							style.textColor = R.color.mission_itemtitle_textcolor_issue;
						}
						rowItemSet.getFirstItems().add(style);
					}
				}
				getSthRows().add(0, rowItemSet);
			}
		}
		else if (getPlayWayType() == 0)
		{			
			// Way 0 draws its hits as filled red balls under three left columns.
			int[] itemWidth = MissionSettingBean.getWeightWidth(this.hzSetting.getLeftAllWidth(), 2, 3, 2);
			if (missionBalls.size() != this.hzSetting.getDataCount())
			{
				this.hzSetting.setDataCount(missionBalls.size());
				this.hzSetting.resetSetting(this);
			}
			
			for (int i = 0; i < this.hzSetting.getDataCount(); i++)
			{
				MissionItemSet rowItemSet = new MissionItemSet();
				DataMissionBall ball = missionBalls.get(i);
				
				// 处理第一列
				MissionItemStyle style = new MissionItemStyle();
				style.text = ball.getIssue().substring(ball.getIssue().length() - 2);
				style.weight = itemWidth[0];
				rowItemSet.getSecondItems().add(style);
				//处理第二列
				style = new MissionItemStyle();
				style.text = ball.getShootball().replace(",", " ");
				style.weight = itemWidth[1];
				rowItemSet.getSecondItems().add(style);
				
				//处理第三列
				style = new MissionItemStyle();
				style.text = ball.getHz();
				style.weight = itemWidth[2];
				rowItemSet.getSecondItems().add(style);
				//处理以下各列
				String[] results = ball.getHzYl().split(",");
				if (results.length == this.hzSetting.getRightColumn())
				{
					for (int k = 0; k < this.hzSetting.getRightColumn(); k++)
					{
						style = new MissionItemStyle();
						String endResult = results[k];

						if (endResult.equals("0"))
						{
							style.showBall = true;
							style.ballType = 1;
							style.ballFilled = true;
							style.ballColor = R.color.mission_k3_red;
							style.textSize = getDimen(R.dimen.mission_item_issue_textsize);
							style.textColor = R.color.white;
							style.text = k + 1 + "";
						}
						else
						{
							style.showBall = false;
							style.text = endResult;
							style.textSize = getDimen(R.dimen.mission_item_issue_textsize);
							style.textColor = R.color.mission_itemtitle_textcolor_issue;
						}
						
						rowItemSet.getFirstItems().add(style);
					}
				}
				getHzRows().add(0, rowItemSet);
			}
		}
	}
	
	/** 
	 * 创建当前投注
	 */
	@Override
	protected BetTicket createCurrentBet()
	{		
		// Each bet costs 2, so an amount above 2 means more than one bet: two checked sums give 4
		// and code "02" with 复式. The 胆拖 ways override this with "03" whatever the amount. The
		// ticket carries the bet map, the code, the label from updateTitleText, the byte 44 also
		// passed to BetUtil.countBets, and the way.
		String localcx = "01";		
		betWay = "单式";	
		if (getBetAmount() > 2)
		{
			localcx = "02";			
			betWay = "复式";
		}		
		if (getPlayWayType() == 8 || getPlayWayType() == 9)
		{
			localcx = "03";
			betWay = "胆拖";
		}
		return new BetTicket(buildBetContent(), localcx, playWayLabel, (byte)44, getPlayWayType());
	}
	
	/**
	 * A new draw came in or the countdown ended: the countdown of the issue stops, and the next
	 * 1583 reply starts the one of the issue on sale.
	 */
	void resetIssueState()
	{
		// A cancelled Timer cannot schedule again, so it is dropped and a later countdown must
		// build a new one. Cancelling it also discards its scheduled task.
		countdownSeconds = 0L;
		waitingResult = false;
		if (countdownTimer != null)
		{
			countdownTimer.cancel();
			countdownTimer = null;
		}
		countdownTask = null;
	}

	/**
	 * Returns false when the reply's newest issue equals the stored newest one, and the caller
	 * then skips its rebuild. On the first reply lastIssues is null, so it returns true without
	 * resetting anything.
	 */
	private boolean handleIssueChange(IssueListResponse response)
	{		
		if (this.lastIssues != null)
		{			
			if (this.lastIssues[0].equals(response.issues.get(0)))
				return false;
			// On a new issue it restores the bonus text and stops the countdown. It then
			// re-requests missing data from startIndex: 30 records while the trend table is open,
			// otherwise 1. Finally it posts message 7 to delayHandler at once and message 8 three
			// seconds later.
			setSingleBonusText(getPlayWayType());
			resetIssueState();
			if (missionPager.getVisibility() == View.VISIBLE)
				requestMissionData(startIndex, 30);
			else
				requestMissionData(startIndex, 1);
			delayHandler.sendEmptyMessage(7);
			delayHandler.sendEmptyMessageDelayed(8, 3000L);			
		}
		return true;
	}	
	
	/**
	 * Returns the largest parsed value starting from 0, so an empty or all-negative array gives 0.
	 * A non-numeric entry throws NumberFormatException.
	 */
	private int maxOfNumbers(String[] strNumbers){
		int max = 0;
		for (int i = 0; i < strNumbers.length; i++){
			if ((Integer.parseInt(strNumbers[i])) > max){
				max = Integer.parseInt(strNumbers[i]);
			}
		}
		return max;
	}
	
	GridView rankGridOne;
	GridView rankGridTwo;
	Animation animation;
	TextView lastResultTv;
	/**
	 * One row list per trend-table layout, filled by buildMissionRows and created on first use by
	 * their getters.
	 */
	LinkedList<MissionItemSet> hzRows;
	LinkedList<MissionItemSet> sthRows;
	LinkedList<MissionItemSet> ethRows;
	LinkedList<MissionItemSet> slhRows;
	LinkedList<MissionItemSet> sbthRows;
	LinkedList<MissionItemSet> ebthRows;
	ArrayList<View> pagerViews;
	/**
	 * One setting per table layout, created anew by showMissionPanel each time the panel opens for
	 * a way using it.
	 */
	MissionSettingBean hzSetting;
	MissionSettingBean sthSetting;
	MissionSettingBean ethSetting;
	MissionSettingBean slhSetting;
	MissionSettingBean sbthSetting;
	MissionSettingBean ebthSetting;
	MissionView hzMissionView;
	MissionView sthMissionView;
	MissionView ethMissionView;
	MissionView slhMissionView;
	MissionView sbthMissionView;
	MissionView ebthMissionView;
	/**
	 * The missing records of the last 805 reply, newest first; null until the first such reply
	 * arrives.
	 */
	ArrayList<DataMissionBall> missionBalls;
	ArrayList<BetItemTag> numRowOneItems;
	ArrayList<BetItemTag> numRowTwoItems;
	ArrayList<BetItemTag> sameNumItems;
	ArrayList<BetItemTag> tripleItems;
	ArrayList<BetItemTag> pairItems;
	/**
	 * Issue strings from the last 1544 reply, newest at index 0. They are null until that reply
	 * arrives, and updateLastResult returns early while null.
	 */
	String[] lastIssues;
	String pendingIssue;
	TextView lastResultTipTv;
	LinearLayout hezhiRowFour;
	LinearLayout kaijiangTitleLayout;
	LinearLayout kaijiangBallsLayout;
	LinearLayout kaijiangBallsUpLayout;
	LinearLayout kaijiangBallsAllLayout;
	LinearLayout kaijiangAnimBallsLayout;
	LinearLayout editYusheLayout;
	LinearLayout tongxuanLayoutThree;
	RelativeLayout tongxuanRl;
	RelativeLayout numRowOneRl;
	RelativeLayout numRowTwoRl;
	LinearLayout hezhiRowOne;
	LinearLayout hezhiRowTwo;
	LinearLayout hezhiRowThree;
	LinearLayout hezhiLayout;
	GridView numRowOneGrid;
	GridView numRowTwoGrid;
	ImageView kaijiangOne;
	ImageView kaijiangOneUp;
	ImageView kaijiangTwoUp;
	ImageView kaijiangThreeUp;
	ImageView kaijiangTwo;
	ImageView kaijiangThree;
	ImageView kaijianganimOne;
	ImageView kaijianganimTwo;
	ImageView kaijianganimThree;
	AnimationDrawable lightAnimOne;
	AnimationDrawable lightAnimTwo;
	AnimationDrawable lightAnimThree;
	ImageView shakeImg;
	ImageView historyImg;
	TextView kaijiangTv;
	TextView historyIssueTv;
	TextView historyNumTv;
	ListView historyList;
	private KuaiSanHistoryAdapter historyAdapter;
	ArrayList<LotteryInfo> historyItems;
	LinearLayout tipsLayout;
	TextView zhongjiangTipTv;
	TextView tipTv;
	TextView loadProjectTv;
	TextView yigelouTv;
	TextView hezhiLouziTv;
	/**
	 * The largest missing values last found for the first and second rows, passed to the adapters'
	 * setSelected.
	 */
	int maxHitOne;
	int maxHitTwo;
	LinearLayout topClickLayout;
	LinearLayout wanfaLayout;
	LinearLayout topLayout;
	LinearLayout middleLayout;
	TextView countdownTv;
	private String playWayLabel;
	TextView tongxuanTvOne;
	TextView tongxuanTvTwo;
	TextView tongxuanTvThree;
	TextView tongxuanTvFour;
	TextView tongxuanTvFive;
	TextView tongxuanTvSix;
	TextView tongxuanLouTv;
	LinearLayout tongxuanLayout;
	LinearLayout rankAllLayout;
	LinearLayout rankUpLayout;
	ArrayList<String> playWayNames;
	/**
	 * The trend table opens by itself only once at least this many records have arrived.
	 */
	private final int minDataCount = 30;
	/**
	 * The index used for re-requests after a new issue; onCreate and onMissionShow pass 0 instead.
	 */
	private final int startIndex = 1;
	/**
	 * Cleared after the first reply of any command, so the refresh message 2 is posted only once
	 * per screen.
	 */
	boolean firstResponse = true;
	boolean initialized = true;
	String countdownText = "00:00";
	String selectedRange = null;
	/**
	 * Set when a 1583 reply carries an empty issue, meaning sale has closed.
	 */
	boolean stopped = false;
	/**
	 * Makes sure the 1544 request is sent only once, on the first 1583 reply that finds issueNo
	 * already set.
	 */
	boolean subscribed = false;
	boolean tipsVisible = false;
	/**
	 * Seconds left in the current issue, parsed from the 1583 countdown and reset to 0 by
	 * resetIssueState.
	 */
	long countdownSeconds = 0L;
	/**
	 * The current way code, 0 to 9, that almost every method branches on; setPlayWay changes it.
	 */
	byte playWayType = 0;
	/**
	 * Replaced by the parsed winCount of a 1583 reply when that value is not empty.
	 */
	int prizeCap = 90;
	/**
	 * Whether the whole-set toggle of ways 2 and 7 is on. isSelectionComplete, slhtxNumbers and
	 * the toggle click read it.
	 */
	private boolean allSelected = false;	   
	
	TextView tongxuanTitle;
	TextView numRowOneTitle;
	TextView numRowTwoTitle;
	TextView numRowOneTip;
	TextView numRowTwoTip;
	LinearLayout hezhiQuickLayout;
	CheckBox hezhiDaBox;
	CheckBox hezhiXiaoBox;
	CheckBox hezhiDanBox;
	CheckBox hezhiShuangBox;
	DataMissionBall lastBall;
	
	Float dpValue = null;
	
	KuaiSanGridAdapter numRowOneAdapter;
	KuaiSanGridAdapter numRowTwoAdapter;
	KuaiSanGridAdapter tripleAdapter;
	KuaiSanGridAdapter sameNumAdapter;
	KuaiSanGridAdapter pairAdapter;
	KuaiSanPlayWayAdapter rankAdapterOne;
	KuaiSanTwoDifferentAdapter rankAdapterTwo;
		
	View.OnClickListener numRowOneClick = new BallToggleClickListener(this);
	View.OnClickListener numRowTwoClick = new SingleToggleClickListener(this);
	View.OnClickListener pairClick = new ToggleAdapterClickListener(this);
	
	/**
	 * True after the preset screen returns a non-empty list. While set, way switches keep the bet
	 * list and the preset row reads 清除已选.
	 */
	boolean hasSavedPreset = false;
	String defaultTitle = "";
	
	/**
	 * Cleared whenever a 1583 reply, error or resend is handled.
	 */
	boolean waitingResult = false;
	/**
	 * While set, each updateLastResult call flips the dice between yellow and normal faces,
	 * counted by flashCount.
	 */
	boolean flashPending;
	boolean kaijiangRunning;
	Handler showResultHandler = new CountdownStartHandler(this);
	Handler delayHandler = new CountdownUiHandler(this);
	
	int flashCount = 0;
	int resultCount = 0;
	/**
	 * Runs the per-second countdown. It is null when idle and is cancelled by resetIssueState and
	 * onDestroy.
	 */
	Timer countdownTimer = null;
	/** The one-second task of countdownTimer (CountdownTask). */
	TimerTask countdownTask;
	Boolean hasMissionData = false;
	/**
	 * Shared by every instance because it is static; onStop cancels it.
	 */
	static Timer refreshTimer;
	
	Handler timerHandler = new TimerStartHandler(this);
	
	TimerTask timerTask;
	
	/**
	 * Sets up the two way-picker grids with transparent selectors and attaches their click
	 * listeners.
	 */
	private void initRankGrids()
	{			
		rankGridOne = (GridView)findViewById(R.id.gridviewone);
		rankGridTwo = (GridView)findViewById(R.id.gridviewtwo);
		rankAdapterOne = new KuaiSanPlayWayAdapter(this, appContext);
		rankAdapterTwo = new KuaiSanTwoDifferentAdapter(this, appContext);
		rankGridOne.setAdapter(rankAdapterOne);
		rankGridOne.setSelector(new ColorDrawable(Color.TRANSPARENT));
		rankGridTwo.setAdapter(rankAdapterTwo);
		rankGridTwo.setSelector(new ColorDrawable(Color.TRANSPARENT));
		rankAdapterOne.notifyDataSetChanged();
		rankAdapterTwo.notifyDataSetChanged();
		
		rankGridOne.setOnItemClickListener(new KuaiSanItemClickListener(this));
		rankGridTwo.setOnItemClickListener(new PlayWayItemClickListener(this));
	}
	
	/**
	 * Binds the views and builds the grid adapters. It must run after setContentView and before
	 * selectPlayWayByName, because setPlayWay uses the adapters and views set here.
	 */
	private void initViews()
	{
		initLogoWaitDialog(true);
		horizontalScrollView.setCanScroll(false);
		baseLayout.titleIcon.setVisibility(View.GONE);
		// The way and issue ("和值 05期", setIssueText) are the title, as HappyPocker's showHeaderTitle.
		showKuaisanTitle("");
		issueView = getTitleCenterButton();
		contentLayout = (LinearLayout) findViewById(R.id.myview);
		contentLayout.setBackgroundResource(R.color.kuaisan_bg);
		zhongjiangTipTv = (TextView) findViewById(R.id.zhongjiang_tip);
		tipsLayout = (LinearLayout) findViewById(R.id.tips_layout);
		tipsLayout.setBackgroundResource(R.color.kuaisan_middlebg);
		// The tips bar is at least 50 dp tall, converted to pixels for the current density.
		tipsLayout.setMinimumHeight(translateDPIToPixsel(50));	
		zhongjiangTipTv.setTextColor(getResources().getColor(R.color.kuaisan_tips));
		lastResultTv = (TextView) findViewById(R.id.kuaisan_tv_lastkaijiang);
		lastResultTipTv = (TextView) findViewById(R.id.kuaisan_tv_lastkaijiang_tip);
		kaijiangTitleLayout = (LinearLayout) findViewById(R.id.kuaisan_ll_kaijiangtitle);
		tipTv = (TextView) findViewById(R.id.kuaisan_tv_tip);
		loadProjectTv = (TextView) findViewById(R.id.kuaisan_tv_loadproject);
		editYusheLayout = (LinearLayout) findViewById(R.id.edit_yushe);
		countdownTv = (TextView) findViewById(R.id.kuaisan_tv_lastkaijiang_countdown);
		tongxuanTvOne = (TextView) findViewById(R.id.kuai3_tongxuan_tv_one);
		tongxuanTvTwo = (TextView) findViewById(R.id.kuai3_tongxuan_tv_two);
		tongxuanTvThree = (TextView) findViewById(R.id.kuai3_tongxuan_tv_three);
		tongxuanTvFour = (TextView) findViewById(R.id.kuai3_tongxuan_tv_four);
		tongxuanTvFive = (TextView) findViewById(R.id.kuai3_tongxuan_tv_five);
		tongxuanTvSix = (TextView) findViewById(R.id.kuai3_tongxuan_tv_six);
		// Each toggle label uses the number font from the assets and fake bold text.
		tongxuanTvOne.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/newnum.ttf"));
		tongxuanTvTwo.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/newnum.ttf"));
		tongxuanTvThree.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/newnum.ttf"));
		tongxuanTvFour.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/newnum.ttf"));		
		tongxuanTvFive.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/newnum.ttf"));
		tongxuanTvSix.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/newnum.ttf"));
		tongxuanTvOne.getPaint().setFakeBoldText(true);
		tongxuanTvTwo.getPaint().setFakeBoldText(true);
		tongxuanTvThree.getPaint().setFakeBoldText(true);
		tongxuanTvFour.getPaint().setFakeBoldText(true);
		tongxuanTvFive.getPaint().setFakeBoldText(true);
		tongxuanTvSix.getPaint().setFakeBoldText(true);
		topLayout = (LinearLayout) findViewById(R.id.top_layout);
		middleLayout = (LinearLayout) findViewById(R.id.middle_layout);		
		kaijiangTv = (TextView) findViewById(R.id.kuaisan_kaijiang_tv);
		kaijiangOneUp = (ImageView) findViewById(R.id.kuaisan_img_kaijiangone_up);
		kaijiangTwoUp = (ImageView) findViewById(R.id.kuaisan_img_kaijiangtwo_up);
		kaijiangThreeUp = (ImageView) findViewById(R.id.kuaisan_img_kaijiangthree_up);
		kaijiangOne = (ImageView) findViewById(R.id.kuaisan_img_kaijiangone);
		kaijiangTwo = (ImageView) findViewById(R.id.kuaisan_img_kaijiangtwo);
		kaijiangThree = (ImageView) findViewById(R.id.kuaisan_img_kaijiangthree);
		kaijiangBallsLayout = (LinearLayout) findViewById(R.id.kuaisan_ll_kaijiangballs);
		kaijiangBallsUpLayout = (LinearLayout) findViewById(R.id.kuaisan_ll_kaijiangballs_up);
		kaijiangBallsAllLayout = (LinearLayout) findViewById(R.id.kuaisan_ll_kaijiangballs_all);
		topClickLayout = (LinearLayout)findViewById(R.id.top_click);
		historyList = (ListView)findViewById(R.id.top_list_wangqikaijiang);
		topClickLayout.setOnClickListener(new KuaiSanLotteryClickListener(this));
		historyList.setOnItemClickListener(new KuaiSanLotteryItemClickListener(this));
		kaijianganimOne = (ImageView) findViewById(R.id.kuaisan_img_kaijianganimone);
		kaijianganimTwo = (ImageView) findViewById(R.id.kuaisan_img_kaijianganimtwo);
		kaijianganimThree = (ImageView) findViewById(R.id.kuaisan_img_kaijianganimthree);
		kaijiangAnimBallsLayout = (LinearLayout) findViewById(R.id.kuaisan_ll_kaijiangframeanimballs);
		// The frame animations are taken from each view's background, so kuaisankaijiang must be
		// an animation-list drawable, or the casts throw ClassCastException.
		kaijianganimOne.setBackgroundResource(R.drawable.kuaisankaijiang);
		kaijianganimTwo.setBackgroundResource(R.drawable.kuaisankaijiang);
		kaijianganimThree.setBackgroundResource(R.drawable.kuaisankaijiang);
		lightAnimOne = (AnimationDrawable)kaijianganimOne.getBackground();
		lightAnimTwo = (AnimationDrawable)kaijianganimTwo.getBackground();
		lightAnimThree = (AnimationDrawable)kaijianganimThree.getBackground();
		
		rankAllLayout = (LinearLayout) findViewById(R.id.lin_chose_rankall);
		rankUpLayout = (LinearLayout) findViewById(R.id.lin_chose_rankup);
		rankAllLayout.setOnTouchListener(new KuaiSanTouchListener(this));
		wanfaLayout = (LinearLayout) findViewById(R.id.kuaisan_wanfa_layout);
		historyIssueTv = (TextView) findViewById(R.id.lishikaijiang_qishu_tv);
		historyNumTv = (TextView) findViewById(R.id.lishikaijiang_num_tv);
		historyImg = (ImageView) findViewById(R.id.lishikaijiang_img);
		tongxuanLouTv = (TextView) findViewById(R.id.kuai3_tv_tongxuan_lou);
		
		rankAllLayout.setOnClickListener(this);
		editYusheLayout.setOnClickListener(this);
		yigelouTv = (TextView) findViewById(R.id.kuaisan_yigelou);
		hezhiLayout = (LinearLayout) findViewById(R.id.kuai3_ll_hezhi);
		hezhiLouziTv = (TextView) findViewById(R.id.kuaisan_hezhi_louzi);
		numRowOneRl = (RelativeLayout) findViewById(R.id.kuai3_rl_numrowone);
		numRowOneTitle = (TextView) findViewById(R.id.kuai3_tv_numrowone);
		numRowOneTip = (TextView) findViewById(R.id.kuai3_numrowone_tv);
		numRowTwoTip = (TextView) findViewById(R.id.kuai3_numrowtwo_tv);
		numRowOneGrid = (GridView) findViewById(R.id.kuai3_gv_numrowone);
		// Each grid adapter is given its item list and the same number that list was built with:
		// 23, 28, 30 and 29. The second-row adapter uses the constructor without that number.
		numRowOneAdapter = new KuaiSanGridAdapter(appContext, getNumRowOneItems(), lotteryId, numRowOneClick, 23);
		numRowOneGrid.setAdapter(numRowOneAdapter);
		sameNumAdapter = new KuaiSanGridAdapter(appContext, getSameNumItems(), lotteryId, pairClick, 28);
		pairAdapter = new KuaiSanGridAdapter(appContext, getPairItems(), lotteryId, pairClick, 30);
		tripleAdapter = new KuaiSanGridAdapter(appContext, getTripleItems(), lotteryId, pairClick, 29);
		numRowTwoRl = (RelativeLayout) findViewById(R.id.kuai3_rl_numrowtwo);
		numRowTwoTitle = (TextView) findViewById(R.id.kuai3_tv_numrowtwo);
		numRowTwoGrid = (GridView) findViewById(R.id.kuai3_gv_numrowtwo);
		numRowTwoAdapter = new KuaiSanGridAdapter(appContext, getNumRowTwoItems(), lotteryId, numRowTwoClick);
		numRowTwoGrid.setAdapter(numRowTwoAdapter);
		tongxuanRl = (RelativeLayout) findViewById(R.id.kuai3_rl_tongxuan);
		shakeImg = (ImageView) findViewById(R.id.shake_img);
		tongxuanTitle = (TextView) findViewById(R.id.kuai3_tv_tongxuan);
		tongxuanLayout = (LinearLayout) findViewById(R.id.kuai3_ll_tongxuan);
		hezhiRowOne = (LinearLayout) findViewById(R.id.kuai3_hezhi_rowone);
		hezhiRowTwo = (LinearLayout) findViewById(R.id.kuai3_hezhi_rowtwo);
		hezhiRowThree = (LinearLayout) findViewById(R.id.kuai3_hezhi_rowthree);
		hezhiRowFour = (LinearLayout) findViewById(R.id.kuai3_hezhi_rowfour);
		hezhiQuickLayout = (LinearLayout) findViewById(R.id.kuaisan_hezhi_ll_quickselected);
		hezhiDaBox = (CheckBox) findViewById(R.id.kuaisan_hezhi_cbx_da);
		// The quick boxes carry their range in small white text: 大 11-18, 小 3-10, 单 odd, 双 even.
		hezhiDaBox.setText(htmlHelper.parse("大"+htmlHelper.buildMarkup("#FFFFFF", getDensityBySP(10), " 11-18")));
		hezhiXiaoBox = (CheckBox) findViewById(R.id.kuaisan_hezhi_cbx_xiao);
		hezhiXiaoBox.setText(htmlHelper.parse("小"+htmlHelper.buildMarkup("#FFFFFF", getDensityBySP(10), " 3-10")));
		hezhiDanBox = (CheckBox) findViewById(R.id.kuaisan_hezhi_cbx_dan);
		hezhiDanBox.setText(htmlHelper.parse("单"+htmlHelper.buildMarkup("#FFFFFF", getDensityBySP(10), " 奇数")));
		hezhiShuangBox = (CheckBox) findViewById(R.id.kuaisan_hezhi_cbx_shuang);
		hezhiShuangBox.setText(htmlHelper.parse("双"+htmlHelper.buildMarkup("#FFFFFF", getDensityBySP(10), " 偶数")));
		this.clearButton.setVisibility(View.VISIBLE);
		this.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
		this.clearButton.setOnClickListener(this);
		
		hezhiDaBox.setOnClickListener(new KuaiSanBallCheckBoxClickListener(this, 16));
		hezhiXiaoBox.setOnClickListener(new KuaiSanBallCheckBoxClickListener(this, 17));
		hezhiDanBox.setOnClickListener(new KuaiSanBallCheckBoxClickListener(this, 18));
		hezhiShuangBox.setOnClickListener(new KuaiSanBallCheckBoxClickListener(this, 19));		
		
		tongxuanLayoutThree = (LinearLayout) findViewById(R.id.kuai3_tongxuan_llthree);
		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		tongxuanLayout.setOnClickListener(this);
		historyItems = new ArrayList<LotteryInfo>();
		historyAdapter = new KuaiSanHistoryAdapter(this, this, historyItems);
		historyList.setAdapter(historyAdapter);
		setTitleBackground(R.color.kuaisan_titlebg);
		// Posted so that the header height is measured after the first layout pass.
		mainScrollView.post(new KuaiSanHeaderHeightRunnable(this));
	}
	
	final Boolean noSelection()
	{
		// Counts only the five grid lists; the sum checkboxes and the toggle of ways 2 and 7 are
		// not part of it.
		return (getRowOneChecked() == 0 && getRowTwoChecked() == 0 
				&& getSameNumChecked() == 0 && getPairChecked() == 0
				&& getTripleChecked() == 0) ? 
				true : false;
	}
	
	private void postLayoutPanel()
	{	
		this.missionHeadLayout.post(new LayoutPanelRunnable(this));
	}
	
	/**
	 * Sets the sixteen sum checkboxes from the four quick boxes. 大 is tested first, then 小, then
	 * 单, then 双. The first checked box sets the range, and a checked box of the other kind narrows
	 * it. 大 with 单 checks 11, 13, 15 and 17; 小 with 双 checks 4, 6, 8 and 10. If both 大 and 小 are
	 * checked, 大 wins. With none checked, every sum is cleared.
	 */
	final void applyQuickSelection()
	{
		if (this.hezhiDaBox.isChecked())
		{
			for (KuaiSanNumberBall ball : getHezhiBalls())
			{
				if (ball.ballNumber > 10)
				{
					if (this.hezhiDanBox.isChecked())
					{
						if (ball.ballNumber % 2 == 0)
						{
							ball.checkBox.setChecked(false);
						}
						else
						{
							ball.checkBox.setChecked(true);
						}
					}
					else if (this.hezhiShuangBox.isChecked())
					{
						if (ball.ballNumber % 2 == 0)
							ball.checkBox.setChecked(true);
						else
							ball.checkBox.setChecked(false);
					}
					else
						ball.checkBox.setChecked(true);
				}
				else
					ball.checkBox.setChecked(false);
			}
		}
		else if (this.hezhiXiaoBox.isChecked())
		{
			for (KuaiSanNumberBall ball : getHezhiBalls())
			{
				if (ball.ballNumber < 11)
				{
					if (this.hezhiDanBox.isChecked())
					{
						if (ball.ballNumber % 2 == 0)
							ball.checkBox.setChecked(false);
						else
							ball.checkBox.setChecked(true);
					}
					else if (this.hezhiShuangBox.isChecked())
					{
						if (ball.ballNumber % 2 == 0)
							ball.checkBox.setChecked(true);
						else
							ball.checkBox.setChecked(false);
					}
					else
						ball.checkBox.setChecked(true);
				}
				else
					ball.checkBox.setChecked(false);
			}
		}
		else if (this.hezhiDanBox.isChecked())
		{
			for (KuaiSanNumberBall ball : getHezhiBalls())
			{
				if (ball.ballNumber % 2 != 0)
				{
					if (this.hezhiDaBox.isChecked())
					{
						if (ball.ballNumber > 10)
							ball.checkBox.setChecked(true);
						else
							ball.checkBox.setChecked(false);
					}						
					else if (this.hezhiXiaoBox.isChecked())
					{
						if (ball.ballNumber < 11)
							ball.checkBox.setChecked(true);
						else
							ball.checkBox.setChecked(false);
					}
					else
						ball.checkBox.setChecked(true);						
				}
				else
					ball.checkBox.setChecked(false);
			}
		}
		else if (this.hezhiShuangBox.isChecked())
		{
			for (KuaiSanNumberBall ball : getHezhiBalls())
			{
				if (ball.ballNumber % 2 == 0)
				{
					if (this.hezhiDaBox.isChecked())
					{
						if (ball.ballNumber > 10)
							ball.checkBox.setChecked(true);
						else
							ball.checkBox.setChecked(false);
					}						
					else if (this.hezhiXiaoBox.isChecked())
					{
						if (ball.ballNumber < 11)
							ball.checkBox.setChecked(true);
						else
							ball.checkBox.setChecked(false);
					}
					else
						ball.checkBox.setChecked(true);						
				}
				else
					ball.checkBox.setChecked(false);
			}
		}
		else
		{
			clearHezhiChecks();
		}
	}
	
	/**
	 * 
	 * @function 校验胆码选择
	 */
	final boolean validateTongxuan()
	{
		// Returns true when the banker and drag rows share no number and the banker row is within
		// its limit: 1 for way 8, 2 for way 9. Every other way only needs the overlap check. Way 9
		// also sets the confirm button to enabled without the random option.
		boolean flag = false;		
		if (hasDuplicateSelection())
		{
			showToast("胆码和拖码不能重复");
		}
		else
		{
			int rowOneCount = countNumRowOne();
			if (this.getPlayWayType() == 8)
			{
				if (rowOneCount > 1) 
				{
					showToast("胆码最多选择1个");
				}
				else
				{
					flag = true;
				}
			}			
			else if (this.getPlayWayType() == 9)
			{
				updateConfirmButton(true, false);
				if (rowOneCount > 2) 
				{
					showToast("胆码最多选择2个");
				}
				else
				{
					flag = true;
				}
			}
			else
			{
				flag = true;
			}
		}
		return flag;
	}
	
	/**
	 * 
	 * @function 判断是否重复选择
	 */
	final boolean hasDuplicateSelection()
	{
		// Compares the lists position by position, so index i must mean the same number in each
		// list. All three lists are built by buildDescNumberList with 6 and 3. The second loop
		// covers way 3, whose pair row and different row may not pick the same number.
		boolean duplicate = false;
		int rowOneSize = getNumRowOneItems().size();
		for (int i = 0; i < rowOneSize; i++){
			if (((BetItemTag)getNumRowOneItems().get(i)).isSelected() &&
				((BetItemTag)getNumRowTwoItems().get(i)).isSelected())
			{
				duplicate = true;
				return duplicate;
			}
		}	
		int sameNumSize = getSameNumItems().size();
		for (int i = 0; i < sameNumSize; i++){
			if (((BetItemTag)getSameNumItems().get(i)).isSelected() &&
				((BetItemTag)getNumRowTwoItems().get(i)).isSelected())
			{
				duplicate = true;
				return duplicate;
			}
		}		
		return duplicate;
	}
	
	private void resetSelection()
	{
		// Clears every grid list, sum checkbox and quick box whatever the way, sets the amount to
		// 0 and gives the clear button its empty look.
		clearSelection(getNumRowTwoItems());
		clearSelection(getNumRowOneItems());
		clearSelection(getSameNumItems());
		clearSelection(getTripleItems());
		clearSelection(getPairItems());		
		clearHezhiChecks();
		clearQuickChecks();
		// The branch depends on the type at the time of the call, which from setPlayWay is still
		// the old way. A toggle way gets its toggle turned off, and every other way gets its
		// adapters redrawn.
		if ((getPlayWayType() != 7) && (getPlayWayType() != 2))
		{
			this.numRowOneAdapter.notifyDataSetChanged();
			this.numRowTwoAdapter.notifyDataSetChanged();
			this.sameNumAdapter.notifyDataSetChanged();
			this.tripleAdapter.notifyDataSetChanged();
			this.pairAdapter.notifyDataSetChanged();
			updateConfirmButton(false, true);
		}
		else
		{
			setTongxuanActive(false);
			updateConfirmButton(false, false);
		}		
		updateBetAmount(0, getPlayWayType(), true);
		this.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
	}

	private void clearHezhiChecks()
	{
		for (KuaiSanNumberBall ball : getHezhiBalls())
		{
			ball.checkBox.setChecked(false);
		}
	}
	
	final void clearQuickChecks()
	{		
		this.hezhiDaBox.setChecked(false);
		this.hezhiXiaoBox.setChecked(false);
		this.hezhiDanBox.setChecked(false);
		this.hezhiShuangBox.setChecked(false);
	}
		
	/**
	 * Clears the picks, then makes a random pick for the current way, using RandomUtil's values as
	 * 1-based indices into the lists. Ways 2, 7, 8 and 9 pick nothing, and the amount is recounted
	 * afterwards in every case.
	 */
	private void randomPick()
	{
		resetSelection();
		try
		{
			switch(getPlayWayType())
			{
				case 0: 
					// Index value - 1 in the sum list holds sum value + 2, so 1 checks sum 3 and
					// 16 checks sum 18.
					int[] value = RandomUtil.generateUniqueRandoms(1, 16);
					getHezhiBalls().get(value[0] - 1).checkBox.setChecked(true);
					break;
				case 1:
					int[] value21 = RandomUtil.generateUniqueRandoms(1, 6);
					((BetItemTag) getTripleItems().get(value21[0]-1)).setSelected(true);
					tripleAdapter.notifyDataSetChanged();
					break;
				case 3: //二同号单选
					// The first value goes to the pair row and the second to the different row;
					// hasDuplicateSelection refuses the same index in both.
					int[] value2 = RandomUtil.generateUniqueRandoms(2, 6);
					((BetItemTag) getSameNumItems().get(value2[0] - 1)).setSelected(true);
					sameNumAdapter.notifyDataSetChanged();

					((BetItemTag) getNumRowTwoItems().get(value2[1] - 1))
							.setSelected(true);
					numRowTwoAdapter.notifyDataSetChanged();
					break;
				case 4://二同号复选
					int[] value1 = RandomUtil.generateUniqueRandoms(1, 6);					
					((BetItemTag) getPairItems().get(value1[0] - 1)).setSelected(true);
					pairAdapter.notifyDataSetChanged();
					break;
				case 5://三不同
					int[] value22 = RandomUtil.generateUniqueRandoms(3, 6);					
					for (int i = 0; i < value22.length; i++) {						
						((BetItemTag)getNumRowOneItems().get(value22[i] - 1)).setSelected(true);
					}					
					numRowOneAdapter.notifyDataSetChanged();
					break;
				case 6://二不同
					int[] value3 = RandomUtil.generateUniqueRandoms(2, 6);					
					for (int i = 0; i < value3.length; i++) {						
						((BetItemTag)getNumRowOneItems().get(value3[i] - 1)).setSelected(true);
					}
					numRowOneAdapter.notifyDataSetChanged();
					break;
				default:
					break;				
			}
		}
		catch (RandomRangeException exception)
		{
			// On RandomRangeException the trace is printed, and the amount is still recounted
			// below from whatever was set before the failure.
			exception.printStackTrace();
		}
		
		updateBetAmount(getBetAmount(), getPlayWayType(), true);
	}
	
	/**
	 * Charges 2 for each bet that BetUtil.countBets finds in buildBetContent, so 3 bets cost 6. In
	 * the 胆拖 ways with no banker picked, the amount is 0 whatever countBets returns.
	 */
	final int getBetAmount()
	{
		return BetUtil.countBets(buildBetContent(), (byte) 44, getPlayWayType()) * 
				(isDanTuo() && (countNumRowOne() == 0) ? 0 : 2);			
	}
	
	/**
	 * Returns the largest number after the first two characters of a checked ball's title, or 0
	 * when nothing is checked. With a title such as "￥ 240" that is 240, which onAmountChanged
	 * treats as the bonus.
	 */
	private int maxCheckedValue()
	{
		int max = 0;
		for (KuaiSanNumberBall ball : getHezhiBalls())
		{
			if (ball.checkBox.isChecked() && Integer.valueOf(ball.title.substring(2)) > max)
				max = Integer.valueOf(ball.title.substring(2));			
		}
		return max;
	}
	
	/**
	 * min starts at 0, which stands for "none yet", so the first checked value sets it. With
	 * checked titles "￥ 9" and "￥ 240" the result is 9, and with none checked it is 0.
	 */
	private int minCheckedValue()
	{
		int min = 0;
		for (KuaiSanNumberBall ball : getHezhiBalls())
		{
			int value = Integer.valueOf(ball.title.substring(2));			
			if (ball.checkBox.isChecked())
			{
				if (min == 0)
					min = value;
				else
				{
					if (value < min)
						min = value;
				}
			}				
		}
		return min;
	}
	
	/**
	 * Redraws the newest draw from lastIssues. The tip shows the issue's last two characters, with
	 * 正在开奖 while kaijiangRunning is set. The dice follow the issue's noteText split on spaces.
	 */
	final void updateLastResult()
	{
		if (this.lastIssues == null)
			return;
		if (!StringUtils.isEmpty(parseWanfaItems(this.lastIssues).get(0).issueText().trim()))
		{
			String lastResult = parseWanfaItems(this.lastIssues).get(0).issueText();
			String substring = lastResult.substring(lastResult.length() - 2);
			if (kaijiangRunning)
				this.lastResultTipTv.setText(substring + "期" + "正在开奖 ");
			else
				this.lastResultTipTv.setText(substring + "期" + "开奖 ");
		}
		// 最近开奖
		String[] strChosenResult = parseWanfaItems(this.lastIssues).get(0).noteText().trim().split(" ");
		
		// Nothing is drawn unless noteText splits into exactly three tokens and lightAnimOne is
		// not running.
		if ((strChosenResult.length == 3) && (!lightAnimOne.isRunning()))
		{
			this.kaijiangTv.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/newnum.ttf"));
			this.kaijiangTv.getPaint().setFakeBoldText(true);
			// For tokens such as "01 03 05", substring(1) gives 1, 3 and 5 for ChineseNumber,
			// while the whole token picks the icon. Any token other than 01 to 05 shows face 6.
			this.kaijiangTv.setText(ChineseNumber.format(Integer.valueOf(strChosenResult[0].substring(1)).intValue()) 
					+ " " 
					+ ChineseNumber.format(Integer.valueOf(strChosenResult[1].substring(1)).intValue()) 
					+ " " 
					+ ChineseNumber.format(Integer.valueOf(strChosenResult[2].substring(1)).intValue()));
			if (kaijiangRunning)
			{
				kaijiangBallsLayout.setVisibility(View.GONE);
				kaijiangAnimBallsLayout.setVisibility(View.VISIBLE);
				kaijiangBallsAllLayout.setVisibility(View.GONE);
			}			
			else
			{
				kaijiangBallsAllLayout.setVisibility(View.VISIBLE);
				kaijiangBallsLayout.setVisibility(View.VISIBLE);
				kaijiangAnimBallsLayout.setVisibility(View.GONE);
			}
			this.kaijiangOneUp.setImageResource(getPlayWayIconRes(strChosenResult[0]));								
			this.kaijiangTwoUp.setImageResource(getPlayWayIconRes(strChosenResult[1]));											
			this.kaijiangThreeUp.setImageResource(getPlayWayIconRes(strChosenResult[2]));		
			// Traced over calls while flashPending is set: flashCount 0 shows yellow, 1 normal and
			// 2 yellow, after which it reaches 3 and flashPending clears. The next call resets the
			// count to 0 and draws normal faces.
			if (flashPending)
			{
				// 新开奖号码在黄、白之间闪烁
				if (flashCount % 2 == 0)
				{		
					this.kaijiangOne.setImageResource(getYellowIconRes(strChosenResult[0]));
					this.kaijiangTwo.setImageResource(getYellowIconRes(strChosenResult[1]));
					this.kaijiangThree.setImageResource(getYellowIconRes(strChosenResult[2]));
				}				
				else
				{												
					this.kaijiangOne.setImageResource(getPlayWayIconRes(strChosenResult[0]));
					this.kaijiangTwo.setImageResource(getPlayWayIconRes(strChosenResult[1]));
					this.kaijiangThree.setImageResource(getPlayWayIconRes(strChosenResult[2]));
				}
				this.flashCount += 1;
				if (this.flashCount == 3){
					this.flashPending = false;
				}
			}
			else
			{
				this.flashCount = 0;
				this.kaijiangOne.setImageResource(getPlayWayIconRes(strChosenResult[0]));
				this.kaijiangTwo.setImageResource(getPlayWayIconRes(strChosenResult[1]));
				this.kaijiangThree.setImageResource(getPlayWayIconRes(strChosenResult[2]));
			}
		}
	}
	
	final void checkStopped()
	{
		if (stopped)
		{			
			return;
		}
	}
	
	ArrayList<KuaiSanNumberBall> hezhiItems;
	
	/**
	 * Built once, one ball per value 3 to 18 in that order, so index i holds value i + 3.
	 * randomPick, hzNumbers and the 805 reply's missing values all rely on this order.
	 */
	private ArrayList<KuaiSanNumberBall> getHezhiBalls()
	{
		if (this.hezhiItems == null)
		{
			this.hezhiItems = new ArrayList<KuaiSanNumberBall>();
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 3, "￥ 240", R.id.kuaisan_hezhi_cbx_san,
					R.id.kuaisan_hezhi_lou_san, R.id.kuaisan_hezhi_money3));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 4, "￥ 80", R.id.kuaisan_hezhi_cbx_si,
					R.id.kuaisan_hezhi_lou_si, R.id.kuaisan_hezhi_money4));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 5, "￥ 40", R.id.kuaisan_hezhi_cbx_wu,
					R.id.kuaisan_hezhi_lou_wu, R.id.kuaisan_hezhi_money5));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 6, "￥ 25", R.id.kuaisan_hezhi_cbx_liu,
					R.id.kuaisan_hezhi_lou_liu, R.id.kuaisan_hezhi_money6));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 7, "￥ 16", R.id.kuaisan_hezhi_cbx_qi,
					R.id.kuaisan_hezhi_lou_qi, R.id.kuaisan_hezhi_money7));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 8, "￥ 12", R.id.kuaisan_hezhi_cbx_ba,
					R.id.kuaisan_hezhi_lou_ba, R.id.kuaisan_hezhi_money8));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 9, "￥ 10", R.id.kuaisan_hezhi_cbx_jiu,
					R.id.kuaisan_hezhi_lou_jiu, R.id.kuaisan_hezhi_money9));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 10, "￥ 9", R.id.kuaisan_hezhi_cbx_shi,
					R.id.kuaisan_hezhi_lou_shi, R.id.kuaisan_hezhi_money10));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 11, "￥ 9", R.id.kuaisan_hezhi_cbx_shiyi,
					R.id.kuaisan_hezhi_lou_shiyi, R.id.kuaisan_hezhi_money11));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 12, "￥ 10", R.id.kuaisan_hezhi_cbx_shier,
					R.id.kuaisan_hezhi_lou_shier, R.id.kuaisan_hezhi_money12));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 13, "￥ 12", R.id.kuaisan_hezhi_cbx_shisan,
					R.id.kuaisan_hezhi_lou_shisan, R.id.kuaisan_hezhi_money13));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 14, "￥ 16", R.id.kuaisan_hezhi_cbx_shisi,
					R.id.kuaisan_hezhi_lou_shisi, R.id.kuaisan_hezhi_money14));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 15, "￥ 25", R.id.kuaisan_hezhi_cbx_shiwu,
					R.id.kuaisan_hezhi_lou_shiwu, R.id.kuaisan_hezhi_money15));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 16, "￥ 40", R.id.kuaisan_hezhi_cbx_shiliu,
					R.id.kuaisan_hezhi_lou_shiliu, R.id.kuaisan_hezhi_money16));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 17, "￥ 80", R.id.kuaisan_hezhi_cbx_shiqi,
					R.id.kuaisan_hezhi_lou_shiqi, R.id.kuaisan_hezhi_money17));
			this.hezhiItems.add(new KuaiSanNumberBall(this, (byte) 13, 18, "￥ 240", R.id.kuaisan_hezhi_cbx_shiba,
					R.id.kuaisan_hezhi_lou_shiba, R.id.kuaisan_hezhi_money18));
		}
		return this.hezhiItems;
	}

	/**
	 * Lottery id 018 never shows the preset row. Other lotteries show it only for ways 0, 5 and 6.
	 */
	private void updateYusheVisibility(byte wayCode)
	{
		if (lotteryId.equals("018"))
		{
			editYusheLayout.setVisibility(View.GONE);
			loadProjectTv.setVisibility(View.GONE);
		}
		else if (DateFormatter.contains(wayCode, new int[]{0, 5, 6}))
		{
			editYusheLayout.setVisibility(View.VISIBLE);
			loadProjectTv.setVisibility(View.VISIBLE);
		}
		else
		{
			editYusheLayout.setVisibility(View.GONE);
			loadProjectTv.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Way 0 shows a range, 9-240. Ways 2, 5 and 9 read 40, ways 6 and 8 read 8, and way 7 reads
	 * 10. Any code outside 0 to 9 leaves the previous text.
	 */
	private void setSingleBonusText(byte wayCode)
	{
		if (wayCode == 0)
		{
			singleBonusText = "9-240";
		}
		else if (wayCode == 1)
		{
			singleBonusText = "240";
		}
		else if (wayCode == 2)
		{
			singleBonusText = "40";
		}
		else if (wayCode == 3)
		{
			singleBonusText = "80";
		}
		else if (wayCode == 4)
		{
			singleBonusText = "15";
		}
		else if ((wayCode == 5) || (wayCode == 9))
		{
			singleBonusText = "40";
		}
		else
		{
			if ((wayCode != 6) && (wayCode != 8)) {
				if (wayCode == 7){
					singleBonusText = "10";
				}
			}
			else
				singleBonusText = "8";			
		}
	}
	
	/**
	 * Takes the last two characters of issueNo, or nothing when issueNo is empty or has at most
	 * two characters. Title and playWayLabel get the same text, so way 5 in an issue ending in 07
	 * gives "三不同号 07期". playWayLabel then names the ticket and goes to the preset screen. Each
	 * 1583 reply calls this again, so the title follows the issue.
	 */
	void updateTitleText(byte wayCode)
	{		
		String issueStr = "";
		if ((!StringUtils.isEmpty(this.issueNo)) && (this.issueNo.length() > 2))
			issueStr = this.issueNo.substring(this.issueNo.length() - 2);
		if (wayCode == 0)
		{
			setIssueText("和值 " + issueStr + "期");
			playWayLabel = ("和值 " + issueStr + "期");
		}
		else if (wayCode == 1)
		{
			setIssueText("三同号单选 " + issueStr + "期");
			playWayLabel = ("三同号单选 " + issueStr + "期");
		}
		else if (wayCode == 2)
		{
			setIssueText("三同号通选 " + issueStr + "期");
			playWayLabel = ("三同号通选 " + issueStr + "期");
		}
		else if (wayCode == 3)
		{
			setIssueText("二同号单选 " + issueStr + "期");
			playWayLabel = ("二同号单选 " + issueStr + "期");
		}
		else if (wayCode == 4)
		{
			setIssueText("二同号复选 " + issueStr + "期");
			playWayLabel = ("二同号复选 " + issueStr + "期");
		}
		else if (wayCode == 5)
		{
			setIssueText("三不同号 " + issueStr + "期");
			playWayLabel = ("三不同号 " + issueStr + "期");
		}
		else if (wayCode == 6)
		{
			setIssueText("二不同号 " + issueStr + "期");
			playWayLabel = ("二不同号 " + issueStr + "期");
		}
		else if (wayCode == 7)
		{
			setIssueText("三连号通选 " + issueStr + "期");
			playWayLabel = ("三连号通选 " + issueStr + "期");
		}
		else if (wayCode == 8)
		{
			setIssueText("二不同号胆拖 " + issueStr + "期");
			playWayLabel = ("二不同号胆拖 " + issueStr + "期");
		}
		else if (wayCode == 9)
		{
			setIssueText("三不同号胆拖 " + issueStr + "期");
			playWayLabel = ("三不同号胆拖 " + issueStr + "期");
		}
		baseLayout.titleText.setTextColor(getResources().getColorStateList(R.drawable.basetitlebar_btncolor_kuaisan));
	}
	
	private void clearMissionValues(byte wayCode)
	{
		if (wayCode == 2)
		{
			tongxuanLouTv.setText("-");
		}
		else if (wayCode == 7)
		{
			tongxuanLouTv.setText("-");
		}
		else if (wayCode == 1)
		{
			tripleAdapter.setNumbers((String[]) null);
			tripleAdapter.notifyDataSetChanged();
		}
		else if (wayCode == 3)
		{
			sameNumAdapter.setNumbers((String[]) null);
			sameNumAdapter.notifyDataSetChanged();
			numRowTwoAdapter.setNumbers((String[]) null);
			numRowTwoAdapter.notifyDataSetChanged();
		}
		else if (wayCode == 4)
		{
			pairAdapter.setNumbers((String[]) null);
			pairAdapter.notifyDataSetChanged();
		}
		else if (wayCode == 5 || wayCode == 6)
		{
			numRowOneAdapter.setNumbers((String[]) null);
			numRowOneAdapter.notifyDataSetChanged();
			numRowTwoAdapter.setNumbers((String[]) null);
			numRowTwoAdapter.notifyDataSetChanged();
		}
		else if (wayCode == 8 || wayCode == 9)
		{
			numRowOneAdapter.setNumbers((String[]) null);
			numRowOneAdapter.notifyDataSetChanged();
			numRowTwoAdapter.setNumbers((String[]) null);
			numRowTwoAdapter.notifyDataSetChanged();
		}
		for (int i = 0; i < getHezhiBalls().size(); i++)
		{
			((KuaiSanNumberBall) getHezhiBalls().get(i)).setValue(null);
		}
	}
	
	/**
	 * Shows or hides the sixteen per-sum missing labels by id.
	 */
	private void setHezhiLouVisible(boolean visible)
	{
		findViewById(R.id.kuaisan_hezhi_lou_san).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_si).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_wu).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_liu).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_qi).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_ba).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_jiu).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_shi).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_shiyi).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_shier).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_shisan).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_shisi).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_shiwu).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_shiliu).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_shiqi).setVisibility(visible ? View.VISIBLE : View.GONE);
		findViewById(R.id.kuaisan_hezhi_lou_shiba).setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Only the shake image is tied to this flag.
	 */
	private void setMissionVisible(boolean visible)
	{
		if (visible)
			shakeImg.setVisibility(View.VISIBLE);
		else
			shakeImg.setVisibility(View.GONE);
	}	

	/**
	 * Turns the whole-set toggle of ways 2 and 7 on when activeIconResId is true. That highlights
	 * the labels, sets the amount to 2 (one bet), sets allSelected and enables confirm without the
	 * random option. False reverses every one of these steps.
	 */
	private void setTongxuanActive(boolean activeIconResId) 
	{
		if (activeIconResId) 
		{		
			this.tongxuanLayout.setBackgroundResource(R.drawable.kuaisan_touzhu_bg_pressed);
			this.tongxuanTvOne.setTextColor(getResources().getColor(R.color.yellow));
			this.tongxuanTvTwo.setTextColor(getResources().getColor(R.color.yellow));
			this.tongxuanTvThree.setTextColor(getResources().getColor(R.color.yellow));
			this.tongxuanTvFour.setTextColor(getResources().getColor(R.color.yellow));
			this.tongxuanTvFive.setTextColor(getResources().getColor(R.color.yellow));
			this.tongxuanTvSix.setTextColor(getResources().getColor(R.color.yellow));
			updateBetAmount(2, getPlayWayType(), true);
			this.allSelected = true;
			updateConfirmButton(true, false);			
			this.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
		} else {
			this.tongxuanLayout.setBackgroundResource(R.drawable.kuaisan_touzhu_bg);
			this.tongxuanTvOne.setTextColor(getResources().getColor(R.color.white1));
			this.tongxuanTvTwo.setTextColor(getResources().getColor(R.color.white1));
			this.tongxuanTvThree.setTextColor(getResources().getColor(R.color.white1));
			this.tongxuanTvFour.setTextColor(getResources().getColor(R.color.white1));
			this.tongxuanTvFive.setTextColor(getResources().getColor(R.color.white1));
			this.tongxuanTvSix.setTextColor(getResources().getColor(R.color.white1));
			updateBetAmount(0, getPlayWayType(), true);
			this.allSelected = false;
			updateConfirmButton(false, false);			
			this.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
		}
	}
	
	private void buildLastResultText(ArrayList<LotteryInfo> lastResults)
	{
		MessageBoxModel msgBox = new MessageBoxModel();
		for (int i = 0; i < lastResults.size(); i++) 
		{
			Spanned strIssue = Html.fromHtml("<font color='#000000'>"+lastResults.get(i).issueText()+
					"</font><font color='#ff0000'>"+"&#160;&#160;&#160;" + lastResults.get(i).batchText() +"&#160;&#160;&#160;"+
					"</font><font color='#008aff'>"+lastResults.get(i).noteText()+"</font>");
			msgBox.addSpanned(strIssue);
		}
	}
	
	/** 
	 * 请求resend
	 */
	@Override
	public void NeedResend(int cmd, Message msg) 
	{
		// Resends the stored request: 1544 as a TextModePacket and 1583 as a ContentPacket. Any
		// other command, or a command with no stored request, is dropped.
		if (cmd == 1583)
			this.waitingResult = false;
		RequestBean packet = getRequestBean(cmd);
		if (packet != null) {
			if (cmd == 1544) {
				TextModePacket issuePacket = (TextModePacket)packet;
				this.requestSender.send(getClassName(), issuePacket);
			} else if (cmd == 1583) {
				ContentPacket smartPacket = (ContentPacket)packet;
				this.requestSender.send(getClassName(), smartPacket);
			}
		}
	}	
	
	/** 
	 * 请求处理返回，更新
	 */
	@Override
	public void ResponseSuccess(int cmd, Message msg)
	{
		// waitingResult clears for 1583 before anything else, and the wait dialog closes for every
		// reply.
		if (cmd == 1583)
			this.waitingResult = false;
		closeLogoWaitDialog();
		
		if (cmd == 1544) 
		{
			IssueListResponse rspIssueList = (IssueListResponse)msg.obj;
			// An empty issue list, or one whose newest issue is unchanged, leaves the draw display
			// and history as they are.
			if ((rspIssueList.issues != null) && (rspIssueList.issues.size() != 0)
					&& handleIssueChange(rspIssueList))
			{
				// Message 1 reaches timerHandler only when resultCount is positive, before the new
				// list is stored.
				if (this.resultCount > 0)
				{
					Message msg2 = Message.obtain();
					msg2.what = 1;
					timerHandler.sendMessage(msg2);
				}			
				// The new list is stored first, because parseWanfaItems and updateLastResult both
				// read lastIssues.
				this.lastIssues = new String[rspIssueList.issues.size()];
				rspIssueList.issues.toArray(this.lastIssues);
				buildLastResultText(parseWanfaItems(this.lastIssues));
				historyItems = parseWanfaItems(this.lastIssues);
				historyAdapter.setItems(historyItems);
				historyAdapter.notifyDataSetChanged();
				updateLastResult();
			}
		}
		else if (cmd == 1583) //current count down
		{
			GcHallLotteryList rspLotteryList = (GcHallLotteryList)msg.obj;
			// Only a reply whose soldCount equals this screen's lotteryId is used; any other reply
			// is ignored.
			if (rspLotteryList.soldCount.equals(this.lotteryId))
			{
				if (!StringUtils.isEmpty(rspLotteryList.winCount))
				{
					this.prizeCap = Integer.parseInt(rspLotteryList.winCount);
				}
				// While issueNo is null the reply's dayCount is only stored. After that, an empty
				// dayCount marks sale as closed: stopped is set and the method returns before the
				// countdown is touched. A dayCount that differs from a non-empty issueNo opens the
				// issue-end dialog.
				if (this.issueNo != null)
				{				
					if (rspLotteryList.dayCount.equals(""))
					{
						showToast("此彩种已经截期");
						this.issueNo = rspLotteryList.dayCount;
						this.stopped = true;					
						checkStopped();
						return;
					}				
					if ((!this.issueNo.equals(rspLotteryList.dayCount)) && 
							(!this.issueNo.equals("")))					
						showIssueEndDialog(rspLotteryList);				
					this.issueNo = rspLotteryList.dayCount;				
					updateTitleText(getPlayWayType());
					if (!this.subscribed)
					{
						this.requestSender.send(getClassName(), PacketFactory.buildPacket1544(getHandler(),
								getClientInfo(), this.lotteryId, (byte)5));
					}
					this.subscribed = true;
				} else
					this.issueNo = rspLotteryList.dayCount;
				// pendingCount is read as H:M:S. "00:04:35" gives countdownText "04:35", the part
				// after the first colon, and countdownSeconds 0*3600 + 4*60 + 35 = 275. A value
				// with fewer than two colons throws ArrayIndexOutOfBoundsException.
				this.countdownText = rspLotteryList.pendingCount.substring(rspLotteryList.pendingCount.indexOf(":") + 1, 
						rspLotteryList.pendingCount.length());			
				String[] arrayTime = rspLotteryList.pendingCount.split(":");			
				int val1 = Integer.parseInt(arrayTime[0]) * 3600 +
						Integer.parseInt(arrayTime[1]) * 60;			
				this.countdownSeconds = (val1 + Integer.parseInt(arrayTime[2]));
				
				// The new seconds are handed to showResultHandler as message 1.
				Message msgg = new Message();
				msgg.what = 1;
				showResultHandler.sendMessage(msgg);
			}
		} 
		else if (cmd == 805 && msg.obj != null) 
		{
			// Records are newest first; the newest becomes lastBall and fills the current way's
			// grids.
			ArrayList<DataMissionBall> missionObj = (ArrayList<DataMissionBall>)msg.obj;
			this.missionBalls = (ArrayList<DataMissionBall>)msg.obj;
			if (missionObj.size() > 0){
				this.hasMissionData = true;
				this.lastBall = (DataMissionBall)missionObj.get(0);
				updateRowsByType(this.lastBall, getPlayWayType());
				
				// The sum missing values are applied only when the string has at least 13 entries.
				// Each value goes to the ball at the same index, and the largest is tracked, so
				// "5,0,12" makes 12 the maximum.
				int number = this.lastBall.getHzYl().split(",").length;
				if (number >= 13)
				{
					int maxNumber = 0;
					for (int i = 0; i < number; i++)
					{
						int val = Integer.parseInt(this.lastBall.getHzYl().split(",")[i]);
						((KuaiSanNumberBall)getHezhiBalls().get(i)).setValue("" + val);
						maxNumber = maxNumber < val ? val : maxNumber;
					}
					// 遗漏值最大的和值高亮显示
					for (int i = 0; i < number; i++)
					{
						// Every ball whose value equals the maximum is recolored, so tied values
						// all light up. Colors set by earlier replies are not reset.
						KuaiSanNumberBall ball = ((KuaiSanNumberBall)getHezhiBalls().get(i));
						if (ball.getValue().equals("" + maxNumber))
						{
							((KuaiSanNumberBall)getHezhiBalls().get(i)).valueView.setTextColor(
									getResources().getColor(R.color.kuaisan_kaijiangtime));
						}
					}
				}
			}
			// Opens the trend table by itself once at least 30 records have arrived, as happens
			// after onMissionShow asks for 30.
			if (this.missionBalls.size() >= minDataCount) 
			{
				showMissionPanel();
			}
		}
		if (this.firstResponse)
		{
			this.refreshHandler.sendEmptyMessage(2);
			this.firstResponse = false;
		}
	}
	
	/** 
	 * 当请求返回错误时，处理返回
	 */
	@Override
	public void ResponseError(int cmd, Message msg, boolean needDialog)
	{
		// Only the wait dialog and waitingResult are handled; nothing is retried here.
		closeLogoWaitDialog();
		if (cmd == 1583) 
			this.waitingResult = false;
	}
	
	/**
	 * tipsVisible stops repeated amount changes from restarting the show animation. setFillAfter
	 * keeps the bar in its end state.
	 */
	public void showTips()
	{
		if (this.tipsVisible)
			return;
		this.tipsLayout.clearAnimation();
		this.tipsVisible = true;
		this.tipsLayout.setVisibility(View.VISIBLE);
		
		this.animation = AnimationUtils.loadAnimation(this, R.anim.tipsvisiable);
		this.animation.setFillAfter(true);
		this.animation.setAnimationListener(new TipsShowAnimationListener(this));
		this.tipsLayout.startAnimation(this.animation);
	}

	/**
	 * Runs the hide animation only while the tips are shown; HideOnAnimationEndListener handles
	 * its end.
	 */
	public void hideTips()	{
		if (!this.tipsVisible)
			return;
		this.tipsLayout.clearAnimation();
		this.tipsVisible = false;
		this.animation = AnimationUtils.loadAnimation(this, R.anim.tipsgone);
		this.animation.setAnimationListener(new HideOnAnimationEndListener(this));
		this.tipsLayout.startAnimation(this.animation);
	}
	
	/**
	 * Posted to missionPager so that the header scroll runs after pending layout.
	 */
	@Override
	public void hideHeader() 
	{
		this.missionPager.post(new KuaiSanScrollRunnable(this));
	}	
	
	public boolean isDanTuo()
	{
		return ((getPlayWayType() == 8) || (getPlayWayType() == 9));
	}
	
	/**
	 * Turns the current way's picks into a map from row to picked numbers as text. Key 0 is the
	 * first row (sums, triples, pairs, pair numbers or bankers), and key 1 is the second row for
	 * ways 3, 8 and 9. Checking sums 4 and 17 in way 0 gives {0: ["4", "17"]}. Toggle ways 2 and 7
	 * always put their fixed full set under key 0, whatever the toggle state. An unknown way gives
	 * an empty map.
	 */
	public HashMap<Integer, Vector<String>> buildBetContent()
	{
		HashMap<Integer, Vector<String>> hashMap;
		hashMap = new HashMap<Integer, Vector<String>>();
		int i;
		switch(getPlayWayType())
		{
			case 0: 
				hashMap.put(0, new Vector<String>());
				for (KuaiSanNumberBall ball : getHezhiBalls())
				{
					if (ball.checkBox.isChecked())
						((Vector<String>)hashMap.get(0)).add(ball.ballNumber + "");
				}
				break;
			case 1:
				hashMap.put(0, new Vector<String>());
				i = 0;
				while (i < getTripleItems().size())
				{
					if (((BetItemTag)getTripleItems().get(i)).isSelected())
					{
						int j = Integer.parseInt(((BetItemTag)getTripleItems().get(i)).getNumber());
						((Vector<String>)hashMap.get(0)).add(j+"");
					}
					i++;
				}
				break;
			case 3:
				hashMap.put(0, new Vector<String>());
				hashMap.put(1, new Vector<String>());
				int length = getSameNumItems().size();
				for (i = 0; i < length; i++){
					if (((BetItemTag)getSameNumItems().get(i)).isSelected()){
						((Vector<String>)hashMap.get(0)).add(((BetItemTag)getSameNumItems().get(i)).getNumber()+"");
					}
				}
				length = getNumRowTwoItems().size();
				for (i = 0; i < length; i++){
					if (((BetItemTag)getNumRowTwoItems().get(i)).isSelected()){
						((Vector<String>)hashMap.get(1)).add(((BetItemTag)getNumRowTwoItems().get(i)).getNumber()+"");
					}
				}
				break;
			case 4:
				hashMap.put(0, new Vector<String>());
				i = 0;
				int len = getPairItems().size();
				while (i < len)
				{
					if (((BetItemTag)getPairItems().get(i)).isSelected())
					{
						int k = Integer.parseInt(((BetItemTag)getPairItems().get(i)).getNumber());
						((Vector<String>)hashMap.get(0)).add(k+"");
					}
					i++;
				}
				break;
			case 7:
				hashMap.put(0, new Vector<String>());
				((Vector<String>)hashMap.get(0)).add("123,234,345,456");
				break;
			case 2:
				hashMap.put(0, new Vector<String>());
				((Vector<String>)hashMap.get(0)).add("111,222,333,444,555,666");
				break;
			case 5:
				hashMap.put(0, new Vector<String>());
				i = 0;
				int len2 = getNumRowOneItems().size();
				while (i < len2)
				{
					if (((BetItemTag)getNumRowOneItems().get(i)).isSelected())
					{
						int m = Integer.parseInt(((BetItemTag)getNumRowOneItems().get(i)).getNumber());
						((Vector<String>)hashMap.get(0)).add(m+"");
					}
					i++;
				}
				break;
			case 6:
				hashMap.put(0, new Vector<String>());
				i = 0;
				int len1 = getNumRowOneItems().size();
				while (i < len1)
				{
					if (((BetItemTag)getNumRowOneItems().get(i)).isSelected())
					{
						int p = Integer.parseInt(((BetItemTag)getNumRowOneItems().get(i)).getNumber());
						((Vector<String>)hashMap.get(0)).add(p+"");
					}
					i++;
				}				
				break;
			case 8:
			case 9:
				hashMap.put(0, new Vector<String>());
				hashMap.put(1, new Vector<String>());
				
				int len4 = getNumRowOneItems().size();
				for (i = 0; i < len4; i++){
					if (((BetItemTag)getNumRowOneItems().get(i)).isSelected()){
						((Vector<String>)hashMap.get(0)).add(((BetItemTag)getNumRowOneItems().get(i)).getNumber()+"");
					}
				}
				
				int len3 = getNumRowTwoItems().size();
				for (i = 0; i < len3; i++){
					if (((BetItemTag)getNumRowTwoItems().get(i)).isSelected()){
						((Vector<String>)hashMap.get(1)).add(((BetItemTag)getNumRowTwoItems().get(i)).getNumber()+"");
					}
				}				
				break;
			default:
				break;
		}
		
		return hashMap;
	}
	
	/**
	 * Counts checked sum boxes; isSingleBonusMode uses it for way 0.
	 */
	public int countHezhiChecked()
	{
		int count = 0;
		for (KuaiSanNumberBall ball : getHezhiBalls())
		{
			if (ball.checkBox.isChecked())
				count++;	
		}
		return count;
	}
	
	/**
	 * Gives the same count as countNumRowOne. noSelection uses this form, while validation and the
	 * bonus checks use the count forms.
	 */
	public int getRowOneChecked()
	{
		int count = 0;
		ArrayList<BetItemTag> numberRowOneItems = getNumRowOneItems();
		for (BetItemTag item : numberRowOneItems)
		{
			if (item.isSelected())
				count++;
		}		
		return count;
	}
	
	public int countNumRowOne()
	{
		int count = 0;
		for (int i = 0; i < getNumRowOneItems().size(); i++)
		{
			if (((BetItemTag)getNumRowOneItems().get(i)).isSelected())
			{
				count++;
			}
		}
		return count;
	}
	
	/** 
	 * 单选同号
	 */
	public int countSameNum()
	{
		int count = 0;
		for (int i = 0; i < getSameNumItems().size(); i++)
		{
			if (((BetItemTag)getSameNumItems().get(i)).isSelected())
				count++;
		}
		return count;
	}
	
	public int getRowTwoChecked()
	{
		int count = 0;
		ArrayList<BetItemTag> list = getNumRowTwoItems();
		for (BetItemTag item : list)
		{
			if (item.isSelected())
				count++;
		}
		return count;
	}
	
	public int getSameNumChecked()
	{
		int count = 0;
		ArrayList<BetItemTag> list = getSameNumItems();
		for (BetItemTag item : list)
		{
			if (item.isSelected())
				count++;
		}
		return count;
	}
	
	/** 
	 * 单选三同
	 */
	public int countTriple()
	{
		int count = 0;
		for (int i = 0; i < getTripleItems().size(); i++)
		{
			if (((BetItemTag)getTripleItems().get(i)).isSelected())
				count++;
		}
		return count;
	}
	
	public int countPair()
	{
		int count = 0;
		for (int i = 0; i < getPairItems().size(); i++)
		{
			if (((BetItemTag)getPairItems().get(i)).isSelected())
				count++;
		}
		return count;
	}
	
	public int countNumRowTwo()
	{
		int count = 0;
		for (int i = 0; i < getNumRowTwoItems().size(); i++)
		{
			if (((BetItemTag)getNumRowTwoItems().get(i)).isSelected())
				count++;
		}
		return count;
	}
	
	public int getPairChecked()
	{
		int count = 0;
		ArrayList<BetItemTag> list = getPairItems();
		for (BetItemTag item : list)
		{
			if (item.isSelected())
				count++;
		}
		return count;
	}
	
	/** 
	 * 单选三同
	 */
	public int getTripleChecked()
	{
		int count = 0;
		ArrayList<BetItemTag> list = getTripleItems();
		for (BetItemTag item : list)
		{
			if (item.isSelected())
				count++;
		}
		return count;
	}
	
	/**
	 * Maps codes "01" to "05" to the yellow faces 1 to 5; any other code gives yellow face 6.
	 */
	public int getYellowIconRes(String code)
	{
		return code.equals("01") ? R.drawable.kuaisan_yellow1 
				: code.equals("02") ? R.drawable.kuaisan_yellow2 
						: code.equals("03") ? R.drawable.kuaisan_yellow3
								: code.equals("04") ? R.drawable.kuaisan_yellow4
										: code.equals("05") ? R.drawable.kuaisan_yellow5
												: R.drawable.kuaisan_yellow6;
	}	
	
	/**
	 * Maps codes "01" to "05" to the normal dice faces 1 to 5; any other code gives face 6.
	 */
	public int getPlayWayIconRes(String code)
	{
		return code.equals("01") ? R.drawable.kuaisan1 
				: code.equals("02") ? R.drawable.kuaisan2 
						: code.equals("03") ? R.drawable.kuaisan3
								: code.equals("04") ? R.drawable.kuaisan4
										: code.equals("05") ? R.drawable.kuaisan5
												: R.drawable.kuaisan6;
	}
	
	
	/**
	 * Replaces the top layout with the trend table. For the current way it inflates one
	 * missionview page, posts a title-line color task and creates that way's MissionSettingBean.
	 * It then sets a one-page adapter and the pager height, binds pager and header to
	 * mainScrollView and registers the page's horizontal scroller.
	 */
	protected void showMissionPanel()
	{
		this.missionHeadLayout.setVisibility(View.VISIBLE);
		this.missionPager.setVisibility(View.VISIBLE);
		topLayout.setVisibility(View.GONE);
		// Ways 3 and 4 are tested in their own if; none of the branches in the chain below matches
		// their codes.
		if ((getPlayWayType() == 3) || (getPlayWayType() == 4)){
			this.pagerViews = new ArrayList<View>();
			View viewEth = this.layoutInflater.inflate(R.layout.missionview, null);
			viewEth.setBackgroundColor(getResources().getColor(R.color.trans));
			this.missionPager.post(new KuaiSanTitleLineColorRunnable(this, viewEth));
			this.ethMissionView = ((MissionView)viewEth.findViewById(R.id.mission_tv_missionview));
			HorizontalScrollViewExtend scrollViewExtendEth = (HorizontalScrollViewExtend)viewEth.findViewById(R.id.mission_horizonScroll);
			this.ethSetting = new MissionSettingBean(MissionSettingBean.TYPE_KUAISAN_ETH, this, 10, 
					(int)getDimen(R.dimen.mission_kuaisan_headheight));
			this.pagerViews.add(viewEth);
			this.missionPager.setAdapter(new KuaiSanActivity.MissionPagerAdapter(this.pagerViews));
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
			// The pager height is 30 times (2 + row height in pixels), so a 40 px row gives 1260
			// px.
			layoutParams.height = 
					(30 * (2 + getResources().getDimensionPixelSize(R.dimen.mission_item_yilou_height)));
			this.missionPager.setLayoutParams(layoutParams);
			this.mainScrollView.bind(this.missionPager, this.missionHeadLayout);
			this.mainScrollView.addHorizontalViews(scrollViewExtendEth);
		}
		if (getPlayWayType() == 0){
			this.pagerViews = new ArrayList<View>();
			View viewHz = this.layoutInflater.inflate(R.layout.missionview, null);
			this.hzMissionView = ((MissionView)viewHz.findViewById(R.id.mission_tv_missionview));
			HorizontalScrollViewExtend scrollViewExtendHz = (HorizontalScrollViewExtend)viewHz.findViewById(R.id.mission_horizonScroll);
			viewHz.setBackgroundColor(getResources().getColor(R.color.trans));
			this.missionPager.post(new KuaiSanTitleLineTintRunnable(this, viewHz));
			this.hzSetting = new MissionSettingBean(MissionSettingBean.TYPE_KUAISAN_HZ, this, 10, 
					(int)getDimen(R.dimen.mission_kuaisan_headheight));
			this.pagerViews.add(viewHz);
			this.missionPager.setAdapter(new KuaiSanActivity.MissionPagerAdapter(this.pagerViews));
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
			layoutParams.height = 
					(30 * (2 + getResources().getDimensionPixelSize(R.dimen.mission_item_yilou_height)));
			this.missionPager.setLayoutParams(layoutParams);
			this.mainScrollView.bind(this.missionPager, this.missionHeadLayout);
			this.mainScrollView.addHorizontalViews(scrollViewExtendHz);
		} else if ((getPlayWayType() == 1) || (getPlayWayType() == 2)){			
			this.pagerViews = new ArrayList<View>();
			View viewSth = this.layoutInflater.inflate(R.layout.missionview, null);
			viewSth.setBackgroundColor(getResources().getColor(R.color.trans));
			this.missionPager.post(new TitleLineTintTaskOne(this, viewSth));
			this.sthMissionView = ((MissionView)viewSth.findViewById(R.id.mission_tv_missionview));
			HorizontalScrollViewExtend scrollViewExtendSth = (HorizontalScrollViewExtend)viewSth.findViewById(R.id.mission_horizonScroll);			
			this.sthSetting = new MissionSettingBean(MissionSettingBean.TYPE_KUAISAN_STH, this, 10, 
					(int)getDimen(R.dimen.mission_kuaisan_headheight));
			this.pagerViews.add(viewSth);
			this.missionPager.setAdapter(new KuaiSanActivity.MissionPagerAdapter(this.pagerViews));
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
			layoutParams.height = 
					(30 * (2 + getResources().getDimensionPixelSize(R.dimen.mission_item_yilou_height)));
			this.missionPager.setLayoutParams(layoutParams);
			this.mainScrollView.bind(this.missionPager, this.missionHeadLayout);
			this.mainScrollView.addHorizontalViews(scrollViewExtendSth);
		} else if ((getPlayWayType() == 9) || (getPlayWayType() == 5)){
			this.pagerViews = new ArrayList<View>();
			View sbthView = this.layoutInflater.inflate(R.layout.missionview, null);
			sbthView.setBackgroundColor(getResources().getColor(R.color.trans));
			this.missionPager.post(new TitleLineTintTaskTwo(this, sbthView));
			this.sbthMissionView = ((MissionView)sbthView.findViewById(R.id.mission_tv_missionview));
			HorizontalScrollViewExtend scrollViewExtendSbth = (HorizontalScrollViewExtend)sbthView.findViewById(R.id.mission_horizonScroll);
			this.sbthSetting = new MissionSettingBean(MissionSettingBean.TYPE_KUAISAN_SBTH, this, 10, 
					(int)getDimen(R.dimen.mission_kuaisan_headheight));
			this.pagerViews.add(sbthView);
			this.missionPager.setAdapter(new KuaiSanActivity.MissionPagerAdapter(this.pagerViews));
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
			layoutParams.height = 
					(30 * (2 + getResources().getDimensionPixelSize(R.dimen.mission_item_yilou_height)));
			this.missionPager.setLayoutParams(layoutParams);
			this.mainScrollView.bind(this.missionPager, this.missionHeadLayout);
			this.mainScrollView.addHorizontalViews(scrollViewExtendSbth);
		} else if ((getPlayWayType() == 6) || (getPlayWayType() == 8)){
			this.pagerViews = new ArrayList<View>();
			View ebthView = this.layoutInflater.inflate(R.layout.missionview, null);
			ebthView.setBackgroundColor(getResources().getColor(R.color.trans));
			this.missionPager.post(new TitleLineTintTaskThree(this, ebthView));
			this.ebthMissionView = ((MissionView)ebthView.findViewById(R.id.mission_tv_missionview));
			HorizontalScrollViewExtend scrollViewExtendEbth = (HorizontalScrollViewExtend)ebthView.findViewById(R.id.mission_horizonScroll);
			this.ebthSetting = new MissionSettingBean(MissionSettingBean.TYPE_KUAISAN_EBTH, this, 10, 
					(int)getDimen(R.dimen.mission_kuaisan_headheight));
			this.pagerViews.add(ebthView);
			this.missionPager.setAdapter(new KuaiSanActivity.MissionPagerAdapter(this.pagerViews));
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
			layoutParams.height = 
					(30 * (2 + getResources().getDimensionPixelSize(R.dimen.mission_item_yilou_height)));
			this.missionPager.setLayoutParams(layoutParams);
			this.mainScrollView.bind(this.missionPager, this.missionHeadLayout);
			this.mainScrollView.addHorizontalViews(scrollViewExtendEbth);
		} else if (getPlayWayType() == 7){
			this.pagerViews = new ArrayList<View>();
			View slhView = this.layoutInflater.inflate(R.layout.missionview, null);
			slhView.setBackgroundColor(getResources().getColor(R.color.trans));
			this.missionPager.post(new KuaiSanTitleColorTask(this, slhView));
			this.slhMissionView = ((MissionView)slhView.findViewById(R.id.mission_tv_missionview));
			HorizontalScrollViewExtend scrollViewExtendSlh = (HorizontalScrollViewExtend)slhView.findViewById(R.id.mission_horizonScroll);
			this.slhSetting = new MissionSettingBean(MissionSettingBean.TYPE_KUAISAN_SLHTX, this, 10, 
					(int)getDimen(R.dimen.mission_kuaisan_headheight));
			this.pagerViews.add(slhView);
			this.missionPager.setAdapter(new KuaiSanActivity.MissionPagerAdapter(this.pagerViews));
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
			layoutParams.height = 
					(30 * (2 + getResources().getDimensionPixelSize(R.dimen.mission_item_yilou_height)));
			this.missionPager.setLayoutParams(layoutParams);
			this.mainScrollView.bind(this.missionPager, this.missionHeadLayout);
			this.mainScrollView.addHorizontalViews(scrollViewExtendSlh);
		}

		// Any page scroll hides the header.
		this.missionPager.setOnPageChangeListener(new OnPageChangeListener()
		{
			public void onPageScrollStateChanged(int state){}
			
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
				KuaiSanActivity.this.hideHeader();
			}
			
			public void onPageSelected(int position){				
			}
		});
		// Rows are built and the panel laid out only when records exist; otherwise the panel opens
		// empty.
		if ((this.missionBalls != null) && (this.missionBalls.size() != 0)){
			this.mainScrollView.setViewPagerScroll(false);
			buildMissionRows(this.missionBalls);
			postLayoutPanel();
		}
	}
	
	ArrayList<BetItemTag> hzTags;
	ArrayList<BetItemTag> slhTags;

	/** The numbers the trend table of the way picks: the grids' own items, the sums and the 三连号 toggle as items. */
	ArrayList<BetItemTag> ethNumbers()
	{
		// Way 4 uses the pair list and way 3 the pair-number list. The table changes these very
		// objects, so onMissionBallClick only needs to redraw.
		return getPlayWayType() == 4 ? getPairItems() : getSameNumItems();
	}

	ArrayList<BetItemTag> sthNumbers()
	{
		return getTripleItems();
	}

	ArrayList<BetItemTag> sbthNumbers()
	{
		return getNumRowOneItems();
	}

	ArrayList<BetItemTag> ebthNumbers()
	{
		return getNumRowOneItems();
	}

	/**
	 * Mirrors the sixteen sum checkboxes as tags built once from each ball's number. Every call
	 * copies the checkbox states into the tags, so the table starts from what the screen shows;
	 * onMissionBallClick copies changes back.
	 */
	ArrayList<BetItemTag> hzNumbers()
	{
		if (this.hzTags == null)
		{
			this.hzTags = new ArrayList<BetItemTag>();
			for (KuaiSanNumberBall ball : getHezhiBalls())
				this.hzTags.add(new BetItemTag(ball.ballNumber, String.valueOf(ball.ballNumber), 3, 0));
		}
		for (int i = 0; i < this.hzTags.size(); i++)
			this.hzTags.get(i).setSelected(getHezhiBalls().get(i).checkBox.isChecked());
		return this.hzTags;
	}

	/**
	 * One tag for the 三连号 toggle, rebuilt from allSelected on every call.
	 */
	ArrayList<BetItemTag> slhtxNumbers()
	{
		if (this.slhTags == null)
		{
			this.slhTags = new ArrayList<BetItemTag>();
			this.slhTags.add(new BetItemTag(0, "三连号", 3, 7));
		}
		this.slhTags.get(0).setSelected(this.allSelected);
		return this.slhTags;
	}

	/** A ball tapped in the trend table: the page follows it and the amount is counted again. */
	void onMissionBallClick()
	{
		// The sums and the 三连号 toggle are mirrors, so their state is copied back from the tags.
		// Other ways share the grid lists with the table, so redrawing and recounting is enough.
		// Way 2 also falls through to that last branch.
		if (getPlayWayType() == 0 && this.hzTags != null)
		{
			for (int i = 0; i < this.hzTags.size(); i++)
				getHezhiBalls().get(i).checkBox.setChecked(this.hzTags.get(i).isSelected());
		}
		else if (getPlayWayType() == 7 && this.slhTags != null)
		{
			setTongxuanActive(this.slhTags.get(0).isSelected());
		}
		else
		{
			this.numRowOneAdapter.notifyDataSetChanged();
			this.sameNumAdapter.notifyDataSetChanged();
			this.pairAdapter.notifyDataSetChanged();
			this.tripleAdapter.notifyDataSetChanged();
			updateBetAmount(getBetAmount(), getPlayWayType(), true);
		}
	}

	/**
	 * The row lists are created on first use, so callers never see null.
	 */
	public LinkedList<MissionItemSet> getHzRows()
	{
		if (this.hzRows == null)
			this.hzRows = new LinkedList<MissionItemSet>();
		return this.hzRows;
	}
	
	public LinkedList<MissionItemSet> getSthRows()
	{
		if (this.sthRows == null)
			this.sthRows = new LinkedList<MissionItemSet>();
		return this.sthRows;
	}
	
	public LinkedList<MissionItemSet> getEthRows()
	{
		if (this.ethRows == null)
			this.ethRows = new LinkedList<MissionItemSet>();
		return this.ethRows;
	}
	
	public LinkedList<MissionItemSet> getSlhRows()
	{
		if (this.slhRows == null)
			this.slhRows = new LinkedList<MissionItemSet>();
		return this.slhRows;
	}
	
	public LinkedList<MissionItemSet> getSbthRows()
	{
		if (this.sbthRows == null)
			this.sbthRows = new LinkedList<MissionItemSet>();
		return this.sbthRows;
	}
	
	public LinkedList<MissionItemSet> getEbthRows()
	{
		if (this.ebthRows == null)
			this.ebthRows = new LinkedList<MissionItemSet>();
		return this.ebthRows;
	}
	
	@Override
	protected void onMissionShow()
	{
		// With fewer than 30 records it shows a wait dialog and requests 30 from index 0, and the
		// 805 reply opens the panel. Before the first 805 reply, missionBalls is null and nothing
		// happens.
		if (this.missionBalls != null)
		{
			if (this.missionBalls.size() < 30)
			{
				showDialog(this, "正在获取数据,请稍候...");
				requestMissionData(0, 30);
			}
			else
			{
				showMissionPanel();
			}
		}
	}
	
	@Override
	protected boolean isSingleBonusMode()
	{
		// True when the way has no picks yet. Ways 2 and 7 and the 胆拖 ways 8 and 9 always return
		// false.
		if ((getPlayWayType() == 2) || (getPlayWayType() == 7))
			return false;
		if (getPlayWayType() == 3)
			return (countSameNum() == 0) && (countNumRowTwo() == 0);
		if (getPlayWayType() == 1){
			return countTriple() == 0;
		}
		if (getPlayWayType() == 4){
			return countPair() == 0;
		}
		if ((getPlayWayType() == 6) || (getPlayWayType() == 5)){
			return countNumRowOne() == 0;
		}else if (getPlayWayType() == 0){
			return countHezhiChecked() == 0;
		}
		return false;
	}	
	
	@Override
	protected String getLotteryTitle()
	{
		// The message onClick shows for an incomplete pick. In way 9 it asks for both rows until a
		// banker is picked and gives the four-number rule after that. Ways 0, 1, 4 and 8 get the
		// generic text.
		if (getPlayWayType() == 6)
		{
			return "请至少选择2个号码";
		}
		if (getPlayWayType() == 5)
		{
			return "请至少选择3个号码";
		}
		if (getPlayWayType() == 3)
		{
			return "每一位至少选择1个号码";
		}
		if (getPlayWayType() == 9)
		{
			return countNumRowOne() < 1 ? "每位至少选1个号" : "胆码+拖码个数不少于4个";
		}
		if ((getPlayWayType() == 7) || (getPlayWayType() == 2))
		{
			return "请先选择号码";
		}
		else return "每一位至少选择1个号码";
	}
	
	@Override
	protected boolean isSelectionComplete()
	{
		// The 胆拖 ways count as complete with a number in either row, and the toggle ways only
		// while the toggle is on. Every other way counts as complete.
		if ((getPlayWayType() == 8) || (getPlayWayType() == 9))
		{
			return (countNumRowOne() != 0) || (countNumRowTwo() != 0);
		}
		else
		{			
			return (getPlayWayType() == 2) || (getPlayWayType() == 7) ? this.allSelected : true;
		}
	}
	
	@Override
	public void prepareMenu()
	{
		this.buildMenu(true, true, false);
	}
	
	@Override
	public void onMissionToggle()
	{
		// INVISIBLE keeps the labels' space here, unlike the GONE used by setPlayWay. The adapters
		// are redrawn so their cells follow the setting too.
		boolean showMission = AppSettings.getSettingBooleanWithDefault(this.appContext, "key_is_showmission", true);
		this.tongxuanLouTv.setVisibility(showMission ? View.VISIBLE : View.INVISIBLE);
		this.yigelouTv.setVisibility(showMission ? View.VISIBLE : View.INVISIBLE);
		this.hezhiLouziTv.setVisibility(showMission ? View.VISIBLE : View.INVISIBLE);
		setHezhiLouVisible(showMission);
		this.numRowOneAdapter.notifyDataSetChanged();
		this.numRowTwoAdapter.notifyDataSetChanged();
		this.sameNumAdapter.notifyDataSetChanged();
		this.pairAdapter.notifyDataSetChanged();
		this.tripleAdapter.notifyDataSetChanged();
	}	
	
	@Override
	public void onLoadData()
	{		
		// Loading data for this screen means a random pick for the current way.
		randomPick();
	}

	@Override
	public void onWanfaExpanded()
	{
		// Runs only while isWanfaExpanded is set; it clears the flag and starts the winrangone
		// animation, whose listener deals with the panel.
		if (this.isWanfaExpanded)
		{
			this.rankAllLayout.clearAnimation();
			this.isWanfaExpanded = false;
			this.animation = AnimationUtils.loadAnimation(this, R.anim.winrangone);
			this.animation.setAnimationListener(new RankHideAnimationListener(this));
			this.rankAllLayout.startAnimation(this.animation);
		}
	}

	@Override
	public void onWanfaClosed()
	{
		// Runs only while the panel is closed. It redraws both grids, shows the panel, sets the
		// flag and keeps the winrankvisiable end state.
		if (!this.isWanfaExpanded)
		{
			this.rankAllLayout.clearAnimation();
			this.rankAdapterOne.notifyDataSetChanged();
			this.rankAdapterTwo.notifyDataSetChanged();
			this.isWanfaExpanded = true;
			this.rankAllLayout.setVisibility(View.VISIBLE);
			this.animation = AnimationUtils.loadAnimation(this, R.anim.winrankvisiable);
			this.animation.setFillAfter(true);
			this.animation.setAnimationListener(new RankShowAnimationListener(this));
			this.rankAllLayout.startAnimation(animation);
		}
	}

	/**
	 * resetSelection runs for every result, including a cancel. Request
	 * 49 returns from login; request 50 returns a preset list that replaces the bet list.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		resetSelection();
		if (resultCode == RESULT_OK)
		{
			if (requestCode == 49)
			{
				setupRightMenu();
				this.rightMenu.listView.setBackgroundResource(R.drawable.touzhurightbtnpopbg_kuai3);
				this.rightMenu.listView.setSelector(R.color.kuaisan_pop_click);
			}
			else if (requestCode == 50) 
			{
				selectedItems().clear();
				if (data != null) 
				{	
					// The returned bet list is read from extras key "list" and the play code from
					// "playway"; the list's size decides hasSavedPreset.
					setBetList((ArrayList)data.getExtras().getSerializable("list"));
					this.playWay = data.getExtras().getString("playway");
					if (selectedItems().size() > 0)
					{
						this.hasSavedPreset = true;
					}
					else
					{
						this.hasSavedPreset = false;
					}
					// Switches the preset row's label to match hasSavedPreset.
					refreshYusheButton();
				}
				else
				{
					resetSelection();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public boolean validateSubmit()
	{
		// Checks a 胆拖 pick before it is added. Both rows need a number, and way 9 warns when there
		// are fewer than 4 numbers in total, way 8 when fewer than 3. The result is true only when
		// createCurrentBet counts at least two bets.
		int numOne = countNumRowOne();
		int numTwo = countNumRowTwo();
		boolean isTrust = false;
		if (numOne < 1)
			showToast("请选择胆码");
		else if (numTwo < 1)
			showToast("请选择拖码");
		else
		{
			if (getPlayWayType() == 9)
			{
				if (numOne + numTwo < 4)
					showToast("胆码+拖码个数不少于4个");
			}
			else if (getPlayWayType() == 8)
			{
				if (numOne + numTwo < 3)
					showToast("胆码+拖码个数不少于3个");
			}
			if (createCurrentBet().getBetCount() < 2)
			{
				showToast("胆拖投注至少选择两注");
			}
			else
			{
				isTrust = true;
			}
		}
		return isTrust;
	}
	
	/** 
	 * 处理各按钮的点击
	 */
	@Override
	public void onClick(View v)
	{
		// When the confirm button reads 机选, a tap logs a MobclickAgent event and fills a random
		// pick. Otherwise it refuses an incomplete pick, an amount over requestCode, or a failing
		// 胆拖 check, and only then calls addBetAndConfirm.
		if (v.equals(this.confirmButton)){
			if (this.confirmButton.getText().toString().equals("机选"))
			{
				MobclickAgent.onEvent(this.appContext, "event_goucai_shuzicai_jixuan_caizhong", 
						getLotteryName(this.lotteryId));
				randomPick();
				this.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
			}else if (!this.isAllSelected){
				showLongToast(getLotteryTitle());
			}else if (getBetAmount() > this.requestCode){
				showToast("单注投注额不能超过" + this.requestCode + "元");
			}			
			else if (!isDanTuo() || validateSubmit())
			{
				addBetAndConfirm();
				MobclickAgent.onEvent(this.appContext, "event_goucai_xuanhaole_caizhong", getLotteryName(this.lotteryId));
			}
		} else if (v.equals(this.clearButton))
			resetSelection();
		else if (v.equals(this.extraImageButton))
			openHelp();	
		else if (v.equals(getLeftImgButton()))
			finish();
		else if (v.equals(getRightButton())){
			// Login opens with request 49, which onActivityResult answers by rebuilding the right
			// menu.
			startActivityForResult(new Intent(this, LoginActivity.class), 49);
		}		
		else if (v.equals(getRightImgButton())){
			startActivity(buildConfirmIntent());
			finish();
		}
		else if (v.equals(this.editYusheLayout))
		{
			// The preset row needs a login. With a preset loaded it asks whether to clear it;
			// otherwise it opens KuaiSanLoadProject with request 50.
			if (!isLogin())
			{
				showToast(getString(R.string.nologintoast));
				return;
			}
			else if (this.hasSavedPreset)
			{
				new MessageDialog(this.appContext, 1, new ClearSelectionsCallback(this), "提示", "清除预设方案?").show();
			}
			else
			{
				MobclickAgent.onEvent(this.appContext, "event_goucai_yushefangan_caizhong", 
						getLotteryName(this.lotteryId));
				startActivityForResult(KuaiSanLoadProject.buildLaunchIntent(this.appContext, 
						this.lotteryId, 
						getPlayWayType(), 
						this.issueNo, 
						this.playWay, 
						this.isChaodan, 
						this.isHemai, 
						playWayLabel), 50);
			}				
		} 
		else if (v instanceof MissionView)
			onMissionBallClick();
		else if (v.equals(this.rankAllLayout)){
			onWanfaExpanded();
		}
		else if (v.equals(this.tongxuanLayout))
		{
			// Each tap flips the toggle, and setTongxuanActive updates allSelected, the amount and
			// the buttons.
			if (!this.allSelected)
				setTongxuanActive(true);
			else
				setTongxuanActive(false);
		}
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		// Views and grids must exist before selectPlayWayByName runs setPlayWay. The last way is
		// read under a key per lottery: 013 and 019 have their own keys, the others share
		// kuaisanlastplayway. A missing name becomes 和值. Then one record is requested from index
		// 0.
		super.onCreate(bundle);
		setContentView(R.layout.kuaisannew_layout);
		initViews();
		initRankGrids();
		String lastPlayWay = AppSettings.getSettingString(this, "kuaisanlastplayway", null);
		String jsLastPlayWay = lotteryId.equals("013") ? AppSettings.getSettingString(this, "jskuaisanlastplayway", null) : lastPlayWay;
		selectPlayWayByName(lotteryId.equals("019") ? AppSettings.getSettingString(this, "hbkuaisanlastplayway", null) : jsLastPlayWay);
		requestMissionData(0, 1);
	}

	@Override
	protected void onDestroy()
	{
		// The countdown timer is stopped so its task does not outlive the screen.
		if (countdownTimer != null)
		{
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// 1583 is asked for on every resume, so the countdown and issue are refreshed after
		// returning. Logged-in users get the styled right menu.
		this.requestSender.send(getClassName(), PacketFactory.buildPacket1583(getHandler(), getClientInfo(), this.lotteryId));
		if (isLogin())
		{
			this.rightMenu.listView.setBackgroundResource(R.drawable.touzhurightbtnpopbg_kuai3);
			this.rightMenu.listView.setSelector(R.color.kuaisan_pop_click);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	/**
	 * refreshTimer is static, so stopping any instance cancels it for all of them.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
		if (refreshTimer != null)
		{
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}

	/**
	 * The label reads 清除已选 while a preset is loaded and 预设方案 otherwise.
	 */
	public void refreshYusheButton()
	{
		if (this.hasSavedPreset)
			this.loadProjectTv.setText("清除已选");
		else
			this.loadProjectTv.setText("预设方案");
	}		
	
	public ArrayList<BetItemTag> getNumRowOneItems()
	{
		// Each list is built on first use and then kept, so the adapters, counts and validation
		// all share the same item objects; clearing deselects them rather than replacing the list.
		if (this.numRowOneItems == null){
			this.numRowOneItems = buildDescNumberList(6, 3, 23);
		}
		return this.numRowOneItems;
	}
	
	public ArrayList<BetItemTag> getNumRowTwoItems()
	{
		if (this.numRowTwoItems == null){
			this.numRowTwoItems = buildDescNumberList(6, 3, 27);
		}
		return this.numRowTwoItems;
	}
	
	public ArrayList<BetItemTag> getSameNumItems()
	{
		if (this.sameNumItems == null){
			this.sameNumItems = buildDescNumberList(6, 3, 28);
		}
		return this.sameNumItems;
	}
	
	public ArrayList<BetItemTag> getTripleItems(){
		if (this.tripleItems == null){
			this.tripleItems = buildDescNumberList(6, 3, 29);
		}
		return this.tripleItems;
	}
	
	public ArrayList<BetItemTag> getPairItems()
	{
		if (this.pairItems == null){
			this.pairItems = buildDescNumberList(6, 3, 30);
		}
		return this.pairItems;
	}	
	
	/**
	 * The names are not in code order, since 三连号通选 sits at index 5 but is code 7. Selection goes
	 * by name through selectPlayWayByName, never by index.
	 */
	public ArrayList<String> getPlayWayNames()
	{
		if (this.playWayNames == null)
		{
			this.playWayNames = new ArrayList<String>();
			playWayNames.add("和值");
			playWayNames.add("三同号单选");
			playWayNames.add("三同号通选");
			playWayNames.add("二同号单选");
			playWayNames.add("二同号复选");
			playWayNames.add("三连号通选");
			playWayNames.add("三不同号");
			playWayNames.add("二不同号");
			playWayNames.add("三不同号胆拖");
			playWayNames.add("二不同号胆拖");
		}
		return this.playWayNames;
	}
	
	/** 
	 * 取得彩种名称
	 */
	@Override
	public String getLotteryName(String parameter)
	{
		// Maps ids 012, 013, 018 and 019 to their names; any other id gets defaultTitle, which
		// starts empty.
		return parameter.equals("012") ? "新快三" : 
				parameter.equals("013") ? "江苏快三" : 
					parameter.equals("018") ? "吉林快三" :
						parameter.equals("019") ? "湖北快三" :
						this.defaultTitle;
	}

	public void setPlayWayType(byte type)
	{
		// Only stores the code; setPlayWay does the screen changes.
		this.playWayType = type;
	}
	
	public byte getPlayWayType()
	{
		return this.playWayType;
	}
	
	@Override
	public void onAmountChanged(int amount, int playWay)
	{
		// An amount of 0 hides the bonus tip and 2 or more shows it; an amount of 1 only updates
		// the text. Profit is bonus minus amount, so way 3 with amount 4 reads 80 and 76. Way 0
		// uses the checked minimum and maximum, so sums 10 and 11 (titles "￥ 9") with amount 4
		// give 9 and 5. Way 7 always shows a fixed text.
		if (amount == 0)
			hideTips();
		else
		{
			if (amount >= 2)
				showTips();
			switch(playWay)
			{
			case 0:
				int min = minCheckedValue();
				int max = maxCheckedValue();
				String expString = min == max ? 
						"若中奖：奖金 " + min + "元，盈利 "+(min - amount)+"元" 
						: 
							"若中奖：奖金 " + min + "至"+ max +"元，盈利 "+(min - amount)+"至"+(max - amount)+"元";
				this.zhongjiangTipTv.setText(expString);
				break;
			case 1:
				this.zhongjiangTipTv.setText("若中奖：奖金240元,盈利" + (240 - amount) + "元");
				break;			
			case 2:
				this.zhongjiangTipTv.setText("若中奖：奖金40元,盈利" + (40 - amount) + "元");
				break;
			case 3:
				this.zhongjiangTipTv.setText("若中奖：奖金80元,盈利" + (80 - amount) + "元");
				break;
			case 4:
				this.zhongjiangTipTv.setText("若中奖：奖金15元,盈利" + (15 - amount) + "元");
				break;
			case 6:
				this.zhongjiangTipTv.setText("若中奖：奖金8元,盈利" + (8 - amount) + "元");
				break;
			case 5:
				this.zhongjiangTipTv.setText("若中奖：奖金40元,盈利" + (40 - amount) + "元");
				break;
			case 8:
				this.zhongjiangTipTv.setText("若中奖：奖金8元,盈利" + (8 - amount) + "元");
				break;
			case 9:
				this.zhongjiangTipTv.setText("若中奖：奖金40元,盈利" + (40 - amount) + "元");
				break;
			case 7:
				this.zhongjiangTipTv.setText("若中奖：奖金10元,盈利8元");
				break;
			}				
		}
	}
	
	@Override
	public void updateConfirmButton(boolean enabled, boolean showRandom)
	{
		// After the base update, the clear button's look follows noSelection, which covers the
		// grid lists only.
		super.updateConfirmButton(enabled, showRandom);
		if (!noSelection())
		{
			this.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
		}
		else
		{
			this.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
		}
	}
	
	/** 
	 * 取消同一行中与该项号码相同的选择
	 */
	public void unselectItem(BetItemTag tag)
	{
		// Lists of type 23 (row one), 27 (row two) and 28 (pair numbers) are handled, and the
		// matching list is redrawn. Any other type, including the triple and pair lists, is
		// ignored.
		if (tag.getPlayType() == 23)
		{
			for (int i = 0; i < getNumRowOneItems().size(); i++)
			{
				if (((BetItemTag) getNumRowOneItems().get(i)).getNumber().equals(tag.getNumber()))
					((BetItemTag) getNumRowOneItems().get(i)).setSelected(false);
			}
			numRowOneAdapter.notifyDataSetChanged();
		}
		else if (tag.getPlayType() == 27)
		{
			for (int i = 0; i < getNumRowTwoItems().size(); i++)
			{
				if (((BetItemTag) getNumRowTwoItems().get(i)).getNumber().equals(tag.getNumber()))
					((BetItemTag) getNumRowTwoItems().get(i)).setSelected(false);
			}
			numRowTwoAdapter.notifyDataSetChanged();
		}
		else if (tag.getPlayType() == 28)
		{
			for (int i = 0; i < getSameNumItems().size(); i++)
			{
				if (((BetItemTag) getSameNumItems().get(i)).getNumber().equals(tag.getNumber()))
					((BetItemTag) getSameNumItems().get(i)).setSelected(false);
			}
			sameNumAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onPlayWayChanged(String text, int index) {
		// The picker reports a way by its name, which is then mapped to its code.
		selectPlayWayByName(text);
	}
	
	protected void selectPlayWayByName(String name)
	{
		// A null name, as on a first launch with nothing saved, becomes 和值. An unknown name
		// changes nothing.
		if (name == null)
			name = "和值";
		if (name.equals("和值"))
			setPlayWay((byte) 0);
		else if (name.equals("三同号单选"))
			setPlayWay((byte) 1);
		else if (name.equals("三同号通选"))
			setPlayWay((byte) 2);
		else if (name.equals("二同号单选"))
			setPlayWay((byte) 3);
		else if (name.equals("二同号复选"))
			setPlayWay((byte) 4);
		else if (name.equals("三不同号"))
			setPlayWay((byte) 5);
		else if (name.equals("二不同号"))
			setPlayWay((byte) 6);
		else if (name.equals("三连号通选"))
			setPlayWay((byte) 7);
		else if (name.equals("二不同号胆拖"))
			setPlayWay((byte) 8);
		else if (name.equals("三不同号胆拖"))
			setPlayWay((byte) 9);
	}
	
	/**
	 * Serves the trend-table pages through the View-container overloads. instantiateItem adds a
	 * page and returns it as its own key, so isViewFromObject compares by identity; destroyItem
	 * removes the page, and no state is saved.
	 */
	final class MissionPagerAdapter extends PagerAdapter
	{
		private ArrayList<View> pagerViews;

		public MissionPagerAdapter(ArrayList<View> views)
		{
			this.pagerViews = views;
		}

		public void destroyItem(View container, int position, Object object)
		{
			((ViewPager)container).removeView(this.pagerViews.get(position));
		}

		public void finishUpdate(View container){}

		public int getCount()
		{
			return this.pagerViews.size();
		}

		public Object instantiateItem(View container, int position)
		{
			((ViewPager)container).addView(this.pagerViews.get(position));
			return this.pagerViews.get(position);
		}

		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

		public void restoreState(Parcelable state, ClassLoader loader){}

		public Parcelable saveState()
		{
			return null;
		}

		public void startUpdate(View container){}
	}
}
