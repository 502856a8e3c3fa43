/*
 * Fills list rows with the experts a user follows, built from a caller-supplied list of ExpertInfo
 * records. Each row caches its child views in a MyAttentionViewHolder stored as the row's tag, so
 * recycled rows skip the lookups. Every bind sets the name, hit count, avatar, discounted price
 * and V icon. It then branches on EXPERTS_CLASS_CODE: "002" clears the match fields and fills
 * lottery type, issue and deadline, while "001" fills teams, league and match time and clears the
 * lottery fields.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.MyAttentionItemBean.ExpertInfo;
import com.pridavio.expert.recommend.app.util.LevelLabelStyler;
import com.pridavio.expert.recommend.app.view.CircleImageView;

import java.util.List;

/**
 * The list passed in is used directly rather than copied, so count and positions follow whatever
 * the caller holds in it.
 */
public class MyAttentionAdapter extends BaseAdapter {

	private Context context;
	private List<ExpertInfo> items;
	private LayoutInflater inflater;

	/**
	 * The inflater is taken from the given context once and reused for every new row.
	 */
	public MyAttentionAdapter(Context context, List<ExpertInfo> items) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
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

	/**
	 * A row from the recycler keeps its holder in the view tag, so only a null convertView pays
	 * for inflation and the findViewById calls.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyAttentionViewHolder holder;
		
		if(convertView == null){
			holder = new MyAttentionViewHolder(this);
			// The layout is inflated with a null parent, so the root's layout parameters from XML
			// are not applied.
			convertView = inflater.inflate(R.layout.item_my_attention,null);
			holder.headIcon = (CircleImageView) convertView.findViewById(R.id.search_betting_lottery_head_icon);
			holder.vIcon = (ImageView) convertView.findViewById(R.id.search_betting_lottery_head_v);
			holder.nameView = (TextView) convertView.findViewById(R.id.search_betting_lottery_name);
			holder.levelView = (TextView) convertView.findViewById(R.id.my_attention_lv_tv);
			holder.teamOneView = (TextView) convertView.findViewById(R.id.search_betting_team_one);
			holder.teamTwoView = (TextView) convertView.findViewById(R.id.search_betting_team_two);
			holder.vsView= (TextView) convertView.findViewById(R.id.search_betting_vs);
			holder.timeView = (TextView) convertView.findViewById(R.id.search_betting_competition_time);
			holder.competitionView = (TextView) convertView.findViewById(R.id.search_betting_competition_name);
			holder.moneyRedView = (TextView) convertView.findViewById(R.id.search_betting_lottery_money_red);
			holder.moneyGrayView = (TextView) convertView.findViewById(R.id.search_betting_lottery_money_gray);
			holder.xzxView= (TextView) convertView.findViewById(R.id.search_betting_lottery_xzx);
			holder.lotteryTypeView = (TextView) convertView.findViewById(R.id.numbers_lottery_type);
			holder.runDateView = (TextView) convertView.findViewById(R.id.numbers_lottery_run_date);
			holder.endTimeView = (TextView) convertView.findViewById(R.id.numbers_lottery_end_time);
			holder.nowPriceView = (TextView) convertView.findViewById(R.id.tv_now_price);
			holder.originalPriceView= (TextView) convertView.findViewById(R.id.tv_original_price);

			holder.refundBettingIcon = (ImageView) convertView.findViewById(R.id.attention_iv_refund_betting);
			holder.refundNumbersIcon = (ImageView) convertView.findViewById(R.id.attention_iv_refund_numbers);
			holder.asiaIcon = (ImageView) convertView.findViewById(R.id.attention_iv_asia);

			convertView.setTag(holder);
		}else {
			holder = (MyAttentionViewHolder) convertView.getTag();
		}
		
		ExpertInfo expertInfo = items.get(position);
		
		holder.nameView.setText(expertInfo.getEXPERTS_NICK_NAME());
		// The hit count is prefixed by a fixed "5中" label, giving for example "5中3" when HIT_NUM
		// is 3.
		holder.xzxView.setText("5中" + expertInfo.getHIT_NUM());

		// A non-empty URL starts an image load; an empty one clears the head image.
		if (!TextUtils.isEmpty(expertInfo.getHEAD_PORTRAIT())){
			com.bumptech.glide.Glide.with(context).load(expertInfo.getHEAD_PORTRAIT()).into(holder.headIcon);
		} else {
			com.bumptech.glide.Glide.with(context).load((String) null).into(holder.headIcon);
		}

		String lotteyClassCode = expertInfo.getEXPERTS_CLASS_CODE();
		int price = expertInfo.getPRICE();
		float discount = expertInfo.getDISCOUNT();
		// The shown price is PRICE times DISCOUNT, truncated by the int cast: 10 × 0.8 gives "8元",
		// and 9 × 0.75 = 6.75 gives "6元".
		float newPrice = (float) price * discount;
		holder.nowPriceView.setText( (int)newPrice + "元");

		// The original price is shown struck through only when a discount applies, that is when
		// DISCOUNT is not exactly 1.0; otherwise its text is cleared.
		if(discount != 1.0f) {
			holder.originalPriceView.setText(expertInfo.getPRICE() + "元");
			holder.originalPriceView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
		}else{
			holder.originalPriceView.setText("");
		}

		// A SOURCE of "0" shows the V badge; any other value, including null, hides it.
		if ("0".equals(expertInfo.getSOURCE())){
			holder.vIcon.setVisibility(View.VISIBLE);
		} else {
			holder.vIcon.setVisibility(View.GONE);
		}

		// add expert level
		String levelStr = expertInfo.getSTAR();
		// The level label is styled only when STAR is a non-empty run of digits, which keeps
		// Integer.parseInt from throwing.
		if (!TextUtils.isEmpty(levelStr) && TextUtils.isDigitsOnly(levelStr)) {
			int level = Integer.parseInt(levelStr);
			LevelLabelStyler.apply(holder.levelView, context, level);
		}
		// The branch for class code "002" blanks the match fields and hides the "vs" view before
		// it fills the number-lottery fields.
		if("002".equals(lotteyClassCode)){ // 数字彩的情况
			holder.teamOneView.setText("");
			holder.teamTwoView.setText("");
			holder.vsView.setVisibility(View.GONE);
			holder.timeView.setText("");
			holder.competitionView.setText("");
			
			// The inner lottery code picks one of four name strings; any other code leaves
			// lotteryTypeView as it was.
			String type = expertInfo.getLOTTEY_CLASS_CODE();
			if("001".equals(type)){
				holder.lotteryTypeView.setText(context.getResources().getString(R.string.str_act_prodetail_figure_double_color));
			}else if("002".equals(type)){
				holder.lotteryTypeView.setText(context.getResources().getString(R.string.str_act_prodetail_figure_3D));
			}else if("108".equals(type)){
				holder.lotteryTypeView.setText(context.getResources().getString(R.string.str_act_prodetail_figure_three));
			}else if("113".equals(type)){
				holder.lotteryTypeView.setText(context.getResources().getString(R.string.str_act_prodetail_figure_big));
			}
			holder.runDateView.setText(expertInfo.getER_ISSUE() + "期");
			holder.endTimeView.setText("截止时间 " + expertInfo.getEND_TIME());

			// 根据 FREE_STATUS 设置退款图标

			if (expertInfo.getFREE_STATUS() == 0) {
				holder.refundNumbersIcon.setVisibility(View.GONE);
				holder.refundBettingIcon.setVisibility(View.GONE);
				holder.asiaIcon.setVisibility(View.GONE);
			} else if (1 == expertInfo.getFREE_STATUS()) {
				holder.refundNumbersIcon.setVisibility(View.VISIBLE);
				holder.refundBettingIcon.setVisibility(View.GONE);
				holder.asiaIcon.setVisibility(View.GONE);
			}
		}else if("001".equals(lotteyClassCode)){
			holder.teamOneView.setText(expertInfo.getHOME_NAME());
			holder.teamTwoView.setText(expertInfo.getAWAY_NAME());
			holder.vsView.setVisibility(View.VISIBLE);
			holder.competitionView.setText(expertInfo.getLEAGUE_NAME());

			holder.lotteryTypeView.setText("");
			holder.runDateView.setText("");
			holder.endTimeView.setText("");

			// In this branch FREE_STATUS 1 shows the betting-refund badge rather than the number
			// one.
			if (expertInfo.getFREE_STATUS() == 0) {
				holder.refundBettingIcon.setVisibility(View.GONE);
				holder.refundNumbersIcon.setVisibility(View.GONE);
			} else if (1 == expertInfo.getFREE_STATUS()) {
				holder.refundBettingIcon.setVisibility(View.VISIBLE);
				holder.refundNumbersIcon.setVisibility(View.GONE);
			}

			// "-201" shows MATCHES_ID and MATCH_TIME with the Asia badge hidden, while "202" shows
			// the badge and splits MATCHES_ID after two characters, so "AB123" becomes "AB  123".
			// The "202" path needs MATCHES_ID to have at least two characters.
			if ("-201".equals(expertInfo.getLOTTEY_CLASS_CODE())){
				holder.asiaIcon.setVisibility(View.GONE);
				holder.timeView.setText(expertInfo.getMATCHES_ID() + " " +  expertInfo.getMATCH_TIME());
			} else if ("202".equals(expertInfo.getLOTTEY_CLASS_CODE())){
				holder.asiaIcon.setVisibility(View.VISIBLE);
				holder.timeView.setText(expertInfo.getMATCHES_ID().substring(0,2) + "  " +  expertInfo.getMATCHES_ID().substring(2,expertInfo.getMATCHES_ID().length()));
			}

		}
		return convertView;
	}

}
