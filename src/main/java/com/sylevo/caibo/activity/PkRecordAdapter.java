/*
 * Adapter that turns a list of BetRecordItem into rows of one shared layout, each showing either a
 * date header or a PK bet row. getView inflates mpk_record_item only when no recycled view is
 * given, and caches its subviews in a PkRecordViewHolder stored as the view tag. Header rows take
 * month and day from record.time, and the weekday from DateFormatter.getWeekParts. Bet rows show
 * money, issue, a fixed lottery name and play way, and either the status text or the bonus styled
 * through StyledText.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.BetRecordItem;
import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.StringUtils;
import com.zentarex.common.util.StyledText;

import java.util.List;

/**
 * Adapter for PK bet records. Each item is either a date header or a bet row, chosen by
 * record.isDateHeader, and both kinds share one layout.
 */
public class PkRecordAdapter extends BaseAdapter{
	/**
	 * Declared as List<?>, but getView casts each item to BetRecordItem, so any other type throws
	 * ClassCastException.
	 */
	List<?> items = null;
	
	LayoutInflater inflater;
	/**
	 * One StyledText instance, reused across rows to build and parse bonus markup.
	 */
	private StyledText helper;
	
	Context context;
	
	public PkRecordAdapter(List<?> list, Context context){
		items = list;
		this.context = context;
		
		inflater = LayoutInflater.from(context);
		helper = new StyledText();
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
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}
	
	/**
	 * Scratch fields written by getView for header rows; they keep the last header's values
	 * between calls.
	 */
	String dateText;
	String[] dateParts;
	String[] weekParts;

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PkRecordViewHolder viewHolder;
		
		BetRecordItem record = (BetRecordItem) items.get(position);
		// A recycled view brings its holder back through getTag. Because of this, both branches
		// below must set every visibility they depend on, since the row may last have shown the
		// other kind.
		if (view == null) {
			viewHolder = new PkRecordViewHolder(this);
			// Inflating with a null parent means layout attributes on the root of mpk_record_item
			// are not applied.
			view = inflater.inflate(R.layout.mpk_record_item, null);
			
			viewHolder.winStateImage = (ImageView) view.findViewById(R.id.pk_item_img_winstate);
			viewHolder.lotteryNameText = (TextView) view.findViewById(R.id.pk_item_tv_caizhongName);
			viewHolder.playwayText = (TextView) view.findViewById(R.id.pk_item_tv_playway);
			viewHolder.issueText = (TextView) view.findViewById(R.id.pk_item_tv_issue);
			viewHolder.betMoneyText = (TextView) view.findViewById(R.id.pk_item_tv_betmoney);
			viewHolder.projectStateText = (TextView) view
					.findViewById(R.id.pk_item_tv_projectstate);

			viewHolder.topLineText = (TextView) view
					.findViewById(R.id.my_bet_tv_line_top);
			viewHolder.bottomLineText = (TextView) view
					.findViewById(R.id.my_bet_tv_line_bottom);
			
			viewHolder.dateText = (TextView) view.findViewById(R.id.pkdate);
			viewHolder.weekText = (TextView) view.findViewById(R.id.pkweek);
			viewHolder.titleLayout = (LinearLayout) view
					.findViewById(R.id.pkbetrecordinfo_item_ll_title);
			viewHolder.contentLayout = (RelativeLayout) view
					.findViewById(R.id.pkbetrecordinfo_item_rl_content);
			
			
			view.setTag(viewHolder);
		} else {
			viewHolder = (PkRecordViewHolder) view.getTag();
		}
		
		if(record.isDateHeader) {
			viewHolder.titleLayout.setVisibility(View.VISIBLE);
			viewHolder.contentLayout.setVisibility(View.GONE);
			// 处理日期和星期
			if (!StringUtils.isEmpty(record.time)) {
				// Text before the first space is split on '-'. A value shaped yyyy-MM-dd hh:mm:ss
				// gives the month from part 1 and the day from part 2, with any leading zero kept.
				// Fewer than three parts throws ArrayIndexOutOfBoundsException.
				dateParts = record.time.split(" ")[0].split("-");
				dateText = dateParts[1] + "月" + dateParts[2] + "日";

				//weekParts就是星期
				weekParts = DateFormatter.getWeekParts(record.time);

				viewHolder.dateText.setText(dateText);
				// Only element 1 of getWeekParts is shown as the weekday.
				viewHolder.weekText.setText(weekParts[1]);
			} else {
				viewHolder.dateText.setText("");
				viewHolder.weekText.setText("");
			}
			if (position == 0) {
				viewHolder.topLineText.setVisibility(View.GONE);
				viewHolder.bottomLineText.setVisibility(View.GONE);
			} else {
				viewHolder.bottomLineText.setVisibility(View.GONE);
				viewHolder.topLineText.setVisibility(View.GONE);
			}
		} else {
			viewHolder.bottomLineText.setVisibility(View.GONE);
			viewHolder.topLineText.setVisibility(View.GONE);
			viewHolder.titleLayout.setVisibility(View.GONE);
			viewHolder.contentLayout.setVisibility(View.VISIBLE);
			
			//共投注金额
			viewHolder.betMoneyText.setText(Html.fromHtml("<font color='#197ae4'>"+record.money+"</font><font color='#b5b5b5'>元</font>"));
			//彩种名称
			viewHolder.lotteryNameText.setText("竞彩足球");
			
			// The issue gets the 期 suffix only when it is present and does not start with '-'.
			// Otherwise the text is cleared, so a recycled row shows nothing stale.
			if(record.issue == null) {
				viewHolder.issueText.setText("");
			} else if (!record.issue.startsWith("-")) {
				viewHolder.issueText.setText(record.issue + "期");
			} else {
				viewHolder.issueText.setText("");
			}
			viewHolder.playwayText.setText("PK赛胜平负");
			
			//状态
			if(StringUtils.isEmpty(record.bonus) || record.bonus.equals("0.00")) {
				if (record.status.equals("等待开奖")) {
					viewHolder.winStateImage.setVisibility(View.GONE);
					viewHolder.projectStateText.setText(record.status);
					// The later call wins, so the win image ends INVISIBLE and still takes its
					// space in the layout.
					viewHolder.winStateImage.setVisibility(View.INVISIBLE);
				} else {
					viewHolder.projectStateText.setText("未中奖");
					viewHolder.winStateImage.setVisibility(View.GONE);
					viewHolder.winStateImage.setVisibility(View.INVISIBLE);
				}
			} else {
				viewHolder.winStateImage.setVisibility(View.VISIBLE);
				viewHolder.winStateImage
						.setBackgroundResource(R.drawable.xbp_xingxing);
				// Amount and unit are built as two markup pieces, red and grey, both at the
				// hemai_rewardmoney pixel size. The same helper then parses the joined markup into
				// styled text.
				StringBuilder sb = new StringBuilder();
				sb.append(helper.buildMarkup(
						"#FF3b30",
						context.getResources().getDimensionPixelSize(
								R.dimen.hemai_rewardmoney), record.bonus));
				sb.append(helper.buildMarkup("#7c7c7c",
						context.getResources().getDimensionPixelSize(
								R.dimen.hemai_rewardmoney), "元"));
				viewHolder.projectStateText.setText(helper.parse(sb
						.toString()));
			}

		}
		return view;
	}

}
