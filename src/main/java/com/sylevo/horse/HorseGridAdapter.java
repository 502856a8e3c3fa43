/*
 * Binds the 11 horse cells of a grid from fields held by HorseActivity. The betNumbers set decides
 * each cell's highlighted look, and three value arrays, each with its own max index, fill the
 * three power texts. In mode 1 only chosen horses are shown, and each one starts a ball animation
 * at a position taken from playWayMap. While animation is enabled, every bound cell slides its
 * power rows according to activity.animFrame; binding position 10 switches this off until
 * setAnimEnabled(true) is called again.
 */
package com.sylevo.horse;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

class HorseGridAdapter extends BaseAdapter
{
	/**
	 * Used for inflating cells, loading images and loading the slide animations.
	 */
	private Context context;
	/**
	 * A value of 1 shows only horses in betNumbers and animates them; any other value shows all
	 * 11.
	 */
	private int mode;
	
	public HorseGridAdapter(HorseActivity horseActivity, Context context, int mode)
	{
		super();
		activity = horseActivity;
		this.mode = mode;
		this.context = context;
	}

	// Slides the first view out to the top and the second one in from the bottom
	public void slideSwap(Context context, View outView, View inView)
	{
		Animation slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
		// setFillAfter keeps each view at its end position instead of snapping back when the
		// animation stops.
		slideIn.setFillAfter(true);
		Animation slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_top);
		slideOut.setFillAfter(true);
		outView.startAnimation(slideOut);
		inView.startAnimation(slideIn);
	}

	/**
	 * Frame i picks which two of the three rows are visible and which one slides out: 1 moves row
	 * 1 out and row 2 in, 2 moves 2 out and 3 in, and 3 moves 3 out and 1 in. Any other value
	 * changes nothing.
	 */
	public void updatePowerLayouts(HorseItemHolder horseitemholder, int i)
	{
		switch (i)
		{
		case 1:
			// The row outside this pair is hidden first, so only the two animated rows take space.
			horseitemholder.layout3.setVisibility(View.GONE);
			horseitemholder.layout1.setVisibility(View.VISIBLE);
			horseitemholder.layout2.setVisibility(View.VISIBLE);
			slideSwap(context, horseitemholder.layout1, horseitemholder.layout2);
			return;

		case 2:
			horseitemholder.layout1.setVisibility(View.GONE);
			horseitemholder.layout3.setVisibility(View.VISIBLE);
			horseitemholder.layout2.setVisibility(View.VISIBLE);
			slideSwap(context, horseitemholder.layout2, horseitemholder.layout3);
			return;

		case 3:
			horseitemholder.layout2.setVisibility(View.GONE);
			horseitemholder.layout1.setVisibility(View.VISIBLE);
			horseitemholder.layout3.setVisibility(View.VISIBLE);
			slideSwap(context, horseitemholder.layout3, horseitemholder.layout1);
			return;
		}
	}

	/**
	 * Setting this true makes the next binding of cells run updatePowerLayouts.
	 */
	public void setAnimEnabled(boolean flag)
	{
		animEnabled = flag;
	}

	public int getCount()
	{
		// The count is fixed, so positions 0 to 10 index horseNumbers and the three value arrays;
		// each of them must hold at least 11 entries.
		return 11;
	}

	public Object getItem(int i)
	{
		// There are no item objects; cells read their data directly from the activity.
		return null;
	}

	public long getItemId(int i)
	{
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		HorseItemHolder horseitemholder;
		// Holder pattern: a new cell caches its child views in its tag, so recycled cells skip
		// findViewById.
		if (view == null)
		{
			horseitemholder = new HorseItemHolder();
			view = LayoutInflater.from(context).inflate(R.layout.horsefragment_gv_item, viewgroup, false);
			horseitemholder.picView = (ImageView)view.findViewById(R.id.horse_item_pic);
			horseitemholder.idText = (TextView)view.findViewById(R.id.horse_item_id);
			horseitemholder.power1Text = (TextView)view.findViewById(R.id.horse_item_power);
			horseitemholder.power2Text = (TextView)view.findViewById(R.id.horse_item_power2);
			horseitemholder.power3Text = (TextView)view.findViewById(R.id.horse_item_power3);
			horseitemholder.layout1 = (LinearLayout)view.findViewById(R.id.horse_item_power_layout1);
			horseitemholder.layout2 = (LinearLayout)view.findViewById(R.id.horse_item_power_layout2);
			horseitemholder.layout3 = (LinearLayout)view.findViewById(R.id.horse_item_power_layout3);
			view.setTag(horseitemholder);
		} else
		{
			horseitemholder = (HorseItemHolder)view.getTag();
		}
		// For a chosen horse only the image and the colors change; the power texts are not
		// rewritten in this branch.
		if (activity.betNumbers.contains(activity.horseNumbers[i]))
		{
			ImageUtils.loadImage(context, R.drawable.horse_item_pic_selected, horseitemholder.picView, null);
			horseitemholder.power1Text.setTextColor(Color.parseColor("#dcefb7"));
			horseitemholder.power2Text.setTextColor(Color.parseColor("#dcefb7"));
			horseitemholder.power3Text.setTextColor(Color.parseColor("#dcefb7"));
			horseitemholder.idText.setTextColor(Color.parseColor("#f2ff60"));
		} else
		{
			// A null array shows "-". Otherwise the entry at i is shown, orange when i is that
			// array's max index and green when it is not.
			if (activity.lastNumbers != null)
			{
				horseitemholder.power1Text.setText(activity.lastNumbers[i]);
				if (i == activity.maxIndexLast)
					horseitemholder.power1Text.setTextColor(Color.parseColor("#ffb129"));
				else
					horseitemholder.power1Text.setTextColor(Color.parseColor("#5da335"));
			} else
			{
				horseitemholder.power1Text.setText("-");
			}
			if (activity.missionNumbers1 != null)
			{
				horseitemholder.power2Text.setText(activity.missionNumbers1[i]);
				if (i == activity.maxIndexMiss1)
					horseitemholder.power2Text.setTextColor(Color.parseColor("#ffb129"));
				else
					horseitemholder.power2Text.setTextColor(Color.parseColor("#5da335"));
			} else
			{
				horseitemholder.power2Text.setText("-");
			}
			if (activity.missionNumbers2 != null)
			{
				horseitemholder.power3Text.setText(activity.missionNumbers2[i]);
				if (i == activity.maxIndexMiss2)
					horseitemholder.power3Text.setTextColor(Color.parseColor("#ffb129"));
				else
					horseitemholder.power3Text.setTextColor(Color.parseColor("#5da335"));
			} else
			{
				horseitemholder.power3Text.setText("-");
			}
			ImageUtils.loadImage(context, R.drawable.horse_item_pic, horseitemholder.picView, null);
			horseitemholder.idText.setTextColor(Color.parseColor("#5da335"));
		}
		// playWayMap needs a two-int array for every chosen horse number; a missing entry gives
		// null, and indexing it throws.
		if (mode == 1 && activity.betNumbers.contains(activity.horseNumbers[i]))
		{
			int ballPosition[] = (int[])activity.playWayMap.get(activity.horseNumbers[i]);
			activity.animateBall(view, ballPosition[0], ballPosition[1]);
		}
		// In mode 1 unchosen cells are hidden. Otherwise visibility is restored, which recycled
		// views need because they may still carry GONE from an earlier bind.
		if (mode == 1 && !activity.betNumbers.contains(activity.horseNumbers[i]))
			view.setVisibility(View.GONE);
		else
			view.setVisibility(View.VISIBLE);
		// Set for every cell, whether it is chosen or not.
		horseitemholder.idText.setText(activity.horseNumbers[i]);
		// Values of animFrame other than 1 to 3 do nothing in updatePowerLayouts.
		if (animEnabled)
			updatePowerLayouts(horseitemholder, activity.animFrame);
		// The last item ends the animation pass
		if (i == 10)
			animEnabled = false;
		return view;

	}

	private HorseActivity activity;
	/**
	 * Set by setAnimEnabled and cleared in getView at position 10.
	 */
	private boolean animEnabled;
}
