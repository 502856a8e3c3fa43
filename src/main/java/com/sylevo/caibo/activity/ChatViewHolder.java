/*
 * Caches the avatar, chat, reply, title and time views of one timeline chat row so they are looked
 * up once, and keeps the TimeLineAdapter it was built for.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

import com.sylevo.widget.mission.ChatItemView;
import com.zentarex.widget.CircleImageView;

class ChatViewHolder
{
    CircleImageView avatarView;
    
    ChatItemView chatItemView;
    
    ChatItemView chatItemReplyView;
    
    CircleImageView replyAvatarView;
    
    TextView titleView;
    
    TextView timeView;

    final TimeLineAdapter adapter;

    ChatViewHolder(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }
}
