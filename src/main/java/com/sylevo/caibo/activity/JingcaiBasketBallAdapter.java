/*
 * Backs an ExpandableListView of match groups taken from the owning activity, and builds each
 * child row according to the activity's current play type (11, 12, 13, 14 or 18) in
 * getChildItemView. Each row builder inflates its layout once and caches the looked-up views in a
 * holder stored as the view's tag. On every call it rebinds the row from one BallSelectionManager:
 * texts, colours, single-pass marker visibility and fresh click listeners. bindMenuState sizes and
 * wires the swipe-out menu, while bindSelectionInfo and bindItemState draw either the selected
 * picks or the match status. backchk counts selected matches across the activity's groups against
 * the activity's limits, and the group counters are maintained by setGroupSelectedCount and
 * resetGroupCounts.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.data.model.MatchGroup;
import com.sylevo.core.model.ParentViewHolder;
import com.sylevo.caibowin.R;
import com.zentarex.common.BetTypes;
import com.zentarex.common.util.log.Logger;
import com.zentarex.widget.MyHorizontalScrollView;

import java.util.ArrayList;

/**
 * Package-private adapter that reads much of its state from the activity: play type, screen width,
 * colours, limits and the shared option lists. It must therefore be built by, and live alongside,
 * a JingcaiBasketBallActivity.
 */
class JingcaiBasketBallAdapter extends BaseExpandableListAdapter
{
   /**
    * Starts as the same list returned by activity.getMatchGroups() and is replaced only by
    * setGroups. backchk always reads the activity's list, not this field, so the two differ after
    * setGroups.
    */
   ArrayList<MatchGroup> groups;
   LayoutInflater inflater;

   /**
    * One listener instance is shared by every group header. getGroupView stores the header's group
    * index under tag R.id.tag_getview_parentid on each view, so the listener can tell which header
    * was touched.
    */
   View.OnTouchListener touchListener = new GroupToggleListener(this);
   BaseDetailHolder holder;
   final JingcaiBasketBallActivity activity;

   public JingcaiBasketBallAdapter(final JingcaiBasketBallActivity activity, Context context)
   {
      // Keeping the activity reference gives every row builder access to the activity's helper
      // methods and its mutable selection state.
      this.activity = activity;
      inflater = LayoutInflater.from(context);
      // Takes the activity's list reference, so later changes the activity makes to that same list
      // show up in getGroupCount and getChildrenCount.
      groups = activity.getMatchGroups();
   }

   /**
    * Copies references out of the holder, so callers must assign homeTeamTv, guestTeamTv and
    * scrollView before calling it. Each row builder here does so just before setTag; otherwise
    * scrollView would be null when the listeners are attached below.
    */
   private void bindMenuViews(View view, BaseDetailHolder h)
   {
      h.danView = (TextView) view.findViewById(R.id.jc_item_menu_dan);
      h.bafangView = (TextView) view.findViewById(R.id.jc_item_menu_bafang);
      h.compareView = (TextView) view.findViewById(R.id.jc_item_menu_bifen);
      h.expertView = (TextView) view.findViewById(R.id.jc_item_menu_zhuanjia);
      h.openMenuView = (TextView) view.findViewById(R.id.jc_item_menu_openmuen);
      h.matchTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_match);
      // 析单标签和预测用到的两队名称
      h.xidanLabel = h.openMenuView;
      // These are plain reference copies taken at inflate time, so firstInput and secondInput
      // point at the same TextViews the row builders later fill with team names.
      h.firstInput = h.homeTeamTv;
      h.secondInput = h.guestTeamTv;

      // Only attached once per inflated view. The listener keeps this holder, which stays tied to
      // the same view across recycling.
      h.openMenuView.setOnClickListener(new ScrollToggleListener(this, h));

