package com.sylevo.caibo.db;

public class MatchByLotteryType {
    public String issue;
    public java.util.Vector match_vecs;
}
