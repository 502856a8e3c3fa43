/*
 * Adapts a list of ForecastBean matches to rows showing league, home and away teams, the selected
 * outcomes and the dan icon. getView inflates a row only when no recycled view is given, caching
 * its views in a ZucaiItemHolder stored as the view tag, and refills every field on each call.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.core.bean.ForecastBean;
import com.sylevo.caibowin.R;

import java.util.List;

public class ZucaiItemAdapter extends BaseAdapter {

	Context context;
	List<ForecastBean> matches;
	LayoutInflater inflater;
	
	
	public ZucaiItemAdapter(Context context,	List<ForecastBean> forecastBeans) {
		this.context=context;
		this.matches=forecastBeans;
		inflater=LayoutInflater.from(this.context);
		
	}
	
	
	/**
	 * Joins the selected outcomes in win, draw, lose order and cuts the final comma; win and lose
	 * selected gives "胜,负," then "胜,负".
	 */
	private String formatResult(ForecastBean bean)
	{
		StringBuffer sb=new StringBuffer();
		if(bean.winSelected)
		{
			sb.append("胜,");
		}
		if(bean.drawSelected)
		{
			sb.append("平,");
		}
		
		if(bean.loseSelected)
		{
			sb.append("负,");
		}
		return sb.substring(0, sb.length()-1);
	}

	@Override
	public int getCount() {
		
		return matches.size();
	}

	/**
	 * Items and IDs are not exposed; rows are built from the matches list by position only.
	 */
	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ForecastBean match=matches.get(position);
		ZucaiItemHolder holder;
		if (convertView==null){
			holder=new ZucaiItemHolder(this);
			convertView= inflater.inflate(R.layout.zucai_item, null);
			
			holder.leagueView=(TextView) convertView.findViewById(R.id.zucai_item_tv_saishi);
			holder.homeTeamView=(TextView) convertView.findViewById(R.id.zucai_item_tv_zhudui);
			holder.awayTeamView=(TextView) convertView.findViewById(R.id.zucai_item_tv_kedui);
			holder.betView=(TextView) convertView.findViewById(R.id.zucai_item_tv_touzhu);
			holder.singleIcon=(ImageView) convertView.findViewById(R.id.zucai_item_img_dan);
			convertView.setTag(holder);
		}else{
			holder=(ZucaiItemHolder) convertView.getTag();
		}
		
		if(match.isDan()){
			holder.singleIcon.setImageResource(R.drawable.zucaidanselected);
		}else{
			holder.singleIcon.setImageBitmap(null);
		}
		
		holder.leagueView.setText(match.league);
		holder.betView.setText(formatResult(match));
		holder.homeTeamView.setText(match.homeTeam);
		holder.awayTeamView.setText(match.awayTeam);
		return convertView;
	} 
	
}
