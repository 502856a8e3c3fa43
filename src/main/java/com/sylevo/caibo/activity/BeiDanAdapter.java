/*
 * Builds the rows of an expandable betting list: one header per match group and one child row per
 * match, with the row layout chosen by the activity's lottery type (5 through 10). getChildView
 * passes each match to createItemView, which calls a builder for that type. The builder inflates a
 * holder or reuses one, resets it with bindItemState, sizes the swipe menu with setupMenu, and
 * fills in names and odds. It then paints the selections with updateItemSelection, or hands the
 * row to the activity's closed-item display when betting is not open. Taps on odds cells come back
 * through onCellClick into handleBetClick, which toggles the match's selection, applies the
 * activity's limit check, repaints the row and refreshes the activity's bet totals and group
 * counter. The lottery type, screen width, colours and betting-open flag are read from the
 * activity on every bind; only the groups list is cached, and it is replaced only through
 * setGroups or refreshGroups.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.core.holder.BaseHolder;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.data.model.MatchGroup;
import com.sylevo.core.model.ParentViewHolder;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.MyHorizontalScrollView;

import java.util.ArrayList;

/**
 * Implements the abstract hooks of BeiDanBinder (onCellClick, applyDetail, confirmDetail) and the
 * expandable-list adapter methods. Every branch keys off activity.getLotteryType(), so the holder
 * subclass built for a row must match the type that is active when the row is bound or clicked;
 * the casts in handleBetClick, bindItemState and updateItemSelection depend on that.
 */
class BeiDanAdapter extends BeiDanBinder {

    BeiDanBaseHolder lastBaseHolder;
    /**
     * Holder whose detail panels were last revealed by showMenuAnimation. A later call for a
     * different holder uses it to hide those panels, so at most one row shows them at a time.
     */
    BeiDanDetailHolder lastMenuHolder;

    /**
     * One touch listener shared by every group header. It is created once with a reference back to
     * this adapter and attached in getGroupView.
     */
    View.OnTouchListener groupTouchListener;
    LayoutInflater inflater;

    /**
     * Match groups taken from the activity at construction. getGroupCount, getChildrenCount and
     * getChildView all index into this list, so it must stay in step with what the list view was
     * last told through notifyDataSetChanged.
     */
    ArrayList<MatchGroup> groups;

    /**
     * Needs the activity for every data and style lookup; the context is used only to obtain the
     * layout inflater.
     */
    public BeiDanAdapter(BeiDanActivity activity, Context context) {
        super(activity);
        this.groupTouchListener = new GroupExpandTouchListener(this);
        this.inflater = LayoutInflater.from(context);
        this.groups = activity.getMatchGroups();
    }


    /**
     * Applies one tap on an odds cell to the match's selection state. The branch is chosen by
     * lottery type: types 5 and 10 toggle fixed win/draw/lose flags by button id, while types 6 to
     * 9 find the tapped cell's position in the holder's layout list and toggle the matching
     * BallItem. When BetTypes.hasSelection reports true and the activity does not ignore the
     * limit, a limit toast is shown and the selection is cleared. Unless the row's picks are
     * deferred to the score grid, the row is repainted and the activity's totals and the group
     * counter are refreshed at the end.
     */
    private void handleBetClick(int clickedBtnId, BeiDanBaseHolder holder, BallSelectionManager match, int groupPos) {
        BallItem otherBall;
        // Stays true except for the score grid case, where the grid callback takes over the
        // repaint, so the shared refresh at the end is skipped.
        boolean refreshEverythin = true;

        //胜平负
        if (activity.getLotteryType() == 5) {
            // Each flag is toggled, so a second tap on the same button removes the pick. An id
            // that matches none of the three buttons changes nothing, but the limit check and the
            // refresh still run.
            if (clickedBtnId == R.id.jczq_winloseitem_btnwin) {
                match.setWinSelected(!match.isWinSelected());
            } else if (clickedBtnId == R.id.jczq_winloseitem_btndraw) {
                match.setDrawSelected(!match.isDrawSelected());
            } else if (clickedBtnId == R.id.jczq_winloseitem_btnlose) {
                match.setLoseSelected(!match.isLoseSelected());
            }

            // The check uses DateFormatter.toLimitType of the lottery type, cast to int, rather
            // than the raw type that branches 6 to 9 pass. When it trips, all three flags are
            // cleared, not only the one just tapped. The return skips the repaint at the end, so
            // the row keeps its old colours until it is bound again.
            if (BetTypes.hasSelection(match, (int) DateFormatter.toLimitType(activity.getLotteryType())) && !activity.ignoresMatchLimit()) {
                activity.showToast("最多只能选择15场比赛");
                match.setWinSelected(false);
                match.setDrawSelected(false);
                match.setLoseSelected(false);

                return;
            }
        }

        //上下单双
        else if (activity.getLotteryType() == 6) {

            SixCellHolder cell = (SixCellHolder) holder;
            // Only the first getOptionCount(6) cells are searched, so that count must not exceed
            // the four layouts added in buildUpDownDoubleView.
            int len = BallSelectionManager.getOptionCount(6);
            int idx = -1;
            for (int i = 0; i < len; i++) {
                // A cell's position in getCellLayouts() is its ball index. The order in which the
                // builder adds the layouts therefore decides which BallItem a tap toggles. For
                // example, a tap on the second layout added gives idx 1 and flips ball 1.
                if (clickedBtnId == ((RelativeLayout) cell.getCellLayouts().get(i)).getId()) {
                    idx = i;
                    break;
                }
            }
            // An id that matches no cell leaves idx at -1. The match is then left untouched, but
            // the row is still repainted below.
            if (idx != -1) {
                otherBall = (BallItem) match.getBalls(activity.getLotteryType()).get(idx);
                otherBall.setSelected(!otherBall.isSelected());

                // When the limit trips, the whole list returned by getBalls is cleared and no
                // return follows, so the repaint at the end runs on the cleared state. When
                // hasSelection is false, the dan flag is cleared.
                if (BetTypes.hasSelection(match, (int) activity.getLotteryType())) {
                    if (!activity.ignoresMatchLimit()) {
                        activity.showToast("最多只能选择6场比赛");
                        match.getBalls(activity.getLotteryType()).clear();
                    }
                } else {
                    match.setDan(false);
                }
            }
        }

        //进球数
        else if (activity.getLotteryType() == 7) {

            SevenCellHolder cell = (SevenCellHolder) holder;
            // Same cell lookup as the up/down branch. Here the search is bounded by
            // getOptionCount(7) against the eight layouts that buildGoalsView adds.
            int len = BallSelectionManager.getOptionCount(7);
            int idx = -1;
            for (int i = 0; i < len; i++) {
                if (clickedBtnId == ((RelativeLayout) cell.getCellLayouts().get(i)).getId()) {
                    idx = i;
                    break;
                }
            }
            if (idx != -1) {
                otherBall = (BallItem) match.getBalls(activity.getLotteryType()).get(idx);
                otherBall.setSelected(!otherBall.isSelected());

                // Same limit and dan handling as branch 6. A tripped limit clears this match's
                // ball list and the refresh below still runs.
                if (BetTypes.hasSelection(match, (int) activity.getLotteryType())) {
                    if (!activity.ignoresMatchLimit()) {
                        activity.showToast("最多只能选择6场比赛");
                        match.getBalls(activity.getLotteryType()).clear();
                    }
                } else {
                    match.setDan(false);
                }
            }

        }

        // 半全场
        else if (activity.getLotteryType() == 8) {

            EightCellHolder cell = (EightCellHolder) holder;
            // Same cell lookup, bounded by getOptionCount(8) against the nine layouts that
            // buildFlatNegativeView adds.
            int len = BallSelectionManager.getOptionCount(8);
            int idx = -1;
            for (int i = 0; i < len; i++) {
                if (clickedBtnId == ((RelativeLayout) cell.getCellLayouts().get(i)).getId()) {
                    idx = i;
                    break;
                }
            }
            if (idx != -1) {
                otherBall = (BallItem) match.getBalls(activity.getLotteryType()).get(idx);
                otherBall.setSelected(!otherBall.isSelected());

                // Same limit and dan handling as branches 6 and 7.
                if (BetTypes.hasSelection(match, (int) activity.getLotteryType())) {
                    if (!activity.ignoresMatchLimit()) {
                        activity.showToast("最多只能选择6场比赛");
                        match.getBalls(activity.getLotteryType()).clear();
                    }
                } else {
                    match.setDan(false);
                }
            }
        }

        // 比分
        else if (activity.getLotteryType() == 9) {
            NineCellHolder cell = (NineCellHolder) holder;
            // The score row shows a fixed set of cells, and the cell at position 5 opens a grid
            // for the remaining options. The lookup covers getOptionCount(9) positions, while
            // buildThreeTreeView adds six layouts.
            int len = BallSelectionManager.getOptionCount(9);
            int idx = -1;
            for (int i = 0; i < len; i++) {
                if (clickedBtnId == ((RelativeLayout) cell.getCellLayouts().get(i)).getId()) {
                    idx = i;
                    break;
                }
            }

            // A tap on cell 5 toggles nothing here. It asks the activity to open a grid for this
            // match and passes a GridBetCallback that holds the holder, match and group, so the
            // picks made in the grid are applied and repainted later, outside this method.
            if (idx == 5) {
                refreshEverythin = false;
                activity.grid(new GridBetCallback(this, cell, match, groupPos), match);
            } else {
                if (idx != -1) {
                    // A cell index is not a ball index in this type. cell.toGameValue converts the
                    // tapped cell position into the index of the BallItem it stands for.
                    otherBall = (BallItem) match.getBalls(activity.getLotteryType()).get(cell.toGameValue(idx));
                    otherBall.setSelected(!otherBall.isSelected());

                    // The order differs from the other branches, clearing before the toast, but
                    // the outcome is the same: a tripped limit empties this match's ball list.
                    if (BetTypes.hasSelection(match, (int) activity.getLotteryType())) {
                        if (!activity.ignoresMatchLimit()) {
                            match.getBalls(activity.getLotteryType()).clear();
                            activity.showToast("最多只能选择3场比赛");
                        }
                    } else {
                        match.setDan(false);
                    }
                }
            }
        }

        //胜负过关
        else if (activity.getLotteryType() == 10) {
            // The two-way type toggles only win and lose; the draw flag is never set here, though
            // the limit reset below still clears it.
            if (clickedBtnId == R.id.bd_sfguoguanitem_btnwin) {
                match.setWinSelected(!match.isWinSelected());
            } else if (clickedBtnId == R.id.bd_sfguoguanitem_btnlose) {
                match.setLoseSelected(!match.isLoseSelected());
            }

            // Same limit path as type 5, including the early return that skips the repaint.
            if (BetTypes.hasSelection(match, (int) DateFormatter.toLimitType(activity.getLotteryType())) && !activity.ignoresMatchLimit()) {
                activity.showToast("最多只能选择15场比赛");
                match.setWinSelected(false);
                match.setDrawSelected(false);
                match.setLoseSelected(false);

                return;
            }
        }

        // The order matters: the row is repainted from the updated match first, then the activity
        // recomputes bet info, then the group counter for groupPos is updated. Each step reads the
        // state the previous step left.
        if (refreshEverythin) {
            updateItemSelection(holder, match);
            activity.refreshBetInfo();
            activity.updateGroupItemCount(groupPos);
        }
    }

