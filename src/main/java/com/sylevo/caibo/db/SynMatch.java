/*
 * Holds three lists of Match objects, kept under the names new, old and not-started.
 */
package com.sylevo.caibo.db;

public class SynMatch {
    public java.util.Vector<Match> newList;
    public java.util.Vector<Match> oldList;
    public java.util.Vector<Match> noStartList;
}
