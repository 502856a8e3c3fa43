/*
 * Switches the single grid of SpecialistCustomizeActivity between the betting and numbers adapters
 * when the radio selection changes, tagging the adapter with class code 001 or 002 and showing the
 * empty image when the newly shown list has no rows. Any other checked id is ignored.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;

class CustomizeTypeChangeListener implements RadioGroup.OnCheckedChangeListener{

    final SpecialistCustomizeActivity activity;

    CustomizeTypeChangeListener(SpecialistCustomizeActivity act){
        activity = act;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.specialist_customize_rb_betting){//切换为专家

            // Swapping the adapter keeps grid positions pointing at the same list that the item
            // click listener reads for the checked button.
            activity.gridView.setAdapter(activity.bettingAdapter);

            activity.bettingAdapter.notifyDataSetChanged();
            activity.bettingAdapter.setClassCode("001");
            if(activity.bettingList.size() <= 0){
                activity.noAttentionImage.setVisibility(View.VISIBLE);
            }else{
                activity.noAttentionImage.setVisibility(View.GONE);
            }
        }else if(checkedId == R.id.specialist_customize_rb_numbers){//切换为达人

            activity.gridView.setAdapter(activity.numbersAdapter);

            activity.numbersAdapter.notifyDataSetChanged();
            activity.numbersAdapter.setClassCode("002");
            if(activity.numbersList.size() <= 0){
                activity.noAttentionImage.setVisibility(View.VISIBLE);
            }else{
                activity.noAttentionImage.setVisibility(View.GONE);
            }
        }
    }
}
