package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**PK投注记录ViewHolder*/
class PkRecordViewHolder2 {
	/**
	 * owner ties the holder to the adapter that created it.
	 */
	final PkRecordAdapter2 owner;
	RelativeLayout contentLayout;
	LinearLayout titleLayout;
	
	ImageView winStateImage;
	TextView lotteryNameText;
	TextView playwayText;
	TextView issueText;
	TextView betMoneyText;
	TextView projectStateText;
	
	/**
	 * Connector lines around a header row; PkRecordAdapter2 hides both in every case.
	 */
	TextView topLineText;
	TextView bottomLineText;
	
	TextView dateText;
	TextView weekText;

	PkRecordViewHolder2(PkRecordAdapter2 parent) {
		owner = parent;
	}
}
