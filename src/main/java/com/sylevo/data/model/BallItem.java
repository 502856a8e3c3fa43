package com.sylevo.data.model;

import java.io.Serializable;

/**
 * One option of a match under one play type (a result, a score, a goal count...): its name, the
 * value sent in the bet code, its odds and whether it is picked.
 */
public class BallItem implements Serializable, Cloneable {
    private String name = "";
    private String value = "";
    private String odds = "-";
    /** Odds movement since the last update: 1 up, -1 down, 0 none. */
    private int trend;
    private boolean selected;

    public BallItem() {
    }

    public BallItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The option's name as shown on its cell. */
    public String getTitle() {
        return name;
    }

    public String getLabel() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    /** The odds text shown under the option ("-" when there are none). */
    public String getScore() {
        return odds;
    }

    public int getTrend() {
        return trend;
    }

    public void setTrend(int trend) {
        this.trend = trend;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
