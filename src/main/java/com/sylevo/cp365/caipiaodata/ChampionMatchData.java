package com.sylevo.cp365.caipiaodata;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

import java.io.IOException;

/**
 * The champion guess of a league: its teams, their numbers and odds (comma lists) and the teams no longer on sale.
 */
public class ChampionMatchData {
    private String gameName;
    private String deadLine;
    private String matchId;
    private String matchNum;
    private String teamInfoList;
    private String teamNum;
    private String odds;
    private String unSaleTeam;

    /** Reads the fields after the reply code; an error reply (3000) or a short reply gives null. */
    public static ChampionMatchData parse(DataInputStream in, short code) {
        if (code == 3000) {
            return null;
        }
        try {
            ChampionMatchData data = new ChampionMatchData();
            data.gameName = StreamUtil.readString(in);
            data.deadLine = StreamUtil.readString(in);
            data.matchId = StreamUtil.readString(in);
            data.matchNum = StreamUtil.readString(in);
            data.teamInfoList = StreamUtil.readString(in);
            data.teamNum = StreamUtil.readString(in);
            data.odds = StreamUtil.readString(in);
            data.unSaleTeam = StreamUtil.readString(in);
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    public String getGameName() {
        return gameName;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchNum() {
        return matchNum;
    }

    public String getTeamInfoList() {
        return teamInfoList;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public String getOdds() {
        return odds;
    }

    public String getUnSaleTeam() {
        return unSaleTeam;
    }
}
