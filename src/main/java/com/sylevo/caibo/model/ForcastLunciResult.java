package com.sylevo.caibo.model;

import com.sylevo.caibo.db.ForcastLunciData;
import java.util.ArrayList;

/**
 * The rounds (轮次) of a league for the forecast pages: group count, the selected group and its rounds.
 */
public class ForcastLunciResult {
	public int groupCount;
	public ArrayList<ForcastLunciData> lunciList = new ArrayList<ForcastLunciData>();
	public int selectedGroup;
}
