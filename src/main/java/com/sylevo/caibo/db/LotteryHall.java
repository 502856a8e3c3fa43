/*
 * Builds lists of LotteryResultItem from draw summary JSON. parseSubLotterys walks the array and
 * copies each object's fields onto a new item through parseSubLottery. parseTestSubLotterys
 * instead returns five items filled with fixed sample values by parseTestSubLottery.
 */
package com.sylevo.caibo.db;

import com.sylevo.data.model.LotteryResultItem;
import com.zentarex.common.util.json.JsonArray;
import com.zentarex.common.util.json.JsonException;
import com.zentarex.common.util.json.JsonObject;

import java.util.Vector;

public class LotteryHall {
	public String lotteryType;
	public Vector<LotteryResultItem> subLotteries;
	
	/**
	 * Fills the given item in place and returns the same reference; a null item is returned as
	 * null without reading the JSON. The JSON keys differ from the item's field names, for example
	 * issue goes to issueNumber and lotteryNo to lotteryId.
	 */
	private LotteryResultItem parseSubLottery(LotteryResultItem subLottery,JsonObject jsonObject) throws JsonException {
		if(subLottery !=null){
			subLottery.issueNumber = jsonObject.getString("issue");
			subLottery.drawNumbers = jsonObject.getString("openNumber");
			subLottery.picUrl = jsonObject.getString("picUrl");
			subLottery.lotteryName = jsonObject.getString("lotteryName");
			subLottery.lotteryId = jsonObject.getString("lotteryNo");
			// When "ernieDateStr" is missing, drawTime falls back to "111111", and a missing
			// "Luck_blueNumber" gives an empty luckyBlue. The other fields are read with getString.
			subLottery.drawTime = jsonObject.optString("ernieDateStr", "111111");
			subLottery.testNumbers = jsonObject.getString("tryoutNumber");
			subLottery.subTitle = jsonObject.getString("region");
			subLottery.luckyBlue = jsonObject.optString("Luck_blueNumber", "");
		}
		return subLottery;
	}
	/**
	 * Static and reads no JSON: sets six fields to fixed sample values and leaves drawTime,
	 * testNumbers and subTitle unset.
	 */
	private static LotteryResultItem parseTestSubLottery(LotteryResultItem subLottery) {
		if(subLottery !=null){
			subLottery.issueNumber = "2011-10-10";
			subLottery.drawNumbers = "3,0,3,1,0+11,21,33";
			subLottery.picUrl = "http://tapi.lottery.example/kj/d_22x5_0.png";
			subLottery.lotteryName = "胜负彩";
			subLottery.lotteryId = "300";
			subLottery.luckyBlue = "18";
		}
		return subLottery;
	}
	/**
	 * Never returns null. Null content gives an empty Vector, null entries are skipped, and a
	 * JsonException keeps the items parsed so far.
	 */
	public Vector<LotteryResultItem> parseSubLotterys(JsonArray content) {
		Vector<LotteryResultItem> subLotteries = new Vector<LotteryResultItem>();
		try {
			if(content !=null){
				for(int i=0;i<content.length();i++) {
					LotteryResultItem subLottery = new LotteryResultItem();
					JsonObject jsonObject = (JsonObject)content.get(i);
					if(jsonObject !=null){
						subLottery = parseSubLottery(subLottery, jsonObject);
						subLotteries.add(subLottery);
					}
				}
			}
		} catch (JsonException e) {
			e.printStackTrace();
		}
		return subLotteries;
	}
	public Vector<LotteryResultItem> parseTestSubLotterys() {
		Vector<LotteryResultItem> subLotteries = new Vector<LotteryResultItem>();
		// Each of the five items is a separate object with identical content.
		for(int i=0;i<5;i++){
			LotteryResultItem subLottery = new LotteryResultItem();
			subLottery = parseTestSubLottery(subLottery);
			subLotteries.add(subLottery);
		}
		return subLotteries;
	}
}
