/*
 * Caches the child views of one football match row; ScoreListAdapter fills it on inflation and
 * keeps it in the row's tag, and the public checkbox lets callers reach it.
 */
package com.zentarex.widget;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class MatchViewHolder {
	TextView seqNumber;
	TextView status;
	TextView statusAbove;
	TextView statusBelow;
	TextView home;
	TextView leagueName;
	TextView scoresButton;
	ImageView animationImage;
	TextView away;
	TextView lotteryResult;
	TextView arrow;
	public CheckBox chooseCheckBox;
	ImageView positionImage;
	
	//进球提醒
	ImageView goalNotifyImage;
	
	final ScoreListAdapter adapter;
	public MatchViewHolder(ScoreListAdapter adapter){
		this.adapter = adapter;
	}
}
