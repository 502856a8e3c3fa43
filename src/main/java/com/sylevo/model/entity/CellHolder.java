package com.sylevo.model.entity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.lottery.bean.KaijiangCellHolder;

/**
 * The views of one match row of the single-match (北京单场) draw list: its texts and one cell per
 * play of the match.
 */
public class CellHolder {
	public KaijiangCellHolder[] cells;
	public LinearLayout childContainer;
	public TextView serialView;
	public TextView leagueView;
	public TextView deadlineView;
	public TextView homeTeamView;
	public TextView handicapView;
	public TextView guestTeamView;
	public TextView scoreView;
}
