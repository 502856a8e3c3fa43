/*
 * Lists betting shops as rows showing a numbered title, an address, a half-star rating and a
 * collect toggle, reusing rows through ShopViewHolder. Each shop's isCollect value picks the
 * toggle's text and listener. The collect listeners send the request, and their handlers update
 * the shop and refresh the list.
 */
package com.sylevo.caibo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylevo.caibo.db.MerchantInfo;
import com.sylevo.caibowin.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BettingShopAdapter extends BaseAdapter {

	Context context;
	Resources resources;
	ArrayList<MerchantInfo> shops;
	String issueNumber;
	private ColorStateList defaultCollectColors;

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopViewHolder holder=null;
		if(convertView==null){
			holder=new ShopViewHolder(this);
			convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.search_betting_shop_content_item, null);
			holder.issueText=(TextView) convertView.findViewById(R.id.textview_search_touzhunum);
			holder.siteText=(TextView) convertView.findViewById(R.id.textview_search_site);
			holder.collectText=(TextView) convertView.findViewById(R.id.textview_search_collection);
			holder.ratingBar=(RatingBar) convertView.findViewById(R.id.search_ratingbar);
			// Saves the collect text colours of the first inflated row, so a recycled row switched
			// back to 收藏 gets them back after showing the highlight colour.
			if(defaultCollectColors==null){
				defaultCollectColors=holder.collectText.getTextColors();
			}
			
			convertView.setTag(holder);
		}else{
			holder=(ShopViewHolder) convertView.getTag();
		}
		
		holder.issueText.setText("第"+issueNumber+"号投注站");
		holder.siteText.setText("地址："+shops.get(position).getAddress());
        DecimalFormat fnum = new DecimalFormat("##");
        // The score is scaled by ten, rounded to a whole number and snapped to half stars. For
        // example, 3.46 gives 35; 35 % 10 is 5, so the rating is 35/10 + 0.5 = 3.5. A score of
        // 3.44 gives 34, and integer division 34/10 yields 3.0.
        int avgscore= Integer.parseInt(fnum.format(shops.get(position).getAvgscore()*10.0F));
        float ratting=0;

        if (avgscore%10>=5)
        {
            ratting=(float)(avgscore/10+0.5);
        }
        else
        {
            ratting=avgscore/10;
        }
		
		holder.ratingBar.setRating(ratting);
		
		// An empty or "0" value binds CollectShopListener, and "1" binds CancelCollectListener.
		// Any other value, including null, leaves the text and listener the recycled row already
		// had.
		if("".equals(shops.get(position).getIsCollect())||"0".equals(shops.get(position).getIsCollect())){
			holder.collectText.setText("收藏");
			if(defaultCollectColors!=null){
				holder.collectText.setTextColor(defaultCollectColors);
			}
			holder.collectText.setOnClickListener(new CollectShopListener(this, holder, position));
		}else if("1".equals(shops.get(position).getIsCollect())){
			holder.collectText.setText("取消收藏");
			holder.collectText.setTextColor(resources.getColor(R.color.forecast_btn_bg));
			holder.collectText.setOnClickListener(new CancelCollectListener(this, holder, position));
		}
		
		return convertView;
	}

}
