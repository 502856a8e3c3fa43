/*
 * Mutable per-item display settings tied to a MissionItemData, with defaults of red, one line,
 * visible and clickable.
 */
package com.sylevo.widget.mission;

import com.sylevo.caibowin.R;

public class MissionConfig {
	public boolean selected=false;
	public int colorRes=R.color.red;
	public int lineCount=1;
	public boolean visible=true;
	public boolean clickable=true;
	public MissionItemData item;
}
