/*
 * Package-private record tying a MissionView to a PointF, plus text, a color resource id and a
 * size. Only the view field is final.
 */
package com.sylevo.widget.mission;

import android.graphics.PointF;

class MissionViewHit
{
	 public MissionViewHit(MissionView view, PointF point, String text, int colorRes, float size)
	 {
		 this.view =view;
		 this.point =point;
		 this.text = text;
		 this.colorRes = colorRes;
		 this.size = size;
	 }
	PointF point;
	final MissionView view;
	String text;
	int colorRes;
	float size;
}
