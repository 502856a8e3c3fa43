/*
 * List adapter over the activity's collected stations. Each row is drawn from the nearbyitem
 * layout through a StationViewHolder kept in the row's tag. A row shows either one badge
 * (excellent, default or collected) or the formatted distance, plus a big-prize marker, a
 * half-star rating and a selection image. Its button is wired to a CancelCollectListener, which
 * asks for confirmation before cancelling. The row count is read straight from the activity's
 * list, so the list itself is what changes the display.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.NearbyStation;
import com.sylevo.caibowin.R;

import java.text.DecimalFormat;

public class CollectedStationAdapter extends BaseAdapter {

	final CommitOrderActivity activity;

	public CollectedStationAdapter(CommitOrderActivity me) {
		activity = me;
	}

	@Override
	public int getCount() {
		return activity.collectedStations.size();
	}

	@Override
	public Object getItem(int position) {
		// These are placeholders; getView reads stations from the activity list by position
		// instead of through getItem.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		StationViewHolder holder;

		NearbyStation station = activity.collectedStations.get(position);
		// A recycled row already carries its holder in the tag, so the findViewById lookups run
		// once per inflated view. Inflating with a null parent drops the root's layout params.
		if (convertView == null) {
			holder = new StationViewHolder(activity);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.nearbyitem, null);
			holder.commitLayout = (RelativeLayout) convertView
					.findViewById(R.id.commit_rl);
			holder.numTv = (TextView) convertView
					.findViewById(R.id.touzhunum_tv);
			holder.placeTv = (TextView) convertView
					.findViewById(R.id.touzhuplace_tv);
			holder.phoneTv = (TextView) convertView
					.findViewById(R.id.touzhuphone_tv);
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.touzhuname_tv);
			holder.selectImage = (ImageView) convertView
					.findViewById(R.id.touzhubtn);
			holder.collectButton = (Button) convertView
					.findViewById(R.id.collect);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.ratingbar);
			holder.distanceTv = (TextView) convertView
					.findViewById(R.id.distance_tv);
			holder.flagTv = (TextView)convertView.findViewById(R.id.good_flag_iv);
			holder.prizeTv = (TextView)convertView.findViewById(R.id.prize_tv);
			convertView.setTag(holder);
		} else {
			holder = (StationViewHolder) convertView.getTag();
		}

		//优秀站，置顶/默认，收藏，距离 只显示一个
		if(station.getSignedtype().equals("3")){
			// The checks run in order: signed type "3" beats default, which beats collected. The
			// distance shows only when none of the three applies.
			holder.flagTv.setVisibility(View.VISIBLE);
			holder.flagTv.setText("优秀");
			holder.distanceTv.setVisibility(View.GONE);
		}else if(station.getIsDefault().equals("1")){
			holder.flagTv.setVisibility(View.VISIBLE);
			holder.flagTv.setText("默认");
			holder.distanceTv.setVisibility(View.GONE);
		}else if(station.getIsCollect().equals("1")){
			holder.flagTv.setVisibility(View.VISIBLE);
			holder.flagTv.setText("收藏");
			holder.distanceTv.setVisibility(View.GONE);
		}else{
			holder.flagTv.setVisibility(View.GONE);
			holder.distanceTv.setVisibility(View.VISIBLE);
			holder.distanceTv.setText(activity.formatDistance(station.getDistance()));
		}

		//大奖
		if(station.getIsHaveBigBonus().equals("1")){
			// Each branch sets visibility explicitly, because the row may be recycled from a
			// station in a different state.
			holder.prizeTv.setVisibility(View.VISIBLE);
		}else{
			holder.prizeTv.setVisibility(View.GONE);
		}

		activity.fillStationViewsShort(station.getMerchant_no(),
				station.getAddress(), holder.numTv, holder.placeTv,
				holder.phoneTv, holder.nameTv);

		// 评分四舍五入到半星
		int value = Integer.parseInt(new DecimalFormat("##").format(station.getAvgscore() * 10));
		// For example, a score of 3.7 becomes "37", remainder 7 ≥ 5, giving 3.5 stars. A score of
		// 3.9 also gives 3.5, since integer division never rounds up to the next whole star. A
		// score of 3.2 gives 3. A score of 0 gives 0 stars, and the bar is not hidden.
		holder.ratingBar.setRating(value % 10 >= 5 ? value / 10 + 0.5f : value / 10);

		if (station.isSelect) {
			holder.selectImage.setBackgroundResource(R.drawable.placebtn_select);
		} else {
			holder.selectImage.setBackgroundResource(R.drawable.placebtn_normal);
		}

		// Stations with switchs "1" or lotteryType "1" have their number and place text dimmed.
		if (station.getSwitchs().equals("1") || station.getLotteryType().equals("1")) {
			holder.numTv.setTextColor(activity.getColorFromRes(R.color.transblack));
			holder.placeTv.setTextColor(activity.getColorFromRes(R.color.transblack));
		} else {
			holder.numTv.setTextColor(activity.getColorFromRes(R.color.text));
			holder.placeTv.setTextColor(activity.getColorFromRes(R.color.text));
			convertView.setEnabled(true);
		}

		// Every row here is already collected, so the button always offers cancel. A new listener
		// bound to this row's station replaces the one left on the recycled view.
		holder.collectButton.setText("取消收藏");
		holder.collectButton.setOnClickListener(new CancelCollectListener(this, station));

		return convertView;

	}

}
