/*
 * Caches the five row TextViews that ActiveMsgAdapter fills on each getView.
 */
package com.sylevo.cp365.adapter;

import android.widget.TextView;

public class ActiveMsgHolder
{
    TextView username;
    TextView dealType;
    TextView money;
    TextView date;
    TextView time;
}
