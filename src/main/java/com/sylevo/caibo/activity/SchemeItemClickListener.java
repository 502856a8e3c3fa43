/*
 * Opens ProfessorDetailActivity for the tapped plan. It reads the PlanListInfo at the clicked
 * position from the fragment's adapter and passes on three values: the expert's name, the fixed
 * class code "001", and the fragment's userId as the login user name.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pridavio.expert.recommend.app.activity.ProfessorDetailActivity;
import com.pridavio.expert.recommend.app.model.LeastMatchDetailInfo;

class SchemeItemClickListener implements AdapterView.OnItemClickListener {
    private final SchemeListFragment fragment;

    SchemeItemClickListener(SchemeListFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as the adapter index as-is. The cast requires the adapter to hold
        // PlanListInfo items.
        LeastMatchDetailInfo.PlanListInfo info = (LeastMatchDetailInfo.PlanListInfo) fragment.adapter.getItem(position);
        Intent i = new Intent(fragment.getActivity(), ProfessorDetailActivity.class);
        i.putExtra("expertsName", info.getExpertsName());
        i.putExtra("expertsClassCode" , "001");
        i.putExtra("loginUserName" , fragment.userId);
        fragment.startActivity(i);

    }
}
