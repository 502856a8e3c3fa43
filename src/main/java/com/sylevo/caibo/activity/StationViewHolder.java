/*
 * Caches the views of one station row for both station adapters. The collected list fills only the
 * basic fields. The tagged list also sets the tag layout, the no-tag text and the two extra
 * layouts. A holder lives in its row's tag and is reused with it.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.horse.FlowLayout;

public class StationViewHolder {
	RelativeLayout commitLayout;
	TextView numTv;
	TextView placeTv;
	TextView phoneTv;
	TextView nameTv;
	ImageView selectImage;
	Button collectButton;
	RatingBar ratingBar;
	TextView distanceTv;
	TextView flagTv;
	TextView prizeTv;
	
	TextView noTagTv;
	FlowLayout tagLayout;
	
	
	RelativeLayout stationInfoLayout;
	RelativeLayout testLayout;
	final CommitOrderActivity activity;

	public StationViewHolder(CommitOrderActivity me) {
		activity = me;
	}
}
