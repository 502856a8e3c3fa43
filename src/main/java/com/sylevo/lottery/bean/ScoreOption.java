package com.sylevo.lottery.bean;

import java.io.Serializable;

/**
 * One possible result of a finished match under a play type, with its final odds.
 */
public class ScoreOption implements Serializable {
    public String score = "";
    public String odds = "";

    public ScoreOption() {
    }

    public ScoreOption(String score, String odds) {
        this.score = score;
        this.odds = odds;
    }
}
