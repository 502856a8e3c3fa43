/*
 * Opens an expert's detail page when the avatar in a customisation grid cell is tapped. The
 * adapter's class code is read at click time, not when the listener is built, so a later
 * setClassCode call changes where existing cells lead.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Intent;
import android.view.View;

import com.pridavio.expert.recommend.app.activity.FigureDetailActivity;
import com.pridavio.expert.recommend.app.activity.ProfessorDetailActivity;
import com.pridavio.expert.recommend.app.model.SpecialistCustomize;
import com.pridavio.expert.recommend.app.util.UserSession;

class CustomizeAvatarClickListener implements View.OnClickListener {
    final SpecialistCustomizeAdapter adapter;
    final SpecialistCustomize customize;

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Only an exact "001" picks the professor page; null or any other code falls through to
        // the figure page with class code "002".
        if ("001".equals(adapter.getClassCode())) {
            intent = new Intent(adapter.context, ProfessorDetailActivity.class);
            intent.putExtra("expertsName", customize.getEXPERTS_NAME());
            intent.putExtra("expertsClassCode", "001");

            // getUserInfo must return a user here, since getExpertsname is called on its result
            // directly.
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

    CustomizeAvatarClickListener(SpecialistCustomizeAdapter specialistcustomizeadapter, SpecialistCustomize specialistcustomize) {
        adapter = specialistcustomizeadapter;
        customize = specialistcustomize;
    }
}
