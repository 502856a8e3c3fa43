/*
 * Caches the views of one grid cell so the adapter can refill a recycled cell without searching
 * its layout again; it travels as the cell view's tag.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class GridItemHolder
{

    public LinearLayout container;
    final KuaiSanGridAdapter grid;
    public TextView missionText;
    public TextView numberText;
    public TextView omitText;
    public TextView secondText;
    public TextView thirdText;

    GridItemHolder(KuaiSanGridAdapter grid)
    {
        this.grid = grid;
    }
}
