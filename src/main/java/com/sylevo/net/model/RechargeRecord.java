package com.sylevo.net.model;

public class RechargeRecord {
}