      // Swiping left or right on the row's horizontal scroller triggers these callbacks; both keep
      // the holder so they act on this row's views.
      h.scrollView.setLeftListener(new ShowXidanCallback(this, h));
      h.scrollView.setRightListener(new HideXidanCallback(this, h));
   }
   
   
   /**
    * Builds the four mixed-play cells: win/lose, rangfen, big/small and margin. An empty selection
    * string falls back to a fixed label in blue. One or two comma-separated picks are shown one
    * per line. Three or more picks show only the first two lines. Example: "a,b" becomes "a\nb"
    * via replace, while "a,b,c" splits into three parts and becomes "a\nb". The four selection
    * getters must return non-null strings, because contains is called on them before the emptiness
    * checks are used.
    */
   private void bindHuntouText(BasketDetailHolder h, BallSelectionManager ball) 
   {	
	   	String[] FEIRANGQIU = null;
		String[] RANGQIU = null;
		String[] BIGSMALL = null;
		String[] FEN = null; //分差
		
		String  feirangqiu= ball.getWinLoseSelection();
		String  rangqiu=ball.getRangfenSelection();
		String  bigsmall=ball.getBigSmallSelection();
		String  fen=ball.getMarginSelection();
		
		// These flags record whether each cell has any pick. They drive both the fallback label
		// and the white-versus-blue text colour further down.
		boolean FEIRANG_CAN = feirangqiu != null && feirangqiu.length() > 0;
		boolean RANGQIU_CAN = rangqiu != null && rangqiu.length() > 0;
		boolean BIGSMALL_CAN = bigsmall != null && bigsmall.length() > 0;
		boolean WINLOSE_CAN = fen != null && fen.length() > 0;
		boolean feirangqiu_flag=false;
		boolean rangqiu_flag=false;
		boolean bigsmall_flag=false;
		boolean fen_flag=false;
		
		// Splitting only happens when a comma is present. The flag becomes true only for three or
		// more parts, which is when the two-line text is rebuilt from the split array instead of
		// by replace.
		if(feirangqiu.contains(",")){
			FEIRANGQIU = feirangqiu.split(",");
			feirangqiu_flag=FEIRANGQIU.length>2;
			if(!feirangqiu_flag){
				feirangqiu=feirangqiu.replace(",", "\n");
			}
			
		}
		if(rangqiu.contains(",")){
			RANGQIU = rangqiu.split(",");
			rangqiu_flag=RANGQIU.length>2;
			if(!rangqiu_flag){
				rangqiu=rangqiu.replace(",", "\n");
			}
			
		}
		if(bigsmall.contains(",")){
			BIGSMALL = bigsmall.split(",");
			bigsmall_flag=BIGSMALL.length>2;
			if(!bigsmall_flag){
				bigsmall=bigsmall.replace(",", "\n");
			}
		}
		// For the margin cell only, oddsText is hidden for exactly two picks and shown for three
		// or more, marking that more picks exist than the two lines show.
		if(fen.contains(",")){
			FEN = fen.split(",");
			fen_flag=FEN.length>2;
			if(!fen_flag){
				fen=fen.replace(",", "\n");
				h.oddsText.setVisibility(View.GONE);
			}else{
				h.oddsText.setVisibility(View.VISIBLE);
			}
		}		
		
		// For a cell with three or more picks, only indexes 0 and 1 of the split array are used.
		// The array is non-null whenever the flag is true, because the flag is only set inside the
		// comma branch.
		if(FEIRANG_CAN){
			if(feirangqiu_flag){
				feirangqiu=FEIRANGQIU[0]+"\n"+FEIRANGQIU[1];
			}
		}else{
			feirangqiu="胜";
		}
		
		if(RANGQIU_CAN){
			if(rangqiu_flag){
				rangqiu=RANGQIU[0]+"\n"+RANGQIU[1];
			}
		}else{
			rangqiu="让";
		}
		
		if(BIGSMALL_CAN){
			if(bigsmall_flag){
				bigsmall=BIGSMALL[0]+"\n"+BIGSMALL[1];
			}
		}else{
			bigsmall="大小";
		}
		if(WINLOSE_CAN){
			if(fen_flag){
				fen=FEN[0]+"\n"+FEN[1];
			}
		}else{
			fen="分差";
		}
	
		  h.matchTitle.setText(feirangqiu);
		  h.matchTime.setText(rangqiu);
		  h.guestName.setText(bigsmall);
		  h.homeName.setText(fen);

		  // Selected cells get white text and unselected ones jc_blue_dan. The odds checks below
		  // can override this with text_enable.
		  h.matchTitle.setTextColor(FEIRANG_CAN ? activity.getColorFromRes(R.color.white)
					  : activity.getColorFromRes(R.color.jc_blue_dan));
		  h.matchTime.setTextColor(RANGQIU_CAN ? activity.getColorFromRes(R.color.white)
					  : activity.getColorFromRes(R.color.jc_blue_dan));
		  h.guestName.setTextColor(BIGSMALL_CAN ? activity.getColorFromRes(R.color.white)
					  : activity.getColorFromRes(R.color.jc_blue_dan));
		  h.homeName.setTextColor(WINLOSE_CAN ? activity.getColorFromRes(R.color.white)
					  : activity.getColorFromRes(R.color.jc_blue_dan));

		  // Each cell's background comes from the activity using the cell's own selected flag plus
		  // the match-level danMarked flag, so marking a dan recolours every selected cell at
		  // once.
		  h.homeLayout.setBackgroundColor(activity.getOptionColor(FEIRANG_CAN, ball.danMarked));
		  h.guestLayout.setBackgroundColor(activity.getOptionColor(RANGQIU_CAN, ball.danMarked));
		  h.drawLayout.setBackgroundColor(activity.getOptionColor(BIGSMALL_CAN, ball.danMarked));
		  h.oddsLayout.setBackgroundColor(activity.getOptionColor(WINLOSE_CAN, ball.danMarked));
		  // The odds array holds one pair per cell: indexes 0-1 win/lose, 2-3 rangfen, 4-5
		  // big/small, 6-7 margin. The checks need more than 8 entries. A pair that is "-" twice
		  // greys the text and disables the cell. Otherwise the cell is re-enabled and its colour
		  // restored, which matters because a recycled view keeps its earlier enabled state.
		  if (ball.getOdds().length > 8) {
			  if (ball.getOdds()[0].equals("-") && ball.getOdds()[1].equals("-")) {
		        h.matchTitle.setTextColor(activity.getColorFromRes(R.color.text_enable));
		        h.homeLayout.setEnabled(false);
			  } else {
		        h.homeLayout.setEnabled(true);
		        h.matchTitle.setTextColor(FEIRANG_CAN ? activity.getColorFromRes(R.color.white)
	                   : activity.getColorFromRes(R.color.jc_blue_dan));
			  }

			  if (ball.getOdds()[2].equals("-") && ball.getOdds()[3].equals("-")) {
		        h.matchTime.setTextColor(activity.getColorFromRes(R.color.text_enable));
		        h.guestLayout.setEnabled(false);
			  } else {
		        h.guestLayout.setEnabled(true);
		        h.matchTime.setTextColor(RANGQIU_CAN ? activity.getColorFromRes(R.color.white)
	                   : activity.getColorFromRes(R.color.jc_blue_dan));
			  }

			  if (ball.getOdds()[4].equals("-") && ball.getOdds()[5].equals("-")) {
		        h.guestName.setTextColor(activity.getColorFromRes(R.color.text_enable));
		        h.drawLayout.setEnabled(false);
			  } else {
		        h.drawLayout.setEnabled(true);
		        h.guestName.setTextColor(BIGSMALL_CAN ? activity.getColorFromRes(R.color.white)
	                   : activity.getColorFromRes(R.color.jc_blue_dan));
			  }

			  if (ball.getOdds()[6].equals("-") && ball.getOdds()[7].equals("-")) {
		        h.homeName.setTextColor(activity.getColorFromRes(R.color.text_enable));
		        h.oddsLayout.setEnabled(false);
			  } else {
		        h.oddsLayout.setEnabled(true);
		        h.homeName.setTextColor(WINLOSE_CAN ? activity.getColorFromRes(R.color.white)
	                   : activity.getColorFromRes(R.color.jc_blue_dan));
			  }
		  }		  else {
		        Logger.d("test","asdasd");
		  }
	   }		
   
   // 供点击监听器检查是否还能继续选择
   static boolean canAddSelectionFor(JingcaiBasketBallAdapter adapter, String bianhao)
   {
	   // Delegates to the instance check so a listener holding only the adapter can ask whether
	   // another pick is allowed for match bianhao.
	   return adapter.backchk(bianhao);
   }
   
   /**
    * Gathers the match id of every match, across all of the activity's groups, that has a pick for
    * the current play type. The count is then checked against the activity's limits. For types 11,
    * 12 and 14 the list must be shorter than maxMatchCount, or already contain bianhao, so
    * changing a pick on a match that is already counted is still allowed at the limit. Example
    * with a limit of 8 and 8 matches picked: a new id is refused and an existing id is accepted.
    */
   boolean backchk(String bianhao) {
		ArrayList<String> list = new ArrayList<String>();
		boolean flag = false;
		for (int p = 0; p < activity.getMatchGroups().size(); p++) {
			MatchGroup matchGroup = (MatchGroup) activity.getMatchGroups().get(p);
			for (int n = 0; n < matchGroup.getCount(); n++) {
				BallSelectionManager cip = matchGroup.getItem(n);
				// BetTypes decides per play type what counts as a pick. Ids are appended in group
				// order, and each match is expected to appear at most once in the groups.
				if (BetTypes.hasSelection(cip, (int) activity.getPlayType()))
					list.add(cip.getMatchId());

			}

		}

		// Types 13 and 18 compare with <= and ignore bianhao, so a list exactly at
		// maxMixMatchCount still passes. Any other play type always returns true.
		switch ((int) activity.getPlayType()) {
		case 13:
		case 18:
			if (list.size() <= JingcaiBasketBallActivity.maxMixMatchCount)
				flag = true;
			break;
		case 11:
		case 12:
		case 14:
			if (list.size() < JingcaiBasketBallActivity.maxMatchCount
					|| list.contains(bianhao))
				flag = true;
			break;
		default:
			flag = true;
		}
		return flag;
	}
   
   
   /**
    * Mixed-play (type 18) row. A recycled view is reused only when its tag is a
    * BasketDetailHolder. Otherwise a fresh control_threetree_jcbasket_huntou_childitem layout is
    * inflated and all its views are looked up once.
    */
   private View getHuntouItemView(View view, BallSelectionManager ball, int childPosition, final int groupPosition)
   {
      BasketDetailHolder h = view != null && view.getTag() instanceof BasketDetailHolder ? (BasketDetailHolder) view.getTag() : null;
      if (h == null) {
         h = new BasketDetailHolder(activity, activity.itemHandler);
         view = inflater.inflate(R.layout.control_threetree_jcbasket_huntou_childitem, null);

         h.leagueNameTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_leaguename);
         h.endTimeTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_jiezhitime);
         h.statueIv = (ImageView) view.findViewById(R.id.jc_itemhead_img_statue);
         h.scoreTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_match);
         h.homeTeamTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_zhudui);
         h.guestTeamTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_kedui);
         h.idTv = (TextView) view.findViewById(R.id.jc_itemhead_item_tvid);
         h.menuLayout = (LinearLayout) view.findViewById(R.id.item_menu);
         h.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.item_scroll);
         h.handicapTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_rangqiu);

         // Holder field names do not match what they show here. matchTitle, matchTime, guestName
         // and homeName carry the win/lose, rangfen, big/small and margin cell texts, in the same
         // order bindHuntouText uses.
         h.guestName=(TextView) view.findViewById(R.id.basketballhuntouitem_tv_bigsmall);
         h.homeName=(TextView) view.findViewById(R.id.basketballhuntouitem_tv_fencha);
         h.oddsText=(TextView) view.findViewById(R.id.basketballhuntouitem_tv_fenchamore);
         h.matchTime=(TextView) view.findViewById(R.id.basketballhuntouitem_tv_letwinorlose);
         h.matchTitle=(TextView) view.findViewById(R.id.basketballhuntouitem_tv_winorlose);
         h.drawLayout=(LinearLayout) view.findViewById(R.id.basketballhuntouitem_bigsmall);
         h.oddsLayout=(LinearLayout) view.findViewById(R.id.basketballhuntouitem_fencha);
         h.guestLayout=(LinearLayout) view.findViewById(R.id.basketballhuntouitem_letwinorlose);
         h.homeLayout=(LinearLayout) view.findViewById(R.id.basketballhuntouitem_winorlose);
         h.contentLayout=(LinearLayout) view.findViewById(R.id.basketballhuntouitem_content);
         
			//单关标志
			h.homeOdds = (TextView) view
					.findViewById(R.id.jczq_huntou_feirangqiu_danguan_logo);
			h.drawOdds = (TextView) view
					.findViewById(R.id.jczq_huntou_rangqiu_danguan_logo);
			h.guestOdds = (TextView) view
					.findViewById(R.id.jczq_huntou_bigsmall_danguan_logo);
			h.handicapOdds = (TextView) view
					.findViewById(R.id.jczq_huntou_match_danguan_logo);
         
			// The content area is forced to one screen width. bindMenuState later sets the
			// scroller's offset to the screen width minus the menu width.
			h.contentLayout.getLayoutParams().width=activity.screenWidth;
			
         bindMenuViews(view, h);
         view.setTag(h);
      } else {
          h = (BasketDetailHolder)view.getTag();
      }
      
		// Marker rules for the four cells. A null map or null text leaves the markers as they
		// were. When both are non-empty, key "0" mapped to "0" hides every marker and clears all
		// four danguan flags on the ball. Otherwise keys "11", "12", "14" and "13" each show the
		// marker and set the flag for win/lose, rangfen, big/small and margin when the key maps to
		// itself. A non-empty map must contain all five keys, because each value is dereferenced.
		if (ball.getDanguanMap() != null && ball.getDanguanText() != null) {
			if (ball.getDanguanMap().size() > 0 && ball.getDanguanText().length() > 0) {
				String sp = (String) ball.getDanguanMap().get("0");
				if (sp.equals("0")) {
					h.homeOdds.setVisibility(View.GONE);
					h.drawOdds.setVisibility(View.GONE);
					h.guestOdds.setVisibility(View.GONE);
					h.handicapOdds.setVisibility(View.GONE);
					ball.setWinLoseDanguan(false);
					ball.setRangfenDanguan(false);
					ball.setBigSmallDanguan(false);
					ball.setMarginDanguan(false);
				} else {

					String f = (String) ball.getDanguanMap().get("11");
					if (f.equals("11")) {
						h.homeOdds.setVisibility(View.VISIBLE);
						ball.setWinLoseDanguan(true);
					} else {
						h.homeOdds.setVisibility(View.GONE);
						ball.setWinLoseDanguan(false);
					}
					String p = (String) ball.getDanguanMap().get("12");
					if (p.equals("12")) {
						h.drawOdds.setVisibility(View.VISIBLE);
						ball.setRangfenDanguan(true);
					} else {
						h.drawOdds.setVisibility(View.GONE);
						ball.setRangfenDanguan(false);
					}
					String s = (String) ball.getDanguanMap().get("14");
					if (s.equals("14")) {
						h.guestOdds.setVisibility(View.VISIBLE);
						ball.setBigSmallDanguan(true);
					} else {
						h.guestOdds.setVisibility(View.GONE);
						ball.setBigSmallDanguan(false);
					}
					
					String rq = (String) ball.getDanguanMap().get("13");
					if (rq.equals("13")) {
						h.handicapOdds.setVisibility(View.VISIBLE);
						ball.setMarginDanguan(true);
					} else {
						h.handicapOdds.setVisibility(View.GONE);
						ball.setMarginDanguan(false);
					}
				}

			} else {
				h.homeOdds.setVisibility(View.VISIBLE);
				h.drawOdds.setVisibility(View.VISIBLE);
				h.guestOdds.setVisibility(View.VISIBLE);
				h.handicapOdds.setVisibility(View.VISIBLE);
			}
		}

   
      
		// The activity binds its own part of the holder before the menu, texts and listeners below
		// are applied. Anything it sets on those same views is overwritten afterwards.
		activity.bindHuntouHolder(h, ball);
      

      // The mixed-play menu layout comes from the activity's config for type 18, while the other
      // row kinds pass a literal array.
      bindMenuState(activity.getMenuConfig((byte) 18), h, ball, groupPosition);
      // Scrolling back to 0 closes a menu that was left swiped open on a recycled row.
      h.scrollView.scrollTo(0, 0);
      // Resets the open-menu icon to its normal drawable, in case a recycled row showed a
      // different state.
      h.openMenuView.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);

      h.leagueNameTv.setText(ball.getLeagueName());
      h.homeTeamTv.setText(ball.getHomeTeam());
      h.guestTeamTv.setText(ball.getGuestTeam());
      // Shows the serial from its third character on when it has at least five characters.
      // Example: "12345" shows "345", while a four-character value shows an empty string.
      h.idTv.setText(ball.xuhao_shu.length() >= 5 ? ball.xuhao_shu.substring(2) : "");

      // Cell indexes passed to the listener are 0 win/lose, 1 rangfen, 2 big/small and 3 margin.
      // Listeners are recreated on each bind so they hold this ball and group, not the ones from a
      // recycled row.
      h.drawLayout.setOnClickListener(new HuntouOptionClickListener(this, ball, groupPosition, 2));

      h.oddsLayout.setOnClickListener(new HuntouOptionClickListener(this, ball, groupPosition, 3));

      h.guestLayout.setOnClickListener(new HuntouOptionClickListener(this, ball, groupPosition, 1));

      h.homeLayout.setOnClickListener(new HuntouOptionClickListener(this, ball, groupPosition, 0));

      // Only a match with a pick that is also in the "playvs" state shows its picks. Every other
      // case goes through bindItemState for status, results or default labels.
      if (ball.hasSelection() && ball.getMatch_statue("playvs")) {
         bindSelectionInfo(h, ball);
      } else {
         bindItemState(h, ball);
      }

      // Restores the open-menu button's normal background, which a recycled row might have
      // changed.
      h.openMenuView.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
      return view;
   }
   
   
   //大小分的方法
   private View getWinLoseItemView(View view, BallSelectionManager ball, int childPosition, final int groupPosition)
   {
      // Play type 14 row, built on the shared control_threetree_jc_basket_childitem layout with a
      // WinLoseItemHolder. It differs from the type 11 and 12 builders in three ways: rangfenTv
      // uses jc_basket_tv_rangfen_big_small, bigSmallLayout stays visible, and the single marker
      // checks key "14".
      boolean[] vector;
      WinLoseItemHolder h = view != null && view.getTag() instanceof WinLoseItemHolder ? (WinLoseItemHolder) view.getTag() : null;
      if (h == null) {
         h = new WinLoseItemHolder(activity, activity.itemHandler);
         view = inflater.inflate(R.layout.control_threetree_jc_basket_childitem, null);
         h.danLayout = (LinearLayout) view.findViewById(R.id.control_threetree_cidview_lin_dan);
         h.parentLayout = (LinearLayout) view.findViewById(R.id.jc_basket_winloseitem_parentlin);
         h.titleLayout = (LinearLayout) view.findViewById(R.id.jc_itemhead_titlehead);
         h.leagueNameTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_leaguename);
         h.endTimeTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_jiezhitime);
         h.statueIv = (ImageView) view.findViewById(R.id.jc_itemhead_img_statue);
         h.scoreTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_bifen);
         h.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.item_scroll);
         h.menuLayout = (LinearLayout) view.findViewById(R.id.item_menu);
         h.homeTeamTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_zhudui);
         h.guestTeamTv = (TextView)view.findViewById(R.id.jc_itemhead_tv_kedui);
         h.winBtn = (LinearLayout)view.findViewById(R.id.jc_basket_winloseitem_btnwin);
         h.loseBtn = (LinearLayout) view.findViewById(R.id.jc_basket_winloseitem_btnlose);
         h.rightLabelTv = (TextView) view.findViewById(R.id.jc_basket_winloseitem_tv_right_lable);
         h.leftLabelTv = (TextView) view.findViewById(R.id.jc_basket_winloseitem_tv_left_lable);
         h.winSpTv = (TextView) view.findViewById(R.id.jc_basket_winloseitem_tv_winsp);
         h.loseSpTv = (TextView) view.findViewById(R.id.jc_basket_winloseitem_tv_losesp);
         h.idTv = (TextView)view.findViewById(R.id.jc_itemhead_item_tvid);
         h.rangfenTv = (TextView)view.findViewById(R.id.jc_basket_tv_rangfen_big_small);
         h.bigSmallLayout = (RelativeLayout) view.findViewById(R.id.bigsmall_rl);
         h.bafangLayout = (LinearLayout) view.findViewById(R.id.control_threetree_cidview_lin_bafang);
         h.contentLayout=(LinearLayout) view.findViewById(R.id.basketballhuntouitem_content);
   	     h.danguanLogo=(TextView) view.findViewById(R.id.jczq_huntou_danguan_logo);
         
   	     // Fills the content to screen width, the same layout rule as the mixed row. The menu
   	     // offset is computed later in bindMenuState.
   	     h.contentLayout.getLayoutParams().width=activity.screenWidth;
         activity.loadBDFontTypeFace(h.leftLabelTv);
		 activity.loadBDFontTypeFace(h.rightLabelTv);
		 // Runs after every holder field is assigned, so the activity sees a fully populated
		 // holder.
		 activity.initWinLoseHolder(h, view);
         bindMenuViews(view, h);
         view.setTag(h);
      } else {
    	  h = (WinLoseItemHolder)view.getTag();
      }
      
      
		// A null map or null text leaves the marker as it was. Key "0" mapped to "0" hides it. Key
		// "14" mapped to itself shows it. An empty map or empty text also shows it.
		if (ball.getDanguanMap() != null && ball.getDanguanText() != null) {
			if (ball.getDanguanMap().size() > 0 && ball.getDanguanText().length() > 0) {
				String sp = (String) ball.getDanguanMap().get("0");
				if (sp.equals("0")) {
					h.danguanLogo.setVisibility(View.GONE);
				} else {
					String f = (String) ball.getDanguanMap().get("14");
					if (f.equals("14")) {
						h.danguanLogo.setVisibility(View.VISIBLE);
					}
				}

			} else {
				h.danguanLogo.setVisibility(View.VISIBLE);
			}
		}
      
      

      // Only index 3 is true, so bindMenuState shows only the bafang button and makes the menu
      // three columns wide.
      vector = new boolean[] {
            false, false, false, true
         };

      
      bindMenuState(vector, h, ball, groupPosition);
      h.scrollView.scrollTo(0, 0);
      h.openMenuView.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
      // The activity binds its part first, and the texts, colours and listeners below then
      // override whatever overlaps.
      activity.bindWinLoseHolder(h, ball);

      h.bigSmallLayout.setVisibility(View.VISIBLE);
      h.rangfenTv.setVisibility(View.VISIBLE);
      // A handicap of "0", after trimming, shows nothing. Any other handicap shows handicapText.
      h.rangfenTv.setText(ball.getHandicap().trim().equals("0") ? "" : ball.handicapText);

      h.leagueNameTv.setText(ball.getLeagueName());
      h.homeTeamTv.setText(ball.getHomeTeam());
      h.guestTeamTv.setText(ball.getGuestTeam());
      h.winSpTv.setText(ball.getWinSp());
      h.loseSpTv.setText(ball.getLoseSp());
      h.rightLabelTv.setText("\u248d");
      h.leftLabelTv.setText("\u248c");
      h.idTv.setText(ball.xuhao_shu.length() >= 5 ? ball.xuhao_shu.substring(2) : "");
      // Each button's background depends on its own selected flag plus the match's dan flag.
      h.winBtn.setBackgroundColor(activity.getOptionColor(ball.isWinSelected(), ball.isDan()));
      h.loseBtn.setBackgroundColor(activity.getOptionColor(ball.isLoseSelected(), ball.isDan()));

      // Applies the row's expanded or collapsed look from the ball's open flag. The final false
      // argument is passed on unchanged to the holder.
      h.applyOpenState(ball.isOpen(), h, ball, false);

      // The two buttons get different listener types. Both receive the holder so they can redraw
      // this row after a tap.
      h.winBtn.setOnClickListener(new BallSelectDAltListener(this, ball, h, groupPosition));

      h.loseBtn.setOnClickListener(new BallInvertListener(this, ball, h, groupPosition));

      h.openMenuView.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
      return view;
   }
   
   
   /**
    * Shows a match's final state in matchTv and endTimeTv, and hides the status icon. A result of
    * "取消" shows "取消" and clears the end time. A score of "-" shows "-" and "...". Otherwise the
    * score is split on ':', and with at least two parts "完" and the first two parts are shown; for
    * example "98:95" shows "98:95". A score with no ':' leaves both texts as they were.
    */
   private void bindStatusText(BaseDetailHolder h, BallSelectionManager ball) {
		h.statueIv.setVisibility(View.GONE);
		h.matchTv.setVisibility(View.VISIBLE);
		if (ball.getResultInfo().equals("取消")) {
			h.matchTv.setText("取消");
			h.endTimeTv.setText("");
		} else if (ball.getScoreInfo().equals("-")) {
			h.matchTv.setText("-");
			h.endTimeTv.setText("...");
		} else {
			String timelast = ball.getScoreInfo();
			String[] time = timelast.split(":");
			if (time.length >= 2) {
				h.endTimeTv.setText("完");
				h.matchTv.setText(time[0] + ":" + time[1]);
			}
		}
	}
   
   
   /**
    * Play type 13 row, built on jc_item_passmatch with a BetSlot holder. Picks are opened from a
    * dialog instead of being toggled in place, and the summary of picks is drawn by
    * bindSelectionInfo.
    */
   private View getPassMatchItemView(View view, BallSelectionManager ball, int childPosition, final int groupPosition)
   {
      boolean[] vector;
      BetSlot h = view != null && view.getTag() instanceof BetSlot ? (BetSlot) view.getTag() : null;
      if (h == null) {
         h = new BetSlot(activity, activity.itemHandler);
         view = inflater.inflate(R.layout.jc_item_passmatch, null);
         h.parentLayout = (LinearLayout) view.findViewById(R.id.jczq_matchpassitem_parentlin);
         h.titleLayout = (LinearLayout) view.findViewById(R.id.jc_itemhead_titlehead);
         h.passStatueIv = (ImageView) view.findViewById(R.id.jc_itemhead_img_statue);
         h.scoreTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_bifen);
         h.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.item_scroll);
         h.menuLayout = (LinearLayout) view.findViewById(R.id.item_menu);
         h.winBtn = (LinearLayout) view.findViewById(R.id.jc_basket_winloseitem_btnwin);
         h.loseBtn = (LinearLayout) view.findViewById(R.id.jc_basket_winloseitem_btnlose);
         h.leagueNameTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_leaguename);
         h.endTimeTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_jiezhitime);
         h.homeTeamTv  = (TextView) view.findViewById(R.id.jc_itemhead_tv_zhudui);
         h.guestTeamTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_kedui);
         h.handicapTv = (TextView)view.findViewById(R.id.jczq_matchpassitem_tv_rangqiu);
         h.holLayout = (LinearLayout)view.findViewById(R.id.jczq_matchpassitem_lin_hol);
         h.idTv = (TextView) view.findViewById(R.id.jc_itemhead_item_tvid);
         h.danLayout = (LinearLayout) view.findViewById(R.id.control_threetree_cidview_lin_dan);
         h.bafangLayout = (LinearLayout) view.findViewById(R.id.control_threetree_cidview_lin_bafang);
         h.contentLayout=(LinearLayout) view.findViewById(R.id.basketballhuntouitem_content);
         h.selectTv=(TextView) view.findViewById(R.id.jczq_matchpassitem_tv_selmatch);
         h.selectRightTv=(TextView) view.findViewById(R.id.jczq_matchpassitem_tv_selmatch_right);
         //更多
         h.moreLeftTv=(TextView) view.findViewById(R.id.jczq_matchpassitem_tv_more_left);
         h.moreRightTv=(TextView) view.findViewById(R.id.jczq_matchpassitem_tv_more_right);
         //主队
         h.passHomeTv=(TextView) view.findViewById(R.id.jczq_matchpassitem_tv_zhudui); 
         //客队
         h.passGuestTv=(TextView) view.findViewById(R.id.jczq_matchpassitem_tv_kedui); 
         //单关
         h.danguanLogo=(TextView) view.findViewById(R.id.jczq_huntou_danguan_logo);        
         
         // Set only when the view is first inflated, so the icon stays visible across rebinds
         // unless other code hides it.
         h.passStatueIv.setVisibility(View.VISIBLE);

         
         h.contentLayout.getLayoutParams().width=activity.screenWidth;
         activity.loadBDFontTypeFace(h.passGuestTv);
         activity.loadBDFontTypeFace(h.passHomeTv);
         bindMenuViews(view, h);
         view.setTag(h);
      } else {
    	  h = (BetSlot)view.getTag();
      }

     
      vector = new boolean[] {
            false, false, false, true
         };
      
      // Same bafang-only menu as the other single-play rows.
      bindMenuState(vector, h, ball, groupPosition);
      
      h.scrollView.scrollTo(0, 0);
      h.openMenuView.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);

      // Summaries are redrawn only when the match has a pick. A recycled row for a match with no
      // picks keeps the previous summary texts.
      if (ball.hasSelection()) {
          bindSelectionInfo(h, ball);
      }
      // Same marker rules as the other single-play rows, checked against key "13".
      if (ball.getDanguanMap() != null && ball.getDanguanText() != null) {
			if (ball.getDanguanMap().size() > 0 && ball.getDanguanText().length() > 0) {
				String sp = (String) ball.getDanguanMap().get("0");
				if (sp.equals("0")) {
					h.danguanLogo.setVisibility(View.GONE);
				} else {
					String f = (String) ball.getDanguanMap().get("13");
					if (f.equals("13")) {
						h.danguanLogo.setVisibility(View.VISIBLE);
					}
				}

			} else {
				h.danguanLogo.setVisibility(View.VISIBLE);
			}
		}
      
      // The activity binds its part after the summary and marker, so it can override either on
      // shared views.
      activity.bindPassMatchHolder(h, ball);
      h.leagueNameTv.setText(ball.getLeagueName());
      h.homeTeamTv.setText(ball.getHomeTeam());
      h.idTv.setText(ball.xuhao_shu.length() >= 5 ? ball.xuhao_shu.substring(2) : "");
      h.guestTeamTv.setText(ball.getGuestTeam());

      // Uses the pass-specific open-state method, which matches this holder type.
      h.applyPassOpenState(ball.isOpen(), h, ball, false);

      // 胜分差：左右两格都打开选项对话框
      h.winBtn.setOnClickListener(new MatchSelectListener(this, ball, h, groupPosition));

      h.loseBtn.setOnClickListener(new MatchSelectListener(this, ball, h, groupPosition));

      h.openMenuView.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
      return view;
   }
   
   /**
    * Play type 12 row, using the same layout and holder type as types 11 and 14. Here rangfenTv is
    * jc_itemhead_tv_rangfensf and stays visible, bigSmallLayout is hidden, and the marker checks
    * key "12".
    */
   private View getRangfenWinLoseView(View view, BallSelectionManager ball, int childPosition, final int groupPosition)
   {
      boolean[] vector;
      WinLoseItemHolder h = view != null && view.getTag() instanceof WinLoseItemHolder ? (WinLoseItemHolder) view.getTag() : null;
      if (h == null) {
         h = new WinLoseItemHolder(activity, activity.itemHandler);
         view = inflater.inflate(R.layout.control_threetree_jc_basket_childitem, null);
         h.danLayout = (LinearLayout) view.findViewById(R.id.control_threetree_cidview_lin_dan);
         h.parentLayout = (LinearLayout) view.findViewById(R.id.jc_basket_winloseitem_parentlin);
         h.titleLayout = (LinearLayout) view.findViewById(R.id.jc_itemhead_titlehead);
         h.leagueNameTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_leaguename);
         h.endTimeTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_jiezhitime);
         h.statueIv = (ImageView) view.findViewById(R.id.jc_itemhead_img_statue);
         h.scoreTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_bifen);
         h.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.item_scroll);
         h.menuLayout = (LinearLayout) view.findViewById(R.id.item_menu);
         h.homeTeamTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_zhudui);
         h.guestTeamTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_kedui);
         h.winBtn = (LinearLayout) view.findViewById(R.id.jc_basket_winloseitem_btnwin);
         h.loseBtn = (LinearLayout) view.findViewById(R.id.jc_basket_winloseitem_btnlose);
         h.rightLabelTv = (TextView) view.findViewById(R.id.jc_basket_winloseitem_tv_right_lable);
         h.leftLabelTv = (TextView) view.findViewById(R.id.jc_basket_winloseitem_tv_left_lable);
         h.winSpTv = (TextView) view.findViewById(R.id.jc_basket_winloseitem_tv_winsp);
         h.loseSpTv = (TextView) view.findViewById(R.id.jc_basket_winloseitem_tv_losesp);
         h.idTv = (TextView) view.findViewById(R.id.jc_itemhead_item_tvid);
         h.rangfenTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_rangfensf);
         h.bigSmallLayout = (RelativeLayout) view.findViewById(R.id.bigsmall_rl);
         h.bafangLayout = (LinearLayout) view.findViewById(R.id.control_threetree_cidview_lin_bafang);
         h.contentLayout=(LinearLayout) view.findViewById(R.id.basketballhuntouitem_content);
   	     h.danguanLogo=(TextView) view.findViewById(R.id.jczq_huntou_danguan_logo);
         
   	     
         h.contentLayout.getLayoutParams().width=activity.screenWidth;
         activity.loadBDFontTypeFace(h.leftLabelTv);
		 activity.loadBDFontTypeFace(h.rightLabelTv);
		 activity.initWinLoseHolder(h, view);
         bindMenuViews(view, h);
         view.setTag(h);
      } else {
    	  h = (WinLoseItemHolder)view.getTag();
      }

      vector = new boolean[] {
            false, false, false, true
         };
      
      // A null map or null text leaves the marker as it was. Key "0" mapped to "0" hides it, key
      // "12" mapped to itself shows it, and an empty map or empty text shows it.
      if (ball.getDanguanMap() != null && ball.getDanguanText() != null) {
			if (ball.getDanguanMap().size() > 0 && ball.getDanguanText().length() > 0) {
				String sp = (String) ball.getDanguanMap().get("0");
				if (sp.equals("0")) {
					h.danguanLogo.setVisibility(View.GONE);
				} else {
					String f = (String) ball.getDanguanMap().get("12");
					if (f.equals("12")) {
						h.danguanLogo.setVisibility(View.VISIBLE);
					}
				}

			} else {
				h.danguanLogo.setVisibility(View.VISIBLE);
			}
		}
      
      bindMenuState(vector, h, ball, groupPosition);
      h.scrollView.scrollTo(0, 0);
      h.openMenuView.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
      activity.bindWinLoseHolder(h, ball);

      
      // Hiding bigSmallLayout is needed on each bind, because a recycled view from the type 14
      // builder would still have it visible.
      h.bigSmallLayout.setVisibility(View.GONE);
      h.rangfenTv.setVisibility(View.VISIBLE);
      // A handicap of "0", after trimming, leaves the label empty; otherwise handicapText is
      // shown.
      h.rangfenTv.setText(ball.getHandicap().trim().equals("0") ? "" : ball.handicapText);

      h.leagueNameTv.setText(ball.getLeagueName());
      h.homeTeamTv.setText(ball.getHomeTeam());
      h.guestTeamTv.setText(ball.getGuestTeam());
      h.winSpTv.setText(ball.getWinSp());
      h.loseSpTv.setText(ball.getLoseSp());
      h.leftLabelTv.setText("\u248a}");
      h.rightLabelTv.setText("\u248a{");
      h.idTv.setText(ball.xuhao_shu.length() >= 5 ? ball.xuhao_shu.substring(2) : "");
      h.winBtn.setBackgroundColor(activity.getOptionColor(ball.isWinSelected(), ball.isDan()));
      h.loseBtn.setBackgroundColor(activity.getOptionColor(ball.isLoseSelected(), ball.isDan()));

      h.applyOpenState(ball.isOpen(), h, ball, false);
      h.winBtn.setOnClickListener(new BallSelectDAltListener(this, ball, h, groupPosition));
      h.loseBtn.setOnClickListener(new BallInvertListener(this, ball, h, groupPosition));

      h.openMenuView.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
      return view;
   }
   
   /**
    * Play type 11 row, on the same layout as types 12 and 14. Both bigSmallLayout and rangfenTv
    * are hidden, and the marker checks key "11".
    */
   private View getBigSmallWinLoseView(View view, BallSelectionManager ball, int childPosition, final int groupPosition)
   {
      boolean[] vector;
      WinLoseItemHolder h = view != null && view.getTag() instanceof WinLoseItemHolder ? (WinLoseItemHolder) view.getTag() : null;
      if (h == null) {
         h = new WinLoseItemHolder(activity, activity.itemHandler);
         view = inflater.inflate(R.layout.control_threetree_jc_basket_childitem, null);
         h.danLayout = (LinearLayout) view.findViewById(R.id.control_threetree_cidview_lin_dan);
         h.parentLayout = (LinearLayout) view.findViewById(R.id.jc_basket_winloseitem_parentlin);
         h.titleLayout = (LinearLayout) view.findViewById(R.id.jc_itemhead_titlehead);
         h.leagueNameTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_leaguename);
         h.endTimeTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_jiezhitime);
         h.statueIv = (ImageView) view.findViewById(R.id.jc_itemhead_img_statue);
         h.scoreTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_bifen);
         h.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.item_scroll);
         h.menuLayout = (LinearLayout) view.findViewById(R.id.item_menu);
         h.homeTeamTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_zhudui);
         h.guestTeamTv = (TextView) view.findViewById(R.id.jc_itemhead_tv_kedui);
         h.winBtn = (LinearLayout) view.findViewById(R.id.jc_basket_winloseitem_btnwin);
         h.loseBtn = (LinearLayout) view.findViewById(R.id.jc_basket_winloseitem_btnlose);
         h.rightLabelTv = (TextView) view.findViewById(R.id.jc_basket_winloseitem_tv_right_lable);
         h.leftLabelTv = (TextView) view.findViewById(R.id.jc_basket_winloseitem_tv_left_lable);
         h.winSpTv = (TextView) view.findViewById(R.id.jc_basket_winloseitem_tv_winsp);
         h.loseSpTv = (TextView) view.findViewById(R.id.jc_basket_winloseitem_tv_losesp);
         h.idTv = (TextView) view.findViewById(R.id.jc_itemhead_item_tvid);
         h.rangfenTv = (TextView) view.findViewById(R.id.jc_basket_tv_rangfen_big_small);
         h.bigSmallLayout = (RelativeLayout) view.findViewById(R.id.bigsmall_rl);
         h.bafangLayout = (LinearLayout) view.findViewById(R.id.control_threetree_cidview_lin_bafang);
         h.contentLayout=(LinearLayout) view.findViewById(R.id.basketballhuntouitem_content);
   	     h.danguanLogo=(TextView) view.findViewById(R.id.jczq_huntou_danguan_logo);
         
         h.contentLayout.getLayoutParams().width=activity.screenWidth;
         activity.loadBDFontTypeFace(h.leftLabelTv);
		 activity.loadBDFontTypeFace(h.rightLabelTv);
		 activity.initWinLoseHolder(h, view);
         bindMenuViews(view, h);
         view.setTag(h);
      } else {
    	  h = (WinLoseItemHolder)view.getTag();
      }
     

      vector = new boolean[] {
            false, false, false, true
         };
      
      // A null map or null text leaves the marker as it was. Key "0" mapped to "0" hides it, key
      // "11" mapped to itself shows it, and an empty map or empty text shows it.
      if (ball.getDanguanMap() != null && ball.getDanguanText() != null) {
			if (ball.getDanguanMap().size() > 0 && ball.getDanguanText().length() > 0) {
				String sp = (String) ball.getDanguanMap().get("0");
				if (sp.equals("0")) {
					h.danguanLogo.setVisibility(View.GONE);
				} else {
					String f = (String) ball.getDanguanMap().get("11");
					if (f.equals("11")) {
						h.danguanLogo.setVisibility(View.VISIBLE);
					}
				}

			} else {
				h.danguanLogo.setVisibility(View.VISIBLE);
			}
		}
      
      bindMenuState(vector, h, ball, groupPosition);
      h.scrollView.scrollTo(0, 0);
      h.openMenuView.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
      activity.bindWinLoseHolder(h, ball);
      // Both views are hidden explicitly, because a view recycled from the type 12 or 14 builder
      // may have left them visible.
      h.bigSmallLayout.setVisibility(View.GONE);
      h.rangfenTv.setVisibility(View.GONE);

      h.leagueNameTv.setText(ball.getLeagueName());
      h.homeTeamTv.setText(ball.getHomeTeam());
      h.guestTeamTv.setText(ball.getGuestTeam());
      h.winSpTv.setText(ball.getWinSp());
      h.loseSpTv.setText(ball.getLoseSp());
      h.leftLabelTv.setText("\u248a}");
      h.rightLabelTv.setText("\u248a{");
      h.idTv.setText(ball.xuhao_shu.length() >= 5 ? ball.xuhao_shu.substring(2) : "");
      h.winBtn.setBackgroundColor(activity.getOptionColor(ball.isWinSelected(), ball.isDan()));
      h.loseBtn.setBackgroundColor(activity.getOptionColor(ball.isLoseSelected(), ball.isDan()));
      h.applyOpenState(ball.isOpen(), h, ball, false);
      h.winBtn.setOnClickListener(new BallSelectDAltListener(this, ball, h, groupPosition));
      h.loseBtn.setOnClickListener(new BallInvertListener(this, ball, h, groupPosition));

      h.openMenuView.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
      return view;
   }
   
   
