/*
 * Splits a "||"-separated record into up to nine fields kept as text, in the declared order.
 * Fields beyond the record's length stay null, and parts after the ninth are ignored.
 */
package com.sylevo.caibo.activity;

class OptimizeParts {
	final BonusOptimizeActivity activity;
	
	String matchNo,betContent,betCount,singleBonus,theoryBonus,status,note,extraInfo,extraInfo2;
	
	public OptimizeParts(BonusOptimizeActivity a,String text){
		activity=a;
		String[] parts = text.split("\\|\\|");
		if (parts.length>0) matchNo = parts[0];
		if (parts.length>1) betContent = parts[1];
		if (parts.length>2) betCount = parts[2];
		if (parts.length>3) singleBonus = parts[3];
		if (parts.length>4) theoryBonus = parts[4];
		if (parts.length>5) status = parts[5];
		if (parts.length>6) note = parts[6];
		if (parts.length>7) extraInfo = parts[7];
		if (parts.length>8) extraInfo2 = parts[8];
		
	}
	
}
