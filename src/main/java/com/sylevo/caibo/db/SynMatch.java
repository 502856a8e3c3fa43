package com.sylevo.caibo.db;

public class SynMatch {
    public java.util.Vector newList;
    public java.util.Vector oldList;
    public java.util.Vector noStartList;
}
