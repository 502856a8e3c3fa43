package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab cursor in step with the page shown by the pager.
 */
public class BasketballForcastActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener
{
    
    final BasketballForcastActivity activity;
    
    public BasketballForcastActivity$MyOnPageChangeListener(BasketballForcastActivity activity)
    {
        this.activity = activity;
    }
        
    @Override
    public void onPageSelected(int position)
    {
        
        // The cursor moves only on a real page change. currentPage is always updated, so later
        // moves start from the right page.
        if (activity.currentPage != position && activity.cursorView != null)
            activity.moveCursor(position);
        activity.currentPage = position;

        
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        
    }

    
}
