package com.sylevo.caibo.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Cached child views of one chase-record row (layout myzhuihao_item), kept as the row's tag by
 * BetRecordAdapter.
 */
class BetRecordViewHolder {
	TextView lotteryNameText;
	TextView playTypeText;
	TextView expendText;
	TextView issueText;
	TextView progressText;
	TextView statusText;
	TextView bonusText;
	TextView bonus1Text;
	ImageView winImage;
	ImageView lockImage;
	ImageView chaseImage;
	ProgressBar progressBar;
	LinearLayout titleLayout;
	LinearLayout bodyLayout;
	TextView dateText;
	TextView weekText;
	TextView lineTopText;
	TextView lineBottomText;
	TextView lineMidText;
	final BetRecordAdapter adapter;

	BetRecordViewHolder(BetRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
