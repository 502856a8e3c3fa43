package com.sylevo.caibo.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentarex.widget.CircleProgressBar;

/**
 * Holds view references for one buy-together hall row (BuyTogetherHallAdapter): the six streak
 * badges (levelFrameN with its levelTextN), guarantee/left/money/name texts, the pinned icon and
 * the progress circle. Nothing here sets them.
 */
class TweetNewsItemHolder {
	FrameLayout levelFrame1;
	ImageView topImage;
	TextView nameText;
	TextView leftText;
	TextView moneyText;
	TextView baodiText;
	CircleProgressBar progressBar;
	
	FrameLayout levelFrame2;
	TextView levelText1;
	TextView levelText2;
	TextView levelText3;
	TextView levelText4;
	
	FrameLayout levelFrame3;
	TextView levelText5;
	TextView levelText6;
	
	FrameLayout levelFrame4;
	FrameLayout levelFrame5;
	FrameLayout levelFrame6;
}
