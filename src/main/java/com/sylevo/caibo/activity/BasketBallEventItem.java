/*
 * Holds one event row's title and its "guest:host" score string, plus the owning activity, for
 * BasketBallEventAdapter to display.
 */
package com.sylevo.caibo.activity;

class BasketBallEventItem {
	final BasketBallMatchDetailsActivity activity;
	String title;
	String score;
	
	public BasketBallEventItem(BasketBallMatchDetailsActivity basketBallMatchDetailsActivity, String title, String score){
		activity = basketBallMatchDetailsActivity;
		this.score = score;
		this.title = title;
	}
}
