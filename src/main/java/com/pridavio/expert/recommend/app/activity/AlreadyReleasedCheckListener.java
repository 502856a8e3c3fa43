/*
 * Maps the checked radio button of a group to a figure type on the AlreadyReleasedFigrue activity,
 * then reloads that activity's list for the new type.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;

class AlreadyReleasedCheckListener  implements RadioGroup.OnCheckedChangeListener {

    final AlreadyReleasedFigrue activity;

    AlreadyReleasedCheckListener(AlreadyReleasedFigrue actv) {
        activity = actv;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int selectedId) {
        // Each of the five buttons runs the same three steps in order: resetList, then set
        // figureType (rb_one gives 1 and so on up to rb_five giving 5), then loadCurrentList. The
        // load therefore runs only after the list is reset and the type is set. Any other id
        // changes nothing.
        if (selectedId == R.id.rb_one) {
            activity.resetList();
            activity.figureType = 1;
            activity.loadCurrentList();
        } else if (selectedId == R.id.rb_two) {
            activity.resetList();
            activity.figureType = 2;
            activity.loadCurrentList();
        } else if (selectedId == R.id.rb_three) {
            activity.resetList();
            activity.figureType = 3;
            activity.loadCurrentList();
        } else if (selectedId == R.id.rb_four) {
            activity.resetList();
            activity.figureType = 4;
            activity.loadCurrentList();
        } else if (selectedId == R.id.rb_five) {
            activity.resetList();
            activity.figureType = 5;
            activity.loadCurrentList();
        }
    }
}
