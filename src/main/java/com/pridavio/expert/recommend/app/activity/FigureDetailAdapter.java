/*
 * Supplies the rows of an Android adapter view that lists the recent plan records of one figure
 * for one of four lottery types. The lotteryType code given at construction picks the list: "001"
 * reads shuangSeQiuList, "113" reads daLeTouList and "002" reads threeDList. getCount returns 0
 * for any other code, while getItem and getView send "108" and every other code to paiLie3List.
 * getView reuses rows through an ItemViewHolder kept in the row's tag. It then fills the issue
 * column and up to ten result columns, where "0" shows as a black "X" and any other value as a red
 * check mark followed by the value.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.DetailForFigure;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private adapter that reads its text colors through the owning FigureDetailActivity's res
 * field, so it needs that activity's instance as well as a Context.
 */
class FigureDetailAdapter extends BaseAdapter {
	// 上下文
	private Context context;
	// 具体属于哪个彩种
	private String lotteryType = "001";
	
	/**
	 * One list per lottery code. Each empty initial list is replaced by the caller's list, and
	 * only the list chosen by lotteryType is ever dereferenced.
	 */
	private List<DetailForFigure.ResultEntity.LeastTenPlanList_shuangSeQiu> shuangSeQiuList = new ArrayList<DetailForFigure.ResultEntity.LeastTenPlanList_shuangSeQiu>();
	
	private List<DetailForFigure.ResultEntity.LeastTenPlanListDaLeTouEntity> daLeTouList = new ArrayList<DetailForFigure.ResultEntity.LeastTenPlanListDaLeTouEntity>();
	
	private List<DetailForFigure.ResultEntity.LeastTenPlanList_3D> threeDList = new ArrayList<DetailForFigure.ResultEntity.LeastTenPlanList_3D>();
	
	private List<DetailForFigure.ResultEntity.LeastTenPlanListPaiLie3Entity> paiLie3List = new ArrayList<DetailForFigure.ResultEntity.LeastTenPlanListPaiLie3Entity>();
	
	/**
	 * Read only for its res field when choosing the black or red text color in getView.
	 */
	final FigureDetailActivity activity;
	/**
	 * The lists arrive as raw List types, so their element types are not checked here. A list of
	 * the wrong type fails with a ClassCastException only when getItem's caller or getView reads
	 * an element.
	 */
	public FigureDetailAdapter(FigureDetailActivity figureDetailActivity,
			Context context, String lotteryType, List shuangSeQiuList,List daLeTouList,List threeDList,List paiLie3List) {
		super();
		this.activity = figureDetailActivity;
		this.context = context;
		this.lotteryType = lotteryType;
		// Stored by reference, not copied, so the caller's later changes to these lists show up
		// the next time the adapter is asked for its count or rows.
		this.shuangSeQiuList = shuangSeQiuList;
		this.daLeTouList = daLeTouList;
		this.threeDList = threeDList;
		this.paiLie3List = paiLie3List;
	}

