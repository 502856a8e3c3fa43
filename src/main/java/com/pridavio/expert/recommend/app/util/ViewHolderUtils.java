/*
 * Caches child view lookups per item view so that repeated findView calls skip findViewById.
 */
package com.pridavio.expert.recommend.app.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtils {
    public static <T extends View> T findView(View view, int id) {

        // The cache is kept in the view's tag, so that tag must not be used for anything else or
        // this cast fails.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();

        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);

        // A missing id stores null, so a lookup that finds nothing is repeated on each call.
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
