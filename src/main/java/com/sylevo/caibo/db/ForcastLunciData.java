/*
 * One past match row: date, teams, goals, three peilv values, shoucimo and result, all stored as
 * strings.
 */
package com.sylevo.caibo.db;

public class ForcastLunciData {
    public String matchDate;
    public String hostName;
    public String guestName;
    public String hostGoal;
    public String guestGoal;
    public String winpeilv;
    public String drawpeilv;
    public String losepeilv;
    public String shoucimo;
    public String result;
}
