/*
 * Supplies the rows of an expandable match list: one header row per MatchGroup and one child row
 * per match item, drawn in a layout chosen from the activity's current play type. getChildView
 * fetches the item from its group and hands it to getItemView, which dispatches to one bind method
 * per play type. Each bind method reuses a recycled row only when its tag holds the matching
 * holder class; otherwise it inflates a layout and caches the views in a new holder, and in both
 * cases it then rebinds every match field. Selection state, play type, fonts, colors and most
 * binding helpers live on the JingcaiZuQiuNewAcitivity instance, and the group list is shared with
 * it by reference. The count shown in each group header is a string kept on the MatchGroup and
 * refreshed through updateSelectedCount or resetSelectedCounts.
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

import com.sylevo.caibowin.R;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.data.model.MatchGroup;
import com.sylevo.core.model.ParentViewHolder;
import com.sylevo.core.holder.BaseHolder;
import com.zentarex.common.DateFormatter;
import com.zentarex.widget.MyHorizontalScrollView;

import java.util.ArrayList;

/**
 * Ids are not stable, and getChild and getGroup return null, so the list view works only by
 * position. All match data reaches the rows through the groups list and the activity.
 */
class JingcaiZuQiuExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Every bind method calls back into this activity for the play type, selection binding, status
     * binding, fonts, colors and itemContentWidth. The adapter therefore works only with the
     * activity passed at construction.
     */
    final JingcaiZuQiuNewAcitivity activity;
    /**
     * One listener instance is shared by every group header. getGroupView stores each header's
     * group position under R.id.tag_getview_parentid before attaching it, so the position can be
     * read from whichever header view is touched. The listener is given this adapter when it is
     * built.
     */
    View.OnTouchListener touchListener = new GroupToggleTouchListener(this);
    LayoutInflater inflater;
    /**
     * Holds the same list object the activity returned at construction, so in-place changes the
     * activity makes show up here. A replacement list reaches the adapter only through setGroups.
     */
    ArrayList<MatchGroup> groups;

    /**
     * The context is used only to create the LayoutInflater for every row and header. The activity
     * supplies everything else the rows need.
     */
    public JingcaiZuQiuExpandableAdapter(JingcaiZuQiuNewAcitivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        // Read once here. getGroupCount, getChildrenCount and getChildView all index into this
        // list, so it must be non-null before the list view first asks for rows.
        this.groups = activity.getMatchGroups();
    }

    /**
     * This binds one match in the nine-option layout used for play type 4. It inflates and caches
     * views only when no matching recycled row is given, then rebinds every field so a recycled
     * row shows nothing from its previous match. convertIndex is unused here, and groupIndex is the group position.
     */
    private View bindBeidanFlatNegativeView(View view, BallSelectionManager flatNegativeItem, int convertIndex, int groupIndex) {
        // reusableView stays null whenever a fresh row has to be built: either no row was offered,
        // or the offered row belongs to another play type's layout.
        View reusableView;
        EightRowViewHolder eightRowViewHolder;
        // A null view also passes this test, but reusableView is then null and the inflation
        // branch runs. The cast in the reuse branch therefore only ever sees an EightRowViewHolder
        // tag.
        if (view == null || (view.getTag() instanceof EightRowViewHolder)) {
            reusableView = view;
        } else {
            reusableView = null;
        }
        if (reusableView == null) {
            eightRowViewHolder = new EightRowViewHolder(this.activity, this.activity.itemScrollListener);
            // Inflating with a null parent leaves the root without parent layout params. The
            // content width is forced further down through leftPanel's layout params instead.
            view = this.inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidanflatnegative_parent, null);
            eightRowViewHolder.titleLabel = (TextView) view.findViewById(R.id.jc_itemhead_tv_leaguename);
            eightRowViewHolder.deadlineText = (TextView) view.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            eightRowViewHolder.iconHandicap = (ImageView) view.findViewById(R.id.jc_itemhead_img_statue);
            eightRowViewHolder.hostText = (TextView) view.findViewById(R.id.jc_itemhead_tv_zhudui);
            eightRowViewHolder.guestText = (TextView) view.findViewById(R.id.jc_itemhead_tv_kedui);
            eightRowViewHolder.drawText = (TextView) view.findViewById(R.id.jc_itemhead_tv_rangqiu);
            eightRowViewHolder.timeText = (TextView) view.findViewById(R.id.jc_itemhead_item_tvid);
            eightRowViewHolder.leftPanel = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_content);
            eightRowViewHolder.rightPanel = (LinearLayout) view.findViewById(R.id.item_menu);
            eightRowViewHolder.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.item_scroll);
            eightRowViewHolder.singleTag = (TextView) view.findViewById(R.id.jczq_winorlose_danguan_tag);
            eightRowViewHolder.extraText = (TextView) view.findViewById(R.id.jc_itemhead_tv_match);
            // The five lists are cleared before filling, so each ends up with exactly nine entries
            // in option order, index 0 first. Every later get(i) relies on that order.
            eightRowViewHolder.getRowLayouts().clear();
            eightRowViewHolder.getTextViews().clear();
            eightRowViewHolder.getBadgeIcons().clear();
            eightRowViewHolder.getIconViews().clear();
            eightRowViewHolder.getLabelViews().clear();
            // Rows are added in index order 0 to 8, so position i in every list of this holder
            // refers to the same option cell.
            eightRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanflatnegitave_item_rela_0));
            eightRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanflatnegitave_item_rela_1));
            eightRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanflatnegitave_item_rela_2));
            eightRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanflatnegitave_item_rela_3));
            eightRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanflatnegitave_item_rela_4));
            eightRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanflatnegitave_item_rela_5));
            eightRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanflatnegitave_item_rela_6));
            eightRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanflatnegitave_item_rela_7));
            eightRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanflatnegitave_item_rela_8));
            eightRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_logo_0));
            eightRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_logo_1));
            eightRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_logo_2));
            eightRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_logo_3));
            eightRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_logo_4));
            eightRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_logo_5));
            eightRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_logo_6));
            eightRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_logo_7));
            eightRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_logo_8));
            // This loop indexes the nine logo views by option count. getOptionCount(4) must not
            // exceed 9, or get(i) throws IndexOutOfBoundsException. A smaller count leaves the
            // last views with their default typeface.
            int optionCount = BallSelectionManager.getOptionCount(4);
            int i = 0;
            while (i < optionCount) {
                this.activity.loadBDFontTypeFace((TextView) eightRowViewHolder.getTextViews().get(i));
                i++;
            }
            // The badge icon at position i receives the trend marker for odds[i] through
            // setRiseIcon during each bind.
            eightRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_rise_0));
            eightRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_rise_1));
            eightRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_rise_2));
            eightRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_rise_3));
            eightRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_rise_4));
            eightRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_rise_5));
            eightRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_rise_6));
            eightRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_rise_7));
            eightRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_rise_8));
            // These win icons are not touched in this method. They are only stored on the holder
            // that bindSelection and the row click listener receive.
            eightRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_win_0));
            eightRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_win_1));
            eightRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_win_2));
            eightRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_win_3));
            eightRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_win_4));
            eightRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_win_5));
            eightRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_win_6));
            eightRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_win_7));
            eightRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanflatnegitave_item_img_win_8));
            eightRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_0));
            eightRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_1));
            eightRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_2));
            eightRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_3));
            eightRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_4));
            eightRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_5));
            eightRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_6));
            eightRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_7));
            eightRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanflatnegitave_item_tv_8));
            // initItemMenu runs after every view is looked up and before the holder becomes the
            // tag, so it works on a fully populated holder.
            this.activity.initItemMenu(view, eightRowViewHolder);
            // The content panel is set to itemContentWidth, which leaves the item_menu panel
            // beyond it inside the horizontal scroll view. The scrollTo(0, 0) in each bind then
            // brings the content back into view.
            eightRowViewHolder.leftPanel.getLayoutParams().width = this.activity.itemContentWidth;
            // Storing the holder as the tag is what lets the instanceof test at the top of this
            // method accept the row on its next recycle.
            view.setTag(eightRowViewHolder);
        } else {
            // Reuse skips every findViewById call and font load; only the per-match binding below
            // runs.
            eightRowViewHolder = (EightRowViewHolder) reusableView.getTag();
            view = reusableView;
        }
        // Shared header fields go through bindMatchHeader before this method writes its own
        // single-bet, selection, text, odds and status fields.
        this.activity.bindMatchHeader((BaseHolder) eightRowViewHolder, flatNegativeItem);
        // The single-bet tag is decided only when singleMap has entries; otherwise its visibility
        // is left as is, which on a recycled row is whatever the previous match set. An empty
        // singleString shows the tag, and a "0" entry holding "0" hides it. Otherwise the tag
        // shows only when the entry keyed by the current play type equals that key, for example
        // key "4" holding "4" while the play type is 4.
        if (!(flatNegativeItem.getSingleMap() == null || flatNegativeItem.getSingleMap().size() <= 0)) {
            if (flatNegativeItem.getSingleString().equals("")) {
                eightRowViewHolder.singleTag.setVisibility(View.VISIBLE);
            } else if (((String) flatNegativeItem.getSingleMap().get("0")).equals("0")) {
                eightRowViewHolder.singleTag.setVisibility(View.GONE);
            } else if (((String) flatNegativeItem.getSingleMap().get(String.valueOf(this.activity.getPlayType()))).equals(String.valueOf(this.activity.getPlayType()))) {
                eightRowViewHolder.singleTag.setVisibility(View.VISIBLE);
            } else {
                eightRowViewHolder.singleTag.setVisibility(View.GONE);
            }
        }
        // getPlayCode(4) supplies the code for this layout, and groupIndex is passed along so the
        // selection binding knows the group.
        this.activity.bindSelection(this.activity.getPlayCode((byte) 4), eightRowViewHolder, flatNegativeItem, groupIndex);
        // Resetting the scroll offset shows the content panel again on a row that was scrolled
        // toward item_menu before it was recycled.
        eightRowViewHolder.scrollView.scrollTo(0, 0);
        // The action button's top drawable is reset here and its background color at the end of
        // the method. Both run on every bind, so neither carries over from another match.
        eightRowViewHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
        eightRowViewHolder.titleLabel.setText(flatNegativeItem.getLeagueName());
        eightRowViewHolder.hostText.setText(flatNegativeItem.getHostName());
        eightRowViewHolder.guestText.setText(flatNegativeItem.getGuestName());
        // xuhao_shu is shown without its first two characters when it has at least five, so
        // "12345" becomes "345". A shorter value shows an empty string.
        eightRowViewHolder.timeText.setText(flatNegativeItem.xuhao_shu.length() >= 5 ? flatNegativeItem.xuhao_shu.substring(2) : "");
        // Odds are written only when the odds array holds at least as many entries as there are
        // options. With fewer entries, the labels and badges keep whatever the row showed before.
        if (flatNegativeItem.getOdds().length >= BallSelectionManager.getOptionCount(4)) {
            int optionCount2 = BallSelectionManager.getOptionCount(4);
            for (int i = 0; i < optionCount2; i++) {
                // getBallItems(4) must also have at least optionCount entries, since its i-th item
                // supplies the trend for cell i.
                BallItem y = (BallItem) flatNegativeItem.getBallItems(4).get(i);
                TextView textView = (TextView) eightRowViewHolder.getLabelViews().get(i);
                // Every "a" and "d" character is removed before DateFormatter.formatDecimal is
                // called with 2, so "2.35a" is formatted from "2.35". setRiseIcon on the next line
                // still receives the raw string with its letters.
                textView.setText(DateFormatter.formatDecimal(flatNegativeItem.getOdds()[i].replace("a", "").replace("d", ""), 2));
                this.activity.setRiseIcon((ImageView) eightRowViewHolder.getBadgeIcons().get(i), flatNegativeItem.getOdds()[i], y.getTrend());
            }
        }
        // PlayVs data is bound only when the item has it and its "playvs" status flag is set;
        // otherwise those views are left untouched.
        if (flatNegativeItem.hasPlayVs() && flatNegativeItem.getMatch_statue("playvs")) {
            this.activity.bindPlayVs(eightRowViewHolder, flatNegativeItem);
        }
        this.activity.bindMatchStatus((BaseMatchViewHolder) eightRowViewHolder, flatNegativeItem);
        // The listener receives the item, the holder and groupIndex, so a tap acts on the match
        // bound now, together with its group.
        eightRowViewHolder.setRowClickListeners(new BetGridClickListener4(this, flatNegativeItem, eightRowViewHolder, groupIndex));
        eightRowViewHolder.actionButton.setBackgroundColor(this.activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        // Returns either the freshly inflated row or the recycled one, now fully rebound.
        return view;
    }

    /**
     * Binds one match in the eight-option layout used for play type 3. It follows the same
     * inflate-or-reuse steps as the nine-option layout, but with lists of eight and the number
     * typeface on the logo views.
     */
    private View bindBeidanGoalsView(View view, BallSelectionManager goalsGuessItem, int convertIndex, int groupIndex) {
        View reusableView;
        RowListViewHolder rowListViewHolder;
        // A row whose tag holds any other holder class is dropped here, because its layout lacks
        // the beidangoals views this method writes to.
        if (view == null || (view.getTag() instanceof RowListViewHolder)) {
            reusableView = view;
        } else {
            reusableView = null;
        }
        if (reusableView == null) {
            rowListViewHolder = new RowListViewHolder(this.activity, this.activity.itemScrollListener);
            view = this.inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidangoals_parent, null);
            rowListViewHolder.titleLabel = (TextView) view.findViewById(R.id.jc_itemhead_tv_leaguename);
            rowListViewHolder.deadlineText = (TextView) view.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            rowListViewHolder.iconHandicap = (ImageView) view.findViewById(R.id.jc_itemhead_img_statue);
            rowListViewHolder.hostText = (TextView) view.findViewById(R.id.jc_itemhead_tv_zhudui);
            rowListViewHolder.guestText = (TextView) view.findViewById(R.id.jc_itemhead_tv_kedui);
            rowListViewHolder.drawText = (TextView) view.findViewById(R.id.jc_itemhead_tv_rangqiu);
            rowListViewHolder.timeText = (TextView) view.findViewById(R.id.jc_itemhead_item_tvid);
            rowListViewHolder.leftPanel = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_content);
            rowListViewHolder.rightPanel = (LinearLayout) view.findViewById(R.id.item_menu);
            rowListViewHolder.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.item_scroll);
            rowListViewHolder.singleTag = (TextView) view.findViewById(R.id.jczq_winorlose_danguan_tag);
            rowListViewHolder.extraText = (TextView) view.findViewById(R.id.jc_itemhead_tv_match);
            // Clearing first guarantees that each list holds eight entries in order 0 to 7,
            // matching the odds index i used when binding.
            rowListViewHolder.getRowLayouts().clear();
            rowListViewHolder.getTextViews().clear();
            rowListViewHolder.getBadgeIcons().clear();
            rowListViewHolder.getIconViews().clear();
            rowListViewHolder.getLabelViews().clear();
            rowListViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidangoals_item_rela_0));
            rowListViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidangoals_item_rela_1));
            rowListViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidangoals_item_rela_2));
            rowListViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidangoals_item_rela_3));
            rowListViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidangoals_item_rela_4));
            rowListViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidangoals_item_rela_5));
            rowListViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidangoals_item_rela_6));
            rowListViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidangoals_item_rela_7));
            rowListViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_logo0));
            rowListViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_logo1));
            rowListViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_logo2));
            rowListViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_logo3));
            rowListViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_logo4));
            rowListViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_logo5));
            rowListViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_logo6));
            rowListViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_logo7));
            // The bound is read from getOptionCount(3) on every pass. It must stay at or below
            // eight, the number of logo views just added.
            for (int i = 0; i < BallSelectionManager.getOptionCount(3); i++) {
                this.activity.loadNumTypeFace((TextView) rowListViewHolder.getTextViews().get(i));
            }
            rowListViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidangoals_item_img_rise_0));
            rowListViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidangoals_item_img_rise_1));
            rowListViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidangoals_item_img_rise_2));
            rowListViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidangoals_item_img_rise_3));
            rowListViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidangoals_item_img_rise_4));
            rowListViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidangoals_item_img_rise_5));
            rowListViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidangoals_item_img_rise_6));
            rowListViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidangoals_item_img_rise_7));
            rowListViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidangoals_item_img_win_0));
            rowListViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidangoals_item_img_win_1));
            rowListViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidangoals_item_img_win_2));
            rowListViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidangoals_item_img_win_3));
            rowListViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidangoals_item_img_win_4));
            rowListViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidangoals_item_img_win_5));
            rowListViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidangoals_item_img_win_6));
            rowListViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidangoals_item_img_win_7));
            rowListViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_0));
            rowListViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_1));
            rowListViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_2));
            rowListViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_3));
            rowListViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_4));
            rowListViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_5));
            rowListViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_6));
            rowListViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidangoals_item_tv_7));
            this.activity.initItemMenu(view, rowListViewHolder);
            rowListViewHolder.leftPanel.getLayoutParams().width = this.activity.itemContentWidth;
            view.setTag(rowListViewHolder);
        } else {
            rowListViewHolder = (RowListViewHolder) reusableView.getTag();
            view = reusableView;
        }
        this.activity.bindMatchHeader((BaseHolder) rowListViewHolder, goalsGuessItem);
        // Same single-bet rule as the nine-option layout. Nothing changes for a null or empty map;
        // an empty singleString shows the tag; "0" holding "0" hides it. Otherwise the tag shows
        // only when the entry keyed by the play type, e.g. "3", holds that same string.
        if (!(goalsGuessItem.getSingleMap() == null || goalsGuessItem.getSingleMap().size() <= 0)) {
            if (goalsGuessItem.getSingleString().equals("")) {
                rowListViewHolder.singleTag.setVisibility(View.VISIBLE);
            } else if (((String) goalsGuessItem.getSingleMap().get("0")).equals("0")) {
                rowListViewHolder.singleTag.setVisibility(View.GONE);
            } else if (((String) goalsGuessItem.getSingleMap().get(String.valueOf(this.activity.getPlayType()))).equals(String.valueOf(this.activity.getPlayType()))) {
                rowListViewHolder.singleTag.setVisibility(View.VISIBLE);
            } else {
                rowListViewHolder.singleTag.setVisibility(View.GONE);
            }
        }
        // Selection is bound with getPlayCode(3) and the group position taken from getChildView.
        this.activity.bindSelection(this.activity.getPlayCode((byte) 3), rowListViewHolder, goalsGuessItem, groupIndex);
        rowListViewHolder.scrollView.scrollTo(0, 0);
        rowListViewHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
        rowListViewHolder.titleLabel.setText(goalsGuessItem.getLeagueName());
        rowListViewHolder.hostText.setText(goalsGuessItem.getHostName());
        rowListViewHolder.guestText.setText(goalsGuessItem.getGuestName());
        // Same trimming as the other layouts: "123456" shows "3456", and anything under five
        // characters shows nothing.
        rowListViewHolder.timeText.setText(goalsGuessItem.xuhao_shu.length() >= 5 ? goalsGuessItem.xuhao_shu.substring(2) : "");
        // If the odds array is shorter than the option count, neither labels nor trend badges are
        // touched, so a recycled row can still show the previous match's odds.
        if (goalsGuessItem.getOdds().length >= BallSelectionManager.getOptionCount(3)) {
            int optionCount = BallSelectionManager.getOptionCount(3);
            for (int i = 0; i < optionCount; i++) {
                // The ball item at the same index supplies the trend passed to setRiseIcon along
                // with the raw odds string.
                BallItem y = (BallItem) goalsGuessItem.getBallItems(3).get(i);
                TextView textView = (TextView) rowListViewHolder.getLabelViews().get(i);
                textView.setText(DateFormatter.formatDecimal(goalsGuessItem.getOdds()[i].replace("a", "").replace("d", ""), 2));
                this.activity.setRiseIcon((ImageView) rowListViewHolder.getBadgeIcons().get(i), goalsGuessItem.getOdds()[i], y.getTrend());
            }
        }
        if (goalsGuessItem.hasPlayVs() && goalsGuessItem.getMatch_statue("playvs")) {
            this.activity.bindPlayVs(rowListViewHolder, goalsGuessItem);
        }
        this.activity.bindMatchStatus((BaseMatchViewHolder) rowListViewHolder, goalsGuessItem);
        // A new listener is made per bind so clicks act on goalsGuessItem and group groupIndex, not on the
        // match this row showed before.
        rowListViewHolder.setRowClickListeners(new BetGridClickListener3(this, goalsGuessItem, rowListViewHolder, groupIndex));
        // This background color and the drawable reset near the start of the binding steps are
        // both applied on every bind.
        rowListViewHolder.actionButton.setBackgroundColor(this.activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        return view;
    }

    /**
     * Binds one match in the six-cell layout used for play type 16, where two groups of three
     * cells each carry their own single-bet tag. Unlike the list-based layouts, it also writes
     * single-bet flags back onto the item.
     */
    private View bindHuntouView(View view, BallSelectionManager sixGuessItem, int convertIndex, int groupIndex) {
        View reusableView;
        SixRowViewHolder sixRowViewHolder;
        // Rows built for another layout fail this check, and a new jc_item_huntou_new row is
        // inflated instead.
        if (view == null || (view.getTag() instanceof SixRowViewHolder)) {
            reusableView = view;
        } else {
            reusableView = null;
        }
        if (reusableView == null) {
            sixRowViewHolder = new SixRowViewHolder(this.activity, this.activity.itemScrollListener);
            view = this.inflater.inflate(R.layout.jc_item_huntou_new, null);
            sixRowViewHolder.timeText = (TextView) view.findViewById(R.id.jc_itemhead_item_tvid);
            sixRowViewHolder.titleText = (TextView) view.findViewById(R.id.jc_itemhead_tv_leaguename);
            sixRowViewHolder.deadlineText = (TextView) view.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            sixRowViewHolder.iconHandicap = (ImageView) view.findViewById(R.id.jc_itemhead_img_statue);
            sixRowViewHolder.hostText = (TextView) view.findViewById(R.id.jc_itemhead_tv_zhudui);
            sixRowViewHolder.guestText = (TextView) view.findViewById(R.id.jc_itemhead_tv_kedui);
            sixRowViewHolder.drawText = (TextView) view.findViewById(R.id.jc_itemhead_tv_rangqiu);
            sixRowViewHolder.leftPanel = (LinearLayout) view.findViewById(R.id.jc_huntou_item_content);
            sixRowViewHolder.rightPanel = (LinearLayout) view.findViewById(R.id.item_menu);
            sixRowViewHolder.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.item_scroll);
            // row1 to row6 and text1 to text6 follow the same order as the six cell ids passed to
            // updateHuntouCell and the six entries of getHuntouOdds.
            sixRowViewHolder.row1 = (RelativeLayout) view.findViewById(R.id.jczq_huntou_rela_sheng);
            sixRowViewHolder.row2 = (RelativeLayout) view.findViewById(R.id.jczq_huntou_rela_ping);
            sixRowViewHolder.row3 = (RelativeLayout) view.findViewById(R.id.jczq_huntou_rela_fu);
            sixRowViewHolder.row4 = (RelativeLayout) view.findViewById(R.id.jczq_huntou_rela_rangsheng);
            sixRowViewHolder.row5 = (RelativeLayout) view.findViewById(R.id.jczq_huntou_rela_rangping);
            sixRowViewHolder.row6 = (RelativeLayout) view.findViewById(R.id.jczq_huntou_rela_rangfu);
            sixRowViewHolder.text1 = (TextView) view.findViewById(R.id.jczq_huntou_tv_sheng);
            sixRowViewHolder.text2 = (TextView) view.findViewById(R.id.jczq_huntou_tv_ping);
            sixRowViewHolder.text3 = (TextView) view.findViewById(R.id.jczq_huntou_tv_fu);
            sixRowViewHolder.text4 = (TextView) view.findViewById(R.id.jczq_huntou_tv_rangsheng);
            sixRowViewHolder.text5 = (TextView) view.findViewById(R.id.jczq_huntou_tv_rangping);
            sixRowViewHolder.text6 = (TextView) view.findViewById(R.id.jczq_huntou_tv_rangfu);
            // text7 shows the handicap in parentheses. textA to textC are the tip labels switched
            // by showTips.
            sixRowViewHolder.text7 = (TextView) view.findViewById(R.id.jczq_huntou_tv_rang_count);
            sixRowViewHolder.textA = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_wintip);
            sixRowViewHolder.textB = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_drawtip);
            sixRowViewHolder.textC = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_losetip);
            // Each of the two cell groups has its own single-bet tag. Both are set from singleMap
            // and may then be hidden again from oddsString.
            sixRowViewHolder.nonHandicapSingleTag = (TextView) view.findViewById(R.id.jczq_huntou_feirangqiu_danguan_logo);
            sixRowViewHolder.handicapSingleTag = (TextView) view.findViewById(R.id.jczq_huntou_rangqiu_danguan_logo);
            // initDanItemMenu and setupDanView receive the item only when the row is first
            // inflated. A recycled row skips both, so they see whichever match was bound first to
            // this view.
            this.activity.initDanItemMenu(view, sixRowViewHolder, sixGuessItem);
            this.activity.setupDanView(sixRowViewHolder, view, sixGuessItem);
            sixRowViewHolder.leftPanel.getLayoutParams().width = this.activity.itemContentWidth;
            view.setTag(sixRowViewHolder);
        } else {
            sixRowViewHolder = (SixRowViewHolder) reusableView.getTag();
            view = reusableView;
        }
        // The three extra icons are hidden on every bind before bindPlayVs runs. Here bindPlayVs
        // is called without the hasPlayVs check the list-based layouts use.
        sixRowViewHolder.extraIconLeft.setVisibility(View.GONE);
        sixRowViewHolder.extraIconMiddle.setVisibility(View.GONE);
        sixRowViewHolder.extraIconRight.setVisibility(View.GONE);
        this.activity.bindPlayVs(sixRowViewHolder, sixGuessItem);
        // The three tips are shown or hidden together, so a recycled row never keeps another
        // match's tip visibility.
        if (sixGuessItem.showTips) {
            sixRowViewHolder.textA.setVisibility(View.VISIBLE);
            sixRowViewHolder.textB.setVisibility(View.VISIBLE);
            sixRowViewHolder.textC.setVisibility(View.VISIBLE);
        } else {
            sixRowViewHolder.textA.setVisibility(View.GONE);
            sixRowViewHolder.textB.setVisibility(View.GONE);
            sixRowViewHolder.textC.setVisibility(View.GONE);
        }
        // A null or empty singleMap, or a null singleString, skips this block and leaves both tags
        // as they were. An empty singleString shows both tags. A "0" entry holding "0" hides both
        // and clears both item flags.
        if (!(sixGuessItem.getSingleMap() == null || sixGuessItem.getSingleMap().size() <= 0 || sixGuessItem.getSingleString() == null)) {
            if (sixGuessItem.getSingleString().equals("")) {
                sixRowViewHolder.nonHandicapSingleTag.setVisibility(View.VISIBLE);
                sixRowViewHolder.handicapSingleTag.setVisibility(View.VISIBLE);
            } else if (((String) sixGuessItem.getSingleMap().get("0")).equals("0")) {
                sixRowViewHolder.nonHandicapSingleTag.setVisibility(View.GONE);
                sixRowViewHolder.handicapSingleTag.setVisibility(View.GONE);
                // The flags live on the item, so after this bind they match what the two tags
                // show.
                sixGuessItem.setWinLoseSingle(false);
                sixGuessItem.setHandicapSingle(false);
            } else {
                // Both tags are hidden first, and each is then shown again from its own key. "1"
                // holding "1" drives nonHandicapSingleTag and setWinLoseSingle; "15" holding "15"
                // drives handicapSingleTag and setHandicapSingle. For a map with "1" to "1" and
                // "15" to "0", the first tag shows and the second stays hidden.
                sixRowViewHolder.nonHandicapSingleTag.setVisibility(View.GONE);
                sixRowViewHolder.handicapSingleTag.setVisibility(View.GONE);
                if (((String) sixGuessItem.getSingleMap().get("1")).equals("1")) {
                    sixRowViewHolder.nonHandicapSingleTag.setVisibility(View.VISIBLE);
                    sixGuessItem.setWinLoseSingle(true);
                } else {
                    sixRowViewHolder.nonHandicapSingleTag.setVisibility(View.GONE);
                    sixGuessItem.setWinLoseSingle(false);
                }
                if (((String) sixGuessItem.getSingleMap().get("15")).equals("15")) {
                    sixRowViewHolder.handicapSingleTag.setVisibility(View.VISIBLE);
                    sixGuessItem.setHandicapSingle(true);
                } else {
                    sixRowViewHolder.handicapSingleTag.setVisibility(View.GONE);
                    sixGuessItem.setHandicapSingle(false);
                }
            }
        }
        // oddsString can only hide tags set above. Commas become spaces, and the string is split
        // on single spaces. For "2.10,3.20,3.05,-,-,-" the first three tokens are not all "-", so
        // nonHandicapSingleTag stays. Tokens 3 to 5 are all "-", so handicapSingleTag is hidden.
        if (sixGuessItem.oddsString != null) {
            String[] split = sixGuessItem.oddsString.replace(",", " ").split(" ");
            if (split.length > 3) {
                if (split[0].equals("-") && split[1].equals("-") && split[2].equals("-")) {
                    sixRowViewHolder.nonHandicapSingleTag.setVisibility(View.GONE);
                }
                if (split[3].equals("-") && split[4].equals("-") && split[5].equals("-")) {
                    sixRowViewHolder.handicapSingleTag.setVisibility(View.GONE);
                }
            }
        }
        // bindSelectionState takes the code for play type 16 and the item but no group position,
        // unlike bindSelection in the list-based layouts.
        this.activity.bindSelectionState(this.activity.getPlayCode((byte) 16), sixRowViewHolder, sixGuessItem);
        sixRowViewHolder.scrollView.scrollTo(0, 0);
        sixRowViewHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
        sixRowViewHolder.titleText.setText(sixGuessItem.getLeagueName());
        sixRowViewHolder.hostText.setText(sixGuessItem.getHostName());
        sixRowViewHolder.timeText.setText(sixGuessItem.xuhao_shu.length() >= 5 ? sixGuessItem.xuhao_shu.substring(2) : "");
        sixRowViewHolder.guestText.setText(sixGuessItem.getGuestName());
        this.activity.bindMatchStatus((BaseMatchViewHolder) sixRowViewHolder, sixGuessItem);
        // Each of the six cells is refreshed by its layout id, with false as the last argument.
        // The ids are the ones row1 to row6 were looked up with.
        this.activity.updateHuntouCell(R.id.jczq_huntou_rela_sheng, sixRowViewHolder, sixGuessItem, false);
        this.activity.updateHuntouCell(R.id.jczq_huntou_rela_ping, sixRowViewHolder, sixGuessItem, false);
        this.activity.updateHuntouCell(R.id.jczq_huntou_rela_fu, sixRowViewHolder, sixGuessItem, false);
        this.activity.updateHuntouCell(R.id.jczq_huntou_rela_rangsheng, sixRowViewHolder, sixGuessItem, false);
        this.activity.updateHuntouCell(R.id.jczq_huntou_rela_rangping, sixRowViewHolder, sixGuessItem, false);
        this.activity.updateHuntouCell(R.id.jczq_huntou_rela_rangfu, sixRowViewHolder, sixGuessItem, false);
        // Odds are copied as stored, without the letter stripping used by the list-based layouts,
        // and only when at least six are present. Otherwise text1 to text6 keep their earlier
        // text.
        if (sixGuessItem.getHuntouOdds().length >= 6) {
            sixRowViewHolder.text1.setText(sixGuessItem.getHuntouOdds()[0]);
            sixRowViewHolder.text2.setText(sixGuessItem.getHuntouOdds()[1]);
            sixRowViewHolder.text3.setText(sixGuessItem.getHuntouOdds()[2]);
            sixRowViewHolder.text4.setText(sixGuessItem.getHuntouOdds()[3]);
            sixRowViewHolder.text5.setText(sixGuessItem.getHuntouOdds()[4]);
            sixRowViewHolder.text6.setText(sixGuessItem.getHuntouOdds()[5]);
        }
        // The handicap is wrapped in parentheses: "-1" shows "(-1)" and "+1" shows "(+1)".
        sixRowViewHolder.text7.setText(String.format("(%s)", sixGuessItem.getHandicap()));
        // negative handicap in green, otherwise red
        sixRowViewHolder.text7.setTextColor(sixGuessItem.getHandicap().indexOf("-") != -1 ? this.activity.getResources().getColor(R.color.green) : -65536);
        // refreshHandicapState runs after the handicap text and its color are set.
        this.activity.refreshHandicapState(sixRowViewHolder, sixGuessItem);
        // The cells, statusText and noteText each get a new listener on every bind that carries
        // this item. All but noteText's listener also carry the group position.
        sixRowViewHolder.setRowClickListeners(new MatchSelectClickListener(this, sixGuessItem, sixRowViewHolder, groupIndex));
        sixRowViewHolder.statusText.setOnClickListener(new ResultSelectClickListener(this, sixGuessItem, sixRowViewHolder, groupIndex));
        sixRowViewHolder.noteText.setOnClickListener(new SingleMatchRefreshListener(this, sixRowViewHolder, sixGuessItem));
        sixRowViewHolder.actionButton.setBackgroundColor(this.activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        return view;
    }

    /**
     * Binds one match in the five-row layout used for play type 19. Each row gets a separate click
     * listener built with the activity rather than the adapter. Five single-bet tags are set from
     * singleMap keys, and the item's single flags are updated to match.
     */
    private View bindBasketballHuntouView(View view, BallSelectionManager basketBallHuntouItem, int convertIndex, int groupIndex) {
        View reusableView;
        BasketballHuntouViewHolder basketballHuntouViewHolder;
        // A recycled row is reused only if its tag is a BasketballHuntouViewHolder. Rows from any other play
        // type are discarded.
        if (view == null || (view.getTag() instanceof BasketballHuntouViewHolder)) {
            reusableView = view;
        } else {
            reusableView = null;
        }
        if (reusableView == null) {
            basketballHuntouViewHolder = new BasketballHuntouViewHolder(this.activity, this.activity.itemScrollListener);
            // The layout is control_threetree_jc_huntou_childitem. Its content width is set before
            // initItemMenu, the reverse of the order in the list-based layouts.
            view = this.inflater.inflate(R.layout.control_threetree_jc_huntou_childitem, null);
            basketballHuntouViewHolder.titleLabel = (TextView) view.findViewById(R.id.jc_itemhead_tv_leaguename);
            basketballHuntouViewHolder.deadlineText = (TextView) view.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            basketballHuntouViewHolder.iconHandicap = (ImageView) view.findViewById(R.id.jc_itemhead_img_statue);
            basketballHuntouViewHolder.extraText = (TextView) view.findViewById(R.id.jc_itemhead_tv_match);
            basketballHuntouViewHolder.hostText = (TextView) view.findViewById(R.id.jc_itemhead_tv_zhudui);
            basketballHuntouViewHolder.guestText = (TextView) view.findViewById(R.id.jc_itemhead_tv_kedui);
            basketballHuntouViewHolder.timeText = (TextView) view.findViewById(R.id.jc_itemhead_item_tvid);
            basketballHuntouViewHolder.rightPanel = (LinearLayout) view.findViewById(R.id.item_menu);
            basketballHuntouViewHolder.drawText = (TextView) view.findViewById(R.id.jc_itemhead_tv_rangqiu);
            basketballHuntouViewHolder.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.item_scroll);
            // Row fields pair with layout ids as follows: rowHome with winorlose, rowDraw with
            // letwinorlose, rowAway with scroll, rowHandicap with fencha and rowTotal with
            // half_all. Each row is followed by its text, tip and more views.
            basketballHuntouViewHolder.rowHome = (LinearLayout) view.findViewById(R.id.basketballhuntouitem_winorlose);
            basketballHuntouViewHolder.titleText = (TextView) view.findViewById(R.id.basketballhuntouitem_tv_winorlose);
            basketballHuntouViewHolder.winLoseTip = (TextView) view.findViewById(R.id.basketballhuntouitem_tip_winorlose);
            basketballHuntouViewHolder.winLoseMore = (TextView) view.findViewById(R.id.basketballhuntouitem_winorlosemore);
            basketballHuntouViewHolder.rowDraw = (LinearLayout) view.findViewById(R.id.basketballhuntouitem_letwinorlose);
            basketballHuntouViewHolder.dateText = (TextView) view.findViewById(R.id.basketballhuntouitem_tv_letwinorlose);
            basketballHuntouViewHolder.letWinLoseTip = (TextView) view.findViewById(R.id.basketballhuntouitem_tip_letwinorlose);
            basketballHuntouViewHolder.letWinLoseMore = (TextView) view.findViewById(R.id.basketballhuntouitem_rangqiumore);
            basketballHuntouViewHolder.rowAway = (LinearLayout) view.findViewById(R.id.basketballhuntouitem_scroll);
            basketballHuntouViewHolder.timeText2 = (TextView) view.findViewById(R.id.basketballhuntouitem_tv_scroll);
            basketballHuntouViewHolder.scrollTip = (TextView) view.findViewById(R.id.basketballhuntouitem_tip_scroll);
            basketballHuntouViewHolder.goalsMore = (TextView) view.findViewById(R.id.basketballhuntouitem_golasmore);
            basketballHuntouViewHolder.rowHandicap = (LinearLayout) view.findViewById(R.id.basketballhuntouitem_fencha);
            basketballHuntouViewHolder.homeNameText = (TextView) view.findViewById(R.id.basketballhuntouitem_tv_fencha);
            basketballHuntouViewHolder.fenchaTip = (TextView) view.findViewById(R.id.basketballhuntouitem_tip_fencha);
            basketballHuntouViewHolder.matchMore = (TextView) view.findViewById(R.id.basketballhuntouitem_matchmore);
            basketballHuntouViewHolder.rowTotal = (LinearLayout) view.findViewById(R.id.basketballhuntouitem_half_all);
            basketballHuntouViewHolder.halfAllText = (TextView) view.findViewById(R.id.basketballhuntouitem_tv_half_all);
            basketballHuntouViewHolder.halfAllTip = (TextView) view.findViewById(R.id.basketballhuntouitem_tip_half_all);
            basketballHuntouViewHolder.halfAllMore = (TextView) view.findViewById(R.id.basketballhuntouitem_halfmore);
            // bet2Text to bet6Text are the single-bet tags for the winorlose, rangqiu, golas,
            // match and half rows, in that order.
            basketballHuntouViewHolder.bet2Text = (TextView) view.findViewById(R.id.jczq_huntou_winorlose_danguan_logo);
            basketballHuntouViewHolder.bet3Text = (TextView) view.findViewById(R.id.jczq_huntou_rangqiu_danguan_logo);
            basketballHuntouViewHolder.bet4Text = (TextView) view.findViewById(R.id.jczq_huntou_golas_danguan_logo);
            basketballHuntouViewHolder.bet5Text = (TextView) view.findViewById(R.id.jczq_huntou_match_danguan_logo);
            basketballHuntouViewHolder.bet6Text = (TextView) view.findViewById(R.id.jczq_huntou_half_danguan_logo);
            basketballHuntouViewHolder.leftPanel = (LinearLayout) view.findViewById(R.id.basketballhuntouitem_content);
            basketballHuntouViewHolder.leftPanel.getLayoutParams().width = this.activity.itemContentWidth;
            this.activity.initItemMenu(view, basketballHuntouViewHolder);
            view.setTag(basketballHuntouViewHolder);
        } else {
            basketballHuntouViewHolder = (BasketballHuntouViewHolder) reusableView.getTag();
            view = reusableView;
        }
        this.activity.bindMatchHeader((BaseHolder) basketballHuntouViewHolder, basketBallHuntouItem);
        // Selection state for all five rows comes from bindSelection with getPlayCode(19) and the
        // group position.
        this.activity.bindSelection(this.activity.getPlayCode((byte) 19), basketballHuntouViewHolder, basketBallHuntouItem, groupIndex);
        basketballHuntouViewHolder.scrollView.scrollTo(0, 0);
        basketballHuntouViewHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
        basketballHuntouViewHolder.titleLabel.setText(basketBallHuntouItem.getLeagueName());
        basketballHuntouViewHolder.hostText.setText(basketBallHuntouItem.getHostName());
        basketballHuntouViewHolder.guestText.setText(basketBallHuntouItem.getGuestName());
        basketballHuntouViewHolder.timeText.setText(basketBallHuntouItem.xuhao_shu.length() >= 5 ? basketBallHuntouItem.xuhao_shu.substring(2) : "");
        // A new listener for each row on every bind keeps taps tied to this item and group. The
        // five listener classes go to rowAway, rowTotal, rowHandicap, rowDraw and rowHome, in that
        // order.
        basketballHuntouViewHolder.rowAway.setOnClickListener(new PrimaryBuyClickListener(this.activity, basketBallHuntouItem, groupIndex));
        basketballHuntouViewHolder.rowTotal.setOnClickListener(new SecondaryBuyClickListener(this.activity, basketBallHuntouItem, groupIndex));
        basketballHuntouViewHolder.rowHandicap.setOnClickListener(new TertiaryBuyClickListener(this.activity, basketBallHuntouItem, groupIndex));
        basketballHuntouViewHolder.rowDraw.setOnClickListener(new QuaternaryBuyClickListener(this.activity, basketBallHuntouItem, groupIndex));
        basketballHuntouViewHolder.rowHome.setOnClickListener(new QuinaryBuyClickListener(this.activity, basketBallHuntouItem, groupIndex));
        // A null singleMap or a null singleString skips this block. An empty map or an empty
        // string shows all five tags. A "0" entry holding "0" hides all five without touching the
        // item's flags; otherwise each tag and flag follows its own key.
        if (!(basketBallHuntouItem.getSingleMap() == null || basketBallHuntouItem.getSingleString() == null)) {
            if (basketBallHuntouItem.getSingleMap().size() <= 0 || basketBallHuntouItem.getSingleString().length() <= 0) {
                basketballHuntouViewHolder.bet2Text.setVisibility(View.VISIBLE);
                basketballHuntouViewHolder.bet3Text.setVisibility(View.VISIBLE);
                basketballHuntouViewHolder.bet4Text.setVisibility(View.VISIBLE);
                basketballHuntouViewHolder.bet5Text.setVisibility(View.VISIBLE);
                basketballHuntouViewHolder.bet6Text.setVisibility(View.VISIBLE);
            } else if (((String) basketBallHuntouItem.getSingleMap().get("0")).equals("0")) {
                basketballHuntouViewHolder.bet2Text.setVisibility(View.GONE);
                basketballHuntouViewHolder.bet3Text.setVisibility(View.GONE);
                basketballHuntouViewHolder.bet4Text.setVisibility(View.GONE);
                basketballHuntouViewHolder.bet5Text.setVisibility(View.GONE);
                basketballHuntouViewHolder.bet6Text.setVisibility(View.GONE);
            } else {
                // Key "2" drives bet5Text and setScoreSingle, and "1" drives bet2Text and
                // setWinLoseSingle. Key "3" drives bet4Text and setGoalsSingle, "4" drives
                // bet6Text and setHalfFullSingle, and "15" drives bet3Text and setHandicapSingle.
                // If only "1" and "15" hold their own keys, bet2Text and bet3Text show and the
                // other three are hidden.
                if (!((String) basketBallHuntouItem.getSingleMap().get("2")).equals("2")) {
                    basketballHuntouViewHolder.bet5Text.setVisibility(View.GONE);
                    basketBallHuntouItem.setScoreSingle(false);
                } else {
                    basketballHuntouViewHolder.bet5Text.setVisibility(View.VISIBLE);
                    basketBallHuntouItem.setScoreSingle(true);
                }
                if (!((String) basketBallHuntouItem.getSingleMap().get("1")).equals("1")) {
                    basketballHuntouViewHolder.bet2Text.setVisibility(View.GONE);
                    basketBallHuntouItem.setWinLoseSingle(false);
                } else {
                    basketballHuntouViewHolder.bet2Text.setVisibility(View.VISIBLE);
                    basketBallHuntouItem.setWinLoseSingle(true);
                }
                if (!((String) basketBallHuntouItem.getSingleMap().get("3")).equals("3")) {
                    basketballHuntouViewHolder.bet4Text.setVisibility(View.GONE);
                    basketBallHuntouItem.setGoalsSingle(false);
                } else {
                    basketballHuntouViewHolder.bet4Text.setVisibility(View.VISIBLE);
                    basketBallHuntouItem.setGoalsSingle(true);
                }
                if (!((String) basketBallHuntouItem.getSingleMap().get("4")).equals("4")) {
                    basketballHuntouViewHolder.bet6Text.setVisibility(View.GONE);
                    basketBallHuntouItem.setHalfFullSingle(false);
                } else {
                    basketballHuntouViewHolder.bet6Text.setVisibility(View.VISIBLE);
                    basketBallHuntouItem.setHalfFullSingle(true);
                }
                if (!((String) basketBallHuntouItem.getSingleMap().get("15")).equals("15")) {
                    basketballHuntouViewHolder.bet3Text.setVisibility(View.GONE);
                    basketBallHuntouItem.setHandicapSingle(false);
                } else {
                    basketballHuntouViewHolder.bet3Text.setVisibility(View.VISIBLE);
                    basketBallHuntouItem.setHandicapSingle(true);
                }
            }
        }
        // Only this check gates bindPlayVs here. No extra icons are reset first, unlike the
        // single-match and six-cell layouts.
        if (basketBallHuntouItem.hasPlayVs() && basketBallHuntouItem.getMatch_statue("playvs")) {
            this.activity.bindPlayVs(basketballHuntouViewHolder, basketBallHuntouItem);
        }
        // Status goes through the BaseMatchViewHolder cast that every layout in this adapter uses.
        this.activity.bindMatchStatus((BaseMatchViewHolder) basketballHuntouViewHolder, basketBallHuntouItem);
        basketballHuntouViewHolder.actionButton.setBackgroundColor(this.activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        return view;
    }

    /**
     * This binds one match in the two-button layout for play type 17. Options are bound by child
     * position convertIndex, while selection state and listeners use the item and the group position.
     */
    private View bindErxuanyiView(View view, BallSelectionManager erxuanyiItem, int convertIndex, int groupIndex) {
        View reusableView;
        OddsRowViewHolder oddsRowViewHolder;
        // Same reuse test as the other layouts, keyed on OddsRowViewHolder.
        if (view == null || (view.getTag() instanceof OddsRowViewHolder)) {
            reusableView = view;
        } else {
            reusableView = null;
        }
        if (reusableView == null) {
            oddsRowViewHolder = new OddsRowViewHolder(this.activity, this.activity.itemScrollListener);
            view = this.inflater.inflate(R.layout.control_threetree_jc_erxuanyi_childitem, null);
            // The dan views and the parent and title-head layouts are looked up only here.
            // setupDanView below receives the same holder.
            oddsRowViewHolder.danLayout = (LinearLayout) view.findViewById(R.id.control_threetree_cidview_lin_dan);
            oddsRowViewHolder.danImage = (ImageView) view.findViewById(R.id.control_threetree_cidview_img_dan);
            oddsRowViewHolder.parentLayout = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_parentlin);
            oddsRowViewHolder.titleHeadLayout = (LinearLayout) view.findViewById(R.id.jc_itemhead_titlehead);
            oddsRowViewHolder.iconHandicap = (ImageView) view.findViewById(R.id.jc_itemhead_img_statue);
            oddsRowViewHolder.titleText = (TextView) view.findViewById(R.id.jc_itemhead_tv_leaguename);
            oddsRowViewHolder.deadlineText = (TextView) view.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            oddsRowViewHolder.matchText = (TextView) view.findViewById(R.id.jc_itemhead_tv_match);
            oddsRowViewHolder.rightPanel = (LinearLayout) view.findViewById(R.id.item_menu);
            oddsRowViewHolder.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.item_scroll);
            oddsRowViewHolder.leftPanel = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_content);
            oddsRowViewHolder.hostText = (TextView) view.findViewById(R.id.jc_itemhead_tv_zhudui);
            oddsRowViewHolder.guestText = (TextView) view.findViewById(R.id.jc_itemhead_tv_kedui);
            oddsRowViewHolder.leftButton = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_btnleft);
            oddsRowViewHolder.rightButton = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_btnright);
            oddsRowViewHolder.oddsText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_leftsp);
            oddsRowViewHolder.leftLabelText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_leftlabel);
            oddsRowViewHolder.rightOddsText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_rightsp);
            oddsRowViewHolder.rightLabelText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_rightlabel);
            oddsRowViewHolder.timeText = (TextView) view.findViewById(R.id.jc_itemhead_item_tvid);
            // Both label views get the BD typeface once, at inflation; recycled rows keep it.
            this.activity.loadBDFontTypeFace(oddsRowViewHolder.leftLabelText);
            this.activity.loadBDFontTypeFace(oddsRowViewHolder.rightLabelText);
            oddsRowViewHolder.leftPanel.getLayoutParams().width = this.activity.itemContentWidth;
            // Called only at inflation, with the item bound at that moment. Later binds of a
            // recycled row do not repeat these calls.
            this.activity.initDanItemMenu(view, oddsRowViewHolder, erxuanyiItem);
            this.activity.setupDanView(oddsRowViewHolder, view, erxuanyiItem);
            // extraText and matchText both refer to the same jc_itemhead_tv_match view.
            oddsRowViewHolder.extraText = (TextView) view.findViewById(R.id.jc_itemhead_tv_match);
            view.setTag(oddsRowViewHolder);
        } else {
            oddsRowViewHolder = (OddsRowViewHolder) reusableView.getTag();
            view = reusableView;
        }
        // Options are bound from the child position convertIndex, not from erxuanyiItem.
        this.activity.bindErxuanyiOptions(oddsRowViewHolder, convertIndex);
        // Selection state uses getPlayCode(17) and the item. Status binding follows before the
        // text fields are set.
        this.activity.bindSelectionState(this.activity.getPlayCode((byte) 17), oddsRowViewHolder, erxuanyiItem);
        this.activity.bindMatchStatus((BaseMatchViewHolder) oddsRowViewHolder, erxuanyiItem);
        oddsRowViewHolder.scrollView.scrollTo(0, 0);
        oddsRowViewHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
        oddsRowViewHolder.titleText.setText(erxuanyiItem.getLeagueName());
        oddsRowViewHolder.hostText.setText(erxuanyiItem.getHostName());
        oddsRowViewHolder.guestText.setText(erxuanyiItem.getGuestName());
        // Trimming matches the other layouts: "1234567" shows "34567".
        oddsRowViewHolder.timeText.setText(erxuanyiItem.xuhao_shu.length() >= 5 ? erxuanyiItem.xuhao_shu.substring(2) : "");
        // Both buttons are refreshed by id with false, after the selection state has been bound.
        this.activity.updateErxuanyiCell(R.id.jczq_winloseitem_btnleft, oddsRowViewHolder, erxuanyiItem, false);
        this.activity.updateErxuanyiCell(R.id.jczq_winloseitem_btnright, oddsRowViewHolder, erxuanyiItem, false);
        // The row listener and statusText's listener carry the group position; noteText's listener
        // gets only the holder and item.
        oddsRowViewHolder.setRowClickListeners(new PlayVsClickListener(this, erxuanyiItem, oddsRowViewHolder, groupIndex));
        oddsRowViewHolder.noteText.setOnClickListener(new ScoreRefreshListener(this, oddsRowViewHolder, erxuanyiItem));
        oddsRowViewHolder.statusText.setOnClickListener(new ResultToggleClickListener(this, oddsRowViewHolder, erxuanyiItem, groupIndex));
        oddsRowViewHolder.actionButton.setBackgroundColor(this.activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        return view;
    }

    /**
     * Binds one match in the six-cell layout used for play type 2. Odds come as a longer array of
     * at least 25 entries, and codeToIndex picks which entries have a cell.
     */
    private View bindBeidanMatchView(View view, BallSelectionManager spfItem, int convertIndex, int groupIndex) {
        View reusableView;
        SpfRowViewHolder spfRowViewHolder;
        // Rows from other layouts are rejected, so only SpfRowViewHolder rows are reused.
        if (view == null || (view.getTag() instanceof SpfRowViewHolder)) {
            reusableView = view;
        } else {
            reusableView = null;
        }
        if (reusableView == null) {
            spfRowViewHolder = new SpfRowViewHolder(this.activity, this.activity.itemScrollListener);
            view = this.inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidanmatch_parent, null);
            spfRowViewHolder.titleLabel = (TextView) view.findViewById(R.id.jc_itemhead_tv_leaguename);
            spfRowViewHolder.deadlineText = (TextView) view.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            spfRowViewHolder.iconHandicap = (ImageView) view.findViewById(R.id.jc_itemhead_img_statue);
            spfRowViewHolder.hostText = (TextView) view.findViewById(R.id.jc_itemhead_tv_zhudui);
            spfRowViewHolder.guestText = (TextView) view.findViewById(R.id.jc_itemhead_tv_kedui);
            spfRowViewHolder.drawText = (TextView) view.findViewById(R.id.jc_itemhead_tv_rangqiu);
            spfRowViewHolder.timeText = (TextView) view.findViewById(R.id.jc_itemhead_item_tvid);
            spfRowViewHolder.leftPanel = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_content);
            spfRowViewHolder.rightPanel = (LinearLayout) view.findViewById(R.id.item_menu);
            spfRowViewHolder.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.item_scroll);
            // titleText here is the beidanmatchitem_tv_more view; the league name goes to
            // titleLabel.
            spfRowViewHolder.titleText = (TextView) view.findViewById(R.id.beidanmatchitem_tv_more);
            spfRowViewHolder.singleTag = (TextView) view.findViewById(R.id.jczq_winorlose_danguan_tag);
            spfRowViewHolder.extraText = (TextView) view.findViewById(R.id.jc_itemhead_tv_match);
            spfRowViewHolder.getRowLayouts().clear();
            spfRowViewHolder.getTextViews().clear();
            spfRowViewHolder.getBadgeIcons().clear();
            spfRowViewHolder.getIconViews().clear();
            spfRowViewHolder.getLabelViews().clear();
            spfRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanmatchitem_rela_0));
            spfRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanmatchitem_rela_1));
            spfRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanmatchitem_rela_2));
            spfRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanmatchitem_rela_3));
            spfRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanmatchitem_rela_4));
            spfRowViewHolder.getRowLayouts().add((RelativeLayout) view.findViewById(R.id.beidanmatchitem_rela_5));
            spfRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanmatchitem_tv_logo_0));
            spfRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanmatchitem_tv_logo_1));
            spfRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanmatchitem_tv_logo_2));
            spfRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanmatchitem_tv_logo_3));
            spfRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanmatchitem_tv_logo_4));
            spfRowViewHolder.getTextViews().add((TextView) view.findViewById(R.id.beidanmatchitem_tv_logo_5));
            spfRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanmatchitem_img_rise_0));
            spfRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanmatchitem_img_rise_1));
            spfRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanmatchitem_img_rise_2));
            spfRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanmatchitem_img_rise_3));
            spfRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanmatchitem_img_rise_4));
            spfRowViewHolder.getBadgeIcons().add((ImageView) view.findViewById(R.id.beidanmatchitem_img_rise_5));
            spfRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanmatchitem_img_win_0));
            spfRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanmatchitem_img_win_1));
            spfRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanmatchitem_img_win_2));
            spfRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanmatchitem_img_win_3));
            spfRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanmatchitem_img_win_4));
            spfRowViewHolder.getIconViews().add((ImageView) view.findViewById(R.id.beidanmatchitem_img_win_5));
            spfRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanmatchitem_tv_0));
            spfRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanmatchitem_tv_1));
            spfRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanmatchitem_tv_2));
            spfRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanmatchitem_tv_3));
            spfRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanmatchitem_tv_4));
            spfRowViewHolder.getLabelViews().add((TextView) view.findViewById(R.id.beidanmatchitem_tv_5));
            // The font loop uses the list size, six, rather than an option count, so every logo
            // view gets the BD typeface.
            int size = spfRowViewHolder.getTextViews().size();
            for (int i = 0; i < size; i++) {
                this.activity.loadBDFontTypeFace((TextView) spfRowViewHolder.getTextViews().get(i));
            }
            this.activity.initItemMenu(view, spfRowViewHolder);
            spfRowViewHolder.leftPanel.getLayoutParams().width = this.activity.itemContentWidth;
            view.setTag(spfRowViewHolder);
        } else {
            spfRowViewHolder = (SpfRowViewHolder) reusableView.getTag();
            view = reusableView;
        }
        this.activity.bindMatchHeader((BaseHolder) spfRowViewHolder, spfItem);
        this.activity.bindMatchHeader((BaseHolder) spfRowViewHolder, spfItem);
        // Same single-bet rule as the other list-based layouts. Nothing changes for a null or
        // empty map; an empty singleString shows the tag; "0" holding "0" hides it. Otherwise the
        // play type key, e.g. "2", decides.
        if (spfItem.getSingleMap() != null && spfItem.getSingleMap().size() > 0) {
            if (spfItem.getSingleString().equals("")) {
                spfRowViewHolder.singleTag.setVisibility(View.VISIBLE);
            } else if (((String) spfItem.getSingleMap().get("0")).equals("0")) {
                spfRowViewHolder.singleTag.setVisibility(View.GONE);
            } else if (((String) spfItem.getSingleMap().get(String.valueOf(this.activity.getPlayType()))).equals(String.valueOf(this.activity.getPlayType()))) {
                spfRowViewHolder.singleTag.setVisibility(View.VISIBLE);
            } else {
                spfRowViewHolder.singleTag.setVisibility(View.GONE);
            }
        }
        // bindSelection uses getPlayCode(2) and the group position.
        this.activity.bindSelection(this.activity.getPlayCode((byte) 2), spfRowViewHolder, spfItem, groupIndex);
        spfRowViewHolder.scrollView.scrollTo(0, 0);
        spfRowViewHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
        spfRowViewHolder.titleLabel.setText(spfItem.getLeagueName());
        spfRowViewHolder.hostText.setText(spfItem.getHostName());
        spfRowViewHolder.guestText.setText(spfItem.getGuestName());
        spfRowViewHolder.timeText.setText(spfItem.xuhao_shu.length() >= 5 ? spfItem.xuhao_shu.substring(2) : "");
        // With fewer than 25 odds nothing is written, and the cells keep their earlier values.
        // With 25 or more, every odds index is visited, so getBallItems(2) must be at least as
        // long as the odds array. Indices whose codeToIndex is -1 are skipped; if codeToIndex(7)
        // returned 3, odds[7] would fill label and badge 3.
        int length = spfItem.getOdds().length;
        if (length >= 25) {
            for (int i = 0; i < length; i++) {
                BallItem y = (BallItem) spfItem.getBallItems(2).get(i);
                // only some odds codes have a cell in this layout
                int codeToIndex = spfRowViewHolder.codeToIndex(i);
                if (codeToIndex != -1) {
                    ((TextView) spfRowViewHolder.getLabelViews().get(codeToIndex)).setText(DateFormatter.formatDecimal(spfItem.getOdds()[i].replace("a", "").replace("d", ""), 2));
                    this.activity.setRiseIcon((ImageView) spfRowViewHolder.getBadgeIcons().get(codeToIndex), spfItem.getOdds()[i], y.getTrend());
                }
            }
        }
        if (spfItem.hasPlayVs() && spfItem.getMatch_statue("playvs")) {
            this.activity.bindPlayVs(spfRowViewHolder, spfItem);
        }
        this.activity.bindMatchStatus((BaseMatchViewHolder) spfRowViewHolder, spfItem);
        // BetCellClickListener takes the holder before the item, the reverse of the other layouts'
        // listeners.
        spfRowViewHolder.setRowClickListeners(new BetCellClickListener(this, spfRowViewHolder, spfItem, groupIndex));
        spfRowViewHolder.actionButton.setBackgroundColor(this.activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        return view;
    }

    /**
     * Binds one match in the three-cell layout used for play types 1 and 15. useDanColors chooses
     * between the plain and the let selection flags, and the dan state adds extra coloring in the
     * first case.
     */
    private View bindSingleMatchView(View view, BallSelectionManager singleMatchItem, int convertIndex, int groupIndex) {
        View reusableView;
        HeaderViewHolder headerViewHolder;
        if (view == null || (view.getTag() instanceof HeaderViewHolder)) {
            reusableView = view;
        } else {
            reusableView = null;
        }
        if (reusableView == null) {
            headerViewHolder = new HeaderViewHolder(this.activity, this.activity.itemScrollListener);
            view = this.inflater.inflate(R.layout.control_threetree_jc_childitem_horiz, null);
            headerViewHolder.titleView = (TextView) view.findViewById(R.id.jc_itemhead_tv_leaguename);
            headerViewHolder.deadlineText = (TextView) view.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            headerViewHolder.iconHandicap = (ImageView) view.findViewById(R.id.jc_itemhead_img_statue);
            headerViewHolder.hostText = (TextView) view.findViewById(R.id.jc_itemhead_tv_zhudui);
            headerViewHolder.guestText = (TextView) view.findViewById(R.id.jc_itemhead_tv_kedui);
            headerViewHolder.drawText = (TextView) view.findViewById(R.id.jc_itemhead_tv_rangqiu);
            headerViewHolder.leftLayout = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_btnwin);
            headerViewHolder.centerLayout = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_btndraw);
            headerViewHolder.rightLayout = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_btnlose);
            headerViewHolder.leftPanel = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_content);
            headerViewHolder.rightPanel = (LinearLayout) view.findViewById(R.id.item_menu);
            headerViewHolder.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.item_scroll);
            // firstText to thirdText take the win, draw and lose odds, and fifthText to
            // seventhText are the tips switched by showTips. fourthText is the
            // jczq_winloseitem_tv_rang view, and eighthText is the single-bet tag.
            headerViewHolder.firstText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_winsp);
            headerViewHolder.secondText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_drawsp);
            headerViewHolder.thirdText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_losesp);
            headerViewHolder.timeText = (TextView) view.findViewById(R.id.jc_itemhead_item_tvid);
            headerViewHolder.fifthText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_wintip);
            headerViewHolder.sixthText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_drawtip);
            headerViewHolder.seventhText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_losetip);
            headerViewHolder.fourthText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_rang);
            headerViewHolder.eighthText = (TextView) view.findViewById(R.id.jczq_winorlose_danguan_tag);
            // As in the other dan layouts, these run only when the row is inflated.
            this.activity.initDanItemMenu(view, headerViewHolder, singleMatchItem);
            this.activity.setupDanView(headerViewHolder, view, singleMatchItem);
            headerViewHolder.leftPanel.getLayoutParams().width = this.activity.itemContentWidth;
            view.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) reusableView.getTag();
            view = reusableView;
        }
        // The extra icons are hidden on every bind; this layout never calls bindPlayVs.
        headerViewHolder.extraIconLeft.setVisibility(View.GONE);
        headerViewHolder.extraIconMiddle.setVisibility(View.GONE);
        headerViewHolder.extraIconRight.setVisibility(View.GONE);
        if (singleMatchItem.showTips) {
            headerViewHolder.fifthText.setVisibility(View.VISIBLE);
            headerViewHolder.sixthText.setVisibility(View.VISIBLE);
            headerViewHolder.seventhText.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.fifthText.setVisibility(View.GONE);
            headerViewHolder.sixthText.setVisibility(View.GONE);
            headerViewHolder.seventhText.setVisibility(View.GONE);
        }
        // The single-bet tag follows the shared rule with the current play type as key, so "1" or
        // "15" depending on which play type is active. A null singleString also skips the block
        // here.
        if (!(singleMatchItem.getSingleMap() == null || singleMatchItem.getSingleMap().size() <= 0 || singleMatchItem.getSingleString() == null)) {
            if (singleMatchItem.getSingleString().equals("")) {
                headerViewHolder.eighthText.setVisibility(View.VISIBLE);
            } else if (((String) singleMatchItem.getSingleMap().get("0")).equals("0")) {
                headerViewHolder.eighthText.setVisibility(View.GONE);
            } else if (((String) singleMatchItem.getSingleMap().get(String.valueOf(this.activity.getPlayType()))).equals(String.valueOf(this.activity.getPlayType()))) {
                headerViewHolder.eighthText.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.eighthText.setVisibility(View.GONE);
            }
        }
        // Selection state uses getPlayCode(1) for both play types 1 and 15.
        this.activity.bindSelectionState(this.activity.getPlayCode((byte) 1), headerViewHolder, singleMatchItem);
        headerViewHolder.scrollView.scrollTo(0, 0);
        headerViewHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.jc_xidan_normal), null, null);
        // In this layout, status is bound before the text fields.
        this.activity.bindMatchStatus((BaseMatchViewHolder) headerViewHolder, singleMatchItem);
        headerViewHolder.titleView.setText(singleMatchItem.getLeagueName());
        headerViewHolder.hostText.setText(singleMatchItem.getHostName());
        headerViewHolder.guestText.setText(singleMatchItem.getGuestName());
        // The three odds are set exactly as returned, with no formatting.
        headerViewHolder.firstText.setText(singleMatchItem.getWinOdds());
        headerViewHolder.secondText.setText(singleMatchItem.getDrawOdds());
        headerViewHolder.thirdText.setText(singleMatchItem.getLoseOdds());
        headerViewHolder.timeText.setText(singleMatchItem.xuhao_shu.length() >= 5 ? singleMatchItem.xuhao_shu.substring(2) : "");
        // With useDanColors, cells follow the plain win, draw and lose selections, and the dan
        // flag also changes timeText's background and the title color. The three getCellColor
        // calls come last in this branch, so their colors are the ones left on the cells.
        if (singleMatchItem.useDanColors) {
            headerViewHolder.leftLayout.setBackgroundColor(singleMatchItem.isWinSelected() ? this.activity.getResources().getColor(R.color.jingcai_touzhu_selected) : this.activity.getResources().getColor(R.color.jingcai_touzhu_normal));
            headerViewHolder.centerLayout.setBackgroundColor(singleMatchItem.isDrawSelected() ? this.activity.getResources().getColor(R.color.jingcai_touzhu_selected) : this.activity.getResources().getColor(R.color.jingcai_touzhu_normal));
            headerViewHolder.rightLayout.setBackgroundColor(singleMatchItem.isLoseSelected() ? this.activity.getResources().getColor(R.color.jingcai_touzhu_selected) : this.activity.getResources().getColor(R.color.jingcai_touzhu_normal));
            headerViewHolder.timeText.setBackgroundResource(singleMatchItem.isDan() ? R.drawable.control_threetree_itemid_new_selected_dan : R.drawable.control_threetree_itemid_new_normal);
            headerViewHolder.titleView.setTextColor(singleMatchItem.isDan() ? this.activity.getColorFromRes(R.color.jingcai_touzhu_dan) : this.activity.getColorFromRes(R.color.jingcai_touzhu_tips_green));
            headerViewHolder.leftLayout.setBackgroundColor(this.activity.getCellColor(singleMatchItem.isWinSelected(), singleMatchItem.isDan()));
            headerViewHolder.centerLayout.setBackgroundColor(this.activity.getCellColor(singleMatchItem.isDrawSelected(), singleMatchItem.isDan()));
            headerViewHolder.rightLayout.setBackgroundColor(this.activity.getCellColor(singleMatchItem.isLoseSelected(), singleMatchItem.isDan()));
        } else {
            // Without useDanColors, cells follow the let selections in the selected or normal
            // color, and refreshHandicapState then runs on the holder.
            headerViewHolder.leftLayout.setBackgroundColor(singleMatchItem.isLetWinSelected() ? this.activity.getResources().getColor(R.color.jingcai_touzhu_selected) : this.activity.getResources().getColor(R.color.jingcai_touzhu_normal));
            headerViewHolder.centerLayout.setBackgroundColor(singleMatchItem.isLetDrawSelected() ? this.activity.getResources().getColor(R.color.jingcai_touzhu_selected) : this.activity.getResources().getColor(R.color.jingcai_touzhu_normal));
            headerViewHolder.rightLayout.setBackgroundColor(singleMatchItem.isLetLoseSelected() ? this.activity.getResources().getColor(R.color.jingcai_touzhu_selected) : this.activity.getResources().getColor(R.color.jingcai_touzhu_normal));
            this.activity.refreshHandicapState(headerViewHolder, singleMatchItem);
        }
        // All five listeners are rebuilt on every bind. The three cells and statusText carry the
        // group position; the share listener carries only the item.
        headerViewHolder.leftLayout.setOnClickListener(new HandicapToggleClickListener(this, singleMatchItem, headerViewHolder, groupIndex));
        headerViewHolder.centerLayout.setOnClickListener(new GoalsToggleClickListener(this, singleMatchItem, headerViewHolder, groupIndex));
        headerViewHolder.rightLayout.setOnClickListener(new ScoreToggleClickListener(this, singleMatchItem, headerViewHolder, groupIndex));
        headerViewHolder.statusText.setOnClickListener(new ExactScoreClickListener(this, singleMatchItem, headerViewHolder, groupIndex));
        headerViewHolder.noteText.setOnClickListener(new ShareClickListener(this, singleMatchItem));
        headerViewHolder.actionButton.setBackgroundColor(this.activity.getColorFromRes(R.color.jingcai_touzhu_normal));
        return view;
    }

    // picks the child layout for the current play type
    public View getItemView(View view, BallSelectionManager bsm, int convertIndex, int groupIndex) {
        // The confirm button is re-evaluated on every child bind and is enabled only when
        // getSelectedCount is above zero.
        if (this.activity.getSelectedCount() <= 0) {
            this.activity.confirmButton.setEnabled(false);
        } else {
            this.activity.confirmButton.setEnabled(true);
        }
        // The play type chooses the layout: 1 and 15 share the three-cell layout, while 2, 3, 4,
        // 16, 19 and 17 each have their own. Any other value returns the passed view unchanged,
        // which may be null.
        if (DateFormatter.contains(this.activity.getPlayType(), new int[]{1, 15})) {
            view = bindSingleMatchView(view, bsm, convertIndex, groupIndex);
        } else if (this.activity.getPlayType() == 2) {
            view = bindBeidanMatchView(view, bsm, convertIndex, groupIndex);
        } else if (this.activity.getPlayType() == 3) {
            view = bindBeidanGoalsView(view, bsm, convertIndex, groupIndex);
        } else if (this.activity.getPlayType() == 4) {
            view = bindBeidanFlatNegativeView(view, bsm, convertIndex, groupIndex);
        } else if (this.activity.getPlayType() == 16) {
            view = bindHuntouView(view, bsm, convertIndex, groupIndex);
        } else if (this.activity.getPlayType() == 19) {
            view = bindBasketballHuntouView(view, bsm, convertIndex, groupIndex);
        } else if (this.activity.getPlayType() == 17) {
            view = bindErxuanyiView(view, bsm, convertIndex, groupIndex);
        }
        return view;
    }

    /**
     * Returns the field itself, so changes made through the returned list are seen by this adapter
     * at once.
     */
    public ArrayList<MatchGroup> getGroups() {
        return this.groups;
    }

    /**
     * Only a group with a visible count gets new text, in the form count/total: a count of 3 in a
     * group of 10 gives "3/10". notifyDataSetChanged runs either way, so visible rows are rebound,
     * and child binds re-evaluate the confirm button.
     */
    public void updateSelectedCount(int groupPosition, int count) {
        MatchGroup matchGroup = this.groups.get(groupPosition);
        if (matchGroup.isCountVisible()) {
            matchGroup.setCountText(new StringBuilder(String.valueOf(count)).append("/").append(matchGroup.getCount()).toString());
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without notifying, so the caller has to call notifyDataSetChanged for the
     * list view to redraw.
     */
    public void setGroups(ArrayList<MatchGroup> mGroups) {
        this.groups = mGroups;
    }

    /**
     * Sets each group with a visible count to "0/" plus its total, e.g. "0/12". A null list is
     * skipped, and no redraw is requested here.
     */
    public void resetSelectedCounts() {
        if (this.groups != null) {
            for (int i = 0; i < this.groups.size(); i++) {
                MatchGroup matchGroup = this.groups.get(i);
                if (matchGroup.isCountVisible()) {
                    matchGroup.setCountText("0/" + matchGroup.getCount());
                }
            }
        }
    }

    // expanded groups, or the first counted group when none is expanded
    public ArrayList<Integer> getExpandedOrFirstGroups() {
        // Example: in groups 0 to 2 where only 1 and 2 have visible counts and none is expanded,
        // the result is [1]. If group 2 is expanded, the result is [2] alone. With no counted
        // group and nothing expanded, the list is empty.
        ArrayList<Integer> list = new ArrayList<>();
        int groupCount = getGroupCount();
        boolean found = false;
        int firstIndex = -1;
        // firstIndex is fixed at the first group with a visible count; the found flag stops later
        // groups from replacing it.
        for (int i = 0; i < groupCount; i++) {
            if (this.groups.get(i).isCountVisible() && !found) {
                found = true;
                firstIndex = i;
            }
            if (this.activity.expandableListView.isGroupExpanded(i)) {
                list.add(Integer.valueOf(i));
            }
        }
        // The fallback applies only when no group at all is expanded.
        if (list.size() == 0 && firstIndex != -1) {
            list.add(Integer.valueOf(firstIndex));
        }
        return list;
    }

    /**
     * Returns the positions of expanded groups in ascending order, and an empty list when none is
     * open.
     */
    public ArrayList<Integer> getExpandedGroups() {
        ArrayList<Integer> list = new ArrayList<>();
        int groupCount = getGroupCount();
        boolean found = false;
        for (int i = 0; i < groupCount; i++) {
            found = this.groups.get(i).isCountVisible() && !found ? true : found;
            if (this.activity.expandableListView.isGroupExpanded(i)) {
                list.add(Integer.valueOf(i));
            }
        }
        return list;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No child object is exposed; getChildView reads items straight from the groups list
        // instead.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child id is 0, consistent with hasStableIds returning false.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child position is passed as the third argument and the group position as the fourth.
        // The bind methods hand the fourth (groupIndex) to bindSelection and the click
        // listeners, so swapping them would target the wrong group.
        return getItemView(convertView, this.groups.get(groupPosition).getItem(childPosition), childPosition, groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the group's getCount, the same total shown after the slash in
        // the count text.
        return this.groups.get(groupPosition).getCount();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Groups are not exposed as objects either; getGroupView reads the MatchGroup itself.
        return null;
    }

    @Override
    public int getGroupCount() {
        // One header per MatchGroup. The list must be non-null here.
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group id is 0 as well, so rows are matched only by position.
        return 0;
    }

    /**
     * Group headers use a single layout, so any non-null convertView is reused without checking
     * its tag type.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder holder;
        MatchGroup matchGroup = this.groups.get(groupPosition);
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.jingcaiparentitem, null);
            holder = new ParentViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.jingcaiparent_tv_title);
            holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.jcparent_rela_title);
            holder.countText = (TextView) convertView.findViewById(R.id.jingcaiparent_tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }
        // The background switches between the open and closed drawables with the expanded state,
        // and both text colors are reset to black on every bind.
        holder.titleLayout.setBackgroundResource(isExpanded ? R.drawable.titlebgopen_new : R.drawable.titlebgclose_new);
        holder.titleText.setTextColor(this.activity.getColorFromRes(R.color.black));
        holder.countText.setTextColor(this.activity.getColorFromRes(R.color.black));
        holder.titleText.setText(matchGroup.getTitle());
        // A hidden count is written as an empty string rather than left alone, so a recycled
        // header never shows another group's count.
        if (matchGroup.isCountVisible()) {
            holder.countText.setText(matchGroup.getCountText());
        } else {
            holder.countText.setText("");
        }
        // Stored under a keyed tag, so it does not replace the ParentViewHolder kept in the plain
        // tag.
        convertView.setTag(R.id.tag_getview_parentid, Integer.valueOf(groupPosition));
        // The shared touchListener is set on every bind, so new and recycled headers both carry
        // it.
        convertView.setOnTouchListener(this.touchListener);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // With all ids 0, the list view cannot match rows across data changes by id.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report as not selectable; taps are handled by the listeners each bind method
        // attaches to inner views.
        return false;
    }
}
