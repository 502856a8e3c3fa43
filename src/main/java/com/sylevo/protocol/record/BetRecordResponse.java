package com.sylevo.protocol.record;

public class BetRecordResponse {
}
