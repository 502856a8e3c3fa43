/*
 * Opens the prediction detail screen for a tapped scheme in CompetitionSchemeActivity. If there is
 * no session user, or the user has no experts name, it goes to login instead. The intent carries
 * the plan's order id and expert name, the logged-in name, a fixed experts class code and a
 * lottery class code chosen from the activity's source.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.pridavio.expert.recommend.app.model.LeastMatchDetailInfo.PlanListInfo;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;

class CompetitionSchemeItemClickListener implements AdapterView.OnItemClickListener {

    final CompetitionSchemeActivity activity;

    CompetitionSchemeItemClickListener(CompetitionSchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserBaseInfo.UserInfo userInfo = UserSession.getUserInfo(activity);

        if(userInfo == null || TextUtils.isEmpty(userInfo.getExpertsname())) {
            /* 跳转至登录 */
            UserSession.navigateToLogin(activity);
        } else {
            //方案点击
            //跳转 - 预测详细页
            try {
                // The list position is shifted down by two before indexing the adapter, so list
                // position 2 maps to adapter item 0.
                PlanListInfo info = (PlanListInfo) activity.schemeAdapter.getItem(position - 2);/* 位置修正 */

                Intent intent = new Intent(activity.mContext, ProfessorDetailActivity.class);
                intent.putExtra("orderId", info.getErAgintOrderId());
                intent.putExtra("expertsName", info.getExpertsName());
                intent.putExtra("expertsClassCode", "001");

                intent.putExtra("loginUserName", userInfo.getExpertsname());
                //赛事方案从source控制
                String lotteryClassCode = "1".equals(activity.source) ? "-201" : "202";
                intent.putExtra("lotteryClassCode", lotteryClassCode);
                activity.startActivity(intent);
            } catch(NullPointerException e) {
                e.printStackTrace();
                ToastUtils.show(activity.mContext,"赛事方案详情：方案点击 空指针异常！");
            }
        }
    }
}
