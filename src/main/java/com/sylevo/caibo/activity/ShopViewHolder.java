/*
 * Caches the views of one betting station row. BettingShopAdapter fills the fields once per
 * inflated row and stores the holder as that row's tag. Recycled rows then reuse the holder
 * without repeating findViewById lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.horse.FlowLayout;

public class ShopViewHolder {

    final SearchBettingShopActivity activity;
    RelativeLayout commitLayout;
    TextView numberText;
    TextView placeText;
    TextView phoneText;
    TextView nameText;
    ImageView betButton;
    Button collectButton;
    RatingBar ratingBar;
    TextView distanceText;
    TextView flagText;
    TextView prizeText;
    FlowLayout tagLayout;
    TextView noTagText;
    /**
     * Click target that opens station details through StationClickListener.
     */
    RelativeLayout stationInfoLayout;

    public ShopViewHolder(SearchBettingShopActivity activity) {
        this.activity = activity;
    }
}
