package com.sylevo.api.response;

public class PrizeListData {
}
