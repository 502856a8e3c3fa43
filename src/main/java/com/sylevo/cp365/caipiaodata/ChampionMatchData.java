package com.sylevo.cp365.caipiaodata;

import com.zentarex.common.util.DataStreamUtil;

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
            data.gameName = DataStreamUtil.readString(in);
            data.deadLine = DataStreamUtil.readString(in);
            data.matchId = DataStreamUtil.readString(in);
            data.matchNum = DataStreamUtil.readString(in);
            data.teamInfoList = DataStreamUtil.readString(in);
            data.teamNum = DataStreamUtil.readString(in);
            data.odds = DataStreamUtil.readString(in);
            data.unSaleTeam = DataStreamUtil.readString(in);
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
