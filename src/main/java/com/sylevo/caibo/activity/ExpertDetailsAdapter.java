/*
 * Feeds the expert detail list with four row kinds laid out by position: the expert head (type 1)
 * at 0, a group header (type 2) at 1, recent recommendations (type 3) from 2 up to
 * recentList.size()+1, a second header at recentList.size()+2, and history rows (type 4) after
 * that. getView turns a position into a type. For a fresh row it runs createHolder,
 * inflateItemView and bindViews, then tags the view with its holder; bindItem then fills every
 * row, new or recycled. The adapter reads and writes fields of the owning activity, including its
 * expert, appContext, touch start fields and rowColors.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.betting.ChineseNumber;

import java.util.ArrayList;
import java.util.List;

class ExpertDetailsAdapter extends BaseAdapter {

    /**
     * The constructor and resetRecentList seed this list with the activity's expert, so the recent
     * section has at least one row after either call.
     */
    List<com.sylevo.protocol.model.ExpertRecord> recentList = new ArrayList<com.sylevo.protocol.model.ExpertRecord>();
    /**
     * setHistoryList replaces this list. Each entry is one history row, so its size adds directly
     * to getCount.
     */
    List<com.sylevo.protocol.model.ExpertRecord> historyList = new ArrayList<com.sylevo.protocol.model.ExpertRecord>();

    LayoutInflater inflater;

    /**
     * activity.expert must already be set here, since it becomes the first recent row. The
     * constructor also stores the given context into activity.appContext, which later image loads
     * and drawable lookups read.
     */
    public ExpertDetailsAdapter(StrategyExpertDetailsActivity stgexpdetailactivity, Context context) {
        super();
        activity = stgexpdetailactivity;
        activity.appContext = context;
        inflater = LayoutInflater.from(activity.appContext);
        recentList.add(activity.expert);
    }

    /**
     * 根据不同的类型创建不同绑定对象
     */
    public ExpertDetailsViewHolder createHolder(int type) {

        // Types match getItemViewType: 1 is the head, 2 a group header, 3 a recent row and 4 a
        // history row. Any other value returns null.
        if (type == 1) {
            return new HeadViewHolder(this);
        } else if (type == 2) {
            return new GroupHeaderViewHolder(this);
        } else if (type == 3) {
            return new ExpertRecentViewHolder(this);
        } else if (type == 4) {
            return new ExpertHistoryViewHolder(this);
        }

        return null;
    }

    /**
     * 清除最近战绩
     */
    public void resetRecentList() {
        // Clearing and then re-adding the activity's expert restores the single seeded row instead
        // of leaving the recent section empty.
        recentList.clear();
        recentList.add(activity.expert);
    }

    /**
     * 绑定View
     */
    @SuppressWarnings("deprecation")
    public void bindItem(ExpertDetailsViewHolder view_holder, int position, int type_of_item_view) {
        // Fills an already bound holder for the given type. The holder must be the subclass that
        // createHolder made for that type, or the cast fails.
        if (type_of_item_view == 1) {
            // 绑定专家信息
            HeadViewHolder holder = (HeadViewHolder) view_holder;
            holder.nameText.setText(activity.expert.a);
            com.zentarex.common.util.ImageUtils.loadImage(activity.appContext, 
                    activity.expert.c, holder.photo,R.drawable.icon_default,-1, new ExpertDetailsRoundTransformation(this));

            holder.rateText.setText("周胜率" + activity.expert.I + "%");
            holder.introduceText.setText("简介：" + activity.expert.w);

            // The screen width and height are stored in the activity's touch start fields, then
            // handed to setData together with the chart data.
            activity.touchStartX = activity.getScreenWidth();
            activity.touchStartY = activity.getScreenHeight();
            // 如果有最近战绩
            if ((activity.expert.y != null) && (activity.expert.y.length() > 0)) {

                // y is read as comma-separated integers, one chart point per entry; a non-integer
                // entry makes parseInt throw.
                String[] temp_str = activity.expert.y.split(",");
                holder.chartView.setVisibility(View.VISIBLE);

                activity.rowColors = new int[temp_str.length];
                for (int i = 0; i < temp_str.length; i++) {
                    activity.rowColors[i] = Integer.parseInt(temp_str[i]);
                }

                float maxValue = MyChartView.maxValue(activity.rowColors);
                float minValue = MyChartView.minValue(activity.rowColors);
                // Ten axis labels come from the range. For points 3,7,5 the min is 3 and times is
                // 4, giving -1.0, -1.0, 7.0, 11.0 and so on up to 35.0. When all points are equal,
                // times is 0 and every label equals the min.
                float times = maxValue - minValue;
                // The match count in the title is the number of chart points; the hit and miss
                // counts come from the expert's z and A fields.
                String title = "近期战绩：近" + activity.rowColors.length + "场 荐中" + activity.expert.z + "场 荐错" + activity.expert.A + "场";
                holder.chartView.setData(StrategyExpertDetailsActivity.numberLabels, new String[] { String.valueOf(minValue - times), 
                        String.valueOf(minValue - times), String.valueOf(minValue + times), String.valueOf(minValue + times * 2),
                        String.valueOf(minValue + times * 3), String.valueOf(minValue + times * 4), String.valueOf(minValue + times * 5),
                        String.valueOf(minValue + times * 6), String.valueOf(minValue + times * 7), String.valueOf(minValue + times * 8) },
                        activity.rowColors, title, activity.touchStartX, activity.touchStartY);

            } else {

                // When y is null or empty, the chart is hidden and the head shows no chart.
                holder.chartView.setVisibility(View.GONE);

            }

        } else

            if (type_of_item_view == 2) {
                // 绑定组标题
                GroupHeaderViewHolder holder = (GroupHeaderViewHolder) view_holder;
                // Position 1 is the recent section's header. The only other type-2 position,
                // recentList.size()+2, gets the history title.
                if (position == 1) {
                    holder.titleImage.setImageResource(R.drawable.expert_recent_group_title);
                } else {
                    holder.titleImage.setImageResource(R.drawable.expert_history_group_title);
                }
            } else

                if (type_of_item_view == 3) {
                    // 绑定当前推介数据
                    com.sylevo.protocol.model.ExpertRecord newExpert = recentList.get(position - 2);
                    ExpertRecentViewHolder holder = (ExpertRecentViewHolder) view_holder;

                    holder.matchType.setText(newExpert.matchNo);
                    if(newExpert.startTime !=null && newExpert.startTime.length()>0){
                    	// Shows startTime from just after its first '-' up to three characters
                    	// before its end, followed by 开赛. With no '-' the text starts at the first
                    	// character. When startTime is null or empty, the recycled view keeps its
                    	// earlier text.
                    	holder.startDateAndTime.setText(
                    			newExpert.startTime.substring(newExpert.startTime.indexOf("-")+1, newExpert.startTime.length()-3) +"开赛");
                    }
                    

                    // A handicap of null, empty or "0" hides the label. Otherwise the label shows
                    // it in parentheses, green when it contains '-' and red when it does not.
                    if (newExpert.handicap == null || newExpert.handicap.equals("0") || newExpert.handicap.equals("")) {
                        holder.rangqiu.setVisibility(View.GONE);
                    } else {
                        holder.rangqiu.setVisibility(View.VISIBLE);
                        holder.rangqiu.setText("(" + newExpert.handicap + ")");
                        if (newExpert.handicap.contains("-")) {
                            holder.rangqiu.setTextColor(activity.getColorFromRes(R.color.green));
                        } else {
                            holder.rangqiu.setTextColor(activity.getColorFromRes(R.color.red));
                        }
                    }

                    // Needs more than ten characters, and shows the text from its third character
                    // up to the first space.
                    if (newExpert.dateTime != null && newExpert.dateTime.length() > 10) {
                        holder.date.setText(newExpert.dateTime.substring(2, newExpert.dateTime.indexOf(" ")));
                    }

                    holder.hostName.setText(newExpert.hostName);
                    holder.customName.setText(newExpert.guestName);
                    // A buyState of "1" disables the button, labels it as viewed and reveals the
                    // recommend text. Any other non-empty value shows the price and keeps the
                    // result area INVISIBLE, so its space stays reserved. A null or empty buyState
                    // leaves the recycled row's previous state.
                    if(newExpert.buyState !=null && newExpert.buyState.length()>0){
                    	holder.stateOrPrice.setText(newExpert.buyState.equals("1")?"已查看":"查看推荐详情(" + newExpert.price + "彩金)");
                    	holder.stateOrPrice.setEnabled(!newExpert.buyState.equals("1"));
                    	if(newExpert.buyState.equals("1")){
                    		holder.expertResultLayout.setVisibility(View.VISIBLE);
                    		holder.expertResult.setText(newExpert.recommend);
                    	}else{
                    		holder.expertResultLayout.setVisibility(View.INVISIBLE);
                    	}
                    	
                    }
                    

                    // The listener is attached on every bind with this row's record. While the
                    // button is disabled, the framework delivers no clicks to it.
                    holder.stateOrPrice.setOnClickListener(new ExpertBuyClickListener(this, newExpert));
                    // 如果没有当前推介
                    if (newExpert.orderNo == null || newExpert.orderNo.equals("")) {

                        holder.recentLayout.setVisibility(View.GONE);
                        holder.noCurrentLayout.setVisibility(View.VISIBLE);

                    } else {

                        holder.recentLayout.setVisibility(View.VISIBLE);
                        holder.noCurrentLayout.setVisibility(View.GONE);

                    }
                    // The play type here comes from the activity expert's f field, not from this
                    // row's record.
                    if (activity.expert.f != null) {
                        holder.playType.setText(ChineseNumber.formatPlayType(activity.expert.f));
                    }
                } else

                    if (type_of_item_view == 4) {
                        // 绑定历史推介数据
                        ExpertHistoryViewHolder holder = (ExpertHistoryViewHolder) view_holder;
                        // History rows follow the head, both headers and every recent row, so the
                        // index subtracts recentList.size() + 3. With one recent row, position 4
                        // maps to history index 0.
                        com.sylevo.protocol.model.ExpertRecord oldExpert = historyList.get(position - recentList.size() - 3);

                        // A null hostName always gives the placeholder. A non-null hostName shows
                        // the data layout if either hostName or playType is non-empty.
                        if ((oldExpert.hostName != null) && (!oldExpert.hostName.equals("") || (oldExpert.playType != null && !oldExpert.playType.equals("")))) {

                            holder.noHistoryLayout.setVisibility(View.GONE);
                            holder.dateLayout.setVisibility(View.VISIBLE);

                        } else {

                            holder.noHistoryLayout.setVisibility(View.VISIBLE);
                            holder.dateLayout.setVisibility(View.GONE);

                        }

                        holder.matchNo.setText(oldExpert.matchNo);
                        
                        // Uses the same start-time trim as the recent row, but without the 开赛
                        // suffix and only when the text contains '-'.
                        if(oldExpert.startTime!=null && oldExpert.startTime.length()>0 && oldExpert.startTime.contains("-")){
                        	holder.startDateAndTime.setText(
                        			oldExpert.startTime.substring(oldExpert.startTime.indexOf("-")+1, oldExpert.startTime.length()-3));
                        }
                        // The space check keeps indexOf from returning -1 before the substring.
                        if(oldExpert.dateTime != null && oldExpert.dateTime.length()>0 && oldExpert.dateTime.contains(" ")){
                        	holder.date.setText(oldExpert.dateTime.substring(2, oldExpert.dateTime.indexOf(" ")));
                        }
                        

                        if (oldExpert.handicap == null || oldExpert.handicap.equals("0") || oldExpert.handicap.equals("")) {
                            holder.rangqiu.setVisibility(View.GONE);
                        } else {
                            holder.rangqiu.setVisibility(View.VISIBLE);
                            holder.rangqiu.setText("(" + oldExpert.handicap + ")");
                            if (oldExpert.handicap.contains("-")) {
                                holder.rangqiu.setTextColor(activity.getColorFromRes(R.color.green));
                            } else {
                                holder.rangqiu.setTextColor(activity.getColorFromRes(R.color.red));
                            }
                        }

                        holder.hostName.setText(oldExpert.hostName);
                        holder.matchScore.setText(oldExpert.hostScore + ":" + oldExpert.guestScore);

                        holder.customName.setText(oldExpert.guestName);
                        holder.expretRecommend.setText(oldExpert.recommend);
                        holder.expertMatchResult.setText(oldExpert.matchResult);
                        holder.playType.setText(ChineseNumber.formatPlayType(oldExpert.playType));
                        // A hitState of "2" shows the right icon and "1" shows the wrong icon;
                        // null or any other value hides it.
                        if (oldExpert.hitState != null) {
                            if (oldExpert.hitState.equals("2") || oldExpert.hitState.equals("1")) {
                                holder.isExpertRight.setVisibility(View.VISIBLE);
                                boolean isRight = oldExpert.hitState.equals("2") ? true : false;
                                holder.isExpertRight.setImageDrawable(isRight ? activity.appContext.getResources().getDrawable(R.drawable.expret_right)
                                        : activity.appContext.getResources().getDrawable(R.drawable.expret_wrong));
                            } else {
                                holder.isExpertRight.setVisibility(View.GONE);
                            }
                        } else {
                            holder.isExpertRight.setVisibility(View.GONE);
                        }

                    }

    }

    /**
     * 绑定View
     */
    public void bindViews(ExpertDetailsViewHolder view_holder, int type_of_item_view, View item_view) {
        // Runs once per inflated view. It looks up the child views for that type and stores them
        // in the holder, so bindItem avoids repeated findViewById calls.
        if (type_of_item_view == 1) {
            HeadViewHolder holder = (HeadViewHolder) view_holder;

            holder.nameText = (TextView) item_view.findViewById(R.id.expret_name);
            holder.introduceText = (TextView) item_view.findViewById(R.id.expret_introduce);
            holder.photo = (ImageView) item_view.findViewById(R.id.expret_photo);
            holder.rateText = (TextView) item_view.findViewById(R.id.expret_rate);
            holder.chartView = (MyChartView) item_view.findViewById(R.id.chart_view);
        } else if (type_of_item_view == 2) {
            GroupHeaderViewHolder holder = (GroupHeaderViewHolder) view_holder;
            holder.titleImage = (ImageView) item_view.findViewById(R.id.expert_title);
        } else if (type_of_item_view == 3) {
            ExpertRecentViewHolder holder = (ExpertRecentViewHolder) view_holder;
            holder.matchType = (TextView) item_view.findViewById(R.id.match_type);
            holder.startDateAndTime = (TextView) item_view.findViewById(R.id.start_date_and_time);
            holder.date = (TextView) item_view.findViewById(R.id.expret_date);
            holder.rangqiu = (TextView) item_view.findViewById(R.id.match_rangqiu);
            holder.hostName = (TextView) item_view.findViewById(R.id.host_name);
            holder.playType = (TextView) item_view.findViewById(R.id.play_type);
            holder.stateOrPrice = (Button) item_view.findViewById(R.id.state_or_price);
            holder.customName = (TextView) item_view.findViewById(R.id.custom_name);
            holder.recentLayout = (LinearLayout) item_view.findViewById(R.id.expert_recent_layout);
            holder.noCurrentLayout = (TextView) item_view.findViewById(R.id.no_current_layout);
            holder.expertResult  =(TextView)item_view.findViewById(R.id.expert_result);
            holder.expertResultLayout  =(LinearLayout)item_view.findViewById(R.id.expert_result_layout);
        } else if (type_of_item_view == 4) {
            ExpertHistoryViewHolder holder = (ExpertHistoryViewHolder) view_holder;
            holder.matchNo = (TextView) item_view.findViewById(R.id.match_no);
            holder.startDateAndTime = (TextView) item_view.findViewById(R.id.start_date_and_time);
            holder.date = (TextView) item_view.findViewById(R.id.expret_date);
            holder.hostName = (TextView) item_view.findViewById(R.id.host_name);
            holder.rangqiu = (TextView) item_view.findViewById(R.id.match_rangqiu);
            holder.matchScore = (TextView) item_view.findViewById(R.id.match_score);
            holder.customName = (TextView) item_view.findViewById(R.id.custom_name);
            holder.playType = (TextView) item_view.findViewById(R.id.play_type);
            holder.expertMatchResult = (TextView) item_view.findViewById(R.id.expert_match_result);
            holder.expretRecommend = (TextView) item_view.findViewById(R.id.expret_recommend);
            holder.dateLayout = (LinearLayout) item_view.findViewById(R.id.date_layout);
            holder.noHistoryLayout = (TextView) item_view.findViewById(R.id.no_history_layout);
            holder.isExpertRight = (ImageView) item_view.findViewById(R.id.is_expert_right);
        }

    }

    /**
     * Keeps the given list itself, so later changes to it are seen by getCount and bindItem.
     */
    public void setHistoryList(List<com.sylevo.protocol.model.ExpertRecord> historyLists) {

        historyList = historyLists;

    }

    /**
     * 加载View
     */
    public View inflateItemView(int type) {

        // Inflates with a null parent; an unknown type returns null.
        View view = null;
        if (type == 1) {
            view = inflater.inflate(R.layout.expert_detail_head, null);
        } else if (type == 2) {
            view = inflater.inflate(R.layout.expert_detail_group, null);
        } else if (type == 3) {
            view = inflater.inflate(R.layout.expert_detail_recent, null);
        } else if (type == 4) {
            view = inflater.inflate(R.layout.expert_detail_history, null);
        }
        return view;
    }

    @Override
    public int getCount() {
        // The extra three rows are the head and the two group headers. For one recent and three
        // history records, the count is 7.
        return recentList.size() + historyList.size() + 3;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed; rows are bound straight from the lists.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With a recentList of size 1, position 0 gives 1, positions 1 and 3 give 2, position 2 gives
     * 3, and positions from 4 on give 4.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 1;
        if ((position == 1) || (position == recentList.size() + 2)) return 2;
        if ((position > 1) && (position < recentList.size() + 2)) return 3;
        return 4;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int itemViewType = getItemViewType(position);

        ExpertDetailsViewHolder view_holder = null;
        // A null view means no recycled row is available. The holder, layout and view lookups are
        // then all built, and the holder is stored in the tag that later calls read back.
        if (view == null) {
            view_holder = createHolder(itemViewType);
            view = inflateItemView(itemViewType);
            bindViews(view_holder, itemViewType, view);
            view.setTag(view_holder);
        } else {
            view_holder = (ExpertDetailsViewHolder) view.getTag();
        }
        // Runs for both new and recycled rows, so each row shows the data for its current
        // position.
        bindItem(view_holder, position, itemViewType);
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // The framework requires every getItemViewType result to be below this count; the types
        // used here are 1 to 4.
        return 10;
    }

    /**
     * The detail screen whose expert, context, chart fields and dialog methods this adapter and
     * its holders use.
     */
    final StrategyExpertDetailsActivity activity;
}
