package com.sylevo.lottery.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The result of a finished match under one play type: the drawn result and its odds; for play
 * types with several winning options (a cancelled match...), the options to choose from.
 */
public class BeidanMatchItem implements Serializable {
    private String score = "";
    private String odds = "";
    private String result = "";
    private final ArrayList<ScoreOption> options = new ArrayList<ScoreOption>();

    public BeidanMatchItem() {
    }

    public BeidanMatchItem(String score, String odds) {
        this.score = score;
        this.odds = odds;
        this.result = score;
    }

    /** The result as sent, "@" marking a break ("2@1"). */
    public String getScore() {
        return score;
    }

    /** 赛果文字（同 getScore） */
    public String getScoreText() {
        return getScore();
    }

    public String getOdds() {
        return odds;
    }

    public String getResult() {
        return result;
    }

    public ArrayList<ScoreOption> getOptions() {
        return options;
    }

    public int getOptionCount() {
        return options.size();
    }

    /** Shows another of the options as this cell's result. */
    public void setSelectedScore(String score) {
        this.score = score;
    }

    public void setSelectedOdds(String odds) {
        this.odds = odds;
    }
}
