package com.zentarex.common;

public class LotteryViewUtils {
}
