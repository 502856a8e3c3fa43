/*
 * Makes a set of CheckBoxes behave like radio buttons. Each added box gets this group as its click
 * listener and its insertion index as its tag. A click on an unchecked box unchecks and recolors
 * the rest, then reports that index to the callback under the group id.
 */
package com.zentarex.control;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;

public class CheckBoxGroup implements View.OnClickListener{
	private DialogCallback listener;
	private ArrayList<CheckBox> checkBoxes;
	private int unselectedColor= Color.BLACK;
	private int selectedColor = Color.WHITE;
	private int groupId;
	
	public CheckBoxGroup(){
	}
	
	public CheckBoxGroup(DialogCallback listener,int groupId){
		this.listener = listener;
		this.groupId = groupId;
	}

	private void attachCheckBox(CheckBox checkBox,int index){
		getOrCreateBoxes().add(checkBox);
		checkBox.setOnClickListener(this);
		checkBox.setTag(index);
	}
	
	private ArrayList<CheckBox> getOrCreateBoxes(){
		if(checkBoxes==null){
			checkBoxes = new ArrayList<CheckBox>();
		}
		return checkBoxes;
	}
	
	public ArrayList<CheckBox> getBoxes(){
		return checkBoxes;
	}
	
	/**
	 * Needs at least one box added first, since checkBoxes stays null until then. It checks the
	 * given box without unchecking the others, and the two colors become the ones later clicks
	 * use.
	 */
	public void select(int position,int unselectedColor,int selectedColor){
		checkBoxes.get(position).setChecked(true);
		for(int i=0;i<checkBoxes.size();i++){
			if(i==position)
				checkBoxes.get(i).setTextColor(selectedColor);
			else
				checkBoxes.get(i).setTextColor(unselectedColor);
		}
		this.selectedColor = selectedColor;
		this.unselectedColor = unselectedColor;
	}
	
	public void addCheckBox(CheckBox checkBox){
		attachCheckBox(checkBox,getOrCreateBoxes().size());
	}
	
	@Override
	public void onClick(View v) {
		CheckBox cb = (CheckBox) v;
		// The CheckBox has already toggled itself before onClick runs, so unchecked here means the
		// user tapped the box that was already selected. It is checked again and nothing is
		// reported.
		if(!cb.isChecked()){
			cb.setChecked(true);
		}
		else {
			for(int i=0;i<getOrCreateBoxes().size();i++){
				getOrCreateBoxes().get(i).setChecked(false);
				getOrCreateBoxes().get(i).setTextColor(unselectedColor);
			}
			
			cb.setChecked(true);
			cb.setTextColor(selectedColor);
			
			if(listener!=null)
				listener.handleAction(groupId,Integer.parseInt(cb.getTag().toString()));
		}
	}

}
