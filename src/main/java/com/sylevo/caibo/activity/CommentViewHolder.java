/*
 * Caches the child views of one hotstar row so that CommentListAdapter can rebind a recycled row
 * without repeated findViewById calls. Each of the six levels has an icon, a text and an enclosing
 * frame, and the adapter toggles the frame's visibility.
 */
package com.sylevo.caibo.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
    ImageView avatarView; 
    ImageView level1Icon;
    ImageView level2Icon;
    ImageView level3Icon;
    ImageView level4Icon;
    ImageView level5Icon;
    ImageView level6Icon;
    TextView nameView;
    TextView awardView;
    TextView level1Text;
    TextView level2Text;
    TextView level3Text;
    TextView level4Text;
    TextView level5Text;
    TextView level6Text;
    FrameLayout level1Frame;
    FrameLayout level2Frame;
    FrameLayout level3Frame;
    FrameLayout level4Frame;
    FrameLayout level5Frame;
    FrameLayout level6Frame;
}
