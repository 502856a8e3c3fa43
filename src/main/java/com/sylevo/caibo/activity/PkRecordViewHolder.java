package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**PK投注记录ViewHolder*/
class PkRecordViewHolder {
	/**
	 * owner ties the holder to the adapter that created it.
	 */
	final PkRecordAdapter owner;
	RelativeLayout contentLayout;
	LinearLayout titleLayout;
	
	ImageView winStateImage;
	TextView lotteryNameText;
	TextView playwayText;
	TextView issueText;
	TextView betMoneyText;
	TextView projectStateText;
	
	/**
	 * Connector lines around a header row; PkRecordAdapter hides both in every case.
	 */
	TextView topLineText;
	TextView bottomLineText;
	
	TextView dateText;
	TextView weekText;

	PkRecordViewHolder(PkRecordAdapter parent) {
		owner = parent;
	}
}
