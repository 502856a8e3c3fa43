package com.sylevo.caibo.model;

import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;
import java.io.Serializable;

/**
 * Reply 1583 (reply id 2583): the issue on sale of one lottery. The screens read the fields as:
 * soldCount = lottery id, dayCount = issue on sale ("" when sales closed), pendingCount = time left
 * "H:mm:ss", winCount = bonus ratio / prize cap, lastCount = last drawn issue "issue#n1,n2,...".
 */
public class GcHallLotteryList implements Serializable {
	public String systemTime;

	// 竞彩足球
	public String lotteryType;

	// 日
	public String dayCount;

	// 周
	public String weekCount;

	// 月
	public String monthCount;

	// 待开奖
	public String pendingCount;

	// 跟注
	public String soldCount;

	// 中奖
	public String winCount;

	// 最新一期
	public String lastCount;

	/**
	 * Parses reply 2583 as ten strings in order, with the ninth read and dropped. Any other id
	 * returns an object with all fields null. A read error is caught and still returns the partly
	 * filled object, and dis is left open.
	 */
	public static GcHallLotteryList parse(DataInputStream dis, short id) {
		GcHallLotteryList lotteryList = null;
		if (dis != null) {
			try {
				lotteryList = new GcHallLotteryList();
				Logger.debug("GCHall_LotteryList", "id:" + id);
				switch (id) {
				case 2583:
					lotteryList.systemTime = StreamUtil.readString(dis);
					Logger.debug("GCHall_LotteryList", "systemTime:"
							+ lotteryList.systemTime);
					lotteryList.lotteryType = StreamUtil.readString(dis);
					Logger.debug("GCHall_LotteryList", "lotteryType:"
							+ lotteryList.lotteryType);
					lotteryList.dayCount = StreamUtil.readString(dis);
					Logger.debug("GCHall_LotteryList", "count:"
							+ lotteryList.dayCount);
					lotteryList.weekCount = StreamUtil.readString(dis);
					Logger.debug("GCHall_LotteryList", "count:"
							+ lotteryList.weekCount);
					lotteryList.monthCount = StreamUtil.readString(dis);
					Logger.debug("GCHall_LotteryList", "count:"
							+ lotteryList.monthCount);
					lotteryList.pendingCount = StreamUtil.readString(dis);
					Logger.debug("GCHall_LotteryList", "count:"
							+ lotteryList.pendingCount);
					lotteryList.soldCount = StreamUtil.readString(dis);
					Logger.debug("GCHall_LotteryList", "count:"
							+ lotteryList.soldCount);
					lotteryList.winCount = StreamUtil.readString(dis);
					Logger.debug("GCHall_LotteryList", "count:"
							+ lotteryList.winCount);
					// Field between winCount and lastCount, read only to keep the stream position.
					StreamUtil.readString(dis);
					lotteryList.lastCount = StreamUtil.readString(dis);
					Logger.debug("GCHall_LotteryList", "count:"
							+ lotteryList.lastCount);
					break;
				default:
					break;
				}
				dis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return lotteryList;
	}
}
