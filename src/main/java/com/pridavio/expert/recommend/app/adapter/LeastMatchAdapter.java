/*
 * Binds a list of matches to rows showing teams, league, match time, an optional number and a
 * recommendation count. getView inflates a row only when no recycled view is given, stores a
 * LeastMatchViewHolder as its tag, and on reuse reads the holder back, so child views are looked
 * up once per row. displayMode, fixed at construction, decides whether the number is shown and
 * which text goes into the time and league fields.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.LeastMatchListInfo;
import com.pridavio.expert.recommend.app.util.DateFormatUtil;

import java.util.ArrayList;

public class LeastMatchAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public ArrayList<LeastMatchListInfo.LeastMatchInfo> infoList;
    private Context context;
    private String displayMode;//显示模式："1" 显示编号，"2" 不显示编号

    public LeastMatchAdapter() {
    }

    public LeastMatchAdapter(Context context, ArrayList<LeastMatchListInfo.LeastMatchInfo> infoList, String displayMode) {
        this.context = context;
        this.infoList = infoList;
        this.displayMode = displayMode;
        inflater = LayoutInflater.from(this.context);
    }


    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows, so the list view does not ask
        // getView or getItem for any position.
        return infoList != null && !infoList.isEmpty() ? infoList
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeastMatchViewHolder holder;
        if (convertView == null) {
            holder = new LeastMatchViewHolder(this);
            convertView = inflater.inflate(R.layout.item_competition_lv_asia, parent, false);

            holder.issueNum = (TextView) convertView.findViewById(R.id.tv_issue_num_asia);
            holder.recommendNum = (TextView) convertView.findViewById(R.id.tv_asia_recommend_num);
            holder.matchTime = (TextView) convertView.findViewById(R.id.tv_competition_asia_time);//比赛时间
            holder.leagueName = (TextView) convertView.findViewById(R.id.tv_competition_asia_name);//联赛名称
            holder.hostName = (TextView) convertView.findViewById(R.id.tv_competition_team_one_asia);//主队名
            holder.guestName = (TextView) convertView.findViewById(R.id.tv_competition_team_two_asia);//客队名

            // The holder is stored as the tag so the else branch can recover it when this view
            // comes back for another position.
            convertView.setTag(holder);
        } else {
            holder = (LeastMatchViewHolder) convertView.getTag();
        }

        LeastMatchListInfo.LeastMatchInfo data = infoList.get(position);

        if ("1".equals(displayMode)) {
            holder.issueNum.setVisibility(View.VISIBLE);
            String ccId = data.getCcId();
            // The number is ccId without its first two characters, e.g. "AB012" shows "012"; ccId
            // must have at least two characters.
            holder.issueNum.setText(ccId.substring(2, ccId.length()));
            holder.matchTime.setText(data.getLeagueNameSimply());
            holder.leagueName.setText(DateFormatUtil.formatDate(data.getMatchTime(), "MM月dd日 HH:mm"));
        } else if ("2".equals(displayMode)) {
            // Mode "2" hides the number with GONE, so it takes no space in the row.
            holder.issueNum.setVisibility(View.GONE);
            holder.leagueName.setText(data.getLeagueNameSimply());
            holder.matchTime.setText(DateFormatUtil.formatDate(data.getMatchTime(), "MM月dd日 HH:mm"));
        }

        // Counts up to 99 are shown as they are, e.g. "12" gives "荐   12"; any other case, such as
        // "150", shows "99+". A non-empty count must be numeric text for parseInt.
        if (!TextUtils.isEmpty(data.getPlanCount()) && Integer.parseInt(data.getPlanCount()) <= 99) {
            holder.recommendNum.setText("荐   " + data.getPlanCount());
        } else {
            holder.recommendNum.setText("荐   99+");
        }

        holder.hostName.setText(data.getHostNameSimply());
        holder.guestName.setText(data.getGuestNameSimply());
        return convertView;
    }

}
