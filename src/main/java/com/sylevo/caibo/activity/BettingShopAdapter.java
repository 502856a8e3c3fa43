/*
 * Lists nearby betting stations for SearchBettingShopActivity and reads each row directly from the
 * activity's nearbyStations list. getView inflates a new row or reuses one and picks at most one
 * badge (excellent, default or favourite); when no badge applies it shows the formatted distance
 * instead. It also sets the big-prize mark, rating stars and comment tags, then passes the text
 * views to bindStationInfo. Tapping the station info area opens StationInfoActivity through a
 * StationClickListener built for that row's station.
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
import com.zentarex.common.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class BettingShopAdapter extends BaseAdapter {

    /**
     * Owning activity; it supplies the station list, the inflater and the context for every row.
     */
    final SearchBettingShopActivity activity;

    public BettingShopAdapter(SearchBettingShopActivity activity) {
        this.activity = activity;
    }

    /**
     * Turns a distance in metres into display text: "2000" gives "2km", "1500" gives "1.50km" (two
     * places, default locale), "350" gives "350m" and "0" gives an empty string. Null or empty
     * input is returned unchanged. The "m" is added to the original text, so "350.5" becomes
     * "350.5m".
     */
    private String formatDistance(String distance) {

        if (!TextUtils.isEmpty(distance)) {
            double d = Double.parseDouble(distance);
            if (d >= 1000) {
                // Whole kilometres drop the decimals; any remainder keeps two places.
                if (d % 1000 == 0) {
                    distance = (int) d / 1000 + "km";
                } else {
                    distance = String.format("%.2f", d / 1000) + "km";
                }

            } else {
                if (d == 0) {
                    distance = "";
                } else {
                    distance = distance + "m";
                }

            }
        }
        return distance;
    }

    /**
     * 添加文本标签到流控件
     *
     * @param lables 文本标签集合实体
     * @param layout 流控件
     */
    private void addTagViews(List<CommentTagEntity> lables, FlowLayout layout) {

        for (int i = 0; i < lables.size(); i++) {

            CommentTagEntity lable = lables.get(i);
            // The flow layout is passed as parent with attachToRoot false, so the tag view gets
            // layout params from that parent before addView attaches it.
            TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.commitorder_tag_text0, layout, false);
            // Label text is the name followed by the count in brackets; for example, name "A" with
            // count 3 shows "A(3)".
            view.setText(lable.getLableName() + "(" + lable.getNum() + ")");
            layout.addView(view);
            layout.requestLayout();
        }
    }

    /**
     * 绑定数据
     */
    public void bindStationInfo(String code, String address, String phone, String nickname, String distance,
                                TextView... views) {

        // The views arrive in getView's order: 0 number, 1 distance, 2 place, 3 phone, 4 name.
        // When the nickname is empty or "-", the title is built from the part of the code that
        // StringUtils.substring returns.
        if (!StringUtils.isEmpty(code)) {
            code = StringUtils.substring(code, code.length() - 3, 0);
            if (TextUtils.isEmpty(nickname) || "-".equals(nickname)) {
                views[0].setText("第" + code + "号投注站");
            } else {
                views[0].setText(nickname);
            }
        }

        if (!StringUtils.isEmpty(address)) {
            views[2].setText("地址：" + address);
        }

        // 隐藏电话
        views[3].setVisibility(View.GONE);
        // Indices 3 and 4 are the phone and name views, so both stay hidden on every bind.
        views[4].setVisibility(View.GONE);
    }

    @Override
    public int getCount() {
        return activity.nearbyStations.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so listeners look up stations by position in activity.nearbyStations, as
        // BettingShopItemClickListener does.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShopViewHolder holder;
        final NearbyStation nearbyStation = (NearbyStation) activity.nearbyStations.get(position);
        // Only a freshly inflated row does the findViewById lookups; recycled rows get the holder
        // back from the view's tag.
        if (convertView == null) {
            holder = new ShopViewHolder(activity);
            convertView = activity.getLayoutInflater().inflate(R.layout.nearbyitem, null);
            holder.commitLayout = (RelativeLayout) convertView.findViewById(R.id.commit_rl);
            holder.numberText = (TextView) convertView.findViewById(R.id.touzhunum_tv);
            holder.placeText = (TextView) convertView.findViewById(R.id.touzhuplace_tv);
            holder.phoneText = (TextView) convertView.findViewById(R.id.touzhuphone_tv);
            holder.nameText = (TextView) convertView.findViewById(R.id.touzhuname_tv);
            holder.betButton = (ImageView) convertView.findViewById(R.id.touzhubtn);
            holder.collectButton = (Button) convertView.findViewById(R.id.collect);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);
            holder.distanceText = (TextView) convertView.findViewById(R.id.distance_tv);
            holder.flagText = (TextView) convertView.findViewById(R.id.good_flag_iv);
            holder.prizeText = (TextView) convertView.findViewById(R.id.prize_tv);
            holder.tagLayout = (FlowLayout) convertView.findViewById(R.id.tag_fl);
            holder.noTagText = (TextView) convertView.findViewById(R.id.no_tag_tv);
            holder.stationInfoLayout = (RelativeLayout) convertView.findViewById(R.id.station_info_rl);
            convertView.setTag(holder);
        } else {
            holder = (ShopViewHolder) convertView.getTag();
        }

        holder.betButton.setVisibility(View.GONE); // 隐藏去投注按钮
        // 判断出是优异投注站还是默认投注站
        if (nearbyStation.getSignedtype().equals("3")) { // 判断是优异投注站
            holder.flagText.setVisibility(View.VISIBLE);
            holder.flagText.setText("优秀");
            holder.distanceText.setVisibility(View.GONE);
        } else if (nearbyStation.getIsDefault().equals("1")) // 判断是否为默认投注站
        {
            holder.flagText.setVisibility(View.VISIBLE);
            holder.flagText.setText("默认");
            holder.distanceText.setVisibility(View.GONE);
        } else if (nearbyStation.getIsCollect().equals("1")) // 判断是否为收藏投注站
        {
            holder.flagText.setVisibility(View.VISIBLE);
            holder.flagText.setText("收藏");
            holder.distanceText.setVisibility(View.GONE);
        } else {
            holder.flagText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(nearbyStation.getDistance())) {
                holder.distanceText.setText(formatDistance(nearbyStation.getDistance()));
                holder.distanceText.setVisibility(View.VISIBLE);
            } else {
                holder.distanceText.setVisibility(View.GONE);
            }
        }

        if (nearbyStation.getIsHaveBigBonus().equals("1")) {
            holder.prizeText.setVisibility(View.VISIBLE);
        } else {
            holder.prizeText.setVisibility(View.GONE);
        }
        // 绑定数据
        bindStationInfo(nearbyStation.getMerchant_no(), nearbyStation.getAddress(), nearbyStation.getPhone(),
                nearbyStation.getMerchant_nickname(), nearbyStation.getDistance(), holder.numberText,
                holder.distanceText, holder.placeText, holder.phoneText, holder.nameText);
        // Clearing first keeps a recycled row's old tags from piling up alongside this station's
        // tags.
        holder.tagLayout.removeAllViews();
        if (nearbyStation.appraise_Label.size() > 0) { // 评价
            addTagViews(nearbyStation.appraise_Label, holder.tagLayout);
            holder.tagLayout.setVisibility(View.VISIBLE);
            holder.noTagText.setVisibility(View.GONE);
        } else {
            holder.tagLayout.setVisibility(View.GONE);
            holder.noTagText.setVisibility(View.VISIBLE);
        }

        if (nearbyStation.getAvgscore() == 0) {
            holder.ratingBar.setVisibility(View.GONE);
        } else {
            holder.ratingBar.setVisibility(View.VISIBLE);
            // The score is scaled by ten and rounded to an int, and its last digit decides the
            // half star. For example, 3.7 gives 37, which means rating 3.5 out of 4 stars; 3.2
            // gives 32, which means rating 3.0 out of 3 stars.
            int stars = Integer.parseInt(new DecimalFormat("##").format(nearbyStation.getAvgscore() * 10));
            float holderStars = stars % 10 >= 5 ? stars / 10 + 0.5f : stars / 10;
            holder.ratingBar.setNumStars((int) (stars % 10 >= 5 ? stars / 10 + 1 : stars / 10));
            holder.ratingBar.setRating(holderStars);
        }

        // A new listener on each bind ties the click to this position's station even when the row
        // view is reused.
        holder.stationInfoLayout.setOnClickListener(new StationClickListener(this, nearbyStation));

        return convertView;
    }

}
