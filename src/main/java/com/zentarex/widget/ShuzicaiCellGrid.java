/*
 * Builds a table of TextView cells, eight per row, from the red and blue string lists of a
 * SelectionLists and returns it through getView. The constructor runs buildTable first, which
 * inflates the rows and fills the cells array. It then runs fillCells, which styles cell i from
 * reds entry i and cell reds.size()+i from blues entry i. Each entry is a separator, a blank,
 * plain text or a number whose icon or ball style is chosen by color markers in the string.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sylevo.data.model.SelectionLists;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

import java.util.ArrayList;

public class ShuzicaiCellGrid {
	
	public ShuzicaiCellGrid(Context context, SelectionLists lists){
		inflater=LayoutInflater.from(context);
		reds=lists.redList;
		blues=lists.blueList;
		// buildTable must run first because fillCells writes into the cells array it creates.
		buildTable();
		fillCells();
	}
	
	private void fillCells() {
		for(int i=0;i<reds.size();i++) {
			//表示加采样线
			String red= reds.get(i);
			
			// A "|" entry becomes a red separator line instead of a ball.
			if(red.trim().equals("|")) {
				cells[i].setVisibility(View.VISIBLE);
				
				cells[i].setBackgroundResource(R.drawable.xbp_mybet_ballline_red);
			}else if(StringUtils.isEmpty(red)) {
				

				cells[i].setBackgroundResource(R.drawable.xvp_kuaisan_icon_one);
				// Blank entries keep their cell in the grid but hidden, so later cells stay in
				// place.
				cells[i].setVisibility(View.INVISIBLE);
			}
			else if("三red连red号red通red选red".contains(red)||"三red同red号red通red选red".contains(red)) {
				// Entries that are substrings of either fixed label string are shown as text: a
				// "red" marker is stripped and the rest drawn red, otherwise the text is gray.
				if(red.contains("red")) {;
				red=red.replace("red", "");
				cells[i].setVisibility(View.VISIBLE);
					cells[i].setText(Html.fromHtml("<font color='red'>"+red+"</font>" ));
					
				}
				else {
				cells[i].setVisibility(View.VISIBLE);
					cells[i].setTextColor(Color.GRAY);
					cells[i].setText(red);
					
				}
			}else {
				// Other entries are numbers. With a "red" marker, as in "3red", the marker is
				// removed and "3" picks an icon from getRedIconRes; without one, getBlueIconRes
				// picks it.
				if(red.contains("red")) {
					red=red.replace("red", "");
					cells[i].setBackgroundResource(getRedIconRes(red));
					
					
				}
				else {
					
					cells[i].setBackgroundResource(getBlueIconRes(red));
				}
				
				cells[i].setVisibility(View.VISIBLE);
			
			}
		}
		for(int i=0;i<blues.size();i++) {
			//表示采样线
			String red= blues.get(i);
			if(red.trim().equals("|")) {
				// Blue entries follow the red ones, so their cell index is shifted by reds.size().
				cells[reds.size()+i].setVisibility(View.VISIBLE);
				cells[reds.size()+i].setBackgroundResource(R.drawable.xbp_mybet_ballline_blue);
			}else if(StringUtils.isEmpty(red)) {
				
				cells[reds.size()+i].setBackgroundResource(R.drawable.xbp_mybet_huise_touzhu);
				cells[reds.size()+i].setVisibility(View.INVISIBLE);
			}else {
				// A "blue" marker is stripped and the rest drawn as white text on the blue ball
				// background; unmarked text goes on the gray background.
				if(red.contains("blue")) {
					red=red.replace("blue", "");
					cells[reds.size()+i].setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_blue);
					cells[reds.size()+i].setText(Html.fromHtml("<font color='white'>"+red+"</font>" ));
					
				}
				else {
					cells[reds.size()+i].setBackgroundResource(R.drawable.xbp_mybet_huise_touzhu);
					cells[reds.size()+i].setText(red);
				}
				cells[reds.size()+i].setVisibility(View.VISIBLE);
				
			}
			
		}
	}
	
	private void buildTable() {
		this.root=inflater.inflate(R.layout.mybetrecordinfo_shuzicai_item_layout, null);
		table = (TableLayout) root.findViewById(R.id.mybetrecordinfo_shuzicai_item_tablelayout);
		int totalBalls=reds.size()+blues.size();
		cells=new TextView[totalBalls];
		// Rounds up to whole rows of eight: 10 cells give 10/8 = 1 plus 1 for the remainder, so 2
		// rows.
		int rowCount=totalBalls/8+(totalBalls%8>0?1:0);
		for(int i=0;i<rowCount;i++){
			TableRow row=(TableRow) inflater.inflate(R.layout.mybetrecordinfo_shuzicai_item_tablerow, null);
			
			table.addView(row);
			// Indexing by i*8+j assumes each inflated row holds eight TextView children. Slots
			// past the last cell are skipped, so with 10 cells only the first two of row 2 are
			// stored.
			for(int j=0;j<row.getChildCount();j++){
				if(i*8+j<totalBalls){
				cells[i*8+j]=(TextView) row.getChildAt(j);
				}
			}
		}
	}
	
	ArrayList<String> reds;
	ArrayList<String> blues;
	LayoutInflater inflater;
	TableLayout table;
	TextView[] cells;
	View root;
	
	public int getRedIconRes(String str) {
		// Maps "1" to "6" to their numbered icons; any other string falls back to the icon for 1.
		int result=R.drawable.xbp_kuaisan_icon_one;
		if(str.equals("1")) {
			result= R.drawable.xbp_kuaisan_icon_one;
		}
		else if(str.equals("2")){
			result= R.drawable.xbp_kuaisan_icon_two;
		}
		else if(str.equals("3")){
			result= R.drawable.xbp_kuaisan_icon_three;
		}
		else if(str.equals("4")){
			result= R.drawable.xbp_kuaisan_icon_four;
		}
		else if(str.equals("5")){
			result= R.drawable.xbp_kuaisan_icon_five;
		}
		else if(str.equals("6")){
			result= R.drawable.xbp_kuaisan_icon_six;
		}
		return result;
	}
	/**
	 * Returns the root inflated in buildTable, ready to be added to a parent.
	 */
	public View getView() {
		return root;
	}
	public int getBlueIconRes(String str) {
		// Same mapping with the alternate icon set, again falling back to the icon for 1.
		int result=R.drawable.xbp_kuaisan_icon_oneno;
		if(str.equals("1")) {
			result= R.drawable.xbp_kuaisan_icon_oneno;
		}
		else if(str.equals("2")){
			result= R.drawable.xbp_kuaisan_icon_twono;
		}
		else if(str.equals("3")){
			result= R.drawable.xbp_kuaisan_icon_threeno;
		}
		else if(str.equals("4")){
			result= R.drawable.xbp_kuaisan_icon_fourno;
		}
		else if(str.equals("5")){
			result= R.drawable.xbp_kuaisan_icon_fiveno;
		}
		else if(str.equals("6")){
			result= R.drawable.xbp_kuaisan_icon_sixno;
		}
		return result;
	}
}
