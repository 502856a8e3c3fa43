/*
 * One issue and its matches, which are held in a Vector, a synchronized list.
 */
package com.sylevo.caibo.db;

public class MatchByLotteryType {
    public String issue;
    public java.util.Vector<Match> match_vecs;
}
