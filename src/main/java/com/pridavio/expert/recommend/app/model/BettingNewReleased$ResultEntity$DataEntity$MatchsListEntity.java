package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

/**
 * Every field is a String, odds and times included, and stays null until its setter runs. Callers
 * must parse these values and handle null. The class is Serializable, so an entry can be
 * serialized along with the DataEntity list that holds it.
 */
public class BettingNewReleased$ResultEntity$DataEntity$MatchsListEntity implements Serializable {

    private String leagueName;
    private String recommendContent;
    private String matchesName;
    private String awayName;
    private String matchesId;
    /**
     * rqOdds, rqs, odds and asian_sp are stored as text exactly as set. Nothing here parses,
     * rounds or checks them against each other.
     */
    private String rqOdds;
    private String playTypeCode;
    private String homeName;
    private String rqs;
    private String odds;
    private String matchTime;
    private String asian_sp;

    public String getAsian_sp() {
        return asian_sp;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchesId() {
        return matchesId;
    }

    public String getMatchesName() {
        return matchesName;
    }

    public String getOdds() {
        return odds;
    }

    public String getPlayTypeCode() {
        return playTypeCode;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public String getRqOdds() {
        return rqOdds;
    }

    public String getRqs() {
        return rqs;
    }

    public void setAsian_sp(String asian_sp) {
        this.asian_sp = asian_sp;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchesId(String matchesId) {
        this.matchesId = matchesId;
    }

    public void setMatchesName(String matchesName) {
        this.matchesName = matchesName;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public void setPlayTypeCode(String playTypeCode) {
        this.playTypeCode = playTypeCode;
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    public void setRqOdds(String rqOdds) {
        this.rqOdds = rqOdds;
    }

    public void setRqs(String rqs) {
        this.rqs = rqs;
    }

    /**
     * Each value is printed inside quotes, so an unset field shows as the word null in quotes,
     * e.g. leagueName='null'. That looks the same as a field whose value is the text "null".
     */
    @Override
    public String toString() {
        return "MatchsListEntity{" +
                "leagueName='" + leagueName + '\'' +
                ", recommendContent='" + recommendContent + '\'' +
                ", matchesName='" + matchesName + '\'' +
                ", awayName='" + awayName + '\'' +
                ", matchesId='" + matchesId + '\'' +
                ", rqOdds='" + rqOdds + '\'' +
                ", playTypeCode='" + playTypeCode + '\'' +
                ", homeName='" + homeName + '\'' +
                ", rqs='" + rqs + '\'' +
                ", odds='" + odds + '\'' +
                ", matchTime='" + matchTime + '\'' +
                ", asian_sp='" + asian_sp + '\'' +
                '}';
    }
}
