package com.sylevo.api.model;

public class PrizeItem {
}
