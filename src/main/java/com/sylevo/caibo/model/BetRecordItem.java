package com.sylevo.caibo.model;

public class BetRecordItem {
}
