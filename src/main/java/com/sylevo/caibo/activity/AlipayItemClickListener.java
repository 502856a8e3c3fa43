package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class AlipayItemClickListener implements	AdapterView.OnItemClickListener{

    final AlipayActivity activity;

    AlipayItemClickListener(AlipayActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the yhm dialog as shown and stores the name of the tapped yhmItems entry.
        activity.yhmDialogShown = true;
        activity.selectedYhm = activity.yhmItems.get(position).getName();

    }
}
