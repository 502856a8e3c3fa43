/*
 * Pools views for reuse in one SparseArray per view type, each keyed by the position the view last
 * held. moveToScrap moves the active arrays' entries into their type's pool, then trims every pool
 * to the active array's length. getScrapView prefers the view saved for the same position.
 * setViewTypeCount must run before any other call, because it creates the pools.
 */
package com.pridavio.expert.recommend.app.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * Keeps track of all View objects to be recycled
 */
public class ViewRecycler {
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];
    private SparseArray<View>[] scrapViews;
    private int viewTypeCount;
    private SparseArray<View> scrapViewsSingle;

    /**
     * Scans for an exact position key. On a miss, it removes and returns the entry at the last
     * index, which holds the largest key because SparseArray keeps its keys sorted. With keys {2,
     * 5, 9}, asking for 5 returns that view and asking for 7 returns the view under 9. An empty
     * pool returns null.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position.
            int index = size - 1;
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int key = scrapViews.keyAt(index);
            View result = scrapViews.valueAt(index);

            scrapViews.remove(key);
            return result;
        }
        return null;
    }

    /**
     * Drops scrap views beyond the number of active views, for every view type.
     */
    private void trimScrap() {
        int activeLength = activeViews.length;
        int typeCount = viewTypeCount;
        SparseArray<View>[] scrapViewsByType = scrapViews;

        for (int typeNum = 0; typeNum < typeCount; typeNum++) {
            SparseArray<View> scrap = scrapViewsByType[typeNum];

            int scrapCount = scrap.size();
            // Removes entries from the largest keys downward. A pool with keys {1, 4, 6, 8} and 2
            // active slots loses 8, then 6. An excess of zero or less removes nothing.
            int excess = scrapCount - activeLength;
            int fromPosition = scrapCount - 1;
            for (int i = 0; i < excess; i++) {
                scrap.remove(scrap.keyAt(fromPosition));
                fromPosition--;
            }
        }
    }

    public View getScrapView(int position, int viewType) {
        // With a single type, viewType is ignored. With several types, an out-of-range type
        // returns null instead of throwing.
        if (viewTypeCount == 1) {
            return retrieveFromScrap(scrapViewsSingle, position);
        } else if (viewType >= 0 && viewType < scrapViews.length) {
            return retrieveFromScrap(scrapViews[viewType], position);
        }
        return null;
    }

    @SuppressLint("NewApi")
    public void moveToScrap() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final int viewTypeCount = this.viewTypeCount;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews = this.scrapViewsSingle;
        // Each non-null slot is cleared and its type set to -1 before the recyclable check, so
        // views of a non-recyclable type leave the active arrays without entering a pool.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewTypes[i];

                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (!isViewTypeRecyclable(whichScrap)) {
                    continue;
                }

                if (multipleScraps) {
                    // With a single type, the reference set before the loop is kept for every
                    // view; with several, it is re-picked for each view.
                    scrapViews = this.scrapViews[whichScrap];
                }

                // The key is the view's index in the active array, so a later getScrapView for
                // that same index can return this exact view.
                scrapViews.put(i, victim);

                // Clears the view's accessibility delegate before it enters the pool; the version
                // check guards the call on releases older than ICE_CREAM_SANDWICH.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        trimScrap();
    }

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        // Builds fresh pools, so any views already scrapped are discarded. scrapViewsSingle
        // aliases pool 0.
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeCount;
        scrapViewsSingle = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    @SuppressLint("NewApi")
    public void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            scrapViewsSingle.put(position, scrap);
        } else {
            // Unlike getScrapView, this path has no range check, so a viewType outside 0 to
            // count-1 throws ArrayIndexOutOfBoundsException.
            scrapViews[viewType].put(position, scrap);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * Negative types are not pooled. moveToScrap consults this method, and subclasses can override
     * it.
     */
    protected boolean isViewTypeRecyclable(int viewType) {
        return viewType >= 0;
    }

}
