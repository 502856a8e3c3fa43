package com.sylevo.app.model;

import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.data.model.MatchGroup;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1049 / 1545: the jingcai matches on sale, grouped by sale day.
 * <pre>
 * str systemTime
 * short groupCount, per group:
 *   str title, str dateWeek ("yyyy-MM-dd_星期N")
 *   short matchCount, per match:
 *     str matchId, str matchCode, str xuhao_shu (e.g. "周三001"), str leagueName, str homeTeam, str awayTeam,
 *     str deadline ("yyyy-MM-dd HH:mm"), str handicap,
 *     str odds, str mixedOdds, str values (each comma separated, "" for none),
 *     str singleString (play types sold single, "0" none), byte open (1 on sale)
 * </pre>
 * A reply that ends after the system time has no groups.
 */
public class Response1049 {
	public String systemTime;
	private final ArrayList<MatchGroup> groups = new ArrayList<MatchGroup>();

	public ArrayList<MatchGroup> getGroups() {
		return groups;
	}

	private static String[] split(String s) {
		return s == null || s.length() == 0 ? new String[0] : s.split(",", -1);
	}

	/**
	 * Returns null when the stream ends before the system time.
	 */
	public static Response1049 parse(DataInputStream dis, short id) {
		Response1049 result = new Response1049();
		try {
			result.systemTime = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		try {
			short groupCount = dis.readShort();
			for (int g = 0; g < groupCount; g++) {
				MatchGroup group = new MatchGroup(StreamUtil.readString(dis), StreamUtil.readString(dis));
				short matchCount = dis.readShort();
				for (int m = 0; m < matchCount; m++) {
					BallSelectionManager match = new BallSelectionManager();
					match.setMatchId(StreamUtil.readString(dis));
					match.matchCode = StreamUtil.readString(dis);
					match.xuhao_shu = StreamUtil.readString(dis);
					match.setLeagueName(StreamUtil.readString(dis));
					String home = StreamUtil.readString(dis);
					match.setTeams(home, StreamUtil.readString(dis));
					match.setDeadline(StreamUtil.readString(dis));
					match.setHandicap(StreamUtil.readString(dis));
					match.setOdds(split(StreamUtil.readString(dis)));
					match.setMixedOdds(split(StreamUtil.readString(dis)));
					match.setValues(split(StreamUtil.readString(dis)));
					match.setSingleString(StreamUtil.readString(dis));
					boolean open = dis.readByte() == 1;
					match.setOpen(open);
					match.setMatch_statue("playvs", open);
					group.addMatch(match);
				}
				result.groups.add(group);
			}
		} catch (java.io.EOFException e) {
			// reply carries the system time only
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
