/*
 * A request bean holding a score and the home and away team names, all strings stored and returned
 * as given. The score is kept as text and never parsed, so whatever format the caller passes is
 * what the getter returns. The constructor forwards handler, client info and offset to
 * RequestBean.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

public class TeamScorePacket extends RequestBean {
	String score;
	String homeTeam;
	String awayTeam;

	public TeamScorePacket(MessageHandler handler, ClientInfo clientInfo,
			short offset) {
		super(handler, clientInfo, offset);
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public void setAwayTeam(String awayTeam) {
		this.awayTeam = awayTeam;
	}

	public String getScore() {
		return score;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public String getAwayTeam() {
		return awayTeam;
	}
}
