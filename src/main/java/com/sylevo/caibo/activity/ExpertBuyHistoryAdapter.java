/*
 * Binds the list of an expert's purchased recommendations to rows. The activity hands it a list of
 * ExpertRecord through setItems, and getView fills one reused row layout per record with the
 * expert photo, name, price, match details, score, result, handicap and hit badge. Row views are
 * recycled through a holder kept in the view tag, so each bind sets every field and visibility
 * again. Colors and the image context come from the owning StrategyExpertActivity.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibowin.R;
import com.sylevo.protocol.model.ExpertRecord;
import com.zentarex.common.util.ImageUtils;

import java.util.ArrayList;

//自定义适配器
class ExpertBuyHistoryAdapter extends BaseAdapter
{
	/**
	 * Supplies the app context for images and drawables, and the color lookup used for the
	 * handicap.
	 */
	final StrategyExpertActivity activity;
	
    LayoutInflater inflater;

    /**
     * Starts empty, so getCount is 0 until setItems is called.
     */
    ArrayList<ExpertRecord> items = new ArrayList<ExpertRecord>();

    ExpertBuyHistoryAdapter(StrategyExpertActivity activity, Context context)
    {
        this.activity = activity;
    	inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in a new list by reference; the list view only redraws after notifyDataSetChanged.
     */
    public void setItems(ArrayList<ExpertRecord> items)
    {
        this.items = items;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return items.get(i);
    }

    public long getItemId(int i)
    {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ExpertBuyHistoryHolder holder = null;

        // Child views are looked up only on a fresh inflation; the holder stored in the tag saves
        // those lookups for recycled rows.
        if (view == null)
        {
            view = inflater.inflate(R.layout.expret_buy_history, null);
            holder = new ExpertBuyHistoryHolder(this); 
            holder.photoImage = (ImageView) view.findViewById(R.id.expret_photo);
            holder.nameText = (TextView) view.findViewById(R.id.expret_name);
            holder.recommendText = (TextView) view.findViewById(R.id.expret_recommend);
            holder.priceText = (TextView) view.findViewById(R.id.expret_price);
            holder.matchNoText = (TextView) view.findViewById(R.id.match_no);
            holder.playTypeText = (TextView) view.findViewById(R.id.match_playtype);
            holder.startTimeText = (TextView) view.findViewById(R.id.start_date_and_time);
            holder.hostNameText = (TextView) view.findViewById(R.id.host_name);
            holder.guestNameText = (TextView) view.findViewById(R.id.custom_name);
            holder.scoreText = (TextView) view.findViewById(R.id.match_score);
            holder.resultText = (TextView) view.findViewById(R.id.expert_match_result);
            holder.handicapText = (TextView) view.findViewById(R.id.match_rangqiu);
            holder.resultLayout = (LinearLayout) view.findViewById(R.id.expert_match_result_layout);
            holder.hitImage = (ImageView) view.findViewById(R.id.is_expert_right);
            view.setTag(holder);
        } else
        {
            holder = (ExpertBuyHistoryHolder) view.getTag();
        }

        final ExpertRecord item = items.get(i);

        holder.nameText.setText(item.expertName);
        holder.recommendText.setText(item.recommend);

        String url = item.photoUrl;

        // Loads the photo into the row with icon_default as placeholder and the rounded-corner
        // transformation applied.
        ImageUtils.loadImage(activity.appContext, url, holder.photoImage, R.drawable.icon_default, -1, new ExpertBuyHistoryRoundTransformation(this));

        holder.priceText.setText(item.price + "彩金");

        holder.matchNoText.setText(item.matchNo);
        
        holder.playTypeText.setText(ChineseNumber.getPlayTypeName(item.playType));

        // Keeps the text after the first '-' and drops the last three characters, so "aa-bb
        // cc:dd:ee" shows as "bb cc:dd"; with no '-', indexOf gives -1 and the text starts at
        // index 0.
        if(item.startTime != null && item.startTime.length() > 0)
        	holder.startTimeText.setText(item.startTime.substring(item.startTime.indexOf("-")+1, item.startTime.length() - 3) + "开赛");

        holder.hostNameText.setText(item.hostName);
        
        // A score shows only when both sides are non-empty; otherwise the row reads VS.
        if(item.guestScore!= null && !item.guestScore.equals("") && item.hostScore!= null && !item.hostScore.equals("")){
        	holder.scoreText.setText(item.hostScore + ":" + item.guestScore);
        }else{
        	holder.scoreText.setText("VS");
        }

        holder.guestNameText.setText(item.guestName);

        // The result block is shown only for a non-empty result, but the result text is set either
        // way.
        if(item.matchResult != null && !item.matchResult.equals("")){
        	holder.resultLayout.setVisibility(View.VISIBLE);
        }else{
        	holder.resultLayout.setVisibility(View.GONE);
        	
        }
        holder.resultText.setText(item.matchResult);

        // Null, empty and "0" hide the handicap; otherwise it is shown in brackets, green when it
        // contains '-' ("-1" gives a green "(-1)") and red otherwise.
        if(item.handicap != null && !item.handicap.equals("0") &&  !item.handicap.equals("")){
        	holder.handicapText.setVisibility(View.VISIBLE);
        	holder.handicapText.setText("("+item.handicap+")");
        	if(item.handicap.contains("-")){
        		holder.handicapText.setTextColor(activity.getColorFromRes(R.color.green));
        	}else{
        		holder.handicapText.setTextColor(activity.getColorFromRes(R.color.red));            		
        	}
        	
        }else{
        	
    		holder.handicapText.setVisibility(View.GONE);
    		
    	}
        // hitState "2" shows the right badge, "1" the wrong badge, and null or any other value
        // hides it.
        if(item.hitState != null){
	        if(item.hitState.equals("2") || item.hitState.equals("1")){
	    		holder.hitImage.setVisibility(View.VISIBLE);
	    		boolean isExpertRight;
	    		isExpertRight = item.hitState.equals("2") ? true : false;
	    		
	    		holder.hitImage.setImageDrawable(isExpertRight ? 
	    				activity.appContext.getResources().getDrawable(R.drawable.expret_right) :
	    					activity.appContext.getResources().getDrawable(R.drawable.expret_wrong));
	    		
	    	}else{
	    		holder.hitImage.setVisibility(View.GONE);
	    		
	    	}
        }else{
        	holder.hitImage.setVisibility(View.GONE);
        }
        
        // A new listener is attached on every bind, replacing the one left from the view's
        // previous row.
        view.setOnClickListener(new ExpertBuyHistoryItemClickListener(this));
        
        return view;
    }
}
