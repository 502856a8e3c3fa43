/*
 * Decodes reply 2651 into a list of ExpertRecord bets. The header is a logged time string, two
 * skipped strings and five shorts: the third is only logged and the fifth sizes the loop. Each
 * record is twenty strings, nineteen kept by position and one discarded. Any other id returns an
 * object whose list is null, any exception returns null, and the stream is closed afterwards.
 */
package com.sylevo.caibo.model;

import com.sylevo.protocol.model.ExpertRecord;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class PkMatchBetDetailList implements Serializable {
	public ArrayList<ExpertRecord> matchBets;

	public static PkMatchBetDetailList parse(DataInputStream dis, short id) {
		PkMatchBetDetailList matches = null;
		if (dis != null) {
			try {
				matches = new PkMatchBetDetailList();
				switch (id) {
				case 2651:
					Logger.debug("PKMatchBet", " return id " + id);
					Logger.debug("PKMatchBet", "系统时间：" + StreamUtil.readString(dis));
					StreamUtil.readString(dis);
					StreamUtil.readString(dis);
					dis.readShort();
					dis.readShort();
					// matchSize is only logged. If the header's two sizes differ, the loop still
					// reads detailSize records.
					short matchSize = dis.readShort();
					dis.readShort();
					short detailSize = dis.readShort();
					Logger.debug("PKMatchBet", "数组长度：" + matchSize);
					matches.matchBets = new ArrayList<ExpertRecord>();
					// A zero or negative detailSize gives an empty list. Each pass must consume
					// exactly twenty strings or every later record is misaligned; for example
					// detailSize 3 reads 60 strings after the header.
					for (int i = 0; i < detailSize; i++) {
						ExpertRecord matchBet = new ExpertRecord();
						matchBet.leagueName  = StreamUtil.readString(dis);//联赛名称
						matchBet.matchContent  = StreamUtil.readString(dis);//赛事内容
						matchBet.launcherNickname  = StreamUtil.readString(dis);//发起人昵称
						matchBet.launcherRealName  = StreamUtil.readString(dis);//发起人实名
						matchBet.accepterNickname  = StreamUtil.readString(dis);//接受人昵称
						matchBet.accepterRealName  = StreamUtil.readString(dis);//接受人实名
						matchBet.launchTime  = StreamUtil.readString(dis);//发起时间
						matchBet.matchResult  = StreamUtil.readString(dis);//比赛结果
						matchBet.predictResult  = StreamUtil.readString(dis);//预测结果
						matchBet.launchOdds  = StreamUtil.readString(dis);//发起赔率
						matchBet.acceptOdds  = StreamUtil.readString(dis);//接受赔率
						matchBet.betLimit  = StreamUtil.readString(dis);//投注限额
						matchBet.betCount  = StreamUtil.readString(dis);//投注次数
						matchBet.freezeAmount  = StreamUtil.readString(dis);//冻结金额
						matchBet.betStatus  = StreamUtil.readString(dis);//投注状态
						matchBet.launchShopId  = StreamUtil.readString(dis);//发起店ID
						matchBet.matchTime  = StreamUtil.readString(dis);//开赛时间
						matchBet.resultContent  = StreamUtil.readString(dis);//结果内容
						matchBet.guessType  = StreamUtil.readString(dis);//竞猜类型
						// Twentieth string of the record, read only so the next record starts at
						// the right place.
						StreamUtil.readString(dis);
						matches.matchBets.add(matchBet);
					}
					break;
				}
				dis.close();
			} catch (Exception e) {
				matches = null;
				e.printStackTrace();
			}
		}
		return matches;
	}
}
