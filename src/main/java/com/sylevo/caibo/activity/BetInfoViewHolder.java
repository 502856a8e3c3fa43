package com.sylevo.caibo.activity;

import android.widget.Button;

/**
 * One match row of the bet-info dialog (竞彩 with / without handicap, 足彩胜负彩, 六场半全场, 四场进球):
 * the cells the six adapters fill. The two-line rows (half time / full time, home / away goals)
 * use the *Line2 cells for their second line.
 */
class BetInfoViewHolder {
	final BetInfoDialog dialog;

	Button no, matchName, versus, startTime, endTime, dan, letBall, touZhu, startText, endText;
	Button win, draw, lose, zero, one, two, three;
	Button noLine2, versusLine2, winLine2, drawLine2, loseLine2, zeroLine2, oneLine2, twoLine2, threeLine2;
	Button numberView, leagueNameView, versusView, startTimeView, endTimeView, danView, letBallView, betView,
			startTextView, endTextView;

	BetInfoViewHolder(BetInfoDialog dialog) {
		this.dialog = dialog;
	}
}
