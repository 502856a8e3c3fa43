package com.sylevo.app.data;

public class LotteryInfoResponse {
}
