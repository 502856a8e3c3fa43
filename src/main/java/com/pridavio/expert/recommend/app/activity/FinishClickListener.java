/*
 * Click listener that finishes FigureDetailActivity, ending the screen when its view is tapped.
 */
package com.pridavio.expert.recommend.app.activity;

class FinishClickListener implements android.view.View.OnClickListener {
    private final FigureDetailActivity activity;

    FinishClickListener(FigureDetailActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.view.View v) { activity.finish(); }
}
