/*
 * Caches the name, time, image, delete and reply views of one reply row, together with the
 * TimeLineAdapter it belongs to.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ReplyViewHolder
{
    TextView nameView;
    
    TextView timeView;
    
    ImageView leftImage;
    
    ImageView iconView;
    
    ImageView rightImage;
    
    Button deleteButton;
    
    Button replyButton;

    final TimeLineAdapter adapter;

    ReplyViewHolder(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }
}
