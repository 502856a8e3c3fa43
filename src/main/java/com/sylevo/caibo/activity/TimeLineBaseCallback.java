/*
 * Forwards list callbacks to a TimeLineBaseActivity: pull-to-refresh requests the first page,
 * load-more requests the next page, and footer item clicks pass through with their controller.
 * Plain view clicks are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.LoadMoreFooterController;

class TimeLineBaseCallback implements ListViewCallback
{
    final TimeLineBaseActivity activity;

    TimeLineBaseCallback(TimeLineBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.requestFirstPage();
    }

    @Override
    public void onItemClick(LoadMoreFooterController controller, View parent, int tag)
    {
        activity.onItemClick(controller, parent, tag);
    }

    @Override
    public void onLoadMore()
    {
        activity.requestNextPage();
    }
    
    @Override
    public void onClick(View v, int tag){
    }

}
