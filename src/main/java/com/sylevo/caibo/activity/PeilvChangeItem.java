/*
 * One odds-change entry whose time, name and odds strings PeilvChangeAdapter shows, plus its
 * owning activity.
 */
package com.sylevo.caibo.activity;

class PeilvChangeItem
{
    final BasketballDetailPeilvChangeActivity activity;
    
    String time;
    String name;
    String odds;
    
	PeilvChangeItem(final BasketballDetailPeilvChangeActivity activity)
	{
		this.activity = activity;
	}
}
