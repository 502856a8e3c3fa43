/*
 * Models one record read field by field from a DataInputStream: parse fills 33 string fields in a
 * fixed order and leaves any IOException to its caller, while the remaining fields stay null for
 * other code to set. Implementing java.io.Serializable lets instances go through Java
 * serialization.
 */
package com.sylevo.protocol.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * An expert, one of his recommendations, or a PK match bet: replies 1647 / 1648 read the expert fields below (id, a name, c photo url, f play type, w introduction, y recent results "1,0,1", z hits, A misses, I week win rate, e the price of the expert's plan, K the user's balance, then the recommendation fields); PkMatchBetList / PkMatchBetDetailList fill the PK fields themselves.
 */
public class ExpertRecord implements java.io.Serializable {
	/**
	 * All fields are public and mutable, and callers read them directly.
	 */
	public String id;
	public String a;
	public String c;
	public String f;
	public String w;
	public String y;
	public String z;
	public String A;
	public String I;
	public String e;
	public String K;
	public String expertName;
	/** The expert's self-introduction. */
	public String introduce;
	/**
	 * parse reads photoUrl straight after expertName; parse never reads introduce, declared
	 * between them, so it stays null unless set elsewhere.
	 */
	public String photoUrl;
	public String weekWinRate;
	public String titleCode;
	public String matchNo;
	public String leagueName;
	public String hostName;
	public String guestName;
	public String handicap;
	public String playType;
	public String recommend;
	public String price;
	public String startTime;
	public String dateTime;
	public String hostScore;
	public String guestScore;
	public String hitState;
	public String matchResult;
	public String buyState;
	public String matchHidden;
	public String orderNo;
	public String balance;
	/**
	 * acceptOdds through viewContent are not touched by parse and hold null until assigned
	 * directly.
	 */
	public String acceptOdds;
	public String accepterNickname;
	public String accepterRealName;
	public String betCount;
	public String betLimit;
	public String betStatus;
	public String freezeAmount;
	public String guessType;
	public String homeTeam;
	public String launchOdds;
	public String launchShopId;
	public String launchTime;
	public String launcherNickname;
	public String launcherRealName;
	public String matchContent;
	public String matchStatus;
	public String matchSubject;
	public String matchTarget;
	public String matchTime;
	public String predictResult;
	public String resultContent;
	public String resultText;
	public String viewContent;

	/**
	 * Reads every value with StreamUtil.readString in declaration order from id to balance,
	 * skipping introduce; the stream's order must match exactly, as swapping or dropping one read
	 * shifts every later field by one string. An exception from a read ends parsing and
	 * propagates, so no partial record is returned.
	 */
	public static ExpertRecord parse(DataInputStream dis) throws IOException {
		ExpertRecord item = new ExpertRecord();
		item.id = StreamUtil.readString(dis);
		item.a = StreamUtil.readString(dis);
		item.c = StreamUtil.readString(dis);
		item.f = StreamUtil.readString(dis);
		item.w = StreamUtil.readString(dis);
		item.y = StreamUtil.readString(dis);
		item.z = StreamUtil.readString(dis);
		item.A = StreamUtil.readString(dis);
		item.I = StreamUtil.readString(dis);
		item.e = StreamUtil.readString(dis);
		item.K = StreamUtil.readString(dis);
		// The eleven short-named fields come first, then the named fields starting with
		// expertName.
		item.expertName = StreamUtil.readString(dis);
		item.photoUrl = StreamUtil.readString(dis);
		item.weekWinRate = StreamUtil.readString(dis);
		item.titleCode = StreamUtil.readString(dis);
		item.matchNo = StreamUtil.readString(dis);
		item.leagueName = StreamUtil.readString(dis);
		item.hostName = StreamUtil.readString(dis);
		item.guestName = StreamUtil.readString(dis);
		item.handicap = StreamUtil.readString(dis);
		item.playType = StreamUtil.readString(dis);
		item.recommend = StreamUtil.readString(dis);
		item.price = StreamUtil.readString(dis);
		item.startTime = StreamUtil.readString(dis);
		item.dateTime = StreamUtil.readString(dis);
		item.hostScore = StreamUtil.readString(dis);
		item.guestScore = StreamUtil.readString(dis);
		item.hitState = StreamUtil.readString(dis);
		item.matchResult = StreamUtil.readString(dis);
		item.buyState = StreamUtil.readString(dis);
		item.matchHidden = StreamUtil.readString(dis);
		item.orderNo = StreamUtil.readString(dis);
		item.balance = StreamUtil.readString(dis);
		// Reached only after all 33 reads succeed.
		return item;
	}
}
