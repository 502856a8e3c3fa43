package com.sylevo.caibo.db;

public class MatchByLotteryType {
}
