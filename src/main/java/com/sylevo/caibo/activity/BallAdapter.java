/*
 * Binds a list of BetItemTag entries to checkbox cells and reuses rows through BallViewHolder.
 * getView sizes and skins each checkbox by the item's play type or play code, and mirrors the
 * item's selected flag into the checked state and the shadow image. Taps go to the click listener
 * passed in. Each bind also attaches a BallCheckedListener, which writes the checked state back to
 * the item and refreshes the activity's clear button.
 */
package com.sylevo.caibo.activity;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.core.model.BetItemTag;

import java.util.ArrayList;

public class BallAdapter extends BaseAdapter {
	final HappyPockerActivity activity;
	/**
	 * Received as a raw ArrayList, so the element type is not checked here; getView casts every
	 * element to BetItemTag.
	 */
	ArrayList<BetItemTag> items;
	/**
	 * One listener serves every checkbox; it finds the row through the holder stored as the
	 * checkbox tag.
	 */
	View.OnClickListener clickListener;
	public BallAdapter(HappyPockerActivity activity,ArrayList items, View.OnClickListener clickListener) {
		this.activity = activity;
		this.items = items;
		this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and shift when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BallViewHolder holder = null;
		// A new row is inflated and its child views are looked up once; a recycled row takes its
		// holder back from the tag.
		if (convertView == null) {
			holder = new BallViewHolder(activity);
			convertView = activity.layoutInflater.inflate(R.layout.pocker_ball_item, null);
			holder.shadowView = ((ImageView) convertView.findViewById(R.id.pockeritem_img_top_shadow));
			holder.checkBox = ((CheckBox) convertView.findViewById(R.id.pockeritem_cbx));
			holder.checkBox.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/newnum.ttf"));
			holder.missionView = ((TextView) convertView.findViewById(R.id.pockeritem_tv_mission));
            holder.container = (LinearLayout)convertView.findViewById(R.id.pocker_item_id);
			convertView.setTag(holder);
		} else {
			holder = (BallViewHolder) convertView.getTag();
		}

		BetItemTag item = (BetItemTag) getItem(position);

		// Play type 32 is tested first, so it wins even when playCode is "00". It only swaps the
		// background and keeps whatever size, text size and padding the recycled view already had.
		// A value outside 1 to 4 sets no background at all.
		if (item.getPlayType() == 32) {
			int suit = item.getValue();
			if (suit == 1) {
				holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_heitao);
			} else if (suit == 2) {
				holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_hongtao);
			} else if (suit == 3) {
				holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_meihua);
			} else if (suit == 4) {
				holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_fangkuai);
			}
		} else if (item.playCode.equals("00")) {
			holder.checkBox.setWidth(HappyPockerActivity.dpToPx(activity, 120));
			holder.checkBox.setHeight(HappyPockerActivity.dpToPx(activity, 70));
			holder.checkBox.setBackgroundResource(R.drawable.pocker_baoxuan);
		} else if (item.getPlayType() == 33) {
			holder.checkBox.setWidth(HappyPockerActivity.dpToPx(activity, 66));
			holder.checkBox.setHeight(HappyPockerActivity.dpToPx(activity, 51));
			holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_duizi);
			holder.checkBox.setTextSize(18.0f);
			holder.checkBox.setPadding(0, 0, 0, 12);
		} else if (item.getPlayType() == 31) {
			holder.checkBox.setWidth(HappyPockerActivity.dpToPx(activity, 34));
			holder.checkBox.setHeight(HappyPockerActivity.dpToPx(activity, 50));
			holder.checkBox.setBackgroundResource(R.drawable.pocker_ball);
			holder.checkBox.setTextSize(20.0f);
		} else if (item.getPlayType() == 35) {
			holder.checkBox.setWidth(HappyPockerActivity.dpToPx(activity, 83));
			holder.checkBox.setHeight(HappyPockerActivity.dpToPx(activity, 47));
			holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_baozi);
			holder.checkBox.setPadding(0, 0, 0, 12);
			holder.checkBox.setTextSize(20.0f);
		} else if (item.getPlayType() == 34) {
			holder.checkBox.setWidth(HappyPockerActivity.dpToPx(activity, 83));
			holder.checkBox.setHeight(HappyPockerActivity.dpToPx(activity, 47));
			holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_baozi);
			holder.checkBox.setTextSize(20.0f);
			holder.checkBox.setPadding(0, 0, 0, 12);
		} else {
			holder.checkBox.setWidth(HappyPockerActivity.dpToPx(activity, 34));
			holder.checkBox.setHeight(HappyPockerActivity.dpToPx(activity, 50));
			holder.checkBox.setBackgroundResource(R.drawable.pocker_ball);
			holder.checkBox.setTextSize(20.0f);
		}
		
        holder.checkBox.setText(item.displayText);
        // The holder set as the checkbox tag is how BallItemClickListener reaches this row's
        // shadow view.
        holder.checkBox.setTag(holder);
        
		holder.checkBox.getPaint().setFakeBoldText(true);
		holder.checkBox.setOnClickListener(clickListener);
		// Selected cells remove the shadow from layout; unselected cells keep its space but leave
		// it invisible.
		if (item.isSelected()) {
			holder.checkBox.setChecked(true);
			holder.shadowView.setVisibility(View.GONE);
		} else {
			holder.checkBox.setChecked(false);
			holder.shadowView.setVisibility(View.INVISIBLE);
		}
		
        // The setting is read on every bind and counts as true when it has never been stored.
        boolean isShowMission = AppSettings.getSettingBooleanWithDefault(activity.appContext, "key_is_showmission",
                true);
		holder.missionView.setVisibility(isShowMission ? View.VISIBLE : View.GONE);
        if (isShowMission) {
            // A mission value of -1 is written as "-", but the next line hides the view, so the
            // dash is never seen.
            holder.missionView.setText(item.getMissionValue() == -1 ? "-" : (item.getMissionValue() + ""));
            holder.missionView.setVisibility(item.getMissionValue() == -1 ? View.GONE : View.VISIBLE);
			holder.missionView.setTextColor(activity.appContext.getResources()
                    .getColor(item.getMissionColorRes()));
        }

		// A new listener is made on every bind so that it points at the item now shown in this
		// row.
		holder.checkBox.setOnCheckedChangeListener(new BallCheckedListener(this,item));
		

		return convertView;
	}
}
