/*
 * Switches MessageGroup's visible tab when a title radio button is checked by calling the matching
 * select method: titleawoke selects news, and the notification, at, comment and message buttons
 * select their own tabs.
 */
package com.sylevo.caibo.activity;

import android.widget.RadioGroup;

import com.sylevo.caibowin.R;

class MessageTabListener implements RadioGroup.OnCheckedChangeListener {
	
	MessageTabListener ( MessageGroup group )
	{
		this.group = group;
	}
	
	final MessageGroup group;
	
        @Override
        public void onCheckedChanged(RadioGroup group1, int checkedId) {

            // group1 is the RadioGroup that fired, while group is the MessageGroup field. Checked
            // ids outside these five do nothing.
            switch (checkedId) {
                case R.id.titleawoke:
                	group.selectNews();
                    break ;
                case R.id.titlenotification:
                	group.selectNotification();
                    break ;
                case R.id.titleat:
                	group.selectAt();
                    break ;
                case R.id.titlecomment:
                    group.selectComment();
                    break ;
                case R.id.titlemessage:
                	group.selectMessage();
                    break ;
            }
        }

    }
