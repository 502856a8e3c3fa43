package com.sylevo.data.order;

public class BetOrderData {
}
