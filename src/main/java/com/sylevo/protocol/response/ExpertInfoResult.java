package com.sylevo.protocol.response;

public class ExpertInfoResult {
}
