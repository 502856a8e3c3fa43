/*
 * Shows merchants as rows with a name and a star rating. The average score is scaled by ten and
 * rounded, then turned into a half-star rating plus a star count sized to fit it. Each row also
 * gets a MerchantClickListener for its merchant, created afresh on every bind.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.ShieldMerchantListData;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ShieldMerchantAdapter
        extends RecyclerView.Adapter<ShieldMerchantAdapter.MerchantHolder>
{

    ArrayList<ShieldMerchantListData.MerchantData> items;

    public ShieldMerchantAdapter(ArrayList<ShieldMerchantListData.MerchantData> items)
    {
        this.items = items;
    }

    @Override
    public MerchantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MerchantHolder(LayoutInflater.from(parent.getContext())
                                                .inflate(R.layout.item_shieldmerchant,
                                                        parent,
                                                        false));
    }

    @Override
    public void onBindViewHolder(MerchantHolder holder, int position) {
        ShieldMerchantListData.MerchantData merchantData = items.get(position);
        holder.tv_merchantname.setText(merchantData.getMerchant_name());

        DecimalFormat df = new DecimalFormat("##");
        // Scaling by ten keeps one decimal as an integer string; DecimalFormat rounds half-even,
        // so 3.76 becomes "38".
        String starStr = df.format(merchantData.getAvgscore() * 10);

        double starNum;

        // Round the score to half stars: a tenth digit of 5 or more adds half a star
        if ((Integer.parseInt(starStr) % 10) >= 5) {
            // Integer division drops the tenth digit first, so 38 / 10 = 3 and the rating is 3.5.
            starNum = Integer.parseInt(starStr) / 10 + 0.5;
        } else {
            starNum = Integer.parseInt(starStr) / 10;
        }

        // The bar gets one extra star when a half star is shown, so 38 yields 4 stars holding 3.5
        // filled, and 42 yields 4 stars holding 4.0.
        int defultStarNum = (Integer.parseInt(starStr) % 10) >= 5 ? Integer.parseInt(starStr) / 10
                + 1 : Integer.parseInt(starStr) / 10;

        // numStars changes per row, so the bar length follows each merchant's score.
        holder.mRatingBar.setNumStars(defultStarNum);
        holder.mRatingBar.setRating((float) starNum);
        // A new listener per bind ties a recycled row to the merchant now shown.
        holder.itemView.setOnClickListener(new MerchantClickListener(this, merchantData));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MerchantHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.shieldmerchant_item_ratingbar)
        RatingBar mRatingBar;
        @Bind(R.id.shieldmerchant_item_tv_name)
        TextView tv_merchantname;

        public MerchantHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
