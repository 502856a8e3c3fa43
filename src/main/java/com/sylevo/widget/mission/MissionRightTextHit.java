/*
 * Package-private record tying a MissionRightTextView to a PointF and a MissionItemData. Only the
 * view field is final.
 */
package com.sylevo.widget.mission;

import android.graphics.PointF;

class MissionRightTextHit
{
	 public MissionRightTextHit(MissionRightTextView view, PointF point, MissionItemData item)
	 {
		 this.view =view;
		 this.point =point;
		 this.item = item;
	 }
	PointF point;
	final MissionRightTextView view;
	MissionItemData item;
}
