/*
 * Opens an expert's detail page when the nickname in a customisation grid cell is tapped, routing
 * the same way as the avatar listener. The target is chosen from the adapter's class code at the
 * moment of the click, and the expert is the item bound when the cell was last drawn.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Intent;
import android.view.View;

import com.pridavio.expert.recommend.app.activity.FigureDetailActivity;
import com.pridavio.expert.recommend.app.activity.ProfessorDetailActivity;
import com.pridavio.expert.recommend.app.model.SpecialistCustomize;
import com.pridavio.expert.recommend.app.util.UserSession;

class CustomizeNameClickListener implements View.OnClickListener {
    final SpecialistCustomizeAdapter adapter;
    final SpecialistCustomize customize;

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // The literal comes first, so a null class code compares false instead of throwing and the
        // tap goes to the figure page.
        if ("001".equals(adapter.getClassCode())) {
            intent = new Intent(adapter.context, ProfessorDetailActivity.class);
            intent.putExtra("expertsName", customize.getEXPERTS_NAME());
            intent.putExtra("expertsClassCode", "001");

            // The logged-in user's expert name is passed along, and both branches fill orderId
            // with an empty string.
            intent.putExtra("loginUserName", UserSession.getUserInfo(adapter.context).getExpertsname());
            intent.putExtra("orderId", "");
        } else {
            intent = new Intent(adapter.context, FigureDetailActivity.class);
            intent.putExtra("expertsName", customize.getEXPERTS_NAME());
            intent.putExtra("expertsClassCode", "002");

            intent.putExtra("loginUserName", UserSession.getUserInfo(adapter.context).getExpertsname());
            intent.putExtra("orderId", "");
            intent.putExtra("lotteryClassCode", "");
        }
        adapter.context.startActivity(intent);
    }

    CustomizeNameClickListener(SpecialistCustomizeAdapter specialistcustomizeadapter, SpecialistCustomize specialistcustomize) {
        adapter = specialistcustomizeadapter;
        customize = specialistcustomize;
    }
}
