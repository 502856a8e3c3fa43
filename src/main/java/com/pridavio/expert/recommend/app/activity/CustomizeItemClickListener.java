/*
 * Opens a detail screen for a tapped grid item of SpecialistCustomizeActivity, choosing the list
 * and target activity from which radio button is checked. Each branch passes the row's experts
 * name, a class code, the session user's experts name, a back type and a lottery class code, then
 * starts the detail for a result.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pridavio.expert.recommend.app.model.SpecialistCustomize;
import com.pridavio.expert.recommend.app.util.UserSession;

class CustomizeItemClickListener implements AdapterView.OnItemClickListener{

    final SpecialistCustomizeActivity activity;

    CustomizeItemClickListener(SpecialistCustomizeActivity act){
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(activity.bettingRadioButton.isChecked()){ //显示专家
            // position indexes bettingList directly, so the grid must be showing the betting
            // adapter while this button is checked; CustomizeTypeChangeListener swaps adapters on
            // each change to keep them paired.
            SpecialistCustomize bet = activity.bettingList.get(position);
            Intent intent = new Intent(activity, ProfessorDetailActivity.class);
            intent.putExtra("expertsName" , bet.getEXPERTS_NAME());
            intent.putExtra("expertsClassCode" , "001");
            intent.putExtra("loginUserName" , UserSession.getUserInfo(activity).getExpertsname());
            intent.putExtra("back_type" , "1");
            intent.putExtra("lotteryClassCode" , "-201");
            // Request code 101 here and 102 in the other branch keep the two detail screens'
            // results apart.
            activity.startActivityForResult(intent, 101);

        }else{//显示达人
            SpecialistCustomize num = activity.numbersList.get(position);
            Intent intent = new Intent(activity, FigureDetailActivity.class);//号码达人
            intent.putExtra("expertsName" , num.getEXPERTS_NAME());
            intent.putExtra("expertsClassCode" , "002");
            intent.putExtra("loginUserName" , UserSession.getUserInfo(activity).getExpertsname());
            intent.putExtra("lotteryClassCode" , "");
            intent.putExtra("back_type" , "1");
            activity.startActivityForResult(intent, 102);

        }
    }
}