    /**
     * Completes a freshly built holder with the swipe-menu text views and wires its listeners. It
     * must run after scrollContainer has been assigned, or the listener calls fail, and before
     * bindItemState, which uses bonusText and hintText. Every builder calls it in that order.
     */
    private void bindHolderEvents(View convert, BeiDanBaseHolder holder) {

        // These six ids are looked up in every row layout, so each layout passed here must contain
        // all of them.
        holder.hintText = (TextView) convert.findViewById(R.id.jc_item_menu_openmuen);
        holder.titleText = (TextView) convert.findViewById(R.id.jc_item_menu_dan);
        holder.amountText = (TextView) convert.findViewById(R.id.jc_item_menu_bafang);
        holder.totalText = (TextView) convert.findViewById(R.id.jc_item_menu_bifen);
        holder.subtitleText = (TextView) convert.findViewById(R.id.jc_item_menu_zhuanjia);
        holder.bonusText = (TextView) convert.findViewById(R.id.jc_itemhead_tv_match);

        // The toggle listener is attached once per holder and keeps that holder, so it stays valid
        // when the row is recycled for another match.
        holder.hintText.setOnClickListener(new ToggleDetailClickListener(this, holder));
        // Left and right callbacks of the horizontal scroller, one each for scrolling toward the
        // open menu and back; both keep the holder.
        holder.scrollContainer.setLeftListener(new XidanOpenCallback(this, holder));
        holder.scrollContainer.setRightListener(new XidanNormalCallback(this, holder));
    }

