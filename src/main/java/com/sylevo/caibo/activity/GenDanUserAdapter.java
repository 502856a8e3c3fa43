/*
 * List adapter that shows the users who joined a plan, one row each, with shares, nickname, time
 * and an optional amount. The constructor keeps a reference to the given list rather than a copy,
 * so changes to that list appear after `notifyDataSetChanged`. Rows are recycled, and each row's
 * looked-up views travel with it in a holder stored in the view tag.
 */
package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.GenDanUserInfo;
import com.sylevo.caibowin.R;

import java.util.List;

class GenDanUserAdapter extends BaseAdapter {
    
	final GenDanUserListActivity activity;
	/**
	 * Assigned from a raw `List` without a check, so every element must be a
	 * `GenDanUserXiangQing`; any other type throws `ClassCastException` in `getView`.
	 */
	List<GenDanUserInfo.GenDanUserXiangQing> users;
	LayoutInflater inflater;
	
	public GenDanUserAdapter(GenDanUserListActivity activity, List users) {
		
		this.activity = activity;
		this.users = users;
		inflater = LayoutInflater.from(activity.appContext);
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GenDanUserViewHolder holder;
		// A new row is inflated and its views are found once. A recycled row takes the holder from
		// its tag, so every field below must be set again to overwrite the previous item's values.
		if(convertView == null){
			holder = new GenDanUserViewHolder();
			convertView = inflater.inflate(R.layout.gendanuseritem_mbp, null);
			holder.buyShares = (TextView)convertView.findViewById(R.id.gendan_rengoufenshu);
			holder.userName = (TextView)convertView.findViewById(R.id.rengou_username);
			holder.time = (TextView)convertView.findViewById(R.id.rengou_time);
			holder.money = (TextView)convertView.findViewById(R.id.rengou_money);
			holder.sendLayout = (LinearLayout)convertView.findViewById(R.id.gendanuser_paisong);
			convertView.setTag(holder);
		}else{
			holder = (GenDanUserViewHolder)convertView.getTag();
		}
		holder.buyShares.setText(users.get(position).canyufenshu);
		holder.userName.setText(users.get(position).nickname);
		holder.time.setText(users.get(position).canyutime);
		String temp = users.get(position).canyumoney;
		// Only the exact text "0.0" hides the send layout. INVISIBLE keeps its space, so rows keep
		// one height. For example, "0" or "0.00" still shows it, and a null amount throws
		// `NullPointerException`.
		if(temp.equals("0.0")){
			holder.sendLayout.setVisibility(LinearLayout.INVISIBLE);
		}else{
			holder.sendLayout.setVisibility(LinearLayout.VISIBLE);
			holder.money.setText(users.get(position).canyumoney);
		}
		return convertView;
	}

}
