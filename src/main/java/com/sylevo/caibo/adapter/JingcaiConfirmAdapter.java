/*
 * RecyclerView adapter showing one confirmation row per JCBean: host team, league, bet content and
 * a marker for beans flagged isDan. createHolder inflates the rows and bindHolder fills them. The
 * lottery code, fixed at construction, decides how the bet content and the guest team appear.
 */
package com.sylevo.caibo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caipiaodata.JCBean;

import java.util.ArrayList;

public class JingcaiConfirmAdapter extends RecyclerView.Adapter {
	ArrayList<JCBean> beans;
	String lotteryCode;
	byte playType;
	
	public JingcaiConfirmAdapter(ArrayList<JCBean> beans, String lotteryCode, byte playType) {
		super();
		this.beans = beans;
		this.lotteryCode = lotteryCode;
		this.playType = playType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		return createHolder(viewGroup, position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindHolder((jingcaiConfirmHolder) viewHolder, position);
	}

	@Override
	public int getItemCount() {
		return beans.size();
	}
	
	public jingcaiConfirmHolder createHolder(ViewGroup parent,int viewType){
		return new jingcaiConfirmHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jingcaiconfirm, parent,false));
	}
	
	public String mapBetContent(String s) {
        // Codes 20106 and 20107 replace the bean's selection with fixed text, and any other code
        // returns it unchanged. A null lotteryCode throws NullPointerException, as any switch on a
        // null String does.
        switch (lotteryCode) {
            case "20106":
                s = "冠军";
                break;
            case "20107":
                s = "冠亚军";
                break;
        }
        return s;
    }
	
	public void bindHolder(jingcaiConfirmHolder holder,int position){
		JCBean bean = beans.get(position);
		holder.tv_host.setText(bean.hostTeam);
		holder.tv_matchname.setText(bean.matchLeague);
		holder.tv_betcontent.setText(mapBetContent(bean.selected));
		// INVISIBLE keeps the guest view's space. lotteryCode never changes after construction, so
		// every row takes the same branch and recycled rows never need the visibility restored.
		if (lotteryCode.equals("20106")) {
            holder.tv_guest.setVisibility(View.INVISIBLE);
		} else {
			holder.tv_guest.setText(bean.guestTeam);
		}
		holder.img_dan.setVisibility(bean.isDan ? View.VISIBLE : View.INVISIBLE);

	}
	
	final static class jingcaiConfirmHolder extends RecyclerView.ViewHolder{
		/**
		 * ButterKnife.bind fills these annotated fields from the matching view ids when the holder
		 * is created.
		 */
		@Bind(R.id.jingcaiconfirm_item_tv_hostname)
		TextView tv_host;
		@Bind(R.id.jingcaiconfirm_item_tv_guestname)
		TextView tv_guest;
		@Bind(R.id.jingcaiconfirm_item_img_dan)
		ImageView img_dan;
		@Bind(R.id.jingcaiconfirm_item_tv_betcontent)
		TextView tv_betcontent;
		@Bind(R.id.jingcaiconfirm_item_tv_matchname)
		TextView tv_matchname;
		
		public jingcaiConfirmHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
		
	}


}
