package com.sylevo.data.model;

public class LotteryResultItem {
}
