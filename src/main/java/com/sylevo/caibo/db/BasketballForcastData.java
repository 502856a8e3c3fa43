/*
 * Data holder with no logic of its own. The outer class collects the teams, the odds maps, the
 * standings and the recent, head-to-head and coming game lists. Four nested classes give the row
 * type of each list.
 */
package com.sylevo.caibo.db;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Forecast page of one basketball match: teams, odds by company with their changes, standings,
 * recent and head-to-head games and the coming games of each team.
 */
public class BasketballForcastData {
    public String hostName;
    public String guestName;
    public String hostLogo;
    public String guestLogo;
    public String leagueName;
    public String matchTime;
    /**
     * The odds maps are raw HashMaps, so their keys and values carry no type. Each kind of odds
     * has a plain map and a matching change map.
     */
    public HashMap europeMap = new HashMap();
    public HashMap europeChangeMap = new HashMap();
    public HashMap asiaMap = new HashMap();
    public HashMap asiaChangeMap = new HashMap();
    public HashMap bigSmallMap = new HashMap();
    public HashMap bigSmallChangeMap = new HashMap();
    /**
     * The lists start empty rather than null, so a page with no rows can still be iterated without
     * a null check.
     */
    public ArrayList<BasketballOrder> hostorder = new ArrayList<BasketballOrder>();
    public ArrayList<BasketballOrder> guestorder = new ArrayList<BasketballOrder>();
    public ArrayList<BasketballRecent> hostrecents = new ArrayList<BasketballRecent>();
    /**
     * The win, loss and rate totals are strings stored next to their list; nothing here computes
     * them from the list.
     */
    public String hostrecentWin;
    public String hostrecentLost;
    public String hostrecentRate;
    public ArrayList<BasketballRecent> guestrecents = new ArrayList<BasketballRecent>();
    public String guestrecentWin;
    public String guestrecentLost;
    public String guestrecentRate;
    public ArrayList<BasketballHistory> historydatas = new ArrayList<BasketballHistory>();
    public String historyWin;
    public String historyLost;
    public String historyRate;
    public ArrayList<BasketballFuture> hostfutures = new ArrayList<BasketballFuture>();
    public ArrayList<BasketballFuture> guestfutures = new ArrayList<BasketballFuture>();

    /**
     * One standings row of a team; every value, including order and winRate, is kept as a string.
     */
    public static class BasketballOrder {
        public String name;
        public String totalCount;
        public String winCount;
        public String lostCount;
        public String avgGet;
        public String avgLose;
        public String netPoints;
        public String winRate;
        public String order;
    }

    public static class BasketballRecent {
        public String matchTime;
        public String leagueName;
        public String hostName;
        public String guestName;
        public String hostScore;
        public String guestScore;
        public String handicap;
        public String result;
    }

    public static class BasketballHistory {
        public String matchTime;
        /**
         * This class names the field leageuName, while the other row classes use leagueName.
         */
        public String leageuName;
        public String hostName;
        public String guestName;
        public String hostScore;
        public String guestScore;
        public String handicap;
        public String result;
    }

    /**
     * One coming game of a team; matchTime and jiangeTime are kept as plain strings.
     */
    public static class BasketballFuture {
        public String matchTime;
        public String leagueName;
        public String jiangeTime;
        public String hostName;
        public String guestName;
    }
}
