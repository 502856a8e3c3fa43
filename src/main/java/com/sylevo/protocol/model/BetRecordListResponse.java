package com.sylevo.protocol.model;

public class BetRecordListResponse {
}
