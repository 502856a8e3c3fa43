/*
 * Opens MatchDetailActivity for the clicked MatchCenter, passing its id, name and lei as the
 * extras "id", "name" and "lei".
 */
package com.sylevo.cp365.adapter;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.caibodata.MatchCenter;
import com.sylevo.cp365.ui.activity.MatchDetailActivity;

class MatchCenterClickListener
    implements View.OnClickListener
{
    final MatchCenterAdapter adapter;
    final MatchCenter center;

    MatchCenterClickListener(MatchCenterAdapter adapter, MatchCenter center) {
        this.adapter = adapter;
        this.center = center;
    }

    @Override
    public void onClick(View view) {
        // Uses the adapter's context; a non-Activity context would need FLAG_ACTIVITY_NEW_TASK to
        // start the activity.
        Intent intent = new Intent(adapter.context, MatchDetailActivity.class);
        intent.putExtra("id", center.getId());
        intent.putExtra("name", center.getName());
        intent.putExtra("lei", center.getLei());
        adapter.context.startActivity(intent);
    }
}
