/*
 * Caches one match row's views for ShengfuAdapter so that recycled rows skip repeated lookups. The
 * adapter fills the fields right after inflating, and the menu and click listeners read them. It
 * also groups the three result buttons so that one click listener can be set on all of them.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.core.holder.BaseHolder;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.widget.MyHorizontalScrollView;

import java.util.ArrayList;

class ShengfuViewHolder extends BaseHolder {

	final ShengfuRenJiuActivity activity;

	public ShengfuViewHolder(ShengfuRenJiuActivity activity, ActionCallback callback) {
		super(callback);
		this.activity = activity;
	}

	public LinearLayout contentLayout;

	TextView leagueName;
	TextView matchTime;
	ImageView statusImage;
	TextView homeTeam;
	TextView awayTeam;
	TextView handicapText;	// 让球数
	LinearLayout btnWin;
	LinearLayout btnDraw;
	LinearLayout btnLose;
	TextView winTip;
	TextView drawTip;
	TextView loseTip;
	TextView winSp;
	TextView drawSp;
	TextView loseSp;

	TextView matchNumber;
	ImageView homeLogo;
	ImageView awayLogo;
	ImageView winWinLogo;
	ImageView drawLogo;
	ImageView drawWinLogo;
	ImageView loseWinLogo;

	TextView danView;		// 胆
	TextView expertView;
	TextView scoreView;		// 比分
	TextView bangfangView;  // 帮方
	TextView openMenuView;	// 分析

	/**
	 * Built on the first getButtons call and kept afterwards, so the three button fields must be
	 * set before that call.
	 */
	ArrayList<View> buttons;	// 胜平负按钮列表

	TextView matchTitle;
	public LinearLayout menuLayout;
	public MyHorizontalScrollView scrollView;

	public ArrayList<View> getButtons() {
		if (buttons == null) {
			buttons = new ArrayList<View>();
			buttons.add(btnWin);
			buttons.add(btnDraw);
			buttons.add(btnLose);
		}
		return buttons;
	}

	/**
	 * Null entries are skipped, so a row missing one of the three buttons still gets the listener
	 * on the others.
	 */
	public void setButtonsClickListener(View.OnClickListener listener) {
		int count = getButtons().size();
		for (int i = 0; i < count; i++) {
			if (getButtons().get(i) != null)
				getButtons().get(i).setOnClickListener(listener);
		}
	}
}
