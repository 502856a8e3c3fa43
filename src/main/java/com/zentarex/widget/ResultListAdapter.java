/*
 * Binds BallItem entries to result cells whose backgrounds depend on betType, and marks selections
 * in one of two ways. For betType 4 the highlighted cell is the one whose title equals the
 * BallSelectionManager result. For other types the highlight follows each item's own selected
 * flag, which ResultItemClickListener toggles. For betType 5, when info.isOpen() is false or the
 * playvs status check fails, cells are instead locked and painted against the result text.
 */
package com.zentarex.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.caibowin.R;
import com.zentarex.common.BetTypes;
import com.zentarex.common.util.StringUtils;

import java.util.ArrayList;

public class ResultListAdapter extends BaseAdapter {

	public ResultListAdapter(ArrayList<BallItem> items, Context context,
			int betType, BallSelectionManager info) {
		inflater = LayoutInflater.from(context);
		this.context=context;
		this.items = items;
		this.total = this.items.size();
		this.offset = 0;
		this.info=info;
		// Types 1 to 5 each get their own selected drawable; any other betType leaves selectedBg
		// at 0.
		if (betType == 1) {
			selectedBg = R.drawable.zucaimatchitem_winselbg;
		} else if (betType == 2) {
			selectedBg = R.drawable.zucaimatchitem_drawselbg;
		} else if (betType == 3) {
			selectedBg = R.drawable.zucaimatchitem_loseselbg;
		} else if (betType == 4) {
			selectedBg = R.drawable.zucaimatchitem_caiguo;
		}else if (betType == 5) {
			selectedBg = R.drawable.touzhu_zhuihao_blue_normal;
		}

		this.betType = betType;
		resources = context.getResources();
	}

	/**
	 * Returns the unselected background for the current betType, or -1 when betType is outside 1
	 * to 5.
	 */
	public int getBgRes() {
		int defaultBg = R.drawable.zucaimatchitem_drawbg;
		if (betType == 1) {
			defaultBg = R.drawable.zucaimatchitem_winbg;
		} else if (betType == 2) {
			defaultBg = R.drawable.zucaimatchitem_drawbg;
		} else if (betType == 3) {
			defaultBg = R.drawable.zucaimatchitem_losebg;
		} else if (betType == 4) {
			defaultBg = R.drawable.zucaimatchitem_notcurrent;
		}else if (betType == 5) {
			defaultBg= R.drawable.zucaimatchitem_drawbg;
		}
		else {
			return -1;
		}
		return defaultBg;
	}

	public ArrayList<BallItem> getItems() {
		return items;
	}

	public int getCount() {
		// offset is 0 after construction, so the count starts as the full list size.
		return total - offset;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ResultViewHolder holder = null;
		if (convertView == null) {
			holder = new ResultViewHolder(ResultListAdapter.this);
			convertView = inflater.inflate(R.layout.zucaimatchitem_new, null);

			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.zucaimatchitem_linear);
			holder.title = (TextView) convertView
					.findViewById(R.id.zucaimatchitem_tv_title);
			holder.score = (TextView) convertView
					.findViewById(R.id.zucaimatchitem_tv_score);
			holder.winIcon = (ImageView) convertView
					.findViewById(R.id.img_winlogo);
			// The typeface is loaded from assets once per newly inflated row and then kept with
			// the holder.
			holder.title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/jcfount.ttf"));
			convertView.setTag(holder);
		} else {
			holder = (ResultViewHolder) convertView.getTag();
		}
		final BallItem item = items.get(offset + position);
		holder.title.setText(StringUtils.formatTitle(item.getTitle()));
		holder.score.setText(item.getScore());
		
		if (betType == 4) {
			// Selection here comes from the manager's result, not the item's flag, and this branch
			// attaches no click listener.
			final boolean selected = item.getTitle().equals(info.getResult());
			
			holder.layout
			.setBackgroundResource(selected ? selectedBg
					: getBgRes());
			holder.title.setTextColor(selected ? resources
					.getColor(R.color.red) : resources
					.getColor(R.color.text_time));
			holder.score.setTextColor(selected ? resources
					.getColor(R.color.red) : resources
					.getColor(R.color.text_time));
		} else {
			// color
			 holder.layout.setBackgroundResource(item.isSelected() ? selectedBg :
			 getBgRes());
			// A "-" score disables the row and grays only the score. The title takes the color
			// that matches the row's selected state.
			if (item.getScore().trim().equals("-")) {
				holder.title.setTextColor(item.isSelected() ? Color.WHITE: resources.getColor(R.color.text));
				holder.score.setTextColor(resources.getColor(R.color.text_time));
				holder.layout.setEnabled(false);
			} else {
				// text color
				holder.title.setTextColor(item.isSelected() ? Color.WHITE: resources.getColor(R.color.text));
				holder.score.setTextColor(item.isSelected() ? Color.WHITE: resources.getColor(R.color.text)); 
				
				holder.layout.setEnabled(true);
			}
			
			holder.layout.setOnClickListener(new ResultItemClickListener(this,
					item, holder));
			
			//与结果逐一比较，命中项高亮，其余置灰，均不可点击
			if(betType == 5&& (!info.isOpen() || !info.getMatch_statue("playvs"))){
				// Each result entry has its "-" removed before comparing, so "3-1" becomes "31"
				// and matches a title "31". An empty result list leaves the row as styled above.
				String [] hasOpenArray=BetTypes.splitToArray(info.resultText);
				for(int i=0;i<hasOpenArray.length;i++){
					if(hasOpenArray[i].contains("-")){
						hasOpenArray[i]=hasOpenArray[i].replace("-", "");
					}
					boolean selected = hasOpenArray[i].equals(item.getTitle());
					// Every pass disables the row and repaints it. The loop stops at the first
					// match, so a matching row keeps the red highlight and win icon, while a row
					// with no match ends grayed.
					holder.layout.setEnabled(false);
					holder.winIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
					holder.layout
						.setBackgroundResource(selected ? R.drawable.zucaimatchitem_winbg
								:R.drawable.zucaimatchitem_notcurrent );
					holder.title.setTextColor(selected ? resources
							.getColor(R.color.red) : resources
							.getColor(R.color.text_time));
					holder.score.setTextColor(selected ? resources
							.getColor(R.color.red) : resources
							.getColor(R.color.text_time));
					if(selected){
						break;
					}
				}
			}
		}
		
		return convertView;
	}

	Context context;
	boolean visible = true;
	ArrayList<BallItem> items;
	int selectedBg;
	LayoutInflater inflater;
	int betType;
	int total;
	
	Resources resources;
	int offset;
	/**
	 * Source of the result text and status used by betType 4 and 5.
	 */
	BallSelectionManager info;
}
