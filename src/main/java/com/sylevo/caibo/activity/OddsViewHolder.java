/*
 * Holds the logo, company name, instant and closing views of one odds row. OddsAdapter.getView
 * fills them when the row is inflated and stores the holder as the row's tag.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * <p>
 * <b>欧水或者亚盘赔率对应的ListView的列表项，起ViewHolder作用<b>
 * </p>
 * 
 * @see com.sylevo.caibo.activity.OddsAdapter
 *
 */
class OddsViewHolder {
    
    
    
    ImageView logo;
    TextView company;
    TextView instant;
    TextView closing;
    
    final BasketballForcastActivity activity;

    OddsViewHolder(BasketballForcastActivity activity) {
        this.activity = activity;
    }
   
}
