/*
 * Parses one optimize row from a "||"-separated record and holds its teams, bet count and bonuses.
 * roundTheoryBonus cuts theoryBonus to at most two decimals.
 */
package com.sylevo.caibo.activity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import com.sylevo.data.info.TeamBetInfo;
import com.zentarex.widget.LoadingDialog;

class OptimizeItem {
	final BonusOptimizeActivity activity;
	
	String number, selection;
	
	ArrayList<TeamBetInfo> teams;
	
	long betCount;
	
	double singleBonus;
	
	double theoryBonus;
	
	LoadingDialog dropdown;
	
	public OptimizeItem(BonusOptimizeActivity a,String text){
		activity=a;
		teams=new ArrayList<TeamBetInfo>();
		// Fields in order are number, selection, betCount, singleBonus and theoryBonus; missing
		// ones keep null or 0. For example, "01||m1xm2||2||3.5||7" yields two teams, betCount 2,
		// singleBonus 3.5 and theoryBonus 7.0.
		String[] parts = text.split("\\|\\|");
		if (parts.length>0) number = parts[0];
		if (parts.length>1) 
		{
			selection = parts[1];
			String[] strs=null;
			// A lowercase x wins as the team separator. With neither x nor X, split returns the
			// whole selection as one team.
			if(selection.contains("x")){
				strs=selection.split("x");
			}else{
				strs=selection.split("X");
			}
			
			for(int i=0;i<strs.length;i++){
				teams.add(new TeamBetInfo(strs[i]));
			}
		}
		
		if (parts.length>2) betCount = Integer.parseInt(parts[2]);
		if (parts.length>3) singleBonus = Double.parseDouble(parts[3]);
		if (parts.length>4) theoryBonus = Double.parseDouble(parts[4]);
	}
	
	//理论奖金保留两位小数
	public void roundTheoryBonus(){
		// Locale.US keeps '.' as the separator so parseDouble can read the result. With no integer
		// digit required, 0.5 formats as ".5" and 10.456 as "10.46".
		DecimalFormat f = new DecimalFormat ( ".##", new DecimalFormatSymbols(Locale.US));   
		String fx = f.format(theoryBonus);  
		  
		if(fx.equals(".0")){
			fx="0.0";
		}
		
		theoryBonus = Double.parseDouble(fx);
	}
	
}
