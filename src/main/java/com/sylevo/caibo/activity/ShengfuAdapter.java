/*
 * Supplies the list rows for picking win, draw or lose on each match in
 * activity.betData.matchList. getView first recycles or inflates a row and resets it with
 * bindDefaultState. It then sets up the slide-out menu with bindMenuButtons and fills in teams,
 * odds and number. Finally it either colours the row from the bean's picks through updateItemState
 * or hands it to the activity's bindItemView. Result taps reach onWinLoseButtonClick through
 * WinLoseClickListener; each pick change ends with activity.shouldRefreshCache. selectedHolder,
 * the row whose menu was last opened, is shared with the menu callbacks.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.core.bean.ForecastBean;
import com.sylevo.core.holder.BaseHolder;
import com.zentarex.widget.MyHorizontalScrollView;

/*
 * 胜负任九选择列表
 */
class ShengfuAdapter extends BaseAdapter {

	/**
	 * Built from the constructor's context; getView inflates rows with activity.layoutInflater,
	 * not with this field.
	 */
	LayoutInflater inflater;

	/**
	 * Source of the match list, colours, sizes and toasts; the listener classes also reach the
	 * activity through this field.
	 */
	final ShengfuRenJiuActivity activity;

	public ShengfuAdapter(ShengfuRenJiuActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	// 当前展开菜单的条目
	ShengfuViewHolder selectedHolder;

    // 获取该项是否选中的颜色值
    private int getItemColor(boolean selected, boolean isOwn) {
        // A picked option gets the dan colour when the match is a dan and the selected colour
        // otherwise; an unpicked option gets the normal colour whatever the dan flag. For example,
        // selected=true and isOwn=false gives jingcai_touzhu_selected.
        if (selected && isOwn)       return activity.getColorFromRes(R.color.jingcai_touzhu_dan);
        else if (!isOwn && selected) return activity.getColorFromRes(R.color.jingcai_touzhu_selected);
        else                         return activity.getColorFromRes(R.color.jingcai_touzhu_normal);
    }

    /**
     * Flips only the flag whose button id matches. An unknown id flips nothing but still sets
     * finishedSelect, recolours the row and refreshes the cache.
     */
    void onWinLoseButtonClick(int viewId, ShengfuViewHolder holder, ForecastBean bean) {
        activity.finishedSelect = true;

        if (viewId == R.id.jczq_winloseitem_btnwin)
            bean.winSelected  = !bean.winSelected;
        else if (viewId == R.id.jczq_winloseitem_btndraw)
            bean.drawSelected = !bean.drawSelected;
        else if (viewId == R.id.jczq_winloseitem_btnlose)
            bean.loseSelected = !bean.loseSelected;

        // A match with no pick left cannot stay a dan, so the flag is cleared before recolouring;
        // DanSetClickListener requires a pick before setting it.
        if (!bean.winSelected && !bean.drawSelected && !bean.loseSelected)
            bean.setDan(false);

        updateItemState(holder, bean);

        activity.shouldRefreshCache();
    }

	/**
	 * Runs once per inflated row. The toggle and scroll callbacks keep this holder for the life of
	 * the row view, so recycled rows keep them without rebinding.
	 */
	private void bindMenuViews(View convertView, ShengfuViewHolder holder) {
		holder.danView = (TextView) convertView.findViewById(R.id.jc_item_menu_dan);
		holder.bangfangView = (TextView) convertView.findViewById(R.id.jc_item_menu_bafang);
		holder.scoreView = (TextView) convertView.findViewById(R.id.jc_item_menu_bifen);
		holder.expertView = (TextView) convertView.findViewById(R.id.jc_item_menu_zhuanjia);
		holder.openMenuView = (TextView) convertView.findViewById(R.id.jc_item_menu_openmuen);
		holder.matchTitle = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_match);

		holder.openMenuView.setOnClickListener(new ScrollToggleListener(this, holder));

		holder.scrollView.setLeftListener(new DanSelectCallback(this, holder));
		holder.scrollView.setRightListener(new DanDeselectCallback(this, holder));
	}

