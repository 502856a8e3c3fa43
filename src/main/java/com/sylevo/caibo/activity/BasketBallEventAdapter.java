/*
 * Adapts a list of match event items to rows that show a middle title between a guest score and a
 * host score. getView inflates a row once, caches its three text views in a holder kept as the
 * row's tag, and reuses that holder when a row is recycled. setItems only swaps the backing list,
 * so notifyDataSetChanged has to follow for the list to redraw.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class BasketBallEventAdapter extends BaseAdapter {

	final BasketBallMatchDetailsActivity activity;
	ArrayList<BasketBallEventItem> items;
	
	public BasketBallEventAdapter(BasketBallMatchDetailsActivity basketBallMatchDetailsActivity, ArrayList items){
		activity = basketBallMatchDetailsActivity;
		this.items = items;
	}
	
	public void setItems(ArrayList<BasketBallEventItem> items){
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BasketBallEventViewHolder viewHolder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views looked up here only.
		if (convertView == null) {
			viewHolder = new BasketBallEventViewHolder(activity);
			convertView = activity.layoutInflater.inflate(R.layout.basketballdetail_event_actionitem, null);
			viewHolder.guestScore = (TextView) convertView.findViewById(R.id.basketballdetail_event_actionitem_guestscore);
			viewHolder.hostScore = (TextView) convertView.findViewById(R.id.basketballdetail_event_actionitem_hostscore);
			viewHolder.middle = (TextView) convertView.findViewById(R.id.basketballdetail_event_actionitem_middle);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BasketBallEventViewHolder) convertView.getTag();
		}
		BasketBallEventItem item = items.get(position);	
		// The first row gets a drawable background and later rows a plain color. Both branches set
		// the background because a recycled row may carry either one.
		if( position == 0 )
			viewHolder.middle.setBackgroundResource(R.drawable.basketballdetail_event_action_middle);
		else
			viewHolder.middle.setBackgroundResource(R.color.basketballdetail_eventaction_middle);
		viewHolder.middle.setText(item.title);
		// The score is "guest:host": "88:92" shows 88 and 92, while a string that does not split
		// into exactly two parts blanks both scores.
		String[] scoreArr = item.score.split(":");
		if(scoreArr.length == 2){
			viewHolder.guestScore.setText(scoreArr[0] );
			viewHolder.hostScore.setText(scoreArr[1] );
		}else{
			viewHolder.guestScore.setText("");
			viewHolder.hostScore.setText("" );
		}
		return convertView;
	}
}