/**
 * Called for every child bind. The submit button is re-enabled or disabled from the activity's
 * current selected count each time, so it follows picks without a separate refresh. The row
 * builder is then chosen by play type; for any other type the incoming view is returned untouched.
 */
public View getChildItemView(View childView, BallSelectionManager ball, int childPosition, final int groupPosition)
{

   if (activity.getSelectedCount() <= 0) {
      activity.submitButton.setEnabled(false);
   } else {
      activity.submitButton.setEnabled(true);
   }

   if (activity.getPlayType() == 11) 
   {
      // 胜负
      childView = getBigSmallWinLoseView(childView, ball, childPosition, groupPosition);
   } 
   else if (activity.getPlayType() == 12) 
   {
      // 让分
      childView = getRangfenWinLoseView(childView, ball, childPosition, groupPosition);
   } 
   else if (activity.getPlayType() == 13) 
   {  
	   //胜分差
      childView = getPassMatchItemView(childView, ball, childPosition, groupPosition);
   } 
   else if (activity.getPlayType() == 14) 
   {  
	   //大小分
      childView = getWinLoseItemView(childView, ball, childPosition, groupPosition);
   } 
   else if (activity.getPlayType() == 18) 
   {
	   //混投
	   childView = getHuntouItemView(childView, ball, childPosition, groupPosition);
   }
   

   return childView;
}

   @Override
   public Object getChild(int groupPosition, int childPosition)
   {
      return null;
   }

   @Override
   public long getChildId(int groupPosition, int childPosition)
   {
      return 0L;
   }

   @Override
   public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
      View convertView, ViewGroup parent)
   {
      // Looks up the match by group and child position. The positions must be in range for the
      // groups list this adapter currently holds.
      return getChildItemView(convertView, groups.get(groupPosition).getItem(childPosition), childPosition, groupPosition);
   }

   @Override
   public int getChildrenCount(int groupPosition)
   {
      // Child counts come from the same groups list, so the list must not change between the count
      // and the later getChildView calls.
      return groups.get(groupPosition).getCount();
   }

   @Override
   public Object getGroup(int groupPosition)
   {
      return null;
   }

   @Override
   public int getGroupCount()
   {
      return groups.size();
   }

   @Override
   public long getGroupId(int groupPosition)
   {
      return 0L;
   }

   @Override
   public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
   {
      // Group headers reuse any non-null convertView and assume its tag is a ParentViewHolder,
      // because only this method creates header views.
      MatchGroup group = groups.get(groupPosition);
      ParentViewHolder h; /* parent view item */
      if (convertView == null) 
      {
         convertView = inflater.inflate(R.layout.jingcaiparentitem, null);

         h = new ParentViewHolder();
         h.titleTv = (TextView) convertView.findViewById(R.id.jingcaiparent_tv_title);
         h.titleLayout = (RelativeLayout) convertView.findViewById(R.id.jcparent_rela_title);
         h.countTv = (TextView) convertView.findViewById(R.id.jingcaiparent_tv_count);

         convertView.setTag(h);
      } else 
      {
         h = (ParentViewHolder) convertView.getTag();
      }
      
      	// The header background depends on whether the group is expanded. It is reset on every
      	// bind, so recycled headers never show a stale state.
      	h.titleLayout.setBackgroundResource(isExpanded ? R.drawable.titlebgopen_new : R.drawable.titlebgclose_new);
      	h.titleTv.setText(group.getTitle());
      	h.countTv.setText(group.getCountText());
      	
      	// Stores the group index under a dedicated key so the shared touchListener can read it;
      	// the plain tag is taken by the holder.
      	convertView.setTag(R.id.tag_getview_parentid, Integer.valueOf(groupPosition));
      	convertView.setOnTouchListener(touchListener);
      
      	return convertView;
   }

   
   /**
    * 菜单按钮 显示控制
    * 共四个菜单按钮: 胆、专家、比分、八方, showConfig[3] 控制八方按钮
    * */
   public void bindMenuState(boolean[] showConfig, 
		   BaseDetailHolder h, 
		   BallSelectionManager namagement_old, 
		   int groupPosition)
   {
      // Arrays longer than four entries are ignored entirely. Index 3 is read, so callers pass
      // exactly four entries. The dan, compare and expert flags are fixed false here, so only
      // showConfig[3] changes what is shown.
      if (showConfig.length <= 4) 
      {
         boolean[] showMenu = showConfig;
         int[] menuBackColor = { R.color.jc_item_menu_1, R.color.jc_item_menu_2,
               R.color.jc_item_menu_3 };
         int backCounter = 0; // 背景色计数器

         boolean showDan = false; // 胆
         boolean showCompare = false;
         boolean showExpert = false;

         h.danView.setVisibility(showDan ? View.VISIBLE : View.GONE);
         h.expertView.setVisibility(showExpert ? View.VISIBLE : View.GONE);
         h.compareView.setVisibility(showCompare ? View.VISIBLE : View.GONE);
         h.bafangView.setVisibility(showConfig[3] ? View.VISIBLE : View.GONE);

         h.openMenuView.setText("析");

         if (showDan) {
            h.openMenuView.setText("析  胆");
         }
         // Visible buttons take colours from the three-entry palette in this order. With only
         // bafang visible, it gets jc_item_menu_1. A fourth visible button would get no colour
         // once backCounter reaches 3.
         TextView[] items = { h.danView, h.expertView, h.compareView, h.bafangView };
         int numberOfItems = items.length;
         int maxItems = menuBackColor.length;

         for (int i = 0; i < numberOfItems; i++) 
         {
            if (backCounter < maxItems) 
            {
               if (items[i].getVisibility() == View.VISIBLE) {
                  items[i].setBackgroundColor(activity.res.getColor(menuBackColor[backCounter]));
                  backCounter++;
               }
            } 
         }

         // One menu column is 4/5 of the screen width divided by 11, using integer division.
         // Example: a screen width of 1080 gives (1080 - 216) / 11 = 78 px. With bafang shown, the
         // menu is 3 × 78 = 234 px and the scroll offset is 1080 - 234 = 846. With nothing shown,
         // the width is 0 and the offset is the full width.
         int alpha = ((activity.screenWidth - activity.screenWidth / 5) / 11);
         int expandedWidth = 0;

         if (showDan) {
            expandedWidth += 2;
         }
         if (showMenu[3]) {
            expandedWidth += 3;
         }

         int newWidth = alpha * expandedWidth;

         // 设置新的宽度
         h.menuLayout.getLayoutParams().width = newWidth;

         // Tells the custom scroller where the menu starts, so swipes can snap between the content
         // and the menu.
         h.scrollView.setOffsetScrollX(activity.screenWidth - newWidth);

         /* 设置点击事件 */

         h.bafangView.setOnClickListener(new BuyPredictionListener(this, h, namagement_old));

         // Both menu listeners are rebuilt on each bind so they refer to the current ball and
         // group, not those of a recycled row.
         h.danView.setOnClickListener(new ConfirmBetListener(this, h, namagement_old, groupPosition));
      }

   }

   /**
    * 重置各组已选数量的显示
    */
   public void resetGroupCounts() {
      // Only groups flagged to show a count are reset, each to "0/" followed by its match count,
      // for example "0/12". Unlike setGroupSelectedCount, this does not call notifyDataSetChanged,
      // so the caller must refresh the list itself.
      if (groups != null) {
         for (int i = 0; i < groups.size(); i++) {
            MatchGroup group = groups.get(i);
            if (group.isShowCount()) {
               group.setCountText("0" + "/" + group.getCount());
            }
         }
      }
   }

   /**
    * 绑定混投item的状态显示
    */
   public void bindItemState(BaseDetailHolder h, BallSelectionManager mg)
   {
      // Does work only for play type 18, and then casts to BasketDetailHolder, which
      // getHuntouItemView always supplies. The odds array must have at least 8 entries, because
      // indexes 0 to 7 are read without a length check.
      int currentPlayType = activity.getPlayType();
      if (currentPlayType == 18) {
         // Runs first so matchTv and endTimeTv have a base state. The status branches further down
         // may overwrite endTimeTv.
         bindStatusText(h, mg);
         BasketDetailHolder h_basket = (BasketDetailHolder) h;
         String title_info[] = mg.getResultInfo().split(",");
		 h_basket.statueIv.setVisibility(View.GONE);
		 h_basket.scoreTv.setVisibility(View.GONE);
		 h_basket.matchTv.setVisibility(View.VISIBLE);
			 boolean flag0 =  false ;
			 boolean flag1=  false;
			 boolean flag2=  false;
			 boolean flag3=  false;
			 // Each flag is true when both odds of a cell's pair are "-", using the same index
			 // pairs as bindHuntouText: 0-1 win/lose, 2-3 rangfen, 4-5 big/small, 6-7 margin.
			 flag0=mg.getOdds()[0]
							.equals("-")
							&& mg.getOdds()[1].equals("-");
			 flag1 = mg.getOdds()[2]
						.equals("-")
						&& mg.getOdds()[3].equals("-");
			 flag2 = mg.getOdds()[4]
						.equals("-")
						&& mg.getOdds()[5].equals("-");
			 flag3 = mg.getOdds()[6]
						.equals("-")
						&& mg.getOdds()[7].equals("-");
		 

		// With at least four comma-separated result parts, the cells show the results in red, or
		// text_enable when the cell's pair is closed. Part 1 has its square brackets removed.
		// Example: "x,[y],z,w" shows x, y, z and w in the win/lose, rangfen, big/small and margin
		// cells.
		if (title_info.length >= 4) {
			h_basket.homeName.setTextColor(flag3 ? activity
					.getColorFromRes(R.color.text_enable) :
						 0xffff0000
					);
			h_basket.guestName.setTextColor(flag2 ? activity
					.getColorFromRes(R.color.text_enable) :
						 0xffff0000
					);
			h_basket.matchTime.setTextColor(flag1 ? activity
					.getColorFromRes(R.color.text_enable) :

						 0xffff0000
					);
			h_basket.matchTitle.setTextColor(flag0 ? activity
					.getColorFromRes(R.color.text_enable) :
						 0xffff0000
					);
			h_basket.guestName.setText(title_info[2]);
			h_basket.homeName.setText(title_info[3]);
			h_basket.matchTime.setText(title_info[1].replace("[", "").replace("]", ""));
			h_basket.matchTitle.setText(title_info[0]);
		} else {

			// Without results, the cells fall back to fixed labels. A label is greyed when its
			// pair is closed or the match is not in the "playvs" state; otherwise it is blue.
			h_basket.homeName.setTextColor(flag3 || !mg.getMatch_statue("playvs") ?activity.getColorFromRes(R.color.text_enable)
					:activity.getColorFromRes(R.color.basketball_huntou_blue)
					);
			h_basket.guestName.setTextColor(flag2 || !mg.getMatch_statue("playvs") ? 
					activity.getColorFromRes(R.color.text_enable)
				    :activity.getColorFromRes(R.color.basketball_huntou_blue)
					);
			h_basket.matchTime.setTextColor(flag1 || !mg.getMatch_statue("playvs") ? 
					activity.getColorFromRes(R.color.text_enable)
				    :activity.getColorFromRes(R.color.basketball_huntou_blue)
					);
			h_basket.matchTitle.setTextColor(flag0 || !mg.getMatch_statue("playvs") ?activity.getColorFromRes(R.color.text_enable)
					:activity.getColorFromRes(R.color.basketball_huntou_blue)
					);
			
			h_basket.guestName.setText("大小");
			h_basket.homeName.setText("分差");
			h_basket.matchTime.setText("让");
			h_basket.matchTitle.setText("胜");
		}
		 
			// Only the win/lose cell is enabled or disabled here, from its 0-1 pair. The other
			// three cells keep whatever enabled state they already had.
			if (mg.getOdds()[0].equals("-")
					&& mg.getOdds()[1].equals("-")) {
				h_basket.matchTitle
						.setTextColor(activity
								.getColorFromRes(R.color.text_enable));
				h_basket.homeLayout.setEnabled(false);
			} else {
				h_basket.homeLayout.setEnabled(true);
			}

			// Status icons and texts are only drawn for matches not in "playvs". The checks run in
			// priority order: gameover, onLive, overtime, delay.
			if (!mg.getMatch_statue("playvs")) {

				if (mg.getMatch_statue("gameover")) {
					
		            h_basket.scoreTv.setVisibility(View.VISIBLE);

					h_basket.statueIv.setVisibility(View.GONE);
					h_basket.endTimeTv.setText("完");
					String timelast =mg.getScoreInfo();
					// The finished score comes from parts 2 and 3 of the comma-split score info.
					// Example: "a,b,98,95" shows "98:95". With fewer than four parts, the score
					// text stays empty.
					String[] time = timelast.split(",");
					h_basket.scoreTv.setText("");
					if(time.length>=4){
						h_basket.scoreTv.setText(time[2]+":"+time[3]);
					}
				}
				else
				{
					if (mg.getMatch_statue("onLive")) {
						h_basket.statueIv.setVisibility(View.VISIBLE);
						h_basket.scoreTv.setVisibility(View.GONE);
						h_basket.statueIv
								.setImageResource(R.drawable.jc_item_onlive);
						// An empty start time shows "-". Otherwise the hour-minute time is shown
						// followed by "开赛".
						if (mg.getEnd_start_time("hh-mm").equals(""))
							h_basket.endTimeTv.setText("-");
						else
							h_basket.endTimeTv.setText(mg.getEnd_start_time("hh-mm") +"开赛");
					} else {
						if (mg.getMatch_statue("overtime")) {
							h_basket.statueIv.setVisibility(View.VISIBLE);
							h_basket.scoreTv.setVisibility(View.GONE);
							h_basket.statueIv
									.setImageResource(R.drawable.jc_item_gameover);
							if (mg.getEnd_start_time("hh-mm").equals(""))
								h_basket.endTimeTv.setText("-");
							else
								h_basket.endTimeTv.setText(mg.getEnd_start_time("hh-mm") +"开赛");
						} else {
							// A delayed match shows the delay icon and "延期". A status matching
							// none of these four leaves the base state from bindStatusText.
							if (mg.getMatch_statue("delay")) {
								h_basket.statueIv.setVisibility(View.VISIBLE);
								h_basket.scoreTv.setVisibility(View.GONE);
								h_basket.statueIv
										.setImageResource(R.drawable.jc_item_delay);
								h_basket.endTimeTv.setText("延期");
							}
						}
					}
				}
			}

		
     }
   }
   
   /**
    * 设置每组赛事的选中数量显示
    * 
    * @param group
    *           组索引
    * @param selectedCounts
    *           该组已选中赛事数量
    */
   public void setGroupSelectedCount(int group, int selectedCounts)
   {
      // Shows the selected count out of the group size. Example: 3 picks in a group of 10 shows
      // "3/10". The list is refreshed even when the group hides its count.
      MatchGroup g = groups.get(group);
      if (g.isShowCount()) {
         g.setCountText(selectedCounts + "/" + g.getCount());
      }

      notifyDataSetChanged();
   }

   public ArrayList<MatchGroup> getGroups()
   {
      return groups;
   }

   public void setGroups(ArrayList<MatchGroup> groups)
   {
      // Replaces the list this adapter draws from without notifying the view. backchk keeps
      // reading the activity's own list.
      this.groups = groups;
   }

   @Override
   public boolean hasStableIds()
   {
      // Every group and child id is 0, so ids cannot be stable.
      return false;
   }

   @Override
   public boolean isChildSelectable(int groupPosition, int childPosition)
   {
      // Rows are not selectable as a whole; taps are handled by the per-cell and per-button
      // listeners set during binding.
      return false;
   }
   
   /*
	 * 显示已选投注信息
	 */
	protected void bindSelectionInfo(BaseDetailHolder h, BallSelectionManager cip_old) 
	{

		// Type 18 recolours the serial background and league name from the dan flag, then builds
		// the four cells with bindHuntouText. It shows the close time followed by "截止", shows the
		// status icon and hides matchTv.
		if (activity.getPlayType() == 18)
		{
			BasketDetailHolder h_basket = (BasketDetailHolder) h;
			h_basket.idTv.setBackgroundResource(cip_old.isDan() ?
					R.drawable.control_threetree_itemid_new_selected_dan : R.drawable.control_threetree_itemid_new_normal);
			h_basket.leagueNameTv.setTextColor(cip_old.isDan() ?
					activity.getColorFromRes(R.color.jingcai_touzhu_dan) :
					activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));
			bindHuntouText(h_basket, cip_old);
			h_basket.endTimeTv.setText(cip_old.getJiezhi_time("hh-mm") + "截止");
			
			h_basket.statueIv.setVisibility(View.VISIBLE);
			h_basket.matchTv.setVisibility(View.GONE);
              
		} 
		else if (activity.getPlayType() == 13 
				|| activity.getPlayType() == -13) 
		{

			BetSlot h_passmatch = (BetSlot) h;

			// leftOptions and rightOptions are shared activity state. They are read right after
			// these two calls for this ball, so they must not be reused for another ball in
			// between.
			activity.initMarginOptions(cip_old);
			activity.bindMarginSelection(h_passmatch, cip_old);
	
			String hunhe_pan;
			String hunhe_big_small;
			int topHunhePan = 0;
			int topHunheBigSmall = 0;

			hunhe_pan = "";
			hunhe_big_small = "";
			int i = 0;

			// Counts every selected left option but joins only the first two names. Example: picks
			// A, B and C give "A,B," with a count of 3.
			while (i < activity.leftOptions.size()) 
			{
				if (activity.leftOptions.get(i).isSelected()) 
				{
					topHunhePan++;
					if (topHunhePan <= 2) 
					{
						hunhe_pan += activity.leftOptions.get(i).getName() + "," ;					
					}
				}
				i++;
			}

			int j = 0;
			while (j < activity.rightOptions.size()) 
			{
				if (activity.rightOptions.get(j).isSelected()) 
				{
					topHunheBigSmall++;
					if (topHunheBigSmall <= 2) 
					{
						hunhe_big_small += activity.rightOptions.get(j).getName() + ",";
					}
				}
				j++;
			}
			// The "more" markers appear only when a side has more than two picks, matching the
			// two-name limit on the summaries.
			if (topHunheBigSmall <= 2) {
				h_passmatch.moreRightTv.setVisibility(View.GONE);
			} else {
				h_passmatch.moreRightTv.setVisibility(View.VISIBLE);
			}
			if (topHunhePan <= 2) {
				h_passmatch.moreLeftTv.setVisibility(View.GONE);
			} else {
				h_passmatch.moreLeftTv.setVisibility(View.VISIBLE);
			}
			
			// Drops the trailing comma left by the joins, so "A,B," becomes "A,B". An empty
			// summary stays empty.
			hunhe_pan = hunhe_pan.endsWith(",")?hunhe_pan.substring(0,hunhe_pan.length()-1):hunhe_pan;
			hunhe_big_small = hunhe_big_small.endsWith(",")?hunhe_big_small.substring(0,hunhe_big_small.length()-1):hunhe_big_small;

			h_passmatch.selectRightTv.setText(hunhe_big_small);
			h_passmatch.selectTv.setText(hunhe_pan);
			

		}

	}
	
	/**
	 * Returns, in ascending order, the indexes of groups currently expanded in the activity's
	 * ExpandableListView. The group count comes from this adapter's own list.
	 */
	public ArrayList<Integer> getExpandedGroupIndexes() 
	{
		ArrayList<Integer> indexes = new ArrayList<Integer>();

		int count = getGroupCount();
		boolean foundCountGroup = false;
		for (int i = 0; i < count;) {
			if ((groups.get(i).isShowCount()) && (!foundCountGroup))foundCountGroup = true;
			if (activity.expandableListView.isGroupExpanded(i))indexes.add(Integer.valueOf(i));
			i++;
		}
		return indexes;
	}

}
