/*
 * List adapter over the activity's nearby stations, built on the nearbyitem layout with a
 * StationViewHolder kept in each row's tag. A row shows one badge or the distance, a prize marker,
 * comment tags, a rounded star rating and a check image. The check image is wired to
 * StationSelectListener and the whole row to StationInfoListener. Stations with isCanSend "1" are
 * dimmed and cannot be checked. Since rows are recycled, most visual state is reset on each bind.
 */
package com.sylevo.caibo.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.NearbyStation;
import com.sylevo.caibo.db.NearbyStation.CommentTagEntity;
import com.sylevo.caibowin.R;
import com.sylevo.horse.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class TaggedStationAdapter extends BaseAdapter {

	final CommitOrderActivity activity;

	public TaggedStationAdapter(CommitOrderActivity me) {
		activity = me;
	}

	@Override
	public int getCount() {
		return activity.nearbyStations.size();
	}

	@Override
	public Object getItem(int position) {
		// These are placeholders; rows are read from the activity list by position, not through
		// getItem.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/** 
	 * 将标签动态填充到布局上
	 */
	private void fillTags(List<CommentTagEntity> labels, FlowLayout parentLayout){
		// Each tag becomes one inflated text view reading "name(count)", so a tag with count 12
		// shows "name(12)". Inflating with attachToRoot false takes the flow layout's params, and
		// addView then adds the view once.
		for (int i = 0; i < labels.size(); i++) {
			CommentTagEntity tagEntity = labels.get(i);
			TextView textView = (TextView) LayoutInflater.from(activity)
					.inflate(R.layout.commitorder_tag_text0,
							parentLayout, false);
			textView.setText(tagEntity.getLableName() + "("
					+ tagEntity.getNum() + ")");
			parentLayout.addView(textView);
			parentLayout.requestLayout();
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		StationViewHolder holder;

		NearbyStation station = activity.nearbyStations.get(position);
		// Inflating against the list with attachToRoot false keeps the root's layout params.
		if (convertView == null) {
			holder = new StationViewHolder(activity);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.nearbyitem, parent, false);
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
			holder.flagTv = (TextView) convertView
					.findViewById(R.id.good_flag_iv);
			holder.prizeTv = (TextView) convertView
					.findViewById(R.id.prize_tv);

			holder.tagLayout = (FlowLayout) convertView
					.findViewById(R.id.tag_fl);
			holder.noTagTv = (TextView) convertView.findViewById(R.id.no_tag_tv);
			holder.stationInfoLayout = (RelativeLayout)convertView.findViewById(R.id.station_info_rl);
			
			holder.testLayout = (RelativeLayout)convertView.findViewById(R.id.test);
			convertView.setTag(holder);
		} else {
			holder = (StationViewHolder) convertView.getTag();
		}

		//优秀站，置顶/默认，收藏，距离 只显示一个
		if(station.getSignedtype().equals("3")){
			// Checked in order: signed type "3" beats default, which beats collected. The distance
			// appears only when none applies.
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
			// An empty distance hides the view instead of formatting an empty string.
			if(!TextUtils.isEmpty(station.getDistance())){
				holder.distanceTv.setText(activity.formatDistance(station.getDistance()));
				holder.distanceTv.setVisibility(View.VISIBLE);
			}else{
				holder.distanceTv.setVisibility(View.GONE);
			}
		}

		//大奖
		if(station.getIsHaveBigBonus().equals("1")){
			holder.prizeTv.setVisibility(View.VISIBLE);
		}else{
			holder.prizeTv.setVisibility(View.GONE);
		}

		activity.fillStationViews(station.getMerchant_no(), station.getAddress(),
				station.getPhone(), station.getMerchant_nickname(),
				station.getDistance(), holder.numTv,holder.distanceTv, holder.placeTv,
				holder.phoneTv, holder.nameTv);
		
		// Old tags are cleared first, because a recycled row still holds the previous station's
		// tag views.
		holder.tagLayout.removeAllViews();
		if(station.appraise_Label.size()>0){
			fillTags(station.appraise_Label,holder.tagLayout);
			holder.tagLayout.setVisibility(View.VISIBLE);
			holder.noTagTv.setVisibility(View.GONE);
		}else{
			holder.tagLayout.setVisibility(View.GONE);
			holder.noTagTv.setVisibility(View.VISIBLE);
		}

		// avgscore(0表示无评级)
		if(station.getAvgscore() == 0){
			// A zero score hides the bar instead of showing zero stars.
			holder.ratingBar.setVisibility(View.GONE);
		}else{
			holder.ratingBar.setVisibility(View.VISIBLE);
			
			DecimalFormat decimalFormat=new DecimalFormat("##");
			String p=decimalFormat.format(station.getAvgscore()*10);//四舍五入
			int value = Integer.parseInt(p);
			float rate=value%10>=5?value/10+0.5f:value/10;
			// For example, 3.7 becomes "37", giving a rating of 3.5 over 4 stars. A score of 4.2
			// gives 4.0 over 4 stars. The star count rounds up on the same test, so the bar has no
			// fully empty star.
			int num = value%10>=5?value/10+1:value/10;
			holder.ratingBar.setNumStars(num);
			holder.ratingBar.setRating(rate);
		}

		if (station.isSelect) {
			holder.selectImage.setBackgroundResource(R.drawable.check_sel);
		} else if(activity.nearbyStations.size()!=1){
			holder.selectImage.setBackgroundResource(R.drawable.check_nor);
		}

		// Listeners are replaced on every bind, so a recycled row acts on its new position and
		// station.
		holder.selectImage.setOnClickListener(new StationSelectListener(this, position));
		convertView.setOnClickListener(new StationInfoListener(this, station));

		// With isCanSend "1", the row's text is dimmed, a default station shows unchecked, and
		// checking is blocked. The row itself stays enabled, so it can still open the detail
		// screen.
		if (station.getIsCanSend().equals("1")) {
			holder.numTv.setTextColor(activity
					.getColorFromRes(R.color.transblack));
			holder.placeTv.setTextColor(activity
					.getColorFromRes(R.color.transblack));
			if (station.getIsDefault().equals("1")) {
				holder.selectImage
						.setBackgroundResource(R.drawable.check_nor);
			}
			holder.selectImage.setEnabled(false);
			// setOnClickListener above makes the image clickable again, so this call must come
			// after it.
			holder.selectImage.setClickable(false);
			convertView.setEnabled(true);
		} else {
			holder.numTv.setTextColor(activity.getColorFromRes(R.color.text));
			holder.placeTv.setTextColor(activity.getColorFromRes(R.color.text));
			// Re-enabled explicitly, because the recycled row may come from a blocked station.
			holder.selectImage.setEnabled(true);
			holder.selectImage.setClickable(true);
			convertView.setEnabled(true);
		}

		return convertView;

	}

}
