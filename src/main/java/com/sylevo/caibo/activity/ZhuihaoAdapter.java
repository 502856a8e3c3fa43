/*
 * Adapter over MyZhuihaoActivity.getItems(), reading the activity's list on each call so counts
 * and items follow its current contents. Each BetRecord is shown as either a date header or a body
 * row of myzhuihao_item. Subviews are looked up once and cached in a ZhuihaoItemViewHolder set as
 * the view tag. Body rows show lottery, play type, spent money, issue and progress, swap the issue
 * for the bonus on a win, and get a fresh ZhuihaoItemClickListener on each bind so a reused row
 * opens the record it now shows.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.model.BetRecord;
import com.sylevo.caibowin.R;

class ZhuihaoAdapter extends BaseAdapter {
	final MyZhuihaoActivity activity;

	public ZhuihaoAdapter(MyZhuihaoActivity activity) {this.activity = activity;}

	public int getCount() {
		return activity.getItems().size();
	}

	public Object getItem(int position) {
		return activity.getItems().get(position);
	}

	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public View getView(int idx, View convertView, ViewGroup parent) {
		// Prepare item view holder
		BetRecord record = (BetRecord) activity.getItems().get(idx);
		ZhuihaoItemViewHolder holder;

		if (convertView == null) {
			holder = new ZhuihaoItemViewHolder(activity);
			// A null parent means root layout attributes from the XML are not applied.
			convertView = activity.getLayoutInflater().inflate(R.layout.myzhuihao_item, null);

			holder.lotteryNameText = (TextView) convertView.findViewById(R.id.zhitembody_tv_lotteryname);
			holder.playTypeText = (TextView) convertView.findViewById(R.id.zhitembody_tv_playtype);
			holder.expendMoneyText = (TextView) convertView.findViewById(R.id.zhitembody_tv_expendmoney);
			holder.issueText = (TextView) convertView.findViewById(R.id.zhitembody_tv_issue);
			holder.progressText = (TextView) convertView.findViewById(R.id.zhitembody_tv_jindu);
			holder.statueText = (TextView) convertView.findViewById(R.id.zhitembody_tv_statue);
			holder.bonusText = (TextView) convertView.findViewById(R.id.zhitembody_tv_bonus);
			holder.bonusSecondText = (TextView) convertView.findViewById(R.id.zhitembody_tv_bonus1);
			holder.winImage = (ImageView) convertView.findViewById(R.id.zhitembody_img_zhong);
			holder.lockImage = (ImageView) convertView.findViewById(R.id.zhitembody_img_lock);
			holder.zhuiImage = (ImageView) convertView.findViewById(R.id.zhitembody_img_zhui);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.zhitembody_pro_jindu);

			holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.myzhuihao_item_ll_title);
			holder.bodyLayout = (LinearLayout) convertView.findViewById(R.id.myzhuihao_item_ll_body);

			holder.lineTopText = (TextView) convertView.findViewById(R.id.my_bet_tv_line_top);
			holder.lineBottomText = (TextView) convertView.findViewById(R.id.my_bet_tv_line_bottom);
			holder.lineMidText = (TextView) convertView.findViewById(R.id.my_bet_tv_line_mid);
			holder.dateText = (TextView) convertView.findViewById(R.id.date);
			holder.weekText = (TextView) convertView.findViewById(R.id.week);

			convertView.setTag(holder);
		} else {
			holder = (ZhuihaoItemViewHolder) convertView.getTag();
		}
		
		// Both branches set the title and body layouts and all three lines, since a recycled row
		// may last have been the other kind. A record that is not a BetRecord fails the cast
		// above.
		if (record.isDateHeader()) {

			holder.bodyLayout.setVisibility(View.GONE);
			holder.titleLayout.setVisibility(View.VISIBLE);
			
			holder.dateText.setText(record.getDate());
			holder.weekText.setText(record.getWeek());
			holder.lineMidText.setVisibility(View.GONE);
			// Header rows hide the top and middle lines and show the bottom line, at idx 0 and
			// elsewhere alike.
			if (idx == 0) {
				holder.lineTopText.setVisibility(View.GONE);
				holder.lineBottomText.setVisibility(View.VISIBLE);
			} else {
				holder.lineBottomText.setVisibility(View.VISIBLE);
				holder.lineTopText.setVisibility(View.GONE);
			}
		} else {
			holder.lineMidText.setVisibility(View.VISIBLE);
			holder.lineBottomText.setVisibility(View.GONE);
			holder.lineTopText.setVisibility(View.GONE);
			holder.titleLayout.setVisibility(View.GONE);
			holder.bodyLayout.setVisibility(View.VISIBLE);

			// The lock image is hidden on every body row; lockFlag drives statueText instead.
			holder.lockImage.setVisibility(View.GONE);

			holder.lotteryNameText.setText(record.getLotteryName());
			holder.playTypeText.setText(record.getPlayType());
			holder.expendMoneyText.setText(record.getExpendMoney());
			holder.issueText.setText(record.getIssue());
			// Progress reads as done over total, so progress "3" and total "10" give "3/10".
			holder.progressText.setText(record.getProgress() + "/" + record.getTotal());

			// Only bonus type "2" counts as a win. Any other value keeps the issue visible and
			// hides both bonus texts. getBonusType must not return null.
			if (!record.getBonusType().equals("2")) { // 没中奖
				holder.winImage.setVisibility(View.INVISIBLE);
				holder.issueText.setVisibility(View.VISIBLE);
				holder.bonusText.setVisibility(View.GONE);
				holder.bonusSecondText.setVisibility(View.GONE);
			} else { // 中奖
				holder.winImage.setVisibility(View.VISIBLE);
				holder.issueText.setVisibility(View.GONE);
				holder.bonusText.setVisibility(View.VISIBLE);
				holder.bonusSecondText.setVisibility(View.VISIBLE);
				// Only bonusText receives the amount; bonusSecondText keeps whatever text the
				// layout gives it.
				holder.bonusText.setText(record.getBonus());
			}
			
			// statueText shows only when lockFlag is 0.
			holder.statueText.setVisibility(
					(record.getLockFlag() == 0) ? View.VISIBLE : View.GONE);
			// Max is set before progress because ProgressBar clamps progress to its current max.
			// With total "10" and progress "3", the bar shows 3 of 10.
			holder.progressBar.setMax(MyZhuihaoActivity.toInt(record.getTotal()));
			holder.progressBar.setProgress(MyZhuihaoActivity.toInt(record.getProgress()));

			// 购彩详情
			holder.bodyLayout.setOnClickListener(new ZhuihaoItemClickListener(this, record));

		}
		return convertView;
	}
}
