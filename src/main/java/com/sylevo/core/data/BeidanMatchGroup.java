/*
 * Holds one match of the results list as strings, plus a list of result items for each play type.
 * Values come from the eight-argument constructor or stay at their defaults. Several getters are
 * aliases that read the same field, so callers using different names all see one value. The item
 * list is created once and handed out directly, so callers fill it in place.
 */
package com.sylevo.core.data;

import com.sylevo.lottery.bean.BeidanMatchItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One finished match in the sports results: number, league, teams, final score and one result
 * item per play type.
 */
public class BeidanMatchGroup implements Serializable {
    private String week = "";
    private String orderNo = "";
    private String league = "";
    private String deadline = "";
    private String homeTeam = "";
    private String awayTeam = "";
    /**
     * Defaults to "0" rather than "" so a match built with the no-argument constructor still shows
     * a handicap value.
     */
    private String handicap = "0";
    private String score = "";
    /**
     * Final and never replaced, so every getter below hands out this same list and additions
     * through any of them show in all.
     */
    private final ArrayList<BeidanMatchItem> items = new ArrayList<BeidanMatchItem>();

    /**
     * Keeps every field at its default: "" for text, "0" for handicap and an empty item list.
     */
    public BeidanMatchGroup() {
    }

    /**
     * Stores each argument as given, so a null argument replaces the non-null default with null.
     */
    public BeidanMatchGroup(String week, String orderNo, String league, String deadline, String homeTeam,
                            String awayTeam, String handicap, String score) {
        this.week = week;
        this.orderNo = orderNo;
        this.league = league;
        this.deadline = deadline;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.handicap = handicap;
        this.score = score;
    }

    /** 序号（同 getOrderNo） */
    public String getSerialNo() {
        return getOrderNo();
    }

    /**
     * Same value as getAwayTeam and getGuestName.
     */
    public String getGuestTeam() {
        return getAwayTeam();
    }

    public String getWeek() {
        return week;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Reads orderNo directly, so it returns the same value as getOrderNo and getSerialNo.
     */
    public String getXuhao() {
        return orderNo;
    }

    public String getLeague() {
        return league;
    }

    public String getLeagueName() {
        return league;
    }

    public String getMatchName() {
        return league;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getHostName() {
        return homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getGuestName() {
        return awayTeam;
    }

    public String getHandicap() {
        return handicap;
    }

    public String getScore() {
        return score;
    }

    /**
     * getMatchItems and getMatches return this same list.
     */
    public ArrayList<BeidanMatchItem> getItems() {
        return items;
    }

    public ArrayList<BeidanMatchItem> getMatchItems() {
        return items;
    }

    public ArrayList<BeidanMatchItem> getMatches() {
        return items;
    }

    /**
     * Counts the list live, so it changes as callers add items; getMatchCount gives the same
     * number.
     */
    public int getItemCount() {
        return items.size();
    }

    public int getMatchCount() {
        return items.size();
    }
}