	/**
	 * Resets everything on a possibly recycled row that the previous match may have changed: text
	 * colours, hidden logos and tips, the visible status image and the closed menu icon. The cast
	 * means only ShengfuViewHolder instances may be passed.
	 */
	private void bindDefaultState(BaseHolder holder, ForecastBean bean) {
		ShengfuViewHolder shengfuHolder = (ShengfuViewHolder) holder;

		shengfuHolder.matchTime.setTextColor    (activity.getColorFromRes(R.color.jingcai_touzhu_text_gray));
		shengfuHolder.statusImage.setVisibility (View.VISIBLE);
		shengfuHolder.homeTeam.setTextColor     (activity.getColorFromRes(R.color.black));
		shengfuHolder.awayTeam.setTextColor     (activity.getColorFromRes(R.color.black));
		shengfuHolder.handicapText.setVisibility(View.GONE);
		shengfuHolder.matchNumber.setTextColor  (activity.getColorFromRes(R.color.white1));
		shengfuHolder.matchNumber.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);

		shengfuHolder.btnWin.setBackgroundColor (activity.getColorFromRes(R.color.jingcai_touzhu_normal));
		shengfuHolder.btnDraw.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
		shengfuHolder.btnLose.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));

        // The odds colour depends on isPredicting(). When that is true, updateItemState
        // recolours the odds again later in getView.
        shengfuHolder.winSp .setTextColor(activity.isPredicting() ? activity.getColorFromRes(R.color.bd_sfguoguan_sp) : activity.getColorFromRes(R.color.text_enable));
        shengfuHolder.drawSp.setTextColor(activity.isPredicting() ? activity.getColorFromRes(R.color.bd_sfguoguan_sp) : activity.getColorFromRes(R.color.text_enable));
        shengfuHolder.loseSp.setTextColor(activity.isPredicting() ? activity.getColorFromRes(R.color.bd_sfguoguan_sp) : activity.getColorFromRes(R.color.text_enable));
		
		shengfuHolder.awayLogo   .setVisibility(View.GONE);
		shengfuHolder.homeLogo   .setVisibility(View.GONE);
		shengfuHolder.drawLogo   .setVisibility(View.GONE);
		shengfuHolder.winWinLogo .setVisibility(View.GONE);
		shengfuHolder.drawWinLogo.setVisibility(View.GONE);
		shengfuHolder.loseWinLogo.setVisibility(View.GONE);
		shengfuHolder.winTip     .setVisibility(View.GONE);
		shengfuHolder.drawTip    .setVisibility(View.GONE);
		shengfuHolder.loseTip    .setVisibility(View.GONE);

		shengfuHolder.matchTime.setText(bean.openTime);
		shengfuHolder.matchTitle.setVisibility(View.GONE);
		shengfuHolder.openMenuView.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
	}

	/*
	 * 根据ForecastBean的状态，刷新该条目的背景等
	 */
	void updateItemState(ShengfuViewHolder holder, ForecastBean forecast) {
		// Backgrounds follow getItemColor. Odds text is white on a picked option and
		// bd_sfguoguan_sp otherwise, which overrides the colour set in bindDefaultState.
		holder.btnWin .setBackgroundColor(getItemColor(forecast.winSelected,  forecast.isDan()));
		holder.btnDraw.setBackgroundColor(getItemColor(forecast.drawSelected, forecast.isDan()));
		holder.btnLose.setBackgroundColor(getItemColor(forecast.loseSelected, forecast.isDan()));

		
			holder.winSp.setTextColor(forecast.winSelected ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.bd_sfguoguan_sp));
			holder.drawSp.setTextColor(forecast.drawSelected ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.bd_sfguoguan_sp));
			holder.loseSp.setTextColor(forecast.loseSelected ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.bd_sfguoguan_sp));
		

		// The dan flag also swaps the match-number drawable and the league name colour, so the
		// whole row shows its dan state.
		holder.matchNumber .setBackgroundResource(forecast.isDan() ? R.drawable.control_threetree_itemid_new_selected_dan : R.drawable.control_threetree_itemid_new_normal);
		holder.leagueName  .setTextColor(forecast.isDan() ? activity.getColorFromRes(R.color.jingcai_touzhu_dan) : activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));
	}

	/**
	 * 根据displayState设置滑动菜单中按钮的显示、颜色和点击事件
	 * 
	 * @param displayState
	 * @param holder
	 * @param bean
	 */
	public void bindMenuButtons(boolean displayState[], ShengfuViewHolder holder, final ForecastBean bean) {
		// 只处理不超过4个按钮的情况
		if (displayState.length <= 4) {
			// Dan, expert and score are always hidden here; only bangfang can show, controlled by
			// displayState[3].
			holder.expertView.setVisibility(View.GONE);
			holder.scoreView.setVisibility(View.GONE);
			holder.danView.setVisibility(View.GONE);
			holder.bangfangView.setVisibility(displayState[3] ? View.VISIBLE : View.GONE);
			holder.openMenuView.setText("析");
			// Colours are handed out in this order to visible buttons only, one each, stopping
			// after three; when bangfang is the only visible button it gets jc_item_menu_1.
			final View v[] = new View[] { holder.danView, holder.expertView, holder.scoreView, holder.bangfangView }; 
			final int bid[] = new int[] { R.color.jc_item_menu_1, R.color.jc_item_menu_2, R.color.jc_item_menu_3 };	// 颜色组
			final int count = v.length;
			final int btnCount = bid.length;
			int id = 0;
			for (int i = 0; i < count; i++) {
				if (id >= btnCount) break;
				if (v[i].getVisibility() == View.VISIBLE) {
					v[i].setBackgroundColor(activity.resources.getColor(bid[id++]));
				}
			}

			// Menu width is three elevenths of four fifths of the row width when displayState[2]
			// is set, and 0 otherwise. Integer division rounds down at each step; for example,
			// itemWidth 550 gives (550 - 110) / 11 * 3 = 120.
			int width = (activity.itemWidth - activity.itemWidth / 5) / 11 * (displayState[2] ? 3 : 0);
			holder.menuLayout.getLayoutParams().width = width;
			// The scroll offset is the row width minus the menu width, so 430 in that example.
			holder.scrollView.setOffsetScrollX(activity.itemWidth - width);

			// New listeners are made on every bind so that a recycled row acts on the bean it now
			// shows.
			holder.danView.setOnClickListener(new DanSetClickListener(this, holder, bean));

			holder.bangfangView.setOnClickListener(new BangfangClickListener(this, holder, bean));
		}
	}

	/**
	 * Checks two rules in order: at least 10 matches selected, then fewer than 8 dans already set.
	 * The first rule that fails shows its toast and returns false.
	 */
	protected boolean canSetDan() {
		if (activity.getSelectedCount() < 10) {
			activity.showToast("需要选择10场以上比赛，才可以进行设胆操作");
			return false;
		}

        if (activity.getOwnedCount() >= 8) {
			activity.showToast("最多设置8个胆");
			return false;
		}
		return true;
	}

	@Override
	public int getCount() {
		// The count reads the activity's list directly, so the adapter needs notifyDataSetChanged
		// after that list changes.
		return activity.betData.matchList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Fetched by position from the same list that getCount measures.
		ForecastBean bean = activity.betData.matchList.get(position);
		
		// A recycled view whose tag is not a ShengfuViewHolder is dropped and a fresh row is
		// inflated, so the cast below cannot fail.
		if (convertView != null && ((convertView.getTag() instanceof ShengfuViewHolder) == false)) {
			convertView = null;
		}
		
		ShengfuViewHolder holder = null;
		if (convertView == null) {
			// A new row gets a holder tied to the activity's dialogCallback3 and is inflated
			// without a parent; every child view is then looked up once and cached in the holder.
			holder = new ShengfuViewHolder(activity, activity.dialogCallback3);
			convertView = activity.layoutInflater.inflate(R.layout.control_threetree_jc_childitem_horiz_parent, null);

			holder.leagueName   = (TextView)convertView.findViewById(R.id.jc_itemhead_tv_leaguename);
			holder.matchTime    = (TextView)convertView.findViewById(R.id.jc_itemhead_tv_jiezhitime);
			holder.statusImage  = (ImageView)convertView.findViewById(R.id.jc_itemhead_img_statue);
			holder.homeTeam     = (TextView)convertView.findViewById(R.id.jc_itemhead_tv_zhudui);
			holder.awayTeam     = (TextView)convertView.findViewById(R.id.jc_itemhead_tv_kedui);
			holder.handicapText = (TextView)convertView.findViewById(R.id.jc_itemhead_tv_rangqiu);
			holder.btnWin       = (LinearLayout)convertView.findViewById(R.id.jczq_winloseitem_btnwin);
			holder.btnDraw      = (LinearLayout)convertView.findViewById(R.id.jczq_winloseitem_btndraw);
			holder.btnLose      = (LinearLayout)convertView.findViewById(R.id.jczq_winloseitem_btnlose);
			// 选项内容框
			holder.contentLayout= (LinearLayout)convertView.findViewById(R.id.jczq_winloseitem_content);
			holder.menuLayout   = (LinearLayout)convertView.findViewById(R.id.item_menu);
			holder.scrollView   = (MyHorizontalScrollView)convertView.findViewById(R.id.item_scroll);
			holder.winSp        = (TextView)convertView.findViewById(R.id.jczq_winloseitem_tv_winsp);
			holder.drawSp       = (TextView)convertView.findViewById(R.id.jczq_winloseitem_tv_drawsp);
			holder.loseSp       = (TextView)convertView.findViewById(R.id.jczq_winloseitem_tv_losesp);
			holder.matchNumber  = (TextView)convertView.findViewById(R.id.jc_itemhead_item_tvid);
			holder.awayLogo     = (ImageView)convertView.findViewById(R.id.jczq_img_kedui);
			holder.homeLogo     = (ImageView)convertView.findViewById(R.id.jczq_img_zhudui);

			holder.drawLogo     = (ImageView)convertView.findViewById(R.id.jczq_img_ping);
			holder.winTip       = (TextView)convertView.findViewById(R.id.jczq_winloseitem_tv_wintip);
			holder.drawTip      = (TextView)convertView.findViewById(R.id.jczq_winloseitem_tv_drawtip);
			holder.loseTip      = (TextView)convertView.findViewById(R.id.jczq_winloseitem_tv_losetip);

			
				holder.winWinLogo   = (ImageView)convertView.findViewById(R.id.jczq_img_win_winlogo);
				holder.drawWinLogo  = (ImageView)convertView.findViewById(R.id.jczq_img_draw_winlogo);
				holder.loseWinLogo  = (ImageView)convertView.findViewById(R.id.jczq_img_lose_winlogo);
			

			bindMenuViews(convertView, holder);

			// 选项容器设置整行宽度
			holder.contentLayout.getLayoutParams().width = activity.itemWidth;
			// The tag holds the holder so that both the recycle branch and the tag check above can
			// use it.
			convertView.setTag(holder);
		} else {
			holder = (ShengfuViewHolder)convertView.getTag();
		}

		// The row is reset first, so every later step only writes what the current bean decides.
		bindDefaultState(holder, bean);
		// With all four flags true, bangfang shows and the menu gets its three-eleventh width.
		boolean buttons[] = new boolean[] { true, true, true, true };

		bindMenuButtons(buttons, holder, bean);
		// A recycled row may still be scrolled open, so each bound row starts closed.
		holder.scrollView.scrollTo(0, 0);
		holder.leagueName.setText(bean.matchFullName);
		holder.homeTeam.setText(bean.hostTeamName);
		holder.awayTeam.setText(bean.guestTeamName);
		String[] sp;
		// Odds are a comma-separated string read in win, draw, lose order; labels with no matching
		// part stay empty. For example, "1.5,3.2" fills win and draw and leaves lose as "".
		if (bean.odds == null || bean.odds.equals("")) {
			sp = new String[] { "", "", "" };
		} else {
			sp = bean.odds.split(",");
		}
		int spLen = sp.length;
		holder.winSp.setText(spLen >= 1 ? sp[0] : "");
		holder.drawSp.setText(spLen >= 2 ? sp[1] : "");
		holder.loseSp.setText(spLen >= 3 ? sp[2] : "");
		// Rows are numbered from 1 by their position in the list.
		String itemid = (position+1)+"";
		
		// 比赛序号处理
		holder.matchNumber.setText(itemid);

		// While isPredicting is true, the row is coloured from the bean's picks; otherwise the
		// activity draws the row through bindItemView.
		if(activity.isPredicting())
			updateItemState(holder, bean);
		else {
		    activity.bindItemView(holder, bean);
        }

		// Rebinding replaces the listener, so taps on a recycled row change the match it now
		// shows.
		holder.setButtonsClickListener(new WinLoseClickListener(this, holder, bean));
		holder.openMenuView.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
		return convertView;
	}
}
