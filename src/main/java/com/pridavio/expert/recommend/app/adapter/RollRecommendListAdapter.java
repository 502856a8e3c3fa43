/*
 * A sectioned list shows in-play matches followed by upcoming ones. The matches list holds the
 * in-play matches first and the upcoming ones after, and the caller sets ingCount and beforeCount
 * to the size of each group. Each non-empty group gets a header row, so positions map to four view
 * types: 0 in-play header, 1 upcoming header, 2 in-play row and 3 upcoming row. getView inflates
 * the layout for the type and binds the match at the position minus the headers before it. Both
 * counts must be set before the list is shown, since getCount is 0 while both are 0.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.RollRecommendBean;

import java.util.List;

public class RollRecommendListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    public List<RollRecommendBean.ResultBean.MatchesPlayingBean> matches;

    /**
     * Both counts default to 0, so the list stays empty until a setter is called. They must add up
     * to matches.size() for the positions to line up.
     */
    private int ingCount;
    private int beforeCount;

    public RollRecommendListAdapter(Context context, List<RollRecommendBean.ResultBean.MatchesPlayingBean> matches) {
        this.context = context;
        this.matches = matches;
        inflater = LayoutInflater.from(context);
    }

    public int getIngCount() {
        return ingCount;
    }

    public void setIngCount(int ingCount) {
        this.ingCount = ingCount;
    }

    public int getBeforeCount() {
        return beforeCount;
    }

    public void setBeforeCount(int beforeCount) {
        this.beforeCount = beforeCount;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (matches != null && !matches.isEmpty()) {
            // One extra row is added per non-empty section. For example, 2 in-play and 3 upcoming
            // matches give 5 + 2 = 7 rows.
            if (getIngCount() > 0 && getBeforeCount() > 0) {
                count = matches.size() + 2;
            } else if (getIngCount() == 0 && getBeforeCount() > 0 || getIngCount() > 0 && getBeforeCount() == 0) {
                count = matches.size() + 1;
            } else {
                count = 0;
            }
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        return matches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        int type = 0;
        // With ingCount 2 and beforeCount 3, position 0 is the in-play header, 1–2 are in-play
        // rows, 3 is the upcoming header and 4–6 are upcoming rows.
        if (getIngCount() > 0 && getBeforeCount() > 0) {
            if (position == 0) {
                type = 0;
            } else if (getIngCount() + 1 == position) {
                type = 1;
            } else if (position > getIngCount() + 1) {
                type = 3;
            } else {
                type = 2;
            }
        } else if (getIngCount() == 0 && getBeforeCount() > 0) {
            if (position == 0) {
                type = 1;
            } else {
                type = 3;
            }
        } else if (getIngCount() > 0 && getBeforeCount() == 0) {
            if (position == 0) {
                type = 0;
            } else {
                type = 2;
            }
        }

        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Four types let ListView keep a separate recycle pool per type, so a convertView always
        // has the layout of the requested type.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        RollRecommendViewHolder rollViewHolder = null;
        if (convertView == null) {
            rollViewHolder = new RollRecommendViewHolder();
            View tempView = null;
            switch (type) {
                case 0:
                    tempView = inflater.inflate(R.layout.roll_recommend_title_ing, parent, false);
                    position = position + 1;
                    break;
                case 1:
                    tempView = inflater.inflate(R.layout.roll_recommend_title_before, parent, false);
                    position = position + 1;
                    // With no in-play section, the upcoming header is the first row and gets a top
                    // margin of 12, which setMargins takes in pixels.
                    if (getIngCount() == 0) {
                        TextView rollTitleBeforeTv = (TextView) tempView.findViewById(R.id.roll_recommend_before_title_tv);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 12, 0, 0);
                        rollTitleBeforeTv.setLayoutParams(layoutParams);
                    }
                    break;

                case 2:
                case 3:
                    tempView = inflater.inflate(R.layout.roll_recommend_item_layout, parent, false);
                    rollViewHolder.scoreView = (TextView) tempView.findViewById(R.id.roll_recommend_score_tv);
                    rollViewHolder.homeNameView = (TextView) tempView.findViewById(R.id.roll_recommend_home_name_tv);
                    rollViewHolder.awayNameView = (TextView) tempView.findViewById(R.id.roll_recommend_away_name_tv);
                    rollViewHolder.minutesView = (TextView) tempView.findViewById(R.id.roll_has_minutes_tv);
                    rollViewHolder.leagueNameView = (TextView) tempView.findViewById(R.id.roll_recommend_league_name_tv);
                    rollViewHolder.dayWeekView = (TextView) tempView.findViewById(R.id.roll_recommend_day_week_tv);
                    rollViewHolder.countView = (TextView) tempView.findViewById(R.id.roll_recommend_count_tv);

                    break;
            }
            convertView = tempView;
            // Header rows also receive a holder, but with all fields null, which is harmless
            // because the bind switch does nothing for types 0 and 1.
            convertView.setTag(rollViewHolder);
        } else {
            rollViewHolder = (RollRecommendViewHolder) convertView.getTag();
        }

        switch (type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                // In-play rows skip only the in-play header, so positions 1..ingCount map to
                // indexes 0..ingCount-1.
                RollRecommendBean.ResultBean.MatchesPlayingBean bean = matches.get(position - 1);
                // Only MATCH_STATUS 1 is bound here; any other status leaves the row's text
                // untouched.
                if (1 == bean.getMATCH_STATUS()) {
                    rollViewHolder.scoreView.setText(bean.getHOME_SCORE() + ":" + bean.getAWAY_SCORE());
                    // An empty minute count shows nothing, and "35" shows 35'.
                    rollViewHolder.minutesView.setText(TextUtils.isEmpty(bean.getHAS_BEEN_MINUTES()) ? "" : bean.getHAS_BEEN_MINUTES() + "\'");
                    rollViewHolder.minutesView.setTextColor(context.getResources().getColor(R.color.color_tv_black_54));

                    rollViewHolder.homeNameView.setText(bean.getHOME_NAME());
                    rollViewHolder.awayNameView.setText(bean.getAWAY_NAME());
                    rollViewHolder.leagueNameView.setText(bean.getLEAGUE_NAME());
                    rollViewHolder.dayWeekView.setText(bean.getDAY_WEEK());
                    rollViewHolder.countView.setText(bean.getRECOMMEND_COUNT() + "人推荐");
                }

                break;
            case 3:

                RollRecommendBean.ResultBean.MatchesPlayingBean newBean;
                // Upcoming rows skip one header when there is no in-play section and two
                // otherwise. With ingCount 2, position 4 maps to index 2, the first upcoming
                // match.
                if (getIngCount() == 0) {
                    newBean = matches.get(position - 1);
                } else {
                    newBean = matches.get(position - 2);
                }

                if (newBean.getMATCH_STATUS() == 0) {
                    // MATCH_TIME must contain a space. The part before it goes in the score slot
                    // and the part after it in the minutes slot, and a missing space throws on
                    // date[1].
                    String[] date = newBean.getMATCH_TIME().split(" ");
                    rollViewHolder.scoreView.setText(date[0]);
                    rollViewHolder.minutesView.setText(date[1]);
                    rollViewHolder.minutesView.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));

                    rollViewHolder.homeNameView.setText(newBean.getHOME_NAME());
                    rollViewHolder.awayNameView.setText(newBean.getAWAY_NAME());
                    rollViewHolder.leagueNameView.setText(newBean.getLEAGUE_NAME());
                    rollViewHolder.dayWeekView.setText(newBean.getDAY_WEEK());
                    rollViewHolder.countView.setText(newBean.getRECOMMEND_COUNT() + "人推荐");
                }

                break;
        }

        return convertView;
    }


}
