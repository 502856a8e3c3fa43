/*
 * Decodes reply 2646 into a list of ExpertRecord entries: a logged time string, two skipped
 * strings, a short count, then fourteen strings per entry. Fields are filled by position, and the
 * mapping from position to ExpertRecord field differs from the one used for reply 2651. Any other
 * id leaves the list null, any exception returns null, and the stream is closed afterwards.
 */
package com.sylevo.caibo.model;

import com.sylevo.protocol.model.ExpertRecord;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class PkMatchBetList implements Serializable {
	public ArrayList<ExpertRecord> matchBets;

	public static PkMatchBetList parse(DataInputStream dis, short id) {
		PkMatchBetList matches = null;
		if (dis != null) {
			try {
				matches = new PkMatchBetList();
				switch (id) {
				case 2646:
					Logger.debug("PKMatchBet", " return id " + id);
					Logger.debug("PKMatchBet", "系统时间：" + StreamUtil.readString(dis));
					StreamUtil.readString(dis);
					StreamUtil.readString(dis);
					short matchSize = dis.readShort();
					Logger.debug("PKMatchBet", "数组长度：" + matchSize);
					matches.matchBets = new ArrayList<ExpertRecord>();
					// A zero or negative count gives an empty list; a count of 2 consumes 28
					// strings after the header.
					for (int i = 0; i < matchSize; i++) {
						ExpertRecord matchBet = new ExpertRecord();
						matchBet.launcherRealName = StreamUtil.readString(dis);//比赛场次
						matchBet.leagueName = StreamUtil.readString(dis);//联赛名称
						matchBet.homeTeam  = StreamUtil.readString(dis);//主队名称
						matchBet.betStatus  = StreamUtil.readString(dis);//客队名称
						matchBet.startTime = StreamUtil.readString(dis);//开赛时间
						matchBet.accepterNickname = StreamUtil.readString(dis);//玩法胜平负
						matchBet.matchStatus = StreamUtil.readString(dis);//比赛状态
						matchBet.resultText = StreamUtil.readString(dis);//比赛结果
						matchBet.matchSubject = StreamUtil.readString(dis);//MATCH_SUBJECT
						matchBet.matchTarget = StreamUtil.readString(dis);//MATCH_TARGET
						matchBet.resultContent = StreamUtil.readString(dis);//投注次数
						matchBet.matchContent = StreamUtil.readString(dis);//发起时间
						matchBet.viewContent = StreamUtil.readString(dis);//查看内容
						// Fourteenth string, discarded so the next entry starts at the right
						// place.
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
