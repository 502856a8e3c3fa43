/*
 * Caches one row's looked-up views so ZucaiItemAdapter.getView can refill a recycled row without
 * searching again.
 */
package com.zentarex.widget;

import android.widget.ImageView;
import android.widget.TextView;

class ZucaiItemHolder {
	final ZucaiItemAdapter adapter;

	ZucaiItemHolder(ZucaiItemAdapter adapter) {
		this.adapter=adapter;
	}
	
	TextView leagueView;//联赛
	TextView homeTeamView;//主队
	TextView awayTeamView;//客队
	TextView betView;//投注信息
	ImageView singleIcon;
	
	
}
