package com.sylevo.caibo.activity;

import android.widget.RadioGroup;

import com.sylevo.caibowin.R;

/**
 * Switches the message group to the tab of the checked radio button; ids not listed are ignored.
 */
class MessageTabListener implements RadioGroup.OnCheckedChangeListener {
	
	MessageTabListener ( MessageGroup group )
	{
		this.group = group;
	}
	
	final MessageGroup group;
	
        @Override
        public void onCheckedChanged(RadioGroup group1, int checkedId) {

            switch (checkedId) {
                case R.id.titleawoke:
                	group.showAwokeTab();
                    break ;
                case R.id.titlenotification:
                	group.showNotificationTab();
                    break ;
                case R.id.titleat:
                	group.showAtTab();
                    break ;
                case R.id.titlecomment:
                    group.showCommentTab();
                    break ;
                case R.id.titlemessage:
                	group.showMessageTab();
                    break ;
            }
        }

    }
