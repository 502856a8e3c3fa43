/*
 * Shows one row per key of the odds map. Type 1 selects a two-value layout named via getEuropName,
 * and any other type selects a three-value layout named via getOddsName. The constructor and
 * setData copy the map's keys into a list, and the map's iteration order fixes the row order. Each
 * bind parses that key's JSON array into the two value cells, then shows a ">" link that opens the
 * odds-change screen when the details map also holds the key.
 */
package com.sylevo.caibo.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.json.JsonArray;
import com.zentarex.common.util.json.JsonException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class BasketBallOddsAdapter extends BaseAdapter {
	final BasketBallMatchDetailsActivity activity;
	ArrayList<String> keys;
	HashMap<String, String> odds;
	HashMap<String, String> details;
	public byte type;
	
	public BasketBallOddsAdapter(BasketBallMatchDetailsActivity basketBallMatchDetailsActivity, byte type, HashMap odds, HashMap details){
		activity = basketBallMatchDetailsActivity;
		this.type = type;
		this.odds = odds;
		this.details = details;
		// keys mirrors the odds key set, and every adapter position indexes into it.
		this.keys = new ArrayList<String>();
		Iterator<String> it = odds.keySet().iterator();
		while(it.hasNext()){
			String key = it.next();
			this.keys.add(key);
		}
	}
	
	public void setData(HashMap<String, String> odds, HashMap<String, String> details){
		this.odds = odds;
		this.details = details;
		// The existing list is cleared and refilled, and the adapter still has to be notified
		// afterwards for rows to redraw.
		this.keys.clear();
		Iterator<String> it = odds.keySet().iterator();
		while(it.hasNext()){
			String key = it.next();
			this.keys.add(key);
		}
	}

	@Override
	public int getCount() {
		return keys.size();
	}

	@Override
	public Object getItem(int position) {
		return keys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BasketballMatchDetailsViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new BasketballMatchDetailsViewHolder(activity);
			// The layout is picked only when a row is first inflated, so a recycled row keeps the
			// layout of the type current at that time.
			if(type == 1 ){
				convertView = activity.layoutInflater.inflate(R.layout.basketballdetail_europitem_layout, null);
				viewHolder.fourthTextView = (TextView) convertView.findViewById(R.id.basketballdetail_europitem_change);
				viewHolder.firstTextView = (TextView) convertView.findViewById(R.id.basketballdetail_europitem_name);
				viewHolder.secondTextView = (TextView) convertView.findViewById(R.id.basketballdetail_europitem_jishi);
				viewHolder.thirdTextView = (TextView) convertView.findViewById(R.id.basketballdetail_europitem_cupan);
			}else{
				convertView = activity.layoutInflater.inflate(R.layout.basketballdetail_otherpeilvitem_layout, null);
				viewHolder.fourthTextView = (TextView) convertView.findViewById(R.id.basketballdetail_otheritem_change);
				viewHolder.firstTextView = (TextView) convertView.findViewById(R.id.basketballdetail_otheritem_name);
				viewHolder.secondTextView = (TextView) convertView.findViewById(R.id.basketballdetail_otheritem_jishi);
				viewHolder.thirdTextView = (TextView) convertView.findViewById(R.id.basketballdetail_otheritem_cupan);
				viewHolder.secondTextView.setTextSize(12);
				viewHolder.thirdTextView.setTextSize(12);
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BasketballMatchDetailsViewHolder) convertView.getTag();
		}
		String key = keys.get(position);
		// getOddsName is looked up for every row and then replaced by getEuropName when type is 1.
		String oddsname = activity.getOddsName(key);
		if(type == 1){
			oddsname = activity.getEuropName(key);
		}
		viewHolder.firstTextView.setText(oddsname);
		String oddsStr = odds.get(key);
		try {
			JsonArray oddsArray = new JsonArray(oddsStr); 
			if(type == 1){
				// Positions 0 and 1 are each compared with positions 2 and 3. A value is red when
				// greater, green when smaller and #111111 when equal, so [1.85, 1.95, 1.80, 2.00]
				// shows 1.85 red and 1.95 green.
				if(oddsArray.length() == 4){
					try{
						String firstColor = "#111111";  
						String secondColor = "#111111";
						float pan1 = Float.parseFloat( oddsArray.get(0).toString());
						float pan2 = Float.parseFloat(oddsArray.get(1).toString());
						float change1 = Float.parseFloat( oddsArray.get(2).toString());
						float change2 = Float.parseFloat(oddsArray.get(3).toString());
						if(pan1 > change1)
							firstColor = "red";
						else if(pan1 < change1)
							firstColor = "green";
						if(pan2 > change2)
							secondColor =  "red";
						else if(pan2 < change2)
							secondColor =  "green";
						String html = "<font color='"+ firstColor + "'>"+ oddsArray.get(0).toString()+ "</font>" + "&nbsp;&nbsp;" + "<font color='"+ secondColor + "'>"+ oddsArray.get(1).toString()+ "</font>" ;  
						viewHolder.secondTextView.setText(Html.fromHtml(html));
						String cupan = oddsArray.get(2).toString() + "  " + oddsArray.get(3).toString(); 
						viewHolder.thirdTextView.setText(cupan);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}else{
				// Six values form two triples with each middle value in blue, so
				// ["0.90","165.5","0.95",…] shows 0.90 and 0.95 around a blue 165.5. Other lengths
				// leave both cells untouched.
				if(oddsArray.length() == 6){
                    String html = oddsArray.get(0).toString() + "&nbsp;<font color='blue'>"+ oddsArray.get(1).toString()+ "</font>" + "&nbsp;" +  oddsArray.get(2).toString();  
					viewHolder.secondTextView.setText(Html.fromHtml(html));
					String cupan = oddsArray.get(3).toString() + "&nbsp;<font color='blue'>" + oddsArray.get(4).toString() + "</font>" + "&nbsp;" + oddsArray.get(5).toString(); 
					viewHolder.thirdTextView.setText(Html.fromHtml(cupan));
				}
			}
		} catch (JsonException e) {
			e.printStackTrace();
		}
		// The listener is set or cleared on every bind, so a recycled row never keeps the previous
		// key's click target.
		if (details.containsKey(key)) {
			viewHolder.fourthTextView.setText(">");
			viewHolder.fourthTextView.setOnClickListener(new BasketBallPeilvClickListener(this, key, oddsname));
		} else {
			viewHolder.fourthTextView.setText("");
			viewHolder.fourthTextView.setOnClickListener(null);
		}
		return convertView;
	}
}
