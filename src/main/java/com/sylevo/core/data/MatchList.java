package com.sylevo.core.data;

import com.sylevo.core.bean.ForecastBean;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1555: the matches of a football pool issue (14 games / 9 games). After the reply id come the system time, the cache key of the issue, a short count and the matches. matchList and items are the same list as matches; fromServer is true for a parsed reply (false for a MatchList the screen makes).
 */
public class MatchList implements java.io.Serializable {
	public String systemTime;
	public String cacheKey;
	public ArrayList<ForecastBean> matches = new ArrayList<ForecastBean>();
	public boolean fromServer;

	public ArrayList<ForecastBean> matchList = matches;
	public ArrayList<ForecastBean> items = matches;

	/**
	 * Returns null when the stream ends early.
	 */
	public static MatchList parse(DataInputStream dis, short id) {
		MatchList result = new MatchList();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.fromServer = true;
			result.cacheKey = StreamUtil.readString(dis);
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.matches.add(ForecastBean.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
