package com.sylevo.lottery.model;

public class BetItem {
}
