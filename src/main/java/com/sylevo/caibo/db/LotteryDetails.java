/*
 * Turns one lottery detail JSON object into the public fields of a new LotteryDetails: draw facts,
 * prize tiers from reList, match rows split from the comma lists under match, the ranking from
 * paihangbang and posts from themes, each post built by Tweet.parseTweet. The public
 * parseLotteryDetails makes a fresh instance, fills it through the private overload and returns
 * it, leaving the instance it is called on unchanged. Reading stops at the first JsonException,
 * which is printed; fields set before it stay, and later ones stay null.
 */
package com.sylevo.caibo.db;

import com.zentarex.common.util.json.JsonArray;
import com.zentarex.common.util.json.JsonException;
import com.zentarex.common.util.json.JsonObject;

import java.util.ArrayList;
import java.util.Vector;

public class LotteryDetails {
	public String msg;
	public String picUrl;
	public String lotteryName;
	/**
	 * 彩种的ID
	 */
	public String lotteryId;
	public String lotteryNumber;
	public String buyamont;
	public String issue;
	public String ernie_date;
	/**奖池*/
	public String prizePool;
	public String weekDay;
	/**中奖蓝球号码（双色球有）*/
	public String Luck_blueNumber;
	/**胜负彩的销售额*/
	public String sales_sfc;
	/**任选九的销售额*/
	public String sales_rx9;
	/**
	 * Null unless the response has a reList array; null entries in that array are skipped.
	 */
	public Vector<OpenLotteryInfo> openLotteryInfos;
	public ArrayList<ZuCaiMatch> zuCaiMatchAgainstList;
	public ArrayList<RankInfo> rankInfos;
	//晒单列表
	public ArrayList<Tweet> tweets;
	//返回结果中msg不为空则说明是有错误的
	private void parseLotteryDetails(LotteryDetails lotteryDetails,JsonObject jsonObject){
		try{
			if(lotteryDetails !=null){
				lotteryDetails.msg = jsonObject.getString("msg");
				// Any other msg leaves every other field null, so callers can check msg before
				// using the rest.
				if(lotteryDetails.msg.equals("")){
					lotteryDetails.picUrl = jsonObject.getString("picUrl");
					JsonArray reList = jsonObject.getJsonArray("reList");
					if(reList !=null){
						lotteryDetails.openLotteryInfos = new Vector<OpenLotteryInfo>();
						for(int i= 0 ;i < reList.length() ;i ++){
							OpenLotteryInfo openLotteryInfo = new OpenLotteryInfo();
							JsonObject  awardItem = (JsonObject )reList.get(i);
							if(awardItem !=null){
								openLotteryInfo.awards = awardItem.getString("awards");
								openLotteryInfo.winningNote = awardItem.getString("winningNote");
								openLotteryInfo.single_Note_Bonus = awardItem.getString("single_Note_Bonus");
								lotteryDetails.openLotteryInfos.add(openLotteryInfo);
							}
						}
					}
					lotteryDetails.lotteryNumber = jsonObject.getString("lotteryNumber");
					lotteryDetails.lotteryId = jsonObject.getString("lotteryId");
					lotteryDetails.issue = jsonObject.getString("issue");
					lotteryDetails.prizePool = jsonObject.getString("prizePool");
					lotteryDetails.ernie_date = jsonObject.getString("ernie_date");
					lotteryDetails.lotteryName = jsonObject.getString("lotteryName");
					lotteryDetails.buyamont = jsonObject.getString("buyamont");
					lotteryDetails.weekDay = jsonObject.getString("weekday");
					lotteryDetails.Luck_blueNumber = jsonObject.optString("Luck_blueNumber", "");
					
					JsonObject match = jsonObject.getJsonObject("match");
					if(match !=null){
						lotteryDetails.zuCaiMatchAgainstList = new ArrayList<ZuCaiMatch>();
						String code_Des = match.getString("code_des");
						// lotteryNumber is read again here and split into per-match results, while
						// the match rows themselves come from code_des and zcm.
						String lotteryNumber = jsonObject.getString("lotteryNumber");
						String Zcm = match.getString("zcm");
						//注意是兼容两种比分的显示
						String [] code_Des_Item = code_Des.split(",");
						String [] lotteryNumber_Item = lotteryNumber.split(",");
						String [] Zcm_Item = Zcm.split(",");
						if(code_Des_Item !=null){
							for(int i = 0 ;i < code_Des_Item.length ;i ++){
								ZuCaiMatch zuCaiMatch = new ZuCaiMatch();
								zuCaiMatch.team = code_Des_Item[i];
								// For lotteryId 302, code_des holds two entries per row and
								// lotteryNumber holds a half score then a full score per row. With
								// code_des "A,B,C,D" the loop stops at i = 2 because 2 > 4/2 - 1,
								// giving teams A and C. With lotteryNumber "1,2,3,4" (length 4 =
								// (4/2)*2) the rows get halfscore 1, wholescore 2 and halfscore 3,
								// wholescore 4. Any other length leaves both scores null.
								if(lotteryDetails.lotteryId.equals("302")){
									if(i > (code_Des_Item.length / 2- 1)){
										break;
									}else{
										zuCaiMatch.team = code_Des_Item[i * 2];
										if(lotteryNumber_Item !=null && lotteryNumber_Item.length == (code_Des_Item.length / 2) * 2){
											zuCaiMatch.halfscore = lotteryNumber_Item[i*2];
											zuCaiMatch.wholescore = lotteryNumber_Item[i*2 +1];
										}
									}
								}else{
									// Other lottery ids pair each code_des entry with the
									// lotteryNumber entry at the same index, but only when both
									// lists have the same length.
									if(lotteryNumber_Item !=null && lotteryNumber_Item.length == code_Des_Item.length){
										zuCaiMatch.caiguo = lotteryNumber_Item[i];
									}
								}
								// shoucimo uses index i in both branches and is filled only when
								// zcm has as many entries as code_des.
								if(Zcm_Item !=null && Zcm_Item.length == code_Des_Item.length){
									zuCaiMatch.shoucimo = Zcm_Item[i];
								}
								lotteryDetails.zuCaiMatchAgainstList.add(zuCaiMatch);
							}
						}
					}
					JsonArray paihangbang = jsonObject.getJsonArray("paihangbang");
					if(paihangbang !=null){
						lotteryDetails.rankInfos = new ArrayList<RankInfo>();
						for(int m =0 ;m < paihangbang.length() ;m ++){
							JsonObject  rank = paihangbang.getJsonObject(m);
							RankInfo rankInfo = new RankInfo();
							rankInfo.fee = rank.getString("fee");
							rankInfo.nickName = rank.getString("nickname");
							rankInfo.orderId = rank.getString("ordered");
							rankInfo.userName = rank.getString("username");
							rankInfo.userId = rank.getString("userid");
							rankInfo.privacy = rank.getString("privacy");
							lotteryDetails.rankInfos.add(rankInfo);
						}
					}
					JsonArray themes = jsonObject.getJsonArray("themes");
					if(themes !=null){
						lotteryDetails.tweets = new ArrayList<Tweet>();
						for(int z =0 ;z < themes.length() ;z ++){
							JsonObject  tweetItem = themes.getJsonObject(z);
							Tweet tweet = new Tweet();
							Tweet.parseTweet( tweetItem, tweet);
							lotteryDetails.tweets.add(tweet);
						}
					}
					// Read last, so an exception in any earlier read leaves both sales figures
					// null.
					lotteryDetails.sales_rx9 = jsonObject.getString("sales_rx9");
					lotteryDetails.sales_sfc = jsonObject.getString("sales_sfc");
				}
			}
		}catch (JsonException  e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns a new object even when parsing fails; on failure some or all fields are null.
	 */
	public LotteryDetails parseLotteryDetails(JsonObject jsonObject){
		LotteryDetails details = new LotteryDetails();
		parseLotteryDetails(details, jsonObject);
		return details;
	}

	public class OpenLotteryInfo {
		//中奖奖项，例如：一等奖
		public String awards;
		//中奖注数
		public String winningNote;
		//单注奖金
		public String single_Note_Bonus;
	}

	public class RankInfo {
		public String nickName;
		public String orderId;
		public String fee;
		public String userId;
		public String userName;
		public String privacy;
	}

	public class ZuCaiMatch {
		/** 主队-客队**/
		public String team;
		/** 半场比分**/
		public String halfscore;
		/**全场比分 **/
		public String wholescore;
		public String shoucimo;
		/** 中奖情况**/
		public String caiguo;
	}
}