	@Override
	public int getCount() {
		int count = 0;
		if(lotteryType.equals("001")){
			count = shuangSeQiuList.size();
		}else if(lotteryType.equals("113")){
			count = daLeTouList.size();
		}else if(lotteryType.equals("002")){
			count = threeDList.size();
		}else if(lotteryType.equals("108")){
			count = paiLie3List.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return lotteryType.equals("001") ? 
			shuangSeQiuList.get(position) : lotteryType.equals("113") ? 
					daLeTouList.get(position) : lotteryType.equals("002") ? 
							threeDList.get(position) : paiLie3List.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// child views are looked up once. Otherwise the holder cached in the recycled row's tag is
		// reused, which avoids repeated findViewById calls.
		boolean needInitialize = convertView == null;
		ItemViewHolder holder;
		
		if (needInitialize) {
			holder = new ItemViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_lv_figure_detail, null);
			holder.textView0 = (TextView) convertView.findViewById(R.id.text0);
			holder.textView1 = (TextView) convertView.findViewById(R.id.text1);
			holder.textView2 = (TextView) convertView.findViewById(R.id.text2);
			holder.textView3 = (TextView) convertView.findViewById(R.id.text3);
			holder.textView4 = (TextView) convertView.findViewById(R.id.text4);
			holder.textView5 = (TextView) convertView.findViewById(R.id.text5);
			holder.textView6 = (TextView) convertView.findViewById(R.id.text6);
			// The layout ids for columns seven to ten are tex7 to tex10 rather than text7 to
			// text10, so any change to the layout must keep those names.
			holder.textView7 = (TextView) convertView.findViewById(R.id.tex7);
			holder.textView8 = (TextView) convertView.findViewById(R.id.tex8);
			holder.textView9 = (TextView) convertView.findViewById(R.id.tex9);
			holder.textView10 = (TextView) convertView.findViewById(R.id.tex10);
			holder.hiddenView = convertView.findViewById(R.id.view_hidden);
			// The holder is kept in the tag so the else branch can recover it when this row is
			// recycled for another position.
			convertView.setTag(holder);
		}else {
			holder = (ItemViewHolder) convertView.getTag();
			
		}
		
		// Every branch rewrites textView0 to textView9 on each bind, so a recycled row never shows
		// stale values in those columns. Only the 3D and paiLie3 branches touch textView10 and
		// hiddenView.
		if(lotteryType.equals("001")){  // 双色球
			holder.textView0.setText(shuangSeQiuList.get(position).getErIssue());
			// Every result column follows the same pattern. A field equal to "0" shows "X" in
			// color_tv_black_87, and any other value, say "3", shows "√3" in color_bg_red_88. The
			// getter must return non-null here, because equals is called on its result.
			holder.textView1.setText(shuangSeQiuList.get(position).getHONG_QIU_25_MA().equals("0") ? "X" : "√" +shuangSeQiuList.get(position).getHONG_QIU_25_MA());
			holder.textView1.setTextColor(shuangSeQiuList.get(position).getHONG_QIU_25_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView2.setText(shuangSeQiuList.get(position).getHONG_QIU_20_MA().equals("0") ? "X" : "√" +shuangSeQiuList.get(position).getHONG_QIU_20_MA());
			holder.textView2.setTextColor(shuangSeQiuList.get(position).getHONG_QIU_20_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView3.setText(shuangSeQiuList.get(position).getHONG_QIU_12_MA().equals("0") ? "X" : "√" +shuangSeQiuList.get(position).getHONG_QIU_12_MA());
			holder.textView3.setTextColor(shuangSeQiuList.get(position).getHONG_QIU_12_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView4.setText(shuangSeQiuList.get(position).getHONG_QIU_3_DAN().equals("0") ? "X" : "√" +shuangSeQiuList.get(position).getHONG_QIU_3_DAN());
			holder.textView4.setTextColor(shuangSeQiuList.get(position).getHONG_QIU_3_DAN().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView5.setText(shuangSeQiuList.get(position).getHONG_QIU_SHA_3_MA().equals("0") ? "X" : "√" +shuangSeQiuList.get(position).getHONG_QIU_SHA_3_MA());
			holder.textView5.setTextColor(shuangSeQiuList.get(position).getHONG_QIU_SHA_3_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView6.setText(shuangSeQiuList.get(position).getHONG_QIU_SHA_6_MA().equals("0") ? "X" : "√" +shuangSeQiuList.get(position).getHONG_QIU_SHA_6_MA());
			holder.textView6.setTextColor(shuangSeQiuList.get(position).getHONG_QIU_SHA_6_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView7.setText(shuangSeQiuList.get(position).getLAN_QIU_4_MA().equals("0") ? "X" : "√" +shuangSeQiuList.get(position).getLAN_QIU_4_MA());
			holder.textView7.setTextColor(shuangSeQiuList.get(position).getLAN_QIU_4_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView8.setText(shuangSeQiuList.get(position).getLAN_QIU_2_MA().equals("0") ? "X" : "√" +shuangSeQiuList.get(position).getLAN_QIU_2_MA());
			holder.textView8.setTextColor(shuangSeQiuList.get(position).getLAN_QIU_2_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView9.setText(shuangSeQiuList.get(position).getLAN_QIU_SHA_3_MA().equals("0") ? "X" : "√" +shuangSeQiuList.get(position).getLAN_QIU_SHA_3_MA());
			holder.textView9.setTextColor(shuangSeQiuList.get(position).getLAN_QIU_SHA_3_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
		}else if(lotteryType.equals("113")){  // 大乐透
			// The same column scheme applied to the QIAN_QU_* fields for columns one to six and
			// the HOU_QU_* fields for columns seven to nine.
			holder.textView0.setText(daLeTouList.get(position).getErIssue());
			holder.textView1.setText(daLeTouList.get(position).getQIAN_QU_25_MA().equals("0") ? "X" : "√" +daLeTouList.get(position).getQIAN_QU_25_MA());
			holder.textView1.setTextColor(daLeTouList.get(position).getQIAN_QU_25_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView2.setText(daLeTouList.get(position).getQIAN_QU_20_MA().equals("0") ? "X" : "√" +daLeTouList.get(position).getQIAN_QU_20_MA());
			holder.textView2.setTextColor(daLeTouList.get(position).getQIAN_QU_20_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView3.setText(daLeTouList.get(position).getQIAN_QU_10_MA().equals("0") ? "X" : "√" +daLeTouList.get(position).getQIAN_QU_10_MA());
			holder.textView3.setTextColor(daLeTouList.get(position).getQIAN_QU_10_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView4.setText(daLeTouList.get(position).getQIAN_QU_3_DAN().equals("0") ? "X" : "√" +daLeTouList.get(position).getQIAN_QU_3_DAN());
			holder.textView4.setTextColor(daLeTouList.get(position).getQIAN_QU_3_DAN().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView5.setText(daLeTouList.get(position).getQIAN_QU_SHA_3_MA().equals("0") ? "X" : "√" +daLeTouList.get(position).getQIAN_QU_SHA_3_MA());
			holder.textView5.setTextColor(daLeTouList.get(position).getQIAN_QU_SHA_3_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView6.setText(daLeTouList.get(position).getQIAN_QU_SHA_6_MA().equals("0") ? "X" : "√" +daLeTouList.get(position).getQIAN_QU_SHA_6_MA());
			holder.textView6.setTextColor(daLeTouList.get(position).getQIAN_QU_SHA_6_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView7.setText(daLeTouList.get(position).getHOU_QU_6_MA().equals("0") ? "X" : "√" +daLeTouList.get(position).getHOU_QU_6_MA());
			holder.textView7.setTextColor(daLeTouList.get(position).getHOU_QU_6_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView8.setText(daLeTouList.get(position).getHOU_QU_3_MA().equals("0") ? "X" : "√" +daLeTouList.get(position).getHOU_QU_3_MA());
			holder.textView8.setTextColor(daLeTouList.get(position).getHOU_QU_3_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView9.setText(daLeTouList.get(position).getHOU_QU_SHA_3_MA().equals("0") ? "X" : "√" +daLeTouList.get(position).getHOU_QU_SHA_3_MA());
			holder.textView9.setTextColor(daLeTouList.get(position).getHOU_QU_SHA_3_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
		}else if(lotteryType.equals("002")){ // 3D
			// Rows for "002" fill all eleven text columns, with textView10 carrying
			// WU_MA_DING_WEI.
			holder.textView0.setText(threeDList.get(position).getErIssue());
			holder.textView1.setText(threeDList.get(position).getDU_DAN().equals("0") ? "X" : "√" +threeDList.get(position).getDU_DAN());
			holder.textView1.setTextColor(threeDList.get(position).getDU_DAN().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView2.setText(threeDList.get(position).getSHUANG_DAN().equals("0") ? "X" : "√" +threeDList.get(position).getSHUANG_DAN());
			holder.textView2.setTextColor(threeDList.get(position).getSHUANG_DAN().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView3.setText(threeDList.get(position).getSAN_DAN().equals("0") ? "X" : "√" +threeDList.get(position).getSAN_DAN());
			holder.textView3.setTextColor(threeDList.get(position).getSAN_DAN().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView4.setText(threeDList.get(position).getSHA_1_MA().equals("0") ? "X" : "√" +threeDList.get(position).getSHA_1_MA());
			holder.textView4.setTextColor(threeDList.get(position).getSHA_1_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView5.setText(threeDList.get(position).getSHA_3_MA().equals("0") ? "X" : "√" +threeDList.get(position).getSHA_3_MA());
			holder.textView5.setTextColor(threeDList.get(position).getSHA_3_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			// WU_MA_ZU_XUAN is the only field here guarded with TextUtils.isEmpty, so a null or
			// empty value shows a black "X" instead of throwing. The "0".equals form is also
			// null-tolerant.
			if(!TextUtils.isEmpty(threeDList.get(position).getWU_MA_ZU_XUAN())){
				holder.textView6.setText("0".equals(threeDList.get(position).getWU_MA_ZU_XUAN()) ? "X" :"√" + threeDList.get(position).getWU_MA_ZU_XUAN());
				holder.textView6.setTextColor("0".equals(threeDList.get(position).getWU_MA_ZU_XUAN()) ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			}else{
				holder.textView6.setText("X");
				holder.textView6.setTextColor(activity.res.getColor(R.color.color_tv_black_87));
			}
			
			holder.textView7.setText(threeDList.get(position).getLIU_MA_ZU_XUAN().equals("0") ? "X" : "√" + threeDList.get(position).getLIU_MA_ZU_XUAN());
			holder.textView7.setTextColor(threeDList.get(position).getLIU_MA_ZU_XUAN().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			
			holder.textView8.setText(threeDList.get(position).getSAN_HE_WEI().equals("0") ? "X" : "√" + threeDList.get(position).getSAN_HE_WEI());
			holder.textView8.setTextColor(threeDList.get(position).getSAN_HE_WEI().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			
			holder.textView9.setText(threeDList.get(position).getSAN_KUA_DU().equals("0") ? "X" : "√" + threeDList.get(position).getSAN_KUA_DU());
			holder.textView9.setTextColor(threeDList.get(position).getSAN_KUA_DU().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			// The eleventh column is made visible before it is written, because only this branch
			// and the paiLie3 branch use it.
			holder.textView10.setVisibility(View.VISIBLE);
			holder.textView10.setText(threeDList.get(position).getWU_MA_DING_WEI().equals("0") ? "X" : "√" + threeDList.get(position).getWU_MA_DING_WEI());
			holder.textView10.setTextColor(threeDList.get(position).getWU_MA_DING_WEI().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			// Shown together with the eleventh column. The "001" and "113" branches leave it
			// untouched.
			holder.hiddenView.setVisibility(View.VISIBLE);
		}else{ // 排列3
			// Reached for "108" and for any code not matched above. It mirrors the 3D branch,
			// except that WU_MA_ZU_XUAN has no empty check, so that field must be non-null here.
			holder.textView0.setText(paiLie3List.get(position).getErIssue());
			holder.textView1.setText(paiLie3List.get(position).getDU_DAN().equals("0") ? "X" : "√" +paiLie3List.get(position).getDU_DAN());
			holder.textView1.setTextColor(paiLie3List.get(position).getDU_DAN().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView2.setText(paiLie3List.get(position).getSHUANG_DAN().equals("0") ? "X" : "√" +paiLie3List.get(position).getSHUANG_DAN());
			holder.textView2.setTextColor(paiLie3List.get(position).getSHUANG_DAN().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView3.setText(paiLie3List.get(position).getSAN_DAN().equals("0") ? "X" : "√" +paiLie3List.get(position).getSAN_DAN());
			holder.textView3.setTextColor(paiLie3List.get(position).getSAN_DAN().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView4.setText(paiLie3List.get(position).getSHA_1_MA().equals("0") ? "X" : "√" +paiLie3List.get(position).getSHA_1_MA());
			holder.textView4.setTextColor(paiLie3List.get(position).getSHA_1_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView5.setText(paiLie3List.get(position).getSHA_3_MA().equals("0") ? "X" : "√" +paiLie3List.get(position).getSHA_3_MA());
			holder.textView5.setTextColor(paiLie3List.get(position).getSHA_3_MA().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView6.setText(paiLie3List.get(position).getWU_MA_ZU_XUAN().equals("0") ? "X" :"√" + paiLie3List.get(position).getWU_MA_ZU_XUAN());
			holder.textView6.setTextColor(paiLie3List.get(position).getWU_MA_ZU_XUAN().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView7.setText(paiLie3List.get(position).getLIU_MA_ZU_XUAN().equals("0") ? "X" : "√" + paiLie3List.get(position).getLIU_MA_ZU_XUAN());
			holder.textView7.setTextColor(paiLie3List.get(position).getLIU_MA_ZU_XUAN().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView8.setText(paiLie3List.get(position).getSAN_HE_WEI().equals("0") ? "X" : "√" + paiLie3List.get(position).getSAN_HE_WEI());
			holder.textView8.setTextColor(paiLie3List.get(position).getSAN_HE_WEI().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView9.setText(paiLie3List.get(position).getSAN_KUA_DU().equals("0") ? "X" : "√" + paiLie3List.get(position).getSAN_KUA_DU());
			holder.textView9.setTextColor(paiLie3List.get(position).getSAN_KUA_DU().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.textView10.setVisibility(View.VISIBLE);
			holder.textView10.setText(paiLie3List.get(position).getWU_MA_DING_WEI().equals("0") ? "X" : "√" + paiLie3List.get(position).getWU_MA_DING_WEI());
			holder.textView10.setTextColor(paiLie3List.get(position).getWU_MA_DING_WEI().equals("0") ? activity.res.getColor(R.color.color_tv_black_87) : activity.res.getColor(R.color.color_bg_red_88));
			
			holder.hiddenView.setVisibility(View.VISIBLE);
		}
		
		// Runs after every branch, so each result cell gets a white background whether the row is
		// fresh or recycled. The "#FFFFFF" string parses to opaque white on every call.
		holder.textView1.setBackgroundColor(Color.parseColor("#FFFFFF"));
		holder.textView2.setBackgroundColor(Color.parseColor("#FFFFFF"));
		holder.textView3.setBackgroundColor(Color.parseColor("#FFFFFF"));
		holder.textView4.setBackgroundColor(Color.parseColor("#FFFFFF"));
		holder.textView5.setBackgroundColor(Color.parseColor("#FFFFFF"));
		holder.textView6.setBackgroundColor(Color.parseColor("#FFFFFF"));
		holder.textView7.setBackgroundColor(Color.parseColor("#FFFFFF"));
		holder.textView8.setBackgroundColor(Color.parseColor("#FFFFFF"));
		holder.textView9.setBackgroundColor(Color.parseColor("#FFFFFF"));
		holder.textView10.setBackgroundColor(Color.parseColor("#FFFFFF"));
		// When a recycled row was passed in, the same view object is returned, now rebound to this
		// position.
		return convertView;
	}

}
