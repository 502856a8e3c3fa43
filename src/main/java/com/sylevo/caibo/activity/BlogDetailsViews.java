/*
 * Plain holder that groups the view references of the details screen in one place. It covers the
 * author header, the post content and image, the forwarded original-post section, the reply,
 * forward and like counters, three buttons, and the admin and delete controls. It has no behaviour
 * of its own.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentarex.widget.RichTextView;

class BlogDetailsViews {
	TextView		nameText;
	ImageView		portraitImage;
	ImageView		attachImage;
	ImageView		levelImage;
	ImageView		vipImage;
	TextView		timeText;
	RichTextView	contentText;
	ImageView		contentImage;
	LinearLayout	contentLayout;
	RelativeLayout	originalLayout;
	ImageView 		forwardImage;
	RichTextView	originalContentText;
	ImageView		originalContentImage;
	TextView		originalNameText;
	TextView		originalTimeText;
	LinearLayout	originalBottomLayout;
	TextView		replyCountText;
	TextView		forwardCountText;
	LinearLayout	replyLayout;
	TextView		likeCountText;
	Button			firstButton;
	Button			secondButton;
	Button			thirdButton;

	/**
	 * The views from here on belong to the admin and delete controls, kept apart from the post
	 * display views above.
	 */
	LinearLayout	deleteUserLayout;
	LinearLayout	deleteBlogLayout;
	TextView		deleteCountText;
	LinearLayout	adminLayout;
	Button			adminButton;
	TextView		adminText;
}
