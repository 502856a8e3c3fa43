/*
 * Keeps the six text views of one match row and the adapter that created it, stored as the row's
 * tag for reuse.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.widget.TextView;

class LeastMatchViewHolder {

    //编号（由 ccId 截取而得）
    TextView issueNum;

    //推荐方案数
    TextView recommendNum;
    TextView hostName;//主队名称
    TextView guestName;//客队名称

    TextView matchTime;//比赛时间
    TextView leagueName;//联赛名称


    final LeastMatchAdapter owner;


    LeastMatchViewHolder(LeastMatchAdapter matchAdapter) {
        owner = matchAdapter;

    }
}
