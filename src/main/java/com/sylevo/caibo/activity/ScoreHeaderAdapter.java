/*
 * Supplies the section header rows for SectionAdapter. It reuses convertView when one is given,
 * otherwise inflates R.layout.header, and writes the caption into the first child. The root must
 * be a LinearLayout whose first child is a TextView.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.widget.SectionAdapter;

class ScoreHeaderAdapter extends SectionAdapter{
    final ScoreLiveHallActivity activity;

    ScoreHeaderAdapter(ScoreLiveHallActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View getHeaderView(String caption, int index, View convertView, ViewGroup parent) {
        LinearLayout result=(LinearLayout)convertView;

        if (convertView == null) {
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied.
            result=(LinearLayout)activity.getLayoutInflater().inflate(R.layout.header, null);
        }

        ((TextView)result.getChildAt(0)).setText(caption);

        return(result);
    }

}
