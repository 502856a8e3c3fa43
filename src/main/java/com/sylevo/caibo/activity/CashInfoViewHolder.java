/*
 * Holds the views of one cashinfo_layout_item row. CashInfoAdapter.getView fills it once and keeps
 * it as the row's tag, so recycled rows skip findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 
 *资金记录、交易记录的界面(复用)
 *
 */
class CashInfoViewHolder {

	TextView money;

	TextView yuan;

	TextView state;

	TextView time;

	ImageView winStateImage; // 中奖状态图片

	ImageView arrowImage; // 箭头图片

	TextView balance;

	TextView hour;

	LinearLayout yearLayout;

	LinearLayout balanceLayout;

	TextView yearText;

	ImageView lineOne;

	ImageView lineTwo;
	
	ImageView lineThree;
}
