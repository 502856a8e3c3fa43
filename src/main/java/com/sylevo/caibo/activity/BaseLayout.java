/*
 * Builds the title bar once in its constructor and adds it as the first child of this vertical
 * layout. Every title-bar view is cached in a public field for BaseActivity and its listeners to
 * use. Touches on the title bar go to BaseLayoutTouchListener.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibowin.R;

/**
 * The frame of every BaseActivity screen: the title bar on top, the screen's own content views
 * added below it by BaseActivity.setContentView.
 */
public class BaseLayout extends LinearLayout {

	/**
	 * The inflated title bar, the first child of this layout; firstResponse points at the same
	 * view.
	 */
	public View rootView;
	public View firstResponse;
	public ViewGroup titleBar;
	public ViewGroup titleLayout;
	public View titleBackground;
	public View titleView;
	public View titleCenterLayout;
	public View titleRightView;
	public View contentView;
	public View indicatorView;
	public TextView titleText;
	public TextView titleCenterText;
	public TextView subTitleText;
	public TextView headerView;
	public TextView rightTextBeforeHead;
	public ImageView titleIcon;
	public ImageView titleImage;
	public ImageView titleBeforeImage;
	public com.zentarex.widget.WithIconButton leftButton;
	public com.zentarex.widget.WithIconButton rightButton;
	public Button titleRightButton;
	public Button sendButton;
	public ImageButton leftImageButton;
	public ImageButton rightImageButton;
	public ImageButton besideRightButton;
	public ImageButton besideRightImageButton;
	public ImageButton titleRightImageButton;
	public ProgressBar progressBar;

	public BaseLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Inflated with attach set to false so the layout parameters come from this parent, then
		// added as the first child; content views added later sit below it.
		rootView = LayoutInflater.from(context).inflate(R.layout.titlebar, this, false);
		addView(rootView);
		firstResponse = rootView;
		titleBar = (ViewGroup) rootView.findViewById(R.id.title_bar);
		titleLayout = (ViewGroup) rootView.findViewById(R.id.title_layout);
		// titleBackground and contentView are the same titleLayout group, not separate views.
		// BaseActivityShowAnimationListener makes contentView visible again, so it is the title
		// layout, not the screen content, that shows and hides.
		titleBackground = titleLayout;
		titleView = rootView.findViewById(R.id.title_view);
		titleCenterLayout = rootView.findViewById(R.id.title_center_layout);
		titleRightView = rootView.findViewById(R.id.title_right_view);
		contentView = titleLayout;
		indicatorView = rootView.findViewById(R.id.title_indicator);
		// Every lookup searches the inflated title bar only. An id missing from titlebar leaves
		// its field null, and a view of another type makes the cast throw here.
		titleText = (TextView) rootView.findViewById(R.id.title_text);
		titleCenterText = (TextView) rootView.findViewById(R.id.title_center_text);
		subTitleText = (TextView) rootView.findViewById(R.id.title_sub_text);
		headerView = (TextView) rootView.findViewById(R.id.title_header);
		rightTextBeforeHead = (TextView) rootView.findViewById(R.id.title_right_text);
		titleIcon = (ImageView) rootView.findViewById(R.id.title_icon);
		titleImage = (ImageView) rootView.findViewById(R.id.title_image);
		titleBeforeImage = (ImageView) rootView.findViewById(R.id.title_before_image);
		leftButton = (com.zentarex.widget.WithIconButton) rootView.findViewById(R.id.title_left_btn);
		rightButton = (com.zentarex.widget.WithIconButton) rootView.findViewById(R.id.title_right_btn);
		titleRightButton = (Button) rootView.findViewById(R.id.title_right_text_btn);
		sendButton = (Button) rootView.findViewById(R.id.title_send_btn);
		leftImageButton = (ImageButton) rootView.findViewById(R.id.title_left_imgbtn);
		rightImageButton = (ImageButton) rootView.findViewById(R.id.title_right_imgbtn);
		besideRightButton = (ImageButton) rootView.findViewById(R.id.title_beside_right_btn);
		besideRightImageButton = (ImageButton) rootView.findViewById(R.id.title_beside_right_imgbtn);
		titleRightImageButton = (ImageButton) rootView.findViewById(R.id.title_right_img);
		progressBar = (ProgressBar) rootView.findViewById(R.id.title_progress);
		// The listener receives this layout, so it can reach every field above.
		titleBar.setOnTouchListener(new BaseLayoutTouchListener(this));
	}
}
