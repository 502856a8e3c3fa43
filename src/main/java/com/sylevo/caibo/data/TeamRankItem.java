package com.sylevo.caibo.data;

/**
 * One row of a league table: team, rank, games, wins/draws/losses, points, win ratio and the row color ("#rrggbb").
 */
public class TeamRankItem {
	public String color;
	public String drawCount;
	public String loseCount;
	public String matchCount;
	public String points;
	public String rank;
	public String teamKey;
	public String teamName;
	public String winCount;
	public String winRatio;
}
