/*
 * Fills a list with one row per BetRecord and reuses rows through a BetRecordViewHolder kept in
 * each row's tag. Each bind first resets the row's visibility. It then shows either status text or
 * the win image and bonus, based on the parsed buy and chase statuses, and shows the lock icon
 * from the lock status. Labels set through setLabels overwrite each row's lottery name and play
 * type. Tapping a row body passes the record to BetRecordClickListener, which opens the detail
 * screen through the activity given to the constructor.
 */
package com.sylevo.caibo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.model.BetRecord;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class BetRecordAdapter extends BaseAdapter{

    /**
     * BetRecordClickListener reads activity to start the detail screen for a result, and reads
     * context to build its intent.
     */
    Activity activity;
	ArrayList<BetRecord> records;
	Context context;
	LayoutInflater inflater;
	/**
	 * These start empty, so rows show a blank name and play type until setLabels runs, because
	 * getView writes these values over the record's own.
	 */
	String lotteryName="",playType="",source = "";

	public BetRecordAdapter(Context context,ArrayList<BetRecord> records,String source,Activity activity){
		this.records=records;
		this.context=context;
		this.source = source;
        this.activity = activity;
		inflater=LayoutInflater.from(context);
	}
	
	public ArrayList<BetRecord> getRecords() {
		// Replaces a null list with an empty one, so getCount returns 0 instead of failing before
		// any records arrive.
		if(records==null)
		  records=new ArrayList<BetRecord>();
		return records;
	}
	
	public void setLabels(String name,String playtype){
		this.lotteryName=name;
		this.playType=playtype;
	}
	
	/**
	 * Swaps the backing list without notifying; the list redraws only after notifyDataSetChanged.
	 */
	public void setRecords(ArrayList<BetRecord> records) {
		this.records = records;
	}

	@Override
	public int getCount() {
		return getRecords().size();
	}

	@Override
	public Object getItem(int position) {
		return getRecords().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so these ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BetRecordViewHolder viewHolder = null;
		final BetRecord record = getRecords().get(position);
		// A row's views are inflated and looked up only once; recycled rows reuse the holder
		// stored in the tag.
		if (convertView == null) {
			viewHolder = new BetRecordViewHolder(this);
			convertView = inflater.inflate(R.layout.myzhuihao_item, null);
			viewHolder.lotteryNameText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_lotteryname);
			viewHolder.playTypeText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_playtype);
			viewHolder.expendText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_expendmoney);
			viewHolder.issueText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_issue);
			viewHolder.progressText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_jindu);
			viewHolder.statusText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_statue);
			viewHolder.bonusText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_bonus);
			viewHolder.bonus1Text = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_bonus1);
			viewHolder.winImage = (ImageView) convertView
					.findViewById(R.id.zhitembody_img_zhong);
			viewHolder.lockImage = (ImageView) convertView
					.findViewById(R.id.zhitembody_img_lock);
			viewHolder.chaseImage = (ImageView) convertView
					.findViewById(R.id.zhitembody_img_zhui);
			viewHolder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.zhitembody_pro_jindu);
			
			viewHolder.titleLayout=(LinearLayout) convertView.findViewById(R.id.myzhuihao_item_ll_title);
			viewHolder.bodyLayout=(LinearLayout) convertView.findViewById(R.id.myzhuihao_item_ll_body);
			
			viewHolder.dateText=(TextView) convertView.findViewById(R.id.date);
			viewHolder.weekText=(TextView) convertView.findViewById(R.id.week);
			
			viewHolder.lineTopText=(TextView) convertView.findViewById(R.id.my_bet_tv_line_top);
			viewHolder.lineBottomText=(TextView) convertView.findViewById(R.id.my_bet_tv_line_bottom);
			viewHolder.lineMidText=(TextView) convertView.findViewById(R.id.my_bet_tv_line_mid);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BetRecordViewHolder) convertView.getTag();
		}
		// Rows are recycled, so each bind sets the visibility of every view it toggles instead of
		// relying on the inflated defaults.
		viewHolder.lineBottomText.setVisibility(View.GONE);
		viewHolder.titleLayout.setVisibility(View.GONE);
		viewHolder.bodyLayout.setVisibility(View.VISIBLE);
		viewHolder.lotteryNameText.setText(record.getLotteryName());
		viewHolder.playTypeText.setText(record.getPlayType());
		viewHolder.expendText.setText(record.getExpendMoney());
		viewHolder.progressText.setVisibility(View.GONE);
		viewHolder.progressBar.setVisibility(View.GONE);
		
		// parseStatus yields a code at index 0, which is compared below, and display text at index
		// 1.
		String[] zhuihaoStatus=BetRecord.parseStatus(record.getChaseStatus());
		String[] buyStatus=BetRecord.parseStatus(record.getBuyStatus());
		
		// Only buy code "1" together with chase code "2" shows the win image and bonus. Any other
		// combination shows text in the issue view: the chase status text when the buy code is
		// "1", and the buy status text otherwise.
		if(buyStatus[0].equals("1")){
			if(zhuihaoStatus[0].equals("2")){ //中奖了
				viewHolder.winImage.setVisibility(View.VISIBLE);
				viewHolder.issueText.setVisibility(View.GONE);
				viewHolder.bonusText.setVisibility(View.VISIBLE);
				viewHolder.bonus1Text.setVisibility(View.VISIBLE);
				viewHolder.bonusText.setText(record.getBonus());
			}else{
				viewHolder.winImage.setVisibility(View.INVISIBLE);
				viewHolder.issueText.setVisibility(View.VISIBLE);
				viewHolder.bonusText.setVisibility(View.GONE);
				viewHolder.bonus1Text.setVisibility(View.GONE);
				viewHolder.issueText.setText(zhuihaoStatus[1]);
			}
		}else{
			viewHolder.winImage.setVisibility(View.INVISIBLE);
			viewHolder.issueText.setVisibility(View.VISIBLE);
			viewHolder.bonusText.setVisibility(View.GONE);
			viewHolder.bonus1Text.setVisibility(View.GONE);
			viewHolder.issueText.setText(buyStatus[1]);
		}
		
		
		String[] lockStatus=BetRecord.parseStatus(record.getLockStatus());
		if(lockStatus[0].equals("1")){
			viewHolder.lockImage.setVisibility(View.VISIBLE);
		}else{
			viewHolder.lockImage.setVisibility(View.INVISIBLE);
		}
		
		
		// The issue number plus the suffix 期 goes into the status view, not the issue view.
		viewHolder.statusText.setText(record.getIssue()+"期");
		// These replace the record's name and play type set above, so the setLabels values are
		// what the row shows.
		viewHolder.lotteryNameText.setText(lotteryName);
		viewHolder.playTypeText.setText(playType);

		// A new listener on every bind captures the current record, so a recycled row never opens
		// the record it showed before.
		viewHolder.bodyLayout.setOnClickListener(new BetRecordClickListener(this, record));
		return convertView;
	}
	
}
