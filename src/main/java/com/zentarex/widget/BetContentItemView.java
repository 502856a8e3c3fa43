/*
 * Wraps one inflated bet row for a confirmation list: the constructor inflates the layout and
 * looks up its views, bind fills them from a BetTicket and stores the row position and callback,
 * and a click on the delete icon reports that position through the callback. Call bind before the
 * row can be deleted, since the callback is only set there.
 */
package com.zentarex.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.core.bet.BetTicket;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

public class BetContentItemView {

	ImageView deleteView;
	TextView contentView;
	ColorStateList defaultContentColors;
	
	
	TextView betInfoView;
	Context context;
	LayoutInflater inflater;
	View itemView;
	ActionCallback listener;
	
	Activity activity;
	
	public BetContentItemView(Context context,Activity activity){
		this.context=context;
		this.activity=activity;
		inflater=LayoutInflater.from(this.context);
		
		itemView=inflater.inflate(R.layout.shuzicaiconfirm_betcontent_item_layout, null);
		bindViews();
		
	}
	
	
	
	private void bindViews() {
		
		deleteView=(ImageView) itemView.findViewById(R.id.shuzicaiconfirm_item_cb_del);
		deleteView.setOnClickListener(deleteClickListener);
		contentView=(TextView) itemView.findViewById(R.id.shuzicaiconfirm_item_tv_betcontent);
		// Saved before any suit color is applied, so the plain-content branch of bind can restore
		// the layout's original colors.
		defaultContentColors=contentView.getTextColors();
		betInfoView=(TextView) itemView.findViewById(R.id.shuzicaiconfirm_item_tv_betinfo);
	}

	public View getItemView(){
		return this.itemView;
	}
	
	public void bind(BetTicket bet,int pos,ActionCallback listener){
		// 长度超过4且含"期"时，去掉"期"字及其前面三位
		String betInfo = bet.getBetInfo();
		// Removes the three characters before 期 together with 期 itself; for example "ABC123期xyz"
		// has 期 at index 6, giving "ABC" + "xyz" = "ABCxyz".
		if(betInfo.length() > 4 && betInfo.contains("期")) {
			int index = betInfo.indexOf("期");
			betInfo = betInfo.substring(0, index - 3) + betInfo.substring(index + 1);  
		}
		betInfoView.setText(betInfo);
		
		// 解析扑克相关的投注内容
		if(bet.getBetContent().contains("黑桃")) {
			// The first suit name found in the content wins, and the row then shows that suit's
			// icon and color with only the suit name, dropping the rest of the content.
			contentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pocker_confirmicon_heitao, 0, 0, 0);
			contentView.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.black));
			contentView.setText("   黑桃");
		} else if(bet.getBetContent().contains("红桃")) {
			contentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pockericon_hongtao_red, 0, 0, 0);
			contentView.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
			contentView.setText("   红桃");
		} else if(bet.getBetContent().contains("方块")) {
			contentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pockericon_fangkuai_red, 0, 0, 0);
			contentView.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
			contentView.setText("   方块");
		} else if(bet.getBetContent().contains("梅花")) {
			contentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pocker_confirmicon_meihua, 0, 0, 0);
			contentView.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.black));
			contentView.setText("   梅花");
		} else {
			// Clears any icon and color left from an earlier bind of a suit, then renders the
			// content as HTML.
			contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			contentView.setTextColor(defaultContentColors);
			contentView.setText(Html.fromHtml(bet.getBetContent()));
		}
		
		// The delete click reads this tag back as the index passed to the callback.
		deleteView.setTag(pos);	
		this.listener=listener;
		
		
	}
	
	private View.OnClickListener deleteClickListener=new DeleteClickListener(this);
	
}
