/*
 * A list adapter shows published digit-lottery recommendations in one of two modes. With mode
 * "new" it reads newList, and with any other value it reads hisList. getView inflates a row only
 * when no recycled view is offered, and caches the row's views in an AlreadyFigureViewHolder
 * stored as the view's tag. bindFigureItem then fills those views from the list that the current
 * mode selects. getCount, getItem and getView all read the public mode field on every call, so the
 * counts and the rows follow its current value.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.AlreadyFigureHis;
import com.pridavio.expert.recommend.app.model.AlreadyFigureNew;
import com.pridavio.expert.recommend.app.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class AlreadyFigureListAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Only the exact text "new" selects newList; every other value, including "his", selects
	 * hisList, and a null mode throws in getCount.
	 */
	public String mode = "new";//new表示最新发布，his表示历史发布
	/**
	 * The constructor replaces these empty defaults with the caller's list references. Only the
	 * list that the mode selects is ever read, so the other may be null.
	 */
	private List<AlreadyFigureNew.ResultEntity.DataEntity> newList = new ArrayList<AlreadyFigureNew.ResultEntity.DataEntity>();
	private List<AlreadyFigureHis.ResultEntity.DataEntity> hisList = new ArrayList<AlreadyFigureHis.ResultEntity.DataEntity>();

	public AlreadyFigureListAdapter(String mode,Context context, List<AlreadyFigureNew.ResultEntity.DataEntity> newList,List<AlreadyFigureHis.ResultEntity.DataEntity> hisList) {
		super();
		this.context = context;
		this.mode = mode;
		this.newList = newList;
		this.hisList = hisList;
	}


	@Override
	public int getCount() {
		return mode.equals("new") ? newList.size():hisList.size();
	}

	@Override
	public Object getItem(int i) {
		return mode.equals("new") ? newList.get(i):hisList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as the id, so ids are not stable across data changes.
		return i;
	}


	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		AlreadyFigureViewHolder alreadyFigureViewHolder;
		// A row is inflated only when ListView offers no recycled view. Reused rows get their
		// holder back from the tag instead of calling findViewById again.
		if (convertView == null) {
			alreadyFigureViewHolder = new AlreadyFigureViewHolder();
			convertView = ((LayoutInflater)context.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
					inflate(R.layout.item_released_firure, null);
			alreadyFigureViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_item_act_figure_name);
			alreadyFigureViewHolder.periodView = (TextView) convertView.findViewById(R.id.tv_item_act_figure_period);
			alreadyFigureViewHolder.stateView = (TextView) convertView.findViewById(R.id.tv_item_act_figure_state);
			alreadyFigureViewHolder.moneyDoubleView = (TextView) convertView.findViewById(R.id.tv_item_act_figure_money_double);
			alreadyFigureViewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_item_act_figure_time);
			alreadyFigureViewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_item_act_figure_money);
			alreadyFigureViewHolder.recommendIcon = (ImageView) convertView.findViewById(R.id.tv_item_act_figure_recomment);
			convertView.setTag(alreadyFigureViewHolder);
		} else {
			alreadyFigureViewHolder = (AlreadyFigureViewHolder) convertView.getTag();
		}
		//在这绑定数据
		if (mode.equals("new")) {
				// Passing null for the unused list is how bindFigureItem chooses its branch.
				bindFigureItem(i,alreadyFigureViewHolder,newList,null);
		} else {
				bindFigureItem(i,alreadyFigureViewHolder,null,hisList);
		}
		return convertView;
	}
	/**
	 * The branch is chosen by whether newentity is non-null. The values themselves are read from
	 * the newList and hisList fields, not from the parameters.
	 */
	private void bindFigureItem(int i,AlreadyFigureViewHolder alreadyFigureViewHolder,List<AlreadyFigureNew.ResultEntity.DataEntity> newentity,List<AlreadyFigureHis.ResultEntity.DataEntity> hisentity) {
		if(newentity != null) {
			String lotteryClassCode = newList.get(i).getLotteryClassCode();
			// Class code "002" shows 3D, "108" shows 排列三 and "001" shows 双色球. Any other code shows
			// 大乐透, and a null code throws.
			alreadyFigureViewHolder.nameView.setText(lotteryClassCode.equals("002")?"3D":lotteryClassCode.equals("108")?"排列三":lotteryClassCode.equals("001")?"双色球":"大乐透");
			alreadyFigureViewHolder.periodView.setText(newList.get(i).getErIssue());
			// Order status "3" means rejected, "1" means in review, and "2" splits on closeStatus
			// "1" (on sale) versus anything else (stopped). Any other status sets no text.
			if(newList.get(i).getOrderStatus().equals("3")) {
				alreadyFigureViewHolder.stateView.setText("未通过");
			}else if(newList.get(i).getOrderStatus().equals("1")) {
				alreadyFigureViewHolder.stateView.setText("审核中");
			}else if(newList.get(i).getOrderStatus().equals("2")) {
				if(newList.get(i).getCloseStatus().equals("1")) {
					alreadyFigureViewHolder.stateView.setText("在售中");
				}else {
					alreadyFigureViewHolder.stateView.setText("已停售");
				}
			}
			alreadyFigureViewHolder.timeView.setText("开赛时间 "+DateFormatUtil.formatDate(newList.get(i).getCreateTime(),"MM-dd HH:mm"));
			// Price and discount must parse as floats, and null or non-numeric values throw. The
			// shown amount is discount × price rounded to cents, e.g. "10" × "0.8" gives "8.0元".
			float dou = Float.parseFloat(newList.get(i).getPrice());
			//折扣价
			float mon = Math.round(Float.parseFloat(newList.get(i).getDiscount())*dou*100)/100f;
			// A rounded amount that prints as "0.0" becomes 免费. For example, a discount of "0"
			// gives 0.0, and so does a product of 0.004, since Math.round(0.4) is 0.
			alreadyFigureViewHolder.moneyView.setText(new StringBuilder().append(mon).toString().equals("0.0")?"免费":mon+"元");
			// New-mode rows carry no hit result, so the icon is hidden.
			alreadyFigureViewHolder.recommendIcon.setVisibility(View.GONE);
		} else {
			String lotteryClassCode = hisList.get(i).getLotteryClassCode();
			alreadyFigureViewHolder.nameView.setText(lotteryClassCode.equals("002")?"3D":lotteryClassCode.equals("108")?"排列三":lotteryClassCode.equals("001")?"双色球":"大乐透");
			alreadyFigureViewHolder.periodView.setText(hisList.get(i).getErIssue());
			// History rows hide both the status and moneyView, and show the amount in
			// moneyDoubleView instead.
			alreadyFigureViewHolder.stateView.setVisibility(View.GONE);
			alreadyFigureViewHolder.timeView.setText("开赛时间 "+DateFormatUtil.formatDate(hisList.get(i).getCreateTime(),"MM-dd HH:mm"));
			alreadyFigureViewHolder.moneyView.setVisibility(View.GONE);
			alreadyFigureViewHolder.recommendIcon.setVisibility(View.VISIBLE);
			// Using "1".equals keeps a null hitStatus from throwing; null and any non-"1" value
			// show the wrong icon.
			if("1".equals(hisList.get(i).getHitStatus())) {
				alreadyFigureViewHolder.recommendIcon.setImageResource(R.drawable.recommentright);
			} else {
				alreadyFigureViewHolder.recommendIcon.setImageResource(R.drawable.recommentwrong);
			}
			alreadyFigureViewHolder.moneyDoubleView.setVisibility(View.VISIBLE);
			// This is the same price × discount rounding to cents as in the new branch, including
			// the "0.0" → 免费 rule.
			float dou = Float.parseFloat(hisList.get(i).getPrice());
			//折扣价
			float mon = Math.round(Float.parseFloat(hisList.get(i).getDiscount())*dou*100)/100f;
			alreadyFigureViewHolder.moneyDoubleView.setText(new StringBuilder().append(mon).toString().equals("0.0")?"免费":mon+"元");
		}

	}

}
