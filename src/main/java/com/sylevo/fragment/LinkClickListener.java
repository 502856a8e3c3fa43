package com.sylevo.fragment;

import android.view.View;

import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.MyBetRecordInfoActivity;

/**
 * A link of the brief tab: a web address opens in the app's web screen, anything else is taken as
 * a scheme (project) id and opens that scheme's record.
 */
class LinkClickListener implements View.OnClickListener {
    final ForcastJianbaoFragment fragment;
    final String text;

    LinkClickListener(ForcastJianbaoFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (text == null || text.length() == 0 || fragment.getActivity() == null) {
            return;
        }
        if (text.startsWith("http://") || text.startsWith("https://")) {
            fragment.startActivity(CustomWebActivity.createIntent(fragment.getActivity(), text));
        } else {
            fragment.startActivity(MyBetRecordInfoActivity.createIntent(fragment.getActivity(), text, 0));
        }
    }
}
