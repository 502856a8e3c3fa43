/*
 * Callback for a view click reported together with an integer tag.
 */
package com.sylevo.caibo.activity;

import android.view.View;

public interface OnItemClickCallback
{
    public void onItemClick(View view, int tag);
}
