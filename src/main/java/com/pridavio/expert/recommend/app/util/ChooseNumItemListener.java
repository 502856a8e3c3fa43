/*
 * Forwards taps on the number grid to NumberPickPopup.clickBall, passing the tapped row's check
 * box and number layout along with the popup's current type, column and the position.
 */
package com.pridavio.expert.recommend.app.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.pridavio.expert.recommend.app.R;

class ChooseNumItemListener implements AdapterView.OnItemClickListener {
    final NumberPickPopup owner;

    ChooseNumItemListener(NumberPickPopup owner) {
        this.owner = owner;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        // The row view must contain both ids, otherwise null views reach clickBall.
        CheckBox cb = (CheckBox) v.findViewById(R.id.ckbox_choose_num);
        LinearLayout numLayout = (LinearLayout) v.findViewById(R.id.lajitong);
        owner.clickBall(owner.currentType, owner.currentColumn, numLayout, cb, pos);
    }
}
