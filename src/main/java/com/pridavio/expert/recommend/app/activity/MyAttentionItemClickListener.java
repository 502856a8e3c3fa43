/*
 * Opens the detail screen for a tapped followed expert, chosen by EXPERTS_CLASS_CODE. "002" opens
 * FigureDetailActivity with request code 101; "001" opens ProfessorDetailActivity with request
 * code 102 and also passes the order id. Any other code does nothing. Both screens receive the
 * expert name, class code, lottery class code and the logged-in user's expertsname, read from
 * UserSession at click time.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pridavio.expert.recommend.app.model.MyAttentionItemBean;
import com.pridavio.expert.recommend.app.util.UserSession;

class MyAttentionItemClickListener implements AdapterView.OnItemClickListener {
    final MyAttentionActivity activity;

    MyAttentionItemClickListener(MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String experts_CLASS_CODE = activity.items.get(position).getEXPERTS_CLASS_CODE();
        MyAttentionItemBean.ExpertInfo info = activity.items.get(position);
        if ("002".equals(experts_CLASS_CODE)) {
            Intent intent = new Intent(activity, FigureDetailActivity.class);
            intent.putExtra("expertsName", info.getEXPERTS_NAME());
            intent.putExtra("expertsClassCode", info.getEXPERTS_CLASS_CODE());
            // This requires a logged-in session, because the user info is dereferenced directly.
            intent.putExtra("loginUserName", UserSession.getUserInfo(activity).getExpertsname());
            intent.putExtra("lotteryClassCode", info.getLOTTEY_CLASS_CODE());
            // The two request codes let onActivityResult tell which detail screen returned.
            activity.startActivityForResult(intent, 101);
        } else if ("001".equals(experts_CLASS_CODE)) {
            Intent intent = new Intent(activity, ProfessorDetailActivity.class);
            intent.putExtra("orderId", info.getER_AGINT_ORDER_ID());
            intent.putExtra("expertsName", info.getEXPERTS_NAME());
            intent.putExtra("expertsClassCode", info.getEXPERTS_CLASS_CODE());
            intent.putExtra("loginUserName", UserSession.getUserInfo(activity).getExpertsname());
            intent.putExtra("lotteryClassCode", info.getLOTTEY_CLASS_CODE());
            activity.startActivityForResult(intent, 102);
        }
    }
}
