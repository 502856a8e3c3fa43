/*
 * Drives an expandable list with four fixed groups, where each group has exactly one child: a
 * whole section built from the BasketballForcastData given at construction. getGroupView draws the
 * header row and tags it with its position for the shared touch listener. getChildView builds a
 * group's section on first request by inflating a section layout and filling it through
 * addOrderRows, addRecentRows, addHistoryRows or addFutureRows. Each finished section is stored in
 * childViewCache by group position and returned unchanged on later calls, so changes to
 * forcastData after a section is built do not show. All inflation, colors and markup go through
 * the activity, which must have layoutInflater and htmlHelper ready before the list is shown.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.BasketballForcastData;
import com.sylevo.caibowin.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @summary: 扩展列表数据适配器
 **/

public class BasketballForcastExpandableAdapter
        extends BaseExpandableListAdapter
{
    /**
     * The array length sets getGroupCount, and each index matches a branch in getChildView: 0
     * ranking, 1 recent results, 2 head-to-head history, and every other position falls to the
     * future-schedule branch.
     */
    String[] groupTitles = {"积分排名", "近期战绩", "历史交锋", "未来赛程"};

    /**
     * Read only when a section is first built in getChildView; later edits to this object do not
     * reach sections already cached.
     */
    BasketballForcastData forcastData;
    /**
     * Keyed by group position and holding the whole section layout; entries are put in a finally
     * block, so even a section that threw while being filled is stored, and nothing in this class
     * ever removes an entry.
     */
    HashMap<Integer, View> childViewCache = new HashMap<Integer, View>(); // 缓存子View

    /**
     * Source of layoutInflater, resources, htmlHelper and getDensityBySP for every view this
     * adapter builds.
     */
    final BasketballForcastActivity activity;

    /** 链表头部背景的触摸监听 */
    View.OnTouchListener groupTouchListener = new ExpandGroupTouchListener(this);

    public BasketballForcastExpandableAdapter(final BasketballForcastActivity activity, BasketballForcastData forcastData)
    {
        this.activity = activity;
        this.forcastData = forcastData;
    }

    /**
     * Appends one inflated row per ranking entry, each followed by a divider, then drops the
     * trailing divider. Iterating a null list throws NullPointerException, which the caller in
     * getChildView catches.
     */
    private void addOrderRows(LinearLayout orderSection, ArrayList<BasketballForcastData.BasketballOrder> orderDatas)
    {
        for (BasketballForcastData.BasketballOrder basketballOrder : orderDatas) {
            LinearLayout orderItem = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_order_item, null);

            TextView nameTv = (TextView) orderItem.findViewById(R.id.basketballforcast_orderitem_name);
            TextView totalTv = (TextView) orderItem.findViewById(R.id.basketballforcast_orderitem_total);
            TextView wincountTv = (TextView) orderItem.findViewById(R.id.basketballforcast_orderitem_wincount);
            TextView winscoreTv = (TextView) orderItem.findViewById(R.id.basketballforcast_orderitem_winscore);
            TextView lostcountTv = (TextView) orderItem.findViewById(R.id.basketballforcast_orderitem_lostcount);
            TextView lostscoreTv = (TextView) orderItem.findViewById(R.id.basketballforcast_orderitem_lostscore);
            TextView netPointsTv = (TextView) orderItem.findViewById(R.id.basketballforcast_orderitem_netpoints);
            TextView orderTv = (TextView) orderItem.findViewById(R.id.basketballforcast_orderitem_order);
            TextView winrateTv = (TextView) orderItem.findViewById(R.id.basketballforcast_orderitem_winrate);

            nameTv.setText(basketballOrder.name);
            totalTv.setText(basketballOrder.totalCount);
            wincountTv.setText(basketballOrder.winCount);
            winscoreTv.setText(basketballOrder.avgGet);
            lostcountTv.setText(basketballOrder.lostCount);
            lostscoreTv.setText(basketballOrder.avgLose);
            netPointsTv.setText(basketballOrder.netPoints);

            // winRate arrives as a fraction and is shown as a percentage with one decimal: "0.5"
            // becomes "50.0" and then "50.0%". If parsing fails, the raw string is kept and still
            // gets the "%" suffix.
            String basketballOrderWinrate = basketballOrder.winRate;
            if (!com.zentarex.common.util.StringUtils.isEmpty(basketballOrderWinrate)) {
                try {
                    float winrateValue = Float.parseFloat(basketballOrderWinrate);
                    DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                    basketballOrderWinrate = decimalFormat.format(winrateValue * 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            winrateTv.setText(basketballOrderWinrate + "%");
            orderTv.setText(basketballOrder.order);
            orderSection.addView(orderItem);
            ImageView divider = createDivider();
            orderSection.addView(divider);
        }
        // 去掉最后多余的分隔线
        if (orderDatas.size() > 0) {
            orderSection.removeViewAt(orderSection.getChildCount() - 1);
        }
    }

    /**
     * Builds one row per future match, with dividers in between. The team matching hostOrGuestName
     * is shown in red; the host name is checked first, so if both names match, only the host is
     * colored.
     */
    private void addFutureRows(LinearLayout futureSection, ArrayList<BasketballForcastData.BasketballFuture> basketballFutureList, String hostOrGuestName)
    {
        for (BasketballForcastData.BasketballFuture basketballFuture : basketballFutureList) {
            LinearLayout futureItem = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_future_item, null);

            TextView tv_futureitem_date = (TextView) futureItem.findViewById(R.id.basketballforcast_futureitem_tv_date);
            TextView tv_futureitem_league = (TextView) futureItem.findViewById(R.id.basketballforcast_futureitem_tv_league);
            TextView tv_futureitem_host = (TextView) futureItem.findViewById(R.id.basketballforcast_futureitem_tv_host);
            TextView tv_futureitem_guest = (TextView) futureItem.findViewById(R.id.basketballforcast_futureitem_tv_guest);
            TextView tv_futureitem_jiangetime = (TextView) futureItem.findViewById(R.id.basketballforcast_futureitem_tv_jiange);
            
            tv_futureitem_date.setText(basketballFuture.matchTime);
            tv_futureitem_league.setText(basketballFuture.leagueName);
            tv_futureitem_jiangetime.setText(basketballFuture.jiangeTime);
            tv_futureitem_host.setText(basketballFuture.hostName);
            tv_futureitem_guest.setText(basketballFuture.guestName);
            // equals is called on hostName and guestName, so a null name throws and the exception
            // reaches the catch in getChildView.
            if (basketballFuture.hostName.equals(hostOrGuestName)) {
                tv_futureitem_host.setTextColor(activity.getResources().getColor(R.color.red));
            } else if (basketballFuture.guestName.equals(hostOrGuestName)) {
                tv_futureitem_guest.setTextColor(activity.getResources().getColor(R.color.red));
            }
            futureSection.addView(futureItem);
            ImageView divider = createDivider();
            futureSection.addView(divider);
        }
        // 去掉最后多余的分隔线
        if (basketballFutureList.size() > 0) {
            futureSection.removeViewAt(futureSection.getChildCount() - 1);
        }
    }

    /**
     * Same row-building pattern as addRecentRows, but reads leageuName for the league. After the
     * rows it appends a footer summing the matches, wins, losses and win rate from
     * hostOrGuestName's side.
     */
    private void addHistoryRows(LinearLayout recentSection, ArrayList<BasketballForcastData.BasketballHistory> basketballHistoryList, String hostOrGuestName,
            String hResultSum, String gResultSum, String hresultrage)
    {
        BasketballForcastData.BasketballHistory basketballHistory;
        for (BasketballForcastData.BasketballHistory basketballHistory2 : basketballHistoryList) {
            basketballHistory = basketballHistory2;
            LinearLayout recentItem = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_recent_item, null);

            TextView tv_recentitem_time = (TextView) recentItem.findViewById(R.id.basketballforcast_recentitem_time);
            TextView tv_recentitem_league = (TextView) recentItem.findViewById(R.id.basketballforcast_recentitem_league);
            TextView tv_recentitem_home = (TextView) recentItem.findViewById(R.id.basketballforcast_recentitem_host);
            TextView tv_recentitem_score = (TextView) recentItem.findViewById(R.id.basketballforcast_recentitem_score);
            TextView tv_recentitem_guest = (TextView) recentItem.findViewById(R.id.basketballforcast_recentitem_guest);
            TextView tv_recentitem_rangfen = (TextView) recentItem.findViewById(R.id.basketballforcast_recentitem_rangfen);

            tv_recentitem_time.setText(basketballHistory.matchTime);
            tv_recentitem_league.setText(basketballHistory.leageuName);
            tv_recentitem_home.setText(basketballHistory.hostName);
            tv_recentitem_guest.setText(basketballHistory.guestName);
            tv_recentitem_score.setText(basketballHistory.hostScore + "-" + basketballHistory.guestScore);
            tv_recentitem_rangfen.setText(basketballHistory.handicap);

            // 设置文本颜色
            if (!com.zentarex.common.util.StringUtils.isEmpty(basketballHistory.handicap)) {
                if (basketballHistory.handicap.startsWith("-")) {
                    tv_recentitem_rangfen.setTextColor(activity.getResources().getColor(R.color.basketballforcast_green));
                } else {
                    tv_recentitem_rangfen.setTextColor(activity.getResources().getColor(R.color.red));
                }
            }
            // Only the side named hostOrGuestName is colored: red when result is "3", green for
            // any other result. The guest name is checked first, so for example guestName equal to
            // hostOrGuestName with result "3" colors only the guest column red.
            if (basketballHistory.guestName.equals(hostOrGuestName)) {
                if (basketballHistory.result.equals("3")) {
                    tv_recentitem_guest.setTextColor(activity.getResources().getColor(R.color.red));
                } else {
                    tv_recentitem_guest.setTextColor(activity.getResources().getColor(R.color.basketballforcast_green));
                }
            } else if (basketballHistory.hostName.equals(hostOrGuestName)) {
                if (basketballHistory.result.equals("3")) {
                    tv_recentitem_home.setTextColor(activity.getResources().getColor(R.color.red));
                } else {
                    tv_recentitem_home.setTextColor(activity.getResources().getColor(R.color.basketballforcast_green));
                }
            }
            recentSection.addView(recentItem);
            ImageView divider = createDivider();
            recentSection.addView(divider);
        }
        // 去掉最后多余的分隔线
        if (basketballHistoryList.size() > 0) {
            recentSection.removeViewAt(recentSection.getChildCount() - 1);
        }
        // Converts the win rate the same way as the ranking rows: "0.6" becomes "60.0". On a parse
        // failure the raw value is kept.
        if (!com.zentarex.common.util.StringUtils.isEmpty(hresultrage)) {
            try {
                float winrateValue = Float.parseFloat(hresultrage);
                DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                hresultrage = decimalFormat.format(winrateValue * 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The total comes from the list size, not from the win and loss sums. The wins and the
        // rate are wrapped by htmlHelper in red markup at 14sp, and the whole string is then
        // parsed into styled text. Example: 10 matches, hResultSum "6", gResultSum "4" and rate
        // "0.6" read as 10 matches, 6 wins, 4 losses and 60.0%.
        String resultStr = "共" + basketballHistoryList.size() + "场    "
                + hostOrGuestName + "胜"
                + activity.htmlHelper.buildMarkup("#ff0000", activity.getDensityBySP(14), hResultSum) + "场        "
                + "负" + gResultSum + "场    "
                + "胜率" + activity.htmlHelper.buildMarkup("#ff0000", activity.getDensityBySP(14), hresultrage) + "%";
        LinearLayout recentItem = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_bottomitem, null);

        // Assumes the bottom-item layout's first child is the TextView; a different first child
        // makes this cast throw.
        TextView bottomitem_tv = (TextView) recentItem.getChildAt(0);
        bottomitem_tv.setText(activity.htmlHelper.parse(resultStr));

        recentSection.addView(recentItem);
    }

    /**
     * Same as addHistoryRows except that it reads leagueName and pads the footer differently. It
     * is called once per team, with that team's own name, so coloring and the footer follow that
     * team.
     */
    private void addRecentRows(LinearLayout recentSection, ArrayList<BasketballForcastData.BasketballRecent> basketballRecentList, String hostOrGuestName,
            String hResultSum, String gResultSum, String hresultrage)
    {
        BasketballForcastData.BasketballRecent basketballRecent;
        for (BasketballForcastData.BasketballRecent basketballRecent2 : basketballRecentList) {
            basketballRecent = basketballRecent2;
            LinearLayout recentItem = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_recent_item, null);

            TextView tv_recentitem_time = (TextView) recentItem.findViewById(R.id.basketballforcast_recentitem_time);
            TextView tv_recentitem_league = (TextView) recentItem.findViewById(R.id.basketballforcast_recentitem_league);
            TextView tv_recentitem_home = (TextView) recentItem.findViewById(R.id.basketballforcast_recentitem_host);
            TextView tv_recentitem_score = (TextView) recentItem.findViewById(R.id.basketballforcast_recentitem_score);
            TextView tv_recentitem_guest = (TextView) recentItem.findViewById(R.id.basketballforcast_recentitem_guest);
            TextView tv_recentitem_rangfen = (TextView) recentItem.findViewById(R.id.basketballforcast_recentitem_rangfen);

            tv_recentitem_time.setText(basketballRecent.matchTime);
            tv_recentitem_league.setText(basketballRecent.leagueName);
            tv_recentitem_home.setText(basketballRecent.hostName);
            tv_recentitem_guest.setText(basketballRecent.guestName);
            tv_recentitem_score.setText(basketballRecent.hostScore + "-" + basketballRecent.guestScore);
            tv_recentitem_rangfen.setText(basketballRecent.handicap);

            // 设置文本颜色
            if (!com.zentarex.common.util.StringUtils.isEmpty(basketballRecent.handicap)) {
                if (basketballRecent.handicap.startsWith("-")) {
                    tv_recentitem_rangfen.setTextColor(activity.getResources().getColor(R.color.basketballforcast_green));
                } else {
                    tv_recentitem_rangfen.setTextColor(activity.getResources().getColor(R.color.red));
                }
            }
            if (basketballRecent.guestName.equals(hostOrGuestName)) {
                if (basketballRecent.result.equals("3")) {
                    tv_recentitem_guest.setTextColor(activity.getResources().getColor(R.color.red));
                } else {
                    tv_recentitem_guest.setTextColor(activity.getResources().getColor(R.color.basketballforcast_green));
                }
            } else if (basketballRecent.hostName.equals(hostOrGuestName)) {
                if (basketballRecent.result.equals("3")) {
                    tv_recentitem_home.setTextColor(activity.getResources().getColor(R.color.red));
                } else {
                    tv_recentitem_home.setTextColor(activity.getResources().getColor(R.color.basketballforcast_green));
                }
            }
            recentSection.addView(recentItem);
            ImageView divider = createDivider();
            recentSection.addView(divider);
        }
        // 去掉最后多余的分隔线
        if (basketballRecentList.size() > 0) {
            recentSection.removeViewAt(recentSection.getChildCount() - 1);
        }
        if (!com.zentarex.common.util.StringUtils.isEmpty(hresultrage)) {
            try {
                float winrateValue = Float.parseFloat(hresultrage);
                DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                hresultrage = decimalFormat.format(winrateValue * 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String resultStr = "共" + basketballRecentList.size() + "场    "
                + hostOrGuestName + "胜"
                + activity.htmlHelper.buildMarkup("#ff0000", activity.getDensityBySP(14), hResultSum) + "场     "
                + "负" + gResultSum + "场     "
                + "胜率" + activity.htmlHelper.buildMarkup("#ff0000", activity.getDensityBySP(14), hresultrage) + "%";
        LinearLayout recentItem = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_bottomitem, null);

        TextView bottomitem_tv = (TextView) recentItem.getChildAt(0);
        bottomitem_tv.setText(activity.htmlHelper.parse(resultStr));

        recentSection.addView(recentItem);
    }

    /**
     * Builds a fresh full-width divider on every call, because a single view can be added to only
     * one parent.
     */
    public ImageView createDivider()
    {
        ImageView divider = new ImageView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        divider.setLayoutParams(params);
        divider.setBackgroundResource(R.drawable.basketballforcast_divider);
        return divider;
    }

    /**
     * No child data objects are handed out; child views come only from childViewCache.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return 0;
    }

    /**
     * Ignores childPosition, since each group has one child. The first call for a group builds its
     * section and later calls return the cached instance.
     */
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        LinearLayout sectionLayout;
        if (groupPosition == 0) {
            if (!childViewCache.containsKey(groupPosition)) {
                sectionLayout = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_order_layout, null);
                try {
                    //主队积分
                    LinearLayout teamName = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_teamname, null);
                    TextView teamNameTv = (TextView) teamName.getChildAt(0);
                    teamNameTv.setText(forcastData.hostName);
                    sectionLayout.addView(teamName);
                    sectionLayout.addView(activity.layoutInflater.inflate(R.layout.basketballforcast_order_title, null));
                    addOrderRows(sectionLayout, forcastData.hostorder);

                    //客队积分
                    LinearLayout guestName = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_teamname, null);
                    TextView guestNameTv = (TextView) guestName.getChildAt(0);
                    guestNameTv.setText(forcastData.guestName);
                    sectionLayout.addView(guestName);
                    sectionLayout.addView(activity.layoutInflater.inflate(R.layout.basketballforcast_order_title, null));
                    addOrderRows(sectionLayout, forcastData.guestorder);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    childViewCache.put(groupPosition, sectionLayout);
                }
            }
        } else if (groupPosition == 1) { //近期战绩
            if (!childViewCache.containsKey(groupPosition)) {
                sectionLayout = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_recent_layout, null);
                try {
                    //主队战绩
                    LinearLayout hname = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_teamname, null);
                    TextView hnameTv = (TextView) hname.getChildAt(0);
                    hnameTv.setText(forcastData.hostName);
                    sectionLayout.addView(hname);

                    sectionLayout.addView(activity.layoutInflater.inflate(R.layout.basketballforcast_recent_title, null));
                    addRecentRows(sectionLayout, forcastData.hostrecents, forcastData.hostName, forcastData.hostrecentWin, forcastData.hostrecentLost, forcastData.hostrecentRate);

                    //客队战绩
                    LinearLayout hteamName = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_teamname, null);
                    TextView hteamNameTv = (TextView) hteamName.getChildAt(0);
                    hteamNameTv.setText(forcastData.guestName);
                    sectionLayout.addView(hteamName);

                    sectionLayout.addView(activity.layoutInflater.inflate(R.layout.basketballforcast_recent_title, null));
                    addRecentRows(sectionLayout, forcastData.guestrecents, forcastData.guestName, forcastData.guestrecentWin, forcastData.guestrecentLost, forcastData.guestrecentRate);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    childViewCache.put(groupPosition, sectionLayout);
                }
            }
        } else if (groupPosition == 2) { // 历史交锋
            // Head-to-head has a single list and passes hostName, so win/loss colors and the
            // footer are from the host's side.
            if (!childViewCache.containsKey(groupPosition)) {
                sectionLayout = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_history_layout, null);
                try {
                    sectionLayout.addView(activity.layoutInflater.inflate(R.layout.basketballforcast_recent_title, null));
                    addHistoryRows(sectionLayout, forcastData.historydatas, forcastData.hostName, forcastData.historyWin, forcastData.historyLost, forcastData.historyRate);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    childViewCache.put(groupPosition, sectionLayout);
                }
            }
        } else { // 未来赛程
            if (!childViewCache.containsKey(groupPosition)) {
                sectionLayout = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_future_layout, null);
                try {
                    //主队未来赛程
                    LinearLayout teamName = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_teamname, null);
                    TextView teamNameTv = (TextView) teamName.getChildAt(0);
                    teamNameTv.setText(forcastData.hostName);
                    sectionLayout.addView(teamName);
                    sectionLayout.addView(activity.layoutInflater.inflate(R.layout.basketballforcast_future_title, null));
                    addFutureRows(sectionLayout, forcastData.hostfutures, forcastData.hostName);

                    //客队未来赛程
                    LinearLayout guestName = (LinearLayout) activity.layoutInflater.inflate(R.layout.basketballforcast_teamname, null);
                    TextView guestNameTv = (TextView) guestName.getChildAt(0);
                    guestNameTv.setText(forcastData.guestName);
                    sectionLayout.addView(guestName);
                    sectionLayout.addView(activity.layoutInflater.inflate(R.layout.basketballforcast_future_title, null));
                    addFutureRows(sectionLayout, forcastData.guestfutures, forcastData.guestName);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    childViewCache.put(groupPosition, sectionLayout);
                }
            }
        }
        // Every branch above caches its section before reaching this line, so the cached layout is
        // returned and the passed convertView is not reused.
        return childViewCache.containsKey(groupPosition) ? childViewCache.get(groupPosition) : convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // 每组只有一个子View
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return null;
    }

    @Override
    public int getGroupCount()
    {
        // Four groups, one per title.
        return groupTitles.length;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // Positions serve as ids; with hasStableIds false the list does not depend on them across
        // data changes.
        return groupPosition;
    }

    /**
     * Reuses a recycled header through the BallForcastHolder in its default tag and swaps the
     * arrow icon by expanded state.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        BallForcastHolder holder;
        if (convertView == null) {
            holder = new BallForcastHolder(activity);
            convertView = activity.layoutInflater.inflate(R.layout.basketballforcast_group_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.basketballforcast_img_groupicon);
            holder.title = (TextView) convertView.findViewById(R.id.basketballforcast_tv_groupname);
            convertView.setTag(holder);
        } else {
            holder = (BallForcastHolder) convertView.getTag();
        }
        String title = groupTitles[groupPosition];
        holder.title.setText(title);
        if (isExpanded) {
            holder.icon.setImageResource(R.drawable.wfjq_right_selected);
        } else {
            holder.icon.setImageResource(R.drawable.wfjq_right_normal);
        }

        // The group position goes in the keyed tag slot, apart from the holder in the default tag,
        // so the one shared touch listener can tell which header was touched.
        convertView.setTag(R.id.tag_getview_parentid, groupPosition);
        convertView.setOnTouchListener(groupTouchListener);
        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        // Ids are plain positions, so they are not reported as stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
}