    /**
     * Shows a trend arrow from the suffix of a raw odds string: a trailing "a" picks the up
     * selector and a trailing "d" the down selector. Any other ending hides the view. Every caller
     * in this class passes a selection flag as the third argument, so an arrow is disabled while
     * its option is picked. For example, "2.35a" with the option unselected gives a visible,
     * enabled up arrow.
     */
    private void setArrowImage(ImageView iv, String data, boolean isDan) {
        // The suffix test throws on a null string, so every odds value passed in must be non-null.
        if (data.endsWith("a")) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.beidanup_selector);
            iv.setEnabled(!isDan);
        } else if (data.endsWith("d")) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.beidandown_selector);
            iv.setEnabled(!isDan);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for any match. As a result showMenuAnimation exits at once and setupMenu
     * always turns its analysis entry off.
     */
    private boolean hasAnalysis(BallSelectionManager itemData) {
        return false;
    }

    /**
     * Builds or rebinds the score row (type 9). It has six cells; the sixth opens the score grid
     * and shows a summary of picks that have no cell of their own.
     */
    private View buildThreeTreeView(View convertView, final BallSelectionManager matchItem, int child, final int groupPos) {
        View v = convertView;
        final NineCellHolder holder;

        // A recycled view is reused only when its tag is a NineCellHolder. A row built for another
        // lottery type is discarded, which keeps the cast below from failing.
        if (v == null || !(v.getTag() instanceof NineCellHolder)) {
            v = null;
        }


        if (v == null) {
            holder = new NineCellHolder(activity, activity.holderContext);
            // Inflated with a null parent, so the root's layout params come from the list when it
            // attaches the row. The leftPanel params used below belong to a child, so they exist
            // already.
            v = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidanmatch_parent, null);
            holder.priceText = (TextView) v.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.teamHomeText = (TextView) v.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.iconSeven = (ImageView) v.findViewById(R.id.jc_itemhead_img_statue);
            holder.oddsText = (TextView) v.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.resultText = (TextView) v.findViewById(R.id.jc_itemhead_tv_kedui);
            holder.stakeText = (TextView) v.findViewById(R.id.jc_itemhead_tv_rangqiu);
            holder.teamAwayText = (TextView) v.findViewById(R.id.jc_itemhead_item_tvid);
            holder.leftPanel = (LinearLayout) v.findViewById(R.id.jczq_winloseitem_content);
            holder.rightPanel = (LinearLayout) v.findViewById(R.id.item_menu);
            // The horizontal scroller holds the match content on the left and the swipe menu on
            // the right. setupMenu sizes the menu part.
            holder.scrollContainer = (MyHorizontalScrollView) v.findViewById(R.id.item_scroll);
            holder.titleText2 = (TextView) v.findViewById(R.id.beidanmatchitem_tv_more);

            // The lists start empty before filling, so every list holds exactly the six entries
            // added below, in the same order.
            holder.getCellLayouts().clear();
            holder.getCellNumbers().clear();
            holder.getCellImagesB().clear();
            holder.getCellImagesA().clear();
            holder.getCellStatusTexts().clear();

            // Index i in each of the five lists refers to the same cell, and handleBetClick and
            // updateItemSelection both rely on that alignment. Cell 5 is the grid entry in both.
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanmatchitem_rela_0));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanmatchitem_rela_1));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanmatchitem_rela_2));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanmatchitem_rela_3));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanmatchitem_rela_4));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanmatchitem_rela_5));

            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanmatchitem_tv_logo_0));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanmatchitem_tv_logo_1));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanmatchitem_tv_logo_2));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanmatchitem_tv_logo_3));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanmatchitem_tv_logo_4));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanmatchitem_tv_logo_5));


            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanmatchitem_img_rise_0));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanmatchitem_img_rise_1));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanmatchitem_img_rise_2));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanmatchitem_img_rise_3));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanmatchitem_img_rise_4));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanmatchitem_img_rise_5));

            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanmatchitem_img_win_0));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanmatchitem_img_win_1));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanmatchitem_img_win_2));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanmatchitem_img_win_3));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanmatchitem_img_win_4));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanmatchitem_img_win_5));

            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanmatchitem_tv_0));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanmatchitem_tv_1));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanmatchitem_tv_2));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanmatchitem_tv_3));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanmatchitem_tv_4));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanmatchitem_tv_5));


            // The font loop runs over all six number views, including cell 5, which later shows
            // the text summary of extra picks.
            int len = holder.getCellNumbers().size();
            for(int i=0;i<len;i++){
                activity.loadBDFontTypeFace((TextView) holder.getCellNumbers().get(i));
            }

            bindHolderEvents(v, holder);
            // The content panel is forced to the full screen width, so in the resting position
            // only the match content is visible and the menu sits beyond the right edge of the
            // scroller.
            holder.leftPanel.getLayoutParams().width = activity.screenWidth;
            // The holder is stored as the view's tag. The instanceof test at the top reads it back
            // when the view is recycled.
            v.setTag(holder);
        } else {
            holder = (NineCellHolder) v.getTag();
        }

        BallSelectionManager match = matchItem;

        // Resetting to the base style before painting selections is required for recycled rows,
        // because updateItemSelection only recolours cells and would otherwise keep colours from
        // the previous match.
        bindItemState(holder, match);
        // The menu flags for this lottery type are read from the activity on each bind, since
        // setupMenu rewires the listeners with the current match.
        boolean[] menuValues = activity.getMenuValues((byte) 9);
        setupMenu(menuValues, holder, match, groupPos);
        // Scrolled back to the left edge so that a recycled row does not reappear with its menu
        // already open.
        holder.scrollContainer.scrollTo(0, 0);

        holder.priceText.setText(match.getLeagueName());
        holder.oddsText.setText(match.getHomeTeam());
        holder.resultText.setText(match.getAwayTeam());
        holder.teamAwayText.setText(match.xuhao_shu);



        // Odds are filled only when the match carries at least 25 odds strings. Each odds index i
        // is the same index used for the match's balls.
        int dataSize = match.getOdds().length;
        if (dataSize >= 25) {
            for (int i = 0; i < dataSize; i++) {

                BallItem otherBall = (BallItem) match.getBalls(9).get(i);
                // toCodeIndex converts a ball index into the cell that shows it. A -1 result means
                // that option has no cell in the row, so its odds are neither shown nor given an
                // arrow here.
                int idx = holder.toCodeIndex(i);
                if (idx == -1) {
                    continue;
                }

                ((TextView) holder.getCellStatusTexts().get(idx)).setText(DateFormatter.formatDecimal(match.getOdds()[i].replace("a", "").replace("d", ""), 2));

                // The raw string is used for the arrow because its "a"/"d" suffix sets the
                // direction, while the text above shows the same string without those letters,
                // formatted through DateFormatter.formatDecimal with 2.
                setArrowImage((ImageView) holder.getCellImagesB().get(idx), match.getOdds()[i], otherBall.isSelected());
            }

        }

        // With betting open, cells are coloured by selection. Otherwise the activity styles the
        // row as closed, and updateItemSelection is skipped.
        if (activity.isBettingOpen()) {
            updateItemSelection(holder, match);
        } else {
            activity.showClosedItem(holder, match);
        }

        // A new click listener is set on each bind so the cells point to this match and group
        // position rather than to the match the recycled view last showed.
        holder.setCellClickListener(new NineCellClickListener(this, holder, match, groupPos));

        holder.hintText.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        return v;
    }

    /**
     * Builds or rebinds the half-time/full-time row (type 8) with nine cells. Its structure
     * matches the score row, except that the cell index and the ball index are the same.
     */
    private View buildFlatNegativeView(View convertView, final BallSelectionManager matchItem, int child, final int groupPos) {
        View v = convertView;
        final EightCellHolder holder;

        // Tags of any other holder type force a fresh inflate so the EightCellHolder cast below
        // cannot fail.
        if (v == null || !(v.getTag() instanceof EightCellHolder)) {
            v = null;
        }


        if (v == null) {
            holder = new EightCellHolder(activity, activity.holderContext);
            v = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidanflatnegative_parent, null);
            holder.priceText = (TextView) v.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.teamHomeText = (TextView) v.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.iconSeven = (ImageView) v.findViewById(R.id.jc_itemhead_img_statue);
            holder.oddsText = (TextView) v.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.resultText = (TextView) v.findViewById(R.id.jc_itemhead_tv_kedui);
            holder.stakeText = (TextView) v.findViewById(R.id.jc_itemhead_tv_rangqiu);
            holder.teamAwayText = (TextView) v.findViewById(R.id.jc_itemhead_item_tvid);
            holder.leftPanel = (LinearLayout) v.findViewById(R.id.jczq_winloseitem_content);
            holder.rightPanel = (LinearLayout) v.findViewById(R.id.item_menu);
            holder.scrollContainer = (MyHorizontalScrollView) v.findViewById(R.id.item_scroll);

            // The lists start empty before filling, which keeps the five per-cell lists aligned at
            // nine entries each.
            holder.getCellLayouts().clear();
            holder.getCellNumbers().clear();
            holder.getCellImagesB().clear();
            holder.getCellImagesA().clear();
            holder.getCellStatusTexts().clear();

            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanflatnegitave_item_rela_0));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanflatnegitave_item_rela_1));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanflatnegitave_item_rela_2));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanflatnegitave_item_rela_3));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanflatnegitave_item_rela_4));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanflatnegitave_item_rela_5));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanflatnegitave_item_rela_6));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanflatnegitave_item_rela_7));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidanflatnegitave_item_rela_8));

            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_logo_0));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_logo_1));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_logo_2));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_logo_3));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_logo_4));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_logo_5));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_logo_6));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_logo_7));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_logo_8));


            // The font loop is bounded by getOptionCount(8). That count must not exceed the nine
            // number views added above, and the same bound drives the odds loop and
            // handleBetClick.
            int len = BallSelectionManager.getOptionCount(8);
            for(int i=0;i<len;i++){
                activity.loadBDFontTypeFace((TextView) holder.getCellNumbers().get(i));
            }

            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_rise_0));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_rise_1));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_rise_2));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_rise_3));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_rise_4));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_rise_5));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_rise_6));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_rise_7));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_rise_8));

            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_win_0));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_win_1));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_win_2));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_win_3));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_win_4));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_win_5));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_win_6));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_win_7));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidanflatnegitave_item_img_win_8));

            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_0));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_1));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_2));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_3));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_4));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_5));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_6));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_7));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidanflatnegitave_item_tv_8));

            bindHolderEvents(v, holder);
            holder.leftPanel.getLayoutParams().width = activity.screenWidth;
            v.setTag(holder);
        } else {
            holder = (EightCellHolder) v.getTag();
        }

        BallSelectionManager match = matchItem;

        bindItemState(holder, match);
        boolean[] menuValues = activity.getMenuValues((byte) 8);
        setupMenu(menuValues, holder, match, groupPos);
        holder.scrollContainer.scrollTo(0, 0);

        holder.priceText.setText(match.getLeagueName());
        holder.oddsText.setText(match.getHomeTeam());
        holder.resultText.setText(match.getAwayTeam());
        holder.teamAwayText.setText(match.xuhao_shu);


        int dataSize = match.getOdds().length;
        // Odds are shown only when the match has at least one string per option. With fewer, the
        // status texts keep whatever they were last given.
        if (dataSize >= BallSelectionManager.getOptionCount(8)) {
            int len = BallSelectionManager.getOptionCount(8);
            for (int i = 0; i < len; i++) {

                // Ball i and odds i belong to cell i here, with no index mapping as the score row
                // needs.
                BallItem otherBall = (BallItem) match.getBalls(8).get(i);
                ((TextView) holder.getCellStatusTexts().get(i)).setText(DateFormatter.formatDecimal(match.getOdds()[i].replace("a", "").replace("d", ""), 2));
                setArrowImage((ImageView) holder.getCellImagesB().get(i), match.getOdds()[i], otherBall.isSelected());

            }

        }

        if (activity.isBettingOpen()) {
            updateItemSelection(holder, match);
        } else {
            activity.showClosedItem(holder, match);
        }

        // Rebound on each call so taps go to the current match and group.
        holder.setCellClickListener(new EightCellClickListener(this, holder, match, groupPos));

        holder.hintText.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        return v;
    }

    /**
     * Builds or rebinds the goals row (type 7) with eight cells, in the same pattern as the other
     * multi-cell rows.
     */
    private View buildGoalsView(View convertView, final BallSelectionManager matchItem, int child, final int groupPos) {
        View v = convertView;
        final SevenCellHolder holder;

        // A recycled view whose tag is not a SevenCellHolder is dropped and a new one is inflated.
        if (v == null || !(v.getTag() instanceof SevenCellHolder)) {
            v = null;
        }


        if (v == null) {
            holder = new SevenCellHolder(activity, activity.holderContext);
            v = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidangoals_parent, null);
            holder.priceText = (TextView) v.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.teamHomeText = (TextView) v.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.iconSeven = (ImageView) v.findViewById(R.id.jc_itemhead_img_statue);
            holder.oddsText = (TextView) v.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.resultText = (TextView) v.findViewById(R.id.jc_itemhead_tv_kedui);
            holder.stakeText = (TextView) v.findViewById(R.id.jc_itemhead_tv_rangqiu);
            holder.teamAwayText = (TextView) v.findViewById(R.id.jc_itemhead_item_tvid);
            holder.leftPanel = (LinearLayout) v.findViewById(R.id.jczq_winloseitem_content);
            holder.rightPanel = (LinearLayout) v.findViewById(R.id.item_menu);
            holder.scrollContainer = (MyHorizontalScrollView) v.findViewById(R.id.item_scroll);

            holder.getCellLayouts().clear();
            holder.getCellNumbers().clear();
            holder.getCellImagesB().clear();
            holder.getCellImagesA().clear();
            holder.getCellStatusTexts().clear();

            // Cell order defines the ball index: the first layout added toggles ball 0, and so on,
            // through handleBetClick's id search.
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidangoals_item_rela_0));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidangoals_item_rela_1));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidangoals_item_rela_2));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidangoals_item_rela_3));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidangoals_item_rela_4));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidangoals_item_rela_5));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidangoals_item_rela_6));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.beidangoals_item_rela_7));

            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidangoals_item_tv_logo0));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidangoals_item_tv_logo1));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidangoals_item_tv_logo2));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidangoals_item_tv_logo3));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidangoals_item_tv_logo4));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidangoals_item_tv_logo5));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidangoals_item_tv_logo6));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.beidangoals_item_tv_logo7));

            // This row uses loadNumTypeFace for its number views, while the six-, nine- and score
            // rows use loadBDFontTypeFace.
            for (int i = 0; i < BallSelectionManager.getOptionCount(7); i++) {
                activity.loadNumTypeFace((TextView) holder.getCellNumbers().get(i));
            }

            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidangoals_item_img_rise_0));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidangoals_item_img_rise_1));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidangoals_item_img_rise_2));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidangoals_item_img_rise_3));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidangoals_item_img_rise_4));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidangoals_item_img_rise_5));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidangoals_item_img_rise_6));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.beidangoals_item_img_rise_7));

            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidangoals_item_img_win_0));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidangoals_item_img_win_1));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidangoals_item_img_win_2));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidangoals_item_img_win_3));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidangoals_item_img_win_4));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidangoals_item_img_win_5));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidangoals_item_img_win_6));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.beidangoals_item_img_win_7));

            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidangoals_item_tv_0));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidangoals_item_tv_1));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidangoals_item_tv_2));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidangoals_item_tv_3));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidangoals_item_tv_4));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidangoals_item_tv_5));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidangoals_item_tv_6));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.beidangoals_item_tv_7));

            bindHolderEvents(v, holder);
            holder.leftPanel.getLayoutParams().width = activity.screenWidth;
            v.setTag(holder);
        } else {
            holder = (SevenCellHolder) v.getTag();
        }

        BallSelectionManager match = matchItem;

        bindItemState(holder, match);
        boolean[] menuValues = activity.getMenuValues((byte) 7);
        setupMenu(menuValues, holder, match, groupPos);
        holder.scrollContainer.scrollTo(0, 0);

        holder.priceText.setText(match.getLeagueName());
        holder.oddsText.setText(match.getHomeTeam());
        holder.resultText.setText(match.getAwayTeam());
        holder.teamAwayText.setText(match.xuhao_shu);


        int dataSize = match.getOdds().length;
        // The odds loop runs only when every option has an odds string. The arrow's enabled state
        // comes from that ball's selection.
        if (dataSize >= BallSelectionManager.getOptionCount(7)) {
            int len = BallSelectionManager.getOptionCount(7);
            for (int i = 0; i < len; i++) {

                BallItem otherBall = (BallItem) match.getBalls(7).get(i);
                ((TextView) holder.getCellStatusTexts().get(i)).setText(DateFormatter.formatDecimal(match.getOdds()[i].replace("a", "").replace("d", ""), 2));
                setArrowImage((ImageView) holder.getCellImagesB().get(i), match.getOdds()[i], otherBall.isSelected());

            }

        }

        if (activity.isBettingOpen()) {
            updateItemSelection(holder, match);
        } else {
            activity.showClosedItem(holder, match);
        }

        // A new listener carries the current match, replacing the one from any earlier bind of
        // this view.
        holder.setCellClickListener(new SevenCellClickListener(this, holder, match, groupPos));

        holder.hintText.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        return v;
    }

    /**
     * 构建上下单双View
     */
    private View buildUpDownDoubleView(View convertView, final BallSelectionManager matchItem, int child, final int groupPos) {
        // Builds or rebinds the four-cell up/down row (type 6). It follows the same reuse, reset,
        // menu, odds and selection steps as the other cell rows.
        View v = convertView;
        final SixCellHolder holder;

        if (v == null || !(v.getTag() instanceof SixCellHolder)) {
            v = null;
        }

        if (v == null) {
            holder = new SixCellHolder(activity, activity.holderContext);
            v = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_updowndouble_parent, null);
            holder.priceText = (TextView) v.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.teamHomeText = (TextView) v.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.iconSeven = (ImageView) v.findViewById(R.id.jc_itemhead_img_statue);
            holder.oddsText = (TextView) v.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.resultText = (TextView) v.findViewById(R.id.jc_itemhead_tv_kedui);
            holder.stakeText = (TextView) v.findViewById(R.id.jc_itemhead_tv_rangqiu);
            holder.teamAwayText = (TextView) v.findViewById(R.id.jc_itemhead_item_tvid);
            holder.leftPanel = (LinearLayout) v.findViewById(R.id.jczq_winloseitem_content);
            holder.rightPanel = (LinearLayout) v.findViewById(R.id.item_menu);
            holder.scrollContainer = (MyHorizontalScrollView) v.findViewById(R.id.item_scroll);

            holder.getCellLayouts().clear();
            holder.getCellNumbers().clear();
            holder.getCellImagesB().clear();
            holder.getCellImagesA().clear();
            holder.getCellStatusTexts().clear();

            // The four layouts are added in the order shown, and that order is the ball index used
            // by handleBetClick and updateItemSelection. The other four lists follow the same
            // order.
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.updowndoublei_item_rela_upone));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.updowndoublei_item_rela_updouble));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.updowndoublei_item_rela_downone));
            holder.getCellLayouts().add((RelativeLayout) v.findViewById(R.id.updowndoublei_item_rela_downdouble));

            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.updowndoublei_item_img_upone_win));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.updowndoublei_item_img_updouble_win));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.updowndoublei_item_img_downone_win));
            holder.getCellImagesA().add((ImageView) v.findViewById(R.id.updowndoublei_item_img_downdouble_win));

            holder.getCellNumbers().add((TextView) v.findViewById(R.id.updowndoublei_item_tv_logo_upone));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.updowndoublei_item_tv_logo_updouble));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.updowndoublei_item_tv_logo_downone));
            holder.getCellNumbers().add((TextView) v.findViewById(R.id.updowndoublei_item_tv_logo_downdouble));

            // Bounded by getOptionCount(6), which must stay within the four number views added
            // above.
            int len = BallSelectionManager.getOptionCount(6);
            for(int i=0;i<len;i++){
                activity.loadBDFontTypeFace((TextView) holder.getCellNumbers().get(i));
            }

            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.updowndoublei_item_tv_upone));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.updowndoublei_item_tv_updouble));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.updowndoublei_item_tv_downone));
            holder.getCellStatusTexts().add((TextView) v.findViewById(R.id.updowndoublei_item_tv_downdouble));

            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.updowndoublei_item_img_upone_rise));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.updowndoublei_item_img_updouble_rise));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.updowndoublei_item_img_downone_rise));
            holder.getCellImagesB().add((ImageView) v.findViewById(R.id.updowndoublei_item_img_downdouble_rise));

            bindHolderEvents(v, holder);
            holder.leftPanel.getLayoutParams().width = activity.screenWidth;
            v.setTag(holder);
        } else {
            holder = (SixCellHolder) v.getTag();
        }

        BallSelectionManager match = matchItem;
        bindItemState(holder, match);
        boolean[] menuValues = activity.getMenuValues((byte) 6);
        setupMenu(menuValues, holder, match, groupPos);

        holder.scrollContainer.scrollTo(0, 0);
        holder.priceText.setText(match.getLeagueName());
        holder.oddsText.setText(match.getHomeTeam());
        holder.resultText.setText(match.getAwayTeam());
        holder.teamAwayText.setText(match.xuhao_shu);

        int dataSize = match.getOdds().length;
        // As in the other cell rows, odds and arrows are set only when the odds array covers every
        // option.
        if (dataSize >= BallSelectionManager.getOptionCount(6)) {
            int len = BallSelectionManager.getOptionCount(6);
            for (int i = 0; i < len; i++) {
                BallItem otherBall = (BallItem) match.getBalls(6).get(i);
                ((TextView) holder.getCellStatusTexts().get(i)).setText(DateFormatter.formatDecimal(match.getOdds()[i].replace("a", "").replace("d", ""), 2));
                setArrowImage((ImageView) holder.getCellImagesB().get(i), match.getOdds()[i], otherBall.isSelected());
            }

        }

        if (activity.isBettingOpen()) {
            updateItemSelection(holder, match);
        } else {
            activity.showClosedItem(holder, match);
        }
        // Clicks on the four cells go to SixCellClickListener, which holds this holder, match and
        // group position.
        holder.setCellClickListener(new SixCellClickListener(this, holder, match, groupPos));
        holder.hintText.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        return v;
    }

    /**
     * Builds or rebinds the three-way row (type 5). It uses fixed win, draw and lose panels
     * instead of cell lists, and fills odds from the match's three odds getters.
     */
    private View buildWinLoseView(View convertView, final BallSelectionManager matchItem, int child, final int groupPos) {
        View v = convertView;
        final ThreeRowHolder holder;

        // Reuse requires a ThreeRowHolder tag; anything else is discarded and inflated again.
        if (v == null || !(v.getTag() instanceof ThreeRowHolder)) {
            v = null;
        }

        if (v == null) {
            holder = new ThreeRowHolder(activity, activity.holderContext);
            v = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_parent, null);
            holder.priceText = (TextView) v.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.teamHomeText = (TextView) v.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.iconSeven = (ImageView) v.findViewById(R.id.jc_itemhead_img_statue);
            holder.oddsText = (TextView) v.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.resultText = (TextView) v.findViewById(R.id.jc_itemhead_tv_kedui);
            holder.stakeText = (TextView) v.findViewById(R.id.jc_itemhead_tv_rangqiu);
            // The ids of these three row views are the ones handleBetClick compares against to
            // decide which flag to toggle.
            holder.rowOne = (LinearLayout) v.findViewById(R.id.jczq_winloseitem_btnwin);
            holder.rowTwo = (LinearLayout) v.findViewById(R.id.jczq_winloseitem_btndraw);
            holder.rowThree = (LinearLayout) v.findViewById(R.id.jczq_winloseitem_btnlose);
            holder.labelSeven = (TextView) v.findViewById(R.id.jczq_winloseitem_tv_rang);
            holder.leftPanel = (LinearLayout) v.findViewById(R.id.jczq_winloseitem_content);
            holder.rightPanel = (LinearLayout) v.findViewById(R.id.item_menu);
            holder.scrollContainer = (MyHorizontalScrollView) v.findViewById(R.id.item_scroll);

            holder.labelOne = (TextView) v.findViewById(R.id.jczq_winloseitem_tv_winsp);
            holder.labelTwo = (TextView) v.findViewById(R.id.jczq_winloseitem_tv_drawsp);
            holder.labelThree = (TextView) v.findViewById(R.id.jczq_winloseitem_tv_losesp);

            holder.teamAwayText = (TextView) v.findViewById(R.id.jc_itemhead_item_tvid);
            holder.iconTwo = (ImageView) v.findViewById(R.id.jczq_img_kedui);
            holder.iconOne = (ImageView) v.findViewById(R.id.jczq_img_zhudui);
            holder.iconThree = (ImageView) v.findViewById(R.id.jczq_img_ping);

            // winlose item add 3 textview
            holder.labelFour = (TextView) v.findViewById(R.id.jczq_winloseitem_tv_wintip);
            holder.labelFive = (TextView) v.findViewById(R.id.jczq_winloseitem_tv_drawtip);
            holder.labelSix = (TextView) v.findViewById(R.id.jczq_winloseitem_tv_losetip);

            // winlose item add 3 ImageView
            holder.iconFour = (ImageView) v.findViewById(R.id.jczq_img_win_winlogo);
            holder.iconFive = (ImageView) v.findViewById(R.id.jczq_img_draw_winlogo);
            holder.iconSix = (ImageView) v.findViewById(R.id.jczq_img_lose_winlogo);

            bindHolderEvents(v, holder);
            holder.leftPanel.getLayoutParams().width = activity.screenWidth;
            v.setTag(holder);
        } else {
            holder = (ThreeRowHolder) v.getTag();
        }

        BallSelectionManager match = matchItem;


        bindItemState(holder, match);
        boolean[] menuValues = activity.getMenuValues((byte) 5);
        setupMenu(menuValues, holder, match, groupPos);
        holder.scrollContainer.scrollTo(0, 0);

        holder.priceText.setText(match.getLeagueName());
        holder.oddsText.setText(match.getHomeTeam());
        holder.resultText.setText(match.getAwayTeam());

        // Only the exact string "0" hides the handicap label. Any other value, for example "-1",
        // is shown as "(-1)". A null handicap would throw here.
        if (match.getHandicap().equals("0")) {
            holder.labelSeven.setVisibility(View.GONE);
        } else {
            holder.labelSeven.setVisibility(View.VISIBLE);
            holder.labelSeven.setText("(" + match.getHandicap() + ")");
        }

        // The "a" and "d" trend markers are stripped before formatting. For example, "1.85d"
        // becomes "1.85" and is formatted through DateFormatter.formatDecimal with 2 decimals.
        holder.labelOne.setText(DateFormatter.formatDecimal(match.getWinOdds().replace("a", "").replace("d", ""), 2));
        holder.labelTwo.setText(DateFormatter.formatDecimal(match.getDrawOdds().replace("a", "").replace("d", ""), 2));
        holder.labelThree.setText(DateFormatter.formatDecimal(match.getLoseOdds().replace("a", "").replace("d", ""), 2));
        holder.teamAwayText.setText(match.xuhao_shu);

        if (activity.isBettingOpen()) {
            updateItemSelection(holder, match);
        } else {
            activity.showClosedItem(holder, match);
        }

        // One listener covers all three rows and receives the tapped row's id, which reaches
        // handleBetClick.
        holder.setRowClickListener(new GridCellClickListener(this, holder, match, groupPos));
        holder.hintText.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        return v;
    }

    /**
     * Builds or rebinds the two-way row (type 10). Besides the shared steps, it shows a sport
     * icon, adjusts the menu by sport, shows a handicap label and, for the first row only, extra
     * tip texts.
     */
    private View buildSfGuoguanView(View convertView, final BallSelectionManager matchItem, int child, final int groupPos) {


        View v = convertView;
        final TwoRowHolder holder;

        // Reuse requires a TwoRowHolder tag, so rows built for other types are inflated again.
        if (v == null || !(v.getTag() instanceof TwoRowHolder)) {
            v = null;
        }

        if (v == null) {
            holder = new TwoRowHolder(activity, activity.holderContext);
            v = inflater.inflate(R.layout.control_bd_sfguoguan_childitem_horiz_parent,
                    null);
            holder.priceText = (TextView) v.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.arrowImage = (ImageView) v.findViewById(R.id.bd_sfguoguanitem_img_icon);
            holder.teamHomeText = (TextView) v.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.iconSeven = (ImageView) v.findViewById(R.id.jc_itemhead_img_statue);
            holder.oddsText = (TextView) v.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.resultText = (TextView) v.findViewById(R.id.jc_itemhead_tv_kedui);

            // The win and lose containers carry the ids that handleBetClick compares for type 10.
            holder.rowViews = (LinearLayout) v.findViewById(R.id.bd_sfguoguanitem_btnwin);
            holder.rowTwo = (LinearLayout) v.findViewById(R.id.bd_sfguoguanitem_btnlose);
            holder.labelFive = (TextView) v.findViewById(R.id.bd_sfguoguanitem_tv_rang);
            holder.leftPanel = (LinearLayout) v.findViewById(R.id.bd_sfguoguanitem_content);
            holder.rightPanel = (LinearLayout) v.findViewById(R.id.item_menu);
            holder.scrollContainer = (MyHorizontalScrollView) v.findViewById(R.id.item_scroll);

            holder.labelOne = (TextView) v.findViewById(R.id.bd_sfguoguanitem_tv_winsp);
            holder.labelTwo = (TextView) v.findViewById(R.id.bd_sfguoguanitem_tv_losesp);

            holder.teamAwayText = (TextView) v.findViewById(R.id.jc_itemhead_item_tvid);

            holder.iconTwo = (ImageView) v.findViewById(R.id.bd_sfguoguan_img_loseup);
            holder.iconOne = (ImageView) v.findViewById(R.id.bd_sfguoguan_img_winup);

            // winlose item add 2 textview
            holder.labelThree = (TextView) v.findViewById(R.id.bd_sfguoguanitem_tv_win);
            holder.labelFour = (TextView) v.findViewById(R.id.bd_sfguoguanitem_tv_lose);

            // winlose item add 2 ImageView
            holder.iconFour = (ImageView) v.findViewById(R.id.bd_sfguoguan_win_winlogo);
            holder.iconSix = (ImageView) v.findViewById(R.id.bd_sfguoguan_lose_winlogo);

            // bindHolderEvents runs after scrollContainer is set, as it requires.
            bindHolderEvents(v, holder);
            holder.leftPanel.getLayoutParams().width = activity.screenWidth;
            v.setTag(holder);
        } else {
            holder = (TwoRowHolder) v.getTag();
        }

        BallSelectionManager match = matchItem;
        // An unknown or null sport name yields -1 and the image is cleared. Without that, a
        // recycled row would keep the previous match's icon.
        if (getSportIconRes(match.sportName) != -1) {
            ImageUtils.loadImage(activity.context, getSportIconRes(match.sportName), holder.arrowImage, null);
        } else {
            holder.arrowImage.setImageBitmap(null);
        }
        bindItemState(holder, match);

        // get base menu value
        boolean[] menuValues = activity.getMenuValues((byte) 10);
        // setup base menu
        if (StringUtils.isEmpty(match.sportName) || !(match.sportName.equals("足球") || match.sportName.equals("篮球"))) {
            // For any sport name other than the two matched strings, including an empty one, the
            // activity's flags are replaced with a fixed set whose last entry, the buy option, is
            // off.
            menuValues = new boolean[]{true, true, true, false};
        }
        // The match-details flag in slot 0 is never read by setupMenu.
        setupMenu(menuValues, holder, match, groupPos);
        holder.scrollContainer.scrollTo(0, 0);

        holder.priceText.setText(match.getLeagueName());
        holder.oddsText.setText(match.getHomeTeam());
        holder.resultText.setText(match.getAwayTeam());

        // The handicap text has its minus signs removed and is then parsed, so only a zero
        // magnitude hides the label. "-1.5" parses as 1.5 and is shown unchanged as "-1.5", while
        // "0" or "-0" hides it. Text that does not parse throws NumberFormatException.
        if (Double.parseDouble(match.handicapText.replace("-", "")) == 0) {
            holder.labelFive.setVisibility(View.GONE);
        } else {
            holder.labelFive.setVisibility(View.VISIBLE);
            holder.labelFive.setText(match.handicapText);
        }

        // The two odds texts map to win and lose. The trend markers are removed before formatting,
        // as in the other rows.
        holder.labelOne.setText(DateFormatter.formatDecimal(match.getWinOdds().replace("a", "").replace("d", ""), 2));
        holder.labelTwo.setText(DateFormatter.formatDecimal(match.getLoseOdds().replace("a", "").replace("d", ""), 2));
        holder.teamAwayText.setText(match.xuhao_shu);

        // The extra tip labels appear only on the first child of the first group, and only while
        // betting is open. Every other row, or a closed market, hides them.
        if (activity.isBettingOpen()) {
            updateItemSelection(holder, match);
            holder.labelThree.setVisibility(groupPos == 0 && child == 0 ? View.VISIBLE : View.GONE);
            holder.labelFour.setVisibility(groupPos == 0 && child == 0 ? View.VISIBLE : View.GONE);
        } else {
            activity.showClosedItem(holder, match);
            holder.labelThree.setVisibility(View.GONE);
            holder.labelFour.setVisibility(View.GONE);
        }

        // A new listener per bind carries the current match for the win and lose rows.
        holder.setRowClickListener(new RowCellClickListener(this, holder, match, groupPos));
        holder.hintText.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        return v;
    }

    /**
     * Maps a sport name to its icon drawable, matching exact strings only. It returns -1 for null
     * or unmatched names, and buildSfGuoguanView treats -1 as "clear the icon".
     */
    public int getSportIconRes(String sportName) {
        int res = -1;
        if (sportName != null) {
            if (sportName.equals("足球")) {
                res = R.drawable.bdsfguoguan_football;
            } else if (sportName.equals("篮球")) {
                res = R.drawable.bdsfguoguan_icon_basketball;
            } else if (sportName.equals("冰球")) {
                res = R.drawable.bdsfguoguan_icon_iceball;
            } else if (sportName.equals("橄榄球")) {
                res = R.drawable.bdsfguoguan_icon_afootball;
            } else if (sportName.equals("乒乓球")) {
                res = R.drawable.bdsfguoguan_icon_pingpong;
            } else if (sportName.equals("曲棍球")) {
                res = R.drawable.bdsfguoguan_icon_hockey;
            } else if (sportName.equals("沙滩排球")) {
                res = R.drawable.bdsfguoguan_icon_beachvolley;
            } else if (sportName.equals("排球")) {
                res = R.drawable.bdsfguoguan_icon_volleyball;
            } else if (sportName.equals("手球")) {
                res = R.drawable.bdsfguoguan_icon_handball;
            } else if (sportName.equals("羽毛球")) {
                res = R.drawable.bdsfguoguan_icon_badminton;
            } else if (sportName.equals("网球")) {
                res = R.drawable.bdsfguoguan_icon_tennis;
            } else if (sportName.equals("水球")) {
                res = R.drawable.bdsfguoguan_icon_waterpolo;
            }
        }
        return res;
    }

    /**
     * Chooses a row or cell background from two flags. A selected option uses the dan colour when
     * the match is a dan and the selected colour otherwise. An unselected option always gets the
     * normal colour, whatever the dan flag.
     */
    public int getStateColor(boolean isItemChecked, boolean isItemDan) {
        int color = R.color.jingcai_touzhu_normal;
        if (isItemDan && isItemChecked) {
            color = R.color.jingcai_touzhu_dan;
        } else if (!isItemDan && isItemChecked) {
            color = R.color.jingcai_touzhu_selected;
        }
        return activity.getColorFromRes(color);
    }

    /**
     * Dispatches on lottery type to the matching builder and returns the view it produced. For any
     * type outside 5 to 10, convertView is returned as given, which may be null.
     */
    public View createItemView(View convertView, BallSelectionManager match, int child, int groupPos) {

        if (activity.getLotteryType() == 5) {
            // winlose item
            convertView = this.buildWinLoseView(convertView, match, child, groupPos);
        } else if (activity.getLotteryType() == 6) {
            // updowndouble item
            convertView = this.buildUpDownDoubleView(convertView, match, child, groupPos);
        } else if (activity.getLotteryType() == 7) {
            // goals item
            convertView = this.buildGoalsView(convertView, match, child, groupPos);
        } else if (activity.getLotteryType() == 8) {
            // flatnegative item
            convertView = this.buildFlatNegativeView(convertView, match, child, groupPos);
        } else if (activity.getLotteryType() == 9) {
            // score item
            convertView = this.buildThreeTreeView(convertView, match, child, groupPos);
        } else if (activity.getLotteryType() == 10) {
            // sf guoguan item
            convertView = this.buildSfGuoguanView(convertView, match, child, groupPos);
        }
        return convertView;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child objects are not exposed. Rows are built straight from groups through getChildView.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    //获取组项
    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the group's own match count, so getMatch in getChildView must
        // accept every position below that count.
        return this.groups.get(groupPosition).getMatchCount();
    }

    @Override
    public View getChildView(final int groupPosition,
                             final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        View v = convertView;
        // Both positions are used directly against the groups list, so that list must not change
        // without notifyDataSetChanged.
        MatchGroup group = this.groups.get(groupPosition);
        BallSelectionManager match = group.getMatch(childPosition);
        return this.createItemView(v, match, childPosition, groupPosition);
    }

    public ArrayList<MatchGroup> getGroups() {
        return this.groups;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // The header count is the size of the current groups list, as set by the constructor,
        // setGroups or refreshGroups.
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }


    /**
     * Sets a group's counter text to picked/total and redraws the list. For example, 3 picked in a
     * group of 10 gives "3/10". With betting closed, the text is left unchanged but the redraw
     * still happens.
     */
    public void updateGroupProgress(int groupPos, int itemsCount) {
        MatchGroup group = this.groups.get(groupPos);
        if (activity.isBettingOpen()) {
            group.setCountText(itemsCount + "/" + group.getMatchCount());
        }

        notifyDataSetChanged();
    }

    /**
     * Binds one group header: the expand-state background, the title and the counter text. It also
     * records the group position for the shared touch listener.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View v = convertView;
        final ParentViewHolder holder;
        MatchGroup group = this.groups.get(groupPosition);

        // Headers reuse a view without checking its tag type, because every header uses the same
        // layout and the same ParentViewHolder.
        if (v == null) {
            v = inflater.inflate(R.layout.jingcaiparentitem, null);
            holder = new ParentViewHolder();
            holder.titleText = (TextView) v.findViewById(R.id.jingcaiparent_tv_title);
            holder.titleLayout = ((RelativeLayout) v.findViewById(R.id.jcparent_rela_title));
            holder.countText = (TextView) v.findViewById(R.id.jingcaiparent_tv_count);
            v.setTag(holder);
        } else {
            holder = (ParentViewHolder) v.getTag();
        }

        // The background reflects the expanded flag passed in on each bind, so the open and closed
        // looks follow the list's own state.
        holder.titleLayout.setBackgroundResource(isExpanded ? R.drawable.titlebgopen_new
                : R.drawable.titlebgclose_new);

        holder.titleText.setText(group.getTitle());

        holder.countText.setText(group.getCountText());


        // The position is stored under a keyed tag on every bind, because a recycled header may
        // now show a different group.
        v.setTag(R.id.tag_getview_parentid, groupPosition);
        v.setOnTouchListener(groupTouchListener);
        return v;
    }

    // 是否子项可点
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable through the list. All picking goes through the click
        // listeners attached to each row's cells.
        return false;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are all 0 and declared unstable, so the list view cannot use ids to keep row
        // identity across changes.
        return false;
    }

    /**
     * Resets a row to its base, unselected style for the active lottery type: neutral backgrounds,
     * text colours that depend on whether betting is open, hidden arrows and badges, and the
     * deadline text. Builders call it before updateItemSelection, and applyDetail does the same,
     * so selection colours always start from a clean row. The second parameter is the match whose
     * deadline is shown.
     */
    public void bindItemState(BaseHolder holder, BallSelectionManager menuResId) {
        // The holder is cast to the subclass for the current type, so a holder built for another
        // type throws ClassCastException here.
        if (activity.getLotteryType() == 5) {
            ThreeRowHolder cell = (ThreeRowHolder) holder;
            cell.teamHomeText.setTextColor(activity.getColorFromRes(R.color.jingcai_touzhu_text_gray));
            cell.iconSeven.setVisibility(View.VISIBLE);
            cell.oddsText.setTextColor(activity.getColorFromRes(R.color.black));
            cell.resultText.setTextColor(activity.getColorFromRes(R.color.black));
            cell.stakeText.setVisibility(View.GONE);
            cell.priceText.setTextColor(activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));
            cell.teamAwayText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            cell.rowOne.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
            cell.rowTwo.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
            cell.rowThree.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
            cell.labelOne.setTextColor(activity.isBettingOpen() ? activity.getColorFromRes(R.color.bd_sfguoguan_sp) : activity.getColorFromRes(R.color.text_enable));
            cell.labelTwo.setTextColor(activity.isBettingOpen() ? activity.getColorFromRes(R.color.bd_sfguoguan_sp) : activity.getColorFromRes(R.color.text_enable));
            cell.labelThree.setTextColor(activity.isBettingOpen() ? activity.getColorFromRes(R.color.bd_sfguoguan_sp) : activity.getColorFromRes(R.color.text_enable));
            cell.iconTwo.setVisibility(View.GONE);
            cell.iconOne.setVisibility(View.GONE);
            cell.iconThree.setVisibility(View.GONE);
            cell.labelFour.setVisibility(View.GONE);
            cell.labelFive.setVisibility(View.GONE);
            cell.labelSix.setVisibility(View.GONE);
            cell.iconFour.setVisibility(View.GONE);
            cell.iconFive.setVisibility(View.GONE);
            cell.iconSix.setVisibility(View.GONE);
            // The deadline is formatted by the match's getJiezhi_time with the pattern "hh-mm",
            // and a fixed suffix is appended.
            cell.teamHomeText.setText(menuResId.getJiezhi_time("hh-mm") + "截止");
            cell.bonusText.setVisibility(View.GONE);
            // The menu toggle label gets its default top drawable on every reset.
            cell.hintText.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
        } else if (activity.getLotteryType() == 6) {
            SixCellHolder cell = (SixCellHolder) holder;
            cell.teamHomeText.setTextColor(activity.getColorFromRes(R.color.jingcai_touzhu_text_gray));
            cell.iconSeven.setVisibility(View.VISIBLE);
            cell.oddsText.setTextColor(activity.getColorFromRes(R.color.black));
            cell.resultText.setTextColor(activity.getColorFromRes(R.color.black));
            cell.stakeText.setVisibility(View.GONE);
            cell.priceText.setTextColor(activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));
            cell.teamAwayText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);

            // All four cells get the normal background. Number and odds texts turn grey when
            // betting is closed, and both image overlays are hidden.
            int len = BallSelectionManager.getOptionCount(6);
            for (int i = 0; i < len; i++) {
                ((RelativeLayout) cell.getCellLayouts().get(i)).setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
                ((TextView) cell.getCellNumbers().get(i)).setTextColor(activity.getColorFromRes(activity.isBettingOpen() ? R.color.beidan_item_tv_color : R.color.text_enable));
                ((TextView) cell.getCellStatusTexts().get(i)).setTextColor(activity.getColorFromRes(activity.isBettingOpen() ? R.color.bd_sfguoguan_sp : R.color.text_enable));
                ((ImageView) cell.getCellImagesA().get(i)).setVisibility(View.GONE);
                ((ImageView) cell.getCellImagesB().get(i)).setVisibility(View.GONE);
            }

            cell.teamHomeText.setText(menuResId.getJiezhi_time("hh-mm") + "截止");
            cell.bonusText.setVisibility(View.GONE);
            cell.hintText.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
        } else if (activity.getLotteryType() == 7) {
            SevenCellHolder cell = (SevenCellHolder) holder;
            cell.teamHomeText.setTextColor(activity.getColorFromRes(R.color.jingcai_touzhu_text_gray));
            cell.iconSeven.setVisibility(View.VISIBLE);
            cell.oddsText.setTextColor(activity.getColorFromRes(R.color.black));
            cell.resultText.setTextColor(activity.getColorFromRes(R.color.black));
            cell.stakeText.setVisibility(View.GONE);
            cell.priceText.setTextColor(activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));
            cell.hintText.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);

            // Same per-cell reset over getOptionCount(7) cells.
            int end = BallSelectionManager.getOptionCount(7);
            for (int i = 0; i < end; i++) {
                ((ImageView) cell.getCellImagesB().get(i)).setVisibility(View.GONE);
                ((TextView) cell.getCellNumbers().get(i)).setTextColor(activity.getColorFromRes(activity.isBettingOpen() ? R.color.beidan_item_tv_color : R.color.text_enable));
                ((TextView) cell.getCellStatusTexts().get(i)).setTextColor(activity.getColorFromRes(activity.isBettingOpen() ? R.color.bd_sfguoguan_sp : R.color.text_enable));
                ((ImageView) cell.getCellImagesA().get(i)).setVisibility(View.GONE);
                ((RelativeLayout) cell.getCellLayouts().get(i)).setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
            }

            cell.teamHomeText.setText(menuResId.getJiezhi_time("hh-mm") + "截止");
            cell.bonusText.setVisibility(View.GONE);
            cell.hintText.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);

        } else if (activity.getLotteryType() == 8) {
            EightCellHolder cell = (EightCellHolder) holder;
            cell.teamHomeText.setTextColor(activity.getColorFromRes(R.color.jingcai_touzhu_text_gray));
            cell.iconSeven.setVisibility(View.VISIBLE);
            cell.oddsText.setTextColor(activity.getColorFromRes(R.color.black));
            cell.resultText.setTextColor(activity.getColorFromRes(R.color.black));
            cell.stakeText.setVisibility(View.GONE);
            cell.priceText.setTextColor(activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));
            cell.teamAwayText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            // Same per-cell reset over getOptionCount(8) cells.
            int len = BallSelectionManager.getOptionCount(8);
            for (int i = 0; i < len; i++) {
                ((ImageView) cell.getCellImagesB().get(i)).setVisibility(View.GONE);
                ((TextView) cell.getCellNumbers().get(i)).setTextColor(activity.getColorFromRes(activity.isBettingOpen() ? R.color.beidan_item_tv_color : R.color.text_enable));
                ((TextView) cell.getCellStatusTexts().get(i)).setTextColor(activity.getColorFromRes(activity.isBettingOpen() ? R.color.bd_sfguoguan_sp : R.color.text_enable));
                ((ImageView) cell.getCellImagesA().get(i)).setVisibility(View.GONE);
                ((RelativeLayout) cell.getCellLayouts().get(i)).setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
            }
            cell.teamHomeText.setText(menuResId.getJiezhi_time("hh-mm") + "截止");
            cell.bonusText.setVisibility(View.GONE);
            cell.hintText.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
        } else if (activity.getLotteryType() == 9) {
            NineCellHolder cell = (NineCellHolder) holder;
            cell.teamHomeText.setTextColor(activity.getColorFromRes(R.color.jingcai_touzhu_text_gray));
            cell.iconSeven.setVisibility(View.VISIBLE);
            cell.oddsText.setTextColor(activity.getColorFromRes(R.color.black));
            cell.resultText.setTextColor(activity.getColorFromRes(R.color.black));
            cell.stakeText.setVisibility(View.GONE);
            cell.priceText.setTextColor(activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));
            cell.teamAwayText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            // The loop runs getOptionCount(9) times over lists that hold six cells, so every
            // position from 5 on maps to the last, grid-opening cell.
            int len = BallSelectionManager.getOptionCount(9);

            for (int i = 0; i < len; i++) {
                // Cells 0 to 4 are reset like normal odds cells. The grid cell hides its number,
                // odds and overlays and shows the titleText2 prompt instead. updateItemSelection
                // may later replace that prompt with a summary of picks.
                if (i < 5) {
                    ((ImageView) cell.getCellImagesB().get(i)).setVisibility(View.GONE);
                    ((TextView) cell.getCellNumbers().get(i)).setTextColor(activity.getColorFromRes(activity.isBettingOpen() ? R.color.beidan_item_tv_color : R.color.text_enable));
                    ((TextView) cell.getCellStatusTexts().get(i)).setTextColor(activity.getColorFromRes(activity.isBettingOpen() ? R.color.bd_sfguoguan_sp : R.color.text_enable));
                    ((ImageView) cell.getCellImagesA().get(i)).setVisibility(View.GONE);
                    ((RelativeLayout) cell.getCellLayouts().get(i)).setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
                } else {
                    ((ImageView) cell.getCellImagesB().get(i)).setVisibility(View.GONE);
                    ((TextView) cell.getCellNumbers().get(i)).setVisibility(View.GONE);
                    ((ImageView) cell.getCellImagesA().get(i)).setVisibility(View.GONE);
                    ((TextView) cell.getCellStatusTexts().get(i)).setVisibility(View.GONE);
                    cell.titleText2.setVisibility(View.VISIBLE);
                    ((RelativeLayout) cell.getCellLayouts().get(i)).setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
                }
            }
            cell.bonusText.setVisibility(View.GONE);
            cell.teamHomeText.setText(menuResId.getJiezhi_time("hh-mm") + "截止");

        } else if (activity.getLotteryType() == 10) {

            // The two-way reset covers only the win and lose views that buildSfGuoguanView looked
            // up.
            TwoRowHolder cell = (TwoRowHolder) holder;
            cell.teamHomeText.setTextColor(activity.getColorFromRes(R.color.jingcai_touzhu_text_gray));
            cell.iconSeven.setVisibility(View.VISIBLE);
            cell.oddsText.setTextColor(activity.getColorFromRes(R.color.black));
            cell.resultText.setTextColor(activity.getColorFromRes(R.color.black));
            cell.priceText.setTextColor(activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));
            cell.teamAwayText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);

            cell.rowViews.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
            cell.rowTwo.setBackgroundColor(activity.getColorFromRes(R.color.jingcai_touzhu_normal));
            cell.labelOne.setTextColor(activity.isBettingOpen() ? activity.getColorFromRes(R.color.bd_sfguoguan_sp) : activity.getColorFromRes(R.color.text_enable));
            cell.labelTwo.setTextColor(activity.isBettingOpen() ? activity.getColorFromRes(R.color.bd_sfguoguan_sp) : activity.getColorFromRes(R.color.text_enable));

            cell.iconOne.setVisibility(View.GONE);
            cell.iconTwo.setVisibility(View.GONE);

            // winlose item add 2 textview
            cell.labelThree.setVisibility(View.GONE);
            cell.labelFour.setVisibility(View.GONE);

            // winlose item add 2 ImageView
            cell.iconFour.setVisibility(View.GONE);
            cell.iconSix.setVisibility(View.GONE);
            cell.teamHomeText.setText(menuResId.getJiezhi_time("hh-mm") + "截止");
            cell.bonusText.setVisibility(View.GONE);
            cell.hintText.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
        }
    }

    /**
     * Plays the detail animation for a row's analysis panels. It returns immediately whenever
     * hasAnalysis is false. Otherwise it picks an animation from the numeric rating in
     * recommendInfo[0], reveals up to three panels according to the digits in recommendInfo[1],
     * and remembers the holder in lastMenuHolder.
     */
    public void showMenuAnimation(BeiDanDetailHolder holder, BallSelectionManager itemData) {
        if (!hasAnalysis(itemData)) {
            return;
        }
        // Rating thresholds: at least 5.0 uses duck_5, from 4.0 up to 5.0 uses duck_4, and
        // anything lower or non-numeric keeps duck_1_3. For example, "4.5" selects duck_4.
        int animationResId = R.anim.duck_1_3;
        if (StringUtils.isNumeric(itemData.recommendInfo[0])) {
            double reviews = Double.parseDouble(itemData.recommendInfo[0]);
            if (reviews >= 5.0d) {
                animationResId = R.anim.duck_5;
            } else if (reviews >= 4.0d && reviews < 5.0d) {
                animationResId = R.anim.duck_4;
            }
        }

        // When another row was animated last, its panels are hidden and the animations on this
        // holder's three texts are cleared before new ones start.
        if (lastMenuHolder != null && lastMenuHolder != holder) {
            lastMenuHolder.rowPanelOne.setVisibility(View.GONE);
            lastMenuHolder.rowPanelTwo.setVisibility(View.GONE);
            lastMenuHolder.rowPanelThree.setVisibility(View.GONE);
            holder.summaryText.clearAnimation();
            holder.noteText.clearAnimation();
            holder.footerText.clearAnimation();
        }

        Animation anim = AnimationUtils.loadAnimation(activity.context, animationResId);
        // The fill-after flag keeps each animated text in its end state instead of snapping back.
        anim.setFillAfter(true);
        // Each digit switches one panel on: "3" the first, "1" the second and "0" the third. For
        // example, "31" reveals the first two, and a string with none of them reveals nothing. All
        // three views share one Animation instance.
        if (itemData.recommendInfo[1].indexOf("3") != -1) {
            holder.rowPanelOne.setVisibility(View.VISIBLE);
            holder.summaryText.startAnimation(anim);
        }

        if (itemData.recommendInfo[1].indexOf("1") != -1) {
            holder.rowPanelTwo.setVisibility(View.VISIBLE);
            holder.noteText.startAnimation(anim);
        }
        if (itemData.recommendInfo[1].indexOf("0") != -1) {
            holder.rowPanelThree.setVisibility(View.VISIBLE);
            holder.footerText.startAnimation(anim);
        }
        lastMenuHolder = holder;
    }

    /**
     * Replaces the groups list without notifying the list view; any redraw has to be requested
     * separately.
     */
    public void setGroups(ArrayList<MatchGroup> groups) {
        this.groups = groups;
    }

    /**
     * Shows or hides the swipe menu entries from the given flags, sets the toggle label, colours
     * the visible entries, sizes the menu part of the scroller, and rewires the entry listeners to
     * the current match. Slots 1 to 3 are read as analysis, dan and buy; slot 0 is not read.
     */
    public void setupMenu(boolean[] menuValues, BeiDanDetailHolder holder, BallSelectionManager match, int groupPos) {
        // Arrays longer than four entries return before anything changes, so the row keeps
        // whatever menu it had from its previous bind.
        if (menuValues.length > 4) {
            return;
        }

        // the match-details entry is always hidden
        final boolean hasMatchDetails = false;
        boolean hasAnalysis = menuValues[1];
        boolean hasDan = menuValues[2];
        boolean hasBuy = menuValues[3];

        if (!activity.isBettingOpen()) {
        }
        // hasAnalysis returns false, so the analysis entry is always turned off here, whatever
        // menuValues[1] says.
        if (!hasAnalysis(match)) {
            hasAnalysis = false;
        }

        // The details entry and the total entry are always hidden, so at most the analysis and buy
        // entries become visible.
        holder.titleText.setVisibility(hasMatchDetails ? View.VISIBLE : View.GONE);
        holder.subtitleText.setVisibility(hasAnalysis ? View.VISIBLE : View.GONE);
        holder.totalText.setVisibility(View.GONE);
        holder.amountText.setVisibility(hasBuy ? View.VISIBLE : View.GONE);


        // The label starts as the default single character. The later branches would change it,
        // but with hasMatchDetails fixed false and hasAnalysis forced false, neither can run.
        holder.hintText.setText("析");
        if (hasMatchDetails) {
            holder.hintText.setText("析  胆");
            if (!hasBuy) {
                holder.hintText.setText("胆");
            }
        }
        if (hasAnalysis) {
            holder.hintText.setText("析  荐");
        }

        // The visible entries take the three menu colours in order, so the first visible entry
        // always gets the first colour. A fourth visible entry would get no colour, because the
        // loop stops when the colours run out.
        View[] menuViews = new View[]{holder.titleText, holder.subtitleText, holder.totalText, holder.amountText};
        int[] menuColors = new int[]{R.color.jc_item_menu_1,
                R.color.jc_item_menu_2, R.color.jc_item_menu_3};

        int viewCount = menuViews.length;
        int colorCount = menuColors.length;
        for (int i = 0, j = 0; i < viewCount && j < colorCount; i++) {
            if (menuViews[i].getVisibility() == View.VISIBLE) {
                menuViews[i].setBackgroundColor(activity.resources.getColor(menuColors[j]));
                j++;
            }
        }

        // The width is measured in padding units. itemWidth is a fifth of the screen and
        // itemPadding is the rest divided by 11. On a 1080-pixel screen that gives 216 and 864 /
        // 11 = 78, with integer division.
        int itemWidth = activity.screenWidth / 5;
        int itemPadding = (activity.screenWidth - itemWidth) / 11;


        // Each shown entry adds padding units: 2 for details, 3 each for analysis, dan and buy.
        // With dan on and buy off on a 1080-pixel screen, i is 3 and the menu is 234 pixels wide.
        int i = 0;
        if (hasMatchDetails) {
            i += 2;
        }
        if (hasAnalysis) {
            i += 3;
        }
        if (hasDan) {
            i += 3;
        }
        if (hasBuy) {
            i += 3;
        }
        int menuWidth = i * itemPadding;

        // 设置菜单宽度
        holder.rightPanel.getLayoutParams().width = menuWidth;
        // The scroller gets the screen width minus the menu width. In the 1080-pixel example that
        // is 1080 - 234 = 846.
        holder.scrollContainer.setOffsetScrollX(activity.screenWidth - menuWidth);


        // set up listener
        holder.subtitleText.setOnClickListener(new DetailConfirmClickListener(this, holder, match));
        // Every entry gets a new listener on each bind, including hidden ones, so a recycled row
        // never acts on the match it showed before.
        holder.amountText.setOnClickListener(new BetConfirmClickListener(this, holder, match));
        holder.totalText.setOnClickListener(new MatchDetailsClickListener(this, holder, match));
        holder.titleText.setOnClickListener(new SubmitBetClickListener(this, holder, match, groupPos));
    }

    /**
     * Sets every group's counter to "0/total" while betting is open. For example, a group of 12
     * matches shows "0/12". It does nothing when groups is null, and it does not call
     * notifyDataSetChanged.
     */
    public void resetGroupProgress() {
        if (this.groups != null) {
            for (int i = 0; i < this.groups.size(); i++) {
                MatchGroup group = this.groups.get(i);
                if (activity.isBettingOpen()) {
                    group.setCountText("0/" + group.getMatchCount());
                }
            }
        }
    }

    /**
     * Paints the current picks of a match onto a row that bindItemState has already reset.
     * Selected options get white text and the selected or dan background, and unselected ones get
     * the normal colours. The match id badge and league text switch to the dan style when the
     * match is a dan. Builders call it only while betting is open; handleBetClick calls it after
     * each toggle.
     */
    public void updateItemSelection(BaseHolder holder, BallSelectionManager menuResId) {
        if (activity.getLotteryType() == 5) {

            ThreeRowHolder cell = (ThreeRowHolder) holder;
            // Background colours come from getStateColor, so a match marked dan turns all its
            // selected rows the dan colour at once.
            cell.rowOne.setBackgroundColor(getStateColor(menuResId.isWinSelected(), menuResId.isDan()));
            cell.rowTwo.setBackgroundColor(getStateColor(menuResId.isDrawSelected(), menuResId.isDan()));
            cell.rowThree.setBackgroundColor(getStateColor(menuResId.isLoseSelected(), menuResId.isDan()));
            cell.labelOne.setTextColor((menuResId.isWinSelected() ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.bd_sfguoguan_sp)));
            cell.labelTwo.setTextColor((menuResId.isDrawSelected() ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.bd_sfguoguan_sp)));
            cell.labelThree.setTextColor((menuResId.isLoseSelected() ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.bd_sfguoguan_sp)));

            // The draw arrow goes to iconThree and the lose arrow to iconTwo, matching the view
            // ids looked up in buildWinLoseView.
            setArrowImage((ImageView) cell.iconOne, menuResId.getWinOdds(), menuResId.isWinSelected());
            setArrowImage((ImageView) cell.iconThree, menuResId.getDrawOdds(), menuResId.isDrawSelected());
            setArrowImage((ImageView) cell.iconTwo, menuResId.getLoseOdds(), menuResId.isLoseSelected());

            // The three tip labels follow the match's showTips flag. Their text turns white on a
            // selected row so it stays readable against the coloured background.
            cell.labelFour.setVisibility(menuResId.showTips ? View.VISIBLE : View.GONE);
            cell.labelFive.setVisibility(menuResId.showTips ? View.VISIBLE : View.GONE);
            cell.labelSix.setVisibility(menuResId.showTips ? View.VISIBLE : View.GONE);

            if(menuResId.showTips){
                cell.labelFour.setTextColor(menuResId.isWinSelected()?Color.WHITE:activity.getColorFromRes(R.color.beidan_item_tv_color));
                cell.labelFive.setTextColor(menuResId.isDrawSelected()?Color.WHITE:activity.getColorFromRes(R.color.beidan_item_tv_color));
                cell.labelSix.setTextColor(menuResId.isLoseSelected()?Color.WHITE:activity.getColorFromRes(R.color.beidan_item_tv_color));
            }

            cell.teamAwayText.setBackgroundResource(menuResId.isDan() ? R.drawable.control_threetree_itemid_new_selected_dan : R.drawable.control_threetree_itemid_new_normal);
            cell.priceText.setTextColor(menuResId.isDan() ? activity.getColorFromRes(R.color.jingcai_touzhu_dan) : activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));
        } else if (activity.getLotteryType() == 6) {
            SixCellHolder cell = (SixCellHolder) holder;
            // The loop reads ball i and cell i together. The match's ball list for type 6 must
            // therefore have at least getOptionCount(6) entries.
            int end = BallSelectionManager.getOptionCount(6);
            for (int i = 0; i < end; i++) {
                TextView status = (TextView) cell.getCellStatusTexts().get(i);
                TextView index = (TextView) cell.getCellNumbers().get(i);
                RelativeLayout layout = (RelativeLayout) cell.getCellLayouts().get(i);
                BallItem otherBall = (BallItem) menuResId.getBalls(activity.getLotteryType()).get(i);

                if (otherBall.isSelected()) {
                    status.setTextColor(activity.getColorFromRes(R.color.white));
                    index.setTextColor(activity.getColorFromRes(R.color.white));
                    layout.setBackgroundColor(getStateColor(true, menuResId.isDan()));
                } else {
                    status.setTextColor(activity.getColorFromRes(R.color.bd_sfguoguan_sp));
                    index.setTextColor(activity.getColorFromRes(R.color.beidan_item_tv_color));
                    layout.setBackgroundColor(getStateColor(false, menuResId.isDan()));
                }
                ((RelativeLayout) cell.getCellLayouts().get(i)).setBackgroundColor(getStateColor(((BallItem) menuResId.getBalls(activity.getLotteryType()).get(i)).isSelected(), menuResId.isDan()));
            }
            cell.teamAwayText.setBackgroundResource(menuResId.isDan() ? R.drawable.control_threetree_itemid_new_selected_dan : R.drawable.control_threetree_itemid_new_normal);
            cell.priceText.setTextColor(menuResId.isDan() ? activity.getColorFromRes(R.color.jingcai_touzhu_dan) : activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));

        } else if (activity.getLotteryType() == 7) {
            SevenCellHolder cell = (SevenCellHolder) holder;
            int end = BallSelectionManager.getOptionCount(activity.getLotteryType());
            for (int i = 0; i < end; i++) {
                TextView status = (TextView) cell.getCellStatusTexts().get(i);
                TextView index = (TextView) cell.getCellNumbers().get(i);
                RelativeLayout layout = (RelativeLayout) cell.getCellLayouts().get(i);
                BallItem otherBall = (BallItem) menuResId.getBalls(activity.getLotteryType()).get(i);

                if (otherBall.isSelected()) {
                    status.setTextColor(activity.getColorFromRes(R.color.white));
                    index.setTextColor(activity.getColorFromRes(R.color.white));
                    layout.setBackgroundColor(getStateColor(true, menuResId.isDan()));
                } else {
                    status.setTextColor(activity.getColorFromRes(R.color.bd_sfguoguan_sp));
                    index.setTextColor(activity.getColorFromRes(R.color.beidan_item_tv_color));
                    layout.setBackgroundColor(getStateColor(false, menuResId.isDan()));
                }
            }
            cell.teamAwayText.setBackgroundResource(menuResId.isDan() ? R.drawable.control_threetree_itemid_new_selected_dan : R.drawable.control_threetree_itemid_new_normal);
            cell.priceText.setTextColor(menuResId.isDan() ? activity.getColorFromRes(R.color.jingcai_touzhu_dan) : activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));

        } else if (activity.getLotteryType() == 8) {
            EightCellHolder cell = (EightCellHolder) holder;
            int end = BallSelectionManager.getOptionCount(activity.getLotteryType());
            for (int i = 0; i < end; i++) {
                TextView status = (TextView) cell.getCellStatusTexts().get(i);
                TextView index = (TextView) cell.getCellNumbers().get(i);
                RelativeLayout layout = (RelativeLayout) cell.getCellLayouts().get(i);
                BallItem otherBall = (BallItem) menuResId.getBalls(activity.getLotteryType()).get(i);

                if (otherBall.isSelected()) {
                    status.setTextColor(activity.getColorFromRes(R.color.white));
                    index.setTextColor(activity.getColorFromRes(R.color.white));
                    layout.setBackgroundColor(getStateColor(true, menuResId.isDan()));
                } else {
                    status.setTextColor(activity.getColorFromRes(R.color.bd_sfguoguan_sp));
                    index.setTextColor(activity.getColorFromRes(R.color.beidan_item_tv_color));
                    layout.setBackgroundColor(getStateColor(false, menuResId.isDan()));
                }
            }

            cell.teamAwayText.setBackgroundResource(menuResId.isDan() ? R.drawable.control_threetree_itemid_new_selected_dan : R.drawable.control_threetree_itemid_new_normal);
            cell.priceText.setTextColor(menuResId.isDan() ? activity.getColorFromRes(R.color.jingcai_touzhu_dan) : activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));

        } else if (activity.getLotteryType() == 9) {
            NineCellHolder cell = (NineCellHolder) holder;
            // The score loop runs over every ball of the match, not over the cells. Balls that
            // toGameValue and toCodeIndex tie to a cell are painted in place, and the rest are
            // collected for the grid cell.
            int end = menuResId.getBalls(activity.getLotteryType()).size();

            // Accumulates, each followed by a space, the labels of selected balls that have no
            // cell of their own. For example, selected balls labelled "L1" and "L2" give "L1 L2 ".
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < end; i++) {
                BallItem match = (BallItem) menuResId.getBalls(activity.getLotteryType()).get(i);

                // A -1 from toCodeIndex means the ball is shown only through the grid cell, so its
                // label is added only when it is picked, and no cell is recoloured for it.
                int idx = cell.toCodeIndex(i);
                if (idx == -1) {
                    if (match.isSelected()) {
                        buf.append(match.getLabel() + " ");
                    }
                    continue;
                }
                TextView status = (TextView) cell.getCellStatusTexts().get(idx);
                TextView index = (TextView) cell.getCellNumbers().get(idx);
                RelativeLayout layout = (RelativeLayout) cell.getCellLayouts().get(idx);

                if (match.isSelected()) {
                    status.setTextColor(activity.getColorFromRes(R.color.white));
                    index.setTextColor(activity.getColorFromRes(R.color.white));
                    layout.setBackgroundColor(getStateColor(true, menuResId.isDan()));
                } else {
                    status.setTextColor(activity.getColorFromRes(R.color.bd_sfguoguan_sp));
                    index.setTextColor(activity.getColorFromRes(R.color.beidan_item_tv_color));
                    layout.setBackgroundColor(getStateColor(false, menuResId.isDan()));
                }
            }

            // When any extra pick exists, cell 5 takes the selected colour and shows the collected
            // labels passed through StringUtils.ellipsize with 7, replacing the grid prompt. With
            // no extra picks, the prompt that bindItemState made visible stays.
            if (buf.length() > 0) {
                TextView index = (TextView) cell.getCellNumbers().get(5);
                RelativeLayout layout = (RelativeLayout) cell.getCellLayouts().get(5);
                layout.setBackgroundColor(getStateColor(true, menuResId.isDan()));
                index.setText(StringUtils.ellipsize(buf.toString(), false, 7));
                index.setVisibility(View.VISIBLE);
                index.setTextColor(activity.getColorFromRes(R.color.white));
                cell.titleText2.setVisibility(View.GONE);
            }

            cell.teamAwayText.setBackgroundResource(menuResId.isDan() ? R.drawable.control_threetree_itemid_new_selected_dan : R.drawable.control_threetree_itemid_new_normal);
            cell.priceText.setTextColor(menuResId.isDan() ? activity.getColorFromRes(R.color.jingcai_touzhu_dan) : activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));

        } else if (activity.getLotteryType() == 10) {
            // The two-way row colours its win and lose containers from the two flags. The draw
            // flag plays no part in this type.
            TwoRowHolder cell = (TwoRowHolder) holder;
            cell.rowViews.setBackgroundColor(getStateColor(menuResId.isWinSelected(), menuResId.isDan()));
            cell.rowTwo.setBackgroundColor(getStateColor(menuResId.isLoseSelected(), menuResId.isDan()));
            cell.labelOne.setTextColor(menuResId.isWinSelected() ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.bd_sfguoguan_sp));
            cell.labelTwo.setTextColor(menuResId.isLoseSelected() ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.bd_sfguoguan_sp));
            // The handicap label follows the win selection only: white when win is picked, red
            // otherwise.
            cell.labelFive.setTextColor(menuResId.isWinSelected() ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.red));

            setArrowImage((ImageView) cell.iconOne, menuResId.getWinOdds(), menuResId.isWinSelected());
            setArrowImage((ImageView) cell.iconTwo, menuResId.getLoseOdds(), menuResId.isLoseSelected());
            cell.teamAwayText.setBackgroundResource(menuResId.isDan() ? R.drawable.control_threetree_itemid_new_selected_dan : R.drawable.control_threetree_itemid_new_normal);
            cell.priceText.setTextColor(menuResId.isDan() ? activity.getColorFromRes(R.color.jingcai_touzhu_dan) : activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));
        }
    }

    /**
     * Re-reads the groups list from the activity. Like setGroups, it does not redraw the list.
     */
    public void refreshGroups() {
        this.groups = activity.getMatchGroups();
    }

    /**
     * Hook declared by BeiDanBinder for cell taps; it forwards to handleBetClick with the tapped
     * view id.
     */
    @Override
    void onCellClick(int viewId, BeiDanBaseHolder holder, BallSelectionManager bet, int groupPos) {
        handleBetClick(viewId, holder, bet, groupPos);
    }

    /**
     * Restyles a row from scratch: reset first, then paint the picks, the same order every builder
     * uses.
     */
    @Override
    void applyDetail(BeiDanBaseHolder holder, BallSelectionManager bet) {
        bindItemState(holder, bet);
        updateItemSelection(holder, bet);
    }

    /**
     * Hook that forwards to showMenuAnimation for the given detail holder and match.
     */
    @Override
    void confirmDetail(BeiDanDetailHolder holder, BallSelectionManager bet) {
        showMenuAnimation(holder, bet);
    }
}
