/*
 * Parses one page of a lottery's draw history from JSON into paging fields and a Vector of
 * LotteryByIssue rows, one per non-null entry of relist. parseLotteryList and parseTestLotteryList
 * each create a new LotteryList and fill it through a private overload; the test version uses
 * fixed sample rows instead of JSON. Paging values stay as strings exactly as read.
 */
package com.sylevo.caibo.db;

import com.zentarex.common.util.json.JsonArray;
import com.zentarex.common.util.json.JsonException;
import com.zentarex.common.util.json.JsonObject;

import java.util.Vector;

public class LotteryList {
	public String maxPage;
	public String lotteryId;
	public String pageSize;
	public String currentPage;
	public Vector<LotteryByIssue> lotteryByIssues;
	public String lotteryName;
	/**
	 * Fields are read in order. If a JsonException is thrown while reading relist, the
	 * earlier fields are kept, and lotteryName, which is read last, stays null.
	 */
	private void parseLotteryList(LotteryList lotteryList,JsonObject jsonObject){
		try{
			if(lotteryList !=null){
				lotteryList.maxPage = jsonObject.getString("maxPage");
				lotteryList.lotteryId = jsonObject.getString("lotteryId");
				lotteryList.pageSize = jsonObject.getString("pageSize");
				lotteryList.currentPage = jsonObject.getString("currentPage");
				JsonArray relist = jsonObject.getJsonArray("relist");
				// Without a relist array, lotteryByIssues stays null rather than empty.
				if(relist !=null){
					lotteryList.lotteryByIssues = new Vector<LotteryByIssue>();
					for(int i = 0 ;i <relist.length() ;i ++){
						LotteryByIssue lotteryByIssue = new LotteryByIssue();
						JsonObject relistItem = (JsonObject)relist.get(i);
						if(relistItem !=null){
							lotteryByIssue.lotteryNumber = relistItem.getString("lotteryNumber");
							lotteryByIssue.issue = relistItem.getString("issue");
							lotteryByIssue.ernie_date = relistItem.getString("ernie_datestr");
							// The inner catch keeps a failed Luck_blueNumber read from ending the
							// whole parse, so the row is still added below.
							try{
								lotteryByIssue.Luck_blueNumber = relistItem.getString("Luck_blueNumber");
							}catch (JsonException  e) {
								// Only some lottery types have a lucky blue number; it stays null otherwise.
								lotteryByIssue.Luck_blueNumber = null;
							}
							lotteryList.lotteryByIssues.add(lotteryByIssue);
						}
					}
				}
				lotteryList.lotteryName = jsonObject.getString("lotteryName");
			}
		}catch (JsonException  e) {
			e.printStackTrace();
		}
	}
	private void parseTestLotteryList(LotteryList lotteryList){
		try{
			if(lotteryList !=null){
				lotteryList.maxPage = "50";
				lotteryList.lotteryId = "300";
				lotteryList.pageSize = "20";
				lotteryList.currentPage = "1";
				lotteryList.lotteryByIssues = new Vector<LotteryByIssue>();	
				// Twenty rows, matching the pageSize of 20. Each issue is the string "150318"
				// followed by 12 to 31, so the first is "15031812" and the last is "15031831";
				// Luck_blueNumber stays null.
				for(int i = 0 ;i < 20 ;i ++){
					LotteryByIssue issue = new LotteryByIssue();
					issue.lotteryNumber = "05,06,11,14,20";
					issue.issue = "150318" + (12 + i);
					issue.ernie_date = "2011-01-01 11:11";
					lotteryList.lotteryByIssues.add(issue);
				}
				lotteryList.lotteryName = "双色球";
			}
		}catch (Exception  e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns a new list each time; failed reads leave fields null in the way described for the
	 * overload.
	 */
	public LotteryList parseLotteryList(JsonObject jsonObject){
		LotteryList list = new LotteryList();
		parseLotteryList(list, jsonObject);
		return list;
	}
	public LotteryList parseTestLotteryList(){
		LotteryList list = new LotteryList();
		parseTestLotteryList(list);
		return list;
	}

	public class LotteryByIssue {
		public String lotteryNumber;
		public String issue;
		public String ernie_date;
		/**中奖蓝球号码（双色球有）*/
		public String Luck_blueNumber;
	}

}
