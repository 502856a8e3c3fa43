package com.sylevo.protocol.data;

import com.sylevo.caibo.db.Match;
import java.util.ArrayList;

/**
 * A live score update: its version and the changed matches.
 */
public class LiveScoreUpdate {
	public ArrayList<Match> matches = new ArrayList<Match>();
	public String version;
}
