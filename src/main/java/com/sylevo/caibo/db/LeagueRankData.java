/*
 * The outer class has no members; its nested LeagueRankItem holds one team's standing as strings.
 */
package com.sylevo.caibo.db;

public class LeagueRankData {

    public static class LeagueRankItem {
        public String teamId;
        public String teamName;
        public String winCount;
        public String lostCount;
        public String winPoor;
        public String winRate;
    }
}
