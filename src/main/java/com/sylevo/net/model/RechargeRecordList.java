package com.sylevo.net.model;

public class RechargeRecordList {
}
