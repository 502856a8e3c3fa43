/*
 * Turns a tap on the result list of SearchActivity into a detail screen launch. The active mode,
 * checked in the order scheme, specialist, then the image flag, picks which list the position
 * indexes, and the row's experts class code picks the target: 001 opens ProfessorDetailActivity,
 * any other value FigureDetailActivity. Every intent carries an order id, experts name, class
 * code, the session user's experts name and a lottery class code.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.pridavio.expert.recommend.app.util.UserSession;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener{

    final SearchActivity activity;

    SearchResultItemClickListener(SearchActivity act){
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // expertsName falls back to an empty string when there is no session user info or its
        // experts name is empty, so the detail still opens with an empty login name.
        String expertsName = "";
        if(UserSession.getUserInfo(activity.mContext)!=null
                && !TextUtils.isEmpty(UserSession.getUserInfo(activity.mContext).getExpertsname())){
            expertsName = UserSession.getUserInfo(activity.mContext).getExpertsname();
        }
        Intent intent = null;

        // The search callbacks each set one mode and clear the others, so in practice one branch
        // applies; if several flags were set, scheme mode would win here.
        if (activity.isSchemeMode()){//方案库
            // Comparing with the literal first keeps a null class code from throwing; a null code
            // falls into the FigureDetailActivity branch.
            if("001".equals(activity.schemeList.get(position).getEXPERTS_CLASS_CODE())){
                //专家
                intent = new Intent(activity.mContext, ProfessorDetailActivity.class);
                // position is used as a direct index with no header offset, unlike the
                // released-figure lists.
                intent.putExtra("orderId", activity.schemeList.get(position).getER_AGINT_ORDER_ID());
                intent.putExtra("expertsName", activity.schemeList.get(position).getEXPERTS_NAME());
                intent.putExtra("expertsClassCode", "001");
                intent.putExtra("loginUserName", expertsName);
                intent.putExtra("lotteryClassCode", activity.schemeList.get(position).getLOTTEY_CLASS_CODE());
            }else{
                //号码达人
                intent = new Intent(activity.mContext, FigureDetailActivity.class);
                intent.putExtra("orderId", activity.schemeList.get(position).getER_AGINT_ORDER_ID());
                intent.putExtra("expertsName", activity.schemeList.get(position).getEXPERTS_NAME());
                intent.putExtra("expertsClassCode", "002");
                intent.putExtra("loginUserName", expertsName);
                intent.putExtra("lotteryClassCode", activity.schemeList.get(position).getLOTTEY_CLASS_CODE());
            }
        }else if(activity.isSpecialistMode()){//专家库
            if("001".equals(activity.specialistList.get(position).getEXPERTS_CLASS_CODE())){
                //专家
                intent = new Intent(activity.mContext, ProfessorDetailActivity.class);
                // Specialist rows carry no order, so orderId is empty; the lottery class code is
                // fixed to -201 for professors and left empty for figures.
                intent.putExtra("orderId", "");
                intent.putExtra("expertsName", activity.specialistList.get(position).getEXPERTS_NAME());
                intent.putExtra("expertsClassCode", "001");
                intent.putExtra("loginUserName", expertsName);
                intent.putExtra("lotteryClassCode", "-201");
            }else{
                //号码达人
                intent = new Intent(activity.mContext, FigureDetailActivity.class);
                intent.putExtra("orderId", "");
                intent.putExtra("expertsName", activity.specialistList.get(position).getEXPERTS_NAME());
                intent.putExtra("expertsClassCode", "002");
                intent.putExtra("loginUserName", expertsName);
                intent.putExtra("lotteryClassCode", "");
            }
        }else if(activity.getImageX()){
            if("001".equals(activity.recommendSchemes.get(position).getEXPERTS_CLASS_CODE())){
                //专家
                intent = new Intent(activity.mContext, ProfessorDetailActivity.class);
                intent.putExtra("orderId", activity.recommendSchemes.get(position).getER_AGINT_ORDER_ID());
                intent.putExtra("expertsName", activity.recommendSchemes.get(position).getEXPERTS_NAME());
                intent.putExtra("expertsClassCode", "001");
                intent.putExtra("loginUserName", expertsName);
                intent.putExtra("lotteryClassCode", activity.recommendSchemes.get(position).getLOTTEY_CLASS_CODE());
            }else{
                //号码达人
                intent = new Intent(activity.mContext, FigureDetailActivity.class);
                intent.putExtra("orderId", activity.recommendSchemes.get(position).getER_AGINT_ORDER_ID());
                intent.putExtra("expertsName", activity.recommendSchemes.get(position).getEXPERTS_NAME());
                intent.putExtra("expertsClassCode", "002");
                intent.putExtra("loginUserName", expertsName);
                intent.putExtra("lotteryClassCode", activity.recommendSchemes.get(position).getLOTTEY_CLASS_CODE());
            }
        }
        // intent stays null when no mode flag is set, and then the tap does nothing.
        if(intent != null)
            activity.startActivity(intent);
    }
}
