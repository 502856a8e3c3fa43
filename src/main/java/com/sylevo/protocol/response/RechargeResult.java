package com.sylevo.protocol.response;

public class RechargeResult {
}
